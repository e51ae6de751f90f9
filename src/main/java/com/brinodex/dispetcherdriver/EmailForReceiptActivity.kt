/*
 * Shows the receipt e-mail address from EmailForReceiptViewModel and lets the user edit it in an
 * EnterTextFragment. Each emailData emission rebinds the layout and resets the click handlers.
 * When the view model signals closeFragment, the fragment is popped, and every back stack change
 * asks the view model to reload the address from the server.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextFragment
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.databinding.ActivityEmailForReceiptBinding
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import kotlinx.coroutines.launch

class EmailForReceiptActivity: BaseMvvmActivity<EmailForReceiptViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEmailForReceiptBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_email_for_receipt
        )
        binding.viewModel = viewModel
        // The handlers are replaced on every emission. When the link is null, the link listener is
        // cleared so an earlier link can't still be opened.
        viewModel.emailData.observe(this, { emailData ->
            binding.emailData = emailData
            emailData?.link?.let { link->
                findViewById<UnderLineClickableTextView>(R.id.linkToMail).setOnClickListener { openLink(link) }
            } ?: findViewById<UnderLineClickableTextView>(R.id.linkToMail).setOnClickListener(null)
            // The edit fragment is built for the EmailForReceiptViewModel class, with the current
            // address as its hint.
            findViewById<UnderLineClickableTextView>(R.id.editEmailButton).setOnClickListener {
                EnterTextFragment.Companion.EnterTextFragmentBuilder(
                    EmailForReceiptViewModel::class.java
                    ).title(getString(R.string.email_view_controller_title))
                    .hint(emailData?.email)
                    .singleLine(true)
                    .buttonText(getString(R.string.email_edit_email_save_button_title))
                .openFragment(this)
            }
        })
        // Popping the back stack fires the back stack listener below, which triggers the reload.
        viewModel.closeFragment.observe(this, {
            supportFragmentManager.popBackStack()
        })
        // The listener fires on every back stack change, including when the edit fragment is
        // added, so a reload also runs on open.
        supportFragmentManager.addOnBackStackChangedListener {
            // Reload the e-mail once the edit fragment is closed
            lifecycleScope.launch {
                viewModel.updateEmailFromServer()
            }
        }
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW for that URI.
     */
    private fun openLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
