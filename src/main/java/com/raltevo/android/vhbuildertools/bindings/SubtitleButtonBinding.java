package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.leumicard.R;

/**
 * Binding for a layout with no variables. It only clears its dirty flag and never writes to views.
 */
public class SubtitleButtonBinding extends TravelSummaryErrorScreenBinding {

    private static final androidx.databinding.p.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.icon, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public SubtitleButtonBinding(com.raltevo.android.vhbuildertools.i0.b bindingComponent, @NonNull View view) {
        // Six covers the root in slot 0 and the five id-only views in slots 1 to 5.
        this(bindingComponent, view, androidx.databinding.p.b0(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private SubtitleButtonBinding(com.raltevo.android.vhbuildertools.i0.b bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,(TextView) objArr[4],(ImageView) objArr[5],(ImageView) objArr[1],(TextView) objArr[3],(TextView) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        k0(view);
        R();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void R() {
        synchronized (this) {
            // Bit 1 is the only flag and marks a full rebind.
            this.mDirtyFlags = 1;
        }
        g0();
    }

    @Override
    protected boolean c0(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void o() {
        synchronized (this) {
            // There is nothing to bind, so a pass just clears the flags and K() then reports no
            // pending work.
            this.mDirtyFlags = 0;
        }
    }
}
