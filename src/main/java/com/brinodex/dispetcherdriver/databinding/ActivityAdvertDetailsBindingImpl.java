/*
 * Binds the advert-details screen to an AdvertDetailsViewModel. Four LiveData values are observed:
 * owner registration date, price colour, advert and owner name. Each change sets a bit in
 * mDirtyFlags, so executeBindings re-reads and applies only the affected group of views.
 * setViewModel and invalidateAll mark wider bits and request a rebind. executeBindings takes and
 * clears the flags under the object lock, reads the model, derives visibility flags and texts, and
 * writes them to the views. Two click callbacks made in the constructor route through
 * _internalCallbackOnClick to the current model's edit and openReportFragment methods.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brinodex.dispetcherdriver.UIUtilsKt;
import com.brinodex.dispetcherdriver.advert_board.service.Advert;
import com.brinodex.dispetcherdriver.advert_board.service.AdvertPhoto;
import com.brinodex.dispetcherdriver.advert_board.service.Location;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel;

import java.util.ArrayList;

/**
 * Implements the callback listener so the two OnClickListener instances can forward each click
 * here along with their source id.
 */
public class ActivityAdvertDetailsBindingImpl extends ActivityAdvertDetailsBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression that still need references; each resource id is mapped
        // to a fixed slot, 22 to 42, of the 43-slot bindings array filled in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advert_images_loading, 22);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.appbar_layout, 23);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.collapsing_toolbar, 24);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.toolbar_background_container, 25);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.toolbar, 26);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertDelete, 27);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.center_guideline, 28);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.green, 29);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.coral, 30);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.call_owner_button, 31);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertOwnerPhoto, 32);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertOwnerName, 33);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertOwnerLastSeen, 34);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertOwnerLabel, 35);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertOwnerRegistrationDateLabel, 36);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.advertOwnerRegistrationDate, 37);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.adverts_list_title, 38);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.cargo_header, 39);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.descriptionRecyclerView, 40);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.shade_view, 41);
        sViewsWithIds.put(com.brinodex.dispetcherdriver.R.id.fragment_container, 42);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.translucent.TranslucentTextView mboundView16;
    @NonNull
    private final com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    // listener callbacks
    @Nullable
    private final android.view.View.OnClickListener mReportCallback;
    @Nullable
    private final android.view.View.OnClickListener mEditCallback;
    /**
     * Starts with every bit set so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows it to 0x20. Bits are 0x1 registration date, 0x2 price colour, 0x4
     * advert, 0x8 owner name, 0x10 view model replaced and 0x20 full refresh; executeBindings adds
     * 0x40 to 0x2000 only to its local copy, to record branch choices.
     */
    private long mDirtyFlags = -1L ;

    public ActivityAdvertDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for 43 views, using sViewsWithIds for the untagged ones, and passes the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots, matching local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; slot 22 is an included layout, so it is
        // wrapped in its own binding, or null when absent.
        super(bindingComponent, root, 4
            , (com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.translucent.TranslucentTextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[38]
            , (android.widget.ImageView) bindings[31]
            , bindings[22] != null ? com.brinodex.dispetcherdriver.databinding.TagFlexibleLayoutBinding.bind((android.view.View) bindings[22]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[24]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.FrameLayout) bindings[42]
            , (android.view.View) bindings[29]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            );
        this.advertImagePager.setTag(null);
        this.advertNoImageLayout.setTag(null);
        this.advertViews.setTag(null);
        this.cityLabel.setTag(null);
        this.inToolbarFavouriteButton.setTag(null);
        this.isBusinessLabel.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.translucent.TranslucentTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.moderationRejectedLabel.setTag(null);
        this.modified.setTag(null);
        this.onImageFavouriteButton.setTag(null);
        this.price.setTag(null);
        this.root.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mReportCallback = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the keys _internalCallbackOnClick switches on.
        mEditCallback = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners exist: it replaces the all-ones start value with 0x20, so
        // the first executeBindings pass refreshes every group and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is part of every group mask (0x31, 0x32, 0x34,
                // 0x38) and of the listener check, so this bit alone makes the next pass refresh
                // everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model and full-refresh bits, means executeBindings
            // has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the variable id this binding uses for its view model; any other id returns false
        // so the caller can tell the variable does not belong here.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new model re-reads all four LiveData groups
            // and moves the observers onto its LiveData objects; the click listeners need no
            // reattaching because they read mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 registration date, 1
        // price colour, 2 advert, 3 owner name; true tells the base class a rebind is needed, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOwnerRegistrationDate((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAdvert((androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.Advert>) object, fieldId);
            case 3 :
                return onChangeViewModelOwnerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOwnerRegistrationDate(androidx.lifecycle.LiveData<java.lang.Long> ViewModelOwnerRegistrationDate, int fieldId) {
        // fieldId 0 signals a change of the LiveData value itself; setting only 0x1 limits the
        // next pass to the 0x31 group, which just reformats the registration date.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPriceColor, int fieldId) {
        // Setting only 0x2 lets the next pass recolour the price text without touching the advert
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdvert(androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.Advert> ViewModelAdvert, int fieldId) {
        // 0x4 triggers the largest group, rebuilding every advert-derived view from the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerName(androidx.lifecycle.LiveData<java.lang.String> ViewModelOwnerName, int fieldId) {
        // 0x8 makes the next pass re-read only the owner name text.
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
        synchronized(this) {
            // Copying and clearing under the same lock means a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every group in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        AdvertDetailsViewModel viewModel = mViewModel;
        // These defaults stand when the advert group runs with a null model or advert, which leads
        // to zero photos, an empty city, the no-image layout shown and isNotOwn true.
        ArrayList<AdvertPhoto> viewModelAdvertPhoto = null;
        String viewModelAdvertDescription = null;
        Location viewModelAdvertLocation = null;
        Double viewModelAdvertPrice = null;
        boolean viewModelAdvertIsBusiness = false;
        boolean viewModelAdvertLocationNotNull = false;
        boolean viewModelAdvertPhotoSizeEq0 = false;
        boolean viewModelAdvertPhotoSizeGreaterThan0 = false;
        boolean viewModelAdvertIsModerationRejected = false;
        int viewModelPriceColorSafeUnbox = 0;
        String viewModelAdvertViewsString = null;
        String onImageFavouriteButtonText = null;
        boolean viewModelAdvertIsNotOwn = false;
        String viewModelOwnerNameGetValue = null;
        boolean viewModelAdvertIsOwn = false;
        boolean viewModelAdvertPhotoSizeGreaterThan1 = false;
        boolean viewModelAdvertIsFavourite = false;
        String viewModelAdvertCurrency = null;
        long viewModelOwnerRegistrationDateSafeUnbox = 0;
        long viewModelAdvertModified = 0;

        // Skips every read when none of the four groups, the model bit or the full-refresh bit is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.ownerRegistrationDate : null
                LiveData<Long> viewModelOwnerRegistrationDate = (viewModel != null) ? viewModel.getOwnerRegistrationDate() : null;
                // Observes slot 0 on the current LiveData so later value changes reach
                // onFieldChange; safeUnbox turns a missing value into 0, so a null date is
                // formatted as 0 below.
                updateLiveDataRegistration(0, viewModelOwnerRegistrationDate);
                // read safeUnbox(viewModel.ownerRegistrationDate.getValue())
                viewModelOwnerRegistrationDateSafeUnbox = ViewDataBinding.safeUnbox(
                        viewModelOwnerRegistrationDate != null ? viewModelOwnerRegistrationDate.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.priceColor : null
                LiveData<Integer> viewModelPriceColor = (viewModel != null) ? viewModel.getPriceColor() : null;
                // Slot 1; a null colour unboxes to 0, which setTextColor treats as fully
                // transparent.
                updateLiveDataRegistration(1, viewModelPriceColor);
                // read safeUnbox(viewModel.priceColor.getValue())
                viewModelPriceColorSafeUnbox = ViewDataBinding.safeUnbox(
                        viewModelPriceColor != null ? viewModelPriceColor.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel != null ? viewModel.advert : null
                LiveData<Advert> viewModelAdvert = (viewModel != null) ? viewModel.getAdvert() : null;
                // Slot 2 observes the advert itself; its fields are copied once into locals that
                // every advert view below shares.
                updateLiveDataRegistration(2, viewModelAdvert);
                // read viewModel.advert.getValue()
                Advert viewModelAdvertGetValue = (viewModelAdvert != null) ? viewModelAdvert.getValue() : null;
                long viewModelAdvertViews = 0;
                // With no advert value the locals keep their defaults, so views become "0" and the
                // price stays null.
                if (viewModelAdvertGetValue != null) {
                    viewModelAdvertPhoto = viewModelAdvertGetValue.getPhoto();
                    viewModelAdvertDescription = viewModelAdvertGetValue.getContent();
                    viewModelAdvertIsModerationRejected = viewModelAdvertGetValue.isModerationRejected();
                    viewModelAdvertCurrency = viewModelAdvertGetValue.getCurrency();
                    viewModelAdvertModified = viewModelAdvertGetValue.getModified();
                    viewModelAdvertIsOwn = viewModelAdvertGetValue.isOwn();
                    viewModelAdvertIsFavourite = viewModelAdvertGetValue.isFavourite();
                    viewModelAdvertLocation = viewModelAdvertGetValue.getLocation();
                    viewModelAdvertPrice = viewModelAdvertGetValue.getPrice();
                    viewModelAdvertViews = viewModelAdvertGetValue.getViews();
                    viewModelAdvertIsBusiness = viewModelAdvertGetValue.isBusiness();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAdvertIsFavourite) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.advert.getValue().getPhoto().size()
                    int viewModelAdvertPhotoSize = (viewModelAdvertPhoto != null) ? viewModelAdvertPhoto.size() : 0;
                    // read !viewModel.advert.getValue().isOwn()
                    viewModelAdvertIsNotOwn = !viewModelAdvertIsOwn;
                    // read viewModel.advert.getValue().isFavourite() ? "" : onImageFavouriteButton.resources.getString(R.string.tr_market_details_to_favorites)
                    onImageFavouriteButtonText = viewModelAdvertIsFavourite ? "" : onImageFavouriteButton.getResources().getString(com.brinodex.dispetcherdriver.R.string.tr_market_details_to_favorites);
                    // read viewModel.advert.getValue().getLocation() != null
                    viewModelAdvertLocationNotNull = (viewModelAdvertLocation) != (null);
                    // read String.valueOf(viewModel.advert.getValue().getViews())
                    viewModelAdvertViewsString = String.valueOf(viewModelAdvertViews);
                // 0x200 marks a present location, which lets the city be read after this block;
                // 0x100 marks its absence.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAdvertLocationNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // Size is 0 for a null list. Example: two photos give Eq0 false, >0 true and
                    // >1 true, setting local bits 0x1000 and 0x80 and later showing the tab strip.
                    viewModelAdvertPhotoSizeEq0 = viewModelAdvertPhotoSize == 0;
                    viewModelAdvertPhotoSizeGreaterThan0 = viewModelAdvertPhotoSize > 0;
                    viewModelAdvertPhotoSizeGreaterThan1 = viewModelAdvertPhotoSize > 1;
                if((dirtyFlags & 0x34L) != 0) {
                    // 0x2000 means no photos and 0x1000 at least one; with 0x80 or 0x40 these
                    // decide whether the first photo is inspected.
                    if(viewModelAdvertPhotoSizeEq0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAdvertPhotoSizeGreaterThan0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel != null ? viewModel.ownerName : null
                LiveData<String> viewModelOwnerName = (viewModel != null) ? viewModel.getOwnerName() : null;
                updateLiveDataRegistration(3, viewModelOwnerName);
                // read viewModel.ownerName.getValue()
                viewModelOwnerNameGetValue = (viewModelOwnerName != null) ? viewModelOwnerName.getValue() : null;
            }
        }
        // read viewModel.advert.getValue().getLocation().getCity()
        String viewModelAdvertLocationCity = ((dirtyFlags & 0x200L) != 0 && viewModelAdvertLocation != null) ? viewModelAdvertLocation.getCity() : null;
        boolean advertImagePagerVisible = false;
        boolean advertNoImageLayoutVisible;
        boolean viewModelAdvertPhotoFullNotNull;
        // get(0) is reached only when 0x1080 shows at least one photo, so an empty list is never
        // indexed.
        if ((dirtyFlags & 0x1080L) != 0) {
            // read viewModel.advert.getValue().getPhoto().get(0).getFull()
            AdvertPhoto viewModelAdvertPhotoGet0 = (viewModelAdvertPhoto != null) ? viewModelAdvertPhoto.get(0) : null;
            String viewModelAdvertPhotoFull = (viewModelAdvertPhotoGet0 != null) ? viewModelAdvertPhotoGet0.getFull() : null;
            // Example: one photo whose full image is null gives the no-image layout true and the
            // pager false; a non-null full image gives the reverse.
            advertNoImageLayoutVisible = (dirtyFlags & 0x1000L) != 0 && viewModelAdvertPhotoFull == null;
            viewModelAdvertPhotoFullNotNull = (dirtyFlags & 0x80L) != 0 && viewModelAdvertPhotoFull != null;
        } else {
            advertNoImageLayoutVisible = false;
            viewModelAdvertPhotoFullNotNull = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // pager is shown only when the first photo has a full image
            if (viewModelAdvertPhotoSizeGreaterThan0) {
                // The pager needs at least one photo with a non-null full image for the first one;
                // otherwise it keeps its false initializer.
                advertImagePagerVisible = viewModelAdvertPhotoFullNotNull;
            }
            // A missing location shows an empty city string while cityLabel is hidden.
            if (!viewModelAdvertLocationNotNull) {
                viewModelAdvertLocationCity = "";
            }
            // An empty or null photo list always shows the no-image layout, since the 0x1080
            // branch above did not run.
            if (viewModelAdvertPhotoSizeEq0) {
                advertNoImageLayoutVisible = true;
            }
        } else {
            // These values are only written to views under the same 0x34 condition, so outside an
            // advert refresh they never reach the screen.
            viewModelAdvertLocationCity = null;
            advertNoImageLayoutVisible = false;
        }
        // Ownership drives several views at once: own adverts show mboundView15, while other
        // adverts show both favourite buttons, mboundView17, mboundView18 and mboundView19.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            UIUtilsKt.setVisibility(this.advertImagePager, advertImagePagerVisible);
            UIUtilsKt.setVisibility(this.advertNoImageLayout, advertNoImageLayoutVisible);
            TextViewBindingAdapter.setText(this.advertViews, viewModelAdvertViewsString);
            UIUtilsKt.setVisibility(this.cityLabel, viewModelAdvertLocationNotNull);
            CompoundButtonBindingAdapter.setChecked(this.inToolbarFavouriteButton, viewModelAdvertIsFavourite);
            UIUtilsKt.setVisibility(this.inToolbarFavouriteButton, viewModelAdvertIsNotOwn);
            UIUtilsKt.setVisibility(this.isBusinessLabel, viewModelAdvertIsBusiness);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelAdvertLocationCity);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelAdvertDescription);
            UIUtilsKt.setVisibility(this.mboundView15, viewModelAdvertIsOwn);
            UIUtilsKt.setVisibility(this.mboundView17, viewModelAdvertIsNotOwn);
            UIUtilsKt.setVisibility(this.mboundView18, viewModelAdvertIsNotOwn);
            UIUtilsKt.setVisibility(this.mboundView19, viewModelAdvertIsNotOwn);
            UIUtilsKt.setVisibility(this.moderationRejectedLabel, viewModelAdvertIsModerationRejected);
            UIUtilsKt.prettyTime(this.modified, viewModelAdvertModified);
            CompoundButtonBindingAdapter.setChecked(this.onImageFavouriteButton, viewModelAdvertIsFavourite);
            // The on-image favourite button has no label once favourited and shows the resource
            // text otherwise.
            TextViewBindingAdapter.setText(this.onImageFavouriteButton, onImageFavouriteButtonText);
            UIUtilsKt.setVisibility(this.onImageFavouriteButton, viewModelAdvertIsNotOwn);
            // Price and currency are formatted together by the shared helper; a missing advert
            // passes a null price.
            UIUtilsKt.doubleToPrice(this.price, viewModelAdvertPrice, viewModelAdvertCurrency);
            UIUtilsKt.setVisibility(this.tabLayout, viewModelAdvertPhotoSizeGreaterThan1);
        }
        // Only a full refresh attaches the click listeners, since they look up mViewModel when
        // clicked rather than capturing it.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView16.setOnClickListener(this.mEditCallback);
            this.mboundView17.setOnClickListener(this.mReportCallback);
        }
        // The owner name text updates alone when only slot 3 changed.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView20, viewModelOwnerNameGetValue);
        }
        // Runs on slot 0 changes or on a model or full refresh, reformatting the registration
        // date.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            UIUtilsKt.formatDate(this.mboundView21, viewModelOwnerRegistrationDateSafeUnbox);
        }
        // The price colour is set apart from the advert group, so a colour change does not re-run
        // the advert views and vice versa.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.price.setTextColor(viewModelPriceColorSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor: 1 for edit and 2 for
        // report.
        switch(sourceId) {
            case 1: {
                // ViewModel android.view.View.OnClickListener viewModelEdit
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModelEdit = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // A click before any view model is set is ignored rather than failing.
                viewModelJavaLangObjectNull = (viewModelEdit) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelEdit.edit();
                }
                break;
            }
            case 2: {
                // ViewModel android.view.View.OnClickListener viewModelOpenReportFragment
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModelOpenReportFragment = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The same null guard applies to the report action.
                viewModelJavaLangObjectNull = (viewModelOpenReportFragment) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOpenReportFragment.openReportFragment();
                }
                break;
            }
        }
    }
}
