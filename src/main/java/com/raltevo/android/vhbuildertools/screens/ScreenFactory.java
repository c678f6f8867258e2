/*
 * Maps each Screen value to a new object built for it, passing the caller's flow id to that
 * object's constructor unchanged. createScreen is a single switch that returns as soon as a case
 * matches, so each call builds a fresh instance and nothing is cached between calls. A Screen
 * without a case falls out of the switch and raises UnsupportedScreenException, so adding a
 * constant also means adding its case here. Several constants share one class, and two classes are
 * written fully qualified because their simple names clash with imports.
 */
package com.raltevo.android.vhbuildertools.screens;

import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.exceptions.UnsupportedScreenException;
import com.raltevo.android.vhbuildertools.demo.DemoDetailPresenter;
import com.raltevo.android.vhbuildertools.cardselect.PerutCardSelectPresenter;
import com.raltevo.android.vhbuildertools.notificationtime.NotificationByTimePresenter;
import com.raltevo.android.vhbuildertools.notification.NotificationPresenter;
import com.elvevo.app.activities.splash.SplashPresenter;
import com.elvevo.app.fragments.home_page.HomePageFragmentPresenter;
import com.elvevo.app.fragments.login.login_password.LoginPasswordPresenter;
import com.elvevo.app.fragments.login.register_question.RegisterQuestionPresenter;
import com.elvevo.app.fragments.login.register_question_select.RegisterQuestionSelectPresenter;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUsePresenter;
import com.elvevo.app.fragments.login.register_username_pwd.RegisterUserNamePwdPresenter;
import com.elvevo.app.fragments.login.recover_new_password.RecoverPasswordPresenter;
import com.elvevo.app.fragments.login.recover_user_details.RecoverUserDetailsPresenter;
import com.elvevo.app.fragments.login.recover_validation_code.RecoverValidationCodePresenter;
import com.elvevo.app.fragments.login.info_without_login_unregister.InfoWithoutLoginUnregisterPresenter;
import com.elvevo.app.fragments.login.login_username_password_id.LoginUsernamePasswordIdPresenter;
import com.elvevo.app.fragments.login.register_phone_number.RegisterPhoneNumberPresenter;
import com.elvevo.app.fragments.login.register_user_details.RegisterUserDetailsPresenter;
import com.elvevo.app.fragments.login.register_validation_code1.RegisterValidationCodePresenter;
import com.elvevo.app.fragments.login.register_validation_code2.RegisterValidationCode2Presenter;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedPresenter;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidatePresenter;
import com.elvevo.app.fragments.login.complete_register_validation_code.CompleteRegisterValidationCodePresenter;
import com.elvevo.app.fragments.login.takanon_changes_agree.TakanonChangesAgreePresenter;
import com.elvevo.app.fragments.login.quick_entrance_id.QuickEntranceIdPresenter;
import com.elvevo.app.fragments.login.quick_enterance_validation.QuickEntranceValidationPresenter;
import com.elvevo.app.fragments.login.recover_answers.RecoverAnswersPresenter;
import com.elvevo.app.fragments.login.password_change.PasswordChangePresenter;
import com.elvevo.app.fragments.login.alert_setting.AlertSettingPresenter;
import com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordPresenter;
import com.elvevo.app.fragments.customer_service.convert_points.ConvertPointsPresenter;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddPresenter;
import com.elvevo.app.fragments.login.touch_id_remove.TouchIdRemovePresenter;
import com.elvevo.app.fragments.customer_service.contact_service_form.ContactServiceFormPresenter;
import com.elvevo.app.fragments.customer_service.service_and_support_main.ServiceAndSupportMainPresenter;
import com.elvevo.app.fragments.customer_service.contact_service_form_topics.ContactServiceFormTopicsPresenter;
import com.elvevo.app.fragments.p2p.p2p_main.P2PMainPresenter;
import com.elvevo.app.fragments.p2p.send_money.SendMoneyPresenter;
import com.elvevo.app.fragments.p2p.ask_for_money.AskForMoneyPresenter;
import com.elvevo.app.fragments.p2p.p2p_send_receive_main.P2PSendReceiveMainPresenter;
import com.elvevo.app.fragments.p2p.ask_for_money_confirm.AskForMoneyConfirmPresenter;
import com.elvevo.app.fragments.p2p.send_money_confirm.SendMoneyConfirmPresenter;
import com.elvevo.app.fragments.p2p.receive_money.ReceiveMoneyPresenter;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainPresenter;
import com.elvevo.app.fragments.p2p.p2p_action_manager.P2PActionPresenter;
import com.elvevo.app.fragments.profile.profile_cards.ProfileCardsResponseHandler;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsPresenter;
import com.elvevo.app.fragments.profile.profile_damaged_card.DamagedCardPresenter;
import com.elvevo.app.fragments.profile.profile_swallowed_atm_card.SwallowedAtmCardPresenter;
import com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralPresenter;
import com.elvevo.app.fragments.profile.profile_about.ProfileAboutScreen;
import com.elvevo.app.fragments.profile.profile_takanon.TakanonPresenter;
import com.elvevo.app.fragments.profile.profile_question_update.ProfileQuestionUpdatePresenter;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoPresenter;
import com.elvevo.app.fragments.profile.profile_card_info_controller_web_view.ProfileCardInfoControllerWebViewDataModule;
import com.elvevo.app.fragments.profile.profile_card_recover_password.ProfileCardRecoverPasswordDataModule;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenPresenter;
import com.elvevo.app.fragments.profile.profile_change_billing_date.BillingDateChangePresenter;
import com.elvevo.app.fragments.profile.UpdateEmailFragment.UpdateEmailPresenter;
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.CreditLimitRequestHandler;
import com.elvevo.app.global_network.LoginGlobalApi.LoginNetworkApiDataModule;
import com.elvevo.app.global_network.SecuredTouchApi.GlobalNetworkApiDataModule;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.MainPresenter;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.SearchPresenter;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction.CategoryTransactionPresenter;
import com.elvevo.app.fragments.perut_hiyuvim.PerutHiyuvimCategoryFragment.PerutHiyuvimCategoryPresenter;
import com.elvevo.app.fragments.test.CommunicationFragmentTest.CommunicationTestPresenter;
import com.elvevo.app.fragments.profile_p2.notification_by_percent.NotificationByPercentPresenter;
import com.elvevo.app.fragments.loans.loan_contact_me.LoanContactMePresenter;
import com.elvevo.app.fragments.loans.loan_main.LoanMainPresenter;
import com.elvevo.app.fragments.loans.loan_payments_board.LoansPaymentsBoardPresenter;
import com.elvevo.app.fragments.loans.loans_wizard_01.LoansWizard01Presenter;
import com.elvevo.app.fragments.loans.loans_wizard_02.LoansWizard02Presenter;
import com.elvevo.app.fragments.loans.loans_wizard_03.LoansWizard03Presenter;
import com.elvevo.app.fragments.loans.fixed_charge_confirmation.FixedChargeConfirmationPresenter;
import com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditPresenter;
import com.elvevo.app.fragments.loans.fixed_charge_cancel.FixedChargeCancelPresenter;
import com.elvevo.app.fragments.loans.fixed_charge_success.FixedChargeSuccessPresenter;
import com.elvevo.app.fragments.profile.activate_card.ActivateCardPresenter;
import com.elvevo.app.fragments.profile.profile_returns_card_to_activity.ReturnCardToActivityPresenter;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsPresenter;
import com.elvevo.app.fragments.benefits.benefits_my_benefits.my_benefits_history.BenefitsScreen;
import com.elvevo.app.fragments.benefits.benefit_search.BenefitSearchPresenter;
import com.elvevo.app.fragments.benefits.benefit_single.BenefitSinglePresenter;
import com.elvevo.app.fragments.benefits.benefits_category_list.BenefitsCategoryListPresenter;
import com.elvevo.app.fragments.benefits.coupon_buy.CouponBuyPresenter;
import com.elvevo.app.fragments.benefits.benefit_user_details.BenefitUserDetailsPresenter;
import com.elvevo.app.fragments.benefits.coupon_guest_buy.CouponGuestBuyPresenter;
import com.elvevo.app.fragments.benefits.benefit_user_details_unregister.BenefitUserDetailsUnregisterPresenter;
import com.elvevo.app.fragments.benefits.benefit_pass.BenefitPassPresenter;
import com.elvevo.app.fragments.benefits.benefit_pass_id.BenefitPassIdPresenter;
import com.elvevo.app.fragments.benefits.benefit_coupon_approval.CouponApprovalPresenter;
import com.elvevo.app.fragments.benefits.benefit_order_approval.ApprovalPresenter;
import com.elvevo.app.fragments.benefits.benefit_pinukim_calculation.BenefitPinukimCalculationPresenter;

