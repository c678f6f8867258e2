/*
 * Shows the travel-lobby insurance section as a home-page card. bindLifecycle takes the
 * activity-scoped InsuranceViewModel, starts loadData and observes its LiveData. Those observers
 * switch the view between a featured agreement header, the panel list and an error panel. Item
 * taps come from PanelsAdapter into onInsuranceAction, which asks the view model for the insurance
 * request, asks the home page for a login, or shows a popup whose button returns through
 * onPopupAction. onLoginSuccess reads waitingForLogin, errorRetryRequested and pendingCode to
 * choose what to resume. Status, result and agency responses mostly end in a browser URL or the
 * agency dialog.
 */
package com.raltevo.android.vhbuildertools.insurance4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyInsuranceSectionBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.results.ResultListener;
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.login.LoginListener;
import com.raltevo.android.vhbuildertools.viewmodels.InsuranceViewModel;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener;
import com.elvevo.app.fragments.travel_lobby.before_travel.views.insurance.insurance_agency.InsuranceAgencyFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface552Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface643Response;

import java.util.ArrayList;
import java.util.List;

public class InsuranceFragment extends BaseCardView implements GenericResponseCache.GenericResponseListener, Refreshable, InsuranceItemsAdapter.InsuranceItemListener, View.OnClickListener, GeneralPopupDialogFragment.OnPopupActionCallback, LoginListener {

    /**
     * Static, so one reference is shared by every instance of this class. It is set in
     * bindLifecycle and stays null before then, which is why onLoginCancelled checks it.
     */
    public static InsuranceViewModel viewModel;
    private PanelsAdapter panelsAdapter;
    /**
     * Stays null until the shared HomePageViewModel's pageChanged emits, so requestLogin and
     * onCardResponse need that emission first.
     */
    private HomePageListener homePage;
    private TravelLobbyInsuranceSectionBinding binding;
    /**
     * Latest value from AddVacationViewModel's resultListenerData, stored by setSelectedOption.
     */
    private ResultListener selectedOption = null;
    /**
     * Set through setErrorData; setContentVisible(true) shows it only when it is non-null.
     */
    private Interface614Response.Panels errorPanels;
    /**
     * True only while an item's request waits for a login that onInsuranceAction started;
     * pendingCode then holds that item's action params.
     */
    boolean waitingForLogin = false;
    boolean errorRetryRequested = false;
    private String pendingCode = "";
    /**
     * Counts first-panel expand changes: plus one when opened, minus one when closed.
     */
    int selectedCount = 0;
    /**
     * Sent with request 42 on an error retry after login, and opened as the URL when a status
     * response fails.
     */
    public String errorMessage = "";
    // Maintain the popup flow on this screen
    private Interface643Response.InsuranceItems selectedItem;
    /**
     * The isYes value of the tap that opened the current popup.
     */
    private boolean payRequested;

    /**
     * Clears errorRetryRequested first, so a later login success takes another branch. SUCCESS
     * opens the result URL, FAIL opens errorMessage, and any other status code does nothing.
     */
    private void handleStatusResponse(Interface434Response response) {
        errorRetryRequested = false;
        int statusCode = response.getBody().getResult().getStatusCode();
        if (statusCode == ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(getContext(), response.getBody().getResult().getUrl());
        } else if (statusCode == ResponseStatus.FAIL.getValue()) {
            AppUtils.openBrowserUrl(getContext(), errorMessage);
        }
    }

    private void showResultMessage(Interface552Response response) {
        // Closes the indicator that onLoginSuccess or onInsuranceAction showed before the request.
        LoadingIndicator.dismiss();
        AppUtils.openBrowserUrl(getContext(), response.getBody().getData().getUrl());
    }

    /**
     * The home page listener goes only to super; homePage is set from the shared view model
     * (pageChanged, in bindLifecycle), as the home page's sections take theirs.
     */
    public InsuranceFragment(Context context) {
        this(context, null);
    }

