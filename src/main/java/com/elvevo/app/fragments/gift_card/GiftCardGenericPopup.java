/*
 * Shows a dialog whose title, message, two buttons and icon come from a GeneralPopupObj, and turns
 * a button's integer action into a request, a navigation step, an analytics event or a close. The
 * static show() writes the popup data, type, four ids, source code and navigator into static
 * fields before creating the fragment, so every instance reads the values of the latest show()
 * call. A click goes through handlePopupAction, which maps the code with InterfaceCode.fromInt.
 * The request handlers send through the module from getRequestManager and report results to the
 * PopupNavigator. Each request shows the loading indicator first and dismisses it in its result
 * callback or in requestCallback.
 */
package com.elvevo.app.fragments.gift_card;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.bindings.GiftCardGenericPopupBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.actions.ActionCode;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.services.ServiceLocator;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.requests.Interface471Request;
import com.elvevo.app.models.requests.Interface472Request;
import com.elvevo.app.models.requests.Interface474Request;
import com.elvevo.app.models.requests.Interface602Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface471Response;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface474Response;
import com.elvevo.app.models.response.Interface602Response;

/**
 * Only the view binding, the two listeners, requestCallback and the owner tag belong to the
 * instance; everything read to build the popup and its requests is static.
 */
public class GiftCardGenericPopup extends DialogFragment implements com.raltevo.android.vhbuildertools.Sf.b.b_2 {

    /** Shows the loading indicator before a request is sent. */
    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    /**
     * Serves as the fragment tag in show(), as the prefix of a generated owner tag and as the
     * start of the missing-arguments error message.
     */
    public static final String TAG = GiftCardGenericPopup.class.getSimpleName();
    /**
     * Set only by show(). A null popupData leaves both buttons unwired and the title untouched; a
     * null popupType makes onViewCreated close the popup at once.
     */
    private static GeneralPopupObj popupData;
    private static PopupType popupType;

    /**
     * The ids stay -1 until show() sets them, and sourceCode starts at 0. firstId and secondId
     * feed the 471 and 472 requests, thirdId and fourthId the 474 request, and secondId as text
     * the 602 request; sourceCode picks the analytics branch (10 or 20) and is passed to
     * GiftCardFragment.
     */
    private static int firstId = -1, secondId = -1, thirdId = -1, fourthId = -1, sourceCode;

    /**
     * onCloseClicked and every navigating result call this without a null check, so show() must be
     * given a non-null navigator whenever the popup data holds such actions.
     */
    private static PopupNavigator navigator;

    /**
     * Assigned in onCreateView; bindPopupData, updateIcon and bindEventItems dereference it, so
     * they can run only after the view exists.
     */
    GiftCardGenericPopupBinding binding;

