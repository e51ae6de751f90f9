/*
 * Wraps the tags_textview layout, whose root is itself the TextView, so rootView and tagsTextView
 * refer to the same object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class TagsTextviewBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tagsTextView;

    private TagsTextviewBinding(TextView rootView, TextView tagsTextView) {
        this.rootView = rootView;
        this.tagsTextView = tagsTextView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TagsTextviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagsTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment to parent happens only through the addView below.
        View root = inflater.inflate(R.layout.tags_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagsTextviewBinding bind(View rootView) {
        // The null check stands in for child lookups, since bind looks up no child views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // One cast serves both fields; a root that is not a TextView throws ClassCastException
        // here.
        TextView textView = (TextView) rootView;

        return new TagsTextviewBinding(textView, textView);
    }
}
