/*
 * Binds the activity_logist_driver_on_map layout, which has a ConstraintLayout root, to typed
 * fields for a Mapbox MapView, a nested double-line toolbar binding, four ImageButtons and a
 * LinearLayout. inflate builds the tree and hands its root to bind, which checks seven ids in
 * order and wraps the actionBar view with
 * ApplicationToolbarDoubleLineLogistDriverOnMapBinding.bind. A complete set of views produces the
 * binding. The first missing one stops bind with a NullPointerException that names it.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.brinodex.dispetcherdriver.R;

public final class ActivityLogistDriverOnMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ApplicationToolbarDoubleLineLogistDriverOnMapBinding actionBar;

    @NonNull
    public final ImageButton compass;

    @NonNull
    public final ImageButton currentLocationButton;

    /**
     * Typed as com.mapbox.maps.MapView. bind assigns the found view to this class, so a different
     * view under R.id.mapView fails with ClassCastException.
     */
    @NonNull
    public final MapView mapView;

    /**
     * The LinearLayout with id zoomButtons is bound separately from zoomInButton and
     * zoomOutButton, which bind looks up from the root, not from this container.
     */
    @NonNull
    public final LinearLayout zoomButtons;

    @NonNull
    public final ImageButton zoomInButton;

    @NonNull
    public final ImageButton zoomOutButton;

    private ActivityLogistDriverOnMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ApplicationToolbarDoubleLineLogistDriverOnMapBinding actionBar,
            @NonNull ImageButton compass, @NonNull ImageButton currentLocationButton,
            @NonNull MapView mapView, @NonNull LinearLayout zoomButtons,
            @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.compass = compass;
        this.currentLocationButton = currentLocationButton;
        this.mapView = mapView;
        this.zoomButtons = zoomButtons;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogistDriverOnMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. Passing false to the inflater lets parent
     * provide layout params while addView does the one attach.
     */
    @NonNull
    public static ActivityLogistDriverOnMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_logist_driver_on_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing zoomOutButton is reported only if the six earlier lookups all succeed, since the
     * first null ends the block.
     */
    @NonNull
    public static ActivityLogistDriverOnMapBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // This nested bind runs before compass and the later ids are looked up.
            ApplicationToolbarDoubleLineLogistDriverOnMapBinding binding_actionBar = ApplicationToolbarDoubleLineLogistDriverOnMapBinding.bind(actionBar);

            id = R.id.compass;
            ImageButton compass = ViewBindings.findChildViewById(rootView, id);
            if (compass == null) {
                break missingId;
            }

            id = R.id.currentLocationButton;
            ImageButton currentLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationButton == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.zoomButtons;
            LinearLayout zoomButtons = ViewBindings.findChildViewById(rootView, id);
            if (zoomButtons == null) {
                break missingId;
            }

            id = R.id.zoomInButton;
            ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.zoomOutButton;
            ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutButton == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last step that can fail: a root of another type
            // throws ClassCastException once every child has been found.
            return new ActivityLogistDriverOnMapBinding((ConstraintLayout) rootView, binding_actionBar,
                    compass, currentLocationButton, mapView, zoomButtons, zoomInButton, zoomOutButton);
        }
        // With compass absent, for instance, id is R.id.compass here, and the message reads the
        // fixed prefix followed by that id's package:id/compass name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
