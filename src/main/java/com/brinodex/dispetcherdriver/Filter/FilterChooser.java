/*
 * Activity that walks the user through picking a location in steps, starting from country, until
 * the step named by finalType. It then returns the chosen FilterLocation and the filterId to the
 * caller. currentType tracks the active step. startChooserForType builds a fresh adapter for each
 * step, and getNextType picks the step after a choice, with null meaning finish. Typing in the
 * search box is routed by currentType: countries and regions are filtered locally, while cities
 * are requested from the server on each change. Region lists and city suggestions arrive
 * asynchronously and are applied on the UI thread.
 */
package com.brinodex.dispetcherdriver.Filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.AlertDialogButtonActionsHandler;
import com.brinodex.dispetcherdriver.AlertDialogManager;
import com.brinodex.dispetcherdriver.Animations;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class FilterChooser extends AbstractBaseActivity {
    public static final int CHOOSE_COUNTRY_REQUEST = 3818,
            CHOOSE_CITY_REQUEST = 1521;

    RecyclerView recyclerView;
    FilterChooserRecyclerViewAdapter filterChooserRecyclerViewAdapter;
    EditText searchEditText;
    View selectedCountryLayout;
    /**
     * Read once from the intent and passed unchanged to every step's adapter.
     */
    private boolean withCurrentPosition, withoutRadius;

    RegionsCompleteFilter regionsCompleteFilter;
    CountryCompleteFilter countryCompleteFilter;
    /**
     * Echoed back in the result intent. It is -1 when the extra is absent.
     */
    private int filterId;

    /**
     * Step at which a choice ends the activity, taken from the "chooserType" extra.
     */
    public FilterLocation.Type finalType;
    FilterLocation.Type currentType;
    /**
     * Sorted region names from the last successful region request.
     */
    ArrayList content;
    /**
     * The "location" extra, which must be present or the country check below throws. Its country
     * is overwritten when the user picks a country in a multi-step flow. City and region requests
     * read it.
     */
    FilterLocation startFilterLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_chooser);
        filterId = getIntent().getIntExtra("filterId", -1);
        finalType = (FilterLocation.Type) getIntent().getSerializableExtra("chooserType");
        recyclerView = findViewById(R.id.content);
        withCurrentPosition = getIntent().getBooleanExtra("withCurrentPosition", false);
        withoutRadius = getIntent().getBooleanExtra("withoutRadius", false);
        selectedCountryLayout = findViewById(R.id.selectedCountryLayout);
        // A LinearLayoutManager with predictive item animations turned off, used while adapters
        // and their content are swapped.
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Global alert dialogs are shown through ApplicationGlobals' mContext, so this activity
        // must be registered before any request can fail.
        ApplicationGlobals.getInstance().setCurrentContext(this);
        startFilterLocation = (FilterLocation) getIntent().getSerializableExtra("location");
        // With a country already known, the chooser starts directly at the final step and shows
        // the selected-country pane. Otherwise it starts at the country step with the pane hidden.
        if (startFilterLocation.country != null) {
            currentType = finalType;
            setEditCountryPlane(ApplicationGlobals.getInstance().findCountryByAlpha2(startFilterLocation.country));
        } else {
            selectedCountryLayout.setVisibility(View.GONE);
            currentType = FilterLocation.Type.COUNTRY;
        }
        searchEditText = findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The country and region filters are null until their step has built them; the
                // region filter is only built when the region list arrives. The city branch sets
                // the highlight immediately because results come later.
                switch (currentType) {
                    case COUNTRY:
                        if (countryCompleteFilter != null) {
                            countryCompleteFilter.filter(charSequence.toString());
                        }
                        break;
                    case CITY:
                        makeCityRequest(charSequence.toString());
                        filterChooserRecyclerViewAdapter.setHighlightedText(charSequence.toString());
                        break;
                    case REGION:
                        if (regionsCompleteFilter != null) {
                            regionsCompleteFilter.filter(charSequence.toString());
                        }
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        if (currentType == FilterLocation.Type.CITY) {
            makeCityRequest("");
        }
        // Starts the first step, which also clears the search box and so fires the watcher above
        // once for the new step.
        startChooserForType(currentType, startFilterLocation);
    }

    /**
     * Requests city suggestions for the text within startFilterLocation.country. Successful
     * replies replace the adapter's content on the UI thread. Each keystroke in the city step
     * sends a new request.
     */
    private void makeCityRequest(String citySearch) {
        InsecureServerRequestManager.getInstance()
                .autocompleteCity(citySearch, startFilterLocation.country, new CompletionHandler(new RequestCallback() {
                    @Override
                    public void completionHandlerSucceeded(Message msg) {
                        Map<String, Object> decodedBody = (Map<String, Object>) msg.obj;
                        // A missing "data" entry gives null, which CityModel turns into an empty
                        // list.
                        ArrayList<LinkedTreeMap> content = (ArrayList<LinkedTreeMap>) decodedBody.get("data");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replies for text that no longer matches the search box are
                                // dropped. If "Ber" is answered after the user typed "Berl", the
                                // older list cannot overwrite the newer one.
                                if (!citySearch.equals(searchEditText.getText().toString()))
                                    return;
                                // Writes to whichever adapter is current, which is the city
                                // adapter when the texts still match in the city step.
                                filterChooserRecyclerViewAdapter.swapContent(CityModel.getCitiesFromServerData(content));
                            }
                        });
                    }

                    @Override
                    public void completionHandlerFailed(Message msg, int error) {
                        AlertDialogManager.getInstance()
                                .showAlertForErrorCode(ApplicationGlobals.getInstance().mContext, error, new AlertDialogButtonActionsHandler() {
                                    @Override
                                    public void alertCancelButtonClicked() {
                                        // Cancelling an alert for error code -2 terminates the
                                        // process with status 2. Other codes just close the alert.
                                        if (error == -2)
                                            System.exit(2);
                                    }
                                });
                    }

                    @Override
                    public void completionHandlerWarning(Message msg, int error) {
                    }
                }));
    }

    /**
     * Only COUNTRY has a successor: CITY when the final step is CITY, otherwise REGION. For
     * example, (REGION, CITY) returns null, and startChooserForType then ends with the chosen
     * location.
     */
    private FilterLocation.Type getNextType(FilterLocation.Type startPoint, FilterLocation.Type finalPoint) {
        if (startPoint == FilterLocation.Type.COUNTRY) {
            if (finalPoint == FilterLocation.Type.CITY)
                return FilterLocation.Type.CITY;
            return FilterLocation.Type.REGION;
        }
        return null;
    }

    /**
     * Makes type the current step, hides the ready button and builds that step's adapter. A null
     * type finishes the activity with startLocation.
     */
    private void startChooserForType(final FilterLocation.Type type, final FilterLocation startLocation) {
        currentType = type;
        hideReadyButton();
        if (type == null) {
            endActivityWithResult(startLocation);
        } else {
            switch (type) {
                case REGION:
                    searchEditText.setHint(R.string.enter_region_name);
                    ((TextView) findViewById(R.id.actionTitleLeft)).setText(R.string.choose_regions_title);
                    // The region list and its adapter exist only after this reply. Until then the
                    // region filter stays null and typing has no effect.
                    InsecureServerRequestManager.getInstance().getCountryStates(startLocation.country, new CompletionHandler(new RequestCallback() {
                        @Override
                        public void completionHandlerSucceeded(Message msg) {
                            Map<String, Object> decodedBody = (Map<String, Object>) msg.obj;
                            ArrayList<String> content = (ArrayList<String>) decodedBody.get("data");
                            // Collator.getInstance() uses the default locale, so names sort by
                            // local alphabet rules, not by char codes.
                            Collections.sort(content, Collator.getInstance());
                            FilterChooser.this.content = content;
                            startLocation.type = FilterLocation.Type.REGION.getStringRepresentationType();
                            filterChooserRecyclerViewAdapter = new FilterChooserRecyclerViewAdapter<String>(FilterChooser.this,
                                    withCurrentPosition, type, content, new OnChoiceIsMade() {
                                @Override
                                public void onChoiceIsMade(FilterLocation filterLocation) {
                                        // For any other final type, getNextType(REGION, …) returns
                                        // null, so the next call also ends the activity with this
                                        // location.
                                        if (finalType == FilterLocation.Type.REGION) {
                                            endActivityWithResult(filterLocation);
                                        } else {
                                            startChooserForType(getNextType(currentType, finalType), filterLocation);
                                        }
                                }
                            },
                                    startLocation, withoutRadius);

                            // RecyclerView.Adapter.setHasStableIds throws IllegalStateException
                            // once observers are registered, so it is only called on a fresh
                            // adapter.
                            if (!filterChooserRecyclerViewAdapter.hasObservers())
                                filterChooserRecyclerViewAdapter.setHasStableIds(true);

                            regionsCompleteFilter = new RegionsCompleteFilter(filterChooserRecyclerViewAdapter, content);
                            recyclerView.setAdapter(filterChooserRecyclerViewAdapter);
                            runLayoutAnimation(recyclerView);
                        }

                        @Override
                        public void completionHandlerFailed(Message msg, int error) {
                            AlertDialogManager.getInstance()
                                    .showAlertForErrorCode(ApplicationGlobals.getInstance().mContext, error, new AlertDialogButtonActionsHandler() {
                                        @Override
                                        public void alertCancelButtonClicked() {
                                            // A failed region load returns the user to the country
                                            // step.
                                            startChooserForType(FilterLocation.Type.COUNTRY, startFilterLocation);
                                        }
                                    });
                        }

                        @Override
                        public void completionHandlerWarning(Message msg, int warn) {
                        }
                    }));
                    break;
                case CITY:
                    ((TextView) findViewById(R.id.actionTitleLeft)).setText(R.string.choose_city_title);
                    makeCityRequest("");
                    searchEditText.setHint(R.string.activity_place_transport_place_text_view_hint);
                    startLocation.type = FilterLocation.Type.CITY.getStringRepresentationType();
                    // The city adapter starts empty; the makeCityRequest reply above fills it
                    // through swapContent.
                    filterChooserRecyclerViewAdapter = new FilterChooserRecyclerViewAdapter<City>
                            (FilterChooser.this, withCurrentPosition, type, new ArrayList<City>(), new OnChoiceIsMade() {
                                @Override
                                public void onChoiceIsMade(FilterLocation startLocation) {
                                    // Choosing the current-position entry ends the activity
                                    // immediately, whatever the final step is.
                                    if (finalType != FilterLocation.Type.CITY && startLocation.getType() != FilterLocation.Type.CURRENT_POSITION) {
                                        startChooserForType(getNextType(currentType, finalType), startLocation);
                                    } else {
                                        endActivityWithResult(startLocation);
                                    }
                                }
                            },
                            startLocation, withoutRadius);
                    break;
                default:
                    ((TextView) findViewById(R.id.actionTitleLeft)).setText(R.string.select_country);
                    searchEditText.setHint(R.string.select_country_long);

                    // The country step, also used for any type without its own case, lists the
                    // user's adjacent countries.
                    filterChooserRecyclerViewAdapter = new FilterChooserRecyclerViewAdapter<Country>
                            (FilterChooser.this, withCurrentPosition, type, ApplicationGlobals.getInstance().getUserAdjacentCountries(),
                                    new OnChoiceIsMade() {
                                @Override
                                public void onChoiceIsMade(FilterLocation startLocation) {
                                    if (finalType != FilterLocation.Type.COUNTRY && startLocation.getType() != FilterLocation.Type.CURRENT_POSITION) {
                                        // The picked country is stored in the shared
                                        // startFilterLocation so later region and city requests,
                                        // and the edit pane, use it.
                                        FilterChooser.this.startFilterLocation.country = startLocation.country;
                                        setEditCountryPlane(ApplicationGlobals.getInstance().findCountryByAlpha2(FilterChooser.this.startFilterLocation.country));
                                        startChooserForType(getNextType(currentType, finalType), startLocation);
                                    } else {
                                        endActivityWithResult(startLocation);
                                    }
                                }
                            },
                            startLocation, withoutRadius);
                    // Filters the same adjacent-country list that seeded the adapter.
                    countryCompleteFilter = new CountryCompleteFilter
                            (filterChooserRecyclerViewAdapter, ApplicationGlobals.getInstance().getUserAdjacentCountries());
                    break;
            }

            findViewById(R.id.back_image).setOnClickListener(view -> onBackPressed());

            if (filterChooserRecyclerViewAdapter != null) {
                if (!filterChooserRecyclerViewAdapter.hasObservers())
                    filterChooserRecyclerViewAdapter.setHasStableIds(true);
                recyclerView.setAdapter(filterChooserRecyclerViewAdapter);
                runLayoutAnimation(recyclerView);
            }
        }
        // Clearing the box fires the text watcher with an empty string for the new step. For the
        // city step this sends a further empty city request.
        searchEditText.setText("");
    }

    /**
     * Loads the fall-down layout animation, forces a rebind with notifyDataSetChanged and
     * schedules the animation for the next layout pass. The RecyclerView must already have an
     * adapter.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.filter_item_layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private static class FixLinearLayoutManager extends LinearLayoutManager {
        public FixLinearLayoutManager(Context c) {
            super(c);
        }

        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    private void endActivityWithResult(FilterLocation location) {
        Intent intent = new Intent();
        // A current-position result keeps its own type. Any other result is stamped with the final
        // step's type, even if the user stopped earlier.
        if (location.getType() != FilterLocation.Type.CURRENT_POSITION) {
            location.type = finalType.getStringRepresentationType();
        }
        intent.putExtra("location", location);
        intent.putExtra("filterId", filterId);
        // The result code is 1, not Activity.RESULT_OK (-1).
        setResult(1, intent);
        // Finishes through onBackPressed so the custom slide-down transition also runs.
        onBackPressed();
    }

    /**
     * Wires the ready button to confirm the current adapter's selection through choiceIsMade, then
     * fades the button in over 300 ms.
     */
    public void showReadyButton(final FilterLocation startLocation) {
        final View button = findViewById(R.id.actionBar).findViewById(R.id.readyContainer);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FilterChooserRecyclerViewAdapter) recyclerView.getAdapter()).choiceIsMade();
            }
        });
        Animations.alphaAppear(button, 300);
    }

    public void hideReadyButton() {
        final View button = findViewById(R.id.actionBar).findViewById(R.id.readyContainer);
        // Called at the start of every step, so a ready button from a previous step never carries
        // over.
        Animations.alphaDisappear(button, 300, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_bottom);
    }

    /**
     * Shows the selected country's flag and name. The country must resolve to a non-null Country
     * or this throws. Its edit icon restarts the flow at the country step with the shared
     * startFilterLocation.
     */
    private void setEditCountryPlane(Country country) {
        selectedCountryLayout.setVisibility(View.VISIBLE);
        ((ImageView) selectedCountryLayout.findViewById(R.id.countryImage)).setImageResource(country.correspondingImageId);
        ((TextView) selectedCountryLayout.findViewById(R.id.countryLetters)).setText(country.name);
        selectedCountryLayout.findViewById(R.id.editCountryIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentType = FilterLocation.Type.COUNTRY;
                startChooserForType(FilterLocation.Type.COUNTRY, startFilterLocation);
            }
        });
    }

    /**
     * Called by a step's adapter with the chosen location. The step's handler then decides whether
     * to advance or to finish.
     */
    public interface OnChoiceIsMade {
        void onChoiceIsMade(FilterLocation startLocation);
    }

}
