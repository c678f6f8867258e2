/*
 * Drives a home page card from GiftRegistrationOfferViewModel. bindLifecycle gets the view model
 * from the card's view model owner and observes its progress, failure, panel and response code
 * LiveData with the given lifecycle owner. Progress toggles the header loading animation, failure
 * swaps the content for the retry row, a panel is wrapped in GiftOfferModel for the binding, and a
 * failure response goes to the shared handleFailure. refresh and performPendingAction both ask the
 * view model to load again.
 */
package com.raltevo.android.vhbuildertools.giftoffer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.bindings.MyGiftRegistrationOfferBinding;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.giftregistration.GiftRegistrationOfferViewModel;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface510Response;

/**
 * Home page panel 8 for a card that has a gift offer: shows the gift registration offer of
 * interface 510 (GiftRegistrationOfferViewModel), with a loading row while it is requested and a
 * retry row when it fails. Tapping the offer runs its button.
 */
public class GiftOfferItemModel extends BaseCardView implements Refreshable {

    /**
     * Action numbers of Interface510Response.Btn that onOfferClick handles; any other number is
     * ignored.
     */
    private static final int ACTION_OPEN_URL = 16;
    private static final int ACTION_SSO_LINK = 22;

    /**
     * Set in initView; every observer callback dereferences it, so initView must have run before
     * any value arrives.
     */
    private MyGiftRegistrationOfferBinding binding;
    /**
     * Null until bindLifecycle runs; refresh checks for that and does nothing before then.
     */
    private GiftRegistrationOfferViewModel viewModel;

    public GiftOfferItemModel(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        binding = MyGiftRegistrationOfferBinding.inflate(LayoutInflater.from(context), this, true);
        // The same object is set as the offer item and as the retry row's view model, so both
        // layouts bind to this card.
        binding.setOfferItem(this);
        binding.summaryInclude.setViewModel(this);
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Creating the view model sends the first request.
        viewModel = new ViewModelProvider(getViewModelOwner()).get(GiftRegistrationOfferViewModel.class);
        // The observers use the caller's lifecycle owner, so they stop when it is destroyed. The
        // view model is scoped to getViewModelOwner and can outlive them.
        viewModel.getInProgress().observe(lifecycleOwner, this::showProgress);
        viewModel.getFailed().observe(lifecycleOwner, this::showErrorState);
        viewModel.getPanel().observe(lifecycleOwner, this::bindPanel);
        viewModel.getResponseCode().observe(lifecycleOwner, this::onFailure);
    }

    private void bindPanel(Interface510Response.DO.Panel panel) {
        // Each panel gets a new GiftOfferModel; executePendingBindings applies it at once instead
        // of on the next frame.
        binding.setGiftOffer(new GiftOfferModel(panel));
        binding.executePendingBindings();
    }

    private void showProgress(Boolean inProgress) {
        // A null value counts as not in progress, so the header is hidden.
        boolean show = inProgress != null && inProgress;
        if (show) {
            binding.offerHeader.progressAnimation.playAnimation();
        } else {
            // The animation is cancelled whenever the header is hidden, so it does not keep
            // running while out of view.
            binding.offerHeader.progressAnimation.cancelAnimation();
        }
        binding.offerHeader.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showErrorState(Boolean failed) {
        boolean show = failed != null && failed;
        // The retry row and the offer content are toggled in opposite directions, so exactly one
        // of them is visible.
        binding.summaryInclude.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rootContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(BaseResponse.CR failResponse) {
        // A null response code is skipped, so only an actual failure reaches handleFailure.
        if (failResponse != null) {
            handleFailure(failResponse, this);
        }
    }

    /** Retry row: asks interface 510 again. */
    @Override
    public void refresh() {
        if (viewModel != null) {
            viewModel.load();
        }
    }

    @Override
    public void performPendingAction() {
        // A pending action just reloads the offer through refresh.
        refresh();
    }

    /**
     * Action 16 opens the button's address in the browser and 22 opens the SSO deep link it names;
     * other actions do nothing.
     */
    public void onOfferClick(Interface510Response.Btn button) {
        if (button == null) {
            return;
        }
        switch (button.getAction()) {
            case ACTION_OPEN_URL:
                AppUtils.openBrowserUrl(getContext(), button.getActionValue());
                break;
            case ACTION_SSO_LINK:
                // The SSO link needs a MainActivity; when the card's activity is not one, the
                // session's main activity is used instead.
                MainActivity activity = getActivity() instanceof MainActivity
                        ? (MainActivity) getActivity() : AppSession.getInstance().getMainActivity();
                AppUtils.handleSsoDeepLink(activity, button.getActionValue(), button.getActionParams());
                break;
            default:
                break;
        }
    }
}
