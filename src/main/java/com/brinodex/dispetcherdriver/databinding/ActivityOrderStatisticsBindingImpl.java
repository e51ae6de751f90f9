/*
 * Keeps the statistics screen's two period buttons and order-count title in step with an
 * OrderStatisticsViewModel and sends button clicks to the presenter. Setting either variable, or a
 * change in one of the two observed LiveData values, ORs a bit into mDirtyFlags and leads to a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads only what those bits
 * cover, and writes styles, backgrounds and text to the views. The bits are: 0x1 period changed,
 * 0x2 count changed, 0x4 presenter set, 0x8 view model set, 0x10 full invalidation.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.LineChart;
import com.brinodex.dispetcherdriver.OrderStatisticsContract;
import com.brinodex.dispetcherdriver.OrderStatisticsViewModel;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.StatisticsPeriod;
import com.brinodex.dispetcherdriver.generated.callback.OnClickListener;

public class ActivityOrderStatisticsBindingImpl extends ActivityOrderStatisticsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slots 4 to 6 are views with no bound values. Slots 0 to 3 are the root and the three
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.chart, 6);
    }
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * mCallback22 carries id 1 and is attached to previousMonthButton; mCallback23 carries id 2
     * and is attached to currentMonthButton.
     */
    private final View.OnClickListener mCallback22;

    public ActivityOrderStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: slot 0 for the view model's currentPeriod and slot
        // 1 for totalOrdersCountForPeriod, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (LineChart) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.currentMonthButton.setTag(null);
        this.currentOrdersCountTitle.setTag(null);
        this.previousMonthButton.setTag(null);
        this.statisticsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        // The id given here comes back as sourceId in _internalCallbackOnClick.
        mCallback22 = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the first pass attaches them under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask tested in executeBindings (0x19, 0x1a and 0x10) contains 0x10, so a
                // full invalidation recomputes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 and 37 are the property ids of presenter and viewModel. Any other id leaves the state
        // untouched and returns false.
        if (31 == variableId) {
            setPresenter((OrderStatisticsContract.Presenter) variable);
        }
        else if (37 == variableId) {
            setViewModel((OrderStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(OrderStatisticsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new presenter changes no view. The
            // click handler reads mPresenter at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners on this binding that property 31 changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OrderStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new view model makes the next pass re-read and
            // re-register both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and the cast matches the
        // LiveData type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPeriod((MutableLiveData<StatisticsPeriod>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalOrdersCountForPeriod((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPeriod(MutableLiveData<StatisticsPeriod> ViewModelCurrentPeriod, int fieldId) {
        // Field id 0 is the whole-object change a LiveData reports. Returning true makes the base
        // class request a rebind, and the 0x1 bit then drives the period branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalOrdersCountForPeriod(MutableLiveData<Integer> ViewModelTotalOrdersCountForPeriod, int fieldId) {
        // Same pattern as the period handler, except that bit 0x2 drives the count title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned ordersCountTitleText = null;
        MutableLiveData<StatisticsPeriod> viewModelCurrentPeriod = null;
        StatisticsPeriod viewModelCurrentPeriodValue = null;
        MutableLiveData<Integer> viewModelTotalOrdersCountForPeriod = null;
        Integer viewModelTotalOrdersCountForPeriodValue = null;
        int currentMonthButtonTextAppearance = 0;
        int previousMonthButtonTextAppearance = 0;
        int currentMonthButtonBackground = 0;
        int previousMonthButtonBackground = 0;
        OrderStatisticsContract.Presenter presenter = mPresenter;
        OrderStatisticsViewModel viewModel = mViewModel;
        boolean isCurrentPeriod;
        boolean isPreviousPeriod;

        // 0x1b is every bit except 0x4, so a pass caused only by a presenter change reads nothing.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPeriod
                        viewModelCurrentPeriod = viewModel.getCurrentPeriod();
                    }
                    // Called even when the view model is null. Passing null drops the observer on
                    // slot 0, so an earlier view model's period no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelCurrentPeriod);


                    if (viewModelCurrentPeriod != null) {
                        // read viewModel.currentPeriod.getValue()
                        viewModelCurrentPeriodValue = viewModelCurrentPeriod.getValue();
                    }


                    // read viewModel.currentPeriod.getValue() == (CURRENT)
                    isCurrentPeriod = (viewModelCurrentPeriodValue) == (StatisticsPeriod.CURRENT);
                    // read viewModel.currentPeriod.getValue() == (PREVIOUS)
                    isPreviousPeriod = (viewModelCurrentPeriodValue) == (StatisticsPeriod.PREVIOUS);
                // Bits 0x20 to 0x1000 are set only in the local copy to record which branch ran;
                // no later test reads them.
                if((dirtyFlags & 0x19L) != 0) {
                    if(isCurrentPeriod) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(isPreviousPeriod) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // the button of the selected period is bold and outlined, the other one is light without a frame
                    currentMonthButtonTextAppearance = isPreviousPeriod ? R.style.LightWhite14dp : R.style.BoldWhite14Bolddp;
                    // Example: period CURRENT makes isCurrentPeriod true and isPreviousPeriod
                    // false. The previous button then gets LightWhite14dp and background 0, while
                    // the current button gets the bold style and the yellow frame. A null period
                    // makes both flags false, so both buttons get the bold style and the frame.
                    previousMonthButtonTextAppearance = isCurrentPeriod ? R.style.LightWhite14dp : R.style.BoldWhite14Bolddp;
                    // Passing 0 to setBackgroundResource below removes the button's background.
                    currentMonthButtonBackground = isPreviousPeriod ? 0 : R.drawable.rounded_corner_empty_yellow_button_background;
                    previousMonthButtonBackground = isCurrentPeriod ? 0 : R.drawable.rounded_corner_empty_yellow_button_background;
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalOrdersCountForPeriod
                        viewModelTotalOrdersCountForPeriod = viewModel.getTotalOrdersCountForPeriod();
                    }
                    // Slot 1 is re-registered the same way as slot 0, so only the current view
                    // model's count is observed.
                    updateLiveDataRegistration(1, viewModelTotalOrdersCountForPeriod);


                    if (viewModelTotalOrdersCountForPeriod != null) {
                        // read viewModel.totalOrdersCountForPeriod.getValue()
                        viewModelTotalOrdersCountForPeriodValue = viewModelTotalOrdersCountForPeriod.getValue();
                    }


                    // The count is substituted into the new_statistics_orders_number format and
                    // the result is parsed as HTML. With no view model or no value yet, the
                    // argument is a null Integer.
                    ordersCountTitleText = Html.fromHtml(String.format(currentOrdersCountTitle.getResources().getString(R.string.new_statistics_orders_number), viewModelTotalOrdersCountForPeriodValue));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setTextAppearance(int) exists from API 23 on; on older builds only the backgrounds
            // change with the period.
            if(getBuildSdkInt() >= 23) {

                this.currentMonthButton.setTextAppearance(currentMonthButtonTextAppearance);
                this.previousMonthButton.setTextAppearance(previousMonthButtonTextAppearance);
            }
            this.currentMonthButton.setBackgroundResource(currentMonthButtonBackground);
            this.previousMonthButton.setBackgroundResource(previousMonthButtonBackground);
        }
        // The listener objects are fixed, so they are attached only on a full invalidation, which
        // the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.currentMonthButton.setOnClickListener(mCallback23);
            this.previousMonthButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when the count, the view model or a full invalidation is dirty, the same
            // condition as the branch that computed ordersCountTitleText.
            TextViewBindingAdapter.setText(this.currentOrdersCountTitle, ordersCountTitleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the OnClickListener: 1 for the previous-month button, 2 for
        // the current-month one.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OrderStatisticsContract.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                // The presenter is read at click time, so one set after the last rebind is used;
                // with no presenter the click does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.setPeriod((StatisticsPeriod.PREVIOUS));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OrderStatisticsContract.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Nothing here restyles the buttons directly; they change only when the view
                    // model's currentPeriod changes and triggers a rebind.
                    presenter.setPeriod((StatisticsPeriod.CURRENT));
                }
                break;
            }
        }
    }
}
