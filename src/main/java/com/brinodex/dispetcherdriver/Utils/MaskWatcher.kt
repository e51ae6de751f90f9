package com.brinodex.dispetcherdriver.Utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the edited text in the shape of [mask]: each '#' takes the next typed character, the other
 * mask characters are put in as typing reaches them, and input beyond the mask is dropped. For
 * example "#### ####" turns "123456" into "1234 56".
 */
class MaskWatcher(private val mask: String) : TextWatcher {

    private val fixedChars = mask.filter { it != '#' }.toSet()
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (formatting) return
        val typed = editable.filterNot { it in fixedChars }
        val result = StringBuilder()
        var next = 0
        for (maskChar in mask) {
            if (next >= typed.length) break
            result.append(if (maskChar == '#') typed[next++] else maskChar)
        }
        if (result.toString() != editable.toString()) {
            formatting = true
            editable.replace(0, editable.length, result)
            formatting = false
        }
    }
}
