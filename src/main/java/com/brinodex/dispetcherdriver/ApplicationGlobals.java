/*
 * Holds app-wide helpers behind one eagerly created singleton, and most of them act through the
 * Context that screens store with setCurrentContext. Some build toolbars: they find the back
 * button and titles, attach back-navigation clicks and a press-dimming touch handler, and drop
 * elevation for some titles. The country catalogue is parsed from an XML resource and cached per
 * UI language. For a logged-in user it is cut down to the countries listed for the user's country
 * in a JSON asset. Other members turn server payloads into dialogs, intents or saved preferences,
 * handle per-user tutorial and hint flags, log out, and format numbers, prices and currencies for
 * the default locale.
 */
package com.brinodex.dispetcherdriver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.amplitude.api.Amplitude;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.ActivityManager.ActivityManager;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import android.util.Pair;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity;
import com.brinodex.dispetcherdriver.feedback.FeedbackActivity;
import com.brinodex.dispetcherdriver.geolocation.GeolocationService;
import com.brinodex.dispetcherdriver.realm.RealmDatabase;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

import static android.content.Context.CONNECTIVITY_SERVICE;
import static android.content.Context.MODE_PRIVATE;

/**
 * Holds one instance, whose state every caller shares; static helpers at the end need no instance
 * and use Application.getContext() or a passed Context.
 */
public class ApplicationGlobals {

    /**
     * Global flag readable and writable from anywhere; nothing in this class reads it.
     */
    public static boolean pushSoundEnabled = true;

    /**
     * Built in the static initializer when the class loads, so getInstance never returns null and
     * needs no locking.
     */
    private static ApplicationGlobals instance;
    /**
     * Current screen's Context; most methods call it, and those that cast it to Activity need
     * setCurrentContext to have been given an Activity first.
     */
    public Context mContext;

    /**
     * Back button of the toolbar most recently set up; it is overwritten by every setupToolbar
     * variant, and the touch listeners read this field.
     */
    private ImageButton actionButton;
    private ImageSwitcher filterButton;
    private Message localHandlerMessage;

