/*
 * Shows a dialog where a driver picks a fuel type and types a whole-number consumption amount,
 * then hands both to a listener. The constructor stores the vehicle strings, the price source and
 * the listener, and inflates the layout. It then wires the views in setup and shows the dialog,
 * and only after that applies a width of 90% of the screen. setup hides every fuel choice that has
 * no price and attaches a radio-group listener that refreshes today's price line and records the
 * chosen type. It also pre-checks a default so that line is filled before any tap. The apply
 * button passes the amount and the last recorded fuel type to the listener and closes the dialog,
 * while cancel only closes it.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager;
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.FuelPrices;
import com.brinodex.dispetcherdriver.trip.model.FuelType;

import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

public class EnterFuelConsumptionAlert extends Dialog {
    private TextView middleCostTodayAmount;
    private TextView middleCostTodayDate;
    private final String license;
    private final String mark;
    private final FuelPrices fuelPrices;
    private EditText fuelConsumptionValue;
    /**
     * Set only by the radio-group listener. If none of the three prices exists, no button is ever
     * checked, this stays null, and the apply button sends null as the type.
     */
    private FuelType checkedFuelType;
    private final EnterFuelConsumptionListener listener;

    public EnterFuelConsumptionAlert(@NonNull Context context, String license, String mark,
                                     FuelPrices fuelPrices, EnterFuelConsumptionListener listener) {
        super(context);

        this.listener = listener;
        this.license = license;
        this.mark = mark;
        this.fuelPrices = fuelPrices;

        // A window feature must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.alert_enter_fuel_consumption);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(displayMetrics);
        //noinspection deprecation
        display.getMetrics(displayMetrics);
        layoutParams.copyFrom(getWindow().getAttributes());
        // Example: a 1080-pixel-wide display gives a 972-pixel-wide dialog, and its height follows
        // the content.
        layoutParams.width = (int) (0.9f * displayMetrics.widthPixels);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        setup();
        show();

        // The attributes copied before setup are written back only after show(), carrying the new
        // width, height and centered gravity.
        getWindow().setAttributes(layoutParams);
    }

    private void setup() {
        // Non-metric units use a different input hint
        if (MetricSystemManager.notMetricSystem()) {
            TextView hint = findViewById(R.id.fuelConsumptionLabel);
            hint.setText(R.string.fuel_calculation_input_hint_non_metric);
        }

        TextView header = findViewById(R.id.middleCostTitle);
        header.setText(Html.fromHtml(getContext().getString(R.string.fuel_calculation_alert_title, mark, license)));

        RadioGroup middleCostCarType = findViewById(R.id.middleCostCarType);
        middleCostTodayAmount = findViewById(R.id.middleCostTodayAmount);
        middleCostTodayDate = findViewById(R.id.middleCostTodayDate);
        fuelConsumptionValue = findViewById(R.id.fuelConsumptionValue);

        RadioButton gasoline = findViewById(R.id.middleCostGasoline);
        RadioButton diesel = findViewById(R.id.middleCostDiesel);
        RadioButton lpg = findViewById(R.id.middleCostLpg);

        // A fuel with no price loses its button, so the user can only choose among fuels that have
        // a price.
        if (fuelPrices.getGasolinePrice() == null) {
            gasoline.setVisibility(View.GONE);
        }

        if (fuelPrices.getDieselPrice() == null) {
            diesel.setVisibility(View.GONE);
        }

        if (fuelPrices.getLpgPrice() == null) {
            lpg.setVisibility(View.GONE);
        }

        middleCostCarType.setOnCheckedChangeListener((group, checkedId) -> {
            // Every selection rewrites the date line with the current date, formatted through the
            // "slashDate" pattern of DateFormatManager.
            String todayString = getContext().getString(R.string.fuel_average_price) + " "
                    + DateFormatManager.formatDate(new Date(), "slashDate");
            middleCostTodayDate.setText(todayString);

            // Each displayed price is multiplied by this factor. In non-metric mode a price of
            // 1.50 shows as 5.68, since 1.50 × 3.78541 = 5.678… and %.2f rounds it.
            Float mul = 1.0f;

            if (MetricSystemManager.notMetricSystem()) {
                mul = 3.78541f;
            }

            // The checked button is drawn in a medium font and each other child in a light one.
            // Every child of the group is cast to RadioButton, so the group must hold only radio
            // buttons.
            for (int index = 0; index < group.getChildCount(); index++) {
                RadioButton button = (RadioButton) group.getChildAt(index);
                if (button.getId() != checkedId) {
                    button.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                } else {
                    button.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                }
            }

            // The branches compare against the three buttons' ids. The repeated null check means a
            // fuel without a price never becomes checkedFuelType.
            if (checkedId == diesel.getId()) {
                if (fuelPrices.getDieselPrice() != null) {
                    middleCostTodayAmount.setText(String.format(Locale.getDefault(), "%.2f %s", fuelPrices.getDieselPrice() * mul, ApplicationGlobals.formatCurrency(fuelPrices.getCurrency())));
                    checkedFuelType = FuelType.DIESEL;
                }
            } else if (checkedId == gasoline.getId()) {
                if (fuelPrices.getGasolinePrice() != null) {
                    middleCostTodayAmount.setText(String.format(Locale.getDefault(), "%.2f %s", fuelPrices.getGasolinePrice() * mul, ApplicationGlobals.formatCurrency(fuelPrices.getCurrency())));
                    checkedFuelType = FuelType.GASOLINE;
                }
            } else if (checkedId == lpg.getId()) {
                if (fuelPrices.getLpgPrice() != null) {
                    middleCostTodayAmount.setText(String.format(Locale.getDefault(), "%.2f %s", fuelPrices.getLpgPrice() * mul, ApplicationGlobals.formatCurrency(fuelPrices.getCurrency())));
                    checkedFuelType = FuelType.LPG;
                }
            }

        });

        // Checking a default type here fires the listener above before any user action. Diesel is
        // preferred; otherwise the first other type with a price is checked.
        if (fuelPrices.getDieselPrice() != null) {
            middleCostCarType.check(diesel.getId());
        } else if (fuelPrices.getGasolinePrice() != null) {
            middleCostCarType.check(gasoline.getId());
        } else if (fuelPrices.getLpgPrice() != null) {
            middleCostCarType.check(lpg.getId());
        }

        findViewById(R.id.fuelConsumptionCancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.fuelConsumptionApply).setOnClickListener(v -> {
            // An empty field counts as 0. Only a positive amount is accepted, so 0 or an empty
            // field leaves the dialog open and calls nothing.
            long value = fuelConsumptionValue.getText().toString().isEmpty()
                    ? 0
                    : Long.parseLong(fuelConsumptionValue.getText().toString());

            if (value > 0) {
                // The keyboard is hidden while the field's window token still belongs to a showing
                // window, before dismiss() closes it.
                hideKeyBoard();
                Pair<Long, FuelType> results = new Pair<>(value, checkedFuelType);
                // The pair's first value is the entered amount and its second is the fuel type
                // last recorded by the radio-group listener.
                listener.onSaveFuelConsumption(results);
                dismiss();
            }
        });
    }

    /**
     * Uses the input field's window token, so it relies on setup having already found
     * fuelConsumptionValue.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fuelConsumptionValue.getWindowToken(), 0);
    }

    /**
     * Implemented by the caller. It is called only from the apply button, and only with a positive
     * amount.
     */
    public interface EnterFuelConsumptionListener {
        void onSaveFuelConsumption(Pair<Long, FuelType> fuelConsumption);
    }
}
