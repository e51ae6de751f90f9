/*
 * Holds typed references to the child views of the feedback cell layout under a LinearLayout root:
 * seventeen views, including two parallel sets of five star images, several text views and the
 * order label with its arrow. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id and throws if any one is absent. Every field is final, so a binding keeps pointing
 * at the same views for its whole life.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public final class CellAboutFeedbackBinding implements ViewBinding {
    /**
     * The layout root, private and exposed only through getRoot; bind casts whatever view it
     * receives to LinearLayout, so the root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Stars come in two sets indexed 0 to 4, emptyStarN and fullStarN; nothing in this class shows
     * or hides either set, so that choice is left to callers.
     */
    @NonNull
    public final ImageView emptyStar0;
    @NonNull
    public final ImageView emptyStar1;
    @NonNull
    public final ImageView emptyStar2;
    @NonNull
    public final ImageView emptyStar3;
    @NonNull
    public final ImageView emptyStar4;
    @NonNull
    public final TextView feedbackBody;
    @NonNull
    public final LinearLayout feedbackBodyMargin;
    @NonNull
    public final TextView feedbackTime;
    @NonNull
    public final ImageView fullStar0;
    @NonNull
    public final ImageView fullStar1;
    @NonNull
    public final ImageView fullStar2;
    @NonNull
    public final ImageView fullStar3;
    @NonNull
    public final ImageView fullStar4;
    @NonNull
    public final ImageView notSeenBubble;
    @NonNull
    public final ImageView orderArrow;
    /**
     * The element with this id must be an UnderLineClickableTextView or a subclass; otherwise the
     * assignment in bind fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final UnderLineClickableTextView orderLabel;
    @NonNull
    public final TextView userName;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private CellAboutFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyStar0,
            @NonNull ImageView emptyStar1, @NonNull ImageView emptyStar2,
            @NonNull ImageView emptyStar3, @NonNull ImageView emptyStar4,
            @NonNull TextView feedbackBody, @NonNull LinearLayout feedbackBodyMargin,
            @NonNull TextView feedbackTime, @NonNull ImageView fullStar0,
            @NonNull ImageView fullStar1, @NonNull ImageView fullStar2,
            @NonNull ImageView fullStar3, @NonNull ImageView fullStar4,
            @NonNull ImageView notSeenBubble, @NonNull ImageView orderArrow,
            @NonNull UnderLineClickableTextView orderLabel, @NonNull TextView userName) {
        this.rootView = rootView;
        this.emptyStar0 = emptyStar0;
        this.emptyStar1 = emptyStar1;
        this.emptyStar2 = emptyStar2;
        this.emptyStar3 = emptyStar3;
        this.emptyStar4 = emptyStar4;
        this.feedbackBody = feedbackBody;
        this.feedbackBodyMargin = feedbackBodyMargin;
        this.feedbackTime = feedbackTime;
        this.fullStar0 = fullStar0;
        this.fullStar1 = fullStar1;
        this.fullStar2 = fullStar2;
        this.fullStar3 = fullStar3;
        this.fullStar4 = fullStar4;
        this.notSeenBubble = notSeenBubble;
        this.orderArrow = orderArrow;
        this.orderLabel = orderLabel;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellAboutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes are not turned into LayoutParams,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellAboutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching so that bind receives the layout's own root;
        // passing the parent still lets the inflater build fitting LayoutParams. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.cell_about_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellAboutFeedbackBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // view that was not found; each step assigns it just before its lookup for this reason.
        int id;
        // Lookups run in a fixed order and the first null breaks out; for example, with emptyStar0
        // present but emptyStar1 absent, id is left at R.id.emptyStar1 and the remaining lookups
        // never run.
        missingId: {
            id = R.id.emptyStar0;
            ImageView emptyStar0 = ViewBindings.findChildViewById(rootView, id);
            if (emptyStar0 == null) {
                break missingId;
            }

            id = R.id.emptyStar1;
            ImageView emptyStar1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyStar1 == null) {
                break missingId;
            }

            id = R.id.emptyStar2;
            ImageView emptyStar2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyStar2 == null) {
                break missingId;
            }

            id = R.id.emptyStar3;
            ImageView emptyStar3 = ViewBindings.findChildViewById(rootView, id);
            if (emptyStar3 == null) {
                break missingId;
            }

            id = R.id.emptyStar4;
            ImageView emptyStar4 = ViewBindings.findChildViewById(rootView, id);
            if (emptyStar4 == null) {
                break missingId;
            }

            id = R.id.feedbackBody;
            TextView feedbackBody = ViewBindings.findChildViewById(rootView, id);
            if (feedbackBody == null) {
                break missingId;
            }

            id = R.id.feedbackBodyMargin;
            LinearLayout feedbackBodyMargin = ViewBindings.findChildViewById(rootView, id);
            if (feedbackBodyMargin == null) {
                break missingId;
            }

            id = R.id.feedbackTime;
            TextView feedbackTime = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTime == null) {
                break missingId;
            }

            id = R.id.fullStar0;
            ImageView fullStar0 = ViewBindings.findChildViewById(rootView, id);
            if (fullStar0 == null) {
                break missingId;
            }

            id = R.id.fullStar1;
            ImageView fullStar1 = ViewBindings.findChildViewById(rootView, id);
            if (fullStar1 == null) {
                break missingId;
            }

            id = R.id.fullStar2;
            ImageView fullStar2 = ViewBindings.findChildViewById(rootView, id);
            if (fullStar2 == null) {
                break missingId;
            }

            id = R.id.fullStar3;
            ImageView fullStar3 = ViewBindings.findChildViewById(rootView, id);
            if (fullStar3 == null) {
                break missingId;
            }

            id = R.id.fullStar4;
            ImageView fullStar4 = ViewBindings.findChildViewById(rootView, id);
            if (fullStar4 == null) {
                break missingId;
            }

            id = R.id.notSeenBubble;
            ImageView notSeenBubble = ViewBindings.findChildViewById(rootView, id);
            if (notSeenBubble == null) {
                break missingId;
            }

            id = R.id.orderArrow;
            ImageView orderArrow = ViewBindings.findChildViewById(rootView, id);
            if (orderArrow == null) {
                break missingId;
            }

            id = R.id.orderLabel;
            UnderLineClickableTextView orderLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderLabel == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded, so every argument is non-null.
            return new CellAboutFeedbackBinding((LinearLayout) rootView, emptyStar0, emptyStar1,
                    emptyStar2, emptyStar3, emptyStar4, feedbackBody, feedbackBodyMargin,
                    feedbackTime, fullStar0, fullStar1, fullStar2, fullStar3, fullStar4,
                    notSeenBubble, orderArrow, orderLabel, userName);
        }
        // getResourceName turns the numeric id into its full name, of the form package:type/entry,
        // so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
