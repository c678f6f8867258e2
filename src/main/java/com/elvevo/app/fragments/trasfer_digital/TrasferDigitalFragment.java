/*
 * Builds a full-screen, title-less dialog from the arguments that newInstance stores, fills it
 * from a DO524 and, on the action view, sends interface 525 through a request module found by an
 * owner tag. Control runs from newInstance through onCreateDialog, onCreateView and onViewCreated
 * (readArguments before populate, then the two click listeners), and onStart sizes the window. The
 * 525 callbacks always end the loader and then either pass the cards to the static callback and
 * dismiss, or show a FailPopup. The binding exists only between onCreateView and onDestroyView.
 */
package com.elvevo.app.fragments.trasfer_digital;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.volley.VolleyError;
import com.elvevo.app.models.requests.Interface525Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO524;
import com.elvevo.app.models.response.Interface525Response;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.TrasferDigitalBinding;
import com.raltevo.android.vhbuildertools.md.CardsCallback;
import com.raltevo.android.vhbuildertools.md.PaymentMethod;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.services.ServiceLocator;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;

/**
 * Offers to move a card into the digital-card app before it is used for a payment (PWM) or a
 * P2P transfer. It shows the DO524 screen (titles, the agreements of its DO372 block as links and
 * the button) and, on the button, sends 525 for the chosen card. A successful answer hands the
 * returned card list to the caller's CardsCallback and closes the dialog; a failure shows its
 * message. The back icon only closes it.
 */
