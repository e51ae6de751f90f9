/*
 * Implements the from/to filter binding by recording what changed as bits in mDirtyFlags and
 * pushing only the affected values into the views. Setters and live-data change callbacks OR bits
 * in and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * the transport's filter, and fetches the view model's LiveData values for that transport id,
 * subscribing to them in four observable slots. It then sets text, images and visibility. Clicks
 * on five views go through one dispatcher that calls the view model with the current transport id,
 * and it does nothing while either variable is null.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel;
import com.brinodex.dispetcherdriver.generated.callback.OnClickListener;

/**
 * Implements the listener interface so each OnClickListener built in the constructor can call
 * _internalCallbackOnClick with its own source id.
 */
public class FromToContentFilterBindingImpl extends FromToContentFilterBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no expressions to slots 13 to 18 of the 19-slot array that
        // mapBindings fills; slots 0 to 12 hold the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fromBulletPoint, 13);
        sViewsWithIds.put(R.id.toBulletPoint, 14);
        sViewsWithIds.put(R.id.fromLayout, 15);
        sViewsWithIds.put(R.id.fromLabel, 16);
        sViewsWithIds.put(R.id.toLayout, 17);
        sViewsWithIds.put(R.id.toLabel, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback carries the source id given in the constructor, not the number in its name:
     * mCallback5 has id 1, mCallback6 id 2, and so on up to mCallback9 with id 5.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FromToContentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 19 slots, one per view the binding touches, and fills them from the tagged
        // views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FromToContentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots watched, matching cases 0 to 3 of onFieldChange.
        // Each cast picks a view by the slot it was mapped to; slot 0, for example, is the root
        // ConstraintLayout passed as fromToContent.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.editRegionsIcon.setTag(null);
        this.fromCross.setTag(null);
        this.fromFlag.setTag(null);
        this.fromRadius.setTag(null);
        this.fromToContent.setTag(null);
        this.fromValue.setTag(null);
        // Slot 5 has no public field in the base class and is kept here, since its visibility is
        // bound below.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.regionList.setTag(null);
        this.regionListArrow.setTag(null);
        this.toCross.setTag(null);
        this.toFlag.setTag(null);
        this.toRadius.setTag(null);
        this.toValue.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 3);
        // Runs only after the listeners exist, so the first pass can attach them along with every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40, the full-refresh bit. 0x40 is part of the masks
                // 0x50, 0x71, 0x74, 0x78 and 0x7a, so the next pass updates every view. The click
                // listeners are guarded by 0x40 alone, so they are attached only on such a pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0 when
            // it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 routes to the filter data and 37 to the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this binding has
        // no such variable.
        if (17 == variableId) {
            setFilterData((Transport) variable);
        }
        else if (37 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterData(@Nullable Transport FilterData) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // value.
        this.mFilterData = FilterData;
        synchronized(this) {
            // 0x10 marks the filter data dirty. It is part of every mask that reads the transport,
            // including the id used for all four view-model lookups.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setViewModel(@Nullable FilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks the view model dirty. It is part of the masks for the four live values
            // but not 0x50, so the location texts and images are left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // each case sets its own bit from 0x1 to 0x8. A true return makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNotDefaultFilterDataTransportIdFilterFieldTo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGetRegionsArrowStateFilterDataTransportId((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasRegionsFilterDataTransportId((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNotDefaultFilterDataTransportIdFilterFieldTo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNotDefaultFilterDataTransportIdFilterFieldTo, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and causes no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 means the To not-default value changed; it reaches only the toCross
                    // visibility, through mask 0x71.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetRegionsArrowStateFilterDataTransportId(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetRegionsArrowStateFilterDataTransportId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 means the region arrow state changed; it is part of mask 0x7a only, so
                    // only the edit icon's visibility is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 means the From not-default value changed; it reaches only fromCross,
                    // through mask 0x74.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRegionsFilterDataTransportId(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasRegionsFilterDataTransportId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 means the has-regions value changed; it is part of 0x7a and 0x78, so the
                    // edit icon, region list and arrow are all recomputed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int filterDataTransportId = 0;
        java.lang.String typeStringRadius = null;
        com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation filterDataTo = null;
        boolean viewModelHasRegionsFilterDataTransportIdEvaluated = false;
        java.lang.String typeStringRadius1 = null;
        boolean viewModelGetRegionsArrowStateFilterDataTransportId = false;
        com.brinodex.dispetcherdriver.filter_kt.service.Filter filterDataFilter = null;
        // Reads both variables once into locals, so the whole pass works from the same pair even
        // if a setter runs meanwhile.
        com.brinodex.dispetcherdriver.filter_kt.service.Transport filterData = mFilterData;
        com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
        boolean viewModelIsNull = false;
        com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation filterDataFrom = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetRegionsArrowState = null;
        java.lang.Boolean viewModelGetRegionsArrowStateGetValue = null;
        boolean booleanViewModelIsNotDefaultFilterDataTransportIdFilterFieldTo = false;
        boolean booleanViewModelIsNotDefaultFilterDataTransportIdFilterFieldFro = false;
        boolean filterDataFromLocationTypeEqualsCurrentPosition = false;
        boolean filterDataToLocationTypeEqualsCity = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNotDefaultFilterDataTransportIdFilterFieldTo = null;
        java.lang.Boolean viewModelIsNotDefaultFilterDataTransportIdFilterFieldFromGetValue = null;
        java.lang.Boolean viewModelHasRegionsFilterDataTransportIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom = null;
        java.lang.Boolean viewModelIsNotDefaultFilterDataTransportIdFilterFieldToGetValue = null;
        boolean booleanViewModelHasRegionsFilterDataTransportId = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasRegionsFilterDataTransportId = null;
        boolean editRegionsIconVisible = false;
        boolean regionListVisible = false;

        // 0x7f covers every source bit; the derived bits 0x80 to 0x400 can only be added inside
        // this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Location data depends only on the filter data or a full refresh.
            if ((dirtyFlags & 0x50L) != 0) {

                if (filterData != null) {
                    // read filterData.filter
                    filterDataFilter = filterData.getFilter();
                }


                if (filterDataFilter != null) {
                    // read filterData.filter.from
                    filterDataFrom = filterDataFilter.getFrom();
                    // read filterData.filter.to
                    filterDataTo = filterDataFilter.getTo();
                }


                // These defaults apply when any link from filterData to the origin is null: radius
                // 0.0 and no location type, so the origin type check below comes out false.
                double filterDataFromRadius = 0.0;
                com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation.FilterLocationType filterDataFromLocationType = null;
                if (filterDataFrom != null) {
                    // read filterData.filter.from.radius
                    filterDataFromRadius = filterDataFrom.getRadius();
                    // read filterData.filter.from.locationType
                    filterDataFromLocationType = filterDataFrom.getLocationType();
                }
                // Same defaults for the destination. Both radius strings are still formatted, from
                // 0.0, when a location is absent.
                double filterDataToRadius = 0.0;
                com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation.FilterLocationType filterDataToLocationType = null;
                if (filterDataTo != null) {
                    // read filterData.filter.to.radius
                    filterDataToRadius = filterDataTo.getRadius();
                    // read filterData.filter.to.locationType
                    filterDataToLocationType = filterDataTo.getLocationType();
                }

                // read MetricSystemManager.getValidDistanceString(filterDataFromRadius)
                typeStringRadius = com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager.getValidDistanceString(filterDataFromRadius);
                // read MetricSystemManager.getValidDistanceString(filterDataToRadius)
                typeStringRadius1 = com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager.getValidDistanceString(filterDataToRadius);
                // read filterData.filter.from.locationType.equals(FilterLocationType.Current_position)
                filterDataFromLocationTypeEqualsCurrentPosition = filterDataFromLocationType != null ? filterDataFromLocationType.equals(com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation.FilterLocationType.Current_position) : false;
                // read filterData.filter.to.locationType.equals(FilterLocationType.City)
                filterDataToLocationTypeEqualsCity = filterDataToLocationType != null ? filterDataToLocationType.equals(com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation.FilterLocationType.City) : false;
            }
            // Read whenever anything is dirty, because all four view-model lookups are keyed by
            // this id. Without filter data it stays 0, and the lookups still run with id 0 if a
            // view model exists.
            if (filterData != null) {
                // read filterData.transportId
                filterDataTransportId = filterData.getTransportId();
            }
            // 0x71 means the To live value, the filter data, the view model or a full refresh.
            if ((dirtyFlags & 0x71L) != 0) {


                // A LiveData is fetched again on each such pass, so a new transport id brings its
                // own value.
                if (viewModel != null) {
                    // read viewModel.isNotDefault(filterData.transportId, FilterField.To)
                    viewModelIsNotDefaultFilterDataTransportIdFilterFieldTo = viewModel.isNotDefault(filterDataTransportId, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.To);
                }

                // Slot 0 moves observation to the returned LiveData, or drops it when that is
                // null, so later changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelIsNotDefaultFilterDataTransportIdFilterFieldTo);


                // A null LiveData or a null value both become false through safeUnbox.
                if (viewModelIsNotDefaultFilterDataTransportIdFilterFieldTo != null) {
                    // read viewModel.isNotDefault(filterData.transportId, FilterField.To).getValue()
                    viewModelIsNotDefaultFilterDataTransportIdFilterFieldToGetValue = viewModelIsNotDefaultFilterDataTransportIdFilterFieldTo.getValue();
                }

                // read safeUnbox(viewModel.isNotDefault(filterData.transportId, FilterField.To).getValue())
                booleanViewModelIsNotDefaultFilterDataTransportIdFilterFieldTo = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotDefaultFilterDataTransportIdFilterFieldToGetValue);
            }
            // 0x7a means the arrow state, has-regions, the filter data, the view model or a full
            // refresh; the edit icon's visibility uses the same mask.
            if ((dirtyFlags & 0x7aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRegionsArrowState(filterData.transportId)
                    viewModelGetRegionsArrowState = viewModel.getRegionsArrowState(filterDataTransportId);
                }

                // Slot 1 tracks the arrow-state LiveData, whose changes arrive as case 1.
                updateLiveDataRegistration(1, viewModelGetRegionsArrowState);


                if (viewModelGetRegionsArrowState != null) {
                    // read viewModel.getRegionsArrowState(filterData.transportId).getValue()
                    viewModelGetRegionsArrowStateGetValue = viewModelGetRegionsArrowState.getValue();
                }

                // read safeUnbox(viewModel.getRegionsArrowState(filterData.transportId).getValue())
                viewModelGetRegionsArrowStateFilterDataTransportId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetRegionsArrowStateGetValue);

                // Records the arrow result as a derived bit, 0x100 when true and 0x80 when false;
                // 0x100 is one of the triggers of the 0x300 check further down.
                if((dirtyFlags & 0x7aL) != 0) {
                    if(viewModelGetRegionsArrowStateFilterDataTransportId) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x74 means the From live value, the filter data, the view model or a full refresh.
            if ((dirtyFlags & 0x74L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isNotDefault(filterData.transportId, FilterField.From)
                    viewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom = viewModel.isNotDefault(filterDataTransportId, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.From);
                }

                // Slot 2 tracks the From not-default LiveData, reported as case 2.
                updateLiveDataRegistration(2, viewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom);


                if (viewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom != null) {
                    // read viewModel.isNotDefault(filterData.transportId, FilterField.From).getValue()
                    viewModelIsNotDefaultFilterDataTransportIdFilterFieldFromGetValue = viewModelIsNotDefaultFilterDataTransportIdFilterFieldFrom.getValue();
                }

                // read safeUnbox(viewModel.isNotDefault(filterData.transportId, FilterField.From).getValue())
                booleanViewModelIsNotDefaultFilterDataTransportIdFilterFieldFro = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotDefaultFilterDataTransportIdFilterFieldFromGetValue);
            }
            // 0x78 means has-regions, the filter data, the view model or a full refresh; it
            // decides the region list and arrow visibility.
            if ((dirtyFlags & 0x78L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasRegions(filterData.transportId)
                    viewModelHasRegionsFilterDataTransportId = viewModel.hasRegions(filterDataTransportId);
                }

                // Slot 3 watches the has-regions LiveData, reported as case 3.
                updateLiveDataRegistration(3, viewModelHasRegionsFilterDataTransportId);


                if (viewModelHasRegionsFilterDataTransportId != null) {
                    // read viewModel.hasRegions(filterData.transportId).getValue()
                    viewModelHasRegionsFilterDataTransportIdGetValue = viewModelHasRegionsFilterDataTransportId.getValue();
                }

                // read safeUnbox(viewModel.hasRegions(filterData.transportId).getValue())
                booleanViewModelHasRegionsFilterDataTransportId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRegionsFilterDataTransportIdGetValue);

                // read viewModel == null
                viewModelIsNull = (viewModel == null) ? true : false;

                // 0x400 when there is no view model and 0x200 when there is one; 0x200 is the
                // other trigger of the 0x300 check below.
                if((dirtyFlags & 0x78L) != 0) {
                    if(viewModelIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // Fetches has-regions again when the arrow is open or a view model exists, so the edit
        // icon formula gets a value even when the 0x78 block was skipped. Example: only 0x2 is
        // dirty and the arrow reads true, so 0x7a sets 0x100 while 0x78 does not match, and this
        // block supplies hasRegions.
        if ((dirtyFlags & 0x300L) != 0) {

            if (viewModel != null) {
                // read viewModel.hasRegions(filterData.transportId)
                viewModelHasRegionsFilterDataTransportId = viewModel.hasRegions(filterDataTransportId);
            }

            // Keeps slot 3 pointed at the has-regions LiveData fetched on this path, so its
            // changes still arrive as case 3.
            updateLiveDataRegistration(3, viewModelHasRegionsFilterDataTransportId);


            if (viewModelHasRegionsFilterDataTransportId != null) {
                // read viewModel.hasRegions(filterData.transportId).getValue()
                viewModelHasRegionsFilterDataTransportIdGetValue = viewModelHasRegionsFilterDataTransportId.getValue();
            }

            // read safeUnbox(viewModel.hasRegions(filterData.transportId).getValue())
            booleanViewModelHasRegionsFilterDataTransportId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRegionsFilterDataTransportIdGetValue);
        }
        // Uses the arrow value from the 0x7a block and hasRegions from the 0x78 or 0x300 block;
        // with the arrow false, hasRegions is not consulted.
        if ((dirtyFlags & 0x7aL) != 0) {
            // the edit icon is shown only while the region arrow is open and regions exist
            editRegionsIconVisible = viewModelGetRegionsArrowStateFilterDataTransportId ? booleanViewModelHasRegionsFilterDataTransportId : false;
        }
        // With a view model present, the list follows hasRegions, so it hides once that value
        // reads false or is unset.
        if ((dirtyFlags & 0x78L) != 0) {
            // without a view model the region list stays visible
            regionListVisible = viewModelIsNull ? true : booleanViewModelHasRegionsFilterDataTransportId;
        }
        // The callback objects are final, so attaching them on full refreshes alone keeps every
        // view wired.
        if ((dirtyFlags & 0x40L) != 0) {

            this.editRegionsIcon.setOnClickListener(mCallback8);
            this.fromCross.setOnClickListener(mCallback5);
            this.regionList.setOnClickListener(mCallback9);
            this.regionListArrow.setOnClickListener(mCallback7);
            this.toCross.setOnClickListener(mCallback6);
        }
        // Same mask as the computation of editRegionsIconVisible, so the value set here was
        // computed on this pass.
        if ((dirtyFlags & 0x7aL) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.editRegionsIcon, editRegionsIconVisible);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // fromCross shows only while the From field differs from its default, as reported by
            // the view model.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.fromCross, booleanViewModelIsNotDefaultFilterDataTransportIdFilterFieldFro);
        }
        // All location views update together on a filter data change or a full refresh;
        // mboundView5 shows only when the origin type is Current_position, and toRadius only when
        // the destination type is City.
        if ((dirtyFlags & 0x50L) != 0) {

            com.brinodex.dispetcherdriver.filter_kt.view.FilterBindingAdaptersKt.setFilterLocationImage(this.fromFlag, filterDataFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromRadius, typeStringRadius);
            com.brinodex.dispetcherdriver.filter_kt.view.FilterBindingAdaptersKt.setFilterLocationText(this.fromValue, filterDataFrom);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.mboundView5, filterDataFromLocationTypeEqualsCurrentPosition);
            com.brinodex.dispetcherdriver.filter_kt.view.FilterBindingAdaptersKt.setFilterLocationImage(this.toFlag, filterDataTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toRadius, typeStringRadius1);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.toRadius, filterDataToLocationTypeEqualsCity);
            com.brinodex.dispetcherdriver.filter_kt.view.FilterBindingAdaptersKt.setFilterLocationText(this.toValue, filterDataTo);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // The arrow uses hasRegions directly, so without a view model it is hidden while the
            // list stays visible.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.regionList, regionListVisible);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.regionListArrow, booleanViewModelHasRegionsFilterDataTransportId);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // toCross shows only while the To field differs from its default.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.toCross, booleanViewModelIsNotDefaultFilterDataTransportIdFilterFieldTo);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with, and the clicked view is not
        // used. Every case re-reads the current variables and acts only when both are set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
                // filterData
                com.brinodex.dispetcherdriver.filter_kt.service.Transport filterData = mFilterData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // filterData != null
                boolean filterDataJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                filterDataJavaLangObjectNull = (filterData) != (null);
                if (viewModelJavaLangObjectNull && filterDataJavaLangObjectNull) {


                    // Reached from fromCross; resets the From field of this transport's filter to
                    // its default.
                    viewModel.makeDefault(filterData.getTransportId(), com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.From);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
                // filterData
                com.brinodex.dispetcherdriver.filter_kt.service.Transport filterData = mFilterData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // filterData != null
                boolean filterDataJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                filterDataJavaLangObjectNull = (filterData) != (null);
                if (viewModelJavaLangObjectNull && filterDataJavaLangObjectNull) {


                    // Reached from toCross; resets the To field to its default.
                    viewModel.makeDefault(filterData.getTransportId(), com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.To);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
                // filterData
                com.brinodex.dispetcherdriver.filter_kt.service.Transport filterData = mFilterData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // filterData != null
                boolean filterDataJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                filterDataJavaLangObjectNull = (filterData) != (null);
                if (viewModelJavaLangObjectNull && filterDataJavaLangObjectNull) {


                    // Reached from regionListArrow; toggles the region list for this transport.
                    viewModel.regionListToggle(filterData.getTransportId());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
                // filterData
                com.brinodex.dispetcherdriver.filter_kt.service.Transport filterData = mFilterData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // filterData != null
                boolean filterDataJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                filterDataJavaLangObjectNull = (filterData) != (null);
                if (viewModelJavaLangObjectNull && filterDataJavaLangObjectNull) {
                    // Reached from editRegionsIcon; passes false and the Region location type for
                    // this transport.
                    viewModel.changeLocation(filterData.getTransportId(), (false), com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation.FilterLocationType.Region);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
                // filterData
                com.brinodex.dispetcherdriver.filter_kt.service.Transport filterData = mFilterData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // filterData != null
                boolean filterDataJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                filterDataJavaLangObjectNull = (filterData) != (null);
                if (viewModelJavaLangObjectNull && filterDataJavaLangObjectNull) {


                    // Reached from regionList; makes the same toggle as case 3, so the list and
                    // its arrow act alike.
                    viewModel.regionListToggle(filterData.getTransportId());
                }
                break;
            }
        }
    }
}
