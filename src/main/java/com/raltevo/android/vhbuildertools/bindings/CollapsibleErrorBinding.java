/*
 * Binds an error panel row. It shows a panel's error title and error button text in two text
 * views, and it turns a tap on the inner container into a refresh of the current item. The
 * constructor maps five views, clears their tags, builds one click callback that routes back to
 * onItemClick, and requests a full rebind. executeBindings reads the panel after taking a snapshot
 * of the dirty flags, sets both texts, and on a full refresh attaches the callback to the
 * container.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface300Response;

public class CollapsibleErrorBinding extends PanelItemBinding
    implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 4; slots 0 to 3 are located by their tags, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.collapsibleErrorIcon, 4);
    }

    @Nullable
    private final View.OnClickListener callback;
    @NonNull
    private final LinearLayout errorContainer;
    private long dirtyFlags = -1;

    public CollapsibleErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CollapsibleErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(AppCompatImageView) bindings[4]
            ,(AppCompatTextView) bindings[1]
            ,(AppCompatTextView) bindings[3]
            ,(ConstraintLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.errorContainer = (LinearLayout) bindings[2];
        this.errorContainer.setTag(null);
        setRootTag(root);
        // listeners
        callback = new IndexedClickListener(CollapsibleErrorBinding.this, 1);
        // Runs after callback is assigned, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It satisfies both the 0x6 text check and the 0x4
            // listener check, so every view is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, @Nullable View view) {
        // localize the field for thread safety
        final Refreshable item_ = item;
        // With no item set, the tap does nothing.
        if (item_ != null) {
            item_.refresh();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String panelErrorTitle = null;
        String panelErrorButtonText = null;

        synchronized (this) {
            // Taking the snapshot and the reset under one lock means a flag set while this pass
            // runs is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface300Response.DLPanels panel = this.panel;
        // 0x6 matches either bit 0x2 or the full-refresh bit 0x4. With a null panel, both strings
        // stay null and both texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (panel != null) {
                    // read panel.errorTitle
                    panelErrorTitle = panel.getErrorTitle();
                    // read panel.errorButtonText
                    panelErrorButtonText = panel.getErrorButtonText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, panelErrorTitle);
            TextViewBindingAdapter.setText(this.subtitleText, panelErrorButtonText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the callback object never changes.
            this.errorContainer.setOnClickListener(callback);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
