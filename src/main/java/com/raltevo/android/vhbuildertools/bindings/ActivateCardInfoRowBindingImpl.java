/*
 * Binds a row layout that has no data variables. The constructor maps three views: the root at
 * index 0 and the two TextViews registered at indexes 1 and 2 in the static block. It hands the
 * TextViews to the superclass. With no data to show, the dirty flag only records whether a binding
 * pass is still pending, and that pass just clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ActivateCardInfoRowBindingImpl extends ActivateCardInfoRowBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivateCardInfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The count 3 must cover the root at index 0 and every index put into sViewsWithIds. If it
        // were smaller, the casts of aobj[1] and aobj[2] in the private constructor would index
        // past the mapped array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivateCardInfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object aobj[])
    {
        super(bindingComponent, root, 0, (TextView)aobj[1], (TextView)aobj[2]);
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)aobj[0];
        // The root's tag is cleared once the view has been mapped, and setRootTag then tags the
        // root with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // No view depends on data, so a pass only marks the binding clean. hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.activate_card_info_row_dot, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.activate_card_info_row_text, 2);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
