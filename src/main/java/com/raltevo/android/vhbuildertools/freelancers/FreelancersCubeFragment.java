/*
 * A home-page card view for the freelancers cube. It inflates its binding and gets a
 * FreelancersViewModel scoped to getViewModelOwner. The model's LiveData then drives the
 * full-screen loading indicator, the footer loader, the content or error container, toasts and
 * BaseCardView's error dialog. bindLifecycle must run after initView, since it uses the binding
 * and starts the first load; it also reloads the cube when the home page reports synced contacts.
 * Tapping the card either requests a link for the item or records a pending action and asks the
 * home page for an alert, with performPendingAction running the recorded action later.
 */
package com.raltevo.android.vhbuildertools.freelancers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.cube.CubeData;
import com.raltevo.android.vhbuildertools.bindings.FreelancersBinding;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface589Response;

public class FreelancersCubeFragment extends BaseCardView implements View.OnClickListener {

    /**
     * Static, so the pending action is shared by every instance of this card and outlives the
     * instance that set it; performPendingAction consumes it.
     */
    private static PendingAction currentAction = PendingAction.None;
    private FreelancersBinding binding;
    private CubeData cubeData;
    /**
     * Set by initView and replaced by setHomePageView whenever HomePageViewModel reports a page
     * change.
     */
    private HomePageListener homePageCallback;
    private FreelancersViewModel viewModel;

    public FreelancersCubeFragment(Context context, HomePageListener homePageCallback) {
        super(context, homePageCallback);
    }