    private ClientButton toClientButton(Interface643Response.Btn btn) {
        return new ClientButton(btn);
    }

    /**
     * Replaces a missing primary or optional button with an empty ClientButton and a missing
     * button list with an empty list, so GeneralPopupObj never gets null for those three. The
     * title is passed as it is.
     */
    private GeneralPopupObj buildPopup(Interface643Response.AigPopUp aigPopUp) {
        ClientButton emptyButton = new ClientButton();
        ClientButton secondButton = new ClientButton();
        List requiredButtons = new ArrayList<>();
        String title = aigPopUp.getTitle();
        ClientButton primaryButton = aigPopUp.getPrimaryButton() != null ? toClientButton(aigPopUp.getPrimaryButton()) : emptyButton;
        ClientButton optionalButton = aigPopUp.getOptionalButton() != null ? toClientButton(aigPopUp.getOptionalButton()) : secondButton;
        List buttons = aigPopUp.getButtons() != null ? aigPopUp.getButtons() : requiredButtons;
        return new GeneralPopupObj(title, primaryButton, optionalButton, buttons);
    }

    /**
     * Driven by the view model's loading LiveData and by retryLoad; it plays and shows the
     * empty-state animation, or cancels and hides it.
     */
    private void showLoading(boolean show) {
        if (show) {
            binding.emptyState.progressAnimation.playAnimation();
            binding.emptyState.progressAnimation.setVisibility(View.VISIBLE);

        } else {
            binding.emptyState.progressAnimation.cancelAnimation();
            binding.emptyState.progressAnimation.setVisibility(View.GONE);

        }
    }

    /**
     * Needs binding, so it runs from initView after inflation. Passing this as listener routes
     * nested item taps to onInsuranceAction; the section text click reaches onClick.
     */
    private void setupPanels() {
        panelsAdapter = new PanelsAdapter();
        binding.list.setAdapter(panelsAdapter);
        binding.list.addItemDecoration(new com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration());
        panelsAdapter.setListener(this);
        binding.section.textView.setOnClickListener(this);
    }

