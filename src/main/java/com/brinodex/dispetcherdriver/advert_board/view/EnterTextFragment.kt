package com.brinodex.dispetcherdriver.advert_board.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.ViewModelFactory
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx

/**
 * A full-screen panel over its activity for typing one text (a question, an answer, an e-mail):
 * a title, a field with a hint and a send button. The text goes to the activity's view model of
 * the class the builder names, which closes the panel by its tag "ENTER_TEXT_TAG".
 */
class EnterTextFragment : Fragment() {

    private lateinit var viewModel: EnterTextInterface

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val state = requireArguments().getSerializable(STATE) as EnterTextState<*>
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity, ViewModelFactory(activity.application, activity.intent.extras))
            .get(state.viewModelClass as Class<BaseAndroidViewModel>) as EnterTextInterface

        val context = requireContext()
        val white = ContextCompat.getColor(context, R.color.dark_theme_text_white_color)
        val title = TextView(context).apply {
            text = state.title
            textSize = 20f
            setTextColor(white)
            showIf(state.title.isNotEmpty())
        }
        val input = EditText(context).apply {
            hint = state.hint
            isSingleLine = state.singleLine
            setTextColor(white)
            setHintTextColor(ContextCompat.getColor(context, R.color.dark_theme_50per_white_color))
        }
        val button = ButtonWithPreloader(context).apply {
            setText(state.buttonText ?: getString(R.string.post_comment))
            setOnClickListener { viewModel.postText(input.text.toString().trim(), state.id) }
        }
        viewModel.hidePreloaderEvent.observe(viewLifecycleOwner) { button.hidePreloader() }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.dark_theme_background_color))
            setPadding(16.toPx(), 24.toPx(), 16.toPx(), 16.toPx())
            // Taps must not reach the screen below.
            isClickable = true
            addView(title)
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48.toPx()).apply {
                topMargin = 16.toPx()
            })
        }
    }

    companion object {
        private const val STATE = "enter_text_state"
        const val TAG = "ENTER_TEXT_TAG"

        /**
         * Collects the texts of the panel and opens it over an activity whose view model is of
         * viewModelClass.
         */
        class EnterTextFragmentBuilder<T>(viewModelClass: Class<T>) where T : BaseAndroidViewModel, T : EnterTextInterface {
            private val state = EnterTextState(viewModelClass)

            fun title(title: String) = apply { state.title = title }
            fun hint(hint: String?) = apply { state.hint = hint ?: "" }
            fun id(id: Long?) = apply { state.id = id }
            fun singleLine(singleLine: Boolean) = apply { state.singleLine = singleLine }
            fun buttonText(buttonText: String?) = apply { state.buttonText = buttonText }

            fun openFragment(activity: FragmentActivity) {
                // A second tap while the panel is open does not stack another one; a panel removed
                // by its activity may still be kept for the back stack, which doesn't count.
                if (activity.supportFragmentManager.findFragmentByTag(TAG)?.isAdded == true) return
                val fragment = EnterTextFragment().apply { arguments = Bundle().apply { putSerializable(STATE, state) } }
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.right_slide_in, 0, 0, R.anim.left_slide_out)
                    .add(android.R.id.content, fragment, TAG)
                    .addToBackStack(TAG)
                    .commit()
            }
        }
    }
}
