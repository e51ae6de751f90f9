/*
 * Adapts the activity's FeedbackData list to ListView rows. getView reuses or inflates a row,
 * fills it through a FeedbackView, and for comments owned by the user adds an edit action and
 * hides the activity's rating bar. The context must be a TruckMapsFeedbackActivity, because
 * getView casts it to reach placeId, placeType and the rating bar.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.feedback.FeedbackData;
import com.brinodex.dispetcherdriver.feedback.FeedbackView;

import java.util.ArrayList;

public class TruckMapsFeedbackListViewAdapter extends BaseAdapter {

    Context context;
    /**
     * Shared with the activity, which fills and clears it.
     */
    ArrayList<FeedbackData> feedbackList;

    private LayoutInflater inflater = null;

    public TruckMapsFeedbackListViewAdapter(Context context, ArrayList<FeedbackData> feedbackDataMap) {
        this.context = context;
        this.feedbackList = feedbackDataMap;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return feedbackList.size();
    }

    @Override
    public Object getItem(int i) {
        return feedbackList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are simply list positions.
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Reused rows are kept; a new FeedbackView wrapper is still built on every call.
        if (convertView == null)
            vi = inflater.inflate(R.layout.cell_maps_feedback, null);

        FeedbackView view = new FeedbackView(vi);

        FeedbackData currentFeedbackData = feedbackList.get(position);

        view.setFeedbackData(currentFeedbackData);

        view.setInfo();

        // Editing reopens the posting screen with the existing rating and text pre-filled, and
        // hides the rating bar so the user cannot rate the place a second time.
        if(feedbackList.get(position).isBelongsToUser) {
            view.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PostTruckMapsFeedbackActivity.class);

                    intent.putExtra("rating", (float) currentFeedbackData.getRating());
                    intent.putExtra("text", currentFeedbackData.getComment());
                    intent.putExtra("placeId", ((TruckMapsFeedbackActivity) context).placeId);
                    intent.putExtra("placeType", ((TruckMapsFeedbackActivity) context).placeType.getTextRepresentation());
                    context.startActivity(intent);
                }
            });

            ((TruckMapsFeedbackActivity) context).ratingBar.setVisibility(View.GONE);
            ((TruckMapsFeedbackActivity) context).findViewById(R.id.ratingBarLabel).setVisibility(View.GONE);
        }

        return view.feedbackView;
    }
}
