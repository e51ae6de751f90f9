/*
 * Gives typed access to the tag_item layout: a LinearLayout root with an ImageView and a TextView.
 * inflate builds the tree and passes it to bind, which looks up both children in order and fails
 * on the first one that is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class TagItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    public final TextView text;

    private TagItemBinding(LinearLayout rootView, ImageView image, TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent below only when attachToParent is true, after inflating
        // without attaching.
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagItemBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The image id is taken from the com.mapbox.maps R class, while text uses this app's R
            // class; a lookup failure reports whichever id was last assigned.
            id = com.mapbox.maps.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TagItemBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