public class TrasferDigitalFragment extends DialogFragment implements com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    /**
     * Also the prefix of the generated owner tag in getRequestModule.
     */
    public static final String TAG = "TrasferDigitalFragment";
    private static final String ARG_PAYMENT_METHOD = "PAYMENT_METHOD";
    private static final String ARG_DATA = "TRANSFER_DIGITAL_DATA";
    private static final String ARG_CARD_ID = "CARD_ID";
    /**
     * newInstance never sets this key; getRequestModule adds it on first use, so it then travels
     * with the other arguments.
     */
    private static final String ARG_OWNER_TAG = "args_key_owner_tag";

    /**
     * Static like the other request dialogs' listeners: each newInstance replaces it, and a
     * recreated dialog reports to the one set last.
     */
    private static CardsCallback cardsCallback;

    private TrasferDigitalBinding binding;
    private PaymentMethod paymentMethod;
    private DO524 data;
    /**
     * -1 stands for "no card given" and is the same default readArguments uses when the key is
     * absent.
     */
    private int cardId = -1;

    /**
     * Everything except the callback goes into the Serializable arguments, which Android restores
     * with the fragment; the callback only goes to the static field.
     */
    public static TrasferDigitalFragment newInstance(PaymentMethod paymentMethod, DO524 data, int cardId, CardsCallback callback) {
        cardsCallback = callback;
        TrasferDigitalFragment fragment = new TrasferDigitalFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAYMENT_METHOD, paymentMethod);
        args.putSerializable(ARG_DATA, data);
        args.putInt(ARG_CARD_ID, cardId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be called on the dialog before its content view is set, which DialogFragment does
        // later, so it belongs here and not in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is resized after super.onStart has shown the dialog; MATCH_PARENT both ways
        // plus a transparent background removes the default dialog frame so only the layout shows.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TrasferDigitalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: populate reads data, so without readArguments first it would find null
        // and leave the screen empty.
        readArguments();
        populate();
        binding.icon.setOnClickListener(v -> dismiss());
        binding.subtitle.setOnClickListener(v -> transferCard());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: no data (populate does nothing), no
        // payment method (sent as 0) and card id -1.
        if (args == null) {
            return;
        }
        paymentMethod = (PaymentMethod) args.getSerializable(ARG_PAYMENT_METHOD);
        data = (DO524) args.getSerializable(ARG_DATA);
        cardId = args.getInt(ARG_CARD_ID, -1);
    }

    /**
     * The binding's view names follow the generated layout: amount is the toolbar title, date the
     * screen title, title the body and subtitle the action button.
     */
    private void populate() {
        // With no data the layout keeps its own texts, while the close and action listeners are
        // still set.
        if (data == null) {
            return;
        }
        DO524.Screen screen = data.getScreen();
        if (screen != null) {
            binding.amount.setText(screen.getTt());
            binding.date.setText(screen.getSTt());
            if (screen.getBtn() != null) {
                binding.subtitle.setText(screen.getBtn().getText());
            }
        }
        if (data.getDo372() != null) {
            binding.title.setText(data.getDo372().getTermsText());
            // Clears any rows already in the container so each agreement appears exactly once per
            // populate call.
            binding.container.removeAllViews();
            if (data.getDo372().getAgreements() != null) {
                // Each row's click lambda captures its own agreement, so two agreements give two
                // rows, each opening its own URL.
                for (final DLAgr agreement : data.getDo372().getAgreements()) {
                    TextView row = new TextView(getContext());
                    row.setText(agreement.getDescription());
                    row.setOnClickListener(v -> AppUtils.openBrowserUrl(getContext(), agreement.getUrl()));
                    binding.container.addView(row);
                }
            }
        }
    }

    private void transferCard() {
        LoadingIndicator.show(getActivity());
        // A missing payment method is sent as 0.
        int method = paymentMethod != null ? paymentMethod.getValue() : 0;
        GenericResponseCache requests = getRequestModule();
        requests.setReady(true);
        requests.sendRequest(new Interface525Request(cardId, method), InterfaceId.INTERFACE_525, Interface525Response.class,
                new GenericResponseCache.GenericResultCallback<Interface525Response>() {
                    @Override
                    public void onResult(Interface525Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();
                        // Success needs the whole chain present and a code equal to SUCCESS; a
                        // null response or missing gen falls to the failure branch.
                        if (response != null && response.getDO() != null && response.getDO().getGen() != null
                                && response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            // Without a callback the cards are dropped but the dialog still
                            // closes.
                            if (cardsCallback != null) {
                                cardsCallback.onCardsReceived(response.getDO().getCards());
                            }
                            // The answer can arrive after the activity saved its state, where a
                            // plain dismiss would throw.
                            dismissAllowingStateLoss();
                        } else {
                            // When gen is present but not successful the server's message is
                            // shown; when the answer is incomplete the generic service error text
                            // is used.
                            String message = response != null && response.getDO() != null && response.getDO().getGen() != null
                                    ? response.getDO().getGen().getMessage() : getString(R.string.serviceError);
                            FailPopup.showPopupWithAnalytics(getActivity(), null, message, null, -1);
                        }
                    }
                }, new GenericResponseCache.GenericResponseListener() {
                    // All three listener paths end the loader; only onErrorResponse also shows the
                    // generic failure popup.
                    @Override
                    public void onPrepare() {
                        LoadingIndicator.dismiss();
                    }

                    @Override
                    public void onDataReady(VolleyError error, InterfaceId id) {
                        LoadingIndicator.dismiss();
                    }

                    @Override
                    public void onErrorResponse(BaseResponse.CR error, InterfaceId id) {
                        LoadingIndicator.dismiss();
                        FailPopup.showPopupWithAnalytics(getActivity(), null, getString(R.string.serviceError), null, -1);
                    }
                });
    }

    /**
     * Shows the same loader that the 525 callbacks dismiss.
     */
    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    /**
     * The generic request module of this dialog, kept under an owner tag stored in the arguments
     * so a recreated dialog reaches the same module.
     */
    private GenericResponseCache getRequestModule() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        // The tag is created once, for example TAG + "_" + a generated id, and stored in the
        // arguments; every later call reuses it and so gets the same module.
        String ownerTag = args.getString(ARG_OWNER_TAG);
        if (ownerTag == null) {
            ownerTag = TAG + "_" + ServiceLocator.getInstance().generateId();
            args.putString(ARG_OWNER_TAG, ownerTag);
        }
        return (GenericResponseCache) ServiceLocator.getInstance().getModule(ownerTag, ScreenFactory.Screen.GENERIC_MODULE);
    }
}
