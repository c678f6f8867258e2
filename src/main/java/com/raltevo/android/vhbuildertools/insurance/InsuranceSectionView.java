/*
 * A home-page card that shows the user's insurance items, an agreement prompt or a recommendation
 * banner, all driven by LiveData from InsuranceViewModel. initView inflates the binding and
 * bindLifecycle then gets the view model, starts loading and attaches observers, so the binding
 * must exist before any observer fires. bindPanel picks the layout from the panel data. Item taps,
 * popup buttons and recommendation clicks send SSO or agreement requests, and their responses
 * return through observers that open a browser or a dialog. When the session lacks the card key or
 * account info, the card shows an alert and keeps pendingSso, pendingSsoToken and ssoRedirect so
 * performPendingAction can replay the blocked request.
 */
package com.raltevo.android.vhbuildertools.insurance;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.agreement.AgreementFragment;
import com.raltevo.android.vhbuildertools.agreement.AgreementListener;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.InsuranceSectionViewBinding;
import com.raltevo.android.vhbuildertools.decoration.InsuranceListDecoration;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.insurance2.InsuranceViewModel;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface526ResponseNew;
import com.elvevo.app.models.response.Interface552Response;
import com.elvevo.app.models.response.Tag;

import java.util.ArrayList;
import java.util.List;

public class InsuranceSectionView extends BaseCardView implements GenericResponseCache.GenericResponseListener, Refreshable, InsuranceAdapter.InsuranceItemListener, View.OnClickListener, GeneralPopupDialogFragment.OnPopupActionCallback, AgreementListener {
    private InsuranceSectionViewBinding binding;
    /**
     * Static, so every instance of this view shares one reference and the latest bindLifecycle
     * call replaces it. Any method except onAgreementComplete dereferences it without a null
     * check, so bindLifecycle must run before clicks or refreshes reach this view.
     */
    public static InsuranceViewModel insuranceViewModel;
    /**
     * Set by bindPanel once a recommendation is shown and never reset here; until then
     * onExpandChanged returns at once.
     */
    private boolean hasRecommendation = false;
    private PanelAdapter adapter;

    /**
     * Set when an SSO item tap is blocked for missing account info; performPendingAction then
     * replays loadInsuranceDetails with pendingSsoToken, but only if ssoRedirect is false.
     */
    boolean pendingSso = false;
    /**
     * Set while an SSO recommendation request is in flight. showResponseMessage clears it, as does
     * an alert shown for another action, and retryPending checks it before pendingSso.
     */
    boolean ssoRedirect = false;
    /**
     * Action params of the blocked SSO item; onItemAction empties it on every call before deciding
     * whether to store a new one.
     */
    private String pendingSsoToken = "";
    /**
     * Kept at 0 or 1: an expand that would raise it to 2 is undone at once. Example: expand A
     * (0→1, banner swaps to footer), expand B (1→2→1), collapse A (1→0, banner returns) even
     * though B is still open.
     */
    int expandedCount = 0;
    /**
     * Stays null until an item opens a popup; onItemAction's non-SSO analytics branch logs only
     * after it is set.
     */
    private Interface526ResponseNew.InsuranceItems insuranceItems;
    /**
     * requestSSO of the last item that opened a popup.
     */
    private boolean popupAllowed;
    /**
     * URL of the last SSO recommendation event; performPendingAction resends it and
     * showResponseMessage opens it when the request fails.
     */
    public String ssoUrl = "";

    public InsuranceSectionView(Context context, HomePageLayout.HomePageListener listener) {
        super(context, listener);
    }

    /**
     * Observer for the Interface434 result. SUCCESS opens the URL carried in the result text, FAIL
     * falls back to the saved ssoUrl, and any other code opens nothing. ssoRedirect is cleared
     * first so performPendingAction no longer resends the URL.
     */
    private void showResponseMessage(Interface434Response response) {
        ssoRedirect = false;
        int status = response.getBody().getResult().getCode();
        if (status == ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(getContext(), response.getBody().getResult().getText());
        } else if (status == ResponseStatus.FAIL.getValue()) {
            AppUtils.openBrowserUrl(getContext(), ssoUrl);
        }
    }

