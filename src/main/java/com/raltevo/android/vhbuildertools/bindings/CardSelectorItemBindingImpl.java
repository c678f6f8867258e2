/*
 * Binds the card selector item layout, which holds no variables: the constructor only gathers the
 * root and nine views by id into the base class fields, and each binding pass just clears the
 * dirty flags without writing to any view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CardSelectorItemBindingImpl extends CardSelectorItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view with an id its slot in the view array, 1 to 9; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(R.id.card_image_layout, 1);
        sViewsWithIds.put(R.id.card_image, 2);
        sViewsWithIds.put(R.id.inactive_card_tag, 3);
        sViewsWithIds.put(R.id.blocked_card_tag, 4);
        sViewsWithIds.put(R.id.temp_blocked_card_tag, 5);
        sViewsWithIds.put(R.id.selected_border, 6);
        sViewsWithIds.put(R.id.selected_v, 7);
        sViewsWithIds.put(R.id.card_name, 8);
        sViewsWithIds.put(R.id.card_expire_date, 9);
    }

    public CardSelectorItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the array: the root plus the nine id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, from construction until executeBindings has run.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; the next pass resets it to 0.
            mDirtyFlags = 1;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private CardSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in its parameter order, not slot order, so slot 4 comes first
        // and slot 9 second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (View) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        super.setRootTag(root);
        // Schedules the first pass once the root view and its tag are set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
