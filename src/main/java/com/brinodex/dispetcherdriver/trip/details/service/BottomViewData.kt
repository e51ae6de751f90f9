/*
 * A bundle of visibility flags, formatted texts, style resource ids and click callbacks that
 * BottomViewDataBuilder.build fills from one Trip. Only the action-button, phone-image and
 * approve-button flags are var, so they can be changed after the object is built.
 */
package com.brinodex.dispetcherdriver.trip.details.service

import android.text.Spanned

import com.brinodex.dispetcherdriver.trip.view.TripBottomViewFragment

class BottomViewData(
    val hideBottomViewInTripExecutionActivity: Boolean,
    val showPrice : Boolean,
    val showManager: Boolean,
    val showContract: Boolean,
    val showBoxImage: Boolean,
    var showActionButton: Boolean,
    var showPhoneImageOnButton : Boolean,
    var showApprovementButton : Boolean,
    val price: Spanned,
    val priceInfo: String,
    val commission: Spanned,
    val managerName: Spanned,
    val actionButtonText: String,
    val approveButtonText: String,
    val actionButtonBackground: Int,
    val actionButtonTextColor: Int,
    val isVerifiedClient : Boolean,
    val onButtonAction: () -> Unit,
    val onApproveButton: (fragment : TripBottomViewFragment) -> Unit)