    /**
     * true shows the failure state: footer loader off, header error container visible, content
     * hidden; false shows the content and hides the error container.
     */
    private void setCubeVisible(boolean z) {
        if (z) {
            setProgressVisible(Boolean.FALSE);
            this.binding.headerBinding.errorContainer.setVisibility(View.VISIBLE);
            this.binding.contentLayout.setVisibility(View.GONE);
        } else {
            this.binding.headerBinding.errorContainer.setVisibility(View.GONE);
            this.binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All observers are bound to lifecycleOwner.
     */
    private FreelancersViewModel setupViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        // ViewModelProvider returns the same model for the same owner and class, so cards sharing
        // getViewModelOwner share one model and its state.
        FreelancersViewModel freelancersViewModel = new ViewModelProvider(getViewModelOwner()).get(FreelancersViewModel.class);
        this.viewModel = freelancersViewModel;
        freelancersViewModel.getLoadingState().observe(lifecycleOwner, loading -> setLoading(loading));
        this.viewModel.getContentLoading().observe(lifecycleOwner, visible -> setProgressVisible(visible));
        this.viewModel.getApiError().observe(lifecycleOwner, this::handleApiError);
        this.viewModel.getCubeResponse().observe(lifecycleOwner, response -> handleCubeResponse(response));
        this.viewModel.getErrorMessage().observe(lifecycleOwner, message -> onLinkClicked(message));
        // buttonEnabled carries the failure flag: true after a failed cube request, false at the
        // first load.
        this.viewModel.getButtonEnabled().observe(lifecycleOwner, failed -> setCubeVisible((boolean) failed));
        return this.viewModel;
    }

    private void setProgressVisible(Boolean bool) {
        if (bool.booleanValue()) {
            this.binding.footerBinding.loader.playAnimation();
            this.binding.footerBinding.loader.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.footerBinding.loader.cancelAnimation();
        this.binding.footerBinding.loader.setVisibility(View.GONE);
    }

    /**
     * Only true reloads; a false contacts-synced value is ignored.
     */
    private void onReloadRequested(Boolean bool) {
        if (bool.booleanValue()) {
            reloadData();
        }
    }

    /**
     * Receives the link request's failure message: dismisses the full-screen indicator, then shows
     * the message as a toast.
     */
    private void onLinkClicked(String str) {
        LoadingIndicator.dismiss();
        DialogManager.getInstance().showToast(str);
    }

    /**
     * The item id must be numeric, as Integer.parseInt throws otherwise. With account info the
     * link request goes out at once; without it the action is parked as External_link and the home
     * page's alert is shown with this card as target.
     */
    private void onCubeClicked() {
        int parseInt = Integer.parseInt(this.cubeData.getItem().getId());
        if (AppSession.getInstance().hasAccountInfo()) {
            this.viewModel.requestInterface434(parseInt);
        } else {
            currentAction = PendingAction.External_link;
            this.homePageCallback.showAlert(this);
        }
    }

    private void bindCubeData() {
        trackCubeAppear();
        this.binding.dateText.setText(this.cubeData.getDate());
        this.binding.subtitleText.setText(this.cubeData.getSubtitle());
        this.binding.amountText.setText(this.cubeData.getAmount());
        String str = this.cubeData.getInfo();
        // Without an explicit line break, wrap the text after the leading label word
        if (!str.contains("\n") && str.contains("מסליקה ")) {
            // String.replace swaps every occurrence, not only the first.
            str = str.replace("מסליקה ", "מסליקה\n");
        }
        this.binding.infoText.setText(str);
        this.binding.statusText.setText(this.cubeData.getStatus());
        this.binding.headerText.setText(this.cubeData.getItem().getTitle());
        this.binding.avatarImage.setBackgroundResource(R.drawable.ic_payments);
        // The click listener is attached only once data is bound, so tapping does nothing until a
        // response has arrived.
        this.binding.contentLayout.setOnClickListener(this);
    }

    /**
     * Logged once per session: the AppSession flag is set before the event, so later bindings skip
     * it.
     */
    private void trackCubeAppear() {
        if (AppSession.getInstance().isCubeAppearTracked()) {
            return;
        }
        AppSession.getInstance().setCubeAppearTracked(true);
        EventTracker.getInstance().logEvent(getString(R.string.analytics_freelancers_category_cube_appear), getString(R.string.analytics_freelancers_action_cube), getString(R.string.analytics_freelancers_label_cube));
    }

    private void reloadData() {
        this.viewModel.reload();
    }

    /**
     * Example: a response whose balance panel list has one entry calls
     * homePageCallback.onSessionExpired, if set, and binds the data; an empty list hides the whole
     * root layout, so the card disappears instead of showing the error state.
     */
    private void handleCubeResponse(Interface589Response interface589Response) {
        this.cubeData = new CubeData(interface589Response);
        if (interface589Response.getContent().getPanels().getBalancePanel().size() > 0) {
            HomePageListener homePageListener = this.homePageCallback;
            if (homePageListener != null) {
                homePageListener.onSessionExpired();
            }
            bindCubeData();
            return;
        }
        this.binding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * A failed 434 or 589 request is shown in the home page's error dialog (BaseCardView.onFailure);
     * confirming it runs performPendingAction.
     */
    private void handleApiError(BaseResponse.CR cr) {
        onFailure(cr);
    }

    /**
     * Follows loadingState, which only the link request sets true.
     */
    private void setLoading(Boolean bool) {
        if (bool.booleanValue()) {
            LoadingIndicator.show(getActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Inflates the binding attached to this view; every other method reads binding, so this must
     * have run first.
     */
    @Override // com.raltevo.android.vhbuildertools.cards.BaseCardView
    public void initView(Context context, HomePageListener homePageListener) {
        this.homePageCallback = homePageListener;
        this.binding = FreelancersBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Logs the click before acting, so a tap is counted even when it ends in the pending-action
     * path.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_freelancers_category_cube_appear),
                getString(R.string.analytics_freelancers_action_cube_clicked),
                getString(R.string.analytics_freelancers_label_cube_clicked));
        onCubeClicked();
    }

    /**
     * The first load starts right after the observers are attached, so its LiveData updates reach
     * the UI.
     */
    @Override // com.raltevo.android.vhbuildertools.cards.BaseCardView
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        setupViewModel(lifecycleOwner).load();
        HomePageViewModel homePageViewModel = new ViewModelProvider(getViewModelOwner()).get(HomePageViewModel.class);
        homePageViewModel.getContactsSynced().observe(lifecycleOwner, synced -> onReloadRequested(synced));
        homePageViewModel.getPageChanged().observe(lifecycleOwner, this::setHomePageView);
    }

    /**
     * Reads and resets the pending action before acting, so a repeated call does nothing. The
     * check uses ordinals, not _value: None is 0, Reload 1 (refetches the cube), External_link 2
     * (retries the click, which parks the action again if account info is still missing).
     */
    @Override // com.raltevo.android.vhbuildertools.cards.BaseCardView
    public void performPendingAction() {
        int iOrdinal = currentAction.ordinal();
        currentAction = PendingAction.None;
        if (iOrdinal == 1) {
            this.viewModel.fetchCube();
        } else {
            if (iOrdinal != 2) {
                return;
            }
            onCubeClicked();
        }
    }

    public void setHomePageView(HomePageListener homePageListener) {
        this.homePageCallback = homePageListener;
    }

    /**
     * The _value numbers differ from the ordinals performPendingAction checks; fromInt maps by
     * _value.
     */
    public enum PendingAction {
        None(-1),
        Reload(0),
        External_link(1);

        private int _value;

        PendingAction(int i) {
            this._value = i;
        }

        /**
         * Example: fromInt(1) returns External_link and fromInt(0) Reload; an unmatched value such
         * as 7 returns None.
         */
        public static PendingAction fromInt(int i) {
            for (PendingAction pendingAction : values()) {
                if (pendingAction.getValue() == i) {
                    return pendingAction;
                }
            }
            return None;
        }

        public int getValue() {
            return this._value;
        }
    }
}
