// Stand-in for the in-house com.brinodex.mapsbottomsheet module (not in the sources, not published):
// the maps bottom-sheet behaviour with an anchor point.
package com.brinodex.mapsbottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with states 1 dragging, 2 settling, 3 anchor point, 4 expanded, 5 collapsed and
 * 6 hidden. setState moves the sheet's top to the state's place (expanded: the sheet's full height,
 * anchor point: anchorPoint from the bottom, collapsed: peekHeight from the bottom, hidden: below
 * the parent) and tells the callbacks.
 */
public class MapsBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = 5;
    private boolean hideable;
    private int anchorPoint;
    private int peekHeight;
    private V sheet;

    /** Hears the sheet's state changes and slides. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    public MapsBottomSheetBehavior() {
    }

    public MapsBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour the view's layout declares (app:layout_behavior). */
    @SuppressWarnings("unchecked")
    public static <V extends View> MapsBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof MapsBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MapsBottomSheetBehavior");
        }
        MapsBottomSheetBehavior<V> behavior = (MapsBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        behavior.sheet = view;
        return behavior;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        sheet = child;
        parent.onLayoutChild(child, layoutDirection);
        move();
        return true;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setAnchorPoint(int anchorPoint) {
        this.anchorPoint = anchorPoint;
        move();
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        move();
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to the state and tells the callbacks; hidden needs a hideable sheet. */
    public void setState(int state) {
        if (state == this.state || (state == 6 && !hideable)) return;
        this.state = state;
        move();
        if (sheet == null) return;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, state);
        }
    }

    private void move() {
        if (sheet == null || !(sheet.getParent() instanceof View)) return;
        int parentHeight = ((View) sheet.getParent()).getHeight();
        int top;
        switch (state) {
            case 3: top = parentHeight - anchorPoint; break;
            case 4: top = Math.max(0, parentHeight - sheet.getHeight()); break;
            case 5: top = parentHeight - peekHeight; break;
            case 6: top = parentHeight; break;
            default: return;
        }
        ViewCompat.offsetTopAndBottom(sheet, top - sheet.getTop());
    }
}
