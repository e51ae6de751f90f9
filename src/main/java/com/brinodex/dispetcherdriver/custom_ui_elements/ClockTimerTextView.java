/*
 * A TextView that counts down to an absolute end time in milliseconds. It rewrites its text once a
 * second as m:ss, or h:mm:ss once an hour or more remains, and reports ticks and the finish to an
 * optional listener. The timer is cancelled when the window is hidden. When the window is shown
 * again and the countdown had not finished, the timer restarts from the stored end time, so the
 * display stays tied to the wall clock.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ClockTimerTextView extends AppCompatTextView {
    protected CountDownTimer  timer;
    protected boolean ticking = false;

    /**
     * Null until startWithEndTime is called, and resume does nothing while it is null.
     */
    private Long endTime;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(visibility == VISIBLE) {
            if(ticking) resume();
        } else {
            // stop leaves ticking unchanged, which is what lets the visible branch above restart
            // the countdown.
            stop();
        }
    }

    private OnTickListener onTickListener;

    public ClockTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithEndTime(Long endTime){
        this.endTime = endTime;
        // An end time already in the past gives a negative duration, and the timer then finishes
        // at once.
        start(endTime - System.currentTimeMillis());
    }

    protected void start(long milliSeconds){
        // Cancels any earlier timer so that two timers never write to the text together.
        if(timer != null) timer.cancel();

        ticking = true;
        timer = new CountDownTimer(milliSeconds, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division rounds down. For example, 59999 ms left gives 59 seconds, shown
                // as "0:59".
                setText(formatSeconds(millisUntilFinished/1000));
                if (onTickListener != null) onTickListener.tick(millisUntilFinished);
            }

            public void onFinish() {
                setText(formatSeconds(0));
                ticking = false;
                if (onTickListener != null) onTickListener.finish();
            }
        }.start();
    }

    /**
     * Wraps the two Kotlin functions in an OnTickListener, replacing any earlier one.
     */
    public void setOnTickListener(Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
        this.onTickListener = new OnTickListener() {
            @Override
            public void tick(Long millisBeforeFinish) {
                onTick.invoke(millisBeforeFinish);
            }

            @Override
            public void finish() {
                onFinish.invoke();
            }
        };
    };

    public void stop(){
        if(timer != null) timer.cancel();
    }

    public void resume(){
        if(this.endTime != null) {
            startWithEndTime(this.endTime);
        }
    }

    /**
     * 3725 seconds gives h=1, m=2, s=5, shown as "1:02:05". 125 seconds gives h=0, shown as
     * "2:05".
     */
    protected String formatSeconds(long secondsLeft){
        long s = secondsLeft % 60;
        long m = (secondsLeft / 60) % 60;
        long h = secondsLeft / (60 * 60);
        return h > 0 ? String.format("%d:%02d:%02d", h,m,s) : String.format("%d:%02d", m,s);
    }
}
