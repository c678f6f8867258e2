/*
 * Connects the fragment_car_lead layout to the ten views that CarLeadFragmentBinding declares. The
 * public constructor has mapBindings collect the root and the tagged views into an 11-slot array.
 * The private constructor then casts slots 1 to 10 into the superclass fields and schedules a
 * first pass. With nothing to bind, the only state is mDirtyFlags, which is 1 after invalidateAll
 * and 0 after executeBindings.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_car_lead. Each view of CarLeadFragmentBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class FragmentCarLeadBindingImpl extends CarLeadFragmentBinding {
    /**
     * No included layouts are declared, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so no view is located by its id and every slot comes from a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from construction until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentCarLeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must be one more than the highest index read below: the root at 0 plus views at 1 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCarLeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextInputField) bindings[3]
                , (PrimaryButton) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextInputField) bindings[7]
                , (LinkButton) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // The binding tags were only needed by mapBindings; after this each view's tag is null.
        this.headerText.setTag(null);
        this.headerImage.setTag(null);
        this.nameField.setTag(null);
        this.submitButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footnoteText.setTag(null);
        this.phoneField.setTag(null);
        this.cancelButton.setTag(null);
        this.termsText.setTag(null);
        this.disclaimerText.setTag(null);
        // Stores this binding on the root view, where lookups for an existing binding of that view
        // find it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the pass it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with the single bit 1; any nonzero value means a pass is
            // pending.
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
        // localFieldCount is 0, so no observable is registered and no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only clears the flag: 1 after invalidateAll becomes 0,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
