/*
 * Lets the driver write or edit a positive or negative comment on a trip and send it to the
 * server. It is started through one of its newIntent methods, which pass the trip ids, the client
 * id and, when editing, the old text and type; onCreate reads these and sets up the screen.
 * Tapping a type button changes the commentType field, which is sent with the text. On success the
 * comment is written to the local trip store and FeedbackActivity is brought back. Server errors
 * close the screen after the alert, and warnings may continue to the success path.
 */
package com.brinodex.dispetcherdriver.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.AlertDialogManager;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.realm.RealmDatabase;
import com.brinodex.dispetcherdriver.trip.model.DriverComment;
import com.brinodex.dispetcherdriver.trip.service.TripDaoKt;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;

import java.util.Locale;

import io.realm.Realm;

public class PostCommentActivity extends AbstractBaseActivity {
    private ImageButton positiveCommentButton;
    private ImageButton negativeCommentButton;

    private ImageView positiveUnderLine;
    private ImageView negativeUnderLine;

    private EditText editTextView;

    /**
     * Lowercase "positive" or "negative"; this is the value sent to the server and saved locally.
     */
    private String commentType;
    private TripIdentification tripIds;
    private long clientId;
    Message localHandlerMessage;

    public PostCommentActivity() {
        super();
    }

    public String getOrderId() {
        return String.valueOf(tripIds.getOrderId());
    }

    /**
     * Without text and type, onCreate falls back to a positive comment with an empty text box.
     */
    public static Intent newIntent(Context packageContext, TripIdentification tripIds, Long clientId) {
        Intent post = new Intent(packageContext, PostCommentActivity.class);

        post.putExtra("tripIds", tripIds);
        post.putExtra("clientId", clientId);

        return post;
    }

    public static Intent newIntent(Context packageContext, TripIdentification tripIds, Long clientId, String commentText, DriverComment.CommentType commentType) {
        Intent post = new Intent(packageContext, PostCommentActivity.class);

        post.putExtra("tripIds", tripIds);
        post.putExtra("clientId", clientId);
        post.putExtra("commentText", commentText);
        // onCreate reads the type back as a lowercase string
        post.putExtra("commentType", commentType != null ? commentType.name().toLowerCase(Locale.ROOT) : null);

        return post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comment);

        positiveCommentButton = (ImageButton) findViewById(R.id.positiveCommentButton);
        negativeCommentButton = (ImageButton) findViewById(R.id.negativeCommentButton);
        editTextView = (EditText) findViewById(R.id.commentEditText);

        positiveUnderLine = (ImageView) findViewById(R.id.positiveButtonUnderLine);
        negativeUnderLine = (ImageView) findViewById(R.id.negativeButtonUnderLine);

