/*
 * One pager page listing the feedback of a single Type. The type travels in the arguments bundle,
 * so a fragment recreated by the system still knows it. The activity pushes data through
 * setDataToList after the view exists: a non-empty list gets a list adapter, while an empty or
 * null one shows a placeholder image and a message chosen per type.
 */
package com.brinodex.dispetcherdriver.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.R;

import java.util.ArrayList;

public class FeedbackFragment extends Fragment {
    ListView listview;
    public Type type;

    /**
     * Client mode uses NEGATIVE and POSITIVE, and own mode uses ABOUT_ME and MY. Lowercased names
     * serve as the request parameter and as the tab title key.
     */
    public enum Type {
        NEGATIVE, POSITIVE, ABOUT_ME, MY
    }

    public static FeedbackFragment newInstance(Type type) {
        FeedbackFragment f = new FeedbackFragment();

        Bundle args = new Bundle();
        args.putSerializable("type", type);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Requires creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        type = (Type) args.getSerializable("type");

    }

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        listview = (ListView) view.findViewById(R.id.myOrdersList);
        this.view = view;
        return view;
    }

    FeedbackScreenListAdapter feedbackAdapter;

    /**
     * The type comes from the parameter, not the field. It needs listview and view from
     * onCreateView, and the adapter is built on the globals' context rather than the fragment's.
     */
    public void setDataToList(Type type, final ArrayList<FeedbackData> feedbackDatas) {
        // A null list and an empty list are treated alike and both show the placeholder.
        if (feedbackDatas != null && !feedbackDatas.isEmpty()) {
            feedbackAdapter = new FeedbackScreenListAdapter(ApplicationGlobals.getInstance().mContext, feedbackDatas, type);
            listview.setAdapter(feedbackAdapter);
            view.findViewById(R.id.no_data_layout_conversations).setVisibility(View.GONE);
        } else {
            View noDataLayout = view.findViewById(R.id.no_data_layout_conversations);
            ImageView noConversationsImage = (ImageView) noDataLayout.findViewById(R.id.conversations_layout_image);
            noConversationsImage.setImageResource(R.drawable.icon_empty_review_screen);
            String noCommentsString = "";
            switch (type) {
                case NEGATIVE:
                    noCommentsString = getString(R.string.activity_customer_feedback_negative_empty);
                    break;
                case POSITIVE:
                    noCommentsString = getString(R.string.activity_customer_feedback_positive_empty);
                    break;
                case MY:
                    noCommentsString = getString(R.string.activity_feedback_empty_screen_my_feedback);
                    break;
                case ABOUT_ME:
                    noCommentsString = getString(R.string.activity_feedback_empty_screen_about_feedback);
                    break;
            }
            TextView noConversationsText = (TextView) noDataLayout.findViewById(R.id.no_conversations_text);
            noConversationsText.setText(noCommentsString);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
