/*
 * Gives typed references into the advert feedback list layout: inflate builds the view tree and
 * bind finds the recycler view, the floating action button and the included toolbar, returning a
 * holder with direct fields. Any missing required child makes bind throw NullPointerException
 * naming that id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinodex.dispetcherdriver.R;

public final class ActivityAdvertFeedbackListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView feedbackRecyclerView;

    public final FloatingActionButton postQuestionFab;

    public final ConstraintLayout root;

    public final ApplicationToolbarMvvmBinding toolBar;

    private ActivityAdvertFeedbackListBinding(ConstraintLayout rootView, RecyclerView feedbackRecyclerView,
        FloatingActionButton postQuestionFab, ConstraintLayout root,
        ApplicationToolbarMvvmBinding toolBar) {
        this.rootView = rootView;
        this.feedbackRecyclerView = feedbackRecyclerView;
        this.postQuestionFab = postQuestionFab;
        this.root = root;
        this.toolBar = toolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated root layout, the same object also exposed as root.
        return rootView;
    }

    public static ActivityAdvertFeedbackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdvertFeedbackListBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates unattached and adds the view by hand so the layout root, not the parent, is
        // bound; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_advert_feedback_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdvertFeedbackListBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out of this labelled block leaves id on the
        // first absent view, which the message below names.
        missingId: {
            id = R.id.feedback_recycler_view;
            RecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRecyclerView == null) {
                break missingId;
            }
            id = R.id.post_question_fab;
            FloatingActionButton postQuestionFab = ViewBindings.findChildViewById(rootView, id);
            if (postQuestionFab == null) {
                break missingId;
            }
            // The root layout is the passed view itself, so it needs no lookup.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.tool_bar;
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            // The toolbar is an included layout and gets its own binding over the view found.
            ApplicationToolbarMvvmBinding binding_toolBar = ApplicationToolbarMvvmBinding.bind(toolBar);

            return new ActivityAdvertFeedbackListBinding((ConstraintLayout) rootView, feedbackRecyclerView,
                postQuestionFab, root, binding_toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
