/*
 * Runs a horizontally auto-scrolling news ticker on a RecyclerView backed by TickerAdapter. The
 * constructor seeds the adapter from the JSON list cached in shared preferences. It then wires in
 * a horizontal layout manager whose smooth scroller moves at a constant, density-scaled speed, a
 * screen-wide edge decoration, a scroll listener and a touch listener. startMarquee scrolls toward
 * the end, and when scrolling goes idle at the end the listener jumps back to position 0 and
 * starts again, giving an endless loop. The fields animating, wasActionUp, isIdle and
 * lastScrollState, plus the adapter's linearCanceled, are shared between the listeners to decide
 * when a touch or fling should resume the marquee.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinodex.dispetcherdriver.Application;
import com.brinodex.dispetcherdriver.tile_menu.server.TickerData;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Ticker {

    /**
     * Gives the first item a left offset and the last item a right offset equal to edgePadding.
     * With a screen-wide padding, e.g. 1080 px, the first item starts just off the right edge, and
     * the last can scroll fully off the left edge before the list reaches its end.
     */
    public static class EdgeDecorator extends RecyclerView.ItemDecoration {

        private final int edgePadding;

        public EdgeDecorator (final int edgePadding) {
            this.edgePadding = edgePadding;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            int itemCount = state.getItemCount();
            int left, right;

            if(itemCount == -1) {
                return;
            }

            // The other sides copy the child's own padding, so inner items keep their spacing.
            left = view.getPaddingLeft();
            right = view.getPaddingRight();

            if (itemPosition == 0) {
                left = edgePadding;
            }
            // With a single item both branches apply, so it gets edge padding on both sides.
            if (itemPosition == itemCount - 1) {
                right = edgePadding;
            }

            outRect.set(left,
                    view.getPaddingTop(),
                    right,
                    view.getPaddingBottom());

        }
    }
    private final ClickScrollBehaviorRecycleView tickerRecyclerView;
    private final TickerAdapter adapter;
    /**
     * Milliseconds to scroll one inch; divided by densityDpi it becomes milliseconds per pixel. At
     * 480 dpi that is 2400 / 480 = 5 ms per pixel, about 200 px per second, so the physical speed
     * is the same on every screen density.
     */
    private final float marqueeSpeed = 2400F;
    private int lastScrollState;
    /**
     * animating gates the scroll listener, while wasActionUp and isIdle record the latest touch
     * and scroll state for deciding whether to resume.
     */
    private boolean animating, wasActionUp, isIdle = false;

    @SuppressLint("ClickableViewAccessibility")
    public Ticker(final Activity context, final ClickScrollBehaviorRecycleView tickerRecyclerView) {

        this.tickerRecyclerView = tickerRecyclerView;

        adapter = new TickerAdapter(this, getCachedTickerData());
        tickerRecyclerView.setAdapter(adapter);
        tickerRecyclerView.setLayoutManager(getLayoutManager(context));
        // Padding equals the display width in pixels, so the text enters from and leaves past the
        // screen edges.
        tickerRecyclerView.addItemDecoration(new EdgeDecorator(context.getResources().getDisplayMetrics().widthPixels));
        tickerRecyclerView.addOnScrollListener(getOnScrollListener());
        tickerRecyclerView.setOnTouchListener(getOnTouchListener());
    }

    public void startMarquee() {
        animating = true;

        // Posted so the scroll runs after pending layout, e.g. right after notifyDataSetChanged.
        // The target is the index one beyond the last item, so scrolling continues until the
        // list's end.
        tickerRecyclerView.post(() -> tickerRecyclerView.smoothScrollToPosition
                (adapter.getItemCount()));

    }

    public void stopMarquee() {
        animating = false;
        tickerRecyclerView.stopScroll();
    }

    /**
     * Null input is ignored and leaves the list and marquee state unchanged. A non-null list
     * replaces the shown items (the adapter skips the refresh when the lists are equal), is
     * persisted for the next start, and restarts the marquee.
     */
    public void updateTickerModel(final ArrayList<TickerData> newTicker) {

        if (newTicker != null) {

            adapter.updateAdapter(newTicker);

            cacheTickerData(newTicker);

            startMarquee();
        }
    }

    /**
     * Serialises the whole list with Gson into one preferences string; apply() writes it
     * asynchronously.
     */
    private void cacheTickerData(final ArrayList<TickerData> tickerDataList) {

        final Gson gson = new Gson();
        String json = gson.toJson(tickerDataList);

        SharedPreferences preferences = Application.getContext().getSharedPreferences
                ("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tickerDataList", json);
        editor.apply();
    }

    /**
     * Gson returns null for a null JSON string, so with nothing cached an empty list is returned
     * and the adapter never holds null.
     */
    private ArrayList<TickerData> getCachedTickerData() {
        final SharedPreferences prefs = Application.getContext().getSharedPreferences
                ("MyPreferences", Context.MODE_PRIVATE);
        String json = prefs.getString("tickerDataList", null);
        Type type = new TypeToken<ArrayList<TickerData>>() {}.getType();
        ArrayList<TickerData> arrayList = new Gson().fromJson(json, type);

        if (arrayList == null) {
            arrayList = new ArrayList<>(0);
        }

        return arrayList;
    }

    private LinearLayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {

                    // No deceleration at the end, so the marquee keeps a constant speed
                    @Override
                    protected int calculateTimeForDeceleration(int dx) {
                        return 0;
                    }

                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        return marqueeSpeed / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    private RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Events are ignored while stopped, so the stopScroll in stopMarquee does not
                // trigger a restart, and lastScrollState is not updated then.
                if (animating) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isIdle = true;
                        // At the end of the list, jump back to the first item without animation
                        // and scroll again, which loops the ticker.
                        if (!recyclerView.canScrollHorizontally(1)) {
                            recyclerView.scrollToPosition(0);
                            startMarquee();
                        } else if (wasActionUp) {
                            startMarquee();
                        } else if (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                            startMarquee();
                        } else if (lastScrollState == RecyclerView.SCROLL_STATE_DRAGGING
                                && wasActionUp && adapter.linearCanceled) {
                            wasActionUp = false;
                            adapter.linearCanceled = false;
                            startMarquee();
                        }
                    } else {
                        // Any movement clears the touch flag, so only a release seen just before
                        // the next idle counts.
                        isIdle = false;
                        wasActionUp = false;
                    }
                    lastScrollState = newState;
                }
            }
        };
    }


    /**
     * Called before any onClick
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener getOnTouchListener() {
        // Observes touches only; returning false lets the RecyclerView still handle drags and
        // flings.
        return (view, motionEvent) -> {
            int action = motionEvent.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture clears the cancel flag that the item's touch handler may have
                    // set.
                    adapter.linearCanceled = false;
                    break;
                case MotionEvent.ACTION_UP:
                    wasActionUp = true;
                    // A tap on a stopped list restarts it, unless the item gesture was cancelled
                    // or the list is still scrolling.
                    if (!adapter.linearCanceled && isIdle) {
                        startMarquee();
                    }
                    break;
                default:
                    // Moves and other actions clear wasActionUp.
                    wasActionUp = false;
                    break;
            }
            return false;
        };
    }
}
