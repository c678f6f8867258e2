/*
 * Hosts a stack of screens inside its own child container, building each screen from a ScreenType
 * either by reflection on the class a constant carries or through the switch in
 * createScreenFragment. onViewCreated places the main screen named in the arguments bundle, and
 * openFragmentOnParent pushes later screens; both append a DrillDownEntry to drillDownEntries, and
 * the entry's type name is also the child fragment's tag. stepBack first lets the top screen
 * intercept back, then pops the child back stack and the last entry together, and stops when the
 * top entry is an optional base type. The arguments bundle is shared across the lifecycle: the
 * factories write the main type, its bundle and the optional base type, onPause stores the entry
 * list there, and onCreate reads it back when the fragment is recreated. A request to pop
 * everything while the container is inactive is held in popPending until onActiveChanged runs.
 */
package com.elvevo.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder;
import com.raltevo.android.vhbuildertools.loginflow.SessionManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.add_flight.AddFlightFragment;
import com.elvevo.app.fragments.announciation.Announciation;
import com.elvevo.app.fragments.benefits.benefit_coupon_approval.BenefitCouponApprovalFragment;
import com.elvevo.app.fragments.benefits.benefit_order_approval.BenefitOrderApprovalFragment;
import com.elvevo.app.fragments.benefits.benefit_pass.BenefitPassFragment;
import com.elvevo.app.fragments.benefits.benefit_pass_id.BenefitPassIdFragment;
import com.elvevo.app.fragments.benefits.benefit_pinukim_calculation.BenefitPinukimCalculationFragment;
import com.elvevo.app.fragments.benefits.benefit_register_promotion.BenefitRegisterPromotionFragment;
import com.elvevo.app.fragments.benefits.benefit_search.BenefitSearchFragment;
import com.elvevo.app.fragments.benefits.benefit_single.BenefitMapFragment;
import com.elvevo.app.fragments.benefits.benefit_single.SingleBenefitFragment;
import com.elvevo.app.fragments.benefits.benefit_user_details.BenefitUserDetailsRegisterFragment;
import com.elvevo.app.fragments.benefits.benefit_user_details_unregister.BenefitUserDetailsUnregisterFragment;
import com.elvevo.app.fragments.benefits.benefits_category_list.BenefitsCategoryListFragment;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsFragment;
import com.elvevo.app.fragments.benefits.benefits_my_benefits.my_benefits_history.BenefitsHistoryFragment;
import com.elvevo.app.fragments.benefits.benefits_order.BenefitsOrderFragment;
import com.elvevo.app.fragments.benefits.coupon_buy.CouponBuyFragment;
import com.elvevo.app.fragments.benefits.coupon_guest_buy.CouponGuestBuyFragment;
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetMoreInfoFragment;
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetRegistrationBlockedFragment;
import com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoriesFragment;
import com.elvevo.app.fragments.budget.budgetCategoryDetails.BudgetCategoryDetailsFragment;
import com.elvevo.app.fragments.budget.expenseManagerRegistered.BudgetMainContainerFragment;
import com.elvevo.app.fragments.budget.manageExpenceLimit.BudgetSettingFragment;
import com.elvevo.app.fragments.car_lead.CarLeadFragment;
import com.elvevo.app.fragments.com_admin.ComAdminOtpFragment;
import com.elvevo.app.fragments.customer_service.contact_service_form.ContactServiceFormFragment;
import com.elvevo.app.fragments.customer_service.contact_service_form_topics.ContactServiceFormTopicsFragment;
import com.elvevo.app.fragments.customer_service.convert_points.ConvertPointsFragment;
import com.elvevo.app.fragments.customer_service.service_and_support_main.ServiceAndSupportMainFragment;
import com.elvevo.app.fragments.customer_service.service_and_support_new.ServiceAndSupportNewFragment;
import com.elvevo.app.fragments.dialogs.NewStyleUpdateVersionPopup;
import com.elvevo.app.fragments.digital_card_details.DigitalCardDetailsFragment;
import com.elvevo.app.fragments.digital_card_details.end_screen.DigitalCardDetailsEndScreenFragment;
import com.elvevo.app.fragments.digital_card_details.otp_screen.DigitalCardOTPFragment;
import com.elvevo.app.fragments.documents.DocumentCaptureFragment;
import com.elvevo.app.fragments.eco_bill.choose_card.EcoBillChooseCardFragment;
import com.elvevo.app.fragments.eco_bill.join.EcoBillJoinFragment;
import com.elvevo.app.fragments.eco_bill.payment_method.EcoBillPaymentMethodFragment;
import com.elvevo.app.fragments.eco_bill.personal_info.EcoBillPersonalInfoFragment;
import com.elvevo.app.fragments.external_services.ExternalServicesFragment;
import com.elvevo.app.fragments.family_card.FamilyCardsFragment;
import com.elvevo.app.fragments.freelancers.freelancers_fail_screen.FreelancersFailScreen;
import com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen;
import com.elvevo.app.fragments.freelancers.freelancers_phase_2.FreelancersPhase2Fragment;
import com.elvevo.app.fragments.freelancers.freelancers_success_screen.FreelancersSuccessScreen;
import com.elvevo.app.fragments.generic_webview.GenericWebViewModelFragment;
import com.elvevo.app.fragments.gift_card.GiftCardFailureFragment;
import com.elvevo.app.fragments.gift_card.GiftCardFragment;
import com.elvevo.app.fragments.gift_card.GiftCardSuccessFragment;
import com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment;
import com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment;
import com.elvevo.app.fragments.google_pay.google_pay_info.GooglePayInfoFragment;
import com.elvevo.app.fragments.google_pay.success_screen.GooglePaySuccessScreenFragment;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.fragments.loan_temp.LoanMainFragment;
import com.elvevo.app.fragments.loans.fixed_charge_cancel.FixedChargeCancelFragment;
import com.elvevo.app.fragments.loans.fixed_charge_confirmation.FixedChargeConfirmationFragment;
import com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditFragment;
import com.elvevo.app.fragments.loans.fixed_charge_success.FixedChargeSuccessFragment;
import com.elvevo.app.fragments.loans.loanLobbyNew.LoanLobby;
import com.elvevo.app.fragments.loans.loan_contact_me.LoansContactMeFragment;
import com.elvevo.app.fragments.loans.loan_main.LoansMainFragment;
import com.elvevo.app.fragments.loans.loan_payments_board.LoansPaymentsBoardFragment;
import com.elvevo.app.fragments.loans.loans_credit_law.LoansCreditLawFragment;
import com.elvevo.app.fragments.loans.loans_wizard_01.LoansWizard01Fragment;
import com.elvevo.app.fragments.loans.loans_wizard_02.LoansWizard02Fragment;
import com.elvevo.app.fragments.loans.loans_wizard_03.LoansWizard03Fragment;
import com.elvevo.app.fragments.login.alert_setting.AlertSettingFragment;
import com.elvevo.app.fragments.login.complete_register_validation_code.CompleteRegisterValidationCodeFragment;
import com.elvevo.app.fragments.login.info_without_login_register.InfoWithoutLoginRegisterFragment;
import com.elvevo.app.fragments.login.info_without_login_unregister.InfoWithoutLoginUnregisterFragment;
import com.elvevo.app.fragments.login.login_password.LoginPasswordFragment;
import com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordFragment;
import com.elvevo.app.fragments.login.login_username_password_id.LoginUsernamePasswordIdFragment;
import com.elvevo.app.fragments.login.password_change.PasswordChangeFragment;
import com.elvevo.app.fragments.login.pre_paid_preliminary_registration_otp_fragment.PrePaidRegistrationOtpFragment;
import com.elvevo.app.fragments.login.pre_paid_recover_fragment.PrePaidRecoverFragment;
import com.elvevo.app.fragments.login.preliminary_registration_fragment.PreliminaryRegistrationFragment;
import com.elvevo.app.fragments.login.preliminary_registration_otp_fragment.PreliminaryRegistrationOtpFragment;
import com.elvevo.app.fragments.login.preliminary_registration_second_step_fragment.PreliminaryRegistrationSecondStepFragment;
import com.elvevo.app.fragments.login.quick_enterance_validation_otp.QuickEntranceValidationOtpFragment;
import com.elvevo.app.fragments.login.quick_entrance_id.QuickEntranceIdFragment;
import com.elvevo.app.fragments.login.recover_answers.RecoverAnswersFragment;
import com.elvevo.app.fragments.login.recover_new_password.RecoverNewPasswordFragment;
import com.elvevo.app.fragments.login.recover_user_details.RecoverUserDetailsFragment;
import com.elvevo.app.fragments.login.recover_validation_code.RecoverValidationCodeFragment;
import com.elvevo.app.fragments.login.register_phone_number.RegisterPhoneNumberFragment;
import com.elvevo.app.fragments.login.register_question.RegisterQuestionFragment;
import com.elvevo.app.fragments.login.register_question_select.RegisterQuestionSelectFragment;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.fragments.login.register_user_details.RegisterUserDetailsFragment;
import com.elvevo.app.fragments.login.register_username_pwd.RegisterUserNamePwdFragment;
import com.elvevo.app.fragments.login.register_validation_code1.RegisterValidationCode1Fragment;
import com.elvevo.app.fragments.login.register_validation_code2.RegisterValidationCode2Fragment;
import com.elvevo.app.fragments.login.takanon_changes_agree.TakanonChangesAgreeFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.fragments.login.touch_id_remove.TouchIdRemoveFragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidateFragment;
import com.elvevo.app.fragments.login_mvp.login_approve_notifications_fragment.LoginApproveNotificationsAndMarketingFragment;
import com.elvevo.app.fragments.login_mvp.login_card_identification_fragment.LoginCardIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_create_password_fragment.LoginCreatePasswordFragment;
import com.elvevo.app.fragments.login_mvp.login_exist_user_fragment.LoginExistUserFragment;
import com.elvevo.app.fragments.login_mvp.login_finish_fragment.LoginFinishFragment;
import com.elvevo.app.fragments.login_mvp.login_gift_card_fragment.LoginGiftCardFragment;
import com.elvevo.app.fragments.login_mvp.login_identification_select_fragment.LoginIdentificationSelectFragment;
import com.elvevo.app.fragments.login_mvp.login_join_biometric_identification_fragment.LoginJoinBiometricIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_otp_fragment.LoginOTPFragment;
import com.elvevo.app.fragments.login_mvp.login_quick_info_fragment.LoginQuickInfoFragment;
import com.elvevo.app.fragments.login_mvp.login_register_fragment.LoginRegisterFragment;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.LoginScanovateIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.scanovate_webview.ScanovateWebViewModelFragment;
import com.elvevo.app.fragments.login_mvp.login_start_fragment.LoginStartFragment;
import com.elvevo.app.fragments.login_mvp.login_username_password_frgment.LoginUsernamePasswordFragment;
import com.elvevo.app.fragments.mailing.AcceptMarketingMailing;
import com.elvevo.app.fragments.mailing.MailingFinishFragment;
import com.elvevo.app.fragments.max_world.MaxWorldFragment;
import com.elvevo.app.fragments.maxpay.bampyard.BampyardRecognizeFragment;
import com.elvevo.app.fragments.maxpay.bampyard.BampyardSuccessScreen;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFailureFragment;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFragment;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewaySuccessFragment;
import com.elvevo.app.fragments.maxpay.quick_entrance.MaxPayQuickEntranceIdFragment;
import com.elvevo.app.fragments.maxpay.quick_entrance.MaxPayQuickEntranceValidationFragment;
import com.elvevo.app.fragments.maxpay.strict_identification.StrictIdentificationFailFragment;
import com.elvevo.app.fragments.maxpay.strict_identification.StrictIdentificationFragment;
import com.elvevo.app.fragments.maxpay.strict_identification.StrictIdentificationSuccessFragment;
import com.elvevo.app.fragments.maxpay.three_domains_secure.transaction_confirmation.TransactionConfirmationFragment;
import com.elvevo.app.fragments.maxpay.three_domains_secure.transaction_result.TransactionResultFragment;
import com.elvevo.app.fragments.messages.PersonalMessagesFragment;
import com.elvevo.app.fragments.money_plus.MoneyPlusWebFragment;
import com.elvevo.app.fragments.p2p.ask_for_money.AskForMoneyFragment;
import com.elvevo.app.fragments.p2p.ask_for_money_confirm.P2PAskForMoneyConfirmFragment;
import com.elvevo.app.fragments.p2p.p2p_action_manager.P2PActionManagerFragment;
import com.elvevo.app.fragments.p2p.p2p_main.P2PMainFragment;
import com.elvevo.app.fragments.p2p.p2p_send_receive_main.P2PSendReceiveMainFragment;
import com.elvevo.app.fragments.p2p.receive_money.ReceiveMoneyFragment;
import com.elvevo.app.fragments.p2p.send_money.SendMoneyFragment;
import com.elvevo.app.fragments.p2p.send_money_confirm.P2PSendMoneyConfirmFragment;
import com.elvevo.app.fragments.pay_with_max.PayWithMaxDetailsFragment;
import com.elvevo.app.fragments.perut_hiyuvim.PerutHiyuvimCategoryFragment.PerutHiyuvimCategoryFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details_new.PerutHiyuvDetailsNewFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute.PerutHiyuvDisputeFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee.PerutHiyuvimCardChargeFee;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction.PerutHiyuvimCategoryTransactionFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_custom_tag.PerutHiyuvimCustomTagFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.PerutHiyuvimSearchFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved.PerutHiyuvimSplitPaymentApprovedFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved_again.PerutHiyuvimSplitPaymentApprovedAgainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_list.PerutHiyuvimSplitPaymentListFragment;
import com.elvevo.app.fragments.profile.UpdateEmailFragment.UpdateEmailFragment;
import com.elvevo.app.fragments.profile.activate_card.ActivateCardFragment;
import com.elvevo.app.fragments.profile.activate_card.success_screen.ActivateCardSuccessFragment;
import com.elvevo.app.fragments.profile.profile_about.ProfileAboutFragment;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_card_info_controller_web_view.ProfileCardInfoControllerWebViewFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password.ProfileCardRecoverPasswordFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_display.RecoverPasswordDisplayFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.ProfileRecoverPasswordInfo;
import com.elvevo.app.fragments.profile.profile_card_recover_password_otp.ProfileCardRecoverPasswordOTPFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_success.SecretCodeEndScreenFragment;
import com.elvevo.app.fragments.profile.profile_cards.ProfileCardsFragment;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenFragment;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen_main.ProfileCardsLostStolenMainFragment;
import com.elvevo.app.fragments.profile.profile_cards_selection.ProfileCardSelectionFragment;
import com.elvevo.app.fragments.profile.profile_change_billing_date.ProfileChangeBillingDateFragment;
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment;
import com.elvevo.app.fragments.profile.profile_damaged_card.DamagedCardFragment;
import com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.fragments.profile.profile_question_update.ProfileQuestionUpdateFragment;
import com.elvevo.app.fragments.profile.profile_question_update_select.QuestionSelectFragment;
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment;
import com.elvevo.app.fragments.profile.profile_returns_card_to_activity.ReturnCardToActivityFragment;
import com.elvevo.app.fragments.profile.profile_swallowed_atm_card.SwallowedAtmCardFragment;
import com.elvevo.app.fragments.profile.profile_takanon.ProfileTakanonFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.fragments.profile_p2.notification_by_percent.NotificationByPercentFragment;
import com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralFragment2;
import com.elvevo.app.fragments.splash_retroactive_billing.SplashRetroactiveBilling;
import com.elvevo.app.fragments.template_fragment.TemplateFragment;
import com.elvevo.app.fragments.test.CommunicationFragmentTest.CommunicationFragment;
import com.elvevo.app.fragments.test.DeveloperFlowFragment;
import com.elvevo.app.fragments.test.PieTestFragment;
import com.elvevo.app.fragments.test.TestCostumerServiceScreensFragments;
import com.elvevo.app.fragments.test.TestDialogsListFragment;
import com.elvevo.app.fragments.test.TestLoginFragment;
import com.elvevo.app.fragments.test.TestLoginProcessFragments;
import com.elvevo.app.fragments.test.TestP2PScreensFragments;
import com.elvevo.app.fragments.test.TestPeirutHiyuvimFragments;
import com.elvevo.app.fragments.test.TestUiFragment;
import com.elvevo.app.fragments.test.TestUserProfileFragments;
import com.elvevo.app.fragments.travel_external_sso.landing_screen.TravelExternalSsoFragment;
import com.elvevo.app.fragments.travel_lobby.TravelLobbyMainFragment;
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment;
import com.elvevo.app.fragments.travel_lobby.check_list.TravelLobbyCheckListFragment;
import com.elvevo.app.fragments.travel_lobby.travel_summary.error_screen.TravelSummaryErrorScreen;
import com.elvevo.app.fragments.travel_lobby.travel_summary.main_fragment.TravelSummaryFragment;
import com.elvevo.app.fragments.whatsapp_agreement.WhatsappAgreementFragment;
import com.elvevo.base.flutter.GenericFlutterFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A PermissionFragment that owns a child FragmentManager and the entry list that tracks it. The
 * list and the child back stack are changed in step by openFragmentOnParent and stepBack, so code
 * that adds or pops child fragments another way leaves the list describing screens that are no
 * longer shown.
 */
