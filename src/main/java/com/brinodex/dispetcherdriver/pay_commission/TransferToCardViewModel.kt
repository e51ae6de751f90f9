/*
 * Runs a single request to the backend when the view model is created, on the IO dispatcher. It
 * turns the returned start and end times, given as minutes from midnight, into hour:minute strings
 * and posts them with the card and phone as `screenData`. Any exception is posted to `errorEvent`
 * instead, so the screen gets exactly one of the two values.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.processError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransferToCardViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras) {

    val screenData = MutableLiveData<TransferToCardScreenData>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val server = APIUtils.getAPIService()
                // The destructuring is positional: the response's `data` must expose card, phone,
                // start minutes and end minutes in that order. A null `data` throws here and goes
                // to the catch.
                val (card, phone, startTime, endTime) = server.getTransferToCardInfo().data!!
                // The "k" pattern gives hours 1–24, so minute 0 prints as "24:00" rather than
                // "0:00".
                val sdf = SimpleDateFormat("k:mm", Locale.getDefault())
                // Both the calendar and the formatter use GMT, so adding minutes gives plain clock
                // times with no offset or daylight shift; for example, start 540 becomes "9:00".
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                sdf.timeZone = calendar.timeZone
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.set(Calendar.MINUTE, startTime)
                val timeStart = sdf.format(calendar.time)
                // This moves to `endTime` minutes after midnight; for example, start 540 and end
                // 1080 give "18:00". Past 1440 minutes only the time of the next day is printed.
                calendar.add(Calendar.MINUTE, endTime - startTime)
                val timeEnd = sdf.format(calendar.time)
                screenData.postValue(
                    TransferToCardScreenData(
                        cardNumber = card,
                        phoneNumber = "+$phone",
                        workHoursStart = timeStart,
                        workHoursEnd = timeEnd
                    )
                )
            } catch (error: Exception) {
                errorEvent.postValue(error.processError())
            }
        }
    }

    data class TransferToCardScreenModel(
        val card: String,
        val phone: String,
        val startTime: Int,
        val endTime: Int
    )

    data class TransferToCardScreenData(
        val cardNumber: String,
        val phoneNumber: String,
        val workHoursStart: String,
        val workHoursEnd: String
    )
}
