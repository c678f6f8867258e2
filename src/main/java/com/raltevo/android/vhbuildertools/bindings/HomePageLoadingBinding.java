/*
 * Binds a home page loading screen whose root holds a title, a list and two included layouts: a
 * loading item and an error panel. The title is the only variable of its own. setTitle sets bit 4,
 * and executeBindings writes the title to its view; it disables the list's item animator only on a
 * full invalidation (bit 8). The two included bindings are observed as local fields 0 and 1, and
 * each pass also runs their pending bindings, so callers rebind this object rather than the
 * includes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class HomePageLoadingBinding extends HomePageLoadingBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;

    static {
        // Root slot 0 includes two layouts, which mapBindings places in slots 3 and 4 out of five
        // slots in total.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"home_page_init_loading_item", "credit_products_error_loading"}, new int[]{3, 4}, new int[]{R.layout.home_page_init_loading_item, R.layout.credit_products_error_loading});
        sIncludes = includedLayouts;
    }

    public HomePageLoadingBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HomePageLoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the count of observed local fields, one for each included binding.
        super(dataBindingComponent, view, 2, (PanelBinding) objArr[4], (RecyclerView) objArr[2], (AppCompatTextView) objArr[1], (ProgressAnimationBinding4) objArr[3], (ConstraintLayout) objArr[0]);
        // Registering each include as contained routes the include's rebind requests to this
        // binding.
        setContainedBinding(this.errorInclude);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.loadingInclude);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeLoadingState(PanelBinding panelBinding, int i2) {
        // Only change id 0, a whole-object change, marks the binding dirty; any other property
        // change is ignored.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(ProgressAnimationBinding4 progressAnimationBinding4, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the includes are asked only after the
            // lock is released.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (this.errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for full invalidation and is the only bit that resets the item
            // animator.
            this.dirtyFlags = 8;
        }
        this.loadingInclude.invalidateAll();
        this.errorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        if (i2 == 0) {
            return onChangeViewModel((ProgressAnimationBinding4) obj, i3);
        }
        if (i2 != 1) {
            return false;
        }
        return onChangeLoadingState((PanelBinding) obj, i3);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValue = this.title;
        // Mask 12 covers bit 4 from setTitle and bit 8 from invalidateAll, so the title is
        // rewritten after either one. Bits 1 and 2 from include changes update none of this
        // binding's own views.
        long titleChanged = 12 & flags;
        if ((flags & 8) != 0) {
            this.recyclerView.setItemAnimator(null);
        }
        if (titleChanged != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // Runs even when no own bit is set, so changes inside an include are applied through this
        // pass.
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
        ViewDataBinding.executeBindingsOn(this.errorInclude);
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
