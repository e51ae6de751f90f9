/*
 * Keeps the post-advert layout and a PostAdvertViewModel in step in both directions. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, resets them to zero under the lock, re-reads the advert LiveData's current
 * AdvertEditable and pushes its title, content, price and currency into the views. Three inverse
 * listeners go the other way, writing edited title, content and price text back into that same
 * AdvertEditable. A click on the city field calls chooseCity on the view model. The included
 * toolbar binding is handed the view model, the title and the lifecycle owner, and its pending
 * work runs inside this binding's pass.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.Converter;

/**
 * Implements the click listener interface so that the one click callback created in the
 * constructor routes back into _internalCallbackOnClick.
 */
public class ActivityPostAdvertBindingImpl extends ActivityPostAdvertBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * The layout is mapped into 16 slots; slot 0, the outer container, includes
     * application_toolbar_mvvm, whose binding lands in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {10},
            new int[] { com.brinodex.dispetcherdriver.R.layout.application_toolbar_mvvm});
        // Views that have ids but no binding expressions, mapped to the fixed slots 9 and 11 to 15
        // so mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_tags, 9);
        sViewsWithIds.put(R.id.veiw1, 11);
        sViewsWithIds.put(R.id.inputCurrencyContainer, 12);
        sViewsWithIds.put(R.id.inputCurrencyLabel, 13);
        sViewsWithIds.put(R.id.photos_layout, 14);
        sViewsWithIds.put(R.id.post_button, 15);
    }
    // views
    @NonNull
    private final com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText mboundView2;
    /**
     * Multi-line field whose text follows the advert content; edits flow back through
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText mboundView3;
    /**
     * Its visibility follows getChooseCurrencyVisibility, together with transportTypeListArrow.
     */
    @NonNull
    private final View mboundView6;
    /**
     * A single listener with source id 1, attached to city only during the full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputPriceandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when inputPrice text changes: the text is parsed by Converter.stringToDouble and
        // stored as the price of the current advert value. If the view model, its advert LiveData
        // or that LiveData's value is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAdvert().getValue().setPrice(Converter.stringToDouble(inputPrice.getText()))
            //         is viewModel.getAdvert().getValue().setPrice(Converter.stringToDouble(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPrice)))
            java.lang.String inputPriceTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPrice);
            // viewModel
            com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAdvert()
            androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable> viewModelAdvert = null;
            // viewModel.getAdvert().getValue()
            com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable viewModelAdvertGetValue = null;



            // Each link of viewModel.getAdvert().getValue() is checked separately, so a null
            // anywhere just leaves viewModelAdvertGetValue null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAdvert = viewModel.getAdvert();

                if (viewModelAdvert != null) {
                    viewModelAdvertGetValue = viewModelAdvert.getValue();
                }
            }
            if (viewModelAdvertGetValue != null) {


                viewModelAdvertGetValue.setPrice(Converter.stringToDouble(inputPriceTextString));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same null-guarded path as the price listener, but the raw text of mboundView2 is stored
        // as the advert title without conversion.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAdvert().getValue().setTitle(mboundView2.getText())
            //         is viewModel.getAdvert().getValue().setTitle(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2))
            java.lang.String mboundView2TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAdvert()
            androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable> viewModelAdvert = null;
            // viewModel.getAdvert().getValue()
            com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable viewModelAdvertGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAdvert = viewModel.getAdvert();

                if (viewModelAdvert != null) {
                    viewModelAdvertGetValue = viewModelAdvert.getValue();
                }
            }
            if (viewModelAdvertGetValue != null) {


                viewModelAdvertGetValue.setTitle(mboundView2TextString);
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Writes mboundView3's text into the advert content, again only when the view model,
        // LiveData and value are all present.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAdvert().getValue().setContent(mboundView3.getText())
            //         is viewModel.getAdvert().getValue().setContent(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3))
            java.lang.String mboundView3TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAdvert()
            androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable> viewModelAdvert = null;
            // viewModel.getAdvert().getValue()
            com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable viewModelAdvertGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAdvert = viewModel.getAdvert();

                if (viewModelAdvert != null) {
                    viewModelAdvertGetValue = viewModelAdvert.getValue();
                }
            }
            if (viewModelAdvertGetValue != null) {


                viewModelAdvertGetValue.setContent(mboundView3TextString);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and fills a 16-element array, indexed by the slots from
     * sIncludes, sViewsWithIds and the tagged views.
     */
    public ActivityPostAdvertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the number of observed slots, matching the three cases in onFieldChange. It then
     * unpacks the array by fixed index: for example slot 8 is city, slot 4 is inputPrice and slot
     * 0 is container. If slot 9 is null, categoryTags becomes null instead of failing.
     */
    private ActivityPostAdvertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (bindings[9] != null) ? com.brinodex.dispetcherdriver.databinding.TagFlexibleLayoutBinding.bind((View) bindings[9]) : null
            , (com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.SeparableIntegerEditText) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[11]
            );
        // Clears the tags that were used to locate these views during mapping, now that they are
        // held in fields.
        this.city.setTag(null);
        this.container.setTag(null);
        this.inputCurrency.setTag(null);
        this.inputPrice.setTag(null);
        this.mboundView2 = (com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.root.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolBar);
        this.transportTypeListArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which also installs the click listener and the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and every mask tested in executeBindings contains it, so this
                // one bit makes the next pass refresh every view and redo the one-time listener
                // setup.
                mDirtyFlags = 0x200L;
        }
        // The toolbar is invalidated too, so both bindings refresh on the next pass.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts from either this binding's flags or the toolbar's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 is routed to setTitle and 37 to setViewModel; any other id leaves state untouched
        // and returns false.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Flag 3 appears only in mask 0x208, so a title change alone just updates the
            // toolbar's centre title; for example mDirtyFlags 0x8 skips every advert read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 is in every advert mask and in 0x210. A new view model therefore re-reads the
            // advert, refreshes all four text fields and updates visibility and the toolbar's view
            // model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's own LiveData-based bindings follow the same
        // lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots: 0 is the advert LiveData, 1 is its current
        // AdvertEditable, and 2 is the toolbar. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdvert((androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable>) object, fieldId);
            case 1 :
                return onChangeViewModelAdvertGetValue((com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable) object, fieldId);
            case 2 :
                return onChangeToolBar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdvert(androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable> ViewModelAdvert, int fieldId) {
        // Only fieldId 0, the whole-object change, is acted on; other field ids from the LiveData
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdvertGetValue(com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable ViewModelAdvertGetValue, int fieldId) {
        // fieldId 0 marks the whole value as changed, while the named properties each get their
        // own bit. For example, a price change sets 0x80; only masks 0x3f3 and 0x293 contain that
        // bit, so only inputPrice is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // content
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // price
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // currency
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding ToolBar, int fieldId) {
        // A whole-object change on the toolbar is recorded as flag 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and zeroing under the lock means a change that arrives during this pass
        // sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;

        java.lang.String price = null;
        java.lang.String currency = null;
        androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable> viewModelAdvert = null;
        com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable viewModelAdvertGetValue = null;
        int viewModelChooseCurrencyVisibility = 0;
        java.lang.String viewModelAdvertGetValueTitle = null;
        java.lang.String viewModelAdvertGetValueContent = null;

        // Any bit that needs the advert value triggers this read. It also re-registers slots 0 and
        // 1 on the current LiveData and value, so observation follows the view model when either
        // object is replaced.
        if ((dirtyFlags & 0x3f3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdvert()
                    viewModelAdvert = viewModel.getAdvert();
                }
                updateLiveDataRegistration(0, viewModelAdvert);

                if (viewModelAdvert != null) {
                    // read viewModel.getAdvert().getValue()
                    viewModelAdvertGetValue = viewModelAdvert.getValue();
                }
                updateRegistration(1, viewModelAdvertGetValue);
            if ((dirtyFlags & 0x253L) != 0) {

                if (viewModelAdvertGetValue != null) {
                    // read viewModel.getAdvert().getValue().getContent()
                    viewModelAdvertGetValueContent = viewModelAdvertGetValue.getContent();
                }
            }
            if ((dirtyFlags & 0x313L) != 0) {

                // read com.brinodex.dispetcherdriver.ApplicationGlobals.formatCurrency((viewModelAdvertGetValue) == null ? (java.lang.String) null : (viewModelAdvertGetValue).getCurrency())
                currency = com.brinodex.dispetcherdriver.ApplicationGlobals.formatCurrency((viewModelAdvertGetValue) == null ? null : (viewModelAdvertGetValue).getCurrency());
            }
            if ((dirtyFlags & 0x293L) != 0) {

                // read Converter.doubleToString((viewModelAdvertGetValue) == null ? null : (viewModelAdvertGetValue).getPrice())
                price = com.brinodex.dispetcherdriver.advert_board.viewmodel.Converter.doubleToString((viewModelAdvertGetValue) == null ? null : (viewModelAdvertGetValue).getPrice());
            }
            if ((dirtyFlags & 0x233L) != 0) {

                if (viewModelAdvertGetValue != null) {
                    // read viewModel.getAdvert().getValue().getTitle()
                    viewModelAdvertGetValueTitle = viewModelAdvertGetValue.getTitle();
                }
            }
            if ((dirtyFlags & 0x210L) != 0) {

                // If the view model is null, the visibility stays 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getChooseCurrencyVisibility()
                    viewModelChooseCurrencyVisibility = viewModel.getChooseCurrencyVisibility();
                }
            }
        }
        // Only the full-refresh bit reaches this block. It attaches the click callback, makes
        // title and content multi-line and installs the text watchers that feed the three inverse
        // listeners.
        if ((dirtyFlags & 0x200L) != 0) {

            this.city.setOnClickListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPriceandroidTextAttrChanged);
            this.mboundView2.setSingleLine(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setSingleLine(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x313L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCurrency, currency);
        }
        if ((dirtyFlags & 0x293L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPrice, price);
        }
        if ((dirtyFlags & 0x233L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAdvertGetValueTitle);
        }
        if ((dirtyFlags & 0x253L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAdvertGetValueContent);
        }
        // One visibility value drives both mboundView6 and transportTypeListArrow, and the toolbar
        // receives the same view model.
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView6.setVisibility(viewModelChooseCurrencyVisibility);
            this.toolBar.setViewModel(viewModel);
            this.transportTypeListArrow.setVisibility(viewModelChooseCurrencyVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.toolBar.setCenterTitle(title);
        }
        // Runs the toolbar's pending bindings in the same pass, after its inputs above were set.
        executeBindingsOn(toolBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; a click with no view model
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.chooseCity();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.advert
        flag 1 (0x2L): viewModel.advert.get().value
        flag 2 (0x4L): toolBar
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.advert.get().value.title
        flag 6 (0x40L): viewModel.advert.get().value.content
        flag 7 (0x80L): viewModel.advert.get().value.price
        flag 8 (0x100L): viewModel.advert.get().value.currency
        flag 9 (0x200L): null
    flag mapping end*/
}
