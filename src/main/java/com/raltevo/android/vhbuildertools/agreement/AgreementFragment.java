/*
 * Shows a full-screen dialog with a transparent background, containing an agreement screen with an
 * agree view and a decline view. The screen data is either passed in up front or fetched as
 * INTERFACE_465 through the GenericResponseCache that getService looks up by owner tag. Each click
 * logs analytics, marks the session's agreement as handled and sends INTERFACE_466 with the chosen
 * button's action params: button 0 for agree, button 1 for decline. The dialog then closes, and
 * the listener hears back when that request ends. The IS_FROM_PERUT argument switches the
 * analytics from string-resource events to tags taken from the INTERFACE_465 body.
 */
package com.raltevo.android.vhbuildertools.agreement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.services.ServiceLocator;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.InsuranceAgencyBinding;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.benefits.benefit_single.SingleBenefitFragment;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface466Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Interface465Response;
import com.elvevo.app.models.response.Interface466Response;

import java.util.List;

public class AgreementFragment extends DialogFragment implements com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    /**
     * Prefix of generated owner tags and part of the missing-arguments exception message.
     */
    public static final String TAG = "a";

    private InsuranceAgencyBinding binding;
    /**
     * Buttons from the screen response: index 0 carries the agree action params and index 1 the
     * decline ones; null until screen data is bound.
     */
    private List<Interface465Response.Do.Screen.Btns> buttons;
    /**
     * Null for newPerutInstance; then requestAgreement shows no loader and reports completion to
     * nobody.
     */
    private AgreementListener listener;
    /**
     * When set before the view is created, setupViews binds it directly and sends no INTERFACE_465
     * request.
     */
    private Interface465Response screenResponse;
    private View contentView;

    /**
     * Logs analytics unless fromPerut, then sends button 1's params only when at least two buttons
     * exist, and dismisses at once without waiting for the reply.
     */
    private View.OnClickListener declineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // insuranceLoaded selects the event whose action has labelText appended; otherwise the
            // generic insurance agency rejection event is logged.
            if(!fromPerut) {
                if (SingleBenefitFragment.insuranceLoaded) {
                    EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_agreement_screen_decline),
                            (getString(R.string.insurance_action_nahal_agreement_screen_decline) + " " + ProfileCardInfoControllerFragment.labelText),
                            getString(R.string.insurance_label_nahal_agreement_screen_decline));
                } else {
                    EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_insurance_agency_category,
                            R.string.analytics_insurance_agency_action, R.string.analytics_insurance_agency_label_rejection);
                }
            }
            // Set before any request, so the session counts the agreement as handled even when no
            // button exists or the request fails.
            AppSession.getInstance().setAgreementHandled(true);
            if(buttons != null && buttons.size() > 1) {
                requestAgreement(buttons.get(1).getActionParams());
            }
            dismiss();
        }
    };

    /**
     * Mirrors the decline handler but needs only one button and uses index 0; in fromPerut mode it
     * logs the type-1 tag instead.
     */
    private View.OnClickListener agreeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(fromPerut){
                // Null when tags were never loaded, since only requestScreenData fills tags; a
                // response passed in through a factory leaves it null.
                DO369.DLCPanel.Tag primaryTag = getPrimaryTag();
                if(primaryTag != null) {
                    EventTracker.getInstance().logEventWithValue(primaryTag.getCategory(), primaryTag.getAction(), primaryTag.getLabel(), primaryTag.getValue());
                }
            } else{
                if (SingleBenefitFragment.insuranceLoaded) {
                    EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_agreement_screen_agree),
                            (getString(R.string.insurance_action_nahal_agreement_screen_agree) + " " + ProfileCardInfoControllerFragment.labelText),
                            getString(R.string.insurance_label_nahal_agreement_screen_agree));
                } else {
                    EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_insurance_agency_category,
                            R.string.analytics_insurance_agency_action, R.string.analytics_insurance_agency_label_agree);
                }
            }
            AppSession.getInstance().setAgreementHandled(true);
            if(buttons != null && buttons.size() > 0) {
                requestAgreement(buttons.get(0).getActionParams());
            }
            dismiss();
        }
    };
    /**
     * Both the result and the error callback call onAgreementComplete, so the caller moves on
     * either way; an error also shows the server's message as a toast.
     */
    private void requestAgreement(final int id) {
        if(listener != null) {
            LoadingIndicator.show(getActivity());
        }
        // getService runs twice below, and each run rereads the arguments; both calls get the same
        // module because the first stores the owner tag in the bundle.
        final BaseRequest request = new Interface466Request(id);
        ((GenericResponseCache) getService()).setReady(true);
        ((GenericResponseCache) getService()).sendRequest(request, InterfaceId.INTERFACE_466, Interface466Response.class, new GenericResponseCache.GenericResultCallback<Interface466Response>() {
            @Override
            public void onResult(Interface466Response result, InterfaceId interfaceId) {
                if(listener != null) {
                    listener.onAgreementComplete();
                }
                Log.d("response", "onInterfaceSuccess " + "466");
            }
        }, new GenericResponseCache.GenericResponseListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onDataReady(VolleyError error, InterfaceId interfaceId) {

            }

            @Override
            public void onErrorResponse(BaseResponse.CR errorCode, InterfaceId interfaceId) {
                if(listener != null) {
                    listener.onAgreementComplete();
                }
                DialogManager.getInstance().showToast(errorCode.getMessageText());
            }
        });
    }
    /**
     * Analytics tags from the INTERFACE_465 body; type 1 is read on agree, type 2 once the screen
     * data arrives.
     */
    List<DO369.DLCPanel.Tag> tags = null;


    /**
     * A non-null getCustomOwnerTag wins; otherwise the tag is TAG plus the next locator id, so an
     * id of 7 gives "a_7".
     */
    private String resolveOwnerTag() {
        String customOwnerTag = getCustomOwnerTag();

        if (customOwnerTag != null) {
            return customOwnerTag;
        }

        return TAG + "_" + ServiceLocator.getInstance().nextId();
    }

    /**
     * Runs on every getService call and returns the owner tag, which is also kept in ownerTag.
     * Throws when no bundle is present.
     */
    private String readArguments() {
        final String TAG = AgreementFragment.TAG;

        Bundle args = getArguments();
        if (args != null) {
            // Writing the generated tag back into the bundle means later calls, and a fragment
            // rebuilt from its saved arguments, reuse the same module key.
            if (args.containsKey("args_key_owner_tag")) {
                ownerTag = args.getString("args_key_owner_tag");
            } else {
                ownerTag = resolveOwnerTag();
                args.putString("args_key_owner_tag", ownerTag);
            }
            // Missing key means false, as for newInstance and newInstanceWithResponse.
            fromPerut = args.getBoolean("IS_FROM_PERUT", false);
            return ownerTag;
        } else {
            throw new RuntimeException(TAG + " must have Arguments Bundle");
        }
    }

    /**
     * Wires the click handlers, binds the given response or fetches one, and logs the
     * screen-appear analytics unless fromPerut.
     */
    private void setupViews(View view) {

        binding.addressText.setOnClickListener(agreeClickListener);
        binding.phoneText.setOnClickListener(declineClickListener);
        if(screenResponse == null) {
            // Any of requestScreenData's callbacks dismisses this loader.
            LoadingIndicator.show(getActivity());
            requestScreenData();
        } else {
            // tags is not filled on this path, so getPrimaryTag returns null.
            buttons = screenResponse.getBody().getScreen().getListBtn();
            binding.setAgency(screenResponse);
        }
        // fromPerut holds the argument value here only if getService ran above; otherwise it still
        // has its field default of false.
        if(!fromPerut) {
            if (SingleBenefitFragment.insuranceLoaded) {
                EventTracker.getInstance().logEvent(getString(R.string.insurance_category_nahal_agreement_screen_appear),
                        (getString(R.string.insurance_action_nahal_agreement_screen_appear) + " " + ProfileCardInfoControllerFragment.labelText),
                        getString(R.string.insurance_label_nahal_agreement_screen_appear));
            } else {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_insurance_agency_screen));
            }
        }
    }

    /**
     * Sends an empty BaseRequest; on a result it keeps buttons and tags only when the body and
     * screen exist, binds the result as is, and in fromPerut mode logs the type-2 tag.
     */
    private void requestScreenData() {
        ((GenericResponseCache) getService()).setReady(true);
        ((GenericResponseCache) getService()).sendRequest(new BaseRequest(), InterfaceId.INTERFACE_465, Interface465Response.class, new GenericResponseCache.GenericResultCallback<Interface465Response>() {
            @Override
            public void onResult(Interface465Response result, InterfaceId interfaceId) {
                if(result!=null && result.getBody()!=null && result.getBody().getScreen() != null) {
                    buttons = result.getBody().getScreen().getListBtn();
                }
                if(result!=null && result.getBody()!=null) {
                    tags = result.getBody().getTags();
                }
                binding.setAgency(result);
                LoadingIndicator.dismiss();
                if(fromPerut){
                    DO369.DLCPanel.Tag secondaryTag = getSecondaryTag();
                    if(secondaryTag != null) {
                        EventTracker.getInstance().logEventWithValue(secondaryTag.getCategory(), secondaryTag.getAction(), secondaryTag.getLabel(), secondaryTag.getValue());
                    }
                }
            }
        }, new GenericResponseCache.GenericResponseListener() {
            @Override
            public void onPrepare() {
                LoadingIndicator.dismiss();
            }

            @Override
            public void onDataReady(VolleyError error, InterfaceId interfaceId) {
                LoadingIndicator.dismiss();
            }

            @Override
            public void onErrorResponse(BaseResponse.CR errorCode, InterfaceId interfaceId) {
                LoadingIndicator.dismiss();
            }
        });
    }

    /**
     * The empty bundle keeps readArguments from throwing; the owner tag is generated on the first
     * getService call.
     */
    public static AgreementFragment newInstance(AgreementListener listener) {
        final Bundle args = new Bundle();

        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * The listener and response live in fields, not in the bundle, so a fragment the system
     * recreates has neither.
     */
    public static AgreementFragment newInstanceWithResponse(AgreementListener listener, Interface465Response response) {
        final Bundle args = new Bundle();

        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        fragment.setScreenResponse(response);
        return fragment;
    }

    /** Shows this dialog through fm under tag (DialogFragment.show). */
    public void open(androidx.fragment.app.FragmentManager fm, String tag) {
        show(fm, tag);
    }

    /** The same as newInstanceWithResponse. */
    public static AgreementFragment newInstance(AgreementListener listener, Interface465Response response) {
        return newInstanceWithResponse(listener, response);
    }

    /**
     * No listener is set, so agreement requests run without a loader and without a completion
     * callback.
     */
    public static AgreementFragment newPerutInstance(boolean isFromPerut) {
        final Bundle args = new Bundle();

        AgreementFragment fragment = new AgreementFragment();
        args.putBoolean("IS_FROM_PERUT", isFromPerut);
        fragment.setArguments(args);
        return fragment;
    }

    public void setScreenResponse(Interface465Response response) {
        screenResponse = response;
    }

    /**
     * Back and outside touches close the dialog, and the window fills the screen with a black
     * drawable at alpha 0, so only the layout is visible.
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
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                Drawable d = new ColorDrawable(Color.BLACK);
                d.setAlpha(0);
                window.setBackgroundDrawable(d);
            }
        }
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /** A request of this dialog is about to be sent: the loader shows until its answer. */
    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    /**
     * Each call rereads the arguments and passes the owner tag as the key. Callers cast the result,
     * so it must be a GenericResponseCache.
     */
    public com.raltevo.android.vhbuildertools.Sf.b getService() {
        return ServiceLocator.getInstance().getModule(readArguments(), ScreenFactory.Screen.GENERIC_MODULE);
    }

    /**
     * Returns the first tag of type 1 in list order, or null when tags is null or none matches.
     */
    public DO369.DLCPanel.Tag getPrimaryTag() {
        if (tags != null) {
            for (DO369.DLCPanel.Tag tag : tags) {
                if (tag.getType() == 1) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * Same search as getPrimaryTag, for type 2.
     */
    public DO369.DLCPanel.Tag getSecondaryTag() {
        if (tags != null) {
            for (DO369.DLCPanel.Tag tag : tags) {
                if (tag.getType() == 2) {
                    return tag;
                }
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // setupViews relies on this binding, which it uses in onViewCreated.
        binding = InsuranceAgencyBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the dialog content is set, as Window requires for features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Subclasses can return a fixed module key here; null falls back to a generated tag.
     */
    protected String getCustomOwnerTag() {
        return null;
    }

    /**
     * Assigned only inside readArguments.
     */
    private boolean fromPerut = false;
    /**
     * Empty until readArguments runs, then the key passed to the service locator.
     */
    String ownerTag = "";

}
