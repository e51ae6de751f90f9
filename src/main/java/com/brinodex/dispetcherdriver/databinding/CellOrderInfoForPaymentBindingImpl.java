/*
 * Fills one payment-history cell from a cargo record and the user's currency: the route's city
 * names with country flag images, the order id, the completion date, the cargo name with its
 * weight, the freight price and the commission. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the views the bits cover. A cargo change refreshes every view, while a
 * currency change alone refreshes only the commission text.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.CargoModelForPayment;
import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager;
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager;
import com.brinodex.dispetcherdriver.Models.City;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UnderLineTextView;
import com.xfinity.dahdit.DashedLine;

public class CellOrderInfoForPaymentBindingImpl extends CellOrderInfoForPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views with no binding expression to fixed slots 10 to 19 of the
        // bindings array, so the constructor can pick them out by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cellContent, 10);
        sViewsWithIds.put(R.id.imageView38, 11);
        sViewsWithIds.put(R.id.dashedLine, 12);
        sViewsWithIds.put(R.id.imageView39, 13);
        sViewsWithIds.put(2131297200, 14);
        sViewsWithIds.put(R.id.textView80, 15);
        sViewsWithIds.put(R.id.textView19, 16);
        sViewsWithIds.put(R.id.textView72, 17);
        sViewsWithIds.put(R.id.textView73, 18);
        sViewsWithIds.put(R.id.delimiter, 19);
    }
    /**
     * Root layout from slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public CellOrderInfoForPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each index from 0 to 19 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CellOrderInfoForPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the count of observable local fields. The views must follow the
        // order of the base constructor's parameters, or views get wired to the wrong fields or
        // fail their casts.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (DashedLine) bindings[12]
            , (FrameLayout) bindings[19]
            , (TextView) bindings[14]
            , (UnderLineTextView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            );
        this.idValue.setTag(null);
        this.imageView53.setTag(null);
        this.imageView54.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView75.setTag(null);
        this.textView76.setTag(null);
        this.textView77.setTag(null);
        this.textView78.setTag(null);
        this.textView79.setTag(null);
        this.textView81.setTag(null);
        // invalidateAll comes last because the rebind it requests reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 stands for everything and is inside both
                // the 0x5 and 0x7 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; executeBindings resets the field to 0 before it
            // computes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 36 match the ones setCargo and setUserCurrency pass to notifyPropertyChanged.
        // Any other id returns false and stores nothing.
        if (8 == variableId) {
            setCargo((CargoModelForPayment) variable);
        }
        else if (36 == variableId) {
            setUserCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCargo(@Nullable CargoModelForPayment Cargo) {
        this.mCargo = Cargo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setUserCurrency(@Nullable String UserCurrency) {
        this.mUserCurrency = UserCurrency;
        synchronized(this) {
            // Bit 0x2 alone skips the cargo block (mask 0x5) and redoes only the commission text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter called during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CargoModelForPayment cargo = mCargo;
        String userCurrency = mUserCurrency;
        double capacityDouble = 0.0;
        String name = null;
        String fromName = null;
        String toName = null;
        String idStringVal = null;
        String completedDateString = null;
        boolean capacityIsZero = false;
        Drawable fromCountryDrawable = null;
        Drawable toCountryDrawable = null;
        String frachtPriceString = null;
        String commissionPriceString = null;
        String capacityString = null;
        String cargoName = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 covers a cargo change and a full invalidation. A currency-only change skips the
            // route, id, date, name and freight work.
            if ((dirtyFlags & 0x5L) != 0) {
                City from = null;
                City to = null;
                long id = 0;
                long completedTimestamp = 0;
                double fracht = 0.0;
                String currency = null;

                if (cargo != null) {
                    // read cargo.name
                    name = cargo.getName();
                    // read cargo.from
                    from = cargo.getFrom();
                    // read cargo.id
                    id = cargo.getId();
                    // read cargo.completedTimestamp
                    completedTimestamp = cargo.getCompletedTimestamp();
                    // read cargo.capacity
                    capacityDouble = cargo.getCapacity();
                    // read cargo.to
                    to = cargo.getTo();
                    // read cargo.currency
                    currency = cargo.getCurrency();
                    // read cargo.fracht
                    fracht = cargo.getFracht();
                }

                String fromCountryCode = null;
                if (from != null) {
                    // read cargo.from.country
                    fromCountryCode = from.getCountry();
                    // read cargo.from.name
                    fromName = from.getName();
                }

                idStringVal = Long.toString(id);
                completedDateString = DateFormatManager.formatDate(completedTimestamp, "slashDate");

                // a zero capacity hides the weight suffix
                capacityIsZero = capacityDouble == 0.0;

                // Rounds the freight to a whole number (1234.5 becomes 1235), which is then
                // formatted as 1235.0 in the cargo's own currency.
                Long frachtRounded = Math.round(fracht);

                // Bits 0x8 and 0x10 live only in the local copy. They steer the weight step later
                // in this pass and are never written back to mDirtyFlags.
                if (capacityIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                String toCountryCode = null;
                if (to != null) {
                    // read cargo.to.name
                    toName = to.getName();
                    // read cargo.to.country
                    toCountryCode = to.getCountry();
                }

                // Both lookups run even when a city or its code is null; a null Country leads to
                // image id 0.
                Country fromCountry = ApplicationGlobals.getInstance().findCountryByAlpha2(fromCountryCode);
                Country toCountry = ApplicationGlobals.getInstance().findCountryByAlpha2(toCountryCode);

                int fromCountryImageId = fromCountry != null ? fromCountry.correspondingImageId : 0;
                double frachtDouble = (frachtRounded != null) ? frachtRounded.doubleValue() : 0.0;
                int toCountryImageId = toCountry != null ? toCountry.correspondingImageId : 0;

                // Image id 0 passes a null drawable, which clears the ImageView instead of leaving
                // a flag from a recycled cell.
                fromCountryDrawable = fromCountryImageId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), fromCountryImageId) : null;
                frachtPriceString = ApplicationGlobals.formatPrice(Double.valueOf(frachtDouble), currency);
                toCountryDrawable = toCountryImageId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), toCountryImageId) : null;
            }

            // Sits outside the 0x5 block so a currency change recomputes it. It is rounded like
            // the freight but formatted in userCurrency, so 87.6 becomes 88.
            Long commissionRounded = Math.round(cargo != null ? cargo.getCommission() : 0.0);
            double commissionDouble = (commissionRounded != null) ? commissionRounded.doubleValue() : 0.0;
            commissionPriceString = ApplicationGlobals.formatPrice(Double.valueOf(commissionDouble), userCurrency);
        }
        // Set only for a nonzero capacity. For capacity 20, ", " is followed by
        // MetricSystemManager's weight text, so name "Steel" shows as "Steel" plus that suffix,
        // and with capacity 0 it shows just "Steel".
        if ((dirtyFlags & 0x8L) != 0) {
            capacityString = ", " + MetricSystemManager.getValidWeightString(capacityDouble);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            cargoName = name + (capacityIsZero ? "" : capacityString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.idValue, idStringVal);
            ImageViewBindingAdapter.setImageDrawable(this.imageView53, fromCountryDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageView54, toCountryDrawable);
            TextViewBindingAdapter.setText(this.textView75, fromName);
            TextViewBindingAdapter.setText(this.textView76, toName);
            TextViewBindingAdapter.setText(this.textView77, cargoName);
            TextViewBindingAdapter.setText(this.textView78, completedDateString);
            TextViewBindingAdapter.setText(this.textView79, frachtPriceString);
        }
        // Uses the wider 0x7 mask because the commission depends on both cargo and userCurrency.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView81, commissionPriceString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false tells the base class that no rebind is
        // needed.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cargo
        flag 1 (0x2L): userCurrency
        flag 2 (0x4L): null
        flag 3 (0x8L): capacity is not zero
        flag 4 (0x10L): capacity is zero
    flag mapping end*/
}