public class ScreenFactory {

	public enum Screen {
		HOME_PAGE_TEST, SPLASH, LOGIN_PASSWORD, REGISTER_QUESTION, REGISTER_QUESTION_SELECT, REGISTER_TERMS_OF_USE,
		REGISTER_USERNAME_PWD, RECOVER_NEW_PASSWORD, RECOVER_USER_DETAILS, RECOVER_VALIDATION_CODE,
		INFO_WITHOUT_LOGIN_REGISTER, INFO_WITHOUT_LOGIN_UNREGISTER, LOGIN_USERNAME_PASSWORD_ID,
		REGISTER_PHONE_NUMBER, REGISTER_USER_DETAILS, REGISTER_VALIDATION_CODE1, REGISTER_VALIDATION_CODE2,
		UPDATE_PHONE_NUMBER_APPROVED, UPDATE_PHONE_NUMBER_VALIDATE, COMPLETE_REGISTER_VALIDATION_CODE,
		TAKANON_CHANGES_AGREE,
		QUICK_ENTRANCE_ID, QUICK_ENTRANCE_VALIDATION, QUICK_ENTRANCE_VALIDATION_OTP, RECOVER_ANSWERS, PASSWORD_CHANGE,
		ALERT_SETTING, LOGIN_USERNAME_PASSWORD,

