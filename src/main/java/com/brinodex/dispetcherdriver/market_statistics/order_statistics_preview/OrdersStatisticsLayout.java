/*
 * Shows two order counters, offered and done, and colours each one by whether it is zero. The zero
 * colour for the done counter depends on the host activity, found from the context's class simple
 * name. The text views are looked up only once the view is attached to a window, and setValues
 * does nothing before then.
 */
package com.brinodex.dispetcherdriver.market_statistics.order_statistics_preview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.R;

public class OrdersStatisticsLayout extends LinearLayout {
    private TextView offeredText;
    private TextView doneText;
    private Integer ordersCounterOfferedEmptyColour;
    private Integer ordersCounterOfferedColour;
    private Integer ordersCounterDoneEmptyColour;
    private Integer ordersCounterDoneColour;

    public OrdersStatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // valueOf throws IllegalArgumentException unless the context's class simple name is
        // exactly one of the RootActivity constants. The context is also cast to Activity below.
        RootActivity rootActivity = RootActivity.valueOf(context.getClass().getSimpleName());
        ordersCounterOfferedColour = getResources().getColor(R.color.orders_statistics_yellow);
        // The offered counter gets the yellow colour both when it is zero and when it is not.
        ordersCounterOfferedEmptyColour = getResources().getColor(R.color.orders_statistics_yellow);
        ordersCounterDoneColour = getResources().getColor(R.color.orders_statistics_green);
        ordersCounterDoneEmptyColour = rootActivity.getEmptyColourValue((Activity) context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lookup happens here rather than in the constructor. findViewById searches this layout's
        // children, which must include views with ids proposedValue and doneValue.
        initStatistics();
    }

    private void initStatistics(){
        offeredText = findViewById(R.id.proposedValue);
        doneText = findViewById(R.id.doneValue);
    }

    /**
     * The colour is chosen before the text is set. A done count of 0 uses the host activity's zero
     * colour, for example pink under MyProfileActivity, while any other value uses green.
     */
    public void setValues(long toModeratorCounter, long doneCounter){
        if ((offeredText != null) && (doneText != null)){
            offeredText.setTextColor((toModeratorCounter != 0)?ordersCounterOfferedColour:ordersCounterOfferedEmptyColour);
            doneText.setTextColor((doneCounter != 0)?ordersCounterDoneColour:ordersCounterDoneEmptyColour);
            offeredText.setText(String.valueOf(toModeratorCounter));
            doneText.setText(String.valueOf(doneCounter));
        }
    }

    /**
     * Constant names must match the host activity class names exactly, because the constructor
     * resolves them with valueOf.
     */
    private enum RootActivity{
        MyProfileActivity,
        StatisticsWarningActivity;

        Integer getEmptyColourValue(Activity activity){
            int color;
            switch (this){
                case MyProfileActivity:
                    color = activity.getResources().getColor(R.color.orders_statistics_pink);
                    break;
                case StatisticsWarningActivity:
                    color = activity.getResources().getColor(R.color.orders_statistics_red);
                    break;
                default:
                    color = activity.getResources().getColor(R.color.orders_statistics_red);
                    break;
            }
            return color;
        }
    }


}
