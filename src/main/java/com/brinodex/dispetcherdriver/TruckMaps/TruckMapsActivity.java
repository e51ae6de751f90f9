/*
 * Shows places on a map in a screen with a bottom sheet. When the camera goes idle, the screen
 * sends a window query with the viewport to the server. Each numbered reply is handed to
 * WindowQueriesStructure. Tapping a marker or a list row loads that place's details into the
 * sheet, and from there the user can draw a route to it. A stack of TruckMapsActivityState values
 * records whether all places, a typed list or a single place is shown, and onBackPressed unwinds
 * it. mapUI is assigned only in onMapReady, so listeners and any place opened from a push are set
 * up there, and request counters and a block flag keep stale replies and camera moves from
 * overwriting newer state.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.internal.LinkedTreeMap;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.CoordinateBoundsZoom;
import com.mapbox.maps.QueriedFeature;
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.brinodex.dispetcherdriver.AlertDialogButtonActionsHandler;
import com.brinodex.dispetcherdriver.AlertDialogManager;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.Decoders.WayDecoder;
import com.brinodex.dispetcherdriver.NetworkUtil;
import com.brinodex.dispetcherdriver.Places.PlaceModel;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.Push.Push;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils.WindowQueriesStructure;
import com.brinodex.dispetcherdriver.geolocation.GeolocationService;
import com.brinodex.dispetcherdriver.maps.MapController;
import com.brinodex.dispetcherdriver.maps.MapUI;
import com.brinodex.dispetcherdriver.maps.MapboxIdGenerator;
import com.brinodex.dispetcherdriver.maps.MapsActivity;
import com.brinodex.dispetcherdriver.maps.PointWithCountry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class TruckMapsActivity extends MapsActivity {
    /**
     * Assigned in onMapReady from the instance built by createMapUI, so it is null before the map
     * is ready; makeWindowQuery and the listeners depend on it.
     */
    private TruckMapsMapUI mapUI;
    private final MapboxIdGenerator mapboxIdGenerator = new MapboxIdGenerator();
    /**
     * Static, so another screen can set it; onResume reads it to refetch the place currently shown
     * in the details sheet.
     */
    public static boolean placeNeedReload;

    /**
     * Supplies the truck-specific map UI that MapsActivity later passes back to onMapReady.
     */
    @Override
    public MapUI createMapUI(MapController mapController) {
        return new TruckMapsMapUI(this, mapController);
    }

    public MapboxIdGenerator getMapboxIdGenerator() { return mapboxIdGenerator; }
    public SymbolLayersManager symbolLayersManager = new SymbolLayersManager(this);
    /**
     * Holds the outgoing window queries by place type, their numeric ids, the last processed
     * bounds and the block flag that suppresses queries while the camera is moved
     * programmatically.
     */
    WindowQueriesStructure windowQueriesStructure = new WindowQueriesStructure(this);

    /**
     * Filled from the places-by-filter response; parsePlaces replaces its contents on every
     * response, and showPlacesList(false) reuses its size without refetching.
     */
    public ArrayList<PlaceModel> placeModels = new ArrayList<>();
    /**
     * Sent as its ordinal in window queries and as its text form in list filters, so both requests
     * always reflect the same selection.
     */
    public PlaceType currentPlaceType = PlaceType.ALL;
    /**
     * Keyed by PlaceType text representation; findMarkerModelByTypeAndId looks up the markers of
     * one type here to resolve taps and push targets.
     */
    public HashMap<String, ArrayList<MarkerModel>> visiblePlaces = new HashMap<>();
    public TruckMapsActivityUI truckMapsActivityUI;
    /**
     * Id of the place in the details sheet, or -1 when none; onResume passes it to reloadPlace.
     */
    long currentDisplayingPlaceId = -1;

    /**
     * Intent extras that may carry placeId, lat and lon for a place to open on launch or from
     * onNewIntent.
     */
    private Bundle PlaceFromPushData;

    /**
     * Screens the activity can show; the top of truckMapsActivityStatesStack is the current one.
     */
    public enum TruckMapsActivityState {
        ALL_PLACES,
        PLACES_BY_TYPE_LIST,
        PLACE_INFO
    }

    /**
     * Navigation history, seeded with ALL_PLACES in onCreate; popping the last entry lets the
     * activity close through super.onBackPressed.
     */
    Stack<TruckMapsActivityState> truckMapsActivityStatesStack;
    /**
     * Sets up UI and navigation state before the map is ready, records whether the extras ask for
     * a place from a push, and warns when offline. The alert callback checks connectivity again
     * and leaves the screen only if the device is still offline when the dialog is dismissed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationGlobals.getInstance().setCurrentContext(this);
        truckMapsActivityUI = new TruckMapsActivityUI(this);

        truckMapsActivityStatesStack = new Stack<>();
        truckMapsActivityStatesStack.push(TruckMapsActivityState.ALL_PLACES);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A single space as title keeps the action bar text visually empty while the up arrow
            // stays enabled.
            actionBar.setTitle(" ");
        }
        PlaceFromPushData = getIntent().getExtras();

        if (PlaceFromPushData != null) {
            // Only the presence of placeId matters here; the coordinates are read later by
            // showPlaceFromPush once the map exists.
            needShowPlaceFromPush = PlaceFromPushData.containsKey("placeId");
        }

        if (NetworkUtil.getConnectivityStatus(this) == NetworkUtil.TYPE_NOT_CONNECTED) {
            AlertDialogManager.getInstance().showAlertForErrorCode(this, 0, () -> {
                if (NetworkUtil.getConnectivityStatus(TruckMapsActivity.this) == NetworkUtil.TYPE_NOT_CONNECTED) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Fires a new window query after camera movement unless one for the current type started
     * within the last 200 ms. For example, a query started 150 ms ago is skipped, one started 250
     * ms ago is not. makeWindowQuery(false) still applies the block flag and the unchanged-bounds
     * check.
     */
    private final OnMapIdleListener onMapIdleListener = onMapIdleEventData -> {
        if (    windowQueriesStructure.getLastWindowQueryByType(currentPlaceType) == null ||
                System.currentTimeMillis() - windowQueriesStructure.getLastWindowQueryByType(currentPlaceType).startTimesTamp > 200) {
            makeWindowQuery(false);
        }
    };

    /**
     * Receives the places list page. Parsing runs in ParsePlacesTask so the map casts happen off
     * the UI thread. A warning only hides the loading view. A failure shows an error alert whose
     * cancel button closes the activity.
     */
    CompletionHandler getPlacesByFilterCompletionHandler = new CompletionHandler(new RequestCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void completionHandlerSucceeded(Message msg) {
            Map mapResponse = (Map) msg.obj;

            LinkedTreeMap dataMap = (LinkedTreeMap) mapResponse.get("data");

            new ParsePlacesTask().execute(dataMap);
        }

        @Override
        public void completionHandlerWarning(Message msg, int errorCode) {
            truckMapsActivityUI.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void completionHandlerFailed(Message msg, int errorCode) {
            AlertDialogManager.getInstance().showAlertForErrorCode(TruckMapsActivity.this, errorCode, new AlertDialogButtonActionsHandler() {
                @Override
                public void alertCancelButtonClicked() {
                    TruckMapsActivity.this.finish();
                }
            });
            truckMapsActivityUI.loadingView.setVisibility(View.GONE);
        }
    });

    /**
     * Reads the result list and the total count from the response data in the background, then
     * hands them to the UI thread.
     */
    private class ParsePlacesTask extends AsyncTask<LinkedTreeMap, Void, Void> {

        int counter;
        ArrayList<LinkedTreeMap> places;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(LinkedTreeMap... linkedTreeMaps) {
            // A missing result key leaves places null, so onPostExecute keeps the existing
            // placeModels untouched.
            if (linkedTreeMaps[0].get("result") != null) {
                places = (ArrayList<LinkedTreeMap>) linkedTreeMaps[0].get("result");
            }

            // Gson stores JSON numbers in LinkedTreeMap as Double, so a count of 20 arrives as
            // 20.0; its string is parsed back to a Double and truncated to the int 20.
            counter = Double.valueOf(linkedTreeMaps[0].get("count").toString()).intValue();

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

            if (places != null) {
                parsePlaces(places);
            }

            // The list is filled only if the user is still on the typed list, so a reply that
            // arrives after navigating away does not redraw it.
            if (TruckMapsActivity.this.getCurrentActivityState() == TruckMapsActivityState.PLACES_BY_TYPE_LIST) {
                truckMapsActivityUI.fillPlacesList(counter);
            }
        }
    }

    /**
     * This replaces the whole contents of placeModels with the new page. It runs on the UI
     * thread from onPostExecute.
     */
    private void parsePlaces(ArrayList<LinkedTreeMap> placesMaps) {
        placeModels.clear();

        for (LinkedTreeMap placeMap : placesMaps) {
            PlaceModel placeModel = new PlaceModel(placeMap);
            placeModels.add(placeModel);
        }
    }

    /**
     * Builds a window query from the visible bounds and zoom and sends it, tagged with an id from
     * WindowQueriesStructure, for the current place type. It returns early if the map cannot
     * report bounds yet. The reply is handled by parseWindowQuery.
     */
    public void makeWindowQuery(boolean ignoreBounds) {
        CoordinateBoundsZoom coordinateBoundsCameraOptions = mapUI.getCoordinateBoundsWithZoom();

        if (coordinateBoundsCameraOptions == null) {
            return;
        }

        CoordinateBounds coordinateBounds = coordinateBoundsCameraOptions.getBounds();
        Double zoom = coordinateBoundsCameraOptions.getZoom();

        // ignoreBounds bypasses both the block flag and the unchanged-bounds check; type switches
        // and filter resets use it so the map reloads even without camera movement.
        if (ignoreBounds || (!windowQueriesStructure.isBlock() && !coordinateBounds.equals(windowQueriesStructure.latProcessedLatLngBounds))) {

            JSONObject windowQuery = new JSONObject();

            try {
                windowQuery.put("latSouth", coordinateBounds.south());
                windowQuery.put("latNorth", coordinateBounds.north());
                windowQuery.put("lonWest", coordinateBounds.west());
                windowQuery.put("lonEast", coordinateBounds.east());
                windowQuery.put("zoomLevel", zoom);
                windowQuery.put("type", currentPlaceType.ordinal());
                // addQuery registers the query under the current type and returns the id that the
                // server echoes back in its reply, which lets parseWindowQuery match the response
                // to its request.
                int queryID = windowQueriesStructure.addQuery(currentPlaceType, zoom, coordinateBounds);
                windowQuery.put("id", queryID);
                Log.e("WINDOW_QUERY " + queryID, "START");
                InsecureServerRequestManager.getInstance().getMapMarkers(windowQuery, parseWindowQuery);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * The tapped button's resource entry name picks the place type. getResourceName returns
     * package:type/entry, and the text after the slash is passed to PlaceType.fromString. Choosing
     * a new type animates the selection, reloads the markers and opens the typed list. Tapping the
     * already selected type goes back instead.
     */
    public void selectPlaceType(View buttonView) {
        String viewResourceName = buttonView.getResources().getResourceName(buttonView.getId());
        PlaceType newSelectedPlaceType = PlaceType.fromString(viewResourceName.substring(viewResourceName.indexOf("/") + 1));
        PlaceType oldSelectedPlaceType = currentPlaceType;

        if (oldSelectedPlaceType != newSelectedPlaceType) {
            truckMapsActivityUI.displayNewSelectedPlaceType(buttonView, oldSelectedPlaceType, newSelectedPlaceType, new Runnable() {
                @Override
                public void run() {
                    setCurrentPlaceType(newSelectedPlaceType);
                    makeWindowQuery(true);
                    // With a marker selected, the list opens only after deselection finishes and
                    // the zoom is set to 13, so the list appears over the reset map rather than
                    // the old selection.
                    if (getMapUI().markerSelected()) {
                        getMapUI().deselectMarker(new Runnable() {
                            @Override
                            public void run() {
                                mapUI.updateZoomLevel(13d, null);
                                updateTruckMapsState(TruckMapsActivityState.PLACES_BY_TYPE_LIST, false);
                                showPlacesList(true);
                            }
                        });
                    } else {
                        updateTruckMapsState(TruckMapsActivityState.PLACES_BY_TYPE_LIST, false);
                        showPlacesList(true);
                    }
                }
            });
        } else {
            // Если нажали на то, что уже выбрано
            onBackPressed();
            // Restores the list icon on the details button after the back navigation caused by
            // re-tapping the selected type.
            truckMapsActivityUI.detailsButton.setImageResource(R.drawable.selector_maps_button_list);
        }
    }

    // Отображение списка мест
    public void showPlacesList(boolean withReload) {
        // The list layout is hidden first; showPlacesListUI and later fillPlacesList make it
        // visible again with current content.
        truckMapsActivityUI.placesListLayout.setVisibility(View.INVISIBLE);
        truckMapsActivityUI.showPlacesListUI(withReload);
        if (withReload) {
            HashMap<String, Object> filter = new HashMap<>();
            filter.put("type", currentPlaceType.getTextRepresentation());
            // Requests up to 20 places of the selected type, passing both the device location and
            // the camera center.
            filter.put("limit", 20);

            InsecureServerRequestManager.getInstance().getAndCountPlacesByFilter(mapUI.getCurrentLocation(), mapUI.getCameraCenter(), filter, getPlacesByFilterCompletionHandler);
        } else {
            // Without reload, the count passed is the number of models already parsed from the
            // last response.
            truckMapsActivityUI.fillPlacesList(placeModels.size());
        }

        // Any route to a previous place is removed when the list opens.
        if (getMapUI().routeExist()) {
            getMapUI().removeRoute();
        }
    }

    public void setCurrentPlaceType(PlaceType currentPlaceType) {
        this.currentPlaceType = currentPlaceType;
    }

    private void deselectPlace() {
        currentDisplayingPlaceId = -1;
    }

    /**
     * Refetches a place by id and refreshes the details sheet. Unlike showPlace, it does not check
     * the activity state or a query counter, and it does not move the camera.
     */
    private void reloadPlace(long placeId) {
        InsecureServerRequestManager.getInstance().getPlaceById(GeolocationService.getLastLocation(), placeId, new CompletionHandler(new RequestCallback() {
            public void completionHandlerSucceeded(Message msg) {
                LinkedTreeMap placeLinkedTreeMap = (LinkedTreeMap) ((Map) msg.obj).get("data");
                Log.d("PLACE_REQUEST_RESULT", placeLinkedTreeMap.toString());

                PlaceModel placeModel = new PlaceModel(placeLinkedTreeMap);
                truckMapsActivityUI.placeInfoView.setPlaceInfo(placeModel);
                truckMapsActivityUI.showPlaceReady();
            }

            public void completionHandlerWarning(Message msg, int errorCode) {
            }

            public void completionHandlerFailed(Message msg, int errorCode) {
                AlertDialogManager.getInstance().showAlertForErrorCode(TruckMapsActivity.this, errorCode, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        TruckMapsActivity.this.finish();
                    }
                });
            }
        }));
    }

    long currentPlaceQueryId = 0;
    public PlaceModel selectedPlaceModel;

    /**
     * Pushes PLACE_INFO, shows the sheet in its loading form, requests the place and moves the
     * camera to it. Window queries are blocked until the camera move completes, so intermediate
     * idle events do not query for a viewport in transit.
     */
    public void showPlace(long placeId, Point position) {
        updateTruckMapsState(TruckMapsActivityState.PLACE_INFO, true);
        truckMapsActivityUI.showPlaceUIInit();

        // Each call takes the next number; a response whose captured number no longer matches
        // currentPlaceQueryId is dropped. For example, tapping place A (id 1) and then B (id 2)
        // makes A's late reply return without touching the sheet.
        final long placeQueryId = ++currentPlaceQueryId;       // To call back in right place

        currentDisplayingPlaceId = placeId;

        InsecureServerRequestManager.getInstance().getPlaceById(GeolocationService.getLastLocation(), placeId, new CompletionHandler(new RequestCallback() {
            public void completionHandlerSucceeded(Message msg) {
                // A reply that arrives after the user has left the details screen is ignored.
                if (getCurrentActivityState() == TruckMapsActivityState.PLACE_INFO) {
                    if (currentPlaceQueryId != placeQueryId) {
                        // A newer place request has been started since this one
                        return;
                    }

                    LinkedTreeMap placeLinkedTreeMap = (LinkedTreeMap) ((Map) msg.obj).get("data");
                    Log.d("PLACE_REQUEST_RESULT", placeLinkedTreeMap.toString());

                    selectedPlaceModel = new PlaceModel(placeLinkedTreeMap);

                    if (!selectedPlaceModel.hasPhoto) {
                        // Anchor heights are in dp multiplied by the display density; on a density
                        // of 2.0 the no-photo anchor is 162 px and the photo anchor is 310 px.
                        truckMapsActivityUI.bottomSheetBehavior.setAnchorPoint(Math.round(81 * ApplicationGlobals.getInstance().getDensity()));
                    } else {
                        truckMapsActivityUI.bottomSheetBehavior.setAnchorPoint(Math.round(155 * ApplicationGlobals.getInstance().getDensity()));

                        // The photo pager is given a two-slot Bitmap array whose slots start as
                        // null.
                        Bitmap[] array = new Bitmap[2];
                        array[0] = null;
                        array[1] = null;

                        ItemPagerAdapter itemPagerAdapter = new ItemPagerAdapter(TruckMapsActivity.this, array);
                        ViewPager viewPager = findViewById(R.id.photoPager);

                        viewPager.setAdapter(itemPagerAdapter);

                        viewPager.setVisibility(View.VISIBLE);
                    }

                    truckMapsActivityUI.placeInfoView.setPlaceInfo(selectedPlaceModel);
                    // The listener is replaced on each successful load, so the route always goes
                    // to the place now in selectedPlaceModel.
                    truckMapsActivityUI.wayButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InsecureServerRequestManager.getInstance().getWay(
                                    new ArrayList<>(Arrays.asList(
                                            new PointWithCountry(getMapUI().getCurrentLocation(), null),
                                            new PointWithCountry(selectedPlaceModel.position, null)
                                    )),
                                    new CompletionHandler(new RequestCallback() {
                                        @SuppressWarnings("unchecked")
                                        @Override
                                        public void completionHandlerSucceeded(Message msg) {
                                            if (getCurrentActivityState() == TruckMapsActivityState.PLACE_INFO) {
                                                // The route string is taken from data.paths[0].way
                                                // and decoded into points, which are drawn from the
                                                // current location to the place.
                                                String wayString = (String) ((Map) ((ArrayList)((Map)((Map) msg.obj).get("data")).get("paths")).get(0)).get("way");
                                                List<Point> geopoints = WayDecoder.INSTANCE.decodeWayToGeopointsArray(wayString);
                                                getMapUI().drawRoute(geopoints, selectedPlaceModel.position);
                                                // The bottom sheet height is passed in so the camera
                                                // fit takes the sheet into account.
                                                mapUI.moveMapCameraToRoute(geopoints, truckMapsActivityUI.bottomSheet.getHeight());
                                                // Hide the sheet if it is fully expanded (state 3 -> 5)
                                                if (truckMapsActivityUI.bottomSheetBehavior.getState() == 3) {
                                                    truckMapsActivityUI.bottomSheetBehavior.setState(5);
                                                }
                                                // Once a route is drawn, the route button and the
                                                // floating action button are hidden.
                                                truckMapsActivityUI.wayButton.hide();
                                                truckMapsActivityUI.floatingActionButtonBehavior.setButtonInvisible(true);
                                            }
                                        }

                                        @Override
                                        public void completionHandlerWarning(Message msg, int errorCode) {
                                        }

                                        @Override
                                        public void completionHandlerFailed(Message msg, int errorCode) {
                                            AlertDialogManager.getInstance().showAlertForErrorCode(TruckMapsActivity.this, errorCode, new AlertDialogButtonActionsHandler() {
                                                @Override
                                                public void alertCancelButtonClicked() {
                                                }
                                            });
                                        }
                                    })
                            );
                        }
                    });

                    truckMapsActivityUI.showPlaceReady();
                }
            }

            @Override
            public void completionHandlerWarning(Message msg, int errorCode) {
            }

            @Override
            public void completionHandlerFailed(Message msg, int errorCode) {
                AlertDialogManager.getInstance().showAlertForErrorCode(TruckMapsActivity.this, errorCode, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        TruckMapsActivity.this.finish();
                    }
                });
            }
        }));

        // Blocking before the camera move stops onMapIdleListener from sending queries until the
        // move's completion callback clears the flag.
        windowQueriesStructure.setBlock(true);

        mapUI.moveCameraToPoint(position, () -> windowQueriesStructure.setBlock(false));
    }

    /**
     * Highlights the list row's marker on the map first, then opens the place once the highlight
     * is added.
     */
    public void showPlaceFromList(final MarkerModel markerModel) {
        getMapUI().addSelectedMarker(markerModel, new Runnable() {
            @Override
            public void run() {
                selectedMarkerModel = markerModel;
                showPlace(markerModel.id, markerModel.location);
            }
        });
    }

    MarkerModel selectedMarkerModel;

    /**
     * Builds every marker layer id, 100 per place type, so the tap query covers all types. The
     * first feature hit is resolved to a MarkerModel by its type and id, selected, and opened. A
     * tap that hits no known marker deselects the current one. Returning true marks the click as
     * handled.
     */
    private final OnMapClickListener onMapClickListener = point -> {
        ArrayList<String> markersLayerIds = new ArrayList<>();

        for (PlaceType placeType : PlaceType.values()) {
            for (int i = 0; i < 100; ++i) {
                markersLayerIds.add(getMapboxIdGenerator()
                        .getStringMapboxId(MapboxIdGenerator.IdType.LAYER, placeType.getTextRepresentation(), i));
            }
        }

        mapUI.findFeaturesInPoint(point, markersLayerIds, expected -> {

            List<QueriedFeature> queriedFeatureList = expected.getValue();
            MarkerModel clickResultModel = null;
            if (queriedFeatureList != null && !queriedFeatureList.isEmpty()) {
                QueriedFeature queriedFeature = queriedFeatureList.get(0);
                String layerId = queriedFeature.getSource();
                // The place type is taken from the fourth underscore-separated segment of the
                // feature's source id, so that id format must stay in step with MapboxIdGenerator.
                String markerType = layerId.split("_")[3];
                PlaceType placeType = PlaceType.fromString(markerType);
                // The feature's id property is a string and must parse as a long.
                long placeId = Long.parseLong(queriedFeature.getFeature().getStringProperty("id"));

                // Only markers present in visiblePlaces for that type can be selected; a feature
                // with no matching model ends up as a deselect.
                clickResultModel = findMarkerModelByTypeAndId(placeType, placeId);
            }

            if (clickResultModel != null) {
                final MarkerModel finalClickResultModel = clickResultModel;

                // Like list taps, the place is opened only after the selected marker has been
                // drawn.
                getMapUI().addSelectedMarker(clickResultModel, () -> {
                    selectedMarkerModel = finalClickResultModel;
                    showPlace(selectedMarkerModel.id, selectedMarkerModel.location);
                });

                if (getMapUI().routeExist()) {
                    getMapUI().removeRoute();
                }
            } else if (getMapUI().markerSelected()) {
                // Null means no follow-up action is needed after deselection.
                getMapUI().deselectMarker(null);
            }
        });

        return true;
    };

    /**
     * Receives window query replies. The echoed id arrives as a Gson Double, so 7 comes back as
     * 7.0 and is truncated to 7. The places payload is stored as a string under that id. It is
     * processed only when setQueryResponse accepts it. Warnings and failures are ignored, so a
     * lost reply just leaves the previous markers.
     */
    CompletionHandler parseWindowQuery = new CompletionHandler(new RequestCallback() {
        @SuppressWarnings("unchecked")
        @Override  public void completionHandlerSucceeded(Message msg) {
            Map mapResponse = (LinkedTreeMap)msg.obj;

            LinkedTreeMap dataMap = (LinkedTreeMap)mapResponse.get("data");

            double queryId = Double.valueOf(dataMap.get("id").toString());
            int id = (int)queryId;
            Log.e("WINDOW_QUERY "+id, "RECIEVED");
            if (windowQueriesStructure.setQueryResponse(id, dataMap.get("places").toString())) {
                // Process only if the response was accepted
                windowQueriesStructure.processResponseFromServer(id);
            }
        }

        @Override
        public void completionHandlerWarning(Message msg, int errorCode) {
        }

        @Override
        public void completionHandlerFailed(Message msg, int errorCode) {
        }
    });

    /**
     * Linear search within one type's visible markers; returns null when no marker with that id is
     * present.
     */
    public MarkerModel findMarkerModelByTypeAndId(PlaceType type, long id) {
        ArrayList<MarkerModel> markers = visiblePlaces.get(type.getTextRepresentation());
        for (MarkerModel marker : markers) {
            if (marker.id == id) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Drops everything above the bottom entry, leaving only the initial ALL_PLACES state.
     */
    public void resetNavigationStack() {
        while (truckMapsActivityStatesStack.size() > 1) {
            truckMapsActivityStatesStack.pop();
        }
    }

    /**
     * Pushes a state only if it differs from the current top, so repeated calls for the same
     * screen do not stack duplicates. The reload argument is not read.
     */
    public void updateTruckMapsState(TruckMapsActivityState truckMapsActivityState, boolean reload) {
        if (truckMapsActivityStatesStack.isEmpty() || truckMapsActivityState != getCurrentActivityState()) {
            truckMapsActivityStatesStack.push(truckMapsActivityState);
        }
    }

    @Override
    public void onBackPressed() {
        // Either hides the collapsed sheet or pops one state, then restores the UI for whatever
        // state is now on top. An empty stack hands back to the default behaviour, which closes
        // the screen.
        TruckMapsActivityState currentActivityState = getCurrentActivityState();

        // A collapsed sheet (state 4) of the list or place info is hidden (state 5) instead of leaving the state
        if ((currentActivityState == TruckMapsActivityState.PLACES_BY_TYPE_LIST || currentActivityState == TruckMapsActivityState.PLACE_INFO)
                && truckMapsActivityUI.bottomSheetBehavior.getState() == 4) {
            truckMapsActivityUI.bottomSheetBehavior.setState(5);
        } else {
            // For example, the stack ALL_PLACES, PLACES_BY_TYPE_LIST, PLACE_INFO becomes
            // ALL_PLACES, PLACES_BY_TYPE_LIST, and the list is shown again from the cached models.
            truckMapsActivityStatesStack.pop();
        }

        if (!truckMapsActivityStatesStack.empty()) {
            // Check in what state we should return
            switch (getCurrentActivityState()) {
                // Returning to all places clears the type filter, which also reloads all markers
                // through makeWindowQuery(true).
                case ALL_PLACES:
                    cancelFilteringByType();
                    truckMapsActivityUI.bottomSheetBehavior.setState(6);
                    truckMapsActivityUI.loadingView.setVisibility(View.GONE);
                    truckMapsActivityUI.detailsButton.setImageResource(R.drawable.selector_maps_button_list);

                    if (getMapUI().markerSelected()) {
                        getMapUI().deselectMarker(null);
                    }
                    break;
                // The list is redrawn from placeModels without a new request, and any marker
                // selected for the place details is cleared.
                case PLACES_BY_TYPE_LIST:
                    truckMapsActivityUI.detailsButton.setImageResource(R.drawable.selector_maps_button_list);
                    showPlacesList(false);

                    if (getMapUI().markerSelected()) {
                        getMapUI().deselectMarker(null);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Reached when the bottom ALL_PLACES entry itself was popped.
            super.onBackPressed();
        }
    }

    /**
     * Resets the selection to ALL and forces a window query so markers of every type return even
     * if the camera has not moved.
     */
    public void cancelFilteringByType() {
        truckMapsActivityUI.deselectCurrentPlaceType();

        currentPlaceType = PlaceType.ALL;
        makeWindowQuery(true);
    }

    /**
     * Null when the stack was not yet created or has been emptied by onBackPressed.
     */
    public TruckMapsActivityState getCurrentActivityState() {
        if (truckMapsActivityStatesStack == null || truckMapsActivityStatesStack.empty()) {
            return null;
        }

        return truckMapsActivityStatesStack.peek();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refetch is done only while the details screen is showing, and it uses the id kept in
        // currentDisplayingPlaceId.
        if (placeNeedReload && getCurrentActivityState() == TruckMapsActivityState.PLACE_INFO) {
            reloadPlace(currentDisplayingPlaceId);
        }
    }

    public TruckMapsMapUI getMapUI() {
        return mapUI;
    }

    /**
     * Stores the map UI and attaches the idle and click listeners. It then either moves toward the
     * place from a push or centers on the last known location.
     */
    @Override
    public void onMapReady(MapUI map) {
        mapUI = (TruckMapsMapUI) map;

        mapUI.addOnIdleListener(onMapIdleListener);
        mapUI.addOnMapClickListener(onMapClickListener);
        if (needShowPlaceFromPush) {
            showPlaceFromPush();
        } else {
            mapUI.centerCameraOnPoint(GeolocationService.getLastLocation());
        }
    }

    /**
     * Clears any selection and moves the camera to the push's coordinates, blocking window queries
     * during the move. It does not open the place itself; placeFromPushDetails does that by
     * looking the id up among visible markers.
     */
    private void showPlaceFromPush() {
        if (getMapUI().markerSelected()) {
            getMapUI().deselectMarker(null);
        }

        windowQueriesStructure.setBlock(true);

        // Bundle.getDouble yields 0.0 for a missing key, so extras without lat or lon move the
        // camera to that coordinate.
        Double lat = PlaceFromPushData.getDouble("lat");
        Double lon = PlaceFromPushData.getDouble("lon");

        Point position = Point.fromLngLat(lon, lat);

        // Point.fromLngLat takes longitude first.
        mapUI.moveCameraToPoint(position, () -> windowQueriesStructure.setBlock(false));
    }

    private boolean needShowPlaceFromPush = false;

    /**
     * Searches each place type's visible markers for the push's placeId. The first match is
     * selected and opened, and any route is removed. When no visible marker matches, any current
     * selection is cleared. Either way the pending push flag is reset so the lookup is not
     * repeated.
     */
    public void placeFromPushDetails() {
        // The placeId extra is read through toString, so it may be stored as a number or as a
        // string.
        Long placeId = Long.parseLong(PlaceFromPushData.get("placeId").toString());
        boolean markerSelected = false;
        for (PlaceType type : PlaceType.values()) {
            MarkerModel clickResultModel = findMarkerModelByTypeAndId(type, placeId);
            if (clickResultModel != null) {
                markerSelected = true;
                getMapUI().addSelectedMarker(clickResultModel, new Runnable() {
                    @Override
                    public void run() {
                        selectedMarkerModel = clickResultModel;
                        showPlace(selectedMarkerModel.id, selectedMarkerModel.location);
                    }
                });
                if (getMapUI().routeExist()) {
                    getMapUI().removeRoute();
                }
                break;
            }
        }
        if (!markerSelected && getMapUI().markerSelected()) {
            getMapUI().deselectMarker(null);
        }
        needShowPlaceFromPush = false;
    }

    public boolean needShowPlaceFromPush() {
        return needShowPlaceFromPush;
    }

    /**
     * The base class gets the push first; returning true there stops further handling here.
     */
    @Override
    public boolean pushReceived(Push push) {
        if (super.pushReceived(push)) {
            return true;
        }

        if (push.getType() == Push.Type.DISCOUNT_PLACE_PUSH) {
            Intent pushIntent = push.getIntent();

            Bundle pushIntentExtras = pushIntent.getExtras();
        }

        return false;
    }

    /**
     * A new intent with placeId while the activity is open restarts the push flow directly,
     * because onMapReady will not run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        PlaceFromPushData = intent.getExtras();

        if (PlaceFromPushData != null && PlaceFromPushData.containsKey("placeId")) {
            needShowPlaceFromPush = true;
            showPlaceFromPush();
        }
    }

    @Override
    protected void onDestroy() {
        // mapUI can still be null if the map never became ready.
        if (mapUI != null) {
            mapUI.removeOnIdleListener(onMapIdleListener);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_truck_maps_new;
    }
}
