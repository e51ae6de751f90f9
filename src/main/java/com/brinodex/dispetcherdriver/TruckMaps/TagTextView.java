/*
 * Builds a tag's look in code: paddings scaled to the screen density, centred single-line text, a
 * text size in sp and a background drawable.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brinodex.dispetcherdriver.R;

/**
 * One service of a place (a shower, a parking for trucks…) shown as a rounded tag in a TagsLayout.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context, String tag) {
        super(context);
        // Dips are turned into pixels: at a density of 2.0 the padding is 20 px by 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        int horizontal = Math.round(10 * density);
        int vertical = Math.round(4 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // Sp units follow the user's font-size setting as well as the density.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(ContextCompat.getColor(context, R.color.dark_theme_text_white_color));
        setBackgroundResource(R.drawable.tag_number_background);
        setText(tag);
    }
}