public class DrillDownFragment extends PermissionFragment {
  /**
   * Set by popBackStackAll when the container is not active, and cleared in onActiveChanged before
   * popBackStackAll runs again. Clearing it first means the deferred pop runs once per request
   * rather than on every later activity change.
   */
  private boolean popPending = false;

  /**
   * An entry records one opened screen. It is Parcelable so the list can be stored in a Bundle in
   * onPause and read back in onCreate.
   */
  protected static class DrillDownEntry implements Parcelable {
    /**
     * Every entry created in this class gets 0 here. It travels through the Parcel as a plain int
     * in front of the type.
     */
    public int index;
    /**
     * Its name() is the tag the screen's fragment was added under, so stepBack finds the top
     * screen with findFragmentByTag(fragmentType.name()). A null value is possible after a
     * no-argument construction and is carried through the Parcel as -1.
     */
    public ScreenType fragmentType;

    @Override
    public int describeContents() {
      // 0 tells Parcelable that the entry holds no file descriptors; it only writes two ints.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // The write order, index first and then the type, must match the read order in the Parcel
      // constructor below, or the two ints are swapped on restore.
      out.writeInt(index);
      // The type is stored by ordinal with -1 standing for null, which is free because ordinals
      // start at 0. For example DEMO is written as 0 and DEVELOPER_FLOW as 1. Because the number,
      // not the name, is stored, inserting or reordering ScreenType constants changes which type
      // an already saved entry decodes to.
      out.writeInt(fragmentType == null ? -1 : fragmentType.ordinal());
    }

    /**
     * The creator that Bundle.getParcelableArrayList uses in onCreate to rebuild the entries that
     * onPause stored.
     */
    public static final Parcelable.Creator<DrillDownEntry> CREATOR =
        new Parcelable.Creator<DrillDownEntry>() {
          @Override
          public DrillDownEntry createFromParcel(Parcel in) {
            // Delegates to the private constructor, which reads the fields in the same order
            // writeToParcel wrote them.
            return new DrillDownEntry(in);
          }

          @Override
          public DrillDownEntry[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires
            // for array reads.
            return new DrillDownEntry[size];
          }
        };

