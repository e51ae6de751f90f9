/*
 * A horizontal compound button, inflated from button_with_preloader, that shows an optional start
 * icon with a label and can replace both with a ProgressBar while an action runs. init reads
 * styled attributes into fields, and invalidateLayout pushes those fields onto the child views;
 * each setter calls it again. isLocked tracks whether the preloader is showing. While it is set,
 * clicks are ignored. A click on an unlocked button shows the preloader before calling the
 * listener, so the caller must later call hidePreloader or togglePreloader to make the button
 * clickable again.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinodex.dispetcherdriver.R;

public class ButtonWithPreloader extends LinearLayout {
    private String buttonText;
    private ImageView buttonImageView;
    private TextView buttonTextView;
    private Drawable buttonStartDrawable;
    /**
     * Field initializers run after the super constructor, so getContext already works here. This
     * is the default of 17sp in pixels, used when no text size attribute is given.
     */
    private float buttonTextSize = convertSpToPixels(17, getContext());
    private int buttonTextColor;

    private ProgressBar buttonPreloader;

    private View.OnClickListener _clickListener;

    private boolean isLocked = false;

    public ButtonWithPreloader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ButtonWithPreloader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ButtonWithPreloader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // With null attrs, as from the one-argument constructor, values can only come from
        // defStyle, so the fallbacks below apply.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonWithPreloader, defStyle, 0);
        if (attributes.hasValue(R.styleable.ButtonWithPreloader_button_text)) {
            this.buttonText = attributes.getString(R.styleable.ButtonWithPreloader_button_text);
        } else {
            this.buttonText = "Button";
        }

        if (attributes.hasValue(R.styleable.ButtonWithPreloader_button_text_color)) {
            // A color that resolves to 0 (fully transparent black) is skipped later by
            // invalidateLayout, so such a value has no effect.
            this.buttonTextColor = attributes.getColor(R.styleable.ButtonWithPreloader_button_text_color, 0);
        } else {
            this.buttonTextColor = ContextCompat.getColor(context, R.color.woodland);
        }

        if (attributes.hasValue(R.styleable.ButtonWithPreloader_button_text_size)) {
            // getDimension already returns pixels, which matches the COMPLEX_UNIT_PX unit used in
            // invalidateLayout.
            this.buttonTextSize = attributes.getDimension(R.styleable.ButtonWithPreloader_button_text_size, 17);
        }

        if (attributes.hasValue(R.styleable.ButtonWithPreloader_button_start_image)) {
            buttonStartDrawable = attributes.getDrawable(R.styleable.ButtonWithPreloader_button_start_image);
        }

        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // first.
        attributes.recycle();


        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.button_with_preloader, this, true);

        // Child views are found by position inside the first child: 1 is the icon, 2 the label, 3
        // the progress bar. Reordering the layout file breaks these casts.
        LinearLayout container = (LinearLayout) this.getChildAt(0);
        buttonImageView = (ImageView) container.getChildAt(1);
        buttonTextView = (TextView) container.getChildAt(2);
        buttonPreloader = (ProgressBar) container.getChildAt(3);

        invalidateLayout();
    }

    public String getText() {
        return this.buttonText;
    }

    public void setText(int resID) {
        CharSequence text = getContext().getString(resID);
        setText(text.toString());
    }

    public void setText(String text) {
        buttonText = text;
        buttonTextView.setText(text);
    }

    /**
     * Returns true when the preloader is GONE, that is when the label is showing. It does not
     * report this view's own visibility.
     */
    public boolean isVisible() {
        return buttonPreloader.getVisibility() == GONE;
    }

    /**
     * Flips the state, so two calls in a row restore the previous look. showPreloader and
     * hidePreloader set a fixed state instead.
     */
    public void togglePreloader() {
        isLocked = !isLocked;
        if (isLocked) {
            buttonPreloader.setVisibility(VISIBLE);
            buttonTextView.setVisibility(GONE);
            buttonImageView.setVisibility(GONE);
        } else {
            buttonPreloader.setVisibility(GONE);
            buttonTextView.setVisibility(VISIBLE);
            // The icon is shown again only when a drawable is set, so a button without an icon
            // never displays an empty image view.
            if (buttonStartDrawable != null) {
                buttonImageView.setVisibility(VISIBLE);
            }
        }
    }

    public void showPreloader() {
        isLocked = true;
        buttonPreloader.setVisibility(VISIBLE);
        buttonTextView.setVisibility(GONE);
        buttonImageView.setVisibility(GONE);
    }

    public void hidePreloader() {
        isLocked = false;
        buttonPreloader.setVisibility(GONE);
        buttonTextView.setVisibility(VISIBLE);
        if (buttonStartDrawable != null) {
            buttonImageView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        _clickListener = l;
        // With a null listener nothing happens on click and the preloader does not appear. The
        // toggle runs before onClick, so the listener can call hidePreloader itself to undo it.
        super.setOnClickListener((v) -> {
            if (!isLocked) {
                if(_clickListener!=null) {
                    togglePreloader();
                    _clickListener.onClick(v);
                }
            }
        });
    }

    private void invalidateLayout() {
        buttonTextView.setText(buttonText);
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        // 0 is treated as "no color", which leaves the layout's own text color in place.
        if (buttonTextColor != 0) buttonTextView.setTextColor(buttonTextColor);

        if(buttonStartDrawable != null) {
            buttonImageView.setVisibility(VISIBLE);
            buttonImageView.setImageDrawable(buttonStartDrawable);
        } else {
            buttonImageView.setVisibility(GONE);
        }
    }
    
    /**
     * Truncates toward zero. For example, 17sp at a scaled density of 1.5 gives 25.5, which
     * becomes 25 px.
     */
    private static int convertSpToPixels(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        invalidateLayout();
    }

    public void setButtonStartDrawable(Drawable buttonStartDrawable) {
        this.buttonStartDrawable = buttonStartDrawable;
        invalidateLayout();
    }

    public void setButtonTextSize(float buttonTextSize) {
        // Unlike the XML attribute, which already arrives in pixels, this setter takes sp and
        // converts it.
        this.buttonTextSize = convertSpToPixels(buttonTextSize, getContext());
        invalidateLayout();
    }
}
