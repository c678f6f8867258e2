package com.elvevo.app.activities.main;

import android.view.View;
import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.response.Interface390Response;

/**
 * One activity instance is the listener for the toolbar, the helper's view, interceptor pushes and
 * both popups. Dropping any interface from this list stops the activity from being passed where
 * that type is expected.
 */
public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener, MainActivityToolBar.ToolBarListener, MainActivityHelper.MainView, InterceptorService.PushListener, b, com.raltevo.android.vhbuildertools.Ne.j, h, com.raltevo.android.vhbuildertools.N6.d, AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {

    /**
     * Java numbers these constants in declaration order, and name() is the identifier exactly as
     * written. Inserting, removing or reordering a constant shifts ordinal() and the positions in
     * values(). Renaming one changes the string that valueOf accepts, and valueOf throws
     * IllegalArgumentException for any string that matches no constant exactly.
     */
    public enum Screen {
        DEVELOPER_FLOW,
        HOME_PAGE,
        UPDATE_VERSION,
        HOME_PAGE_TEST_1,
        LOGIN_PASSWORD,
        LOGIN_USERNAME_PASSWORD,
        LOGIN_USERNAME_PASSWORD_ID,
        REGISTER_USER_DETAILS,
        INFO_WITHOUT_LOGIN_REGISTER,
        PERUT_HIYUVIM_MAIN,
        PERUT_HIYUV_DETAILS, PERUT_HIYUV_DETAILS_NEW,
        PERUT_HIYUVIM_SELECT_CARD,
        PERUT_HIYUVIM_CARD_CHARGE_FEE,
        P2P_MAIN, JMP_P2P_SEND_ASK_MAIN,
        QUICK_ENTEARNCE_ID, TOUCH_ID_ADD,
        PROFILE_MAIN,
        LOANS_CONTACT_ME,
        LOAN_MAIN_FRAGMENT,
        NOTIFICATION_GENERAL2,
        PROFILE_CARD_INFO_CONTROLLER,
        PROFILE_INCREASE_CREDIT, PROFILE_RETURN_CARD_TO_ACTIVITY, PROFILE_CARD_ACTIONS_MAIN,
        SERVICE_AND_SUPPORT_MAIN, SERVICE_AND_SUPPORT_NEW, RECOVER_USER_DETAILS, ENTRANCE_VALIDATION_OTP, CONVERT_POINTS,
        PROFILE_CHANGE_BILLING_DATE, PROFILE_CARD_RECOVER_PASSWORD, PROFILE_CARDS_LOST_STOLEN_MAIN, PROFILE_REPAYMENT, PROFILE_DAMAGED_CARD,
        CLAL_PRELIMINARY_REGISTATION, MIGRATION,
        TAKANON_CHANGES_AGREE, PROFILE_TAKANON,
        LOANS_MAIN, LOANS_LOBBY,
        BENEFITS, SINGLE_BENEFIT, BENEFITS_HISTORY, BENEFITS_CATEGORY_LIST, BENEFIT_PASS,
        P2P_CHAT, RECEIVE_MONEY, SEND_MONEY,
        TREE1, TREE2, TREE3,
        FRAGMENT_MENU,
        TEST_CUSTOMER_SERVICES,
        PROFILE_USER_IDENTIFICATION,
        FIXED_CHARGE_EDIT,
        LOANS_WIZARD_01, BENEFIT_PINUKIM_CALCULATION,
        BUDGET_SETTING,
        BUDGET_REGISTARION_BLOCKED, BUDGET_REGISTERED,
        MAXPAY_BAMPYARD_RECOGNIZE, MAXPAY_BAMPYARD_SUCCESS,
        MAXPAY_PAYMENT,
        MAXPAY_PAYMENT_GATEWAY_SUCCESS,
        MAXPAY_PAYMENT_GATEWAY_FAILURE,
        MAXPAY_STRICT_IDENTIFICATION,
        MAXPAY_STRICT_IDENTIFICATION_SUCCESS,
        MAXPAY_STRICT_IDENTIFICATION_FAILURE,
        TRANSACTION_CONFIRMATION, TRANSACTION_RESULT,
        GIFT_CARD, GIFT_CARD_SUCCESS, GIFT_CARD_FAILURE, PROFILE_GIFTCARD,
        HCE_TAKANON,
        HCE_REGISTRATION_SELECT_CARD,
        HCE_PIN_CODE,
        HCE_FAILURE,
        HCE_SUCCESS,
        HCE_SUCCESSFUL_PAYMENT,
        HCE_SETTINGS_MAIN,
        HCE_AUTHENTICATION,
        HCE_AUTHENTICATION_FOREGROUND,
        HCE_SPLASH,
        HCE_NFC_VALIDATION_FRAGMENT,
        HCE_SUCCESSFUL_CARD_REMOVED_FRAGMENT,
        HCE_IN_APP_PAYMENT_FRAGMENT,
        GOOGLE_PAY_FAIL, GOOGLE_PAY_CARDS, GOOGLE_PAY_SUCCESS, GOOGLE_PAY_INFORMATION,
        MAX_WORLD,
        PERSONAL_MESSAGES, GENERIC_FLUTTER,
        EXTERNAL_SERVICES,
        MARKETING_MAILING,
        MAILING_FINISHED,
        MONEY_PLUS_WEB,
        GENERIC_WEB_VIEW_MODEL,
        ANNOUNCIATION,
        COM_ADMIN,
        GENERIC_WEB_VIEW, GENERIC_WEB_VIEW2,
        FREELANCERS_PHASE_1, FREELANCERS_SUCCESS_SCREEN,
        TRAVEL_LOBBY_MAIN,
        BEFORE_TRAVEL_LOBBY,
        ADD_FLIGHT_FRAGMENT,
        WHATSAPP_AGREEMENT,
        SPLASH_RETROACTIVE_BILLING, ECO_BILL_CHOOSE_CARD,
        FAMILY_CARDS,
        DIGITAL_FRAGMENT_DETAILS,
        TRAVEL_LOBBY_SUMMARY,
        TRAVEL_LOBBY_SUMMARY_ERROR,
        DIGITAL_CARD_DETAILS,
        DIGITAL_CARD_DETAILS_END_SCREEN,
        LOGIN_SCANOVATE_IDENTIFICATION,
        LOGIN_START_FRAGMENT,
        LOGIN_ERROR_SCREEN,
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
        PROFILE_CARD_SELECTIONS,
        DIGITAL_CARD_OTP,
        BENEFIT_REGISTER_PROMOTION,
        /**
         * Appending new screens after this constant keeps the ordinals of every earlier screen
         * unchanged.
         */
        TRAVEL_EXTERNAL_SSO
    }

    /**
     * Receives the response of interface 390.
     */
    public interface Interface390Callback {
        /**
         * This is the only abstract method, so a lambda or method reference can implement the
         * callback.
         */
        void onResponse(Interface390Response response);
    }

}
