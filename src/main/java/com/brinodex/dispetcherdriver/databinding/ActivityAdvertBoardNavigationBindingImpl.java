/*
 * Binds an advert-board navigation screen to an AdvertBoardNavigationViewModel. Three
 * LiveData<Long> counts drive two formatted text labels, a bubble-count label with its visibility,
 * and an image that switches drawables when the bubble count is positive. Setting the view model
 * or a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, recomputes only the values whose bits are set,
 * re-registers the LiveData observers and writes the results to the views. The included toolbar
 * binding receives the view model, a title, the lifecycle owner, and invalidation and execution
 * calls alongside this binding.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UIUtilsKt;

public class ActivityAdvertBoardNavigationBindingImpl extends ActivityAdvertBoardNavigationBinding {

    /**
     * Eight binding slots: slot 0 is the root layout, which includes application_toolbar_mvvm
     * whose binding lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {5},
            new int[] {R.layout.application_toolbar_mvvm});
        // myAdverts and qaAdverts are found by id into slots 6 and 7, which the private
        // constructor hands to the superclass as its two ConstraintLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myAdverts, 6);
        sViewsWithIds.put(R.id.qaAdverts, 7);
    }
    // views
    @NonNull
    private final ApplicationToolbarMvvmBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root view tree and fills the eight-element array that the private
     * constructor unpacks by slot index.
     */
    public ActivityAdvertBoardNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertBoardNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Views reached through the binding array have their tags cleared once they are stored.
        this.QaAdvertsImage.setTag(null);
        this.mboundView0 = (ApplicationToolbarMvvmBinding) bindings[5];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 0x10. Every mask tested in executeBindings (0x1f,
                // 0x19, 0x1a, 0x1c, 0x18, 0x10) contains 0x10, so all values are recomputed.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if either this binding or the contained toolbar has dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the id used for the viewModel variable here. Any other id leaves state untouched
        // and reports false.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardNavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 sits in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads all
            // three LiveData and is forwarded to the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's own LiveData observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings: 0 is qACount, 1 is
        // qABubbleCount, 2 is myAdvertCount. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQACount((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelQABubbleCount((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelMyAdvertCount((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQACount(androidx.lifecycle.LiveData<java.lang.Long> ViewModelQACount, int fieldId) {
        // Only fieldId 0 marks the qACount flag; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQABubbleCount(androidx.lifecycle.LiveData<java.lang.Long> ViewModelQABubbleCount, int fieldId) {
        // Same as qACount, but it sets flag 0x2 for the bubble count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAdvertCount(androidx.lifecycle.LiveData<java.lang.Long> ViewModelMyAdvertCount, int fieldId) {
        // Same pattern; it sets flag 0x4 for the my-adverts count.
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
        // Flags are copied and zeroed under the lock. A change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelQACountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelQACount = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelQABubbleCount = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelMyAdvertCount = null;
        java.lang.Long viewModelQABubbleCountGetValue = null;
        java.lang.String nullViewModelQABubbleCount = null;
        android.content.Context viewModelMyAdvertCountGetValueJavaLangObjectAndroidContentContextGetContext = null;
        android.content.res.Resources viewModelMyAdvertCountGetValueJavaLangObjectAndroidUtilSystemResourcesResources = null;
        java.lang.Long viewModelQABubbleCountGetValueLong1 = null;
        com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardNavigationViewModel viewModel = mViewModel;
        boolean viewModelMyAdvertCountLong0 = false;
        android.graphics.drawable.Drawable positionBoolOqaAdvertBubbleQaAdvert = null;
        java.lang.String viewModelQACountGetValueToString = null;
        java.lang.Long viewModelMyAdvertCountGetValue = null;
        java.lang.String viewModelQABubbleCountGetValueLong1Long2String = null;
        android.content.res.Resources viewModelQACountGetValueJavaLangObjectAndroidUtilSystemResourcesResources = null;

        // 0x1f covers bits 0 to 4, so this block runs whenever any LiveData, the view model or the
        // invalidate-all flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means qACount changed (0x1), the view model changed (0x8) or all is invalid
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.qACount
                    viewModelQACount = null;
                if (viewModel != null) {
                    // read viewModel.qACount
                    viewModelQACount = viewModel.getQACount();
                }
                // Points observation slot 0 at the current LiveData, which may be null when there
                // is no view model.
                updateLiveDataRegistration(0, viewModelQACount);


                if (viewModelQACount != null) {
                    // read viewModel.qACount.getValue()
                    viewModelQACountGetValue = viewModelQACount.getValue();
                }
                // Both branches read the resources of mboundView4; the older-SDK branch adds a
                // null check.
                if(getBuildSdkInt() >= 5) {

                    viewModelQACountGetValueJavaLangObjectAndroidUtilSystemResourcesResources = mboundView4.getResources();
                }
                else {
                    if(mboundView4!= null) {

                        viewModelQACountGetValueJavaLangObjectAndroidUtilSystemResourcesResources = mboundView4.getResources();
                    }
                }
                // Formats advert_navigation_comments with the qACount value, which may be null.
                // The result, despite its variable name, is shown in mboundView4.
                if(viewModelQACountGetValueJavaLangObjectAndroidUtilSystemResourcesResources!= null) {
                    // read android.content.res.Resources.getString(int, java.lang.Object)
                    nullViewModelQABubbleCount = viewModelQACountGetValueJavaLangObjectAndroidUtilSystemResourcesResources.getString(R.string.advert_navigation_comments, viewModelQACountGetValue);
                }
            }
            // 0x1a means the bubble count changed (0x2), the view model changed, or all is
            // invalid.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.qABubbleCount
                    viewModelQABubbleCount = null;
                if (viewModel != null) {
                    // read viewModel.qABubbleCount
                    viewModelQABubbleCount = viewModel.getQABubbleCount();
                }
                updateLiveDataRegistration(1, viewModelQABubbleCount);


                if (viewModelQABubbleCount != null) {
                    // read viewModel.qABubbleCount.getValue()
                    viewModelQABubbleCountGetValue = viewModelQABubbleCount.getValue();
                }


                // The bubble count's text form feeds mboundView3. It stays null when the LiveData
                // or its value is null.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelQABubbleCountGetValue != null) {
                        // read viewModel.qABubbleCount.getValue().toString()
                        viewModelQABubbleCountGetValueLong1Long2String = viewModelQABubbleCountGetValue.toString();
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.qABubbleCount.getValue())
                viewModelQABubbleCountGetValueLong1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQABubbleCountGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.qABubbleCount.getValue()) > 0
                viewModelMyAdvertCountLong0 = (viewModelQABubbleCountGetValueLong1) > (0);
                // The chosen drawable branch is recorded in the local copy of the flags as bit
                // 0x40 (positive) or 0x20.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMyAdvertCountLong0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns a null count into 0, so a missing count gives advert_qa and
                // hides the label. A count of 3 gives advert_qa_bubble and the label shows "3".
                if(viewModelMyAdvertCountLong0) {
                    if(getBuildSdkInt() >= 21) {

                        viewModelMyAdvertCountGetValueJavaLangObjectAndroidContentContextGetContext = QaAdvertsImage.getContext();
                    }
                    else {
                        if(QaAdvertsImage!= null) {

                            viewModelMyAdvertCountGetValueJavaLangObjectAndroidContentContextGetContext = QaAdvertsImage.getContext();
                        }
                    }
                    if(viewModelMyAdvertCountGetValueJavaLangObjectAndroidContentContextGetContext!= null) {
                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.content.Context, int)
                        positionBoolOqaAdvertBubbleQaAdvert = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewModelMyAdvertCountGetValueJavaLangObjectAndroidContentContextGetContext, R.drawable.advert_qa_bubble);
                    }
                }
                else {
                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.content.Context, int)
                        positionBoolOqaAdvertBubbleQaAdvert = androidx.appcompat.content.res.AppCompatResources.getDrawable(QaAdvertsImage.getContext(), R.drawable.advert_qa);
                }
            }
            // 0x1c means myAdvertCount changed (0x4), the view model changed, or all is invalid.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.myAdvertCount
                    viewModelMyAdvertCount = null;
                if (viewModel != null) {
                    // read viewModel.myAdvertCount
                    viewModelMyAdvertCount = viewModel.getMyAdvertCount();
                }
                updateLiveDataRegistration(2, viewModelMyAdvertCount);


                if (viewModelMyAdvertCount != null) {
                    // read viewModel.myAdvertCount.getValue()
                    viewModelMyAdvertCountGetValue = viewModelMyAdvertCount.getValue();
                }
                if(getBuildSdkInt() >= 5) {

                    viewModelMyAdvertCountGetValueJavaLangObjectAndroidUtilSystemResourcesResources = mboundView1.getResources();
                }
                else {
                    if(mboundView1!= null) {

                        viewModelMyAdvertCountGetValueJavaLangObjectAndroidUtilSystemResourcesResources = mboundView1.getResources();
                    }
                }
                // Formats advert_navigation_my_adverts with the my-adverts count. Despite its
                // name, the variable holding the result feeds mboundView1.
                if(viewModelMyAdvertCountGetValueJavaLangObjectAndroidUtilSystemResourcesResources!= null) {
                    // read android.content.res.Resources.getString(int, java.lang.Object)
                    viewModelQACountGetValueToString = viewModelMyAdvertCountGetValueJavaLangObjectAndroidUtilSystemResourcesResources.getString(R.string.advert_navigation_my_adverts, viewModelMyAdvertCountGetValue);
                }
            }
        }
        // The toolbar title is constant, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            mboundView0.setCenterLightTitle(getRoot().getResources().getString(R.string.tr_market_title));
        }
        // 0x18 means the view model changed or all is invalid; the toolbar then receives the same
        // view model.
        if ((dirtyFlags & 0x18L) != 0) {

            mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            UIUtilsKt.fromHtml(this.mboundView1, viewModelQACountGetValueToString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            UIUtilsKt.fromHtml(this.mboundView4, nullViewModelQABubbleCount);
        }
        // Image, count text and visibility change together because all three come from the same
        // bubble-count value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.QaAdvertsImage, positionBoolOqaAdvertBubbleQaAdvert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQABubbleCountGetValueLong1Long2String);
            UIUtilsKt.setVisibility(this.mboundView3, viewModelMyAdvertCountLong0);
        }
        // Runs the toolbar's pending bindings after its inputs have been set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qACount
        flag 1 (0x2L): viewModel.qABubbleCount
        flag 2 (0x4L): viewModel.myAdvertCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.qABubbleCount > 0 is false : @drawable/advert_qa
        flag 6 (0x40L): viewModel.qABubbleCount > 0 is true : @drawable/advert_qa_bubble
    flag mapping end*/
}
