/*
 * Binds one optional asterisk-and-tooltip item to a row. When an item is set, the row is shown
 * with its asterisk text; when the item is null, the whole row is hidden. setAsteriskItem, or
 * setVariable with id 10, stores the item and marks bit 0x1 in mDirtyFlags, and invalidateAll
 * marks bit 0x2. Either path requests a rebind, and executeBindings later copies and clears the
 * flags under the object lock. It touches the views only when one of those bits is set, and the
 * constructor calls invalidateAll so the first pass writes every bound view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface648Response;

public class AsteriskTooltipBinding extends RowFamilyAsteriskBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tooltip anchor's view id to slot 2 of the three-slot bindings array, so mapBindings
     * finds it by id; it goes to the parent as the ImageView, and executeBindings never writes to
     * it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.tooltip_anchor, 2);
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind; starting at -1 keeps the binding
     * pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AsteriskTooltipBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AsteriskTooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tags of the two views that executeBindings writes, once mapBindings has
        // located them.
        this.rootLayout.setTag(null);
        this.asteriskTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone passes the 0x3 test in executeBindings, so every
            // bound view is rewritten from the current item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int rootLayoutGONERootLayoutVISIBLE = 0;
        java.lang.String asteriskItemAsteriskText = null;

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a setter that runs after this point sets
            // its bit again for a later pass instead of losing it.
            mDirtyFlags = 0;
        }
        Interface648Response.AsteriskAndTooltip asteriskItem = this.asteriskItem;
        // Example: with a null item the text stays null and visibility becomes GONE, so the row
        // collapses; with an item it becomes VISIBLE and shows that item's asterisk text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (asteriskItem != null) {
                // read asteriskItem.asteriskText
                asteriskItemAsteriskText = asteriskItem.getAsteriskText();
            }

            // read asteriskItem != null
            boolean asteriskItemNotNull = asteriskItem != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (asteriskItemNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            rootLayoutGONERootLayoutVISIBLE = asteriskItemNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(rootLayoutGONERootLayoutVISIBLE);
            TextViewBindingAdapter.setText(this.asteriskTextView, asteriskItemAsteriskText);
        }
    }

    @Override
    public void setAsteriskItem(@Nullable Interface648Response.AsteriskAndTooltip asteriskItem) {
        this.asteriskItem = asteriskItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Passes the same id 10 that setVariable maps back to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false and the value is never cast, while a
        // wrong type under id 10 fails the cast with ClassCastException.
        if (10 == variableId) {
            setAsteriskItem((Interface648Response.AsteriskAndTooltip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
