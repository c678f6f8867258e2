/*
 * Home-page card that shows the user's savings panels and opens a savings-actions screen. initView
 * must run first to inflate the layout and build the snapping slider. bindLifecycle comes next: it
 * loads the activity-scoped SavingsViewModel, lets its loading, panel and error data drive the
 * loader, slider and header, and listens for home-page updates. refresh and refreshData depend on
 * that order, since savingsViewModel is assigned only there. Tapping a panel action sends
 * interface 533 through a response cache. A zero status opens a generic Flutter screen with the
 * raw response; otherwise the server message appears in a dialog.
 */
package com.raltevo.android.vhbuildertools.savings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.utils.LayoutUtils;
import com.raltevo.android.vhbuildertools.bindings.MySavingsBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.savings2.SavingsViewModel;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.homepage.StartSpacingDecoration;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface527Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SavingsFragment extends BaseCardView
        implements GenericResponseCache.GenericResponseListener, Refreshable, PanelAdapter.SavingsListener {

    /**
     * Static, so the "savings appear" analytics event is logged at most once per process across
     * all instances of this card.
     */
    private static boolean savingsEventSent;
    private HomePageLayout.HomePageListener homePage;
    private MySavingsBinding binding;
    private SavingsViewModel savingsViewModel;
    private PanelAdapter adapter;

    /**
     * Listener for the interface-533 request: its prepare and data-ready callbacks only dismiss
     * the global loading indicator, and error responses go to the home-page error dialog.
     */
    private final FlutterResponseCache.FlutterModuleListener requestListener = new FlutterResponseCache.FlutterModuleListener() {
        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId id) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR responseCr, InterfaceId id) {
            SavingsFragment.this.onErrorResponse(responseCr, id);
        }
    };

    public SavingsFragment(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    /**
     * The animation is started and cancelled together with visibility, so the loader never
     * animates while hidden.
     */
    private void showLoading(boolean show) {
        if (show) {
            binding.loader.playAnimation();
            binding.loader.setVisibility(VISIBLE);
        } else {
            binding.loader.cancelAnimation();
            binding.loader.setVisibility(GONE);
        }
    }

    private void setupRecycler(View parent) {
        // The layout's binding variable is this card, so layout expressions can reach its public
        // methods.
        binding.setViewModel(this);
        setViewHeight(binding.banner, 64);
        setViewHeight(binding.header, 64);

        adapter = new PanelAdapter(this);
        RecyclerView savingsSlider = parent.findViewById(R.id.recyclerSavings);
        savingsSlider.setHasFixedSize(true);
        savingsSlider.addItemDecoration(new StartSpacingDecoration(AppUtils.dpToPx(18)));
        // Snaps the slider so an item lines up with the start edge after scrolling.
        new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START, false, null).attachToRecyclerView(savingsSlider);
        savingsSlider.setAdapter(adapter);
    }

    private void observeViewModel(LifecycleOwner owner) {
        // Scoped to the main activity, so every user of that activity shares this instance. load
        // runs before the observers attach.
        savingsViewModel = new ViewModelProvider(getMainActivity()).get(SavingsViewModel.class);
        savingsViewModel.load();
        // Loading and error are observed with the activity as owner, while panels follow the owner
        // passed to bindLifecycle.
        savingsViewModel.getLoading().observe(getActivity(), this::showLoading);
        savingsViewModel.getPanel().observe(owner, this::showPanels);
        savingsViewModel.getError().observe(getActivity(), this::showSavingsSection);
    }

    private void handleSavingsResponse(String response, InterfaceId id) {
        try {
            JSONObject json = new JSONObject(response);
            // org.json's getJSONObject throws JSONException for a missing DO or Gen key, so such a
            // response ends in the catch block, which only dismisses the loader.
            if (json.getJSONObject("DO") != null
                    && json.getJSONObject("DO").getJSONObject("Gen") != null
                    && json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("INTERFACE", response);
                bundle.putString("ENTRY_POINT", "savings_actions");
                // The Flutter screen receives the raw response text, the same entry-point name
                // used as the cache key, and interface number 533.
                bundle.putInt("INTERFACE_NUMBER", 533);
                getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, bundle);
            } else {
                // Any nonzero status shows the server's Msg text from the same Gen object.
                String message = json.getJSONObject("DO").getJSONObject("Gen").getString("Msg");
                ErrorDialogHandler.getInstance().showErrorDialog(message, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Expects a non-null flag, since it is unboxed; true refreshes the ViewModel, and false does
     * nothing.
     */
    private void onUpdateFlag(Boolean updated) {
        if (updated) {
            refreshData();
        }
    }

    private void setViewHeight(View view, int heightInDp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is converted from the given value, while width is always widthToPixels(100.0),
        // whatever view is passed.
        layoutParams.height = LayoutUtils.heightToPixels(heightInDp);
        layoutParams.width = LayoutUtils.widthToPixels(100.0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * true hides the loader and shows the header; false only hides the header and leaves the
     * loader as it is.
     */
    private void showSavingsSection(boolean success) {
        if (success) {
            showLoading(false);
            binding.header.setVisibility(VISIBLE);
        } else {
            binding.header.setVisibility(GONE);
        }
    }

    /**
     * A null section is ignored, so the card keeps whatever it last showed.
     */
    private void showPanels(Interface527Response.DO.Pnl panelSection) {
        if (panelSection != null) {
            List<Interface527Response.DO.Pnl.Panel> panels = panelSection.getPanels();
            int panelCount = panels.size();
            if (panelCount == 0) {
                binding.summary.setVisibility(GONE);
            } else {
                binding.summary.setVisibility(VISIBLE);
                // Logged once per process, and only when at least one panel exists.
                if (!savingsEventSent) {
                    savingsEventSent = true;
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_savings_information), getString(R.string.analytics_action_savings_my_saving), getString(R.string.analytics_label_savings_appear));
                }
                // The adapter always gets exactly one panel. With three panels, subList(0, 1)
                // yields just the first, and setPanels copies it, so the sublist view is not kept.
                // The total text comes from getTt in both branches.
                if (panelCount == 1) {
                    binding.total.setText(panelSection.getTt());
                    adapter.setPanels(panels);
                } else {
                    // Only the first panel is shown when there are several
                    List<Interface527Response.DO.Pnl.Panel> shownPanels =
                            panelSection.getPanels().subList(0, 1);
                    String message = panelSection.getTt();
                    binding.total.setText(message);
                    adapter.setPanels(shownPanels);
                }
            }
        }
    }

    public void openSavingsActions() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_savings_information), getString(R.string.analytics_action_savings_my_saving), getString(R.string.analytics_label_savings_actions_clicked));
        LoadingIndicator.show(getActivity());
        // A new cache object keyed "savings_actions" is created for each tap; the parsed result
        // goes to handleSavingsResponse.
        new FlutterResponseCache("savings_actions")
                .sendRequest(new BaseRequest(), InterfaceId.INTERFACE_533, this::handleSavingsResponse, requestListener);
    }

    public void refreshData() {
        savingsViewModel.refresh();
        Log.d("UpdateListener", "SavingsSectionFragment -> onUpdateData");
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener page) {
        homePage = page;
        // attachToParent is true, so the inflated layout becomes a child of this card view.
        binding = MySavingsBinding.inflate(LayoutInflater.from(context), this, true);
        setupRecycler(binding.getRoot());
    }

    @Override
    public void onDataReady(VolleyError error, InterfaceId dataId) {
        showSavingsSection(true);
    }

    @Override
    public void refresh() {
        // Calls reset on the ViewModel, unlike refreshData, which calls refresh.
        savingsViewModel.reset();
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        observeViewModel(lifecycleOwner);
        HomePageViewModel homePageViewModel = new ViewModelProvider(getActivity()).get(HomePageViewModel.class);
        homePageViewModel.getFavouritesUpdated().observe(lifecycleOwner, this::onUpdateFlag);
        // Each page change replaces the listener first stored by initView, which onErrorResponse
        // then uses for dialogs.
        homePageViewModel.getPageChanged().observe(lifecycleOwner, this::setHomePageView);
    }

    @Override
    public void onErrorResponse(BaseResponse.CR errorResponse, InterfaceId dataId) {
        homePage.showDialogError(errorResponse, this);
    }

    @Override
    public void performPendingAction() {
        openSavingsActions();
    }

    public void setHomePageView(HomePageLayout.HomePageListener homePageListener) {
        homePage = homePageListener;
    }

    @Override
    public void onActionRequested() {
        performPendingAction();
    }

    @Override
    public void onFailure(BaseResponse.CR error) {
        // Only system errors reveal the section; other failures leave it unchanged.
        if (error.isSystemError()) {
            showSavingsSection(true);
        }
    }

}
