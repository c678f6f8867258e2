/*
 * Shows one credit card and the credit-limit increase offer from a previously fetched 440
 * response, and lets the user confirm the increase. Both objects arrive as Serializable arguments
 * built by createArguments. onViewCreated reads them and populateViews draws them. The confirm
 * button sends an Interface441Request through the CreditLimitRequestHandler with its own anonymous
 * callback. A zero result code stores any returned data in AppSession and shows a success popup
 * whose closing navigates back, while any other code shows the server message in an error dialog.
 * The fragment's own ResponseCallback methods only log.
 */
package com.elvevo.app.fragments.profile.profile_credit_limit_expand;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawNotice;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.listeners.PopupCloseListener;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface441Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface441Response;
import com.squareup.picasso.Picasso;

public class ProfileCreditLimitExpandFragment extends com.raltevo.android.vhbuildertools.Qf.c implements CreditLimitRequestHandler.ResponseCallback
{
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private String logTag = this.getClass().getSimpleName();

    private Interface440Response limitResponse;
    private DO305.DLCards cardInfo;
    private View rootView;

    private void populateViews()
    {
        setTitle("\u05d4\u05d2\u05d3\u05dc\u05ea \u05de\u05e1\u05d2\u05e8\u05ea \u05d0\u05e9\u05e8\u05d0\u05d9");
        // Callers must set rootView, limitResponse and cardInfo first, as onViewCreated does just before
        // calling this.
        ImageView cardIcon = rootView.findViewById(R.id.credit_card_selector_asset_item_card_icon);
        TextView cardNumAndName = rootView.findViewById(R.id.credit_card_selector_asset_item_number);
        TextView cardExpiration = rootView.findViewById(R.id.credit_card_selector_asset_item_date);
        ProgressBar progressBar = rootView.findViewById(R.id.frame_progress_bar);
        TextView txtBalance = rootView.findViewById(R.id.frame_balance);
        TextView txtNewLimitTitle = rootView.findViewById(R.id.tv_new_limit_title);
        TextView txtNewLimit = rootView.findViewById(R.id.tv_new_credit_limit);
        TextView txtAsterix = rootView.findViewById(R.id.tv_asterix_txt);
        TextView btnIncrease = rootView.findViewById(R.id.btn_increase_credit);

        // Picasso loads the card image asynchronously and shows the placeholder drawable while it
        // loads.
        Picasso.get()
                .load(cardInfo.getCardImageUrl())
                .placeholder(R.drawable.leumi_icon)
                .into(cardIcon);

        cardNumAndName.setText(AppUtils.wrapRtlMark(String.format(getString(R.string.credit_card_selector_item_num_and_name_format), cardInfo.getNumber(), cardInfo.getCardName())));
        // With no expiration date the view is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if (!TextUtils.isEmpty(cardInfo.getExpirationDate()))
        {
            cardExpiration.setText(String.format(getString(R.string.credit_card_selector_exp_format), cardInfo.getExpirationDate()));
            cardExpiration.setVisibility(View.VISIBLE);
        } else
        {
            cardExpiration.setVisibility(View.INVISIBLE);
        }

        int percent = limitResponse.getDO440().getSData().getUsagePercent();
        // Only values from 0 to 100 are applied. For 150 or -1 no setProgress runs, and the bar
        // keeps whatever the layout gave it.
        if (percent >= 0 && percent <= 100)
        {
            progressBar.setMax(100);
            progressBar.setProgress(percent);
        }

        // All five texts come straight from the server data, so the wording on this screen is set
        // by the 440 response, not by resources.
        txtBalance.setText(limitResponse.getDO440().getSData().getBalanceText());
        txtNewLimitTitle.setText(limitResponse.getDO440().getSData().getNewLimitTitle());
        txtNewLimit.setText(limitResponse.getDO440().getSData().getNewLimit());
        txtAsterix.setText(limitResponse.getDO440().getSData().getAsterixText());
        btnIncrease.setText(limitResponse.getDO440().getSData().getButtonText());
        btnIncrease.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventTracker.getInstance().trackScreen(getString(R.string.analytic_increase_credit_approve));

                // The loader shown here is dismissed in onSuccess or onFail of the callback below.
                LoadingIndicator.show(getMainActivity());
                // The request carries only the index of the card passed in the arguments.
                Interface441Request request = new Interface441Request(cardInfo.getIndex());
                // The handler stores this anonymous callback under INTERFACE_441 and replaces any
                // earlier one for that id, so each tap registers a fresh callback.
                getPresenter().sendRequest(request, InterfaceId.INTERFACE_441, Interface441Response.class, new CreditLimitRequestHandler.ResponseCallback()
                {
                    /** The loader before the request goes out (it is already showing). */
                    @Override
                    public void showLoading()
                    {
                        LoadingIndicator.show(getMainActivity());
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse, InterfaceId interfaceId)
                    {
                        LoadingIndicator.dismiss();
                        // A reply of any other type is ignored once the loader has been dismissed.
                        if (baseResponse instanceof Interface441Response)
                        {
                            Interface441Response response441 = (Interface441Response) baseResponse;
                            // Code 0 counts as success. Any other value goes to the else branch
                            // with the server's message.
                            if (response441.getDO441().getGen().getCode() == 0)
                            {
                                EventTracker.getInstance().trackScreen(getString(R.string.analytic_increase_credit_success));

                                // Each AppSession field is replaced only when the reply carries
                                // it, so a missing part keeps the session's earlier value.
                                if (response441.getDO441().getDO369() != null)
                                {
                                    AppSession.getInstance().setDo369(response441.getDO441().getDO369());
                                }

                                if (response441.getDO441().getInterface682Item() != null)
                                {
                                    AppSession.getInstance().setDo682(response441.getDO441().getInterface682Item());
                                }

                                Interface441Response.SPopUp441 popUp = response441.getDO441().getSPopUp();
                                // Closing the popup calls onBackPressed, so the screen is left
                                // only after the user dismisses the popup.
                                GenericSuccessPopup.show(getChildFragmentManager(), popUp.getPopUpText(), popUp.getPopUpTitle(), new PopupCloseListener()
                                {
                                    @Override
                                    public void onPopupClosed()
                                    {
                                        getMainActivity().onBackPressed();
                                    }
                                });
                            } else
                            {
                                // error pop up:
                                ErrorDialogHandler.getInstance().showErrorDialog(response441.getDO441().getGen().getMessage(), false);
                            }
                        }
                    }

                    @Override
                    public void onFail(BaseResponse.CR failResponse, InterfaceId interfaceId)
                    {
                        // hide loading
                        LoadingIndicator.dismiss();
                        // This branch only writes the failure to the log and shows no dialog.
                        Log.w(logTag, "onInterfaceFail: " + interfaceId.getValue() + " ," + failResponse.toString());
                    }
                });

            }
        });
    }

    public static ProfileCreditLimitExpandFragment newInstance(Bundle arguments)
    {
        ProfileCreditLimitExpandFragment creditLimitExpandFragment = new ProfileCreditLimitExpandFragment();
        // The arguments must come from createArguments, since onViewCreated reads the same two keys.
        creditLimitExpandFragment.setArguments(arguments);

        return creditLimitExpandFragment;
    }

    /**
     * Both objects are stored whole as Serializable under keys that onViewCreated reads back.
     */
    public static Bundle createArguments(Interface440Response limitResponse, DO305.DLCards cardInfo)
    {
        Bundle arguments = new Bundle();
        arguments.putSerializable("RESPONSE_440", limitResponse);
        arguments.putSerializable("CARD_INFO", cardInfo);

        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager attaches it.
        return inflater.inflate(R.layout.profile_credit_frame_enlargment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Tracked on every view creation, so returning to this screen logs the init event again.
        EventTracker.getInstance().trackScreen(getString(R.string.analytic_increase_credit_init));
        // getArguments() is null for a fragment created without setArguments, so this screen must
        // be built through newInstance with a bundle from createArguments.
        limitResponse = (Interface440Response) getArguments().getSerializable("RESPONSE_440");
        cardInfo = (DO305.DLCards) getArguments().getSerializable("CARD_INFO");
        populateViews();

        // The notice is shown after the views are filled, on every onViewCreated call.
        CreditLawNotice.show(getChildFragmentManager());
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen()
    {
        return ScreenFactory.Screen.PROFILE_CREDIT_INCREASE_LIMIT;
    }

    @Override
    public CreditLimitRequestHandler.ResponseCallback getPresenterView()
    {
        return this;
    }

    @Override
    public CreditLimitRequestHandler getPresenter()
    {

        // The cast assumes the base class created a CreditLimitRequestHandler as this fragment's
        // presenter.
        return (CreditLimitRequestHandler) getBasePresenter();
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, InterfaceId interfaceId)
    {
        // The confirm button registers its own anonymous callback, so replies to INTERFACE_441 go
        // there rather than to these logging methods.
        Log.d(logTag, "onInterfaceSuccess: " + interfaceId.name() + ", response:\n" + baseResponse.toString());
    }

    @Override
    public void onFail(BaseResponse.CR failResponse, InterfaceId interfaceId)
    {
        Log.w(logTag, "onInterfaceFail: " + interfaceId + ", failResponse:\n" + failResponse.toString());
    }
}
