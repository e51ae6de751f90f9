/*
 * Wraps an Android Dialog built from a custom layout with a title, a message, an extra-info line,
 * a checkbox and two buttons, and offers setters that fill or hide each of them. The two-argument
 * constructor inflates the layout, looks up the views and sizes the window. Every other
 * constructor chains to it, so the view fields exist before any setter runs. Mode methods reshape
 * the same dialog: one swaps in three vertical buttons, one replaces the layout with a
 * cancel-reason form that fills reason, and one adds a date field whose picker writes
 * selectedDateTimesTamp. Callers read the result through reason, getSelectedTimesTamp and
 * isArrivalTimeSelected, usually from the click listener they passed in.
 */
package com.brinodex.dispetcherdriver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.trip.service.TripCancelReason;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class CustomAlertDialog {

    /**
     * The device time zone's offset from UTC in milliseconds, taken once when the class loads. A
     * later change of time zone or daylight saving is not reflected.
     */
    public static final int OFFSET_FROM_UTC = TimeZone.getDefault().getOffset(new Date().getTime());
    /**
     * Whole hours only, because integer division truncates: a +3 h zone gives 3, while a +5:30
     * zone gives 5.
     */
    public static final int OFFSET_FROM_UTC_IN_HOUR = (CustomAlertDialog.OFFSET_FROM_UTC / 1000 / 60 / 60);

    public Dialog alertDialog;
    private TextView alertTitleTextView, alertMessageTextView, alertDialogAdditionalInfo;
    private Button alertCancelButton, alertOkButton;
    private CheckBox alertCheckBox;

    final long MILLISECONDS_IN_HOUR = 60 * 60 * 1000;

    boolean isGettingOrderAlert;
    String verticalButton1Text;
    String verticalButton2Text;
    String verticalButtonCancelText;
    boolean isLowPriceWarningAlert = false;

    boolean timePickerDialogShown = false;
    public Map params;

    Context mContext;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * -1 means no date is chosen. Otherwise it holds the epoch milliseconds of the chosen day's
     * start, as set by the whole-day branch or by the picker callback.
     */
    private long selectedDateTimesTamp = -1;
    private long selectedTimeTimesTamp = -1;

    private CustomEditText loadingDateTextView;

    /**
     * Written by the radio buttons of setIsOrderCancelAlert; it stays null until one of them is
     * checked.
     */
    public TripCancelReason reason;

    /**
     * The title and message views come from the chained constructor. A null button text hides that
     * button through setCancelButtonText or setOkButtonText.
     */
    public CustomAlertDialog(Context context, View.OnClickListener listener, String titleString, String textString, String cancelButtonString, String okButtonString) {
        this(context, listener);
        mContext = context;
        alertTitleTextView.setText(titleString);
        alertMessageTextView.setText(textString);
        setCancelButtonText(cancelButtonString);
        setOkButtonText(okButtonString);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listenter){
        alertDialog.setOnDismissListener(listenter);
    }
    /**
     * Builds an untitled dialog from dialog_custom_alert that closes on an outside tap. Both
     * buttons get the same listener, so that listener must tell them apart by the clicked view.
     */
    public CustomAlertDialog(Context context, View.OnClickListener listener){

        mContext = context;
        alertDialog = new Dialog(context);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_custom_alert);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        alertTitleTextView = alertDialog.findViewById(R.id.customAlertDialogTitle);
        alertMessageTextView = alertDialog.findViewById(R.id.customAlertDialogText);
        alertDialogAdditionalInfo = alertDialog.findViewById(R.id.customAlertDialogAdditionalInfo);
        alertCancelButton = alertDialog.findViewById(R.id.customAlertDialogCloseButton);
        alertOkButton = alertDialog.findViewById(R.id.customAlertDialogOkButton);
        alertCheckBox = alertDialog.findViewById(R.id.customAlertDialogCheckBox);
        alertCancelButton.setOnClickListener(listener);
        alertOkButton.setOnClickListener(listener);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(alertDialog.getWindow().getAttributes());
        display.getMetrics(metrics);
        // Sets the width to 90% of the display width in pixels: 1080 px gives 972. The other
        // window attributes are the dialog's own, copied just above.
        params.width = (int) (metrics.widthPixels * 0.9f);
        alertDialog.getWindow().setAttributes(params);
    }

    public CustomAlertDialog(Context context, View.OnClickListener listener, Map params) {
        this(context, listener);

        mContext = context;
        this.params = params;
    }

    /**
     * Puts the dialog straight into date selection; see setIsGettingOrderAlert for how fromDate
     * and toDate are used.
     */
    public CustomAlertDialog(Context context, View.OnClickListener listener, boolean isGettingOrderAlert, long fromDate, long toDate){
        this(context, listener);

        mContext = context;

        setIsGettingOrderAlert(context, isGettingOrderAlert,fromDate, toDate);
    }

    /**
     * For a Context, such as an Activity, that also implements View.OnClickListener; the context
     * then handles clicks on both buttons.
     */
    public <T extends Context & View.OnClickListener> CustomAlertDialog(T context, String titleString, String textString, String cancelButtonString, String okButtonString){
        this(context, (View.OnClickListener) context, titleString,  textString,  cancelButtonString,  okButtonString);

        mContext = context;
    }

    /**
     * Plays the default notification sound, if one exists, and then shows the dialog. Both steps
     * share one try block, so an exception while getting or playing the sound also skips show(),
     * and it is only logged.
     */
    public void showAlertDialog(){

        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(alertDialog.getContext(), notification);
            if (r != null) {
                r.play();
            }

            alertDialog.show();
        } catch (Exception e){
            Log.d("ALERT CRASH", "EXCEPTION " + e.toString());
        }
    }

    /**
     * Hides the two horizontal buttons and shows a vertical block of three: accept runs
     * button1OnClick, trade runs button2OnClick, and the third only cancels the dialog. Both
     * prices must parse as doubles; a non-numeric or null price throws before any view changes.
     */
    public void setIsLowPriceWarningAlert(String currentOrderPrice, String recomendedOrderPrice, String orderCurrency,View.OnClickListener button1OnClick, View.OnClickListener button2OnClick ) {
        isLowPriceWarningAlert = true;

        // Cuts off the decimals without rounding: "1499.99" becomes "1499".
        String roundCurrentOrderPrice = String.valueOf(Double.valueOf(currentOrderPrice).intValue());
        String roundRecomendedOrderPrice = String.valueOf(Double.valueOf(recomendedOrderPrice).intValue());

        alertCancelButton.setVisibility(View.GONE);
        alertOkButton.setVisibility(View.GONE);

        // Parses the resource text as HTML and flattens it to a plain String, which the String
        // overload of setAlertMessageTextViewText parses as HTML again. The strings here come from
        // the ApplicationGlobals context, not mContext.
        setAlertMessageTextViewText(Html.fromHtml(ApplicationGlobals
                .getInstance()
                .mContext
                .getString(R.string.alert_low_price_warning_content,
                        roundCurrentOrderPrice,
                        roundRecomendedOrderPrice,
                        orderCurrency
                )).toString());
        setAlertTitleTextViewText(ApplicationGlobals
                .getInstance()
                .mContext
                .getString(R.string.alert_low_price_warning_title)
        );

        alertDialog.findViewById(R.id.verticalButtonBlock).setVisibility(View.VISIBLE);
        ((Button)alertDialog.findViewById(R.id.customAlertDialogOkButtonVertical)).setText(ApplicationGlobals
                .getInstance()
                .mContext
                .getString(R.string.alert_low_price_warning_accept));
        ((Button)alertDialog.findViewById(R.id.customAlertDialogOkButtonVertical)).setOnClickListener(button1OnClick);
        ((Button)alertDialog.findViewById(R.id.customAlertDialogOkButtonVertical2)).setText(ApplicationGlobals
                .getInstance()
                .mContext
                .getString(R.string.alert_low_price_warning_trade));
        ((Button)alertDialog.findViewById(R.id.customAlertDialogOkButtonVertical2)).setOnClickListener(button2OnClick);
        ((Button)alertDialog.findViewById(R.id.customAlertDialogCloseButtonVertical)).setText(ApplicationGlobals
                .getInstance()
                .mContext
                .getString(R.string.alert_low_price_warning_cancel));
        ((Button)alertDialog.findViewById(R.id.customAlertDialogCloseButtonVertical)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                alertDialog.cancel();
            }
        });
    }



    /**
     * Replaces the whole content view with the cancel-order layout and re-binds the title, button
     * and checkbox fields to the new views, so later setters for these act on this layout. Both
     * buttons report to refuseAlertClickListener, which can read reason once the user has picked
     * one. Needs mContext, which every constructor sets.
     */
    public void setIsOrderCancelAlert(View.OnClickListener refuseAlertClickListener){

        alertDialog.setContentView(R.layout.alert_cancel_order);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        alertTitleTextView = alertDialog.findViewById(R.id.customAlertDialogTitle);
        alertCancelButton = alertDialog.findViewById(R.id.customAlertDialogCloseButton);
        alertOkButton = alertDialog.findViewById(R.id.customAlertDialogOkButton);
        alertCheckBox = alertDialog.findViewById(R.id.customAlertDialogCheckBox);

        View layout = alertDialog.findViewById(R.id.decline_order_info_box);
        layout.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Stays disabled until one of the reason radio buttons below is checked.
        alertOkButton.setEnabled(false);

        display.getMetrics(metrics);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(alertDialog.getWindow().getAttributes());
        display.getMetrics(metrics);
        params.width = (int) (metrics.widthPixels * 0.9f);
        alertDialog.getWindow().setAttributes(params);

        setAlertTitleTextViewText(mContext.getString(R.string.cancel_order_title));
        alertDialog.findViewById(R.id.cancelOrderRadioGroup).setVisibility(View.VISIBLE);
        alertOkButton.setOnClickListener(refuseAlertClickListener);
        alertCancelButton.setOnClickListener(refuseAlertClickListener);

        ((RadioButton)alertDialog.findViewById(R.id.reason1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each radio button writes its reason only when it becomes checked. The previous
                // choice's unchecking does nothing, so reason always holds the latest pick.
                if (isChecked){
                    reason = TripCancelReason.ParametersNotMatch;
                    alertOkButton.setEnabled(true);
                }
            }
        });
        ((RadioButton)alertDialog.findViewById(R.id.reason2)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    reason = TripCancelReason.OrderIsNoRelevant;
                    alertOkButton.setEnabled(true);

                }
            }
        });

        ((RadioButton)alertDialog.findViewById(R.id.reason3)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    reason = TripCancelReason.TooLowFracht;
                    alertOkButton.setEnabled(true);

                }
            }
        });
        setOkButtonText(mContext.getString(R.string.order_action_decline_alert_send));
        setCancelButtonText(mContext.getString(R.string.activity_order_details_alert_cancel_title));
    }

    /**
     * When isGettingOrderAlert is false, it only stores the flag. When true, it shows the date
     * field, disables and dims OK, and hides the time layout. It then either fixes the date to
     * fromDate or prepares a date picker bounded by fromDate and toDate.
     */
    public void setIsGettingOrderAlert(final Context context, boolean isGettingOrderAlert, long fromDate, final long toDate){
        this.isGettingOrderAlert = isGettingOrderAlert;
        if (isGettingOrderAlert == true){

            alertDialog.findViewById(R.id.choosingLayout).setVisibility(View.VISIBLE);
            loadingDateTextView =  alertDialog.findViewById(R.id.fromTimeValue);
            loadingDateTextView.setLightTheme();

            alertOkButton.setEnabled(false);
            alertOkButton.setAlpha(0.5f);

            alertDialog.findViewById(R.id.chooseTimeLayout).setVisibility(View.GONE);
            // This local shadows the static field and is recomputed at call time, in milliseconds.
            long OFFSET_FROM_UTC = TimeZone.getDefault().getOffset(new Date().getTime());

            //Проверка, если дата начала и дата конца в одном дне, то есть "Весь день",
            //то есть границе дат пользователь выбирать не будет
            //в этом случае принимаем первую границу за дату рандеву
            //и в соответствии с этим скрываем кнопку очистки поля
            if ((toDate - fromDate) == 86399999L) {
                loadingDateTextView.withoutClearButton = true;
                // Setting the timestamp here makes isArrivalTimeSelected true, so OK is enabled
                // just below.
                selectedDateTimesTamp = fromDate;
                loadingDateTextView.setText(DateFormatManager
                        .formatDate(fromDate, "date"));
                if (isArrivalTimeSelected()) {
                    alertOkButton.setEnabled(true);
                    alertOkButton.setAlpha(1f);
                }

                // Makes the field inert, because the date cannot change in this branch.
                loadingDateTextView.setClickable(false);
                loadingDateTextView.setInputType(InputType.TYPE_NULL);
            } else

            {
                //получаем текущую дату
                Calendar now = Calendar.getInstance();
                datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                //создаем календарь с таймзоной UTC, чтобы в календаре установить часы в значение, кратное 0 UTC
                                //таким недоволошным способом мы исключаем влияния таймзоны, таким образом
                                //календарь будет содержать абсолютную величину даты в UTC
                                //то на каком устройстве это сделано - не играет роли,
                                //так как значения в UTC cовпадут
                                Calendar gmtCalendar = Calendar.getInstance (TimeZone.getTimeZone("UTC"));
                                // The hour is minus the whole-hour offset, and Calendar is
                                // lenient. With an offset of 3, picking day D sets hour -3, which
                                // rolls back to 21:00 UTC on the day before, the start of day D in
                                // the device's zone. Offsets with minutes keep only their whole
                                // hours here.
                                gmtCalendar.set(year, monthOfYear, dayOfMonth, 0-CustomAlertDialog.OFFSET_FROM_UTC_IN_HOUR, 0, 0);
                                gmtCalendar.set(Calendar.MILLISECOND, 0);
                                selectedDateTimesTamp  = gmtCalendar.getTimeInMillis();

                                //чтобы не зависеть от таймзоны, при показе пользователю мы будем прибавлять смещение таймзоны устройсва от UTC
                                long offset = OFFSET_FROM_UTC;
                                //теперь добавляем к календарю смещение
                                //чтобы показать пользователю дату согласно его таймзоне
                                offset += gmtCalendar.getTimeInMillis();
                                // Adds the full offset back and formats in UTC so the user sees
                                // the picked day: 21:00 UTC + 3 h = 00:00 of day D.
                                loadingDateTextView.setText(DateFormatManager
                                        .formatDate(offset, "UTC"));
                                // Restores full opacity; enabling follows from the timestamp that
                                // was just set.
                                alertOkButton.setAlpha(1f);
                                if (isArrivalTimeSelected()){
                                    alertOkButton.setEnabled(true);
                                }
                            }
                        },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.setThemeDark(true);
                //датапикер светло зеленого цвета
                datePickerDialog.setAccentColor(context.getResources().getColor(R.color.dark_theme_maps_green));
                //минимальную границу для выбора пользователя мы установим в текущую дату
                datePickerDialog.setMinDate(now);
                //вешаем лиснер на поле с датой
                //и после нажатия пользователем на это поле - показываем диалог с выбором даты
                setDateTextViewOnClickListener(loadingDateTextView);

                //чтобы не зависеть от таймзоны, при показе пользователю мы будем прибавлять смещение таймзоны устройсва от UTC
                fromDate += OFFSET_FROM_UTC;

                /** создаем два календаря для минимальной и максимальной даты в диалоге;
                 * минимальная граница - не раньше текущего момента минус две секунды **/
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The lower bound is the later of fromDate, shifted by the offset, and two seconds
                // ago; this replaces the minimum set from now above. The upper bound uses toDate
                // without the shift.
                fromDate = fromDate < (System.currentTimeMillis()-2000) ? (System.currentTimeMillis()-2000) : fromDate ;
                startDate.setTimeInMillis(fromDate);

                endDate.setTimeInMillis(toDate);

                datePickerDialog.setMinDate(startDate);
                datePickerDialog.setMaxDate(endDate);
            }

        }
    }

    //вешаем лисенер на поле, по которому пользователь определяет дату, с предварительной очисткой фокуса, чтобы клавиатура не открывалась
    private void setDateTextViewOnClickListener(CustomEditText dateTextView){
        dateTextView.setInputType(InputType.TYPE_NULL);
        // Clearing the field undoes onDateSet: the timestamp goes back to -1 and OK is disabled
        // and dimmed.
        dateTextView.addClearButtonAction( new Runnable() {
            @Override
            public void run() {
                selectedDateTimesTamp = -1;
                alertOkButton.setEnabled(false);
                alertOkButton.setAlpha(0.5f);
            }
        });
        dateTextView.setFocusable(false);
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isAdded check keeps a second tap from showing the fragment twice. mContext
                // must be an AppCompatActivity, or the cast throws.
                if(!datePickerDialog.isAdded()) {
                    datePickerDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(),"DatePickerDialog");
                }
            }
        });
    }

    public long getSelectedTimesTamp(){
        // Adds one second to the stored value: a stored 21:00:00.000 UTC comes back as
        // 21:00:01.000. With nothing selected this returns 999, so check isArrivalTimeSelected
        // first.
        return (selectedDateTimesTamp+1000);
    }

    public boolean isArrivalTimeSelected(){
        return  (!(selectedDateTimesTamp == -1));
    }

    // закрывает алерт; исключение при закрытии только логируется
    public void dismissAlertDialog() {
        try {
            alertDialog.dismiss();
        }catch (Exception e){
            Log.d("TAG", "EXCEPTION : " + e.toString() );
        }
    }


    public void setAlertTitleTextViewText(String alertTitleTextViewText) {
        alertTitleTextView.setText(alertTitleTextViewText);
    }

    public void setAlertTitleTextViewText(Spanned alertTitleTextViewText) { alertTitleTextView.setText(alertTitleTextViewText); }

    /**
     * Parses the text as HTML, so tags such as <b> render and a literal < must be escaped. Unlike
     * the other overloads, this one does not make links tappable.
     */
    public void setAlertMessageTextViewText(String alertMessageTextViewText) {
        Spanned result;
        result = Html.fromHtml(alertMessageTextViewText);
        alertMessageTextView.setText(result);
    }

    /**
     * This overload and the Spanned and CharSequence overloads set LinkMovementMethod so link
     * spans respond to taps, and a transparent highlight so a tap leaves no coloured box. A String
     * argument goes to the String overload instead, because that overload is more specific.
     */
    public void setAlertMessageTextViewText(SpannableString alertMessageTextViewText) {
        alertMessageTextView.setText(alertMessageTextViewText);
        alertMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        alertMessageTextView.setHighlightColor(Color.TRANSPARENT);
    }

    public void setAlertMessageTextViewText(Spanned alertMessageTextViewText) {
        alertMessageTextView.setText(alertMessageTextViewText);
        alertMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        alertMessageTextView.setHighlightColor(Color.TRANSPARENT);
    }

    public void setAlertMessageTextViewText(CharSequence alertMessageTextViewText) {
        alertMessageTextView.setText(alertMessageTextViewText);
        alertMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        alertMessageTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * A null text hides the line with GONE, which frees its space; any other text shows it.
     */
    public void setAlertDialogAdditionalInfo(CharSequence text) {
        if (text == null) {
            alertDialogAdditionalInfo.setVisibility(View.GONE);
        } else {
            alertDialogAdditionalInfo.setVisibility(View.VISIBLE);
            alertDialogAdditionalInfo.setText(text);
        }
    }

    /**
     * A null text hides the button with INVISIBLE, so it keeps its space and the OK button keeps
     * its place.
     */
    public void setCancelButtonText(CharSequence cancelButtonText) {
        if (cancelButtonText == null  ){
            alertCancelButton.setVisibility(View.INVISIBLE);
        } else {
            alertCancelButton.setText(cancelButtonText);
            alertCancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the cancel button from the parent's start edge to just before the OK button; passing 0
     * to addRule clears ALIGN_PARENT_START. The 40 dp end margin is converted for the screen
     * density, for example 120 px at 3x.
     */
    public  void setRightCancelButtonText(String canceButtonText){
        setCancelButtonText(canceButtonText);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)alertCancelButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        layoutParams.addRule(RelativeLayout.START_OF, alertOkButton.getId());
        layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));

    }


    /**
     * Same null rule as setCancelButtonText: INVISIBLE keeps the button's space.
     */
    public void setOkButtonText(String alertOkButtonText) {
        if (alertOkButtonText == null) {
            alertOkButton.setVisibility(View.INVISIBLE);
        } else {
            alertOkButton.setText(alertOkButtonText);
            alertOkButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null text removes the checkbox with GONE.
     */
    public void setCheckBoxText(String checkBoxText) {
        if (checkBoxText == null) {
            alertCheckBox.setVisibility(View.GONE);
        } else {
            alertCheckBox.setText(checkBoxText);
            alertCheckBox.setVisibility(View.VISIBLE);
        }
    }

    public Button getAlertCancelButton() {
        return alertCancelButton;
    }

    public Button getAlertOkButton() {
        return alertOkButton;
    }

    public CheckBox getAlertCheckBox() {
        return alertCheckBox;
    }

    public void hideAlertMessage() {
        alertMessageTextView.setVisibility(View.GONE);
    }
}
