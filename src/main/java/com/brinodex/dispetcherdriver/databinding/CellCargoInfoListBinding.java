/*
 * Binds the cargo info list cell, a RelativeLayout root holding three text views: infoValue,
 * partialLoadLabel and waypointName. Both inflate methods end in bind, which looks the views up in
 * that order. bind returns a binding only when all three are present; otherwise it throws, naming
 * the first one missing.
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

public final class CellCargoInfoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView infoValue;
    @NonNull
    public final TextView partialLoadLabel;
    @NonNull
    public final TextView waypointName;

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private CellCargoInfoListBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoValue,
            @NonNull TextView partialLoadLabel, @NonNull TextView waypointName) {
        this.rootView = rootView;
        this.infoValue = infoValue;
        this.partialLoadLabel = partialLoadLabel;
        this.waypointName = waypointName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCargoInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellCargoInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the value handed to bind is the layout root;
        // attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_cargo_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCargoInfoListBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the view that was missing;
        // with infoValue found but waypointName absent, it ends as R.id.waypointName.
        int id;
        missingId: {
            id = R.id.infoValue;
            TextView infoValue = ViewBindings.findChildViewById(rootView, id);
            if (infoValue == null) {
                break missingId;
            }

            id = R.id.partialLoadLabel;
            TextView partialLoadLabel = ViewBindings.findChildViewById(rootView, id);
            if (partialLoadLabel == null) {
                break missingId;
            }

            id = R.id.waypointName;
            TextView waypointName = ViewBindings.findChildViewById(rootView, id);
            if (waypointName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a RelativeLayout for
            // the cast.
            return new CellCargoInfoListBinding((RelativeLayout) rootView, infoValue,
                    partialLoadLabel, waypointName);
        }
        // The NullPointerException message carries the full resource name of the missing id, not
        // its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
