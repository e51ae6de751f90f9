/*
 * ViewPager that can page itself by feeding a synthetic drag gesture into its own touch handling.
 * Each trigger builds a down, move and up event along a horizontal line at a height of 200 dp. The
 * drag covers two thirds of the screen width from the application's stored density and width, and
 * the three events are spaced 50 ms apart.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SmoothViewPager extends ViewPager{

    public SmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drags from one sixth to five sixths of the width. Example: on a 1080-pixel screen, x goes
     * from 180 to 900. A rightward drag pulls a ViewPager toward its previous page.
     */
    public void triggerSwipeLeft(){
        float dp = ApplicationGlobals.getInstance().getDensity();
        float screenWidth = ApplicationGlobals.getInstance().getScreenWidth();

        long downTime = SystemClock.uptimeMillis();
        // The down event carries this 50 ms later event time. The move and up events add 50 and
        // 100 ms to both times, so the whole gesture spans 100 ms.
        long eventTime = SystemClock.uptimeMillis() +50;
        //simulate touch down
        float x = screenWidth*1/6;
        float y = 200*dp;
        MotionEvent motionEventDown = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
        x = x+screenWidth*2/3f;
        MotionEvent motionEventMove = MotionEvent.obtain(downTime+50, eventTime+50, MotionEvent.ACTION_MOVE, x, y, 0);
        MotionEvent motionEventUp = MotionEvent.obtain(downTime+100, eventTime+100, MotionEvent.ACTION_UP, x, y, 0);


        this.dispatchTouchEvent(motionEventDown);
        this.dispatchTouchEvent(motionEventMove);
        this.dispatchTouchEvent(motionEventUp);
        // Recycling returns the events to the system pool, and it must follow the dispatches that
        // read them.
        motionEventDown.recycle();
        motionEventMove.recycle();
        motionEventUp.recycle();
    }

    /**
     * Mirror of triggerSwipeLeft: it drags leftward from five sixths to one sixth of the width,
     * for example from 900 to 180 on a 1080-pixel screen, which pulls a ViewPager toward its next
     * page.
     */
    public void triggerSwipeRight(){
        float dp = ApplicationGlobals.getInstance().getDensity();
        float screenWidth = ApplicationGlobals.getInstance().getScreenWidth();

        long downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis() +50;
        //simulate touch down
        float x = screenWidth*5/6;
        float y = 200*dp;
        MotionEvent motionEventDown = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
        x = x-screenWidth*2/3f;
        MotionEvent motionEventMove = MotionEvent.obtain(downTime+50, eventTime+50, MotionEvent.ACTION_MOVE, x, y, 0);
        MotionEvent motionEventUp = MotionEvent.obtain(downTime+100, eventTime+100, MotionEvent.ACTION_UP, x, y, 0);


        this.dispatchTouchEvent(motionEventDown);
        this.dispatchTouchEvent(motionEventMove);
        this.dispatchTouchEvent(motionEventUp);
        motionEventDown.recycle();
        motionEventMove.recycle();
        motionEventUp.recycle();
    }



}