		CONVERT_POINTS, TOUCH_ID_ADD, TOUCH_ID_REMOVE, CONTACT_SERVICE_FORM,SERVICE_AND_SUPPORT_MAIN,CONTACT_SERVICE_FORM_TOPICS,
		DEMO_DETAIL,

		P2P_MAIN, SEND_MONEY, ASK_FOR_MONEY,P2P_SEND_RECEIVE_MAIN,P2P_ASK_FOR_MONEY_CONFIRM,P2P_SEND_MONEY_CONFIRM,
		RECEIVE_MONEY, PROFILE_MAIN, P2P_CHAT, PROFILE_CARDS, PROFIL_USER_DETAILS, DAMAGED_CARD, SWALLOWED_ATM_CARD,
		NOTIFICATION_GENERAL, NOTIFICATION_GENERAL2, PROFILE_ABOUT,PROFILE_TAKANON, PROFILE_QUESTION_UPDATE,
		PROFILE_CARD_INFO_CONTROLLER, PROFILE_CARD_WEB_VIEW, PROFILE_CARD_RECOVER_PASSWORD, PROFILE_CARDS_LOST_STOLEN,
		PROFILE_CHANGE_BILLING_DATE, UPDATE_EMAIL, PROFILE_CREDIT_INCREASE_LIMIT,GLOBAL_LOGIN_NETWORK_API,

		PERUT_HIYUVIM_MAIN, PERUT_HIYUVIM_SEARCH, PERUT_HIYUVIM_CARD_SELECT ,PERUT_HIYUVIM_CATEGORY_TRANSACTION,
		PERUT_HIYUVIM_CATEGORY,COMMUNICATION_TEST, NOTIFICATION_BY_TIME,NOTIFICATION_BY_PERCENT,

		LOANS_CONTACT_ME , LOANS_MAIN ,LOANS_PAYMENTS_BOARD,LOANS_WIZARD_01 ,LOANS_WIZARD_02 ,LOANS_WIZARD_03 ,
	 FIXED_CHARGE_CONFIRMATION,FIXED_CHARGE_EDIT,FIXED_CANCEL, FIXED_SUCCESS, ACTIVATE_CARD, RETURN_CARD_TO_ACTIVITY,

