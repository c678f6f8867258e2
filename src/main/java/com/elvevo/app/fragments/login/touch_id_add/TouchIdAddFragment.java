/*
 * Runs the screen where a user turns biometric sign-in on or off, either while registering or from
 * a logged-in profile, and turns each choice into a presenter request. The agree button combines
 * the switch state in touchIdAgreed with the session's screen mode, user level and login state to
 * pick interface 384, 338 or 345. The presenter answers through the matching onInterface...Success
 * callbacks, which update the session and open the next screen or close this one. When a sign-in
 * is needed first, the view switcher reveals a password pane, and a successful interface 305 login
 * clicks the agree button again so the same decision re-runs. setupViews loads the flow flags from
 * the arguments, so it must run before any click or callback reads them.
 */
package com.elvevo.app.fragments.login.touch_id_add;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment.ScreenType;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;

public class TouchIdAddFragment extends com.raltevo.android.vhbuildertools.Qf.c
    implements CompoundButton.OnCheckedChangeListener, TouchIdAddPresenter.TouchIdAddView,
    View.OnClickListener,
    ExitRegistrationPopup.ExitRegistrationPopupListener,
    FailWithApproveDialog.FailApproveOkListener {

  /**
   * Argument keys read in setupViews: the offer, scheme and recover keys hold booleans, and
   * ENCOURAGE_TOUCH_ID_FLOW_KEY holds a fragment tag string.
   */
  public static String OFFER_REGISTRATION_TO_TOUCH_ID_KEY = "OFFER_REGISTRATION_TO_TOUCH_ID";
  public static String SCHEME_TOUCH_ID_FLOW_KEY = "SCHEME_TOUCH_ID_FLOW";
  public static String ENCOURAGE_TOUCH_ID_FLOW_KEY = "ENCOURAGE_TOUCH_ID_FLOW";
  public static String RECOVER_FLOW_KEY = "RECOVER_FLOW";
  /**
   * Keys of the bundle that onInterface338Success hands to the validation code screen, holding the
   * three phone numbers returned in the response.
   */
  private String technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";
  private String customerPhoneNumberKey = "COSTUMER_PHONE_NUMBER";
  private String customerServicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER";

  /**
   * Host activity cast in onAttach and set to null in onDetach, which is why onInterface372Success
   * checks it before showing the error popup.
   */
  private com.raltevo.android.vhbuildertools.host.FragmentHost fragmentListener;
  private SwitchCompat touchIdSwitch;
  private TextView agreeButton, termsAgreeText;
  private ViewSwitcher infoSwitcher;
  private InputField passwordField;
  /**
   * Mirrors the switch through onCheckedChanged and is forced false by the cancel button; the
   * agree logic and the success callbacks read it to decide whether to enrol and what biometric
   * flag to store.
   */
  private boolean touchIdAgreed;
  /**
   * Bundle keys used when onInterface338Success and onInterface345Success open the next
   * registration screen.
   */
  private String isDemographicKey = "IS_DEMOGRAPHIC";
  private String alertSettingPushKey = "ALER_SETTING_PUSH";
  private String alertSettingLocationKey = "ALER_SETTING_LOCATION";
  private String alertSettingNewsKey = "ALER_SETTING_NEWS";
  private String alertGistInfoKey = "ALER_GIST_INFO";

  /**
   * Filled from the arguments in setupViews; until then they keep these defaults, which match an
   * argument bundle with no flags.
   */
  private boolean offeredTouchIdRegistration = false;
  private boolean schemeTouchIdFlow = false;
  private boolean recoverFlow = false;
  private boolean hasEncourageFlow = false;
  private String encourageFlow = "";

  /**
   * A null extras bundle is replaced with an empty one, so getArguments() in setupViews is never
   * null and missing flags read as false or "". A bundle that is passed in becomes the arguments
   * as it is.
   */
  public static TouchIdAddFragment newInstance(Bundle extras) {
    Bundle args = extras;
    TouchIdAddFragment fragment = new TouchIdAddFragment();
    if (null == args) {
      args = new Bundle();
    }
    fragment.setArguments(args);
    return fragment;
  }

  private void setupViews(View view) {
    setToolbarStyle(4);
    setTitleRes(R.string.touch_id_add_title);
    // Bundle.getBoolean returns false for an absent key, so a caller that sets no flags gets the
    // plain flow.
    offeredTouchIdRegistration = getArguments().getBoolean(OFFER_REGISTRATION_TO_TOUCH_ID_KEY);
    schemeTouchIdFlow = getArguments().getBoolean(SCHEME_TOUCH_ID_FLOW_KEY);
    recoverFlow = getArguments().getBoolean(RECOVER_FLOW_KEY);
    encourageFlow = getArguments().getString(ENCOURAGE_TOUCH_ID_FLOW_KEY, "");
    // A missing tag falls back to the default "", so hasEncourageFlow is false unless the caller
    // supplied a non-empty tag.
    hasEncourageFlow = !encourageFlow.isEmpty();
    agreeButton = view.findViewById(R.id.touch_id_add_agree_button);
    agreeButton.setOnClickListener(this);
    termsAgreeText = view.findViewById(R.id.touch_id_add_terms_agree_text);
    termsAgreeText.setOnClickListener(this);
    touchIdSwitch = view.findViewById(R.id.touch_id_add_switch);
    touchIdSwitch.setOnCheckedChangeListener(this);
    infoSwitcher = view.findViewById(R.id.info_without_login_register_switcher);
    passwordField = view.findViewById(R.id.info_without_login_register_1_password);
    passwordField.setOnDoneAction(null);
    view.findViewById(R.id.info_without_login_register_pass_approve_button)
        .setOnClickListener(this);
    view.findViewById(R.id.info_without_login_register_recover)
        .setOnClickListener(this);
    // The cancel button stays hidden unless the screen mode is register or complete-register; a
    // null mode leaves it hidden. onAttach and onClick apply the same mode test.
    if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
        .getScreenMode().equals(AccountEvent.AccountRegister) || com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
        .getScreenMode().equals(AccountEvent.AccountCompleteRegister))) {
      TextView cancelButton = view.findViewById(R.id.touch_id_add_cancel_button);
      cancelButton.setVisibility(View.VISIBLE);
      cancelButton.setOnClickListener(this);
    }
  }

  /**
   * The checks run in order, and the second runs only if the first passed, so at most one error
   * message is set. For example, "   " trims to "" and gets the empty-field error.
   */
  private boolean validateInput(View view) {
    boolean isValid = true;

    if (passwordField.getText().trim().equals("")) {
      isValid = false;
      passwordField.setError(getString(R.string.info_without_login_register_1_error));
      passwordField.setErrorVisible(true);
    }

    if (isValid
        && !AppUtils.alwaysValid(passwordField.getText().toString())) {
      isValid = false;
      passwordField
          .setError(getString(R.string.info_without_login_register_1_validation_error));
      passwordField.setErrorVisible(true);
    }

    return isValid;
  }

  @Override
  public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
    return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.TOUCH_ID_ADD;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.touch_id_add, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // setupViews runs before the base class's onViewCreated, so the fields, listeners and flow
    // flags are already set when the base code runs.
    setupViews(view);
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Left empty; this screen shows the indicator by calling LoadingIndicator.show directly before
   * each request.
   */
  @Override
  public void showLoading() {
  }

  @Override
  public void onInterface384Success(Interface384Response response) {
    // Dismissed first so the indicator is cleared on both the success and the failure path.
    LoadingIndicator.dismiss();
    //On Encourage flow navigate to next page
    if (response.getDO().getGen().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
      // The session's biometric flag takes the switch value, so a successful request with the
      // switch off stores false.
      com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBiometric(touchIdAgreed);

      if (touchIdAgreed) {
        EventTracker.getInstance().trackScreen(
            getString(R.string.analytics_screen_analytics_screen_touch_reg_success));
        EventTracker.getInstance()
            .trackScreen(getString(R.string.analytics_profile_add_touch_request_success));
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration),
            getString(R.string.analytics_action_touch),
            getString(R.string.analytics_category_registration));
      }

      if (response.getDO().getGen() != null) {
        // Stores the key and value from the response in SecureSessionManager before the success
        // popup and navigation.
        com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().store(response.getDO().getGen().getKey(),
            response.getDO().getGen().getValue(), false);
      }

      // The success popup is shown before the exit below, on every successful path.
      GenericSuccessPopup.show(getFragmentManager(),
          getString(R.string.popup_success_pwd_touch_text), // Body
          getString(R.string.popup_success_fast_info_title), // Header
          null); // Listener

      // Only one exit is taken, in this order: encourage flow, then scheme flow, then offered
      // registration, then closeFragment().
      if (hasEncourageFlow) {
        if ("".equals(encourageFlow)) {
          getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
        } else {
          // The user level is read before the back press and written back after it, so whatever
          // the back navigation does to it, the later lookup sees the level held before going
          // back.
          ProfileEventType levelBk = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel();
          getMainActivity().onBackPressed();
          //Restore the level held in a local var across the back navigation
          com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(levelBk);
          // The fragment is looked up by the encourage tag; if none is found, the back press is
          // the only exit taken.
          c fragment = c.findByTag(encourageFlow, this);
          if (fragment != null) {
            fragment.continueAfterLogin();
          }
        }
      } else if (schemeTouchIdFlow) {
        getMainActivity().onBackPressed();
      } else if (offeredTouchIdRegistration) {
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
      } else {
        closeFragment();
      }
    } else {
      // Gen code 10 gets a dialog whose listener is this fragment, given the value 10; onOkResult
      // sends interface 362 only when resultCode is 10. Any other failure only shows the server
      // message as a toast.
      if (response.getDO() != null && response.getDO().getGen() != null
          && response.getDO().getGen().getCode() == 10) {
        FailWithApproveDialog.showWithLinkButton(getParentFragmentManager(),
            getTag(),
            null,
            response.getDO().getGen().getMsg(),
            null,
            10,
            getString(R.string.ok),
            null);
      } else {
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getGen().getMsg());
      }
    }
  }

  @Override
  public void onInterface335Success(Interface335Response.Gen gen) {
    LoadingIndicator.dismiss();
    if (gen.getStatus() == 0) {
      ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
      PasswordChangeSuccessPopup.showPopup(getFragmentManager());
    } else {
      if (gen.getStatus() == -1) {
        NewPasswordPopup.showPopup(getFragmentManager(), getTag());
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleInterface335Response(this, gen);
      }
    }
  }

  @Override
  public TouchIdAddPresenter getPresenter() {
    // The base presenter is cast to TouchIdAddPresenter, so a base presenter of any other type
    // throws ClassCastException here.
    return ((TouchIdAddPresenter) getBasePresenter());
  }

  @Override
  public void onAttach(Context context) {
    // Registration modes set leavingRegistration false, which makes shouldInterceptBack show the
    // exit popup; every other mode, including a null one, lets back pass. This runs before
    // super.onAttach.
    if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
        .getScreenMode().equals(AccountEvent.AccountRegister) || com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
        .getScreenMode().equals(AccountEvent.AccountCompleteRegister))) {
      com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
    } else {
      com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
    }
    try {
      // The host activity must implement FragmentHost; otherwise attaching fails with a
      // ClassCastException naming the context.
      fragmentListener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement Listener");
    }
    super.onAttach(context);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Reads the switch itself rather than the isChecked argument; both hold the same value when
    // this listener fires.
    touchIdAgreed = touchIdSwitch.isChecked();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.touch_id_add_agree_button:
        // Terms acceptance is stored on every agree click, before any check below can reject the
        // click.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setTermsAccepted(touchIdAgreed);
        // Agree or decline analytics are logged only in the register and complete-register modes.
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .getScreenMode().equals(AccountEvent.AccountRegister) || com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .getScreenMode().equals(AccountEvent.AccountCompleteRegister))) {
          if (touchIdAgreed) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration),
                getString(R.string.analytics_action_touch),
                getString(R.string.analytics_label_touch_reg));
          } else {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration),
                getString(R.string.analytics_action_touch),
                getString(R.string.analytics_label_touch_reg_not));
          }
        }

        // A profile-touch user or an encourage flow must have the switch on and be logged in;
        // registration modes only need the switch on. A rejected click shows the terms toast and
        // sends nothing.
        if (((com.raltevo.android.vhbuildertools.session.AppSession.getInstance() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() != null)
            && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.ProfileTouch)) || (
            hasEncourageFlow)) {

          if (!touchIdAgreed) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                .showToast(getString(R.string.touch_id_add_error_takanon));
            return;
          }

          if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn() || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedOut()) {
            // With two children, showNext moves to the password pane. It runs only while logged
            // out, so the re-click after a successful login does not switch back.
            infoSwitcher.showNext();
            if (passwordField != null) {
              passwordField.getEditText().performClick();
            }
            return;
          }
        } else if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .getScreenMode().equals(AccountEvent.AccountRegister)
            || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
            .equals(AccountEvent.AccountCompleteRegister))) {
          if (!touchIdAgreed) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                .showToast(getString(R.string.touch_id_add_error_takanon));
            return;
          }
        }

        // Enrolment through interface 384 is chosen when the screen mode is set and is not
        // complete-register, or when registration was offered. For example, mode AccountRegister
        // with the switch on sends 384, while AccountCompleteRegister without an offer goes to the
        // registration requests below.
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null) && (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .getScreenMode().equals(AccountEvent.AccountCompleteRegister)) ||
            offeredTouchIdRegistration) {
          if (touchIdAgreed) {
            // The indicator is shown only when a request is sent; the decline branch below leaves
            // without one.
            LoadingIndicator.show(getActivity());

            EventTracker.getInstance()
                .trackScreen(getString(R.string.analytics_profile_add_touch_request));
            getPresenter().requestInterface384();
          } else {
            // Declining outside complete registration sends an offered registration home and
            // otherwise leaves through closeFragment().
            if (offeredTouchIdRegistration) {
              getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
            } else {
              closeFragment();
            }
          }
        } else {
          LoadingIndicator.show(getActivity());
          // Outside the recover flow interface 338 carries the switch value. In the recover flow,
          // 338 is used only if the validation code was shown; otherwise 345 carries a
          // TriStateAnswer that matches the switch.
          if (!recoverFlow) {
            getPresenter().requestInterface338(touchIdAgreed);
          } else {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRecoverValidationCodeShown()) {
              getPresenter().requestInterface338(touchIdAgreed);
            } else {
              if (touchIdAgreed) {
                getPresenter()
                    .requestInterface345("", null, com.raltevo.android.vhbuildertools.Oe.TriStateAnswer.True);
              } else {
                getPresenter().requestInterface345("", null, com.raltevo.android.vhbuildertools.Oe.TriStateAnswer.False);
              }
            }
          }
        }
        break;
      case R.id.touch_id_add_terms_agree_text:
        // Asks interface 372 for the ABOUT_FINGERPRINT info page; onInterface372Success opens it
        // or shows the error.
        LoadingIndicator.show(getActivity());
        getPresenter()
            .requestInterface372(com.raltevo.android.vhbuildertools.Oe.InfoPage.ABOUT_FINGERPRINT.getValue());
        break;
      // Cancel logs a decline and then makes the same request choice as the agree path, with the
      // switch value forced false.
      case R.id.touch_id_add_cancel_button:
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration),
            getString(R.string.analytics_action_touch),
            getString(R.string.analytics_label_touch_reg_not));

        LoadingIndicator.show(getActivity());
        // setChecked calls onCheckedChanged only if the state changes, so touchIdAgreed is also
        // set directly to cover a switch that was already off.
        touchIdSwitch.setChecked(false);
        touchIdAgreed = false;
        if (!recoverFlow) {
          getPresenter().requestInterface338(false);
        } else {
          if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRecoverValidationCodeShown()) {
            getPresenter().requestInterface338(false);
          } else {
            getPresenter().requestInterface345("", null, com.raltevo.android.vhbuildertools.Oe.TriStateAnswer.False);
          }
        }
        break;
      case R.id.info_without_login_register_pass_approve_button:
        if (validateInput(view)) {
          LoadingIndicator.show(getActivity());
          // The trimmed password goes to SecureSessionManager before the login request, and the
          // user name comes from the saved DataSecure preference.
          com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayload(passwordField.getText().trim());
          String id = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
          // The answer arrives in onInterface305Success, which on success clicks the agree button
          // again.
          getPresenter()
              .requestInterface305(id, passwordField.getText().trim(), 0,
                  false, false, false, false);
        }
        break;
      case R.id.info_without_login_register_recover:
        getMainActivity().startRecovery();
      default:
        break;
    }
  }

  @Override
  public void onInterface338Success(Interface338Response.Gen gen) {
    LoadingIndicator.dismiss();
    if (gen.getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
      com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBiometric(touchIdAgreed);
      if (touchIdAgreed) {
        EventTracker.getInstance().trackScreen(
            getString(R.string.analytics_screen_analytics_screen_touch_encouraging_success));
      }
      Bundle b = new Bundle();
      b.putString(customerServicePhoneNumberKey, gen.getCustomerServicePhone());
      b.putString(customerPhoneNumberKey, gen.getCustomerPhone());
      b.putString(technicalSupportPhoneNumberKey, gen.getTechnicalSupportPhone());
      b.putBoolean(isDemographicKey, gen.isDemographic());
      openFragment(ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, b);
    } else {
      com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getErrorMessage());
    }
  }

  @Override
  public void onInterface305Success(DO305 userProfile) {

    // A successful, non-redirect login leaves the indicator shown and re-runs the agree logic
    // through performClick with the login data saved. FAIL dismisses the indicator and shows the
    // message, while any other status, or success with a redirect, does nothing here.
    if ((userProfile.getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue())
        && !userProfile.getUserInfo().isRedirect()) {
      com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLimitReached(false);
      com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(userProfile, null);
      agreeButton.performClick();
    } else if (userProfile.getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.FAIL.getValue()) {
      LoadingIndicator.dismiss();
      com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(userProfile.getUserInfo().getErrorMessage());
    }
  }

  @Override
  public void onInterface362Success(Interface362Response response) {
    LoadingIndicator.dismiss();
    if (response.getDO().getGen().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS
        .getValue()) {
      EventTracker.getInstance().trackScreen(
          getString(R.string.analytics_screen_analytics_screen_remove_touch_success));
      if (response.getDO().getItemInfo() != null) {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(response.getDO().getItemInfo());
      }
      FingerprintHelper.getInstance().disableAndClear();
    }
  }

  @Override
  public TouchIdAddPresenter.TouchIdAddView getPresenterView() {
    return this;
  }

  @Override
  public boolean shouldInterceptBack() {
    // Returning true consumes the back press and shows the exit popup. This happens only while
    // leavingRegistration is false, which onAttach sets for registration modes.
    if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
      ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
      return true;
    }
    return false;
  }

  @Override
  public void onExitConfirmed() {
    // The flag is set before closing, so a later back press is no longer intercepted.
    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
    closeFragment();
  }

  @Override
  public void handleBaseError(BaseResponse.CR cr) {
    // Hands the flag of the failed result to ErrorDialogHandler, which chooses the navigation for
    // this fragment.
    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
  }

  /** A redirect answer to one of this screen's requests is handled as its other failed results. */
  @Override
  public void onRedirect(BaseResponse.CR result) {
    handleBaseError(result);
  }

  @Override
  public void onInterface372Success(Interface372Response response) {
    LoadingIndicator.dismiss();
    if (response.getDO().getStatusInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS
        .getValue()) {
      DLAgr agreement = response.getDO().getAgreements().get(0);
      Bundle b = new Bundle();
      b.putSerializable("BundleProfileTakanon", agreement);
      openFragment(ScreenType.PROFILE_TAKANON, b);
    } else {
      if (fragmentListener != null) {
        fragmentListener
            .showAnalyticsPopup(null, response.getDO().getStatusInfo().getErrorMessage(), null, 0);
      }
    }
  }

  @Override
  public void onInterface345Success(Interface345Response response) {
    LoadingIndicator.dismiss();
    Interface345Response.Gen gen = response.getDO().getGen();
    if (gen.getStatus() == 0) {
      if (!"".equals(gen.getFingerprint())) {
        DataSecure.saveFingerprint(gen.getFingerprint());
      }
      if (response.getDO().getCompletePages() != null) {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCompletePages(response.getDO().getCompletePages());
      }
      // When both page flags are true, or no pages are known, the else branch opens ALERT_SETTING
      // with no arguments. Otherwise alert done with info not done opens ALERT_SETTING with the
      // terms bundle, info done opens INFO_WITHOUT_LOGIN_REGISTER with three alert flags, and
      // neither done opens REGISTER_TERMS_OF_USE with four flags.
      if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
          .getCompletePages().isAlertSettingComplete() != true || com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
          .getCompletePages().isInfoComplete() != true)) {
        Bundle b = new Bundle();
        if (response.getDO().getAgreementsResponse() != null) {
          b.putSerializable(RegisterTermsOfUseFragment.termsObjectKey,
              (Serializable) response.getDO().getAgreementsResponse().getTerms());
        }
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isAlertSettingComplete() == true)) {
          openFragment(ScreenType.ALERT_SETTING, b);
        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isInfoComplete() == true) {
          b.putBoolean(alertSettingPushKey, true);
          b.putBoolean(alertSettingLocationKey, true);
          b.putBoolean(alertSettingNewsKey, true);
          openFragment(ScreenType.INFO_WITHOUT_LOGIN_REGISTER, b);
        } else {
          b.putBoolean(alertSettingPushKey, true);
          b.putBoolean(alertSettingLocationKey, true);
          b.putBoolean(alertSettingNewsKey, true);
          b.putBoolean(alertGistInfoKey, true);
          openFragment(ScreenType.REGISTER_TERMS_OF_USE, b);
        }
      } else {
        //Complete register
        openFragment(ScreenType.ALERT_SETTING, null);
      }
    } else {
      if (gen.getStatus() == -1) {
        if (gen.getErrorCode() == 10) {
          EventTracker.getInstance()
              .logEvent(getString(R.string.analytics_category_registration),
                  getString(R.string.analytics_action_code),
                  getString(R.string.analytics_label_validation_code_incorrect));
        }
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
            .showToast(gen.getMsg());
      }
    }
  }

  @Override
  public void onOkResult(int requestCode, int resultCode) {
    // Only resultCode 10, the value handed to the dialog in onInterface384Success, sends interface
    // 362; other results are ignored.
    if (resultCode == 10) {
      LoadingIndicator.show(getActivity());
      getPresenter().requestInterface362();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared after detaching, so the null check in onInterface372Success skips the popup once the
    // fragment has left its activity.
    fragmentListener = null;
  }
}
