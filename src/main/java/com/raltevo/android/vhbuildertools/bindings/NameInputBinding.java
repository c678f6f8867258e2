/*
 * Binds a gift-card login model's description and button name onto a scrolling input form.
 * bindModel stores the model and sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1.
 * executeBindings snapshots and clears the flags under the lock and writes both texts when either
 * bit was set. The image, the input field and the button wrapper are reached through fields only
 * and never receive data here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftcard.LoginGiftCardModel;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.models.response.ClientButton;

public class NameInputBinding
	extends FragmentLoginGiftCardBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: model changed; bit 1: full rebind requested.
	private long mDirtyFlags;
	@NonNull
	private final NestedScrollView mboundView0;

	public NameInputBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// Six slots: the root scroll view, the description text and the submit button come from
		// binding tags, and slots 3 to 5 come from the id map below.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
	}

	private NameInputBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		// The 0 means no observed fields, consistent with onFieldChange always returning false.
		super(bindingComponent, view, 0, (RelativeLayout)bindings[5], (PrimaryButton)bindings[2], (ImageView)bindings[3], (TextInputField)bindings[4], (TextView)bindings[1]);
		mDirtyFlags = -1L;
		submitButton.setTag(null);
		mboundView0 = (NestedScrollView)bindings[0];
		mboundView0.setTag(null);
		loginGiftCardText.setTag(null);
		setRootTag(view);
		// Overrides the -1 with bit 1, so the first pass runs and clears both texts before any
		// model arrives.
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
		LoginGiftCardModel data = model;
		// Nonzero when the model changed (1) or a full rebind was requested (2); otherwise the
		// views are left as they are.
		long modelFlags = dirtyFlags & 3L;
		String buttonName = null;
		String description = null;
		if (modelFlags != 0L)
		{
			ClientButton clientbutton = null;

			// A null model, or a model without a button, leaves the matching string null so the
			// view is cleared.
			if (data != null)
			{
				description = data.getDescription();
				clientbutton = data.getButton();
			}
			if (clientbutton != null)
			{
				buttonName = clientbutton.getName();
			}
		}
		if (modelFlags != 0L)
		{
			// The button text is set through PrimaryButton's own setText; the description goes
			// through the library's TextView adapter.
			submitButton.setText(buttonName);
			TextViewBindingAdapter.setText(loginGiftCardText, description);
		}
	}

	@Override
	public void bindModel(LoginGiftCardModel data)
	{
		// Stored before the flag is set, so the pass that reads the flag also sees this model.
		model = data;
		synchronized (this)
		{
			mDirtyFlags = mDirtyFlags | 1L;
		}
		// Variable id 10 is announced as changed, then a pass is scheduled.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	static 
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// These ids fill slots 3, 4 and 5, matching the casts passed to the parent in the
		// constructor.
		sViewsWithIds.put(com.appsflyer.R.id.image, 3);
		sViewsWithIds.put(com.renletix.leumicard.R.id.nameInputField, 4);
		sViewsWithIds.put(com.renletix.leumicard.R.id.buttonWrapper, 5);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