    /**
     * Used only through CREATOR; it consumes exactly the two ints writeToParcel produced.
     */
    private DrillDownEntry(Parcel in) {
      index = in.readInt();
      int temp = in.readInt();
      // -1 maps back to null and any other number indexes values(). A number outside the enum's
      // range, for example one saved when the enum had more constants, throws
      // ArrayIndexOutOfBoundsException here.
      this.fragmentType = temp == -1 ? null : ScreenType.values()[temp];
    }


    /**
     * Leaves index at 0 and fragmentType at null; onViewCreated and openFragmentOnParent fill both
     * fields right after construction.
     */
    public DrillDownEntry() {
    }
  }

  /*
   * Screens that can be opened in a drill-down container. Types that carry a fragment
   * class are created by reflection through that class's static newInstance method.
   */
  public enum ScreenType {
    /**
     * Constants without a class argument, like this one, are built by the switch in
     * createScreenFragment. Constant order matters beyond the switch: DrillDownEntry stores types
     * by ordinal, so a saved list is decoded against the current order.
     */
    DEMO,
    DEVELOPER_FLOW,
    DIALOGS_TEST,
    HOME_PAGE,
    UPDATE_VERSION,
    TEST_LOGIN,
    LOGIN_PASSWORD,
    QUICK_ENTEARNCE_ID,
    /**
     * Shares its fragment class with QUICK_ENTRANCE_VALIDATION_OTP in the switch, but the tag
     * differs because the tag is the constant's own name.
     */
    QUICK_ENTARNCE_VALIDATION,
    QUICK_ENTRANCE_VALIDATION_OTP,
    REGISTER_QUESTION,
    REGISTER_QUESTION_SELECT,
    REGISTER_TERMS_OF_USE,
    REGISTER_USERNAME_PWD,
    RECOVER_NEW_PASSWORD,
    RECOVER_USER_DETAILS,
    RECOVER_VALIDATION_CODE,
    UPDATE_PHONE_NUMBER_APPROVED,
    UPDATE_PHONE_NUMBER_VALIDATE,
    INFO_WITHOUT_LOGIN_REGISTER,
    INFO_WITHOUT_LOGIN_UNREGISTER,
    LOGIN_USERNAME_PASSWORD_ID,
    REGISTER_PHONE_NUMBER,
    REGISTER_USER_DETAILS,
    /**
     * With a class and a true second argument, createScreenFragment calls markScreenVisited for
     * this type and then builds the fragment by reflection.
     */
    PRE_PAID_USER_REGISTRATION_FRAGMENT_OTP(PrePaidRegistrationOtpFragment.class, true),
    PRE_PAID_RECOVER,
    PRELIMINARY_REGISTRATION_FRAGMENT,
    PRELIMINARY_REGISTRATION_FRAGMENT_OTP,
    PRELIMINARY_REGISTRATION_FRAGMENT_SECOND_STEP,
    RECOVER_ANSWERS,
    PASSWORD_CHANGE,
    ALERT_SETTING,
    LOGIN_USERNAME_PASSWORD,
    REGISTER_VALIDATION_CODE1,
    REGISTER_VALIDATION_CODE2,
    COMPLETE_REGISTER_VALIDATION_CODE,
    TAKANON_CHANGES_AGREE,
    TOCHE_ID_ADD,
    TOCHE_ID_REMOVE,
    TEST_CUSTOMER_SERVICES,
    TEST_P2P,
    TEST_USER_PROFILE,
    TEST_LOGIN_PROCESS,
    TEST_UI,
    CONTACT_SERVICE_FORM,
    SERVICE_AND_SUPPORT_MAIN,
    SERVICE_AND_SUPPORT_NEW,
    CONTACT_SERVICE_FORM_TOPICS,
    CONVERT_POINTS,
    CONVERT_POINTS_SUCCESS_POPUP,
    /**
     * The P2P screens from here down to RECEIVE_MONEY are reflective and marked visited, the same
     * way as PRE_PAID_USER_REGISTRATION_FRAGMENT_OTP.
     */
    P2P_MAIN(P2PMainFragment.class, true),
    SEND_MONEY(SendMoneyFragment.class, true),
    P2P_SEND_ASK_MAIN(P2PSendReceiveMainFragment.class, true),
    P2P_ASK_FOR_MONEY_CONFIRM(P2PAskForMoneyConfirmFragment.class, true),
    ASK_FOR_MONEY(AskForMoneyFragment.class, true),
    SEND_MONEY_CONFIRM(P2PSendMoneyConfirmFragment.class, true),
    RECEIVE_MONEY(ReceiveMoneyFragment.class, true),
    /**
     * P2P_CHAT carries no class, so its markScreenVisited call is written inline in its switch
     * case instead of coming from the session flag.
     */
    P2P_CHAT,
    PROFILE_MAIN,
    PROFILE_TAKANON,
    PROFILE_QUESTION_UPDATE,
    PROFILE_CARDS,
    PROFILE_CARD_INFO,
    PROFILE_USER_DETAILS,
    PROFILE_ABOUT,
    NOTIFICATION_GENERAL,
    NOTIFICATION_GENERAL2,
    QUESTIONS_SELECT,
    PROFILE_CARD_INFO_CONTROLLER,
    PROFILE_CARD_INFO_CONTROLLER_WEBVIEW,
    PROFILE_CARD_ACTIONS_MAIN,
    PROFILE_ACTIVATE_CARD,
    PROFILE_INCREASE_CREDIT,
    PROFILE_RETURN_CARD_TO_ACTIVITY,
    PROFILE_DAMAGED_CARD,
    PROFILE_SWALLOWED_ATM_CARD,
    PROFILE_CARD_RECOVER_PASSWORD,
    /**
     * The one-argument constructor leaves addToSession false, so this screen is built by
     * reflection without a markScreenVisited call.
     */
    PROFILE_CARDS_LOST_STOLEN_MAIN(ProfileCardsLostStolenMainFragment.class),
    PROFILE_CARDS_LOST_STOLEN(ProfileCardsLostStolenFragment.class),
    /**
     * Reflective and marked visited; createScreenFragment returns on the reflective path before
     * reaching the switch, so this type is built only through getFragment.
     */
    PROFILE_CARD_RECOVER_PASSWORD_INFO(ProfileRecoverPasswordInfo.class, true),
    PROFILE_RECOVER_DISPLAY_PASSWORD(RecoverPasswordDisplayFragment.class),
    PROFILE_UPDATE_EMAIL,
    PROFILE_CARD_RECOVER_PASSWORD_OTP(ProfileCardRecoverPasswordOTPFragment.class),
    PROFILE_CHANGE_BILLING_DATE(ProfileChangeBillingDateFragment.class),
    PROFILE_REPAYMENT(RepaymentFragment.class),
    PROFILE_GIFTCARD(ProfileGiftCardFragment.class),
    COMMUNICATION_TEST,
    LOANS_CREDIT_LAW(LoansCreditLawFragment.class),
    LOANS_CONTACT_ME,
    LOAN_MAIN_FRAGMENT,
    LOANS_MAIN,
    LOANS_PAYMENTS_BOARD,
    LOANS_WIZARD_01,
    LOANS_WIZARD_02,
    LOANS_WIZARD_03,
    FIXED_CHARGE_CONFIRMATION,
    FIXED_CHARGE_EDIT,
    FIXED_CHARGE_CANCEL,
    FIXED_CHARGE_SUCCESS,
    RECITE_CAMERA_FRAGMENT,
    PEIRUT_HIYUVIM,
    PERUT_HIYUVIM_MAIN,
    PERUT_HIYUVIM_SEARCH,
    PERUT_HIYUVIM_SELECT_CARD,
    PERUT_HIYUVIM_CATEGORY_TRANSACTION,
    PERUT_HIYUVIM_CATEGORY,
    PERUT_HIYUV_DETAILS(PerutHiyuvDetailsFragment.class),
    PERUT_HIYUV_DETAILS_NEW,
    PERUT_HIYUVIM_CARD_CHARGE_FEE(PerutHiyuvimCardChargeFee.class),
    PERUT_HIYUV_DISPUTE(PerutHiyuvDisputeFragment.class),
    PERUT_HIYUV_SPLIT_PAYMENT(PerutHiyuvimSplitPaymentFragment.class),
    PERUT_HIYUV_SPLIT_PAYMENT_APPROVED(PerutHiyuvimSplitPaymentApprovedFragment.class),
    PERUT_HIYUV_SPLIT_PAYMENT_AGAIN_APPROVED(PerutHiyuvimSplitPaymentApprovedAgainFragment.class),
    PERUT_HIYUV_SPLIT_PAYMENT_LIST(PerutHiyuvimSplitPaymentListFragment.class),
    PERUT_HIYUV_CUSTOM_TAGGING(PerutHiyuvimCustomTagFragment.class),
    PIE_TEST,
    NOTIFICATION_BY_PERCENT,
    NOTIFICATION_BY_TIME,
    BENEFITS,
    BENEFITS_HISTORY,
    BENEFIT_SEARCH,
    SINGLE_BENEFIT,
    BENEFITS_COUPON_BUY,
    BENEFIT_USER_DETAILS_REGISTER,
    BENEFIT_USER_DETAILS_UNREGISTER,
    COUPON_GUEST_BUY,
    BENEFITS_COUPON_APPROVAL,
    BENEFITS_ORDER_APPROVAL,
    SINGLE_BENEFIT_MAP,
    BENEFITS_CATEGORY_LIST,
    BENEFIT_PASS,
    BENEFIT_PASS_ID,
    BENEFITS_ORDER,
    BENEFIT_PINUKIM_CALCULATION(BenefitPinukimCalculationFragment.class),
    GOOGLE_PAY_FAIL(GooglePayFailScreenFragment.class),
    GOOGLE_PAY_CARDS(GooglePayCardsFragment.class),
    GOOGLE_PAY_SUCCESS(GooglePaySuccessScreenFragment.class),
    GOOGLE_PAY_INFORMATION(GooglePayInfoFragment.class),
    BUDGET_SETTING(BudgetSettingFragment.class),
    BUDGET_MORE_INFO(BudgetMoreInfoFragment.class),
    BUDGET_REGISTRATION_BLOCKED(BudgetRegistrationBlockedFragment.class),
    BUDGET_REGISTERED(BudgetMainContainerFragment.class),
    BUDGET_CATEGORIES(BudgetCategoriesFragment.class),
    BUDGET_CATEGORY_DETAILS(BudgetCategoryDetailsFragment.class),
    MAXPAY_BAMPYARD_RECOGNIZE(BampyardRecognizeFragment.class),
    MAXPAY_BAMPYARD_SUCCESS(BampyardSuccessScreen.class),
    MAXPAY_PAYMENT(PaymentGatewayFragment.class),
    MAXPAY_QUICK_ENTRANCE_ID(MaxPayQuickEntranceIdFragment.class),
    MAXPAY_QUICK_ENTRANCE_VALIDATION(MaxPayQuickEntranceValidationFragment.class),
    MAXPAY_PAYMENT_GATEWAY_SUCCESS(PaymentGatewaySuccessFragment.class),
    MAXPAY_PAYMENT_GATEWAY_FAILURE(PaymentGatewayFailureFragment.class),
    MAXPAY_STRICT_IDENTIFICATION(StrictIdentificationFragment.class),
    MAXPAY_STRICT_IDENTIFICATION_FAILURE(StrictIdentificationFailFragment.class),
    MAXPAY_STRICT_IDENTIFICATION_SUCCESS(StrictIdentificationSuccessFragment.class),
    TRANSACTION_CONFIRMATION(TransactionConfirmationFragment.class),
    TRANSACTION_RESULT(TransactionResultFragment.class),
    GIFT_CARD(GiftCardFragment.class),
    GIFT_CARD_SUCCESS(GiftCardSuccessFragment.class),
    GIFT_CARD_FAILURE(GiftCardFailureFragment.class),
    LOANS_LOBBY(LoanLobby.class),
    MAILING_FINISHED(MailingFinishFragment.class),
    COM_ADMIN(ComAdminOtpFragment.class),
    MAX_WORLD,
    PERSONAL_MESSAGES,
    EXTERNAL_SERVICES,
    PAY_WITH_MAX_DETAILS(PayWithMaxDetailsFragment.class),
    GENERIC_FLUTTER,
    MARKETING_MAILING,
    ANNOUNCIATION,
    MONEY_PLUS_WEB,
    GENERIC_WEB_VIEW,
    GENERIC_WEB_VIEW2,
    GENERIC_WEB_VIEW_MODEL,
    FREELANCERS_FIRST_SCREEN,
    FREELANCERS_PHASE_2,
    FREELANCERS_SUCCESS_SCREEN,
    FREELANCERS_FAIL_SCREEN,
    ECO_BILL_JOIN,
    ECO_BILL_PAYMENT_METHOD,
    ECO_BILL_PERSONAL_INFO,
    ECO_BILL_CHOOSE_CARD,
    TRAVEL_LOBBY_MAIN,
    BEFORE_TRAVEL_LOBBY,
    ADD_FLIGHT_FRAGMENT,
    WHATSAPP_AGREEMENT,
    TRAVEL_LOBBY_CHECKLIST,
    FAMILY_CARDS,
    DIGITAL_CARD_DETAILS,
    SPLASH_RETROACTIVE_BILLING(SplashRetroactiveBilling.class),
    TRAVEL_LOBBY_SUMMARY,
    TRAVEL_LOBBY_SUMMARY_ERROR,
    DIGITAL_CARD_DETAILS_END_SCREEN,
    SECRET_CODE_END_SCREEN,
    LOGIN_SCANOVATE_IDENTIFICATION,
    SCANOVATE_WEBVIEW,
    LOGIN_START_FRAGMENT,
    LOGIN_REGISTER_FRAGMENT,
    LOGIN_USERNAME_PASSWORD_NEW,
    LOGIN_OTP_FRAGMENT,
    LOGIN_EXIST_USER,
    LOGIN_IDENTIFICATION_SELECT,
    LOGIN_CARD_IDENTIFICATION,
    LOGIN_GIFT_CARD,
    LOGIN_CREATE_PASSWORD,
    LOGIN_JOIN_BIOMETRIC_IDENTIFICATION,
    LOGIN_APPROVE_NOTIFICATIONS_AND_MARKETING,
    LOGIN_QUICK_INFO,
    LOGIN_FINISH,
    TEMPLATE_FRAGMENT,
    CAR_LEAD,
    ACTIVATE_CARD_SUCCESS_SCREEN,
    PROFILE_CARD_SELECTION,
    DIGITAL_CARD_OTP,
    BENEFIT_REGISTER_PROMOTION,
    TRAVEL_EXTERNAL_SSO;
    /**
     * A non-null value selects the reflective path in createScreenFragment; the no-argument
     * constructor sets it to null. The bound restricts it to PermissionFragment subclasses, which
     * getFragment relies on for its cast.
     */
    private Class<? extends PermissionFragment> fragmentClass;
    /**
     * Defaults to false and becomes true only through the two-argument constructor.
     */
    private boolean addToSession = false;

