/*
 * Text view that paints its glyphs with a horizontal gradient chosen from GradientColor. The
 * choice comes from the first styled attribute, read as an ordinal, or from the gradientColor
 * setter. Each change of the choice or of the text rebuilds the shader so that it spans the widest
 * line.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.processError

class GradientTextView(context: Context, attr: AttributeSet) : AppCompatTextView(context, attr) {

    companion object {
        enum class GradientColor(val gradientStart: Int, val gradientEnd: Int) {
            COIN_GOLD(R.color.golden_gradient_coin_start, R.color.golden_gradient_coin_end),
        }
    }

    var gradientColor: GradientColor? = null
        set(value) {
            field = value
            setGradient()
        }

    init {
        val styledAttrs = context.obtainStyledAttributes(attr, R.styleable.GradientTextView, 0, 0)
        // Index 0 is read as an ordinal into GradientColor; the default of -1 leaves no gradient.
        val end = styledAttrs.getInt(0, -1)
        if (end != -1)
            gradientColor = GradientColor.values()[end]
        styledAttrs.recycle()
        setGradient()
    }

    private fun setGradient() {
        gradientColor ?: return
        // gradient spans the widest line of the text
        val width = text.split('\n').maxOf { paint.measureText(it) }
        try {
            // The gradient runs from x 0 to the width of the widest line, and CLAMP holds the end
            // colour past that point.
            paint.shader = LinearGradient(0f, 0f,
                    width, 0f,
                    ContextCompat.getColor(context, gradientColor?.gradientStart ?: 0),
                    ContextCompat.getColor(context, gradientColor?.gradientEnd ?: 0),
                    Shader.TileMode.CLAMP)
        }
        catch(e: Resources.NotFoundException) {
            // A missing colour resource is reported, and the previous shader is kept.
            e.processError()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setGradient()
    }
}
