/*
 * Shows a gift-card success screen built from a serialized screen object in the arguments, and
 * offers two actions: leaving the screen through the calculator button, or fetching the gift
 * card's history URL. Callers build the Bundle with buildArguments and pass it to newInstance, and
 * setupViews reads the same key strings back, so the keys must match in both places. The history
 * button sends an Interface434Request carrying the card and gift-card indexes read from the
 * arguments. On success the returned URL opens in a browser, and on failure the message appears as
 * a toast. The result callback and each listener method dismiss the loading indicator. Back
 * handling and the calculator button both depend on the static GiftCardSection.popupVisible flag.
 */
package com.elvevo.app.fragments.gift_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.enums.RequestType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardScreen;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.GiftCardSuccessBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface474Response;

public class GiftCardSuccessFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    private GiftCardSuccessBinding binding;
    /**
     * Both are set from the arguments in setupViews and stay 0 until then. loadGiftCardHistory
     * sends cardIndex as an int and giftCardIndex as a String.
     */
    private int giftCardIndex, cardIndex;

    /**
     * putAll copies the caller's mappings into a new Bundle, so keys the caller adds to its own
     * Bundle later do not reach this fragment's arguments.
     */
    public static GiftCardSuccessFragment newInstance(Bundle arguments) {
        GiftCardSuccessFragment fragment = new GiftCardSuccessFragment();
        Bundle args = new Bundle();
        args.putAll(arguments);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the keys that setupViews reads back: mainScreen under Bundle474Response and the two
     * indexes as ints; amount is stored under args_key_amount.
     */
    public static Bundle buildArguments(Interface474Response.DO.SScreen mainScreen, int amount, int giftCardIndex, int cardIndex) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("Bundle474Response", mainScreen);
        arguments.putInt("args_key_amount", amount);
        arguments.putInt("args_key_gift_card_index", giftCardIndex);
        arguments.putInt("args_key_card_index", cardIndex);
        return arguments;
    }

    /**
     * Builds the request from the RequestType value, cardIndex and the text form of giftCardIndex;
     * for example, giftCardIndex 3 is sent as "3". The typed result goes to onResult, and the
     * other outcomes go to historyCallback.
     */
    private void loadGiftCardHistory() {
        ((GenericResponseCache) getGenericRequestCache())
                .sendRequest(new Interface434Request(RequestType.HistoryLoadinfGiftCard.getValue(), cardIndex,
                                String.valueOf(giftCardIndex)), InterfaceId.INTERFACE_434, Interface434Response.class,
                        new GenericResponseCache.GenericResultCallback<Interface434Response>() {
                            @Override
                            public void onResult(Interface434Response response, InterfaceId interfaceId) {
                                LoadingIndicator.dismiss();

                                // The status is compared with both SUCCESS and FAIL, so a status
                                // matching neither only dismisses the loader.
                                if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                    AppUtils.openBrowserUrl(getContext(), response.getData().getGen().getUrl());
                                } else if (response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                                    DialogManager.getInstance().showToast(response.getData().getGen().getMsg());
                                }
                            }
                        }, historyCallback);
    }

    /**
     * Passed with the result callback. Each of its three methods only dismisses the loading
     * indicator, so the indicator closes whichever of these the cache calls.
     */
    GenericResponseCache.GenericResponseListener historyCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId errorIntefaceCode) {
            LoadingIndicator.dismiss();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned root is attached by the fragment
        // container.
        binding = (GiftCardSuccessBinding) GiftCardSuccessBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);

    }

    private void setupViews(View view) {
        setToolbarTitleRes(4);
        // This title lasts only until bindScreen runs next and replaces it with the screen's
        // description.
        setTitleText(getString(R.string.gift_card_success_title));
        // Needs non-null arguments, and the cast needs Bundle474Response to hold an
        // Interface474Response.DO.SScreen.
        bindScreen((Interface474Response.DO.SScreen) getArguments().getSerializable("Bundle474Response"));

        // The two buttons: titleText (the primary) is the calculator button and subtitleText
        // (the secondary) the history button; onClick maps each to its id.
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        // Bundle.getInt returns 0 for a missing key, so an argument Bundle without these keys
        // yields index 0.
        cardIndex = getArguments().getInt("args_key_card_index");
        giftCardIndex = getArguments().getInt("args_key_gift_card_index");
    }

    private void bindScreen(Interface474Response.DO.SScreen screen) {
        // Wraps the raw screen in a GiftCardScreen, which supplies both the title and the
        // binding's data.
        GiftCardScreen item = new GiftCardScreen(screen);
        setTitleText(item.getDescription());
        binding.setGiftCard(item);
    }


    @Override
    public boolean shouldInterceptBack() {
        // Set to true on every back press, before popupVisible is checked.
        GiftCardSection.popupShown = true;

        // When the popup flag is set, the flag is cleared and navigation goes back relative to the
        // parent fragment, and returning true consumes the back event. Otherwise the base class
        // decides.
        if (GiftCardSection.popupVisible) {
            GiftCardSection.popupVisible = false;
            NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
            return true;
        } else
            return super.shouldInterceptBack();
    }


    /**
     * Returns null; this fragment supplies no presenter view of its own.
     */
    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Maps the two bound text views to the button ids so that one switch handles both. Any
        // other view falls back to its own id, and an id matching neither case does nothing.
        int id = v == binding.titleText ? R.id.gift_card_calc_btn : v == binding.subtitleText ? R.id.gift_card_history_btn : v.getId();
        switch (id) {
            case R.id.gift_card_calc_btn:
                if (GiftCardSection.popupVisible) {
                    // With the popup flag set, this calls popBackStackTo(1); otherwise it calls
                    // closeScreen.
                    popBackStackTo(1);
                } else {
                    closeScreen();
                }
                break;
            case R.id.gift_card_history_btn:
                loadGiftCardHistory();
                break;
        }
    }
}
