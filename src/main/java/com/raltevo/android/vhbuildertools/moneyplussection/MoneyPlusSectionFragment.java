/*
 * Home page card that shows savings, Money Plus, recommendation and user agreement panels in a
 * horizontal list and reacts to taps on them. bindLifecycle gets activity-scoped view models,
 * observes their LiveData and starts the first load; data arrives in bindResponse, loading and
 * error states toggle the section's progress and retry views. A tap records a PendingAction before
 * starting its load or popup, so performPendingAction can repeat it after an error dialog or the
 * retry button. Errors split into technical ones, which show the inline retry layout, and others,
 * which go to the home page listener's error dialog with this card as callback.
 */
package com.raltevo.android.vhbuildertools.moneyplussection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.agreement.AgreementFragment;
import com.raltevo.android.vhbuildertools.agreement.AgreementListener;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.titles.TitleHolder;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusSectionBinding;
import com.raltevo.android.vhbuildertools.homepage.StartSpacingDecoration;
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper;
import com.raltevo.android.vhbuildertools.savings2.SavingsViewModel;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.listener.ItemActionListener;
import com.raltevo.android.vhbuildertools.moneyplus.MoneyPlusViewModel;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface585Response;
import com.elvevo.app.models.response.Tag;

import java.util.ArrayList;

public class MoneyPlusSectionFragment extends BaseCardView implements GenericResponseCache.GenericResponseListener, View.OnClickListener, ItemActionListener, AgreementListener, MoneyPlusSsoPopup.PopupActionListener {

    /**
     * Static, so it is shared by every instance; handleButtonClick reads the SSO link from it,
     * which needs bindResponse to have run first.
     */
    private static Interface585Response lastResponse;
    /**
     * Also static and shared; it holds the last started action so performPendingAction can repeat
     * it after a failure.
     */
    private static PendingAction pendingAction = PendingAction.None;

    private MoneyPlusSectionBinding binding;
    private HomePageLayout.HomePageListener homePagePresenter;
    private MoneyPlusViewModel mainViewModel;
    private SavingsViewModel savingsViewModel;
    /**
     * Set on a Money Plus panel tap and reused as the argument to openExternalLink from the popup
     * and from retries.
     */
    private String moneyPlusLabel = "";

    public enum PendingAction {
        None(-1),
        Reload(0),
        External_link(1),
        Savings(2),
        recommendation(3),
        User_agreement(4);

        private int _value;

        PendingAction(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Linear search over the constants; an int that matches no constant returns None rather
         * than throwing.
         */
        public static PendingAction fromInt(int value) {
            for (PendingAction b : PendingAction.values()) {
                if (b.getValue() == value) {
                    return b;
                }
            }
            return None;
        }
    }

    public MoneyPlusSectionFragment(Context context, final HomePageLayout.HomePageListener presenter) {
        super(context, presenter);
    }

    private void sendPushClickBroadcast(Interface585Response.DO.Panels.EventPanelData recommendation) {
        // Integer.parseInt throws NumberFormatException if the action code is not a plain integer,
        // so a malformed panel crashes the tap.
        int actionType = Integer.parseInt(recommendation.getActionCode());
        String extraData = recommendation.getExtraData();
        // The same action string is used for the push object and the intent action, and the intent
        // is aimed explicitly at PushClickReceiver.
        PushObject pushObject = new PushObject(extraData, actionType, "999", "broadcast_action_click_push_main_new");
        Intent intent = new Intent(getContext(), PushClickReceiver.class);
        intent.setAction("broadcast_action_click_push_main_new");
        intent.putExtra("args_key_push_object", pushObject);
        this.getActivity().sendBroadcast(intent);
    }

    public enum ButtonType {
        NONE(-1),
        EXTERNAL_LINK(586),
        SAVINGS(533),
        USER_AGREEMENT(465),
        ;

        private int _value;

        ButtonType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Matches on the server button type, e.g. fromInt(533) returns SAVINGS; an unknown type
         * returns NONE, which handleButtonClick ignores.
         */
        public static ButtonType fromInt(int value) {
            for (ButtonType b : ButtonType.values()) {
                if (b.getValue() == value) {
                    return b;
                }
            }
            return NONE;
        }
    }


