/*
 * Lets a dialog's root layout take the continue callback and a disposable container.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import io.reactivex.disposables.CompositeDisposable

interface FillDataDialogOnContinueClickListener {
    fun setOnContinueClick(onSuccess: () -> Unit, compositeDisposable: CompositeDisposable)
}
