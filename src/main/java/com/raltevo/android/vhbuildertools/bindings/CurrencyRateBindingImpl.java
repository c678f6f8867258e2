/*
 * Binds a currency rate to a row that shows a flag image, a currency code and a currency name.
 * setCurrencyRate, or setVariable with id 10, stores the rate, sets a dirty bit and requests a
 * rebind. executeBindings then reads the rate's name, code and icon link and pushes them into the
 * three views. The dirty flags are shared between callers and the binding pass, so every access to
 * them is synchronized.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface628Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public class CurrencyRateBindingImpl extends CoinSpinnerItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; every view comes from its slot in the 4-entry array that
        // mapBindings fills.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Bit 0x1 means a new currency rate and bit 0x2 means a full invalidation; zero means nothing
     * is pending.
     */
    private long dirtyFlags;

    public CurrencyRateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CurrencyRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // -1 marks every bit dirty, then invalidateAll replaces it with 0x2 and requests the first
        // pass.
        dirtyFlags = -1L;
        this.flagImage.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String currencyRateGetName = null;
        java.lang.String currencyRateGetCurrencyCode = null;
        Interface628Response.DO.AddExpensePopup.CurrencyRate currencyRate = this.currencyRate;
        java.lang.String currencyRateGet = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null rate all three values stay null, so both text views are cleared and
                // the image loader receives a null link.
                if (currencyRate != null) {
                    // read currencyRate.name
                    currencyRateGetName = currencyRate.getName();
                    // read currencyRate.currencyCode
                    currencyRateGetCurrencyCode = String.valueOf(currencyRate.getCurrencyCode());
                    // read currencyRate.iconHref
                    currencyRateGet = currencyRate.getIconHref();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag comes from the icon link, with a drawable from the app resources passed as
            // the third argument.
            com.raltevo.android.vhbuildertools.util.ImageLoader.loadImage(this.flagImage, currencyRateGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flagImage.getContext(), com.renletix.leumicard.R.drawable.usd), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, currencyRateGetCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, currencyRateGetName);
        }
    }

    @Override
    public void setCurrencyRate(Interface628Response.DO.AddExpensePopup.CurrencyRate CurrencyRate) {
        this.currencyRate = CurrencyRate;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the only variable id accepted here. Any other id leaves state untouched and
        // returns false, so the caller knows the variable was not handled.
        if (10 == variableId) {
            setCurrencyRate((Interface628Response.DO.AddExpensePopup.CurrencyRate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
