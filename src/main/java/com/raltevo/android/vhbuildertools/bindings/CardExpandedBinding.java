/*
 * Binds a popup model's title, message text and two button names onto a drawer popup layout.
 * bindModel stores the model, sets bit 0 of mDirtyFlags and schedules a rebind. invalidateAll sets
 * bit 1 instead. executeBindings clears the flags under the lock and writes all four texts
 * whenever either bit was set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class CardExpandedBinding
	extends DrawerGenericPopupBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: model changed; bit 1: full rebind requested.
	private long mDirtyFlags;

	public CardExpandedBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// The 7-slot array holds five tagged views in slots 0 to 4, plus the close button and icon
		// in slots 5 and 6, located through the id map below.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
	}

	private CardExpandedBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		super(bindingComponent, view, 0, (FrameLayout)bindings[5], (ImageView)bindings[6], (PrimaryButton)bindings[3], (LinearLayout)bindings[0], (LinkButton)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
		mDirtyFlags = -1L;
		primaryButton.setTag(null);
		rootLayout.setTag(null);
		linkButton.setTag(null);
		messageText.setTag(null);
		titleText.setTag(null);
		setRootTag(view);
		// The constructor's -1 is replaced by bit 1 here, so one pass runs before any model is
		// bound and leaves all four texts null.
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
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observed fields exist, so only bindModel and invalidateAll can mark this binding
		// dirty.
		return false;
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
		DrawerGenericPopupData data = model;
		// Bit 0 (model changed) or bit 1 (full rebind) makes this nonzero; with the flags at zero,
		// nothing below runs.
		long modelFlags = dirtyFlags & 3L;
		String buttonName = null;
		String title = null;
		String text = null;
		String button2Name = null;

		if (modelFlags != 0L)
		{
			DrawerGenericPopupData.ActionPopupButton button2 = null;
			DrawerGenericPopupData.ActionPopupButton button = null;

			// A null model leaves all four strings null, which clears the title, message and both
			// buttons.
			if (data != null)
			{
				title = data.getTitle();
				button2 = data.getButton2();
				text = data.getText();
				button = data.getButton();
			}
			// Each button is checked on its own, so a model with only its first button still shows
			// that name and clears the link button.
			if (button2 != null)
			{
				button2Name = button2.getName();
			}
			if (button != null)
			{
				buttonName = button.getName();
			}
		}
		if (modelFlags != 0L)
		{
			// The primary button is set through its own setText, while the link button and the
			// texts go through the library's TextView adapter.
			primaryButton.setText(buttonName);
			TextViewBindingAdapter.setText(linkButton, button2Name);
			TextViewBindingAdapter.setText(messageText, text);
			TextViewBindingAdapter.setText(titleText, title);
		}
	}

	@Override
	public void bindModel(DrawerGenericPopupData data)
	{
		// Assigned before the flag so the next pass reads this model.
		model = data;
		synchronized (this)
		{
			mDirtyFlags = mDirtyFlags | 1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	static 
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.renletix.leumicard.R.id.close_button, 5);
		// Only these two views are found by id; they take no binding expressions.
		sViewsWithIds.put(com.appsflyer.R.id.icon, 6);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
