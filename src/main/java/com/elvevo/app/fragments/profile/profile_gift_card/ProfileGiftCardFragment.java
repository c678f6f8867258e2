/*
 * Shows a gift-card recharge screen built from a Do446 passed in the arguments, where the user
 * enters an amount and picks a quantity. It sends load (Interface447) and unload (Interface511)
 * requests through the GenericResponseCache presenter. onCreateView reads the arguments and binds
 * the screen data, and onViewCreated attaches an AmountWatcher and the click, editor and focus
 * listeners. A tap on titleText checks the amount and either sends the load request or marks the
 * field as an error. The load result appears in a popup; after a success popup is dismissed, the
 * returned payment home and card menu go to the session and the screen closes, while loadEnabled
 * blocks repeat loads in between.
 */
package com.elvevo.app.fragments.profile.profile_gift_card;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qe.AmountWatcher;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.ProfileGiftCardRechargeBinding;
import com.raltevo.android.vhbuildertools.bindings.GiftCardPopupBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uc.PopUpData;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.PaymentsPickerPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface447Request;
import com.elvevo.app.models.requests.Interface511Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.CardMenuResponse;
import com.elvevo.app.models.response.Do446;
import com.elvevo.app.models.response.Interface447Response;
import com.elvevo.app.models.response.Interface511Response;
import com.elvevo.app.models.response.PopUpImg;

public class ProfileGiftCardFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener, PaymentsPickerPopup.Listener
{

    private String logTag = getClass().getSimpleName();
    /**
     * Read from CARD_INDEX and sent with both the load and the unload request.
     */
    int cardIndex;
    
    /**
     * Created in onViewCreated, so computeQuantity, isAmountValid and loadGiftCard only work once
     * the view exists; its a() is read as the entered amount.
     */
    private AmountWatcher amountInput;

    private ProfileGiftCardRechargeBinding binding;
    private Do446 cardData; /* RESPONSE 446*/

    // cleared while a load request is pending
    private boolean loadEnabled = true;
    
	/**
	 * Copied from the limits in onViewCreated and shown at two decimals in both exceed-max
	 * messages.
	 */
	private int maxAmount;

    /**
     * Quantity from the picker; every amount change resets it to 1, and it is sent as an int with
     * the load request.
     */
    private double giftAmount = 1d;

    /**
     * Truncates the amount to an int, divides it by the step with integer division and then caps
     * the result at maxQuantity. For example, amount 250.9 with step 50 gives 5, which stays 5
     * under maxQuantity 10; 60 gives 1, which becomes 0. A step of 0 or less gives 0 and avoids
     * dividing by zero.
     */
    private int computeQuantity()
    {
        int quantity = cardData.getScreenData().getLimits().getStep() > 0 ? (int)amountInput.a() / cardData.getScreenData().getLimits().getStep() : 0;
        return quantity >= cardData.getScreenData().getLimits().getMaxQuantity() ? cardData.getScreenData().getLimits().getMaxQuantity() : toQuantityStep(quantity);
    }

    /**
     * Any quantity below the cap becomes 0 when under 2, otherwise it is kept. For example, 8 with
     * maxQuantity 10 gives 8.
     */
    private int toQuantityStep(int quantity)
    {
        return quantity < 2 ? 0 : quantity;
    }


    /**
     * Needs a Bundle made by createArguments, because the key names must match and getArguments()
     * is used without a null check.
     */
    private void readArguments()
    {
        this.cardData = (Do446) this.getArguments().getSerializable("RESPONSE_446");
        this.cardIndex = this.getArguments().getInt("CARD_INDEX");
    }

