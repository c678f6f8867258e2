/*
 * Concrete binding for the general popup layout that copies a GeneralPopupObj's getTt and getTxt
 * strings into the title and message TextViews. setPopup, or setVariable with id 10, stores the
 * object, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes
 * and clears the flags under the lock and writes both texts when either bit is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public class GeneralPopupBinding extends ProfileBenefitDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit set of pending changes: 1 popup, 2 full rebind.
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    public GeneralPopupBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    static {
        // Each id maps to a slot in the six-element array that mapBindings returns. Slots 0 to 2
        // hold the root LinearLayout and the two bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_generic_popup_popup_img, 3);
        sViewsWithIds.put(R.id.profile_generic_popup_main_btn, 4);
        sViewsWithIds.put(R.id.profile_generic_popup_secondary_btn, 5);
    }

    private GeneralPopupBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // All bits are set while the constructor runs; invalidateAll below narrows this to the
        // full-rebind bit before the first pass.
        dirtyFlags = -1L;

        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        rootLayout.setTag(null);
        message.setTag(null);
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // The flags are copied and reset inside the lock. A setPopup that arrives while
            // bindings run therefore sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = 0;
        }

        GeneralPopupObj popup = this.popup;
        String title = null;
        String message = null;

        // Mask 3 covers both bits. A null popup leaves both strings null, so the views are given
        // null text.
        if ((dirty & 0x3L) != 0L && popup != null) {
            title = popup.getTt();
            message = popup.getTxt();
        }

        if ((dirty & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public void setPopup(GeneralPopupObj popup) {
        this.popup = popup;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A non-null object of another type fails this cast with ClassCastException. Any other
            // id returns false and leaves the popup unchanged.
            setPopup((GeneralPopupObj) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
