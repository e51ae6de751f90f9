/*
 * Shows an expandable list of demo orders inside a child of a ConstraintLayout. On construction it
 * wires the click listeners, draws a shadow gradient from the subclass's background colour, and
 * fetches orders from the endpoint that matches the concrete subclass. loadData fills a
 * MotivationalCargoListAdapter and, on the first load, calls toggleList(true). Opening stretches
 * the view to the parent's bottom, lets the collapsing toolbar scroll and fades the list in with
 * the shared alphaAnimator. Closing plays the fade in reverse, then restores wrap-content height
 * and a non-scrolling toolbar in the end listener, with subclass hooks around each step.
 */
package com.brinodex.dispetcherdriver

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.trip.model.TripListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * parentViewGroup must have an id and a ConstraintLayout as its direct parent, because toggleList
 * casts the parent and constrains the view by id.
 */
abstract class MotivationalTripViewAdapter(protected val parentViewGroup: ViewGroup) {

  /**
   * Created on the first non-empty load and then reused, so later loads only call updateList.
   */
  private var adapter: MotivationalCargoListAdapter? = null

  private val ordersList = parentViewGroup.findViewById<RecyclerView>(R.id.motivationalOrdersList)
  protected val ordersListShadow: ImageView =
      parentViewGroup.findViewById(R.id.motivationalOrdersListShadow)
  protected val listExpandLink = parentViewGroup.findViewById<TextView>(R.id.listExpandLink)
  private val listArrow: ImageView? = parentViewGroup.findViewById(R.id.listShrinkArrow)
  protected val appBarLayout = parentViewGroup.findViewById<AppBarLayout>(R.id.appBarLayout)
  private val collapsingToolbar =
      parentViewGroup.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)

  /**
   * A single animator serves both directions: opening plays it from 0 to 1, and closing calls
   * reverse so alpha falls back to 0. Listeners are added on each toggle and removed in
   * onAnimationEnd.
   */
  private val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
    addUpdateListener {
      val value = it.animatedValue as Float
      ordersList.alpha = value
      listArrow?.alpha = value
    }
  }

  protected var isExpanded = false

  /**
   * Set while a fade runs and cleared in onAnimationEnd, so toggle requests made during a fade are
   * dropped rather than stacking listeners.
   */
  private var animationInProgress = false

  init {
    val context = parentViewGroup.context
    listExpandLink.setOnClickListener { toggleList(!isExpanded) }
    listArrow?.setOnClickListener { toggleList(false) }
    ordersListShadow.setImageDrawable(
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(getBgColor(), Color.TRANSPARENT))
    )

    ordersList.addOnScrollListener(@Suppress("NestedLambda") object: RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The shadow alpha tracks the scroll offset up to this range. For example, an offset of
        // half the range gives alpha 0.5, and any offset at or past the range gives 1.
        val scrollRange = 18f.toPx()
        val offset = recyclerView.computeVerticalScrollOffset().toFloat()
        ordersListShadow.alpha = if (offset < scrollRange) offset / scrollRange else 1f
      }
    })

    // The view's context must be a ComponentActivity, or this cast throws during construction.
    loadData(context as ComponentActivity, true)
  }

  /**
   * Loads the demo orders from the server and shows them in the list.  Nothing is shown if the
   * server returns no orders.
   *
   * @param [firstLoad] whether to expand the list once the orders are loaded.
   */
  @Suppress("NestedLambda")
  fun loadData(activity: ComponentActivity, firstLoad: Boolean = false) {
    activity.lifecycleScope.launchWhenCreated {
      try {
        val (list, leftOrdersCount) = withContext(Dispatchers.IO) {
          // Subclasses other than the two handled here throw. That exception, a null data (!!) and
          // any request failure all reach the catch below, so the list is left as it was.
          val call = when (this@MotivationalTripViewAdapter) {
            is SubscriptionDemoTripsAdapter ->
              APIUtils.getAPIService().getDemoOrdersPayment()

            is PartialRegistrationDemoTripsAdapter ->
              APIUtils.getAPIService().getDemoOrdersRegister()

            else -> throw IllegalStateException()
          }

          val data = call.data!!
          Pair(data.orders, data.leftOrdersCount)
        }

        // The list is empty, so we don't do anything.
        if (list.isEmpty()) return@launchWhenCreated

        // Each order is tagged as a Motivation trip before it reaches the adapter.
        for (m in list) m.tripListTypeEnum = TripListType.Motivation
        listExpandLink.show()
        if (adapter == null) {
          adapter = MotivationalCargoListAdapter(leftOrdersCount, actionButton)
          ordersList.adapter = adapter
          ordersList.layoutManager = LinearLayoutManager(activity)
        }
        adapter!!.updateList(list)
        TransitionManager.beginDelayedTransition(parentViewGroup)
        // On later loads the list is refreshed in place. On the first load toggleList returns
        // early if the list is already expanded.
        if (firstLoad) toggleList(true)
      } catch( t:Throwable) {
        t.printStackTrace()
      }
    }
  }

  private fun toggleList(listExpanded: Boolean) {

    // A request for the current state, or one made during a fade, is a no-op.
    if (listExpanded == isExpanded || animationInProgress) return

    isExpanded = listExpanded
    animationInProgress = true

    if (listExpanded) {
      beforeOpen()

      val constraintSet = ConstraintSet()
      constraintSet.clone(parentViewGroup.parent as ConstraintLayout)

      // Stretch the view down to the bottom edge of its parent.
      constraintSet.connect(parentViewGroup.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      // A height of 0 means match constraints, so once the bottom is connected the view fills the
      // space down to the parent's bottom.
      constraintSet.constrainHeight(parentViewGroup.id, 0)

      constraintSet.applyTo(parentViewGroup.parent as ConstraintLayout)
      TransitionManager.beginDelayedTransition(parentViewGroup)

      // Let the collapsing toolbar scroll together with the content.
      val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
      params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
      collapsingToolbar.layoutParams = params

      ordersList.alpha = 0f
      listArrow?.alpha = 0f

      ordersList.show()
      ordersListShadow.show()
      listArrow?.show()

      // The fade-in waits the platform's medium animation time, giving the resize transition that
      // long to run first.
      alphaAnimator.startDelay =
          Application.getContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

      alphaAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
          animationInProgress = false
          // Clearing the listeners leaves the shared animator clean for the next toggle.
          animator.removeAllListeners()
          afterOpen()
        }

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
      })

      alphaAnimator.start()

    } else {
      beforeClose()

      // The app bar expands with animation while the list fades out.
      appBarLayout.setExpanded(true)

      alphaAnimator.startDelay = 0
      alphaAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
          animationInProgress = false
          animator.removeAllListeners()

          ordersList.hide()
          ordersListShadow.hide()
          listArrow?.hide()

          // The app bar is pinned expanded without animation before scrolling is switched off.
          appBarLayout.setExpanded(true, false)
          val p = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
          p.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
          collapsingToolbar.layoutParams = p

          // Reverses the opening constraints: the bottom link is dropped and the height goes back
          // to wrap content.
          ConstraintSet().apply {
            val parent = parentViewGroup.parent as ConstraintLayout
            clone(parent)
            clear(parentViewGroup.id, ConstraintSet.BOTTOM)
            constrainHeight(parentViewGroup.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            applyTo(parentViewGroup.parent as ConstraintLayout)
          }

          afterClose()

          TransitionManager.beginDelayedTransition(parentViewGroup)
        }

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
      })

      // Cancelling the fade-out is not expected.
      alphaAnimator.addListener( object: Animator.AnimatorListener{
        override fun onAnimationEnd(animation: Animator) { }
        override fun onAnimationStart(animation: Animator) { }
        override fun onAnimationRepeat(animation: Animator) { }
        override fun onAnimationCancel(animation: Animator) { throw IllegalStateException() }
      })
      alphaAnimator.reverse()
    }
  }

  /**
   * The action button passed to the [MotivationalCargoListAdapter].
   */
  protected abstract val actionButton: View
  /**
   * Hook order: beforeOpen runs before the constraint change and afterOpen when the fade-in ends.
   * beforeClose runs before the fade-out, and afterClose runs after the constraints are restored.
   */
  protected abstract fun beforeOpen()
  protected abstract fun afterOpen()
  protected abstract fun beforeClose()
  protected abstract fun afterClose()
  /**
   * Used as the opaque top colour of the shadow gradient, which fades to transparent.
   */
  @ColorInt protected abstract fun getBgColor(): Int
}
