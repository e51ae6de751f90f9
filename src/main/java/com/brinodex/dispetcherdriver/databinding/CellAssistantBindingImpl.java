/*
 * Binds an assistant card to an AssistantModel and sends its clicks to an AssistantPresenter. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears those bits, works out texts, the online indicator, initials and section visibilities
 * from the model, and writes them to the views. Click listeners are attached only on a full
 * invalidation. Each listener carries a source id that _internalCallbackOnClick maps to a
 * presenter call, reading the presenter and model when the click happens.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinodex.dispetcherdriver.AssistantModel;
import com.brinodex.dispetcherdriver.AssistantPresenter;
import com.brinodex.dispetcherdriver.Models.Phone;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UIUtilsKt;
import com.brinodex.dispetcherdriver.WhiteButton;
import com.brinodex.dispetcherdriver.generated.callback.OnClickListener;

/**
 * Implements the generated listener interface so that all nine click listeners share a single
 * dispatch method.
 */
public class CellAssistantBindingImpl extends CellAssistantBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to slots 18 through 26 of the 27-slot
     * bindings array; slots 0 to 17 hold the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.androidImage, 18);
        sViewsWithIds.put(R.id.availableForAndroidUsersLightText, 19);
        sViewsWithIds.put(R.id.availableForAndroidUsersBoldText, 20);
        sViewsWithIds.put(R.id.inviteSentImage, 21);
        sViewsWithIds.put(R.id.sendedText, 22);
        sViewsWithIds.put(R.id.textView54, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.textView67, 25);
        sViewsWithIds.put(R.id.imageView47, 26);
    }
    // views
    @Nullable
    private final LinearLayout mboundView8;
    // variables
    // 0x1: presenter, 0x2: assistant, 0x4: static bindings
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor; the field suffix is that id plus eleven, so mCallback12 carries id 1 and
     * mCallback20 carries id 9.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback18;

    /**
     * Resolves every view into one bindings array in a single pass over the root, then hands the
     * array to the private constructor.
     */
    public CellAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base class expects, in the order of the base constructor's
     * parameters; if a layout change moves a view to another slot, these casts break.
     */
    private CellAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[26]
            , (ConstraintLayout) bindings[1]
            , (WhiteButton) bindings[4]
            , (ImageView) bindings[21]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (View) bindings[24]
            );
        // Clears the binding tags on the tagged views now that they have been resolved into
        // fields.
        this.assistant.setTag(null);
        this.card.setTag(null);
        this.dailyOrders.setTag(null);
        this.helpIcon.setTag(null);
        this.imageView37.setTag(null);
        this.imageView377.setTag(null);
        this.imageView44.setTag(null);
        this.imageView45.setTag(null);
        this.invite.setTag(null);
        this.inviteAssistantButton.setTag(null);
        this.logistLogo.setTag(null);
        // The LinearLayout in slot 8 has no field in the base class, so it is kept here to receive
        // a cancel listener.
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pendingInvite.setTag(null);
        this.phone.setTag(null);
        this.textView38.setTag(null);
        this.textView55.setTag(null);
        this.textView56.setTag(null);
        this.textView58.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 8);
        mCallback16 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 9);
        mCallback14 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 7);
        // Marks the static bindings dirty and schedules the first pass, which also runs the
        // assistant branch because that mask includes 0x4; no listener is attached until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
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
        if (31 == variableId) {
            setPresenter((AssistantPresenter) variable);
        }
        else if (5 == variableId) {
            setAssistant((AssistantModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x1. executeBindings has no branch for that bit alone, so
     * no view changes, and clicks use the new presenter because the handlers read mPresenter at
     * click time.
     */
    public void setPresenter(@Nullable AssistantPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Stores the model and sets bit 0x2, which falls inside the 0x6 mask, so the next pass
     * recomputes every model-derived view. Passing null switches the card to its invite state.
     */
    public void setAssistant(@Nullable AssistantModel Assistant) {
        this.mAssistant = Assistant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during this pass sets a
        // fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantModel assistantModel = mAssistant;
        boolean assistantAvailable = false;
        boolean assistantMissing = false;
        String assistantName = null;
        String formattedPhone = null;
        String initials = null;
        Drawable onlineIndicator = null;
        String onlineText = null;
        boolean dailyOrdersShown = false;
        boolean pendingInviteShown = false;
        boolean assistantShown = false;
        int assistantVisibility = 0;
        int dailyOrdersVisibility = 0;
        int pendingInviteVisibility = 0;

        // Runs when the assistant changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            Phone assistantPhone = null;
            Boolean assistantOnline = null;
            if (assistantModel != null) {
                // read assistant.phone
                assistantPhone = assistantModel.getPhone();
                // read assistant.name
                assistantName = assistantModel.getName();
                // read assistant.online
                assistantOnline = assistantModel.getOnline();
            }

            // read assistant == null
            assistantMissing = assistantModel == null;
            // read assistant != null
            assistantAvailable = assistantModel != null;
            // These higher bits exist only in the local copy and record which side of the null
            // check holds; the id read and the daily-orders and assistant-section flags below test
            // the bits set on the non-null side.
            if (assistantAvailable) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x8000L;
            }

            if (assistantPhone != null) {
                // read assistant.phone.getFormattedPhone(false)
                formattedPhone = assistantPhone.getFormattedPhone(false);
            }
            String[] nameParts = null;
            if (assistantName != null) {
                // read assistant.name.split(" ")
                nameParts = assistantName.split(" ");
            }
            // A null online flag unboxes to false, so an unknown status shows the offline drawable
            // and text.
            boolean online = ViewDataBinding.safeUnbox(assistantOnline);

            // Initials example: "Anna Smith" gives "AS" and "Anna" gives "A". "Anna  Smith" with
            // two spaces splits into Anna, an empty string and Smith, so the empty second part
            // adds nothing and the result is "A". The isEmpty checks keep substring(0, 1) from
            // throwing on such parts.
            String firstNamePart = null;
            String secondNamePart = null;
            // getFromArray returns null for an index past the end, so a one-word name gives a null
            // second part instead of throwing.
            if (nameParts != null) {
                // read assistant.name.split(" "),0
                firstNamePart = getFromArray(nameParts, 0);
                // read assistant.name.split(" "),1
                secondNamePart = getFromArray(nameParts, 1);
            }
            // read assistant.online ? @drawable/circle_online : @drawable/orange_indicator
            onlineIndicator = AppCompatResources.getDrawable(imageView45.getContext(),
                    online ? R.drawable.circle_online : R.drawable.orange_indicator);
            // read assistant.online ? @string/online : @string/offline
            onlineText = textView56.getResources().getString(online ? R.string.online : R.string.offline);
            // read first letters of the first two name parts
            initials = (firstNamePart != null && !firstNamePart.isEmpty() ? firstNamePart.substring(0, 1) : "")
                    + (secondNamePart != null && !secondNamePart.isEmpty() ? secondNamePart.substring(0, 1) : "");
        }

        // read (assistant != null) && (assistant.name != null)
        dailyOrdersShown = (dirtyFlags & 0x400L) != 0 && assistantName != null;

        // 0x10010 is 0x10 | 0x10000, and both bits are set only when the assistant is non-null, so
        // the id is read only then. An assistant without an id shows the pending invite; one with
        // an id shows the assistant section; the two are never shown together.
        if ((dirtyFlags & 0x10010L) != 0) {
            Long assistantId = null;
            if (assistantModel != null) {
                // read assistant.getId()
                assistantId = assistantModel.getId();
            }
            // invite is pending while the assistant has no id yet
            pendingInviteShown = (dirtyFlags & 0x10L) != 0 && assistantId == null;
            assistantShown = (dirtyFlags & 0x10000L) != 0 && assistantId != null;
        }

        // With a null assistant, all three sections are forced off. Example: a null model gives
        // GONE for pendingInvite, dailyOrders and assistant, and sets assistantMissing to true for
        // the invite view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!assistantAvailable) {
                pendingInviteShown = false;
                dailyOrdersShown = false;
                assistantShown = false;
            }
            pendingInviteVisibility = pendingInviteShown ? View.VISIBLE : View.GONE;
            dailyOrdersVisibility = dailyOrdersShown ? View.VISIBLE : View.GONE;
            assistantVisibility = assistantShown ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.assistant.setVisibility(assistantVisibility);
            this.dailyOrders.setVisibility(dailyOrdersVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView45, onlineIndicator);
            // The invite view is the only one here whose state goes through the project helper as
            // a boolean rather than through View.setVisibility.
            UIUtilsKt.setVisibility(this.invite, assistantMissing);
            TextViewBindingAdapter.setText(this.logistLogo, initials);
            this.pendingInvite.setVisibility(pendingInviteVisibility);
            TextViewBindingAdapter.setText(this.phone, formattedPhone);
            TextViewBindingAdapter.setText(this.textView55, assistantName);
            TextViewBindingAdapter.setText(this.textView56, onlineText);
            TextViewBindingAdapter.setText(this.textView58, formattedPhone);
        }
        // Runs only on a full invalidation: attaches the nine listeners and renders the invite
        // hint string as HTML. Later passes skip this block, and the listeners stay attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dailyOrders.setOnClickListener(mCallback20);
            this.helpIcon.setOnClickListener(mCallback14);
            this.imageView37.setOnClickListener(mCallback12);
            this.imageView377.setOnClickListener(mCallback17);
            this.imageView44.setOnClickListener(mCallback18);
            this.inviteAssistantButton.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback16);
            this.phone.setOnClickListener(mCallback15);
            TextViewBindingAdapter.setText(this.textView38,
                    Html.fromHtml(textView38.getResources().getString(R.string.invite_manager_hint_text)));
            this.textView58.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // Dispatches by the source id given to each listener. Each case copies the fields into
        // locals before the null check, so a setter running between the check and the call cannot
        // cause a null dereference. A null presenter makes any click do nothing.
        switch(sourceId) {
            // Id 1, from imageView37, opens the assistant hint; ids 3 and 7 do the same.
            case 1: {
                // localize variables for thread safety
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.toAssistantHint()
                    presenter_.toAssistantHint();
                }
                break;
            }
            // Id 2, from the invite button, passes the root view's context to the invite call.
            case 2: {
                // localize variables for thread safety
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.inviteAssistant(context)
                    presenter_.inviteAssistant(getRoot().getContext());
                }
                break;
            }
            // Id 3, from helpIcon.
            case 3: {
                // localize variables for thread safety
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.toAssistantHint()
                    presenter_.toAssistantHint();
                }
                break;
            }
            // Id 4, from the phone text, calls with the model's phone and is skipped unless both
            // the presenter and the model are set.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // assistant != null
                boolean assistantJavaLangObjectNull = false;
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // assistant
                AssistantModel assistant_ = mAssistant;



                presenterJavaLangObjectNull = (presenter_) != (null);
                assistantJavaLangObjectNull = (assistant_) != (null);
                if (presenterJavaLangObjectNull) {
                    if (assistantJavaLangObjectNull) {
                        // presenter.call(assistant.getPhone())
                        presenter_.call(assistant_.getPhone());
                    }
                }
                break;
            }
            // Id 5, from the LinearLayout in slot 8, cancels the assistant; id 6 does the same.
            case 5: {
                // localize variables for thread safety
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.cancelAssistant()
                    presenter_.cancelAssistant();
                }
                break;
            }
            // Id 6, from imageView377.
            case 6: {
                // localize variables for thread safety
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.cancelAssistant()
                    presenter_.cancelAssistant();
                }
                break;
            }
            // Id 7, from imageView44.
            case 7: {
                // localize variables for thread safety
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.toAssistantHint()
                    presenter_.toAssistantHint();
                }
                break;
            }
            // Id 8, from textView58, behaves the same as id 4.
            case 8: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // assistant != null
                boolean assistantJavaLangObjectNull = false;
                // presenter
                AssistantPresenter presenter_ = mPresenter;
                // assistant
                AssistantModel assistant_ = mAssistant;



                presenterJavaLangObjectNull = (presenter_) != (null);
                assistantJavaLangObjectNull = (assistant_) != (null);
                if (presenterJavaLangObjectNull) {
                    if (assistantJavaLangObjectNull) {
                        // presenter.call(assistant.getPhone())
                        presenter_.call(assistant_.getPhone());
                    }
                }
                break;
            }
            // Id 9, from the dailyOrders row, opens today's order pushes. That row is visible only
            // when the assistant and its name are non-null, but the click itself checks only the
            // presenter.
            case 9: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                AssistantPresenter presenter_ = mPresenter;



                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.toTodayOrderPushes()
                    presenter_.toTodayOrderPushes();
                }
                break;
            }
        }
    }
}
