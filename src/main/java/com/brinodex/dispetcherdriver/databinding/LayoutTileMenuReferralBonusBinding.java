/*
 * Binds the tile menu referral bonus views inside a container supplied by the caller, instead of
 * owning a root of its own. inflate requires a parent, inflates
 * R.layout.layout_tile_menu_referral_bonus directly into it, and then calls bind on that parent,
 * so the binding's root is the container passed in. bind resolves eleven views below the given
 * root in a fixed order and throws with the resource name of the first one missing. Some ids use
 * snake_case names that differ from their camelCase fields. All fields of a returned binding are
 * non-null.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

import java.util.Objects;

public final class LayoutTileMenuReferralBonusBinding implements ViewBinding {
    /**
     * Declared as View because it is whatever container the caller passed to inflate or bind; bind
     * stores it without a cast, so any view type is accepted as the root and getRoot returns
     * exactly that view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout bonusContent;

    @NonNull
    public final TextView bonusLabel;

    @NonNull
    public final LinearLayout bonusTitleFull;

    @NonNull
    public final TextView bonusValue;

    @NonNull
    public final ImageView closeReferralBonusButton;

    @NonNull
    public final TextView inviteFriendLabel;

    @NonNull
    public final ImageView leftHand;

    @NonNull
    public final ImageView rightHand;

    @NonNull
    public final Space space1asdasd;

    @NonNull
    public final Space space2;

    /**
     * Found by a lookup below the root, so it is a descendant of the caller's container and not
     * the container itself.
     */
    @NonNull
    public final ConstraintLayout tileMenuReferralBonusContent;

    private LayoutTileMenuReferralBonusBinding(@NonNull View rootView,
                                               @NonNull ConstraintLayout bonusContent, @NonNull TextView bonusLabel,
                                               @NonNull LinearLayout bonusTitleFull, @NonNull TextView bonusValue,
                                               @NonNull ImageView closeReferralBonusButton,
                                               @NonNull TextView inviteFriendLabel, @NonNull ImageView leftHand,
                                               @NonNull ImageView rightHand, @NonNull Space space1asdasd,
                                               @NonNull Space space2,
                                               @NonNull ConstraintLayout tileMenuReferralBonusContent) {
        this.rootView = rootView;
        this.bonusContent = bonusContent;
        this.bonusLabel = bonusLabel;
        this.bonusTitleFull = bonusTitleFull;
        this.bonusValue = bonusValue;
        this.closeReferralBonusButton = closeReferralBonusButton;
        this.inviteFriendLabel = inviteFriendLabel;
        this.leftHand = leftHand;
        this.rightHand = rightHand;
        this.space1asdasd = space1asdasd;
        this.space2 = space2;
        this.tileMenuReferralBonusContent = tileMenuReferralBonusContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parentless overload, because the views are always inflated into an existing
     * container.
     */
    @NonNull
    public static LayoutTileMenuReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message parent before the inflater is called.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent and returns parent; that
        // return value is not kept, because bind is given parent directly.
        inflater.inflate(R.layout.layout_tile_menu_referral_bonus, parent);
        // The lookups then search everything below parent, including any children the caller added
        // before, as well as the views just inflated.
        return bind(parent);
    }

    /**
     * Eleven lookups in field order; a null result breaks out of the labeled block with id set to
     * the failed lookup, and the throw after the block reports it. For example, if right_hand is
     * absent, the first seven lookups succeed and the message ends with package:id/right_hand.
     */
    @NonNull
    public static LayoutTileMenuReferralBonusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.bonusContent;
            ConstraintLayout bonusContent = ViewBindings.findChildViewById(rootView, id);
            if (bonusContent == null) {
                break missingId;
            }

            // The id is bonus_label while the field is bonusLabel, so a missing-view message names
            // bonus_label; left_hand and right_hand below differ from their fields in the same
            // way.
            id = R.id.bonus_label;
            TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (bonusLabel == null) {
                break missingId;
            }

            id = R.id.bonusTitleFull;
            LinearLayout bonusTitleFull = ViewBindings.findChildViewById(rootView, id);
            if (bonusTitleFull == null) {
                break missingId;
            }

            id = R.id.bonusValue;
            TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
            if (bonusValue == null) {
                break missingId;
            }

            id = R.id.closeReferralBonusButton;
            ImageView closeReferralBonusButton = ViewBindings.findChildViewById(rootView, id);
            if (closeReferralBonusButton == null) {
                break missingId;
            }

            id = R.id.inviteFriendLabel;
            TextView inviteFriendLabel = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendLabel == null) {
                break missingId;
            }

            id = R.id.left_hand;
            ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
            if (leftHand == null) {
                break missingId;
            }

            id = R.id.right_hand;
            ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
            if (rightHand == null) {
                break missingId;
            }

            id = R.id.space1asdasd;
            Space space1asdasd = ViewBindings.findChildViewById(rootView, id);
            if (space1asdasd == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.tileMenuReferralBonusContent;
            ConstraintLayout tileMenuReferralBonusContent = ViewBindings.findChildViewById(rootView, id);
            if (tileMenuReferralBonusContent == null) {
                break missingId;
            }

            // Reaching this point means all eleven views were found; rootView is passed as given,
            // with no cast.
            return new LayoutTileMenuReferralBonusBinding(rootView, bonusContent, bonusLabel, bonusTitleFull,
                    bonusValue, closeReferralBonusButton, inviteFriendLabel, leftHand, rightHand, space1asdasd,
                    space2, tileMenuReferralBonusContent);
        }
        // Reached only by a break; getResourceName turns the failed id into its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
