// Stand-in for com.xfinity.dahdit.DottedLine (com.xfinity:dahdit, not served here).
package com.xfinity.dahdit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row (or column, when taller than wide) of round dots as thick as the view, in [paint]'s colour.
 */
class DottedLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    override fun onDraw(canvas: Canvas) {
        val horizontal = width >= height
        val radius = (if (horizontal) height else width) / 2f
        if (radius <= 0f) return
        var along = radius
        while (along <= (if (horizontal) width else height) - radius) {
            if (horizontal) canvas.drawCircle(along, radius, radius, paint) else canvas.drawCircle(radius, along, radius, paint)
            along += radius * 4
        }
    }
}
