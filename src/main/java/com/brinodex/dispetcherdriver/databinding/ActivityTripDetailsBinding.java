/*
 * Gives typed access to the views of the activity_trip_details layout, with one public final field
 * per required view, so callers need no id lookups or casts of their own. Both inflate overloads
 * inflate that layout and pass its root to bind. bind searches for every required id in a fixed
 * sequence and stops at the first id it cannot find, throwing a NullPointerException that names
 * that resource. For four entries that are included sub-layouts, bind stores a nested binding
 * object rather than the raw view. An instance is built once and its fields never change, so
 * getRoot and every field refer to the one view tree that bind was given.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

/**
 * Every warning category is silenced for the whole class, so warnings about any code added here
 * will not surface either.
 */
@SuppressWarnings("all")
public final class ActivityTripDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout; otherwise bind fails
   * with ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor. bind reaches the
   * constructor only after each lookup has proved non-null, so no field ever holds null, which
   * matches its NonNull mark.
   */
  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final TextView boxing;

  @NonNull
  public final TextView boxingLabel;

  /**
   * The field type is the app's own class, so the view under this id must be an instance of it or
   * the lookup in bind fails with ClassCastException. The same holds for expeditorPhone.
   */
  @NonNull
  public final UnderLineClickableTextView calculateFuel;

  @NonNull
  public final TextView cargoDescription;

  @NonNull
  public final TextView cargoDescriptionLabel;

  @NonNull
  public final TextView cargoDimensions;

  @NonNull
  public final TextView cargoDimensionsLabel;

  /**
   * A FragmentContainerView whose visible content comes from whatever fragment is placed in it;
   * this class only holds the container. tripBottomView is the other container of this kind.
   */
  @NonNull
  public final FragmentContainerView chooseActionWithOrderContainer;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final TextView conditionsLabel;

  @NonNull
  public final ImageView customerArrow;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast. noteBackground
   * and scheduleTile are typed the same way.
   */
  @NonNull
  public final View customerBackground;

  /**
   * A Space draws nothing and only reserves room in the layout, so it has no content to set. The
   * same goes for customerTopSpace.
   */
  @NonNull
  public final Space customerBottomSpace;

  @NonNull
  public final TextView customerFeedback;

  @NonNull
  public final TextView customerFeedbackLabel;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final ImageView customerStar;

  @NonNull
  public final Space customerTopSpace;

  @NonNull
  public final TextView customerValue;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView documents;

  @NonNull
  public final TextView documentsLabel;

  @NonNull
  public final ImageView expeditorCallButton;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references, so changing this
   * one shows or hides those views together. noteGroup and scheduleTileGroup work the same way.
   */
  @NonNull
  public final Group expeditorGroup;

  @NonNull
  public final TextView expeditorName;

  @NonNull
  public final UnderLineClickableTextView expeditorPhone;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView loadingTypeLabel;

  @NonNull
  public final FlexboxLayout loadingTypeList;

  @NonNull
  public final ImageView noteArrow;

  @NonNull
  public final View noteBackground;

  @NonNull
  public final Group noteGroup;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView noteValue;

  /**
   * Holds a nested binding, not a View. bind found the included view by its id and passed it to
   * LayoutOrderExecutorInfoBinding.bind, so that view's children are reached through this object.
   * preloader, toReverseTrips and toolBar follow the same pattern.
   */
  @NonNull
  public final LayoutOrderExecutorInfoBinding orderExecutorView;

  @NonNull
  public final TextView ordersFromUnloadPoint;

  @NonNull
  public final TextView partialLoadLabel;

  @NonNull
  public final LayoutBlockingProgressBarBinding preloader;

  @NonNull
  public final TextView routeLength;

  @NonNull
  public final View scheduleTile;

  @NonNull
  public final ImageView scheduleTileArrow;

  @NonNull
  public final Group scheduleTileGroup;

  @NonNull
  public final TextView scheduleTileHeader;

  @NonNull
  public final ImageView scheduleTileImage;

  @NonNull
  public final TextView scheduleTileValue;

  @NonNull
  public final ButtonToReverseTripsBinding toReverseTrips;

  @NonNull
  public final ToolbarTripDetailsBinding toolBar;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final FragmentContainerView tripBottomView;

  @NonNull
  public final NestedScrollView tripDetailsScrollView;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeLabel;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView waypointsListView;

  /**
   * Private, so instances come only from bind, the one path that has checked every argument. The
   * parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, so swapping two of them would still compile but would wire the wrong view to a
   * field.
   */
  private ActivityTripDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomShadow, @NonNull TextView boxing, @NonNull TextView boxingLabel,
      @NonNull UnderLineClickableTextView calculateFuel, @NonNull TextView cargoDescription,
      @NonNull TextView cargoDescriptionLabel, @NonNull TextView cargoDimensions,
      @NonNull TextView cargoDimensionsLabel,
      @NonNull FragmentContainerView chooseActionWithOrderContainer, @NonNull TextView conditions,
      @NonNull TextView conditionsLabel, @NonNull ImageView customerArrow,
      @NonNull View customerBackground, @NonNull Space customerBottomSpace,
      @NonNull TextView customerFeedback, @NonNull TextView customerFeedbackLabel,
      @NonNull TextView customerLabel, @NonNull ImageView customerStar,
      @NonNull Space customerTopSpace, @NonNull TextView customerValue, @NonNull TextView distance,
      @NonNull TextView documents, @NonNull TextView documentsLabel,
      @NonNull ImageView expeditorCallButton, @NonNull Group expeditorGroup,
      @NonNull TextView expeditorName, @NonNull UnderLineClickableTextView expeditorPhone,
      @NonNull FloatingActionButton fab, @NonNull TextView idLabel, @NonNull TextView idValue,
      @NonNull TextView loadingTypeLabel, @NonNull FlexboxLayout loadingTypeList,
      @NonNull ImageView noteArrow, @NonNull View noteBackground, @NonNull Group noteGroup,
      @NonNull ImageView noteImage, @NonNull TextView noteLabel, @NonNull TextView noteValue,
      @NonNull LayoutOrderExecutorInfoBinding orderExecutorView,
      @NonNull TextView ordersFromUnloadPoint, @NonNull TextView partialLoadLabel,
      @NonNull LayoutBlockingProgressBarBinding preloader, @NonNull TextView routeLength,
      @NonNull View scheduleTile, @NonNull ImageView scheduleTileArrow,
      @NonNull Group scheduleTileGroup, @NonNull TextView scheduleTileHeader,
      @NonNull ImageView scheduleTileImage, @NonNull TextView scheduleTileValue,
      @NonNull ButtonToReverseTripsBinding toReverseTrips, @NonNull ToolbarTripDetailsBinding toolBar,
      @NonNull ImageView topShadow, @NonNull FragmentContainerView tripBottomView,
      @NonNull NestedScrollView tripDetailsScrollView, @NonNull TextView volume,
      @NonNull TextView volumeLabel, @NonNull RecyclerView waypointsListView) {
    // Each argument is stored unchanged; the constructor neither validates nor copies anything.
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.boxing = boxing;
    this.boxingLabel = boxingLabel;
    this.calculateFuel = calculateFuel;
    this.cargoDescription = cargoDescription;
    this.cargoDescriptionLabel = cargoDescriptionLabel;
    this.cargoDimensions = cargoDimensions;
    this.cargoDimensionsLabel = cargoDimensionsLabel;
    this.chooseActionWithOrderContainer = chooseActionWithOrderContainer;
    this.conditions = conditions;
    this.conditionsLabel = conditionsLabel;
    this.customerArrow = customerArrow;
    this.customerBackground = customerBackground;
    this.customerBottomSpace = customerBottomSpace;
    this.customerFeedback = customerFeedback;
    this.customerFeedbackLabel = customerFeedbackLabel;
    this.customerLabel = customerLabel;
    this.customerStar = customerStar;
    this.customerTopSpace = customerTopSpace;
    this.customerValue = customerValue;
    this.distance = distance;
    this.documents = documents;
    this.documentsLabel = documentsLabel;
    this.expeditorCallButton = expeditorCallButton;
    this.expeditorGroup = expeditorGroup;
    this.expeditorName = expeditorName;
    this.expeditorPhone = expeditorPhone;
    this.fab = fab;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.loadingTypeLabel = loadingTypeLabel;
    this.loadingTypeList = loadingTypeList;
    this.noteArrow = noteArrow;
    this.noteBackground = noteBackground;
    this.noteGroup = noteGroup;
    this.noteImage = noteImage;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.orderExecutorView = orderExecutorView;
    this.ordersFromUnloadPoint = ordersFromUnloadPoint;
    this.partialLoadLabel = partialLoadLabel;
    this.preloader = preloader;
    this.routeLength = routeLength;
    this.scheduleTile = scheduleTile;
    this.scheduleTileArrow = scheduleTileArrow;
    this.scheduleTileGroup = scheduleTileGroup;
    this.scheduleTileHeader = scheduleTileHeader;
    this.scheduleTileImage = scheduleTileImage;
    this.scheduleTileValue = scheduleTileValue;
    this.toReverseTrips = toReverseTrips;
    this.toolBar = toolBar;
    this.topShadow = topShadow;
    this.tripBottomView = tripBottomView;
    this.tripDetailsScrollView = tripDetailsScrollView;
    this.volume = volume;
    this.volumeLabel = volumeLabel;
    this.waypointsListView = waypointsListView;
  }

  /**
   * Returns the very view that bind received, typed as ConstraintLayout. When the binding came
   * from inflate, this is the freshly inflated root, and the caller must attach it or hand it to
   * its host unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, null, false). That call inflates with no
    // parent, skips addView and binds the new root. With no parent, LayoutInflater ignores the
    // root element's layout_width and layout_height, so the caller's container decides the root's
    // size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here, even when parent is given. LayoutInflater then
    // only uses parent to build fitting layout parameters, so the root comes back unattached and
    // the return value is the root rather than parent.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both inflate paths, so an inflated layout gets the same missing-view check as a
    // view bound directly.
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, for example by the caller or by a framework. The lookups
   * search beneath rootView, and the final cast requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. If volume is absent, id holds
    // R.id.volume when the block is left, and volumeLabel and waypointsListView are never
    // searched. When several ids are missing, only the first one in this sequence is reported. The
    // label and the later String share the name missingId without clashing, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // id is overwritten just before each lookup, so after a break it names exactly the lookup
      // that failed. Moving a findChildViewById call above its id assignment would make the
      // message name the wrong resource.
      id = R.id.bottomShadow;
      // findChildViewById is generic and returns either the match or null. Assigning its result to
      // an ImageView inserts a cast, so a view of another class under this id fails here with
      // ClassCastException rather than later at first use.
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.boxing;
      TextView boxing = ViewBindings.findChildViewById(rootView, id);
      if (boxing == null) {
        break missingId;
      }

      id = R.id.boxingLabel;
      TextView boxingLabel = ViewBindings.findChildViewById(rootView, id);
      if (boxingLabel == null) {
        break missingId;
      }

      id = R.id.calculateFuel;
      UnderLineClickableTextView calculateFuel = ViewBindings.findChildViewById(rootView, id);
      if (calculateFuel == null) {
        break missingId;
      }

      id = R.id.cargoDescription;
      TextView cargoDescription = ViewBindings.findChildViewById(rootView, id);
      if (cargoDescription == null) {
        break missingId;
      }

      id = R.id.cargoDescriptionLabel;
      TextView cargoDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cargoDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.cargoDimensions;
      TextView cargoDimensions = ViewBindings.findChildViewById(rootView, id);
      if (cargoDimensions == null) {
        break missingId;
      }

      id = R.id.cargoDimensionsLabel;
      TextView cargoDimensionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cargoDimensionsLabel == null) {
        break missingId;
      }

      id = R.id.chooseActionWithOrderContainer;
      FragmentContainerView chooseActionWithOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseActionWithOrderContainer == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.conditionsLabel;
      TextView conditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLabel == null) {
        break missingId;
      }

      id = R.id.customerArrow;
      ImageView customerArrow = ViewBindings.findChildViewById(rootView, id);
      if (customerArrow == null) {
        break missingId;
      }

      id = R.id.customerBackground;
      View customerBackground = ViewBindings.findChildViewById(rootView, id);
      if (customerBackground == null) {
        break missingId;
      }

      id = R.id.customerBottomSpace;
      Space customerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (customerBottomSpace == null) {
        break missingId;
      }

      id = R.id.customerFeedback;
      TextView customerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedback == null) {
        break missingId;
      }

      id = R.id.customerFeedbackLabel;
      TextView customerFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.customerLabel;
      TextView customerLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      id = R.id.customerStar;
      ImageView customerStar = ViewBindings.findChildViewById(rootView, id);
      if (customerStar == null) {
        break missingId;
      }

      id = R.id.customerTopSpace;
      Space customerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (customerTopSpace == null) {
        break missingId;
      }

      id = R.id.customerValue;
      TextView customerValue = ViewBindings.findChildViewById(rootView, id);
      if (customerValue == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.documents;
      TextView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.documentsLabel;
      TextView documentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentsLabel == null) {
        break missingId;
      }

      id = R.id.expeditorCallButton;
      ImageView expeditorCallButton = ViewBindings.findChildViewById(rootView, id);
      if (expeditorCallButton == null) {
        break missingId;
      }

      id = R.id.expeditorGroup;
      Group expeditorGroup = ViewBindings.findChildViewById(rootView, id);
      if (expeditorGroup == null) {
        break missingId;
      }

      id = R.id.expeditorName;
      TextView expeditorName = ViewBindings.findChildViewById(rootView, id);
      if (expeditorName == null) {
        break missingId;
      }

      id = R.id.expeditorPhone;
      UnderLineClickableTextView expeditorPhone = ViewBindings.findChildViewById(rootView, id);
      if (expeditorPhone == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      id = R.id.loadingTypeLabel;
      TextView loadingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingTypeLabel == null) {
        break missingId;
      }

      id = R.id.loadingTypeList;
      FlexboxLayout loadingTypeList = ViewBindings.findChildViewById(rootView, id);
      if (loadingTypeList == null) {
        break missingId;
      }

      id = R.id.noteArrow;
      ImageView noteArrow = ViewBindings.findChildViewById(rootView, id);
      if (noteArrow == null) {
        break missingId;
      }

      id = R.id.noteBackground;
      View noteBackground = ViewBindings.findChildViewById(rootView, id);
      if (noteBackground == null) {
        break missingId;
      }

      id = R.id.noteGroup;
      Group noteGroup = ViewBindings.findChildViewById(rootView, id);
      if (noteGroup == null) {
        break missingId;
      }

      id = R.id.noteImage;
      ImageView noteImage = ViewBindings.findChildViewById(rootView, id);
      if (noteImage == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.noteValue;
      TextView noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.orderExecutorView;
      // Looked up as a plain View, because the nested binding class, not this one, handles the
      // included layout's structure. The null check has to come before the nested bind call so
      // that this id is the one reported.
      View orderExecutorView = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children. Its result, not the raw view,
      // is what goes to the constructor.
      LayoutOrderExecutorInfoBinding binding_orderExecutorView = LayoutOrderExecutorInfoBinding.bind(orderExecutorView);

      id = R.id.ordersFromUnloadPoint;
      TextView ordersFromUnloadPoint = ViewBindings.findChildViewById(rootView, id);
      if (ordersFromUnloadPoint == null) {
        break missingId;
      }

      id = R.id.partialLoadLabel;
      TextView partialLoadLabel = ViewBindings.findChildViewById(rootView, id);
      if (partialLoadLabel == null) {
        break missingId;
      }

      id = R.id.preloader;
      View preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }
      // Same pattern as orderExecutorView: the raw view is checked here, then wrapped by its own
      // binding class.
      LayoutBlockingProgressBarBinding binding_preloader = LayoutBlockingProgressBarBinding.bind(preloader);

      id = R.id.routeLength;
      TextView routeLength = ViewBindings.findChildViewById(rootView, id);
      if (routeLength == null) {
        break missingId;
      }

      id = R.id.scheduleTile;
      View scheduleTile = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTile == null) {
        break missingId;
      }

      id = R.id.scheduleTileArrow;
      ImageView scheduleTileArrow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTileArrow == null) {
        break missingId;
      }

      id = R.id.scheduleTileGroup;
      Group scheduleTileGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTileGroup == null) {
        break missingId;
      }

      id = R.id.scheduleTileHeader;
      TextView scheduleTileHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTileHeader == null) {
        break missingId;
      }

      id = R.id.scheduleTileImage;
      ImageView scheduleTileImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTileImage == null) {
        break missingId;
      }

      id = R.id.scheduleTileValue;
      TextView scheduleTileValue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTileValue == null) {
        break missingId;
      }

      id = R.id.toReverseTrips;
      View toReverseTrips = ViewBindings.findChildViewById(rootView, id);
      if (toReverseTrips == null) {
        break missingId;
      }
      // The included button layout is wrapped the same way, and the nested object becomes the
      // toReverseTrips field.
      ButtonToReverseTripsBinding binding_toReverseTrips = ButtonToReverseTripsBinding.bind(toReverseTrips);

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar include is wrapped last among the four nested bindings, and the nested object
      // becomes the toolBar field.
      ToolbarTripDetailsBinding binding_toolBar = ToolbarTripDetailsBinding.bind(toolBar);

      id = R.id.topShadow;
      ImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tripBottomView;
      FragmentContainerView tripBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomView == null) {
        break missingId;
      }

      id = R.id.tripDetailsScrollView;
      NestedScrollView tripDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumeLabel;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.waypointsListView;
      // This is the last lookup. Reaching the constructor call below means every id in the
      // sequence was found.
      RecyclerView waypointsListView = ViewBindings.findChildViewById(rootView, id);
      if (waypointsListView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the one step left that
      // can fail. The argument order must follow the constructor's parameter list, and the four
      // included entries pass their binding_ objects in place of the raw views.
      return new ActivityTripDetailsBinding((ConstraintLayout) rootView, bottomShadow, boxing,
          boxingLabel, calculateFuel, cargoDescription, cargoDescriptionLabel, cargoDimensions,
          cargoDimensionsLabel, chooseActionWithOrderContainer, conditions, conditionsLabel,
          customerArrow, customerBackground, customerBottomSpace, customerFeedback,
          customerFeedbackLabel, customerLabel, customerStar, customerTopSpace, customerValue,
          distance, documents, documentsLabel, expeditorCallButton, expeditorGroup, expeditorName,
          expeditorPhone, fab, idLabel, idValue, loadingTypeLabel, loadingTypeList, noteArrow,
          noteBackground, noteGroup, noteImage, noteLabel, noteValue, binding_orderExecutorView,
          ordersFromUnloadPoint, partialLoadLabel, binding_preloader, routeLength, scheduleTile,
          scheduleTileArrow, scheduleTileGroup, scheduleTileHeader, scheduleTileImage,
          scheduleTileValue, binding_toReverseTrips, binding_toolBar, topShadow, tripBottomView,
          tripDetailsScrollView, volume, volumeLabel, waypointsListView);
    }
    // The id left behind by the break is turned into its full resource name. For R.id.fab that is
    // "com.brinodex.dispetcherdriver:id/fab", so the message reads "Missing required view
    // with ID: com.brinodex.dispetcherdriver:id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is never bound as null: the method either returns a complete binding or
    // throws here. The message carries the resolved resource name, so it points to the exact
    // layout entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
