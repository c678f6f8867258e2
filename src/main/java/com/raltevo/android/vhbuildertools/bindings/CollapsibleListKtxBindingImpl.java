package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.creditlist.HeaderDataObject;
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import com.renletix.leumicard.R;

/**
 * Binding of layout collapsible_list_ktx. Each view of CollapsibleListBinding2 is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class CollapsibleListKtxBindingImpl extends CollapsibleListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public CollapsibleListKtxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CollapsibleListKtxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (View) bindings[11]
                , (FrameLayout) bindings[12]);
        ((View) bindings[0]).setTag(null);
        this.chevron.setTag(null);
        this.topSection.setTag(null);
        this.itemsRecycler.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.expandView.setTag(null);
        this.topFrame.setTag(null);
        this.secondaryRecycler.setTag(null);
        this.descriptionText.setTag(null);
        this.collapsibleContent.setTag(null);
        this.divider.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable HeaderDataObject headerDataObject) {
        this.viewModel = headerDataObject;
    }

    @Override
    public void setListener(@Nullable ScreenActionListener screenActionListener) {
        this.listener = screenActionListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
