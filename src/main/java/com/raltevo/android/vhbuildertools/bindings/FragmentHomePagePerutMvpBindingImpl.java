/*
 * Keeps the perut screen's views in step with one panel object and two included bindings. setPanel
 * and the includes' onFieldChange reports only set dirty bits and request a rebind.
 * executeBindings then reads and clears the bits under the object lock and redoes the panel texts
 * and visibility only for bits 0x4 or 0x8. It runs both includes on every pass. Because the
 * constructor ends with invalidateAll, the first pass always fills the panel views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.models.response.Interface495Response;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_home_page_perut_mvp. Views are found by their binding_N tags; the
 * summary (slot 5) and the loading footer (slot 6) are included layouts under the root. The panel
 * (slot 1) shows its two texts while it is filled, and a rebind runs the two included bindings.
 */
public class FragmentHomePagePerutMvpBindingImpl extends HomePagePerutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left empty because no view here is found by resource id alone, so every slot comes from a
     * binding tag or an include.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven slots, 0 to 6, matching the 7 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The slot numbers 5 and 6 must match the private constructor, which casts slot 5 to
        // TextConstraintItemBinding and slot 6 to ProgressAnimationBinding4.
        sIncludes.setIncludes(0, new String[]{"home_page_error_loading_item", "home_page_init_loading_item"},
                new int[]{5, 6},
                new int[]{R.layout.home_page_error_loading_item, R.layout.home_page_init_loading_item});
    }

    // 0x1 and 0x2 are the included bindings, 0x4 the panel, 0x8 a full rebind.
    private long mDirtyFlags = -1;

    public FragmentHomePagePerutMvpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomePagePerutMvpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange turns
        // into bits 0x1 and 0x2.
        super(bindingComponent, root, 2
                , (TextConstraintItemBinding) bindings[5]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (ProgressAnimationBinding4) bindings[6]
                , (RelativeLayout) bindings[0]);
        // Clearing the tags removes the binding markers that mapBindings used, so the views' tags
        // are free once mapping is done.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemsList.setTag(null);
        // Registers both includes as children, so a rebind that either one requests is routed
        // through this binding.
        setContainedBinding(this.perutSummary);
        setContainedBinding(this.perutFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 alone makes the next pass redo all panel
            // views.
            mDirtyFlags = 0x8L;
        }
        perutSummary.invalidateAll();
        perutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only when this binding's own flags are clear, and a pending
        // summary skips asking the footer.
        return perutSummary.hasPendingBindings() || perutFooter.hasPendingBindings();
    }

    @Override
    public void setPanel(@Nullable Interface495Response.DO.Pnl.APnl aPanel) {
        // No property change is notified, so the panel reaches the views only through the rebind
        // request below.
        this.panel = aPanel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are generated for this app, so setPanel is the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                synchronized (this) {
                    // Shifting by the local id gives 0x1 for id 0 and 0x2 for id 1. fieldId is not
                    // checked, so any reported change inside an include marks it dirty.
                    mDirtyFlags |= 1L << localFieldId;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface495Response.DO.Pnl.APnl panelPanel = this.panel;
        // 12 = panel (4) or full rebind (8).
        if ((dirtyFlags & 12L) != 0) {
            // For example, a null panel gives panelFilled false, both texts null and the content
            // layout GONE.
            boolean panelFilled = panelPanel != null && panelPanel.isFilled();
            TextViewBindingAdapter.setText(this.titleText, panelPanel == null ? null : panelPanel.getTxt());
            TextViewBindingAdapter.setText(this.subtitleText, panelPanel == null ? null : panelPanel.getTt());
            this.contentLayout.setVisibility(panelFilled ? View.VISIBLE : View.GONE);
        }
        // Runs even when only 0x1 or 0x2 was set, because those bits skip the panel block above
        // and the includes do their own work.
        executeBindingsOn(perutSummary);
        executeBindingsOn(perutFooter);
    }
}
