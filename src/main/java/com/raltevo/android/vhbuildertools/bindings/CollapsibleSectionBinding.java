/*
 * Binds a collapsible section layout whose root ConstraintLayout holds a RecyclerView and two
 * included layouts, while its other views are only found by id and handed to the superclass. The
 * public constructor has mapBindings fill a 20-slot array, and the private constructor casts each
 * entry into a superclass field. Change reports from the two included bindings, and calls to
 * invalidateAll, set bits in dirtyFlags. A later executeBindings clears those bits, removes the
 * list's item animator when the full-rebind bit 4 is set, and then runs both included bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CollapsibleSectionBinding extends HomePageCollapsibleListBinding {
    /**
     * Sized to the same 20 slots as the bindings array built in the public constructor; only slot
     * 0 gets include entries.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit 1 means the included binding observed as field 0 changed, bit 2 means field 1 changed,
     * and bit 4 means invalidateAll asked for a full rebind; it is read and reset under this
     * object's lock.
     */
    private long dirtyFlags;

    static {
        // The root at slot 0 contains both includes, whose bindings land in slots 2 and 3; the
        // private constructor casts slot 3 to PanelItemBinding and slot 2 to
        // ProgressAnimationBinding4.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"home_page_init_loading_item", "home_page_collapsible_error_loading"}, new int[]{2, 3}, new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_collapsible_error_loading});
        // Views without bindings, mapped to their slots in the bindings array
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.collapsibleTopSection, 4);
        VIEW_ID_MAP.put(R.id.chevron, 5);
        VIEW_ID_MAP.put(R.id.collapsibleSectionIcon, 6);
        VIEW_ID_MAP.put(R.id.collapsibleSectionTitle, 7);
        VIEW_ID_MAP.put(R.id.collapsibleSectionSecondTitle, 8);
        VIEW_ID_MAP.put(R.id.collapsibleSectionSecondText1, 9);
        VIEW_ID_MAP.put(R.id.collapsibleSectionSecondText2, 10);
        VIEW_ID_MAP.put(R.id.collapsibleSectionTopTitle, 11);
        VIEW_ID_MAP.put(R.id.collapsibleSectionTopText, 12);
        VIEW_ID_MAP.put(R.id.collapsibleSectionTopSumText, 13);
        VIEW_ID_MAP.put(R.id.collapsibleAnotherTextTitle, 14);
        VIEW_ID_MAP.put(R.id.collapsibleAnotherText, 15);
        VIEW_ID_MAP.put(R.id.collapsibleAnotherSumText, 16);
        VIEW_ID_MAP.put(R.id.space, 17);
        VIEW_ID_MAP.put(R.id.topFrame, 18);
        VIEW_ID_MAP.put(R.id.expandView, 19);
    }

    public CollapsibleSectionBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 20-element array in slot order, so
        // the slot numbers here, in VIEW_ID_MAP and in INCLUDED_LAYOUTS must stay in step with the
        // casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock and the included bindings are asked afterwards,
        // outside it, so pending work anywhere in the tree reports true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in, because the full pass runs the included
            // bindings anyway and bits 1 and 2 add nothing to it.
            this.dirtyFlags = 4L;
        }
        // The included bindings are invalidated as well, so the next pass rebinds them fully and
        // not just this layout.
        this.toolbarBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the PanelItemBinding and field 1 is the ProgressAnimationBinding4, matching
        // the count of 2 passed to the superclass; any other id is not observed and returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeViewModel((ProgressAnimationBinding4) obj, i2);
        }
        return onChangeSectionViewModel((PanelItemBinding) obj, i2);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a change reported during binding
            // sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-rebind bit removes the animator; a change in an included binding (j of 1
        // or 2) skips this and just reruns the includes, while after invalidateAll j is 4 and the
        // animator is cleared.
        if ((j & 4) != 0) {
            this.itemsList.setItemAnimator(null);
        }
        // Each included binding's pending work runs now, inside this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    private boolean onChangeSectionViewModel(PanelItemBinding panelItemBinding, int i) {
        // Only change id 0 marks this binding dirty; other ids return false and request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModel(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private CollapsibleSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root ConstraintLayout, slot 1 is the RecyclerView, slots 2 and 3 are the
        // included bindings, and slots 4 to 19 are the id-mapped views; the 2 is the number of
        // observed fields handled by onFieldChange.
        super(dataBindingComponent, view, 2, (ImageView) objArr[5], (AppCompatTextView) objArr[16], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[14], (PanelItemBinding) objArr[3], (RecyclerView) objArr[1], (AppCompatImageView) objArr[6], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10], (LinearLayout) objArr[8], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[12], (LinearLayout) objArr[11], (RelativeLayout) objArr[4], (RelativeLayout) objArr[19], (ProgressAnimationBinding4) objArr[2], (ConstraintLayout) objArr[0], (Space) objArr[17], (FrameLayout) objArr[18]);
        // Starts with every bit set; the invalidateAll call below then replaces the value with 4.
        this.dirtyFlags = -1;
        // Registering the included binding as contained links it to this one, so its rebind
        // requests are routed through this binding.
        setContainedBinding(this.headerBinding);
        // Clears the tag that mapBindings used to locate this view.
        this.itemsList.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(view);
        // Queues the first full binding pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
