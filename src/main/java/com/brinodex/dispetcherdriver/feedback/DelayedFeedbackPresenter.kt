/*
 * Builds the display strings for the delayed feedback view from a DelayedFeedbackOrderModel and
 * passes actions through to the view. attachView must run before any method that uses view, since
 * view is lateinit.
 */
package com.brinodex.dispetcherdriver.feedback

import androidx.appcompat.app.AppCompatActivity
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hideSoftKeyboard

class DelayedFeedbackPresenter() : DelayedFeedbackContract.Presenter {
    lateinit var view: DelayedFeedbackContract.View

    override fun attachView(view: DelayedFeedbackContract.View) = run { this.view = view }

    /**
     * Detaching leaves the view reference in place.
     */
    override fun detachView() = Unit

    /**
     * This only works when the attached view is an AppCompatActivity.
     */
    fun hideKeyboard() = hideSoftKeyboard(view as AppCompatActivity)

    /**
     * A weight of "0" shows only the cargo name. A weight such as "12.5" shows the name followed
     * by the weight formatted by MetricSystemManager.
     */
    fun getCargoTitle(cargoInfo: DelayedFeedbackOrderModel): String =
        if (cargoInfo.cargoWeight?.toFloat() == 0F)
            cargoInfo.cargoName ?: ""
        else
            "${cargoInfo.cargoName}, ${MetricSystemManager.getValidWeightString(cargoInfo.cargoWeight!!.toDouble())}"

    fun getDateTitle(cargoInfo: DelayedFeedbackOrderModel): String {
        return view.getContext().getString(R.string.order_from) + " ${cargoInfo.formattedDeliveryDate}:"
    }

    fun leaveReview() = view.leaveReview()
}
