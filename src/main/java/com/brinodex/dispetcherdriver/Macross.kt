/*
 * Fetches the call-centre phone numbers from the backend and either caches them or shows them in a
 * phone-selection dialog. The Rx variants send the request on the io scheduler and handle the
 * result on the main thread. In those variants a null data field skips the dialog or cache write,
 * and errors are only printed. The overloads differ in what they send with the request (nothing, a
 * phone or a country), in whether the subscription is added to the activity's compositeDisposable,
 * and in whether a dismiss callback reaches the dialog. callToOperatorKt is the coroutine variant.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.DataResponse
import com.brinodex.dispetcherdriver.Models.Phone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Macross {
    /**
     * Stores the fetched numbers as JSON under the "operatorPhones" key, using apply so the write
     * finishes in the background.
     */
    fun saveCallCenterNumbersToCache(mSharedPref: SharedPreferences) {
        APIUtils.getAPIService(true).getCallCenterNumbers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: DataResponse<Array<Phone>> ->
                    val phones: Array<Phone>? = response.data
                    // A null data field leaves any previously cached value unchanged.
                    if (phones != null) {
                        val phonesJson: String = Gson().toJson(response.data)
                        val editor: SharedPreferences.Editor = mSharedPref.edit()
                        editor.putString("operatorPhones", phonesJson)
                        editor.apply()
                    }
                }) { error: Throwable -> error.printStackTrace() }
    }

    /**
     * Shows the dialog with numbers the caller already has, without any network request.
     */
    fun callToOperator(context: AbstractBaseActivity, phones: Array<Phone>, onPhoneDialogDismiss: UIUtils.OnPhoneDialogDismiss? = null) {
        UIUtils.showSelectPhoneDialog(context, phones , false, null, onPhoneDialogDismiss)
    }

    fun callToOperator(context: AbstractBaseActivity) {
        val disposable = APIUtils.getAPIService(true).getCallCenterNumbers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: DataResponse<Array<Phone>> ->
                    val phones: Array<Phone>? = response.data
                    if (phones != null) {
                        // The dialog appears only when data is non-null. Errors are only logged
                        // here.
                        UIUtils.showSelectPhoneDialog(
                                context,
                                response.data,
                                false
                        )
                    }
                }) { error: Throwable -> error.printStackTrace() }
        // Adding the request to the activity's compositeDisposable lets the activity cancel it
        // together with its other subscriptions.
        disposable.addTo(context.compositeDisposable)
    }

    /**
     * Works like the overload above, but sends the map {"phone": phone} with the request and
     * passes the dismiss callback to the dialog.
     */
    fun callToOperator(context: AbstractBaseActivity, phone: String, onPhoneDialogDismiss: UIUtils.OnPhoneDialogDismiss? = null) {
        val disposable = APIUtils.getAPIService(true)
                .getCallCenterNumbers(hashMapOf("phone" to phone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: DataResponse<Array<Phone>> ->
                    if (response.data != null) {
                        UIUtils.showSelectPhoneDialog(
                                context,
                                response.data,
                                false,
                                null,
                                onPhoneDialogDismiss
                        )
                    }
                }) { error: Throwable -> error.printStackTrace() }
        disposable.addTo(context.compositeDisposable)
    }

    /**
     * Suspends while the request runs on Dispatchers.IO, then shows the dialog on the caller's
     * dispatcher. A null data field throws NullPointerException, and an exception from the request
     * is rethrown to the caller.
     */
    suspend fun callToOperatorKt(context: Context, country: String, onPhoneDialogDismiss: UIUtils.OnPhoneDialogDismiss? = null) {
        val phones = withContext(Dispatchers.IO) { APIUtils.getAPIService(true).getCallCenterNumbersKt(hashMapOf("country" to country)).data!! }

        UIUtils.showSelectPhoneDialog(
                context,
                phones,
                false,
                null,
                onPhoneDialogDismiss
        )
    }

    /**
     * Takes a plain Context, so the subscription is not added to any compositeDisposable.
     */
    fun callToOperator(context: Context, onPhoneDialogDismiss: UIUtils.OnPhoneDialogDismiss? = null) {
        APIUtils.getAPIService(true).getCallCenterNumbers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.data != null) {
                        UIUtils.showSelectPhoneDialog(
                                context,
                                response.data,
                                false,
                                null,
                                onPhoneDialogDismiss
                        )
                    }
                }) { error: Throwable -> error.printStackTrace() }
    }
}
