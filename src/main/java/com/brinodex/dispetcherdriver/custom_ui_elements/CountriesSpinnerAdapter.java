/*
 * An ArrayAdapter of Country items for a spinner. The closed spinner shows only the flag of the
 * selected country; each drop-down row shows the flag and the name. An entry with a null name gets
 * no flag, and its drop-down row is collapsed. getPosition finds entries by their alpha2 code
 * rather than by object identity.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.R;

public class CountriesSpinnerAdapter extends ArrayAdapter<Country> {
    Context context;
    private LayoutInflater mLayoutInflater;

    public CountriesSpinnerAdapter(Context ctx) {
        super(ctx, 0);
        this.context = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getPosition(Country prefix) {
        int _index;
        try {
            for (_index = 0; _index < getCount(); _index++) {
                Country currentPrefix = getItem(_index);
                // Entries with a null name are skipped. A null argument, or a null alpha2 on a
                // named entry, raises an exception here, which is logged and gives -1.
                if (currentPrefix.name != null && currentPrefix.alpha2.contentEquals(prefix.alpha2))
                    return _index;
            }
        } catch (Exception i) {
            Log.e("EXCEPTION", i.toString());
        }
        return -1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DisplayMetrics displayMetrics = ApplicationGlobals.getInstance().mContext.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        ViewHolder viewHolder;
        // A new row is inflated only when none is recycled. Its ViewHolder is stored as the tag so
        // later calls can reuse the found views.
        if(convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.cell_country_dropdown_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.flag);
            viewHolder.mNameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Country currentPrefix = getItem(position);

        if (currentPrefix != null) {
            if (currentPrefix.name != null) {
                viewHolder.mNameView.setText(currentPrefix.name);
                // The background is cleared so the flag shows only as the image source in the
                // drop-down.
                viewHolder.mImageView.setBackground(null);
                viewHolder.mImageView.setImageResource(currentPrefix.correspondingImageId);
            } else {
                // entries without a name are collapsed to zero height
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Country currentPrefix = getItem(position);
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied.
            convertView = mLayoutInflater.inflate(R.layout.countries_spinner_preview, null);
        }

        ImageView phonePrefix = (ImageView) convertView.findViewById(R.id.prefix_viewing_image);
        if (currentPrefix.name != null) {
            // Here the flag is set as the background, not as the image source as in the drop-down
            // rows.
            phonePrefix.setBackgroundResource(currentPrefix.correspondingImageId);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Caches the flag and name views of one drop-down row, so findViewById runs only when the row
     * is first inflated.
     */
    private static class ViewHolder {
        public ImageView mImageView;
        public TextView mNameView;
    }
}
