/*
 * Binds a layout that holds two included layouts and four plain views but no expressions, so its
 * work is coordinating the included bindings. The constructor maps seven slots, hands the two
 * included bindings to the base class and registers them as contained bindings. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's own flag and then forward to
 * errorPanel and checklistContent. A pass clears only the own flag, then runs each child's pending
 * bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.views.arc_indicator.ArcIndicatorView;
import com.renletix.leumicard.R;

/**
 * Binding of layout travel_cheklist_indicator_section. Each view of TravelChecklistIndicatorSectionBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class TravelCheklistIndicatorSectionBindingImpl extends TravelChecklistIndicatorSectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven slots match the count given to mapBindings. Both includes sit inside the view in
        // slot 0 and fill slots 2 and 4, which the constructor casts to AbroadErrorLoadingBinding
        // and ProgressAnimationBinding4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"abroad_error_loading", "home_page_init_loading_item"},
                new int[]{2, 4},
                new int[]{com.renletix.leumicard.R.layout.abroad_error_loading, com.renletix.leumicard.R.layout.home_page_init_loading_item});
    }
    /**
     * Begins with all bits set, so pending work is reported before invalidateAll narrows the flag
     * to 1.
     */
    private long mDirtyFlags = -1;

    public TravelCheklistIndicatorSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TravelCheklistIndicatorSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AbroadErrorLoadingBinding) bindings[2]
                , (ArcIndicatorView) bindings[3]
                , (ProgressAnimationBinding4) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (CardView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.indicatorTitle.setTag(null);
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.errorPanel);
        this.arcIndicator.setTag(null);
        setContainedBinding(this.checklistContent);
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The includes are invalidated too, so a full rebind of this binding also refreshes both
        // included layouts.
        errorPanel.invalidateAll();
        checklistContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, only after the own flag reads 0. Pending work in
        // either child makes the whole binding pending.
        return errorPanel.hasPendingBindings() || checklistContent.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first; each child then runs only the bindings it has pending.
        executeBindingsOn(errorPanel);
        executeBindingsOn(checklistContent);
    }

    /**
     * Every id is rejected here and none is passed on to errorPanel or checklistContent.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
