/*
 * Shows a full-screen overlay on top of a blurred picture of the screen the user came from, plus a
 * line with the number of order proposals. The caller draws its content view into a bitmap and
 * passes it as bytes in the intent, along with reveal centre data when a floating timer is the
 * anchor. onCreate decodes the bytes and either sets the blurred image at once with a circular
 * reveal, or cross-fades from the sharp image to the blurred one. It then fades in the bottom
 * gradient and the collapse button. Closing uses a circular collapse on Lollipop and later, and
 * plain back handling before that.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.view.RevealCircleAnimatorHelper
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.invisible
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.trip.list.service.RSBlurProcessor.blur
import com.brinodex.dispetcherdriver.trip.list.service.RSBlurProcessor.toByteArray
import com.brinodex.dispetcherdriver.trip.list.viewModel.PushTripsViewModel

class PushTripsActivity : BaseMvvmActivity<PushTripsViewModel>() {

  companion object {
    private const val EXTRA_SCREENSHOT = "extra_screenshot"
    const val EXTRA_FROM_TIMER = "extra_from_timer"
    const val ANIMATION_LENGTH = 1000

    /**
     * Extension usable from any AppCompatActivity. The capture runs in a task posted to the
     * content view, so it uses the view's laid-out size. The anchor view is hidden only while
     * drawing, so the timer is left out of the picture.
     */
    fun AppCompatActivity.toPushTripsActivity(circularRevealAnchorView: FloatingPushTimer? = null) {
      window
        .decorView
        .findViewById<View>(android.R.id.content).apply {
          post {
            val screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
              Canvas(this).also {
                circularRevealAnchorView?.invisible()
                draw(it)
                circularRevealAnchorView?.show()
              }
            }
            startActivity(newIntent(this@toPushTripsActivity, screenshot, circularRevealAnchorView))
          }
        }

    }

    /**
     * EXTRA_FROM_TIMER is true exactly when an anchor view is given, and only then are reveal
     * centre values added. FLAG_ACTIVITY_NO_ANIMATION removes the system transition, so the new
     * screen opens directly over its copy of the old one.
     */
    private fun newIntent(activity: AppCompatActivity, screenshot: Bitmap, circularRevealAnchorView: View?) =
      Intent(activity, PushTripsActivity::class.java).apply {
        putExtra(EXTRA_SCREENSHOT, screenshot.toByteArray())
        putExtra(EXTRA_FROM_TIMER, circularRevealAnchorView != null)
        if(circularRevealAnchorView != null) {
          RevealCircleAnimatorHelper.addBundleValues(this, circularRevealAnchorView)
        }
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      }

  }

  /**
   * Both drawables are kept after onCreate so collapseActivityFade can rebuild the same two-layer
   * transition. If either is null, that method finishes without fading.
   */
  private var blurDrawable: Drawable? = null
  private var screenshotDrawable: Drawable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_push_trips)
    // Both the extras and the screenshot bytes are required. Starting this activity without them,
    // rather than through newIntent, throws here.
    val intent = intent.extras!!
    val fromTimer = intent.getBoolean(EXTRA_FROM_TIMER, false)
    val bytes = intent.getByteArray(EXTRA_SCREENSHOT)!!
    // Opened from the timer: show the blurred background at once.
    // Otherwise fade from the screenshot to its blurred copy.
    if (fromTimer) {
      blurBackground(bytes)
    } else {
      blurBackgroundSmoothly(bytes)
    }
    // The circular reveal runs only on Lollipop and later, and only when opened from the timer,
    // which is the case that supplied reveal centre values.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && fromTimer) {
      val mCircularReveal = RevealCircleAnimatorHelper.create(this)
      val contentRoot = window.decorView.findViewById<View>(android.R.id.content)
      mCircularReveal.start(contentRoot)
    }
    findViewById<ImageView>(R.id.bottomGradient)
      .animate()
      .setDuration(ANIMATION_LENGTH.toLong())
      .alpha(1f)
    findViewById<TextView>(R.id.collapse)
      .animate()
      .setDuration(ANIMATION_LENGTH.toLong())
      .alpha(0.9f)
    findViewById<TextView>(R.id.collapse).setOnClickListener { collapseActivityCircular() }
    // The proposals line shows only for counts above 1. For example, 3 gives the label followed by
    // " 3" in the regular font, while 0 or 1 hides the line.
    viewModel.proposalAmount.observe(this) { amount ->
      if (amount > 1) {
        findViewById<TextView>(R.id.orderProposalsAmount).show()
        findViewById<TextView>(R.id.orderProposalsAmount).text = getOrderProposalsText(amount)
      } else {
        findViewById<TextView>(R.id.orderProposalsAmount).hide()
      }
    }
  }

  /**
   * Back goes through the same collapse as the collapse button.
   */
  override fun onBackPressed() = collapseActivityCircular()

  private fun getOrderProposalsText(totalAmount: Int): CharSequence {
    val amountPart = SpannableStringBuilder(" $totalAmount")
    return SpannableStringBuilder(getString(R.string.order_proposals)).append(amountPart.setFont(Font.Regular))
  }

  /**
   * Decodes the bytes twice: one unblurred bitmap is kept for a later fade, and the other is
   * handed to blur.
   */
  private fun blurBackground(bitmapBytes: ByteArray) {
    screenshotDrawable = BitmapDrawable(resources, BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size))
    blurDrawable = BitmapDrawable(
      resources,
      BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size).blur(this)
    )
    findViewById<ConstraintLayout>(R.id.content).background = blurDrawable
  }

  /**
   * The cross-fade lasts ANIMATION_LENGTH, 1000 ms, from the sharp screenshot to its blurred copy.
   */
  private fun blurBackgroundSmoothly(bitmapBytes: ByteArray) {
    screenshotDrawable = BitmapDrawable(
      resources,
      BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
    )
    blurDrawable = BitmapDrawable(
      resources,
      BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size).blur(this)
    )
    val td = TransitionDrawable(arrayOf(screenshotDrawable, blurDrawable))
    findViewById<ConstraintLayout>(R.id.content).background = td
    td.startTransition(ANIMATION_LENGTH)
  }

  /**
   * Before Lollipop it falls back to default back handling, skipping the custom exit.
   */
  fun collapseActivityCircular() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      startCircularCollapse()
    } else {
      super.onBackPressed()
    }
  }

  /**
   * If either drawable is missing, it finishes at once. Otherwise it replays the two-layer
   * transition and finishes after ANIMATION_LENGTH ms, the same length as the transition.
   */
  fun collapseActivityFade() {
    if (screenshotDrawable == null || blurDrawable == null) {
      finishWithoutAnimation()
    } else {
      val td = TransitionDrawable(arrayOf(screenshotDrawable, blurDrawable))
      findViewById<ConstraintLayout>(R.id.content).background = td
      td.startTransition(ANIMATION_LENGTH)
      findViewById<ConstraintLayout>(R.id.content).postDelayed(
        { finishWithoutAnimation() },
        ANIMATION_LENGTH.toLong()
      )
    }
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  private fun startCircularCollapse() {
    val contentRoot = window.decorView.findViewById<View>(android.R.id.content)
    val screenShot = Bitmap.createBitmap(contentRoot.width, contentRoot.height, Bitmap.Config.ARGB_8888)
    contentRoot.draw(Canvas(screenShot))
    // Writes the last floating timer centre into this activity's own intent, so the helper places
    // the animation there. When the animation ends, finishWithoutAnimation runs. An exception from
    // creating or starting the animation goes to processError and leaves the activity open.
    RevealCircleAnimatorHelper.addBundleValues(intent, FloatingPushTimer.lastCenterPosX.toFloat(), FloatingPushTimer.lastCenterPosY.toFloat())
    try {
      RevealCircleAnimatorHelper.create(this)
        .start(contentRoot, null, null, true) { finishWithoutAnimation() }
    } catch (e: Exception) {
      e.processError()
    }
  }

  /**
   * The isDestroyed check stops a delayed or animation-end callback from acting on a destroyed
   * activity. The content is made transparent and the exit transition set to none, so nothing
   * flashes while closing.
   */
  private fun finishWithoutAnimation() {
    if (!isDestroyed) {
      findViewById<ConstraintLayout>(R.id.content).alpha = 0f
      super.onBackPressed()
      overridePendingTransition(0, 0)
    }
  }

}
