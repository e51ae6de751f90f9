/*
 * A custom FrameLayout that inflates the anothers_driver_view layout into itself and implements
 * the driver contract view, exposing a nullable Type through getType.
 */
package com.brinodex.dispetcherdriver.DriverAnothers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.brinodex.dispetcherdriver.R

class DriverAnothersView : FrameLayout, DriverAnothersContract.View{

    constructor(context: Context) : this(context, null)
    /**
     * The shorter constructors chain down to this one, so init runs once per instance; the
     * four-argument constructor calls init itself.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init()
    }


    private fun init() {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout.
        View.inflate(context, R.layout.anothers_driver_view, this as ViewGroup)
    }

    private var type: Type? = null

    fun getType(): Type? = type

    override fun setupDriverInfo(driver: Driver) {

    }

    override fun setupType(type: Type) {

    }

}
