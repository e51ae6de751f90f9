/*
 * Implements the email-for-receipt binding: it maps the inflated views into the fields, tracks
 * changed inputs in a bit mask, and on each rebind writes the email data into texts and visibility
 * and forwards the view model and title to the nested toolbar binding. Setters and invalidateAll
 * set bits under the object lock and request a rebind. executeBindings takes and clears the mask
 * under the same lock, then updates only the views whose inputs are dirty. The toolbar is both a
 * contained binding and local field 0, so its changes and pending work are folded into this
 * binding's state.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.EmailData;
import com.brinodex.dispetcherdriver.EmailForReceiptViewModel;
import com.brinodex.dispetcherdriver.R;

public class ActivityEmailForReceiptBindingImpl extends ActivityEmailForReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 0 is the root, and the root's include of
        // application_toolbar_mvvm lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {5},
            new int[] {R.layout.application_toolbar_mvvm});
        // Views without binding expressions are found by ID: emailLabel goes to slot 6 and
        // editEmailButton to slot 7, while slots 1 to 4 are filled from the views the layout tags
        // for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailLabel, 6);
        sViewsWithIds.put(R.id.editEmailButton, 7);
    }

    public ActivityEmailForReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEmailForReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, used by the toolbar; the casts map slots to fields, for
        // example bindings[4] becomes linkToMail and bindings[0] the root.
        super(bindingComponent, root, 1
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[5]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.emailValue.setTag(null);
        this.linkToMail.setTag(null);
        this.passwordLabel.setTag(null);
        this.passwordValue.setTag(null);
        this.root.setTag(null);
        // Marks the toolbar as contained in this binding, so its bindings are run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the full-refresh bit, so the first rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 on its own selects every branch in executeBindings,
                // because each mask tested there (0xc, 0x8, 0xa) includes it.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because its bindings run inside this binding's
        // executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These IDs match the ones the setters below pass to notifyPropertyChanged; any other ID
        // returns false, meaning the variable does not belong to this layout.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.EmailForReceiptViewModel) variable);
        }
        else if (16 == variableId) {
            setEmailData((com.brinodex.dispetcherdriver.EmailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmailForReceiptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model; on the next rebind it selects the toolbar update guarded
            // by mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setEmailData(@Nullable EmailData EmailData) {
        this.mEmailData = EmailData;
        synchronized(this) {
            // 0x4 marks the email data, selecting the text and visibility updates guarded by mask
            // 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested toolbar binding the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only observed field given the count of 1 passed to the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 records a toolbar change; returning true tells the base class that a
                        // rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during the
            // rebind sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.EmailForReceiptViewModel viewModel = mViewModel;
        com.brinodex.dispetcherdriver.EmailData emailData = mEmailData;
        java.lang.String emailDataEmail = null;
        java.lang.String emailDataPassword = null;
        java.lang.String emailDataLink = null;
        boolean emailDataPasswordNotNull = false;
        boolean emailDataLinkNotNull = false;

        // Runs on new email data (0x4) or a full refresh (0x8). A null emailData leaves all three
        // strings null, so both texts are cleared and the link and password views get false. For
        // example, data with a link but a null password passes true for linkToMail and false for
        // the password label and value.
        if ((dirtyFlags & 0xcL) != 0) {

                if (emailData != null) {
                    // read emailData.password
                    emailDataPassword = emailData.getPassword();
                    // read emailData.email
                    emailDataEmail = emailData.getEmail();
                    // read emailData.link
                    emailDataLink = emailData.getLink();
                }

                // read (emailData.password) != null
                emailDataPasswordNotNull = (emailDataPassword) != (null);
                // read (emailData.link) != null
                emailDataLinkNotNull = (emailDataLink) != (null);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, emailDataEmail);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.linkToMail, emailDataLinkNotNull);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.passwordLabel, emailDataPasswordNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordValue, emailDataPassword);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.passwordValue, emailDataPasswordNotNull);
        }
        // The title depends only on a string resource, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setCenterTitle(getRoot().getResources().getString(R.string.email_view_controller_title));
        }
        // 0xa is the view-model bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings right after its inputs were set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
