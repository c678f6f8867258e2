/*
 * Hosts a RecyclerView between two included layouts and forwards rebinding to those two child
 * bindings. Bit 0 or bit 1 of mDirtyFlags is set when a child reports a change through
 * onFieldChange, and invalidateAll sets bit 2. executeBindings turns off the list's item animator
 * only on a full rebind, then always runs any pending bindings in both children.
 * hasPendingBindings and invalidateAll likewise cover this binding and both children.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class HomePageBinding3
	extends RecyclerLayoutBinding3
{

	/**
	 * Sized for the 4 slots of the bindings array; the static block fills in the entry for the
	 * root slot.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: header binding changed; bit 1: footer binding changed; bit 2: full rebind requested.
	private long mDirtyFlags;

	public HomePageBinding3(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private HomePageBinding3(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		// The 2 is the count of observed fields, matching local ids 0 (header) and 1 (footer) in
		// onFieldChange; the included layouts sit in slots 2 and 3.
		super(bindingComponent, view, 2, (DLPanelsBinding)bindings[3], (RecyclerView)bindings[1], (ProgressAnimationBinding4)bindings[2], (ConstraintLayout)bindings[0]);
		mDirtyFlags = -1L;
		// Both included bindings are attached to this one, so their changes reach onFieldChange.
		setContainedBinding(header);
		itemList.setTag(null);
		setContainedBinding(footer);
		rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	private boolean onChangeCollapsibleError(ProgressAnimationBinding4 progressanimationbinding4, int fieldId)
	{
		// Only field id 0 marks the footer as changed; any other id returns false and schedules
		// nothing.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags = mDirtyFlags | 2L;
			}
			return true;
		} else
		{
			return false;
		}
	}

	private boolean onChangeLoadingItem(DLPanelsBinding dlpanelsbinding, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				// The header's change sets bit 0.
				mDirtyFlags = mDirtyFlags | 1L;
			}
			return true;
		} else
		{
			return false;
		}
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
		// The footer is checked before the header; true from either child means a pass is still
		// due even when this binding is clean.
		if (footer.hasPendingBindings())
		{
			return true;
		}
		return header.hasPendingBindings();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 4L;
		}
		// Both children are invalidated too, so the one pass scheduled here refreshes all three
		// bindings.
		footer.invalidateAll();
		header.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
		default:
			return false;

		case 0:
			return onChangeLoadingItem((DLPanelsBinding)object, fieldId);

		case 1:
			return onChangeCollapsibleError((ProgressAnimationBinding4)object, fieldId);
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		if ((dirtyFlags & 4L) != 0L)
		{
			// The animator is cleared only when bit 2 is set, so a change reported by a child
			// alone does not touch the list.
			itemList.setItemAnimator(null);
		}
		// These run on every pass, so a child's pending change is applied even when only bit 0 or
		// 1 triggered it.
		ViewDataBinding.executeBindingsOn(footer);
		ViewDataBinding.executeBindingsOn(header);
	}

	static 
	{
		// Declares, for the root slot 0, the two included layouts and the slots 2 and 3 that
		// receive their bindings.
		sIncludes.setIncludes(0, new String[] {
			"home_page_init_loading_item", "collapsible_error_loading"
		}, new int[] {
			2, 3
		}, new int[] {
			com.renletix.leumicard.R.layout.home_page_init_loading_item, com.renletix.leumicard.R.layout.collapsible_error_loading
		});
		sViewsWithIds = null;
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
