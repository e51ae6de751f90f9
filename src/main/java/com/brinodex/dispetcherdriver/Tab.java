/*
 * Holds one tab's view and title and animates its counter bubble. updateCounter fades the bubble
 * in for any nonzero value. It plays the shared fade-out only when the count drops to zero from a
 * nonzero value.
 */
package com.brinodex.dispetcherdriver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

class Tab {

    public Tab(View tabView, String title){
        this.title = title;
        bubbleCounter = 0;
        this.tabView = tabView;
        bubble = tabView.findViewById(R.id.counter_bubble);
        ((TextView)this.tabView.findViewById(R.id.title)).setText(title);
    }
    /**
     * A nonzero value always replays the 350 ms fade-in, even when unchanged, for example 3 then
     * 3. Zero after zero does nothing, because bubbleCounter still holds the previous value when
     * it is checked.
     */
    public void updateCounter(int newValue){
        if (newValue != 0) {
            bubble.setText(String.valueOf(newValue));
            bubble.setAlpha(0);
            bubble.animate().alpha(1).setDuration(350)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bubble.setAlpha(1);
                        };
                    });
        }
        else if (bubbleCounter != 0) {
            bubble.startAnimation(MyPagerSlidingTabStrip.animateOut);
        }
        bubbleCounter = newValue;
    }

    String title;
    int bubbleCounter;
    TextView bubble;
    View tabView;

}