    /**
     * Used by the constants that are both built by reflection and passed to markScreenVisited when
     * opened.
     */
    ScreenType(Class<? extends PermissionFragment> fragmentClass, boolean addToSession) {
      this.fragmentClass = fragmentClass;
      this.addToSession = addToSession;
    }

    /**
     * Used by reflective constants that are not passed to markScreenVisited; addToSession keeps
     * its false initializer.
     */
    ScreenType(Class<? extends PermissionFragment> fragmentClass) {
      this.fragmentClass = fragmentClass;
    }

    /**
     * Used by every constant written without parentheses; those types must have a case in the
     * createScreenFragment switch or they yield null.
     */
    ScreenType() {
      this.fragmentClass = null;
    }

    /**
     * Returns the raw Class so createScreenFragment can test it for null before choosing a path.
     */
    static Class getFragmentClass(ScreenType type) {
      return type.fragmentClass;
    }

    /**
     * Builds the screen by calling the class's static factory: first newInstance(Bundle), then
     * newInstance() with the bundle dropped. getDeclaredMethod sees only methods declared on
     * fragmentClass itself, so a factory inherited from a superclass is not found. Callers must
     * ensure fragmentClass is non-null, as createScreenFragment does. The result is null when
     * neither factory exists or the call fails.
     */
    public PermissionFragment getFragment(Bundle bundle) {
      try {
        // invoke is given a null receiver because the factory is static; the return value is cast
        // to fragmentClass, so a factory returning another type throws ClassCastException.
        Method method = fragmentClass.getDeclaredMethod("newInstance", Bundle.class);
        return fragmentClass.cast(method.invoke(null, bundle));
      } catch (NoSuchMethodException e) {
        // This branch is taken only when no newInstance(Bundle) is declared; the bundle is then
        // not passed on.
        e.printStackTrace();

        // Fall back to a newInstance without arguments
        try {
          // The no-argument factory; any arguments the caller supplied are lost on this path.
          Method method = fragmentClass.getDeclaredMethod("newInstance");
          return fragmentClass.cast(method.invoke(null));
        } catch (NoSuchMethodException noSuchMethodException) {
          noSuchMethodException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
          illegalAccessException.printStackTrace();
        } catch (InvocationTargetException invocationTargetException) {
          invocationTargetException.printStackTrace();
        }

        // Reached when the no-argument lookup or call also failed; the caller then adds a null
        // fragment to its transaction.
        return null;
      } catch (IllegalAccessException e) {
        // The one-argument factory exists but could not be accessed, for example because it is not
        // public.
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        // The factory itself threw; the original exception is available from getCause() and is
        // printed with this trace.
        e.printStackTrace();
      }

      // Both caught failures of the one-argument path end here with null.
      return null;
    }

    /**
     * Read by createScreenFragment to decide whether to call markScreenVisited before the
     * reflective build.
     */
    public boolean isAddToSession() {
      return addToSession;
    }
  }

  /**
   * These are the screens opened in this container, in opening order, and the last entry is the
   * top screen. Each entry's type name is the key used with l0. onCreate replaces the whole list when
   * restoring.
   */
  protected ArrayList<DrillDownEntry> drillDownEntries = new ArrayList<>();

