/*
 * Binds a layout whose root RelativeLayout wraps one Lottie animation view, found by id at slot 1.
 * The layout has no expressions, so the flag word only records a pending rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class HomePageManagementInitItemBindingImpl
	extends HomePageManagementInitItemBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: full rebind requested.
	private long mDirtyFlags;
	@NonNull
	private final RelativeLayout rootLayout;

	public HomePageManagementInitItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// Two slots: 0 is the root and 1 is the animation view mapped in the static block.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
	}

	private HomePageManagementInitItemBindingImpl(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		super(bindingComponent, view, 0, (LottieAnimationView)bindings[1]);
		// Set to -1 only until invalidateAll below replaces it with 1; either way
		// hasPendingBindings stays true until the first executeBindings.
		mDirtyFlags = -1L;
		rootLayout = (RelativeLayout)bindings[0];
		// Clears the binding tag on the root before setRootTag ties the root view to this binding.
		rootLayout.setTag(null);
		setRootTag(view);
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// The base constructor got zero local fields, so no field change can arrive that needs
		// handling.
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			// Nothing is bound, so clearing the flag is the whole pass.
			mDirtyFlags = 0L;
			return;
		}
	}

	static 
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.renletix.leumicard.R.id.progressAnimation, 1);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
