package com.elvevo.app.fragments.login.info_without_login_unregister;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface362Response;

/**
 * Fragment showing an information screen with an approve button for un-registering
 *
 * @see com.raltevo.android.vhbuildertools.base.BaseFragment2
 */
public class InfoWithoutLoginUnregisterFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements InfoWithoutLoginUnregisterPresenter.InfoWithoutLoginUnregisterView, View.OnClickListener {

    private TextView approveButton;
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;

    /**
     * Creates a new instance of {@link InfoWithoutLoginUnregisterFragment}
     */
    public static InfoWithoutLoginUnregisterFragment newInstance() {
        InfoWithoutLoginUnregisterFragment instance = new InfoWithoutLoginUnregisterFragment();

        Bundle arguments = new Bundle();
        instance.setArguments(arguments);

        return instance;
    }

    /**
     * Common Initialization for all views
     *
     * @param view The view
     */
    private void setupViews(final View view) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_profile_fast_remove));

        // Text Views
        approveButton = view.findViewById(R.id.info_without_login_unregister_button_approve);
        approveButton.setOnClickListener(this);
    }

    /**
     * Shows the loader and sends the unregister request
     */
    private void onApproveClicked() {
        // Paired with LoadingIndicator.dismiss at the top of onUnregisterResult; the error path through showError does
        // not call LoadingIndicator.dismiss.
        LoadingIndicator.show(getActivity());
        getPresenter().sendUnregisterRequest(38);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.INFO_WITHOUT_LOGIN_UNREGISTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        setupViews(view);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_without_login_unregister_button_approve:
                onApproveClicked();
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_without_login_unregister, container, false);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Checks if the {@link Context} implements the listener
     * interface and if not, throws a {@link ClassCastException}
     *
     * @param context The {@link Context}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails unless the context implements d6.a. The exception is rethrown with
            // the context's text.
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }

    }

    @Override
    public void showError(BaseResponse.CR result) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getStatus());
    }


    @Override
    public void onUnregisterResult(Interface362Response.Gen data) {
        // Runs before the status check, so it is called on both the success and the failure
        // outcome.
        LoadingIndicator.dismiss();

        // A response without data brings no status: the service error is shown.
        if (data == null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
            return;
        }

        // Only an exact match with the ResponseStatus.SUCCESS value counts as success; any other status takes
        // the failure branch.
        if (data.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            // Report analytic data
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_profile_fast_remove_success));

            // Called with false before the back navigation below.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRegistered(false);

            // Navigate back
            getActivity().onBackPressed();
        } else {
            // listener is cleared in onDetach, so a result that arrives after detach skips the message
            // instead of failing. The server message is passed with null and 0 for the other
            // arguments.
            if (listener != null) {
                listener.showAnalyticsPopup(null, data.getMsg(), null, 0);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; onUnregisterResult checks it for null.
        listener = null;
    }

    @Override
    public InfoWithoutLoginUnregisterPresenter.InfoWithoutLoginUnregisterView getPresenterView() {
        return this;
    }

    @Override
    public InfoWithoutLoginUnregisterPresenter getPresenter() {
        return (InfoWithoutLoginUnregisterPresenter) getBasePresenter();
    }
}
