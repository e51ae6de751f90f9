/*
 * Bitmap extension helpers: one blurs a bitmap in place with the RenderScript intrinsic blur, the
 * other PNG-encodes it to bytes. The blur copies the pixels into one allocation, runs the
 * intrinsic several times over it, and writes the result back into the receiver.
 */
package com.brinodex.dispetcherdriver.trip.list.service

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Type
import java.io.ByteArrayOutputStream

object RSBlurProcessor {

    private const val MAX_BLUR_RADIUS = 25

    // rs blur
    private val IS_BLUR_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1

    fun Bitmap.blur(context: Context): Bitmap {

        val rs = RenderScript.create(context)

        if (IS_BLUR_SUPPORTED) {

            val bitmapWidth = width
            val bitmapHeight = height

            val allocationBitmap = Allocation.createTyped(rs,
                Type.Builder(rs, Element.RGBA_8888(rs))
                    .setX(bitmapWidth)
                    .setY(bitmapHeight)
                    .setMipmaps(false)
                    .create())

            val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

            theIntrinsic.setRadius(4.5f) // radius should be 0 < r <= 25

            allocationBitmap.copyFrom(this)
            theIntrinsic.setInput(allocationBitmap)
            theIntrinsic.forEach(allocationBitmap)
            // The range 0..1 is inclusive, so with the pass above the blur runs three times; input
            // and output are the same allocation, so each pass works on the previous pass's
            // output.
            for (i in 0..1){
                theIntrinsic.forEach(allocationBitmap)
            }
            // The receiver itself is overwritten and returned, so callers get their original
            // bitmap mutated, not a copy.
            allocationBitmap.copyTo(this)

            allocationBitmap.destroy()
            theIntrinsic.destroy()
        }

        // Destroyed after the allocation and script, so the context outlives everything created
        // from it.
        rs.destroy()

        return this
    }

    // Recommended to run this in a background thread for big pictures
    fun Bitmap.toByteArray(): ByteArray{
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect.
        compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }



}
