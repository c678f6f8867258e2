/*
 * Home-page card that shows points panels in a horizontal RecyclerView, filled from
 * PointsViewModel's LiveData once bindLifecycle has run and initView has inflated the binding. A
 * tapped panel is routed by its button's action type to an SSO link request, a points conversion
 * request, a URL or the all-benefits callback. Before each of the first three, the action is
 * stored in the static pendingAction and the panel in selectedPanel, so performPendingAction can
 * replay it. A null response, a system-error result or a Volley error switches the card to an
 * error layout whose retry button reloads the data through the same replay path.
 */
package com.raltevo.android.vhbuildertools.points;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePinukimPointsBinding;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.homepage.StartSpacingDecoration;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.dialogs.NotCardOwnerDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.points2.PointsViewModel;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface498Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsSectionFragment extends BaseCardView
        implements GenericResponseCache.GenericResponseListener,
        PanelClickListener, View.OnClickListener {

    /**
     * Created in initView; every view method below reads it, so initView must run first.
     */
    private FragmentHomePagePinukimPointsBinding binding;
    private PointsViewModel viewModel;
    private RecyclerView pointsRecycler;
    /**
     * Static, so one value is shared by every instance of this card; it stays null until a panel
     * click or a retry sets it.
     */
    private static PendingAction pendingAction;
    /**
     * Static; holds the last non-null panels response, which is also what the bound
     * PinukimPointsModel is built from.
     */
    private static Interface498Response lastResponse;
    private Interface498Response.DO.Pnl.Panel selectedPanel;
    /**
     * Taken from the latest response and read only when a tapped panel carries a tooltip.
     */
    private Interface498Response.DO.NotCardOwnerPopup notCardOwnerPopup;

    public PointsSectionFragment(@NonNull Context context,
                                 @NonNull HomePageLayout.HomePageListener homePageView) {
        super(context, homePageView);
    }

    /**
     * Reads the integer "index" from the button's params JSON and sends it as the conversion
     * request. If there is no button or the JSON fails to parse, action stays "-1" and the request
     * goes out with -1. The index must be an integer string, because parseInt sits outside the
     * try. This card is passed as the response listener.
     */
    private void convertFlyPoints(Interface498Response.DO.Pnl.Panel panel) {
        String action = "-1";
        try {
            if (panel.getBtn() != null) {
                String btnParams = panel.getBtn().getParams();

                JSONObject json = new JSONObject(btnParams);
                // org.json's getString also returns numbers as text, so {"index":2} gives "2" and
                // then Interface313Request(2).
                action = json.getString("index");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataModule().sendRequest(new Interface313Request(Integer.parseInt(action)),
                InterfaceId.INTERFACE_313, Interface313Response.class,
                new GenericResponseCache.GenericResultCallback<Interface313Response>() {
                    @Override
                    public void onResult(Interface313Response data, InterfaceId forAction) {
                        // Dismisses the indicator that onPanelClick showed before dispatching
                        // here.
                        LoadingIndicator.dismiss();

                        // A success status goes on to handleConvertResult and a fail status shows
                        // the server message as a toast; any other status only dismisses the
                        // indicator.
                        if (data.getPayload().getGeneralInfo().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            handleConvertResult(data.getPayload());
                        } else if (data.getPayload().getGeneralInfo().getStatus() == ResponseStatus.FAIL.getValue()) {
                            DialogManager.getInstance().showToast(data.getPayload().getGeneralInfo().getMessage());
                        }
                    }
                }, this);
    }

    /**
     * Reads "action" and then "index" from the button's params. getString throws when a key is
     * missing, so {"action":"5"} gives action "5" and index "-1", and params without "action"
     * leave both at "-1". Either way requestSsoLink is called.
     */
    private void handleSsoPanel(Interface498Response.DO.Pnl.Panel panel) {
        String action = "-1";
        String index = "-1";
        try {
            if (panel.getBtn() != null) {
                String btnParams = panel.getBtn().getParams();

                JSONObject json = new JSONObject(btnParams);
                action = json.getString("action");
                if (json.getString("index") != null) {
                    index = json.getString("index");
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestSsoLink(action, index);
    }

    /**
     * Parses both strings as integers. From handleSsoPanel the index is never null, so the
     * two-argument request is built there.
     */
    private void requestSsoLink(String action, String index) {
        Interface434Request request = null;
        if (index != null) {
            request = new Interface434Request(Integer.parseInt(action), Integer.parseInt(index));
        } else {
            request = new Interface434Request(Integer.parseInt(action));
        }

        getDataModule().sendRequest(request, InterfaceId.INTERFACE_434,
                Interface434Response.class, new GenericResponseCache.GenericResultCallback<Interface434Response>() {
                    @Override
                    public void onResult(Interface434Response data, InterfaceId forAction) {
                        LoadingIndicator.dismiss();

                        // On success the returned URL is opened in the browser; on failure the
                        // error message is shown as a toast.
                        if (data.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {

                            AppUtils.openBrowserUrl(getContext(), data.getData().getGen().getUrl());

                        } else if (data.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                            DialogManager.getInstance().showToast(data.getData().getGen().getErrorMessage());
                        }
                    }
                }, this);
    }


    /**
     * Used by performPendingAction for PointsFloat, which is what a retry sets.
     */
    private void reloadData() {
        viewModel.loadData();
    }

    /**
     * Driven by the initial-loading LiveData, and also forced off by the error state and on by a
     * retry.
     */
    private void setShimmerVisible(Boolean bool) {
        if (bool) {
            binding.emptyState.shimmer.playAnimation();
            binding.emptyState.shimmer.setVisibility(View.VISIBLE);
        } else {
            binding.emptyState.shimmer.cancelAnimation();
            binding.emptyState.shimmer.setVisibility(View.GONE);
        }
    }

    private PointsViewModel initViewModel(LifecycleOwner lifecycleOwner) {
        // Scoped to requireActivity(), so the same PointsViewModel is returned across recreations under
        // that owner.
        PointsViewModel viewModel = new ViewModelProvider(requireActivity()).get(PointsViewModel.class);

        // The loading flag drives the global LoadingIndicator through setLoading.
        viewModel.getLoading().observe(lifecycleOwner, this::setLoading);
        // The shimmer is bound to the lifecycle owner passed in, like the other observations.
        viewModel.getInitialLoading().observe(lifecycleOwner, this::setShimmerVisible);
        // Errors, loaded data and request failures each go to their own handler; a null data value
        // ends in the error state through onPanelsLoaded.
        viewModel.getErrorResponse().observe(lifecycleOwner, this::onFailure);
        viewModel.getInterface498Data().observe(lifecycleOwner, this::onPanelsLoaded);
        viewModel.getRequestFailed().observe(lifecycleOwner, this::showErrorState);

        return viewModel;
    }

    /**
     * Sizes the empty-state view from the screen width (54 percent for height, 100 for width) and
     * sets up the list. A horizontal layout with reverseLayout true places the first panel at the
     * end side. The retry button reports to onClick, which matches it by the points_retry_btn id.
     */
    private void setupRecycler(View containerView) {
        setViewSize(binding.emptyState.getRoot(), 54);
        pointsRecycler = containerView.findViewById(R.id.homepage_points_recycler_view);
        pointsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        pointsRecycler.setHasFixedSize(true);
        pointsRecycler.setItemAnimator(new DefaultItemAnimator());
        pointsRecycler.addItemDecoration(new StartSpacingDecoration(AppUtils.dpToPx(0)));

        binding.searchBar.retryButton.setOnClickListener(this);
    }

    /**
     * Observed from HomePageViewModel's filter reset; only true triggers a refresh, and false is
     * ignored.
     */
    private void onRefreshRequested(Boolean bool) {
        if (bool) {
            refreshData();
        }
    }

    /**
     * Opens the button URL only when it is non-null and non-empty. The indicator is dismissed in
     * every case, including a null panel or button.
     */
    private void openPanelUrl(Interface498Response.DO.Pnl.Panel panel) {
        if (panel != null && panel.getBtn() != null) {
            if (panel.getBtn().getUrl() != null && !"".equals(panel.getBtn().getUrl())) {
                AppUtils.openBrowserUrl(getContext(), panel.getBtn().getUrl());
            }
        }

        LoadingIndicator.dismiss();
    }

    private void setViewSize(View view, int percentWeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenPercent.widthPercent(percentWeight);
        params.width = ScreenPercent.widthPercent(100.0);
        view.setLayoutParams(params);
    }

    /**
     * The show path stops the shimmer, hides both list views and shows the error layout with
     * content from the splash panel whose id is 109, then logs an analytics event. It assumes the
     * splash response and its panel list are present. The hide path restores pointsList and the
     * error layout but leaves pointsRecycler's own visibility as it is.
     */
    private void showErrorState(boolean show) {
        if (show) {
            setShimmerVisible(false);
            hideRecycler();
            binding.searchBar.errorLayout.setVisibility(VISIBLE);
            binding.pointsList.setVisibility(GONE);
            pointsRecycler.setVisibility(GONE);

            List<Interface300Response.DLPanels> panels = AppSession.getInstance().getSplashResponse().getResponseData().getPanels();

            // If several splash panels have id 109, each one rebinds the error view, and the last
            // one's title stays.
            for (Interface300Response.DLPanels panel : panels) {
                if (panel.getId() == 109) {
                    binding.searchBar.bindError(panel);
                    binding.titleText.setText(panel.getErrorTitle());
                }
            }

            EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_pinukim_point_category),
                    App.getAppContext().getString(R.string.analytics_pinukim_point_error_action),
                    App.getAppContext().getString(R.string.analytics_pinukim_point_error_label_show));
        } else {
            binding.searchBar.errorLayout.setVisibility(GONE);
            binding.pointsList.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears the error layout and shows the shimmer before reloading. Setting PointsFloat first
     * makes performPendingAction call reloadData.
     */
    private void onRetryClick() {
        showErrorState(false);
        setShimmerVisible(true);
        pendingAction = PendingAction.PointsFloat;
        performPendingAction();

        EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_pinukim_point_category),
                App.getAppContext().getString(R.string.analytics_pinukim_point_error_action),
                App.getAppContext().getString(R.string.analytics_pinukim_point_error_label_retry));
    }

    // Builds a description per panel; the text is not used any further.
    private void logPanels(Interface498Response result) {
        for (int i = 0; i < result.getDO().getPnl().getPnls().size(); i++) {
            if (result.getDO().getPnl().getPnls().get(i).getBtn() != null &&
                    result.getDO().getPnl().getPnls().get(i).getCName() != null && result.getDO().getPnl().getPnls().get(i).getBtn().getActionType() == -1) {

                String text = result.getDO().getPnl().getPnls().get(i).getCName() + " - ";

            } else if (result.getDO().getPnl().getPnls().get(i).getBtn() != null &&
                    result.getDO().getPnl().getPnls().get(i).getBtn().getLabel() != null && result.getDO().getPnl().getPnls().get(i).getBtn().getActionType() == 16) {
                String text = result.getDO().getPnl().getPnls().get(i).getBtn().getLabel() + " - ";

            } else if (result.getDO().getPnl().getPnls().get(i).getBtn() != null && result.getDO().getPnl().getPnls().get(i).getBtn().getActionType() > 0 && result.getDO().getPnl().getPnls().get(i).getCName() != null) {

                String text = result.getDO().getPnl().getPnls().get(i).getCName() + " - ";
            }
        }
    }

    /**
     * Runs its body only while the view model reports a first load. The panels are logged only
     * when the full response chain is non-null and the list is non-empty, and the flag is then
     * cleared so later loads skip this.
     */
    private void finishLoading(Interface498Response result) {
        if (viewModel != null && viewModel.isFirstLoad()) {
            if (result != null && result.getDO() != null && result.getDO().getPnl() != null && result.getDO().getPnl().getPnls() != null) {
                if (result.getDO().getPnl().getPnls().size() >= 0) {
                    if (result.getDO().getPnl().getPnls().size() > 0) {
                        logPanels(result);
                    }
                }
            }

            viewModel.markFirstLoadDone();
        }
    }

    /**
     * INVISIBLE keeps the list's layout space, unlike GONE.
     */
    private void hideRecycler() {
        binding.pointsList.setVisibility(View.INVISIBLE);
    }

    /**
     * A null response shows the error state. Otherwise the popup, the bound model, the adapter and
     * the first-load step are all updated from it; this assumes getDO and getPnl are non-null.
     */
    private void onPanelsLoaded(Interface498Response response) {
        if (response != null) {
            lastResponse = response;
            notCardOwnerPopup = response.getDO().getPnl().getPopup();
            PinukimPointsModel model = new PinukimPointsModel(lastResponse);
            binding.bindModel(model);

            setPointCardsToAdapter(response.getDO().getPnl().getPnls());

            finishLoading(response);
        } else {
            showErrorState(true);
        }
    }

    private void setLoading(Boolean loading) {
        if (loading) {
            LoadingIndicator.show(getActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Reached from convertFlyPoints only on a success status; here, status -1 selects the error
     * branches. For that status, result code 9 shows a dialog with the call-center phone, or a
     * toast when the phone is empty; 11 shows the service-error dialog; any other non-zero code
     * opens the convert screen with message and phone; 0 does nothing more. For any other status,
     * the convert screen opens with the balance figures only when reward points exist, and an
     * exception in that branch is shown as a toast.
     */
    public void handleConvertResult(@NonNull Interface313Response.DO result) {
        LoadingIndicator.dismiss();
        Interface313Response.Gen generalInfo = result.getGeneralInfo();

        if (generalInfo.getStatus() == -1) {
            if (generalInfo.getResultCode() == 9) {
                if (generalInfo.getCcPhone() != null && !"".equals(generalInfo.getCcPhone())) {
                    DialogManager.getInstance().showMessage(null, generalInfo.getMessage(), generalInfo.getCcPhone(), 0);
                } else {
                    DialogManager.getInstance().showToast(generalInfo.getMessage());
                }
            } else if (generalInfo.getResultCode() == 11) {
                // Passes 11, the same result code that chose this branch.
                FailWithApproveDialog.showWithOkButton(getFragmentManager(), null, null, getString(R.string.serviceError), null, 11, App.getRegisteredActivity().getString(R.string.service_and_Support_start_chat_title));
            } else if(result.getGeneralInfo().getResultCode() != 0) {
                Bundle args = new Bundle();
                args.putString("msg", result.getGeneralInfo().getMessage());
                args.putString("phone", result.getGeneralInfo().getCcPhone());
                Interface313Response.Points points = result.getRewardPoints();
                if (points != null) {
                    int index = points.getIndex();
                    args.putInt("index", index);
                }

                Interface313Response.ATxt announcementText = result.getAnnouncementText();
                if (announcementText != null) {

                    args.putSerializable("Atxt", announcementText);
                }

                Interface313Response.PPI promoInfo = result.getPromoInfo();
                if(promoInfo != null){
                    args.putSerializable("Ppi", promoInfo);
                }

                // Same screen type as the success branch, but with "msg" and "phone" in place of
                // the balance keys.
                getHomePageView().openScreen(DrillDownFragment.ScreenType.CONVERT_POINTS, args);
            }
        } else {
            try {
                Interface313Response.Points points = result.getRewardPoints();
                if (points != null) {
                    int balance = points.getBalance();
                    int relConv = points.getRelatedConvert();
                    int index = points.getIndex();
                    int maxConvert = points.getMaxConvert();

                    // Keys "balance", "relConv", "maxConvert" and "index" carry the reward point
                    // figures; "Atxt" and "Ppi" are added only when present.
                    Bundle args = new Bundle();
                    args.putInt("balance", balance);
                    args.putInt("relConv", relConv);
                    args.putInt("maxConvert", maxConvert);
                    args.putInt("index", index);

                    Interface313Response.ATxt announcementText = result.getAnnouncementText();
                    if (announcementText != null) {

                        args.putSerializable("Atxt", announcementText);
                    }

                    Interface313Response.PPI promoInfo = result.getPromoInfo();
                    if(promoInfo != null){
                        args.putSerializable("Ppi", promoInfo);
                    }

                    getHomePageView().openScreen(DrillDownFragment.ScreenType.CONVERT_POINTS, args);
                }
            } catch (Exception e) {
                DialogManager.getInstance().showToast(e.getMessage());
            }
        }
    }

    /**
     * Requires viewModel, which bindLifecycle sets; it is reached from the filter-reset observer.
     */
    public void refreshData(){
        Log.d("UpdateListener", "PointsSectionFragment -> onUpdateData");

        viewModel.refresh();
    }

    @Override
    public void onPanelClick(Interface498Response.DO.Pnl.Panel panel) {
        // Stored so that performPendingAction() can repeat the action on the same panel.
        selectedPanel =  panel;

        // A panel with a non-empty tooltip only shows the not-card-owner dialog, and only if the
        // response carried a popup; the button label falls back to an empty text. No request is
        // made.
        if(!panel.getTooltip().isEmpty()) {

                String text = "";

                if (notCardOwnerPopup != null) {
                    if(notCardOwnerPopup.getBtn() != null){
                        if(notCardOwnerPopup.getBtn().getLabel() != null) {
                            text = notCardOwnerPopup.getBtn().getLabel();
                        }
                    }
                    NotCardOwnerDialog.show(getFragmentManager(),
                            notCardOwnerPopup.getText(),
                            text);

                }

        } else  if(panel.getBtn().getActionType() != -1) {
            // Only buttons whose action type is not -1 get here; -1 leaves the click with no
            // effect.
            LoadingIndicator.show(getActivity());


            EventTracker.getInstance().logEvent(
                    panel.getTagData().getCategory(),
                    panel.getTagData().getAction(),
                    panel.getTagData().getLabel());

            // A second event is logged with the button label as its label, only when that label is
            // non-empty.
            if (!panel.getBtn().getLabel().isEmpty()) {
                EventTracker.getInstance().logEvent(
                        panel.getTagData().getCategory(),
                        panel.getTagData().getAction(),
                        panel.getBtn().getLabel());
            }

            // For example, action type 313 maps to ConvertFlyPoints, which sets FlyCredit. A value
            // that matches no constant dismisses the indicator and returns.
            PanelActionType actionType = PanelActionType.fromInt(panel.getBtn().getActionType());
            if (actionType == null) {
                LoadingIndicator.dismiss();
                return;
            }
            switch (actionType) {
                case SSO_LINK:
                    // pendingAction is set before each request so that performPendingAction() repeats the same
                    // action.
                    pendingAction = PendingAction.Sso;
                    handleSsoPanel(panel);
                    break;
                case ConvertFlyPoints:
                    pendingAction = PendingAction.FlyCredit;
                    convertFlyPoints(panel);
                    break;
                case OpenUrl:
                    pendingAction = PendingAction.Url;
                    openPanelUrl(panel);
                    break;
                // No pendingAction is set here, so a later replay repeats whatever action was
                // recorded before.
                case AllBenefits:
                    LoadingIndicator.dismiss();
                    if (getHomePageView() != null) {
                        getHomePageView().onNoPanels();
                    }
                    break;
            }
        }
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener listener) {
        // Attaches the inflated layout to this card; setupRecycler needs the binding to exist.
        binding = FragmentHomePagePinukimPointsBinding.inflate(LayoutInflater.from(context), this, true);
        setupRecycler(binding.getRoot());
    }

    /**
     * Shows the error state for any error and interface id it receives.
     */
    @Override
    public void onDataReady(VolleyError error, InterfaceId interfaceId) {
        showErrorState(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.points_retry_btn:
                onRetryClick();
                break;

        }
    }

    /**
     * Both view models are activity-scoped, so other cards that use requireActivity() share these
     * instances. This must run before refreshData or reloadData, which dereference viewModel.
     */
    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        viewModel = initViewModel(lifecycleOwner);

        HomePageViewModel vm = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
        vm.getFilterReset().observe(lifecycleOwner, this::onRefreshRequested);
    }

    @Override
    public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
        // Hands the result code to the home page's error dialog together with this card.
        getHomePageView().showDialogError(resultCode, this);
    }

    /**
     * Replays the recorded action on selectedPanel, or reloads the data for PointsFloat. None and
     * UpdateData do nothing.
     */
    @Override
    public void performPendingAction() {
        switch (pendingAction) {
            case PointsFloat:
                reloadData();
                break;
            case Sso:
                handleSsoPanel(selectedPanel);
                break;
            case FlyCredit:
                convertFlyPoints(selectedPanel);
                break;
            case Url:
                openPanelUrl(selectedPanel);
                break;

        }
    }

    /**
     * Builds a new adapter on each call and registers this card as its click listener. A non-empty
     * list clears the error state and shows the card and the list. A null or empty list hides the
     * whole card root with GONE.
     */
    void setPointCardsToAdapter(List<Interface498Response.DO.Pnl.Panel> panels) {
        if (panels != null && panels.size() > 0) {

            PointsAdapter pointsAdapter = new PointsAdapter(panels);
            pointsRecycler.setAdapter(pointsAdapter);
            pointsAdapter.setPanelClickListener(this);

            showErrorState(false);

            if (binding.root != null) {
                binding.root.setVisibility(View.VISIBLE);
            }

            if (binding.pointsList.getVisibility() != View.VISIBLE) {
                binding.pointsList.setVisibility(View.VISIBLE);
            }


        } else {
            if (binding.root != null) {
                binding.root.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onFailure(BaseResponse.CR resultCode) {
        // Only system errors switch to the error state; other result codes are ignored here.
        if (resultCode.isSystemError()) {
            showErrorState(true);
        }
    }

    /**
     * Records which request performPendingAction() should repeat. fromInt returns null when no value matches.
     */
    public static enum PendingAction {
        None(-1),
        PointsFloat(0),
        Sso(1),
        FlyCredit(2),
        Url(3),
        UpdateData(4);

        private int _value;

        PendingAction(int value) {
            _value = value;
        }

        /**
         * Linear scan over the constants, e.g. fromInt(2) returns FlyCredit and fromInt(7) returns
         * null.
         */
        public static PendingAction fromInt(int value) {
            for (PendingAction v : PendingAction.values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }

            return null;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * Maps a panel button's integer action type to a handler in onPanelClick. fromInt does a
     * linear scan, e.g. fromInt(16) returns OpenUrl, and any value not listed returns null, which
     * onPanelClick treats by dismissing the indicator.
     */
    public static enum PanelActionType {
        SSO_LINK(434),
        ConvertFlyPoints(313),
        OpenUrl(16),
        AllBenefits(12);


        private int _value;

        PanelActionType(int value) {
            _value = value;
        }

        public static PanelActionType fromInt(int value) {
            for (PanelActionType v : PanelActionType.values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }

            return null;
        }

        public int getValue() {
            return _value;
        }
    }

}
