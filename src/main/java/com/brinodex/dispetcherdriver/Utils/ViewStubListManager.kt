/*
 * Shows one banner from a queue at the top of TileMenuActivity, with animation. Callers pass a
 * list already in priority order, and only its first entry is displayed. Stubs are inflated the
 * first time they are needed. Banners slide down to show, slide up to hide and cross-fade when
 * swapped. stubsList keeps the last list passed in, so hideStubIfVisible can drop the head and
 * show the next entry.
 */
package com.brinodex.dispetcherdriver.Utils

import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity

object ViewStubListManager {

    /**
     * An extra offset so the banner moves fully above the ticker line, not just by its own height.
     */
    private val topMargin = Application.getContext().resources.getDimension(R.dimen.ticker_line_height)
    private const val DURATION = 1000L
    private val stubsList = ArrayList<ViewStubData>()

    fun updateList(activity: TileMenuActivity, newSortedList: List<ViewStubData>) {
        if (newSortedList.isEmpty()) {
            ViewStubType.getVisibleInflatedView(activity)?.let { hideBySlidingUp(it) }
        } else {
            val topViewStubData = newSortedList.first()
            // This is the first visible inflated banner in enum declaration order; if none is
            // visible, it is null.
            val oldView = ViewStubType.getVisibleInflatedView(activity)
            val newView = with(topViewStubData.viewStubType) {
                this.getView(activity).let {
                    // Inflating replaces the stub, so later getView calls find the inflated layout
                    // id instead.
                    if (it is ViewStub) it.inflate()
                    else it
                }.apply manualInitialization@{
                    // This runs on every update, even when the same view stays on screen, so new
                    // data reaches it.
                    ViewStubUtils.initInteraction(
                        activity,
                        this@manualInitialization,
                        this@with,
                        topViewStubData.data
                    )
                }
            }
            // Three cases: nothing showing slides the new banner in, a different banner
            // cross-fades, and the same view only has its animation reset.
            if (oldView == null) {
                showBySlidingDown(newView)
            } else if (newView != oldView) {
                swapViews(oldView, newView)
            } else if (newView == oldView) {
                invalidateAnimation(newView)
            }
        }
        // The stored queue is replaced even when the new list is empty.
        stubsList.clear()
        stubsList.addAll(newSortedList)
    }

    /**
     * This acts only when the type is at the head. For example, with queue [A, B], hiding A calls
     * updateList with [B], which swaps the view to B.
     */
    fun hideStubIfVisible(activity: TileMenuActivity, type: ViewStubType) {
        val topData = stubsList.firstOrNull()
        if (topData?.viewStubType == type) {
            updateList(activity, stubsList.drop(1))
        }
    }

    /**
     * This hides the view wherever the type sits in the queue and removes its first entry. It does
     * not bring up the next entry.
     */
    fun hideStubIfVisibleIgnoringQueue(activity: TileMenuActivity, type: ViewStubType) {
        val view = type.getView(activity)
        if (view.visibility == View.VISIBLE) {
            hideBySlidingUp(view)
        }
        val data = stubsList.firstOrNull() { it.viewStubType == type }
        if (data != null) {
            stubsList.remove(data)
        }
    }

    /**
     * Cancelling drops any pending withEndAction, so an unfinished hide no longer hides the view.
     * The view is then left fully shown in place.
     */
    private fun invalidateAnimation(view: View) {
        view.animate().cancel()
        view.show()
        view.alpha = 1f
        view.translationY = 0f
    }

    private fun showBySlidingDown(view: View) {
        invalidateAnimation(view)
        // Kept visible but transparent until the post runs, so later updates still find it. They
        // reset alpha to 1, and the post then does nothing.
        view.alpha = 0f
        view.post {
            // If a later update has already reset alpha, the view was taken over, so the slide is
            // skipped.
            if (view.alpha != 0f) return@post
            // Posting lets the view be laid out, so its height is known. For example, with a
            // height of 100 and topMargin of 30, the slide starts at -130.
            view.translationY = -view.height.toFloat() - topMargin
            view.alpha = 1f
            view.show()
            view.animate()
                .setDuration(DURATION)
                .setInterpolator(DecelerateInterpolator())
                .translationY(0f)
        }

    }

    private fun hideBySlidingUp(view: View) {
        invalidateAnimation(view)
        // The post delays the slide until after layout, so view.height is measured before the
        // target offset is computed.
        view.post {
            view.translationY = 0f
            view.animate()
                .setDuration(DURATION)
                .setInterpolator(AccelerateInterpolator())
                .translationY(-view.height.toFloat() - topMargin)
                .withEndAction {
                    view.hide()
                }
        }
    }

    private fun swapViews(oldView: View, newView: View) {
        invalidateAnimation(oldView)
        invalidateAnimation(newView)
        // The new view stays hidden until the old one has faded out.
        newView.hide()
        // Each half of the cross-fade lasts DURATION / 2, which is 500 ms.
        oldView.post {
            oldView.animate()
                .setDuration(DURATION / 2)
                .setInterpolator(AccelerateInterpolator())
                .alpha(0f)
                .withEndAction {
                    oldView.hide()
                    newView.alpha = 0f
                    newView.show()
                    newView.animate()
                        .setDuration(DURATION / 2)
                        .setInterpolator(DecelerateInterpolator())
                        .alpha(1f)
                }
        }
    }
}
