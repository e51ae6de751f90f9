/*
 * Builds a dialog from a given layout whose root view, with id layoutRoot, must implement
 * FillDataDialogOnContinueClickListener, or the cast in init throws. Its continue action calls
 * onSuccess with this dialog, and subscriptions go into the activity's compositeDisposable.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R

class FillDataCustomDialog(context: AbstractBaseActivity, dialogLayoutId: Int, isCancellable: Boolean, onSuccess: (dialog: Dialog) -> Unit) : Dialog(context) {

    init {
        @Suppress("UsePropertyAccessSyntax")
        setContentView(dialogLayoutId)
        @Suppress("UsePropertyAccessSyntax")
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT).let{InsetDrawable(it, 36, 65, 36, 65)})
        setCanceledOnTouchOutside(isCancellable)
        setCancelable(isCancellable)

        val group = findViewById<ViewGroup>(R.id.layoutRoot)
        group.setBackgroundColor(ContextCompat.getColor(context, R.color.background_color))

        (group as FillDataDialogOnContinueClickListener)
                .setOnContinueClick({ onSuccess(this) }, context.compositeDisposable)
    }
}
