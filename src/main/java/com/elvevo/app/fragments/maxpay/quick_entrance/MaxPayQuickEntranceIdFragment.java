/*
 * Collects an ID number, checks it locally and sends it to the server as an Interface360Request.
 * onClick runs isIdValid, shows the loading indicator, adds the SMS retriever app hash when there
 * is one, and sends the request through the generic request cache. A status of 0 opens the quick
 * entrance validation screen with the returned phone number and the entry type taken from this
 * fragment's arguments, while status -1 and server error objects both lead to showErrorPopup.
 */
package com.elvevo.app.fragments.maxpay.quick_entrance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.Oe.PopupButtonType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.quick_entrance_id.QuickEntranceIdPresenter;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.GenericPopupObject;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.views.input_fields.InputField;

public class MaxPayQuickEntranceIdFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, View.OnTouchListener,
        com.raltevo.android.vhbuildertools.popup.GenericPopup.ButtonListener {

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost activityListener;
    private InputField idInputField;
    /**
     * Key under which the phone number returned by the server is put into the bundle for the
     * validation screen.
     */
    private String phoneNumberKey = "PhoneNumber";
    /**
     * Points at this fragment once bindViews runs, so presses on the error popup's buttons reach
     * onPopupButtonClick.
     */
    private com.raltevo.android.vhbuildertools.popup.GenericPopup.ButtonListener popupListener;
    /**
     * Each failure path calls LoadingIndicator.dismiss(), pairing with the LoadingIndicator.show(getActivity()) made before the request is sent.
     * Only q, which receives a server error object, also shows the popup.
     */
    GenericResponseCache.GenericResponseListener errorCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onDataReady(VolleyError error,
                       com.raltevo.android.vhbuildertools.api.InterfaceId action) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR errorObject,
                       com.raltevo.android.vhbuildertools.api.InterfaceId action) {
            LoadingIndicator.dismiss();
            showErrorPopup();
        }

        @Override
        public void onPrepare() {
        }
    };

    /**
     * Builds a FAIL-type popup from the maxpay error message and button strings and shows it
     * through the singleton presenter; popupListener, assigned in bindViews, receives the button
     * presses.
     */
    private void showErrorPopup() {
       com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(getFragmentManager(),
               popupListener,
               com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().createPopup(getContext(), R.string.fragment_maxpay_error_305_btn,
                    "1", R.string.fragment_maxpay_error_msg, PopupButtonType.FAIL.toString()));
    }

    public static MaxPayQuickEntranceIdFragment newInstance(Bundle bundle) {
        MaxPayQuickEntranceIdFragment f = new MaxPayQuickEntranceIdFragment();
        // A null bundle becomes an empty one so onClick can read ARG_ENTRY_TYPE from
        // getArguments() without a null check.
        if (bundle == null) {
            bundle = new Bundle();
        }
        f.setArguments(bundle);
        return f;
    }

    private boolean isIdValid(View view) {
        // Two checks run in order: an entry that is blank after trimming gets the generic field
        // error, and only a non-blank entry goes on to AppUtils.isValidIdNumber. The status guard
        // keeps it to one error and one analytics event per attempt; for input of three spaces the
        // first branch fires and the second is skipped.
        boolean status = true;
        if (idInputField.getText().trim().equals("")) {
            idInputField.setError(getString(R.string.IputFieldError));
            idInputField.setErrorVisible(true);
            status = false;
            EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_validation_wrong_id), getString(R.string.analytics_action_user_details), getString(R.string.analytics_label_id_not_valid));
        }
        // The ID check uses the untrimmed text, which is also what onClick sends in the request.
        if (status && !AppUtils.isValidIdNumber(idInputField.getText().toString())) {
            idInputField.setError(getString(R.string.quick_entrance_validation_id_input_error));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_validation_wrong_id), getString(R.string.analytics_action_user_details), getString(R.string.analytics_label_id_not_valid));
            idInputField.setErrorVisible(true);
            status = false;
        }
        return status;
    }

    private void bindViews(View view) {
        setTitleRes(R.string.bampyard_quickEntrance);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_quick_entrance_id));
        setToolbarTitleRes(4);
        this.popupListener = this;
        this.idInputField = (InputField) view.findViewById(R.id.quick_entrance_id_input_field);
        this.idInputField.getEditText().performClick();
        TextView done = (TextView) view.findViewById(R.id.quick_entrence_id_continue_button);
        done.setOnClickListener(this);
        this.idInputField.setOnDoneAction(done);
    }

    @Override
    public QuickEntranceIdPresenter.QuickEntranceIdView getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }


    @Override
    public void onPopupButtonClick(int index, GenericPopupObject.Btns btn) {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // The context must implement FragmentHost; otherwise the cast failure is rethrown with
            // the context's toString, so the message names the host.
            this.activityListener = (com.raltevo.android.vhbuildertools.host.FragmentHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Listener");
        }
    }

    @Override
    public void onClick(View v) {
        // App.onUserInteraction runs on every click, before validation, even when the ID is then
        // rejected.
        App.onUserInteraction();
        if (isIdValid(v)) {
            // Shown only after validation passes; onResult and both error methods of errorCallback
            // each dismiss it.
            LoadingIndicator.show(getActivity());
            String otpSms = SmsRetrieverHelper.getInstance().getAppHash(getContext());
            final Interface360Request request;
            // When SmsRetrieverHelper returns an app hash, it is sent along with the ID; otherwise
            // the one-argument request carries the ID alone.
            if (otpSms != null) {
                request = new Interface360Request(idInputField.getText().toString(), otpSms);
            } else {
                request = new Interface360Request(idInputField.getText().toString());
            }
            // Results go to the inline callback, while network failures and server error objects
            // go to errorCallback.
            getGenericRequestCache().sendRequest(request,
                    com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_360,
                    Interface360Response.class,
                    new GenericResponseCache.GenericResultCallback<Interface360Response>() {

                        @Override
                        public void onResult(Interface360Response response, com.raltevo.android.vhbuildertools.api.InterfaceId action) {
                            LoadingIndicator.dismiss();
                            // Status 0 moves on to validation and -1 shows the error popup. Any
                            // other status only runs LoadingIndicator.dismiss() and leaves the screen as it is.
                            if (response.getDataObject().getResult().getStatus() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString(phoneNumberKey, response.getDataObject().getResult().getPhoneNumber());
                                // Bundle.getInt defaults to 0, so with no entry type in the
                                // arguments this test passes, and the copy, read with a default of
                                // -1, puts -1 in the new bundle; an explicit -1 copies nothing,
                                // and a value such as 2 is copied as 2.
                                if (getArguments().getInt(MaxPayQuickEntranceValidationFragment.ARG_ENTRY_TYPE) != -1) {
                                    bundle.putInt(MaxPayQuickEntranceValidationFragment.ARG_ENTRY_TYPE,
                                            getArguments().getInt(MaxPayQuickEntranceValidationFragment.ARG_ENTRY_TYPE, -1));
                                }
                                openFragment(DrillDownFragment.ScreenType.MAXPAY_QUICK_ENTRANCE_VALIDATION, bundle);
                            } else if (response.getDataObject().getResult().getStatus() == -1) {
                                showErrorPopup();
                            }
                        }
                    },
                    errorCallback);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Hides the soft keyboard for the touched view's window and returns false, so the touch is
        // not consumed and still reaches the view's own handling.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quick_entrance_id, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        this.activityListener = null;
    }
}
