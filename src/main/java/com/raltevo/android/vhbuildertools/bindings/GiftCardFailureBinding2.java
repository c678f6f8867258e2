/*
 * Binds a gift-card failure popup layout to a GiftCardFailPopup model and writes the model's
 * button text into titleText. setModel, or setVariable with id 10, stores the model and sets bit 1
 * of the pending flags, and invalidateAll sets bit 2. executeBindings takes and clears those flags
 * under the instance lock and rewrites the text when either bit is set. The flag word is the only
 * mutable state here, and every method that reads or writes it does so inside a synchronized
 * block.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardFailPopup;
import com.renletix.leumicard.R;

public class GiftCardFailureBinding2 extends GiftCardFailureBindingBase {

    /**
     * The layout has no included layouts, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the array that mapBindings returns: the three id'd views fill
     * slots 2 to 4, while slots 0 and 1 are the root and the text view cast in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means a new model and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces this all-ones start with 2.
     */
    private long pendingFlags = -1L;

    /**
     * views
     */
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_card_failure_img, 2);
        sViewsWithIds.put(R.id.gift_card_failure_txt, 3);
        sViewsWithIds.put(R.id.gift_card_failure_balance, 4);
    }

    /**
     * @param component binding component contains all dependencies
     */
    public GiftCardFailureBinding2(DataBindingComponent component, @NonNull View root) {
        // The slot count 5 covers the root, titleText and the three id'd views.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root,5, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from either source, counts as pending; only a fully cleared word
            // returns false.
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks all bindings as dirty and requests a rebind
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, and nothing is lost because mask
            // 3 in executeBindings treats both bits the same.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observed fields in this layout
     */
    @Override
    protected boolean onFieldChange(int viewId, Object value, int fieldId) {
        return false;
    }

    /**
     * Executes data bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset all pending flags
            dirtyFlags = pendingFlags;
            // Flags are cleared before the model is read, so a setModel that lands after this
            // point sets bit 1 again and gets its own pass.
            pendingFlags = 0L;
        }
        // The model is copied once so the whole pass works on the same object.
        GiftCardFailPopup localData = model;
        String value = null;

        // Mask 3 covers both bits: after setModel alone 1 & 3 = 1 and the text is rewritten, while
        // a pass with flags 0 touches nothing.
        long flags = dirtyFlags & 3L;
        if(flags != 0L) {
            // With a null model the value stays null, and that null is what reaches titleText.
            value = localData != null ? localData.getButtonText() : null;
        }
        if(flags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, value);
        }
    }

    /**
     * @param localData local data object
     */
    @Override
    public void setModel(GiftCardFailPopup localData) {
        this.model = localData;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // 10 is the same variable id that setVariable accepts for the model.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    private GiftCardFailureBinding2(DataBindingComponent component, View root, Object[] childViews) {
        // The localFieldCount is 0 because nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(component, root,0, (TextView)childViews[1], (TextView)childViews[4], (ImageView)childViews[2], (TextView)childViews[3]);
        // Clears the tag that mapping used to find this view.
        titleText.setTag(null);
        rootLayout = (RelativeLayout) childViews[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Starting with bit 2 set makes the first pass write titleText even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (10 == variableId) {
            setModel((GiftCardFailPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
