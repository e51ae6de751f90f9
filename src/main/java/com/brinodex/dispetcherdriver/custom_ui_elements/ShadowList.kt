/*
 * Wraps a ListView between a top and a bottom shadow view inflated from list_with_shadows, and
 * fades the shadows as the list scrolls. The adapter and click listener pass straight through to
 * the inner ListView. The ListView's scroll listener stays DynamicShadowScrollListener, which
 * first forwards each event to the listener given through setOnScrollListener and then sets the
 * shadow alphas. The shadow height is read from styled attributes once, during construction.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.toPx

open class ShadowList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var adapter: ListAdapter
        get() = findViewById<ListView>(R.id.listView).adapter
        set(value) {
            findViewById<ListView>(R.id.listView).adapter = value
        }

    var onItemClickListener: AdapterView.OnItemClickListener?
        get() = findViewById<ListView>(R.id.listView).onItemClickListener
        set(value) {
            findViewById<ListView>(R.id.listView).onItemClickListener = value
        }

    private var onScrollListener: AbsListView.OnScrollListener? = null

    inner class DynamicShadowScrollListener : AbsListView.OnScrollListener{
        override fun onScroll(
            view: AbsListView?, firstVisibleItem: Int,
            visibleItemCount: Int, totalItemCount: Int
        ) {
            onScrollListener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)

            // With the first row on screen, alpha is the clipped part of the first child over its
            // height. A fully visible 100 px row gives top 0 and alpha 0, hiding the shadow. A row
            // cut by 40 px gives 0.4.
            if(firstVisibleItem == 0){
                val firstChild = view?.getChildAt(0)

                val rect = Rect()
                firstChild?.getLocalVisibleRect(rect)

                val viewHeight = firstChild?.height?.toDouble()
                val top = rect.top.toDouble()

                // In an empty list the child is null, so the alpha keeps its last value.
                if (viewHeight != null && top <= viewHeight) {
                    val alpha = top / viewHeight
                    findViewById<View>(R.id.topShadow).alpha =
                        if (alpha in 0.0..1.0) alpha.toFloat() else 1f
                }
            } else findViewById<View>(R.id.topShadow).alpha = 1f

            // True when the last adapter item is on screen. The alpha is then 1 minus the visible
            // bottom over the height, so a fully shown last row hides the bottom shadow.
            if(firstVisibleItem + visibleItemCount - 1 == totalItemCount - 1){
                val lastChild = view?.getChildAt(view.childCount - 1)

                val rect = Rect()
                lastChild?.getLocalVisibleRect(rect)

                val viewHeight = lastChild?.height?.toDouble()
                val bottom = rect.bottom.toDouble()

                if (viewHeight != null && bottom <= viewHeight) {
                    val alpha = bottom / viewHeight
                    findViewById<View>(R.id.bottomShadow).alpha =
                        if (alpha in 0.0..1.0) 1f - alpha.toFloat() else 1f
                }

            } else findViewById<View>(R.id.bottomShadow).alpha = 1f
        }

        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            onScrollListener?.onScrollStateChanged(view, scrollState)
        }
    }

    fun setOnScrollListener(listener: AbsListView.OnScrollListener){
        onScrollListener = listener
    }

    init {
        inflate(context, R.layout.list_with_shadows, this)

        val attr = context.obtainStyledAttributes(attrs,
            R.styleable.ShadowList, 0, 0)

        // Reads the first ShadowList styleable attribute and falls back to 45.toPx() pixels.
        val shadowHeight = attr.getDimensionPixelSize(
            0, 45.toPx()
        )
        findViewById<View>(R.id.topShadow).layoutParams.height = shadowHeight
        findViewById<View>(R.id.bottomShadow).layoutParams.height = shadowHeight

        // The heights were set on existing layout params, so a layout pass is requested to apply
        // them.
        findViewById<View>(R.id.topShadow).requestLayout()
        findViewById<View>(R.id.bottomShadow).requestLayout()

        attr.recycle()

        findViewById<ListView>(R.id.listView).setOnScrollListener(
            DynamicShadowScrollListener())
    }

}
