/*
 * Formats the field's content as a whole number with locale digit grouping while the user types. A
 * TextWatcher saves the text before each edit, rewrites it afterwards and shifts the cursor.
 * onSelectionChanged keeps the cursor collapsed, inside the text and off the spot right after a
 * grouping separator.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import java.text.DecimalFormatSymbols

class SeparableIntegerEditText : CustomEditText {
    constructor(context: Context): super(context) { System.out.print("")}

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) { System.out.print("")}

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) { System.out.print("")}


    init {
        addTextChangedListener(object : TextWatcher {
            private var prevText = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                prevText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                // Stops on edits that leave the text unchanged.
                if(str == prevText)
                    return

                // Only digits and the locale decimal separator are kept. A decimal separator, or a
                // value beyond Long range, makes toLong throw, and the previous text is restored.
                // For example, typing 4 after "123" gives "1,234".
                var resultStr = try {
                   val onlyDigitsStr =  if(str.isNotEmpty()) str.replace("[^\\d${DecimalFormatSymbols.getInstance().decimalSeparator}]".toRegex(), "") else ""
                    val numVal = if (onlyDigitsStr.isNotEmpty()) onlyDigitsStr.toLong() else 0L
                    String.format("%,d", numVal)
                }
                catch (ex:NumberFormatException){ prevText }

                // A zero value, from empty input or typed zeros, clears the field instead of
                // showing 0.
                if(resultStr.replace("[^\\d.]".toRegex(), "") == "0") resultStr = ""

                // setText re-enters afterTextChanged, but that pass finds the text already
                // formatted and stops here.
                if(str != resultStr){
                    var newPos = selectionEnd
                    setText(resultStr)

                    // Moves the cursor one place when a separator is added or removed: "1234" with
                    // the cursor at 4 becomes "1,234" with it at 5.
                    if(resultStr.length != str.length){
                        newPos += if(resultStr.length > str.length) 1 else -1
                    }

                    if(newPos >= 0) {
                        setSelection(minOf(newPos, resultStr.length))
                    }
                }
            }

        })
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if(text == null || text.toString().isEmpty()) return

        val str = text.toString()

        // A range selection collapses to its end.
        if (selStart != selEnd) {
            setSelection(selEnd)
            return
        }

        if (selEnd > str.length) {
            setSelection(str.length)
            return
        }

        val groupingSeparator = DecimalFormatSymbols.getInstance().groupingSeparator
        if (selEnd > 0) {
            // A cursor just after a separator steps back before it, so position 2 in "1,234"
            // becomes 1. Each setSelection here re-enters this method with the new position.
            if (str[selEnd - 1] == groupingSeparator) {
                setSelection(selEnd - 1)
                return
            }
        }
    }
}