		/**
		 * MAIN_ACTIVITY and BENEFITS have cases in createScreen but TEST_HCE_VERIFY does not, so
		 * createScreen(flowId, TEST_HCE_VERIFY) ends in UnsupportedScreenException.
		 */
		MAIN_ACTIVITY, TEST_HCE_VERIFY, BENEFITS,

		BENEFITS_HISTORY, BENEFIT_SEARCH, BENEFIT_FRAGMENT, BENEFITS_CATEGORY_LIST, BENEFITS_COUPON_BUY,
		BENEFIT_USER_DETAILS, COUPON_GUEST_BUY ,BENEFIT_USER_DETAILS_UNREGISTER, BENEFIT_PASS,
		BENEFIT_PASS_ID, BENEFIT_COUPON_APPROVAL,
		BENEFIT_ORDER_APPROVAL, BENEFITS_ORDER, BENEFIT_PINUKIM_CALCULATION, GLOBAL_NETWORK_API, GENERIC_MODULE, FLUTTER_MODULE
	}

	/**
	 * Returns a new instance for screenType, built with flowId as its only constructor argument.
	 * Java throws NullPointerException for a null screenType before any case is tried. Every case
	 * returns, so reaching the end of the switch means the value had no case.
	 */
	public static com.raltevo.android.vhbuildertools.Sf.b createScreen(String flowId, Screen screenType) {
		switch (screenType) {
			case HOME_PAGE_TEST:
				return new HomePageFragmentPresenter(flowId);
			case SPLASH:
				return new SplashPresenter(flowId);

			// Login Screens
			case LOGIN_PASSWORD:
				// LOGIN_PASSWORD and LOGIN_USERNAME_PASSWORD build different presenter classes;
				// LOGIN_USERNAME_PASSWORD_ID has its own case further down.
				return new LoginPasswordPresenter(flowId);

			case LOGIN_USERNAME_PASSWORD:
				return new LoginUserNamePasswordPresenter(flowId);

			//register screen
			case REGISTER_QUESTION:
				// The register constants are split across two groups in this switch;
				// REGISTER_PHONE_NUMBER through REGISTER_VALIDATION_CODE2 are handled further
				// down.
				return new RegisterQuestionPresenter(flowId);
			case REGISTER_QUESTION_SELECT:
				return new RegisterQuestionSelectPresenter(flowId);
			case REGISTER_TERMS_OF_USE:
				return new RegisterTermsOfUsePresenter(flowId);
			case REGISTER_USERNAME_PWD:
				return new RegisterUserNamePwdPresenter(flowId);

			//recover screen
			case RECOVER_NEW_PASSWORD:
				// Constant and class names differ here (RECOVER_NEW_PASSWORD gives
				// RecoverPasswordPresenter), so look cases up by constant.
				return new RecoverPasswordPresenter(flowId);
			case RECOVER_USER_DETAILS:
				return new RecoverUserDetailsPresenter(flowId);
			case RECOVER_VALIDATION_CODE:
				return new RecoverValidationCodePresenter(flowId);


			case INFO_WITHOUT_LOGIN_REGISTER:
				// Written fully qualified because the imported ActivateCardPresenter, from the
				// profile activate_card package, serves ACTIVATE_CARD; this one comes from the
				// login info_without_login_register package.
				return new com.elvevo.app.fragments.login.info_without_login_register.ActivateCardPresenter(flowId);
			case INFO_WITHOUT_LOGIN_UNREGISTER:
				return new InfoWithoutLoginUnregisterPresenter(flowId);
			case LOGIN_USERNAME_PASSWORD_ID:
				return new LoginUsernamePasswordIdPresenter(flowId);

			//Register screens
			case REGISTER_PHONE_NUMBER:
				return new RegisterPhoneNumberPresenter(flowId);
			case REGISTER_USER_DETAILS:
				return new RegisterUserDetailsPresenter(flowId);
			case REGISTER_VALIDATION_CODE1:
				// REGISTER_VALIDATION_CODE1 builds RegisterValidationCodePresenter, whose name has
				// no 1, while CODE2 has a class with 2 in its name.
				return new RegisterValidationCodePresenter(flowId);
			case REGISTER_VALIDATION_CODE2:
				return new RegisterValidationCode2Presenter(flowId);

			//update screen
			case UPDATE_PHONE_NUMBER_APPROVED:
				return new UpdatePhoneNumberApprovedPresenter(flowId);
			case UPDATE_PHONE_NUMBER_VALIDATE:
				return new UpdatePhoneNumberValidatePresenter(flowId);


			case COMPLETE_REGISTER_VALIDATION_CODE:
				// COMPLETE_REGISTER_VALIDATION_CODE and TAKANON_CHANGES_AGREE each get their own
				// presenter, separate from the register groups.
				return new CompleteRegisterValidationCodePresenter(flowId);
			case TAKANON_CHANGES_AGREE:
				return new TakanonChangesAgreePresenter(flowId);

			case QUICK_ENTRANCE_ID:
				return new QuickEntranceIdPresenter(flowId);
			// Both quick entrance validation constants fall through to one return. The OTP variant
			// therefore gets a plain QuickEntranceValidationPresenter and cannot be told apart by
			// the object's class.
			case QUICK_ENTRANCE_VALIDATION_OTP:
			case QUICK_ENTRANCE_VALIDATION:
				return new QuickEntranceValidationPresenter(flowId);

			case RECOVER_ANSWERS:
				return new RecoverAnswersPresenter(flowId);
			case PASSWORD_CHANGE:
				return new PasswordChangePresenter(flowId);

			case ALERT_SETTING:
				return new AlertSettingPresenter(flowId);

			case CONVERT_POINTS:
				// CONVERT_POINTS and the contact and support cases below come from the
				// customer_service packages; the touch id cases between them come from login.
				return new ConvertPointsPresenter(flowId);
			case TOUCH_ID_ADD:
				return new TouchIdAddPresenter(flowId);

			case TOUCH_ID_REMOVE:
				return new TouchIdRemovePresenter(flowId);
			case CONTACT_SERVICE_FORM:
				return new ContactServiceFormPresenter(flowId);
			case SERVICE_AND_SUPPORT_MAIN:
				return new ServiceAndSupportMainPresenter(flowId);
			case CONTACT_SERVICE_FORM_TOPICS:
				return new ContactServiceFormTopicsPresenter(flowId);

			case DEMO_DETAIL:
				// DemoDetailPresenter comes from a com.raltevo package rather than com.elvevo, as
				// do PerutCardSelectPresenter, NotificationByTimePresenter and
				// NotificationPresenter further down.
				return new DemoDetailPresenter(flowId);

			//P2p
			case P2P_MAIN:
				// P2P cases; P2P_CHAT is listed under Profile below but still builds
				// P2PActionPresenter from the p2p package.
				return new P2PMainPresenter(flowId);
			case SEND_MONEY:
				return new SendMoneyPresenter(flowId);
			case ASK_FOR_MONEY:
				return new AskForMoneyPresenter(flowId);
			case P2P_SEND_RECEIVE_MAIN:
				return new P2PSendReceiveMainPresenter(flowId);
			case P2P_ASK_FOR_MONEY_CONFIRM:
				return new AskForMoneyConfirmPresenter(flowId);
			case P2P_SEND_MONEY_CONFIRM:
				return new SendMoneyConfirmPresenter(flowId);
			case RECEIVE_MONEY:
				return new ReceiveMoneyPresenter(flowId);


			//Profile
			case PROFILE_MAIN:
				// The profile group mixes presenters with a response handler, a screen class and
				// data modules; the switch only needs each class to be assignable to the method's
				// return type.
				return new ProfileMainPresenter(flowId);
			case P2P_CHAT:
				return new P2PActionPresenter(flowId);
			case PROFILE_CARDS:
				return new ProfileCardsResponseHandler(flowId);
			case PROFIL_USER_DETAILS:
				return new ProfileUserDetailsPresenter(flowId);
			case DAMAGED_CARD:
				return new DamagedCardPresenter(flowId);
			case SWALLOWED_ATM_CARD:
				return new SwallowedAtmCardPresenter(flowId);

			case NOTIFICATION_GENERAL:
				// NOTIFICATION_GENERAL builds NotificationPresenter from com.raltevo, while
				// NOTIFICATION_GENERAL2 builds NotificationGeneralPresenter from the profile_p2
				// package.
				return new NotificationPresenter(flowId);
			case NOTIFICATION_GENERAL2:
				return new NotificationGeneralPresenter(flowId);
			case PROFILE_ABOUT:
				return new ProfileAboutScreen(flowId);
			case PROFILE_TAKANON:
				return new TakanonPresenter(flowId);
			case PROFILE_QUESTION_UPDATE:
				return new ProfileQuestionUpdatePresenter(flowId);
			case PROFILE_CARD_INFO_CONTROLLER:
				return new ProfileCardInfoPresenter(flowId);

			case PROFILE_CARD_WEB_VIEW:
				// The card web view and card recover password cases return data module classes,
				// not presenters.
				return new ProfileCardInfoControllerWebViewDataModule(flowId);
			case PROFILE_CARD_RECOVER_PASSWORD:
				return new ProfileCardRecoverPasswordDataModule(flowId);

			case PROFILE_CARDS_LOST_STOLEN:
				return new ProfileCardsLostStolenPresenter(flowId);
			case PROFILE_CHANGE_BILLING_DATE:
				return new BillingDateChangePresenter(flowId);
			case UPDATE_EMAIL:
				return new UpdateEmailPresenter(flowId);

			case PROFILE_CREDIT_INCREASE_LIMIT:
				return new CreditLimitRequestHandler(flowId);

			case GLOBAL_LOGIN_NETWORK_API:
				// GLOBAL_LOGIN_NETWORK_API is listed among the profile cases but builds
				// LoginNetworkApiDataModule from global_network, just as GLOBAL_NETWORK_API
				// further down builds GlobalNetworkApiDataModule.
				return new LoginNetworkApiDataModule(flowId);


			//perut
			case PERUT_HIYUVIM_MAIN:
				return new MainPresenter(flowId);
			case PERUT_HIYUVIM_SEARCH:
				return new SearchPresenter(flowId);

			case PERUT_HIYUVIM_CATEGORY_TRANSACTION:
				return new CategoryTransactionPresenter(flowId);

			case PERUT_HIYUVIM_CARD_SELECT:
				// PERUT_HIYUVIM_CARD_SELECT builds PerutCardSelectPresenter from the com.raltevo
				// cardselect package, not a class from the perut_hiyuvim packages.
				return new PerutCardSelectPresenter(flowId);
			case PERUT_HIYUVIM_CATEGORY:
				return new PerutHiyuvimCategoryPresenter(flowId);
			case COMMUNICATION_TEST:
				// COMMUNICATION_TEST and the two notification cases sit in the perut block but
				// come from the test, notificationtime and profile_p2 packages.
				return new CommunicationTestPresenter(flowId);
			case NOTIFICATION_BY_TIME:
				return new NotificationByTimePresenter(flowId);
			case NOTIFICATION_BY_PERCENT:
				return new NotificationByPercentPresenter(flowId);


			case LOANS_CONTACT_ME:
				return new LoanContactMePresenter(flowId);
			case LOANS_MAIN:
				return new LoanMainPresenter(flowId);
			case LOANS_PAYMENTS_BOARD:
				// LOANS_PAYMENTS_BOARD builds LoansPaymentsBoardPresenter from the loans package,
				// a different class from LoanPaymentsAdapter and EmptyActionHandler in the
				// loanpayments package.
				return new LoansPaymentsBoardPresenter(flowId);
			case LOANS_WIZARD_01:
				// The three wizard steps each map to their own presenter class, numbered the same
				// as their constants.
				return new LoansWizard01Presenter(flowId);
			case LOANS_WIZARD_02:
				return new LoansWizard02Presenter(flowId);
			case LOANS_WIZARD_03:
				return new LoansWizard03Presenter(flowId);


			case FIXED_CHARGE_CONFIRMATION:
				return new FixedChargeConfirmationPresenter(flowId);
			case FIXED_CHARGE_EDIT:
				return new FixedChargeEditPresenter(flowId);
			// FIXED_CANCEL and FIXED_SUCCESS leave CHARGE out of the constant but build
			// FixedChargeCancelPresenter and FixedChargeSuccessPresenter.
			case FIXED_CANCEL:
				return new FixedChargeCancelPresenter(flowId);
			case FIXED_SUCCESS:
				return new FixedChargeSuccessPresenter(flowId);

			case ACTIVATE_CARD:
				// This is the imported profile activate_card presenter, not the login class built
				// for INFO_WITHOUT_LOGIN_REGISTER.
				return new ActivateCardPresenter(flowId);

			case RETURN_CARD_TO_ACTIVITY:
				return new ReturnCardToActivityPresenter(flowId);


			case MAIN_ACTIVITY:
				// Written fully qualified because the simple name MainPresenter already refers to
				// the imported perut_hiyuvim class.
				return new com.elvevo.app.activities.main.MainPresenter(flowId);

			//Benefits

			case BENEFITS:
				return new BenefitsPresenter(flowId);
			case BENEFITS_HISTORY:
				// BENEFITS_HISTORY builds BenefitsScreen from the my_benefits_history package, and
				// BENEFIT_FRAGMENT builds BenefitSinglePresenter.
				return new BenefitsScreen(flowId);
			case BENEFIT_SEARCH:
				return new BenefitSearchPresenter(flowId);
			case BENEFIT_FRAGMENT:
				return new BenefitSinglePresenter(flowId);
			case BENEFITS_CATEGORY_LIST:
				return new BenefitsCategoryListPresenter(flowId);
			case BENEFITS_COUPON_BUY:
				// Registered and guest coupon purchase are separate constants with separate
				// presenters, as are the registered and unregistered user details screens.
				return new CouponBuyPresenter(flowId);
			case BENEFIT_USER_DETAILS:
				return new BenefitUserDetailsPresenter(flowId);
			case COUPON_GUEST_BUY:
				return new CouponGuestBuyPresenter(flowId);
			case BENEFIT_USER_DETAILS_UNREGISTER:
				return new BenefitUserDetailsUnregisterPresenter(flowId);
			case BENEFIT_PASS:
				return new BenefitPassPresenter(flowId);
			case BENEFIT_PASS_ID:
				return new BenefitPassIdPresenter(flowId);
			case BENEFIT_COUPON_APPROVAL:
				return new CouponApprovalPresenter(flowId);
			case BENEFIT_ORDER_APPROVAL:
				// BENEFIT_ORDER_APPROVAL gets ApprovalPresenter, a different class from the
				// CouponApprovalPresenter of BENEFIT_COUPON_APPROVAL.
				return new ApprovalPresenter(flowId);
			case BENEFITS_ORDER:
				// The benefits order screen (BenefitsOrderFragment) has no presenter of its own and
				// sends its requests through the generic module.
				return new GenericResponseCache(flowId);
			case BENEFIT_PINUKIM_CALCULATION:
				return new BenefitPinukimCalculationPresenter(flowId);

			case GLOBAL_NETWORK_API:
				return new GlobalNetworkApiDataModule(flowId);

			case GENERIC_MODULE:
				// Same class as BENEFITS_ORDER above; either constant yields a new
				// GenericResponseCache holding the given flowId.
				return new GenericResponseCache(flowId);


			case FLUTTER_MODULE:
				// FLUTTER_MODULE builds FlutterResponseCache, the other class from the
				// requestcache package.
				return new FlutterResponseCache(flowId);

		}
		// Reached only for a Screen with no case above, e.g. TEST_HCE_VERIFY, which passes its
		// name "TEST_HCE_VERIFY" and Screen.class to the exception.
		throw new UnsupportedScreenException(screenType.name(), Screen.class);
	}

}
