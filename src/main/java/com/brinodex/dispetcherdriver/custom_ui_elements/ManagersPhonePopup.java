/*
 * Shows a popup listing company managers and their phone numbers, placed near the top safety area
 * of a TileMenuActivity. The constructor measures the screen and that area's on-screen rectangle
 * once, and derives the popup's offsets and width from them. It also inflates the popup layout.
 * setList then builds a fresh adapter for the given managers and shows the popup if it is not
 * already visible. The adapter puts managers with the most numbers first and adds one underlined,
 * tappable line per number. Tapping a line places a call through ApplicationGlobals and dismisses
 * the popup.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.Models.Phone;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.tile_menu.server.CompanyManagerPhone;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManagersPhonePopup {

    public PopupWindow popupWindow;
    final int popupY;
    final int popupX;
    final View layout;


    public ManagersPhonePopup(TileMenuActivity activity) {

        LayoutInflater layoutInflater = (LayoutInflater
                ) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);


        Point screenSize = new Point();
        wm.getDefaultDisplay().getRealSize(screenSize);

        Rect managersViewRect = new Rect();
        activity.findViewById(R.id.topSafetyArea).getGlobalVisibleRect(managersViewRect);

        // Offsets count from the bottom-right corner because setList uses END|BOTTOM gravity.
        // Example: a 1080×2340 screen at density 3, with the area spanning x 900–1000 and center y
        // 100, gives popupY = 2340 − 100 − 66 = 2174.
        popupY = screenSize.y - managersViewRect.centerY()
                - Math.round(22 * ApplicationGlobals.getInstance().getDensity());

        // Same example: popupX = 1080 − 1000 + 50 + 42 = 172, counted from the right edge.
        popupX = screenSize.x - managersViewRect.right + managersViewRect.width() / 2
                + Math.round(14 * ApplicationGlobals.getInstance().getDensity());

        layout = layoutInflater.inflate(R.layout.manager_phones_popup, null);
        // The width is 68.75% of the screen, e.g. 743 pixels on a 1080-pixel screen (742.5
        // rounded). The last argument makes the popup focusable.
        popupWindow = new PopupWindow(layout, Math.round((screenSize.x* 0.6875f)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside-touchable, so that taps outside the
        // popup can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    public void setList(TileMenuActivity activity, List<CompanyManagerPhone> numbers) {

        ListView listView = layout.findViewById(R.id.companyManagerPhones);
       // A new adapter is built on every call, and it sorts the given list in place.
       ManagersPhonesAdapter adapter = new ManagersPhonesAdapter(activity, numbers);
        listView.setAdapter(adapter);

        // A call made while the popup is open only replaces the list contents.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.END|Gravity.BOTTOM, popupX, popupY);
        }

    }



    class ManagersPhonesAdapter extends BaseAdapter
    {
        Context context;
        List<CompanyManagerPhone> numbersArray;
        private LayoutInflater inflater=null;

        public ManagersPhonesAdapter( Context context, List<CompanyManagerPhone> numbers) {
            this.context=context;
            this.numbersArray = numbers;
            // Reorders the caller's own list, not a copy.
            Collections.sort(this.numbersArray, new comparator());
            inflater = ( LayoutInflater )context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return numbersArray.size();
        }

        @Override
        public Object getItem(int position) {
            return numbersArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cell_manager_phone, null);
                    // The tag records how many children the inflated layout has. Later calls use
                    // it to strip only the phone lines added after those children.
                    convertView.setTag(((LinearLayout) convertView).getChildCount());
                }
                LinearLayout row = (LinearLayout) convertView;
                int baseCount = (Integer) row.getTag();
                // Example: if the layout inflated with 1 child and last showed 3 phones, the row
                // has 4 children. removeViews(1, 3) then leaves only the template before this
                // manager's numbers are added.
                row.removeViews(baseCount, row.getChildCount() - baseCount);

                    TextView textView = convertView.findViewById(R.id.companyManagerName);
                    textView.setText(numbersArray.get(position).getName().toString());
                    // Phone rows left from a recycled cell are removed and added again. Tapping one
                    // places a call and closes the popup.
                    for (final Phone phone : numbersArray.get(position).getPhones()) {
                        TextView phoneNUmber = new TextView(context);
                        phoneNUmber.setText(phone.getFormattedPhone(false));
                        phoneNUmber.setTextSize(14);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // A 7 dp top margin separates each number, using the density from
                        // ApplicationGlobals.
                        layoutParams.setMargins(0, Math.round(7 * ApplicationGlobals.getInstance().getDensity()), 0, 0);
                        phoneNUmber.setLayoutParams(layoutParams);
                        phoneNUmber.setPaintFlags(phoneNUmber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        phoneNUmber.setTextColor(context.getResources().getColor(R.color.dark_theme_text_blue_color));
                        phoneNUmber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApplicationGlobals.getInstance().makeCall(phone.getPhone());
                                popupWindow.dismiss();
                            }
                        });
                        ((LinearLayout)convertView).addView(phoneNUmber);

                    }

            return convertView;
        }

    }

    /**
     * Sorts managers by phone count, largest first. Collections.sort is stable, so managers with
     * equal counts keep their incoming order.
     */
    static class comparator implements Comparator<CompanyManagerPhone> {

        @Override
        public int compare(CompanyManagerPhone o1, CompanyManagerPhone o2) {
           return Integer.compare(o2.getPhones().size(), o1.getPhones().size());
        }
    }
}
