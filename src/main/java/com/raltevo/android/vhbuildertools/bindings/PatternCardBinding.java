/*
 * Binding for a card with a background pattern, title, subtitle and button. The CardView root sits
 * in slot 0, and the ConstraintLayout with id root_layout inside it sits in slot 1. It declares no
 * variables, so invalidateAll sets one bit and executeBindings only clears it.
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

public class PatternCardBinding extends SalesItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Cached views
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.background_pattern, 2);
        // The title id comes from the R class of the com.appsflyer package.
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    // Main card view
    @NonNull
    private final CardView cardView;
    /**
     * Starts at -1, so hasPendingBindings() is true before any pass. R() narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public PatternCardBinding(DataBindingComponent component, @NonNull View view) {
        // 6 slots: the card plus the five mapped views.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private PatternCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: pattern image, button, inner layout,
        // subtitle, title.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[5], (ConstraintLayout) bindings[1],
            (TextView) bindings[4], (TextView) bindings[3]);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flag that keeps hasPendingBindings true.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
