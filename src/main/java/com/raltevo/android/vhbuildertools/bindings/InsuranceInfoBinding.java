package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p;

import com.raltevo.android.vhbuildertools.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

/**
 * Three text views at slots 1 to 3 plus the root. Nothing is bound, so the dirty bits only record
 * whether the first pass has run.
 */
public class InsuranceInfoBinding extends RowUpsellBinding {

    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvInsuranceTitle, 1);
        sViewsWithIds.put(R.id.tvInsuranceBody, 2);
        sViewsWithIds.put(R.id.tvInsuranceLegal, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so K() is true before any pass.
     */
    private long dirtyFlags = -1;

    public InsuranceInfoBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, b0(component, view, 4, sIncludes, sViewsWithIds));
    }

    private InsuranceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2],
            (TextView) bindings[3], (TextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        k0(root);
        R();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void R() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
            dirtyFlags = 0;
        }
    }
}
