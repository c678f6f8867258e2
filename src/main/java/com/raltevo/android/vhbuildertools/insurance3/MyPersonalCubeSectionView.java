/*
 * Home page card that shows the user's insurance panels and reacts to taps on them. initView
 * inflates the binding and builds the carousel. bindLifecycle then gets the view models, starts
 * loading and subscribes to LiveData whose handlers write into that binding. bindPanels picks one
 * of three layouts: no header for an empty list, a single call-to-action card for a lone type 1
 * panel, or the InsuranceAdapter carousel otherwise. Taps come back through the PanelListener
 * callbacks, which log analytics and then open a URL, show a popup, ask SavingsViewModel to open
 * an action, or show a login alert and record what performPendingAction runs later.
 */
package com.raltevo.android.vhbuildertools.insurance3;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.agreement.AgreementFragment;
import com.raltevo.android.vhbuildertools.agreement.AgreementListener;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.bindings.PersonalCubeSectionBinding;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.homepage.StartSpacingDecoration;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.moneyplus.MoneyPlusViewModel;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.savings.SavingsViewModel;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.tagging.TagEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface526Response.AigPopUp;
import com.elvevo.app.models.response.Interface526Response.Btn;
import com.elvevo.app.models.response.Interface526Response.Event;
import com.elvevo.app.models.response.Interface526Response.InsurancePanels;
import com.elvevo.app.models.response.Interface526Response.Pnl;
import com.elvevo.app.models.response.Interface552Response;

import java.util.List;

public class MyPersonalCubeSectionView extends BaseCardView implements GenericResponseCache.GenericResponseListener, Refreshable, InsuranceAdapter.PanelListener, AgreementListener, GeneralPopupDialogFragment.OnPopupActionCallback {

    private SavingsViewModel       savingsViewModel;
    private MoneyPlusViewModel moneyPlusViewModel;
    private InsuranceAdapter            insuranceAdapter;
    private HomePageListener             homePageListener;
    private PersonalCubeSectionBinding   binding;
    /**
     * Deferred-action state read by performPendingAction. True means a login alert was shown for a
     * link whose action params are kept in pendingParams; false means the deferred action is
     * opening insurance.
     */
    boolean pendingLogin = false;
    private String       pendingParams        = "";
    private boolean pendingIsLink;
    /**
     * Panel whose popup was shown last; onPopupAction opens that panel's popup button URL.
     */
    private Pnl     pendingPanel;


    /**
     * Static, so shared by all instances. Each flag starts true and is set false on first use, so
     * the matching analytics are logged only once while the class stays loaded.
     */
    private static boolean insuranceTracked = true;
    private static boolean nonAgreePresentTracked = true;

    public MyPersonalCubeSectionView(Context context, HomePageListener listener) {
        super(context, listener);
    }

    /**
     * Receives the result of openAction and dismisses the LoadingIndicator shown by onPanelAction
     * or performPendingAction before opening the returned URL.
     */
    private void openUrlFromResponse(Interface552Response response) {
        LoadingIndicator.dismiss();
        AppUtils.openBrowserUrl(getContext(), response.getBody().getData().getUrl());
    }

    private ClientButton toClientButton(Btn btn) {
        return new ClientButton(btn);
    }

    /**
     * Both popup buttons are converted only when the primary button exists; otherwise the popup
     * gets two default ClientButtons with the title.
     */
    private GeneralPopupObj createPopup(AigPopUp aigPopUp) {

        ClientButton cb1 = new ClientButton();
        ClientButton cb2 = new ClientButton();

        String title = aigPopUp.getTitle();
        if(aigPopUp.getBtn() != null) {
            cb1 = toClientButton(aigPopUp.getBtn());
            cb2 = toClientButton(aigPopUp.getBtn2());
        }
        return new GeneralPopupObj(title, cb1, cb2);
    }

    private void setLoading(boolean flag) {
        if(flag) {
            binding.loadingAnimation.playAnimation();
            binding.loadingAnimation.setVisibility(VISIBLE);
        } else {
            binding.loadingAnimation.cancelAnimation();
            binding.loadingAnimation.setVisibility(GONE);
        }
    }

