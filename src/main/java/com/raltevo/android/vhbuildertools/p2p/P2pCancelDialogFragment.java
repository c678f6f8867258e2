/*
 * Shows a dialog that confirms cancelling a peer-to-peer request or payment, described by the user
 * name, amount, action type and id passed in its arguments. newInstance stores the success
 * listener in a static field, so it is shared by every instance, and the last call wins. Tapping
 * the confirm view sends an interface 469 request through a module looked up with a per-dialog
 * owner tag. The owner tag is generated once and kept in the arguments. On success the returned
 * transaction goes to the listener; otherwise a failure popup appears, and the dialog closes in
 * each branch of the result callback.
 */
package com.raltevo.android.vhbuildertools.p2p;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.P2pCancelActionBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.services.ServiceLocator;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface469Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface469Response;

public class P2pCancelDialogFragment extends androidx.fragment.app.DialogFragment implements com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    /**
     * Static, so it outlives the dialog and is replaced by the next newInstance call.
     */
    public static CancelSuccessListener confirmListener;
    public static String ARG_USER_NAME = "USER_NAME";
    public static String ARG_AMOUNT = "AMOUNT";
    public static String ARG_ACTION_TYPE = "ACTION_TYPE";
    public static String ARG_ID = "ID";
    public static final String OWNER_TAG_PREFIX = "a";
    private P2pCancelActionBinding binding;
    private View rootView;
    ActionType actionType;
    /**
     * Stays -1 until populateTexts reads ARG_ID, and -1 is also the default when that argument is
     * missing.
     */
    int requestId = -1;

    public interface CancelSuccessListener {
        void onCancelled(DO318 do318);
    }

    /**
     * A null bundle is replaced by an empty one, because ensureOwnerTag throws when the fragment
     * has no arguments.
     */
    public static P2pCancelDialogFragment newInstance(Bundle bundle, CancelSuccessListener cancelSuccessListener) {
        confirmListener = cancelSuccessListener;
        if (bundle == null) {
            bundle = new Bundle();
        }
        P2pCancelDialogFragment dialog = new P2pCancelDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Sizes the window to its content and gives it a fully transparent background, alpha 0 over
     * black, so only the layout's own shape is visible. Touching outside or pressing back closes
     * the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                colorDrawable.setAlpha(0);
                window.setBackgroundDrawable(colorDrawable);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            rootView = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners and texts are set before the base class handles the view. This relies on
        // onCreateView having already set the binding.
        bindListeners(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar before the dialog's content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = P2pCancelActionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The message view acts as the confirm button and the confirm view as the close button.
     */
    private void bindListeners(View root) {
        binding.messageText.setOnClickListener(onConfirmClickListener);
        binding.confirmText.setOnClickListener(onCloseClickListener);
        populateTexts();
    }

    private View.OnClickListener onCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener onConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The indicator stays up until the result callback or onPrepare dismisses it.
            LoadingIndicator.show(getActivity());
            startCancellation(P2pCancelDialogFragment.this);
        }
    };

    /**
     * The action type argument must be present, since switching on a null enum throws a
     * NullPointerException. The amount goes to the format string as an int, with 0 when missing,
     * and the user name with "" when missing.
     */
    private void populateTexts() {
        String userName = getArguments().getString(ARG_USER_NAME, "");
        int amount = getArguments().getInt(ARG_AMOUNT, 0);
        requestId = getArguments().getInt(ARG_ID, -1);
        actionType = (ActionType) getArguments().getSerializable(ARG_ACTION_TYPE);
        switch (actionType) {
            case REQ: {
                binding.cancelText.setText(getString(R.string.p2p_cancel_action_sub_title_req));
                binding.titleText.setText(String.format(getString(R.string.p2p_cancel_action_body_req), userName, amount));
                break;
            }
            case PAY: {
                binding.cancelText.setText(getString(R.string.p2p_cancel_action_sub_title_pay));
                binding.titleText.setText(String.format(getString(R.string.p2p_cancel_action_body_pay), userName, amount));
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    static void startCancellation(P2pCancelDialogFragment cancelDialogFragment) {
        cancelDialogFragment.submitCancellation();
    }

    /**
     * The request carries the action type's number, 1 for REQ or 2 for PAY, together with
     * requestId. The module is marked ready before each send.
     */
    private void submitCancellation() {
        ((GenericResponseCache) getRequestModule()).setReady(true);
        ((GenericResponseCache) getRequestModule()).sendRequest(new Interface469Request(actionType.getValue(), requestId), InterfaceId.INTERFACE_469
                , Interface469Response.class, new GenericResponseCache.GenericResultCallback<Interface469Response>() {
                    @Override
                    public void onResult(Interface469Response interface469Response, InterfaceId interfaceId) {
                        // Each branch below hides the indicator before any popup appears, and the
                        // dialog is dismissed after every branch.
                        LoadingIndicator.dismiss();
                        // A missing response, data block or transaction gives the generic service
                        // error. The status code is checked only once a transaction exists.
                        if (interface469Response == null || interface469Response.getData() == null
                                || interface469Response.getData().getTransaction() == null) {
                            FailPopup.showPopupWithAnalytics(getActivity(), null, getString(R.string.serviceError), null, -1);
                        } else if (interface469Response.getData().getStatusInfo() != null
                                && interface469Response.getData().getStatusInfo().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            if (confirmListener != null) {
                                confirmListener.onCancelled(interface469Response.getData().getTransaction());
                            }
                        } else {
                            // Uses the server's message when status info exists but its code is
                            // not SUCCESS, and falls back to the generic service error text when
                            // it is missing.
                            FailPopup.showPopupWithAnalytics(getActivity(), null,
                                    interface469Response.getData().getStatusInfo() != null
                                            ? interface469Response.getData().getStatusInfo().getMessage()
                                            : getString(R.string.serviceError), null, -1);
                        }
                        dismiss();
                    }
                }, new GenericResponseCache.GenericResponseListener() {
                    @Override
                    public void onPrepare() {
                        LoadingIndicator.dismiss();
                        P2pCancelDialogFragment.this.dismiss();
                    }

                    @Override
                    public void onDataReady(VolleyError error, InterfaceId interfaceId) {
                    }

                    @Override
                    public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
                        FailPopup.showPopupWithAnalytics(getActivity(), null, getString(R.string.serviceError), null, -1);
                    }
                });
    }

    /**
     * Each constant carries the number sent in the cancellation request.
     */
    public enum ActionType {
        REQ(1),
        PAY(2);

        private int _value;

        ActionType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Finds a constant by its number: fromInt(2) returns PAY, while a number with no matching
         * constant, such as 3, returns null.
         */
        public static ActionType fromInt(int value) {
            for (ActionType type : ActionType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    String ownerTag;

    public P2pCancelDialogFragment() {
        super();
        // The tag starts empty and gets its real value only when ensureOwnerTag runs on the first
        // module lookup.
        ownerTag = "";
    }

    /**
     * Each call resolves the owner tag again, so every lookup from this dialog, and from a
     * recreated one with the same arguments, uses the same key.
     */
    public com.raltevo.android.vhbuildertools.Sf.b getRequestModule() {
        return ServiceLocator.getInstance().getModule(ensureOwnerTag(), ScreenFactory.Screen.GENERIC_MODULE);
    }

    /**
     * Throws if the fragment has no arguments. On the first call it stores a generated owner tag
     * in the arguments, so later calls and recreated instances reuse the same tag. The tag is
     * returned as the lookup key and is also kept in the field and the arguments.
     */
    private String ensureOwnerTag() {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            throw new RuntimeException(OWNER_TAG_PREFIX + " must have Arguments Bundle");
        }
        if (arguments.containsKey("args_key_owner_tag")) {
            ownerTag = arguments.getString("args_key_owner_tag");
        } else {
            ownerTag = buildDefaultOwnerTag();
            arguments.putString("args_key_owner_tag", ownerTag);
        }
        return ownerTag;
    }

    /**
     * A non-null tag from createCustomOwnerTag wins; otherwise the prefix is joined with a
     * generated id, so an id of 7 gives "a_7".
     */
    private String buildDefaultOwnerTag() {
        String ownerTag = createCustomOwnerTag();
        if (ownerTag != null) {
            return ownerTag;
        }
        return OWNER_TAG_PREFIX + "_" + ServiceLocator.getInstance().generateId();
    }

    /**
     * Returning null here means the generated default tag is used.
     */
    protected String createCustomOwnerTag() {
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
