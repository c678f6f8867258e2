package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

/**
 * Every view is found by id and no expression is bound, so the pass here only clears flags.
 */
public class CheckListItemBinding extends TravelLobbyChecklistItemBinding {

    @Nullable
    private static final androidx.databinding.p.i includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // These indices must match the constructor casts: 0 root, 1 checkBox, 2 text container, 3
        // title, 4 subtitle, 5 menu, 6 cta.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.checkBox, 1);
        sparseIntArray.put(R.id.text_container, 2);
        // The title id is taken from com.appsflyer.R; it must equal the id of the title view in
        // this layout or slot 3 stays empty.
        sparseIntArray.put(com.appsflyer.R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
        sparseIntArray.put(R.id.menu_button, 5);
        sparseIntArray.put(R.id.cta_button, 6);
    }

    public CheckListItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots, indices 0 to 6.
        this(dataBindingComponent, view, androidx.databinding.p.b0(dataBindingComponent, view, 7, includedLayouts, viewIndexes));
    }

    @Override // androidx.databinding.p
    public boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p
    public void R() {
        synchronized (this) {
            // Only one bit exists. Setting it makes K() report dirty until the first pass runs.
            this.dirtyFlags = 1L;
        }
        g0();
    }

    @Override // androidx.databinding.p
    protected boolean c0(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.p
    protected void o() {
        // Nothing to evaluate, but the flags still have to be cleared or K() would keep returning
        // true.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private CheckListItemBinding(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CheckBox) objArr[1], (TextView) objArr[6], (AppCompatSpinner) objArr[5], (TextView) objArr[4], (LinearLayout) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        k0(view);
        R();
    }
}
