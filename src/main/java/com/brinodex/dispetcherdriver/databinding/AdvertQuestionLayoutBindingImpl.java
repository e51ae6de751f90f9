/*
 * Pushes an AdvertQA item and an isOwnAdvert flag onto the views of the advert question layout.
 * Each setter stores its value, sets its own dirty bit (0x1 for advertQA, 0x2 for isOwnAdvert),
 * notifies the property id and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views they affect. Bit 0x4, set by invalidateAll, forces
 * a full pass. Mask 0x5 selects the views that depend on the item alone, and 0x7 selects the label
 * that depends on both values.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UIUtilsKt;
import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public class AdvertQuestionLayoutBindingImpl extends AdvertQuestionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to their slot in the bindings
        // array: edit to 6 and answerQuestionButton to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit, 6);
        sViewsWithIds.put(R.id.answerQuestionButton, 7);
    }
    /**
     * Starts with every bit set, so the object counts as having pending bindings before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdvertQuestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 are the tagged views passed to the super constructor, and 6 and 7
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvertQuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (UnderLineClickableTextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The tags only served mapBindings to find these views, so they are cleared once the
        // fields hold the references.
        this.answerFromLabel.setTag(null);
        this.container.setTag(null);
        this.delete.setTag(null);
        this.name.setTag(null);
        this.text.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x4, yet it passes both the 0x5 and the 0x7 checks, so the next
                // executeBindings refreshes every view.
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
        // Routes by variable id: 3 goes to setAdvertQA and 21 to setIsOwnAdvert; any other id is
        // ignored and reported as false.
        boolean variableSet = true;
        // 3: advertQA
        if (3 == variableId) {
            setAdvertQA((AdvertQA) variable);
        }
        // 21: isOwnAdvert
        else if (21 == variableId) {
            setIsOwnAdvert((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertQA(@Nullable AdvertQA AdvertQA) {
        this.mAdvertQA = AdvertQA;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsOwnAdvert(@Nullable Boolean isOwnAdvert) {
        this.mIsOwnAdvert = isOwnAdvert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setter called while views are being
        // written marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String advertQaOwner = null;
        Drawable containerDrawable1 = null;
        AdvertQA advertQA = mAdvertQA;
        long advertQaCreated = 0;
        boolean advertQaIsAnswer = false;
        Boolean isOwnAdvert = mIsOwnAdvert;
        boolean deleteIsOwnAdvert = false;
        String advertQaText = null;
        boolean answerFromLabelIsOwnAdvertAdvertQaIsAnswer = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // Item fields are read only when the item changed or on a full pass; a null item
                // leaves null texts, time 0 and delete hidden.
                if ((dirtyFlags & 0x5L) != 0 && advertQA != null) {
                    advertQaCreated = advertQA.getCreated();
                    advertQaOwner = advertQA.getOwner();
                    deleteIsOwnAdvert = advertQA.isOwn();
                    advertQaText = advertQA.getText();
                }
                // isAnswer is read even when only isOwnAdvert changed, because the label
                // visibility needs it; a null item counts as false.
                advertQaIsAnswer = advertQA != null ? advertQA.isAnswer() : false;
                if((dirtyFlags & 0x5L) != 0) {
                    if(advertQaIsAnswer) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // safeUnbox turns a null flag into false.
                boolean isOwnAdvertBoolean = ViewDataBinding.safeUnbox(isOwnAdvert);
                if((dirtyFlags & 0x5L) != 0) {
                    // For example, isAnswer true picks answer_bubble, while false or a null item
                    // picks question_bubble.
                    containerDrawable1 = AppCompatResources.getDrawable(container.getContext(), (advertQaIsAnswer) ? R.drawable.answer_bubble : R.drawable.question_bubble);
                }
                // the label is shown when isOwnAdvert differs from isAnswer
                answerFromLabelIsOwnAdvertAdvertQaIsAnswer = isOwnAdvertBoolean != advertQaIsAnswer;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an own advert with a question (true, false) shows the label, and an own
            // advert with an answer (true, true) hides it.
            UIUtilsKt.setVisibility(this.answerFromLabel, (answerFromLabelIsOwnAdvertAdvertQaIsAnswer));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerDrawable1);
            UIUtilsKt.setVisibility(this.delete, (deleteIsOwnAdvert));
            TextViewBindingAdapter.setText(this.name, advertQaOwner);
            TextViewBindingAdapter.setText(this.text, advertQaText);
            UIUtilsKt.prettyTime(this.time, advertQaCreated);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor gets 0), so no field change
        // triggers a rebind.
        return false;
    }
}