    private void openUserAgreement() {
        LoadingIndicator.show(getActivity());
        // The pending action is set before the load, so a failed load can be repeated through
        // performPendingAction; the result reaches showUserAgreementDialog through the view
        // model's user agreement LiveData.
        pendingAction = PendingAction.User_agreement;
        mainViewModel.loadUserAgreement();
    }

    private void handleButtonClick(ClientButton clientButton) {
        switch (ButtonType.fromInt(clientButton.getType())) {
            case EXTERNAL_LINK:
                pendingAction = PendingAction.External_link;
                // The external link path opens the SSO popup first and loads nothing; the load
                // starts only when the popup calls onPopupAction.
                MoneyPlusSsoPopup.showPopup(getFragmentManager(), lastResponse.getData().getPanels().getSsoLink(), this);
                break;
            case SAVINGS:
                pendingAction = PendingAction.Savings;
                LoadingIndicator.show(getActivity());
                mainViewModel.loadSavings();
                break;
            case USER_AGREEMENT:
                openUserAgreement();
                break;
        }
    }

    private void onMoneyPlusPanelClick(Interface585Response.DO.Panels.MoneyPlusPanel panel) {
        if (panel != null) {
            // The label is stored before the button is handled so that a later external link call
            // and the analytics label use this panel's title.
            moneyPlusLabel = panel.getSavingTitle();
            EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_category_savings_information), getContext().getString(R.string.analytics_action_my_savings), getContext().getString(R.string.analytics_label_money_plus_pressed) + moneyPlusLabel);
            handleButtonClick(panel.getBtn());
        }
    }

    private void onRecommendationPanelClick(Interface585Response.DO.Panels.RecommendationPanel recommendation) {

        // The second tag is the one logged, so a size check above 1 is needed to avoid an index
        // error; with fewer tags no event is sent.
        if (recommendation.getTags().size() > 1) {
            Tag tag = recommendation.getTags().get(1);
            EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_category_savings_information), tag.getAction(), tag.getLabel());
        }
        // Type 1 opens a link, type 2 is handled like a clicked push message
        if (recommendation.getEventData().getActionType() == 1 && !"".equals(recommendation.getEventData().getLink())) {
            AppUtils.openUrl(App.getAppContext(), recommendation.getEventData().getLink());

        } else if (recommendation.getEventData().getActionType() == 2) {
            sendPushClickBroadcast(recommendation.getEventData());
        }
    }

    private void onSavingPanelClick(Interface585Response.DO.Panels.SavingPanel panel) {
        if (panel != null) {
            EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_category_savings_information), getContext().getString(R.string.analytics_action_my_savings), getContext().getString(R.string.analytics_label_savings_pressed));
            handleButtonClick(panel.getBtn());
        }
    }

    private void setProgressVisible(Boolean isVisible) {
        // Animation and visibility change together, so a hidden progress view is never left
        // animating.
        if (isVisible) {
            binding.loadingLayout.progressView.playAnimation();
            binding.loadingLayout.progressView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingLayout.progressView.cancelAnimation();
            binding.loadingLayout.progressView.setVisibility(View.GONE);
        }
    }

    private MoneyPlusViewModel createViewModels(@NonNull LifecycleOwner lifecycleOwner) {
        // Both view models are scoped to the main activity, so other cards in the same activity
        // get the same instances and their LiveData.
        MoneyPlusViewModel moneyPlusViewModel = new ViewModelProvider(getMainActivity()).get(MoneyPlusViewModel.class);
        savingsViewModel = new ViewModelProvider(getMainActivity()).get(SavingsViewModel.class);
        // This drives the app-wide LoadingIndicator, separate from the in-card progress view
        // driven by getProgressVisible.
        moneyPlusViewModel.getLoading().observe(lifecycleOwner, (Boolean isLoading) -> setLoading(isLoading));
        // Progress and screen events are observed with the given lifecycleOwner, like the other
        // data.
        moneyPlusViewModel.getProgressVisible().observe(lifecycleOwner, this::setProgressVisible);
        moneyPlusViewModel.getErrorResult().observe(lifecycleOwner, this::onResultError);
        moneyPlusViewModel.getScreenEvent().observe(lifecycleOwner, this::logScreenEvent);
        moneyPlusViewModel.getMoneyPlusData().observe(lifecycleOwner, this::bindResponse);
        moneyPlusViewModel.getErrorState().observe(lifecycleOwner, this::showErrorState);
        moneyPlusViewModel.getUserAgreement().observe(lifecycleOwner, this::showUserAgreementDialog);
        return moneyPlusViewModel;
    }

    private void setupViews() {
        // Loading and error layouts both get height 68 and width 100, converted by
        // ScreenPercent.toPixels in setViewHeight, so swapping between them keeps the card's size.
        setViewHeight(binding.loadingLayout.getRoot(), 68);
        setViewHeight(binding.errorLayout.getRoot(), 68);
        // The final true reverses the layout, so the first collected panel is placed at the far
        // end of the horizontal scroll.
        binding.panelsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        binding.panelsRecycler.setHasFixedSize(true);
        binding.panelsRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.panelsRecycler.addItemDecoration(new StartSpacingDecoration(AppUtils.dpToPx(20)));
        binding.errorLayout.retryButton.setOnClickListener(this);
    }

    private void onUpdateSignal(Boolean isUpdated) {
        // Only a true signal triggers a refresh; false is ignored.
        if (isUpdated) {
            notifyDataUpdated();
        }
    }

    private void showErrorState(boolean isError) {
        if (isError) {
            // Progress is hidden before the error container is shown so the two never appear
            // together.
            setProgressVisible(false);
            binding.errorLayout.errorContainer.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.errorContainer.setVisibility(View.GONE);
        }
    }

    private void showUserAgreementDialog(Interface465Response response) {
        AgreementFragment userAgreementFragment = AgreementFragment.newInstance(this, response);
        // Passing this as the listener makes the dialog call back onAgreementComplete when the
        // user finishes.
        userAgreementFragment.show(getFragmentManager(), null);
    }

    private void logScreenEvent(String name) {
        DialogManager.getInstance().sendScreenEvent(name);
    }

    private void setViewHeight(@NonNull View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenPercent.toPixels(height);
        layoutParams.width = ScreenPercent.toPixels(100d);
        view.setLayoutParams(layoutParams);
    }

    private void retryLoad() {
        // The retry clears the error view and shows progress, then goes through
        // performPendingAction with Reload, which calls the view model's reload rather than
        // loadData.
        showErrorState(false);
        setProgressVisible(true);
        pendingAction = PendingAction.Reload;
        performPendingAction();
    }

    private void notifyDataUpdated() {
        Log.d("UpdateListener", "MoneyPlusSectionFragment -> onUpdateData");
        mainViewModel.refreshData();
    }

    private void bindResponse(@NonNull Interface585Response data) {
        TitleHolder title = new TitleHolder(data);
        binding.setTitle(title);

        // The response is cached before the list is built because button taps later read the SSO
        // link from it.
        lastResponse = data;
        ArrayList<Object> items = collectPanels(data);
        // An empty panel list hides the whole section; otherwise a fresh adapter replaces the old
        // one on every response.
        if (items.size() > 0) {
            binding.sectionContainer.setVisibility(View.VISIBLE);
            SavingsPanelAdapter adapter = new SavingsPanelAdapter(items, this);
            binding.panelsRecycler.setAdapter(adapter);
        } else {
            binding.sectionContainer.setVisibility(View.GONE);
        }
    }

    private ArrayList<Object> collectPanels(Interface585Response data) {
        ArrayList<Object> items = new ArrayList<>();
        if (data != null) {
            // Panels are added in a fixed order: savings, Money Plus, recommendations, then user
            // agreement; a null response gives an empty list.
            items.addAll(data.getData().getPanels().getSavingPanels());
            items.addAll(data.getData().getPanels().getMoneyPlusPanels());
            items.addAll(data.getData().getPanels().getRecommendationPanels());
            items.addAll(data.getData().getPanels().getUserAgreementPanels());
        }
        return items;
    }

    /** Result codes published by the view model are handled like a failed request. */
    private void onResultError(BaseResponse.CR resultCode) {
        onFailure(resultCode);
    }

    private void setLoading(Boolean isLoading) {
        if (isLoading) {
            LoadingIndicator.show(getActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onAgreementComplete() {
        // The view model fields are checked for null because they are set only in bindLifecycle,
        // which may not have run when the dialog returns.
        LoadingIndicator.dismiss();
        if (this.savingsViewModel != null) {
            this.savingsViewModel.reload();
        }
        if (this.mainViewModel != null) {
            mainViewModel.loadData();
        }
    }

    @Override
    public void onItemAction(Object data, int tag) {
        // The adapter's tag picks the panel type: 1 savings, 2 Money Plus, 3 recommendation, 4
        // user agreement; any other tag is ignored.
        switch (tag) {
            case 1:
                onSavingPanelClick((Interface585Response.DO.Panels.SavingPanel) data);
                break;
            case 2:
                onMoneyPlusPanelClick((Interface585Response.DO.Panels.MoneyPlusPanel) data);
                break;
            case 3:
                // Recommendation is recorded as pending, but performPendingAction has no case for
                // it, so repeating it does nothing.
                pendingAction = PendingAction.recommendation;
                onRecommendationPanelClick((Interface585Response.DO.Panels.RecommendationPanel) data);
                break;
            case 4:
                openUserAgreement();
                break;
        }
    }

    @Override
    public void initView(Context context, final HomePageLayout.HomePageListener presenter) {
        this.homePagePresenter = presenter;
        // Inflating with attach true adds the layout to this card directly; setupViews needs the
        // binding, so the order matters.
        binding = MoneyPlusSectionBinding.inflate(LayoutInflater.from(context), this, true);
        setupViews();
    }

    @Override
    public void onDataReady(VolleyError serviceError, InterfaceId tag) {
        // Any call here shows the error layout, whatever error or id it receives.
        showErrorState(true);
    }

    @Override
    public void onViewAction(String tag, View View) {
        TooltipHelper.showTooltip(View, tag);
    }

    @Override
    public void onPopupAction() {
        LoadingIndicator.show(getActivity());
        mainViewModel.openExternalLink(this.moneyPlusLabel);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled, so other views routed here are ignored.
        if (v.getId() == R.id.money_plus_retry_btn) {
            retryLoad();
        }
    }

    @Override
    public void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner) {
        // View models and their observers are created first, then the initial load starts;
        // mainViewModel is null until this runs, so taps before it would fail.
        this.mainViewModel = createViewModels(lifecycleOwner);
        this.mainViewModel.loadData();
        HomePageViewModel homePageViewModel = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
        // The home page view model supplies refresh signals and a replacement listener, which
        // replaces the one stored in initView.
        homePageViewModel.getUpdateSignal().observe(lifecycleOwner, this::onUpdateSignal);
        homePageViewModel.getHomePageListener().observe(lifecycleOwner, this::setHomePageView);
    }

    @Override
    public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId tag) {
        // Technical errors get the inline retry layout; other result codes open a dialog whose
        // callbacks come back to this card.
        if (resultCode.isTechnicalError()) {
            showErrorState(true);
        } else {
            homePagePresenter.showDialogError(resultCode, this);
        }
    }

    @Override
    public void performPendingAction() {
        // Repeats the action that was interrupted by an error
        switch (pendingAction) {
            case External_link:
                LoadingIndicator.show(getActivity());
                mainViewModel.openExternalLink(moneyPlusLabel);
                break;
            case Savings:
                LoadingIndicator.show(getActivity());
                mainViewModel.loadSavings();
                break;
            case Reload:
                this.mainViewModel.reload();
                break;
            case User_agreement:
                openUserAgreement();
                break;
        }
    }

    public void setHomePageView(HomePageLayout.HomePageListener homePage) {
        this.homePagePresenter = homePage;
    }

    @Override
    public void onFailure(BaseResponse.CR resultCode) {
        // Same split as onErrorResponse; onResultError funnels view model result codes through
        // here as well.
        if (resultCode.isTechnicalError()) {
            showErrorState(true);
        } else {
            homePagePresenter.showDialogError(resultCode, this);
        }
    }
}
