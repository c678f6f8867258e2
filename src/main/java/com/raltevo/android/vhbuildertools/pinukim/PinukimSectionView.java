/*
 * Home page card that fetches the benefits response for interface 502, binds it, and reports
 * analytics. initView inflates the binding and starts a fetch through performPendingAction. On a
 * success status the response is cached in a static field and wrapped in a BenefitSummary for data
 * binding, and the image, linked subtitle and tracking are applied; otherwise the error container
 * is shown. Clicks use the cached response for tracking and then open the login flow or notify the
 * navigator. A FlagState view model gates the appearance events and is deactivated after each
 * tracking call.
 */
package com.raltevo.android.vhbuildertools.pinukim;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.PinukimFragmentBinding;
import com.raltevo.android.vhbuildertools.registration.SiteRegistration;
import com.raltevo.android.vhbuildertools.flags.FlagState;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface502Response;
import com.squareup.picasso.Picasso;

/**
 * Home page card for the Pinukim section
 * Requests benefits from Interface502 and shows them to the user
 */

public class PinukimSectionView extends BaseCardView implements GenericResponseCache.GenericResponseListener,
        View.OnClickListener {
    /**
     * Set in initView and replaced whenever the home page view model's page-changed event fires.
     */
    private HomePageLayout.HomePageListener navigator;
    private PinukimFragmentBinding binding;
    /**
     * Obtained from getViewModelOwner(), so every card using the same owner shares this instance
     * and its active flag.
     */
    private FlagState sectionViewModel;

    /**
     * Static, so the value is shared by every instance of this card.
     */
    private static LoadAction pendingAction = LoadAction.NoAction;

    /**
     * Static and kept across instances; onBenefitsClicked reads it for tracking, and initViews
     * skips the loading animation when it is already set.
     */
    private static Interface502Response cachedResponse;
    private String tag = this.getClass().getSimpleName();


    @Override
    public void initView(Context context, HomePageLayout.HomePageListener callback) {
        this.navigator = callback;
        // Inflated with attachToRoot true, so the layout becomes a child of this card; binding
        // must exist before initViews touches its children.
        binding = PinukimFragmentBinding.inflate(LayoutInflater.from(context), this, true);
        initViews();
    }

    public PinukimSectionView(Context context, HomePageLayout.HomePageListener callback) {
        super(context, callback);
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Both view models come from getViewModelOwner(), while the observers are tied to the
        // lifecycleOwner passed in and stop receiving values once that lifecycle is destroyed.
        sectionViewModel = new ViewModelProvider(getViewModelOwner()).get(FlagState.class);
        HomePageViewModel homePageViewModel = new ViewModelProvider(getViewModelOwner()).get(HomePageViewModel.class);
        // A search-cleared value of true only reaches onUpdateData, which logs.
        homePageViewModel.getSearchCleared().observe(lifecycleOwner, PinukimSectionView.this::onDataChanged);
        homePageViewModel.getPageChanged().observe(lifecycleOwner, this::setHomePageView);
    }

    /**
     * Logs that a data update was requested
     */
    public void onUpdateData() {
        Log.d("UpdateListener", "PinukimSectionFragment -> onUpdateData");
    }

    @Override
    public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
        // showLoading(true) stops the loading animation and reveals the error container.
        showLoading(true);
    }

    /**
     * Fetches data only if pending action requires data.
     */
    @Override
    public void performPendingAction() {
        // initViews and retry both set loadData right before calling this, so those calls always
        // fetch.
        if (pendingAction == LoadAction.loadData) {
            fetchData();
        }
    }

    /**
     * Initializes view objects, sets default view parameters
     */
    private void initViews() {
        // The error and progress containers are sized before the first response; bindData later
        // sets both to factor 57.
        setViewHeight(binding.errorBinding.getRoot(), 57);
        setViewHeight(binding.progressBinding.getRoot(), 55);

        // If an earlier instance already cached a response, no loading animation is started here,
        // though a new fetch is still made.
        if (cachedResponse == null) {
            setProgressVisible(true);
        }
        pendingAction = LoadAction.loadData;
        performPendingAction();

        binding.containerLayout.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.progressBinding.retryButton.setOnClickListener(this);

    }

    /**
     * Handles view click event
     * @param v - The view the user clicked on
     */
    @Override
    public void onClick(View v) {
        // The card layout and its text both open benefits; only the retry button id retries.
        switch (v.getId()) {
            case R.id.homepage_pinukim_layout:
            case R.id.homepage_pinukim_text:
                onBenefitsClicked();
                break;
            case R.id.pinukin_retry_btn:
                retry();
                break;
        }
    }

    /**
     * Loads response data into the view
     * @param response - The results from the Interface502 request
     */
    private void bindData(Interface502Response response) {
        // The summary is the layout's data-binding variable; executePendingBindings applies it
        // immediately instead of on the next frame.
        BenefitSummary presenter = new BenefitSummary(response);
        binding.setPresenter(presenter);
        binding.executePendingBindings();

        loadImage(response);
        showBanner(response);
        // Passing false marks this as an appearance, not a click, so the FlagState gate applies.
        trackBenefitsState(response, false);
        setProgressVisible(false);

        // Heights are set again after binding; the progress container changes from factor 55 to
        // 57.
        setViewHeight(binding.errorBinding.getRoot(), 57);
        setViewHeight(binding.progressBinding.getRoot(), 57);
    }

    private void showBanner(final Interface502Response response) {
        // If any level of the response is missing, the subtitle keeps what data binding put there.
        if (response == null || response.getDO() == null || response.getDO().getContent() == null) {
            return;
        }
        if (response.getDO().getContent().getLabel() == null) {
            return;
        }
        // Only a non-empty link turns the label text into a link inside subtitleText; the click
        // callback does nothing.
        if (response.getDO().getContent().getLabel().getLink() != null
                && !"".equals(response.getDO().getContent().getLabel().getLink())) {
            AppUtils.linkifyText(response.getDO().getContent().getLabel().getText(),
                    response.getDO().getContent().getLabel().getLink(),
                    binding.subtitleText, new ClickCallback() {
                        @Override
                        public void onClick() {
                        }
                    });
        }
    }

    /**
     * Called to fetch data from the Interface502.
     */
    private void fetchData() {
        // This card is passed as the GenericResponseListener, whose onDataReady and
        // onErrorResponse show the error container.
        getDataModule().sendRequest(
                new BaseRequest(),
                InterfaceId.INTERFACE_502,
                Interface502Response.class,
                new GenericResponseCache.GenericResultCallback<Interface502Response>() {
                    @Override
                    public void onResult(Interface502Response value, InterfaceId id) {
                        // Only a status code equal to ResponseStatus.SUCCESS caches and binds; any
                        // other code shows the error container and leaves the previously cached
                        // response in place.
                        if (value.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            cachedResponse = value;
                            bindData(value);
                        } else {
                            showLoading(true);
                        }
                    }
                },
                this);
    }

    private void onDataChanged(Boolean cleared) {
        if (cleared) {
            onUpdateData();
        }
    }

    /**
     * Loads response image
     * @param response - The results from the Interface502 request
     */
    private void loadImage(Interface502Response response) {
        if (response == null || response.getDO() == null || response.getDO().getContent() == null) {
            return;
        }
        // A null or empty URL leaves the image view unchanged.
        if (response.getDO().getContent().getImageUrl() == null
                || "".equals(response.getDO().getContent().getImageUrl())) {
            return;
        }
        // Picasso shows the gray color while the image loads and the placeholder drawable if the
        // download fails.
        Picasso.get()
                .load(response.getDO().getContent().getImageUrl())
                .error(R.drawable.pinukim_placeholder)
                .placeholder(R.color.shadow_lighter_gray)
                .into(binding.iconImage);

    }

    /**
     * Shows or hides the error view
     * When showing the error view, the loading view is hidden
     * @param show - indicates the error view should be shown or hidden
     */
    private void showLoading(boolean show) {
        // Showing the error also stops the loading animation; hiding it leaves the animation as it
        // is.
        if (show) {
            setProgressVisible(false);
            binding.progressBinding.errorContainer.setVisibility(VISIBLE);
        } else {
            binding.progressBinding.errorContainer.setVisibility(GONE);
        }
    }

    /**
     * Shows or hides the loading view
     * @param visible true if the loading view should be shown
     */
    private void setProgressVisible(Boolean visible) {

        // The loading view lives in errorBinding; its animation is started or cancelled together
        // with its visibility.
        if (visible) {
            binding.errorBinding.loadingView.playAnimation();
            binding.errorBinding.loadingView.setVisibility(VISIBLE);
        } else {
            binding.errorBinding.loadingView.cancelAnimation();
            binding.errorBinding.loadingView.setVisibility(GONE);
        }

    }

    /**
     * Sets view height from the given screen percent factor and width from 100
     * @param view - View to adjust
     * @param percentFactor - Screen size percent factor
     */
    private void setViewHeight(View view, int percentFactor) {
        // Both sizes come from ScreenPercent.widthPercent, so the height uses the same scale as
        // the width, for example factor 57 for the height against 100 for the width.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenPercent.widthPercent(percentFactor);
        params.width = ScreenPercent.widthPercent(100);
        // The params are set back so the view lays itself out again with the changed sizes.
        view.setLayoutParams(params);
    }

    /**
     * When retrying the action, view is reset to loading state and the data request is made.
     */
    private void retry() {
        // The error is hidden and the loading animation started before the fetch, so a failed
        // retry reaches showLoading(true) and shows the error again.
        showLoading(false);
        setProgressVisible(true);
        pendingAction = LoadAction.loadData;
        performPendingAction();
    }

    /**
     * Notifies the navigator, if one is set
     */
    private void openHomePage() {
        // Only the listener's onNoPanels is called; without a navigator nothing happens.
        if (navigator != null) {
            navigator.onNoPanels();
        }
    }

    /**
     * Sends analytics events for the benefits state
     * When not triggered by a click, the state events are sent only while the section state is active
     * <p>
     * A fast register event is sent as well when the response holds fast register text
     * <p>
     * The section state is deactivated afterwards
     */
    private void trackBenefitsState(Interface502Response response, boolean onClick) {
        // The label is the appearance label by default and the click label when onClick is true;
        // the category and action are picked later by the count.
        String eventString = getString(R.string.mvp_benefit_label_tab_appear_has_benefits);
        if (onClick) {
            eventString = getString(R.string.mvp_benefit_label_no_benefits_clicked);
        }

        // The appearance path logs only while the FlagState is active. For example, count 3 logs
        // the has-benefits category and action with the appear label, while count 0 or missing
        // content logs the no-benefits pair.
        if (sectionViewModel != null && sectionViewModel.isActive() && !onClick) {
            if (response != null && response.getDO() != null && response.getDO().getContent() != null &&
                    response.getDO().getContent().getCount() > 0) {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_benefit_category_tab_appear_has_benefits),
                        getString(R.string.mvp_benefit_action_tab_appear_has_benefits), eventString);

            } else {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_benefit_category_tab_appear_no_benefits),
                        getString(R.string.mvp_benefit_action_tab_appear_no_benefits), eventString);

            }
        } else if (onClick) {
            // The click path logs whatever the FlagState says, using the same count test but the
            // click label.
            if (response != null && response.getDO() != null && response.getDO().getContent() != null &&
                    response.getDO().getContent().getCount() > 0) {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_benefit_category_tab_appear_has_benefits),
                        getString(R.string.mvp_benefit_action_tab_appear_has_benefits), eventString);

            } else {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_benefit_category_tab_appear_no_benefits),
                        getString(R.string.mvp_benefit_action_tab_appear_no_benefits), eventString);

            }

        }
        // The fast register appearance event needs an active FlagState and non-empty extra text;
        // it is checked before deactivate, so it sees the same flag as the appearance event.
        if (sectionViewModel != null && sectionViewModel.isActive() && response != null && response.getDO() != null
                && response.getDO().getContent() != null && response.getDO().getContent().getExtra() != null &&
                response.getDO().getContent().getExtra().getText() != null
                && !"".equals(response.getDO().getContent().getExtra().getText())) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_fast_register_benefits_appear),
                    getString(R.string.mvp_action_fast_register_benefits_appear),
                    getString(R.string.mvp_label_fast_register_benefits_appear));
        }
        // Deactivated after every call, clicks included, so a later bindData with the same
        // FlagState logs no appearance or fast register events.
        if (sectionViewModel != null) {
            sectionViewModel.deactivate();
        }
    }

    @Override
    public void onErrorResponse(BaseResponse.CR errorCode, InterfaceId interfaceId) {
        // Only system errors show the error container; other error codes leave the card as it is.
        if(errorCode.isSystemError()) {
            showLoading(true);
        }
    }


    public void setHomePageView(HomePageLayout.HomePageListener listener) {
        this.navigator = listener;
    }

    /**
     * Tracks the click and either opens the login flow for fast register or notifies the navigator
     */
    private void onBenefitsClicked() {
        // The click is tracked only when the cached response has a label with a non-empty link.
        if (cachedResponse != null && cachedResponse.getDO() != null) {
            if (cachedResponse.getDO().getContent() != null && cachedResponse.getDO().getContent().getLabel() != null) {
                if (cachedResponse.getDO().getContent().getLabel().getLink() != null
                        && !"".equals(cachedResponse.getDO().getContent().getLabel().getLink())) {
                    trackBenefitsState(cachedResponse, true);
                }
            }
        }
        // Fast register needs both flags. If both are set, the login flow opens through the
        // navigator and the fast register click is logged; otherwise the benefit click is logged
        // and openHomePage notifies the navigator.
        if (SiteRegistration.getInstance().isFastRegisterEnabled()
                && SiteRegistration.getInstance().isFastRegisterRequired()) {
            navigator.openFlow(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, null);
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_fast_register_benefits_clicked),
                    getString(R.string.mvp_action_fast_register_benefits_clicked),
                    getString(R.string.mvp_label_fast_register_benefits_clicked));
        } else {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_benefit_category_has_benefit_clicked),
                    getString(R.string.mvp_benefit_action_has_benefit_clicked),
                    getString(R.string.mvp_benefit_label_has_benefit_clicked));
            openHomePage();
        }
    }

    /**
     * Pairs each pending action with an integer value: 0 for NoAction and 1 for loadData.
     */
    public enum LoadAction {
        NoAction(0),
        loadData(1);

        private int value;

        LoadAction(int pValue) {
            value = pValue;
        }

        @NonNull
        public static LoadAction fromInt(int value) {
            // Unknown values fall back to NoAction; for example, fromInt(1) returns loadData and
            // fromInt(5) returns NoAction.
            LoadAction result = NoAction;
            for (LoadAction entry : LoadAction.values()) {
                if (entry.getValue() == value) {
                    result = entry;
                    break;
                }
            }
            return result;
        }

        public int getValue() {
            return value;
        }
    }
}
