/*
 * Carries the serializable settings for a text-entry screen: title, hint, optional id, single-line
 * flag, button text, and a view model class meeting both type bounds.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import java.io.Serializable

data class EnterTextState<T>(
        val viewModelClass: Class<T>,
        var title: String = "",
        var hint: String = "",
        var id: Long? = null,
        var singleLine: Boolean = false,
        var buttonText: String? = null
) : Serializable where T : BaseAndroidViewModel, T : EnterTextInterface