    /**
     * Dismisses the indicator shown in onPopupAction before opening the message field of the
     * Interface552 result as a URL.
     */
    private void showResponseToast(Interface552Response response) {
        LoadingIndicator.dismiss();
        AppUtils.openBrowserUrl(getContext(), response.getBody().getResult().getMessage());
    }

    private ClientButton toClientButton(Interface526ResponseNew.Btn btn) {
        return new ClientButton(btn);
    }

    /**
     * The popup title becomes the dialog subtitle. Buttons and tags are copied only when the first
     * button exists; otherwise two empty ClientButtons and an empty tag list are passed.
     */
    private GeneralPopupObj toPopupObj(Interface526ResponseNew.AigPopUp popup) {
        ClientButton btn1 = new ClientButton();
        ClientButton btn2 = new ClientButton();
        List<Tag> tags = new ArrayList<>();

        String subtitle = popup.getTitle();

        if (popup.getBtn() != null) {
            btn1 = toClientButton(popup.getBtn());
            btn2 = toClientButton(popup.getBtn2());
            tags = popup.getTags();
        }
        return new GeneralPopupObj(subtitle, btn1, btn2, tags);

    }

    /**
     * Observer for the view model's loading state; the animation is stopped as well as hidden so
     * it does not keep running while gone.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) {
            binding.initLoadingItem.animationView.playAnimation();
            binding.initLoadingItem.animationView.setVisibility(View.VISIBLE);

        } else {
            binding.initLoadingItem.animationView.cancelAnimation();
            binding.initLoadingItem.animationView.setVisibility(View.GONE);
        }
    }

    /**
     * Item callbacks (onExpandChanged, onItemAction) reach this view through the adapter's item
     * listener, and the summary action button goes to onClick, which retries only for the error
     * button id.
     */
    private void setupViews() {
        adapter = new PanelAdapter();
        binding.itemsList.setAdapter(adapter);
        binding.itemsList.addItemDecoration(new InsuranceListDecoration());
        adapter.setItemListener(this);
        binding.summaryBinding.actionButton.setOnClickListener(this);
    }

