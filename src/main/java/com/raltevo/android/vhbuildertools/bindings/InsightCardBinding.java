/*
 * Binds an insight card: a card root holding an upper row with an icon and a date, and a text
 * column with a title, a note and details. The public constructor maps the inflated tree into 8
 * slots through the id table. The private constructor casts those slots into the parent's fields
 * and then marks everything dirty. Nothing is bound from data, so executeBindings only resets the
 * flag that invalidateAll set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class InsightCardBinding extends SummaryCardBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot index from 1 to 7; the card root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final CardView mboundView0;

    static {
        sViewsWithIds.put(R.id.insights_upper_lay, 1);
        sViewsWithIds.put(R.id.insight_icon, 2);
        sViewsWithIds.put(R.id.insights_date, 3);
        sViewsWithIds.put(R.id.textsLayout, 4);
        sViewsWithIds.put(R.id.insights_title, 5);
        sViewsWithIds.put(R.id.insights_note, 6);
        sViewsWithIds.put(R.id.insights_details, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public InsightCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InsightCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is icon 2, date 3, details 7, note 6, title 5, upper row 1, text
        // column 4. Each cast must match the view's real class in the layout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[4]);
        // Every bit is set first; invalidateAll below narrows this to 1 before any pass can run.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
