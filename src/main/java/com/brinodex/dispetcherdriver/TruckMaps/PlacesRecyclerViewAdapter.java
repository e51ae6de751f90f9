/*
 * onBindViewHolder takes the place at the row's position from the shared list and fills the row
 * from it. Fields that are missing or zero hide their views or switch their labels. ViewHolder
 * keeps the row's binding, so rebinding a recycled row needs no view lookups.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager;
import com.brinodex.dispetcherdriver.Places.PlaceModel;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.databinding.CellPlacesListBinding;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the places list under the places map: the place's marker, name, address, distance,
 * rating and discount. It shows the activity's list itself, so the activity only notifies it.
 */
public class PlacesRecyclerViewAdapter extends RecyclerView.Adapter<PlacesRecyclerViewAdapter.ViewHolder> {

    private final TruckMapsActivity activity;
    /**
     * The list is held, not copied, so rows show its current contents once the adapter is
     * notified.
     */
    private final List<PlaceModel> places;

    public PlacesRecyclerViewAdapter(TruckMapsActivity activity, List<PlaceModel> places) {
        this.activity = activity;
        this.places = places;
    }

    public PlaceModel getItem(int position) {
        return places.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CellPlacesListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlaceModel place = getItem(position);
        CellPlacesListBinding binding = holder.binding;

        // The drawable is found by name at run time, marker_ followed by the place type's text;
        // the same names serve the map markers in SymbolLayersManager.
        binding.marker.setImageResource(activity.getResources().getIdentifier(
                "marker_" + place.placeType.getTextRepresentation(), "drawable", activity.getPackageName()));
        binding.placeTitle.setText(place.name);
        binding.placeLocation.setText(place.address);
        // A place without an address hides the address line completely, so the rows below move up.
        binding.placeLocation.setVisibility(place.address == null ? View.GONE : View.VISIBLE);
        binding.distanceValue.setText(MetricSystemManager.getValidDistanceString(place.distance));

        binding.ratingBar.setRating((float) place.rating);
        // A rating of 0 means the place has no reviews, so the label changes to the no-reviews
        // text.
        binding.ratingLabel.setText(place.rating != 0 ? R.string.activity_customer_info_rating_title : R.string.no_reviews_label);
        // One decimal in the device locale: 4.26 gives "4.3", or "4,3" where the comma is the
        // decimal sign.
        binding.ratingValue.setText(String.format(Locale.getDefault(), "%.1f", place.rating));
        // INVISIBLE rather than GONE keeps the value's space, so the row layout does not shift.
        binding.ratingValue.setVisibility(place.rating != 0 ? View.VISIBLE : View.INVISIBLE);

        if (place.discount != 0) {
            // The discount, cast to int, fills the discount_percentage string; a discount of 0
            // hides the whole discount block.
            binding.discountValue.setText(activity.getString(R.string.discount_percentage, (int) place.discount));
            binding.discountLayout.setVisibility(View.VISIBLE);
        } else {
            binding.discountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CellPlacesListBinding binding;

        ViewHolder(CellPlacesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
