package com.elvevo.app.activities.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.raltevo.android.vhbuildertools.Oe.L;
import com.raltevo.android.vhbuildertools.popups.s;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.utils.DataSecure;

public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener,
                MainActivityToolBar.ToolBarListener,
                MainPresenter.MainView,
                InterceptorService.PushListener,
                com.raltevo.android.vhbuildertools.a6.b,
                com.raltevo.android.vhbuildertools.Ne.j,
                com.raltevo.android.vhbuildertools.Ne.h,
                com.raltevo.android.vhbuildertools.N6.d,
                AllCardsPopUp.AllCardsActionListener,
                CurrencyPopup.ActionListener,
                com.raltevo.android.vhbuildertools.Yd.m {

        /**
         * These statics are shared by every MainActivity instance and persist between calls.
         * processId, processData, serviceUrl and builderParam set by one action are seen by later
         * ones.
         */
        public static String pushValue;
        public static String serviceUrl;
        public static Screen currentScreen;
        /**
         * The chained assignment starts both currentScreen and lastScreen at HOME_PAGE.
         */
        public static Screen lastScreen = MainActivity.currentScreen = Screen.HOME_PAGE;
        public static boolean disputePending = false;
        private static String builderParam = "";
        public static String processId = "";
        public static String processData = "";
        public static String pushExtra = "";
        private String transactionCardId;
        private SsoObject.ExtraData pendingExtraData;
        private com.raltevo.android.vhbuildertools.ce.a cardDetailsRequest;
        private String tag = getClass().getSimpleName();
        private final String screenTag;
        boolean handlingPushAction;
        private final com.raltevo.android.vhbuildertools.Je.a.a_2 moduleListener;

        public interface Interface390Callback {
                void onResponse(Interface390Response response);
        }

        /**
         * Routes an action code to a screen or request. Every case returns on its own. The shared
         * bundle built first carries pushClickAction and screen, plus the card keys when extraData
         * is present; only some cases pass it on.
         */
        public void dispatchPushAction(int actionType, SsoObject.ExtraData extraData,
                                       String pushClickAction) {
                App.log("MainActivity", "MainActivity -> handleAction actionType is " + actionType);

                // These steps run for every actionType, including 0, 94 and 1122, which return
                // right after them.
                dismissBottomSheet();
                resetPerutHiyuvimState();
                Bundle bundle = new Bundle();
                // handlingPushAction is set true before the switch, and this method never clears
                // it.
                handlingPushAction = true;
                com.raltevo.android.vhbuildertools.Kf.a.C().W2(true);
                bundle.putString("pushClickAction", pushClickAction);
                // Without extraData the bundle has no paymentId, requestId or CNUM keys, so
                // receivers must cope with their absence.
                if (extraData != null) {
                        bundle.putInt("paymentId", extraData.getPageIndex());
                        bundle.putInt("requestId", extraData.getRowIndex());
                        bundle.putString("CNUM", extraData.getCard());
                }

                // "screen" always carries the raw actionType, including unknown codes that the
                // default case sends to the home page.
                bundle.putInt("screen", actionType);

                switch (actionType) {
                        // These codes return after only the shared preparation above. They trigger
                        // no navigation and no ic() or jc().
                        case 0:
                        case 94:
                        case 1122:
                                return;

                        case 24:
                        case 56:
                                getActivityController().requestHomeScreen(bundle);
                                return;

                        case 25:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        // Only case 25 consults K3(). When it is false, card
                                        // transactions still open, just without jc().
                                        if (K3())
                                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);

                                        if (extraData != null) {
                                                getActivityController().requestCardTransactions("", bundle, extraData.getCard());
                                        } else {
                                                // Without extraData, transactions are requested for
                                                // card "-1".
                                                getActivityController().requestCardTransactions("", bundle, "-1");
                                        }
                                }
                                return;

                        case 52:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        // Case 52 always requests card "-1" and ignores extraData.
                                        getActivityController().requestCardTransactions("", bundle, "-1");
                                } else {
                                        com.raltevo.android.vhbuildertools.Ve.b.ic();
                                        com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                }
                                return;

                        case 53:
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                // A null bundle is passed here, so pushClickAction and screen are
                                // not forwarded.
                                navigateTo(Screen.HOME_PAGE, null);
                                return;

                        case 57:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                getActivityController().requestSavings();
                                return;

                        case 63:
                        case 95:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        if (extraData != null) {
                                                getActivityController().requestCardTransactions("", bundle, extraData.getCard());
                                        } else {
                                                getActivityController().requestCardTransactions("", bundle, "-1");
                                        }
                                }
                                return;

                        case 64:
                        case 68: {
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getSessionId());
                                // A stored -1 is mapped to 0 before the cash request, so stored -1
                                // sends requestCashAction(0, 2) and stored 57 sends (57, 2). Cases
                                // 15 and 69 do the same with 4, and case 77 repeats this mode-2
                                // path.
                                int storedId = DataSecure.getInstance().getInt(com.raltevo.android.vhbuildertools.f6.a.u0);
                                int userId = storedId != -1 ? storedId : 0;
                                getActivityController().requestCashAction(userId, 2);
                                return;
                        }

                        case 15:
                        case 69: {
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getSessionId());
                                int storedId = DataSecure.getInstance().getInt(com.raltevo.android.vhbuildertools.f6.a.u0);
                                int userId = storedId != -1 ? storedId : 0;
                                getActivityController().requestCashAction(userId, 4);
                                return;
                        }

                        case 73:
                        case 91: {
                                // When W0() is true, this case and 888, 889 and 890 skip the
                                // profile card and defer to the home page.
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().W0()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                InterceptorService.clearInitiator();
                                String card;
                                String scroll;
                                if (extraData != null) {
                                        card = extraData.getCard();
                                        scroll = extraData.getScroll();
                                } else {
                                        card = "";
                                        scroll = "";
                                }
                                // Only an empty scroll falls back to "-1", so without extraData
                                // the section comes from fromInt(-1). extraData.getScroll() is
                                // read again only when scroll is non-empty, which needs a non-null
                                // extraData. Any other scroll text goes to Integer.parseInt
                                // unchanged.
                                openProfileCard(card, ProfileCardInfoControllerFragment.Section.fromInt(
                                                Integer.parseInt(!"".equals(scroll) ? extraData.getScroll() : "-1")));
                                return;
                        }

                        case 108:
                        case 325:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        splitAllPasses();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 79:
                                if (!com.raltevo.android.vhbuildertools.Kf.a.C().p1()
                                                && !com.raltevo.android.vhbuildertools.Kf.a.C().d1()) {
                                        // Entry needs p1() or d1(). With neither, only v() runs,
                                        // without ic().
                                        com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                // When V0() is true, the business flow is chosen over the private
                                // one.
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().V0()) {
                                        getActivityController().openBusinessFlow();
                                        return;
                                }
                                getActivityController().openPrivateFlow();
                                return;

                        case 80:
                                if (extraData != null) {
                                        int takanonId = extraData.getTakanonid();
                                        getActivityController().requestTakanon(takanonId);
                                }
                                return;

                        case 81:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().r1()
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        getActivityController().requestLoggedInService();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 82:
                                // With V0() true this case behaves like case 79. Otherwise it goes
                                // through r1(), then checks d1() before p1(), to choose between
                                // biometric login and registration.
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().V0()) {
                                        if (!com.raltevo.android.vhbuildertools.Kf.a.C().p1()
                                                        && !com.raltevo.android.vhbuildertools.Kf.a.C().d1()) {
                                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        if (com.raltevo.android.vhbuildertools.Kf.a.C().V0()) {
                                                getActivityController().openBusinessFlow();
                                                return;
                                        }
                                        getActivityController().openPrivateFlow();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().r1()) {
                                        if (com.raltevo.android.vhbuildertools.Kf.a.C().d1()) {
                                                // Any null link in G().d().k(), or a false f(),
                                                // leads to requestRegistrationFlow instead of
                                                // biometric login. The same test repeats on the p1()
                                                // path below.
                                                if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null
                                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null
                                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().k() != null
                                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().k().f()) {
                                                        showBiometricLogin();
                                                        return;
                                                }
                                                getActivityController().requestRegistrationFlow();
                                                return;
                                        }
                                        if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                                if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null
                                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null
                                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().k() != null
                                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().k().f()) {
                                                        showBiometricLogin();
                                                        return;
                                                }
                                                getActivityController().requestRegistrationFlow();
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                        return;
                                }
                                // When r1() is false, only v() runs, after jc() has already been
                                // called above.
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 83:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        getActivityController().requestNewPerson();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 84:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().r1()
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        getActivityController().requestAccountLinking();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 85:
                                // A user id of "PERUT_HIYUV_DISPUTE" only sets disputePending. An
                                // empty id leads to a deferred home page, and any other id does
                                // nothing.
                                if ("PERUT_HIYUV_DISPUTE".equals(getUserId())) {
                                        disputePending = true;
                                        return;
                                }
                                if ("".equals(getUserId())) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                }
                                return;

                        case 86: {
                                // A missing extraData or card is looked up as "" with code 86. The
                                // barcode request is made before clearInitiator.
                                String cnum = extraData != null && extraData.getCard() != null ? extraData.getCard() : "";
                                getActivityController().requestBarcode(findCardIdForLookup(cnum, 86));
                                InterceptorService.clearInitiator();
                                return;
                        }

                        case 87: {
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                String cnum = extraData != null && extraData.getCard() != null ? extraData.getCard() : "";
                                // Unlike case 86, this uses findCardIdByNumber with code 87, and
                                // jc() runs first.
                                getActivityController().requestSalaryDeposit(findCardIdByNumber(cnum, 87));
                                InterceptorService.clearInitiator();
                                return;
                        }

                        case 88:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        openCardDetails(findCardIdByNumber(extraData != null && extraData.getCard() != null
                                                        ? extraData.getCard() : "", 88));
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 89:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        // p3 receives the found card, or null when there is no
                                        // match. With no match, navigateToTab gets -1.
                                        DO305.DLCards card = findCardByToken(extraData != null && extraData.getCard() != null
                                                        ? extraData.getCard() : "");

                                        com.raltevo.android.vhbuildertools.Kf.a.C().p3(card);

                                        navigateToTab(card != null ? card.getIndex() : -1);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 90:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        int currentCardIndex = findCardIdForLookup(extraData != null && extraData.getCard() != null
                                                        ? extraData.getCard() : "", 90);
                                        // The same index both fetches the card and becomes
                                        // openCardPage's first argument.
                                        DO305.DLCards cardsInfo = findCardById(currentCardIndex);
                                        getActivityController().openCardPage(currentCardIndex, 1, cardsInfo);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 306:
                                openSsoUrl(extraData);
                                return;

                        case 307:
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                // The && chain binds tighter than ||, so o1() alone is enough to
                                // enter this branch. The null checks guard only the
                                // G().d().f().c().b() path, and every link down to b() must be
                                // non-null before contains("39") is asked.
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c().b() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c().b().contains("39") ||
                                                com.raltevo.android.vhbuildertools.Kf.a.C().o1()) {
                                        InterceptorService.clearInitiator();
                                        // When L0() is false, only the error popup is shown.
                                        // w1(false) and pendingBiometricRegistration are left
                                        // untouched.
                                        if (!com.raltevo.android.vhbuildertools.Kf.a.C().L0()) {

                                                GeneralPopupObj errObj = new GeneralPopupObj(getString(com.renletix.leumicard.R.string.biometric_registered_error),
                                                                getString(com.renletix.leumicard.R.string.biometric_registered_details_error),
                                                                null, null, -1);
                                                CurrencyPopup.show(C2(), errObj, this);
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.Kf.a.C().w1(false);
                                        HomePageFragment.pendingBiometricRegistration = true;
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        // This uses a fresh bundle, so pushClickAction, screen and
                                        // the card keys from the shared bundle do not reach
                                        // TOUCH_ID_ADD.
                                        Bundle bd = new Bundle();
                                        bd.putBoolean("OFFER_REGISTRATION_TO_TOUCH_ID", true);
                                        bd.putBoolean("SCHEME_TOUCH_ID_FLOW", true);
                                        navigateTo(Screen.TOUCH_ID_ADD, bd);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 308:
                                openOverviewPage(extraData);
                                return;

                        case 309:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        openParametricSSOPage(extraData);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 310:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        if (extraData != null) {
                                                String currentTitle = extraData.getCard();
                                                String currentTitle2 = extraData.getBin();

                                                // With an empty bin there is no alias lookup, and
                                                // the raw card value is sent.
                                                if (!currentTitle2.isEmpty()) {
                                                        // The alias key is the bin followed by the card, so
                                                        // bin "4580" and card "1234" look up "45801234". A
                                                        // hit replaces the card value with that card's index
                                                        // as text, so index 2 gives "2". A miss keeps the
                                                        // raw card value.
                                                        DO305.DLCards selectedCard2 = findCardByAlias(currentTitle2 + currentTitle);
                                                        if (selectedCard2 != null)
                                                                currentTitle = Integer.valueOf(selectedCard2.getIndex()).toString();
                                                }
                                                // transactionCardId is set to the same value that is
                                                // sent to the fragment.
                                                transactionCardId = currentTitle;
                                                sendThreeValuesToFragment(currentTitle, extraData.getCycleDate(), extraData.getTid());
                                        }
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 311:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        // serviceUrl is a static set outside this method. When it
                                        // is null, a serviceError popup is shown and the home page
                                        // opens with the shared bundle.
                                        if (serviceUrl != null) {
                                                getActivityController().openServiceUrl(serviceUrl);
                                                return;
                                        }
                                        s.lc(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 312: {
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                Handler handler = new Handler(Looper.getMainLooper());
                                // showAnnouncementScreen runs on the main thread one second after
                                // this method returns, after ic() has already run.
                                handler.postDelayed(() -> showAnnouncementScreen(), 1000L);
                                return;
                        }

                        case 314:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        selectTab(2);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 315:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        openFreelancersFirstScreen();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 317:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        // Only processId is replaced here. processData keeps
                                        // whatever case 331 last stored, and case 1239 checks
                                        // both.
                                        processId = "" + com.raltevo.android.vhbuildertools.O7.j.MoneyPocketJoinFromHomePage.getValue();
                                        getActivityController().startProcess(processId, null);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 318:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        // An ssoaction of -1 is treated like a missing extraData,
                                        // and only ic() runs.
                                        if (extraData != null && extraData.getSsoaction() != -1) {
                                                openSsoActionTab(extraData.getSsoaction());
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.Ve.b.ic();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 319:
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                navigateToScreenDeferred(Screen.LOGIN_USERNAME_PASSWORD);
                                return;

                        case 320:
                                refreshHome();
                                return;

                        case 322:
                                if (extraData != null && extraData.getGenericsplashid() != null) {
                                        try {
                                                // The catch covers Exception, so both a non-numeric
                                                // id and anything thrown inside openTab end in the
                                                // serviceError message via T0.
                                                openTab(Integer.parseInt(extraData.getGenericsplashid()));
                                                return;
                                        } catch (Exception e) {
                                                e.printStackTrace();
                                                T0(getString(com.renletix.leumicard.R.string.serviceError));
                                                return;
                                        }
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                return;

                        case 326:
                                openCardsPage();
                                return;
                        case 327:
                                openPaymentsPage();
                                return;
                        case 328:
                                openServicesPage();
                                return;

                        case 329:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        pendingExtraData = extraData;
                                        (cardDetailsRequest = new com.raltevo.android.vhbuildertools.ce.a()).i(this);
                                        InterceptorService.clearInitiator();
                                        return;
                                }
                                // When p1() is false, this case redirects to login with
                                // "OtpRestrictCardDetails" instead of the usual ic()/v() fallback.
                                redirectToLoginFor("OtpRestrictCardDetails");
                                return;

                        case 330:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                getActivityController().requestUpsell();
                                return;

                        case 331:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        if (extraData != null) {
                                                // Both values stay in the statics after this call,
                                                // so case 1239 can restart the same process later.
                                                processData = extraData.getData();
                                                processId = extraData.getProcessid();
                                                getActivityController().startProcess(extraData.getProcessid(), extraData.getData());
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.Ve.b.ic();
                                        s.lc(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 334:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                getActivityController().requestOffers();
                                return;

                        case 335:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        getActivityController().requestLoggedInOffers();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 336:
                                // A null or empty panel id shows serviceError without calling
                                // ic().
                                if (extraData != null && extraData.getPanelid() != null
                                                && !extraData.getPanelid().isEmpty()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        getActivityController().requestPanel(extraData.getPanelid());
                                        return;
                                }
                                s.lc(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                return;

                        case 337:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        openServiceScreen();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 338:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        openServiceDetailsScreen();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 339:
                                InterceptorService.clearInitiator();
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);

                                // The r field is read directly. When it is null or empty, a
                                // serviceError popup follows ic().
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().r != null
                                                && !com.raltevo.android.vhbuildertools.Kf.a.C().r.isEmpty()) {

                                        getActivityController().requestGenericSso(com.raltevo.android.vhbuildertools.Kf.a.C().r);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                s.lc(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                return;

                        case 888:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().W0()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                // The section number is fixed per code: 888 gives 1, 889 gives 2
                                // and 890 gives 3, each with an empty card.
                                openProfileCard("", ProfileCardInfoControllerFragment.Section.fromInt(Integer.parseInt("1")));
                                return;

                        case 889:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().W0()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                openProfileCard("", ProfileCardInfoControllerFragment.Section.fromInt(Integer.parseInt("2")));
                                return;

                        case 890:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().W0()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                openProfileCard("", ProfileCardInfoControllerFragment.Section.fromInt(Integer.parseInt("3")));
                                return;

                        case 1101:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        com.raltevo.android.vhbuildertools.Qe.D.v0();
                                        com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.Non);
                                        requestPersonalMessages(false);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                // Unlike case 300, the false path here also records
                                // L.PersonalMessages with r3, after v().
                                com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.PersonalMessages);
                                return;

                        case 1102:
                                // This is the same null-guarded chain as case 307, but it asks for
                                // "43" and has no o1() alternative. A match forwards the shared
                                // bundle with EASY_COUNT set to true.
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c().b() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c().b().contains("43")) {
                                        InterceptorService.clearInitiator();
                                        bundle.putBoolean("EASY_COUNT", true);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        loadEzCountProduct();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 1104:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                handleSessionAction(com.raltevo.android.vhbuildertools.Kf.a.C().b());
                                return;

                        case 1105:
                                if (extraData != null) {
                                        handleActionValue(extraData.getActionValue());
                                }
                                return;

                        case 1106:
                                if (extraData != null) {
                                        String actionValue = extraData.getActionValue();
                                        openBenefitScreen(0, com.raltevo.android.vhbuildertools.Kf.a.C().h0(),
                                                        com.raltevo.android.vhbuildertools.Kf.a.C().e0(), 1, 4, actionValue, null, null);
                                }
                                return;

                        case 1239:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        // This runs only when both statics are non-empty, as left
                                        // by case 331 (or by case 317 for processId plus an
                                        // earlier processData). Otherwise a serviceError popup is
                                        // shown and the home page opens with the shared bundle.
                                        if (!(processId.isEmpty()) && !(processData.isEmpty())) {
                                                getActivityController().startProcess(processId, processData);
                                                return;
                                        }
                                        s.lc(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 66:
                                openBenefitsPage();
                                return;

                        case 67:
                                // Parsing is skipped only for an exactly empty benefit number. A
                                // blank one such as " " still reaches parseInt and ends in the
                                // catch.
                                if (extraData != null && !"".equals(extraData.getBenefitNumber())) {
                                        try {
                                                // Whitespace is trimmed and every non-digit is
                                                // stripped before parsing, so " B-123 " becomes
                                                // "123" and opens benefit 123. A value with no
                                                // digits becomes "" and throws
                                                // NumberFormatException, as does a number beyond int
                                                // range; both are caught below.
                                                openBenefitScreen(Integer.parseInt(extraData.getBenefitNumber().trim().replaceAll("[^0-9]", "")),
                                                                com.raltevo.android.vhbuildertools.Kf.a.C().h0(),
                                                                com.raltevo.android.vhbuildertools.Kf.a.C().e0(), 2,
                                                                com.raltevo.android.vhbuildertools.Oe.b.BENEFIT_HISTORY.getValue(),
                                                                null, null, null);
                                                return;
                                        } catch (NumberFormatException e) {
                                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                                e.printStackTrace();
                                                return;
                                        }
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                navigateTo(Screen.HOME_PAGE, bundle);
                                return;

                        case 72:
                                if (extraData != null) {
                                        openLink(extraData.getLinkName(), extraData.getLinkUrl());
                                }
                                return;

                        case 74:
                                openPrizesWebView();
                                return;

                        case 75:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.ProfileUNotification);
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        getActivityController().requestNotificationSettings();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 76:
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c() != null
                                                && com.raltevo.android.vhbuildertools.Kf.a.C().G().d().f().c().a() != 17) {
                                        // Without d1(), the info screen opens and k2(true) is
                                        // called after the navigation.
                                        if (!com.raltevo.android.vhbuildertools.Kf.a.C().d1()) {
                                                navigateTo(Screen.INFO_WITHOUT_LOGIN_REGISTER, null);
                                                com.raltevo.android.vhbuildertools.Kf.a.C().k2(true);
                                                InterceptorService.clearInitiator();
                                                return;
                                        }
                                        // With L0() false, only the gist_push_error message is
                                        // shown, and pendingGistRegistration is not set.
                                        if (!com.raltevo.android.vhbuildertools.Kf.a.C().L0()) {
                                                com.raltevo.android.vhbuildertools.Ce.d.d()
                                                                .j(getString(com.renletix.leumicard.R.string.gist_push_error), false);
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.Kf.a.C().w1(false);
                                        HomePageFragment.pendingGistRegistration = true;
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 77: {
                                // Without r1(), this case takes the same cash path as 64 and 68
                                // with mode 2.
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().r1()) {
                                        refreshMainScreen();
                                        // jc() is posted to the main looper one second later only
                                        // when getUserId() equals the text "HOME_PAGE". This
                                        // method returns before it runs.
                                        if (getUserId().equals(Screen.HOME_PAGE.name()))
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                com.raltevo.android.vhbuildertools.Ve.b.jc(MainActivity.this);
                                                        }
                                                }, 1000L);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getSessionId());
                                int storedId = DataSecure.getInstance().getInt(com.raltevo.android.vhbuildertools.f6.a.u0);
                                int userId = storedId != -1 ? storedId : 0;
                                getActivityController().requestCashAction(userId, 2);
                                return;
                        }

                        case 98:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        navigateToCard(extraData != null && extraData.getCard() != null ? extraData.getCard() : "");
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 99:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        showAllCardsPopup();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 100:
                                if (extraData != null) {
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        // builderParam is a static and keeps this scroll value
                                        // after the call.
                                        builderParam = extraData.getScroll();
                                        getActivityController().requestBuilderPage(builderParam);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                navigateToScreenDeferred(Screen.HOME_PAGE);
                                return;

                        case 101:
                                InterceptorService.clearInitiator();
                                // Without extraData, the home page receives PRODUCT_ID "0".
                                bundle.putString("PRODUCT_ID", extraData != null ? extraData.getProductId() : "0");
                                navigateTo(Screen.HOME_PAGE, bundle);
                                return;

                        case 102:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        loadEzCountProduct();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 103:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                getActivityController().requestProScreen();
                                return;

                        case 104:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                        getActivityController().requestProDetails();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 105:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                getActivityController().requestPasswordAction(31, "");
                                return;

                        case 106:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        openLoansPage();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 107:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        openCreditSettings();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 109:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                if (extraData != null) {
                                        // With extraData present, the card lookup is used instead
                                        // of p(), even when the card is null. In that case "" is
                                        // looked up with code -1.
                                        selectBottomTab(findCardIdForLookup(extraData.getCard() != null ? extraData.getCard() : "", -1));
                                        return;
                                }
                                // A p() value other than -1 is passed to selectBottomTab and then
                                // Q1(-1) is called. Otherwise the tab falls back to
                                // selectBottomTab(-1).
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p() != -1) {
                                        selectBottomTab(com.raltevo.android.vhbuildertools.Kf.a.C().p());
                                        com.raltevo.android.vhbuildertools.Kf.a.C().Q1(-1);
                                        return;
                                }
                                selectBottomTab(-1);
                                return;

                        case 300:
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        InterceptorService.clearInitiator();
                                        com.raltevo.android.vhbuildertools.Qe.D.v0();
                                        com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.Non);
                                        requestPersonalMessages(true);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 301:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                                        openPaymentSettings();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.Ve.b.ic();
                                com.raltevo.android.vhbuildertools.Ce.e.o().v();
                                return;

                        case 302:
                                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                                openPaymentOptions();
                                return;

                        case 303:
                                openPaymentHistory();
                                return;

                        // Unknown codes are logged through Le.a.c, and the home page opens with
                        // the shared bundle.
                        default:
                                com.raltevo.android.vhbuildertools.Le.a.c("Unsupported actionType: " + actionType);
                                navigateTo(Screen.HOME_PAGE, bundle);
                                return;
                }
        }

}
