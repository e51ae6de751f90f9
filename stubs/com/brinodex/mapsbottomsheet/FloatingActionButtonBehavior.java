// Stand-in for the in-house com.brinodex.mapsbottomsheet module (not in the sources, not published):
// the behaviour of the button that rides on the maps bottom sheet.
package com.brinodex.mapsbottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps the button hidden while it is set invisible.
 */
public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<View> {
    private boolean invisible;
    private View button;

    public FloatingActionButtonBehavior() {
    }

    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        button = child;
        if (invisible) child.setVisibility(View.INVISIBLE);
        return false;
    }

    /** Hides the button now (and at every layout) while true; false lets the app show it again. */
    public void setButtonInvisible(boolean invisible) {
        this.invisible = invisible;
        if (invisible && button != null) button.setVisibility(View.INVISIBLE);
    }
}
