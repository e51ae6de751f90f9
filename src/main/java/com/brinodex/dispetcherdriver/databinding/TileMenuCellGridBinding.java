/*
 * Gives typed access to the tile_menu_cell_grid layout: a ConstraintLayout root holding four
 * TileMenuCell views. inflate builds the tree and passes it to bind, which looks up the four cells
 * in a fixed order. It either returns a binding holding all of them or throws naming the first
 * absent one. The private constructor is reached only from bind.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuCell;

public final class TileMenuCellGridBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TileMenuCell tileMenuCellDaily;

    public final TileMenuCell tileMenuCellFilter;

    public final TileMenuCell tileMenuCellInWork;

    public final TileMenuCell tileMenuCellProfile;

    /**
     * Receives only non-null cells, because bind calls it after all four lookups have passed.
     */
    private TileMenuCellGridBinding(ConstraintLayout rootView, TileMenuCell tileMenuCellDaily,
            TileMenuCell tileMenuCellFilter, TileMenuCell tileMenuCellInWork,
            TileMenuCell tileMenuCellProfile) {
        this.rootView = rootView;
        this.tileMenuCellDaily = tileMenuCellDaily;
        this.tileMenuCellFilter = tileMenuCellFilter;
        this.tileMenuCellInWork = tileMenuCellInWork;
        this.tileMenuCellProfile = tileMenuCellProfile;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TileMenuCellGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TileMenuCellGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation; attachment happens through
        // addView below when attachToParent is true, and a null parent there throws.
        View root = inflater.inflate(R.layout.tile_menu_cell_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TileMenuCellGridBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The order is daily, filter, in work, profile. If filter and profile are both absent, id
        // is R.id.tile_menu_cell_filter at the break and the message names it.
        missingId: {
            id = R.id.tile_menu_cell_daily;
            TileMenuCell tileMenuCellDaily = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellDaily == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_filter;
            TileMenuCell tileMenuCellFilter = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellFilter == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_in_work;
            TileMenuCell tileMenuCellInWork = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellInWork == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_profile;
            TileMenuCell tileMenuCellProfile = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellProfile == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // lookups have succeeded.
            return new TileMenuCellGridBinding((ConstraintLayout) rootView, tileMenuCellDaily,
                    tileMenuCellFilter, tileMenuCellInWork, tileMenuCellProfile);
        }
        // getResourceName turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
