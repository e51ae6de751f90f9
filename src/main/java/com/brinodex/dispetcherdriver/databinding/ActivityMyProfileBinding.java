/*
 * Gives the profile screen direct, typed references to the views in the activity_my_profile
 * layout, so callers read fields instead of searching by id. A caller either inflates the layout
 * with one of the two inflate methods or passes an existing view tree to bind; both paths end in
 * bind. bind finds each required id in a fixed order and calls the private constructor only after
 * every lookup has succeeded. Three entries (assistantLayout, ordersStatisticsLayout and
 * profileBlockingPreloader) are bindings for nested layouts, each built from the view found under
 * its id. Every field is final, so the references never change once the object exists, and getRoot
 * returns the tree's top ConstraintLayout.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from bind,
 * because the constructor is private, and an instance exists only if every view below was found.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It holds the view given to bind, cast to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView TRCArrow;
    @NonNull
    public final ImageView TRCIcon;
    @NonNull
    public final TextView TRCText;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final OmegaCenterIconButton addTransportButton;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view the
     * layout lists as its members, so those views can be shown or hidden together.
     */
    @NonNull
    public final Group addTransportGroup;
    @NonNull
    public final TextView addTransportText;
    @NonNull
    public final TextView assistantDriverInvitesCount;
    @NonNull
    public final LinearLayout assistantDriverInvitesLayout;
    /**
     * Typed as the nested CellAssistantBinding, not as a View. Reach the included views through
     * its own fields and the included root through its getRoot.
     */
    @NonNull
    public final CellAssistantBinding assistantLayout;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast. It is
     * looked up by id like every other entry.
     */
    @NonNull
    public final View balanceLayout;
    @NonNull
    public final ImageView balanceLayoutArrow;
    @NonNull
    public final Group balanceLayoutGroup;
    @NonNull
    public final ImageView balanceLayoutIcon;
    @NonNull
    public final TextView balanceLayoutText;
    @NonNull
    public final ConstraintLayout bonusContent;
    /**
     * The layout id is bonus_label; the underscore is dropped and the next letter capitalised to
     * form the field name, so code and layout use different spellings.
     */
    @NonNull
    public final TextView bonusLabel;
    @NonNull
    public final LinearLayout bonusTitleFull;
    @NonNull
    public final TextView bonusValue;
    @NonNull
    public final RadioButton carrierButton;
    @NonNull
    public final TextView competitionLabel;
    @NonNull
    public final RadioButton courierButton;
    @NonNull
    public final Group courierGroup;
    @NonNull
    public final UnderLineClickableTextView deletePhoto;
    @NonNull
    public final ImageView driverCard;
    @NonNull
    public final TextView driverInitials;
    @NonNull
    public final ImageView driverPhotoImageView;
    @NonNull
    public final RadioGroup driverTypeRadioGroup;
    @NonNull
    public final TextView driversAmount;
    @NonNull
    public final TextView driversLabel;
    @NonNull
    public final ConstraintLayout driversLayout;
    @NonNull
    public final UnderLineClickableTextView editPhoto;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final TextView hintViewTextView;
    @NonNull
    public final TextView idLabel;
    @NonNull
    public final TextView idValue;
    @NonNull
    public final ImageView imageView46;
    @NonNull
    public final FrameLayout inviteDriverLayout;
    /**
     * Comes from the layout id left_hand, spelled with an underscore in the layout.
     */
    @NonNull
    public final ImageView leftHand;
    @NonNull
    public final ImageView logistArrow;
    @NonNull
    public final ImageView logistImage;
    @NonNull
    public final TextView logistLabel;
    @NonNull
    public final TextView noRatingLabel;
    @NonNull
    public final UnderLineClickableTextView offlineButton;
    /**
     * A nested binding built from the view with id ordersStatisticsLayout. Its inner views are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final OrdersStatisticsLayoutBinding ordersStatisticsLayout;
    @NonNull
    public final View personalData;
    @NonNull
    public final ImageView personalDataArrow;
    @NonNull
    public final Group personalDataGroup;
    @NonNull
    public final ImageView personalDataIcon;
    @NonNull
    public final TextView personalDataText;
    /**
     * A nested binding built from the view with id profileBlockingPreloader. It is typed as
     * LayoutBlockingProgressBarBinding rather than as a View.
     */
    @NonNull
    public final LayoutBlockingProgressBarBinding profileBlockingPreloader;
    @NonNull
    public final Space profileMarginSpace;
    @NonNull
    public final ImageView reviewsArrow;
    @NonNull
    public final ImageView reviewsIcon;
    @NonNull
    public final TextView reviewsText;
    @NonNull
    public final ImageView rightHand;
    @NonNull
    public final TextView sdf;
    @NonNull
    public final ImageView slider;
    @NonNull
    public final ImageView sliderBackground;
    @NonNull
    public final Space sliderSpace;
    @NonNull
    public final Space space1asdasd;
    @NonNull
    public final Space space2;
    @NonNull
    public final View toReviewsLayout;
    @NonNull
    public final Group toReviewsLayoutGroup;
    @NonNull
    public final View toTRCLayout;
    @NonNull
    public final Group toTRCLayoutGroup;
    @NonNull
    public final View toolbarBackground;
    @NonNull
    public final ImageView topDriversArrow;
    @NonNull
    public final View topDriversBackground;
    @NonNull
    public final Group topDriversGroup;
    @NonNull
    public final ImageView topDriversIcon;
    @NonNull
    public final View transportData;
    @NonNull
    public final ImageView transportDataArrow;
    @NonNull
    public final Group transportDataGroup;
    @NonNull
    public final ImageView transportDataIcon;
    @NonNull
    public final TextView transportDataText;
    @NonNull
    public final TextView userName;
    @NonNull
    public final RatingBar userRating;

    /**
     * Arguments arrive in the same order as the fields are declared. bind has already checked
     * every one for null, so the constructor does no checking of its own.
     */
    private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView TRCArrow,
            @NonNull ImageView TRCIcon, @NonNull TextView TRCText, @NonNull ImageButton actionButton,
            @NonNull OmegaCenterIconButton addTransportButton, @NonNull Group addTransportGroup,
            @NonNull TextView addTransportText, @NonNull TextView assistantDriverInvitesCount,
            @NonNull LinearLayout assistantDriverInvitesLayout, @NonNull CellAssistantBinding assistantLayout,
            @NonNull View balanceLayout, @NonNull ImageView balanceLayoutArrow, @NonNull Group balanceLayoutGroup,
            @NonNull ImageView balanceLayoutIcon, @NonNull TextView balanceLayoutText,
            @NonNull ConstraintLayout bonusContent, @NonNull TextView bonusLabel,
            @NonNull LinearLayout bonusTitleFull, @NonNull TextView bonusValue, @NonNull RadioButton carrierButton,
            @NonNull TextView competitionLabel, @NonNull RadioButton courierButton, @NonNull Group courierGroup,
            @NonNull UnderLineClickableTextView deletePhoto, @NonNull ImageView driverCard,
            @NonNull TextView driverInitials, @NonNull ImageView driverPhotoImageView,
            @NonNull RadioGroup driverTypeRadioGroup, @NonNull TextView driversAmount,
            @NonNull TextView driversLabel, @NonNull ConstraintLayout driversLayout,
            @NonNull UnderLineClickableTextView editPhoto, @NonNull ImageView helpButton,
            @NonNull TextView hintViewTextView, @NonNull TextView idLabel, @NonNull TextView idValue,
            @NonNull ImageView imageView46, @NonNull FrameLayout inviteDriverLayout, @NonNull ImageView leftHand,
            @NonNull ImageView logistArrow, @NonNull ImageView logistImage, @NonNull TextView logistLabel,
            @NonNull TextView noRatingLabel, @NonNull UnderLineClickableTextView offlineButton,
            @NonNull OrdersStatisticsLayoutBinding ordersStatisticsLayout, @NonNull View personalData,
            @NonNull ImageView personalDataArrow, @NonNull Group personalDataGroup,
            @NonNull ImageView personalDataIcon, @NonNull TextView personalDataText,
            @NonNull LayoutBlockingProgressBarBinding profileBlockingPreloader,
            @NonNull Space profileMarginSpace, @NonNull ImageView reviewsArrow, @NonNull ImageView reviewsIcon,
            @NonNull TextView reviewsText, @NonNull ImageView rightHand, @NonNull TextView sdf,
            @NonNull ImageView slider, @NonNull ImageView sliderBackground, @NonNull Space sliderSpace,
            @NonNull Space space1asdasd, @NonNull Space space2, @NonNull View toReviewsLayout,
            @NonNull Group toReviewsLayoutGroup, @NonNull View toTRCLayout, @NonNull Group toTRCLayoutGroup,
            @NonNull View toolbarBackground, @NonNull ImageView topDriversArrow, @NonNull View topDriversBackground,
            @NonNull Group topDriversGroup, @NonNull ImageView topDriversIcon, @NonNull View transportData,
            @NonNull ImageView transportDataArrow, @NonNull Group transportDataGroup,
            @NonNull ImageView transportDataIcon, @NonNull TextView transportDataText, @NonNull TextView userName,
            @NonNull RatingBar userRating) {
        // Only stores references and never touches a view, so building the object has no effect on
        // the layout, its visibility or its listeners.
        this.rootView = rootView;
        this.TRCArrow = TRCArrow;
        this.TRCIcon = TRCIcon;
        this.TRCText = TRCText;
        this.actionButton = actionButton;
        this.addTransportButton = addTransportButton;
        this.addTransportGroup = addTransportGroup;
        this.addTransportText = addTransportText;
        this.assistantDriverInvitesCount = assistantDriverInvitesCount;
        this.assistantDriverInvitesLayout = assistantDriverInvitesLayout;
        this.assistantLayout = assistantLayout;
        this.balanceLayout = balanceLayout;
        this.balanceLayoutArrow = balanceLayoutArrow;
        this.balanceLayoutGroup = balanceLayoutGroup;
        this.balanceLayoutIcon = balanceLayoutIcon;
        this.balanceLayoutText = balanceLayoutText;
        this.bonusContent = bonusContent;
        this.bonusLabel = bonusLabel;
        this.bonusTitleFull = bonusTitleFull;
        this.bonusValue = bonusValue;
        this.carrierButton = carrierButton;
        this.competitionLabel = competitionLabel;
        this.courierButton = courierButton;
        this.courierGroup = courierGroup;
        this.deletePhoto = deletePhoto;
        this.driverCard = driverCard;
        this.driverInitials = driverInitials;
        this.driverPhotoImageView = driverPhotoImageView;
        this.driverTypeRadioGroup = driverTypeRadioGroup;
        this.driversAmount = driversAmount;
        this.driversLabel = driversLabel;
        this.driversLayout = driversLayout;
        this.editPhoto = editPhoto;
        this.helpButton = helpButton;
        this.hintViewTextView = hintViewTextView;
        this.idLabel = idLabel;
        this.idValue = idValue;
        this.imageView46 = imageView46;
        this.inviteDriverLayout = inviteDriverLayout;
        this.leftHand = leftHand;
        this.logistArrow = logistArrow;
        this.logistImage = logistImage;
        this.logistLabel = logistLabel;
        this.noRatingLabel = noRatingLabel;
        this.offlineButton = offlineButton;
        this.ordersStatisticsLayout = ordersStatisticsLayout;
        this.personalData = personalData;
        this.personalDataArrow = personalDataArrow;
        this.personalDataGroup = personalDataGroup;
        this.personalDataIcon = personalDataIcon;
        this.personalDataText = personalDataText;
        this.profileBlockingPreloader = profileBlockingPreloader;
        this.profileMarginSpace = profileMarginSpace;
        this.reviewsArrow = reviewsArrow;
        this.reviewsIcon = reviewsIcon;
        this.reviewsText = reviewsText;
        this.rightHand = rightHand;
        this.sdf = sdf;
        this.slider = slider;
        this.sliderBackground = sliderBackground;
        this.sliderSpace = sliderSpace;
        this.space1asdasd = space1asdasd;
        this.space2 = space2;
        this.toReviewsLayout = toReviewsLayout;
        this.toReviewsLayoutGroup = toReviewsLayoutGroup;
        this.toTRCLayout = toTRCLayout;
        this.toTRCLayoutGroup = toTRCLayoutGroup;
        this.toolbarBackground = toolbarBackground;
        this.topDriversArrow = topDriversArrow;
        this.topDriversBackground = topDriversBackground;
        this.topDriversGroup = topDriversGroup;
        this.topDriversIcon = topDriversIcon;
        this.transportData = transportData;
        this.transportDataArrow = transportDataArrow;
        this.transportDataGroup = transportDataGroup;
        this.transportDataIcon = transportDataIcon;
        this.transportDataText = transportDataText;
        this.userName = userName;
        this.userRating = userRating;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout. This is allowed because Java
     * permits a covariant return on an overriding method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The new root gets no layout params from a container and is not
     * attached, so the caller must add getRoot() to the view hierarchy itself.
     */
    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null here is safe only because attachToParent is false, so the branch that calls
        // parent.addView never runs.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With a null parent and true, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to inflate. LayoutInflater then returns the layout's own root rather
        // than parent, and bind needs that root. A non-null parent is still used to build suitable
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
        // Attaching here after inflating gives the same tree as inflating with attach set to true,
        // but the code keeps a reference to the inflated root instead of getting parent back.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the tree that was just inflated, so it fails only if the layout resource itself
        // lacks one of the required ids.
        return bind(root);
    }

    /**
     * Works on any view tree, including one inflated elsewhere. Nothing is cast until every lookup
     * has passed. A root that is not a ConstraintLayout fails with ClassCastException at the final
     * return.
     */
    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported by its id.
        int id;
        // A labeled block: break jumps past the return to the code after the block. That code is
        // reached only by a failed lookup, and id then still holds the id that failed.
        missingId: {
            id = R.id.TRCArrow;
            // findChildViewById is generic and takes its result type from this variable. If a view
            // has this id but a different class, the result is a ClassCastException here, not a
            // null.
            ImageView TRCArrow = ViewBindings.findChildViewById(rootView, id);
            if (TRCArrow == null) {
                // Example: if TRCArrow is absent, id equals R.id.TRCArrow at this break. None of
                // the later lookups run, and the message after the block names TRCArrow.
                break missingId;
            }

            id = R.id.TRCIcon;
            ImageView TRCIcon = ViewBindings.findChildViewById(rootView, id);
            if (TRCIcon == null) {
                // If TRCArrow and TRCIcon were both missing, only TRCArrow would be reported,
                // because the lookup order decides which id appears in the message.
                break missingId;
            }

            id = R.id.TRCText;
            TextView TRCText = ViewBindings.findChildViewById(rootView, id);
            if (TRCText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.addTransportButton;
            // The view with this id must be an OmegaCenterIconButton from the com.garmevex.libs
            // package. A plain Button with the same id would fail the cast.
            OmegaCenterIconButton addTransportButton = ViewBindings.findChildViewById(rootView, id);
            if (addTransportButton == null) {
                break missingId;
            }

            id = R.id.addTransportGroup;
            Group addTransportGroup = ViewBindings.findChildViewById(rootView, id);
            if (addTransportGroup == null) {
                break missingId;
            }

            id = R.id.addTransportText;
            TextView addTransportText = ViewBindings.findChildViewById(rootView, id);
            if (addTransportText == null) {
                break missingId;
            }

            id = R.id.assistantDriverInvitesCount;
            TextView assistantDriverInvitesCount = ViewBindings.findChildViewById(rootView, id);
            if (assistantDriverInvitesCount == null) {
                break missingId;
            }

            id = R.id.assistantDriverInvitesLayout;
            LinearLayout assistantDriverInvitesLayout = ViewBindings.findChildViewById(rootView, id);
            if (assistantDriverInvitesLayout == null) {
                break missingId;
            }

            id = R.id.assistantLayout;
            // Looked up only as a plain View because the nested binding does its own typed lookups
            // inside this subtree.
            View assistantLayout = ViewBindings.findChildViewById(rootView, id);
            if (assistantLayout == null) {
                break missingId;
            }
            // Runs right after the lookup and before balanceLayout is checked. If
            // CellAssistantBinding.bind throws, that error is raised before any later view is
            // examined. Its result, not the raw view, goes to the constructor.
            CellAssistantBinding binding_assistantLayout = CellAssistantBinding.bind(assistantLayout);

            id = R.id.balanceLayout;
            // Kept as a View, matching the balanceLayout field, so any View subclass in the layout
            // satisfies this lookup.
            View balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.balanceLayoutArrow;
            ImageView balanceLayoutArrow = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayoutArrow == null) {
                break missingId;
            }

            id = R.id.balanceLayoutGroup;
            Group balanceLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayoutGroup == null) {
                break missingId;
            }

            id = R.id.balanceLayoutIcon;
            ImageView balanceLayoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayoutIcon == null) {
                break missingId;
            }

            id = R.id.balanceLayoutText;
            TextView balanceLayoutText = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayoutText == null) {
                break missingId;
            }

            id = R.id.bonusContent;
            ConstraintLayout bonusContent = ViewBindings.findChildViewById(rootView, id);
            if (bonusContent == null) {
                break missingId;
            }

            // The id constant keeps the layout's underscore. A failure here would name the
            // resource ending in id/bonus_label, not bonusLabel, which helps when searching the
            // layout file.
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

            id = R.id.carrierButton;
            RadioButton carrierButton = ViewBindings.findChildViewById(rootView, id);
            if (carrierButton == null) {
                break missingId;
            }

            id = R.id.competitionLabel;
            TextView competitionLabel = ViewBindings.findChildViewById(rootView, id);
            if (competitionLabel == null) {
                break missingId;
            }

            id = R.id.courierButton;
            RadioButton courierButton = ViewBindings.findChildViewById(rootView, id);
            if (courierButton == null) {
                break missingId;
            }

            id = R.id.courierGroup;
            Group courierGroup = ViewBindings.findChildViewById(rootView, id);
            if (courierGroup == null) {
                break missingId;
            }

            id = R.id.deletePhoto;
            UnderLineClickableTextView deletePhoto = ViewBindings.findChildViewById(rootView, id);
            if (deletePhoto == null) {
                break missingId;
            }

            id = R.id.driverCard;
            ImageView driverCard = ViewBindings.findChildViewById(rootView, id);
            if (driverCard == null) {
                break missingId;
            }

            id = R.id.driverInitials;
            TextView driverInitials = ViewBindings.findChildViewById(rootView, id);
            if (driverInitials == null) {
                break missingId;
            }

            id = R.id.driverPhotoImageView;
            ImageView driverPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (driverPhotoImageView == null) {
                break missingId;
            }

            id = R.id.driverTypeRadioGroup;
            // The radio group is stored separately from carrierButton and courierButton, so a
            // change to those buttons' ids must be checked here and in their own lookups.
            RadioGroup driverTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (driverTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.driversAmount;
            TextView driversAmount = ViewBindings.findChildViewById(rootView, id);
            if (driversAmount == null) {
                break missingId;
            }

            id = R.id.driversLabel;
            TextView driversLabel = ViewBindings.findChildViewById(rootView, id);
            if (driversLabel == null) {
                break missingId;
            }

            id = R.id.driversLayout;
            ConstraintLayout driversLayout = ViewBindings.findChildViewById(rootView, id);
            if (driversLayout == null) {
                break missingId;
            }

            id = R.id.editPhoto;
            UnderLineClickableTextView editPhoto = ViewBindings.findChildViewById(rootView, id);
            if (editPhoto == null) {
                break missingId;
            }

            id = R.id.helpButton;
            ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.hintViewTextView;
            TextView hintViewTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintViewTextView == null) {
                break missingId;
            }

            id = R.id.idLabel;
            TextView idLabel = ViewBindings.findChildViewById(rootView, id);
            if (idLabel == null) {
                break missingId;
            }

            id = R.id.idValue;
            TextView idValue = ViewBindings.findChildViewById(rootView, id);
            if (idValue == null) {
                break missingId;
            }

            id = R.id.imageView46;
            ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
            if (imageView46 == null) {
                break missingId;
            }

            id = R.id.inviteDriverLayout;
            FrameLayout inviteDriverLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteDriverLayout == null) {
                break missingId;
            }

            // Another underscore id: R.id.left_hand fills the leftHand field, and a failure
            // message would show left_hand.
            id = R.id.left_hand;
            ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
            if (leftHand == null) {
                break missingId;
            }

            id = R.id.logistArrow;
            ImageView logistArrow = ViewBindings.findChildViewById(rootView, id);
            if (logistArrow == null) {
                break missingId;
            }

            id = R.id.logistImage;
            ImageView logistImage = ViewBindings.findChildViewById(rootView, id);
            if (logistImage == null) {
                break missingId;
            }

            id = R.id.logistLabel;
            TextView logistLabel = ViewBindings.findChildViewById(rootView, id);
            if (logistLabel == null) {
                break missingId;
            }

            id = R.id.noRatingLabel;
            TextView noRatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (noRatingLabel == null) {
                break missingId;
            }

            id = R.id.offlineButton;
            UnderLineClickableTextView offlineButton = ViewBindings.findChildViewById(rootView, id);
            if (offlineButton == null) {
                break missingId;
            }

            id = R.id.ordersStatisticsLayout;
            // Typed as View for the same reason as assistantLayout:
            // OrdersStatisticsLayoutBinding.bind takes the subtree and finds its own children.
            View ordersStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ordersStatisticsLayout == null) {
                break missingId;
            }
            // Built before personalData is checked, so the nested binding is created even when a
            // later required view turns out to be missing and the method throws.
            OrdersStatisticsLayoutBinding binding_ordersStatisticsLayout = OrdersStatisticsLayoutBinding.bind(ordersStatisticsLayout);

            id = R.id.personalData;
            View personalData = ViewBindings.findChildViewById(rootView, id);
            if (personalData == null) {
                break missingId;
            }

            id = R.id.personalDataArrow;
            ImageView personalDataArrow = ViewBindings.findChildViewById(rootView, id);
            if (personalDataArrow == null) {
                break missingId;
            }

            id = R.id.personalDataGroup;
            Group personalDataGroup = ViewBindings.findChildViewById(rootView, id);
            if (personalDataGroup == null) {
                break missingId;
            }

            id = R.id.personalDataIcon;
            ImageView personalDataIcon = ViewBindings.findChildViewById(rootView, id);
            if (personalDataIcon == null) {
                break missingId;
            }

            id = R.id.personalDataText;
            TextView personalDataText = ViewBindings.findChildViewById(rootView, id);
            if (personalDataText == null) {
                break missingId;
            }

            id = R.id.profileBlockingPreloader;
            // The third and last nested layout in this class. Its binding is made on the next
            // statement, before profileMarginSpace is looked up.
            View profileBlockingPreloader = ViewBindings.findChildViewById(rootView, id);
            if (profileBlockingPreloader == null) {
                break missingId;
            }
            LayoutBlockingProgressBarBinding binding_profileBlockingPreloader = LayoutBlockingProgressBarBinding.bind(profileBlockingPreloader);

            id = R.id.profileMarginSpace;
            Space profileMarginSpace = ViewBindings.findChildViewById(rootView, id);
            if (profileMarginSpace == null) {
                break missingId;
            }

            id = R.id.reviewsArrow;
            ImageView reviewsArrow = ViewBindings.findChildViewById(rootView, id);
            if (reviewsArrow == null) {
                break missingId;
            }

            id = R.id.reviewsIcon;
            ImageView reviewsIcon = ViewBindings.findChildViewById(rootView, id);
            if (reviewsIcon == null) {
                break missingId;
            }

            id = R.id.reviewsText;
            TextView reviewsText = ViewBindings.findChildViewById(rootView, id);
            if (reviewsText == null) {
                break missingId;
            }

            // R.id.right_hand fills rightHand; the layout spelling and the field spelling differ
            // only by the underscore.
            id = R.id.right_hand;
            ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
            if (rightHand == null) {
                break missingId;
            }

            id = R.id.sdf;
            TextView sdf = ViewBindings.findChildViewById(rootView, id);
            if (sdf == null) {
                break missingId;
            }

            id = R.id.slider;
            ImageView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.sliderBackground;
            ImageView sliderBackground = ViewBindings.findChildViewById(rootView, id);
            if (sliderBackground == null) {
                break missingId;
            }

            id = R.id.sliderSpace;
            Space sliderSpace = ViewBindings.findChildViewById(rootView, id);
            if (sliderSpace == null) {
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

            id = R.id.toReviewsLayout;
            // Declared as a plain View, the same as toTRCLayout, personalData and transportData,
            // which are each stored next to their own Group.
            View toReviewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (toReviewsLayout == null) {
                break missingId;
            }

            id = R.id.toReviewsLayoutGroup;
            Group toReviewsLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (toReviewsLayoutGroup == null) {
                break missingId;
            }

            id = R.id.toTRCLayout;
            View toTRCLayout = ViewBindings.findChildViewById(rootView, id);
            if (toTRCLayout == null) {
                break missingId;
            }

            id = R.id.toTRCLayoutGroup;
            Group toTRCLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (toTRCLayoutGroup == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.topDriversArrow;
            ImageView topDriversArrow = ViewBindings.findChildViewById(rootView, id);
            if (topDriversArrow == null) {
                break missingId;
            }

            id = R.id.topDriversBackground;
            View topDriversBackground = ViewBindings.findChildViewById(rootView, id);
            if (topDriversBackground == null) {
                break missingId;
            }

            id = R.id.topDriversGroup;
            Group topDriversGroup = ViewBindings.findChildViewById(rootView, id);
            if (topDriversGroup == null) {
                break missingId;
            }

            id = R.id.topDriversIcon;
            ImageView topDriversIcon = ViewBindings.findChildViewById(rootView, id);
            if (topDriversIcon == null) {
                break missingId;
            }

            id = R.id.transportData;
            // transportData is found before the arrow, group, icon and text that share its prefix,
            // so if several of them are missing, transportData is the one reported.
            View transportData = ViewBindings.findChildViewById(rootView, id);
            if (transportData == null) {
                break missingId;
            }

            id = R.id.transportDataArrow;
            ImageView transportDataArrow = ViewBindings.findChildViewById(rootView, id);
            if (transportDataArrow == null) {
                break missingId;
            }

            id = R.id.transportDataGroup;
            Group transportDataGroup = ViewBindings.findChildViewById(rootView, id);
            if (transportDataGroup == null) {
                break missingId;
            }

            id = R.id.transportDataIcon;
            ImageView transportDataIcon = ViewBindings.findChildViewById(rootView, id);
            if (transportDataIcon == null) {
                break missingId;
            }

            id = R.id.transportDataText;
            TextView transportDataText = ViewBindings.findChildViewById(rootView, id);
            if (transportDataText == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userRating;
            // The last check: passing it means every required lookup succeeded, so the return
            // below always receives non-null arguments.
            RatingBar userRating = ViewBindings.findChildViewById(rootView, id);
            if (userRating == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Many arguments
            // share a type, such as TextView or ImageView, so swapping two of them would still
            // compile but store each view in the other's field.
            return new ActivityMyProfileBinding((ConstraintLayout) rootView, TRCArrow, TRCIcon,
                    TRCText, actionButton, addTransportButton, addTransportGroup, addTransportText,
                    assistantDriverInvitesCount, assistantDriverInvitesLayout,
                    binding_assistantLayout, balanceLayout, balanceLayoutArrow, balanceLayoutGroup,
                    balanceLayoutIcon, balanceLayoutText, bonusContent, bonusLabel, bonusTitleFull,
                    bonusValue, carrierButton, competitionLabel, courierButton, courierGroup,
                    deletePhoto, driverCard, driverInitials, driverPhotoImageView,
                    driverTypeRadioGroup, driversAmount, driversLabel, driversLayout, editPhoto,
                    helpButton, hintViewTextView, idLabel, idValue, imageView46, inviteDriverLayout,
                    leftHand, logistArrow, logistImage, logistLabel, noRatingLabel, offlineButton,
                    binding_ordersStatisticsLayout, personalData, personalDataArrow,
                    personalDataGroup, personalDataIcon, personalDataText,
                    binding_profileBlockingPreloader, profileMarginSpace, reviewsArrow, reviewsIcon,
                    reviewsText, rightHand, sdf, slider, sliderBackground, sliderSpace,
                    space1asdasd, space2, toReviewsLayout, toReviewsLayoutGroup, toTRCLayout,
                    toTRCLayoutGroup, toolbarBackground, topDriversArrow, topDriversBackground,
                    topDriversGroup, topDriversIcon, transportData, transportDataArrow,
                    transportDataGroup, transportDataIcon, transportDataText, userName, userRating);
        }
        // Turns the numeric id into its full resource name, for example
        // "com.brinodex.dispetcherdriver:id/TRCArrow", so the message names the view.
        // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name. Because the failure is a
        // NullPointerException, callers can tell a missing view apart only by reading the message
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
