/*
 * Runs the quick-entrance validation screen, where the user types an SMS code and a card number.
 * setupViews wires the clicks, the scroll listener and the SMS listener. The continue button
 * checks the fields and calls QuickEntranceValidationPresenter.submitValidation. The link button
 * opens QuickEntranceIdentificationDialog, whose choice can request a new code through the
 * presenter. Results come back through onSuccess, onSendCodeResult, onIdentifyError and onError.
 * The host listener lives from onAttach to onDetach, and the view fields are cleared in
 * onDestroyView.
 */
package com.elvevo.app.fragments.login.quick_enterance_validation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.QuickEntranceIdentificationDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Acts as the presenter's view and as the listener for both popups, so dialog choices and OK
 * results come back to this fragment.
 */
public class QuickEntranceValidationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements QuickEntranceValidationPresenter.QuickEntranceValidationView, View.OnClickListener, View.OnTouchListener,
		QuickEntranceIdentificationDialog.QuickEntranceValidationCodeListener,
		FailWithApproveDialog.FailApproveOkListener {

	private NewCreditCardField creditCardField;
	private InputField validationCodeInput;
	/**
	 * The same argument key is read for the title and is passed on to the identification dialog.
	 */
	private String phoneNumberKey = "PhoneNumber";
	private ScrollView scrollView;
	private View mainLayout;
	/**
	 * Argument key for the flow name. An empty or missing value sends a successful login to the
	 * home page. Any other value is looked up as a fragment tag to resume, and the value
	 * PROFILE_CARD_INFO_CONTROLLER also selects flow 369 in the request.
	 */
	public static String flowKey = "quick_entrance_flow";
	/**
	 * Read again from the arguments on each continue click and in onSuccess, so it follows the
	 * current bundle.
	 */
	private String flowName = "";

	/**
	 * Set from the hosting context in onAttach and set to null in onDetach, so any code that reads
	 * it has to check for null.
	 */
	private com.raltevo.android.vhbuildertools.host.FragmentHost listener;

	/**
	 * A null bundle is replaced with an empty one, so getArguments() is non-null in later calls;
	 * keys that are absent then read as null or as the given default.
	 */
	public static QuickEntranceValidationFragment newInstance(Bundle mArgument) {
		QuickEntranceValidationFragment fragment = new QuickEntranceValidationFragment();
		if (mArgument == null) {
			mArgument = new Bundle();
		}
		fragment.setArguments(mArgument);
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.quick_entrance_validation, container, false);
	}

	@Override
	public void onError(BaseResponse.CR code) {
		// Navigation for a redirect response is decided by ErrorDialogHandler from the response's
		// flag alone.
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, code.getFlag());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews(view);
		setToolbarTitleRes(4);
		setTitleRes(R.string.quickEntrance);
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_quick_entrance_validation));
	}

	private void setupViews(View view) {

		String phoneNumber = getArguments().getString(phoneNumberKey);
		// U+200E is the left-to-right mark, put in front so the phone number keeps its order
		// inside the formatted title. If the argument is missing, concatenation gives the text
		// "null" after the mark.
		String data = "\u200e" + phoneNumber;
		// The title string resource takes the marked number as its format argument.
		String title = String.format(getString(R.string.quick_entrance_validation_title), data);
		((TextView) view.findViewById(R.id.quick_entrance_validation_title)).setText(title);

		validationCodeInput = view.findViewById(R.id.quick_entrance_validation_validation_code_input);

		// Staging builds give the code field a fixed id
		if(com.raltevo.android.vhbuildertools.config.AppConfig.environment == com.raltevo.android.vhbuildertools.environment.Environment2.STG
				&& com.raltevo.android.vhbuildertools.config.AppConfig.debugEnabled) {
			validationCodeInput.getEditText().setId(R.id.OTPEditText);
		}

		view.findViewById(R.id.quick_entrance_validation_link_btn).setOnClickListener(this);
		CustomTextView continueBtn = view.findViewById(R.id.quick_entrence_validation_continue_button);
		continueBtn.setOnClickListener(this);

		creditCardField = view.findViewById(R.id.quick_entrence_validation_credit_card_field);
		scrollView = view.findViewById(R.id.quick_entrance_validation_scroller);

		// Any open CVV is hidden while the form scrolls, but only when isActive() is true.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
			if (isActive()) {
				creditCardField.hideOpenCvv();
			}
		});

		mainLayout = view.findViewById(R.id.quick_entrance_validation_main_layout);

		creditCardField.setOnDoneAction(continueBtn);

		// Codes read from incoming SMS are typed into the code field. The null check guards
		// against a cleared field. The listener is removed on a successful validation and when
		// the view is destroyed.
		SmsRetrieverHelper.getInstance().startListening(getContext());
		SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
			@Override
			public void onCodeReceived(String code) {
				if(validationCodeInput != null){
					validationCodeInput.getEditText().setText(code);
				}
			}
		});
		creditCardField.hideOpenCvv();
		creditCardField.hideElementTwoFlipper();
	}


	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.QUICK_ENTRANCE_VALIDATION;
	}

	@Override
	public QuickEntranceValidationPresenter getPresenter() {
		return (QuickEntranceValidationPresenter) getBasePresenter();
	}

	@Override
	public QuickEntranceValidationPresenter.QuickEntranceValidationView getPresenterView() {
		return this;
	}

	/**
	 * Left empty because the fragment shows LoadingIndicator itself before each request, and each
	 * result handler dismisses it.
	 */
	@Override
	public void showLoading() {
	}

	@Override
	public void onIdentifyError(Interface334Response.Gen gen) {
		// Dismissed first, so the progress ends whatever the status is.
		LoadingIndicator.dismiss();
		// Only status -1 shows anything. Any other status just dismisses the progress from LoadingIndicator.dismiss().
		if (gen.getStatus() == -1) {
			if (gen.getErrorDescription() != null && !"".equals(gen.getErrorDescription())) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getErrorMessage(), gen.getErrorDescription(), 0);
			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getErrorMessage());
			}
		}
	}

	@Override
	public void onSendCodeResult(Interface360Response.Gen gen) {
		// Only status -1 shows a popup. Codes 11, 12 and 13 open FailWithApproveDialog with the
		// error code, and onOkResult switches on those same values. Code 11 adds a second button
		// for detail recovery. Any other code falls back to a message or a toast.
		LoadingIndicator.dismiss();
		if (gen.getStatus() == -1) {
			if (gen.getErrorCode() == 11) {
				FailWithApproveDialog.showWithLinkButton(getFragmentManager(), getTag(), null, gen.getErrorMessage(), gen.getErrorDescription(), gen.getErrorCode(),
						App.getRegisteredActivity().getString(R.string.ok),
						App.getRegisteredActivity().getString(R.string.recover_detail));

			} else if (gen.getErrorCode() == 12
					|| gen.getErrorCode() == 13) {
				FailWithApproveDialog.showSimple(getFragmentManager(), getTag(), null, gen.getErrorMessage(), gen.getErrorDescription(), gen.getErrorCode());
			} else {
				if (gen.getErrorDescription() != null && !"".equals(gen.getErrorDescription())) {
					// A local copy is used because onDetach can set the field to null.
					com.raltevo.android.vhbuildertools.host.FragmentHost listener = this.listener;
					if (listener != null) {
						listener.showAnalyticsPopup(null, gen.getErrorMessage(), gen.getErrorDescription(), 0);
					}
				} else {
					com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getErrorMessage());
				}
			}
		}
	}

	@Override
	public void onValidationCodeChoice(int choice) {
		// Choice 0 calls the support number. Choice 1 asks for a new code with id "0". Choice 2
		// calls h9 on getMainActivity().
		switch (choice) {
			case 0:
				AppUtils.dialNumberFromApp(getString(R.string.valodation_code_customer_support_phone));
				break;
			case 1:
				LoadingIndicator.show(getActivity());
				getPresenter().requestValidationCode("0", getContext());

				EventTracker.getInstance().logEvent(
						getString(R.string.analytics_category_registration),
						getString(R.string.analytics_action_code),
						getString(R.string.analytics_label_validation_code_incorrect_send)
				);
				break;

			case 2:
				getMainActivity().startRecovery();
				break;
		}
	}



	@Override
	public void onSuccess(Interface361Response.DO responseData) {
		LoadingIndicator.dismiss();
		// With no data the progress is still dismissed, but nothing else happens.
		if (responseData == null) {
			return;
		}
		Interface361Response.Gen gen = responseData.getGen();

		if (gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLimitReached(true);
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_successful_quick_id));
			// A success without user data goes through handleSessionRedirect(null). The early
			// return also skips clearing the SMS listener at the end of this branch, and
			// onDestroyView clears it later.
			if (responseData.getUserData() == null) {
				com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleSessionRedirect(null);
				return;
			}

			// A login that began outside the app is resumed here, in this order: a push action,
			// then a scheme link with an SSO object, else the home page. clearInitiator then runs,
			// so a later login does not dispatch the same target again.
			if (InterceptorService.isInitiatedExternally()) {
				MainActivity ma = (MainActivity) App.getRegisteredActivity();
				PushObject pushObject = InterceptorService.getPushObject();
				SsoObject ssoObject = InterceptorService.getSsoObject();

				if (InterceptorService.isInitiatedByPush()) {
					ma.dispatchPushAction(pushObject.getScreen(), pushObject.getExtraDataObject(), pushObject.getAction());
				} else if (ssoObject != null && InterceptorService.isInitiatedByScheme()) {
					// Screen 100 passes its URL as the scroll extra instead of the object's own
					// extra data. For example, screen 107 with a URL that contains neither marker
					// string is stored in MainActivity.deepLinkUri before the dispatch. With any
					// other screen, or a URL that contains a marker, deepLinkUri is left
					// unchanged.
					if (ssoObject.getScreen() != 100) {
						if (ssoObject.getScreen() == 107 &&
								ssoObject.getSsourl() != null && !ssoObject.getSsourl().contains("application-navigation") &&
								!ssoObject.getSsourl().contains("exampleapp://?screen=107")) {
							MainActivity.deepLinkUri = ssoObject.getSsourl();
						}
						ma.dispatchPushAction(ssoObject.getScreen(), ssoObject.getExtraDataObject(), "broadcast_action_click_push_main_new");
					} else {
						App.logDebug("ssoObject.getSsoUrl() " + ssoObject.getSsourl());
						SsoObject.ExtraData extras = new SsoObject.ExtraData();
						extras.setScroll(ssoObject.getSsourl());
						ma.dispatchPushAction(ssoObject.getScreen(), extras, "broadcast_action_click_push_main_new");
					}
				} else {
					ma.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
				}
				InterceptorService.clearInitiator();
			} else if (getParentFragment() instanceof HomePageFragment) {
				closeFragment();
			} else if ("".equals(flowName = getArguments().getString(flowKey, ""))) {
				((MainActivity) getActivity()).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
			} else {
				// The event type is read before popBackStackTo(2) and written back after it, so it survives
				// that call.
				ProfileEventType eventType = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel();
				popBackStackTo(2);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(eventType);
				// The fragment whose tag equals the flow name continues its own work. If no
				// fragment has that tag, nothing continues after the pop.
				c baseFragment = c.findByTag(flowName, this);
				if (baseFragment != null) {
					baseFragment.continueAfterLogin();
				}
			}

			SmsRetrieverHelper.getInstance().setListener(null);

		} else if (gen.getStatus() == ResponseStatus.FAIL.getValue()) {
			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLimitReached(false);

			// Only codes 13, 19 and 20 are passed through to showMessage; every other code passes
			// 0. For example, error 19 with a description calls showMessage(..., 19). Error 19
			// without a description shows a toast, and the value is not used.
			int hardQuit = 0;
			if (gen.getErrorCode() == 13) {
				hardQuit = 13;

			} else if (gen.getErrorCode() == 19) {
				hardQuit = 19;

			} else if (gen.getErrorCode() == 20) {
				hardQuit = 20;

			}

			// These codes open FailWithApproveDialog with no description, and their OK results are
			// handled in onOkResult. Code 13 is not in this list, so it reaches showMessage with
			// hardQuit 13.
			if (gen.getErrorCode() == 41 ||
					gen.getErrorCode() == 42 ||
					gen.getErrorCode() == 43 ||
					gen.getErrorCode() == 45 ||
					gen.getErrorCode() == 46 ||
					gen.getErrorCode() == 48) {
				FailWithApproveDialog.showSimple(getFragmentManager(), getTag(), null, gen.getErrorMessage(), null, gen.getErrorCode());
			} else {
				if (gen.getErrorDescription() != null && !"".equals(gen.getErrorDescription())) {
					com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getErrorMessage(),  gen.getErrorDescription(), hardQuit);
				} else {
					com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getErrorMessage());
				}
			}
		}
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host that does not implement FragmentHost fails the attach with a
			// ClassCastException that names the context.
			this.listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}
	}

	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();
		switch (v.getId()) {
			case R.id.quick_entrance_validation_link_btn:
				EventTracker.getInstance().logEvent(
						getString(R.string.analytics_login_quick_entrance_id),
						getString(R.string.analytics_login_quick_entrance_validation_not_arrived),
						getString(R.string.analytics_login_quick_entrance_validation_not_arrived_lable)
				);

				QuickEntranceIdentificationDialog.show(getFragmentManager(), getTag(), getArguments().getString(phoneNumberKey));
				break;

			// The flow stays -1 unless the flow name is PROFILE_CARD_INFO_CONTROLLER, which gives
			// 369. The presenter picks the request constructor from that value. The CVV and the
			// screen number are always sent as empty strings.
			case R.id.quick_entrence_validation_continue_button:
				if (validateFields(v)) {
					LoadingIndicator.show(getActivity());
					int flow = -1;
					flowName = getArguments().getString(flowKey, "");
					if ("PROFILE_CARD_INFO_CONTROLLER".equals(flowName)) {
						flow = 369;
					}
					getPresenter().submitValidation(validationCodeInput.getText(), creditCardField.getCardNumber(),
							"" ,
							flow, "");

				}
				break;
			default:
		}
		// Runs after every click, including ids the switch does not handle, so an open CVV never
		// stays visible after a tap.
		creditCardField.hideOpenCvv();
	}

	/**
	 * Every check runs with no early return, so each bad field shows its error in the same pass.
	 * The result is true only when all checks pass.
	 */
	private boolean validateFields(View view) {
		boolean res = true;

		if ("".equals(validationCodeInput.getText())) {
			res = false;
			validationCodeInput.setError(getString(R.string.quick_entrance_validation_sms_only_error));
			validationCodeInput.setErrorVisible(true);
		}

		// The card number is checked once under each mode flag. When both checks fail, the 8-digit
		// message is set last.
		if (!AppUtils.isValidCardNumber(creditCardField.getCardNumber(), NewCreditCardField.isShortNumberMode())) {
			res = false;
			creditCardField.setCreditNoError(getString(R.string.quick_entrance_validation_digits_only_error));
		}
		if (!AppUtils.isValidCardNumber(creditCardField.getCardNumber(), NewCreditCardField.isMediumNumberMode())) {
			res = false;
			creditCardField.setCreditNoError(getString(R.string.quick_entrance_validation_8_digits_only_error));
		}

		return res;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isActive()) {
			creditCardField.hideOpenCvv();
		}
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}


	@Override
	public void onActiveChanged(boolean visible) {
		super.onActiveChanged(visible);
		// creditCardField is null after onDestroyView, so the reset is skipped when the active
		// state changes without a view.
		NewCreditCardField field = creditCardField;
		if (field != null) {
			field.resetFlipper();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view references are cleared when the view is destroyed, and the SMS listener is
		// removed so the helper no longer holds this fragment.
		SmsRetrieverHelper.getInstance().setListener(null);
		creditCardField = null;
		validationCodeInput = null;
		mainLayout = null;
		scrollView = null;
	}

	@Override
	public void onOkResult(int requestType, int result) {
		// Handles button results from the popups opened for error codes. Codes 11–13 and 41–45
		// call h9 on getMainActivity(), 46 goes to De.a, and 48 calls t(null).
		switch (result) {
			// The result values are the error codes the fragment passed when it opened
			// FailWithApproveDialog.
			case 11:
			case 12:
			case 13:
			case 41:
			case 42:
			case 43:
				getMainActivity().startRecovery();
				break;
			case 45:
				getMainActivity().startRecovery();
				break;
			case 46:
				com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().startRegistration(this, null);
				break;
			// Uses the same redirect call as a successful validation that has no user data.
			case 48:
				com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleSessionRedirect(null);
				break;
			default:
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// After this, onSendCodeResult finds no host and skips the analytics popup.
		listener = null;
	}
}