  /**
   * Turns a ScreenType and its bundle into a fragment. A type with a class goes through
   * getFragment and returns at once, so the switch below handles only types constructed without a
   * class. The bundle is forwarded as-is and may be null. Most cases pass it to the screen's
   * factory; the cases that call a no-argument factory drop it. The result can be null, either
   * from getFragment or from the default branch.
   */
  private Fragment createScreenFragment(ScreenType screenType, Bundle bundleArg) {
    Fragment fragment;

    Class fragmentClass = ScreenType.getFragmentClass(screenType);

    if (fragmentClass != null) {
      // Only the reflective path uses the session flag; switch-built screens that need the same
      // call make it inside their own case.
      if (screenType.isAddToSession()) SessionManager.getInstance().markScreenVisited(screenType);
      // Returned directly, even when getFragment produced null.
      return screenType.getFragment(bundleArg);
    }

    switch (screenType) {
      case DIALOGS_TEST:
        fragment = TestDialogsListFragment.newInstance();
        break;
      case HOME_PAGE:
        fragment = HomePageFragment.newInstance(bundleArg);
        break;
      case DEMO:
        // DEMO builds DummyFragment, which is referenced without an import and so resolves within
        // this package.
        fragment = DummyFragment.newInstance(bundleArg);
        break;
      case DEVELOPER_FLOW:
        // Several test and developer screens, like this one, take no bundle; bundleArg is ignored
        // for them.
        fragment = DeveloperFlowFragment.newInstance();
        break;
      case UPDATE_VERSION:
        fragment = NewStyleUpdateVersionPopup.newInstance(bundleArg);
        break;
      case TEST_LOGIN:
        fragment = TestLoginFragment.newInstance();
        break;
      case LOGIN_PASSWORD:
        fragment = LoginPasswordFragment.newInstance();
        break;
      case QUICK_ENTEARNCE_ID:
        fragment = QuickEntranceIdFragment.newInstance(bundleArg);
        break;
      case QUICK_ENTARNCE_VALIDATION:
      // Both validation types fall through to the same fragment class with the same bundle.
      case QUICK_ENTRANCE_VALIDATION_OTP:
        fragment = QuickEntranceValidationOtpFragment.newInstance(bundleArg);
        break;
      case REGISTER_QUESTION:
        fragment = RegisterQuestionFragment.newInstance(bundleArg);
        break;
      case REGISTER_QUESTION_SELECT:
        fragment = RegisterQuestionSelectFragment.newInstance(bundleArg);
        break;
      case REGISTER_TERMS_OF_USE:
        fragment = RegisterTermsOfUseFragment.newInstance(bundleArg);
        break;
      case REGISTER_USERNAME_PWD:
        fragment = RegisterUserNamePwdFragment.newInstance(bundleArg);
        break;
      case RECOVER_NEW_PASSWORD:
        fragment = RecoverNewPasswordFragment.newInstance(bundleArg);
        break;
      case RECOVER_USER_DETAILS:
        // The account type in AppSession is read at creation time, so the same
        // RECOVER_USER_DETAILS request yields PrePaidRecoverFragment for a PrePaidUser account and
        // RecoverUserDetailsFragment for every other type.
        if (AppSession.getInstance().getAccountType() == AccountType.PrePaidUser) {
          fragment = PrePaidRecoverFragment.newInstance(bundleArg);
        } else {
          fragment = RecoverUserDetailsFragment.newInstance(bundleArg);
        }
        break;
      case RECOVER_VALIDATION_CODE:
        fragment = RecoverValidationCodeFragment.newInstance(bundleArg);
        break;
      case UPDATE_PHONE_NUMBER_APPROVED:
        fragment = UpdatePhoneNumberApprovedFragment.newInstance(bundleArg);
        break;
      case UPDATE_PHONE_NUMBER_VALIDATE:
        fragment = UpdatePhoneNumberValidateFragment.newInstance(bundleArg);
        break;
      case INFO_WITHOUT_LOGIN_REGISTER:
        fragment = InfoWithoutLoginRegisterFragment.newInstance(bundleArg);
        break;
      case INFO_WITHOUT_LOGIN_UNREGISTER:
        fragment = InfoWithoutLoginUnregisterFragment.newInstance();
        break;
      case LOGIN_USERNAME_PASSWORD_ID:
        fragment = LoginUsernamePasswordIdFragment.newInstance(bundleArg);
        break;
      case REGISTER_PHONE_NUMBER:
        fragment = RegisterPhoneNumberFragment.newInstance(bundleArg);
        break;
      case REGISTER_USER_DETAILS:
        fragment = RegisterUserDetailsFragment.newInstance(bundleArg);
        break;
      case TOCHE_ID_ADD:
        fragment = TouchIdAddFragment.newInstance(bundleArg);
        break;
      case PRE_PAID_RECOVER:
        fragment = PrePaidRecoverFragment.newInstance(bundleArg);
        break;
      case PRELIMINARY_REGISTRATION_FRAGMENT:
        fragment = PreliminaryRegistrationFragment.newInstance(bundleArg);
        break;
      case PRELIMINARY_REGISTRATION_FRAGMENT_OTP:
        fragment = PreliminaryRegistrationOtpFragment.newInstance(bundleArg);
        break;
      case PRELIMINARY_REGISTRATION_FRAGMENT_SECOND_STEP:
        fragment = PreliminaryRegistrationSecondStepFragment.newInstance(bundleArg);
        break;
      case RECOVER_ANSWERS:
        fragment = RecoverAnswersFragment.newInstance(bundleArg);
        break;
      case PASSWORD_CHANGE:
        fragment = PasswordChangeFragment.newInstance();
        break;
      case ALERT_SETTING:
        fragment = AlertSettingFragment.newInstance(bundleArg);
        break;
      case LOGIN_USERNAME_PASSWORD:
        // Both null checks must pass before the flag is read. For example, with a splash response
        // whose config has the new login enabled the result is LoginStartFragment, and with the
        // flag off, a null config or no splash response it is LoginUserNamePasswordFragment.
        if (AppSession.getInstance().getSplashResponse() != null &&
            AppSession.getInstance().getSplashResponse().getAppConfig() != null) {
          if (AppSession.getInstance().getSplashResponse().getAppConfig().isNewLoginEnabled()) {
            // The new login start screen gets a fresh empty Bundle, so any arguments the caller
            // passed with LOGIN_USERNAME_PASSWORD do not reach it.
            fragment = LoginStartFragment.newInstance(new Bundle());
          } else {
            fragment = LoginUserNamePasswordFragment.newInstance(bundleArg);
          }
        } else {
          // Without splash settings this ends on the username/password login screen
          fragment = LoginUserNamePasswordFragment.newInstance(bundleArg);
        }
        break;
      case REGISTER_VALIDATION_CODE1:
        fragment = RegisterValidationCode1Fragment.newInstance(bundleArg);
        break;
      case REGISTER_VALIDATION_CODE2:
        fragment = RegisterValidationCode2Fragment.newInstance(bundleArg);
        break;
      case COMPLETE_REGISTER_VALIDATION_CODE:
        fragment = CompleteRegisterValidationCodeFragment.newInstance(bundleArg);
        break;
      case TAKANON_CHANGES_AGREE:
        fragment = TakanonChangesAgreeFragment.newInstance(bundleArg);
        break;
      case TOCHE_ID_REMOVE:
        fragment = TouchIdRemoveFragment.newInstance(bundleArg);
        break;
      case TEST_CUSTOMER_SERVICES:
        fragment = TestCostumerServiceScreensFragments.newInstance();
        break;
      case TEST_P2P:
        fragment = TestP2PScreensFragments.newInstance();
        break;
      case TEST_USER_PROFILE:
        fragment = TestUserProfileFragments.newInstance();
        break;
      case TEST_LOGIN_PROCESS:
        fragment = TestLoginProcessFragments.newInstance();
        break;
      case TEST_UI:
        fragment = TestUiFragment.newInstance();
        break;
      case CONTACT_SERVICE_FORM:
        fragment = ContactServiceFormFragment.newInstance(bundleArg);
        break;
      case SERVICE_AND_SUPPORT_MAIN:
        fragment = ServiceAndSupportMainFragment.newInstance(bundleArg);
        break;
      case SERVICE_AND_SUPPORT_NEW:
        fragment = ServiceAndSupportNewFragment.newInstance(bundleArg);
        break;
      case CONTACT_SERVICE_FORM_TOPICS:
        fragment = ContactServiceFormTopicsFragment.newInstance(bundleArg);
        break;
      case CONVERT_POINTS:
        fragment = ConvertPointsFragment.newInstance(bundleArg);
        break;
      case P2P_CHAT:
        // markScreenVisited runs before the fragment is built, so the screen counts as visited
        // even if its factory later throws.
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = P2PActionManagerFragment.newInstance(bundleArg);
        break;
      case PROFILE_MAIN:
        fragment = ProfileMainFragment.newInstance(bundleArg);
        break;
      case PROFILE_TAKANON:
        fragment = ProfileTakanonFragment.newInstance(bundleArg);
        break;
      case PROFILE_QUESTION_UPDATE:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ProfileQuestionUpdateFragment.newInstance(bundleArg);
        break;
      case PROFILE_CARDS:
        SessionManager.getInstance().markScreenVisited(screenType);
        // Marked visited like the other profile screens, but built without bundleArg.
        fragment = ProfileCardsFragment.newInstance();
        break;
      case PROFILE_USER_DETAILS:
        fragment = ProfileUserDetailsFragment.newInstance(bundleArg);
        break;
      case PROFILE_ABOUT:
        fragment = ProfileAboutFragment.newInstance(bundleArg);
        break;
      case NOTIFICATION_GENERAL2:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = NotificationGeneralFragment2.newInstance(bundleArg);
        break;
      case QUESTIONS_SELECT:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = QuestionSelectFragment.newInstance(bundleArg);
        break;
      case PROFILE_CARD_INFO_CONTROLLER:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ProfileCardInfoControllerFragment.newInstance(bundleArg);
        break;
      case PROFILE_CARD_INFO_CONTROLLER_WEBVIEW:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ProfileCardInfoControllerWebViewFragment.newInstance(bundleArg);
        break;
      case PROFILE_CARD_ACTIONS_MAIN:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ProfileCardActionsMainFragment.newInstance(bundleArg);
        break;
      case PROFILE_ACTIVATE_CARD:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ActivateCardFragment.newInstance(bundleArg);
        break;
      case PROFILE_INCREASE_CREDIT:
        fragment = ProfileCreditLimitExpandFragment.newInstance(bundleArg);
        break;
      case PROFILE_RETURN_CARD_TO_ACTIVITY:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ReturnCardToActivityFragment.newInstance(bundleArg);
        break;
      case PROFILE_DAMAGED_CARD:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = DamagedCardFragment.newInstance(bundleArg);
        break;
      case PROFILE_SWALLOWED_ATM_CARD:
        fragment = SwallowedAtmCardFragment.newInstance(bundleArg);
        break;
      case PROFILE_CARD_RECOVER_PASSWORD:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ProfileCardRecoverPasswordFragment.newInstance((bundleArg));
        break;
      case PROFILE_CARD_RECOVER_PASSWORD_INFO:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = ProfileRecoverPasswordInfo.newInstance((bundleArg));
        break;
      case PROFILE_CARDS_LOST_STOLEN:
        fragment = ProfileCardsLostStolenFragment.newInstance((bundleArg));
        break;
      case PROFILE_UPDATE_EMAIL:
        fragment = UpdateEmailFragment.newInstance((bundleArg));
        break;
      case COMMUNICATION_TEST:
        // This test screen always receives a null argument regardless of what the caller passed.
        fragment = CommunicationFragment.newInstance(null);
        break;
      case LOANS_CONTACT_ME:
        fragment = LoansContactMeFragment.newInstance();
        break;
      case LOAN_MAIN_FRAGMENT:
        fragment = LoanMainFragment.newInstance(bundleArg);
        break;
      case LOANS_MAIN:
        fragment = LoansMainFragment.newInstance(bundleArg);
        break;
      case LOANS_PAYMENTS_BOARD:
        fragment = LoansPaymentsBoardFragment.newInstance(bundleArg);
        break;
      case LOANS_WIZARD_01:
        fragment = LoansWizard01Fragment.newInstance(bundleArg);
        break;
      case LOANS_WIZARD_02:
        fragment = LoansWizard02Fragment.newInstance(bundleArg);
        break;
      case LOANS_WIZARD_03:
        fragment = LoansWizard03Fragment.newInstance(bundleArg);
        break;
      case FIXED_CHARGE_CONFIRMATION:
        fragment = FixedChargeConfirmationFragment.newInstance(bundleArg);
        break;
      case FIXED_CHARGE_EDIT:
        fragment = FixedChargeEditFragment.newInstance(bundleArg);
        break;
      case FIXED_CHARGE_CANCEL:
        fragment = FixedChargeCancelFragment.newInstance(bundleArg);
        break;
      case FIXED_CHARGE_SUCCESS:
        fragment = FixedChargeSuccessFragment.newInstance(bundleArg);
        break;
      case RECITE_CAMERA_FRAGMENT:
        fragment = DocumentCaptureFragment.newInstance(bundleArg);
        break;
      case PEIRUT_HIYUVIM:
        fragment = TestPeirutHiyuvimFragments.newInstance();
        break;
      case PERUT_HIYUVIM_MAIN:
        fragment = PerutHiyuvimMainFragment.newInstance(bundleArg);
        break;
      case PERUT_HIYUVIM_SEARCH:
        fragment = PerutHiyuvimSearchFragment.newInstance(bundleArg);
        break;
      case PERUT_HIYUVIM_CATEGORY_TRANSACTION:
        fragment = PerutHiyuvimCategoryTransactionFragment.newInstance(bundleArg);
        break;
      case PERUT_HIYUVIM_CATEGORY:
        fragment = PerutHiyuvimCategoryFragment.newInstance(bundleArg);
        break;
      case PERUT_HIYUV_DETAILS_NEW:
        fragment = PerutHiyuvDetailsNewFragment.newInstance(bundleArg);
        break;
      case PIE_TEST:
        fragment = PieTestFragment.newInstance();
        break;
      case NOTIFICATION_BY_PERCENT:
        SessionManager.getInstance().markScreenVisited(screenType);
        fragment = NotificationByPercentFragment.newInstance(bundleArg);
        break;
      case BENEFITS:
        fragment = BenefitsFragment.newInstance(bundleArg);
        break;
      case BENEFITS_HISTORY:
        fragment = BenefitsHistoryFragment.newInstance(bundleArg);
        break;
      case BENEFIT_SEARCH:
        fragment = BenefitSearchFragment.newInstance(bundleArg);
        break;
      case SINGLE_BENEFIT:
        fragment = SingleBenefitFragment.newInstance(bundleArg);
        break;
      case BENEFITS_COUPON_BUY:
        fragment = CouponBuyFragment.newInstance(bundleArg);
        break;
      case BENEFIT_USER_DETAILS_REGISTER:
        fragment = BenefitUserDetailsRegisterFragment.newInstance(bundleArg);
        break;
      case BENEFIT_USER_DETAILS_UNREGISTER:
        fragment = BenefitUserDetailsUnregisterFragment.newInstance(bundleArg);
        break;
      case COUPON_GUEST_BUY:
        fragment = CouponGuestBuyFragment.newInstance(bundleArg);
        break;
      case BENEFITS_COUPON_APPROVAL:
        fragment = BenefitCouponApprovalFragment.newInstance(bundleArg);
        break;
      case BENEFITS_ORDER_APPROVAL:
        fragment = BenefitOrderApprovalFragment.newInstance(bundleArg);
        break;
      case SINGLE_BENEFIT_MAP:
        fragment = BenefitMapFragment.newInstance(bundleArg);
        break;
      case BENEFITS_CATEGORY_LIST:
        fragment = BenefitsCategoryListFragment.newInstance(bundleArg);
        break;
      case BENEFIT_PASS:
        fragment = BenefitPassFragment.newInstance(bundleArg);
        break;
      case BENEFIT_PASS_ID:
        fragment = BenefitPassIdFragment.newInstance(bundleArg);
        break;
      case BENEFITS_ORDER:
        fragment = BenefitsOrderFragment.newInstance(bundleArg);
        break;
      case MAXPAY_PAYMENT_GATEWAY_FAILURE:
        fragment = PaymentGatewayFailureFragment.newInstance(bundleArg);
        break;
      case MAX_WORLD:
        fragment = MaxWorldFragment.newInstance(bundleArg);
        break;
      case PERSONAL_MESSAGES:
        fragment = PersonalMessagesFragment.newInstance(bundleArg);
        break;
      case EXTERNAL_SERVICES:
        fragment = ExternalServicesFragment.newInstance(bundleArg);
        break;
      case PAY_WITH_MAX_DETAILS:
        fragment = PayWithMaxDetailsFragment.newInstance(bundleArg);
        break;
      case GENERIC_FLUTTER:
        fragment = GenericFlutterFragment.newInstance(bundleArg);
        break;
      case MARKETING_MAILING:
        fragment = AcceptMarketingMailing.newInstance(bundleArg);
        break;
      case ANNOUNCIATION:
        fragment = Announciation.newInstance(bundleArg);
        break;
      case MONEY_PLUS_WEB:
        fragment = MoneyPlusWebFragment.newInstance(bundleArg);
        break;
      case GENERIC_WEB_VIEW:
        // Referenced by its full name, since no import for this class appears above.
        fragment = com.raltevo.android.vhbuildertools.webview.GenericWebViewFragment.newInstance(bundleArg);
        break;
      case GENERIC_WEB_VIEW2:
        fragment = GenericWebView2Fragment.newInstance(bundleArg);
        break;
      case GENERIC_WEB_VIEW_MODEL:
        fragment = GenericWebViewModelFragment.newInstance(bundleArg);
        break;
      case FREELANCERS_FIRST_SCREEN:
        fragment = FreelancersFirstScreen.newInstance(bundleArg);
        break;
      case FREELANCERS_PHASE_2:
        fragment = FreelancersPhase2Fragment.newInstance(bundleArg);
        break;
      case FREELANCERS_SUCCESS_SCREEN:
        fragment = FreelancersSuccessScreen.newInstance(bundleArg);
        break;
      case FREELANCERS_FAIL_SCREEN:
        fragment = FreelancersFailScreen.newInstance(bundleArg);
        break;
      case ECO_BILL_JOIN:
        fragment = EcoBillJoinFragment.newInstance(bundleArg);
        break;
      case ECO_BILL_PAYMENT_METHOD:
        fragment = EcoBillPaymentMethodFragment.newInstance(bundleArg);
        break;
      case ECO_BILL_PERSONAL_INFO:
        fragment = EcoBillPersonalInfoFragment.newInstance(bundleArg);
        break;
      case ECO_BILL_CHOOSE_CARD:
        fragment = EcoBillChooseCardFragment.newInstance(bundleArg);
        break;
      case TRAVEL_LOBBY_MAIN:
        fragment = TravelLobbyMainFragment.newInstance(bundleArg);
        break;
      case BEFORE_TRAVEL_LOBBY:
        fragment = HomeTravelFragment.newInstance(bundleArg);
        break;
      case ADD_FLIGHT_FRAGMENT:
        fragment = AddFlightFragment.newInstance(bundleArg);
        break;
      case WHATSAPP_AGREEMENT:
        fragment = WhatsappAgreementFragment.newInstance(bundleArg);
        break;
      case TRAVEL_LOBBY_CHECKLIST:
        fragment = TravelLobbyCheckListFragment.newInstance(bundleArg);
        break;
      case FAMILY_CARDS:
        fragment = FamilyCardsFragment.newInstance(bundleArg);
        break;
      case DIGITAL_CARD_DETAILS:
        fragment = DigitalCardDetailsFragment.newInstance(bundleArg);
        break;
      case TRAVEL_LOBBY_SUMMARY:
        fragment = TravelSummaryFragment.newInstance(bundleArg);
        break;
      case TRAVEL_LOBBY_SUMMARY_ERROR:
        fragment = TravelSummaryErrorScreen.newInstance(bundleArg);
        break;
      case DIGITAL_CARD_DETAILS_END_SCREEN:
        fragment = DigitalCardDetailsEndScreenFragment.newInstance(bundleArg);
        break;
      case SECRET_CODE_END_SCREEN:
        fragment = SecretCodeEndScreenFragment.newInstance(bundleArg);
        break;
      case LOGIN_SCANOVATE_IDENTIFICATION:
        fragment = LoginScanovateIdentificationFragment.newInstance(bundleArg);
        break;
      case SCANOVATE_WEBVIEW:
        fragment = ScanovateWebViewModelFragment.newInstance(bundleArg);
        break;
      case LOGIN_START_FRAGMENT:
        fragment = LoginStartFragment.newInstance(bundleArg);
        break;
      case LOGIN_REGISTER_FRAGMENT:
        fragment = LoginRegisterFragment.newInstance(bundleArg);
        break;
      case LOGIN_USERNAME_PASSWORD_NEW:
        fragment = LoginUsernamePasswordFragment.newInstance(bundleArg);
        break;
      case LOGIN_OTP_FRAGMENT:
        fragment = LoginOTPFragment.newInstance(bundleArg);
        break;
      case LOGIN_EXIST_USER:
        fragment = LoginExistUserFragment.newInstance(bundleArg);
        break;
      case LOGIN_IDENTIFICATION_SELECT:
        fragment = LoginIdentificationSelectFragment.newInstance(bundleArg);
        break;
      case LOGIN_CARD_IDENTIFICATION:
        fragment = LoginCardIdentificationFragment.newInstance(bundleArg);
        break;
      case LOGIN_GIFT_CARD:
        fragment = LoginGiftCardFragment.newInstance(bundleArg);
        break;
      case LOGIN_CREATE_PASSWORD:
        fragment = LoginCreatePasswordFragment.newInstance(bundleArg);
        break;
      case LOGIN_JOIN_BIOMETRIC_IDENTIFICATION:
        fragment = LoginJoinBiometricIdentificationFragment.newInstance(bundleArg);
        break;
      case LOGIN_APPROVE_NOTIFICATIONS_AND_MARKETING:
        fragment = LoginApproveNotificationsAndMarketingFragment.newInstance(bundleArg);
        break;
      case LOGIN_QUICK_INFO:
        fragment = LoginQuickInfoFragment.newInstance(bundleArg);
        break;
      case LOGIN_FINISH:
        fragment = LoginFinishFragment.newInstance(bundleArg);
        break;
      case TEMPLATE_FRAGMENT:
        fragment = TemplateFragment.newInstance(bundleArg);
        break;
      case CAR_LEAD:
        fragment = CarLeadFragment.newInstance(bundleArg);
        break;
      case ACTIVATE_CARD_SUCCESS_SCREEN:
        fragment = ActivateCardSuccessFragment.newInstance(bundleArg);
        break;
      case PROFILE_CARD_SELECTION:
        fragment = ProfileCardSelectionFragment.newInstance(bundleArg);
        break;
      case DIGITAL_CARD_OTP:
        fragment = DigitalCardOTPFragment.newInstance(bundleArg);
        break;
      case BENEFIT_REGISTER_PROMOTION:
        fragment = BenefitRegisterPromotionFragment.newInstance(bundleArg);
        break;
      case TRAVEL_EXTERNAL_SSO:
        fragment = TravelExternalSsoFragment.newInstance(bundleArg);
        break;
      default:
        // Reached by every class-less type without a case, such as CONVERT_POINTS_SUCCESS_POPUP,
        // PROFILE_CARD_INFO or NOTIFICATION_BY_TIME; the caller then receives null.
        fragment = null;
        break;
    }
    // Only the switch path reaches here; the reflective path returned earlier.
    return fragment;
  }