        // Sets commentType to positive, with its underline, first, so a type string that matches
        // neither button still leaves a valid state; the extras read below then override it.
        commentTypeChanged(positiveCommentButton);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            // Every launch must carry extras, since the trip ids are needed to post.
            throw new IllegalStateException(this.getClass().getSimpleName() + " needs extras");
        }

        tripIds = (TripIdentification) extras.getSerializable("tripIds");
        // A missing clientId reads as 0.
        clientId = extras.getLong("clientId");
        String comment = extras.getString("commentText");
        commentType = extras.getString("commentType", "positive");

        setCommentTypeDisplay(commentType);

        // Existing text means editing: it is prefilled with the cursor at its end, and the button
        // is relabelled.
        if(comment != null) {
            editTextView.setText(comment);
            editTextView.setSelection(comment.length());

            Button btn = (Button)findViewById(R.id.button);
            btn.setText(getString(R.string.change_review));
        }

        ApplicationGlobals globals = ApplicationGlobals.getInstance();
        // Set here and again in onResume so the globals point at this screen whenever it returns
        // to the front.
        globals.setCurrentContext(this);
        globals.setupToolbar((Toolbar)findViewById(R.id.actionBar), false, getString(R.string.post_comment));
    }

    @Override
    protected void onResume() {
        super.onResume();

        ApplicationGlobals globals = ApplicationGlobals.getInstance();
        globals.setCurrentContext(this);
    }

    /**
     * Views other than the two type buttons change nothing.
     */
    public void commentTypeChanged(View v) {
        if (v.equals(positiveCommentButton)) {
            commentType = "positive";
            positiveUnderLine.setAlpha(1.f);
            negativeUnderLine.setAlpha(0.f);
        } else if (v.equals(negativeCommentButton)) {
            commentType = "negative";
            positiveUnderLine.setAlpha(0.f);
            negativeUnderLine.setAlpha(1.f);
        }
    }

    /**
     * Only moves the underline; commentType itself is set in onCreate from the extras.
     */
    private void setCommentTypeDisplay(String type) {
        if(type.equals("positive")) {
            positiveUnderLine.setAlpha(1.f);
            negativeUnderLine.setAlpha(0.f);
        }
        else if(type.equals("negative")) {
            positiveUnderLine.setAlpha(0.f);
            negativeUnderLine.setAlpha(1.f);
        }
    }

    public void postCommentButtonClicked(View v) {
        // Clears any earlier error; an empty box shows the error and nothing is sent.
        editTextView.setError(null);

        if (editTextView.getText().length() > 0) {
            postComment(editTextView.getText().toString());
        } else {
            editTextView.setError(getResources().getString(R.string.empty_feedback));
        }
    }

    private void postComment(String commentText) {
        RequestCallback callbacks = new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message msg) {
                postCommentCompletion(commentText, commentType);
            }

            @Override
            public void completionHandlerFailed(Message msg, final int statusCode) {
                // The screen closes once the error alert is dealt with.
                AlertDialogManager.getInstance().showAlertForErrorCode(PostCommentActivity.this, statusCode, () -> PostCommentActivity.this.finish());
            }

            @Override
            public void completionHandlerWarning(Message message, final int warningCode) {
                // Message.obtain copies the message so the copy stays usable when the dialog
                // callback runs later.
                localHandlerMessage = Message.obtain(message);
                AlertDialogManager.getInstance().showAlertForWarningCode(PostCommentActivity.this, warningCode, () -> {
                    // Warning code 1 continues as if the post succeeded; other codes stop there
                    // and leave the screen open.
                    switch (warningCode) {
                        case 1: completionHandlerSucceeded(localHandlerMessage);
                        case 2: return;
                        default: return;
                    }
                });
            }
        };

        CompletionHandler completionHandler = new CompletionHandler(callbacks);

        // Order and trip ids go as strings, along with the executor id, text and type.
        ServerRequestManager.getInstance().postCommentById(String.valueOf(tripIds.getOrderId()), String.valueOf(tripIds.getTripId()), tripIds.getExecutorId(), commentText, commentType, completionHandler);
    }

    private void postCommentCompletion(String commentText, String commentType) {
        Realm realm = RealmDatabase.INSTANCE.tripInstance();

        // Stamped with the current time in milliseconds.
        DriverComment driverComment = new DriverComment(commentType, commentText, System.currentTimeMillis());

        // Stored under the trip's composite id; the Realm instance opened above is closed once
        // this returns.
        TripDaoKt.tripDaoWrite().setDriverComment(tripIds.getCompositeId(), driverComment);

        realm.close();

        Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
        feedbackIntent.putExtra("orderId", String.valueOf(tripIds.getOrderId()));
        feedbackIntent.putExtra("clientId", String.valueOf(clientId));
        feedbackIntent.putExtra("isOrderDone", true);
        feedbackIntent.putExtra("fromClient", true);
        // CLEAR_TOP returns to an existing FeedbackActivity and removes the screens above it,
        // instead of adding a new one; this screen then finishes.
        feedbackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(feedbackIntent);
        finish();
    }
}
