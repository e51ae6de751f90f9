/*
 * Shows a dialog, with no title and 90% of the screen wide, where the user types a price into an
 * EnterFrachtEditText and confirms or cancels it. The public constructor chains to the private
 * one, which inflates the layout and wires the buttons, and then fills in the optional
 * recommended-price row. Continue turns the field's text into a positive Long and passes it to
 * onApprove, but only after dismiss() has already fired onDismiss. Every dismissal hides the soft
 * keyboard first. A tap outside the focused field also hides the keyboard.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

public class EnterFrachtAlert extends Dialog {

    public interface EnterFrachtApproveListener {
        void onApprove(Long fracht);
        void onDismiss();
    }

    Context context;
    private EnterFrachtEditText enterFracht;
    private Long frachtOfferAmount;
    private String currency;

    private EnterFrachtApproveListener clickListener;

    public EnterFrachtAlert(Context context, String currency, Long amount,  EnterFrachtApproveListener clickListener) {
        // The amount is stored only after the private constructor has inflated the layout, so
        // setFrachtOffer can find the offer views.
        this(context, currency, clickListener);
        this.frachtOfferAmount = amount;
        setFrachtOffer();
    }

    private EnterFrachtAlert(Context context, String currency, EnterFrachtApproveListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        this.currency = ApplicationGlobals.formatCurrency(currency);

         requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.alert_enter_fracht);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        display.getMetrics(displaymetrics);
        lp.copyFrom(getWindow().getAttributes());
        // For a display 1080 px wide this gives 972 px.
        lp.width = (int) ((float)displaymetrics.widthPixels * 0.9f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;


        // Must follow setContentView, since setup looks up views in the inflated layout.
        setup();


        // lp was copied from the window's own attributes, so only width, height and gravity
        // change.
        getWindow().setAttributes(lp);
    }

    private void setup() {
        enterFracht = findViewById(R.id.enterFracht);
        String currencyHint = context.getString(R.string.enter_fracht_placeholder) + " " + currency;
        enterFracht.setHint(currencyHint);
        enterFracht.setCurrency(currency);

        findViewById(R.id.cancelButton)
                .setOnClickListener(v -> dismiss());

        findViewById(R.id.continueButton)
                .setOnClickListener(v -> {

                    // The field holds the text formatted by EnterFrachtEditText, separators and
                    // currency included.
                    String text = enterFracht.getText().toString();
                    // keep only the digits of the formatted price
                    text = text.replaceAll("[^\\d]", "");
                    // Stripping "1 200" gives 1200; an empty or digit-free field becomes 0.
                    Long num = text.isEmpty() ? 0 : Long.valueOf(text);
                    // With 0 the click does nothing and the dialog stays open.
                    if (num > 0) {
                        hideKeyBoard();
                        dismiss();
                        // By this point dismiss() has already called onDismiss, so a listener sees
                        // onDismiss before onApprove.
                        clickListener.onApprove(num);
                    }
                });
    }


    @Override
    public void dismiss() {
        // Runs while the field still has a window token.
        hideKeyBoard();

        super.dismiss();

        // Called on every dismissal: cancel, continue and a touch outside.
        clickListener.onDismiss();
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(enterFracht.getWindowToken(), 0);
    }

    private void setFrachtOffer() {
        // The offer row keeps its layout-default visibility unless the user has assisted
        // subdrivers and an amount was given.
        if (UserInfo.INSTANCE.getHasAssistedSubdrivers()) {
            setFrachtOfferCompletion();

        }
    }

    private void setFrachtOfferCompletion() {
        ViewGroup frachtOffer = findViewById(R.id.frachtOffer);
        TextView _frachtOfferLabel = findViewById(R.id.frachtOfferLabel);
        TextView _frachtOfferValue = findViewById(R.id.frachtOfferValue);
        if (frachtOfferAmount != null) {
            frachtOffer.setVisibility(View.VISIBLE);
            _frachtOfferLabel.setText(String.format("%s:", context.getString(R.string.recommended_price_label)));
            _frachtOfferValue.setText(ApplicationGlobals.formatPrice((double)frachtOfferAmount, currency));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is still dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v.equals(enterFracht)) {
                Rect viewRect = new Rect();
                enterFracht.getGlobalVisibleRect(viewRect);
                if (!viewRect.contains((int) ev.getX(), (int) ev.getY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }
}
