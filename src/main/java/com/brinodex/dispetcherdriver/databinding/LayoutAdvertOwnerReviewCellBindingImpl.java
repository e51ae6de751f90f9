/*
 * Binds one review to the review cell views and routes its edit and delete clicks to the view
 * model. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under a lock, and it pushes review fields to the views only when
 * the review bit or the initial bit is set. The click listeners are attached once, on the initial
 * pass, and read the current view model and review when clicked, so a new view model needs no view
 * update.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;

public class LayoutAdvertOwnerReviewCellBindingImpl extends LayoutAdvertOwnerReviewCellBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cardContent is found by id rather than by binding marker, and it is stored at index
        // 8 after the eight marked views at indexes 0 to 7, which is why mapBindings is asked for
        // 9 slots.
        sViewsWithIds.put(R.id.cardContent, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public LayoutAdvertOwnerReviewCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAdvertOwnerReviewCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so no view
        // keeps a binding tag.
        this.created.setTag(null);
        this.delete.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewOnLabel.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback43 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to edit and id 2 to delete; _internalCallbackOnClick switches on these ids, so
        // they must stay paired with the views assigned in executeBindings.
        mCallback42 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone marks the first full pass, and because
                // the review mask 0x5 includes it, the review views are bound on that pass too.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33: review, 37: viewModel
        if (33 == variableId) {
            setReview((com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview Review) {
        this.mReview = Review;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every review field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings tests only 0x5 and 0x4, so a view model change
            // alone updates no view; clicks pick up the new value directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview review = mReview;
        com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel viewModel = mViewModel;
        com.brinodex.dispetcherdriver.advert_board.service.AdvertOwner reviewUserInfoDriver = null;
        java.lang.String reviewUserInfoNameReviewUserInfoDriver = null;
        float reviewRatingFloat = 0f;
        double reviewRatingDouble = 0.0;
        java.lang.String reviewText = null;
        long reviewCreated = 0;
        boolean reviewOwn = false;

        // Runs for a review change or the initial pass; after setViewModel alone the flags are
        // 0x2, and 0x2 & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null review the defaults remain: null text and name, rating 0, created 0
                // and own false, and these are still written to the views.
                if (review != null) {
                    // read review.userInfo
                    reviewUserInfoDriver = review.getUserInfo();
                    // read review.created
                    reviewCreated = review.getCreated();
                    // read review.own
                    reviewOwn = review.isOwn();
                    // read review.rating
                    reviewRatingDouble = review.getRating();
                    // read review.text
                    reviewText = review.getText();
                }


                if (reviewUserInfoDriver != null) {
                    // read review.userInfo.name
                    reviewUserInfoNameReviewUserInfoDriver = reviewUserInfoDriver.getName();
                }



                // read (float)review.rating
                reviewRatingFloat = ((float)reviewRatingDouble);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.prettyTime(this.created, reviewCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, reviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, reviewUserInfoNameReviewUserInfoDriver);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingFloat);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.reviewOnLabel, reviewOwn);
        }
        // Listeners are attached only on the initial pass and are never reset, because they read
        // state when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.delete.setOnClickListener(mCallback43);
            this.edit.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // review
        com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview review_1 = mReview;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel viewModel_1 = mViewModel;



        // A null view model makes the click do nothing; the review is passed as it is at click
        // time and may be null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel_1.editReview(review_1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel_1.deleteReview(review_1);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
