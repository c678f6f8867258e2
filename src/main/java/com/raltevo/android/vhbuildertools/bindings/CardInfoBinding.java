/*
 * Binds the title of a card model onto a header layout that holds one text view. bindCard stores
 * the card and sets bit 0, and invalidateAll sets bit 1. executeBindings clears both bits and
 * writes the title when either was set, or null when no card is bound.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface382Response;

public class CardInfoBinding
	extends MyMaxHeaderBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: card changed; bit 1: full rebind requested.
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout rootLayout;

	public CardInfoBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// Only two slots are needed: the root layout at 0 and the title text at 1, both found
		// through binding tags since there is no id map.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
	}

	private CardInfoBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		super(bindingComponent, view, 0, (AppCompatTextView)bindings[1]);
		mDirtyFlags = -1L;
		rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag(null);
		titleText.setTag(null);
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
			// The assignment drops any pending bit 0, but bit 1 alone still causes the title to be
			// written on the next pass.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		String title;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Interface382Response.Card card = cardModel;
		title = null;
		// The title is read only for a non-null card that has a pending bit; otherwise it stays
		// null.
		if ((dirtyFlags & 3L) != 0L && card != null)
		{
			title = card.getTitle();
		}
		// This second check lets a null card still clear the title when a bit was set.
		if ((dirtyFlags & 3L) != 0L)
		{
			TextViewBindingAdapter.setText(titleText, title);
		}
	}

	@Override
	public void bindCard(Interface382Response.Card card)
	{
		// Set before the flag, so a pass that sees bit 0 also sees this card.
		cardModel = card;
		synchronized (this)
		{
			mDirtyFlags = mDirtyFlags | 1L;
		}
		// Variable id 10 is announced as changed before the rebind is requested.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	static 
	{
		sIncludes = null;
		sViewsWithIds = null;
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
