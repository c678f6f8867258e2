/*
 * Holds the views of a card list row for direct access by the code that uses it, without writing
 * any data to them. The 14-slot array keeps the card view itself in slot 0 and thirteen child
 * views, all located by id, in slots 1 to 13. The only dirty bit records that a rebind was
 * requested, and executeBindings simply clears it. hasPendingBindings is therefore true only
 * between invalidateAll and the next pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;

public class CardListItemBinding
	extends LinearTextRowsBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: full rebind requested.
	private long mDirtyFlags;
	@NonNull
	private final MaterialCardView cardView;

	public CardListItemBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
	}

	private CardListItemBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		// Each slot passed to the parent comes from the id map in the static block; slot 0, the
		// card view, is kept in a field here instead.
		super(bindingComponent, view, 0, (LinearLayout)bindings[6], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[8], (LinearLayout)bindings[9], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (LinearLayout)bindings[3], (RelativeLayout)bindings[12], (AppCompatTextView)bindings[13]);
		mDirtyFlags = -1L;
		cardView = (MaterialCardView)bindings[0];
		// The root is the only tagged view, so it is the only tag to clear.
		cardView.setTag(null);
		setRootTag(view);
		// This schedules one pass that does nothing but reset the flag, after which
		// hasPendingBindings returns false.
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
		// No observed fields are registered (the 0 given to the parent), so this is never asked to
		// mark anything dirty.
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			// With no bound expressions there is nothing to write; clearing the flag is the whole
			// pass.
			mDirtyFlags = 0L;
			return;
		}
	}

	static 
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// These ids fill slots 1 to 13 in this order, which must match the slot indices read in
		// the constructor.
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardTitle, 1);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardProducts, 2);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopTitle, 3);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopSumText, 4);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopSumTitle, 5);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardExpDate, 6);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardExpDateText, 7);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardExpDateTitle, 8);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardInsurance, 9);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardInsuranceName, 10);
		sViewsWithIds.put(com.renletix.leumicard.R.id.cardInsuranceTitle, 11);
		sViewsWithIds.put(com.renletix.leumicard.R.id.proposeContainer, 12);
		sViewsWithIds.put(com.renletix.leumicard.R.id.propose_text, 13);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
