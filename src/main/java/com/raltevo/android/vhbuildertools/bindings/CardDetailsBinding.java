/*
 * Binds a screen model's card fields, title, subtitle, footer, button name and timer maximum onto
 * a scrolling card-details layout. Setting a screen through bindScreen or calling invalidateAll
 * marks a bit in mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears
 * those flags and pushes every value to its view in one pass. The flags are only read or written
 * under the instance lock, so a change made while a pass runs is kept for the next pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface653Response;

public class CardDetailsBinding
	extends FragmentDigitalCardDetailsBinding
{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Bit 0: screen changed; bit 1: full rebind requested.
	private long mDirtyFlags;
	@NonNull
	private final ScrollView mboundView0;
	@NonNull
	private final TextView mboundView4;
	@NonNull
	private final TextView mboundView6;

	public CardDetailsBinding(DataBindingComponent bindingComponent, @NonNull View view)
	{
		// mapBindings walks the view tree into a 21-slot array: slots 0 to 11 come from binding
		// tags on views, and slots 12 to 20 come from the view ids registered in the static block.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
	}

	private CardDetailsBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
	{
		// The 0 passed to the parent is the count of observed fields; none are tracked, which is
		// why onFieldChange always returns false.
		super(bindingComponent, view, 0, (ConstraintLayout)bindings[14], (CardView)bindings[13], (TextView)bindings[1], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[8], (ConstraintLayout)bindings[16], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[17], (View)bindings[15], (TextView)bindings[11], (LinearLayout)bindings[12], (CardView)bindings[19], (TextView)bindings[10], (Button)bindings[20], (TextView)bindings[18], (ProgressBar)bindings[5]);
		mDirtyFlags = -1L;
		// Clearing the binding tags after mapping leaves the view tags free for other uses.
		labelText.setTag(null);
		valueText.setTag(null);
		dateText.setTag(null);
		numberText.setTag(null);
		expiryText.setTag(null);
		holderText.setTag(null);
		cardBalanceText.setTag(null);
		mboundView0 = (ScrollView)bindings[0];
		mboundView0.setTag(null);
		mboundView4 = (TextView)bindings[4];
		mboundView4.setTag(null);
		mboundView6 = (TextView)bindings[6];
		mboundView6.setTag(null);
		cardFooterText.setTag(null);
		screenLoader.setTag(null);
		setRootTag(view);
		// This replaces the all-bits -1 with bit 1 alone and schedules the first pass, so the
		// views are written once even if no screen is ever bound.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any set bit means a pass is still due; zero means the views already match the last
			// bound screen.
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
		// Nothing here is observable, so a property change reported by an observed object never
		// marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			// The flags are copied and reset under the lock so a bindScreen that arrives mid-pass
			// sets bit 0 again and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Interface653Response.Screen screen = this.screen;
		// Bit 0 or bit 1 triggers a refresh: after bindScreen on clean flags the value is 1, after
		// invalidateAll it is 2, and either gives a nonzero result.
		long screenFlags = dirtyFlags & 3L;
		String cardLabel = null;
		String cardValue = null;
		String title = null;
		String footer = null;
		String cardHolder = null;
		int timerMax = 0;
		String subtitle = null;
		String cardExpiry = null;
		String cardDate = null;
		String cardNumber = null;
		String buttonName = null;

		if (screenFlags != 0L)
		{
			ClientButton clientbutton = null;
			// With a null screen every string stays null and timerMax stays 0, so the refresh
			// below clears all the texts and sets the loader maximum to 0.
			if (screen != null)
			{
				cardValue = screen.getCardValue();
				title = screen.getTitle();
				footer = screen.getFooter();
				cardHolder = screen.getCardHolder();
				timerMax = screen.getTimerMax();
				clientbutton = screen.getButton();
				subtitle = screen.getSubtitle();
				cardExpiry = screen.getCardExpiry();
				cardDate = screen.getCardDate();
				cardLabel = screen.getCardLabel();
				cardNumber = screen.getCardNumber();
			}
			// The button name is read only when the screen supplies a button; otherwise that text
			// is cleared.
			if (clientbutton != null)
			{
				buttonName = clientbutton.getName();
			}
		}
		if (screenFlags != 0L)
		{
			TextViewBindingAdapter.setText(labelText, cardLabel);
			TextViewBindingAdapter.setText(valueText, cardValue);
			TextViewBindingAdapter.setText(dateText, cardDate);
			TextViewBindingAdapter.setText(numberText, cardNumber);
			TextViewBindingAdapter.setText(expiryText, cardExpiry);
			TextViewBindingAdapter.setText(holderText, cardHolder);
			// cardBalanceText shows the button's name, not a balance field of the screen.
			TextViewBindingAdapter.setText(cardBalanceText, buttonName);
			TextViewBindingAdapter.setText(mboundView4, title);
			TextViewBindingAdapter.setText(mboundView6, subtitle);
			TextViewBindingAdapter.setText(cardFooterText, footer);
			screenLoader.setMax(timerMax);
		}
	}

	@Override
	public void bindScreen(Interface653Response.Screen screen)
	{
		// The field is stored before the flag is set, so the pass that reads the flag also sees
		// the new screen.
		this.screen = screen;
		synchronized (this)
		{
			mDirtyFlags = mDirtyFlags | 1L;
		}
		// Listeners of variable id 10 are told the screen changed before the rebind is scheduled.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	static 
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each id maps to its slot in the bindings array; these nine views take no binding
		// expressions and are located by id alone.
		sViewsWithIds.put(com.renletix.leumicard.R.id.digital_card_details_fragment, 12);
		sViewsWithIds.put(com.renletix.leumicard.R.id.card_container, 13);
		sViewsWithIds.put(com.renletix.leumicard.R.id.card_back, 14);
		sViewsWithIds.put(com.renletix.leumicard.R.id.card_top_line, 15);
		sViewsWithIds.put(com.renletix.leumicard.R.id.card_front, 16);
		sViewsWithIds.put(com.renletix.leumicard.R.id.card_title, 17);
		sViewsWithIds.put(com.renletix.leumicard.R.id.timer, 18);
		sViewsWithIds.put(com.renletix.leumicard.R.id.my_max_layout, 19);
		sViewsWithIds.put(com.renletix.leumicard.R.id.save_to_google_pay_button, 20);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the screen variable (id 10, as notified in bindScreen) is handled here.
        if (10 == variableId) {
            // A variable that is not a Screen makes this cast throw ClassCastException; null
            // passes through and clears the views.
            bindScreen((Interface653Response.Screen) variable);
            return true;
        }
        return false;
    }
}