    /**
     * Created on first getSoundManager call and then reused.
     */
    private SoundManager soundManager;
    /**
     * Maps each permission this class can request to the request code passed to
     * ActivityCompat.requestPermissions; only these permissions can go through
     * requestPermission(String).
     */
    public static final Map<String, Integer> requestPermissionCodes = new HashMap<>();
    static {
        requestPermissionCodes.put(Manifest.permission.READ_PHONE_STATE, 666);
        requestPermissionCodes.put(Manifest.permission.ACCESS_FINE_LOCATION, 13);
        requestPermissionCodes.put(Manifest.permission.CALL_PHONE, 2453);
        requestPermissionCodes.put(Manifest.permission.CAMERA, 864);
        requestPermissionCodes.put(Manifest.permission.READ_EXTERNAL_STORAGE, 23123);
        requestPermissionCodes.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1211);
        // Runs after the map is filled, so the singleton exists as soon as any static member is
        // touched.
        instance = new ApplicationGlobals();
    }

    /**
     * Lazily creates the shared SoundManager on first call; later calls return the same object.
     */
    public SoundManager getSoundManager() {
        if (soundManager == null) {
            soundManager = new SoundManager();
        }
        return soundManager;
    }

    /**
     * Must be called before most instance methods, because they read mContext and several cast it
     * to Activity.
     */
    public void setCurrentContext(Context context) {
        mContext = context;
    }

    public static ApplicationGlobals getInstance() {
        return instance;
    }

    /**
     * Private so getInstance is the only way to get the shared object.
     */
    private ApplicationGlobals() { }

    /**
     * Single-title variant: fills the title and hides the filter switcher, which the public
     * setupToolbar shows again only for the cargo search screen.
     */
    private void initializeElementsForToolbar(Toolbar toolbar, String barTitle) {
        actionButton = (ImageButton) toolbar.findViewById(R.id.button_back);
        filterButton = (ImageSwitcher) toolbar.findViewById(R.id.filtersButton);
        if (filterButton != null) {
            filterButton.setVisibility(View.INVISIBLE);
        }
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.title);
        titleTextView.setText(barTitle);
    }

    /**
     * Reparses the XML only when nothing is cached or the default language has changed since the
     * last parse, because country names are localized during parsing.
     */
    public ArrayList<Country> getAllCountries() {
        String currentLocale = Locale.getDefault().getLanguage();
        if (countriesAll == null || !currentLocale.equals(countriesAllLocale)) {
            countriesAllLocale = currentLocale;
           return countriesAll = parseCountriesFromXML();
        } else {
            return countriesAll;
        }
    }

    /**
     * Refreshes the full list first so removeUnreachableCountries can resolve codes, then gives
     * logged-in users the adjacency-filtered list and guests the full list.
     */
    public ArrayList<Country> getUserAdjacentCountries() {
        countriesAll = getAllCountries();
        if(UserInfo.INSTANCE.isLoggedIn()) {
            String currentLocale = Locale.getDefault().getLanguage();
            // Rebuilds the filtered list unless one exists and was built for the current language.
            if (countries == null || !currentLocale.equals(countriesLocale)) {
                removeUnreachableCountries();
            }
            return countries;
        } else {
            return countriesAll;
        }
    }

    /**
     * Two-line variant: fills the first and second title views and leaves the filter switcher
     * untouched.
     */
    public void initializeElementsForToolbar(Toolbar toolbar, String barTopTitle, String barBottomTitle) {
        actionButton = (ImageButton) toolbar.findViewById(R.id.button_back);
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.firstTitle);
        TextView subTextView = (TextView) toolbar.findViewById(R.id.secondTitle);
        titleTextView.setText(barTopTitle);
        subTextView.setText(barBottomTitle);
    }

    /**
     * Below API 23 runtime permissions don't exist and install-time grants apply, so the else
     * branch reports granted without asking the system.
     */
    @SuppressLint("NewApi")
    public boolean isPermissionGranted(String permission){
        if (Build.VERSION.SDK_INT >= 23) {
            if (mContext.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED) {
                Timber.tag("PERM").v("Permission is granted");
                return true;
            } else {
                Timber.tag("PERM").v("Permission is revoked");
                return false;
            }
        }
        else {
            Timber.tag("PERM").v("%s Permission is granted", permission);
            return true;
        }
    }

    /**
     * Places the call at once when CALL_PHONE is granted; otherwise it starts the permission
     * request and returns false, so the caller has to call again after the user answers.
     */
    public boolean makeCall(String number) {
        if(isPermissionGranted(Manifest.permission.CALL_PHONE)) {
            // The number is prefixed with "+", so it is expected without a leading plus, e.g.
            // "4912345" becomes "tel:+4912345".
            final String EXTRA_PHONE_NUMBER = "tel:+" + number;
            Intent intentDial = new Intent(Intent.ACTION_CALL, Uri.parse(EXTRA_PHONE_NUMBER));
            mContext.startActivity(intentDial);
            return true;
        } else {
            getInstance().requestPermission(Manifest.permission.CALL_PHONE);
            return false;
        }
    }

    /**
     * Does nothing when mContext is not an Activity, because requestPermissions needs an Activity
     * to deliver the result to.
     */
    public void requestPermission(String[] permissions, Integer permissionCode) {
        if(mContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    permissions,
                    permissionCode);
        }
    }

    /**
     * Looks up the request code for the permission in requestPermissionCodes, so the permission
     * has to be one of its keys.
     */
    public void requestPermission(String permission) {
        requestPermission(new String[]{permission}, requestPermissionCodes.get(permission));
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches until unlockScreen clears it;
     * mContext must be an Activity.
     */
    public void lockScreen() {
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void unlockScreen() {
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Maps a server payment-type code to a localized label; an unknown code gives an empty string,
     * and a null argument is caught as NullPointerException, logged, and also gives "".
     */
    public String parsePaymentType(Object paymentType) {
        String returnedPaymentType = "";
        // equals is called on the argument, so a null argument throws here and lands in the catch.
        try {
            if (paymentType.equals("cashless")) {
                returnedPaymentType = mContext.getString(R.string.cashless);
            } else if (paymentType.equals("cash")) {
                returnedPaymentType = mContext.getString(R.string.cash);
            } else if (paymentType.equals("cashless_vat")) {
                returnedPaymentType = mContext.getString(R.string.cashless_vat);
            } else if (paymentType.equals("cash_card")) {
                returnedPaymentType = mContext.getString(R.string.cash_card);
            }

        } catch(NullPointerException e) {
            Log.e("NO_PAYMENT_TYPE", e.toString());
        }
        return returnedPaymentType;
    }

    /**
     * Returns the unit shown after the payment-moment value: the prepayment text for "prepayment",
     * a space plus the days text for delayed payment, and "" otherwise or on null.
     */
    public String getMeasureUnitForPrepaymentMoment(Object paymentMoment) {
        String measureUnit = "";
        try {
            if (paymentMoment.equals("prepayment")) {
                measureUnit = mContext.getString(R.string.prepayment_percentage);
            } else if (paymentMoment.equals("according_to_documents_with_delay")) {
                // The leading space separates the day count from its unit when the two are joined.
                measureUnit = " " + mContext.getString(R.string.according_to_documents_with_delay_days);
            }

        } catch(NullPointerException e) {
            Log.e("NO_UNIT_PAYMENT_MOMENT", e.toString());
        }
        return measureUnit;
    }

    /**
     * Same lookup shape as parsePaymentType for the moment of payment; unmatched codes and null
     * both give "".
     */
    public String parsePaymentMomment(Object paymentMoment) {
        String returnedPaymentMoment = "";
        try {
            if (paymentMoment.equals("prepayment")) {
                returnedPaymentMoment = mContext.getString(R.string.prepayment);
            } else if (paymentMoment.equals("at_unloading")) {
                returnedPaymentMoment = mContext.getString(R.string.at_unloading);
            } else if (paymentMoment.equals("at_loading")) {
                returnedPaymentMoment = mContext.getString(R.string.at_loading);
            } else if (paymentMoment.equals("according_to_documents")) {
                returnedPaymentMoment = mContext.getString(R.string.according_to_documents);
            } else if (paymentMoment.equals("according_to_documents_with_delay")) {
                returnedPaymentMoment = mContext.getString(R.string.according_to_documents_with_delay);
            }

        } catch(NullPointerException e) {
            Log.e("NO_PAYMENT_MOMENT", e.toString());
        }
        return returnedPaymentMoment;
    }

    /**
     * Adjacency-filtered countries for the logged-in user; set by removeUnreachableCountries, and
     * reset to the full parse on logout.
     */
    ArrayList<Country> countries;
    /**
     * Full non-restricted country list cached by getAllCountries for the language in
     * countriesAllLocale.
     */
    ArrayList<Country> countriesAll;
    /**
     * Language codes the two lists were built for; getAllCountries compares countriesAllLocale
     * with the current one before reusing its cache.
     */
    private String countriesLocale, countriesAllLocale;

    /**
     * An empty title skips all button wiring but still runs the shadow check at the end; the click
     * handler sends a task-root screen to TileMenuActivity with a cleared task instead of closing
     * the app.
     */
    public void setupToolbar(final Toolbar toolbar, final boolean withMenuButton, String title) {
        // The title is also compared with localized strings below, so this method depends on the
        // exact text shown.
        if (!title.equals("")) {
            initializeElementsForToolbar(toolbar, title);
            if (withMenuButton) {
                // The filter switcher was hidden by initializeElementsForToolbar and is shown
                // again only when the title matches the cargo search string.
                if (title.equals(mContext.getString(R.string.cargo_search))) {
                    filterButton.setVisibility(View.VISIBLE);
                }
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // isTaskRoot is true when no screen sits under this one, so going back
                        // would leave the app; the menu is opened as a new task root instead.
                        if (((Activity) mContext).isTaskRoot()) {
                            Intent intent = new Intent(mContext, TileMenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ((Activity) mContext).onBackPressed();
                        }
                    }
                });
            } else {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (((Activity) mContext).isTaskRoot()) {
                            Intent intent = new Intent(mContext, TileMenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ((Activity) mContext).onBackPressed();
                        }
                    }
                });
            }
            // The listener returns true and so consumes every event, which means the click
            // listener runs only through callOnClick on ACTION_UP.
            View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            actionButton.setAlpha(0.5f);
                            break;

                        // There is no break: after the click runs, control falls into the cancel
                        // cases so the alpha goes back to 1.0 as well.
                        case MotionEvent.ACTION_UP:
                            actionButton.callOnClick();
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_HOVER_EXIT:
                            actionButton.setAlpha(1.0f);
                    }
                    // Consuming ACTION_DOWN is what makes the view deliver the later ACTION_UP to
                    // this listener.
                    return true;
                }
            };
            actionButton.setOnTouchListener(buttonTouchListener);
        }
        // Runs for empty titles too; it only acts when the title equals one of two localized
        // captions.
        removeToolbarShadowIfNeeded(toolbar, title);
    }

    /**
     * Back-only variant for two-line toolbars: the click always goes back, with no task-root
     * check.
     */
    public void setupToolbar(final Toolbar toolbar, String titleFirst, String titleSecond) {
        initializeElementsForToolbar(toolbar, titleFirst, titleSecond);
        // mContext must be an Activity when the button is tapped, not only when this runs.
        actionButton.setOnClickListener(view -> ((Activity)mContext).onBackPressed());
        View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        actionButton.setAlpha(0.5f);
                        break;

                    case MotionEvent.ACTION_UP:
                        actionButton.callOnClick();
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_EXIT:
                        actionButton.setAlpha(1.0f);
                }
                return true;
            }
        };
        actionButton.setOnTouchListener(buttonTouchListener);
    }

    /**
     * A null isPaid leaves the paid icon and status views untouched, so only the titles and back
     * button are set up; otherwise the icon appears only when paid, and the status text and its
     * green or red colour follow the flag.
     */
    public void setupToolbar(final Toolbar toolbar, final boolean withMenuButton, String titleFirst, String titleSecond, Boolean isPaid) {
        setupToolbar(toolbar, titleFirst, titleSecond);
        // Boolean is boxed so that null can mean no payment state to show; unboxing it below is
        // reached only when it is non-null.
        if (isPaid == null) return;
        toolbar.findViewById(R.id.isPaidIcon).setVisibility(isPaid ? View.VISIBLE : View.GONE);
        ((View) toolbar.findViewById(R.id.paidStatus)).setVisibility(View.VISIBLE);
        ((TextView) toolbar.findViewById(R.id.paidStatus)).setText(isPaid ? R.string.paidStatus : R.string.notPaidStatus);
        ((TextView) toolbar.findViewById(R.id.paidStatus)).setTextColor(
                toolbar.getResources().getColor(isPaid ? R.color.dark_theme_text_green_color : R.color.button_red));
    }

    /**
     * Shorthand for the order-date toolbar without the best-order label.
     */
    public void setupToolbar(Toolbar toolbar, String orderDate) {
        setupToolbar(toolbar, orderDate, false);
    }

    /**
     * Reuses the two-line setup with empty titles for the back button, then swaps the subtitle for
     * the order date.
     */
    public void setupToolbar(Toolbar toolbar, String orderDate, Boolean isBestOrder) {
        setupToolbar(toolbar, "", "");
        toolbar.findViewById(R.id.subtitle).setVisibility(View.GONE);
        toolbar.findViewById(R.id.orderDate).setVisibility(View.VISIBLE);
        ((TextView) toolbar.findViewById(R.id.orderDate)).setText(orderDate);
        // The label is only ever made visible here; false or null leaves it as the layout has it.
        if (isBestOrder != null && isBestOrder) {
            toolbar.findViewById(R.id.bestOrderLabel).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the black back button and hides the regular back button, the first title and the
     * subtitle; no touch-dimming listener is attached.
     */
    public void setupToolbar(final Toolbar toolbar) {
        actionButton = toolbar.findViewById(R.id.backButtonBlack);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Activity)(mContext)).onBackPressed();
            }
        });
        // The regular button is hidden so only the black one shows.
        toolbar.findViewById(R.id.button_back).setVisibility(View.GONE);
        toolbar.findViewById(R.id.firstTitle).setVisibility(View.GONE);
        toolbar.findViewById(R.id.subtitle).setVisibility(View.GONE);
    }

    /**
     * Centered-title variant: shows the regular back button with a plain back click and no
     * touch-dimming listener.
     */
    public void setupToolbar(String title, final Toolbar toolbar) {
        actionButton = toolbar.findViewById(R.id.button_back);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(view -> ((Activity)mContext).onBackPressed());
        toolbar.findViewById(R.id.centerTitle).setVisibility(View.VISIBLE);
        ((TextView) toolbar.findViewById(R.id.centerTitle)).setText(title);
    }

    /**
     * Same press-dimming behaviour as the inline listeners in setupToolbar, but bound to the
     * passed view instead of the actionButton field.
     */
    private void setAnimationForButton(final View actionButton) {
        View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        actionButton.setAlpha(0.5f);
                        break;

                    case MotionEvent.ACTION_UP:
                        actionButton.callOnClick();
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_EXIT:
                        actionButton.setAlpha(1.0f);
                }
                return true;
            }
        };

        actionButton.setOnTouchListener(buttonTouchListener);
    }

    /**
     * Elevation and translationZ exist from API 21, so older versions are skipped; only the
     * in-work orders and reviews screens lose their shadow.
     */
    private void removeToolbarShadowIfNeeded(Toolbar toolbar, String title) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (title.equals(mContext.getString(R.string.orders_in_work)) ||
                    title.equals(mContext.getString(R.string.reviews_transitional_caption))) {
                toolbar.setTranslationZ(0);
                toolbar.setElevation(0);
            }
        }
    }

    /**
     * Drops the shadow whatever the title, on API 21 and up.
     */
    public void removeToolbarShadow(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setTranslationZ(0);
            toolbar.setElevation(0);
        }
    }

    /**
     * The Intent is built with the passed context but started from mContext.
     */
    public void toNextActivity(Context context, Class<?> nextActivityClass) {
        Intent intent = new Intent(context, nextActivityClass);
        // FeedbackActivity is told it was not opened from the client side.
        if (nextActivityClass == FeedbackActivity.class) {
            intent.putExtra("fromClient", false);
        }
        // Starting from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK is refused by
        // Android, so mContext should be an Activity here.
        mContext.startActivity(intent);
    }

    /**
     * Returns the runtime class of whatever was last given to setCurrentContext, e.g. an Activity
     * subclass.
     */
    public Class<?> getCurrentActivityClass() {
        return mContext.getClass();
    }

    /**
     * Completion for the call-center request: expects result.data to be a list of maps with phone
     * and country entries. An empty list shows a support dialog; otherwise the raw list is saved
     * as JSON in MyPreferences under mOperatorTelNumber.
     */
    public void getCallCenterNumberCompletion(Map result) {
        Log.d("CALL_CENTER_DATA", result.toString());

        SharedPreferences pref = mContext.getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // Gson deserializes JSON objects into LinkedTreeMap, hence the cast; each entry must have
        // non-null phone and country or toString throws.
        ArrayList<LinkedTreeMap> phoneNumbers = (ArrayList<LinkedTreeMap>) result.get("data");
        ArrayList<Pair> callCenterPhones = new ArrayList<>();
        for (int i = 0; i < phoneNumbers.size(); i++) {
            callCenterPhones.add(new Pair(
                    phoneNumbers.get(i).get("phone").toString(),
                    phoneNumbers.get(i).get("country").toString())
            );
        }
        // The pairs built above serve only to count the entries; the saved value below is the
        // original list.
        if(callCenterPhones.size() == 0 ) {
            supportAlertDialog = new CustomAlertDialog(mContext, view -> supportAlertDialog.dismissAlertDialog());
            String text = mContext.getString(R.string.call_center_alert_text);
            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:support@helpdesk.example"));
                    mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.send_email_title)));
                }
            };
            // The clickable span runs from the first occurrence of the support address to the end
            // of the text, so the localized string must contain that address.
            ss.setSpan(clickableSpan, text.indexOf("support@helpdesk.example"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            supportAlertDialog.setAlertTitleTextViewText(mContext.getString(R.string.call_center_alert_title));
            supportAlertDialog.setAlertMessageTextViewText(ss);
            String okText = mContext.getResources().getString(R.string.alert_button_ok);
            supportAlertDialog.setOkButtonText(okText);
            supportAlertDialog.showAlertDialog();
        } else {
            // apply writes asynchronously, so a read straight after may still see the old value in
            // another process.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("mOperatorTelNumber", new Gson().toJson(phoneNumbers));
            editor.apply();
        }
    }

    /**
     * Kept in a field so the dialog's own click lambda can reach it and dismiss it.
     */
    CustomAlertDialog supportAlertDialog;

    /**
     * Opens the SMS composer with result.data.message prefilled as the body; the recipient is left
     * empty by the bare "sms:" URI.
     */
    public void getShareMessageCompletion(Map result) {
        Map data = (Map) result.get("data");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", data.get("message").toString());
        mContext.startActivity(sendIntent);
    }

    /**
     * Flattens result.customer into ParcelableCustomerInfo. The primary phone and its country go
     * first, then the additional phones and countries paired by index. For example phone A with
     * additional [B, C] and countries [c1, c2] gives phones [A, B, C] and countries [primary, c1,
     * c2]. Only one email is stored.
     */
    public ParcelableCustomerInfo parceCustomerInfoFromRequestResult(Map result) {
        System.out.println(result);
        Map customer = (Map) result.get("customer");
        String name = (String) customer.get("name");
        String company = (String) customer.get("company");
        String rating = (String) customer.get("rating");
        Map commentsMap = (Map) customer.get("commentCount");
        Log.d("LOG", "COMMENTS MAP " + commentsMap);
        Log.d("TAG", "POSITIVE " + commentsMap.get("positive"));
        Log.d("LOG", "CHECKPOINT");
        Log.d("TAG", "COMMENTS MAP " + commentsMap.toString());
        String positiveComments = (String) commentsMap.get("positive");
        String neutralComments = (String) commentsMap.get("neutral");
        String negativeComments = (String) commentsMap.get("negative");
        Map contactInfo = (Map) customer.get("contactInfo");
        String primaryPhone = (String) contactInfo.get("phone");
        ArrayList<String> phones = (ArrayList<String>) contactInfo.get("additionalPhones");
        String primaryPhoneCountry = (String) contactInfo.get("phoneCountry");
        ArrayList<String> phoneCountryList = (ArrayList<String>) contactInfo.get("additionalPhonesCountry");
        String email = (String) contactInfo.get("email");
        ArrayList<String> phonesList = new ArrayList<>();
        ArrayList<String> phonesContryList = new ArrayList<>();
        ArrayList<String> emailsList = new ArrayList<>();
        phonesList.add(primaryPhone);
        phonesContryList.add(primaryPhoneCountry);
        emailsList.add(email);
        // When the additional phones are missing, both lists are replaced, so the loop below adds
        // nothing.
        if (phones == null) {
            phones = new ArrayList<>();
            phoneCountryList = new ArrayList<>();
        }
        // Indexes phoneCountryList by the same u, so the server must send a country for every
        // additional phone.
        for (int u = 0; u < phones.size(); u++) {
            phonesList.add(phones.get(u));
            phonesContryList.add(phoneCountryList.get(u));
        }
        ParcelableCustomerInfo parcable = new ParcelableCustomerInfo();
        // Only the name gets an empty-string fallback; the other fields are passed on as they
        // came, null included.
        if(name != null) {
            parcable.customerName = name;
        } else {
            parcable.customerName = "";
        }
        parcable.setCompanyName(company);
        parcable.setRating(rating);
        parcable.setPositiveComments(positiveComments);
        parcable.setNeutraComments(neutralComments);
        parcable.setNegativeComments(negativeComments);
        parcable.setPhonesList(phonesList);
        parcable.setPhonesCountryList(phonesContryList);
        parcable.setEmailsList(emailsList);
        return parcable;
    }

    /**
     * Clears the five preference files that hold per-user data; apply makes each clear
     * asynchronous.
     */
    public void clearUserSpecificCache() {
        mContext.getSharedPreferences("MyPreferences", MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("tutorial", MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("hint", MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("cachedRequests", MODE_PRIVATE).edit().clear().apply();
        mContext.getSharedPreferences("UserCredentials", MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Order of logout steps: drop the login data, wipe caches, refresh push registration, reset
     * the last location, the country list and the activity value, wipe the local database and the
     * analytics user id, then open authorization on a cleared task so no signed-in screen remains
     * on the back stack.
     */
    public void logoutFromCurrentAccount() {
        ServerRequestManager.getInstance().invalidateLoginData();
        clearUserSpecificCache();
        MyFirebaseMessagingService.sendRegistrationToServer();
        GeolocationService.lastLocationPoint = null;
        // The full parsed list replaces the adjacency-filtered one, because the filter depends on
        // the user's country.
        getInstance().countries = parseCountriesFromXML();
        ActivityManager.setActivityValue(0f);
        Intent intent = new Intent(mContext, AuthorizationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Runs before startActivity so the authorization screen starts with no stored user data.
        RealmDatabase.INSTANCE.clearUserData();
        Amplitude.getInstance().setUserId(null);
        mContext.startActivity(intent);
    }

    /**
     * Density is the scale from dp to pixels for the default display, e.g. 2.0 means one dp is two
     * pixels.
     */
    public float getDensity() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.density;
    }

    public int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * Converts boxed numbers and numeric strings to Double; unparsable strings and any other type,
     * null included, give null.
     */
    private Double toDouble(Object object){
        if(object instanceof Double)
            return (Double)object;
        if(object instanceof Number)
            return ((Number)object).doubleValue();
        else if(object instanceof String) {
            try {
                return Double.valueOf((String)object);
            } catch (NumberFormatException e) {
                return null;
            }
        } else
            return null;
    }

    /**
     * Kept in a field so the click listener created with it can reach it.
     */
    CustomAlertDialog registrationSucsessedAlert;

    /**
     * The listener dismisses only when the clicked view is the OK button; clicks on other views of
     * the dialog leave it open.
     */
    public void showRegistrationSuccessedAlert() {
        registrationSucsessedAlert = new CustomAlertDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registrationSucsessedAlert.getAlertOkButton().equals(v)){
                    registrationSucsessedAlert.dismissAlertDialog();
                }
            }
        });
        registrationSucsessedAlert.setAlertTitleTextViewText(mContext.getString(R.string.alert_mobile_registration_completed_title));
        registrationSucsessedAlert.setAlertMessageTextViewText(mContext.getString(R.string.alert_mobile_registration_completed_text));
        registrationSucsessedAlert.setOkButtonText(mContext.getString(R.string.alert_mobile_registration_completed_ok_button));
        registrationSucsessedAlert.showAlertDialog();
    }

    /**
     * setStatusBarColor exists from API 21; the flag is required for the colour to be drawn, and
     * older versions are left unchanged.
     */
    public void setStatusBarColor(Window window, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Returns true whenever an active network exists; it doesn't query whether that network is
     * connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * Keys are the screen key plus the driver id, so each user on the device has their own flags;
     * unseen defaults to false.
     */
    public boolean isTutorialScreenSeen(String key) {
        return getInstance().mContext.getApplicationContext().getSharedPreferences("tutorial", MODE_PRIVATE).getBoolean(key + UserInfo.INSTANCE.getDriverId(), false);
    }

    /**
     * Defaults to true, so the first search counts as the first until setFirstSearchEnter(false)
     * is stored.
     */
    boolean isFirstSearchEnter(){
        return getInstance().mContext.getApplicationContext().getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean("searchEntered", true);
    }

    /**
     * Stored in MyPreferences, so clearUserSpecificCache resets it.
     */
    void setFirstSearchEnter(boolean flag){
        SharedPreferences pref = getInstance().mContext.getApplicationContext().getSharedPreferences("MyPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("searchEntered", flag);
        editor.apply();
    }

    /**
     * The key is the hint resource id joined to the driver id, e.g. hint 42 and driver 7 give key
     * "427".
     */
    void disableHintDisplay(int residHint) {
        SharedPreferences pref = getInstance().mContext.getApplicationContext().getSharedPreferences("hint", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String userId = UserInfo.INSTANCE.getDriverId();
        editor.putBoolean(String.valueOf(residHint) + userId, false);
        // commit writes synchronously, so an immediate needHintDisplay call already sees false.
        editor.commit();
    }

    /**
     * Defaults to true: every hint shows until disableHintDisplay stores false for this user.
     */
    boolean needHintDisplay(int residHint){
        SharedPreferences pref = getInstance().mContext.getApplicationContext().getSharedPreferences("hint", MODE_PRIVATE);
        String userNumber = UserInfo.INSTANCE.getDriverId();
        return pref.getBoolean(String.valueOf(residHint) + userNumber, true);
    }

    /**
     * Uses the same key as isTutorialScreenSeen, and commit makes the write visible before this
     * returns.
     */
    public void setTutorialScreenSeen(String key) {
        SharedPreferences pref = getInstance().mContext.getApplicationContext().getSharedPreferences("tutorial", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key + UserInfo.INSTANCE.getDriverId(), true);
        editor.commit();
    }

    /**
     * getIdentifier itself returns 0 when no resource matches; -1 comes only from an exception,
     * e.g. a null mContext.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName)
    {
        try {
            return mContext.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Callers get two different failure values, 0 and -1, depending on the cause.
            return -1;
        }
    }


    /**
     * Pull-parses R.xml.countries: each country tag starts a new Country, its child tags fill
     * fields, and each closing country tag adds it unless restricted. A parse error ends the loop
     * silently, keeping the countries completed so far, and the result is sorted by localized
     * name.
     */
    public ArrayList<Country> parseCountriesFromXML() {
        ArrayList<Country> countriesArray = new ArrayList<Country>();
        XmlResourceParser parser = null;
        try {
            parser = mContext.getResources().getXml(R.xml.countries);
            int eventType = parser.getEventType();
            Country currentCountry = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name=null;
                switch (eventType){
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // Child tags met before any country tag are skipped, because
                        // currentCountry is still null.
                        if (name.equals("country")){
                            currentCountry = new Country();
                        } else if (currentCountry != null){
                            if (name.equals("id")){
                                // nextText moves the parser to the matching end tag, so the outer
                                // next() then continues after the element.
                                currentCountry.id = Integer.parseInt(parser.nextText());
                            } else if (name.equals("name")){
                                currentCountry.name = parser.nextText();
                            } else if (name.equals("bb")) {
                                // of the bounding box only the centre point is kept
                                parser.next();
                                // The inner loop keeps eventType in step with the parser so the
                                // outer loop's next() continues from the end of the bb element.
                                eventType = parser.getEventType();
                                ArrayList<Double> boundingBox = new ArrayList<>();
                                do {
                                    switch (eventType) {
                                        case XmlPullParser.START_TAG:
                                            if (parser.getName().contentEquals("minLon") ||
                                                    parser.getName().contentEquals("minLat") ||
                                                    parser.getName().contentEquals("maxLon") ||
                                                    parser.getName().contentEquals("maxLat")) {
                                                parser.nextText();
                                            } else if (parser.getName().contentEquals("centreLon")) {
                                                String bbVal = parser.nextText();
                                                // The literal text "null" in the XML becomes a 0.0
                                                // coordinate instead of a NumberFormatException.
                                                if (bbVal.equals("null")) bbVal = "0";
                                                currentCountry.centreLon = Double.parseDouble(bbVal);
                                            } else if (parser.getName().contentEquals("centreLat")) {
                                                String bbVal = parser.nextText();
                                                if (bbVal.equals("null")) bbVal = "0";
                                                currentCountry.centreLat = Double.parseDouble(bbVal);
                                            }
                                            // Moves past the element just read, either to the next
                                            // child or to the closing bb tag that ends the loop.
                                            parser.next();
                                            eventType = parser.getEventType();
                                            break;
                                        default:
                                            break;
                                    }
                                } while (!parser.getName().contentEquals("bb"));
                            } else if (name.equals("phone")) {
                                currentCountry.phoneCode = parser.nextText();
                            } else if (name.equals("currency")) {
                                currentCountry.currency = parser.nextText();
                            } else if (name.equals("alpha2")) {
                                currentCountry.alpha2 = parser.nextText();
                                // The flag drawable is looked up as "_" plus the lowercase code,
                                // e.g. alpha2 "DE" looks up drawable "_de"; getIdentifier gives 0
                                // when none exists.
                                currentCountry.correspondingImageId = mContext.getResources().getIdentifier("_" + currentCountry.alpha2.toLowerCase(Locale.ROOT), "drawable", mContext.getPackageName());
                            } else if (name.equals("isRestricted")) {
                                currentCountry.isRestricted = Boolean.parseBoolean(parser.nextText());
                            } else if (name.equals("phoneLength")) {
                                // Comma-separated lengths are sorted ascending, e.g. "11,9"
                                // becomes [9, 11], so callers can read the shortest and longest
                                // allowed length from the ends.
                                String[] lens = parser.nextText().split(",");
                                Integer[] values = new Integer[lens.length];
                                for(int i = 0; i < lens.length; ++i) values[i] = Integer.parseInt(lens[i]);
                                Arrays.sort(values);
                                currentCountry.allowedPhonesLengths = values;
                            } else if (name.equals("dateFormat")) {
                                currentCountry.setDateFormat(String.valueOf(parser.nextText()));
                            } else if (name.equals("phoneMasks")) {
                                // Collects the text of every value child until the closing
                                // phoneMasks tag, keeping document order.
                                parser.next();
                                eventType = parser.getEventType();
                                ArrayList<String> maskList = new ArrayList<>();
                                do {
                                    if (eventType == XmlPullParser.START_TAG && parser.getName().contentEquals("value"))
                                        maskList.add(parser.nextText());
                                    parser.next();
                                    eventType = parser.getEventType();
                                } while (!parser.getName().contentEquals("phoneMasks"));
                                // An element with no value children gives an empty array, not
                                // null.
                                currentCountry.phoneMasks = maskList.toArray(new String[0]);
                            } else if (name.equals("availableTRMarketCurrencies")) {
                                parser.next();
                                eventType = parser.getEventType();
                                ArrayList<String> currencyList = new ArrayList<>();
                                do {
                                    if (eventType == XmlPullParser.START_TAG && parser.getName().contentEquals("value"))
                                        currencyList.add(parser.nextText());
                                    parser.next();
                                    eventType = parser.getEventType();
                                } while (!parser.getName().contentEquals("availableTRMarketCurrencies"));
                                currentCountry.availableTRMarketCurrencies = currencyList.toArray(new String[0]);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (eventType == XmlPullParser.END_TAG) {
                            // Restricted countries are dropped here, so every lookup built on this
                            // list, adjacency included, never sees them.
                            if (name.equalsIgnoreCase("country") && currentCountry != null && !currentCountry.isRestricted){
                                localizeCountryNameIfNedeed(currentCountry);
                                countriesArray.add(currentCountry);
                            }
                        }
                        break;
                    default: break;
                }
                // Advances one event per pass; the inner loops above leave the parser on the
                // element's end tag, so this continues after it.
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException | IOException e) { }
        finally {
            if (parser != null) parser.close();
        }
        // Sorting happens on every return, also after a swallowed parse error.
        Collections.sort(countriesArray, new CountryCompare());
        return countriesArray;
    }

    /**
     * Replaces the XML name with the string resource "_" plus the lowercase alpha2 when one
     * exists; otherwise the XML name stays.
     */
    private void localizeCountryNameIfNedeed(Country country) {
        int localizedCountryNameId = mContext.getResources().getIdentifier("_" + country.alpha2.toLowerCase(Locale.ROOT), "string", mContext.getPackageName());
        // getIdentifier returns 0 when no resource matches.
        if (localizedCountryNameId != 0) {
            country.name = mContext.getString(localizedCountryNameId);
        }
    }

    /**
     * Linear search of the cached full list; null gives null, and the literal "any" gives a
     * separate placeholder Country that is not in the list.
     */
    public Country findCountryByAlpha2(String alpha2) {
        if(alpha2 == null) return null;
        // contentEquals is case-sensitive, so "ANY" is looked up as an ordinary code.
        if(alpha2.contentEquals("any")) return Country.getAnyCountry(mContext);
        ArrayList<Country> countries = getAllCountries();
        for (int i=0; i < countries.size(); i++) {
            // Entries without a name are skipped before their code is compared.
            if (countries.get(i).name == null) continue;
            if (countries.get(i).alpha2.equals(alpha2)) {
                return countries.get(i);
            }
        }
        return null;
    }

    /**
     * Builds the filtered list on first use, then checks membership by exact alpha2; a guest gets
     * the full list, so any listed country matches.
     */
    public boolean isAdjacentCountriesByAlpha2(String countryAlpha2) {
        if(countries == null) {
            countries = getUserAdjacentCountries();
        }
        for (int i=0; i < countries.size(); i++) {
            if (countries.get(i).name == null) continue;
            if (countries.get(i).alpha2.equals(countryAlpha2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Orders countries by name with the default-locale collator.
     */
    public class CountryCompare implements Comparator<Country> {
        /**
         * Created once per comparator, so the locale is fixed when the comparator is built.
         */
        Collator coll = Collator.getInstance(Locale.getDefault());
        @Override
        public int compare(Country lhs, Country rhs) {
            // PRIMARY strength ignores case and accents, so "Åland" and "aland" compare equal.
            coll.setStrength(Collator.PRIMARY);
            return coll.compare(lhs.name, rhs.name);
        }
    }

    /**
     * Reads the whole adjacency asset into a UTF-8 string; any failure, including a missing asset,
     * returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("new-ways.json");
            // available() is used as the full length, and a single read() fills the buffer from
            // it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * On a JSONException the empty object made first is returned, so lookups in it fail instead of
     * returning stale data.
     */
    public JSONObject getCountriesAdjacencyList() {
        JSONObject countriesAdjacencyList = new JSONObject();
        try {
            String json = loadJSONFromAsset();
            countriesAdjacencyList = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countriesAdjacencyList;
    }

    /**
     * Filters by the logged-in user's own country code.
     */
    public void removeUnreachableCountries() {
        removeUnreachableCountries(UserInfo.INSTANCE.getCountryAlpha2());
    }

    /**
     * Looks up the JSON array under the given code, maps each listed code to a parsed Country,
     * drops codes that don't resolve, and sorts the rest. Any exception leaves countries as it
     * was.
     */
    public void removeUnreachableCountries(String countryAlpha2) {
        try {
            JSONObject countriesAdjacencyList = getCountriesAdjacencyList();
            ArrayList<Country> adjacentCountries = new ArrayList<>();
            // get throws when the code is not a key, which lands in the empty catch.
            JSONArray jsonArray = (JSONArray) countriesAdjacencyList.get(countryAlpha2);
            for(int i = 0; i < jsonArray.length(); ++i) {
                // Codes for restricted or unknown countries return null from findCountryByAlpha2
                // and are not added.
                Country adjCunt = findCountryByAlpha2(jsonArray.get(i).toString());
                if(adjCunt != null) adjacentCountries.add(adjCunt);
            }
            // The field is replaced by a new list, so a list returned to callers earlier does not
            // change.
            countries = adjacentCountries;
            Collections.sort(countries, new CountryCompare());
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context, so no current Activity is
     * needed.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(Application.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Treats the code as the name of a string resource and returns its text; null gives null, and
     * a code with no matching resource comes back as given.
     */
    public static String formatCurrency(String theCurrency) {
        String currencyAbbr = theCurrency;
        if (theCurrency != null) {
            try {
                Context context = Application.getContext();
                String packagename = context.getPackageName();
                currencyAbbr = context.getString(
                        context.getResources().getIdentifier(
                                theCurrency, "string", packagename)
                );
            } catch (Resources.NotFoundException e) {
            }
        }
        // getString with id 0 throws Resources.NotFoundException, which leaves currencyAbbr as the
        // original code.
        return currencyAbbr;
    }

    /**
     * "%,d" groups digits by the default locale, e.g. 1234567 gives "1,234,567" in English.
     */
    public static String formatNumberWithSeparators(Long number) {
        return String.format("%,d", number);
    }

    /**
     * Always two decimals with grouping, e.g. 1234.5 gives "1,234.50" in English.
     */
    public static String formatNumberWithSeparatorsAndPrecision(Double number) {
        return String.format("%,.2f", number);
    }

    /**
     * Formats with two decimals, then removes a ".00" ending, e.g. 1500.0 gives "1,500" and 1500.5
     * stays "1,500.50".
     */
    public static String formatPrice(Double number) {
        String numberString = String.format(Locale.getDefault(), "%,.2f", number);
        return roundPriceZeroes(numberString);
    }

    /**
     * currencyAbbr is null only when currency is null; then the raw Double string is returned
     * without grouping, e.g. "1500.0".
     */
    public static String formatPrice(Double number, String currency) {
        String priceWithSeparators = formatPrice(number);
        String currencyAbbr = formatCurrency(currency);
        if (currencyAbbr != null) {
            return  priceWithSeparators + " " + currencyAbbr;
        } else {
            // This branch has no currency and no separator formatting.
            return String.valueOf(number);
        }
    }

    /**
     * Uses the default locale's decimal separator, matching formatPrice, so "1 500,00" becomes "1
     * 500" where the separator is a comma.
     */
    private static String roundPriceZeroes(String priceString) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        return priceString.replace(decimalFormatSymbols.getDecimalSeparator() + "00", "");
    }

    /**
     * "%f" prints six decimals; trailing zeros are then dropped, together with the separator once
     * no fraction digits remain.
     */
    public static String formatFloatSuppressTrailingZeros(double value) {
        String valueString = String.format(Locale.getDefault(), "%f", value);
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        char decimal_separator = decimalFormatSymbols.getDecimalSeparator();
        // Non-finite values such as "NaN" have no separator and are returned as printed.
        if(valueString.indexOf(decimal_separator) == -1) {
            return valueString;
        }
        // drop trailing zeros, and the separator too once no fraction digits remain
        int i;
        // Traces: "2.500000" stops at '5' and gives "2.5"; "3.000000" reaches the separator, steps
        // past it and gives "3".
        for(i = valueString.length() - 1; valueString.charAt(i) == '0' || valueString.charAt(i) == decimal_separator; i--) {
            if(valueString.charAt(i) == decimal_separator) {
                i--;
                break;
            }
        }
        // i is the index of the last kept character, hence the +1.
        return valueString.substring(0, i + 1);
    }

    /**
     * Looks up the string resource "short_transport_type_" plus the type; null gives null and a
     * missing resource gives the type itself.
     */
    public static String shortTransportType(Context context, String type) {
        if (type == null) {
            return null;
        }
        String shortType = null;
        try {
            String packagename = context.getPackageName();
            shortType = context.getString(
                    context.getResources().getIdentifier(
                            "short_transport_type_" + type, "string", packagename)
            );
        } catch (Resources.NotFoundException e) {
            // getString throws NotFoundException for id 0, so an unknown type falls back to its
            // raw value.
            shortType = type;
        }
        return shortType;
    }

    /**
     * Widens to double and reuses the Double formatter, so the same trimming applies.
     */
    public static String formatMoney(Float value) {
        return formatMoney(value.doubleValue());
    }

    /**
     * Formats with two decimals and trims trailing zeros: "12.50" gives "12.5", and "12.00" gives
     * "12.0" and then "12".
     */
    public static String formatMoney(Double value) {
        String localizedValueString = String.format(Locale.getDefault(), "%,.2f", value);
        String formattedString = localizedValueString;
        // Drops one zero from the hundredths place.
        if (formattedString.charAt(formattedString.length() - 1) == '0') {
            formattedString = formattedString.substring(0, formattedString.length() - 1);
        }
        // A second zero means the fraction was ".00", so it and the separator are cut together,
        // two characters.
        if (formattedString.charAt(formattedString.length() - 1) == '0') {
            formattedString = formattedString.substring(0, formattedString.length() - 2);
        }
        return formattedString;
    }

    /**
     * Mutable holder for a flag that a lambda or anonymous class captures and still needs to
     * change, since captured locals must be effectively final.
     */
    public static class MutableBoolean {
        boolean value;

        public MutableBoolean(boolean value) {
            this.value = value;
        }

        public void set(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }
}
