/*
 * Shows the user's balance and the related payment controls, and refreshes them from the server
 * each time the screen resumes. onCreate inflates the layout, hides the main view and locks the
 * screen on a fresh start, and onResume then requests the balance through getCustomerBalanceInfo.
 * The response goes to getCustomerBalanceInfoCompletion, which unlocks the screen and fills in the
 * values. It also sets the card blocks through setAssistantCardState and setSavedCardState,
 * rebinds the card buttons, and shows or hides the commission sheet, subscription, refill and
 * receipt entries. Card saving and removal call the API through RxJava and update the card states
 * once the calls succeed.
 */
package com.brinodex.dispetcherdriver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.SendMoney.SendMoneyActivity;
import com.brinodex.dispetcherdriver.Utils.MaskWatcher;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.databinding.CellPayOrdersComissionBinding;
import com.brinodex.dispetcherdriver.pay_commission.ICardSaveAction;
import com.brinodex.dispetcherdriver.pay_commission.RefillBalanceActivity;
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MyBalanceActivity extends AbstractBaseActivity implements TransofrmScreenI {

    /**
     * Filled on each successful balance response; prolongSubscription needs all three to be
     * non-null, so it does nothing before the first response. balance holds the formatted, rounded
     * text (for example "12 346"), not a number.
     */
    Double subscriptionFee;
    String balance;
    Boolean canPaySubscriptionWithBonuses;

    /**
     * Read from the "isAssistant" intent extra in onCreate; only when true does the completion
     * show the assistant payout card block instead of hiding it.
     */
    boolean isAssistant = false;

    /**
     * UI states of the assistant payout card block, applied by setAssistantCardState.
     */
    public enum AssistantCardState {
        CARD_NOT_ADDED,
        CARD_EDITING,
        CARD_ADDED
    }

    /**
     * Visibility states of the saved card row, applied by setSavedCardState.
     */
    public enum SavedCardState {
        CARD_NOT_ADDED,
        CARD_ADDED
    }

    TextView userBalanceTextView;
    /**
     * Inflated only the first time commission payment is needed, then reused, because the balance
     * completion runs again on every resume.
     */
    private CellPayOrdersComissionBinding payCommissionBinding;
    ApplicationGlobals globals;
    Message localHandlerMessage; // This thing allows to pass handlerMessage object to alert buttons actions in Java

    /**
     * Kept as fields so each dialog's click listener, which is built inside the dialog's
     * constructor call, can compare the clicked view with that dialog's OK button and dismiss it.
     */
    CustomAlertDialog removeAssistantCardAlert;
    CustomAlertDialog removeSavedCardAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be in place before initMasks and the findViewById calls below look up
        // its views.
        DataBindingUtil.setContentView(this, R.layout.activity_my_balance);
        super.onCreate(savedInstanceState);
        isAssistant = getIntent().getBooleanExtra("isAssistant", false);

        // Runs on every creation, including recreation from saved state, so the card field always
        // has its mask.
        initMasks();

        userBalanceTextView = findViewById(R.id.userBalanceTextView);

        // Only on a fresh start is the main view hidden and the screen locked;
        // getCustomerBalanceInfoCompletion unlocks it and shows the main view. The history click
        // listeners below are also bound only in this branch.
        if (savedInstanceState == null) {
            findViewById(R.id.mainView).setVisibility(View.INVISIBLE);

            globals = ApplicationGlobals.getInstance();
            globals.setCurrentContext(this);

            globals.lockScreen();

            // EditProfileActivity is opened with a boolean extra that names the section to show,
            // here balance history.
            findViewById(R.id.balanceHistoryLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyBalanceActivity.this, EditProfileActivity.class);
                    intent.putExtra("balanceHistory", true);
                    startActivity(intent);
                }
            });

            // Card operations history is shown only when the user's country code is "UA"; for any
            // other country it is hidden.
            if (UserInfo.INSTANCE.getCountryAlpha2().equals("UA")) {
                findViewById(R.id.cardOperationsHistory)
                        .setVisibility(View.VISIBLE);

                findViewById(R.id.cardOperationsHistory)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MyBalanceActivity.this, EditProfileActivity.class);
                                intent.putExtra("cardOperationsHistory", true);
                                startActivity(intent);
                            }
                        });
            } else {
                findViewById(R.id.cardOperationsHistory)
                        .setVisibility(View.GONE);
            }

        }
    }

    /**
     * Runs the shared card-number validator from ICardSaveAction on the spaced text, marks the
     * field red when the number is invalid, and returns whether it is valid.
     */
    private boolean validateAssistantCardNumber() {
        CustomEditText cardEditText = findViewById(R.id.cardNumberEditText);
        Function1<String, Boolean> validator = ICardSaveAction.Validators.INSTANCE.getCardNumberWithSpacesValidator();
        highlight(!validator.invoke(cardEditText.getText().toString()));
        return validator.invoke(cardEditText.getText().toString());
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own
     * padding, so the four padding values are read first and reapplied afterwards.
     */
    private void highlight(boolean hasError) {
        CustomEditText editText = findViewById(R.id.cardNumberEditText);
        int left = editText.getPaddingLeft();
        int top = editText.getPaddingTop();
        int right = editText.getPaddingRight();
        int bottom = editText.getPaddingBottom();

        editText.setBackgroundResource(hasError ?
                R.drawable.edit_text_with_underline_error :
                R.drawable.edit_text_with_underline);

        editText.setPadding(left, top, right, bottom);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("RESTART");
    }

    @Override
    protected void onResume() {
        // Each resume makes this the current context again, resets the toolbar title and requests
        // the balance again, so values changed on other screens are refreshed on return.
        super.onResume();

        ApplicationGlobals.getInstance().setCurrentContext(this);

        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.actionBar);
        ApplicationGlobals.getInstance().setupToolbar(toolbar, false, " ");
        TextView toolbarTitleTextView = toolbar.findViewById(R.id.actionBarTitle);
        toolbarTitleTextView.setText(getString(R.string.my_balance));
        System.out.println("RESUME");
        findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        findViewById(R.id.commissionPercent).setVisibility(View.GONE);
        getCustomerBalanceInfo();

    }

    /**
     * savedCardNumber is read only for CARD_ADDED, so callers pass null for the other two states.
     * CARD_EDITING changes only the input group and the add button and clears the field; the
     * payout and add-card layouts keep their current visibility.
     */
    public void setAssistantCardState(AssistantCardState state, String savedCardNumber) {
        switch (state) {
            case CARD_NOT_ADDED: {
                findViewById(R.id.payoutCardLayout).setVisibility(View.GONE);
                findViewById(R.id.addCardLayout).setVisibility(View.VISIBLE);

                findViewById(R.id.saveAssistantCardGroup).setVisibility(View.GONE);
                findViewById(R.id.addCardButton).setVisibility(View.VISIBLE);
                break;
            }

            case CARD_EDITING: {
                findViewById(R.id.saveAssistantCardGroup).setVisibility(View.VISIBLE);
                findViewById(R.id.addCardButton).setVisibility(View.GONE);

                CustomEditText cardEditText = findViewById(R.id.cardNumberEditText);
                // Clearing the field makes each edit start from an empty, freshly masked input.
                cardEditText.getText().clear();
                break;
            }

            case CARD_ADDED: {
                setMaskedAssistantCard(savedCardNumber);

                CustomEditText cardEditText = findViewById(R.id.cardNumberEditText);
                cardEditText.getText().clear();

                findViewById(R.id.saveAssistantCardGroup).setVisibility(View.GONE);
                findViewById(R.id.addCardButton).setVisibility(View.GONE);
                findViewById(R.id.payoutCardLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.addCardLayout).setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * savedCardNumber is read only for CARD_ADDED; CARD_NOT_ADDED just hides the row.
     */
    public void setSavedCardState(SavedCardState state, String savedCardNumber) {
        switch (state) {
            case CARD_NOT_ADDED: {
                findViewById(R.id.savedCardLayout).setVisibility(View.GONE);
                break;
            }
            case CARD_ADDED: {
                findViewById(R.id.savedCardLayout).setVisibility(View.VISIBLE);
                setMaskedSavedCard(savedCardNumber);
                break;
            }
        }
    }

    /**
     * Keeps only the last four characters, for example "4111111111111111" gives "**** **** ****
     * 1111". Math.max stops substring from getting a negative index, so "123" gives "**** ****
     * **** 123". Every caller passes a non-null number.
     */
    private void setMaskedAssistantCard(String cardNumber) {
        TextView cardTextView = findViewById(R.id.payoutCardNumber);
        cardTextView.setText("**** **** **** " + cardNumber.substring(Math.max(cardNumber.length() - 4, 0)));
    }

    private void setMaskedSavedCard(String cardNumber) {
        TextView cardTextView = findViewById(R.id.savedCardNumber);
        cardTextView.setText("**** **** **** " + cardNumber.substring(Math.max(cardNumber.length() - 4, 0)));
    }

    /**
     * The mask groups digits into four blocks of four separated by spaces; the validator expects
     * this spaced form, and the save handler strips the spaces before sending.
     */
    private void initMasks() {
        CustomEditText cardEditText = findViewById(R.id.cardNumberEditText);

        cardEditText.addTextChangedListener(new MaskWatcher("#### #### #### ####"));
    }



    /**
     * The success callback casts the message object to a Map and passes it to
     * getCustomerBalanceInfoCompletion. On failure, an error alert is shown and its cancel button
     * closes the screen. On a warning, an alert is shown, and only code 1 still applies the
     * received data once the alert is cancelled.
     */
    private void getCustomerBalanceInfo() {

        CompletionHandler handler = new CompletionHandler(new RequestCallback() {

            @Override
            public void completionHandlerSucceeded(Message handlerMessage) {
                Map requestOperationResult = (Map) handlerMessage.obj;
                getCustomerBalanceInfoCompletion(requestOperationResult);
            }

            @Override
            public void completionHandlerFailed(Message handlerMessage, int errorCode) {
                AlertDialogManager.getInstance().showAlertForErrorCode(MyBalanceActivity.this, errorCode, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        finish(); // Exit activity
                    }
                });
            }

            @Override
            public void completionHandlerWarning(Message handlerMessage, final int warningCode) {
                localHandlerMessage = Message.obtain(handlerMessage); // Is to pass "handlerMessage" object to alert button action

                AlertDialogManager.getInstance().showAlertForWarningCode(MyBalanceActivity.this, warningCode, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        // Warning code 1 still proceeds with the received result
                        if (warningCode == 1) {
                            completionHandlerSucceeded(localHandlerMessage);
                        }
                    }
                });
            }

        });

        // The request is sent here, and its outcome comes back through the three callbacks of the
        // handler above.
        ServerRequestManager.getInstance().getCustomerBalance(handler);
    }

    /**
     * Called after each successful balance response, so every call replaces the click listeners on
     * the four buttons rather than adding new ones.
     */
    public void bindAssistantCardHandlers() {
        findViewById(R.id.addCardButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button only switches to editing mode; nothing is sent until the save
                // button is pressed.
                setAssistantCardState(AssistantCardState.CARD_EDITING, null);
            }
        });

        findViewById(R.id.saveCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // togglePreloader is called on every exit path of this handler: invalid input,
                // success and error.
                if (!validateAssistantCardNumber()) {
                    ButtonWithPreloader button = findViewById(R.id.saveCard);
                    button.togglePreloader();
                    return;
                }

                CustomEditText cardEditText = findViewById(R.id.cardNumberEditText);
                // Removes the mask's spaces before sending, for example "4111 1111 1111 1111"
                // becomes "4111111111111111".
                String cardNumber = TextUtils.join("", cardEditText.getText().toString().split(" "));

                HashMap<String, Object> params = new HashMap<>();
                params.put("cardNumber", cardNumber);

                CustomEditText customEditText = findViewById(R.id.cardNumberEditText);
                customEditText.hideKeyboard();

                // The request runs on the IO scheduler and its result is handled on the main
                // thread, where views can be changed. The subscription goes into the activity's
                // composite disposable.
                getCompositeDisposable().add(APIUtils.INSTANCE.getAPIService(true)
                        .saveAssistantPaymentCard(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(o -> {
                            ButtonWithPreloader button = findViewById(R.id.saveCard);
                            button.togglePreloader();

                            // The masked number shown comes from the number the user typed, not
                            // from the server response.
                            setAssistantCardState(AssistantCardState.CARD_ADDED, cardNumber);
                        }, error -> {
                            // On error only the preloader is reset; the typed number and the
                            // editing state stay as they are.
                            ButtonWithPreloader button = findViewById(R.id.saveCard);
                            button.togglePreloader();
                        }));
            }
        });

        findViewById(R.id.removeCardButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives clicks from both dialog buttons; only the OK button sends
                // the removal request, and any click closes the dialog.
                removeAssistantCardAlert = new CustomAlertDialog(MyBalanceActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (removeAssistantCardAlert.getAlertOkButton().equals(view)) {
                            getCompositeDisposable().add(APIUtils.INSTANCE.getAPIService(true)
                                    .clearAssistantPaymentCard()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(
                                            jsonObject -> {
                                                // The card block changes to the not-added state only
                                                // after the server confirms the removal; errors are
                                                // ignored, so the card stays shown.
                                                setAssistantCardState(AssistantCardState.CARD_NOT_ADDED, null);
                                            },
                                            error -> {
                                            }
                                    ));
                        }

                        removeAssistantCardAlert.dismissAlertDialog();
                    }
                });

                removeAssistantCardAlert.setAlertTitleTextViewText(getString(R.string.delete_card_question));
                removeAssistantCardAlert.setAlertMessageTextViewText(getString(R.string.delete_card_message));
                removeAssistantCardAlert.setCancelButtonText(getString(R.string.alert_button_cancel));
                removeAssistantCardAlert.setOkButtonText(getString(R.string.delete_card));
                removeAssistantCardAlert.showAlertDialog();
            }
        });

        findViewById(R.id.removeSavedCardButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the assistant card removal, but it clears the saved payment card
                // and hides the saved card row.
                removeSavedCardAlert = new CustomAlertDialog(MyBalanceActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (removeSavedCardAlert.getAlertOkButton().equals(view)) {
                            getCompositeDisposable().add(APIUtils.INSTANCE.getAPIService(true)
                                    .clearSavedPaymentCard()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(
                                            jsonObject -> {
                                                setSavedCardState(SavedCardState.CARD_NOT_ADDED, null);
                                            },
                                            error -> {
                                            }
                                    ));
                        }

                        removeSavedCardAlert.dismissAlertDialog();
                    }
                });

                removeSavedCardAlert.setAlertTitleTextViewText(getString(R.string.delete_card_question));
                removeSavedCardAlert.setAlertMessageTextViewText(getString(R.string.delete_card_message));
                removeSavedCardAlert.setCancelButtonText(getString(R.string.alert_button_cancel));
                removeSavedCardAlert.setOkButtonText(getString(R.string.delete_card));
                removeSavedCardAlert.showAlertDialog();
            }
        });
    }

    /**
     * The screen is unlocked and the loading panel hidden whatever the response holds; when "err"
     * is set, nothing else on the screen is updated.
     */
    private void getCustomerBalanceInfoCompletion(Map requestOperationResult) {

        String errString = (String) requestOperationResult.get("err");

        ApplicationGlobals.getInstance().unlockScreen();

        findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        findViewById(R.id.mainView).setVisibility(View.VISIBLE);

        if (errString == null) {

            Map data = (Map) requestOperationResult.get("data");

            // The grouping separator is a space and the pattern has no decimal part. Example: a
            // balance of "12345.6" is parsed as 12345.6, rounded to 12346 and formatted as "12
            // 346"; -1500.4 becomes "-1 500".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(' ');
            DecimalFormat f = new DecimalFormat("###,###", symbols);

            balance = f.format(Math.round(Float.parseFloat(data.get("balance").toString())));

            // The days left value arrives as a string. A missing or negative value shows the
            // expired message instead; "0" still shows 0 days, and a non-numeric value makes
            // parseInt throw.
            final String daysLeft = (String) data.get("subscriptionDaysLeft");
            final LinkedTreeMap emailData = (LinkedTreeMap) data.get("emailData");

            final Integer daysLeftNum = daysLeft != null ? Integer.parseInt(daysLeft) : null;

            if (daysLeftNum != null && daysLeftNum >= 0) {
                findViewById(R.id.daysLeftLabel).setVisibility(View.VISIBLE);
                findViewById(R.id.daysLeft).setVisibility(View.VISIBLE);
                findViewById(R.id.serviceStatus).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.daysLeft)).setText(daysLeft);
            } else {
                findViewById(R.id.daysLeftLabel).setVisibility(View.GONE);
                findViewById(R.id.daysLeft).setVisibility(View.GONE);
                findViewById(R.id.serviceStatus).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.serviceStatus)).setText(getString(R.string.activity_my_balance_virtual_dispatcher_service_expired));
            }

            String packageName = this.getPackageName();

            String localizedCurrency = ApplicationGlobals.formatCurrency(data.get("currency").toString());

            // Assistants see the payout card block, set from "savedAssistantCardNumber". For
            // everyone else, all four parts of that block are hidden.
            if (isAssistant) {
                // *** Add Assistant Card *** //
                if (data.containsKey("savedAssistantCardNumber") && data.get("savedAssistantCardNumber") != null) {
                    String cardNumber = (String) data.get("savedAssistantCardNumber");
                    setAssistantCardState(AssistantCardState.CARD_ADDED, cardNumber);
                } else {
                    setAssistantCardState(AssistantCardState.CARD_NOT_ADDED, null);
                }
            } else {
                findViewById(R.id.payoutCardLayout).setVisibility(View.GONE);
                findViewById(R.id.addCardLayout).setVisibility(View.GONE);
                findViewById(R.id.saveAssistantCardGroup).setVisibility(View.GONE);
                findViewById(R.id.addCardButton).setVisibility(View.GONE);
            }

            // Both the key check and the null check must pass before the saved card row is shown
            // with a masked number.
            if (data.containsKey("savedCardNumber") && data.get("savedCardNumber") != null) {
                String cardNumber = (String) data.get("savedCardNumber");
                setSavedCardState(SavedCardState.CARD_ADDED, cardNumber);
            } else {
                setSavedCardState(SavedCardState.CARD_NOT_ADDED, null);
            }

            // Visibility changes only when the key is present; otherwise the send-money entry
            // keeps its current visibility. The value is unboxed, so it must not be null.
            if (data.containsKey("canSendMoney")) {
                boolean canSendMoney = (Boolean) data.get("canSendMoney");
                findViewById(R.id.sendMoneyText).setVisibility(canSendMoney ? View.VISIBLE : View.GONE);
            }

            // Bound after the card states are set, and again after each later response.
            bindAssistantCardHandlers();

            String balanceString = balance.concat(" ").concat(localizedCurrency);

            userBalanceTextView.setText(balanceString);

            userBalanceTextView.setVisibility(View.VISIBLE);

            // The raw balance is passed as a double. The listener removes itself after the first
            // tap, so repeated taps cannot open several screens; the next balance response, which
            // runs on resume, binds it again.
            findViewById(R.id.sendMoneyText).setOnClickListener(view -> {
                Intent sendMoneyIntent = new Intent(this, SendMoneyActivity.class);
                sendMoneyIntent.putExtra("balance", Double.parseDouble(String.valueOf(data.get("balance"))));
                this.startActivityForResult(sendMoneyIntent, SendMoneyActivity.SEND_MONEY_REQUEST_CODE);
                view.setOnClickListener(null);
            });

            List fillBalanceAmounts = (ArrayList) data.get("fillBalanceAmounts");
            // Refill is wired only when the server sends exactly three amounts; the same check,
            // together with the subscription payment type, controls the button's visibility below.
            if (fillBalanceAmounts != null && fillBalanceAmounts.size() == 3) {
                findViewById(R.id.refillBalanceButton).setOnClickListener(view -> {
                    startActivity(RefillBalanceActivity.newIntent(this, fillBalanceAmounts));
                });
            }

            // The flag is unboxed, so the response must contain it. The binding is inflated into
            // payComissionLayout and attached there, and its presenter shares the activity's
            // composite disposable. The bottom sheet is expanded on every response that still
            // needs payment.
            if ((Boolean) data.get("needToPayOrders")) {
                if (payCommissionBinding == null) {
                    payCommissionBinding = CellPayOrdersComissionBinding.inflate(
                            this.getLayoutInflater(),
                            this.findViewById(R.id.payComissionLayout),
                            true);
                    payCommissionBinding.setPresenter(new PayCommissionPresenter(getCompositeDisposable()));
                }
                this.findViewById(R.id.payComissionLayout).setVisibility(View.VISIBLE);
                BottomSheetBehavior payCommissionSheetBhv = BottomSheetBehavior.from(this.findViewById(R.id.payComissionLayout));
                payCommissionSheetBhv.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                this.findViewById(R.id.payComissionLayout).setVisibility(View.GONE);
            }

            subscriptionFee = (Double) data.get("subscriptionFee");
            canPaySubscriptionWithBonuses = (Boolean) data.get("canPaySubscriptionWithBonuses");

            // The extension block is shown only for the subscription payment type, and only while
            // the account is not on moderation; "onModeration" is unboxed, so it must be present.
            findViewById(R.id.subscriptionExtensionLayout).setVisibility(UserInfo.INSTANCE.getMonthlyPaymentType() == MonthlyPaymentType.SUBSCRIPTION &&
                    !((Boolean) data.get("onModeration")) ? View.VISIBLE : View.GONE);
            findViewById(R.id.refillBalanceButton).setVisibility(fillBalanceAmounts != null && fillBalanceAmounts.size() == 3 && UserInfo.INSTANCE.getMonthlyPaymentType() == MonthlyPaymentType.SUBSCRIPTION ? View.VISIBLE : View.GONE);

            // The receipt email entry is shown only when emailData holds an email; the email,
            // password and link are passed to the next screen as extras.
            if (emailData != null) {
                String email = (String) emailData.get("email");
                if (email != null) {
                    String password = (String) emailData.get("password");
                    final String link = (String) emailData.get("link");
                    findViewById(R.id.emailForReceipt).setVisibility(View.VISIBLE);
                    findViewById(R.id.emailForReceipt).setOnClickListener(view -> {
                        Intent intent = new Intent(this, EmailForReceiptActivity.class);
                        intent.putExtra("email", email);
                        intent.putExtra("password", password);
                        intent.putExtra("link", link);
                        startActivity(intent);
                    });
                } else {
                    findViewById(R.id.emailForReceipt).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.emailForReceipt).setVisibility(View.GONE);
            }

        } // ...errString == null ...

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch below is keyed on resultCode, so it runs when the finishing activity returns
        // SEND_MONEY_REQUEST_CODE as its result code. The extras are read from the intent it
        // returns.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == SendMoneyActivity.SEND_MONEY_REQUEST_CODE) {
            String currency = data.getStringExtra("currency");
            String cash = data.getStringExtra("cash");
            String name = data.getStringExtra("name");
            String userPhone = data.getStringExtra("phone");

            // The phone number is shown with a leading "+" added here.
            SendMoneyActivity.showSendMoneySuccessDialog(this, cash, currency, name, "+" + userPhone);
        }
    }

    /**
     * The View parameter matches the form that android:onClick handlers take.
     */
    public void closeSuccessAlert(View view) {
        findViewById(R.id.successAlert).setVisibility(View.GONE);
    }

    /**
     * Does nothing until a balance response has filled all three fields; balance is passed on as
     * the formatted text, not as a number.
     */
    public void prolongSubscription(View view) {
        if (subscriptionFee != null && balance != null && canPaySubscriptionWithBonuses != null)
            startActivityForResult(ServiceActivationActivity.Companion.newIntent(
                    this,
                    subscriptionFee,
                    UserInfo.INSTANCE.getCurrency(),
                    balance,
                    canPaySubscriptionWithBonuses), ServiceActivationActivity.SERVICE_ACTIVATION_REQUEST_CODE);
    }

    @Override
    public void makeTransform(DriverType driverType) {
    }
}