  /**
   * This creates a container whose first screen is mainFragmentType. No base type key is written,
   * so onCreate sets hasBaseType to false and baseType to null. mainFragmentArgs may be null, in which
   * case the main screen receives a null bundle.
   */
  public static DrillDownFragment newInstanceWithMain(ScreenType mainFragmentType,
                                                      Bundle mainFragmentArgs) {
    // The container is created with no arguments of its own; everything it needs is carried in the
    // bundle set below, which the platform keeps across recreation.
    DrillDownFragment drillDownFragment = new DrillDownFragment();
    Bundle args = new Bundle();
    // onViewCreated reads these keys back for the main type and bundle, and onCreate reads the base type
    // key. The strings must stay identical on both sides.
    args.putSerializable("args_key_main_fragment_type", mainFragmentType);
    // A null mainFragmentArgs is stored as null and later handed unchanged to
    // createScreenFragment.
    args.putBundle("args_key_main_fragment_bundle", mainFragmentArgs);
    drillDownFragment.setArguments(args);
    return drillDownFragment;
  }

  /**
   * Like newInstanceWithMain, but it also records a base type. onCreate then sets hasBaseType, and
   * stepBack returns false whenever the top entry is that base type, leaving back handling to the
   * host.
   */
  public static DrillDownFragment newInstanceWithBase(ScreenType baseFragmentType,
                                                      ScreenType mainFragmentType,
                                                      Bundle mainFragmentArgs) {
    DrillDownFragment drillDownFragment = new DrillDownFragment();
    Bundle args = new Bundle();
    // Writing this key, even with a null value, makes containsKey true in onCreate, so hasBaseType
    // becomes true even if baseFragmentType is null.
    args.putSerializable("args_key_base_fragment_type", baseFragmentType);
    args.putSerializable("args_key_main_fragment_type", mainFragmentType);
    args.putBundle("args_key_main_fragment_bundle", mainFragmentArgs);
    drillDownFragment.setArguments(args);
    return drillDownFragment;
  }

