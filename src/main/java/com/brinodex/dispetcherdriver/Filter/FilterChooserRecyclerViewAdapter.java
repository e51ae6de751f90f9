/*
 * Drives a RecyclerView list for picking a country, a set of regions or one city, optionally
 * preceded by a "current position" row with a radius slider. Click handlers in the view holders
 * update expandedCellPosition and previousExpandedCellPosition and then call notifyDataSetChanged,
 * and onBindViewHolder reads those two fields to animate the new row in and the old row out. The
 * choice builds up in filterLocation: a country tap replaces it, a city tap or city slider writes
 * into it, and region checkboxes edit its states list. choiceIsMade hands the result to the
 * onChoiceIsMade callback. Holders also cast mContext to FilterChooser to show or hide its ready
 * button, and when fromLocation is set every row index is one more than its content index.
 */
package com.brinodex.dispetcherdriver.Filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.dispetcherdriver.Animations;
import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager;
import com.brinodex.dispetcherdriver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Адаптер для выпадающего списка при выборе города, страны, региона, а также текущего
 * местоположения.
 * @param <ContentType> - тип элеменов, которые передаются, могут быть стринги или классы.
 */
public class FilterChooserRecyclerViewAdapter<ContentType> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Search query whose first match in each name is coloured and bolded. setData lowercases it in
     * place. When it is null or empty, names are shown plain.
     */
    private String highlightedText;

    // позиция элемента, который был развёрнут до последнего тапа
    int previousExpandedCellPosition = -1;

    // переменная, которая отвечает на вопрос какой элемент списка сейчас был тапнут и "развернулся"
    int expandedCellPosition = -1;

    /**
     * Cast to FilterChooser in activate, deactivate and their misspelled twins, so the adapter
     * must be created with a FilterChooser context.
     */
    Context mContext;

    /**
     * When the start location carries states, this is the same list object, so region adds and
     * removes change that location's states directly. Otherwise it starts as a fresh empty list.
     */
    List<String> selectedRegions;

    /**
     * Current choice, passed out by choiceIsMade. City and region handlers write into its fields,
     * so those paths need it non-null.
     */
    FilterLocation filterLocation;
    /**
     * Picks the layout and holder for every row except the current-position row.
     */
    FilterLocation.Type chooserType;

    /**
     * The element type must match chooserType for the casts in bind and click code to hold:
     * Country for COUNTRY, String for REGION, City for CITY.
     */
    ArrayList<ContentType> content;

    // если true, первой ячейкой списка идёт текущее местоположение
    boolean fromLocation;
    /**
     * Set in onAttachedToRecyclerView. Click and toggle handlers use it to turn a view into a row
     * position, so they only work while the adapter is attached.
     */
    RecyclerView mRecyclerView;
    FilterChooser.OnChoiceIsMade onChoiceIsMade;
    /**
     * When true, an expanded city row never shows its radius slider.
     */
    private boolean withoutRadius;
    /**
     * Last progress of the current-position slider, kept here so choiceIsMade can read it even
     * when row 0 is not on screen.
     */
    private int currentPositionProgress;

    /**
     * Only stores its arguments. The one derived value is selectedRegions, which is shared with
     * the start location's states when those exist.
     */
    public FilterChooserRecyclerViewAdapter(Context context,
                                            boolean fromLocation,
                                            FilterLocation.Type chooserType,
                                            ArrayList<ContentType> content,
                                            FilterChooser.OnChoiceIsMade onChoiceIsMade,
                                            FilterLocation startFilterLocation,
                                            boolean withoutRadius) {
        this.mContext = context;
        this.chooserType = chooserType;
        this.content = content;
        this.fromLocation = fromLocation;
        this.onChoiceIsMade = onChoiceIsMade;
        this.filterLocation = startFilterLocation;
        this.withoutRadius = withoutRadius;

        selectedRegions = new ArrayList<>();

        if (filterLocation != null && filterLocation.states != null) {
            this.selectedRegions = filterLocation.states;
        }
    }

    /**
     * With N enum constants the content types take indexes 0 to N-1, so N+1 can never clash with
     * them and marks the current-position row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && fromLocation) {
            return FilterLocation.Type.values().length + 1;
        } else {
            return Arrays.asList(FilterLocation.Type.values()).indexOf(chooserType);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the current-position marker is inflated from chooserType rather
        // than viewType. An unlisted type falls back to the country layout.
        if (viewType != FilterLocation.Type.values().length + 1) {
            View view;
            switch (chooserType) {
                case COUNTRY:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cell_country_dropdown_item,
                                    parent,
                                    false);
                    return new CountryViewHolder(view);
                case REGION:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cell_filter_choose_region,
                                    parent,
                                    false);
                    return new RegionViewHolder(view);

                case CITY:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cell_filter_choose_city,
                                    parent,
                                    false);
                    return new CityViewHolder(view);

                default:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cell_country_dropdown_item,
                                    parent,
                                    false);
                    return new CountryViewHolder(view);
            }
        } else {
            View currentLocationView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_filter_current_position,
                            parent,
                            false);
            return new CurrentPositionViewHolder(currentLocationView);
        }
    }

    /**
     * A region row gets its checkbox state before its text. City and current-position rows are
     * driven by the two expansion fields set in the click handlers.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Once fromLocation is true, the inner !fromLocation is false, so this branch runs only
        // for row 0 of a list that has the current-position row.
        if (fromLocation && (position == 0 || !fromLocation)) {

            // A row that was neither just expanded nor just collapsed is left as its view already
            // is.
            boolean expanded = position == expandedCellPosition;
            boolean previousGenerated = position == previousExpandedCellPosition;

            if (expanded) {
                ((CurrentPositionViewHolder) holder).activte();
            }
            if (previousGenerated) {
                ((CurrentPositionViewHolder) holder).deactivte();
            }

            ((CurrentPositionViewHolder) holder).itemView.setActivated(expanded);

        } else {
            // The extra first row shifts everything by one: with fromLocation, row 3 reads content
            // index 2.
            int contentPosition;
            if (fromLocation) {
                contentPosition = position - 1;
            } else {
                contentPosition = position;
            }

            switch (chooserType) {
                case COUNTRY:
                    ((CountryViewHolder) holder).setData((Country) content.get(contentPosition));
                    break;
                case REGION:
                    // The checkbox state comes from selectedRegions, so recycled rows show the
                    // right state. activate and disable go through setChecked, which also fires
                    // the checkbox listener.
                    if (selectedRegions.contains(content.get(contentPosition))) {
                        ((RegionViewHolder) holder).activate();
                    } else {
                        ((RegionViewHolder) holder).disable();
                    }
                    ((RegionViewHolder) holder).setData((String) content.get(contentPosition));
                    break;
                case CITY:
                    // Three cases: the tapped row animates in, the row that was expanded before
                    // the tap animates out, and every other row is reset at once by defaultState
                    // so a recycled view doesn't keep an old highlight.
                    boolean expanded = position == expandedCellPosition;
                    boolean previousGenerated = position == previousExpandedCellPosition;

                    if (expanded) {
                        ((CityViewHolder) holder).activte();
                    } else if (previousGenerated) {
                        ((CityViewHolder) holder).deactivte();
                    } else {
                        ((CityViewHolder) holder).defaultState();
                    }

                    ((CityViewHolder) holder).itemView.setActivated(expanded);
                    ((CityViewHolder) holder).setData(((City) content.get(contentPosition)).name);
                    break;
            }
        }
    }

    /**
     * Adds one to every position when the current-position row exists, so with fromLocation row 0
     * has id 1.
     */
    @Override
    public long getItemId(int position) {
        return position + (fromLocation ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, with no current-position row either.
        return content == null ? 0 : content.size() + (fromLocation ? 1 : 0);
    }

    /**
     * Ends the choice. If the current-position row is the one expanded, a new
     * FilterLocationCurrentPosition is built from the slider. Otherwise the accumulated
     * filterLocation is passed on as it is.
     */
    public void choiceIsMade() {
        if (fromLocation && expandedCellPosition == 0) {
            if (MetricSystemManager.notMetricSystem()) {
                // The progress is kept in currentPositionProgress, so row 0 need not be laid out.
                // Seek bar progress starts at 0, but the radius starts at 25. Progress 75 gives
                // 100 miles here, converted to meters and rounded.
                int value = currentPositionProgress + 25;
                int radius = (int) Math.round(MetricSystemManager.getMetersFromMiles(value));
                onChoiceIsMade.onChoiceIsMade(new FilterLocationCurrentPosition(radius));
            } else {
                // Metric case: progress 0 gives 25 km, or 25000 m. Progress 75 gives 100 km, or
                // 100000 m.
                int value = currentPositionProgress + 25;
                int radius = value * 1000;
                onChoiceIsMade.onChoiceIsMade(new FilterLocationCurrentPosition(radius));
            }
        } else {
            onChoiceIsMade.onChoiceIsMade(filterLocation);
        }
    }

    /**
     * The expansion fields are kept, so after a swap they point at whatever rows now sit at those
     * indexes.
     */
    public void swapContent(ArrayList<ContentType> content) {
        this.content = content;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter. The new query shows only at the next bind, for example after
     * swapContent.
     */
    public void setHighlightedText(String highlightedText) {
        this.highlightedText = highlightedText;
    }



    /////////////VIEW HOLDERS////////////////

    class CountryViewHolder extends RecyclerView.ViewHolder {
        ImageView flag;
        TextView countryName;

        /**
         * A tap completes the choice at once: there is no expanded state for countries.
         */
        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.flag);
            countryName = itemView.findViewById(R.id.countryName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the expansion makes choiceIsMade take its else branch and report
                    // the new country location rather than a current position.
                    expandedCellPosition = -1;

                    // Layout position minus one when the current-position row leads the list,
                    // which gives the content index.
                    int position = mRecyclerView.getChildLayoutPosition(v) + (fromLocation ? -1 : 0);
                    filterLocation = new FilterLocationCountry(((Country) content.get(position)).alpha2);
                    choiceIsMade();


                }
            });
        }

        /**
         * Builds the country label and sets the flag image. Uses the same highlighting as the city
         * and region setData.
         */
        public void setData(Country country) {
            String formatedCountryName = country.name;

            if (highlightedText != null && highlightedText.isEmpty() == false) {
                // Lowercasing both the query and the name makes the match case-insensitive.
                highlightedText = highlightedText.toLowerCase();

                Spannable wordToUseSpannable= new SpannableStringBuilder(formatedCountryName);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color
                        .dark_theme_text_green_color));
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // Only the first occurrence is marked. For "Germany" with query "MAN", indexOf
                // gives 3, so the span covers 3 to 6, "man".
                if (formatedCountryName.toLowerCase().contains(highlightedText)) {
                    wordToUseSpannable.setSpan(colorSpan, formatedCountryName.toLowerCase().indexOf(highlightedText), formatedCountryName.toLowerCase().indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    wordToUseSpannable.setSpan(boldSpan, formatedCountryName.toLowerCase().indexOf(highlightedText), formatedCountryName.toLowerCase().indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                countryName.setText(wordToUseSpannable);
            } else {
                countryName.setText(country.name);
            }

            // correspondingImageId is used directly as a drawable resource id.
            flag.setImageResource(country.correspondingImageId);

        }
    }

    class CurrentPositionViewHolder extends RecyclerView.ViewHolder {
        public SeekBar seekBar;
        TextView radiusValue;
        ImageView checkedImage;

        View radiusLayout;
        View itemView;

        /**
         * Sets up the slider, its label and the tap toggle. The label starts at DEFAULT_RADIUS
         * rather than being derived from the slider position.
         */
        public CurrentPositionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

            seekBar = itemView.findViewById(R.id.radiusSeekBar);

            // Progress is offset by 25, so in miles a max of 275 gives 25 to 300. In metric the
            // max stays at the layout's value.
            if (MetricSystemManager.notMetricSystem()) {
                seekBar.setMax(275);
            }

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 stands for a radius of 25 units.
                    int realValue = progress + 25;
                    currentPositionProgress = progress;
                    // The progress is always stored, but the label is only rewritten for user
                    // drags. That matters because radiusValue is still unassigned while the
                    // constructor runs.
                    if (fromUser) {
                        if (MetricSystemManager.notMetricSystem()) {
                            radiusValue.setText(MetricSystemManager.getValidDistanceString(MetricSystemManager.getMetersFromMiles(realValue)));
                        } else {
                            radiusValue.setText(MetricSystemManager.getValidDistanceString(realValue * 1000));
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Starts choiceIsMade from the slider's initial position, in case the user never moves
            // it.
            currentPositionProgress = seekBar.getProgress();
            radiusValue = itemView.findViewById(R.id.radiusValue);
            radiusValue.setText(MetricSystemManager.getValidDistanceString(FilterLocation.DEFAULT_RADIUS));

            checkedImage = itemView.findViewById(R.id.checkedImage);
            radiusLayout = itemView.findViewById(R.id.radiusLayout);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CurrentPositionViewHolder.this.onClick(v);
                }
            });
        }

        /**
         * Toggles expansion. A tap on the expanded row collapses it to -1. The old position is
         * kept so bind can animate that row out, and notifyDataSetChanged rebinds every row.
         */
        public void onClick(final View view) {
            int position = mRecyclerView.getChildLayoutPosition(view);
            previousExpandedCellPosition = expandedCellPosition;
            if (position == expandedCellPosition) {
                expandedCellPosition = -1;
            } else {
                expandedCellPosition = position;
            }
            notifyDataSetChanged();
        }

        /**
         * Fades in the check mark, animates the background, shows the slider and enables the ready
         * button with the adapter's filterLocation.
         */
        public void activte() {
            Animations.alphaAppear(checkedImage, 100);
            Animations.animateViewBackground(itemView,
                    ContextCompat.getColor(mContext, R.color.dark_theme_background_color),
                    Color.parseColor("#3F3E48"),
                    200);

            radiusLayout.setVisibility(View.VISIBLE);

            ((FilterChooser) mContext).showReadyButton(filterLocation);

        }

        /**
         * Unlike the city version, this hides the ready button whether or not another row is now
         * expanded.
         */
        public void deactivte() {
            Animations.alphaDisappear(checkedImage, 100, null);
            Animations.animateViewBackground(itemView,
                    Color.parseColor("#3F3E48"),
                    ContextCompat.getColor(mContext, R.color.dark_theme_background_color),
                    200);

            radiusLayout.setVisibility(View.GONE);
            ((FilterChooser) mContext).hideReadyButton();

        }
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        ImageView checkedImage;
        TextView cityName;
        TextView radiusValue;

        SeekBar seekBar;

        View radiusLayout;
        View itemView;

        /**
         * Sets up the city label, radius label, slider and tap toggle. The slider's start position
         * comes from the current location's radius, or from DEFAULT_RADIUS when there is none.
         */
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);

            this.itemView = itemView;
            cityName = itemView.findViewById(R.id.cityNameTo);

            radiusValue = itemView.findViewById(R.id.radiusValue);
            // Rewritten as soon as setProgress below fires the listener, since radiusValue is
            // already assigned here.
            radiusValue.setText(MetricSystemManager.getValidDistanceString(FilterLocation.DEFAULT_RADIUS));

            seekBar = itemView.findViewById(R.id.radiusSeekBar);

            if (MetricSystemManager.notMetricSystem()) {
                seekBar.setMax(275);
            }

            // Updates the label for every change, programmatic ones included. The chosen radius
            // itself is written only when a drag ends.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int realValue = progress + 25;
                    if (MetricSystemManager.notMetricSystem()) {
                        radiusValue.setText(MetricSystemManager.getValidDistanceString(MetricSystemManager.getMetersFromMiles(realValue)));

                    } else {
                        radiusValue.setText(MetricSystemManager.getValidDistanceString(realValue * 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Metric case: progress 25 gives 50 km, stored as 50000 m. Writing straight into
                // filterLocation needs it non-null.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int value = seekBar.getProgress() + 25;
                    if (MetricSystemManager.notMetricSystem()) {
                        filterLocation.radius = (int) Math.round(MetricSystemManager.getMetersFromMiles(value));
                    } else {
                        filterLocation.radius = value * 1000;
                    }
                }
            });

            // Reverses the slider mapping. In metric, radius 100000 m gives 100 minus 25, so
            // progress 75. Integer division truncates, so 50500 m gives progress 25.
            if (filterLocation != null && filterLocation.radius != null) {
                if (MetricSystemManager.notMetricSystem()) {
                    int progress = (int) Math.round(MetricSystemManager.getMilesFromMeters(filterLocation.radius) - 25);
                    seekBar.setProgress(progress);
                } else {
                    seekBar.setProgress((filterLocation.radius / 1000) - 25);
                }
            } else {
                // DEFAULT_RADIUS is in meters; it becomes miles or kilometres for the slider.
                if (MetricSystemManager.notMetricSystem()) {
                    // DEFAULT_RADIUS is in meters and is converted to miles here before the 25
                    // offset is removed.
                    seekBar.setProgress((int) Math.round(MetricSystemManager.getMilesFromMeters(FilterLocation.DEFAULT_RADIUS) - 25));
                } else {
                    seekBar.setProgress((FilterLocation.DEFAULT_RADIUS / 1000) - 25);
                }
            }

            checkedImage = itemView.findViewById(R.id.checkedImage);
            radiusLayout = itemView.findViewById(R.id.radiusLayout);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityViewHolder.this.onClick(v);
                }
            });
        }

        /**
         * Same highlighting rule as the country label: only the first case-insensitive match is
         * coloured and bolded.
         */
        public void setData(String cityName) {
            String formatedCityName = cityName;

            if (highlightedText != null && highlightedText.isEmpty() == false) {
                highlightedText = highlightedText.toLowerCase();

                Spannable wordToUseSpannable= new SpannableStringBuilder(formatedCityName);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color
                        .dark_theme_text_green_color));
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                if (formatedCityName.toLowerCase().contains(highlightedText)) {
                    wordToUseSpannable.setSpan(colorSpan, formatedCityName.toLowerCase().indexOf(highlightedText), formatedCityName.toLowerCase().indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    wordToUseSpannable.setSpan(boldSpan, formatedCityName.toLowerCase().indexOf(highlightedText), formatedCityName.toLowerCase().indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                this.cityName.setText(wordToUseSpannable);
            } else {
                this.cityName.setText(cityName);
            }
        }

        /**
         * Toggles the row. Expanding copies the city's name and coordinates into filterLocation.
         * Collapsing clears only cityName and leaves lat and lon as they were.
         */
        public void onClick(final View view) {
            int position = mRecyclerView.getChildLayoutPosition(view);
            previousExpandedCellPosition = expandedCellPosition;
            if (position == expandedCellPosition) {
                expandedCellPosition = -1;
                filterLocation.cityName = null;
            } else {
                expandedCellPosition = position;
                // Subtracting one when fromLocation turns the row into the content index.
                filterLocation.cityName = ((City) content.get(position + (fromLocation ? -1 : 0))).name;
                filterLocation.lat = ((City) content.get(position + (fromLocation ? -1 : 0))).point.latitude();
                filterLocation.lon = ((City) content.get(position + (fromLocation ? -1 : 0))).point.longitude();
            }
            notifyDataSetChanged();
        }

        /**
         * Animates the name to green, makes it bold when the animation finishes, shows the check
         * mark and background, and shows the slider unless withoutRadius is set.
         */
        public void activte() {
            Animations.animateTextColor(cityName,
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_white_color),
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_green_color),
                    300, new Runnable() {
                        @Override
                        public void run() {
                            cityName.setTypeface(cityName.getTypeface(), Typeface.BOLD);
                        }
                    });

            Animations.alphaAppear(checkedImage, 100);
            Animations.animateViewBackground(itemView,
                    ContextCompat.getColor(mContext, R.color.dark_theme_background_color),
                    Color.parseColor("#3F3E48"),
                    200);

            if (!withoutRadius) {
                radiusLayout.setVisibility(View.VISIBLE);
            }
            ((FilterChooser) mContext).showReadyButton(filterLocation);

        }

        /**
         * When the tap moved expansion to another city, expandedCellPosition is already that row,
         * so the ready button stays. It hides only when nothing is expanded.
         */
        public void deactivte() {
            Animations.animateTextColor(cityName,
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_green_color),
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_white_color),
                    300,
                    new Runnable() {
                        @Override
                        public void run() {
                            cityName.setTypeface(null, Typeface.NORMAL);
                        }
                    });

            Animations.alphaDisappear(checkedImage, 100, null);
            Animations.animateViewBackground(itemView,
                    Color.parseColor("#3F3E48"),
                    ContextCompat.getColor(mContext, R.color.dark_theme_background_color),
                    200);

            radiusLayout.setVisibility(View.GONE);
            if (expandedCellPosition == -1) {
                ((FilterChooser) mContext).hideReadyButton();
            }

        }

        /**
         * Instant reset with no animation, used for rows that are neither the tapped nor the
         * previously expanded one.
         */
        public void defaultState() {
            cityName.setTextColor(ContextCompat.getColor(mContext, R.color.dark_theme_text_white_color));
            cityName.setTypeface(cityName.getTypeface(), Typeface.NORMAL);

            checkedImage.setVisibility(View.GONE);
            radiusLayout.setVisibility(View.GONE);
            itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_theme_background_color));
        }
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {
        CheckBox regionCheckBox;
        View itemView;

        /**
         * The checkbox listener routes both user taps and setChecked calls through activate and
         * deactivate, so programmatic changes also update selectedRegions.
         */
        public RegionViewHolder(@NonNull final View itemView) {
            super(itemView);

            this.itemView = itemView;

            regionCheckBox = itemView.findViewById(R.id.regionCheckBox);
            regionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        activate();

                    } else {
                        deactivate();

                    }
                }
            });

            AppCompatResources.getColorStateList(regionCheckBox.getContext(),
                    R.color.filter_region_checkbox_text_color);
        }

        /**
         * Marks the row as chosen, adds its region once and shows the ready button.
         */
        public void activate() {
            regionCheckBox.setChecked(true);

            // The adapter position is used as the content index with no fromLocation shift.
            int viewAdapterPos = mRecyclerView.getChildAdapterPosition(itemView);

            Animations.animateTextColor(regionCheckBox,
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_white_color),
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_green_color),
                    300, new Runnable() {
                        @Override
                        public void run() {
                            regionCheckBox.setTypeface(regionCheckBox.getTypeface(), Typeface.BOLD);
                        }
                    });

            // NO_POSITION, for a view not currently bound, skips the add. The contains check keeps
            // the list free of duplicates, since activate can run twice when setChecked fires the
            // listener.
            if (viewAdapterPos != RecyclerView.NO_POSITION && !selectedRegions.contains((String) content.get(viewAdapterPos))) {
                selectedRegions.add((String) content.get(viewAdapterPos));
            }

            // Assigns the same list object, so filterLocation.states follows later edits too.
            filterLocation.states = selectedRegions;

            ((FilterChooser) mContext).showReadyButton(filterLocation);
        }

        /**
         * Removes the region by value and animates the label back to white.
         */
        public void deactivate() {
            regionCheckBox.setChecked(false);

            int viewAdapterPos = mRecyclerView.getChildAdapterPosition(itemView);

            Animations.animateTextColor(regionCheckBox,
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_green_color),
                    ContextCompat.getColor(mContext, R.color.dark_theme_text_white_color),
                    300, new Runnable() {
                        @Override
                        public void run() {
                            regionCheckBox.setTypeface(null, Typeface.NORMAL);
                        }
                    });
            if (viewAdapterPos != RecyclerView.NO_POSITION) {
                selectedRegions.remove((String) content.get(viewAdapterPos));
            }

            // The ready button hides only when no region is left selected.
            filterLocation.states = selectedRegions;
            if (selectedRegions.isEmpty()) {
                ((FilterChooser) mContext).hideReadyButton();
            }
        }

        /**
         * Used from bind for unselected rows. It resets the colour without animation, but
         * setChecked still fires the listener if the recycled box was checked.
         */
        public void disable() {
            regionCheckBox.setChecked(false);
            regionCheckBox.setTextColor(ContextCompat.getColor(mContext, R.color.dark_theme_text_white_color));
        }

        /**
         * Same highlighting rule as the other labels, applied to the checkbox text.
         */
        public void setData(String regionName) {
            String formatedRegionName = regionName;

            if (highlightedText != null && highlightedText.isEmpty() == false) {
                highlightedText = highlightedText.toLowerCase();

                Spannable wordToUseSpannable= new SpannableStringBuilder(formatedRegionName);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color
                        .dark_theme_text_green_color));
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                if (formatedRegionName.toLowerCase().contains(highlightedText)) {
                    wordToUseSpannable.setSpan(colorSpan, formatedRegionName.toLowerCase().indexOf(highlightedText), formatedRegionName.toLowerCase().indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    wordToUseSpannable.setSpan(boldSpan, formatedRegionName.toLowerCase().indexOf(highlightedText), formatedRegionName.toLowerCase().indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                regionCheckBox.setText(wordToUseSpannable);
            } else {
                regionCheckBox.setText(regionName);
            }

        }
    }

}
