/*
 * Connects an AdvertShort, a list of marked categories and an AdvertListViewModel to the views of
 * one advert cell. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose mask they
 * hit. The advert is also observed, so its own property notifications arrive through onFieldChange
 * and set bits the same way. Two user actions flow back: toggling the favourite switch writes
 * isFavourite into the advert, and clicking the edit icon hands the advert to the view model's
 * editAd.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.service.AdvertShort;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel;

public class AdvertCellBindingImpl extends AdvertCellBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardContent, 13);
        sViewsWithIds.put(R.id.photoHolder, 14);
        sViewsWithIds.put(R.id.photo, 15);
        sViewsWithIds.put(R.id.cardBottomContent, 16);
        sViewsWithIds.put(R.id.questionLabel, 17);
        sViewsWithIds.put(R.id.answerLabel, 18);
        sViewsWithIds.put(R.id.questionValue, 19);
        sViewsWithIds.put(R.id.answerValue, 20);
        sViewsWithIds.put(R.id.dottedLine, 21);
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Click listener for the edit icon, created in the constructor with source id 1; it routes
     * each click to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    // listeners
    private InverseBindingListener favouriteStateSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes and copies that state into the current
        // advert. If no advert is set, the new state is dropped and only the switch shows it.
        @Override
        public void onChange() {
            // Inverse of advert.getIsFavourite()
            //         is advert.setIsFavourite((isChecked))
            boolean isChecked = favouriteStateSwitch.isChecked();
            // advert
            AdvertShort advert = mAdvert;
            // advert != null
            boolean advertJavaLangObjectNull = false;



            advertJavaLangObjectNull = (advert) != (null);
            if (advertJavaLangObjectNull) {


                advert.setIsFavourite(((boolean) (isChecked)));
            }
        }
    };

    /**
     * mapBindings walks root and fills the 22-slot array with the views it finds by layout tag and
     * by the id table above.
     */
    public AdvertCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AdvertCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed variables; only the advert, at local field 0, is
        // observed. Each bindings index must match the slot that mapBindings assigned; for
        // example, slot 0 becomes cardContainer and slot 7 the favourite switch.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.xfinity.dahdit.DottedLine) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views, so they hold null like
        // any untagged view; setRootTag then links the root view back to this binding.
        this.bubble.setTag(null);
        this.cardContainer.setTag(null);
        this.content.setTag(null);
        this.edit.setTag(null);
        this.favouriteStateSwitch.setTag(null);
        this.favouriteStateSwitchContainer.setTag(null);
        this.isBusinessLabel.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.modified.setTag(null);
        this.price.setTag(null);
        this.rejected.setTag(null);
        this.tagsLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Bit set of pending work: 0x1 means the advert was replaced or fully changed, 0x2 marked
     * tags, 0x4 view model, 0x8 advert field 20 changed, and 0x10 full rebind. The all-ones start
     * value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask in executeBindings, so this
                // single bit refreshes every view and also installs the listeners that only a full
                // rebind sets.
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

    /**
     * Dispatches by variable id, using the same ids the setters pass to notifyPropertyChanged: 1
     * is the advert, 25 the marked tags, 37 the view model. An unknown id changes nothing and
     * returns false; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdvert((com.brinodex.dispetcherdriver.advert_board.service.AdvertShort) variable);
        }
        else if (25 == variableId) {
            setMarkedTags((java.util.ArrayList<com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory>) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvert(@Nullable AdvertShort Advert) {
        // Moves observation to the new advert, so property changes from the old one no longer
        // reach onFieldChange; passing null just stops observing.
        updateRegistration(0, Advert);
        this.mAdvert = Advert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMarkedTags(@Nullable java.util.ArrayList<com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory> MarkedTags) {
        // The list is not observed: changes made inside the same list object do not rebind until
        // this setter is called again.
        this.mMarkedTags = MarkedTags;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel ViewModel) {
        // The view model only affects click handling, which reads mViewModel at click time, so bit
        // 0x4 appears in none of the masks in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the advert registered in setAdvert; any other id is ignored and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdvert((com.brinodex.dispetcherdriver.advert_board.service.AdvertShort) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvert(com.brinodex.dispetcherdriver.advert_board.service.AdvertShort Advert, int fieldId) {
        // Field id 0 means the whole advert may have changed, so it sets 0x1, the same bit as
        // replacing the advert. Field id 20 sets only 0x8, which refreshes just the favourite
        // switch in executeBindings. Any other field id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at a default so that a null advert still binds. Strings become null;
        // bubble 0 hides the bubble and its text becomes "0"; isOwn false hides the edit icon and
        // shows the switch container; and the price gets the green colour.
        java.lang.String advertCurrency = null;
        com.brinodex.dispetcherdriver.advert_board.service.AdvertShort advert = mAdvert;
        java.util.ArrayList<com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory> advertCategories = null;
        boolean advertVisibilitybubbleOneJavaLangStringFalseAdvertVisibilitybubbleOneJavaLangStringTrue = false;
        java.util.ArrayList<com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory> markedTags = mMarkedTags;
        java.lang.String advertTitle = null;
        long advertModified = 0L;
        boolean advertModerationRejected = false;
        int advertIsFavouriteViewGONEViewVISIBLE = 0;
        int colorAdvertIsBusinessColorDarkThemeTextGreenColor = 0;
        com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel viewModel = mViewModel;
        java.lang.Double advertPrice = null;
        int advertIsFavouriteViewVISIBLEViewGONE = 0;
        java.lang.String advertContent = null;
        boolean advertIsBusiness = false;
        boolean advertIsOwned = false;
        boolean advertIsFavourite = false;
        long advertBubble = 0L;
        java.lang.String advertIsFavouriteMbindingBubbleToStringBoolean = null;

        // 0x1b combines 0x1, 0x2, 0x8 and 0x10, which are all the bits that lead to a read from
        // the advert; flags of 0x4 alone skip every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // For example, after setAdvert the flags are 0x1, and 0x1 & 0x11 is non-zero, so every
            // plain field is read. After only a field 20 change the flags are 0x8, and this block
            // is skipped.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (advert != null) {
                        // read advert.currency
                        advertCurrency = advert.getCurrency();
                        // read advert.isBusiness()
                        advertIsBusiness = advert.isBusiness();
                        // read advert.isModerationRejected()
                        advertModerationRejected = advert.isModerationRejected();
                        // read advert.title
                        advertTitle = advert.getTitle();
                        // read advert.modified
                        advertModified = advert.getModified();
                        // read advert.price
                        advertPrice = advert.getPrice();
                        // read advert.content
                        advertContent = advert.getContent();
                        // read advert.isBusiness()
                        advertIsBusiness = advert.isBusiness();
                        // read advert.bubble
                        advertBubble = advert.getBubble();
                        // read advert.isOwn
                        advertIsOwned = advert.isOwn();
                    }


                    if((dirtyFlags & 0x11L) != 0) {
                        if(advertIsBusiness) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(advertIsOwned) {
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x200L;
                        }
                    }

                    // read advert.isBusiness() ? @color/advert_is_business : @color/dark_theme_text_green_color
                    colorAdvertIsBusinessColorDarkThemeTextGreenColor = advertIsBusiness ? getColorFromResource(price, R.color.advert_is_business) : getColorFromResource(price, R.color.dark_theme_text_green_color);
                    // read (advert.bubble) > (0)
                    advertVisibilitybubbleOneJavaLangStringFalseAdvertVisibilitybubbleOneJavaLangStringTrue = (advertBubble) > (0);
                    // read advert.isOwn ? View.GONE : View.VISIBLE
                    advertIsFavouriteViewGONEViewVISIBLE = ((advertIsOwned) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read advert.isOwn ? View.VISIBLE : View.GONE
                    advertIsFavouriteViewVISIBLEViewGONE = ((advertIsOwned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read "" + advert.bubble
                    advertIsFavouriteMbindingBubbleToStringBoolean = (""+ advertBubble);
            }
            // 0x19 covers advert, field 20 and full rebind. With flags of 0x8, only isFavourite is
            // read; the other values stay at their defaults but reach no view, because the 0x11
            // block below is skipped too.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (advert != null) {
                        // read advert.isFavourite
                        advertIsFavourite = advert.getIsFavourite();
                    }
            }
            // 0x13 adds the marked-tags bit, because the tag row depends on both the advert's
            // categories and markedTags.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (advert != null) {
                        // read advert.categories
                        advertCategories = advert.getCategories();
                    }
            }
        }

        // Writes every value read under 0x11. The business flag drives both isBusinessLabel and
        // the untyped view in slot 10, and isOwn drives the edit icon and the favourite switch
        // container in opposite directions.
        if ((dirtyFlags & 0x11L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.bubble, advertVisibilitybubbleOneJavaLangStringFalseAdvertVisibilitybubbleOneJavaLangStringTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bubble, advertIsFavouriteMbindingBubbleToStringBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, advertContent);
            this.edit.setVisibility(advertIsFavouriteViewVISIBLEViewGONE);
            this.favouriteStateSwitchContainer.setVisibility(advertIsFavouriteViewGONEViewVISIBLE);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.isBusinessLabel, advertIsBusiness);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.mboundView10, advertIsBusiness);
            com.brinodex.dispetcherdriver.UIUtilsKt.formatDate(this.modified, advertModified);
            this.price.setTextColor(colorAdvertIsBusinessColorDarkThemeTextGreenColor);
            com.brinodex.dispetcherdriver.UIUtilsKt.doubleToPrice(this.price, advertPrice, advertCurrency);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.rejected, advertModerationRejected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, advertTitle);
        }
        // Listeners are installed only on a full rebind. Passing null as the
        // OnCheckedChangeListener leaves only the inverse listener, which writes the switch state
        // into the advert.
        if ((dirtyFlags & 0x10L) != 0) {

            this.edit.setOnClickListener(mCallback39);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.favouriteStateSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)favouriteStateSwitchandroidCheckedAttrChanged);
        }
        // CompoundButtonBindingAdapter.setChecked skips the call when the switch already shows the
        // value, so the write-back from onChange does not loop.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favouriteStateSwitch, advertIsFavourite);
        }
        // setDynamicTags receives the categories and the marked tags, and either may be null.
        if ((dirtyFlags & 0x13L) != 0) {

            com.brinodex.dispetcherdriver.advert_board.service.BindingAdaptersKt.setDynamicTags(this.tagsLayout, advertCategories, markedTags);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // advert
        AdvertShort advert = mAdvert;
        // viewModel
        AdvertListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the click is ignored; the advert is passed as is, so editAd may
        // receive null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.editAd(advert);
        }
    }
}
