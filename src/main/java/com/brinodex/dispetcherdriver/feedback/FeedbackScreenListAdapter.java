/*
 * Binds a list of feedback entries to rows for one of four feedback tabs, chosen once by the type
 * passed in. getView inflates one of two row layouts by that type and fills in the name, date,
 * comment and unseen marker. It then adds either like/dislike and edit controls or a five-star
 * rating. Rows for editable entries, and all rows of the about-me tab, show an order link that
 * opens the trip screen. The edit icon opens PostCommentActivity prefilled with the entry's text
 * and type, and its handler casts the context to FeedbackActivity.
 */
package com.brinodex.dispetcherdriver.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity;
import com.brinodex.dispetcherdriver.trip.model.DriverComment;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Used for a list in FeedbackActivity class
 */
public class FeedbackScreenListAdapter extends BaseAdapter {
    Context context;
    ArrayList<FeedbackData> feedbackArray;
    private LayoutInflater inflater=null;
    /**
     * Fixed for the adapter's life; it picks the row layout and which widgets are bound, so
     * recycled rows come from the same layout.
     */
    FeedbackFragment.Type type;

    /**
     * These hold only the last bound row's views; each click listener gets its own row's label and
     * arrow as parameters instead of reading these fields.
     */
    private TextView orderLabel;
    private ImageView orderArrow;

    public FeedbackScreenListAdapter(Context c,
                                     ArrayList<FeedbackData> data,
                                     FeedbackFragment.Type type) {
        super();
        this.context = c;
        this.feedbackArray = data;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.type = type;
    }

    @Override
    public int getCount() {
        return feedbackArray.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbackArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions when the list changes.
        return position;
    }

    /**
     * Clears the listeners on the clicked row's label and arrow, then opens the
     * trip screen. SINGLE_TOP reuses a TripExecutionActivity already on top instead of stacking
     * another.
     */
    private View.OnClickListener getToOrderOnClickListener(final TripIdentification tripIds, final View label, final View arrow) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                label.setOnClickListener(null);
                arrow.setOnClickListener(null);
                Intent tripExec = TripExecutionActivity.Companion.newIntent(context, tripIds);
                tripExec.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(tripExec);
            }
        };
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is; because the type never changes, it already has the
        // matching layout.
        if(convertView == null) {
            switch (this.type) {
                case POSITIVE:
                case NEGATIVE:
                case MY:
                    vi = inflater.inflate(R.layout.cell_my_feedback, null);
                    break;
                case ABOUT_ME:
                    vi = inflater.inflate(R.layout.cell_about_feedback, null);
                    break;
            }
        }

        final FeedbackData feedbackData = feedbackArray.get(position);

        TextView commentaryName = (TextView)vi.findViewById(R.id.commentaryName);
        orderLabel = (TextView)vi.findViewById(R.id.orderLabel);
        TextView commentTime = (TextView)vi.findViewById(R.id.commentTime);
        orderArrow = (ImageView)vi.findViewById(R.id.orderArrow);
        TextView commentText = (TextView)vi.findViewById(R.id.commentText);
        ImageView notSeenBubble = (ImageView)vi.findViewById(R.id.notSeenBubble);

        // A time string that is not a whole number leaves 0, which is still formatted and shown.
        long time = 0;
        try {
            time = Long.parseLong(feedbackData.getTime());
        } catch(NumberFormatException ex) {

        }

        commentaryName.setText(feedbackData.getName());
        commentTime.setText(DateFormatManager.formatDate(time, "longDate"));

        if (this.type == FeedbackFragment.Type.POSITIVE ||
                this.type == FeedbackFragment.Type.NEGATIVE ||
                this.type == FeedbackFragment.Type.MY) {
            ImageView feedbackIcon = (ImageView)vi.findViewById(R.id.feedbackIcon);
            // matches needs the whole string to equal "positive"; any other value, such as
            // "Positive", gets the dislike icon.
            if(feedbackData.getType().matches("positive")) {
                feedbackIcon.setImageResource(R.drawable.like_small);
            } else {
                feedbackIcon.setImageResource(R.drawable.dislike_small);
            }
            ImageView editableIcon = (ImageView)vi.findViewById(R.id.editableIcon);

            if(feedbackData.getEditable()) {
                // The position is stored in the tag so the handler can look up the row it was
                // bound for.
                editableIcon.setTag(position);
                editableIcon.setVisibility(View.VISIBLE);
                editableIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) ((ImageView) v).getTag();
                        FeedbackData feedbackObj = feedbackArray.get(position);
                        String comment = feedbackObj.getComment();

                        FeedbackActivity actContext = (FeedbackActivity) context;
                        // clientId must parse as a long, and the type, once uppercased, must name
                        // a CommentType constant, or the click throws.
                        actContext.startActivity(PostCommentActivity.newIntent(actContext, feedbackData.getConnectedIds(),
                                Long.parseLong(feedbackData.getClientId()), feedbackData.getComment(), DriverComment.CommentType.valueOf(feedbackData.getType().toUpperCase(Locale.ROOT))));
                    }
                });
            }
            else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                editableIcon.setVisibility(View.INVISIBLE);
            }

        } else if (this.type == FeedbackFragment.Type.ABOUT_ME) {
            // Looks up fullStar0 to fullStar4 by name; the rating is truncated, so 3.7 shows stars
            // 0 to 2 and hides 3 and 4.
            for(int i = 0; i < 5; i++) {
                ImageView imgv = (ImageView)vi.findViewById(
                        context.getResources()
                                .getIdentifier("fullStar" + i, "id", "com.brinodex.dispetcherdriver"));
                if(i < (int) feedbackData.getRating()) {
                    imgv.setVisibility(View.VISIBLE);
                } else {
                    imgv.setVisibility(View.GONE);
                }
            }
        }

        // The order link is shown only for editable entries or the about-me tab, and it swaps with
        // the body margin so one of them takes space.
        if(feedbackData.getEditable() || this.type == FeedbackFragment.Type.ABOUT_ME) {
            orderLabel.setText(context.getResources().getString(R.string.feedback_activity_order_label) + " " + feedbackData.getConnectedIds().getOrderId());
            // Both views get a listener so either tap opens the trip; each listener first removes
            // both, so a second tap before the screen opens does nothing.
            orderLabel.setOnClickListener(getToOrderOnClickListener(feedbackData.getConnectedIds(), orderLabel, orderArrow));
            orderArrow.setOnClickListener(getToOrderOnClickListener(feedbackData.getConnectedIds(), orderLabel, orderArrow));
            orderLabel.setVisibility(View.VISIBLE);
            orderArrow.setVisibility(View.VISIBLE);
            vi.findViewById(R.id.feedbackBodyMargin).setVisibility(View.GONE);
        } else {
            orderLabel.setVisibility(View.GONE);
            orderArrow.setVisibility(View.GONE);
            vi.findViewById(R.id.feedbackBodyMargin).setVisibility(View.VISIBLE);
        }

        commentText.setText(feedbackData.getComment());

        // Only some row layouts contain the unseen marker, hence the null check.
        if (notSeenBubble != null) {
            notSeenBubble.setVisibility(feedbackData.isSeen() ? View.GONE : View.VISIBLE);
        }

        return vi;
    }
}
