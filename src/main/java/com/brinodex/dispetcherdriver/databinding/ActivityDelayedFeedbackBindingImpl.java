/*
 * Connects the delayed-feedback screen's views to three bound objects. An order model supplies the
 * route cities and country flags, a presenter supplies the titles and handles clicks, and a view
 * model exposes four LiveData values: like, dislike, the combined like-or-dislike state and the
 * review text. Each setter, and each change in an observed LiveData, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views whose mask overlaps them. Two-way listeners copy user edits back into
 * the view model, and click callbacks reach the presenter through _internalCallbackOnClick.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;

/**
 * Implements the click Listener so that each click callback built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityDelayedFeedbackBindingImpl extends ActivityDelayedFeedbackBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array filled by mapBindings, using
        // slots 13 to 18 of the 19. The constructor reads slots 0 to 12 for the remaining views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 13);
        sViewsWithIds.put(R.id.card_view_container, 14);
        sViewsWithIds.put(R.id.filterFirstCity, 15);
        sViewsWithIds.put(R.id.dash, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.feedbackTypeChooser, 18);
    }
    // views
    @NonNull
    private final android.widget.RadioButton mboundView8;
    /**
     * Radio button from slot 9, whose checked state is bound both ways to viewModel.dislike.
     * mboundView8 above comes from slot 8 and is bound the same way to viewModel.like.
     */
    @NonNull
    private final android.widget.RadioButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    /**
     * mCallback64 has source id 1 and is set on the content root to hide the keyboard. mCallback65
     * has source id 2 and is set on the post button to leave the review.
     */
    private final android.view.View.OnClickListener mCallback64;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the comment text changes and copies the EditText's current text into
        // viewModel.reviewText.
        @Override
        public void onChange() {
            // Inverse of viewModel.reviewText.value
            //         is viewModel.reviewText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEditText);
            // localize variables for thread safety
            // viewModel.reviewText != null
            boolean viewModelReviewTextJavaLangObjectNull = false;
            // viewModel.reviewText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReviewText = null;
            // viewModel
            com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The text is written back only when both the view model and its reviewText exist.
            // Otherwise the edit stays only in the EditText and nothing else changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReviewText = viewModel.getReviewText();

                viewModelReviewTextJavaLangObjectNull = (viewModelReviewText) != (null);
                if (viewModelReviewTextJavaLangObjectNull) {




                    viewModelReviewText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the slot-8 radio button toggles and stores its checked state in
        // viewModel.like, with the same null guards as the comment listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.like
            //         is viewModel.like.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            // viewModel.like != null
            boolean viewModelLikeJavaLangObjectNull = false;
            // viewModel.like
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLike = null;
            // viewModel
            com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLike = viewModel.getLike();

                viewModelLikeJavaLangObjectNull = (viewModelLike) != (null);
                if (viewModelLikeJavaLangObjectNull) {




                    viewModelLike.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the slot-9 radio button toggles and stores its checked state in
        // viewModel.dislike. It is skipped if the view model or its dislike LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.dislike
            //         is viewModel.dislike.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView9.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel viewModel = mViewModel;
            // viewModel.dislike != null
            boolean viewModelDislikeJavaLangObjectNull = false;
            // viewModel.dislike
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDislike = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDislike = viewModel.getDislike();

                viewModelDislikeJavaLangObjectNull = (viewModelDislike) != (null);
                if (viewModelDislikeJavaLangObjectNull) {




                    viewModelDislike.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Objects for LiveData
    private static final int LIVE_DATA_INDEX_VIEWMODEL_DISLIKE = 0;
    /**
     * Slot numbers for the four observed LiveData values. They are passed to
     * updateLiveDataRegistration and matched again in onFieldChange, and their count matches the 4
     * given to the superclass constructor.
     */
    private static final int LIVE_DATA_INDEX_VIEWMODEL_LIKE_OR_DISLIKE = 1;
    private static final int LIVE_DATA_INDEX_VIEWMODEL_LIKE = 2;
    private static final int LIVE_DATA_INDEX_VIEWMODEL_REVIEW_TEXT = 3;
    // General
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 19-entry array, with each bound view placed at
     * its slot.
     */
    public ActivityDelayedFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDelayedFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observed LiveData slots and the views in the exact order of the superclass
        // constructor's parameters. Each cast must match the view type at that slot.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that marked the bound views in the layout, now that mapBindings has
        // located them.
        this.cargoTitle.setTag(null);
        this.commentEditText.setTag(null);
        this.content.setTag(null);
        this.filterFirstCityImage.setTag(null);
        this.filterFirstCityTextView.setTag(null);
        this.filterSecondCity.setTag(null);
        this.filterSecondCityImage.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.orderTitle.setTag(null);
        this.postCommentButton.setTag(null);
        this.postCommentButtonInactive.setTag(null);
        this.title.setTag(null);
        // Links this binding to its root view so that the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback65 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidation so that the first pass writes every view and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests, so setting it forces
                // every block to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a LiveData change or a full invalidation, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 selects cargo info, 31 the presenter and 37 the view model. Any other id
        // returns false, which tells the caller that this binding does not accept that variable.
        if (9 == variableId) {
            setCargoInfo((com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.brinodex.dispetcherdriver.feedback.DelayedFeedbackPresenter) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCargoInfo(@Nullable com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel CargoInfo) {
        this.mCargoInfo = CargoInfo;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x90, which covers the route cities and flags, and of mask
            // 0xb0, which covers the titles built from cargoInfo.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.brinodex.dispetcherdriver.feedback.DelayedFeedbackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Bit 0x20 is tested only inside mask 0xb0, because the presenter is used only to build
        // the two title texts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in each view-model mask from 0xc1 to 0xc8. Replacing the view model
            // therefore re-reads and re-registers all four LiveData slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return
        // false, so they do not mark anything dirty.
        switch (localFieldId) {
            case LIVE_DATA_INDEX_VIEWMODEL_DISLIKE :
                return onChangeViewModelDislike((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_INDEX_VIEWMODEL_LIKE_OR_DISLIKE :
                return onChangeViewModelLikeOrDislike((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_INDEX_VIEWMODEL_LIKE :
                return onChangeViewModelLike((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_INDEX_VIEWMODEL_REVIEW_TEXT :
                return onChangeViewModelReviewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDislike(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDislike, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets the dislike bit and returns true
        // to report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeOrDislike(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLikeOrDislike, int fieldId) {
        // Bit 0x2 drives mask 0xc2, which toggles the visibility of the active and inactive post
        // buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLike(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReviewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReviewText, int fieldId) {
        // Bit 0x8 drives mask 0xc8, which re-reads the review text and writes it into the comment
        // field.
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // cargoInfo
        com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel cargoInfo = mCargoInfo;
        // presenter
        com.brinodex.dispetcherdriver.feedback.DelayedFeedbackPresenter presenter = mPresenter;
        // viewModel
        com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel viewModel = mViewModel;
        // cargoInfo.firstCityAlpha2
        java.lang.String cargoInfoFirstCityAlpha2 = null;
        // cargoInfo.firstCity
        java.lang.String cargoInfoFirstCity = null;
        // cargoInfo.lastCityAlpha2
        java.lang.String cargoInfoLastCityAlpha2 = null;
        // cargoInfo.lastCity
        java.lang.String cargoInfoLastCity = null;
        com.brinodex.dispetcherdriver.LocalisationManagers.Country cargoInfoFirstCountry = null;
        com.brinodex.dispetcherdriver.LocalisationManagers.Country cargoInfoLastCountry = null;
        int cargoInfoFirstCountryJavaLangObjectNullCargoInfoFirstCountryCorrespondingImageId1 = 0;
        int cargoInfoLastCountryJavaLangObjectNullCargoInfoLastCountryCorrespondingImageId1 = 0;
        // presenter.getDateTitle(cargoInfo)
        java.lang.String presenterGetDateTitleCargoInfo = null;
        // presenter.getCargoTitle(cargoInfo)
        java.lang.String presenterGetCargoTitleCargoInfo = null;
        // viewModel.dislike
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDislike = null;
        boolean viewModelDislikeGetValue2 = false;
        // viewModel.likeOrDislike
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLikeOrDislike = null;
        boolean viewModelLikeOrDislikeGetValue2 = false;
        int viewModelLikeOrDislikeGetValueViewVisibilityViewVISIBLEViewGONE = 0;
        int viewModelLikeOrDislikeGetValueViewVisibilityViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        // viewModel.like
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLike = null;
        boolean viewModelLikeGetValue2 = false;
        // viewModel.reviewText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReviewText = null;
        // viewModel.reviewText.value
        java.lang.String viewModelReviewTextValue = null;

        // 0xb0 is 0x80, 0x20 and 0x10: a full invalidation, a presenter change or a cargoInfo
        // change recomputes the titles.
        if ((dirtyFlags & 0xb0L) != 0) {

            // 0x90 is 0x80 and 0x10: the route data is re-read only on a full invalidation or a
            // cargoInfo change.
            if ((dirtyFlags & 0x90L) != 0) {

                // If cargoInfo is null, all four strings stay null and the null codes are passed
                // on to findCountryByAlpha2.
                if (cargoInfo != null) {
                    // read cargoInfo.firstCityAlpha2
                    cargoInfoFirstCityAlpha2 = cargoInfo.getFirstCityAlpha2();
                    // read cargoInfo.firstCity
                    cargoInfoFirstCity = cargoInfo.getFirstCity();
                    // read cargoInfo.lastCityAlpha2
                    cargoInfoLastCityAlpha2 = cargoInfo.getLastCityAlpha2();
                    // read cargoInfo.lastCity
                    cargoInfoLastCity = cargoInfo.getLastCity();
                }


                // read ApplicationGlobals.getInstance().findCountryByAlpha2(cargoInfo.firstCityAlpha2)
                cargoInfoFirstCountry = com.brinodex.dispetcherdriver.ApplicationGlobals.getInstance().findCountryByAlpha2(cargoInfoFirstCityAlpha2);
                // read ApplicationGlobals.getInstance().findCountryByAlpha2(cargoInfo.lastCityAlpha2)
                cargoInfoLastCountry = com.brinodex.dispetcherdriver.ApplicationGlobals.getInstance().findCountryByAlpha2(cargoInfoLastCityAlpha2);

                // If no country matches a code, its image id stays 0, and that 0 is what is later
                // handed to setImageViewResource.
                if (cargoInfoFirstCountry != null) {
                    // read ApplicationGlobals.getInstance().findCountryByAlpha2(cargoInfo.firstCityAlpha2).correspondingImageId
                    cargoInfoFirstCountryJavaLangObjectNullCargoInfoFirstCountryCorrespondingImageId1 = cargoInfoFirstCountry.correspondingImageId;
                }
                if (cargoInfoLastCountry != null) {
                    // read ApplicationGlobals.getInstance().findCountryByAlpha2(cargoInfo.lastCityAlpha2).correspondingImageId
                    cargoInfoLastCountryJavaLangObjectNullCargoInfoLastCountryCorrespondingImageId1 = cargoInfoLastCountry.correspondingImageId;
                }
            }
            // If the presenter is null, both titles stay null and the two title views receive null
            // text. A null cargoInfo is passed straight through to the presenter.
            if(presenter != null) {
                    // read presenter.getDateTitle(cargoInfo)
                    presenterGetDateTitleCargoInfo = presenter.getDateTitle(cargoInfo);
                    // read presenter.getCargoTitle(cargoInfo)
                    presenterGetCargoTitleCargoInfo = presenter.getCargoTitle(cargoInfo);
            }
        }
        // 0xcf covers a full invalidation, a view model change or any of the four LiveData bits
        // 0x1 to 0x8.
        if ((dirtyFlags & 0xcfL) != 0) {

            // 0xc1 is 0x80, 0x40 and 0x1: the dislike state is re-read on a full invalidation, a
            // view model change or a dislike change.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dislike
                    viewModelDislike = viewModel.getDislike();
                }
                // Observes the current dislike LiveData at slot 0. When the view model is null,
                // null is passed and the slot stops observing any earlier LiveData.
                updateLiveDataRegistration(0, viewModelDislike);

                // read safeUnbox(viewModel.dislike != null ? viewModel.dislike.getValue() : null)
                viewModelDislikeGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDislike != null ? viewModelDislike.getValue() : null);
            }
            // The combined state picks the visibility of the two post buttons. For example, true
            // gives the active button VISIBLE and the inactive button GONE, while false or a null
            // value (safeUnbox yields false) gives the reverse.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.likeOrDislike
                    viewModelLikeOrDislike = viewModel.getLikeOrDislike();
                }
                updateLiveDataRegistration(1, viewModelLikeOrDislike);

                // read safeUnbox(viewModel.likeOrDislike != null ? viewModel.likeOrDislike.getValue() : null)
                viewModelLikeOrDislikeGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeOrDislike != null ? viewModelLikeOrDislike.getValue() : null);
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelLikeOrDislikeGetValue2) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
            }

                // read safeUnbox(viewModel.likeOrDislike.getValue()) ? View.VISIBLE : View.GONE
                viewModelLikeOrDislikeGetValueViewVisibilityViewVISIBLEViewGONE = ((viewModelLikeOrDislikeGetValue2) ? (View.VISIBLE) : (View.GONE));
                // read safeUnbox(viewModel.likeOrDislike.getValue()) ? View.GONE : View.VISIBLE
                viewModelLikeOrDislikeGetValueViewVisibilityViewVISIBLEViewGONEViewGONEViewVISIBLE = ((viewModelLikeOrDislikeGetValue2) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xc4 is 0x80, 0x40 and 0x4: the like state is re-read on a full invalidation, a view
            // model change or a like change.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.like
                    viewModelLike = viewModel.getLike();
                }
                updateLiveDataRegistration(2, viewModelLike);

                // read safeUnbox(viewModel.like != null ? viewModel.like.getValue() : null)
                viewModelLikeGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLike != null ? viewModelLike.getValue() : null);
            }
            // 0xc8 is 0x80, 0x40 and 0x8: the review text is re-read on a full invalidation, a
            // view model change or a text change.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reviewText
                    viewModelReviewText = viewModel.getReviewText();
                }
                updateLiveDataRegistration(3, viewModelReviewText);

                // A missing reviewText leaves the value null, and the comment field then receives
                // null text.
                if (viewModelReviewText != null) {
                    // read viewModel.reviewText.value
                    viewModelReviewTextValue = viewModelReviewText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Both titles are written together because one presenter or cargoInfo change can
            // affect either of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cargoTitle, presenterGetCargoTitleCargoInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, presenterGetDateTitleCargoInfo);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The text adapter skips setting identical text. The value that the two-way listener
            // has just stored is therefore not pushed back into the field, which would otherwise
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditText, viewModelReviewTextValue);
        }
        // Runs only on a full invalidation, so the listeners and the static title are installed
        // once and not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentEditTextandroidTextAttrChanged);
            this.content.setOnClickListener(mCallback64);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
            this.postCommentButton.setOnClickListener(mCallback65);
            // The title comes from a string resource parsed as HTML, so markup in that resource
            // shows as styled text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, android.text.Html.fromHtml(title.getResources().getString(R.string.rate_work_with_shipper)));
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Each flag's image id is 0 when the country was not found or cargoInfo was null.
            com.brinodex.dispetcherdriver.UIUtilsKt.setImageViewResource(this.filterFirstCityImage, cargoInfoFirstCountryJavaLangObjectNullCargoInfoFirstCountryCorrespondingImageId1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterFirstCityTextView, cargoInfoFirstCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSecondCity, cargoInfoLastCity);
            com.brinodex.dispetcherdriver.UIUtilsKt.setImageViewResource(this.filterSecondCityImage, cargoInfoLastCountryJavaLangObjectNullCargoInfoLastCountryCorrespondingImageId1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The like LiveData drives the checked state of the slot-8 button, and a null value
            // unboxes to unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelLikeGetValue2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelDislikeGetValue2);
        }
        // Only one of the two post buttons is visible at a time, because the two visibilities are
        // always opposite.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.postCommentButton.setVisibility(viewModelLikeOrDislikeGetValueViewVisibilityViewVISIBLEViewGONE);
            this.postCommentButtonInactive.setVisibility(viewModelLikeOrDislikeGetValueViewVisibilityViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 is the content root
        // and 2 is the post button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.brinodex.dispetcherdriver.feedback.DelayedFeedbackPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A click made while the presenter is null does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.hideKeyboard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.brinodex.dispetcherdriver.feedback.DelayedFeedbackPresenter presenter = mPresenter;



                // leaveReview runs only when a presenter is bound; otherwise the tap on the post
                // button is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.leaveReview();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dislike
        flag 1 (0x2L): viewModel.likeOrDislike
        flag 2 (0x4L): viewModel.like
        flag 3 (0x8L): viewModel.reviewText
        flag 4 (0x10L): cargoInfo
        flag 5 (0x20L): presenter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.likeOrDislike.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.likeOrDislike.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.likeOrDislike.getValue() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.likeOrDislike.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