    /**
     * The popup data is read at click time, not when the listener is attached, and a missing first
     * button object makes the click do nothing.
     */
    private OnClickListener firstButtonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getPopupData() != null)
                if (getPopupData().getBtn() != null)
                    GiftCardGenericPopup.this.handlePopupAction(getPopupData().getBtn().getAction());
        }
    };
    /**
     * Mirrors the first listener but uses btn2, so both buttons share handlePopupAction and differ
     * only in their action code.
     */
    private OnClickListener secondButtonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getPopupData() != null)
                if (getPopupData().getBtn2() != null)
                    GiftCardGenericPopup.this.handlePopupAction(getPopupData().getBtn2().getAction());
        }

    };

    /**
     * Shared by all requests. onPrepare and onDataReady only dismiss the loading indicator. An
     * error response shows the service-error toast and calls dismiss() only when isAdded() holds.
     */
    GenericResponseCache.GenericResponseListener requestCallback = new GenericResponseCache.GenericResponseListener() {

        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            // getString needs an attached fragment and throws without one, so a late error on a
            // detached popup is dropped with no toast and no dismiss.
            if (isAdded()) {
                LoadingIndicator.dismiss();
                DialogManager.getInstance().showToast(getString(R.string.serviceError));
                dismiss();
            }
        }
    };
    /**
     * Empty until initOwnerTag runs; after that it mirrors the value kept in the arguments Bundle.
     */
    String ownerTag = "";

    /**
     * The fields are written before newInstance() so the new fragment's onViewCreated sees them.
     * Example: show(fm, data, ACTIVATION_DISCOUNT, 5, 7, 9, 11, 10, nav) followed by a 474 action
     * sends Interface474Request(9, 11), and a success logs the execute-success label because
     * sourceCode is 10.
     */
    public static void show(FragmentManager fm, GeneralPopupObj data, PopupType type,
                            int firstId, int secondId, int thirdId, int fourthiId, int code, PopupNavigator popupNavigator) {
        popupData = data;
        popupType = type;

        GiftCardGenericPopup.firstId = firstId;
        GiftCardGenericPopup.secondId = secondId;
        GiftCardGenericPopup.thirdId = thirdId;
        GiftCardGenericPopup.fourthId = fourthiId;
        GiftCardGenericPopup.sourceCode = code;

        navigator = popupNavigator;
        // Each call adds a new fragment under the same TAG; an earlier popup is not removed here.
        GiftCardGenericPopup popup = newInstance();
        popup.show(fm, TAG);
    }

    /**
     * The Bundle is given to Ab even when empty; initOwnerTag throws when getArguments() returns null.
     */
    public static GiftCardGenericPopup newInstance() {
        Bundle args = new Bundle();
        GiftCardGenericPopup fragment = new GiftCardGenericPopup();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static getters let the anonymous callbacks read the shared fields;
     * fetchActivationResult reads fourthId directly.
     */
    private static PopupNavigator getNavigator() {
        return navigator;
    }


    private static GeneralPopupObj getPopupData() {
        return popupData;
    }

    private static int getFirstId() {
        return firstId;
    }

    private static int getSecondId() {
        return secondId;
    }

    private static int getThirdId() {
        return thirdId;
    }

    private static int getSourceCode() {
        return sourceCode;
    }

    // Stores the owner tag in the arguments and returns it as the lookup key
    private String initOwnerTag() {
        final BaseBundle argumentsBundle = getArguments();

        if (argumentsBundle == null)
            throw new RuntimeException(TAG + " must have Arguments Bundle");
        // The first call generates the tag and stores it; later calls, and a fragment recreated
        // with its saved arguments, read the stored value, so repeated getRequestManager lookups
        // use one key.
        if (argumentsBundle.containsKey("args_key_owner_tag")) {
            ownerTag = argumentsBundle.getString("args_key_owner_tag");
        } else {
            // The assignment inside the argument updates the field and the Bundle in one step.
            argumentsBundle.putString("args_key_owner_tag",
                    ownerTag = buildOwnerTag());
        }

        return ownerTag;
    }

    @Override
    public void onStart() {
        // DialogFragment shows its dialog in super.onStart, so the layout and background below are
        // applied to the live window after that call.
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // A back press or an outside tap cancels the dialog without passing through
            // onCloseClicked, so onPopupClosed is not called on those paths.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();

            if (window != null) {
                // The dialog takes the full screen width and only the height its content needs.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Black at alpha 0 makes the window background fully transparent, leaving only the
                // layout's own drawing visible.
                ColorDrawable dialogBackgroundDrawable = new ColorDrawable(Color.BLACK);
                dialogBackgroundDrawable.setAlpha(0);
                window.setBackgroundDrawable(dialogBackgroundDrawable);
            }
        }
    }

    /**
     * Runs only for action 4. Each of the three handled popup types logs one event built from
     * three strings; ACTIVATION_AFTER and NOTIFICATION_PERMISSION log nothing.
     */
    private void trackPopupAnalytics() {

        if (popupType == PopupType.ACTIVATION_DISCOUNT)
            EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_success_popup_accept),
                    getString(R.string.analytics_gift_card_success_popup_change_sum),
                    getString(R.string.analytics_gift_card_success_popup_loading_balance));
        else if (popupType == PopupType.ACTIVATION_BEFOR)
            EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_not_activated_activate),
                    getString(R.string.analytics_gift_card_not_activated_missing_card),
                    getString(R.string.analytics_gift_card_not_activated_not_activated));
        else if (popupType == PopupType.LOAN_FAIL)
            EventTracker.getInstance().logEvent(getString(R.string.loan_event_back_home_page),
                    getString(R.string.loan_action_back_home_page),
                    getString(R.string.loan_label_back_home_page));
    }

    /**
     * The outcome picks the success or fail strings and sourceCode picks the label: 10 gives the
     * execute label, 20 the teacher organization label. Example: a success with sourceCode 20 logs
     * the teacher organization success label, while any other code logs nothing.
     */
    private void trackSuccessScreen(boolean successTransaction) {
        if (successTransaction) {
            if (sourceCode == 10)
                EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_success_screen_success),
                        getString(R.string.analytics_gift_card_success_screen_success),
                        getString(R.string.analytics_gift_card_success_screen_execute_sucess_load));
            else if (sourceCode == 20)
                EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_success_screen_success),
                        getString(R.string.analytics_gift_card_success_screen_success),
                        getString(R.string.analytics_gift_card_success_screen_teacher_organization_success_load));
        } else {
            if (sourceCode == 10)
                EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_success_screen_fail),
                        getString(R.string.analytics_gift_card_success_screen_fail),
                        getString(R.string.analytics_gift_card_success_screen_execute_fail_load));
            else if (sourceCode == 20)
                EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_success_screen_fail),
                        getString(R.string.analytics_gift_card_success_screen_fail),
                        getString(R.string.analytics_gift_card_success_screen_teacher_organization_fail_load));
        }
    }

    private void openHomeScreen() {
        // The cast requires the host activity to be a MainActivity; the popup itself is not
        // dismissed here.
        NavigationHelper.getInstance().navigateHome(getParentFragment(), (MainActivity) getActivity());
    }

    private void bindPopupData(View view) {
        // A button is wired only when its object exists, and its visibility then follows
        // hasBtnText or hasBtn2Text; without an object the button keeps its layout visibility and
        // gets no listener.
        if (popupData != null && popupData.getBtn() != null) {
            binding.primaryButtonText.setVisibility(popupData.hasBtnText() ? View.VISIBLE : View.GONE);
            binding.primaryButtonText.setText(popupData.getBtn().getText());
            binding.primaryButtonText.setOnClickListener(firstButtonListener);
        }
        if (popupData != null && popupData.getBtn2() != null) {
            binding.secondaryButtonText.setVisibility(popupData.hasBtn2Text() ? View.VISIBLE : View.GONE);
            binding.secondaryButtonText.setText(popupData.getBtn2().getText());
            binding.secondaryButtonText.setOnClickListener(secondButtonListener);
        }

        // Only an exactly empty title hides the title view; a null title leaves its visibility as
        // laid out.
        if (popupData != null && popupData.getTt() != null && "".equals(popupData.getTt())) {
            binding.titleText.setVisibility(View.GONE);
        }
        // setPopup hands the whole object to the layout binding, and updateIcon runs after it so
        // its icon and message changes are applied last.
        binding.setPopup(popupData);

        updateIcon();
    }

    private void updateIcon() {
        // popupType must be non-null here because a switch on a null enum throws; onViewCreated
        // returns early for that case.
        switch (popupType) {
            case ACTIVATION_BEFOR:
                binding.closeIcon.setImageResource(R.drawable.ic_gift_card);
                break;
            case ACTIVATION_AFTER:
            case ACTIVATION_DISCOUNT:
                binding.closeIcon.setImageResource(R.drawable.ic_rocket);
                break;
            case LOAN_FAIL:
                bindEventItems();
                break;
            case NOTIFICATION_PERMISSION:
                binding.closeIcon.setImageResource(R.drawable.enable_notifications_icon);
                break;
        }

        // For every type but NOTIFICATION_PERMISSION, a primary action of 0 or 13 (the close
        // codes) shows the icon and replaces any image chosen above. Example: ACTIVATION_BEFOR
        // with action 13 ends with ic_tap_permmision, not ic_gift_card.
        if (!popupType.equals(PopupType.NOTIFICATION_PERMISSION)) {
            if (popupData != null && popupData.getBtn() != null)
                if (popupData.getBtn().getAction() == InterfaceCode.ATION_0.getValue() || popupData.getBtn().getAction() == InterfaceCode.ATION_13.getValue()) {
                    binding.closeIcon.setVisibility(View.VISIBLE);
                    binding.closeIcon.setImageResource(R.drawable.ic_tap_permmision);
                }
        }
    }

    private void bindEventItems() {
        // For LOAN_FAIL the icon is hidden by default and shows the generic icon only when the
        // popup's type field equals 2.
        binding.closeIcon.setVisibility(View.GONE);
        if (popupData != null && popupData.getType() == 2) {
            binding.closeIcon.setVisibility(View.VISIBLE);
            binding.closeIcon.setImageResource(R.drawable.generic_popup_icon);
        }


        // Each event with a non-empty pattern links that pattern inside the full message text; an
        // event with an empty pattern writes the trimmed message instead, provided the message is
        // not empty.
        if (popupData != null && popupData.getTxtEvents() != null && popupData.getTxtEvents().size() > 0) {
            for (int position = 0; position < popupData.getTxtEvents().size(); ++position) {
                if (!"".equals(popupData.getTxtEvents().get(position).getTxtPattern())) {
                    // The click callback captures this final copy of the loop index and reads the
                    // event's URL from the static data when clicked.
                    final int index = position;
                    AppUtils.linkifyTextSafely(popupData.getTxt(), popupData.getTxtEvents().get(position).getTxtPattern(), binding.messageText, new ClickCallback() {
                        @Override
                        public void onClick() {
                            AppUtils.openBrowserUrl(getContext(), getPopupData().getTxtEvents().get(index).getTxtEvent().getUrl());
                        }
                    });
                } else if (!"".equals(popupData.getTxt())) {
                    binding.messageText.setText(popupData.getTxt().trim());
                }
            }
        }

    }

    /**
     * Logs the activation event, then broadcasts a push object carrying the card number in a JSON
     * string of the form {"card":"<number>"}.
     */
    private void sendActivationPush(String cardNumber) {
        EventTracker.getInstance().logEvent(getString(R.string.loan_event_activate_card),
                getString(R.string.loan_action_activate_card),
                getString(R.string.loan_label_activate_card));

        PushObject pushObject = new PushObject("{\"card\":\"" + cardNumber + "\"}", 73, "999", "broadcast_action_click_push_main_new");
        // The Intent names PushClickReceiver explicitly, so it goes to that receiver class with
        // the push object under args_key_push_object; getActivity() must be non-null.
        Intent pushIntent = new Intent(getContext(), PushClickReceiver.class);
        pushIntent.setAction("broadcast_action_click_push_main_new");
        pushIntent.putExtra("args_key_push_object", pushObject);
        getActivity().sendBroadcast(pushIntent);
    }

    private void activateCardPush() {
        // The card number comes from the primary button's param, and a null or empty param sends
        // nothing; either way the popup stays open.
        if (popupData != null && popupData.getBtn() != null && popupData.getBtn().getParam() != null && !"".equals(popupData.getBtn().getParam()))
            sendActivationPush(popupData.getBtn().getParam());
    }

    /**
     * The navigator is told before dismissAllowingStateLoss() runs; show() must have supplied a non-null navigator.
     */
    private void onCloseClicked() {
        navigator.onPopupClosed();
        dismissAllowingStateLoss();
    }

    /**
     * setReady(true) precedes each sendRequest. dismiss() runs after the result is handled whatever the
     * status, so a status other than success or fail closes the popup without navigating.
     */
    private void fetchActivationStatus() {
        LoadingIndicator.show(getActivity());

        ((GenericResponseCache) getRequestManager()).setReady(true);
        ((GenericResponseCache) getRequestManager()).sendRequest(new Interface471Request(firstId,
                secondId), InterfaceId.INTERFACE_471, Interface471Response.class,
                new GenericResponseCache.GenericResultCallback<Interface471Response>() {

                    @Override
                    public void onResult(Interface471Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();

                        // A success status hands the payload's popup object and the first two ids
                        // to onPopupResult.
                        if (response != null && response.getPayload() != null && response.getPayload().getStatus() != null && response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_not_activated_activate),
                                    getString(R.string.analytics_gift_card_not_activated_activation),
                                    getString(R.string.analytics_gift_card_success_popup_agree));
                            getNavigator().onPopupResult(response.getPayload().getPopup(), getFirstId(), getSecondId());
                        } else if (response != null && response.getPayload() != null && response.getPayload().getStatus() != null && response.getPayload().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                            // A FAIL status without a failure object navigates nowhere, but the
                            // popup is still dismissed below.
                            if (response.getPayload().getFailure() != null) {
                                Bundle data = GiftCardFailureFragment.createArguments(response.getPayload().getFailure(), getThirdId());
                                getNavigator().navigateTo(DrillDownFragment.ScreenType.GIFT_CARD_FAILURE, data);
                            }
                        }
                        dismiss();
                    }
                }, requestCallback);
    }

    /**
     * Unlike 471 and 474, dismiss() runs before navigating. Any non-success result, including a null
     * response, shows the service-error toast.
     */
    private void fetchGiftCardDetails() {
        LoadingIndicator.show(getActivity());
        ((GenericResponseCache) getRequestManager()).setReady(true);
        ((GenericResponseCache) getRequestManager()).sendRequest(new Interface472Request(firstId, secondId), InterfaceId.INTERFACE_472,
                Interface472Response.class, new GenericResponseCache.GenericResultCallback<Interface472Response>() {

                    @Override
                    public void onResult(Interface472Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();
                        dismiss();
                        if (response != null && response.getPayload() != null && response.getPayload().getStatus() != null &&  response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            Bundle data;
                            // The arguments go in the order secondId, firstId, sourceCode, the
                            // reverse of the request's first two ids.
                            data = GiftCardFragment.createArguments(response, getSecondId(), getFirstId(), getSourceCode());
                            getNavigator().navigateTo(DrillDownFragment.ScreenType.GIFT_CARD, data);
                        } else
                            DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    }
                }, requestCallback);
    }

    private void fetchActivationResult() {
        // The accept event is logged before the request is sent, so it is counted whatever the
        // outcome.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_success_popup_accept),
                getString(R.string.analytics_gift_card_success_popup_accept_sum),
                getString(R.string.analytics_gift_card_success_popup_agree));
        LoadingIndicator.show(getActivity());
        ((GenericResponseCache) getRequestManager()).setReady(true);
        ((GenericResponseCache) getRequestManager()).sendRequest(new Interface474Request(thirdId, fourthId), InterfaceId.INTERFACE_474,
                Interface474Response.class, new GenericResponseCache.GenericResultCallback<Interface474Response>() {

                    @Override
                    public void onResult(Interface474Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();

                        if (response != null && response.getPayload() != null
                                && response.getPayload().getStatus() != null && response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            // Each session item is written only when the payload carries it; a
                            // missing one is not written.
                            if (response.getPayload().getInterface369Item() != null)
                                AppSession.getInstance().setDo369(response.getPayload().getInterface369Item());

                            if (response.getPayload().getInterface682Item() != null)
                                AppSession.getInstance().setDo682(response.getPayload().getInterface682Item());

                            trackSuccessScreen(true);
                            // The success screen receives the payload result and thirdId, firstId
                            // and secondId, in that order.
                            Bundle data = GiftCardSuccessFragment.buildArguments(response.getPayload().getResult(), getThirdId(), getFirstId(), getSecondId());
                            getNavigator().navigateTo(DrillDownFragment.ScreenType.GIFT_CARD_SUCCESS, data);
                        } else if (response != null && response.getPayload() != null && response.getPayload().getStatus() != null && response.getPayload().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                            if (response.getPayload().getFailure() != null) {
                                trackSuccessScreen(false);
                                Bundle data = GiftCardFailureFragment.createArguments(response.getPayload().getFailure(), getThirdId());
                                getNavigator().navigateTo(DrillDownFragment.ScreenType.GIFT_CARD_FAILURE, data);
                            }
                        }
                        dismiss();
                    }
                }, requestCallback);
    }

    private void fetchTeacherGiftCard() {
        LoadingIndicator.show(getActivity());
        ((GenericResponseCache) getRequestManager()).setReady(true);

        // The process code is sent with the request and also stored under PROCESS for the web
        // view; secondId is sent as a string, so 7 becomes "7".
        int process = ActionCode.TeachersGiftCardLoadingFromHomePage.getValue();

        ((GenericResponseCache) getRequestManager()).sendRequest(new Interface602Request(process, secondId + ""), InterfaceId.INTERFACE_602,
                Interface602Response.class, new GenericResponseCache.GenericResultCallback<Interface602Response>() {

                    @Override
                    public void onResult(Interface602Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();
                        // The popup is dismissed before the result is examined; the FailPopup
                        // below is shown on the activity, not inside this popup.
                        dismiss();

                        // Success needs a SUCCESS status code and a redirect object; any other
                        // result, including a null response, shows the service-error FailPopup
                        // rather than the toast used by 472.
                        if (response != null && response.getData() != null && response.getData().getStatus() != null
                                && response.getData().getRedirect() != null
                                && response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            // isOpenInApp chooses between the in-app web view screen and the
                            // external browser.
                            if (response.getData().getRedirect().isOpenInApp()) {
                                Bundle data = new Bundle();
                                data.putSerializable("interface_602_response", response.getData());
                                data.putSerializable("PROCESS", process);
                                getNavigator().navigateTo(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW_MODEL, data);
                            } else {
                                AppUtils.openBrowserUrl(getActivity(),
                                        response.getData().getRedirect().getUrl());
                            }
                        } else {
                            FailPopup.showPopupWithAnalytics(getActivity(), null, getString(R.string.serviceError), null, 0);
                        }
                    }
                }, requestCallback);
    }

    /**
     * Codes outside InterfaceCode make fromInt return null and reach dismiss(). Enum codes with no case
     * below (473, 369) do nothing, and the popup stays as it is.
     */
    private void handlePopupAction(int action) {
        InterfaceCode interfaceCode = InterfaceCode.fromInt(action);
        if (interfaceCode != null) {
            switch (interfaceCode) {
                case ATION_471:
                    fetchActivationStatus();
                    break;
                case ATION_472:
                    fetchGiftCardDetails();

                    break;
                case ATION_474:
                    fetchActivationResult();
                    break;
                // Sends the push without dismissing the popup.
                case ATION_11:
                    activateCardPush();
                    break;
                case ATION_391:
                    // Navigates home without dismissing the popup here.
                    openHomeScreen();
                    break;
                case ATION_0:
                case ATION_13:
                    onCloseClicked();
                    break;
                // Logs the per-type analytics and then calls dismiss().
                case ATION_4:
                    trackPopupAnalytics();
                    dismiss();
                    break;
                case ATION_602:
                    fetchTeacherGiftCard();
                    break;
            }
        } else
            dismiss();

    }

    private String buildOwnerTag() {

        // A non-null extra tag is used as the key as it is; otherwise the key is TAG, an
        // underscore and the next id from ServiceLocator.
        final String extraTag = getExtraTag();

        if (extraTag != null)
            return extraTag;

        return TAG
                + "_" + ServiceLocator.getInstance()
                .nextId();
    }

    /**
     * Hook for subclasses; returning null here selects the generated key.
     */
    @Nullable
    protected String getExtraTag() {
        return null;
    }

    public com.raltevo.android.vhbuildertools.Sf.b getRequestManager() {
        // Each call goes through initOwnerTag, so it throws when arguments are missing; callers
        // cast the result to GenericResponseCache, which holds only if the returned module is one.
        return ServiceLocator.getInstance().getModule(initOwnerTag(), ScreenFactory.Screen.GENERIC_MODULE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the DialogFragment places the root view into its
        // dialog.
        binding = GiftCardGenericPopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Data is bound before super.onViewCreated runs.
        if (popupType == null) {
            // Static fields are not saved with the fragment, so a popup restored in a new process
            // has a null popupType and closes itself here before updateIcon could switch on null.
            dismissAllowingStateLoss();
            return;
        }
        bindPopupData(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Button action codes. fromInt returns the constant with the given value, or null when none
     * matches.
     */
    public enum InterfaceCode {
        ATION_471(471),
        ATION_472(472),
        ATION_473(473),
        ATION_474(474),
        ATION_369(369),
        ATION_11(11),
        ATION_391(391),
        ATION_0(0),
        ATION_13(13),
        ATION_4(4),
        ATION_602(602);

        private int _value;

        InterfaceCode(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Example: fromInt(474) returns ATION_474, while fromInt(5) returns null, which
         * handlePopupAction treats as a close.
         */
        public static InterfaceCode fromInt(int value) {
            for (InterfaceCode en : InterfaceCode.values()) {
                if (en.getValue() == value) {
                    return en;
                }
            }
            return null;
        }
    }

    /**
     * Popup variants chosen by the caller of show(); updateIcon and trackPopupAnalytics branch on
     * them.
     */
    public enum PopupType {
        ACTIVATION_BEFOR(0),
        ACTIVATION_AFTER(1),
        ACTIVATION_DISCOUNT(2),
        LOAN_FAIL(3),
        NOTIFICATION_PERMISSION(4);

        private int _value;

        PopupType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Linear search: fromInt(3) gives LOAN_FAIL, and fromInt(7) gives null.
         */
        public static PopupType fromInt(int value) {
            for (PopupType en : PopupType.values()) {
                if (en.getValue() == value) {
                    return en;
                }
            }
            return null;
        }
    }

    /**
     * Implemented by the host. navigateTo receives a screen type and its argument Bundle from the
     * 471 failure and the 472, 474 and 602 results; onPopupResult receives the popup from a 471
     * success; onPopupClosed is called only by the close actions 0 and 13.
     */
    public interface PopupNavigator {
        void navigateTo(DrillDownFragment.ScreenType type, Bundle bundle);

        void onPopupResult(GeneralPopupObj data, int firstId, int secondId);

        void onPopupClosed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must be called before the dialog's content is set, which
        // DialogFragment does later, so the default title bar never appears.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only forwards to DialogFragment, which removes the fragment once its dialog is
        // dismissed.
        super.onDismiss(dialog);
    }
}
