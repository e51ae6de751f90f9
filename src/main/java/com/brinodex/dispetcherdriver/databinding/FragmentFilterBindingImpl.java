/*
 * Keeps the views of a filter screen in step with a FilterViewModel for the filter picked by an
 * integer id, and sends the screen's reset, clear and save clicks back to that view model. Setting
 * the id or the view model, or a change in any of ten observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the view-model values whose bits are set, and pushes them into checkboxes,
 * texts and visibility adapters. An included from_to_content_filter binding gets the filter value,
 * view model and lifecycle owner from here and is flushed at the end of each pass. Click handlers
 * are attached only on a full invalidation, and all of them go through _internalCallbackOnClick,
 * which reads the current id and view model at click time.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinodex.dispetcherdriver.BR;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of the six OnClickListener objects below can route a
 * click back here tagged with its own source number.
 */
public class FragmentFilterBindingImpl extends FragmentFilterBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: 42 binding slots in all, with the view at slot 4 holding
     * a from_to_content_filter layout whose binding lands in slot 20.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 42 must match the bindings array the constructor reads; every index from 0 to
        // 41 is cast there, so adding a slot means changing both.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // The three arrays describe one include per entry (layout name, target slot, layout
        // resource) and must stay the same length and in the same order.
        sIncludes.setIncludes(4, 
            new String[] {"from_to_content_filter"},
            new int[] {20},
            new int[] {R.layout.from_to_content_filter});
        // Views listed here are found by their id and placed in binding slots 21 to 41, after the
        // slots that are located through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.walletImage, 21);
        sViewsWithIds.put(2131297061, 22);
        sViewsWithIds.put(2131297060, 23);
        sViewsWithIds.put(R.id.massImage, 24);
        sViewsWithIds.put(2131297416, 25);
        sViewsWithIds.put(2131297415, 26);
        sViewsWithIds.put(R.id.dateFromImage, 27);
        sViewsWithIds.put(R.id.dateFromLabel, 28);
        sViewsWithIds.put(2131296801, 29);
        sViewsWithIds.put(R.id.dateDivider, 30);
        sViewsWithIds.put(R.id.dash, 31);
        sViewsWithIds.put(R.id.dateToLabel, 32);
        sViewsWithIds.put(2131296805, 33);
        sViewsWithIds.put(2131297944, 34);
        sViewsWithIds.put(2131298399, 35);
        sViewsWithIds.put(2131298401, 36);
        sViewsWithIds.put(R.id.filterActions, 37);
        sViewsWithIds.put(R.id.transportImage, 38);
        sViewsWithIds.put(R.id.transportInactiveText, 39);
        sViewsWithIds.put(R.id.textNoOffer, 40);
        sViewsWithIds.put(2131296341, 41);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is used here only to clear its tag.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included from_to_content_filter layout; invalidation, pending checks,
     * the lifecycle owner and each bind pass are all forwarded to it, so the two bind as one unit.
     */
    @Nullable
    private final com.brinodex.dispetcherdriver.databinding.FromToContentFilterBinding mboundView20;
    /**
     * One listener per clickable control, each created with its own source id: 1 fracht cross, 2
     * mass cross, 3 date-from cross, 4 date-to cross, 5 clear filter, 6 save button, matching the
     * wiring in executeBindings.
     */
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback6;
    private final OnClickListener mCallback3;
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated root using sIncludes and sViewsWithIds and fills a 42-slot
     * array of views and the included binding, which the private constructor then casts into
     * fields.
     */
    public FragmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped slot array; the order of work below matters, because the listeners
     * must exist before invalidateAll schedules the first executeBindings that attaches them.
     */
    private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed local fields, matching LiveData slots 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange; the cast list must follow the superclass
        // constructor's parameter order slot by slot.
        super(bindingComponent, root, 10
            , (com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader) bindings[41]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.interceptable.InterceptiveConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader) bindings[17]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[21]
            );
        // Views found through layout tags have those tags reset to null once they are held in
        // fields, so the binding markers do not stay on the views.
        this.alloadsCheckBox.setTag(null);
        this.chooseTransportLayout.setTag(null);
        this.clearFilter.setTag(null);
        this.dateFromCross.setTag(null);
        this.dateToCross.setTag(null);
        this.exactMatchTransportType.setTag(null);
        this.filterContainer.setTag(null);
        this.frachtCross.setTag(null);
        this.inactiveTransportOverlay.setTag(null);
        this.massCross.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 20 holds the included layout's binding rather than a view; setContainedBinding
        // links it to this binding as its parent.
        this.mboundView20 = (com.brinodex.dispetcherdriver.databinding.FromToContentFilterBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.noOrdersWithFrachtOffer.setTag(null);
        this.notPartialLoadsCheckBox.setTag(null);
        this.partialLoadsCheckBox.setTag(null);
        this.saveButton.setTag(null);
        this.sendAbroadOrders.setTag(null);
        this.transportDescription.setTag(null);
        this.transportLicense.setTag(null);
        this.transportName.setTag(null);
        this.turnOffPushesLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        // The first bind is only scheduled here, not run: invalidateAll marks everything dirty and
        // asks for a rebind, and executeBindings runs later with all fields and listeners in
        // place.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of the included one.
     */
    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces any pending bits with bit 12 alone; every mask
        // tested in executeBindings contains 0x1000, so that one bit makes every value be re-read
        // and every view, click listeners included, be set again.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated as well, since this binding only passes it new data
        // on some bits and its own views also need a full redraw.
        mboundView20.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts if either this binding or the included one has dirty state, so a caller
     * waiting for bindings to settle sees both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 19 goes to setId and 37 to setViewModel, the same ids each setter reports
     * through notifyPropertyChanged; any other id returns false to tell the caller this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            // A value of the wrong type fails on this cast with ClassCastException instead of
            // returning false.
            setId((java.lang.Integer) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changing the id means a different filter, so every id-keyed LiveData must be fetched and
     * observed anew.
     */
    @Override
    public void setId(@Nullable java.lang.Integer Id) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings and the click handlers copy mId into a local before use.
        this.mId = Id;
        synchronized(this) {
            // Bit 10 (0x400) is in every per-LiveData mask, so a new id makes executeBindings call
            // each id-keyed view-model method again and re-register its observers; it is not in
            // 0x1800, so getFiltersAmount is not re-read on an id change.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel ViewModel) {
        // Bit 11 (0x800) set below is in every mask except the listener-only 0x1000, so a new view
        // model re-reads all data-bound values, including getFiltersAmount, and is passed on to
        // the included binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's LiveData observers on the same
        // lifecycle as this binding's observers.
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // case N here must stay paired with slot N there and with dirty bit 1 << N; the casts rely
        // on that pairing.
        switch (localFieldId) {
            case 0 :
                return onTransportNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFilterChanged((androidx.lifecycle.MutableLiveData<com.brinodex.dispetcherdriver.filter_kt.service.Transport>) object, fieldId);
            case 2 :
                return onNeedToShowExactMatchChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTransportMarkAndLicenseChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onStartTimeNotDefaultChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTransportLicenseChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onEndTimeNotDefaultChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onFrachtNotDefaultChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onMassNotDefaultChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onIsChangedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * Like the nine handlers after it, this reacts only to BR._all, sets its own bit (here bit 0,
     * 0x1) and returns true so the superclass requests a rebind; any other fieldId is ignored and
     * returns false.
     */
    private boolean onTransportNameChanged(LiveData<String> ViewModelTransportName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 covers the whole Transport value: one change refreshes every checkbox, the inactive
     * overlay and the included binding's filter data together.
     */
    private boolean onFilterChanged(MutableLiveData<com.brinodex.dispetcherdriver.filter_kt.service.Transport> ViewModelFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNeedToShowExactMatchChanged(LiveData<Boolean> ViewModelNeedToShowExactMatchField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTransportMarkAndLicenseChanged(LiveData<String> ViewModelTransportMarkAndLicense, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStartTimeNotDefaultChanged(LiveData<Boolean> ViewModelStartTimeNotDefault, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTransportLicenseChanged(LiveData<String> ViewModelTransportLicense, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEndTimeNotDefaultChanged(LiveData<Boolean> ViewModelEndTimeNotDefault, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFrachtNotDefaultChanged(LiveData<Boolean> ViewModelFrachtNotDefault, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMassNotDefaultChanged(LiveData<Boolean> ViewModelMassNotDefault, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) feeds only the save button's visibility.
     */
    private boolean onIsChangedChanged(LiveData<Boolean> ViewModelIsChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0; each apply block below tests the same mask as
        // the read block that fills its values, so when the view model or a LiveData value is null
        // it is these defaults that reach the views.
        java.lang.String viewModelTransportNameGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brinodex.dispetcherdriver.filter_kt.service.Transport> viewModelFilter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransportName = null;
        java.lang.Integer id = mId;
        int safeUnboxId = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransportMarkAndLicense = null;
        java.lang.String viewModelTransportMarkAndLicenseGetValue = null;
        com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
        boolean viewModelTransportInactive = false;
        boolean needToShowExactMatchFieldGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartTimeNotDefault = null;
        boolean viewModelNoFrachtOfferOrdersFragcatPropertyValue = false;
        boolean viewModelStartTimeNotDefaultGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNeedToShowExactMatchField = null;
        int viewModelFiltersAmount = 0;
        boolean viewModelFiltersAmountGt1 = false;
        com.brinodex.dispetcherdriver.filter_kt.service.Filter.LoadsType viewModelFilterFragcatPropertyValueType = null;
        java.lang.String viewModelTransportLicenseGetValue = null;
        boolean viewModelFilterFragcatPropertyValueSendAbroadOrders = false;
        boolean viewModelFilterFragcatPropertyValueExactMatchTransportType = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEndTimeNotDefault = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransportLicense = null;
        boolean viewModelFilterFragcatPropertyValueTurnOffPushes = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFrachtNotDefault = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMassNotDefault = null;
        boolean viewModelEndTimeNotDefaultGetValue = false;
        com.brinodex.dispetcherdriver.filter_kt.service.Transport viewModelFilterGetValue = null;
        boolean viewModelIsChanged = false;
        boolean frachtNotDefaultGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsChanged2 = null;
        com.brinodex.dispetcherdriver.filter_kt.service.Filter viewModelFilterFragcatPropertyValue = null;
        boolean viewModelFilterFragcatPropertyValueIsActive = false;
        boolean massNotDefaultGetValue = false;

        // 0x1fff covers all 13 bits, so this holds whenever anything is dirty; safeUnbox turns a
        // null id into 0 before it is handed to the view model.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(id)
                safeUnboxId = androidx.databinding.ViewDataBinding.safeUnbox(id);
            // 0x1c01 = 0x1000 + 0x800 + 0x400 + 0x1: the transport name is re-read on a full
            // invalidation, a new view model, a new id or its own LiveData change, and on nothing
            // else. For example, if only that LiveData changes, dirtyFlags is 0x1, this block
            // runs, and the filter block's 0x1c02 test gives 0.
            if ((dirtyFlags & 0x1c01L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.transportName(id, getRoot().getContext())
                        viewModelTransportName = viewModel.transportName(safeUnboxId, getRoot().getContext());
                    }
                    // Registration runs even when the view model is null; passing null for slot 0
                    // drops the observer on any earlier LiveData, and a different LiveData
                    // replaces the old observer with one on the new object.
                    updateLiveDataRegistration(0, viewModelTransportName);
                    // read viewModel.transportName(id, getRoot().getContext()).getValue()
                    viewModelTransportNameGetValue = viewModelTransportName != null ? viewModelTransportName.getValue() : null;
            }
            // The filter value is unpacked in one place: isActive and the inner Filter are read
            // only when the Transport is non-null, and the five Filter fields only when that inner
            // Filter is non-null.
            if ((dirtyFlags & 0x1c02L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getFilter(id)
                        viewModelFilter = viewModel.getFilter(safeUnboxId);
                    }
                    updateLiveDataRegistration(1, viewModelFilter);
                    // read viewModel.getFilter(id).getValue()
                    viewModelFilterGetValue = viewModelFilter != null ? viewModelFilter.getValue() : null;


                    // If the Transport is null, isActive stays false so viewModelTransportInactive
                    // becomes true, and the inner Filter stays null so its five fields keep their
                    // false or null defaults, leaving all three loads-type checkboxes unchecked.
                    if (viewModelFilterGetValue != null) {
                        // read viewModel.getFilter(id).getValue().isActive
                        viewModelFilterFragcatPropertyValueIsActive = viewModelFilterGetValue.isActive();
                        // read viewModel.getFilter(id).getValue().getFilter()
                        viewModelFilterFragcatPropertyValue = viewModelFilterGetValue.getFilter();
                    }
                    // read !viewModel.getFilter(id).getValue().isActive
                    viewModelTransportInactive = !viewModelFilterFragcatPropertyValueIsActive;


                    if (viewModelFilterFragcatPropertyValue != null) {
                        // read viewModel.getFilter(id).getValue().getFilter().sendAbroadOrders
                        viewModelFilterFragcatPropertyValueSendAbroadOrders = viewModelFilterFragcatPropertyValue.getSendAbroadOrders();
                        // read viewModel.getFilter(id).getValue().getFilter().exactMatchTransportType
                        viewModelFilterFragcatPropertyValueExactMatchTransportType = viewModelFilterFragcatPropertyValue.getExactMatchTransportType();
                        // read viewModel.getFilter(id).getValue().getFilter().noFrachtOfferOrders
                        viewModelNoFrachtOfferOrdersFragcatPropertyValue = viewModelFilterFragcatPropertyValue.getNoFrachtOfferOrders();
                        // read viewModel.getFilter(id).getValue().getFilter().turnOffPushes
                        viewModelFilterFragcatPropertyValueTurnOffPushes = viewModelFilterFragcatPropertyValue.getTurnOffPushes();
                        // read viewModel.getFilter(id).getValue().getFilter().getType()
                        viewModelFilterFragcatPropertyValueType = viewModelFilterFragcatPropertyValue.getType();
                    }
            }
            // This and the later Boolean LiveData reads go through safeUnbox, so a missing
            // LiveData or a null value counts as false.
            if ((dirtyFlags & 0x1c04L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.needToShowExactMatchField(id)
                        viewModelNeedToShowExactMatchField = viewModel.needToShowExactMatchField(safeUnboxId);
                    }
                    updateLiveDataRegistration(2, viewModelNeedToShowExactMatchField);
                    // read viewModel.needToShowExactMatchField(id).getValue()
                    needToShowExactMatchFieldGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedToShowExactMatchField != null ? viewModelNeedToShowExactMatchField.getValue() : null);
            }
            if ((dirtyFlags & 0x1c08L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.transportMarkAndLicense(id)
                        viewModelTransportMarkAndLicense = viewModel.transportMarkAndLicense(safeUnboxId);
                    }
                    updateLiveDataRegistration(3, viewModelTransportMarkAndLicense);
                    // read viewModel.transportMarkAndLicense(id).getValue()
                    viewModelTransportMarkAndLicenseGetValue = viewModelTransportMarkAndLicense != null ? viewModelTransportMarkAndLicense.getValue() : null;
            }
            // isNotDefault is fetched separately for StartTime, EndTime, Fracht and Mass, each
            // into its own slot (4, 6, 7, 8) and bit, so a change in one field only touches its
            // own cross icon.
            if ((dirtyFlags & 0x1c10L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.StartTime)
                        viewModelStartTimeNotDefault = viewModel.isNotDefault(safeUnboxId, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.StartTime);
                    }
                    updateLiveDataRegistration(4, viewModelStartTimeNotDefault);
                    // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.StartTime).getValue()
                    viewModelStartTimeNotDefaultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartTimeNotDefault != null ? viewModelStartTimeNotDefault.getValue() : null);
            }
            if ((dirtyFlags & 0x1c20L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.transportLicense(id)
                        viewModelTransportLicense = viewModel.transportLicense(safeUnboxId);
                    }
                    updateLiveDataRegistration(5, viewModelTransportLicense);
                    // read viewModel.transportLicense(id).getValue()
                    viewModelTransportLicenseGetValue = viewModelTransportLicense != null ? viewModelTransportLicense.getValue() : null;
            }
            if ((dirtyFlags & 0x1c40L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.EndTime)
                        viewModelEndTimeNotDefault = viewModel.isNotDefault(safeUnboxId, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.EndTime);
                    }
                    updateLiveDataRegistration(6, viewModelEndTimeNotDefault);
                    // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.EndTime).getValue()
                    viewModelEndTimeNotDefaultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEndTimeNotDefault != null ? viewModelEndTimeNotDefault.getValue() : null);
            }
            if ((dirtyFlags & 0x1c80L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Fracht)
                        viewModelFrachtNotDefault = viewModel.isNotDefault(safeUnboxId, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Fracht);
                    }
                    updateLiveDataRegistration(7, viewModelFrachtNotDefault);
                    // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Fracht).getValue()
                    frachtNotDefaultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFrachtNotDefault != null ? viewModelFrachtNotDefault.getValue() : null);
            }
            // The mask is 0x1d00 rather than the 0x1cXX pattern because bit 8 passes the low byte:
            // 0x1000 + 0x800 + 0x400 + 0x100 = 0x1d00; the next block adds bit 9 the same way to
            // give 0x1e00.
            if ((dirtyFlags & 0x1d00L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Mass)
                        viewModelMassNotDefault = viewModel.isNotDefault(safeUnboxId, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Mass);
                    }
                    updateLiveDataRegistration(8, viewModelMassNotDefault);
                    // read viewModel.isNotDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Mass).getValue()
                    massNotDefaultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMassNotDefault != null ? viewModelMassNotDefault.getValue() : null);
            }
            if ((dirtyFlags & 0x1e00L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.isChanged(id)
                        viewModelIsChanged2 = viewModel.isChanged(safeUnboxId);
                    }
                    updateLiveDataRegistration(9, viewModelIsChanged2);
                    // read viewModel.isChanged(id).getValue()
                    viewModelIsChanged = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChanged2 != null ? viewModelIsChanged2.getValue() : null);
            }
            // getFiltersAmount is a plain call, not a LiveData, so nothing observes it; it is
            // refreshed only when the view model is replaced or everything is invalidated
            // (0x1800). An amount of 1 gives false, 2 gives true.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getFiltersAmount()
                        viewModelFiltersAmount = viewModel.getFiltersAmount();
                    }


                    // read viewModel.getFiltersAmount() > 1
                    viewModelFiltersAmountGt1 = (viewModelFiltersAmount) > (1);
            }
        }
        // The apply blocks reuse the read masks. The three loads-type checkboxes compare the same
        // LoadsType with ==, each checked only when the type is exactly its constant (all,
        // withoutPartialLoad, partialLoad), and none when the type is null.
        if ((dirtyFlags & 0x1c02L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alloadsCheckBox, viewModelFilterFragcatPropertyValueType == com.brinodex.dispetcherdriver.filter_kt.service.Filter.LoadsType.all);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.exactMatchTransportType, viewModelFilterFragcatPropertyValueExactMatchTransportType);
            // The overlay is given the negated isActive, so it receives true whenever the filter
            // is inactive or the Transport value is null.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.inactiveTransportOverlay, viewModelTransportInactive);
            // The included binding receives the whole Transport, possibly null, on the same bits
            // that refresh the checkboxes.
            this.mboundView20.setFilterData(viewModelFilterGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noOrdersWithFrachtOffer, viewModelNoFrachtOfferOrdersFragcatPropertyValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notPartialLoadsCheckBox, viewModelFilterFragcatPropertyValueType == com.brinodex.dispetcherdriver.filter_kt.service.Filter.LoadsType.withoutPartialLoad);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partialLoadsCheckBox, viewModelFilterFragcatPropertyValueType == com.brinodex.dispetcherdriver.filter_kt.service.Filter.LoadsType.partialLoad);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sendAbroadOrders, viewModelFilterFragcatPropertyValueSendAbroadOrders);
            com.brinodex.dispetcherdriver.filter_kt.view.FilterBindingAdaptersKt.setTextAndFont(this.turnOffPushesLayout, viewModelFilterFragcatPropertyValueTurnOffPushes);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // chooseTransportLayout receives true only when more than one filter exists; the
            // included binding gets the view model on the same bits.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.chooseTransportLayout, viewModelFiltersAmountGt1);
            this.mboundView20.setViewModel(viewModel);
        }
        // Listeners and the label text below depend on no data, so they are set only on bit 12,
        // which invalidateAll sets from the constructor onward.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.clearFilter.setOnClickListener(mCallback5);
            this.dateFromCross.setOnClickListener(mCallback3);
            this.dateToCross.setOnClickListener(mCallback4);
            this.frachtCross.setOnClickListener(mCallback1);
            this.massCross.setOnClickListener(mCallback2);
            // Joins two string resources, wrapping the second in a bold tag, and hands the markup
            // to fromHtml for the checkbox label.
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.noOrdersWithFrachtOffer, ((((this.noOrdersWithFrachtOffer.getResources().getString(R.string.no_fracht_offer_orders_light) + " <b>") + this.noOrdersWithFrachtOffer.getResources().getString(R.string.no_fracht_offer_orders_bold)) + "</b>")));
            this.saveButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1c10L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.dateFromCross, viewModelStartTimeNotDefaultGetValue);
        }
        if ((dirtyFlags & 0x1c40L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.dateToCross, viewModelEndTimeNotDefaultGetValue);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.exactMatchTransportType, needToShowExactMatchFieldGetValue);
        }
        if ((dirtyFlags & 0x1c80L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.frachtCross, frachtNotDefaultGetValue);
        }
        if ((dirtyFlags & 0x1d00L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.massCross, massNotDefaultGetValue);
        }
        // The save button's visibility follows isChanged(id) alone and gets false when the view
        // model or value is null.
        if ((dirtyFlags & 0x1e00L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.saveButton, viewModelIsChanged);
        }
        // Texts come straight from possibly null LiveData values; a null view model or value sets
        // null text.
        if ((dirtyFlags & 0x1c08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transportDescription, viewModelTransportMarkAndLicenseGetValue);
        }
        if ((dirtyFlags & 0x1c20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transportLicense, viewModelTransportLicenseGetValue);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transportName, viewModelTransportNameGetValue);
        }
        // Runs the included binding's pending work in this same pass, after it has received new
        // filter data or a view model above.
        executeBindingsOn(mboundView20);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mId and mViewModel into locals at click time, so a concurrent setter
        // cannot swap them between the null check and the call; a null view model makes the click
        // do nothing, and the id goes on as the boxed Integer, possibly null.
        switch(sourceId) {
            // Source 2, the mass cross, resets only the Mass field.
            case 2: {
                // localize variables for thread safety
                // id
                java.lang.Integer id = mId;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.makeDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Mass);
                }
                break;
            }
            // Source 5, the clear-filter control.
            case 5: {
                // localize variables for thread safety
                // id
                java.lang.Integer id = mId;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Calls the one-argument makeDefault with no field, unlike the four crosses,
                    // which each name one FilterField.
                    viewModel.makeDefault(id);
                }
                break;
            }
            // Source 6, the save button.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // id
                java.lang.Integer id = mId;
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The only handler that passes the clicked view on, along with the id.
                    viewModel.saveFilter(callbackArg_0, id);
                }
                break;
            }
            // Source 3, the date-from cross, resets StartTime.
            case 3: {
                // localize variables for thread safety
                // id
                java.lang.Integer id = mId;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.makeDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.StartTime);
                }
                break;
            }
            // Source 1, the fracht cross, resets Fracht.
            case 1: {
                // localize variables for thread safety
                // id
                java.lang.Integer id = mId;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.makeDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.Fracht);
                }
                break;
            }
            // Source 4, the date-to cross, resets EndTime.
            case 4: {
                // localize variables for thread safety
                // id
                java.lang.Integer id = mId;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.makeDefault(id, com.brinodex.dispetcherdriver.filter_kt.service.Filter.FilterField.EndTime);
                }
                break;
            }
        }
        // A source id with no case falls through the switch and does nothing.
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transportName
        flag 1 (0x2L): filter
        flag 2 (0x4L): needToShowExactMatchField
        flag 3 (0x8L): transportMarkAndLicense
        flag 4 (0x10L): startTimeNotDefault
        flag 5 (0x20L): transportLicense
        flag 6 (0x40L): endTimeNotDefault
        flag 7 (0x80L): frachtNotDefault
        flag 8 (0x100L): massNotDefault
        flag 9 (0x200L): isChanged
        flag 10 (0x400L): id
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
      flag mapping end*/
}
