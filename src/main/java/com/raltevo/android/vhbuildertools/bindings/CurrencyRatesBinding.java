/*
 * Binds a currency rates panel response into a conversion calculator section. It fills a rate
 * label, an input hint and a currency label from the panel, and tracks two included layouts, a
 * loading item and an error view, as child bindings. Views are located once by mapBindings, using
 * the include table and id table built in the static block; the constructor then invalidates
 * everything so the first executeBindings writes all views. A long bit mask records changes: bits
 * 1 and 2 come from the two child bindings, 4 from setCurrencyRatesPanel and 8 from invalidateAll.
 * executeBindings reads and clears that mask under the lock, writes the views, then runs both
 * children.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface627Response;

public class CurrencyRatesBinding extends ConversionCalculatorSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in all; the view in slot 2 includes the loading item layout at slot 5 and
        // the error layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"home_page_init_loading_item", "travel_error_loading"},
                new int[]{5, 6}, new int[]{R.layout.home_page_init_loading_item,
                        R.layout.travel_error_loading});
        sViewsWithIds = new SparseIntArray();
        // These four ids fill slots 7 to 10; slots 3 and 4 are cast in the constructor to the
        // input layout and currency label.
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.currencyChooser, 8);
        sViewsWithIds.put(R.id.calculatorInput, 9);
        sViewsWithIds.put(R.id.conversionRate, 10);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextInputLayout inputLayout;
    @NonNull
    private final AppCompatTextView currencyLabel;

    public CurrencyRatesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CurrencyRatesBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 2 matches the two child bindings, which onFieldChange watches as
        // local fields 0 and 1.
        super(bindingComponent, root, 2, (PanelsBinding) bindings[6],
                (TextInputEditText) bindings[9], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1], (CardView) bindings[7],
                (AppCompatTextView) bindings[10], (AppCompatSpinner) bindings[8],
                (ProgressAnimationBinding4) bindings[5], (ConstraintLayout) bindings[2]);
        // Links each included binding to this one as its container, once for the error layout here
        // and once for the loading layout below.
        setContainedBinding(this.includedBinding);
        rootLayout.setTag(null);
        rateLabel.setTag(null);
        // These two views are held only by this class, because the parent constructor takes no
        // parameter for them.
        inputLayout = (TextInputLayout) bindings[3];
        inputLayout.setTag(null);
        currencyLabel = (AppCompatTextView) bindings[4];
        currencyLabel.setTag(null);
        setContainedBinding(this.statusLayout);
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for the whole section.
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidate bit, tested together with bit 4 in executeBindings.
            mDirtyFlags = 8;
        }
        // The children are invalidated as well, so a full invalidate also rebinds the loading and
        // error layouts.
        statusLayout.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Local field 0 is the loading binding and 1 the error binding; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeRatesModel((ProgressAnimationBinding4) object, fieldId);
            case 1:
                return onChangeSubModel((PanelsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRatesModel(ProgressAnimationBinding4 RatesModel, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; any other field id of the child leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubModel(PanelsBinding SubModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String RateLabel = null;
        String SumPlaceHolder = null;
        String CurrencyLabel = null;
        // Read once into a local so a concurrent setCurrencyRatesPanel cannot change the panel
        // halfway through this pass.
        Interface627Response.CurrencyRatesPanel currencyRatesPanel = this.currencyRatesPanel;

        // 12 = panel variable changed (4) or full invalidate (8)
        if ((dirtyFlags & 12) != 0) {
            // With a null panel all three strings stay null, so the two texts and the hint are
            // cleared rather than left stale.
            if (currencyRatesPanel != null) {
                RateLabel = currencyRatesPanel.getTitle();
                SumPlaceHolder = currencyRatesPanel.getDisclaimerText();
                CurrencyLabel = currencyRatesPanel.getSumPlaceHolder();
            }
        }
        // Example: setCurrencyRatesPanel sets 4, and 4 & 12 = 4, so the views are rewritten; a
        // child change alone sets 1 or 2, which masks to 0 and leaves them untouched.
        if ((dirtyFlags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateLabel, RateLabel);
            // The input hint takes the panel's sum placeholder, while the currency label below
            // shows the disclaimer text.
            this.inputLayout.setHint(CurrencyLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyLabel, SumPlaceHolder);

        }
        // The children are bound on every pass, whichever bits were set, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(this.statusLayout);
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public void setCurrencyRatesPanel(
            Interface627Response.CurrencyRatesPanel CurrencyRatesPanel) {
        this.currencyRatesPanel = CurrencyRatesPanel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // Notifies with 10, the same id that setVariable accepts for the panel.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (10 == variableId) {
            setCurrencyRatesPanel((Interface627Response.CurrencyRatesPanel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
