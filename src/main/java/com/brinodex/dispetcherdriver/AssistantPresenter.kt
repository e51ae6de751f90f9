package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import com.brinodex.dispetcherdriver.Assistant.InviteAssistantActivity
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.databinding.CellAssistantBinding
import com.brinodex.dispetcherdriver.trip.list.view.AssistantTripsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Actions of the profile's assistant cell: invite an assistant, call or dismiss the current one,
 * read the help page and open the assistant's orders of the day.
 */
class AssistantPresenter(
    private val binding: CellAssistantBinding,
    private val compositeDisposable: CompositeDisposable
) {

    private val context: Context get() = binding.root.context

    fun call(phone: Phone) {
        ApplicationGlobals.getInstance().makeCall(phone.phone)
    }

    /**
     * Once the server has dropped the assistant, the cell shows the invitation again.
     */
    fun cancelAssistant() {
        compositeDisposable.add(
            APIUtils.getAPIService().cancelAssistant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { binding.setAssistant(null) },
                    { AlertDialogManager.getInstance().showAlertForErrorCode(context, it.processError()) }
                )
        )
    }

    fun inviteAssistant(context: Context) {
        context.startActivity(InviteAssistantActivity.newIntent(context))
    }

    fun toAssistantHint() {
        context.startActivity(Intent(context, InformativePushActivity::class.java).apply {
            putExtra("url", LinksManager.helpAssistant)
            putExtra("user_guide", true)
        })
    }

    fun toTodayOrderPushes() {
        context.startActivity(Intent(context, AssistantTripsActivity::class.java))
    }
}
