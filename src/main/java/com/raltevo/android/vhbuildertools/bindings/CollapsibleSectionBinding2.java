/*
 * Binds a collapsible section layout. It maps the root view tree into twelve slots, wires two
 * included child layouts, and copies the icon, title and button text from a HeaderDataObject into
 * the views. Dirty bits in mDirtyFlags record what changed, and invalidateAll and the child-change
 * callbacks set them. requestRebind schedules executeBindings, which consumes the bits under the
 * lock, updates only the affected views and then rebinds both children. Clicks on footerText go
 * through an IndexedClickListener to onItemClick, which forwards the view model's button to the
 * ScreenActionListener held in the adapter field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.creditlist.HeaderDataObject;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class CollapsibleSectionBinding2 extends ExternalServicesBinding implements IndexedClickListener.ItemClickHandler {

    /**
     * sIncludes records that the root (slot 0) contains two included layouts, stored at slots 6
     * and 7. sViewsWithIds lists views found by id rather than by binding tag, at slots 8 to 11.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, and the constructor's invalidateAll resets it to 16. Bits 1 and 2
     * flag changes in the two observed child bindings, bit 8 together with bit 16 triggers
     * re-reading the view model, and bit 16 alone means a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts iVar = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes = iVar;
        iVar.setIncludes(0, new String[]{"home_page_init_loading_item", "collapsible_error_loading"}, new int[]{6, 7}, new int[]{R.layout.home_page_init_loading_item, R.layout.collapsible_error_loading});

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.collapsibleTopSection, 8);
        sViewsWithIds.put(R.id.chevron, 9);
        sViewsWithIds.put(R.id.topFrame, 10);
        sViewsWithIds.put(R.id.expandView, 11);
    }

    public CollapsibleSectionBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array of 12 entries indexed
        // by the slot numbers above; the private constructor casts these and hands them to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CollapsibleSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves two observed fields, which onFieldChange treats as id 0 for
        // the DLPanelsBinding and id 1 for the ProgressAnimationBinding4.
        super(bindingComponent, root, 2, (ImageView) bindings[9], (DLPanelsBinding) bindings[7], (RecyclerView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RelativeLayout) bindings[8], (RelativeLayout) bindings[11], (RecyclerView) bindings[3], (ProgressAnimationBinding4) bindings[6], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (FrameLayout) bindings[10]);
        // setContainedBinding attaches each included binding to this one, so that its rebind
        // requests go through this binding's lifecycle.
        setContainedBinding(this.headerInclude);

        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // now that they are held in fields.
        this.itemsRecycler.setTag(null);
        this.closeButton.setTag(null);
        this.headerTitle.setTag(null);
        this.secondRecycler.setTag(null);
        setContainedBinding(this.emptyStateInclude);

        this.footerText.setTag(null);

        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is handed to the listener. onItemClick ignores both its position and view
        // arguments, so any click routed here does the same thing.
        this.mCallback5 = new IndexedClickListener(this, 1);
        // Runs last so that the children, the callback and the views are all in place before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then asks each included child, so a
        // pending change in either child also counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }


        if (this.emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 16 alone falls inside every mask executeBindings
            // tests, so it already forces a full pass.
            this.mDirtyFlags = 16L;
        }
        this.emptyStateInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }


    @Override
    public final void onItemClick(int position, View view) {
        // Both values are copied to locals once, so the null check and the call use the same
        // objects. A click with no listener or no view model is ignored.
        ScreenActionListener screenActionListener = this.adapter;
        HeaderDataObject headerDataObject = this.viewModel;

        if (screenActionListener != null && headerDataObject != null) {
            screenActionListener.onButtonClick(headerDataObject.getButton());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns true only when a child reported fieldId 0, which marks this binding dirty. Any
		// other field id or local field leaves the flags unchanged.
		if (localFieldId == 0) {
            return onChangeLoadingBinding((DLPanelsBinding) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeSectionState((ProgressAnimationBinding4) object, fieldId);
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        int iconRes;
        int headerTitleVisibility;
        boolean hasButtonText;
        String title;
        long dirtyFlags = 0L;
        String buttonText = null;
        // Reading and zeroing the flags in one locked step means a change that arrives while
        // binding runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HeaderDataObject viewModel = this.viewModel;

        // Runs on mask 24, that is, on bit 8 or a full rebind. With a null view model the defaults
        // stay: the icon resource becomes 0, both texts become null and footerText is hidden.
        if ((dirtyFlags & 24L) != 0) {
            iconRes = 0;
            headerTitleVisibility = 0;
            hasButtonText = false;
            title = null;

            if (viewModel != null) {
                buttonText = viewModel.getButtonText();
                iconRes = viewModel.getIconRes();
                hasButtonText = viewModel.hasButtonText();
                title = viewModel.getTitle();
            }
            if ((dirtyFlags & 24L) != 0) {
                if (hasButtonText) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // 0 shows footerText and 8 hides it, so the button line is gone when there is no button
            // text.
            headerTitleVisibility = hasButtonText ? 0 : 8;
        } else {
            // These defaults are never written to views, because the block near the end tests the
            // same mask.
            title = null;
            iconRes = 0;
            headerTitleVisibility = 0;
        }

        // Set only on a full rebind, since these settings do not depend on the view model.
        // Removing the item animators turns off RecyclerView change animations for both lists.
        if ((dirtyFlags & 16L) != 0) {
            this.itemsRecycler.setItemAnimator(null);
            this.secondRecycler.setItemAnimator(null);
            this.footerText.setOnClickListener(this.mCallback5);
        }

        if ((dirtyFlags & 24L) != 0) {
            this.closeButton.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.headerTitle, title);
            TextViewBindingAdapter.setText(this.footerText, buttonText);
            this.footerText.setVisibility(headerTitleVisibility);
        }

        // The children are rebound after this binding's own views, so pending changes in the
        // included layouts are applied in the same call as the parent's.
        ViewDataBinding.executeBindingsOn(this.emptyStateInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }


    private boolean onChangeLoadingBinding(DLPanelsBinding loadingBinding, int fieldId) {
		if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern as onChangeLoadingBinding, but for local field 1, and it sets bit 2.
     */
    private boolean onChangeSectionState(ProgressAnimationBinding4 sectionState, int fieldId) {
		if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
