/*
 * Maps the travel lobby summary layout's views onto the fields of TravelLobbySummaryBinding and
 * tracks whether a binding pass is pending. The public constructor maps seven view slots, hands
 * slots 1 to 6 to the superclass, clears their tags and then calls invalidateAll, which marks work
 * pending and requests a rebind. executeBindings only clears that mark, since no view receives a
 * value here, and setVariable accepts no id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.elvevo.app.views.PagerIndicator;
import com.google.android.material.imageview.ShapeableImageView;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_travel_lobby_summary. Each view of TravelLobbySummaryBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class FragmentTravelLobbySummaryBindingImpl extends TravelLobbySummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id is ever added, so mapBindings finds every slot by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings report true even before the constructor's
     * invalidateAll sets 1.
     */
    private long mDirtyFlags = -1;

    public FragmentTravelLobbySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTravelLobbySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view carrying that slot's tag, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ViewPager2) bindings[4]
                , (PagerIndicator) bindings[5]
                , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.backgroundImage.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.pager.setTag(null);
        this.pagerIndicatorView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; executeBindings resets it without reading which
            // bits were set.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
