/*
 * Shows a home-page card with a horizontal list of gift-card panels. The list is fed by an
 * activity-scoped GiftCardViewModel whose loading, progress, data and error streams are observed
 * from bindLifecycle; those observers write to the binding that initView inflates, so initView has
 * to run first. Tapping a panel stores it in selectedPnls and selectedPnlId and picks a State from
 * the panel's event interface id; performPendingAction then runs that step, which is a 504 reload,
 * a 472 or 446 request that opens a drill-down screen, a 511 status request, or an activation
 * popup. After each 504 load, onDataLoaded looks up the same panel by its gc number, and
 * handleResponse decides whether to show a popup, replay the click, or only render. The static
 * flags updating, popupShown and popupVisible are shared by every instance and gate clicks and
 * popups.
 */
package com.raltevo.android.vhbuildertools.giftcard3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.HomePageGiftCardBindingBase;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.homepage.StartSpacingDecoration;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardPopupDialog;
import com.raltevo.android.vhbuildertools.giftcard4.PopupActionListener;
import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.menu.MenuSection;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.viewmodels.GiftCardViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.gift_card.GiftCardFragment;
import com.elvevo.app.fragments.gift_card.GiftCardGenericPopup;
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface446Request;
import com.elvevo.app.models.requests.Interface472Request;
import com.elvevo.app.models.requests.Interface504Request;
import com.elvevo.app.models.requests.Interface511Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface446Response;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface504Response;
import com.elvevo.app.models.response.Interface511Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardSection extends BaseCardView implements GenericResponseListener, View.OnClickListener, GiftCardClickListener, GiftCardGenericPopup.PopupNavigator, PopupActionListener {

    /**
     * Static, so it is shared across instances. updateData sets it, and the next data load, popup
     * decision or click clears it; while it is set, that first click or popup does not act.
     */
    public static boolean updating = false;
    /** Set when the home gift card view opens the gift card screen. */
    public static boolean giftCardOpened = false;
    /**
     * onDataLoaded clears it after each load, and handleResponse and handleResponseState act only
     * while it is false.
     */
    public static boolean popupShown = false;
    /**
     * initViews sets it to true, and so does showing the activation popup; nothing in this class
     * sets it back to false.
     */
    public static boolean popupVisible = false;
    /**
     * Holds the gc number of the last tapped panel. It is static, so it outlives this instance;
     * findSelectedPnls uses it to find the same panel in a fresh 504 response, and resetState
     * empties it.
     */
    private static String selectedPnlId = "";
    /**
     * The last tapped panel, or the panel matched again after a load. handleResponse replaces it
     * only when the response has panels, and it becomes null when no gc number matches.
     */
    private static Interface504Response.DO.Pnl.Pnls selectedPnls;
    /**
     * These are final and set from literals, so they are constant expressions that the switch in
     * onItemClick can use as case labels; making them non-final would stop that switch compiling.
     */
    private final String interface446Id = "446";
    private final String interface472Id = "472";
    private final String interface504Id = "504";
    private final String interface511Id = "511";
    private String tag = this.getClass().getSimpleName();
    /**
     * The latest 504 response. handleResponseState and handleGiftCardIndex read it, so
     * onDataLoaded stores it before calling handleResponse.
     */
    private Interface504Response lastResponse;
    /**
     * Chooses the step that performPendingAction runs next. None runs nothing, and running a step
     * does not reset it.
     */
    private State state = State.None;
    private HomePageGiftCardBindingBase binding;
    private GiftCardViewModel viewModel;
    private RecyclerView recyclerView;
    private GeneralPopupObj popupData;
    /**
     * Holds the "gc" value from a 504 panel, or -1. With -1, requestGiftCardData sends a plain
     * BaseRequest; otherwise it sends an Interface504Request carrying the index.
     */
    private int giftCardIndex = -1;
    /**
     * The list position passed with the last click. It is forwarded to the 446 and 472 screens.
     */
    private int pendingIndex = 0;
    private int cardIndex = -1;
    /**
     * initViews sets this to this section, and it is handed to every GiftCardGenericPopup so that
     * its navigation callbacks come back to navigateTo.
     */
    private GiftCardGenericPopup.PopupNavigator popupListener;

    public GiftCardSection(Context context, HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    /**
     * Sends request 446 with the card index and handles the result inline; failures reach
     * onFailure or onErrorResponse through the listener argument this. On status code 0 it opens
     * the profile gift-card screen; otherwise it shows the server message as a toast.
     */
    private void requestProfileGiftCard(final int cardIndex) {
        final int index = cardIndex;

        getDataModule().sendRequest(new Interface446Request(cardIndex),
                InterfaceId.INTERFACE_446,
                Interface446Response.class,
                new GenericResultCallback<Interface446Response>() {
                    @Override
                    public void onResult(Interface446Response response, InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        if (response.getData().getStatus().getCode() == 0) {
                            LoadingIndicator.dismiss();
                            int cardIndex = index;
                            // Only the screen argument is substituted; the request already went
                            // out with -1. Example: a panel with no "cIndex" tapped at position 2
                            // opens the screen with index 2.
                            if (cardIndex == -1) {
                                cardIndex = pendingIndex;
                            }
                            Bundle bundle = ProfileGiftCardFragment.createArguments(response.getData(), cardIndex);
                            getHomePageView().openScreen(DrillDownFragment.ScreenType.PROFILE_GIFTCARD, bundle);
                        } else {
                            LoadingIndicator.dismiss();
                            // The extra analytics screen view is logged only for this reason code;
                            // the toast below shows for every failure.
                            if (response.getData().getStatus().getReasonCode() == 15) {
                                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_giftcard_full));
                            }
                            DialogManager.getInstance().showToast(response.getData().getStatus().getMessage());
                        }
                    }
                }
                , this);
    }

    /**
     * Handles panels whose event interface id is 446. The loading indicator shown here is
     * dismissed in the 446 callback.
     */
    private void requestCardDetails(final Interface504Response.DO.Pnl.Pnls pnls) {
        LoadingIndicator.show(getActivity());
        cardIndex = -1;
        try {
            if (null != pnls && null != pnls.getEvent() && null != pnls.getEvent().getActions()) {
                JSONObject jsonEventActions = new JSONObject(pnls.getEvent().getActions());
                // When "cIndex" is missing, cardIndex stays -1.
                if (jsonEventActions.has("cIndex")) {
                    cardIndex = jsonEventActions.getInt("cIndex");
                }
            }
        } catch (JSONException e) {
            // Actions that are not valid JSON are only logged, and the 446 request below still
            // goes out with the current cardIndex.
            e.printStackTrace();
        }

        requestProfileGiftCard(cardIndex);


    }

    /**
     * Sends request 472 and opens the GIFT_CARD screen on success; a null response or a
     * non-success code gives the generic service-error toast instead.
     */
    private void requestGiftCard(final int giftCardIndex, final int cardIndex) {


        getDataModule().sendRequest(new Interface472Request(giftCardIndex, cardIndex), InterfaceId.INTERFACE_472, Interface472Response.class, new GenericResultCallback<Interface472Response>() {
            @Override
            public void onResult(Interface472Response response, InterfaceId interfaceId) {
                LoadingIndicator.dismiss();
                if (response != null && response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                    // The parameter giftCardIndex, which holds "gcIndex" from the panel, hides the
                    // field, so the field (the "gc" value from a 504 click, or -1) has to be read
                    // through GiftCardSection.this.
                    Bundle bundle = GiftCardFragment.createArguments(response, pendingIndex, giftCardIndex, GiftCardSection.this.giftCardIndex);
                    getHomePageView().openScreen(DrillDownFragment.ScreenType.GIFT_CARD, bundle);

                } else {
                    DialogManager.getInstance().showToast(getString(R.string.serviceError));
                }
            }
        }, this);
    }

    /**
     * Results do not come back from this call; they arrive through the getGiftCardData observer
     * and land in onDataLoaded.
     */
    private void requestGiftCardData() {

        BaseRequest r = null;
        if (giftCardIndex != -1) {
            r = new Interface504Request(giftCardIndex);
        } else {
            r = new BaseRequest();
        }

        viewModel.loadGiftCards(r);
    }

    /**
     * The indicator shown here is dismissed in onCardStatusResponse; failures go to this section's
     * failure callbacks.
     */
    private void requestCardStatus(final Long cardID) {
        LoadingIndicator.show(getActivity());

        getDataModule().sendRequest(new Interface511Request(cardID), InterfaceId.INTERFACE_511, Interface511Response.class, this::onCardStatusResponse, this);
    }


    /**
     * Starts a full reload without an index. resetState drops the selected panel id, so the
     * reloaded data does not replay the previous click, and updating keeps the next popup or click
     * from acting.
     */
    public void updateData() {
        Log.d("UpdateListener", "GiftCardSectionFragment -> onUpdateData");
        updating = true;
        resetState();
        viewModel.refresh();
    }

    /**
     * Both request-cache failure callbacks go to the base class's handleFailure, which receives
     * this section back.
     */
    @Override
    public void onFailure(BaseResponse.CR resultCode) {
        super.handleFailure(resultCode, this);
    }

    @Override
    public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
        super.handleFailure(resultCode, this);
    }

    /**
     * Runs for tapped panels that have no event or an unrecognised interface id. MCPopUp wins over
     * APopUp, and APopUp is used only when its button text is non-empty and popupShown is false.
     */
    private void handleResponseState() {
        if (lastResponse != null) {
            if (lastResponse.getDO().getMCPopUp() != null)
                showInfoDialog(lastResponse);
            else if (lastResponse.getDO().getAPopUp() != null && lastResponse.getDO().getAPopUp().getBtn() != null && !popupShown && !"".equals(lastResponse.getDO().getAPopUp().getBtn().getText())) {
                popupData = lastResponse.getDO().getAPopUp();
                popupShown = false;
                // Setting the state and running it at once shows the ACTIVATION_BEFOR popup for
                // selectedPnls through showGiftCardPopup.
                state = State.activatePopUp;
                performPendingAction();
            }
        }
    }

    /**
     * Scans the panels in order and returns the first one whose gc number equals selectedPnlId. It
     * returns null for a null response, an empty panel list or no match.
     */
    private Interface504Response.DO.Pnl.Pnls findSelectedPnls(Interface504Response response) {
        Interface504Response.DO.Pnl.Pnls pnls = null;
        if (response != null && response.getData() != null && response.getData().getPnl() != null && response.getData().getPnl().getPnls().size() > 0) {
            for (Interface504Response.DO.Pnl.Pnls tempPnl : response.getData().getPnl().getPnls()) {
                if (tempPnl.getGcNumber().equals(selectedPnlId)) {
                    pnls = tempPnl;
                    break;
                }
            }
        }

        return pnls;
    }

    /**
     * Handles a 504 click by reading "gc" from the panel's actions and reloading with that index.
     * onDataLoaded dismisses the indicator shown here once handleResponse returns true with
     * giftCardIndex still set.
     */
    private void handleGiftCardIndex(final Interface504Response.DO.Pnl.Pnls pnls) {
        LoadingIndicator.show(getActivity());

        giftCardIndex = -1;
        try {
            if (null != lastResponse &&
                    null != lastResponse.getDO() &&
                    null != lastResponse.getDO().getPnl() &&
                    null != lastResponse.getDO().getPnl().getPnls() &&
                    null != pnls.getEvent() &&
                    null != pnls.getEvent().getActions()) {
                JSONObject jsonEventActions = new JSONObject(pnls.getEvent().getActions());
                // getString throws JSONException when "gc" is absent; the catch below only logs
                // it, so no reload is sent.
                if (null != jsonEventActions.getString("gc")) {
                    giftCardIndex = jsonEventActions.getInt("gc");
                    requestGiftCardData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads "cIndex" and "gcIndex" into locals that hide the fields, so the fields are not
     * changed. isFromRequest sends request 472, whose callback dismisses the indicator; otherwise
     * the ACTIVATION_BEFOR popup is shown with popupData unless a refresh is in progress.
     */
    private void showGiftCardPopup(final Interface504Response.DO.Pnl.Pnls pnls, boolean isFromRequest) {
        LoadingIndicator.show(getActivity());

        int cardIndex = -1;
        int giftCardIndex = -1;
        try {
            if (null != pnls && null != pnls.getEvent() && null != pnls.getEvent().getActions()) {
                JSONObject jsonEventActions = new JSONObject(pnls.getEvent().getActions());
                // getString throws when a key is absent, and the throw skips the rest. For
                // example, actions {"cIndex":3} give cardIndex 3 and giftCardIndex -1, while a
                // missing "cIndex" leaves both at -1.
                if (null != jsonEventActions.getString("cIndex")) {
                    cardIndex = jsonEventActions.getInt("cIndex");
                }
                if (null != jsonEventActions.getString("gcIndex")) {
                    giftCardIndex = jsonEventActions.getInt("gcIndex");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isFromRequest) {
            requestGiftCard(giftCardIndex, cardIndex);
        } else if (!updating) {
            if (!popupShown) {
                popupShown = false;

                popupVisible = true;
                GiftCardGenericPopup.show(getFragmentManager(), popupData, GiftCardGenericPopup.PopupType.ACTIVATION_BEFOR, giftCardIndex, cardIndex, -1, -1, -1, this.popupListener);
            }
        } else {
            // While refreshing, the popup is skipped and the flag is cleared, so only this one
            // popup is suppressed.
            updating = false;
        }
    }

    /**
     * Observer for the model's error stream. Showing the error also hides the header progress and
     * reveals the footer, whose click handler is onClick.
     */
    private void setErrorVisible(boolean visible) {
        if (visible) {
            setProgressVisible(false);
            binding.footerInclude.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerInclude.rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Observer for each 504 result. It stores the response, lets handleResponse act on the
     * previously selected panel, then rebuilds the list, binds a GiftCardSummary, hides the
     * progress and clears updating.
     */
    private void onDataLoaded(final Interface504Response response) {
        lastResponse = response;
        if (handleResponse(response)) {
            // A true result with giftCardIndex set means this was the reload after a 504 click.
            // resetState makes the next pending action reload without an index and ends that
            // click's loading indicator.
            if (giftCardIndex != -1) {
                resetState();
                LoadingIndicator.dismiss();
            }
        }
        if (popupShown) {
            popupShown = false;
        }

        setupAdapter(response.getData().getPnl().getPnls(), response.getData().getPnl().getTt());
        GiftCardSummary summary = new GiftCardSummary(response);
        binding.setModel(summary);
        setProgressVisible(false);

        if (updating) {
            updating = false;
        }
        trackAppearanceDelayed(response.getData().getPnl().getPnls());
    }

    private void trackAppearanceDelayed(final List<Interface504Response.DO.Pnl.Pnls> panels) {
        // A Handler created here uses this thread's Looper; for LiveData observers that is the
        // main looper. Tracking therefore runs after the current work, such as setting the
        // adapter, has finished.
        new Handler().post(() -> trackGiftCardsAppeared(panels));
    }

    /**
     * Loading, progress, data and error are observed with the given owner.
     */
    private GiftCardViewModel createViewModel(LifecycleOwner owner) {
        // The model is scoped to the activity, so other views in the activity share it. LiveData
        // sends its latest value to each new observer, so rebinding can call onDataLoaded again
        // with the last response.
        GiftCardViewModel model = new ViewModelProvider(requireActivity())
                .get(GiftCardViewModel.class);
        model.getLoading().observe(owner,
                this::setLoading
        );
        model.getProgressVisible().observe(owner,
                this::setProgressVisible
        );

        model.getGiftCardData().observe(owner,
                this::onDataLoaded
        );
        model.getError().observe(owner,
                this::setErrorVisible
        );

        return model;
    }

    private void setLoading(Boolean loading) {
        if (loading) {
            LoadingIndicator.show(getActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Stopping the animation when hiding keeps it from running while it is GONE.
     */
    private void setProgressVisible(Boolean progressVisible) {
        if (progressVisible) {
            binding.headerInclude.animation.playAnimation();
            binding.headerInclude.animation.setVisibility(VISIBLE);
        } else {
            binding.headerInclude.animation.cancelAnimation();
            binding.headerInclude.animation.setVisibility(GONE);
        }
    }

    /**
     * Observer for the shared HomePageViewModel's session-expired stream. true reloads everything,
     * and false only clears updating.
     */
    private void onUpdateRequested(Boolean updateRequested) {
        if (updateRequested) {
            updateData();
        } else {
            updating = false;
        }
    }

    /**
     * On success it goes to showCardMessage, which opens a URL; otherwise FailPopup shows the
     * result message.
     */
    private void onCardStatusResponse(Interface511Response response, InterfaceId interfaceId) {
        LoadingIndicator.dismiss();
        if (response.getData().getResult().getCode() == ResponseStatus.SUCCESS.getValue()) {
            showCardMessage(response);
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, response.getData().getResult().getMessage(), null, 0);
        }
    }

    @Override
    public void initView(Context context, HomePageListener homePageListener) {
        // Inflating with attachToRoot true makes this view the layout's parent.
        binding = HomePageGiftCardBindingBase.inflate(LayoutInflater.from(context), this, true);
        initViews(binding.getRoot());
    }

    private void initViews(View view) {
        popupListener = this;
        recyclerView = view.findViewById(R.id.homepage_gift_card_recycler_view);
        // The third argument, reverseLayout true, lays items out from the end edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        recyclerView.addItemDecoration(new StartSpacingDecoration(AppUtils.dpToPx(5)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Sets state to UpdateData, so the first performPendingAction loads the data without an
        // index.
        resetState();

        binding.footerInclude.contentLayout.setOnClickListener(this);

        popupVisible = true;
    }

    /**
     * Must run after initView because the observers write to the binding. viewModel.init() comes
     * after the observers are attached to the model.
     */
    @Override
    public void bindLifecycle(LifecycleOwner owner) {
        viewModel = createViewModel(owner);
        viewModel.init();

        new ViewModelProvider(requireActivity()).get(HomePageViewModel.class)
                .getSessionExpired()
                .observe(owner, this::onUpdateRequested);
    }

    @Override
    public void onClick(View v) {
        // Acts only when the clicked view's id is gift_card_retry_btn.
        if (v.getId() == R.id.gift_card_retry_btn) {
            retryLoad();
        }
    }

    /**
     * Needs both MCPopUp and its button. The dialog reports back through this section's
     * PopupActionListener methods.
     */
    private void showInfoDialog(final Interface504Response response) {
        if (response.getData().getMCPopUp() != null && response.getData().getMCPopUp().getButton() != null) {
            GiftCardPopupDialog dialog = GiftCardPopupDialog.newInstance(this, response.getData().getMCPopUp().getText(), response.getData().getMCPopUp().getButton().getName());
            dialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * Opens the browser only for a non-empty result URL; otherwise it does nothing.
     */
    private void showCardMessage(Interface511Response response) {
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            if (response.getData().getResult().getUrl() != null && !"".equals(response.getData().getResult().getUrl())) {
                AppUtils.openBrowserUrl(getContext(), response.getData().getResult().getUrl());

            }


        }
    }

    /**
     * Returns false only when it replays the click through onItemClick, and true otherwise. The
     * branches run in order: an info dialog, then an activation popup for a panel whose id is
     * neither 446 nor 472, then a replay of the panel click.
     */
    private boolean handleResponse(Interface504Response response) {

        if (response != null && response.getData() != null && response.getData().getPnl() != null &&
                response.getData().getPnl().getPnls() != null && response.getData().getPnl().getPnls().size() > 0) {
            selectedPnls = findSelectedPnls(response);
        }
        if (response != null && response.getData().getMCPopUp() != null && selectedPnls != null) {
            showInfoDialog(response);
        } else if (response != null && response.getData() != null && response.getData().getAPopUp() != null && response.getData().getAPopUp().getBtn() != null && selectedPnls != null && selectedPnls.getEvent() != null && selectedPnls.getEvent().getInterfaceId() != null && !interface446Id.equals(selectedPnls.getEvent().getInterfaceId()) && !interface472Id.equals(selectedPnls.getEvent().getInterfaceId())) {
            popupData = response.getData().getAPopUp();
            showGiftCardPopup(selectedPnls, false);
            return true;
        } else if (selectedPnls != null && selectedPnls.getEvent() != null && selectedPnls.getEvent().getInterfaceId() != null && !"".equals(selectedPnls.getEvent().getInterfaceId()) &&
                !popupShown && !interface504Id.equals(selectedPnls.getEvent().getInterfaceId()) && !interface511Id.equals(selectedPnls.getEvent().getInterfaceId())) {
            popupShown = false;
            // Replays the click with the stored position. For example, a reloaded 446 panel moves
            // state to loadGiftCardPolice and sends 446 again.
            onItemClick(selectedPnls, pendingIndex);
            return false;
        }
        return true;
    }

    /**
     * Leaves selectedPnls and lastResponse in place; with selectedPnlId emptied, findSelectedPnls
     * in the next load will not pick the old panel by its id.
     */
    private void resetState() {
        giftCardIndex = -1;
        selectedPnlId = "";
        state = State.UpdateData;
    }

    /**
     * Hides the error, shows the header progress, then runs UpdateData, which reloads without an
     * index.
     */
    private void retryLoad() {
        setErrorVisible(false);
        setProgressVisible(true);
        resetState();
        performPendingAction();
    }

    /**
     * Builds a new adapter on each call, and the adapter reports clicks to onItemClick. A null or
     * empty list hides the content layout instead.
     */
    void setupAdapter(final List<Interface504Response.DO.Pnl.Pnls> pnls, String title) {
        if (pnls != null && pnls.size() > 0) {
            GiftCardAdapter adapter = new GiftCardAdapter(pnls, title);
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
        } else {
            View contentLayout = binding.contentLayout;
            if (contentLayout != null) {
                contentLayout.setVisibility(GONE);
            }

        }
    }

    private void trackGiftCardsAppeared(final List<Interface504Response.DO.Pnl.Pnls> panels) {
        // The view model decides whether appearance is tracked. It first logs the panel count as
        // text, then one event for each panel that has a CName, and it marks tracking done even
        // when panels is null.
        if (viewModel.shouldTrackAppearance()) {
            if (panels != null && panels.size() >= 0) {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_category_gift_card_appear_amount),
                        getString(R.string.mvp_action_gift_card_appear_amount),
                        "" + panels.size());
                for (int i = 0; i < panels.size(); i++) {
                    if (panels.get(i) != null && panels.get(i).getCName() != null) {
                        EventTracker.getInstance().logEvent(getString(R.string.mvp_category_gift_card_types_appear),
                                getString(R.string.mvp_action_gift_card_types_appear),
                                panels.get(i).getCName()
                        );
                    }
                }
            }
            viewModel.onAppearanceTracked();
        }
    }

    /**
     * Called by the adapter and by handleResponse. While updating, the click only clears the flag.
     * A panel with an interface id is remembered with its position and gc number before it is
     * dispatched.
     */
    @Override
    public void onItemClick(Interface504Response.DO.Pnl.Pnls pnls, int pendingIndex) {
        if (!updating) {
            if (pnls != null && pnls.getBTxt() != null) {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_category_gift_card_clicked_link_text),
                        getString(R.string.mvp_category_gift_card_clicked_link_text), pnls.getBTxt());
            }

            if (pnls != null && pnls.getEvent() != null && pnls.getEvent().getInterfaceId() != null) {
                selectedPnls = pnls;
                this.pendingIndex = pendingIndex;
                selectedPnlId = pnls.getGcNumber();
                if (selectedPnls.getEvent() != null && selectedPnls.getEvent().getInterfaceId() != null) {
                    switch (selectedPnls.getEvent().getInterfaceId()) {
                        // For 446, 472 and 504 the state is set and run immediately, so a later
                        // performPendingAction repeats the same step.
                        case interface446Id:
                            state = State.loadGiftCardPolice;
                            performPendingAction();
                            break;

                        case interface472Id:
                            state = State.loadGiftCard;
                            performPendingAction();
                            break;

                        case interface504Id:
                            state = State.GiftCardClicked;
                            performPendingAction();
                            break;

                        case interface511Id:
                            // Here the actions string itself is the card id, for example "12345"
                            // becomes 12345L; an empty string sends nothing.
                            if (!pnls.getEvent().getActions().isEmpty()) {
                                requestCardStatus(Long.parseLong(pnls.getEvent().getActions()));
                            }
                            break;

                        default:
                            handleResponseState();
                            break;
                    }
                }
            } else {
                handleResponseState();
            }
        } else {
            updating = false;
        }
    }

    @Override
    public void performPendingAction() {
        switch (state) {
            case GiftCardClicked:
                if (selectedPnls != null) {
                    handleGiftCardIndex(selectedPnls);
                }
                break;
            case loadGiftCard:
                if (selectedPnls != null) {
                    showGiftCardPopup(selectedPnls, true);
                }

                break;
            case activatePopUp:
                if (selectedPnls != null) {
                    showGiftCardPopup(selectedPnls, false);
                    // showGiftCardPopup shows the loading indicator, and this non-request path
                    // never dismisses it, so it is dismissed here.
                    LoadingIndicator.dismiss();
                }
                break;
            case loadGiftCardPolice:
                if (selectedPnls != null) {
                    requestCardDetails(selectedPnls);
                }
                break;
            case None:
                break;
            case UpdateData:
                requestGiftCardData();
                break;
        }
    }

    @Override
    public void onActionClick() {
        // Switches the bottom navigation to the ACTIONS section.
        BottomNavigationFragment.selectSectionFromHost(MenuSection.ACTIONS, true);
    }

    @Override
    public void onPopupClosed() {
    }

    @Override
    public void onPopupResult(GeneralPopupObj popupData, int giftCardId, int cardId) {
        GiftCardGenericPopup.show(getFragmentManager(), popupData, GiftCardGenericPopup.PopupType.ACTIVATION_AFTER, giftCardId, cardId, -1, -1, -1, this.popupListener);

    }

    @Override
    public void navigateTo(DrillDownFragment.ScreenType screenType, Bundle bundle) {
        MainActivity.Screen screen = null;

        switch (screenType) {
            case GIFT_CARD:
                screen = MainActivity.Screen.GIFT_CARD;
                break;
            case GIFT_CARD_SUCCESS:
                screen = MainActivity.Screen.GIFT_CARD_SUCCESS;
                break;
            case GIFT_CARD_FAILURE:
                screen = MainActivity.Screen.GIFT_CARD_FAILURE;
                break;
        }

        if (screen != null) {
            getHomePageView().openActivity(screen, bundle);
        }
    }

    /**
     * Each state carries an int code from 0 to 5 that fromInt turns back into the state.
     */
    public enum State {
        None(0),
        UpdateData(1),
        GiftCardClicked(2),
        loadGiftCard(3),
        loadGiftCardPolice(4),
        activatePopUp(5);

        private int value;

        private State(int value) {
            this.value = value;
        }

        /**
         * Searches the values in order and returns null for a code with no state.
         */
        public static State fromInt(int value) {
            for (State s : values()) {
                if (s.getValue() == value) return s;
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }
}