    public @Override com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must run first, because the binding and onViewCreated both read cardData.
        readArguments();
        // Tracked again each time the view is created, not only once per fragment.
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_gift_card));
        binding = ProfileGiftCardRechargeBinding.inflate(inflater, container, false);
        binding.setScreenData(cardData.getScreenData());
        return binding.getRoot();
    }

    @Override public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getPresenter() {
        return (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache) getBasePresenter();
    }


    /**
     * Shows the loading indicator and sends Interface511 for the card. On SUCCESS it opens the
     * returned URL, if one is given; any other status dismisses the indicator and shows the server
     * message in a fail popup.
     */
    private void requestUnload(int cardIndex)
    {
        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new Interface511Request(cardIndex), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_511, Interface511Response.class, new GenericResponseCache.GenericResultCallback<Interface511Response>() {
            @Override
            public void onResult(Interface511Response data, com.raltevo.android.vhbuildertools.api.InterfaceId ifc) {
                if(data.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    showUnloadMessage(data);
                }else {
                    LoadingIndicator.dismiss();
                    FailPopup.showPopupWithAnalytics(
                            getActivity(),
                            null,
                            data.getDO().getGen().getMessage(),
                            null,
                            0);
                }
            }
        }, this);
    }

    /**
     * The amount and giftAmount are cast to int, so an amount of 99.9 is sent as 99. Any earlier
     * error border is cleared before sending.
     */
    private void loadGiftCard()
    {
    	resetInputBorder();
        LoadingIndicator.show(getActivity());
        // Stays false until the result callback, onDataReady or onErrorResponse sets it back, so
        // the click listener ignores taps meanwhile.
        loadEnabled = false;
        getPresenter().sendRequest(new Interface447Request(cardIndex, (int)amountInput.a(), (int)giftAmount), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_447, Interface447Response.class, new GenericResponseCache.GenericResultCallback<Interface447Response>() {
            @Override
            public void onResult(Interface447Response data, com.raltevo.android.vhbuildertools.api.InterfaceId ifc) {
                loadEnabled = true;
                handleLoadResponse(data);
            }
        }, this);
    }

	@Override public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Sets the mode on the whole activity window, so the soft keyboard neither resizes nor
		// pans it.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        setTitleText(this.cardData.getScreenData().getTitle());

        maxAmount = cardData.getScreenData().getLimits().getMaxAmount();
        // The watcher is also added below as the field's TextWatcher, so it sees every edit.
        amountInput = new AmountWatcher(binding.amountInput)
                .c(amountChangeListener)
                .b(maxAmount, exceedMaxListener);
        binding.amountInput.addTextChangedListener(amountInput);
        binding.amountInput.setOnEditorActionListener(editorActionListener);
        binding.amountInput.setOnFocusChangeListener(focusChangeListener);
        
        // titleText starts a load, balanceText an unload, and limitText opens the quantity picker.
        binding.titleText.setOnClickListener(loadClickListener);
        binding.balanceText.setOnClickListener(unloadClickListener);
        binding.limitText.setOnClickListener(helpClickListener);

        // The unload trigger is shown only when the card number is non-empty; otherwise it keeps
        // the visibility set in the layout.
        if (cardData != null && cardData.getScreenData() != null &&
                cardData.getScreenData().getCardInfo() != null &&
                cardData.getScreenData().getCardInfo().getCardNumber() != null &&
                !"".equals(cardData.getScreenData().getCardInfo().getCardNumber())) {
            binding.balanceText.setVisibility(View.VISIBLE);
        }

    }
	
	@Override
    public void onPrepare()
    {
		// Closes any loading indicator that is still showing from requestUnload or loadGiftCard.
		LoadingIndicator.dismiss();
    }


	private void showLoadError()
	{
		// Error border and confirm button; resetInputBorder reverts both when the field gains
		// focus or a load starts.
		binding.amountInputLayout.setBackgroundResource(R.drawable.frame_border_error);
		binding.confirmButton.setVisibility(View.VISIBLE);
		
		showResultDialog(new PopUpData(PopUpImg.FAIL, "", String.format(getString(R.string.load_gift_card_exceed_max_error), BudgetTextFormatter.format(maxAmount, BudgetTextFormatter.Format.TWO_DECIMAL_RESOLUTION))), null, null);
	}


    private boolean isAmountValid()
    {
    	double amount = amountInput.a();
        // Valid only when 0 < amount ≤ maxAmount; with a maximum of 500, 500 passes while 500.01
        // and 0 fail.
        return this.cardData.getScreenData().getLimits().getMaxAmount() < amount ? false : amount > 0;
    }
    
    private void showUnloadMessage(Interface511Response response)
    {
    	// Each link in the chain is checked, so a response without a non-empty URL leaves the
    	// screen as it is.
    	if (response!=null && response.getDO()!=null && response.getDO().getGen()!=null && response.getDO().getGen().getUrl()!=null && !"".equals(response.getDO().getGen().getUrl())) {
            AppUtils.openBrowserUrl(getContext(), response.getDO().getGen().getUrl());
        }
    }
    
    AmountWatcher.b exceedMaxListener = new AmountWatcher.b()
    {

        @Override public void a()
        {
            // Shows the same exceed-max popup as showLoadError but leaves the input border
            // unchanged.
            showResultDialog(new PopUpData(PopUpImg.FAIL, "", String.format(getString(R.string.load_gift_card_exceed_max_error), BudgetTextFormatter.format(maxAmount, BudgetTextFormatter.Format.TWO_DECIMAL_RESOLUTION))), null, null);
        }
    };

    AmountWatcher.a amountChangeListener = new AmountWatcher.a()
    {

        @Override public void a(double amount)
        {
            // The quantity controls appear from twice the step, which matches toQuantityStep
            // turning quantities below 2 into 0. With step 50, 100 shows them and 99 hides them.
            // Both branches reset giftAmount to 1, so any earlier pick is lost.
            if (amount >= cardData.getScreenData().getLimits().getStep() * 2)
            {
                binding.actionContainer.setVisibility(View.VISIBLE);
                binding.limitText.setText("1");
                giftAmount = 1d;
                // The hint shows the highest quantity the current amount allows.
                binding.hintText.setText(String.format(getString(R.string.tv_dDown_input_payment_amount_Description), String.valueOf(computeQuantity())));
                binding.hintText.invalidate();
            }
            else
            {
                giftAmount = 1d;
                binding.actionContainer.setVisibility(View.GONE);
            }
        }
    };
    
    View.OnClickListener helpClickListener = new View.OnClickListener()
    {
        @Override public void onClick(View v)
        {
            // Passes computeQuantity() and 1; the chosen value returns through onNumberPicked.
            PaymentsPickerPopup.openFromOne(getFragmentManager(), getTag(), computeQuantity(), 1);
        }
    };

	View.OnClickListener loadClickListener = new View.OnClickListener()
	{
		@Override public void onClick(View v)
		{
            // Ignores taps while a load is pending, so only one Interface447 request is in flight.
            if(!loadEnabled) return;
			if (isAmountValid())
			{
				loadGiftCard();
			}
			else
			{
				showLoadError();
			}
		}
	};

	View.OnClickListener unloadClickListener = new View.OnClickListener()
	{
		@Override public void onClick(View v)
		{
			// Unlike loading, this has no pending guard, so each tap sends a new request.
			requestUnload(cardIndex);
		}
	};

	private void resetInputBorder()
	{
		binding.amountInputLayout.setBackgroundResource(R.drawable.input_border_selector);
        binding.confirmButton.setVisibility(View.GONE);
	}
	
	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
	{

        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            // On Done it clears focus and hides the keyboard; returning false leaves the event
            // unconsumed.
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                binding.amountInput.clearFocus();
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) inputManager.hideSoftInputFromWindow(binding.amountInput.getWindowToken(), 0);
            }
            return false;
        }
	};

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener()
    {

         @Override public void onFocusChange(View v, boolean hasFocus)
         {
             // Focusing the field again removes the error border and the confirm button.
             if(hasFocus) resetInputBorder();
         }
    };
    /**
     * On dismiss, only a SUCCESS popup pushes the non-null paymentHome and cardMenu and then
     * leaves the screen when isActive() holds. Failure popups only close.
     */
    private void showResultDialog(PopUpData data, final DO369 paymentHome, final CardMenuResponse cardMenu)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // This local binding shadows the screen binding field, so the popup layout stays apart
        // from the screen's views.
        GiftCardPopupBinding binding = GiftCardPopupBinding.inflate(getActivity().getLayoutInflater(), null, false);
        binding.setGiftCardModel(data);

        builder.setView(binding.getRoot());
        final PopUpData popUpData = data;
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(popUpData.getImage() == PopUpImg.SUCCESS) {
                    if (paymentHome != null) {
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(paymentHome);
                    }
                    if (cardMenu != null) {
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(cardMenu);
                    }
                    // Skips navigation and tracking if the fragment is no longer active when the
                    // popup closes.
                    if (isActive()) {
                        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_gift_card_success));
                        getMainActivity().onBackPressed();
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onNumberPicked(int value)
    {
        // Stored as a double but sent as an int; the next amount change overwrites it with 1.
        giftAmount = value;
        binding.limitText.setText(value +"");
        binding.limitText.invalidate();
    }

    /**
     * Keys must match those read in readArguments.
     */
    public static Bundle createArguments(Do446 data, int cardIndex)
    {
        Bundle args = new Bundle();
        args.putSerializable("RESPONSE_446", data);
        args.putInt("CARD_INDEX", cardIndex);
        return args;
    }

    public static ProfileGiftCardFragment newInstance(Bundle args)
    {
    	ProfileGiftCardFragment fragment = new ProfileGiftCardFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
	@Override
	public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
		// Returns null, so this fragment provides no b.b_2 view.
		return null;
	}
	
	@Override
    public void onDataReady(VolleyError error, com.raltevo.android.vhbuildertools.api.InterfaceId ifc) { loadEnabled = true; }

    @Override
    public void onErrorResponse(BaseResponse.CR result, com.raltevo.android.vhbuildertools.api.InterfaceId ifc) {
        loadEnabled = true;
        // A redirect goes to login navigation with the result flag; any other error shows the
        // result message in a dialog.
        if(result.isRedirect()){
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(result.getMessageText(), false);
        }
    }

    private void handleLoadResponse(Interface447Response response){
        Log.d(logTag, "handleGiftCardLoadingResponse: " + response);
        // The popup image from the server decides whether dismissing it updates the session and
        // leaves the screen.
        showResultDialog(new PopUpData(response.getDO().getPopUp()), response.getDO().getPaymentHome(), response.getDO().getCardMenu());
        loadEnabled = true;
    }

}
