/*
 * Validation extensions that run a text predicate against an edit field's text or a spinner's
 * selected item. The CustomEditText variant also switches the underline background to an error
 * drawable when the check fails.
 */
@file:JvmName("MacrossKt")

package com.brinodex.dispetcherdriver

import android.widget.EditText
import android.widget.Spinner
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText

fun CustomEditText.validate(validator: (String) -> Boolean): Boolean {

    // Swaps the background while keeping the current padding
    fun highlight(text: CustomEditText, isError: Boolean) {
        val paddingLeft = text.paddingLeft
        val paddingTop = text.paddingTop
        val paddingRight = text.paddingRight
        val paddingBottom = text.paddingBottom
        text.setBackgroundResource(if (isError) R.drawable.edit_text_with_underline_error else R.drawable.edit_text_with_underline)

        text.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

    }

    // The validator is called twice per validation, once for the highlight and once for the
    // returned result.
    highlight(this, !validator(this.text.toString()))

    return validator(this.text.toString())
}

fun EditText.validate(validator: (String) -> Boolean): Boolean =
        validator(this.text.toString())

/**
 * With no selection, the validator receives an empty string.
 */
fun Spinner.validate(validator: (String) -> Boolean): Boolean =
        validator(this.selectedItem?.toString() ?: "")
