/*
 * Wraps the tag_flexible_layout layout, whose root FlexboxLayout is the only view it exposes;
 * inflate builds the tree and passes it to bind, which checks and casts the root.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.brinodex.dispetcherdriver.R;

public final class TagFlexibleLayoutBinding implements ViewBinding {
    private final FlexboxLayout rootView;

    private TagFlexibleLayoutBinding(FlexboxLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FlexboxLayout getRoot() {
        return rootView;
    }

    public static TagFlexibleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagFlexibleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_flexible_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagFlexibleLayoutBinding bind(View rootView) {
        // No children are looked up, so a null root is the one case reported here; a root that is
        // not a FlexboxLayout fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TagFlexibleLayoutBinding((FlexboxLayout) rootView);
    }
}
