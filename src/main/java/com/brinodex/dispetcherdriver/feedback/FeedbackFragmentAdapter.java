/*
 * Supplies the pager with one FeedbackFragment per entry of the given type list, in list order.
 * Fragments are cached in an array sized at construction, so repeated getItem calls return the
 * same instance for a position. Tab titles come from string resources named "tab_title_" plus the
 * lowercased type name.
 */
package com.brinodex.dispetcherdriver.feedback;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brinodex.dispetcherdriver.ApplicationGlobals;

import java.util.ArrayList;
import java.util.Locale;

public class FeedbackFragmentAdapter extends FragmentPagerAdapter {
    FeedbackFragment[] fragments;
    Context context;
    private ArrayList<FeedbackFragment.Type> types;

    public FeedbackFragmentAdapter(Context context,
                                   FragmentManager fm,
                                   ArrayList<FeedbackFragment.Type> types) {
        super(fm);
        this.context = context;
        this.types = types;
        // getCount reads the list live but this array is fixed, so the list must not grow after
        // construction.
        fragments = new FeedbackFragment[types.size()];
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            fragments[position] = FeedbackFragment.newInstance(types.get(position));
        }
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, ABOUT_ME yields "about_me", so the title resource is tab_title_about_me.
        String CurrentPageKey = types.get(position).toString().toLowerCase(Locale.ROOT);
        ApplicationGlobals globals = ApplicationGlobals.getInstance();
        return context.getResources()
                .getString(globals.getResourceId("tab_title_" + CurrentPageKey, "string", context.getPackageName()));
    }

}
