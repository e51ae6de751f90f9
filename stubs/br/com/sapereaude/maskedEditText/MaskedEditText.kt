// Stand-in for the MaskedEditText widget (br.com.sapereaude.maskedEditText), which isn't served here: an
// edit text that lays the typed digits into a mask ('#' = one typed digit, any other character fixed).
package br.com.sapereaude.maskedEditText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text whose text is re-laid into [mask] after each edit; the fixed characters show as the
 * digits reach them, and [rawText] gives the typed digits alone.
 */
class MaskedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var relaying = false

    /** The mask; setting it re-lays the digits typed so far. */
    var mask: String? = null
        set(value) {
            val raw = rawText
            field = value
            setText(raw)
        }

    /** The typed digits, without the mask's fixed characters (the whole text while there is no mask). */
    val rawText: String
        get() = text?.toString().orEmpty().let { current -> mask?.let { typedDigits(current, it) } ?: current }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val currentMask = mask ?: return
                if (relaying) return
                val laid = layIntoMask(typedDigits(s.toString(), currentMask), currentMask)
                if (laid == s.toString()) return
                relaying = true
                s.replace(0, s.length, laid)
                relaying = false
                setSelection(s.length)
            }
        })
    }

    /** Walks the text beside the mask: a character equal to the fixed one due is skipped, a digit fills the next '#'. */
    private fun typedDigits(text: String, mask: String): String {
        val digits = StringBuilder()
        var position = 0
        for (char in text) {
            if (position < mask.length && mask[position] != '#' && mask[position] == char) {
                position++
                continue
            }
            if (!char.isDigit()) continue
            while (position < mask.length && mask[position] != '#') position++
            if (position == mask.length) break
            digits.append(char)
            position++
        }
        return digits.toString()
    }

    /** The mask filled with [digits] up to the last of them. */
    private fun layIntoMask(digits: String, mask: String): String {
        val laid = StringBuilder()
        var next = 0
        for (char in mask) {
            if (next == digits.length) break
            if (char == '#') laid.append(digits[next++]) else laid.append(char)
        }
        return laid.toString()
    }
}
