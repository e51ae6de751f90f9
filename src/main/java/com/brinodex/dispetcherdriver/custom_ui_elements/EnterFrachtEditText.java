/*
 * An edit field that reformats whatever is typed into a price string via
 * ApplicationGlobals.formatPrice. It also keeps the cursor to the left of the trailing " currency"
 * suffix. The reformatting watcher is installed only by the (Context, AttributeSet) constructor,
 * the one used when inflating from XML. The currency must be set through setCurrency before
 * typing, so both the formatting and the cursor limit use it.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brinodex.dispetcherdriver.ApplicationGlobals;

public class EnterFrachtEditText extends AppCompatEditText {

    private String currency = "";
    private Context context;

    public EnterFrachtEditText(Context context) {
        super(context);
    }

    public EnterFrachtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EnterFrachtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {

        // reformats the typed digits as a price with the currency suffix
        addTextChangedListener(new TextWatcher() {

            // Holds the text from before the current edit; it is used both to skip no-op edits and
            // as a fallback when parsing fails.
            private String prevText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String num = "";

                String text = s.toString();

                // The edit did not change the text, so no reformatting is needed.
                if (text.equals(prevText)) {
                    return;
                }

                long value = 0L;
                String formatted;

                try {
                    if (!text.isEmpty()) {
                        String digits = text.replaceAll("[^\\d]", "");
                        if (!digits.isEmpty()) {
                            // Digits beyond the long range throw here and restore the previous
                            // text.
                            value = Long.parseLong(digits);
                        }
                    }
                    formatted = ApplicationGlobals.formatPrice(Double.valueOf(value), currency);

                } catch (NumberFormatException e) {
                    formatted = prevText;
                }

                // A value that reduces to "0" leaves the field empty, so the hint shows instead of
                // a zero price.
                if (!formatted.replaceAll("[^\\d.]", "").equals("0")) {
                    num = formatted;
                }

                // Calling setText re-enters this watcher. The loop stops once the formatted result
                // equals the displayed text.
                if (!text.equals(num)) {
                    int _p = getSelectionEnd();

                    setText(num);

                    if (num.length() != text.length()) {
                        // The cursor shifts by one toward the change in length. For example, going
                        // from 5 to 6 characters moves a cursor at 5 to 6, and it is then clamped
                        // to the new length.
                        _p += num.length() > text.length() ? 1 : -1;
                    }
                    if (_p >= 0) {
                       setSelection(Math.min(_p, num.length()));
                    }

                }

            }
        });

    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        
        // An empty string is fine here. It leaves one character, the space, reserved at the end.
        if (currency == null) {
            return;
        }
        if (getText() == null || getText().toString().isEmpty()) {
            return;
        }

        String text = getText().toString();

        // A range selection collapses to its end. The setSelection call re-enters this method with
        // a single caret.
        if (selStart != selEnd) {
            setSelection(selEnd);
            return;
        }

        // keep the cursor before the " <currency>" suffix
        int lengthPrefix = text.length() - (String.valueOf(currency).length() + 1);

        if (selEnd > lengthPrefix) {
            setSelection(lengthPrefix);
            return;
        } else if (selEnd > 0 && text.charAt(selEnd - 1) == ' ') {
                setSelection(selEnd - 1);
                return;
            }
    }

}
