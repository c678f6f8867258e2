/*
 * Card view that invites the user to add a vacation. When HomeTravelFragment supplies a button
 * panel, tapping the message text sends an interface-618 request behind a loading indicator, then
 * logs an analytics event. On a success flag, the ResultListener navigates to the add-flight
 * screen with the response data and the current vacation id. On any other flag, the response's
 * error message is shown in a dialog. The ResultListener arrives through AddVacationViewModel
 * LiveData once bindLifecycle runs, and the error and failure callbacks forward their status to it
 * when it is present.
 */
package com.raltevo.android.vhbuildertools.travel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.AbroadVacationInvitationBinding;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.results.ResultListener;
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface618Response;

public class AddVacationFragment extends BaseCardView {

    private AbroadVacationInvitationBinding binding;
    /**
     * Stays null until the ViewModel's LiveData emits. onErrorResponse and onFailure check for
     * null before using it.
     */
    private ResultListener listener = null;
    private Interface614Response.ButtonPanel buttonPanel;

    public AddVacationFragment(Context context) {
        super(context);
    }

    private void onAddVacationClicked() {
        // The request is sent before the click event is logged.
        performPendingAction();
        EventTracker.getInstance().logEvent(getString(R.string.lobby_before_vacation_add_vacation_category),
            getString(R.string.lobby_before_vacation_add_vacation_action),
            getString(R.string.lobby_before_vacation_add_vacation_label_click));
    }

    private void bindButtonPanel() {
        // If the panel is null, it is not bound and the message text gets no click handler, so the
        // request cannot be started from this view.
        buttonPanel = HomeTravelFragment.Companion.getButtonPanel();
        if (buttonPanel != null) {
            binding.setButtonPanel(buttonPanel);
            binding.messageText.setOnClickListener(this::onButtonClicked);
        }
    }

    private void onButtonClicked(View view) {
        onAddVacationClicked();
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener listener) {
        // Inflates with attach set to true, so the layout is added as a child of this view.
        binding = AbroadVacationInvitationBinding.inflate(LayoutInflater.from(context), this, true);
        bindButtonPanel();
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Taken from getViewModelOwner, so this is the same AddVacationViewModel instance as any
        // other code gets from that owner.
        AddVacationViewModel model = new ViewModelProvider(getViewModelOwner())
            .get(AddVacationViewModel.class);
        model.getResultListenerData().observe(lifecycleOwner, this::setListener);
    }

    private void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private void handleInterface618(Interface618Response response, InterfaceId interfaceId) {
        setLoading(false);
        // If the response, its DO or its Gen is missing, only the loading indicator is dismissed.
        if (response != null && response.getDO() != null && response.getDO().getGen() != null) {
            if (response.getDO().getGen().getFlag() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("response 618", response.getDO());
                // The vacation id comes from the 614 response cached in AppSession and is added
                // only when it is non-null.
                if (AppSession.getInstance().getInterface614Response().getVacationId() != null) {
                    bundle.putInt("vacationId", AppSession.getInstance().getInterface614Response().getVacationId());
                }
                listener.navigateTo(DrillDownFragment.ScreenType.ADD_FLIGHT_FRAGMENT, bundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(response.getDO().getGen().getErrorMessage(), false);
            }
        }
    }

    @Override
    public void onErrorResponse(BaseResponse.CR status, InterfaceId interfaceId) {
        setLoading(false);
        if (listener != null) {
            listener.onFailResponse(status, this);
        }
    }

    /**
     * Sends an empty BaseRequest. handleInterface618 receives the parsed response, and this view
     * receives error and failure callbacks.
     */
    private void requestInterface618() {
        setLoading(true);
        getDataModule().sendRequest(new BaseRequest(),
            InterfaceId.INTERFACE_618, Interface618Response.class,
            this::handleInterface618,
            this);
    }

    @Override
    public void onFailure(BaseResponse.CR status) {
        setLoading(false);
        if (listener != null) {
            listener.onFailResponse(status, this);
        }
    }

    @Override
    public void performPendingAction() {
        requestInterface618();
    }

    /**
     * True shows the indicator on this view's activity, and false dismisses it.
     */
    private void setLoading(Boolean show) {
        if (show) {
            LoadingIndicator.show(getActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }
}
