/*
 * Shows an agreement text and, on some entry paths, lets the driver accept it. With the
 * "additionalInfo" extra the screen only displays text passed in the intent. Otherwise
 * getAgreementText loads the agreement HTML from the server. The accept button stays visible only
 * when the intent has "fromWebView" or the "fromLoginBySmsActivity" preference is set. It opens a
 * confirmation dialog whose OK either reopens registration in a web view or calls toggleEULA,
 * which records acceptance and moves on. A static visibility flag, set in onResume and cleared in
 * onPause, decides whether server errors raise an alert.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;

import java.util.Map;

public class EulaActivity extends AbstractBaseActivity {

	TextView aboutTextView = null;
    private Button acceptButton;
	Spanned agreementTextSpanned;
	/**
	 * Set only in additional-info mode when the intent carries "orderId"; in every other case
	 * getOrderId returns null.
	 */
	String orderId;

    CustomAlertDialog comfirmEulaAlert;
	/**
	 * Static, so every instance of this activity shares it; a server callback that arrives while
	 * no instance is resumed reads false and shows no alert.
	 */
	private static boolean activityVisible;
	/**
	 * Copy of the last warning message, kept so a later dialog button can replay it as a success;
	 * the warning handlers of both requests write to this one field.
	 */
	Message localHandlerMessage;
	private ApplicationGlobals globals;

    public String getOrderId() {
        return orderId;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eula);

		Intent intent = getIntent();
		globals = ApplicationGlobals.getInstance();
		globals.setCurrentContext(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
		// The title depends on the same "additionalInfo" extra that picks the mode below.
		globals.setupToolbar(toolbar,
				false, intent.hasExtra("additionalInfo") ?
						getResources().getString(R.string.additional_info_activity_title) : getResources().getString(R.string.toolbar_agreement_title)
				);

		aboutTextView = (TextView) findViewById(R.id.aboutText);
        acceptButton = (Button) findViewById(R.id.acceptAgreementButton);

        // Additional-info mode hides the accept controls and the loading spinner at once, because
        // the text arrives ready in the intent.
        if (intent.hasExtra("additionalInfo")) {
            findViewById(R.id.bottomLayout).setVisibility(View.GONE);
			aboutTextView.setText(intent.getStringExtra("additionalInfoText"));
			findViewById(R.id.loadingPanel).setVisibility(View.GONE);
			if (intent.hasExtra("orderId")) {
			    orderId = intent.getExtras().getString("orderId");
            }
		}
        else {
			getAgreementText();
			boolean fromWebView = intent.getBooleanExtra("fromWebView", false);
			SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
			boolean fromLoginBySmsActivity = sharedPreferences.
					getBoolean("fromLoginBySmsActivity", false);
			// Accepting is offered only to drivers who arrive from the registration web view or
			// straight after SMS login; anyone else just reads the text.
			if (!fromWebView && !fromLoginBySmsActivity)
				findViewById(R.id.bottomLayout).setVisibility(View.GONE);
			else {

				comfirmEulaAlert = new CustomAlertDialog(this, new android.view.View.
						OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v.equals(comfirmEulaAlert.getAlertOkButton())) {
							// Read again from the intent at click time, with the same default of
							// false as above.
							boolean fromWebView = getIntent().getBooleanExtra("fromWebView", false);
                            Log.d("FROM_WEB_VIEW", String.valueOf(fromWebView));
							comfirmEulaAlert.dismissAlertDialog();
							if (fromWebView) {
								Intent newIntent = new Intent(ApplicationGlobals.getInstance().mContext,
										RegistrationActivity.class);
								// The registration page is reopened with an agreement flag in its
								// path; the host gets an extra prefix when BuildConfig.DEBUG_MODE
								// is set.
								newIntent.putExtra("URLToLoad", "https://" +
										(BuildConfig.DEBUG_MODE ? "next." : "") +
										"fleetdesk.example/driver-app-registration/register/driver/agreementtrue");
								startActivity(newIntent);
								// Closes this screen after the registration screen has been
								// started.
								onBackPressed();
                            } else {
                                toggleEULA();
                            }
							// Both branches of OK clear the SMS-login marker, so a later visit
							// shows the accept controls only if "fromWebView" is passed; Cancel
							// leaves the marker in place.
							SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
							SharedPreferences.Editor editor = preferences.edit();
							editor.remove("fromLoginBySmsActivity");
							editor.apply();
							return;
						}
						else if (v.equals(comfirmEulaAlert.getAlertCancelButton())) {
							comfirmEulaAlert.dismissAlertDialog();
							return;
						}
					}
				});
				comfirmEulaAlert.setAlertTitleTextViewText(getString(R.string.alert_eula_accepting_title));
				comfirmEulaAlert.setAlertMessageTextViewText(getString(R.string.alert_eula_accepting_text));
				comfirmEulaAlert.setCancelButtonText(getString(R.string.getting_order_alert_cancel));
				comfirmEulaAlert.setOkButtonText(getString(R.string.confirm));

                acceptButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        comfirmEulaAlert.showAlertDialog();
                    }
                });
			}
		}
	}

	/**
	 * Tells the server the agreement was accepted. On success it stores isEulaAccepted and routes
	 * by upload_documents_stage: 0, which is also the default when the key is unset, opens the
	 * tile menu through globals, and any other value opens UploadDocumentsActivity.
	 */
	public void toggleEULA() {
		CompletionHandler handler = new CompletionHandler(new RequestCallback() {
			public void completionHandlerSucceeded(Message aMessage) {
                Context context = getApplicationContext();
                SharedPreferences sp = context.
                        getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isEulaAccepted", true);
				// commit writes synchronously, so the flag is stored before the next screen
				// starts.
				editor.commit();
				int stage = getSharedPreferences("MyPreferences", MODE_PRIVATE).
						getInt("upload_documents_stage", 0);
				if (stage == 0)
					globals.toNextActivity(globals.mContext, TileMenuActivity.class);
				else {
                    Intent intent = new Intent(EulaActivity.this, UploadDocumentsActivity.class);
                    EulaActivity.this.startActivity(intent);
                }
			}

			public void completionHandlerFailed(final Message aMessage,
					final int status) {
				if (isActivityVisible())
					AlertDialogManager.getInstance()
							.showAlertForErrorCode(
									ApplicationGlobals.getInstance().mContext,
									status, new AlertDialogButtonActionsHandler() {
										@Override
										public void alertCancelButtonClicked(){
										}
									});
			}

			public void completionHandlerWarning(final Message aMessage,
					final int warningCorde) {
				// Message.obtain(aMessage) makes a copy, which is kept because the dialog callback
				// runs later than this method.
				localHandlerMessage = Message.obtain(aMessage);
				if (isActivityVisible())
					AlertDialogManager.getInstance()
							.showAlertForWarningCode(
									ApplicationGlobals.getInstance().mContext,
									warningCorde, new AlertDialogButtonActionsHandler() {

										@Override
										public void alertCancelButtonClicked() {
											// Only warning code 1 counts as a success when its
											// dialog is dismissed; any other code just closes the
											// alert.
											if (warningCorde == 1) {
												completionHandlerSucceeded(localHandlerMessage);
											}
										}
									});
			}
		});

		InsecureServerRequestManager.getInstance().toggleEULA(handler);
	}

	/**
	 * Fetches the agreement text. On success aMessage.obj holds a map whose "data" entry is HTML;
	 * it is rendered with Html.fromHtml, and then the loading panel is hidden.
	 */
	public void getAgreementText() {
		CompletionHandler handler = new CompletionHandler(new RequestCallback() {
			public void completionHandlerSucceeded(Message aMessage) {
				Map<String, Object> serverResponseMap = (Map<String, Object>) aMessage.obj;

				agreementTextSpanned = Html.fromHtml((String) serverResponseMap.get("data"));
				aboutTextView.setText(agreementTextSpanned);
				findViewById(R.id.loadingPanel).setVisibility(View.GONE);

			}

			public void completionHandlerFailed(final Message aMessage,
												final int status) {
				Log.d("GET_AGREEMENT_TEXT", "FAILED");
				if (isActivityVisible())
					AlertDialogManager.getInstance()
							.showAlertForErrorCode(
									ApplicationGlobals.getInstance().mContext,
									status, new AlertDialogButtonActionsHandler() {
										@Override
										public void alertCancelButtonClicked() {

										}
									});
			}

			public void completionHandlerWarning(final Message aMessage,
												 final int warningCorde) {
				localHandlerMessage = Message.obtain(aMessage);
				if (isActivityVisible())
					AlertDialogManager.getInstance()
							.showAlertForWarningCode(
									ApplicationGlobals.getInstance().mContext,
									warningCorde, new AlertDialogButtonActionsHandler() {

										@Override
										public void alertCancelButtonClicked() {
											if (warningCorde == 1) {
												// As in toggleEULA, dismissing a code 1 warning
												// continues with the copied message as if the
												// request had succeeded.
												completionHandlerSucceeded(localHandlerMessage);
											}
										}
									});
			}
		});

		InsecureServerRequestManager.getInstance().getAgreementTexts(handler);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Pairs with activityPaused in onPause to keep the shared visibility flag current.
		activityResumed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		activityPaused();
	}

	private boolean isActivityVisible()
	{
		return activityVisible;
	}

	private static void activityResumed()
	{
		activityVisible = true;
	}

	private static void activityPaused()
	{
		activityVisible = false;
	}
}
