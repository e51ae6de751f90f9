/*
 * Binds one photo tile of the advert form to PostAdvertViewModel. Each setter stores its value,
 * ORs in a dirty bit and asks for a rebind. executeBindings later takes and clears the bits under
 * the lock and redraws only the views whose inputs changed. The constructor builds three generated
 * OnClickListener objects, and each one routes its click back to _internalCallbackOnClick with its
 * own source id. The constructor ends with invalidateAll, so the first pass attaches the listeners
 * and draws the image even if no setter was called.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

/**
 * Loads photoSrc into the tile and shows the change/delete buttons only for a tile with a photo.
 * Clicks on the image and the change button start a photo load for photoNumber; the delete button
 * clears it. Dirty bits: 0x1 viewModel, 0x2 photoSrc, 0x4 photoNumber, 0x8 full invalidation.
 */
public class AdvertAddPhotoLayoutBindingImpl extends AdvertAddPhotoLayoutBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included through <include>, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The stroke, preloader and progress text have no expressions; the activity toggles them
        // during an upload.
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings stores the view it finds
        // by this id. Slots 5, 6 and 7 are the stroke, preloader and progress text that the
        // constructor casts.
        sViewsWithIds.put(R.id.advertImageStroke, 5);
        sViewsWithIds.put(R.id.preloader, 6);
        sViewsWithIds.put(R.id.progressValue, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public AdvertAddPhotoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots. Slot 0 is the root, 1 to 4 are the views tagged for
        // expressions, and 5 to 7 come from sViewsWithIds. The count must be one more than the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvertAddPhotoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count is 0, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.advertImage.setTag(null);
        this.changeImageButtons.setTag(null);
        this.changePhotoButton.setTag(null);
        this.deletePhotoButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback68 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is the
        // image, 2 the change button, 3 the delete button.
        mCallback67 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        mCallback69 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones value that the field starts with by the single full-invalidation
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full pass covers every input. 0x8
                // lies inside the 0xa mask, so the photo and the button visibility are redrawn
                // too.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. executeBindings resets the flags to 0, after
            // which this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the numbers the setters pass to notifyPropertyChanged: 37 viewModel, 29
        // photoSrc, 28 photoNumber. Any other id returns false and changes nothing. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel) variable);
        }
        else if (29 == variableId) {
            setPhotoSrc((java.lang.Object) variable);
        }
        else if (28 == variableId) {
            setPhotoNumber((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 37 changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPhotoSrc(@Nullable java.lang.Object PhotoSrc) {
        this.mPhotoSrc = PhotoSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setPhotoNumber(@Nullable java.lang.Integer PhotoNumber) {
        // Bit 0x4 is in neither mask that executeBindings tests, so no view is redrawn for it. The
        // click handlers read mPhotoNumber when the click happens. viewModel's bit 0x1 behaves the
        // same way.
        this.mPhotoNumber = PhotoNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object photoSrc = mPhotoSrc;
        boolean photoSrcJavaLangObjectNull = false;

        // Mask 0xa is photoSrc (0x2) plus full (0x8). After setPhotoSrc alone the flags are 0x2,
        // and 0x2 & 0xa is non-zero, so the view is updated. After setPhotoNumber alone they are
        // 0x4, and 0x4 & 0xa is 0, so this is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // read photoSrc != null
                photoSrcJavaLangObjectNull = (photoSrc) != (null);
        }
        // Listeners are attached once, on a full invalidation. They read the variables at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.advertImage.setOnClickListener(mCallback67);
            this.changePhotoButton.setOnClickListener(mCallback68);
            this.deletePhotoButton.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // When the tile is empty, photoSrc is passed to the adapter as null, unchanged.
            com.brinodex.dispetcherdriver.UIUtilsKt.setPostAdvertImage(this.advertImage, photoSrc);
            // The change and delete buttons are shown only when photoSrc is non-null, the flag
            // computed above.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.changeImageButtons, photoSrcJavaLangObjectNull);
        }
    }
    // callback impls
    /**
     * Source id 1 is advertImage and 2 changePhotoButton, both viewModel.startImageLoad(photoNumber);
     * 3 is deletePhotoButton, viewModel.clearPhoto(photoNumber). A null photoNumber counts as 0.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
                // photoNumber
                java.lang.Integer photoNumber = mPhotoNumber;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Before a view model is set, a click is silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startImageLoad(androidx.databinding.ViewDataBinding.safeUnbox(photoNumber));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
                // photoNumber
                java.lang.Integer photoNumber = mPhotoNumber;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The change button takes the same path as a tap on the image itself.
                    viewModel.startImageLoad(androidx.databinding.ViewDataBinding.safeUnbox(photoNumber));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel viewModel = mViewModel;
                // photoNumber
                java.lang.Integer photoNumber = mPhotoNumber;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // safeUnbox gives 0 for a null photoNumber, so an unset tile number clears
                    // photo 0.
                    viewModel.clearPhoto(androidx.databinding.ViewDataBinding.safeUnbox(photoNumber));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): photoSrc
        flag 2 (0x4L): photoNumber
        flag 3 (0x8L): null
    flag mapping end*/
}
