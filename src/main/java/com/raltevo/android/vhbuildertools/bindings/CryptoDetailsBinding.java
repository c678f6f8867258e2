package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Has no bound variables. Its only state is the dirty flags, which o() clears without updating any
 * view.
 */
public class CryptoDetailsBinding extends CryptoRecommendationRowBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_upper_lay, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_details_lay, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_recommend_details, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_recommend_txt, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_recommend_bold_txt, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_action, 6);
    }

    public CryptoDetailsBinding(com.raltevo.android.vhbuildertools.i0.b bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CryptoDetailsBinding(com.raltevo.android.vhbuildertools.i0.b bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, is not among the super arguments, so this class keeps
        // it in mRoot.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        k0(root);
        R();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void R() {
        synchronized (this) {
            // o() never reads the flags, so the value 2 matters only in making K() report dirty
            // until the next pass.
            this.mDirtyFlags = 2;
        }
        g0();
    }

    @Override
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
