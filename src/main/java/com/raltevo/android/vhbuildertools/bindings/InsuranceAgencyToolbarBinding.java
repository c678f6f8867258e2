/*
 * Binds a toolbar and insurance-agency layout rooted in a RelativeLayout. The class keeps the root
 * and passes seven child views to TrasferDigitalBinding by slot index. No value is bound, so the
 * dirty flag only records whether a pass is still owed.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * This layout has no bound variables. o() only clears the dirty flag, and hasPendingBindings() reports a pending
 * pass between R() and that clear.
 */
public class InsuranceAgencyToolbarBinding extends TrasferDigitalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the seven child ids to slots 1 to 7; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.transfer_toolbar, 1);
        sViewsWithIds.put(R.id.transfer_title, 2);
        sViewsWithIds.put(R.id.imgGoBack, 3);
        sViewsWithIds.put(R.id.insurance_agency_title, 4);
        sViewsWithIds.put(R.id.insurance_agency_body, 5);
        sViewsWithIds.put(R.id.insurance_agency_layout, 6);
        sViewsWithIds.put(R.id.insurance_agency_ok_btn, 7);
    }

    public InsuranceAgencyToolbarBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the slot count, the root plus seven mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The bit's value has no other meaning here, since executeBindings tests no mask and
            // only clears the flag.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no observable fields are registered, so no outside change marks
        // this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private InsuranceAgencyToolbarBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order follows sViewsWithIds: 3 back image, 5 body, 6 layout, 7 ok button, 4 agency
        // title, 2 transfer title, 1 toolbar; a mismatch throws ClassCastException.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[3], (TextView) objArr[5], (LinearLayout) objArr[6], (TextView) objArr[7], (TextView) objArr[4], (TextView) objArr[2], (Toolbar) objArr[1]);
        // Starts with every bit set until invalidateAll at the end narrows it to 2.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
