/*
 * Draggable floating countdown badge laid over an activity's content frame. Drag moves become
 * clamped left and top margins, and a release near the press point counts as a click that opens
 * the push-trips screen. The last position lives in the companion, so it is shared by all
 * instances and reused when a new timer is attached, until detachFromActivity resets it. setTimer
 * ties the progress ring to the clock view and drops the trip from push trips when time runs out.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.brinodex.dispetcherdriver.trip.list.view.PushTripsActivity.Companion.toPushTripsActivity
import com.dinuscxj.progressbar.CircleProgressBar
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.ClockTimerTextView
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.resorce_managing.ResourceManager
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FloatingPushTimer(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs)
{

    /**
     * Finger-to-margin offset taken at press time, so dragging keeps the grab point: pressing at
     * raw X 300 with leftMargin 250 gives 50, and moving to 320 sets the margin to 270.
     */
    private var xDelta: Int = 0
    private var yDelta: Int = 0

    private var lastPosBeforeMovementX = 0
    private var lastPosBeforeMovementY = 0

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        val X = event.rawX.toInt()
        val Y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Resolves to FrameLayout.LayoutParams, so the view must sit in a FrameLayout, as
                // createTimerAndAttachToActivity ensures, or this cast throws.
                val lParams = layoutParams as LayoutParams
                xDelta = X - lParams.leftMargin
                yDelta = Y - lParams.topMargin

                lastPosBeforeMovementX = X
                lastPosBeforeMovementY = Y
            }
            MotionEvent.ACTION_UP -> {
                // a release close to the press point counts as a click
                if (abs(lastPosBeforeMovementX - X) < 3.toPx()
                    && abs(lastPosBeforeMovementY - Y) < 3.toPx())
                    performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                moveTo(X - xDelta, Y - yDelta)
            }
        }
        // Returning true for every action, including unhandled ones, keeps the later events of the
        // gesture coming to this view.
        return true
    }

    private fun moveTo(posX: Int, posY: Int) {
        val layoutParams = layoutParams as LayoutParams
        // With a screen width of 1080 px and a density of 3, the timer is 153 px wide, so posX
        // 1000 is clamped to 927 and negative values to 0; the vertical limit also subtracts the
        // navigation bar.
        layoutParams.leftMargin = max(0, min(posX, ResourceManager.screenWidth - maxTimerWidth))
        layoutParams.topMargin = max(0, min(posY, ResourceManager.screenHeight
                - maxTimerHeight
                - ResourceManager.navBarHeight))

        this.layoutParams = layoutParams

        // The unclamped request is stored, so updatePosition clamps it again against the current
        // screen sizes.
        lastPosX = posX
        lastPosY = posY

    }

    fun updatePosition()
        = moveTo(lastPosX, lastPosY)

    override fun performClick(): Boolean {
        (getActivity() as AppCompatActivity).toPushTripsActivity(this)
        return super.performClick()
    }

    private fun getActivity(): AbstractBaseActivity {
        var ctx = context
        while (ctx is ContextWrapper) {
            // Walks the wrapper chain to the first AppCompatActivity, which must also be an
            // AbstractBaseActivity for the cast to succeed.
            if (ctx is AppCompatActivity) return ctx as AbstractBaseActivity
            ctx = ctx.baseContext
        }
        throw IllegalStateException("NewTripPushTimer; Failed to get activity from context")
    }

    fun setTimer(tripCompositeId: String, timerMaxTime: Long, endTime: Long) {
        findViewById<CircleProgressBar>(R.id.timerProgressBar).setMax(timerMaxTime.toInt())
        findViewById<ClockTimerTextView>(R.id.timerClockTextView).setOnTickListener(
            { lastTime ->
                findViewById<CircleProgressBar>(R.id.timerProgressBar).setProgress(lastTime.toInt())
            }
            , {
                // When the countdown ends, a trip Realm instance is held open around the removal
                // and closed right after it.
                findViewById<CircleProgressBar>(R.id.timerProgressBar).setProgress(0)
                val r = RealmDatabase.tripInstance()
                TripRepository.removeTripFromPushTrips(tripCompositeId)
                r.close()
            }
        )
        // Started only after the tick listeners are bound, so the first tick already updates the
        // ring.
        findViewById<ClockTimerTextView>(R.id.timerClockTextView).startWithEndTime(endTime)
    }

    companion object {

        private val maxTimerWidth = 51.toPx()
        private val maxTimerHeight = 51.toPx()

        private val DEFAULT_RIGHT_MARGIN = 16.toPx()
        private val DEFAULT_TOP_MARGIN = 50.toPx()

        /**
         * Computed once when the class loads; with width 1080 and density 3 this gives 1080 - 153
         * - 48 = 879, and Y gives 153 + 150 = 303.
         */
        private var DEFAULT_POS_X =
            ResourceManager.screenWidth - maxTimerWidth - DEFAULT_RIGHT_MARGIN
        private var DEFAULT_POS_Y = maxTimerHeight + DEFAULT_TOP_MARGIN

        private var lastPosX = DEFAULT_POS_X
        private var lastPosY = DEFAULT_POS_Y

        val lastCenterPosX: Int
            get() = lastPosX + maxTimerWidth / 2

        val lastCenterPosY: Int
            get() = lastPosY + maxTimerHeight / 2

        fun createTimerAndAttachToActivity(activity: AppCompatActivity): FloatingPushTimer {
            // The activity's content frame, so the timer is drawn over the whole layout; moveTo
            // then applies the stored margins.
            val layout = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)

            val floatingPushTimer =
                activity.layoutInflater.inflate(R.layout.timer_view, layout, false) as FloatingPushTimer
            layout.addView(floatingPushTimer, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))

            floatingPushTimer.moveTo(lastPosX, lastPosY)
            return floatingPushTimer
        }

        fun detachFromActivity(floatingPushTimer: FloatingPushTimer
                               , activity: AppCompatActivity)
        {
            val parent = floatingPushTimer.parent as ViewGroup
            // The transition is installed just before removal so the view's disappearance is
            // animated, and it stays on that parent afterward.
            parent.layoutTransition = LayoutTransition()
            val layout = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            layout.removeView(floatingPushTimer)

            // Reset so the next attached timer starts at the default top-right spot instead of the
            // last dragged one.
            lastPosX = DEFAULT_POS_X
            lastPosY = DEFAULT_POS_Y
        }

    }
}
