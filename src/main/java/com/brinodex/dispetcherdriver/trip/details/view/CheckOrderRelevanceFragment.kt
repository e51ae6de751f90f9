/*
 * Waits up to a minute for the server to report whether an order is still relevant, showing a
 * circular countdown meanwhile. Order id, subdriver id and owner name come from the arguments set
 * by newIntent. The timer callbacks clear isTimerRunning, which ends the request loop started in
 * onViewCreated. A received status, or FAILED after a timeout once the countdown is over, goes to
 * changeFragment, which swaps this screen for ResultOrderRelevanceFragment. Any other error shows
 * an alert and closes the screen.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.custom_ui_elements.CircularProgressBarTimer
import com.brinodex.dispetcherdriver.processError

import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers

/**
 * A simple [Fragment] subclass.
 * Use the [CheckOrderRelevanceFragment.newIntent] factory method to
 * create an instance of this fragment.
 */
class CheckOrderRelevanceFragment : Fragment() {
  private lateinit var orderId: String
  private lateinit var ownerNameString: String
  private var subdriverId: Long = 0
  /**
   * 60000 ms, that is 60 seconds of countdown.
   */
  private val waitingTimeInMillis: Long = 60000
  var isTimerRunning = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keys must match those written in newIntent. A missing string argument throws here.
    orderId = requireArguments().getString("orderId")!!
    subdriverId = requireArguments().getLong("subdriverId")
    ownerNameString = requireArguments().getString("ownerName")!!
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_order_relevance_check, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<CircularProgressBarTimer>(R.id.circularTimer)
      .start(waitingTimeInMillis, true,
        { isTimerRunning = false },
        { isTimerRunning = false }
      )

    // Runs while the view lifecycle is at least resumed and ends when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      try {
        while (isTimerRunning) {//Идет ли отчет, если да продолжать синхронизацию
          try {
            val response = Dispatchers.IO.run {
              val body = hashMapOf<String, Any>(
                "orderId" to orderId,
                "asSubdriverId" to subdriverId
              )
              val response = APIUtils.getAPIService().checkOrderRelevance(body)

              // The clear request reuses the same body and is sent only after the check has
              // returned.
              APIUtils.getAPIService().clearCheckOrderRelevance(body)

              // A null data field throws and reaches the outer handler, which closes the screen.
              response.data!!
            } as OrderRelevanceResponse

            changeFragment(response.status, response.phones)
            break
          } catch (e: SocketTimeoutException) {
            // A timeout while the countdown still runs just repeats the request. Once the
            // countdown has stopped, the screen reports FAILED and the loop ends because its
            // condition is now false.
            if (!isTimerRunning)
              changeFragment(OrderRelevanceState.FAILED)
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        activity?.let { AlertDialogManager.getInstance().showAlertForErrorCode(it, e.processError()) }
        requireView().findViewById<CircularProgressBarTimer>(R.id.circularTimer).stop()
        parentFragmentManager.popBackStack() //Если появится ошибка со связью или на сервере закрыть фрагмент ожидания
      }
    }
  }

  private fun changeFragment(relevanceResponseStatus: OrderRelevanceState, phonesList: ArrayList<Phone>? = null) {
    requireView().findViewById<CircularProgressBarTimer>(R.id.circularTimer).stop()

    // Pops this fragment's own back stack entry, then replaces its container, found by id, with
    // the result screen.
    parentFragmentManager.popBackStack()
    parentFragmentManager.beginTransaction().replace(id, ResultOrderRelevanceFragment.newIntent(
      relevanceResponseStatus, phonesList, orderId, subdriverId, ownerNameString)).addToBackStack(null).commit()
  }

  companion object {
    fun newIntent(orderId: String, subdriverId: Long, ownerName: String) =
      CheckOrderRelevanceFragment().apply {
        arguments = Bundle().apply {
          putString("orderId", orderId)
          putLong("subdriverId", subdriverId)
          putString("ownerName", ownerName)
        }
      }
  }
}
