/*
 * Lets the user send a text report about a place named by the placeId and placeType intent extras.
 * Tapping the button with non-empty text hides the keyboard and sends the report. Success swaps
 * the form for a confirmation view, while failures and warnings leave the form unchanged. onResume
 * registers this screen as the current context and sets up the toolbar titled with the bug-report
 * string.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.ExtensionsKt;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.R;

public class PlaceBugReportActivity extends AbstractBaseActivity {
    EditText bugReportEditText;
    Button postBugReportButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_place_bug_report);

        bugReportEditText = (EditText) findViewById(R.id.bugEditText);
        final Intent intent = getIntent();

        postBugReportButton = (Button) findViewById(R.id.postBugReportButton);
        postBugReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fully empty text is skipped; whitespace-only text is still sent.
                if (!bugReportEditText.getText().toString().contentEquals("")) {
                    ExtensionsKt.hideSoftKeyboard(PlaceBugReportActivity.this);
                    // The type string is mapped back to the enum, so an unknown type gives null.
                    // The place id defaults to 0.
                    InsecureServerRequestManager.getInstance().reportPlace(PlaceType.fromString(intent.getStringExtra("placeType")),
                            intent.getIntExtra("placeId", 0),
                            bugReportEditText.getText().toString(),
                            new CompletionHandler(new RequestCallback() {
                                @Override
                                public void completionHandlerSucceeded(Message followUpMessage) {
                                    findViewById(R.id.succeessReport).setVisibility(View.VISIBLE);
                                    // INVISIBLE keeps the form's space in the layout, so the
                                    // success view does not shift.
                                    findViewById(R.id.postLayout).setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void completionHandlerFailed(Message followUpMessage, int mostLikelyErrorCode) {

                                }

                                @Override
                                public void completionHandlerWarning(Message followUpMessage, int mostLikelyWarningCode) {

                                }
                            }));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationGlobals.getInstance().setCurrentContext(this);
        ApplicationGlobals.getInstance().setupToolbar(
                (Toolbar) findViewById(R.id.actionBar),
                false,
                getString(R.string.bug_report)
        );
    }
}
