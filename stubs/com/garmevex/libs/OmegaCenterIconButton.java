// Stand-in for com.garmevex.libs.OmegaCenterIconButton (a centre-icon button library that isn't
// served; only its R, com.garmevex.libs.centericonbutton.R, is committed).
package com.garmevex.libs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

import com.garmevex.libs.centericonbutton.R;

/**
 * A button whose start drawable is drawn centred together with its text: the content is laid
 * out from the start (when there is a start drawable), then shifted so drawable, padding and text sit in the middle. Reads
 * android:drawablePadding (default omega_default_drawable_padding) and drawableTint.
 */
public class OmegaCenterIconButton extends AppCompatButton {

    public OmegaCenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OmegaCenterIconButton);
        setCompoundDrawablePadding(a.getDimensionPixelSize(R.styleable.OmegaCenterIconButton_android_drawablePadding,
                getResources().getDimensionPixelSize(R.dimen.omega_default_drawable_padding)));
        ColorStateList tint = a.getColorStateList(R.styleable.OmegaCenterIconButton_drawableTint);
        if (tint != null) {
            TextViewCompat.setCompoundDrawableTintList(this, tint);
        }
        a.recycle();
        if (getCompoundDrawablesRelative()[0] != null) {
            setGravity(Gravity.START | (getGravity() & Gravity.VERTICAL_GRAVITY_MASK));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable start = getCompoundDrawablesRelative()[0];
        if (start != null) {
            float content = start.getIntrinsicWidth() + getCompoundDrawablePadding()
                    + getPaint().measureText(getText().toString());
            canvas.save();
            canvas.translate(Math.max(0f, (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
