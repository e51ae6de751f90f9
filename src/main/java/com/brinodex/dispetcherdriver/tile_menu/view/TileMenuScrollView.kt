/*
 * Snaps the tile menu's scroll to one end whenever a touch is released, continuing in the
 * direction of the last scroll step. On every scroll it maps the fraction scrolled to the rotation
 * of the expand arrow image and to the alpha of a shadow view found in the parent. On the first
 * show, before the seen flag is set, it runs one end-to-end scroll after a 750 ms delay. The
 * expand button jumps to one end or the other, based on the arrow's current rotation.
 */
package com.brinodex.dispetcherdriver.tile_menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo

class TileMenuScrollView(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs) {


    private var lastScrollDirectionUp = true
    /**
     * Computed once, on first access, from the child's height minus this view's height. For
     * example, a 1200 px child in a 400 px view gives 800.
     */
    private val maxScrollY: Int by lazy { getChildAt(0).height - height }
    private val rotatingView: View by lazy { findViewById<ImageView>(R.id.expandButtonImage) }
    private val gradientView: View by lazy { (parent as View).findViewById(R.id.tileMenuOverscrollShadow) }

    init {
        if (!UserInfo.bottomServicesSeen) {
            post {
                this@TileMenuScrollView.scrollToTop()
                postDelayed({ scrollToBottom() }, 750)
            }
            UserInfo.bottomServicesSeen = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<LinearLayout>(R.id.expandButton).setOnClickListener {
            // A rotation above 90 means more than half the range is scrolled.
            if (rotatingView.rotation > 90)
                scrollToBottom()
            else
                scrollToTop()
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // This is true when scrollY grew during the last step.
        lastScrollDirectionUp = (oldScrollY < scrollY)
        // With maxScrollY 800 and scrollY 200, f is 0.25, so the rotation is 45 and the alpha is
        // 0.5. The alpha reaches 1 from halfway on.
        val f: Float = scrollY.toFloat() / maxScrollY
        rotatingView.rotation = 180 * f
        gradientView.alpha = (f * 2).coerceAtMost(1f)

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onTouchEvent(ev)
        // On release, this snaps to whichever end the last scroll step was heading towards.
        if (ev?.action == MotionEvent.ACTION_UP) {
            if (lastScrollDirectionUp)
                scrollToTop()
            else
                scrollToBottom()
        }
        return result
    }

    /**
     * FOCUS_DOWN moves to the end of the content, and FOCUS_UP moves to its start.
     */
    private fun scrollToTop() = fullScroll(FOCUS_DOWN)
    internal fun scrollToBottom() = fullScroll(FOCUS_UP)

}
