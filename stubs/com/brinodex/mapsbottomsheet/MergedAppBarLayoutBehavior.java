// Stand-in for the in-house com.brinodex.mapsbottomsheet module (not in the sources, not published):
// the behaviour of the merged app bar.
package com.brinodex.mapsbottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Gives the merged app bar's toolbar its title and navigation action.
 */
public class MergedAppBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    private MergedAppBarLayout appBar;

    public MergedAppBarLayoutBehavior() {
    }

    public MergedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour the merged app bar's layout declares (app:layout_behavior). */
    public static MergedAppBarLayoutBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(view instanceof MergedAppBarLayout) || !(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof MergedAppBarLayoutBehavior)) {
            throw new IllegalArgumentException("The view is not a MergedAppBarLayout with MergedAppBarLayoutBehavior");
        }
        MergedAppBarLayoutBehavior behavior = (MergedAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        behavior.appBar = (MergedAppBarLayout) view;
        return behavior;
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        appBar.toolbar.setNavigationOnClickListener(listener);
    }

    public void setToolbarTitle(String title) {
        appBar.toolbar.setTitle(title);
    }
}
