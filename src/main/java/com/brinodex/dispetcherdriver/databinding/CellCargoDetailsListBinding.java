/*
 * Binds the three text views of the cargo details list cell under a RelativeLayout root. inflate
 * creates the layout and hands its root to bind. bind finds label, partialLoadLabel and value in
 * that order and either returns a binding or throws, naming the first id it could not find.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellCargoDetailsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView partialLoadLabel;
    @NonNull
    public final TextView value;

    /**
     * Private, so instances come only from bind, after all three views were found.
     */
    private CellCargoDetailsListBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
            @NonNull TextView partialLoadLabel, @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.partialLoadLabel = partialLoadLabel;
        this.value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCargoDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellCargoDetailsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams; attaching is done
        // afterwards, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_cargo_details_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCargoDetailsListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the first missing
        // view, for example R.id.partialLoadLabel when label was found but partialLoadLabel was
        // not.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.partialLoadLabel;
            TextView partialLoadLabel = ViewBindings.findChildViewById(rootView, id);
            if (partialLoadLabel == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new CellCargoDetailsListBinding((RelativeLayout) rootView, label,
                    partialLoadLabel, value);
        }
        // The id is turned into its resource name so that the NullPointerException below names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