    /**
     * The error state hides the loader, list, body and footer and fills the summary from the
     * splash panel whose id is 113; if several panels match, the last one's texts remain. Each
     * call with true logs an analytics event. Passing false hides only the summary, so content
     * comes back through later observer calls.
     */
    private void setErrorVisible(boolean visible) {
        if (visible) {
            setLoadingVisible(false);
            binding.summaryBinding.detailsLayout.setVisibility(View.VISIBLE);
            for (Interface300Response.DLPanels panel : AppSession.getInstance().getSplashResponse().getResponseData().getPanels()) {
                if (panel.getId() == 113) {
                    binding.summaryBinding.bindSummary(panel);
                    binding.linkText.setText(panel.getErrorTitle());
                }
            }
            binding.bodyLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.GONE);

            EventTracker.getInstance().logEvent(getContext(), R.string.analytics_Insurance_category, R.string.analytics_Insurance_action_error_show, R.string.analytics_Insurance_label_error_show);

        } else {
            binding.summaryBinding.detailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Observer for the home page's navigation-blocked flag: true reloads Interface526 and false
     * does nothing. A null value would throw when unboxed.
     */
    private void onDataChanged(Boolean result) {
        if (result) {
            refreshData();
        }
    }

    /**
     * Header tap set in setRecommendation; it reports a collapse through the adapter's card
     * listener and logs the close event.
     */
    private void onCloseLottieClicked(View view) {
        EventTracker.getInstance().logEvent(getContext(), R.string.analytics_Insurance_category, R.string.analytics_Insurance_action_closed_lotti_prassed, R.string.analytics_Insurance_label_closed_lotti_prassed);
        adapter.cardListener.onExpandChanged(false);

    }

    /**
     * Opens the agreement dialog with this view as its AgreementListener, so completion comes back
     * to onAgreementComplete.
     */
    private void showDialog(Interface465Response response) {
        AgreementFragment.newInstanceWithResponse(this, response).open(getFragmentManager(), null);
    }

    /**
     * Reached from onClick: hides the error, shows the loader and refreshes; new data and any new
     * failure arrive through the observers set in bindLifecycle.
     */
    private void retry() {
        setErrorVisible(false);
        setLoadingVisible(true);
        insuranceViewModel.refresh();
    }

    private void onCrResult(BaseResponse.CR cr) {
        handleResponseError(cr, this);
    }

    /**
     * An empty message falls back to the generic service-error text, so the toast never shows
     * blank.
     */
    private void showMessage(String msg) {
        if (!"".equals(msg)) {
            DialogManager.getInstance().showToast(msg);
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Agreement mode: the list, body and footer are hidden and the agreement layout replaces them.
     * The null and empty check below is always true when called from bindPanel, which tests the
     * same condition first.
     */
    private void showPanel(Interface526ResponseNew.NPnl p) {
        binding.itemsList.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);

        binding.detailsBinding.layout.setVisibility(View.VISIBLE);
        binding.detailsBinding.bindAgreement(p.getAgreement());
        binding.linkText.setText(p.getTitle());
        binding.linkText.setVisibility(View.VISIBLE);
        binding.detailsBinding.setListener(this);

        if (p.getAgreement() != null && !p.getAgreement().getText().isEmpty()) {
            binding.detailsBinding.descriptionText.setText(p.getAgreement().getText());
            binding.detailsBinding.buttonText.setText(p.getAgreement().getButton().getName());
        }
    }

    /**
     * Chooses the layout. Null data is ignored. No insurance panels and no agreement text hides
     * the whole card, e.g. zero panels with agreement text "" → gone. Non-empty agreement text
     * shows the agreement view. Otherwise the list is shown when it has panels, and the banner
     * when the recommendation passes the test below.
     */
    private void bindPanel(Interface526ResponseNew.NPnl p) {
        if (p != null ) {
            if(p.getInsurancePanels().size()==0 && (p.getAgreement() == null || p.getAgreement().getText().isEmpty())) {
                binding.rootLayout.setVisibility(View.GONE);
                return;
            }
            if (p.getAgreement() != null && !p.getAgreement().getText().isEmpty()) {
                showPanel(p);
            } else {
                binding.detailsBinding.layout.setVisibility(View.GONE);
                binding.linkText.setText(p.getTitle());
                if(p.getInsurancePanels().size()>0) {
                    binding.itemsList.setVisibility(View.VISIBLE);
                    adapter.setPanels(p.getInsurancePanels());
                }
                // Title must be non-null, then either title or top text may supply content: title
                // "" with a non-empty top text still shows the banner.
                if (p.getRecommendation() != null && p.getRecommendation().getTitle() != null && (!"".equals(p.getRecommendation().getTitle()) || !"".equals(p.getRecommendation().getTopText()))) {
                    hasRecommendation = true;
                    setRecommendation(p.getRecommendation());
                }
            }
        }
    }

    /**
     * Body and footer both open the recommendation. The footer starts hidden and onExpandChanged
     * swaps the two. Tracking is sent once per raised insuranceVisible flag, which this clears so
     * a rebind does not track twice.
     */
    private void setRecommendation(Interface526ResponseNew.Recommendation recommendation) {
        binding.bodyLayout.setVisibility(View.VISIBLE);
        binding.bodyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecommendation(recommendation);
                App.showDevToast("apsailOpenBtn");
            }
        });
        binding.footerLayout.setVisibility(View.GONE);
        binding.footerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecommendation(recommendation);
                App.showDevToast("apsailOpenBtn");
            }
        });
        if(insuranceViewModel.insuranceVisible) {
            insuranceViewModel.insuranceVisible = false;
            insuranceViewModel.trackRecommendation(recommendation);
        }

        // The top text fills both the subtitle and the date view, and below the title fills both
        // the title and amount views, so each pair shows or hides together.
        if (!recommendation.getTopText().isEmpty()) {
            binding.subtitleText.setText(recommendation.getTopText());
            binding.dateText.setText(recommendation.getTopText());
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.dateText.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.dateText.setVisibility(View.GONE);
        }
        if (!recommendation.getTitle().isEmpty()) {
            binding.titleText.setText(recommendation.getTitle());
            binding.amountText.setText(recommendation.getTitle());
            binding.titleText.setVisibility(View.VISIBLE);
            binding.amountText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.amountText.setVisibility(View.GONE);
        }
        // The price button is shown only for a non-empty name; otherwise its visibility is left as
        // it was.
        if (recommendation.getBtn() != null && !recommendation.getBtn().getName().isEmpty()) {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(recommendation.getBtn().getName());
            binding.priceText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRecommendation(recommendation);
                    App.showDevToast("apsailOpenBtn");
                }
            });
        }
        // Both views load the same Lottie URL with repeat count -1, which loops without end; the
        // third stays hidden. A failure thrown during setup is caught and printed so the rest of
        // the banner still binds.
        try {
            if (!recommendation.getMLotiIcon().isEmpty()) {
                binding.secondAnimation.setAnimationFromUrl(recommendation.getMLotiIcon(), null);
                binding.secondAnimation.setVisibility(View.VISIBLE);
                binding.secondAnimation.playAnimation();
                binding.secondAnimation.setRepeatCount(-1);
                binding.secondAnimation.setFailureListener(Throwable::printStackTrace);
                binding.thirdAnimation.setAnimationFromUrl(recommendation.getMLotiIcon(), null);
                binding.thirdAnimation.setVisibility(View.GONE);
                binding.thirdAnimation.playAnimation();
                binding.thirdAnimation.setRepeatCount(-1);
                binding.thirdAnimation.setFailureListener(Throwable::printStackTrace);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        // Only value 1 switches both layouts to the teal drawable; any other value leaves the
        // current backgrounds.
        if (recommendation.getBackground() == 1) {
            binding.bodyLayout.setBackgroundResource(R.drawable.background_teal);
            binding.buttonLayout.setBackgroundResource(R.drawable.background_teal);
        }

        binding.headerLayout.setOnClickListener(InsuranceSectionView.this::onCloseLottieClicked);
    }

    /**
     * With card key and account info the Interface465 request runs and its result opens the
     * agreement via showDialog. Otherwise an alert is shown and ssoRedirect is cleared so
     * performPendingAction will not resend the SSO URL; it sends Interface465 unless pendingSso is
     * still set.
     */
    public void callAgreement() {
        Log.d("onInsuranceClicked", "callAgreement");
        if (AppSession.getInstance().hasCardKey() && AppSession.getInstance().hasAccountInfo()) {
            insuranceViewModel.requestInterface465();
        } else {
            ssoRedirect = false;
            getHomePageView().showAlert(this);
        }
    }

    /**
     * After the agreement flow the loader is dismissed and initial data reloaded; the null check
     * covers a call before bindLifecycle.
     */
    @Override
    public void onAgreementComplete() {
        LoadingIndicator.dismiss();
        if (insuranceViewModel != null) {
            insuranceViewModel.loadInitialData();
        }
    }


    /**
     * Analytics use the tag at index 1, so the recommendation needs at least two tags or this
     * throws. For type 1, a value containing "sso=true" is sent as an Interface434 request and
     * ssoRedirect is raised so it can be replayed; other URLs open directly. For other types a
     * non-empty value is parsed as an integer and broadcast as a push click, and non-numeric text
     * would throw NumberFormatException. A null event does nothing after logging.
     */
    public void openRecommendation(Interface526ResponseNew.Recommendation recommendation) {
        EventTracker.getInstance().logEventWithValue(recommendation.getTags().get(1).getCategory(), recommendation.getTags().get(1).getAction(), recommendation.getTags().get(1).getLabel(), recommendation.getTags().get(1).getValue5());
        pendingSso = false;
        Interface526ResponseNew.Event event = recommendation.getEvent();
        if (event != null)
            if (event.getType() == 1) {
                if (event.getValue().indexOf("sso=true") != -1) {
                    ssoRedirect = true;
                    LoadingIndicator.show(getActivity());
                    ssoUrl = event.getValue();
                    insuranceViewModel.requestInterface434(42,event.getValue());
                } else
                    AppUtils.openBrowserUrl(getContext(), event.getValue());
            } else if (!"".equals(event.getValue())) {
                AppUtils.sendPushClickBroadcast(getContext(), event.getParams(), Integer.parseInt(event.getValue()), "999", "broadcast_action_click_push_main_new");

            } else {
                DialogManager.getInstance().showToast(getString(R.string.serviceError));
            }
    }

    /**
     * Expanding shows the footer and hides the banner body only on the first expand; collapsing
     * back to zero restores the body. Analytics are logged for every expand and collapse once a
     * recommendation exists.
     */
    @Override
    public void onExpandChanged(boolean isExpand) {
        if (!hasRecommendation)
            return;

        if (isExpand) {
            if (++expandedCount == 1) {
                binding.bodyLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);

            } else {
                expandedCount--;
            }
            EventTracker.getInstance().logEvent(getContext(), R.string.analytics_Insurance_category, R.string.analytics_Insurance_action_open_collapse, R.string.analytics_Insurance_label_open_collapse);
        } else {
            if (--expandedCount == 0) {
                binding.bodyLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
            }
            EventTracker.getInstance().logEvent(getContext(), R.string.analytics_Insurance_category, R.string.analytics_Insurance_action_closed_collapse, R.string.analytics_Insurance_label_closed_collapse);
        }

        Log.d("isExpand", "isExpand : " + isExpand + "  , isAllExpanded : " + expandedCount);
    }

    /**
     * Retries only the Interface526 request, unlike refresh, which calls the view model's full
     * refresh.
     */
    public void refreshData() {
        Log.d("UpdateListener", "InsuranceSectionView -> onUpdateData");
        Log.d("InsuranceSectionView", "InsuranceSectionView -> onUpdateData");
        insuranceViewModel.retryInterface526();
    }

    /**
     * Attaches the inflated layout to this view; setupViews needs the binding, so it must follow
     * inflation.
     */
    @Override
    public void initView(Context context, HomePageLayout.HomePageListener listener) {
        binding = InsuranceSectionViewBinding.inflate(LayoutInflater.from(context), this, true);
        setupViews();
    }

    /**
     * Any call here shows the error state, whatever the error or interface id.
     */
    @Override
    public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
        setErrorVisible(true);
    }

    /**
     * Action 18 needs card key and account info; without them an alert is shown and nothing is
     * kept for replay. With them the Interface552 request runs and showResponseToast opens its
     * result. Every other action opens the button's action value directly.
     */
    @Override
    public void onPopupAction(GeneralPopupObj generalPopupObj) {
        if (generalPopupObj != null && generalPopupObj.getBtn().getAction() == 18) {
            if (!AppSession.getInstance().hasCardKey() || !AppSession.getInstance().hasAccountInfo()) {
                ssoRedirect = false;
                getHomePageView().showAlert(this);
                return;
            }
            LoadingIndicator.show(getActivity());
            insuranceViewModel.requestInterface552(generalPopupObj.getBtn().getActionParams());
        } else {
            AppUtils.openBrowserUrl(getContext(), generalPopupObj.getBtn().getActionValue());
        }
    }


    /**
     * Pending SSO state is reset on every call. The SSO path needs both non-empty actionParams and
     * requestSSO. Without account info, the token is kept for retryPending. With no popup, the RIBtn
     * opens the current item's URL. The analytics name comes from the current item.
     */
    @Override
    public void onItemAction(Interface526ResponseNew.InsuranceItems insuranceItems, boolean requestSSO) {
        Log.d("onInsuranceClicked", "test");
        pendingSso = false;
        pendingSsoToken = "";

        if (requestSSO && !insuranceItems.getBtn().getActionParams().isEmpty()) {
            if (AppSession.getInstance().hasAccountInfo()) {
                LoadingIndicator.show(getActivity());

                insuranceViewModel.loadInsuranceDetails(insuranceItems.getBtn().getActionParams());
                Log.d("onInsuranceClicked", "callAIG_SSO");
            } else {
                LoadingIndicator.dismiss();
                ssoRedirect = false;
                getHomePageView().showAlert(this);
                pendingSso = true;
                pendingSsoToken = insuranceItems.getBtn().getActionParams();
            }
            return;
        }
        // This branch also runs for SSO items whose action params are empty, since the SSO path
        // above returns only when params exist.
        if (!"".equals(insuranceItems.getAigPopUp().getTitle())) {

            GeneralPopupObj generalPopupObj = toPopupObj(insuranceItems.getAigPopUp());
            this.insuranceItems = insuranceItems;
            this.popupAllowed = requestSSO;


            GeneralPopupDialogFragment.Companion.show(getFragmentManager(), generalPopupObj, this);
        } else if (!requestSSO) {
            if (insuranceItems.getRIBtn() != null)
                AppUtils.openBrowserUrl(getContext(), insuranceItems.getRIBtn().getActionValue());
        }
        // SSO items log their Btn name. Non-SSO items log the RIBtn name only once some earlier
        // call has opened a popup and stored this.insuranceItems.
        if (requestSSO) {
            EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_Insurance_category), getContext().getString(R.string.analytics_Insurance_action_closed_lotti_prassed), insuranceItems.getBtn().getName());
        } else {
            if (this.insuranceItems != null && insuranceItems.getRIBtn() != null) {
                EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_Insurance_category), getContext().getString(R.string.analytics_Insurance_action_closed_lotti_prassed), insuranceItems.getRIBtn().getName());
            }
        }
    }

    /**
     * Full view model refresh for the Refreshable contract, logged as a reload after error.
     */
    @Override
    public void refresh() {
        insuranceViewModel.refresh();
        EventTracker.getInstance().logEvent(getContext(), R.string.analytics_Insurance_category, R.string.analytics_Insurance_action_re_loading_after_error, R.string.analytics_Insurance_label_re_loading_after_error);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.debits_error_button) {
            retry();
        }
    }

    /**
     * The view model is scoped to getOwner(), while observers use either getOwner() or
     * lifecycleOwner, so if these differ the observers stop at different times. loadInitialData
     * runs before the observers are attached, but LiveData hands its latest value to a newly
     * active observer, so results that arrive first are still delivered.
     */
    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        Log.d("InsuranceSectionView", "onLifecycleOwnerAttached");
        insuranceViewModel = new ViewModelProvider(getOwner()).get(InsuranceViewModel.class);
        insuranceViewModel.loadInitialData();

        new ViewModelProvider(getOwner()).get(HomePageViewModel.class).getNavigationBlocked().observe(lifecycleOwner, this::onDataChanged);

        insuranceViewModel.getLoadingState().observe(getOwner(), this::setLoadingVisible);
        insuranceViewModel.getPnlLiveData().observe(lifecycleOwner, this::bindPanel);
        insuranceViewModel.getInterface465Data().observe(lifecycleOwner, this::showDialog);
        insuranceViewModel.getSectionFailedLiveData().observe(getOwner(), this::setErrorVisible);
        insuranceViewModel.getErrorMessageLiveData().observe(getOwner(), this::showMessage);
        insuranceViewModel.getCrErrorLiveData().observe(getOwner(), this::onCrResult);
        insuranceViewModel.getInterface552Data().observe(lifecycleOwner,this::showResponseToast);
        insuranceViewModel.getInterface434Data().observe(lifecycleOwner,this::showResponseMessage);
    }

    /**
     * Only system errors show the error state; other result codes are ignored here.
     */
    @Override
    public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
        if (resultCode.isSystemError()) {
            setErrorVisible(true);
        }
    }

    /**
     * The SSO URL replay runs first when ssoRedirect is set, then the blocked item's token; with
     * neither flag set the agreement request runs. Neither flag is cleared here: ssoRedirect is
     * cleared when the Interface434 response arrives, and pendingSso on the next item or
     * recommendation tap.
     */
    @Override
    public void performPendingAction() {
        if (pendingSso || ssoRedirect) {
            if(ssoRedirect){
                LoadingIndicator.show(getActivity());
               insuranceViewModel.requestInterface434(42,ssoUrl);
            }
            else {
                LoadingIndicator.show(getActivity());
                insuranceViewModel.loadInsuranceDetails(pendingSsoToken);
            }
        } else {
            insuranceViewModel.requestInterface465();
        }
    }
}
