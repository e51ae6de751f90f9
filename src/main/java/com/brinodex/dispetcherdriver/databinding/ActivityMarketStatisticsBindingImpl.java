/*
 * Concrete binding for the market statistics layout: it collects the layout's views into a 25-slot
 * array, hands them to the base class, and keeps four view model LiveData fields shown as text.
 * Each change sets bits in mDirtyFlags and asks for a rebind: a LiveData update goes through
 * onFieldChange, a new view model through setViewModel and a full refresh through invalidateAll.
 * executeBindings later takes and clears those bits in one locked step. It then re-reads and
 * re-observes only the LiveData whose bits are set, and writes the resulting strings into
 * periodValue, transportTypeValue, weightFormat and weightValue.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public class ActivityMarketStatisticsBindingImpl extends ActivityMarketStatisticsBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed: slot 0
        // is the root and 1 to 4 are the four text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.hint, 8);
        sViewsWithIds.put(R.id.transportPager, 9);
        sViewsWithIds.put(R.id.arrowLeft, 10);
        sViewsWithIds.put(R.id.arrowRight, 11);
        sViewsWithIds.put(R.id.transportTypeList, 12);
        sViewsWithIds.put(R.id.weightList, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.sliderBackground, 15);
        sViewsWithIds.put(R.id.slider, 16);
        sViewsWithIds.put(R.id.statisticsTypeLayout, 17);
        sViewsWithIds.put(R.id.averageButton, 18);
        sViewsWithIds.put(R.id.amountButton, 19);
        sViewsWithIds.put(R.id.midValueText, 20);
        sViewsWithIds.put(R.id.periodLabel, 21);
        sViewsWithIds.put(R.id.periodList, 22);
        sViewsWithIds.put(R.id.chart, 23);
        sViewsWithIds.put(R.id.bottomLabel, 24);
    }
    /**
     * Root ConstraintLayout taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMarketStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, covering slots 0 through 24 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMarketStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots watched through updateLiveDataRegistration, numbered 0
        // to 3. The casts follow the base constructor's parameter order, not slot order; for
        // example amountButton comes from slot 19 and weightValue from slot 2.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (com.github.mikephil.charting.charts.LineChart) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioGroup) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // All bits are set here until invalidateAll below narrows the value to the full-refresh
        // bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and the four bound text views once mapBindings has located
        // them.
        this.mboundView0.setTag(null);
        this.periodValue.setTag(null);
        this.transportTypeValue.setTag(null);
        this.weightFormat.setTag(null);
        this.weightValue.setTag(null);
        // Links this binding to its root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first binding pass, so the text views are filled even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: flag 5 (0x20) alone is enough. Every mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) includes it, so all four texts are
                // recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; reading under the same lock as the
            // writers gives a consistent view of the 64-bit flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 37 is the only one accepted, and it goes to setViewModel. Any other id
        // returns false so the caller knows the variable was not taken, and a wrong type for id 37
        // throws ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel ViewModel) {
        // Stored before the flag is set, so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of every group mask, so swapping the model re-reads and
            // re-registers all four LiveData. With a null model each registration is dropped and
            // every text becomes null.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that variable 37 changed, then queues the rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 weightFormat, 1
        // capacity, 2 transportType, 3 period. Returning true makes the base class request a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeightFormat((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCapacity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTransportType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPeriod((androidx.lifecycle.MutableLiveData<com.brinodex.dispetcherdriver.market_statistics.Period>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeightFormat(androidx.lifecycle.LiveData<java.lang.String> ViewModelWeightFormat, int fieldId) {
        // LiveData changes arrive with fieldId 0, and only then is the weightFormat bit (0x1) set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCapacity(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCapacity, int fieldId) {
        // Same pattern for capacity, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransportType(androidx.lifecycle.LiveData<java.lang.String> ViewModelTransportType, int fieldId) {
        // Same pattern for transportType, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriod(androidx.lifecycle.MutableLiveData<com.brinodex.dispetcherdriver.market_statistics.Period> ViewModelPeriod, int fieldId) {
        // Same pattern for period, setting bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelWeightFormat = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCapacity = null;
        java.lang.String viewModelCapacityToString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransportType = null;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel viewModel = mViewModel;
        java.lang.String viewModelWeightFormatGetValue = null;
        java.lang.Integer viewModelCapacityGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brinodex.dispetcherdriver.market_statistics.Period> viewModelPeriod = null;
        com.brinodex.dispetcherdriver.market_statistics.Period viewModelPeriodGetValue = null;
        java.lang.String viewModelPeriodGetValueRepresentation = null;
        java.lang.String viewModelTransportTypeGetValue = null;

        // 0x3f covers all six flags; any set bit means at least one value must be re-read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Taken when weightFormat changed, the model changed or a full refresh was asked for.
            // Example: a capacity-only change gives 0x2, and 0x2 & 0x31 is 0, so this block is
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightFormat
                        viewModelWeightFormat = viewModel.getWeightFormat();
                    }
                    // Points slot 0's observer at the current LiveData so its updates come back
                    // through onFieldChange; passing null removes the old observer.
                    updateLiveDataRegistration(0, viewModelWeightFormat);


                    if (viewModelWeightFormat != null) {
                        // read viewModel.weightFormat.getValue()
                        viewModelWeightFormatGetValue = viewModelWeightFormat.getValue();
                    }
            }
            // 0x32 is the capacity bit plus the model and full-refresh bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capacity
                        viewModelCapacity = viewModel.getCapacity();
                    }
                    updateLiveDataRegistration(1, viewModelCapacity);


                    if (viewModelCapacity != null) {
                        // read viewModel.capacity.getValue()
                        viewModelCapacityGetValue = viewModelCapacity.getValue();
                    }


                    // A null Integer leaves the text null; otherwise a capacity of 12 becomes
                    // "12".
                    if (viewModelCapacityGetValue != null) {
                        // read viewModel.capacity.getValue().toString()
                        viewModelCapacityToString = viewModelCapacityGetValue.toString();
                    }
            }
            // 0x34 is the transportType bit plus the model and full-refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transportType
                        viewModelTransportType = viewModel.getTransportType();
                    }
                    updateLiveDataRegistration(2, viewModelTransportType);


                    if (viewModelTransportType != null) {
                        // read viewModel.transportType.getValue()
                        viewModelTransportTypeGetValue = viewModelTransportType.getValue();
                    }
            }
            // 0x38 is the period bit plus the model and full-refresh bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.period
                        viewModelPeriod = viewModel.getPeriod();
                    }
                    updateLiveDataRegistration(3, viewModelPeriod);


                    if (viewModelPeriod != null) {
                        // read viewModel.period.getValue()
                        viewModelPeriodGetValue = viewModelPeriod.getValue();
                    }


                    // The period text comes from Period.representation(); a null period value
                    // leaves it null.
                    if (viewModelPeriodGetValue != null) {
                        // read viewModel.period.getValue().representation()
                        viewModelPeriodGetValueRepresentation = viewModelPeriodGetValue.representation();
                    }
            }
        }
        // Each text is written under the same mask that computed it, so a view is touched only
        // when its value was re-read; otherwise the null default would wipe text that did not
        // change.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodValue, viewModelPeriodGetValueRepresentation);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transportTypeValue, viewModelTransportTypeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightFormat, viewModelWeightFormatGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightValue, viewModelCapacityToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.weightFormat
        flag 1 (0x2L): viewModel.capacity
        flag 2 (0x4L): viewModel.transportType
        flag 3 (0x8L): viewModel.period
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
