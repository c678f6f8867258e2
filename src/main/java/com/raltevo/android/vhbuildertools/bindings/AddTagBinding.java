package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.component.DataBindingComponent;

/**
 * This binding has no bound variables. o() only clears the flags, so the label and icon are left
 * as the layout set them.
 */
public class AddTagBinding extends TaggingAddNewItemBinding {
    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // The label and icon are found by id only. Slots 1 and 2 must match the casts in the
        // private constructor.
        sViewsWithIds.put(com.renletix.leumicard.R.id.add_new_tag, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.img_add_tag, 2);
    }

    public AddTagBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the slot count: the root at 0 plus the two id-only views.
        this(dataBindingComponent, view, androidx.databinding.p.b0(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void R() {
        synchronized (this) {
            // Bit 2 is the only flag ever set after construction. K() reports it until o() clears
            // it.
            this.dirtyFlags = 2;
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
            this.dirtyFlags = 0;
        }
    }

    private AddTagBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root LinearLayout, slot 0, is passed last, matching the superclass parameter order.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1], (AppCompatImageView) objArr[2], (LinearLayout) objArr[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        k0(view);
        R();
    }
}
