package com.elvevo.app.activities.main;

import android.os.Bundle;
import android.view.View;
import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.response.Interface390Response;

/**
 * Each Screen is turned into a DrillDownFragment through createFragmentForScreen. The class also
 * implements the toolbar listener, the presenter's view, the interceptor's push listener, the
 * all-cards and currency popup listeners and several other interfaces, so one instance serves all
 * of these roles.
 */
public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener, MainActivityToolBar.ToolBarListener, MainPresenter.MainView, InterceptorService.PushListener, b, com.raltevo.android.vhbuildertools.Ne.j, h, com.raltevo.android.vhbuildertools.N6.d, AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {

    // Cases are the ordinals of Screen; an ordinal without a case gets no fragment.
    private com.raltevo.android.vhbuildertools.If.d createFragmentForScreen(Screen screen, Bundle arguments) {
        // The later code needs a non-null Bundle here. Every case that forwards arguments relies
        // on it, and the putInt calls in cases 51 to 53 would throw NullPointerException without
        // it. A caller that passes null gets a fragment built with an empty Bundle, except in
        // cases 0 and 54, which pass null themselves.
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The mapping follows the declaration order of Screen, not the constant names. Inserting,
        // removing or reordering a Screen constant shifts every later ordinal, which then goes to
        // a different screen type or to null without any error. Any change to Screen has to be
        // matched here case by case.
        int ordinal = screen.ordinal();
        // The variable is final and has no initializer. Java therefore requires every case,
        // including default, to assign it exactly once before its break, and a new case that
        // leaves it unassigned fails to compile. DrillDownFragment must stay assignable to the
        // method's return type for the return below to compile.
        final DrillDownFragment fragment;
        switch (ordinal) {
            case 0:
                // This passes null instead of arguments. Nothing the caller supplied reaches this
                // fragment, not even the empty Bundle substituted above.
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DEVELOPER_FLOW, null);
                break;
            case 1:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.HOME_PAGE, arguments);
                break;
            case 2:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.UPDATE_VERSION, arguments);
                break;
            case 4:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_PASSWORD, arguments);
                break;
            case 5:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, arguments);
                break;
            case 6:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_ID, arguments);
                break;
            case 7:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.REGISTER_USER_DETAILS, arguments);
                break;
            case 8:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, arguments);
                break;
            case 9:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN, arguments);
                break;
            case 10:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, arguments);
                break;
            case 11:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS_NEW, arguments);
                break;
            case 12:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SELECT_CARD, arguments);
                break;
            case 13:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUVIM_CARD_CHARGE_FEE, arguments);
                break;
            case 14:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.P2P_MAIN, arguments);
                break;
            case 15:
                // This builds a fragment with P2P_MAIN as the base type and P2P_SEND_ASK_MAIN as
                // the main type. Case 50 makes the same call with the same arguments, so ordinals
                // 15 and 50 produce equal fragments.
                fragment = DrillDownFragment.newInstanceWithBase(DrillDownFragment.ScreenType.P2P_MAIN, DrillDownFragment.ScreenType.P2P_SEND_ASK_MAIN, arguments);
                break;
            case 16:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.QUICK_ENTEARNCE_ID, arguments);
                break;
            case 17:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TOCHE_ID_ADD, arguments);
                break;
            case 18:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_MAIN, arguments);
                break;
            case 19:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_CONTACT_ME, arguments);
                break;
            case 20:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOAN_MAIN_FRAGMENT, arguments);
                break;
            case 21:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.NOTIFICATION_GENERAL2, arguments);
                break;
            case 22:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER, arguments);
                break;
            case 23:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_INCREASE_CREDIT, arguments);
                break;
            case 24:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_RETURN_CARD_TO_ACTIVITY, arguments);
                break;
            case 25:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_ACTIONS_MAIN, arguments);
                break;
            case 26:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_MAIN, arguments);
                break;
            case 27:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_NEW, arguments);
                break;
            case 28:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, arguments);
                break;
            case 29:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.QUICK_ENTRANCE_VALIDATION_OTP, arguments);
                break;
            case 30:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.CONVERT_POINTS, arguments);
                break;
            case 31:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CHANGE_BILLING_DATE, arguments);
                break;
            case 32:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, arguments);
                break;
            case 33:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN_MAIN, arguments);
                break;
            case 34:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_REPAYMENT, arguments);
                break;
            case 35:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_DAMAGED_CARD, arguments);
                break;
            case 36:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PRE_PAID_RECOVER, arguments);
                break;
            case 38:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TAKANON_CHANGES_AGREE, arguments);
                break;
            case 39:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_TAKANON, arguments);
                break;
            case 40:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_MAIN, arguments);
                break;
            case 41:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_LOBBY, arguments);
                break;
            case 42:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFITS, arguments);
                break;
            case 43:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SINGLE_BENEFIT, arguments);
                break;
            case 44:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFITS_HISTORY, arguments);
                break;
            case 45:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFITS_CATEGORY_LIST, arguments);
                break;
            case 46:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFIT_PASS, arguments);
                break;
            case 47:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.P2P_CHAT, arguments);
                break;
            case 48:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.RECEIVE_MONEY, arguments);
                break;
            case 49:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SEND_MONEY, arguments);
                break;
            case 50:
                // This repeats case 15. If only one of the two is edited, the two ordinals stop
                // opening the same screen.
                fragment = DrillDownFragment.newInstanceWithBase(DrillDownFragment.ScreenType.P2P_MAIN, DrillDownFragment.ScreenType.P2P_SEND_ASK_MAIN, arguments);
                break;
            case 51:
                // This writes into the caller's own Bundle whenever one was passed. After the
                // call, the caller's object also holds -1 under "args_key_dummy_number", replacing
                // any earlier value. The write lands in a fresh Bundle only when arguments was
                // null.
                arguments.putInt("args_key_dummy_number", -1);
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DEMO, arguments);
                break;
            case 52:
                // The key, value and screen type match case 51, so ordinals 51 and 52 produce
                // equal fragments. The caller's Bundle is changed in the same way.
                arguments.putInt("args_key_dummy_number", -1);
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DEMO, arguments);
                break;
            case 53:
                // This makes the same -1 write into the caller's Bundle as cases 51 and 52, but
                // the screen type is TEST_LOGIN instead of DEMO.
                arguments.putInt("args_key_dummy_number", -1);
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TEST_LOGIN, arguments);
                break;
            case 54:
                // Like case 0, this passes null and drops whatever arguments the caller supplied.
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TEST_CUSTOMER_SERVICES, null);
                break;
            case 55:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_USER_DETAILS, arguments);
                break;
            case 56:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FIXED_CHARGE_EDIT, arguments);
                break;
            case 57:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_WIZARD_01, arguments);
                break;
            case 58:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFIT_PINUKIM_CALCULATION, arguments);
                break;
            case 59:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BUDGET_SETTING, arguments);
                break;
            case 60:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BUDGET_REGISTRATION_BLOCKED, arguments);
                break;
            case 61:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BUDGET_REGISTERED, arguments);
                break;
            case 62:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_BAMPYARD_RECOGNIZE, arguments);
                break;
            case 63:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_BAMPYARD_SUCCESS, arguments);
                break;
            case 64:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_PAYMENT, arguments);
                break;
            case 65:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_SUCCESS, arguments);
                break;
            case 66:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_FAILURE, arguments);
                break;
            case 67:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION, arguments);
                break;
            case 68:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION_SUCCESS, arguments);
                break;
            case 69:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION_FAILURE, arguments);
                break;
            case 70:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRANSACTION_CONFIRMATION, arguments);
                break;
            case 71:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRANSACTION_RESULT, arguments);
                break;
            case 72:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GIFT_CARD, arguments);
                break;
            case 73:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GIFT_CARD_SUCCESS, arguments);
                break;
            case 74:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GIFT_CARD_FAILURE, arguments);
                break;
            case 75:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_GIFTCARD, arguments);
                break;
            case 89:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_FAIL, arguments);
                break;
            case 90:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_CARDS, arguments);
                break;
            case 91:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_SUCCESS, arguments);
                break;
            case 92:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_INFORMATION, arguments);
                break;
            case 93:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAX_WORLD, arguments);
                break;
            case 94:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERSONAL_MESSAGES, arguments);
                break;
            case 95:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_FLUTTER, arguments);
                break;
            case 96:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.EXTERNAL_SERVICES, arguments);
                break;
            case 97:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MARKETING_MAILING, arguments);
                break;
            case 98:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAILING_FINISHED, arguments);
                break;
            case 99:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MONEY_PLUS_WEB, arguments);
                break;
            case 100:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW_MODEL, arguments);
                break;
            case 101:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ANNOUNCIATION, arguments);
                break;
            case 102:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.COM_ADMIN, arguments);
                break;
            case 103:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW, arguments);
                break;
            case 104:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW2, arguments);
                break;
            case 105:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FREELANCERS_FIRST_SCREEN, arguments);
                break;
            case 106:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FREELANCERS_SUCCESS_SCREEN, arguments);
                break;
            case 107:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_LOBBY_MAIN, arguments);
                break;
            case 108:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BEFORE_TRAVEL_LOBBY, arguments);
                break;
            case 109:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ADD_FLIGHT_FRAGMENT, arguments);
                break;
            case 110:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.WHATSAPP_AGREEMENT, arguments);
                break;
            case 111:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SPLASH_RETROACTIVE_BILLING, arguments);
                break;
            case 112:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ECO_BILL_CHOOSE_CARD, arguments);
                break;
            case 113:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FAMILY_CARDS, arguments);
                break;
            case 115:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_LOBBY_SUMMARY, arguments);
                break;
            case 116:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_LOBBY_SUMMARY_ERROR, arguments);
                break;
            case 117:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DIGITAL_CARD_DETAILS, arguments);
                break;
            case 118:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DIGITAL_CARD_DETAILS_END_SCREEN, arguments);
                break;
            case 119:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_SCANOVATE_IDENTIFICATION, arguments);
                break;
            case 120:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_START_FRAGMENT, arguments);
                break;
            case 122:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_REGISTER_FRAGMENT, arguments);
                break;
            case 123:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_NEW, arguments);
                break;
            case 124:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_OTP_FRAGMENT, arguments);
                break;
            case 125:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_EXIST_USER, arguments);
                break;
            case 126:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_IDENTIFICATION_SELECT, arguments);
                break;
            case 127:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_CARD_IDENTIFICATION, arguments);
                break;
            case 128:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_GIFT_CARD, arguments);
                break;
            case 129:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_CREATE_PASSWORD, arguments);
                break;
            case 130:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_JOIN_BIOMETRIC_IDENTIFICATION, arguments);
                break;
            case 131:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_APPROVE_NOTIFICATIONS_AND_MARKETING, arguments);
                break;
            case 132:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_QUICK_INFO, arguments);
                break;
            case 133:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_FINISH, arguments);
                break;
            case 134:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TEMPLATE_FRAGMENT, arguments);
                break;
            case 135:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.CAR_LEAD, arguments);
                break;
            case 136:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ACTIVATE_CARD_SUCCESS_SCREEN, arguments);
                break;
            case 137:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_SELECTION, arguments);
                break;
            case 138:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DIGITAL_CARD_OTP, arguments);
                break;
            case 139:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFIT_REGISTER_PROMOTION, arguments);
                break;
            case 140:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_EXTERNAL_SSO, arguments);
                break;

            // Ordinals 3, 37, 76 to 88, 114 and 121 land here, as does any ordinal above 140, and
            // all of them return null. Callers must check the result before using it.
            default:
                fragment = null;
                break;
        }
        return fragment;
    }
    /**
     * This interface has a single abstract method, so a lambda or a method reference can implement
     * it.
     */
    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }
}
