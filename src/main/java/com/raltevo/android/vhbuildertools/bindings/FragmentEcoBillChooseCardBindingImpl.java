/*
 * Connects the fragment_eco_bill_choose_card layout to the fourteen views of
 * EcoBillChooseCardBinding. The public constructor asks mapBindings for a 15-slot array found by
 * tags, and the private constructor casts slots 1 to 14 to their widget types in the superclass's
 * argument order. The binding evaluates nothing, so mDirtyFlags only moves from -1 at creation to
 * 1 after invalidateAll and 0 after executeBindings, which is what hasPendingBindings reports.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_eco_bill_choose_card. Each view of EcoBillChooseCardBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class FragmentEcoBillChooseCardBindingImpl extends EcoBillChooseCardBinding {
    /**
     * No included layouts, so no include slots are reserved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so no slot is filled through a view id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at first, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentEcoBillChooseCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest index read below: the root at 0 and views at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentEcoBillChooseCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget in the layout at that tag; a RecyclerView at slot 3 and
        // a CardView at slot 10, for example.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (CardView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags used for mapping, leaving every view's tag null.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardsRecycler.setTag(null);
        this.cardFrame.setTag(null);
        this.headerText.setTag(null);
        this.optionsContainer.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.cardIcon.setTag(null);
        this.cardView.setTag(null);
        this.balanceText.setTag(null);
        this.dueDateText.setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
        // Stores this binding on the root so a later lookup for that view finds it.
        setRootTag(root);
        // Called only after every field is set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever was pending with the single bit 1.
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
        // localFieldCount is 0, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions run here; the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
