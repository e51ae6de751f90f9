/*
 * Gives typed access to the tile_menu_bottom_sheet layout: an expand button with its bubble
 * TextView and ImageView, a FlexboxLayout of tiles, and six TileMenuCell views. inflate builds the
 * tree and passes it to bind, which looks the children up one by one in a fixed order and stops at
 * the first one absent. servicesBottomSheet is not looked up; it is the root itself, so it and
 * getRoot return the same LinearLayout. An instance exists only after every lookup has succeeded.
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

import com.google.android.flexbox.FlexboxLayout;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuCell;

public final class TileMenuBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout expandButton;

    public final TextView expandButtonBubble;

    public final ImageView expandButtonImage;

    /**
     * Same object as rootView; it is set from the root cast in bind, not from an id lookup.
     */
    public final LinearLayout servicesBottomSheet;

    public final FlexboxLayout servicesTiles;

    /**
     * The six TileMenuCell fields are resolved by id under the root, with no check of which parent
     * holds them.
     */
    public final TileMenuCell tileMenuCellAdvert;

    public final TileMenuCell tileMenuCellCalculate;

    public final TileMenuCell tileMenuCellCallCenter;

    public final TileMenuCell tileMenuCellExtraIncome;

    public final TileMenuCell tileMenuCellMaps;

    public final TileMenuCell tileMenuCellMarket;

    private TileMenuBottomSheetBinding(LinearLayout rootView, LinearLayout expandButton,
            TextView expandButtonBubble, ImageView expandButtonImage,
            LinearLayout servicesBottomSheet, FlexboxLayout servicesTiles,
            TileMenuCell tileMenuCellAdvert, TileMenuCell tileMenuCellCalculate,
            TileMenuCell tileMenuCellCallCenter, TileMenuCell tileMenuCellExtraIncome,
            TileMenuCell tileMenuCellMaps, TileMenuCell tileMenuCellMarket) {
        this.rootView = rootView;
        this.expandButton = expandButton;
        this.expandButtonBubble = expandButtonBubble;
        this.expandButtonImage = expandButtonImage;
        this.servicesBottomSheet = servicesBottomSheet;
        this.servicesTiles = servicesTiles;
        this.tileMenuCellAdvert = tileMenuCellAdvert;
        this.tileMenuCellCalculate = tileMenuCellCalculate;
        this.tileMenuCellCallCenter = tileMenuCellCallCenter;
        this.tileMenuCellExtraIncome = tileMenuCellExtraIncome;
        this.tileMenuCellMaps = tileMenuCellMaps;
        this.tileMenuCellMarket = tileMenuCellMarket;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no parent-derived layout params.
     */
    public static TileMenuBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TileMenuBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated tree is added to parent below only when attachToParent is true; otherwise
        // the caller attaches getRoot itself.
        View root = inflater.inflate(R.layout.tile_menu_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TileMenuBottomSheetBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each id is assigned before its lookup so that the code after the block can name the
        // failed view. For example, if expandButtonImage is found but servicesTiles is not, id is
        // R.id.servicesTiles when the break happens.
        missingId: {
            id = R.id.expandButton;
            LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.expandButtonBubble;
            TextView expandButtonBubble = ViewBindings.findChildViewById(rootView, id);
            if (expandButtonBubble == null) {
                break missingId;
            }

            id = R.id.expandButtonImage;
            ImageView expandButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (expandButtonImage == null) {
                break missingId;
            }

            // No id is set here: the root is reused rather than searched for, so this step can
            // fail only by ClassCastException, never by the missing-view path.
            LinearLayout servicesBottomSheet = (LinearLayout) rootView;

            id = R.id.servicesTiles;
            FlexboxLayout servicesTiles = ViewBindings.findChildViewById(rootView, id);
            if (servicesTiles == null) {
                break missingId;
            }

            // The six tile cells are checked in the order advert, calculate, call center, extra
            // income, maps, market; if several are absent, only the first in this order is
            // reported.
            id = R.id.tile_menu_cell_advert;
            TileMenuCell tileMenuCellAdvert = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellAdvert == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_calculate;
            TileMenuCell tileMenuCellCalculate = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellCalculate == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_call_center;
            TileMenuCell tileMenuCellCallCenter = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellCallCenter == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_extra_income;
            TileMenuCell tileMenuCellExtraIncome = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellExtraIncome == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_maps;
            TileMenuCell tileMenuCellMaps = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellMaps == null) {
                break missingId;
            }

            id = R.id.tile_menu_cell_market;
            TileMenuCell tileMenuCellMarket = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuCellMarket == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, giving the same object as
            // servicesBottomSheet.
            return new TileMenuBottomSheetBinding((LinearLayout) rootView, expandButton,
                    expandButtonBubble, expandButtonImage, servicesBottomSheet, servicesTiles,
                    tileMenuCellAdvert, tileMenuCellCalculate, tileMenuCellCallCenter,
                    tileMenuCellExtraIncome, tileMenuCellMaps, tileMenuCellMarket);
        }
        // Reached only through a break, so id is always the view whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
