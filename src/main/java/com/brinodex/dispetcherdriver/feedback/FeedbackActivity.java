/*
 * Shows feedback comments in two swipeable tabs and fetches a tab's comments from the server each
 * time that tab is selected. Intent extras choose the mode: in client mode the tabs hold negative
 * and positive comments about one client for one order; otherwise they hold the driver's own
 * comments and the comments about the driver. Every successful fetch ends in
 * getCommentsCompletion, which turns the response maps into FeedbackData items, hands them to that
 * tab's fragment and hides the loading panel. A rating from the intent, or else from a response,
 * is shown in the toolbar. Once the about-me tab has been shown, each onStop reports the comments
 * as seen.
 */
package com.brinodex.dispetcherdriver.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.AlertDialogButtonActionsHandler;
import com.brinodex.dispetcherdriver.AlertDialogManager;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.MyPagerSlidingTabStrip;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.DepthPageTransformer;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FeedbackActivity extends AbstractBaseActivity {
    ViewPager vpPager;
    FeedbackFragmentAdapter adapter;
    ViewPager.OnPageChangeListener pageChangeListener;
    MyPagerSlidingTabStrip tabsStrip;
    ArrayList<FeedbackFragment.Type> tabTypes;
    View loadingPanel;
    Message localHandlerMessage;
    private boolean fromClient = false;
    private String orderId;
    private String clientId;
    /**
     * Set when the about-me tab is selected and never reset, so every later onStop sends the seen
     * request again.
     */
    private boolean aboutMeViewed = false;
    /**
     * Tab that onResume opens: 1 when the intent carries a nonzero newFeedback count, else 0.
     * Swipes do not change it, so every resume goes back to this tab.
     */
    int currentFragmentIndex = 0;
    /**
     * Zero means no rating came with the intent, which lets getCommentsCompletion show the rating
     * from the server response instead.
     */
    double rating = 0;

    public String getOrderId() {
        return orderId;
    }

    final ApplicationGlobals globals = ApplicationGlobals.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromClient = extras.getBoolean("fromClient", false);
            // orderId and clientId are read only in client mode; in own mode clientId is filled
            // later from each comment.
            if (fromClient) {
                orderId = extras.getString("orderId");
                clientId = extras.getString("clientId");
            }
        }
        // Read even when there are no extras; an absent value yields 0, the "no rating" marker.
        rating = getIntent().getDoubleExtra("rating", 0);
        if (rating != 0) {
            // setupDriverRating does nothing in client mode, so this has an effect only for the
            // driver's own screen.
            setupDriverRating(rating);
        }
        // The list order fixes each tab's position: client mode puts NEGATIVE at 0 and POSITIVE at
        // 1, own mode puts MY at 0 and ABOUT_ME at 1; indexOf lookups below depend on this.
        if (fromClient) {
            tabTypes = new ArrayList<>(Arrays.asList(FeedbackFragment.Type.NEGATIVE, FeedbackFragment.Type.POSITIVE));
        } else {
            tabTypes = new ArrayList<>(Arrays.asList(FeedbackFragment.Type.MY, FeedbackFragment.Type.ABOUT_ME));
        }
        vpPager = (ViewPager) findViewById(R.id.pager);

        // getCommentsCompletion later finds a tab's fragment through this adapter's getItem, which
        // creates one fragment per position and caches it.
        adapter = new FeedbackFragmentAdapter(this, getSupportFragmentManager(), tabTypes);
        vpPager.setAdapter(adapter);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // loadingPanel and tabsStrip are assigned further down in onCreate; the listener
                // is first invoked from the runnable posted in onResume, after both exist. The
                // panel stays visible until a callback hides it.
                loadingPanel.setVisibility(View.VISIBLE);
                if (tabTypes.get(position) == FeedbackFragment.Type.ABOUT_ME)
                    aboutMeViewed = true;
                // Each selection sends a new request, so switching back to a tab reloads it.
                if (fromClient)
                    getClientComments(tabTypes.get(position));
                else
                    getOwnComments(tabTypes.get(position));
                // In own mode, selecting any tab other than about-me, including the first
                // selection of tab 0, sets the about-me badge back to 0.
                if (!fromClient && tabTypes.get(position) != FeedbackFragment.Type.ABOUT_ME) {

                    tabsStrip.updateCounter(tabTypes.indexOf(FeedbackFragment.Type.ABOUT_ME), 0, false);
                }
            }
        };
        vpPager.addOnPageChangeListener(pageChangeListener);

        vpPager.setPageTransformer(true, new DepthPageTransformer());
        tabsStrip = (MyPagerSlidingTabStrip) findViewById(R.id.tabs);
        tabsStrip.setIndicatorColor(Color.parseColor("#b1fd53"));
        // Indicator height is 2 density-scaled pixels, rounded; for example a density of 2.75
        // gives round(5.5) = 6 px.
        tabsStrip.setIndicatorHeight(Math.round(2 * ApplicationGlobals.getInstance().getDensity()));
        tabsStrip.setViewPager(vpPager);
        loadingPanel = findViewById(R.id.loadingPanel);
        this.globals.setCurrentContext(FeedbackActivity.this);
        // In own mode a nonzero newFeedback count opens the about-me tab (index 1) and shows that
        // count on its badge.
        if (extras != null && extras.containsKey("newFeedback") && extras.getInt("newFeedback", 0) != 0) {
            currentFragmentIndex = 1;
            tabsStrip.updateCounter(tabTypes.indexOf(FeedbackFragment.Type.ABOUT_ME), getIntent().getExtras().getInt("newFeedback", 0), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.globals.setCurrentContext(FeedbackActivity.this);
        if (fromClient) {
            // Client mode sets a fixed title; own mode uses another setupToolbar overload, whose
            // toolbar also holds the rating views used by setupDriverRating.
            globals.setupToolbar(getString(R.string.reviews_about_customer), (Toolbar) this.findViewById(R.id.actionBar));
        } else {
            globals.setupToolbar((Toolbar) this.findViewById(R.id.actionBar), false, getString(R.string.reviews_transitional_caption));
        }
        // Runs after the current main-thread message. onPageSelected is called directly because
        // ViewPager.setCurrentItem does not report a page that is already current (index 0 at
        // start), and that first tab would otherwise never load.
        vpPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(currentFragmentIndex);
                vpPager.setCurrentItem(currentFragmentIndex, true);
            }
        });

    }

    /**
     * One request returns both own lists. The type only decides which list getCommentsCompletion
     * keeps and where the result goes. When an error dialog is cancelled, the activity closes.
     */
    private void getOwnComments(final FeedbackFragment.Type type) {
        Log.d("SUBDRIVER_COMMENTS", "GET");
        CompletionHandler completionHandler = new CompletionHandler(new RequestCallback() {
            public void completionHandlerSucceeded(Message msg) {
                Map<String, Object> result = (Map<String, Object>) msg.obj;
                Log.d("SUBDRIVER_COMMENTS", result.toString());
                getCommentsCompletion(result, type);
            }

            public void completionHandlerFailed(Message message, int i) {
                AlertDialogManager.getInstance().showAlertForErrorCode(FeedbackActivity.this, i, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        FeedbackActivity.this.finish();
                    }
                });
                Log.d("SUBDRIVER_COMMENTS", "FAILED" + message.toString());
                loadingPanel.setVisibility(View.INVISIBLE);
            }

            public void completionHandlerWarning(Message msg, final int warningCode) {
                // Keeps a copy because the original message can be recycled once handling returns.
                // Each warning dialog keeps its own copy. Cancelling warning code 1 goes on as a
                // success.
                final Message localMessage = Message.obtain(msg);
                FeedbackActivity.this.localHandlerMessage = localMessage;
                AlertDialogManager.getInstance().showAlertForWarningCode(FeedbackActivity.this, warningCode, new AlertDialogButtonActionsHandler() {
                    public void alertCancelButtonClicked() {
                        if (warningCode == 1) {
                            completionHandlerSucceeded(localMessage);
                        }
                    }
                });

                loadingPanel.setVisibility(View.INVISIBLE);
            }
        });
        ServerRequestManager.getInstance().getCommentsBySubdriverId(completionHandler);
    }

    /**
     * The same callback scheme as getOwnComments, but each request asks for a single comment type
     * for one order and client.
     */
    private void getClientComments(final FeedbackFragment.Type type) {
        CompletionHandler completionHandler = new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message msg) {
                Map<String, Object> result = (Map<String, Object>) msg.obj;
                getCommentsCompletion(result, type);
            }

            public void completionHandlerFailed(Message message, int i) {
                AlertDialogManager.getInstance().showAlertForErrorCode(FeedbackActivity.this, i, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        FeedbackActivity.this.finish();
                    }
                });
                loadingPanel.setVisibility(View.INVISIBLE);
            }

            public void completionHandlerWarning(Message msg, final int warningCode) {
                final Message localMessage = Message.obtain(msg);
                FeedbackActivity.this.localHandlerMessage = localMessage;
                AlertDialogManager.getInstance().showAlertForWarningCode(FeedbackActivity.this, warningCode, new AlertDialogButtonActionsHandler() {
                    public void alertCancelButtonClicked() {
                        if (warningCode == 1) {
                            completionHandlerSucceeded(localMessage);
                        }
                    }
                });

                loadingPanel.setVisibility(View.INVISIBLE);
            }
        });
        // The type name is lowercased with Locale.ROOT, so NEGATIVE is sent as "negative" whatever
        // the device locale.
        ServerRequestManager.getInstance().getClientCommentsByIdWithType(orderId, clientId, type.toString().toLowerCase(Locale.ROOT), completionHandler);
    }

    /**
     * On success this zeroes the stored new-feedback counter. commit() writes synchronously.
     * Unlike the fetches, it never touches the loading panel.
     */
    public void makeSubdriverCommentsSeen() {
        CompletionHandler completionHandler = new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message msg) {
                SharedPreferences pref = globals.mContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("mNewFeedbackCount", 0);
                editor.commit();
            }

            public void completionHandlerFailed(Message message, int i) {
                AlertDialogManager.getInstance().showAlertForErrorCode(FeedbackActivity.this, i, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        FeedbackActivity.this.finish();
                    }
                });
            }

            public void completionHandlerWarning(Message msg, final int warningCode) {
                final Message localMessage = Message.obtain(msg);
                FeedbackActivity.this.localHandlerMessage = localMessage;
                AlertDialogManager.getInstance().showAlertForWarningCode(FeedbackActivity.this, warningCode, new AlertDialogButtonActionsHandler() {
                    public void alertCancelButtonClicked() {
                        if (warningCode == 1) {
                            completionHandlerSucceeded(localMessage);
                        }
                    }
                });
            }
        });
        ServerRequestManager.getInstance().makeSubdriverCommentsSeen(completionHandler);
    }
    /**
     * Expects result.data to be a map. In client mode data.result is the comment list. In own mode
     * it is a map holding both myComments and commentsAboutMe.
     */
    private void getCommentsCompletion(final Map<String, Object> result, final FeedbackFragment.Type type) {
        Map<String, Object> data = (Map<String, Object>) result.get("data");
        // Only when the intent gave no rating. The cast requires the server's rating to arrive as
        // a Double.
        if (rating == 0 && data.get("rating") != null) {
            setupDriverRating((Double) data.get("rating"));
        }
        List<Object> comments;
        if (fromClient) {
            comments = (ArrayList<Object>) data.get("result");
        } else {
            Map<String, Object> resultFromServer = (Map<String, Object>) data.get("result");
            List<Object> myComments = (ArrayList<Object>) resultFromServer.get("myComments");
            comments = (ArrayList<Object>) resultFromServer.get("commentsAboutMe");
            if (type == FeedbackFragment.Type.MY) {
                comments = myComments;
            }
        }
        List<Object> commentsList;
        // A missing list becomes empty, so the fragment shows its empty-state message instead of
        // failing.
        if (comments == null) {
            commentsList = new ArrayList<>();
        } else {
            commentsList = comments;
        }
        Log.d("COMMENTS_LIST", commentsList.toString());
        ArrayList<FeedbackData> feedbackDataArrayList = new ArrayList<>();
        // In own mode, MY comments are editable and about-me comments are not. In client mode this
        // is replaced for each comment by its isOwner flag.
        boolean isFeedbackEditable = type == FeedbackFragment.Type.MY;
        for (int i = 0; i < commentsList.size(); i++) {
            Map<String, Object> feedbackObject = (Map<String, Object>) commentsList.get(i);
            TripIdentification connectedIds = null;
            // Each field is read in its own try, so a missing or wrongly typed field keeps its
            // default and the other fields still load. For example, with no tripId, connectedIds
            // stays null. orderId and subdriverId arrive as strings, and tripId as a Double
            // truncated to long.
            try {
                connectedIds = new TripIdentification(Long.parseLong((String) feedbackObject.get("orderId")), ((Double) feedbackObject.get("tripId")).longValue(), Long.parseLong((String) feedbackObject.get("subdriverId")));
            } catch (Exception e) {
                Log.d("FEEDBACK_orderId", e.toString());
            }
            String clientName = "";
            try {
                // Client mode shows the driver's first name; own mode shows the client's name.
                clientName = fromClient ? feedbackObject.get("driverFirstName").toString() : feedbackObject.get("clientName").toString();
            } catch (Exception e) {
                Log.d("FEEDBACK_clientName", e.toString());
            }
            String commentText = "";
            try {
                commentText = feedbackObject.get("commentText").toString();
            } catch (Exception e) {
                Log.d("FEEDBACK_commentText", e.toString());
            }
            String commentTime = "";
            try {
                commentTime = feedbackObject.get("commentModified").toString();
            } catch (Exception e) {
                Log.d("FEEDBACK_commentTime", e.toString());
            }
            String commentType = "";
            try {
                // Kept only for MY tabs and client mode; about-me comments get null. If the field
                // is missing, the value stays "".
                commentType = (type == FeedbackFragment.Type.MY || fromClient) ? feedbackObject.get("commentType").toString() : null;
            } catch (Exception e) {
                Log.d("FEEDBACK_commentType", e.toString());
            }
            float commentRating = -1;
            try {
                // Only about-me comments carry a rating; -1 marks "no rating" for every other type
                // and for a missing value.
                commentRating = (type == FeedbackFragment.Type.ABOUT_ME) ? ((Double) feedbackObject.get("commentRating")).floatValue() : -1;
            } catch (Exception e) {
                Log.d("FEEDBACK_commentRating", e.toString());
            }
            {
                if (fromClient) {
                    // Not inside a try, so in client mode each comment must carry isOwner as a
                    // Boolean or the whole load throws.
                    isFeedbackEditable = (Boolean) feedbackObject.get("isOwner");
                } else {
                    // Overwrites the activity's clientId with each comment's value, so after the
                    // loop it holds the last comment's client.
                    clientId = (String) feedbackObject.get("clientId");
                }
                // A comment with no isSeen field counts as seen.
                boolean feedbackIsSeen = (feedbackObject.get("isSeen") != null) ? (Boolean) feedbackObject.get("isSeen") : true;
                Log.d("comment + editable", commentText + " " + isFeedbackEditable);
                FeedbackData feedbackData = new FeedbackData(clientName, commentTime, commentText, commentType, commentRating, connectedIds, isFeedbackEditable, feedbackIsSeen, clientId);
                feedbackDataArrayList.add(feedbackData);
            }
        }
        // The fragment is found by the type's position in tabTypes. setDataToList uses the
        // fragment's views, so its view must already exist.
        final FeedbackFragment currentFragment = (FeedbackFragment) adapter.getItem(tabTypes.indexOf(type));
        currentFragment.setDataToList(type, feedbackDataArrayList);
        loadingPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Own mode only. "#.#" keeps at most one decimal, so 4.67 shows as "4.7" and 4.0 as "4". The
     * label string is parsed as HTML.
     */
    private void setupDriverRating(double rating) {
        if (!fromClient) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.actionBar);
            TextView ratingsLabel = (TextView) toolbar.findViewById(R.id.ratingsLabel);
            RatingBar driverRatingBar = (RatingBar) toolbar.findViewById(R.id.driverRatingBar);
            ratingsLabel.setText(Html.fromHtml(getString(R.string.ratings_label,
                    new DecimalFormat("#.#").format(rating))));
            driverRatingBar.setRating((float) rating);
            ratingsLabel.setVisibility(View.VISIBLE);
            driverRatingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Comments are marked seen when the screen leaves the foreground after the about-me tab was
     * shown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (aboutMeViewed)
            makeSubdriverCommentsSeen();
    }

}
