/*
 * A concrete binding for a card layout whose root is a CardView and whose three inner views are
 * looked up by id. The public constructor maps the view tree into a four-slot array. The private
 * constructor passes slots one to three to the superclass and keeps slot zero as the root card.
 * With no variables or observable fields, invalidateAll marks the binding dirty and asks for a
 * rebind, and executeBindings only clears that mark.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ContentCardBinding2 extends CarLeadPopupBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final CardView cardView;

    // Maps each view id to its index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.content_container, 1);
        sparseIntArray.put(com.renletix.leumicard.R.id.img, 2);
        sparseIntArray.put(com.appsflyer.R.id.title, 3);
    }

    public ContentCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root at index 0 plus the three ids registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 makes hasPendingBindings report true until executeBindings runs. The flag
            // is set under the lock before requestRebind, so the scheduled pass sees it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ContentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        CardView cardView2 = (CardView) bindings[0];
        this.cardView = cardView2;
        cardView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