    /**
     * true is the error state: the loader stops, the error panel shows and the list hides, filled
     * from errorPanels when set. false brings the list back.
     */
    private void setContentVisible(boolean show) {
        if (show) {
            showLoading(false);
            binding.section.panelLayout.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
            if(errorPanels!=null){
                binding.section.setPanels(errorPanels);
                binding.title.setText(errorPanels.getErrorTitle());}
        } else {
            binding.section.panelLayout.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);

        }
    }

    private void setSelectedOption(ResultListener option) {
        selectedOption = option;
    }

    private void showInsuranceAgency(Interface465Response response) {
        InsuranceAgencyFragment.newInstance(this, response).show(getFragmentManager(), null);
    }

    /**
     * Hides the error panel and shows the loader before reloading, so the loading and panels
     * observers redraw the section.
     */
    private void retryLoad() {
        setContentVisible(false);
        showLoading(true);
        viewModel.reload();
    }

    private void processCardResponse(BaseResponse.CR result) {
        homePage.onCardResponse(result, this);
    }

    private void showError(String error) {
        // An empty message falls back to the generic serviceError string.
        if (!"".equals(error)) {
            DialogManager.getInstance().showToast(error);
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Hides the list and shows the header with the agreement, its title and this as the action
     * handler.
     */
    private void showFeaturedPanel(Interface643Response.NPnl panel) {
        binding.list.setVisibility(View.GONE);
        binding.header.rootLayout.setVisibility(View.VISIBLE);
        binding.header.setAgreement(panel.getAgreement());
        binding.title.setText(panel.getTitle());
        binding.title.setVisibility(View.VISIBLE);
        binding.header.setActionHandler(InsuranceFragment.this);


        // Only reached with agreement text when called from showPanels, so the description and
        // button name are filled there.
        if (panel.getAgreement() != null && !panel.getAgreement().getText().isEmpty()) {
            binding.header.descriptionText.setText(panel.getAgreement().getText());
            binding.header.titleText.setText(panel.getAgreement().getButton().getName());
        }
    }

    /**
     * A null panel is ignored. No panels and no agreement text hide the whole section. Agreement
     * text wins over panels: 3 panels plus text show only the header. Otherwise the header hides
     * and the list fills when there is at least one panel.
     */
    private void showPanels(Interface643Response.NPnl npanel) {
        if (npanel != null) {
            if (npanel.getInsurancePanels().size() == 0 && (npanel.getAgreement() == null || npanel.getAgreement().getText().isEmpty())) {
                binding.root.setVisibility(View.GONE);
                return;
            } else if (npanel.getAgreement() != null && !npanel.getAgreement().getText().isEmpty()) {
                showFeaturedPanel(npanel);
            } else {
                binding.header.rootLayout.setVisibility(View.GONE);
                binding.title.setText(npanel.getTitle());
                if (npanel.getInsurancePanels().size() > 0) {
                    binding.list.setVisibility(View.VISIBLE);
                    panelsAdapter.setPanels(npanel.getInsurancePanels());
                }
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        // Resume the action that was waiting for the login
        if (waitingForLogin == false && errorRetryRequested == false) {
            // No pending action: just load the user data.
            viewModel.loadUserData();
        } else if (errorRetryRequested) {
            // An error retry takes precedence over a pending item request.
            LoadingIndicator.show(getActivity());
            viewModel.sendRequest(42, errorMessage);
        } else {
            LoadingIndicator.show(getActivity());
            // Resends the action params saved when onInsuranceAction asked for a login.
            viewModel.requestInsurance(pendingCode);
        }
    }

    /**
     * Both the card key and account info are needed; without either, the login goes through the
     * home page with this as listener, so onLoginSuccess or onLoginCancelled follows.
     */
    public void loadOrLogin() {
        if (!AppSession.getInstance().hasCardKey() || !AppSession.getInstance().hasAccountInfo()) {
            homePage.requestLogin(this);
        } else {
            viewModel.loadUserData();
        }
    }

    @Override
    public void onLoginCancelled() {
        // After a cancelled login the plain data load runs.
        LoadingIndicator.dismiss();
        if (viewModel !=null){
        viewModel.loadData();}
    }


    /**
     * Called by PanelsAdapter's expand listener with the first panel's open state.
     */
    @Override
    public void onCheckedChanged(boolean checked) {
        if (checked) {
            selectedCount++;
        } else {
            selectedCount--;
        }
    }

    /**
     * Inflates the section into this card and attaches it, then wires the adapter. It must run
     * before any observer from bindLifecycle touches binding.
     */
    @Override
    public void initView(Context context, HomePageListener homePageLayout) {
        binding = TravelLobbyInsuranceSectionBinding.inflate(LayoutInflater.from(context), this, true);
        setupPanels();
    }

    /**
     * Any data-ready callback shows the error panel, whatever the error or id.
     */
    @Override
    public void onDataReady(VolleyError error, InterfaceId id) {
        setContentVisible(true);
    }

    @Override
    public void onPopupAction(GeneralPopupObj result) {
        // Logs the popup click before acting on it.
        EventTracker.getInstance().logEvent(getString(R.string.vacation_mode_category),
                getString(R.string.popup_hul_insurance_action),
                getString(R.string.lobby_hul_click_label));
        // Button action 18 needs the same card-key and account-info check as loadOrLogin and then
        // sends the button's action params. Any other button opens its action value as a URL.
        if (result != null && result.getBtn().getAction() == 18) {
            if (!AppSession.getInstance().hasCardKey() || !AppSession.getInstance().hasAccountInfo()) {
                homePage.requestLogin(this);
            } else {
                LoadingIndicator.show(getActivity());
                viewModel.requestPopupInsurance(result.getBtn().getActionParams());
            }
        } else if (result != null && result.getBtn() != null) {
            AppUtils.openBrowserUrl(getContext(), result.getBtn().getActionValue());
        }
    }

    @Override
    public void onInsuranceAction(Interface643Response.InsuranceItems item, boolean isYes) {
        // Resets the login state, so a pending code from an earlier tap is not resumed.
        waitingForLogin = false;
        pendingCode = "";

        // getBtn() must be non-null when isYes. Only account info is checked here, not the card
        // key.
        if ((isYes) && item.getBtn().getActionParams().isEmpty() == false) {
            if (AppSession.getInstance().hasAccountInfo()) {
                LoadingIndicator.show(getActivity());
                viewModel.requestInsurance(item.getBtn().getActionParams());
            } else {
                LoadingIndicator.dismiss();
                homePage.requestLogin(this);
                // onLoginSuccess sees this flag and resends pendingCode.
                waitingForLogin = true;
                pendingCode = item.getBtn().getActionParams();
            }

        } else {
            // A popup shows only for a non-empty title. The item and isYes are saved when it
            // shows.
            if("".equals(item.getAigPopUp().getTitle())==false) {
                GeneralPopupObj popup = buildPopup(item.getAigPopUp());
                selectedItem = item;
                payRequested = isYes;
                EventTracker.getInstance().logEvent(getString(R.string.vacation_mode_category),
                        getString(R.string.popup_hul_insurance_action),
                        getString(R.string.lobby_hul_show_label));
                GeneralPopupDialogFragment.Companion.show(getFragmentManager(), popup, InsuranceFragment.this);
            }else if(isYes==false && item.getRIBtn()!=null) {
                AppUtils.openBrowserUrl(getContext(), item.getRIBtn().getActionValue());
            }
        }
    }

    @Override
    public void refresh() {
        viewModel.reload();
    }

    @Override
    public void onClick(View v) {
        // Only the error-state button id triggers a retry.
        if (v.getId() == R.id.debits_error_button) {
            retryLoad();
        }
    }

    @Override
    public void bindLifecycle(LifecycleOwner parentOwner) {
        // loadData starts before the observers below are registered. Some observers use
        // parentOwner and others requireActivity().
        new ViewModelProvider(requireActivity()).get(HomePageViewModel.class).getPageChanged().observe(parentOwner, this::setHomePageView);
        viewModel = new ViewModelProvider(requireActivity()).get(InsuranceViewModel.class);
        viewModel.loadData();
        new ViewModelProvider(requireActivity()).get(AddVacationViewModel.class).getResultListenerData().observe(parentOwner, this::setSelectedOption);
        viewModel.getLoading().observe(requireActivity(), this::showLoading);
        viewModel.getPanels().observe(parentOwner, this::showPanels);
        viewModel.getAgencyResponse().observe(parentOwner, this::showInsuranceAgency);
        // The showError LiveData carries the boolean for setContentVisible, while errorMessage
        // carries the toast text.
        viewModel.getShowError().observe(requireActivity(), this::setContentVisible);
        viewModel.getErrorMessage().observe(requireActivity(), this::showError);
        viewModel.getCardResult().observe(requireActivity(), this::processCardResponse);
        viewModel.getResultResponse().observe(parentOwner, this::showResultMessage);
        viewModel.getStatusResponse().observe(parentOwner, this::handleStatusResponse);

    }

    @Override
    public void onErrorResponse(BaseResponse.CR result, InterfaceId id) {
        // Only system errors switch to the error panel.
        if (result.isSystemError()) {
            setContentVisible(true);
        }
    }
    /**
     * Stores the panel without redrawing; it appears on the next setContentVisible(true).
     */
    public void setErrorData(Interface614Response.Panels panels) {
        errorPanels = panels;
    }

    /** The lobby panel set through setErrorData. */
    public Interface614Response.Panels getErrorData() {
        return errorPanels;
    }

    public void setHomePageView(HomePageListener homePageListener) {
        homePage = homePageListener;
    }

    public InsuranceFragment(Context context, HomePageListener homePageListener) {
        // Hands the listener to BaseCardView only; homePage is set separately by setHomePageView.
        super(context, homePageListener);
    }
}