    /**
     * Sets the empty layout and bottom card to the multi-panel size 82 before any data arrives. It
     * then wires the carousel with this view as click listener, 18dp start spacing and a
     * start-aligned snap helper.
     */
    private void setupRecycler(View root) {
        setViewSize(binding.emptyLayout, 82);
        setViewSize(binding.bottomCard, 82);
        insuranceAdapter = new InsuranceAdapter(this);

        RecyclerView recyclerView = root.findViewById(R.id.recyclerInsurances);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new StartSpacingDecoration(AppUtils.dpToPx(18)));
        new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START, false, null).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(insuranceAdapter);
    }

    /**
     * Logs the panel list once. Each type 2 panel gets an upsell-present event. Each type 3 panel
     * gets an insurance event with its title and policy status, plus a button-present event when
     * it has an insurance button. A final event carries the type 3 count. For types [3, 2, 3] that
     * is one upsell event, two insurance events and a final label of 2.
     */
    private void trackInsuranceAnalytics(List<Pnl> pnls) {
        if(insuranceTracked) {
            insuranceTracked = false;
            int count = 0;
            for (Pnl pnl : pnls) {
                if(pnl.getType() == 2) {
                    EventTracker.getInstance().logEvent(
                            getString(R.string.analytics_category_my_info),
                            getString(R.string.analytics_action_upsell_present),
                            pnl.getTt());
                } else if(pnl.getType() == 3) {
                    count++;
                    int labelRes = R.string.analytics_label_insurance_policy_status_unknown;
                    // Status codes 0 to 3 map to operative, non-operative, canceled and new; any
                    // other code keeps the unknown label.
                    switch (pnl.getInsuranceItems().getPolicyStatus()) {
                        case 0:
                            labelRes = R.string.analytics_label_insurance_policy_status_operative;
                            break;
                        case 1:
                            labelRes = R.string.analytics_label_insurance_policy_status_non_operative;
                            break;
                        case 2:
                            labelRes = R.string.analytics_label_insurance_policy_status_canceled;
                            break;
                        case 3:
                            labelRes = R.string.analytics_label_insurance_policy_status_new;
                            break;
                    }

                    EventTracker.getInstance().logEvent(
                            getString(R.string.analytics_category_my_info),
                            getString(R.string.analytics_action_insurance),
                            pnl.getTt() + " - " + getString(labelRes));

                    if(pnl.getInsuranceItems().getRIBtn() != null) {
                        EventTracker.getInstance().logEventFromResources(
                                getContext(),
                                R.string.analytics_category_my_info,
                                R.string.analytics_action_insurance,
                                R.string.analytics_label_btn_present);
                    }
                }
            }

            EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_insurance),
                    String.valueOf(count));
        }
    }

    private void handleDataUpdate(Boolean updated) {
        if (updated) {
            this.onUpdateData();
        }
    }

    /**
     * With a card key and account info, insurance opens at once. Otherwise the login alert is
     * shown with pendingLogin false, so performPendingAction later calls openInsurance.
     */
    private void onNonAgreeClick(View view) {
        EventTracker.getInstance().logEventFromResources(
                getContext(),
                R.string.analytics_category_my_info,
                R.string.analytics_action_non_agree_insurance,
                R.string.analytics_label_non_agree_insurance_clicked);

        if (AppSession.getInstance().hasCardKey() && AppSession.getInstance().hasAccountInfo()) {
            savingsViewModel.openInsurance();
        } else {
            pendingLogin = false;
            homePageListener.showAlert(this);
        }
    }

    /**
     * The card is passed as the AgreementListener whose onAgreementComplete reloads the view
     * models.
     */
    private void showAgreement(Interface465Response response) {
        AgreementFragment.newInstanceWithResponse(this, response).show(getFragmentManager(), null);
    }

    private void trackNonAgreePresent() {
        if(nonAgreePresentTracked) {
            nonAgreePresentTracked = false;

            EventTracker.getInstance().logEventFromResources(
                    getContext(),
                    R.string.analytics_category_my_info,
                    R.string.analytics_action_non_agree_insurance,
                    R.string.analytics_label_non_agree_insurance_present);
        }
    }

    /**
     * Showing the bottom card also stops the loading animation; hiding it leaves the loading state
     * alone.
     */
    private void setBottomCardVisible(boolean visible) {
        if (visible) {
            setLoading(false);
            binding.bottomCard.setVisibility(VISIBLE);
        } else {
            binding.bottomCard.setVisibility(GONE);
        }
    }

    /**
     * Both sizes come from the screen width. The height is widthPercent(heightPercentage), so 58
     * gives a shorter card than 82, and the width is widthPercent(100.0).
     */
    private void setViewSize(View view, int heightPercentage) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ScreenPercent.widthPercent(heightPercentage);
        lp.width = ScreenPercent.widthPercent(100.0);
        view.setLayoutParams(lp);
    }

    /**
     * An empty message falls back to the generic service error text.
     */
    private void showError(String error) {
        if (!"".equals(error)) {
            DialogManager.getInstance().showToast(error);
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Dismisses the loading indicator, then reloads the savings data and, when bound, the
     * money-plus data.
     */
    @Override
    public void onAgreementComplete() {
        LoadingIndicator.dismiss();
        savingsViewModel.reload();

        if (moneyPlusViewModel != null) {
            moneyPlusViewModel.reload();
        }
    }

    public void onUpdateData() {
        Log.d("UpdateListener", "MyPersonalCubeSectionView -> onUpdateData");
    }

    /**
     * binding is created here; setupRecycler and the observers from bindLifecycle both write to
     * it.
     */
    @Override
    public void initView(Context context, HomePageListener listener) {
        this.homePageListener = listener;
        binding = PersonalCubeSectionBinding.inflate(LayoutInflater.from(context), this, true);

        setupRecycler(binding.getRoot());
    }

    /**
     * A link tap with non-empty action params opens that action, either directly when the session
     * has account info or later through the pending fields. Any other tap shows the panel's popup
     * when its title is non-empty. Failing that, a button tap opens the insurance button's action
     * value. A link tap with empty params and no popup title only logs analytics.
     */
    @Override
    public void onPanelAction(Pnl pnl, boolean isLink) {

        // Track tag click (if any)
        if (pnl != null && pnl.getTags().size() > 0) {
            trackTagClick(TagEvent.CLICK.getValue(), pnl);
        }

        // Pending state is reset on every tap, so a stale link action is not replayed after a
        // later login alert.
        pendingLogin = false;
        pendingParams = "";

        if (isLink) {
            EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_insurance) + "- " + pnl.getTt(),
                    getString(R.string.analytics_label_link_clicked));
        } else {
            EventTracker.getInstance().logEventFromResources(
                    getContext(),
                    R.string.analytics_category_my_info,
                    R.string.analytics_action_insurance,
                    R.string.analytics_label_btn_clicked);
        }

        if (!pnl.getBtn().getActionParams().isEmpty() && isLink) {
            if (AppSession.getInstance().hasAccountInfo()) {
                // The indicator is dismissed when the URL arrives in openUrlFromResponse.
                LoadingIndicator.show(getActivity());
                savingsViewModel.openAction(pnl.getBtn().getActionParams());
            } else {
                LoadingIndicator.dismiss();
                homePageListener.showAlert(this);
                // Recorded so performPendingAction takes the openAction branch with these params.
                pendingLogin = true;
                pendingParams = pnl.getBtn().getActionParams();
            }
        } else {
            if (!"".equals(pnl.getAigPopUp().getTitle())) {
                GeneralPopupObj popup = createPopup(pnl.getAigPopUp());
                pendingPanel = pnl;
                pendingIsLink = isLink;
                GeneralPopupDialogFragment.Companion.show(getFragmentManager(), popup, this);
            } else {
                if (!isLink && (pnl.getInsuranceItems()) != null &&
                        ((pnl.getInsuranceItems()).getRIBtn()) != null) {
                    AppUtils.openBrowserUrl(getContext(),
                            ((pnl.getInsuranceItems()).getRIBtn()).getActionValue());
                }
            }
        }
    }

    /**
     * Any data arrival, with or without a VolleyError, shows the bottom card, which also stops the
     * loading animation.
     */
    @Override
    public void onDataReady(VolleyError e, InterfaceId id) { setBottomCardVisible(true); }

    @Override

    public void onPopupAction(GeneralPopupObj obj)
    {
        // Opens the first popup button's action value for the panel that last showed a popup;
        // before any popup nothing happens.
        if(pendingPanel != null)
        {
            AppUtils.openBrowserUrl(getContext(),
                    pendingPanel.getAigPopUp().getBtn().getActionValue());
        }
    }

    @Override
    public void onUpsellAction(Pnl pnl) {

        if (pnl != null && pnl.getTags().size() > 0) {
            trackTagClick(TagEvent.CLICK.getValue(), pnl);
        }

        pendingLogin = false;

        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                getString(R.string.analytics_action_upsell_clicked),
                pnl.getTt());

        Event event = pnl.getEvent();

        // Event type 1 is a URL opened in the browser. Any other type treats the value as an
        // integer id sent in a push-click broadcast with the event params, and an empty value
        // shows the service error toast instead. A null event only logs analytics.
        if (event != null) {
            if (event.getType() == 1) {
                AppUtils.openBrowserUrl(getContext(), event.getValue());
            } else {
                if (!"".equals(event.getValue())) {
                    AppUtils.sendPushClickBroadcast(getContext(), event.getParams(), Integer.parseInt(event.getValue()),
                            "999", "broadcast_action_click_push_main_new");
                } else {
                    DialogManager.getInstance().showToast(getString(R.string.serviceError));
                }
            }
        }
    }

    @Override
    public void refresh() {
        savingsViewModel.reload();
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // View models come from getLifecycleOwner(), so other views using that owner get the same
        // instances. load starts before the observers are added, and LiveData still hands each new
        // observer the latest value once the owner is active.
        savingsViewModel = new ViewModelProvider(getLifecycleOwner()).get(SavingsViewModel.class);
        moneyPlusViewModel = new ViewModelProvider(getLifecycleOwner()).get(MoneyPlusViewModel.class);
        savingsViewModel.load();

        HomePageViewModel viewModel = new ViewModelProvider(getLifecycleOwner()).get(HomePageViewModel.class);
        viewModel.getSearchCleared().observe(lifecycleOwner, this::handleDataUpdate);
        // A page change replaces the stored HomePageListener used for login alerts.
        viewModel.getPageChanged().observe(lifecycleOwner, this::setHomePageView);

        savingsViewModel.getLoadingState().observe(getLifecycleOwner(), loadingState -> setLoading((boolean)loadingState));
        savingsViewModel.getPanelsLiveData().observe(lifecycleOwner, this::bindPanels);
        savingsViewModel.getAgreementLiveData().observe(lifecycleOwner, this::showAgreement);
        savingsViewModel.getOpenUrlLiveData().observe(lifecycleOwner, this::openUrlFromResponse);
        savingsViewModel.getBottomCardLiveData().observe(getLifecycleOwner(), visible -> setBottomCardVisible((boolean)visible));
        savingsViewModel.getErrorLiveData().observe(getLifecycleOwner(), error -> showError(error));
    }

    @Override
    public void onErrorResponse(BaseResponse.CR error, InterfaceId id) {
        // Only system errors reveal the bottom card; other errors leave the layout as is.
        if (error.isSystemError()) {
            setBottomCardVisible(true);
        }
    }

    /**
     * Replays the action recorded before the login alert: openInsurance when pendingLogin is
     * false, otherwise openAction with pendingParams under a loading indicator.
     */
    @Override
    public void performPendingAction() {

        if (!pendingLogin) {
            savingsViewModel.openInsurance();
        } else {
            LoadingIndicator.show(getActivity());
            savingsViewModel.openAction(pendingParams);
        }
    }

    /**
     * type is 1-based, so TagEvent.CLICK's value minus one indexes the panel's tags and the list
     * needs at least that many entries. A null entry logs nothing.
     */
    private void trackTagClick(int type, Pnl pnl) {
        if (pnl.getTags().size() > 0) {
            if (pnl.getTags().get(type - 1) != null) {
                EventTracker.getInstance().logEventWithValue(
                        pnl.getTags().get(type - 1).getCategory(),
                        pnl.getTags().get(type - 1).getAction(),
                        pnl.getTags().get(type - 1).getLabel(),
                        pnl.getTags().get(type - 1).getValue5());
            }
        }
    }

    private void bindPanels(InsurancePanels insurancePanels) {
        // A null value is ignored and the previous layout stays.
        if(insurancePanels != null) {

            binding.footerText.setText(insurancePanels.getTt());
            List<Pnl> pnls = insurancePanels.getPnls();
            // The header is shown first and hidden again only for an empty list.
            binding.headerLayout.setVisibility(VISIBLE);

            if(pnls.size() == 0) {
                binding.headerLayout.setVisibility(GONE);

            } else if (pnls.size() == 1 && pnls.get(0).getType() == 1) {
                // A lone type 1 panel replaces the carousel with the top card at the shorter 58
                // size, and its button goes through onNonAgreeClick.
                setViewSize(binding.emptyLayout, 58);
                setViewSize(binding.bottomCard, 58);
                Pnl pnl = pnls.get(0);
                binding.itemList.setVisibility(GONE);
                binding.topCard.setVisibility(VISIBLE);
                binding.titleText.setText(pnl.getTTxt());
                binding.subtitleText.setText(pnl.getBtn().getName());
                binding.subtitleText.setOnClickListener((view -> onNonAgreeClick(view)));

                MyPersonalCubeSectionView.this.trackNonAgreePresent();
            } else {
                // Every other case restores the 82 size and hands the list to the adapter, which
                // copies it.
                setViewSize(binding.emptyLayout, 82);
                setViewSize(binding.bottomCard, 82);
                binding.itemList.setVisibility(VISIBLE);
                binding.topCard.setVisibility(GONE);
                insuranceAdapter.setPanels(insurancePanels.getPnls());

                trackInsuranceAnalytics(pnls);
            }
        }
    }

    public void setHomePageView(HomePageListener homePageListener) {
        this.homePageListener = homePageListener;
    }
}