  /**
   * The current entry list is stored in the getArguments() bundle under the key that onCreate reads back. The
   * ordinal rule on ScreenType applies to what is stored here.
   */
  @Override
  public void onPause() {
    // The superclass runs first; the list is written afterwards into the arguments bundle that
    // onCreate reads when the fragment is recreated.
    super.onPause();
    // getArguments() is non-null for containers made by the two factories. The list is written on
    // every pause, so the saved copy is as recent as the last onPause.
    getArguments().putParcelableArrayList("args_key_drill_down_entries", drillDownEntries);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs each time the view is created, including after recreation, which is why the main screen
    // is added only when its tag is not already present.
    super.onViewCreated(view, savedInstanceState);

    // The child manager keeps these screens and their back stack inside this container, separate
    // from the activity's own stack.
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    Bundle args = getArguments();
    // Both keys are written by the factories; a container made without them has a null type here
    // and adds nothing.
    ScreenType mainScreenType = (ScreenType) args.getSerializable("args_key_main_fragment_type");
    Bundle bundleArg = args.getBundle("args_key_main_fragment_bundle");
    // After recreation the child manager restores the main fragment under its tag, so this check
    // skips a second copy and a second entry; the restored entries come from onCreate instead.
    if ((mainScreenType != null) &&
        (fragmentManager.findFragmentByTag(mainScreenType.name()) == null)) {
      // Any session marking for the main type happens here, once per fresh view that needs the
      // main screen.
      Fragment mainFragment = createScreenFragment(mainScreenType, bundleArg);

      DrillDownEntry entry = new DrillDownEntry();
      // The main screen is always the first entry this method creates; it is appended even if the
      // commit below is skipped.
      entry.index = 0;
      entry.fragmentType = mainScreenType;
      drillDownEntries.add(entry);
      // s is used when k0(getContainerId()) is non-null, and c otherwise. Both receive the type
      // name, which is what l0 and the getTag() comparisons in openFragmentOnParent match on.
      if (fragmentManager.findFragmentById(getContainerId()) != null) {
        // Replacing clears whatever the container already shows, so only the main screen remains
        // in it.
        transaction.replace(getContainerId(), mainFragment, mainScreenType.name());
      } else {
        transaction.add(getContainerId(), mainFragment, mainScreenType.name());
      }
      Activity activity = getActivity();
      // i() is skipped when getActivity() returns null or the activity is finishing.
      if (activity != null && !activity.isFinishing()) {
        // The main screen is committed without addToBackStack, so it never becomes a back stack
        // entry; stepBack therefore cannot pop it and marks it as the last fragment instead.
        transaction.commit();
      }
    }
  }

  @Override
  public void openFragment(ScreenType fragmentType, Bundle bundle) {
    // Screens opened through this path always go on the child back stack, so a later back press
    // can pop them.
    openFragmentOnParent(fragmentType, bundle, true);
  }

