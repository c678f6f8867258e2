/*
 * Binds the loan lobby layout, a RelativeLayout with take, charge, summary, info and legal
 * sections, and keeps the model passed to setData. Dirty flags follow the usual cycle:
 * invalidateAll sets them and executeBindings clears them. No pass writes to any view, and setData
 * stores the model without marking anything dirty.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface475Response;

public class LoanViewBinding extends LoanLobbyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen slots: the root at 0 and the sixteen id-mapped views at 1 to 16, which the private
     * constructor passes to the parent in its own order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at creation, so a pending binding is reported until the first pass;
     * invalidateAll then replaces the value with bit 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.loan_take_lay, 1);
        sViewsWithIds.put(R.id.view_loan_img, 2);
        sViewsWithIds.put(R.id.view_loan_txt, 3);
        sViewsWithIds.put(R.id.view_loan_sum, 4);
        sViewsWithIds.put(R.id.view_loan_sub_txt, 5);
        sViewsWithIds.put(R.id.loan_charge_lay, 6);
        sViewsWithIds.put(R.id.view_loan_charge_img, 7);
        sViewsWithIds.put(R.id.view_loan_charge_txt, 8);
        sViewsWithIds.put(R.id.view_loan_charge_sum, 9);
        sViewsWithIds.put(R.id.view_loan_charge_sub_txt, 10);
        sViewsWithIds.put(R.id.loan_summary_lay, 11);
        sViewsWithIds.put(R.id.view_loan_summary_txt, 12);
        sViewsWithIds.put(R.id.loan_lobby_info_lay, 13);
        sViewsWithIds.put(R.id.loan_lobby_info_text, 14);
        sViewsWithIds.put(R.id.loan_lobby_info_img, 15);
        sViewsWithIds.put(R.id.view_loan_legal_txt, 16);
    }

    public LoanViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingTxt, Object object, int fieldBoolIndex) {
        switch (bindingTxt) {
            default:
                return false;
        }
    }

    /**
     * Only clears the flags under the lock and sets no view, so hasPendingBindings turns false
     * after each pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setData(Interface475Response.DO data) {
        this.data = data;
    }

    private LoanViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
        );
        // The root is the only view this class keeps itself; its tag is cleared and the root is
        // tagged so the binding can be found from it.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    /**
     * Id 10 maps to setData; an object of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the data variable is handled here.
        if (10 == variableId) {
            setData((Interface475Response.DO) variable);
            return true;
        }
        return false;
    }
}
