package com.brinodex.dispetcherdriver.advert_board.view

import androidx.lifecycle.LiveData

/**
 * A view model that takes the text typed in EnterTextFragment. postText sends it (id is the
 * question answered, or null); hidePreloaderEvent fires when sending failed and the text stays
 * editable; closeFragment gives the tag of the fragment to close once the text is sent.
 */
interface EnterTextInterface {
    val closeFragment: LiveData<String>
    val hidePreloaderEvent: LiveData<*>
    fun postText(text: String, id: Long?)
}
