/*
 * Fills the panel row from DLPanels: the title shows the error text and the subtitle shows the
 * error button text. A tap on the inner LinearLayout calls refresh on mListener. setPanels stores
 * the data, sets bit 2, notifies id 10 and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only what they mark. Bit 4 marks a full invalidation,
 * which also attaches the click listener.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface300Response;

public class DLPanelsBindingImpl extends DLPanelsBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the error icon is found by id, in slot 4. Slots 0 to 3 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout container3;

    static {
        sViewsWithIds.put(R.id.collapsibleErrorIcon, 4);
    }

    public DLPanelsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DLPanelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.container3 = (LinearLayout) bindings[2];
        this.container3.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass can attach it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no listener a tap has no effect. The value is read when the tap arrives, so a
        // rebind is not needed to pick up a new listener.
        Refreshable self = mListener;
        if (self != null) {
            self.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPanels(Interface300Response.DLPanels panels) {
        this.mPanels = panels;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent setPanels for the following
            // pass.
            mDirtyFlags = 0;
        }
        Interface300Response.DLPanels panels = mPanels;
        String errorText = null;
        String errorButtonText = null;
        // Example: setPanels after the first pass leaves dirty 2, so mask is 2 and both texts
        // update, but the listener is not reattached. The first pass after construction has dirty
        // 4 and does all three.
        long mask = dirtyFlags & 6;
        if (mask != 0) {
            // Null panels leave both texts null, and setText writes that null.
            if (panels != null) {
                errorText = panels.getErrorText();
                errorButtonText = panels.getErrorButtonText();
            }
        }
        if (mask != 0) {
            TextViewBindingAdapter.setText(title, errorText);
            TextViewBindingAdapter.setText(subtitle, errorButtonText);
        }
        if ((dirtyFlags & 4) != 0) {
            container3.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, because the listener is not a settable variable here. Any other
        // id returns false.
        if (10 == variableId) {
            setPanels((Interface300Response.DLPanels) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
