// Stand-in for com.xfinity.dahdit.DashedLine (com.xfinity:dahdit, not served here).
package com.xfinity.dahdit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dashed line through the middle of the view, along its longer side, in [paint]'s colour.
 */
class DashedLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    override fun onDraw(canvas: Canvas) {
        val horizontal = width >= height
        paint.strokeWidth = (if (horizontal) height else width).toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(paint.strokeWidth * 3, paint.strokeWidth * 2), 0f)
        if (horizontal) canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
        else canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