  /**
   * This pushes fragmentType on top of this container. The entry is appended only after isAdded()
   * is checked, so the list does not grow when isAdded() is false and no transaction runs. A null
   * addToBackStack throws NullPointerException when it is unboxed at the if below.
   */
  @Override
  public void openFragmentOnParent(ScreenType fragmentType, Bundle bundle,
                                   Boolean addToBackStack) {
    // When isAdded() is false the method stops here: no fragment is built and onFragmentOpened is not
    // called.
    if (!isAdded()) return;

    // The new entry is appended before the transaction is built, so it becomes the top entry even
    // when the commit below is skipped.
    DrillDownEntry entry = new DrillDownEntry();
    entry.index = 0;
    entry.fragmentType = fragmentType;
    drillDownEntries.add(entry);

    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The four animations are, in order, entering, exiting, entering on a pop, and exiting on a
    // pop.
    transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
        R.anim.enter_from_right, R.anim.exit_to_left);
    // When false, the transaction is not recorded on the back stack, so no popBackStack can
    // reverse it, although the entry is still appended to the list.
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }

    // Built after the entry is appended, so for a type with the session flag markScreenVisited
    // runs here, once per opening.
    Fragment fragment = createScreenFragment(fragmentType, bundle);

    // Index 0 of this list is taken as the container's first screen; the tags compared below are
    // ScreenType names because every screen is added under fragmentType.name().
    List<Fragment> fragmentList = fragmentManager.getFragments();
    boolean isLoanMainFragment = false, isTravelLobbyFragment = false, isdigitalApp =
        false;
    // Only the first fragment in y0() is checked, and only when its getTag() is non-null. An empty
    // list leaves all three flags false.
    if (!fragmentList.isEmpty() && (fragmentList.get(0).getTag() != null)) {
      // True when the first screen is the loan main screen. Like the travel lobby check, it makes
      // the new screen be added rather than replace.
      isLoanMainFragment =
          Objects.equals(fragmentList.get(0).getTag(), "LOAN_MAIN_FRAGMENT");
      isTravelLobbyFragment = Objects.equals(fragmentList.get(0).getTag(), "TRAVEL_LOBBY_MAIN");
      // True when the first screen is the card selection screen; it triggers the pop and list
      // cleanup below.
      isdigitalApp = Objects.equals(fragmentList.get(0).getTag(), "PROFILE_CARD_SELECTION");
    }

    // For example, with LOAN_MAIN_FRAGMENT first, opening a new screen adds it on top, so the
    // lobby fragment stays in the container beneath it; with any other first screen the new one
    // replaces what is shown.
    if (fragmentManager.findFragmentById(getContainerId()) != null && !isLoanMainFragment &&
        !isTravelLobbyFragment) {
      transaction.replace(getContainerId(), fragment, fragmentType.name());
    } else {
      transaction.add(getContainerId(), fragment, fragmentType.name());
    }
    // popBackStack is only queued and runs before this transaction, which is committed after it,
    // so the previous back-stack transaction is reversed first. removeIf then drops every
    // PROFILE_CARD_SELECTION entry; for example [PROFILE_CARD_SELECTION, A] opening B becomes [A,
    // B].
    if (isdigitalApp) {
      fragmentManager.popBackStack();
      // Removes all matching entries, not just the top one; an entry with a null type would throw
      // here.
      drillDownEntries.removeIf(DrillDownFragment::isProfileCardSelection);
    }
    Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      // commitAllowingStateLoss lets the transaction go through even after the activity state is
      // saved. The bottom navigation is updated only when the commit actually happens.
      transaction.commitAllowingStateLoss();
      BottomNavigationFragment.setCurrentScreenFromFragments(fragmentType);
    }
    // Called whether or not the commit ran, as long as a base activity is present.
    if (getBaseActivity() != null) getBaseActivity().onFragmentOpened();
  }

  /**
   * Used by removeIf above; true only for entries whose type is PROFILE_CARD_SELECTION.
   */
  private static boolean isProfileCardSelection(DrillDownEntry entry) {
    return entry.fragmentType.equals(ScreenType.PROFILE_CARD_SELECTION);
  }

  @Override
  public boolean shouldInterceptBack() {
    // The back path used for a real back press: the top screen is asked first through its own
    // shouldInterceptBack.
    return stepBack(true);
  }

  /**
   * The same back step for the top fragment that leaves by itself (NavigationHelper.navigateBack),
   * without asking that fragment, whose own back handling may be what leaves.
   */
  public boolean popTopFragment() {
    return stepBack(false);
  }

  /**
   * Returns true when this container consumed the back step, and false when the caller should
   * handle it. askTopFragment picks whether the top screen is offered the event first; both public
   * callers end up here.
   */
  private boolean stepBack(boolean askTopFragment) {
    // A one-shot switch: when enabled, this call only disables it and reports back as not handled,
    // so the next back step goes through the normal path.
    if (CurrentFragmentHolder.getInstance().isEnabled()) {
      CurrentFragmentHolder.getInstance().setEnabled(false);
      return false;
    }
    // An inactive container does nothing and reports false.
    if (isActive()) {

      FragmentManager fragmentManager = getChildFragmentManager();


      // If this fragment has a base fragment and the top-most fragment
      // is the base fragment, then ignore this drill down fragment.
      if (hasBaseType && drillDownEntries.get(drillDownEntries.size() - 1).fragmentType.equals(
          baseType)) {
        // Returning false hands the back event to the host, so the base screen is never popped
        // from here.
        return false;
      }

      if (drillDownEntries == null) {
        return false;
      }

      // Let the top-most fragment handle back first
      if (askTopFragment && !drillDownEntries.isEmpty()) {
        // The top screen is found by its type name, the same tag it was added under.
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(
            drillDownEntries.get(drillDownEntries.size() - 1).fragmentType.name());
        if (fragment != null) {
          // When the top screen consumes back, neither the back stack nor the list changes.
          if (fragment.shouldInterceptBack()) {
            return true;
          }
        }
      }

      // Only screens added with a back stack entry can be popped here; the main screen from
      // onViewCreated has none.
      if (fragmentManager.getBackStackEntryCount() > 0) {
        try {
          // The pop is queued; the matching top entry is removed right after it so the list and
          // the back stack stay in step. If popBackStack throws, the remove below is skipped and
          // the list is unchanged.
          fragmentManager.popBackStack();
          drillDownEntries.remove(drillDownEntries.size() - 1);
          // After the removal the new last entry is the screen returning into view, and the bottom
          // navigation is pointed at it.
          BottomNavigationFragment.setCurrentScreenFromFragments(drillDownEntries.get(drillDownEntries.size() - 1)
              .fragmentType);
        } catch (IllegalStateException exception) {
          // Failures are passed to the main activity rather than thrown, and the back step still
          // counts as handled.
          getMainActivity().reportFragmentException(exception);
        }
        // True even when the pop failed, so the host does not act on this back event as well.
        return true;
      } else if (!drillDownEntries.isEmpty()) {
        // No back stack left: the single remaining screen is told it is the last one, and false
        // lets the host decide what back does next.
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(
            drillDownEntries.get(drillDownEntries.size() - 1).fragmentType.name());
        if (fragment != null) {
          // setLastFragment is set only on this path, when nothing remains to pop.
          fragment.setLastFragment(true);
        }
      }
    }
    return false;
  }

  @Override
  public void onActiveChanged(boolean isActive) {
    // The superclass updates the active state first, so the isActive() check inside
    // popBackStackAll sees the new value.
    super.onActiveChanged(isActive);

    // A pop deferred while inactive is retried here; if the container is still inactive it is
    // simply deferred again.
    if (popPending) {
      popPending = false;
      popBackStackAll();
    }
  }

  @Override
  public void popBackStackTo(int index) {
    // index is a number of back steps, not a target position. Each step goes through
    // shouldInterceptBack, so a top screen that intercepts uses up a step without popping, and
    // fewer screens may be removed.
    for (int i = 0; i < index; i++) {
      shouldInterceptBack();
    }
  }

  @Override
  public void popBackStackAll() {
    if (isActive()) {
      // size - 1 steps aim to leave only the first entry; for example 4 entries give 3 steps. An
      // empty list gives -1 and the loop does not run.
      popBackStackTo(drillDownEntries.size() - 1);
    } else {
      // Picked up by onActiveChanged the next time the active state changes.
      popPending = true;
    }
  }

  /**
   * Entries are restored only when savedInstanceState is non-null and the getArguments() bundle has the
   * entries key. Otherwise the empty list from the field initializer stays. The base type is read
   * on every call, whether or not a restore happens.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // savedInstanceState is non-null only when the fragment is being recreated, so a first
    // creation always starts with an empty list.
    if (savedInstanceState != null) {
      if (getArguments() != null) {
        if (getArguments().containsKey("args_key_drill_down_entries")) {
          // Replaces the field with the list onPause stored, so the entries match the child
          // fragments the manager restores.
          drillDownEntries = getArguments().getParcelableArrayList("args_key_drill_down_entries");
        }
      }
    }
    // Requires a non-null arguments bundle, which the two factories always set; the key's
    // presence, not its value, sets hasBaseType.
    hasBaseType = getArguments().containsKey("args_key_base_fragment_type");
    baseType = (ScreenType) getArguments().getSerializable("args_key_base_fragment_type");
  }

  /**
   * Every add and replace in this class targets this id, and the layout from getLayoutId must
   * contain a view with it. Subclasses can override both methods together.
   */
  public int getContainerId() {
    return R.id.drill_down_container;
  }

  /**
   * Inflated in onCreateView; it must hold the view whose id getContainerId returns.
   */
  public int getLayoutId() {
    return R.layout.fragment_top_level;
  }

  /**
   * Set only in onCreate, from the getArguments() bundle. It is null unless newInstanceWithBase created this
   * fragment.
   */
  protected ScreenType baseType;
  /**
   * True only when the arguments carry the base type key, which newInstanceWithBase writes; read
   * by stepBack.
   */
  protected boolean hasBaseType = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(getLayoutId(), container, false);
  }

  public ScreenType getCurrentType() {
    // Reads the top entry; on an empty list this throws IndexOutOfBoundsException, so callers
    // should check hasDrillDownEntries first.
    return drillDownEntries.get(drillDownEntries.size() - 1).fragmentType;
  }

  public boolean hasDrillDownEntries() {
    // False before the main screen is added in onViewCreated, and again if all entries have been
    // removed.
    return !drillDownEntries.isEmpty();
  }
}
