/*
 * Binds a CardScreenModel to four text views: title and subtitle into titleText and bodyText, and
 * the names of the primary and secondary buttons into primaryButtonText and secondaryButtonText.
 * The model arrives only through bindModel, since setVariable accepts no id. bindModel sets 0x1
 * and invalidateAll sets 0x2, and executeBindings rewrites all four texts when either is set. The
 * close button and the two layouts are located by id and bound to no value.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.cardscreen.CardScreenModel;
import com.elvevo.app.models.response.ClientButton;

public class FragmentWhatsappAgreementBindingImpl
	extends FragmentWhatsappAgreementBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: model changed; bit 1: full rebind requested.
	private long mDirtyFlags;
	@NonNull
	private final RelativeLayout mboundView0;

	public FragmentWhatsappAgreementBindingImpl(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// 8 slots cover indexes 0 to 7; 5 to 7 are located by id, the rest by binding tags.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
	}

	private FragmentWhatsappAgreementBindingImpl(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		super(bindingComponent, view, 0, (TextView)bindings[3], (TextView)bindings[4], (ImageButton)bindings[6], (LinearLayout)bindings[7], (TextView)bindings[2], (TextView)bindings[1], (LinearLayout)bindings[5]);
		// -1 counts as pending; invalidateAll at the end narrows it to 2.
		mDirtyFlags = -1L;
		mboundView0 = (RelativeLayout)bindings[0];
		mboundView0.setTag(null);
		primaryButtonText.setTag(null);
		secondaryButtonText.setTag(null);
		bodyText.setTag(null);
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
			// Overwrites earlier bits; 2 & 3 is non-zero, so the next pass rewrites every text.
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
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock lets a bindModel arriving mid-pass set 0x1 again for the
			// next pass.
			mDirtyFlags = 0L;
		}
		CardScreenModel screenModel = model;
		// Example: after bindModel alone dirtyFlags is 1, and 1 & 3 = 1, so the texts are read and
		// written.
		long modelFlags = dirtyFlags & 3L;
		String primaryName = null;
		String secondaryName = null;
		String title = null;
		String subtitle = null;
		if (modelFlags != 0L)
		{
			ClientButton secondaryButton = null;
			ClientButton primaryButton = null;
			if (screenModel != null)
			{
				secondaryButton = screenModel.getSecondaryButton();
				title = screenModel.getTitle();
				subtitle = screenModel.getSubtitle();
				primaryButton = screenModel.getPrimaryButton();
			}
			// Each button is checked on its own, so a missing secondary button still lets the
			// primary name bind.
			if (secondaryButton != null)
			{
				secondaryName = secondaryButton.getName();
			}
			if (primaryButton != null)
			{
				primaryName = primaryButton.getName();
			}
		}
		if (modelFlags != 0L)
		{
			TextViewBindingAdapter.setText(primaryButtonText, primaryName);
			TextViewBindingAdapter.setText(secondaryButtonText, secondaryName);
			TextViewBindingAdapter.setText(bodyText, subtitle);
			TextViewBindingAdapter.setText(titleText, title);
		}
	}

	@Override
	public void bindModel(CardScreenModel cardscreenmodel)
	{
		model = cardscreenmodel;
		synchronized (this)
		{
			mDirtyFlags = mDirtyFlags | 1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	/**
	 * Runs at class initialization, before any constructor reads these fields, though it sits
	 * after the constructors.
	 */
	static 
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_upper_lay, 5);
		sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_close_button, 6);
		sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_agreement_lower_lay, 7);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
