package com.raltevo.android.vhbuildertools.benefits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.beforetravel2.BeforeTravelBenefitViewModel;
import com.raltevo.android.vhbuildertools.bindings.TravelBenefitsSectionBinding;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface614Response;

/**
 * The benefits panel of the travel lobby (PanelsAdapter, panel id 600), layout
 * travel_benefits_section: the benefits of interface 613, loaded once through
 * BeforeTravelBenefitViewModel, with a loading animation, an error card that shows the panel's
 * error texts and retries, and the benefits zone button.
 */
public class BenefitsViewModel extends BaseCardView implements Refreshable {

    private TravelBenefitsSectionBinding binding;

    private BeforeTravelBenefitViewModel benefitViewModel;

    /**
     * The panel this row is bound to; its error texts fill the error card.
     */
    private Interface614Response.Panels errorData;

    public BenefitsViewModel(Context context) {
        this(context, null);
    }

    public BenefitsViewModel(Context context, HomePageLayout.HomePageListener homePageView) {
        super(context, homePageView);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageView) {
        binding = TravelBenefitsSectionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(this);
        binding.tabSection.setPanelModel(this);
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        benefitViewModel = new ViewModelProvider(requireActivity()).get(BeforeTravelBenefitViewModel.class);
        benefitViewModel.getCategoryDetails().observe(lifecycleOwner, data -> {
            binding.setData(data);
            binding.executePendingBindings();
        });
        benefitViewModel.getLoading().observe(lifecycleOwner, this::showLoading);
        benefitViewModel.getShowError().observe(lifecycleOwner, isError ->
                binding.tabSection.loadingErrorView.setVisibility(Boolean.TRUE.equals(isError) ? View.VISIBLE : View.GONE));
        benefitViewModel.loadOnce();
    }

    /**
     * Loads the benefits again, as the error card's retry asks.
     */
    @Override
    public void refresh() {
        if (benefitViewModel != null) {
            benefitViewModel.reset();
        }
    }

    public Interface614Response.Panels getErrorData() {
        return errorData;
    }

    public void setErrorData(Interface614Response.Panels errorData) {
        this.errorData = errorData;
        binding.tabSection.setPanel(errorData);
        binding.executePendingBindings();
    }

    /**
     * Called by the binding with the benefits zone button; same action codes as the lobby's other
     * server-driven buttons.
     */
    public void onZoneButtonClick(ClientButton button) {
        if (button == null) {
            return;
        }
        switch (button.getAction()) {
            case 16:
                AppUtils.openBrowserUrl(getContext(), button.getActionValue());
                break;
            case 22:
                AppUtils.handleSsoDeepLink(getMainActivity(), button.getActionValue(), button.getActionParams());
                break;
            default:
                break;
        }
    }

    private void showLoading(Boolean isLoading) {
        if (Boolean.TRUE.equals(isLoading)) {
            binding.loadingAnimation.setVisibility(View.VISIBLE);
            binding.loadingAnimation.playAnimation();
        } else {
            binding.loadingAnimation.cancelAnimation();
            binding.loadingAnimation.setVisibility(View.GONE);
        }
    }
}
