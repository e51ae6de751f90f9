/*
 * Holds typed references to the views of the activity_route_on_map layout: a map with zoom,
 * compass and location buttons, a bottom sheet of route, customer, fuel-consumption and sponsor
 * views, a toolbar and a blocking progress overlay. Inflating goes through bind, which checks
 * thirty-four ids one at a time in alphabetical field order, wraps the two included layouts in
 * their own bindings, and hands the results to the private constructor. The first id with no
 * matching descendant stops the scan and raises an exception, so a returned instance has every
 * field set from a found view.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public final class ActivityRouteOnMapBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to CoordinatorLayout, so an inflated root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView averageFuelPrice;

  /**
   * Binding for the included progress-overlay layout, found by the include's id; its inner views
   * are reached through this object, not through fields here.
   */
  @NonNull
  public final LayoutBlockingProgressBarBinding blockingProgressbarLayout;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView calculationLabel;

  @NonNull
  public final TextView calculationValue;

  @NonNull
  public final ImageButton compass;

  @NonNull
  public final ImageButton currentLocationButton;

  /**
   * A ConstraintLayout Group holds no content of its own; its visibility is applied to the views
   * it references, and bind finds it by id like any other view.
   */
  @NonNull
  public final Group customerGroup;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final ImageView customerPhoneButton;

  /**
   * Project-specific text view subclass; bind assigns it straight from the lookup, so the view
   * under this id must be of this class.
   */
  @NonNull
  public final UnderLineClickableTextView customerPhoneText;

  @NonNull
  public final TextView deadhead;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * setConsumptionButton and sponsorBackground.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final UnderLineClickableTextView editConsumptionButton;

  @NonNull
  public final Group fuelSponsorGroup;

  @NonNull
  public final ImageView infoButton;

  /**
   * Map view from the Mapbox maps library; it is looked up like any other child, so the layout
   * must declare it under this id.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView route;

  @NonNull
  public final TextView routeLength;

  @NonNull
  public final TextView routeTime;

  @NonNull
  public final View setConsumptionButton;

  @NonNull
  public final Group setConsumptionGroup;

  @NonNull
  public final ImageView setConsumptionImage;

  @NonNull
  public final TextView setConsumptionText;

  @NonNull
  public final ImageView slider;

  @NonNull
  public final View sponsorBackground;

  @NonNull
  public final TextView sponsorButton;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView sponsorLabel;

  @NonNull
  public final TextView sponsorName;

  @NonNull
  public final TextView sponsorPrice;

  /**
   * Binding for the included toolbar layout; like the progress overlay it is found as a plain View
   * and wrapped after its null check.
   */
  @NonNull
  public final SimpleToolbarBinding toolBar;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  /**
   * Arguments are positional and many share a type, such as the TextView and ImageButton ones, so
   * swapping two of the same type still compiles but binds the wrong views; keep this order in
   * step with the call at the end of bind.
   */
  private ActivityRouteOnMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView averageFuelPrice,
      @NonNull LayoutBlockingProgressBarBinding blockingProgressbarLayout,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView calculationLabel,
      @NonNull TextView calculationValue, @NonNull ImageButton compass,
      @NonNull ImageButton currentLocationButton, @NonNull Group customerGroup,
      @NonNull TextView customerNameText, @NonNull ImageView customerPhoneButton,
      @NonNull UnderLineClickableTextView customerPhoneText, @NonNull TextView deadhead,
      @NonNull View divider, @NonNull UnderLineClickableTextView editConsumptionButton,
      @NonNull Group fuelSponsorGroup, @NonNull ImageView infoButton, @NonNull MapView mapView,
      @NonNull TextView route, @NonNull TextView routeLength, @NonNull TextView routeTime,
      @NonNull View setConsumptionButton, @NonNull Group setConsumptionGroup,
      @NonNull ImageView setConsumptionImage, @NonNull TextView setConsumptionText,
      @NonNull ImageView slider, @NonNull View sponsorBackground, @NonNull TextView sponsorButton,
      @NonNull ImageView sponsorImage, @NonNull TextView sponsorLabel, @NonNull TextView sponsorName,
      @NonNull TextView sponsorPrice, @NonNull SimpleToolbarBinding toolBar,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton) {
    this.rootView = rootView;
    this.averageFuelPrice = averageFuelPrice;
    this.blockingProgressbarLayout = blockingProgressbarLayout;
    this.bottomSheet = bottomSheet;
    this.calculationLabel = calculationLabel;
    this.calculationValue = calculationValue;
    this.compass = compass;
    this.currentLocationButton = currentLocationButton;
    this.customerGroup = customerGroup;
    this.customerNameText = customerNameText;
    this.customerPhoneButton = customerPhoneButton;
    this.customerPhoneText = customerPhoneText;
    this.deadhead = deadhead;
    this.divider = divider;
    this.editConsumptionButton = editConsumptionButton;
    this.fuelSponsorGroup = fuelSponsorGroup;
    this.infoButton = infoButton;
    this.mapView = mapView;
    this.route = route;
    this.routeLength = routeLength;
    this.routeTime = routeTime;
    this.setConsumptionButton = setConsumptionButton;
    this.setConsumptionGroup = setConsumptionGroup;
    this.setConsumptionImage = setConsumptionImage;
    this.setConsumptionText = setConsumptionText;
    this.slider = slider;
    this.sponsorBackground = sponsorBackground;
    this.sponsorButton = sponsorButton;
    this.sponsorImage = sponsorImage;
    this.sponsorLabel = sponsorLabel;
    this.sponsorName = sponsorName;
    this.sponsorPrice = sponsorPrice;
    this.toolBar = toolBar;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return this layout's own root instead of parent, which
    // bind requires; parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_route_on_map, parent, false);
    // Attachment happens by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that already exists, such as an activity's content view, to get
   * typed references without inflating again.
   */
  @NonNull
  public static ActivityRouteOnMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.average_fuel_price;
      // findChildViewById returns a type inferred from the assignment, so the cast is unchecked: a
      // view with this id but of another class fails here with a ClassCastException rather than
      // yielding null.
      TextView averageFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (averageFuelPrice == null) {
        break missingId;
      }

      id = R.id.blockingProgressbarLayout;
      // Included layouts are first found as plain View so the null check runs before the view is
      // handed to the nested binding's bind.
      View blockingProgressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressbarLayout == null) {
        break missingId;
      }
      LayoutBlockingProgressBarBinding binding_blockingProgressbarLayout = LayoutBlockingProgressBarBinding.bind(blockingProgressbarLayout);

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.calculationLabel;
      TextView calculationLabel = ViewBindings.findChildViewById(rootView, id);
      if (calculationLabel == null) {
        break missingId;
      }

      id = R.id.calculationValue;
      TextView calculationValue = ViewBindings.findChildViewById(rootView, id);
      if (calculationValue == null) {
        break missingId;
      }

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

      id = R.id.customer_group;
      // Groups are found the same way as ordinary views; for example, if customer_group is absent,
      // the exception names customer_group and customerNameText onward is never searched.
      Group customerGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerGroup == null) {
        break missingId;
      }

      id = R.id.customerNameText;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.customerPhoneButton;
      ImageView customerPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneButton == null) {
        break missingId;
      }

      id = R.id.customerPhoneText;
      UnderLineClickableTextView customerPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneText == null) {
        break missingId;
      }

      id = R.id.deadhead;
      TextView deadhead = ViewBindings.findChildViewById(rootView, id);
      if (deadhead == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editConsumptionButton;
      UnderLineClickableTextView editConsumptionButton = ViewBindings.findChildViewById(rootView, id);
      if (editConsumptionButton == null) {
        break missingId;
      }

      id = R.id.fuel_sponsor_group;
      Group fuelSponsorGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelSponsorGroup == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Only the presence and class of the map view are checked here; nothing about the map itself
      // is configured.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.routeLength;
      TextView routeLength = ViewBindings.findChildViewById(rootView, id);
      if (routeLength == null) {
        break missingId;
      }

      id = R.id.routeTime;
      TextView routeTime = ViewBindings.findChildViewById(rootView, id);
      if (routeTime == null) {
        break missingId;
      }

      id = R.id.setConsumptionButton;
      View setConsumptionButton = ViewBindings.findChildViewById(rootView, id);
      if (setConsumptionButton == null) {
        break missingId;
      }

      id = R.id.set_consumption_group;
      Group setConsumptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (setConsumptionGroup == null) {
        break missingId;
      }

      id = R.id.setConsumptionImage;
      ImageView setConsumptionImage = ViewBindings.findChildViewById(rootView, id);
      if (setConsumptionImage == null) {
        break missingId;
      }

      id = R.id.setConsumptionText;
      TextView setConsumptionText = ViewBindings.findChildViewById(rootView, id);
      if (setConsumptionText == null) {
        break missingId;
      }

      id = R.id.slider;
      ImageView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sponsorBackground;
      View sponsorBackground = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBackground == null) {
        break missingId;
      }

      id = R.id.sponsorButton;
      TextView sponsorButton = ViewBindings.findChildViewById(rootView, id);
      if (sponsorButton == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.sponsorLabel;
      TextView sponsorLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLabel == null) {
        break missingId;
      }

      id = R.id.sponsorName;
      TextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      id = R.id.sponsorPrice;
      TextView sponsorPrice = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPrice == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Wrapped only after its root was found, so SimpleToolbarBinding.bind never receives null.
      SimpleToolbarBinding binding_toolBar = SimpleToolbarBinding.bind(toolBar);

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

      // Reached only after all thirty-four lookups succeed; the cast to CoordinatorLayout is the
      // one check made on the root itself.
      return new ActivityRouteOnMapBinding((CoordinatorLayout) rootView, averageFuelPrice,
          binding_blockingProgressbarLayout, bottomSheet, calculationLabel, calculationValue,
          compass, currentLocationButton, customerGroup, customerNameText, customerPhoneButton,
          customerPhoneText, deadhead, divider, editConsumptionButton, fuelSponsorGroup,
          infoButton, mapView, route, routeLength, routeTime, setConsumptionButton,
          setConsumptionGroup, setConsumptionImage, setConsumptionText, slider, sponsorBackground,
          sponsorButton, sponsorImage, sponsorLabel, sponsorName, sponsorPrice, binding_toolBar,
          zoomInButton, zoomOutButton);
    }
    // Reached only through a break; id still holds the failed lookup's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
