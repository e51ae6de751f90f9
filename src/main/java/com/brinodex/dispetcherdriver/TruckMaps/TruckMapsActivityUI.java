/*
 * Wires the truck map screen's views to TruckMapsActivity and switches the screen between a list
 * of places and a single place's details, both shown in a bottom sheet. The constructor resolves
 * resources and screen height, then initializeUI binds the buttons, sets up the sheet and its
 * state callback, builds the places RecyclerView and creates the animators. The activity then
 * calls showPlacesListUI or showPlaceUIInit when a load starts and fillPlacesList or
 * showPlaceReady when it ends. Both paths share loadingView: its alpha reads 0 once a load has
 * finished, and the sheet callback uses this to pick the toolbar title.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.CustomAlertDialog;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.mapsbottomsheet.FloatingActionButtonBehavior;
import com.brinodex.mapsbottomsheet.MapsBottomSheetBehavior;
import com.brinodex.mapsbottomsheet.MergedAppBarLayout;
import com.brinodex.mapsbottomsheet.MergedAppBarLayoutBehavior;

public class TruckMapsActivityUI {
    public PlaceInfoView placeInfoView;
    public LinearLayout placeInfoLayout;
    public PlacesRecyclerViewAdapter placesListViewAdapter;
    public RecyclerView placesList;
    public RelativeLayout placesListLayout;
    public RelativeLayout dragView;
    /**
     * Floating button that the places-list and loading methods hide and showPlaceReady shows; its
     * coordinator behavior is kept in floatingActionButtonBehavior and told of each change as
     * well.
     */
    FloatingActionButton wayButton;
    FloatingActionButtonBehavior floatingActionButtonBehavior;
    TextView placesHeader;
    TextView placesCount;
    View choosePlaceType;
    /**
     * Every layout change on the screen goes through this behavior's integer states; the callback
     * below logs 1 as dragging, 3 as anchor point, 4 as expanded, 5 as collapsed and 6 as hidden.
     */
    MapsBottomSheetBehavior bottomSheetBehavior;
    View bottomSheet;
    private TruckMapsActivity truckMapsActivity;
    private Context context;
    private Resources resources;
    /**
     * Static, and set in the constructor before any getIdentifier lookup that passes it.
     */
    private static String packageName;
    public ProgressBar progressBar, loadingView;

    RelativeLayout.LayoutParams progressBarParams;
    public ImageView radiusIcon;
    public ImageButton detailsButton;

    /**
     * Holds the last settled state, 4 or 5, and only the callback writes it; -1 means neither has
     * been reached yet, so the anchor-point redirects do not fire.
     */
    int previousBottomSheetState = -1;
    /**
     * Screen height in pixels, read once at construction.
     */
    private int height;


    TruckMapsActivity.TruckMapsActivityState currentState = TruckMapsActivity.TruckMapsActivityState.ALL_PLACES;
    /**
     * Moves the shared circle highlight from the previous type's tile to selectedView, tinted with
     * the colour resource "dark_theme_maps_<type>", and runs callback once the highlight is in
     * place.
     */
    public void displayNewSelectedPlaceType(final View selectedView, final PlaceType previousPlaceType, final PlaceType newPlaceType, final Runnable callback) {
        final int color = resources.getColor(resources.getIdentifier("dark_theme_maps_" + newPlaceType.getTextRepresentation(), "color", packageName));

        // With a real previous type, the circle first fades out on the old tile, and the swap
        // happens in the animation's end listener.
        if (previousPlaceType != PlaceType.ALL) {
            final View previousView = truckMapsActivity.findViewById(resources.getIdentifier(previousPlaceType.getTextRepresentation(), "id", packageName));
            // Listeners left from earlier calls are dropped, or an old end listener would fire
            // again and act on stale tiles and callbacks.
            colorAnimationOut.removeAllListeners();
            colorAnimationOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    previousView.setBackground(null);
                    // Choosing the type that is already selected only fades its circle out, and
                    // callback never runs in that case.
                    if (newPlaceType != previousPlaceType) {
                        circle.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
                        selectedView.setBackground(circle);
                        callback.run();
                        colorAnimationIn.start();
                    }
                }
            });
            colorAnimationOut.start();
        }
        else {
            // Coming from ALL there is no tile to fade, so the circle is tinted and attached at
            // once, without the fade-in animation.
            circle.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            selectedView.setBackground(circle);
            callback.run();
        }
    }

    private CustomAlertDialog geolocationAlertDialog;
    public View.OnClickListener currentLocationOnClick;
    /**
     * Both animators drive the alpha of the single circle drawable, so one tile at a time can hold
     * the highlight.
     */
    ObjectAnimator colorAnimationOut, colorAnimationIn;
    public Drawable circle;
    AlphaAnimation alphaAnimationDissappear;
    AlphaAnimation alphaAnimationAppear;
    /**
     * The context must be a TruckMapsActivity, since it is cast to one; every findViewById here
     * runs against that activity's current layout.
     */
    TruckMapsActivityUI(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.truckMapsActivity = (TruckMapsActivity) context;

        placeInfoView = new PlaceInfoView(context);
        // packageName has to be set before initializeUI, because the tile, colour and title
        // lookups resolve names through it.
        packageName = context.getPackageName();

        // get the height of screen
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        height = metrics.heightPixels;
        initializeUI();

    }

    /**
     * Must run after circle is loaded, because ObjectAnimator.ofInt captures the drawable as its
     * target at creation.
     */
    private void initializeAnimations() {
        alphaAnimationDissappear = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationDissappear.setDuration(350);
        alphaAnimationAppear = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationAppear.setDuration(350);

        colorAnimationOut = ObjectAnimator.ofInt(circle, "alpha", 255, 0);
        colorAnimationOut.setDuration(170);

        colorAnimationIn = ObjectAnimator.ofInt(circle, "alpha", 0, 255);
        colorAnimationIn.setDuration(170);
    }

    private void initializeMapsButtons() {
        truckMapsActivity.findViewById(R.id.placeInfoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the sheet to state 5.
                bottomSheetBehavior.setState(5);
            }
        });
        wayButton = ((FloatingActionButton) truckMapsActivity.findViewById(R.id.wayButton));
        CoordinatorLayout.LayoutParams wayButtonLayoutParams = (CoordinatorLayout.LayoutParams) wayButton.getLayoutParams();
        // The cast assumes the wayButton layout declares a FloatingActionButtonBehavior; any other
        // behavior fails here.
        floatingActionButtonBehavior = (FloatingActionButtonBehavior) wayButtonLayoutParams.getBehavior();

    }

    /**
     * Order matters: the buttons come first, the sheet is hidden before and after its callback is
     * registered, and circle is loaded before initializeAnimations uses it.
     */
    private void initializeUI() {
        initializeMapsButtons();
        truckMapsActivity.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                truckMapsActivity.onBackPressed();
            }
        });

        // Each of the five type tiles hands its own view to selectPlaceType; the activity then
        // decides how the highlight and list change.
        truckMapsActivity.findViewById(R.id.repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truckMapsActivity.selectPlaceType(truckMapsActivity.findViewById(R.id.repair));
            }
        });
        truckMapsActivity.findViewById(R.id.parking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truckMapsActivity.selectPlaceType(truckMapsActivity.findViewById(R.id.parking));
            }
        });
        truckMapsActivity.findViewById(R.id.food).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truckMapsActivity.selectPlaceType(truckMapsActivity.findViewById(R.id.food));
            }
        });
        truckMapsActivity.findViewById(R.id.fuel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truckMapsActivity.selectPlaceType(truckMapsActivity.findViewById(R.id.fuel));
            }
        });
        truckMapsActivity.findViewById(R.id.disassemble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truckMapsActivity.selectPlaceType(truckMapsActivity.findViewById(R.id.disassemble));
            }
        });


        placesHeader = ((TextView) truckMapsActivity.findViewById(R.id.places_label));
        placesCount = ((TextView) truckMapsActivity.findViewById(R.id.places_value));
        dragView = ((RelativeLayout) truckMapsActivity.findViewById(R.id.dragView));
        progressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // In RelativeLayout, -1 is RelativeLayout.TRUE, so this turns centring on.
        progressBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        choosePlaceType = truckMapsActivity.findViewById(R.id.chooseType);

        loadingView = ((ProgressBar) truckMapsActivity.findViewById(R.id.loadingView));
        radiusIcon = ((ImageView) (truckMapsActivity.findViewById(R.id.radiusIcon)));
        detailsButton = ((ImageButton) truckMapsActivity.findViewById(R.id.detailsButton));
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while the list sheet is collapsed hides the sheet and removes the loader
                // outright with GONE rather than fading it.
                if (bottomSheetBehavior.getState() == 5 && truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                    bottomSheetBehavior.setState(6);
                    loadingView.setVisibility(View.GONE);
                }
                else if (truckMapsActivity.getMapUI().markerSelected()) {
                    truckMapsActivity.getMapUI().deselectMarker(new Runnable() {
                        @Override
                        public void run() {
                            // возвращаем зум по умолчанию
                            double defaultZoomLevel = 13;
                            truckMapsActivity.getMapUI().updateZoomLevel(defaultZoomLevel, null);
                            truckMapsActivity.resetNavigationStack();
                            truckMapsActivity.updateTruckMapsState(TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST, true);
                            truckMapsActivity.showPlacesList(true);
                        }
                    });
                }
                else {
                    // возвращаем зум по умолчанию
                    double defaultZoomLevel = 13;
                    truckMapsActivity.getMapUI().updateZoomLevel(defaultZoomLevel, null);
                    truckMapsActivity.resetNavigationStack();
                    truckMapsActivity.updateTruckMapsState(TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST, true);
                    truckMapsActivity.showPlacesList(true);
                }
            }
        });
        bottomSheet = ((CoordinatorLayout) truckMapsActivity.findViewById(R.id.coordinatorlayout)).findViewById(R.id.bottom_sheet);
        // Starts hideable and hidden (6), so nothing shows until a list or place is requested.
        bottomSheetBehavior = MapsBottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(6);
        MergedAppBarLayout mergedAppBarLayout = (MergedAppBarLayout) truckMapsActivity.findViewById(R.id.mergedappbarlayout);
        // back button icon placed manually
        mergedAppBarLayout.toolbar.setNavigationIcon(R.drawable.btn_back);

        final MergedAppBarLayoutBehavior mergedAppBarLayoutBehavior = MergedAppBarLayoutBehavior.from(mergedAppBarLayout);
        // The toolbar's navigation tap collapses the sheet instead of leaving the screen.
        mergedAppBarLayoutBehavior.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(5);
            }
        });

        bottomSheetBehavior.addBottomSheetCallback(new MapsBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case 1:
                        Log.d("bottomsheet-", "STATE_DRAGGING");
                        break;
                    // Expanded: the toolbar title is filled in here, because the merged app bar
                    // shows it in this state.
                    case 4:
                        // For a place, the sheet scrolls 20dp down, which is 60 px at density 3.
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACE_INFO) {
                            // прокрутка на 20dp вниз
                            ((NestedScrollView) truckMapsActivity.findViewById(R.id.bottom_sheet)).smoothScrollTo(0, (int) (20 * ApplicationGlobals.getInstance().getDensity()));

                            // Alpha 0 means the loader has fully faded out, so the place fields
                            // are filled; during loading or mid-fade the generic "<type>_title"
                            // string is shown.
                            if (loadingView.getAlpha() == 0) {
                                mergedAppBarLayoutBehavior.setToolbarTitle(placeInfoView.placeType.getText().toString() + " " + placeInfoView.placeName.getText().toString());
                            } else {
                                ApplicationGlobals app = ApplicationGlobals.getInstance();
                                mergedAppBarLayoutBehavior.setToolbarTitle(context.getString(app.getResourceId(truckMapsActivity.selectedMarkerModel.placeType.getTextRepresentation() + "_title", "string", context.getPackageName())));
                            }
                        } else if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                            // The count is added only once loading has finished, giving "<plural
                            // title>: <count>"; before that only the plural title appears.
                            if (loadingView.getAlpha() == 0) {
                                mergedAppBarLayoutBehavior.setToolbarTitle(context.getString(resources.getIdentifier(truckMapsActivity.currentPlaceType.getTextRepresentation() + "_plural_title", "string", packageName)) + ": " + placesCount.getText().toString());
                            } else {
                                mergedAppBarLayoutBehavior.setToolbarTitle(context.getString(resources.getIdentifier(truckMapsActivity.currentPlaceType.getTextRepresentation() + "_plural_title", "string", packageName)));
                            }
                        }
                        previousBottomSheetState = newState;
                        Log.d("bottomsheet-", "STATE_EXPANDED");
                        break;
                    case 5:
                        previousBottomSheetState = newState;
                        // Collapsing resets the list and the sheet's scroll to the top and forces
                        // a layout, so the next expand starts at the header.
                        placesList.scrollTo(0, 0);
                        ((NestedScrollView) truckMapsActivity.findViewById(R.id.bottom_sheet)).fullScroll(NestedScrollView.FOCUS_UP);
                        ((NestedScrollView) truckMapsActivity.findViewById(R.id.bottom_sheet)).scrollTo(0, 0);

                        truckMapsActivity.findViewById(R.id.bottom_sheet).requestLayout();
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                            detailsButton.setImageResource(R.drawable.selector_active_list);
                        }
                        Log.d("bottomsheet-", "STATE_COLLAPSED");
                        break;
                    // Anchor point is passed through as a stop for list sheets and for places
                    // without a photo: arriving from 5 it moves on to 4, from 4 back to 5; a place
                    // with a photo stays anchored.
                    case 3:
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACE_INFO) {
                            if (truckMapsActivity.selectedPlaceModel != null &&
                                    !truckMapsActivity.selectedPlaceModel.hasPhoto &&
                                    previousBottomSheetState == 5) {
                                bottomSheetBehavior.setState(4);
                            }
                        }
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACE_INFO) {
                            if (truckMapsActivity.selectedPlaceModel != null &&
                                    !truckMapsActivity.selectedPlaceModel.hasPhoto &&
                                    previousBottomSheetState == 4) {
                                bottomSheetBehavior.setState(5);
                            }
                        }
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                            if (previousBottomSheetState == 5) {
                                bottomSheetBehavior.setState(4);
                            }
                        }
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                            if (previousBottomSheetState == 4) {
                                bottomSheetBehavior.setState(5);
                            }
                        }
                        Log.d("bottomsheet-", "STATE_ANCHOR_POINT");
                        break;
                    // Hiding the sheet in list mode swaps the list button to its inactive icon;
                    // collapsing (5) restores the active one.
                    case 6:
                        Log.d("bottomsheet-", "STATE_HIDDEN");
                        // при скрытии меняем иконку кнопки списка
                        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                            detailsButton.setImageResource(R.drawable.selector_maps_button_list);
                        }
                        break;
                    default:
                        Log.d("bottomsheet-", "STATE_SETTLING");
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // Set again now that the callback is registered.
        bottomSheetBehavior.setState(6);

        placesListLayout = (RelativeLayout) truckMapsActivity.findViewById(R.id.placesListLayout);

        placeInfoLayout = (LinearLayout) truckMapsActivity.findViewById(R.id.placeInfo);
        placesList = (RecyclerView) truckMapsActivity.findViewById(R.id.placesList);
        // The adapter is built over the activity's placeModels list, so the activity changes that
        // list and fillPlacesList calls notifyDataSetChanged.
        placesListViewAdapter = new PlacesRecyclerViewAdapter(truckMapsActivity, truckMapsActivity.placeModels);
        placesList.setItemAnimator(new DefaultItemAnimator());
        // The list sits inside the bottom sheet's NestedScrollView, so the outer view does the
        // scrolling and the list auto-measures to its full content height.
        placesList.setNestedScrollingEnabled(false);
        placesList.setHasFixedSize(false);
        placesList.setAdapter(placesListViewAdapter);
        RecyclerView.LayoutManager placesListLayoutManager = new LinearLayoutManager(truckMapsActivity.getApplicationContext());
        placesListLayoutManager.setAutoMeasureEnabled(true);
        placesList.setLayoutManager(placesListLayoutManager);
        // A tap turns the adapter item at that position into a marker model and opens it through
        // showPlaceFromList; long presses do nothing.
        placesList.addOnItemTouchListener(new PlacesRecyclerViewTouchListener(truckMapsActivity.getApplicationContext(), placesList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                truckMapsActivity.showPlaceFromList(((PlacesRecyclerViewAdapter) placesList.getAdapter()).getItem(position).constructMarkerModel());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // One drawable object serves as the highlight background for whichever type tile is
        // selected.
        circle = ContextCompat.getDrawable(context, R.drawable.circle_with_padding);

        progressBar = ((ProgressBar) truckMapsActivity.findViewById(R.id.progressBar));

        initializeAnimations();

        bottomSheetBehavior.setHideable(true);
    }



    /**
     * Puts the sheet in list mode: hides the way button, place info and photos, sets an 80dp
     * anchor and a tall peek height, and collapses the sheet to that peek.
     */
    public void showPlacesListUI(boolean withReloading) {
        wayButton.hide();
        Log.e("WAY_BUTTON", "HIDE1");
        floatingActionButtonBehavior.setButtonInvisible(true);
        placeInfoLayout.setVisibility(View.GONE);
        truckMapsActivity.findViewById(R.id.photoPager).setVisibility(View.GONE);

        bottomSheetBehavior.setAnchorPoint(Math.round(ApplicationGlobals.getInstance().getDensity() * 80));

        int height;
        Display display = truckMapsActivity.getWindowManager().getDefaultDisplay();
        // get the height of screen
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Height is read again rather than taken from the field; peek is screen height minus
        // 260dp, so at 1920 px and density 3 it is 1920 - 780 = 1140 px.
        height = metrics.heightPixels;

        // для списка высота равна высоте экрана минус 260dp
        bottomSheetBehavior.setPeekHeight(Math.round(height - 260 * ApplicationGlobals.getInstance().getDensity()));
        bottomSheetBehavior.setState(5);
        // withReloading false leaves the loader as it is, for returning to a list that is already
        // filled.
        if (withReloading) animateViewIn(loadingView);
        detailsButton.setImageResource(R.drawable.selector_active_list);
    }

    /**
     * counter is shown as given and is not checked against the adapter's item count.
     */
    public void fillPlacesList(int counter) {
        placesHeader.setText(context.getString(resources.getIdentifier(truckMapsActivity.currentPlaceType.getTextRepresentation() + "_plural_title", "string", packageName)) + ": ");
        placesCount.setText(String.valueOf(counter));
        placesListViewAdapter.notifyDataSetChanged();
        placesListLayout.setVisibility(View.VISIBLE);

        // A visible loader is faded out, including one caught partway through its fade-in,
        // whose animation this replaces.
        if (loadingView.getVisibility() == View.VISIBLE) animateViewOut(loadingView);

        // Hidden again here because in list mode the way button must stay off even if a place view
        // showed it meanwhile.
        wayButton.hide();
        floatingActionButtonBehavior.setButtonInvisible(true);
        placesCount.requestFocus();
        ((NestedScrollView) truckMapsActivity.findViewById(R.id.bottom_sheet)).fullScroll(NestedScrollView.FOCUS_UP);
        // Layout is requested so the sheet re-measures for the new list height.
        truckMapsActivity.findViewById(R.id.bottom_sheet).requestLayout();
        detailsButton.setImageResource(R.drawable.selector_active_list);
    }

    /**
     * First step of showing a place: the info layout is INVISIBLE rather than GONE, so it keeps
     * its space under the loader, and the sheet collapses to a 105dp peek.
     */
    public void showPlaceUIInit() {
        placesListLayout.setVisibility(View.GONE);

        wayButton.hide();
        floatingActionButtonBehavior.setButtonInvisible(true);
        placeInfoLayout.setVisibility(View.INVISIBLE);
        truckMapsActivity.findViewById(R.id.photoPager).setVisibility(View.GONE);

        Log.e("WAY_BUTTON", "SHOW1");

        bottomSheetBehavior.setPeekHeight(Math.round(ApplicationGlobals.getInstance().getDensity() * 105));
        bottomSheetBehavior.setState(5);
        animateViewIn(loadingView);
        detailsButton.setImageResource(R.drawable.selector_maps_button_list);
    }

    /**
     * Second step, once the place data is bound: shows the info, scrolls to the top and fades the
     * loader out.
     */
    public void showPlaceReady() {
        placeInfoLayout.setVisibility(View.VISIBLE);
        placesList.scrollTo(0, 0);
        ((NestedScrollView) truckMapsActivity.findViewById(R.id.bottom_sheet)).fullScroll(NestedScrollView.FOCUS_UP);
        animateViewOut(loadingView);
        // The way button returns only if the activity is still in PLACE_INFO, since the state may
        // have changed while the place loaded.
        if (truckMapsActivity.getCurrentActivityState() == TruckMapsActivity.TruckMapsActivityState.PLACE_INFO) {
            wayButton.show();
            floatingActionButtonBehavior.setButtonInvisible(false);

        }
        detailsButton.setImageResource(R.drawable.selector_maps_button_list);

    }

    /**
     * Visibility must be set first, because the property animation changes only scale and alpha;
     * both go back to 1 from wherever an earlier fade-out left them.
     */
    private static void animateViewIn(View view) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(300)
                .withLayer()
                .start();
    }

    /**
     * Shrinks and fades the view to 0 but leaves it VISIBLE; that is why alpha 0, not visibility,
     * marks a finished load in the sheet callback.
     */
    private static void animateViewOut(final View view) {
        ViewCompat.animate(view)
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .withLayer()
                .setDuration(300)
                .start();
    }

    /**
     * Static and uses the application context from ApplicationGlobals, so it works without a UI
     * instance; it reads the colour "dark_theme_maps_<type>_text".
     */
    public static int getColorByType(PlaceType placeType) {
        ApplicationGlobals app = ApplicationGlobals.getInstance();
        return app.mContext.getResources().getColor(app.mContext.getResources().getIdentifier("dark_theme_maps_" + placeType.getTextRepresentation() + "_text", "color", app.mContext.getPackageName()));
    }

    /**
     * No-op when the current type is ALL, since no tile is then highlighted.
     */
    public void deselectCurrentPlaceType() {
        if (truckMapsActivity.currentPlaceType != PlaceType.ALL) {
            String resourceName = "maps_tile_" + truckMapsActivity.currentPlaceType.getTextRepresentation();
            // The tile id here comes from the enum name in lower case with Locale.ROOT, so the
            // device locale cannot change the letters; displayNewSelectedPlaceType finds tiles by
            // getTextRepresentation instead.
            ImageView tile = (ImageView) truckMapsActivity.findViewById(resources.getIdentifier(truckMapsActivity.currentPlaceType.toString().toLowerCase(Locale.ROOT), "id", packageName));
            tile.setBackground(null);
            // Clearing the background drops the circle highlight, and the tile gets back its plain
            // "maps_tile_<type>" image.
            tile.setImageResource(resources.getIdentifier(resourceName, "drawable", packageName));
        }
    }

}
