/*
 * Stand-in for the card company's server (test code, not part of the app): the answers per
 * interface number. Each answer is the DO payload the app's Interface*Response model parses,
 * computed from BackendState and the request's "vars"; BackendServer wraps it in the CR envelope.
 * Gen.Status 0 is success, 1 is failure (with RC and Msg). A null answer means "unknown
 * interface" and becomes the RS 30 system error.
 */
package com.elvevo.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.elvevo.stub.backend.BackendState.DATE_TIME;
import static com.elvevo.stub.backend.BackendState.DAY;
import static com.elvevo.stub.backend.BackendState.bool;
import static com.elvevo.stub.backend.BackendState.dbl;
import static com.elvevo.stub.backend.BackendState.digits;
import static com.elvevo.stub.backend.BackendState.intOf;
import static com.elvevo.stub.backend.BackendState.objects;
import static com.elvevo.stub.backend.BackendState.str;

public class InterfaceHandlers {

    static final int STATUS_SUCCESS = 0;
    static final int STATUS_FAIL = 1;

    /** RC values of a failed login, as LoginResultHandler tells them apart. */
    static final int RC_WRONG_CREDENTIALS = 1;
    static final int RC_TEMPORARILY_LOCKED = 9;
    static final int RC_NOT_LOGGED_IN = 2;

    /**
     * Card status values (DO305.DLCards): 1 active, 2 blocked (with a block code other than " ",
     * G, Y, P); isActiveStatus() counts both as activated. 0 is a card not yet activated (420).
     */
    static final int AC_STATUS_NOT_ACTIVATED = 0;
    static final int AC_STATUS_ACTIVE = 1;
    static final int AC_STATUS_BLOCKED = 2;

    /** Screen ids of the server-driven (new) login: the app's ApiMessageType raw values. */
    static final int SCREEN_START = 659;
    static final int SCREEN_USERNAME_PASSWORD = 660;
    static final int SCREEN_REGISTER = 661;
    static final int SCREEN_OTP = 666;
    static final int SCREEN_FINISH = 673;
    static final int PROCESS_LOGIN = 2;
    /** Interface661Response.ReturnCode DETAILS_NOT_CORRECT_11. */
    static final int RC_DETAILS_NOT_CORRECT = 11;

    private final BackendState state;

    public InterfaceHandlers(BackendState state) {
        this.state = state;
    }

    /** One call: the request body, its vars and the caller's session. */
    static class Call {
        final int number;
        final JsonObject body;
        final JsonObject vars;
        final BackendState.Session session;

        Call(int number, JsonObject body, BackendState.Session session) {
            this.number = number;
            this.body = body;
            JsonElement v = body.get("vars");
            this.vars = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            this.session = session;
        }

        JsonObject customer() {
            return session.customer;
        }

        /** The first of the given var names that the request carries (request models differ). */
        String var(String... names) {
            for (String n : names) {
                JsonElement e = vars.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int intVar(int def, String... names) {
            String s = var(names);
            try {
                return s == null || s.trim().isEmpty() ? def : (int) Math.round(Double.parseDouble(s.trim()));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dblVar(double def, String... names) {
            String s = var(names);
            try {
                return s == null || s.trim().isEmpty() ? def : Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean boolVar(String... names) {
            String s = var(names);
            return s != null && ("true".equalsIgnoreCase(s) || "1".equals(s));
        }
    }

    public JsonObject handle(int number, JsonObject body) {
        String sid = str(body, "SId");
        Call c = new Call(number, body, state.session(sid.isEmpty() ? str(body, "DId") : sid));
        switch (number) {
            case 300: return config(c);
            case 305: return login305(c);
            case 659: return login659(c);
            case 660: return login660(c);
            case 661: return login661(c);
            case 666: return login666(c);
            case 673: return login673(c);
            case 391: return home391(c);
            case 544: return counts544(c);
            case 429: return profile429(c);
            case 497: return header497(c);
            case 331: return recover331(c);
            case 332: return recover332(c);
            case 333: return recover333(c);
            case 360: return quick360(c);
            case 361: return quick361(c);
            case 495: return cards495(c);
            case 496: return proposals496(c);
            case 682: return actions682(c);
            case 434: return link434(c);
            case 555: return baseData555(c);
            case 582: return walletCards582(c);
            case 684: return registration684(c);
            case 604: return section(c);
            case 503: return loans503(c);
            case 537: return messages537(c);
            case 614: return travel614(c);
            case 111: return benefits111(c);
            case 114: return benefit114(c);
            case 115: return myBenefits115(c);
            case 118: return couponCheck118(c);
            case 119: return withStatus119(couponBuy119(c));
            case 369: return cardScreens369(c);
            case 421: return mobileInfo421(c);
            case 445: return personalDetails445(c);
            case 433: return email433(c);
            case 426: return block426(c);
            case 428: return unblock428(c);
            case 451: return recentDeals451(c);
            case 452: return transaction452(c);
            case 470: return chargeFee470(c);
            case 656: return transaction656(c);
            case 420: return activate420(c);
            case 435: return billingDate435(c);
            case 436: return billingDate436(c);
            case 313: return points313(c);
            case 314: return convert314(c);
            case 325: return contactForm325(c);
            case 326: return contact326(c);
            case 561: return contactUs561(c);
            case 354: return lead354(c);
            case 411: return loan411(c);
            case 412: return loan412(c);
            case 413: return loan413(c);
            case 414: return loan414(c);
            case 453: return c.intVar(0, "prod") == SPREAD_TRANSACTION ? split453(c) : details453(c);
            case 401: return split401(c);
            case 400: return split400(c);
            case 399: return split399(c);
            case 364: return p2pCard(c, false);
            case 365: return p2pCard(c, true);
            case 467: return payLink467(c);
            case 468: return payLink468(c);
            case 612: return addFlight612(c);
            case 618: return addVacationScreen618(c);
            case 620: return addVacation620(c);
            case 613: return travelBenefits613(c);
            case 371: return services371(c);
            case 390: return service390(c);
            case 569: return mailing569(c);
            case 630: return chooseCard630(c);
            case 515: return tags515(c);
            case 516: return tag516(c);
            case 517: return untag517(c);
            case 382: return transactions382(c);
            case 318: return p2pList318(c);
            case 319: return p2pSend319(c);
            case 366: return p2pAsk366(c);
            case 524: return p2pScreen524(c);
            case 397: return budgetSet397(c);
            case 398: return budgetScreen398(c);
            case 395: return budgetState395(c);
            case 373: return budgetSettings373(c);
            case 456: return budgetCategories456(c);
            case 392: return gen(STATUS_SUCCESS, 0, "");
            default: return null;
        }
    }

    // ---- common parts -------------------------------------------------------------------------

    static JsonObject gen(int status, int rc, String msg) {
        JsonObject g = new JsonObject();
        g.addProperty("Status", status);
        g.addProperty("RC", rc);
        g.addProperty("Msg", msg);
        JsonObject d = new JsonObject();
        d.add("Gen", g);
        return d;
    }

    private JsonObject notLoggedIn() {
        JsonObject d = gen(STATUS_FAIL, RC_NOT_LOGGED_IN, "Please log in first");
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        return d;
    }

    /** An activated card that is not blocked: it can pay and be blocked. */
    static boolean usable(JsonObject card) {
        return intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_ACTIVE;
    }

    static String last4(String number) {
        String d = digits(number);
        return d.length() <= 4 ? d : d.substring(d.length() - 4);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%,.2f", v);
    }

    /** DO305.DLCards item of a card. */
    private JsonObject cardJson(JsonObject customer, JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("Index", intOf(card, "index", 0));
        o.addProperty("Number", last4(str(card, "number")));
        o.addProperty("Name", str(card, "name"));
        o.addProperty("HolderName", str(customer, "firstName") + " " + str(customer, "lastName"));
        o.addProperty("Type", intOf(card, "type", 1));
        o.addProperty("ExpDate", str(card, "expDate"));
        o.addProperty("AcStatus", intOf(card, "acStatus", AC_STATUS_ACTIVE));
        o.addProperty("BlockCode", str(card, "blockCode").isEmpty() ? " " : str(card, "blockCode"));
        o.addProperty("IsMain", bool(card, "isMain"));
        o.addProperty("IsPrePaidCard", bool(card, "giftCard"));
        o.addProperty("BinNumber", digits(str(card, "number")).length() >= 6 ? digits(str(card, "number")).substring(0, 6) : "");
        o.addProperty("FCardId", "F" + intOf(card, "index", 0) + last4(str(card, "number")));
        o.addProperty("ImageUrl", "");
        o.addProperty("IssuerID", 1);
        double balance = bool(card, "giftCard") ? dbl(card, "balance", 0)
                : dbl(card, "limit", 0) - state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1));
        o.addProperty("Balance", money(balance));
        o.addProperty("IsAllowedToCancelCard", usable(card));
        // listed on the card page (369) and among the cards to choose from
        o.addProperty("IsShown", true);
        o.addProperty("IsEnabled", true);
        o.addProperty("IsDisplayable", true);
        o.addProperty("IsEligible", true);
        o.addProperty("IsActive", usable(card));
        return o;
    }

    /** DO305 of a logged-in customer: Gen, DLCards, DLAgr. */
    private JsonObject do305(JsonObject customer, String newSid) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("UserId", str(customer, "idNumber"));
        g.addProperty("UserName", str(customer, "userName"));
        g.addProperty("FirstName", str(customer, "firstName"));
        g.addProperty("LastName", str(customer, "lastName"));
        g.addProperty("MobNum", str(customer, "phone"));
        g.addProperty("IsMobNum", !str(customer, "phone").isEmpty());
        g.addProperty("UserType", intOf(customer, "userType", 1));
        g.addProperty("ChangePass", false);
        g.addProperty("ShowId", false);
        g.addProperty("UAuth", true);
        g.addProperty("FailProcess", -1);
        g.addProperty("HelpUrl", str(state.config(), "helpUrl"));
        g.addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        if (newSid != null) g.addProperty("NewSId", newSid);
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) cards.add(cardJson(customer, card));
        d.add("DLCards", cards);
        d.add("DLAgr", new JsonArray());
        d.add("DO301", do301(customer));
        return d;
    }

    /** DO301: the user's settings block (user type, card mix, actions, agreements). */
    private JsonObject do301(JsonObject customer) {
        boolean hasCards = false;
        boolean onlyGift = true;
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard")) continue;
            hasCards = true;
            onlyGift = false;
        }
        onlyGift = onlyGift && !objects(customer, "cards").isEmpty();
        JsonObject d = new JsonObject();
        JsonObject g = new JsonObject();
        g.addProperty("UserType", intOf(customer, "userType", 1));
        g.addProperty("UserCount", state.customers().size());
        g.addProperty("HasMaxCards", hasCards);
        g.addProperty("UserOnlyGC", onlyGift);
        g.addProperty("GInf", true);
        d.add("Gen", g);
        d.addProperty("HasMaxCards", hasCards);
        d.addProperty("UserOnlyGC", onlyGift);
        d.add("CardsAndPropertiesActions", actions(customer));
        d.add("DLAgr", new JsonArray());
        // Whether the customer takes the transactions pushes (seed "notifications"); a guest does not.
        JsonObject notifications = new JsonObject();
        notifications.addProperty("Enabled", bool(customer, "notifications"));
        d.add("Notifications", notifications);
        return d;
    }

    /**
     * CardsAndPropertiesActions: the sections of the actions tab, one per entry of the seed's
     * "actionSections" whose condition the customer meets. ActionType is the section type the
     * app's ActionListAdapter draws (0 card actions, 1 banner, 2 products, 6 gift card, ...).
     */
    private JsonArray actions(JsonObject customer) {
        boolean hasCards = false;
        boolean hasGift = false;
        if (customer != null) {
            for (JsonObject card : objects(customer, "cards")) {
                if (bool(card, "giftCard")) hasGift = true; else hasCards = true;
            }
        }
        boolean hasLoanOffer = customer != null && customer.has("loanOffer") && customer.get("loanOffer").isJsonObject();
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : state.array("actionSections")) {
            JsonObject a = e.getAsJsonObject();
            String when = str(a, "when");
            boolean show = when.isEmpty()
                    || "loggedIn".equals(when) && customer != null
                    || "cards".equals(when) && hasCards
                    || "giftCard".equals(when) && hasGift
                    || "loanOffer".equals(when) && hasLoanOffer;
            if (!show) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Index", i++);
            o.addProperty("ActionType", intOf(a, "type", 0));
            out.add(o);
        }
        return out;
    }

    // ---- 300: configuration -------------------------------------------------------------------

    /** Compares dotted versions: negative when a < b. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("[^0-9]+");
        String[] y = (b == null ? "" : b).split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonObject config(Call c) {
        JsonObject cfg = state.config();
        String appVersion = c.var("vnum");
        boolean upToDate = appVersion == null || compareVersions(appVersion, str(cfg, "minVersion")) >= 0;
        boolean latest = appVersion == null || compareVersions(appVersion, str(cfg, "latestVersion")) >= 0;
        BackendState.Session session = state.newSession();
        session.customer = c.customer();

        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("SGuid", session.id);
        g.addProperty("TimeOut", intOf(cfg, "sessionTimeoutSeconds", 600));
        g.addProperty("VOk", upToDate);
        g.addProperty("LFl", session.customer != null);
        g.addProperty("IsOnBoard", true);

        JsonObject cv = new JsonObject();
        cv.addProperty("X", upToDate ? 0 : 1);
        cv.addProperty("Y", latest ? 0 : 1);
        cv.addProperty("PopupInterval", intOf(cfg, "updatePopupInterval", 3));
        cv.addProperty("MaxPopupCount", intOf(cfg, "updatePopupMaxCount", 2));
        d.add("ClientVersion", cv);
        d.addProperty("IsUpToDate", upToDate);

        JsonObject guest = new JsonObject();
        guest.addProperty("MaxTitle", str(cfg, "guestTitle"));
        guest.addProperty("Title", str(cfg, "guestTitle"));
        guest.addProperty("AltTitle", str(cfg, "guestAltTitle"));
        JsonObject b1 = new JsonObject();
        b1.addProperty("Name", str(cfg, "loginButton"));
        b1.addProperty("Action", 305);
        JsonObject b2 = new JsonObject();
        b2.addProperty("Name", str(cfg, "joinButton"));
        b2.addProperty("Action", 327);
        guest.add("FirstButton", b1);
        guest.add("SecondButton", b2);
        guest.addProperty("BottomBackgroundColor", str(cfg, "guestBottomColor"));
        guest.addProperty("TopBackgroundColor", str(cfg, "guestTopColor"));
        d.add("HomePageUnregisteredScreen2024", guest);
        // The home page's guest card (GuestSectionView) shows UserInfo: Email is its tappable title
        // (it opens the login), DisplayName the line under it. A guest gets the seed's guest texts,
        // a session with a customer that customer's name and e-mail address.
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("DisplayName", session.customer != null
                ? str(session.customer, "firstName") + " " + str(session.customer, "lastName") : str(cfg, "guestTitle"));
        userInfo.addProperty("Email", str(session.customer != null ? session.customer : cfg,
                session.customer != null ? "email" : "guestAltTitle"));
        d.add("UserInfo", userInfo);

        JsonObject appConfig = new JsonObject();
        appConfig.addProperty("IsNewLoginEnabled", bool(cfg, "newLoginEnabled"));
        // the app reads the switch of the new login and registration flow here (DO.isNewLoginEnabled)
        d.addProperty("Is2024RegistrationEnabled", bool(cfg, "newLoginEnabled"));
        d.add("AppConfig", appConfig);
        JsonObject route = new JsonObject();
        route.addProperty("RouteId", session.customer != null ? 1 : 17);
        route.addProperty("IsLoggedIn", session.customer != null);
        JsonObject routing = new JsonObject();
        routing.add("Route", route);
        d.add("Routing", routing);
        d.add("CardsAndPropertiesActions", actions(session.customer));
        d.add("DO301", do301(session.customer));
        d.addProperty("IsCardsActions2024Version", true);
        d.addProperty("FPSDK", false);
        // The home page's panels (HomePageLayout.addPanel ids), in the seed's order.
        JsonArray panels = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("homePanels")) {
            JsonObject panel = new JsonObject();
            panel.addProperty("Id", intOf(e.getAsJsonObject(), "id", 0));
            panel.addProperty("Name", str(e.getAsJsonObject(), "name"));
            panel.addProperty("Show", true);
            panels.add(panel);
        }
        d.add("Panels", panels);
        return d;
    }

    // ---- 305: legacy login --------------------------------------------------------------------

    private JsonObject login305(Call c) {
        JsonObject cfg = state.config();
        String userName = c.var("uName");
        String password = c.var("pass");
        String id = c.var("uId");
        JsonObject customer = userName != null && !userName.isEmpty()
                ? state.customerByUserName(userName)
                : state.customerByIdNumber(id);
        String key = customer != null ? str(customer, "userName") : String.valueOf(userName);
        int maxFails = intOf(cfg, "maxFailedLogins", 3);
        if (customer != null && state.failedLogins(key) >= maxFails) {
            return loginFail(RC_TEMPORARILY_LOCKED, "Too many attempts. You cannot log in right now.");
        }
        boolean idOk = id == null || id.isEmpty() || "0".equals(id)
                || BackendState.sameId(id, str(customer, "idNumber"));
        if (customer == null || password == null || !password.equals(str(customer, "password")) || !idOk) {
            int fails = state.failedLogin(key);
            if (customer != null && fails >= maxFails) {
                return loginFail(RC_TEMPORARILY_LOCKED, "Too many attempts. You cannot log in right now.");
            }
            return loginFail(RC_WRONG_CREDENTIALS, "The user name or password is wrong.");
        }
        String newSid = state.login(c.session, customer);
        return do305(customer, newSid);
    }

    private JsonObject loginFail(int rc, String msg) {
        JsonObject d = gen(STATUS_FAIL, rc, msg);
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("FailProcess", -1);
        g.addProperty("UserType", -1);
        g.addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        return d;
    }

    // ---- 659-673: server-driven login ---------------------------------------------------------

    private JsonObject screenAnswer(int status, int screenId, JsonObject screen) {
        JsonObject d = gen(status, 0, "");
        d.addProperty("ScreenId", screenId);
        d.addProperty("Process", PROCESS_LOGIN);
        if (screen != null) d.add("Screen", screen);
        return d;
    }

    static JsonObject button(String name, int action) {
        JsonObject b = new JsonObject();
        b.addProperty("Type", 1);
        b.addProperty("Name", name);
        b.addProperty("Action", action);
        return b;
    }

    private static JsonObject inputField(String label) {
        JsonObject f = new JsonObject();
        f.addProperty("LabelText", label);
        f.addProperty("PlaceHolderText", label);
        f.addProperty("IsEnabled", true);
        return f;
    }

    /**
     * 659 (vars.sourceScreen): from the start screen the next screen is user name + password
     * (660); from the user name screen ("no user yet") it is identification by ID + phone (661,
     * Screen = RegisterScreenData).
     */
    private JsonObject login659(Call c) {
        c.session.process = PROCESS_LOGIN;
        if (c.intVar(SCREEN_START, "sourceScreen") == SCREEN_USERNAME_PASSWORD) {
            JsonObject screen = new JsonObject();
            screen.addProperty("ScreenTitle", str(state.config(), "joinButton"));
            screen.add("IdNumber", inputField("ID number"));
            screen.add("Phone", inputField("Mobile phone"));
            screen.add("Button1", button(str(state.config(), "loginButton"), SCREEN_REGISTER));
            return screenAnswer(STATUS_SUCCESS, SCREEN_REGISTER, screen);
        }
        return screenAnswer(STATUS_SUCCESS, SCREEN_USERNAME_PASSWORD, null);
    }

    /** 660: the user name + password screen (Screen = LoginUsernamePasswordScreen). */
    private JsonObject login660(Call c) {
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(state.config(), "loginButton"));
        screen.addProperty("Title", str(state.config(), "guestTitle"));
        screen.addProperty("SubTitle", str(state.config(), "guestAltTitle"));
        screen.addProperty("Text", "");
        screen.add("Username", inputField("User name"));
        screen.add("Password", inputField("Password"));
        // the terms check box that the screen validates before it sends 661
        JsonObject terms = new JsonObject();
        terms.addProperty("Txt", "I agree to the terms of use");
        terms.addProperty("Ptrn", "terms of use");
        terms.addProperty("ErrorText", "Please agree to the terms of use");
        terms.addProperty("EventType", 0);
        terms.addProperty("Event", "");
        screen.add("CheckBox", terms);
        screen.add("ForgotPassword", button("Forgot password", SCREEN_START));
        screen.add("Button1", button(str(state.config(), "loginButton"), SCREEN_REGISTER));
        return screenAnswer(STATUS_SUCCESS, SCREEN_USERNAME_PASSWORD, screen);
    }

    /** Identifies by user name + password (or ID + phone) and sends an OTP "by SMS". */
    private JsonObject login661(Call c) {
        JsonObject customer;
        String userName = c.var("username");
        if (userName != null && !userName.isEmpty()) {
            customer = state.customerByUserName(userName);
            if (customer != null && !str(customer, "password").equals(c.var("password"))) customer = null;
        } else {
            customer = state.customerByIdNumber(c.var("id"));
            String phone = c.var("phone");
            if (customer != null && phone != null && !digits(phone).equals(digits(str(customer, "phone")))) customer = null;
        }
        if (customer == null) {
            JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_USERNAME_PASSWORD, null);
            d.getAsJsonObject("Gen").addProperty("RC", RC_DETAILS_NOT_CORRECT);
            d.getAsJsonObject("Gen").addProperty("Msg", "The details do not match our records.");
            d.addProperty("ErrorMessage", "The details do not match our records.");
            return d;
        }
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp();
        System.out.println("stand-in backend: OTP for " + str(customer, "userName") + " is " + c.session.pendingOtp);
        JsonObject screen = new JsonObject();
        String phone = str(customer, "phone");
        screen.addProperty("Title", "Enter the code");
        screen.addProperty("Description", "We sent a 6-digit code to "
                + (phone.length() > 3 ? "***" + phone.substring(phone.length() - 3) : phone));
        screen.addProperty("LinkText", "Send the code again");
        screen.add("Button1", button("Continue", SCREEN_OTP));
        return screenAnswer(STATUS_SUCCESS, SCREEN_OTP, screen);
    }

    private JsonObject login666(Call c) {
        String otp = c.var("otp");
        if (c.session.pendingOtp == null || otp == null || !c.session.pendingOtp.equals(otp.trim())) {
            JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_OTP, null);
            d.getAsJsonObject("Gen").addProperty("RC", RC_DETAILS_NOT_CORRECT);
            d.getAsJsonObject("Gen").addProperty("Msg", "The code is wrong.");
            d.addProperty("ErrorMessage", "The code is wrong.");
            return d;
        }
        JsonObject customer = c.session.pendingCustomer;
        String newSid = state.login(c.session, customer);
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_FINISH, null);
        d.add("DO305", do305(customer, newSid));
        d.add("DO301", do301(customer));
        return d;
    }

    private JsonObject login673(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject screen = new JsonObject();
        screen.addProperty("Title", "Hello " + str(c.customer(), "firstName"));
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_FINISH, screen);
        d.add("DO497", header497(c));
        d.add("CardsAndPropertiesActions", actions(c.customer()));
        return d;
    }

    // ---- home page ----------------------------------------------------------------------------

    private JsonObject home391(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return guestHome391();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray pcards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            JsonObject p = new JsonObject();
            p.addProperty("Index", intOf(card, "index", 0));
            p.addProperty("ExpDate", str(card, "expDate"));
            p.addProperty("Name", str(card, "name"));
            p.addProperty("Number", last4(str(card, "number")));
            p.addProperty("HolderName", str(customer, "firstName") + " " + str(customer, "lastName"));
            pcards.add(p);
        }
        d.add("PCards", pcards);
        d.add("CardsAndPropertiesActions", actions(customer));

        JsonObject ben = new JsonObject();
        ben.addProperty("BalNum", intOf(customer, "points", 0));
        ben.addProperty("Bal", String.valueOf(intOf(customer, "points", 0)));
        d.add("Ben", ben);

        // next debit per billing day: this month's charges of the non-gift cards
        JsonObject debit = new JsonObject();
        JsonArray debits = new JsonArray();
        Map<Integer, Double> byDay = new LinkedHashMap<>();
        for (JsonObject t : objects(customer, "transactions")) {
            JsonObject card = state.card(customer, intOf(t, "card", -1));
            if (card == null || bool(card, "giftCard")) continue;
            if (!YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(YearMonth.now())) continue;
            byDay.merge(intOf(card, "billingDay", 10), dbl(t, "amount", 0), Double::sum);
        }
        for (Map.Entry<Integer, Double> e : byDay.entrySet()) {
            YearMonth next = YearMonth.now().plusMonths(1);
            JsonObject row = new JsonObject();
            row.addProperty("DebitDate", next.atDay(Math.min(e.getKey(), next.lengthOfMonth())).format(DAY));
            row.addProperty("DebitAmount", money(e.getValue()));
            debits.add(row);
        }
        // MCurr is the layout of the debit lines (Debit.Type): one line, or 2 / 3 dates
        debit.addProperty("MCurr", debits.size() <= 1 ? 0 : Math.min(3, debits.size()));
        debit.add("DLDebits", debits);
        d.add("Debit", debit);

        JsonObject budget = budgetObject(customer);
        if (budget != null) {
            double spent = state.spentInMonth(customer, YearMonth.now());
            double amount = dbl(budget, "amount", 0);
            JsonObject b = new JsonObject();
            b.addProperty("Perc", amount > 0 ? (int) Math.round(100 * spent / amount) : 0);
            b.addProperty("Tt", "Spent " + money(spent) + " of " + money(amount));
            d.add("Budget", b);
        }
        JsonObject offer = customer.has("loanOffer") && customer.get("loanOffer").isJsonObject()
                ? customer.getAsJsonObject("loanOffer") : null;
        if (offer != null) {
            JsonObject loans = new JsonObject();
            loans.addProperty("Sum", money(dbl(offer, "maxAmount", 0)));
            loans.addProperty("Tt", str(offer, "title"));
            loans.addProperty("Txt", str(offer, "text"));
            d.add("Loans", loans);
        }
        JsonArray notifs = new JsonArray();
        int unread = 0;
        for (JsonObject m : objects(customer, "messages")) if (!bool(m, "read")) unread++;
        for (JsonObject m : objects(customer, "messages")) {
            JsonObject n = new JsonObject();
            n.addProperty("Msg", str(m, "text"));
            n.addProperty("NotifDate", str(m, "date"));
            n.addProperty("NotifType", intOf(m, "type", 1));
            n.addProperty("ActType", intOf(m, "action", 0));
            n.addProperty("MsgId", intOf(m, "id", 0));
            n.addProperty("Count", unread);
            notifs.add(n);
        }
        d.add("DLNotif", notifs);
        return d;
    }

    /**
     * 391 of a guest: the home page of a guest shows no cards, so the answer carries only what the
     * page reads for everyone: the card-action sections open to a guest, the account details
     * (DO301, which a push or widget click reads) and the client data
     * (RecUDWbSite false: a guest has no site account).
     */
    // ---- 331-333: password recovery (ID and card details, the SMS code, the new password) ----------

    private JsonObject recoverGen(int status, int rc, String msg) {
        JsonObject d = gen(status, rc, msg);
        d.getAsJsonObject("Gen").addProperty("ErrorCode", rc);
        d.getAsJsonObject("Gen").addProperty("CustomerPhone", str(state.config(), "serviceCenterPhone"));
        return d;
    }

    private synchronized JsonObject recover331(Call c) {
        JsonObject customer = state.customerByIdNumber(c.var("id"));
        String number = digits(c.var("creditNumber"));
        String[] date = String.valueOf(c.var("date")).split("/");
        JsonObject match = null;
        for (JsonObject card : customer == null ? new ArrayList<JsonObject>() : objects(customer, "cards")) {
            String[] exp = str(card, "expDate").split("/");
            boolean dateOk = date.length == 2 && exp.length == 2 && date[0].equals(exp[0]) && date[1].endsWith(exp[1]);
            if (number.length() >= 4 && digits(str(card, "number")).endsWith(number) && dateOk
                    && str(card, "cvv").equals(c.var("cvv"))) {
                match = card;
            }
        }
        if (match == null) {
            return recoverGen(-1, 1, "The details do not match our records."); // 331 and 332 mark a failure with -1
        }
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp().substring(2);
        c.session.recoveringCustomer = null;
        System.out.println("stand-in backend: recovery code for " + str(customer, "userName") + " is " + c.session.pendingOtp);
        JsonObject d = recoverGen(STATUS_SUCCESS, 0, "");
        String phone = str(customer, "phone");
        d.getAsJsonObject("Gen").addProperty("Phone", "***" + phone.substring(Math.max(0, phone.length() - 3)));
        return d;
    }

    private synchronized JsonObject recover332(Call c) {
        JsonObject g;
        if (c.session.pendingCustomer == null || c.session.pendingOtp == null || !c.session.pendingOtp.equals(c.var("code"))) {
            g = recoverGen(-1, 12, "The code is wrong.").getAsJsonObject("Gen");
            g.addProperty("Code", -1);
        } else {
            c.session.recoveringCustomer = c.session.pendingCustomer;
            c.session.pendingCustomer = null;
            c.session.pendingOtp = null;
            g = recoverGen(STATUS_SUCCESS, 0, "").getAsJsonObject("Gen");
            g.addProperty("Code", STATUS_SUCCESS);
            g.addProperty("UserName", str(c.session.recoveringCustomer, "userName"));
            g.addProperty("UName", str(c.session.recoveringCustomer, "userName"));
        }
        JsonObject d = new JsonObject();
        d.add("Gen", g);
        return d;
    }

    private synchronized JsonObject recover333(Call c) {
        JsonObject customer = c.session.recoveringCustomer;
        String password = c.var("password");
        if (customer == null) return recoverGen(STATUS_FAIL, 2, "Please identify yourself first.");
        if (password == null || password.length() < 8) return recoverGen(STATUS_FAIL, 3, "The password is too short.");
        customer.addProperty("password", password);
        c.session.recoveringCustomer = null;
        return recoverGen(STATUS_SUCCESS, 0, "");
    }

    // ---- 360/361: quick entrance (ID, then the SMS code with the card's last 8 digits or the account) --

    /** 360: the ID of a customer gets an SMS code (Status 0, the masked PhoneNumber); an unknown ID fails with -1 and ErrorCode 11. */
    private synchronized JsonObject quick360(Call c) {
        JsonObject customer = state.customerByIdNumber(c.var("id"));
        if (customer == null) {
            JsonObject d = gen(-1, 11, "The ID number is not registered.");
            d.getAsJsonObject("Gen").addProperty("ErrorCode", 11);
            d.getAsJsonObject("Gen").addProperty("ResultCode", -1);
            return d;
        }
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp();
        System.out.println("stand-in backend: quick entrance code for " + str(customer, "userName") + " is " + c.session.pendingOtp);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        String phone = str(customer, "phone");
        d.getAsJsonObject("Gen").addProperty("PhoneNumber", "***" + phone.substring(Math.max(0, phone.length() - 3)));
        return d;
    }

    /**
     * 361: the code 360 sent plus the last 8 digits of one of the customer's cards (creditNumber) or her bank
     * account (screenNumber, as the screen sends it) log her in: Gen with IdNumber, DO305 (with the new
     * session) and "Data"/"UserData", which the quick entrance screens test for the user's data (the user name).
     */
    private synchronized JsonObject quick361(Call c) {
        JsonObject customer = c.session.pendingCustomer;
        boolean detailsOk = false;
        String last8 = digits(c.var("creditNumber")), account = digits(c.var("screenNumber"));
        for (JsonObject card : customer == null ? new ArrayList<JsonObject>() : objects(customer, "cards")) {
            detailsOk |= last8.length() == 8 && digits(str(card, "number")).endsWith(last8)
                    || !account.isEmpty() && account.equals(digits(str(card, "bankAccount")));
        }
        if (customer == null || c.session.pendingOtp == null || !c.session.pendingOtp.equals(c.var("smsCode")) || !detailsOk) {
            return gen(STATUS_FAIL, 1, "The code or the details are wrong.");
        }
        String newSid = state.login(c.session, customer);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("IdNumber", str(customer, "idNumber"));
        d.getAsJsonObject("Gen").addProperty("UserId", str(customer, "idNumber"));
        d.add("DO305", do305(customer, newSid));
        d.addProperty("Data", str(customer, "userName"));
        d.addProperty("UserData", str(customer, "userName"));
        return d;
    }

    // ---- 495/496: the home page's card carousel (MyInfoPresenter through DebitsViewModel) --------

    private JsonObject cards495(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        String holder = str(customer, "firstName") + " " + str(customer, "lastName");
        double nextDebit = state.spentInMonth(customer, YearMonth.now());
        JsonArray cards = new JsonArray();
        JsonArray charges = new JsonArray();
        StringBuilder indexes = new StringBuilder();
        for (JsonObject card : objects(customer, "cards")) {
            JsonObject o = cardJson(customer, card);
            int index = intOf(card, "index", 0);
            o.addProperty("PnlId", 3);
            // the card the item opens the transactions of (MyInfoPresenter sends it as 382 data)
            o.addProperty("CardLabel", o.get("Number").getAsString());
            o.addProperty("DisplayName", o.get("Number").getAsString());
            int acStatus = intOf(card, "acStatus", AC_STATUS_ACTIVE);
            o.addProperty("SecondaryText", acStatus == AC_STATUS_ACTIVE ? "Available " + o.get("Balance").getAsString()
                    : acStatus == AC_STATUS_NOT_ACTIVATED ? "Awaiting activation" : "Blocked");
            o.addProperty("DescriptionText", "Valid until " + str(card, "expDate"));
            o.addProperty("HasDetails", usable(card));
            o.addProperty("IsMyMax", false);
            cards.add(o);
            JsonObject ch = new JsonObject();
            ch.addProperty("CIndex", index);
            ch.addProperty("BankAccount", str(card, "bankAccount"));
            JsonObject details = new JsonObject();
            details.addProperty("UserName", holder);
            details.addProperty("UserPhone", str(customer, "phone"));
            details.addProperty("AccountId", str(card, "bankAccount"));
            ch.add("Details", details);
            JsonObject limit = new JsonObject();
            double cardLimit = dbl(card, "limit", 0);
            limit.addProperty("Txt", bool(card, "giftCard") ? "Balance " + o.get("Balance").getAsString() : "Limit " + money(cardLimit));
            limit.addProperty("Value", cardLimit <= 0 ? 0
                    : (int) Math.round(100 * state.spentInMonth(customer, YearMonth.now(), index) / cardLimit));
            limit.addProperty("BalanceLabel", o.get("Balance").getAsString());
            ch.add("Limit", limit);
            charges.add(ch);
            indexes.append(indexes.length() == 0 ? "" : ",").append(index);
        }
        JsonObject title = new JsonObject();
        title.addProperty("Txt", "My cards");
        JsonObject regular = new JsonObject();
        regular.add("Title", title);
        regular.addProperty("CardIndexes", indexes.toString());
        regular.add("ChargesCards", charges);
        JsonObject aPnl = new JsonObject();
        aPnl.addProperty("Tt", "Next charge");
        aPnl.addProperty("Txt", money(nextDebit));
        JsonObject pnl = new JsonObject();
        pnl.add("Title", title);
        pnl.add("APnl", aPnl);
        pnl.add("Cards", cards);
        pnl.add("RegularChargesCards", regular);
        d.add("Pnl", pnl);
        JsonObject debit = new JsonObject();
        debit.addProperty("MaxNextDebit", money(nextDebit));
        debit.addProperty("MinNextDebit", money(nextDebit));
        debit.addProperty("AccountId", objects(customer, "cards").isEmpty() ? "" : str(objects(customer, "cards").get(0), "bankAccount"));
        d.add("CardsDebit", debit);
        return d;
    }

    /**
     * One proposal per card (its Info and Tags: the carousel's row reads the tags of every card); a card
     * that awaits activation is offered its activation (420).
     */
    private JsonObject proposals496(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray proposals = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            int index = intOf(card, "index", 0);
            JsonObject p = new JsonObject();
            p.addProperty("Index", index);
            JsonObject info = new JsonObject();
            info.addProperty("Id", "P" + index);
            info.addProperty("Index", index);
            info.addProperty("Label", str(card, "name"));
            info.addProperty("Alias", "");
            p.add("Info", info);
            p.add("Tags", new JsonArray());
            if (intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_NOT_ACTIVATED) {
                p.addProperty("Text", "Activate your new card");
                p.add("Btn", button("Activate", 420));
            }
            proposals.add(p);
        }
        d.add("Proposals", proposals);
        return d;
    }

    private JsonObject guestHome391() {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("CardsAndPropertiesActions", actions(null));
        d.add("DO301", do301(null));
        JsonObject client = new JsonObject();
        client.addProperty("RecUDWbSite", false);
        d.add("ClientData", client);
        return d;
    }

    /** 544: the counts of letters (LData) and messages (MData) of the home page's header; UNum unread. */
    private JsonObject counts544(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int unread = 0;
        for (JsonObject m : objects(customer, "messages")) if (!bool(m, "read")) unread++;
        JsonObject messages = new JsonObject();
        messages.addProperty("Num", objects(customer, "messages").size());
        messages.addProperty("UNum", unread);
        JsonObject letters = new JsonObject();
        letters.addProperty("Num", 0);
        letters.addProperty("UNum", 0);
        JsonObject data = new JsonObject();
        data.add("LData", letters);
        data.add("MData", messages);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Data", data);
        return d;
    }

    private JsonObject profile429(Call c) {
        JsonObject customer = c.customer();
        JsonObject d = new JsonObject();
        d.addProperty("ShowMyBudgetPanel", customer != null && budgetObject(customer) != null);
        d.addProperty("ShowEndOfServicePopup", false);
        d.add("SettingPanels", new JsonArray());
        if (customer != null) {
            JsonObject bank = new JsonObject();
            List<JsonObject> cards = objects(customer, "cards");
            bank.addProperty("Status", cards.isEmpty() || str(cards.get(0), "bankAccount").isEmpty() ? 0 : 1);
            bank.addProperty("Url", "");
            d.add("BankAccount", bank);
        }
        return d;
    }

    private JsonObject header497(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject pnl = new JsonObject();
        JsonObject ev = new JsonObject();
        ev.addProperty("Type", 1);
        ev.addProperty("Event", "98");
        pnl.add("Event", ev);
        JsonArray txts = new JsonArray();
        JsonObject t1 = new JsonObject();
        t1.addProperty("Txt", "Hello " + str(customer, "firstName"));
        JsonObject t2 = new JsonObject();
        t2.addProperty("Txt", intOf(customer, "points", 0) + " points");
        txts.add(t1);
        txts.add(t2);
        pnl.add("Txts", txts);
        d.add("Pnl", pnl);
        return d;
    }

    private JsonObject actions682(Call c) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("CardsAndPropertiesActions", actions(c.customer()));
        return d;
    }

    /** 434: an address the app opens for a mode (request id), from the seed's links. */
    private JsonObject link434(Call c) {
        String mode = c.var("action");
        String url = str(state.object("links"), mode == null ? "0" : mode);
        JsonObject d = gen(url.isEmpty() ? STATUS_FAIL : STATUS_SUCCESS, 0, url.isEmpty() ? "No link" : "");
        d.getAsJsonObject("Gen").addProperty("Url", url);
        return d;
    }

    /** 555: the logged-in base data check of the home page. */
    private JsonObject baseData555(Call c) {
        return c.customer() == null ? notLoggedIn() : gen(STATUS_SUCCESS, 0, "");
    }

    /** 582: the cards that can be added to a phone wallet (active, not gift cards). */
    private JsonObject walletCards582(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard") || !usable(card)) continue;
            list.add(cardJson(customer, card));
        }
        JsonObject d = gen(list.size() == 0 ? STATUS_FAIL : STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Pay with your phone");
        screen.addProperty("Txt", list.size() + " cards can be added");
        JsonObject cards = new JsonObject();
        cards.addProperty("Tt", "Your cards");
        cards.add("Cards", list);
        cards.addProperty("DCIndex", list.size() == 0 ? 0 : list.get(0).getAsJsonObject().get("Index").getAsInt());
        screen.add("Cards", cards);
        screen.add("Btns", new JsonArray());
        screen.addProperty("NoCardsText", "No card can be added");
        d.add("Screen", screen);
        return d;
    }

    /** 684: the account details of the logged-in user (DO301). */
    private JsonObject registration684(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO301", do301(customer));
        return d;
    }

    /**
     * Optional home sections (604 and any the seed names): shown when the customer's seed has data for the
     * interface ("sections": {"582": {...}}); otherwise Status 1 and the app hides the section.
     */
    private JsonObject section(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement sections = customer.get("sections");
        JsonElement data = sections != null && sections.isJsonObject()
                ? sections.getAsJsonObject().get(String.valueOf(c.number)) : null;
        if (data == null || !data.isJsonObject()) return gen(STATUS_FAIL, 0, "");
        JsonObject d = data.getAsJsonObject().deepCopy();
        d.add("Gen", gen(STATUS_SUCCESS, 0, "").get("Gen"));
        return d;
    }

    // ---- benefits -----------------------------------------------------------------------------

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private boolean isFavorite(JsonObject customer, int benefitId) {
        if (customer == null || !customer.has("favorites")) return false;
        for (JsonElement e : customer.getAsJsonArray("favorites")) if (e.getAsInt() == benefitId) return true;
        return false;
    }

    private JsonObject benefits111(Call c) {
        double lat = c.dblVar(0, "lat");
        double lon = c.dblVar(0, "lon");
        boolean located = lat != 0 || lon != 0;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray list = new JsonArray();
        List<JsonObject> benefits = new ArrayList<>();
        for (JsonElement e : state.array("benefits")) benefits.add(e.getAsJsonObject());
        if (located) {
            benefits.sort((a, b) -> Double.compare(distanceKm(lat, lon, dbl(a, "lat", 0), dbl(a, "lon", 0)),
                    distanceKm(lat, lon, dbl(b, "lat", 0), dbl(b, "lon", 0))));
        }
        for (JsonObject b : benefits) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", intOf(b, "id", 0));
            o.addProperty("Tt", str(b, "title"));
            o.addProperty("STt", str(b, "subTitle"));
            o.addProperty("ETx", str(b, "text"));
            o.addProperty("Im", str(b, "image"));
            o.addProperty("DTSCatNum", str(b, "catalogNumber"));
            o.addProperty("IsFav", isFavorite(c.customer(), intOf(b, "id", 0)));
            o.addProperty("isShowDistance", located);
            o.addProperty("Dis", located ? distanceKm(lat, lon, dbl(b, "lat", 0), dbl(b, "lon", 0)) : 0);
            JsonArray cat = new JsonArray();
            cat.add(intOf(b, "categoryId", 0));
            o.add("AIds", cat);
            list.add(o);
        }
        d.add("DLBenefits", list);
        JsonObject cat = new JsonObject();
        JsonArray cats = new JsonArray();
        for (JsonElement e : state.array("benefitCategories")) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", intOf(e.getAsJsonObject(), "id", 0));
            o.addProperty("Name", str(e.getAsJsonObject(), "name"));
            o.addProperty("ShowFilter", true);
            JsonArray ids = new JsonArray();
            for (JsonObject b : benefits) {
                if (intOf(b, "categoryId", 0) == intOf(e.getAsJsonObject(), "id", 0)) ids.add(intOf(b, "id", 0));
            }
            o.add("BIds", ids);
            cats.add(o);
        }
        cat.add("DLCat", cats);
        cat.addProperty("FilterId", -1); // how many of a category's benefits its row shows: -1 all
        d.add("Cat", cat);
        d.getAsJsonObject("Gen").addProperty("Hash", state.array("benefits").toString().hashCode());
        return d;
    }

    private JsonObject benefit114(Call c) {
        JsonObject b = state.benefit(c.intVar(-1, "bId"));
        if (b == null) return gen(STATUS_FAIL, 0, "The benefit was not found.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject ben = new JsonObject();
        ben.addProperty("Id", intOf(b, "id", 0));
        ben.addProperty("Tt", str(b, "title"));
        ben.addProperty("STt", str(b, "subTitle"));
        ben.addProperty("ETx", str(b, "text"));
        ben.addProperty("Im", str(b, "image"));
        ben.addProperty("DTSCatNum", str(b, "catalogNumber"));
        ben.addProperty("IsFav", isFavorite(c.customer(), intOf(b, "id", 0)));
        ben.addProperty("PType", intOf(b, "pricePoints", 0) > 0 ? 1 : 0);
        ben.addProperty("Desc", (intOf(b, "pricePoints", 0) > 0 ? intOf(b, "pricePoints", 0) + " points or " : "")
                + money(dbl(b, "priceMoney", 0)) + " (" + intOf(b, "stock", 0) + " left)");
        ben.addProperty("NOV", String.valueOf(intOf(b, "stock", 0)));
        ben.addProperty("Type", 4); // a coupon to buy: the app checks it with 118 under OrderUrl
        ben.addProperty("OrderUrl", str(b, "catalogNumber"));
        d.add("Ben", ben);
        return d;
    }

    private JsonObject myBenefits115(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray ordered = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonObject mb : objects(customer, "myBenefits")) {
            JsonObject b = state.benefit(intOf(mb, "benefitId", -1));
            JsonObject o = new JsonObject();
            o.addProperty("BName", b == null ? "" : str(b, "title"));
            o.addProperty("Title", b == null ? "" : str(b, "title"));
            o.addProperty("DTSCatNum", b == null ? "" : str(b, "catalogNumber"));
            o.addProperty("CCode", str(mb, "coupon"));
            o.addProperty("OrDate", str(mb, "date"));
            o.addProperty("Quan", intOf(mb, "quantity", 1));
            o.addProperty("CusPrice", (int) Math.round(dbl(mb, "paidMoney", 0)));
            o.addProperty("PayId", str(mb, "coupon"));
            JsonObject card = state.card(customer, intOf(mb, "card", -1));
            o.addProperty("Last4Dig", card == null ? "" : last4(str(card, "number")));
            if (b != null) {
                LocalDate valid = LocalDateTime.parse(str(mb, "date"), DATE_TIME).toLocalDate()
                        .plusDays(intOf(b, "validDays", 30));
                o.addProperty("ValDate", valid.format(DAY));
                o.addProperty("Date", valid.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))); // valid until, as the list reads it
                o.addProperty("BenefitId", String.valueOf(intOf(b, "id", 0)));
            }
            o.addProperty("status", bool(mb, "used") ? 2 : 1);
            (bool(mb, "used") ? used : ordered).add(o);
        }
        d.add("DLOrd", ordered);
        d.add("DLUs", used);
        JsonObject units = new JsonObject(); // the list's header: coupons left to use and used
        units.addProperty("BRmNum", ordered.size());
        units.addProperty("BUsNum", used.size());
        units.addProperty("TopTitle", "My benefits");
        units.addProperty("Tt", ordered.size() + " coupons to use");
        units.addProperty("STt", used.size() + " used");
        d.add("BUs", units);
        d.add("DLCan", new JsonArray());
        d.addProperty("XDays", 365);
        return d;
    }

    private JsonObject couponCheck118(Call c) {
        JsonObject b = state.benefitByCatalog(c.var("dtsCutNum", "dtsCatNum"));
        if (b == null) return gen(STATUS_FAIL, 0, "The benefit was not found.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject check = new JsonObject();
        check.addProperty("AffRemStock", intOf(b, "stock", 0));
        check.addProperty("AmFLim", intOf(b, "stock", 0));
        check.addProperty("PayIndic", intOf(b, "pricePoints", 0) > 0 ? 1 : 0);
        check.addProperty("CName", str(b, "title"));
        check.addProperty("ExDate", LocalDate.now().plusDays(intOf(b, "validDays", 30)).format(DAY));
        d.add("CCheck", check);
        int points = c.customer() == null ? 0 : intOf(c.customer(), "points", 0);
        d.addProperty("BUsageNum", points);
        d.addProperty("BUsage", String.valueOf(points));
        // Email: the screen asks for an address (none on file); MEMailInd: one is on file
        boolean hasMail = c.customer() != null && !str(c.customer(), "email").isEmpty();
        d.addProperty("Email", c.customer() != null && !hasMail);
        d.addProperty("MEMailInd", hasMail);
        d.addProperty("MEMailIndTxt", hasMail ? "The coupons are also sent to " + str(c.customer(), "email") : "");
        return d;
    }

    /**
     * Buys a coupon: pInd 1 pays with points, otherwise the card of cNum (an index or the last
     * digits) is charged. Stock goes down and the coupons join "my benefits".
     */
    private synchronized JsonObject couponBuy119(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject b = state.benefitByCatalog(c.var("dtsCatNum", "dtsCutNum"));
        if (b == null) return gen(STATUS_FAIL, 0, "The benefit was not found.");
        int quantity = c.intVar(0, "amount");
        if (quantity < 1) return gen(STATUS_FAIL, 2, "Choose how many coupons to buy.");
        if (intOf(b, "stock", 0) < quantity) return gen(STATUS_FAIL, 3, "Not enough coupons left.");
        boolean byPoints = c.intVar(0, "pInd") == 1 && intOf(b, "pricePoints", 0) > 0;
        int pointsCost = intOf(b, "pricePoints", 0) * quantity;
        double moneyCost = dbl(b, "priceMoney", 0) * quantity;
        int cardIndex = -1;
        if (byPoints) {
            if (intOf(customer, "points", 0) < pointsCost) return gen(STATUS_FAIL, 4, "Not enough points.");
            customer.addProperty("points", intOf(customer, "points", 0) - pointsCost);
        } else {
            JsonObject card = findCard(customer, c.var("cNum"));
            if (card == null) return gen(STATUS_FAIL, 5, "Choose a card to pay with.");
            if (!usable(card)) return gen(STATUS_FAIL, 6, "The card is blocked.");
            cardIndex = intOf(card, "index", 0);
            state.addTransaction(customer, cardIndex, str(b, "title"), 0, moneyCost);
        }
        b.addProperty("stock", intOf(b, "stock", 0) - quantity);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray coupons = new JsonArray();
        String exDate = LocalDate.now().plusDays(intOf(b, "validDays", 30)).format(DAY);
        for (int i = 0; i < quantity; i++) {
            String code = "CP-" + state.nextId();
            JsonObject mb = new JsonObject();
            mb.addProperty("benefitId", intOf(b, "id", 0));
            mb.addProperty("coupon", code);
            mb.addProperty("quantity", 1);
            mb.addProperty("paidPoints", byPoints ? intOf(b, "pricePoints", 0) : 0);
            mb.addProperty("paidMoney", byPoints ? 0 : dbl(b, "priceMoney", 0));
            mb.addProperty("card", cardIndex);
            mb.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
            customer.getAsJsonArray("myBenefits").add(mb);
            JsonObject cp = new JsonObject();
            cp.addProperty("Number", code);
            cp.addProperty("ExDate", exDate);
            coupons.add(cp);
        }
        d.add("DLCoupon", coupons);
        return d;
    }

    /** 119's outcome as the app reads it: Status.ReturnCode 0 or -1, AppCode and Message from Gen. */
    private static JsonObject withStatus119(JsonObject d) {
        JsonObject g = d.getAsJsonObject("Gen");
        JsonObject st = new JsonObject();
        st.addProperty("ReturnCode", g.get("Status").getAsInt() == STATUS_SUCCESS ? 0 : -1);
        st.addProperty("AppCode", g.get("RC").getAsInt());
        st.addProperty("Message", g.get("Msg").getAsString());
        d.add("Status", st);
        return d;
    }

    /** A card by index, or by its last digits / full number. */
    private JsonObject findCard(JsonObject customer, String ref) {
        if (ref == null || ref.trim().isEmpty()) return null;
        String d = digits(ref);
        for (JsonObject card : objects(customer, "cards")) {
            String number = digits(str(card, "number"));
            if (d.length() >= 4 && number.endsWith(d)) return card;
        }
        try {
            return state.card(customer, Integer.parseInt(ref.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- cards --------------------------------------------------------------------------------

    private JsonObject cardFromVars(Call c) {
        JsonObject card = findCard(c.customer(), c.var("cIndex", "cardIndex", "cardNumber"));
        if (card == null && c.vars.has("swallowedStatus")) card = state.card(c.customer(), c.session.lastCard);
        if (card != null) c.session.lastCard = intOf(card, "index", -1);
        return card;
    }

    /**
     * Blocks a card: permanently (lost/stolen, block code L) or temporarily (block code B); the
     * status shows in every later card list (305, 391, 426 itself).
     */
    private synchronized JsonObject block426(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = cardFromVars(c);
        if (card == null) return gen(STATUS_FAIL, 1, "The card was not found.");
        // a full block (hoursType BLOCK: the card is cancelled and a new one ordered) is permanent too
        boolean permanent = c.boolVar("isPermanent") || "BLOCK".equals(c.var("hoursType"));
        card.addProperty("acStatus", AC_STATUS_BLOCKED);
        // the app's block codes: G a general (permanent) block, Y a temporary one (returned by 428)
        card.addProperty("blockCode", permanent ? "G" : "Y");
        card.addProperty("blockedAt", LocalDateTime.now().withNano(0).format(DATE_TIME));
        // hoursType is the request's HoursType enum, sent by name (PERIOD_11 ...); timeSelection a number
        int hours = c.intVar(0, "timeSelection");
        if (hours == 0) hours = (int) c.dblVar(0, "hoursType");
        if (hours == 0 && c.var("hoursType") != null && !digits(c.var("hoursType")).isEmpty()) {
            hours = Integer.parseInt(digits(c.var("hoursType")));
        }
        if (!permanent && hours > 0) card.addProperty("blockHours", hours);
        JsonObject d = gen(STATUS_SUCCESS, 0, "The card ending " + last4(str(card, "number")) + " is blocked.");
        JsonObject msg = new JsonObject();
        msg.addProperty("Tt", "The card ending " + last4(str(card, "number")) + " is blocked.");
        msg.addProperty("PStatus", true);
        msg.addProperty("Single", true);
        msg.addProperty("BPhone", str(state.config(), "serviceCenterPhone"));
        d.add("SMsg", msg);
        d.add("DO305", do305(customer, null));
        return d;
    }

    /** 445: the personal-details screen's data: Gen and the profile (DO429, as 429 answers it). */
    private JsonObject personalDetails445(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO429", profile429(c));
        return d;
    }

    /** 421: the phone and e-mail on file (MobileInfo), before they are changed. */
    private JsonObject mobileInfo421(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        String phone = str(customer, "phone");
        d.getAsJsonObject("Gen").addProperty("PPref", phone.length() >= 3 ? phone.substring(0, 3) : phone);
        JsonObject info = new JsonObject();
        info.addProperty("PhoneNum", phone);
        info.addProperty("IsMarkSms", bool(customer, "smsMarketing"));
        info.addProperty("IsInfoSMS", true);
        info.addProperty("MarkEmail", str(customer, "email"));
        info.addProperty("IsMarkEmail", !str(customer, "email").isEmpty());
        d.add("MobileInfo", info);
        return d;
    }

    /** 433: a new e-mail (vars.newEmail; empty = only the marketing-mail consent, vars.markEmail). */
    private synchronized JsonObject email433(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String email = c.var("newEmail") == null ? "" : c.var("newEmail").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return gen(STATUS_FAIL, 1, "The e-mail address is not valid.");
        }
        if (!email.isEmpty()) customer.addProperty("email", email);
        customer.addProperty("emailMarketing", c.boolVar("markEmail"));
        return gen(STATUS_SUCCESS, 0, "");
    }

    private static JsonObject panel(int type, String title, int action) {
        JsonObject p = new JsonObject();
        p.addProperty("Type", type);
        p.addProperty("Title", title);
        p.addProperty("Action", action);
        return p;
    }

    /**
     * 369: the card page (DO369): per card (DLCardView, CIndex) its panels: its name and number
     * (Type 3), the limit and what is
     * used of it this month (Type 4, Value = percent used), the status (Type 3) and the actions
     * (Type 1, Action = the app's panel action: 4 lost/stolen, 5 billing date, 11 activate).
     * selectedCard is the requested vars.cardIndex, else the main card.
     */
    private JsonObject cardScreens369(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray views = new JsonArray();
        int selected = -1;
        for (JsonObject card : objects(customer, "cards")) {
            int index = intOf(card, "index", 0);
            if (bool(card, "isMain") && selected == -1) selected = index;
            JsonArray panels = new JsonArray();
            panels.add(panel(3, str(card, "name") + " ending " + last4(str(card, "number")), -1));
            String code = str(card, "blockCode").trim();
            int acStatus = intOf(card, "acStatus", AC_STATUS_ACTIVE);
            if (bool(card, "giftCard")) {
                panels.add(panel(4, "Balance " + money(dbl(card, "balance", 0)), -1));
            } else {
                double limit = dbl(card, "limit", 0);
                double used = state.spentInMonth(customer, YearMonth.now(), index);
                JsonObject frame = panel(4, "Credit limit " + money(limit) + ", used " + money(used), -1);
                frame.addProperty("Value", limit <= 0 ? 0 : (int) Math.min(100, Math.round(used * 100 / limit)));
                panels.add(frame);
            }
            String status = acStatus == AC_STATUS_NOT_ACTIVATED ? "Not activated"
                    : "G".equals(code) ? "Blocked" : "Y".equals(code) ? "Temporarily blocked" : "Active";
            panels.add(panel(3, "Card status: " + status, -1));
            if (acStatus == AC_STATUS_NOT_ACTIVATED) panels.add(panel(1, "Activate the card", 11));
            if (usable(card) && code.isEmpty()) panels.add(panel(1, "Block a lost or stolen card", 4));
            if (!bool(card, "giftCard") && acStatus != AC_STATUS_NOT_ACTIVATED) panels.add(panel(1, "Change the billing date", 5));
            JsonObject view = new JsonObject();
            view.addProperty("CIndex", index);
            view.addProperty("CardType", 0);
            view.addProperty("SectionId", 0);
            view.addProperty("BlockText", "Y".equals(code) ? "The card ending " + last4(str(card, "number")) + " is blocked for now." : "");
            view.add("DLCPanels", panels);
            views.add(view);
        }
        d.add("DLCardView", views);
        d.addProperty("selectedCard", c.intVar(selected, "cardIndex"));
        return d;
    }

    /**
     * 428 (CardTemporaryBlocked): returns a temporarily blocked card to use. Its vars
     * (swallowedStatus, deliveryAddress, returnReason) name no card, so it is the card of the
     * session's last card call.
     */
    private synchronized JsonObject unblock428(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = cardFromVars(c);
        if (card == null) return gen(STATUS_FAIL, 1, "The card was not found.");
        if (intOf(card, "acStatus", 0) != AC_STATUS_BLOCKED) return gen(STATUS_FAIL, 3, "The card is not blocked.");
        if ("G".equals(str(card, "blockCode"))) return gen(STATUS_FAIL, 2, "A lost card cannot be returned to use.");
        card.addProperty("acStatus", AC_STATUS_ACTIVE);
        card.addProperty("blockCode", " ");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO305", do305(customer, null));
        return d;
    }

    private JsonObject transactionRow(JsonObject customer, JsonObject t) {
        JsonObject r = new JsonObject();
        r.addProperty("TId", str(t, "id"));
        r.addProperty("CardIndex", intOf(t, "card", 0));
        r.addProperty("CategoryID", intOf(t, "categoryId", 0));
        r.addProperty("CategoryName", state.categoryName(intOf(t, "categoryId", 0)));
        r.addProperty("MerchantDescription", str(t, "merchant"));
        r.addProperty("CName", str(t, "merchant"));
        // the list row's name and the amount charged in the row's month (TransactionRow Name, Amount)
        r.addProperty("Name", str(t, "merchant"));
        r.addProperty("Amount", money(dbl(t, "amount", 0) / Math.max(1, intOf(t, "installments", 1))));
        r.addProperty("MerchantCity", str(t, "city"));
        r.addProperty("PaymentDate", str(t, "date"));
        r.addProperty("PurchaseDate", LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY));
        r.addProperty("DateText", LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY));
        int installments = Math.max(1, intOf(t, "installments", 1));
        double amount = dbl(t, "amount", 0);
        r.addProperty("OriginalAmount", money(amount));
        r.addProperty("ActualPayment", money(amount / installments));
        // 1: a charge in payments; the lists then show its PlanDesc (every adapter tests == 1)
        r.addProperty("PlanTypeInd", installments > 1 ? 1 : 0);
        r.addProperty("PlanDesc", installments > 1 ? installments + " payments" : "");
        r.addProperty("PaymentCurrency", 376);
        // a single-payment charge that can still be split into payments (401-399)
        r.addProperty("IsSplitPaymentEnabled", splitMax(t) >= SPLIT_MIN);
        r.addProperty("SplitPaymentText", splitMax(t) >= SPLIT_MIN ? "Split into payments" : "");
        r.addProperty("Comments", str(t, "comment"));
        if (!str(t, "tagName").isEmpty()) r.addProperty("Tag", str(t, "tagName"));
        // the list row shows its tag from TaggingLabel (IsTagged: no tagging promo on it)
        if (!str(t, "tagName").isEmpty()) r.addProperty("TaggingLabel", str(t, "tagName"));
        r.addProperty("IsTagged", !str(t, "tagName").isEmpty());
        JsonObject card = state.card(customer, intOf(t, "card", -1));
        r.addProperty("CNum", card == null ? "" : last4(str(card, "number")));
        return r;
    }

    private JsonObject transactionById(JsonObject customer, int id) {
        for (JsonObject t : objects(customer, "transactions")) if (intOf(t, "id", -1) == id) return t;
        return null;
    }

    /** 451: the recent deals of a card, shown before blocking it. */
    private JsonObject recentDeals451(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = cardFromVars(c);
        JsonObject d = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("Code", card == null ? STATUS_FAIL : STATUS_SUCCESS);
        status.addProperty("Message", card == null ? "The card was not found." : "");
        d.add("Status", status);
        if (card == null) return d;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : objects(customer, "transactions")) {
            if (intOf(t, "card", -1) == intOf(card, "index", -2)) rows.add(t);
        }
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray items = new JsonArray();
        for (JsonObject t : rows) {
            JsonObject it = new JsonObject();
            it.addProperty("Date", LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY));
            it.addProperty("BusinessName", str(t, "merchant"));
            it.addProperty("Amount", money(dbl(t, "amount", 0)));
            it.addProperty("TransCode", str(t, "id"));
            items.add(it);
        }
        JsonObject lost = new JsonObject();
        lost.addProperty("Title", "Recent charges of the card ending " + last4(str(card, "number")));
        lost.add("Items", items);
        lost.addProperty("ShowAllText", "Show all " + items.size());
        lost.addProperty("VisibleCount", Math.min(5, items.size()));
        d.add("LostStolenData", lost);
        return d;
    }

    /** 452: one transaction as a row (DO.Status {RC, Message}, DO.Transaction). */
    private JsonObject transaction452(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "tId"));
        JsonObject d = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("RC", t == null ? STATUS_FAIL : STATUS_SUCCESS);
        status.addProperty("Message", t == null ? "The transaction was not found." : "");
        d.add("Status", status);
        if (t == null) return d;
        JsonObject row = transactionRow(customer, t);
        JsonObject card = state.card(customer, intOf(t, "card", -1));
        row.addProperty("Card", card == null ? "" : str(card, "name") + " " + last4(str(card, "number")));
        row.addProperty("ChargeFee", dbl(t, "fee", 0) > 0);
        d.add("Transaction", row);
        return d;
    }

    /**
     * 470: the charge fee of a transaction (DO.Gen {Code, Message}, DO.Data {Title}); a charge
     * without a fee is Code 1, and the app then opens the details (656) instead.
     */
    private JsonObject chargeFee470(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "tId"));
        boolean fee = t != null && dbl(t, "fee", 0) > 0;
        JsonObject d = new JsonObject();
        JsonObject g = new JsonObject();
        g.addProperty("Code", fee ? STATUS_SUCCESS : STATUS_FAIL);
        g.addProperty("Message", t == null ? "The transaction was not found." : fee ? "" : "No fee was charged.");
        d.add("Gen", g);
        JsonObject data = new JsonObject();
        data.addProperty("Title", fee ? "Fee " + money(dbl(t, "fee", 0)) + " for " + str(t, "merchant") : "");
        d.add("Data", data);
        return d;
    }

    /** 656: one transaction in its screen form (vars.transactionId, month). */
    private JsonObject transaction656(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "transactionId"));
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        return transactionDetailsOf(customer, t);
    }

    /** Interface656Response.DO of a transaction: Gen and Screen (header, tag panel, info rows). */
    private JsonObject transactionDetailsOf(JsonObject customer, JsonObject t) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject row = transactionRow(customer, t);
        JsonObject screen = new JsonObject();
        screen.addProperty("trId", str(t, "id"));
        screen.addProperty("cIndex", intOf(t, "card", -1));
        JsonObject header = new JsonObject();
        header.addProperty("Sum", money(dbl(t, "amount", 0)));
        header.addProperty("MerchantName", str(t, "merchant"));
        JsonObject cat = new JsonObject();
        cat.addProperty("Id", intOf(t, "categoryId", -1));
        cat.addProperty("Name", state.categoryName(intOf(t, "categoryId", -1)));
        header.add("Category", cat);
        screen.add("Header", header);
        JsonObject tagPanel = new JsonObject();
        if (!str(t, "tagName").isEmpty()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Name", str(t, "tagName"));
            tag.addProperty("Action", 517);
            tagPanel.add("Tag", tag);
        }
        tagPanel.add("AddTagBtn", button(str(t, "tagName").isEmpty() ? "Add a tag" : "Change the tag", 515));
        screen.add("TagPanel", tagPanel);
        JsonObject info = new JsonObject();
        info.addProperty("Title", "Details");
        JsonArray rows = new JsonArray();
        rows.add(infoRow("Date", row.get("PurchaseDate").getAsString()));
        rows.add(infoRow("Card", row.get("CNum").getAsString()));
        rows.add(infoRow("City", str(t, "city")));
        rows.add(infoRow("Amount", row.get("OriginalAmount").getAsString()));
        if (intOf(t, "installments", 1) > 1) rows.add(infoRow("Payments", row.get("PlanDesc").getAsString()));
        info.add("InfoList", rows);
        screen.add("InfoPanel", info);
        d.add("Screen", screen);
        return d;
    }

    private static JsonObject infoRow(String title, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("Title", title);
        r.addProperty("Value", value);
        return r;
    }

    /** Reads a month in the forms the app may send: MM/yyyy, yyyy-MM, yyyyMM, dd/MM/yyyy, yyyy-MM-dd... */
    static YearMonth parseMonth(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String v = s.trim();
        String[] patterns = {"MM/yyyy", "M/yyyy", "yyyy-MM", "yyyyMM", "MMyyyy", "MM/yy"};
        for (String p : patterns) {
            try {
                return YearMonth.parse(v, DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        String[] days = {"dd/MM/yyyy", "d/M/yyyy", "yyyy-MM-dd", "dd-MM-yyyy", "dd.MM.yyyy"};
        String day = v.length() >= 10 ? v.substring(0, 10) : v;
        for (String p : days) {
            try {
                return YearMonth.from(LocalDate.parse(day, DateTimeFormatter.ofPattern(p)));
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        return null;
    }

    /** Card indexes from a var that may be a number, "0,1" or a JSON array. */
    static List<Integer> indexes(String s) {
        List<Integer> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.replaceAll("[\\[\\]\"]", "").split("[,;| ]+")) {
            try {
                if (!p.isEmpty()) out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException ignored) {
                // not an index
            }
        }
        return out;
    }

    /** 382: the transactions of the chosen cards in the chosen month, by category. */
    private JsonObject transactions382(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        YearMonth month = parseMonth(c.var("id"));
        if (month == null) month = YearMonth.now();
        List<Integer> cards = new ArrayList<>();
        for (int i : indexes(c.var("data"))) {
            // data names cards by index or by number (the home carousel's CardLabel); -1 is all cards
            for (JsonObject card : objects(customer, "cards")) {
                if (i == intOf(card, "index", -2) || String.valueOf(i).equals(last4(str(card, "number")))) cards.add(intOf(card, "index", 0));
            }
        }
        int category = c.intVar(-1, "catId");

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : objects(customer, "transactions")) {
            if (!YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(month)) continue;
            if (!cards.isEmpty() && !cards.contains(intOf(t, "card", -1))) continue;
            if (category >= 0 && intOf(t, "categoryId", -1) != category) continue;
            rows.add(t);
        }
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));

        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray cardList = new JsonArray();
        StringBuilder idx = new StringBuilder();
        for (JsonObject card : objects(customer, "cards")) {
            // Interface382Response.Card: a subset of the DLCards keys plus DisplayName and BankAccount
            JsonObject full = cardJson(customer, card);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Index", "Number", "Name", "HolderName", "Type", "ImageUrl", "AcStatus", "BlockCode"}) {
                o.add(k, full.get(k));
            }
            o.addProperty("DisplayName", str(card, "name") + " " + last4(str(card, "number")));
            o.addProperty("BankAccount", str(card, "bankAccount"));
            // the card's picture in the screen's card drop-down (loaded by URL; an empty one is refused)
            o.addProperty("ImageUrl", "https://images.cards.example/type" + intOf(card, "type", 1) + ".png");
            cardList.add(o);
            if (cards.isEmpty() || cards.contains(intOf(card, "index", -1))) {
                if (idx.length() > 0) idx.append(',');
                idx.append(intOf(card, "index", 0));
            }
        }
        d.add("Cards", cardList);
        // the texts of the screen's card drop-down (Interface382Response.DropdownSettings)
        JsonObject dropdown = new JsonObject();
        dropdown.addProperty("AllCardsTitle", "All cards");
        dropdown.addProperty("ClosedStateAllText", "All cards");
        dropdown.addProperty("SelectedCountFormat", "X cards");
        dropdown.addProperty("OpenStateTitle", "Choose cards");
        dropdown.addProperty("ButtonOneText", "Show the card");
        dropdown.addProperty("ButtonMultiText", "Show the cards");
        dropdown.addProperty("ErrorText", "Choose at least one card");
        d.add("DropdownSettings", dropdown);
        d.addProperty("CardIndexes", idx.toString());
        d.addProperty("CardsIndexes", idx.toString());
        d.addProperty("IsSingleCard", cards.size() == 1);
        d.addProperty("CardNumber", cards.size() == 1 ? last4(str(state.card(customer, cards.get(0)), "number")) : "-1");
        d.addProperty("Month", month.format(DateTimeFormatter.ofPattern("MM/yyyy")));
        // the month tabs: from this month back (FromDate), the answered month selected (ToDate), as MMyyyy
        JsonObject debit = new JsonObject();
        debit.addProperty("FromDate", YearMonth.now().format(DateTimeFormatter.ofPattern("MMyyyy")));
        debit.addProperty("ToDate", month.format(DateTimeFormatter.ofPattern("MMyyyy")));
        debit.addProperty("Date", month.format(DateTimeFormatter.ofPattern("MMyyyy")));
        d.add("Debit", debit);

        JsonArray list = new JsonArray();
        Map<Integer, Double> byCategory = new LinkedHashMap<>();
        double total = 0;
        double charged = 0;
        for (JsonObject t : rows) {
            list.add(transactionRow(customer, t));
            charged += dbl(t, "amount", 0) / Math.max(1, intOf(t, "installments", 1));
            byCategory.merge(intOf(t, "categoryId", 0), dbl(t, "amount", 0), Double::sum);
            total += dbl(t, "amount", 0);
        }
        JsonObject trans = new JsonObject();
        trans.add("ListCycleDate", list);
        trans.add("ListImmediate", new JsonArray());
        trans.add("ListForeign", new JsonArray());
        // the main screen reads the lists under Sections (each list present), the search screen under Trans
        for (String k : new String[]{"ListInformative", "ListApprovals", "ListMoneyPockets"}) trans.add(k, new JsonArray());
        trans.add("CurrentRows", list);
        d.add("Trans", trans);
        d.add("Sections", trans);

        JsonObject totals = new JsonObject();
        JsonArray pie = new JsonArray();
        for (Map.Entry<Integer, Double> e : byCategory.entrySet()) {
            JsonObject slice = new JsonObject();
            slice.addProperty("ID", e.getKey());
            slice.addProperty("Name", state.categoryName(e.getKey()));
            slice.addProperty("Sum", money(e.getValue()));
            slice.addProperty("RoundSum", String.valueOf(Math.round(e.getValue())));
            slice.addProperty("ILSSum", e.getValue());
            slice.addProperty("PercentText", total > 0 ? Math.round(100 * e.getValue() / total) + "%" : "0%");
            slice.addProperty("IsShow", true);
            pie.add(slice);
        }
        totals.add("PieDL", pie);
        totals.addProperty("PieTotal", money(total));
        totals.addProperty("PieTotalVal", total);
        totals.addProperty("ChargesAmounts", money(total));
        // the list's header row: the month's title and total (MonthTotalsItem Total, Amount)
        totals.addProperty("Total", "Charges of " + month.format(DateTimeFormatter.ofPattern("MM/yyyy")));
        totals.addProperty("Amount", money(charged));
        d.add("MonthTotals", totals);
        return d;
    }

    // ---- splitting a charge into payments (401, 400, 453 with prod 3, 399) ---------------------

    /** DebitType.SpreadTransaction: 453's prod for the split's credit details. */
    static final int SPREAD_TRANSACTION = 3;
    static final int SPLIT_MIN = 2;
    /** Each payment of a split is at least this much; at most 12 payments. */
    static final double SPLIT_MIN_PAYMENT = 50;

    /** The most payments the charge can be split into (0 for one already in payments). */
    static int splitMax(JsonObject t) {
        if (intOf(t, "installments", 1) > 1) return 0;
        return (int) Math.min(12, Math.floor(dbl(t, "amount", 0) / SPLIT_MIN_PAYMENT));
    }

    private static JsonObject splitStatus(JsonObject d, int status, String msg) {
        // the split screens read Gen's Code and Message (the loan check 399 reads Status)
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("Code", status);
        g.addProperty("Message", msg);
        return d;
    }

    private static JsonObject titled(String title, String value, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("Tt", title);
        o.addProperty("Value", value);
        if (desc != null) o.addProperty("Desc", desc);
        return o;
    }

    /** 401: the charge to split (vars tId): its amount and the range of payments. */
    private synchronized JsonObject split401(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "tId"));
        if (t == null || splitMax(t) < SPLIT_MIN) {
            return splitStatus(gen(STATUS_FAIL, 1, "This charge cannot be split."), STATUS_FAIL, "This charge cannot be split.");
        }
        c.session.pendingSplit = t;
        c.session.pendingSplitPayments = 0;
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", "Split a charge");
        screen.addProperty("Tt", str(t, "merchant"));
        screen.addProperty("TAmount", money(dbl(t, "amount", 0)));
        screen.addProperty("Txt", "Number of payments");
        screen.addProperty("CBTopTxt", SPLIT_MIN + " to " + splitMax(t) + " payments");
        screen.addProperty("MinPay", SPLIT_MIN);
        screen.addProperty("MaxPay", splitMax(t));
        screen.addProperty("BtnTxt", "Continue");
        JsonObject d = splitStatus(gen(STATUS_SUCCESS, 0, ""), STATUS_SUCCESS, "");
        d.add("Screen", screen);
        return d;
    }

    /** 400: the chosen number of payments (vars pay) for the charge of 401: what each payment is. */
    private synchronized JsonObject split400(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = c.session.pendingSplit;
        int pay = c.intVar(0, "pay");
        if (t == null) return splitStatus(gen(STATUS_FAIL, 1, "Choose the charge first."), STATUS_FAIL, "Choose the charge first.");
        if (pay < SPLIT_MIN || pay > splitMax(t)) {
            String msg = "Choose " + SPLIT_MIN + " to " + splitMax(t) + " payments.";
            return splitStatus(gen(STATUS_FAIL, 2, msg), STATUS_FAIL, msg);
        }
        c.session.pendingSplitPayments = pay;
        double amount = dbl(t, "amount", 0);
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", str(t, "merchant"));
        screen.addProperty("Tt", pay + " payments");
        screen.addProperty("STt", money(amount) + " in " + pay + " payments");
        screen.add("AvPayAmount", titled("Each payment", money(amount / pay), null));
        screen.add("AmountBefDep", titled("Before the split", money(amount), null));
        screen.add("AmountAftDep", titled("After the split", money(amount), null));
        screen.add("PersDet", titled("Credit details", "0.00%", "The split adds no interest."));
        screen.add("PersNom", titled("Nominal interest", "0.00%", "No interest is charged on the payments."));
        screen.add("PersAnn", titled("Annual interest", "0.00%", "No interest is charged on the payments."));
        screen.addProperty("PersDetTt", "The payments");
        screen.addProperty("PayTabDet", "The first payment is charged on your next statement.");
        screen.addProperty("ATxt", "Approve the split");
        screen.addProperty("BtnTxt", "Approve");
        JsonObject d = splitStatus(gen(STATUS_SUCCESS, 0, ""), STATUS_SUCCESS, "");
        d.add("Screen", screen);
        return d;
    }

    /** 453 with prod 3: the credit details of the split chosen on 400, shown before it is made. */
    private JsonObject split453(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = c.session.pendingSplit;
        int pay = c.session.pendingSplitPayments;
        if (t == null || pay < SPLIT_MIN) return splitStatus(gen(STATUS_FAIL, 1, "Choose the payments first."), STATUS_FAIL, "Choose the payments first.");
        double amount = dbl(t, "amount", 0);
        JsonArray rows = new JsonArray();
        rows.add(detailRow("Charge", str(t, "merchant")));
        rows.add(detailRow("Amount", money(amount)));
        rows.add(detailRow("Payments", String.valueOf(pay)));
        rows.add(detailRow("Each payment", money(amount / pay)));
        JsonArray summary = new JsonArray();
        summary.add(detailRow("Total to repay", money(amount)));
        JsonObject d = splitStatus(gen(STATUS_SUCCESS, 0, ""), STATUS_SUCCESS, "");
        // the credit-law screen's continue button
        d.getAsJsonObject("Gen").addProperty("BBtnName", "Split the charge");
        d.add("Rows", rows);
        d.add("Summary", summary);
        return d;
    }

    /** 399: makes the split chosen on 401/400: the charge is then paid in that many payments. */
    private synchronized JsonObject split399(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = c.session.pendingSplit;
        int pay = c.session.pendingSplitPayments;
        if (t == null || pay < SPLIT_MIN || splitMax(t) < pay) return gen(STATUS_FAIL, 1, "Choose the payments first.");
        t.addProperty("installments", pay);
        c.session.pendingSplit = null;
        c.session.pendingSplitPayments = 0;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "The charge of " + str(t, "merchant") + " is now in " + pay + " payments");
        popup.addProperty("Txt", "");
        d.add("SPopUp", popup);
        return d;
    }

    // ---- P2P ----------------------------------------------------------------------------------

    private JsonObject payJson(JsonObject customer, JsonObject p) {
        boolean out = "out".equals(str(p, "direction"));
        String me = str(customer, "firstName") + " " + str(customer, "lastName");
        JsonObject o = new JsonObject();
        o.addProperty("Id", intOf(p, "id", 0));
        o.addProperty("Amount", intOf(p, "amount", 0));
        o.addProperty("Status", intOf(p, "status", 2));
        o.addProperty("Type", out ? 1 : 2);
        o.addProperty("PayType", intOf(p, "payType", 1));
        o.addProperty("PayNum", intOf(p, "payNum", 1));
        o.addProperty("SenPhone", out ? str(customer, "phone") : str(p, "otherPhone"));
        o.addProperty("SenFName", out ? me : str(p, "otherName"));
        o.addProperty("RecPhone", out ? str(p, "otherPhone") : str(customer, "phone"));
        o.addProperty("RecFName", out ? str(p, "otherName") : me);
        o.addProperty(out ? "SenComm" : "RecComm", str(p, "comment"));
        o.addProperty("CreateTime", str(p, "date"));
        o.addProperty("UpdateTime", str(p, "date"));
        // the names the P2P history adapter reads (DO318.DLPay): giver = sender, Direction as Type
        o.addProperty("PaymentId", intOf(p, "id", 0));
        o.addProperty("NotificationId", intOf(p, "id", 0));
        o.addProperty("Direction", out ? 1 : 2);
        o.addProperty("Sum", intOf(p, "amount", 0));
        o.addProperty("GiverName", o.get("SenFName").getAsString());
        o.addProperty("GiverPhone", o.get("SenPhone").getAsString());
        o.addProperty("ReceiverName", o.get("RecFName").getAsString());
        o.addProperty("ReceiverPhone", o.get("RecPhone").getAsString());
        o.addProperty("Remark", str(p, "comment"));
        return o;
    }

    private JsonObject do318(JsonObject customer) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray pays = new JsonArray();
        List<JsonObject> list = objects(customer, "p2p");
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        for (JsonObject p : list) pays.add(payJson(customer, p));
        d.add("DLPay", pays);
        JsonArray reqs = new JsonArray();
        for (JsonObject r : objects(customer, "p2pRequests")) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", intOf(r, "id", 0));
            o.addProperty("Status", intOf(r, "status", 1));
            o.addProperty("Type", "out".equals(str(r, "direction")) ? 1 : 2);
            o.addProperty("Amount", intOf(r, "amount", 0));
            o.addProperty("SenPhone", str(r, "fromPhone"));
            o.addProperty("SenFName", str(r, "fromName"));
            o.addProperty("RecPhone", str(r, "toPhone"));
            o.addProperty("RecFName", str(r, "toName"));
            o.addProperty("ReqComm", str(r, "comment"));
            o.addProperty("CreateTime", str(r, "date"));
            o.addProperty("UpdateTime", str(r, "date"));
            // the names the P2P history adapter reads (DO318.DLReq): the requester asks the payer
            o.addProperty("NotificationId", intOf(r, "id", 0));
            o.addProperty("Direction", "out".equals(str(r, "direction")) ? 1 : 2);
            o.addProperty("Sum", intOf(r, "amount", 0));
            o.addProperty("RequesterName", str(r, "fromName"));
            o.addProperty("RequesterPhone", str(r, "fromPhone"));
            o.addProperty("PayerName", str(r, "toName"));
            o.addProperty("PayerPhone", str(r, "toPhone"));
            o.addProperty("Remark", str(r, "comment"));
            reqs.add(o);
        }
        d.add("DLReq", reqs);
        return d;
    }

    private JsonObject p2pList318(Call c) {
        if (c.customer() == null) return notLoggedIn();
        return do318(c.customer());
    }

    /** 319: sends money; the card is charged and a seeded recipient sees it as received. */
    private synchronized JsonObject p2pSend319(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int amount = c.intVar(0, "amount");
        String phone = c.var("recPhone");
        if (amount <= 0 || phone == null || digits(phone).isEmpty()) {
            return gen(STATUS_FAIL, 1, "Enter an amount and a phone number.");
        }
        JsonObject card = state.card(customer, c.intVar(0, "cardIndex"));
        if (card == null || bool(card, "giftCard")) return gen(STATUS_FAIL, 2, "Choose a card to pay with.");
        if (!usable(card)) return gen(STATUS_FAIL, 3, "The card is blocked.");
        String name = c.var("recName");
        JsonObject recipient = state.customerByPhone(phone);
        // the app sends the contact's label, which is the number itself for a number not in the contacts
        if ((name == null || name.isEmpty() || digits(name).equals(digits(phone))) && recipient != null) {
            name = str(recipient, "firstName") + " " + str(recipient, "lastName");
        }
        String now = LocalDateTime.now().withNano(0).format(DATE_TIME);
        int id = state.nextId();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("direction", "out");
        out.addProperty("otherName", name == null ? "" : name);
        out.addProperty("otherPhone", phone);
        out.addProperty("amount", amount);
        out.addProperty("comment", c.var("comment") == null ? "" : c.var("comment"));
        out.addProperty("payType", c.intVar(1, "payType"));
        out.addProperty("payNum", c.intVar(1, "payNum"));
        out.addProperty("status", 2);
        out.addProperty("date", now);
        customer.getAsJsonArray("p2p").add(out);
        state.addTransaction(customer, intOf(card, "index", 0), "Transfer to " + out.get("otherName").getAsString(), 6, amount);
        if (recipient != null && recipient != customer) {
            JsonObject in = out.deepCopy();
            in.addProperty("direction", "in");
            in.addProperty("otherName", str(customer, "firstName") + " " + str(customer, "lastName"));
            in.addProperty("otherPhone", str(customer, "phone"));
            recipient.getAsJsonArray("p2p").add(in);
        }
        int reqId = c.intVar(0, "reqId");
        if (reqId > 0) {
            for (JsonObject r : objects(customer, "p2pRequests")) {
                if (intOf(r, "id", -1) == reqId) r.addProperty("status", 2);
            }
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO318", do318(customer));
        return d;
    }

    /** 366: asks the phones in the list for money; a seeded customer with that phone sees the request. */
    private synchronized JsonObject p2pAsk366(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int amount = c.intVar(0, "sum", "amount");
        JsonElement phones = c.vars.get("phoneList");
        List<String> list = new ArrayList<>();
        if (phones != null && phones.isJsonArray()) {
            for (JsonElement e : phones.getAsJsonArray()) {
                list.add(e.isJsonObject() ? str(e.getAsJsonObject(), "phone").isEmpty()
                        ? str(e.getAsJsonObject(), "Phone") : str(e.getAsJsonObject(), "phone") : e.getAsString());
            }
        } else if (phones != null && !phones.isJsonNull()) {
            for (String p : phones.getAsString().split("[,;]")) list.add(p.trim());
        }
        if (amount <= 0 || list.isEmpty()) return gen(STATUS_FAIL, 1, "Enter an amount and at least one phone number.");
        String me = str(customer, "firstName") + " " + str(customer, "lastName");
        String now = LocalDateTime.now().withNano(0).format(DATE_TIME);
        for (String phone : list) {
            JsonObject r = new JsonObject();
            r.addProperty("id", state.nextId());
            r.addProperty("direction", "out");
            r.addProperty("status", 1);
            r.addProperty("amount", amount);
            r.addProperty("fromPhone", str(customer, "phone"));
            r.addProperty("fromName", me);
            r.addProperty("toPhone", phone);
            JsonObject other = state.customerByPhone(phone);
            r.addProperty("toName", other == null ? "" : str(other, "firstName") + " " + str(other, "lastName"));
            r.addProperty("comment", c.var("mark") == null ? "" : c.var("mark"));
            r.addProperty("date", now);
            customer.getAsJsonArray("p2pRequests").add(r);
            if (other != null && other != customer) {
                JsonObject in = r.deepCopy();
                in.addProperty("direction", "in");
                other.getAsJsonArray("p2pRequests").add(in);
            }
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO318", do318(customer));
        return d;
    }

    /** 524: the send-money screen: the customer's contacts and how much the cards allow. */
    private JsonObject p2pScreen524(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Send money");
        screen.addProperty("STt", objects(customer, "contacts").size() + " contacts");
        double available = 0;
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard") && usable(card)) {
                available = Math.max(available, dbl(card, "limit", 0)
                        - state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1)));
            }
        }
        screen.addProperty("Txt", "Up to " + money(available));
        screen.add("Btn", button("Continue", 319));
        d.add("Screen", screen);
        return d;
    }

    // ---- loans, messages, travel ---------------------------------------------------------------

    /** 503: the loan offer panel of the home page; no offer gives Status 1 (section hidden). */
    private JsonObject loans503(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("loanOffer");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 0, "");
        JsonObject offer = e.getAsJsonObject();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", str(offer, "title"));
        JsonObject lp = new JsonObject();
        lp.addProperty("Type", 1);
        lp.addProperty("Index", 0);
        lp.addProperty("Tt", "Up to " + money(dbl(offer, "maxAmount", 0)));
        lp.addProperty("Txt", str(offer, "text"));
        JsonObject right = new JsonObject();
        right.addProperty("Txt1", intOf(offer, "minMonths", 12) + "-" + intOf(offer, "maxMonths", 60) + " months");
        right.addProperty("Txt2", String.format(Locale.ROOT, "%.2f%% a year", dbl(offer, "yearlyRate", 0)));
        lp.add("RTxtsPnl", right);
        JsonObject btn = new JsonObject();
        btn.addProperty("Type", 1);
        btn.addProperty("Name", "Request a loan");
        btn.addProperty("Action", 106);
        lp.add("Btn", btn);
        JsonArray panels = new JsonArray();
        panels.add(lp);
        pnl.add("LPnls", panels);
        d.add("Pnl", pnl);
        return d;
    }

    /** 537: the personal messages, newest first, with the unread count. */
    private JsonObject messages537(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<JsonObject> list = objects(customer, "messages");
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray items = new JsonArray();
        int unread = 0;
        for (JsonObject m : list) {
            if (!bool(m, "read")) unread++;
            JsonObject it = new JsonObject();
            it.addProperty("Id", intOf(m, "id", 0));
            it.addProperty("Type", intOf(m, "type", 1));
            it.addProperty("Status", bool(m, "read") ? 1 : 0);
            JsonArray txts = new JsonArray();
            txts.add(str(m, "text"));
            txts.add(LocalDateTime.parse(str(m, "date"), DATE_TIME).format(DAY));
            it.add("Txts", txts);
            JsonObject btn = new JsonObject();
            btn.addProperty("Name", "Open");
            btn.addProperty("Action", intOf(m, "action", 0));
            it.add("Btn", btn);
            items.add(it);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("STt", unread + " new messages");
        JsonObject messages = new JsonObject();
        messages.addProperty("IsActiv", true);
        messages.addProperty("URCount", unread);
        messages.add("Items", items);
        screen.add("Messages", messages);
        JsonObject letters = new JsonObject();
        letters.addProperty("IsActiv", false);
        letters.addProperty("URCount", 0);
        screen.add("Letters", letters);
        d.add("Screen", screen);
        return d;
    }

    /**
     * 614: the travel lobby. State 0 = no trip (BeforeTravelScreen), 1 = a trip ahead
     * (WithTravelScreen, with a day counter), 2 = travelling now (TravelingScreen).
     */
    private JsonObject travel614(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        JsonObject travel = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        LocalDate today = LocalDate.now();
        if (travel == null) {
            d.addProperty("State", 0);
            JsonObject screen = new JsonObject();
            screen.addProperty("NavBarTitle", "Travel");
            // one tab ("Home") with the add-vacation banner (panel 604); its ButtonPanel title is the link text
            JsonObject home = new JsonObject();
            home.addProperty("TabName", "Home");
            JsonArray homePanels = new JsonArray();
            JsonObject add = new JsonObject();
            add.addProperty("Id", 604);
            add.addProperty("Name", "Add a vacation");
            add.addProperty("Show", true);
            homePanels.add(add);
            home.add("Panels", homePanels);
            JsonObject buttonPanel = new JsonObject();
            buttonPanel.addProperty("ButtonTitle", "Add your next trip");
            buttonPanel.add("Button", button("Add a vacation", 618));
            home.add("ButtonPanel", buttonPanel);
            JsonArray beforeTabs = new JsonArray();
            beforeTabs.add(home);
            screen.add("TravelLobbyTabs", beforeTabs);
            d.add("BeforeTravelScreen", screen);
            return d;
        }
        LocalDate from = today.plusDays(intOf(travel, "fromOffsetDays", 0));
        LocalDate to = today.plusDays(intOf(travel, "toOffsetDays", 0));
        boolean travelling = !today.isBefore(from) && !today.isAfter(to);
        d.addProperty("State", travelling ? 2 : 1);
        d.addProperty("VacationId", intOf(travel, "id", 1));
        JsonObject counter = new JsonObject();
        long days = java.time.temporal.ChronoUnit.DAYS.between(today, travelling ? to : from);
        counter.addProperty("Text", str(travel, "destination"));
        counter.addProperty("SubText", travelling ? days + " days left" : days + " days to go");
        // Counter.vacationPeriod parses these as yyyy-MM-dd'T'HH:mm:ss
        DateTimeFormatter vacation = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        counter.addProperty("VacationStartDate", from.atStartOfDay().format(vacation));
        counter.addProperty("VacationEndDate", to.atStartOfDay().format(vacation));
        JsonObject tab = new JsonObject();
        tab.addProperty("TabName", str(travel, "destination"));
        tab.add("Counter", counter);
        JsonArray panels = new JsonArray();
        JsonObject flight = new JsonObject();
        flight.addProperty("Id", 1);
        flight.addProperty("Name", "Flight " + str(travel, "flight"));
        flight.addProperty("Description", from.format(DAY));
        flight.addProperty("Show", !str(travel, "flight").isEmpty());
        panels.add(flight);
        JsonObject insurance = new JsonObject();
        insurance.addProperty("Id", 2);
        insurance.addProperty("Name", bool(travel, "insurance") ? "Travel insurance: yes" : "No travel insurance yet");
        insurance.addProperty("Description", "");
        insurance.addProperty("Show", true);
        panels.add(insurance);
        tab.add("Panels", panels);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        JsonObject screen = new JsonObject();
        screen.addProperty("NavBarTitle", str(travel, "destination"));
        screen.add("TravelLobbyTabs", tabs);
        d.add(travelling ? "TravelingScreen" : "WithTravelScreen", screen);
        return d;
    }

    // ---- budget -------------------------------------------------------------------------------

    private static JsonObject budgetObject(JsonObject customer) {
        JsonElement b = customer.get("budget");
        return b != null && b.isJsonObject() ? b.getAsJsonObject() : null;
    }

    /** 397: sets the monthly budget (proc 1 or a budget of 0 cancels it). */
    private synchronized JsonObject budgetSet397(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        double amount = c.dblVar(-1, "budget");
        boolean cancel = c.intVar(0, "proc") == 1 || amount == 0;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject popup = new JsonObject();
        if (cancel) {
            customer.add("budget", com.google.gson.JsonNull.INSTANCE);
            popup.addProperty("Tt", "The monthly budget was removed");
        } else {
            if (amount < 0) return gen(STATUS_FAIL, 1, "Enter a budget amount.");
            JsonObject b = budgetObject(customer);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("alertPercent", 80);
                customer.add("budget", b);
            }
            b.addProperty("amount", amount);
            popup.addProperty("Tt", "Your monthly budget is " + money(amount));
        }
        popup.addProperty("Txt", "Spent this month: " + money(state.spentInMonth(customer, YearMonth.now())));
        d.add("PopUp", popup);
        // the budget screen the app opens next is built from this (Interface397Response.DO395)
        d.add("DO395", do395(customer));
        return d;
    }

    private static final DateTimeFormatter MONTH_CODE = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter MONTH_NAME = DateTimeFormatter.ofPattern("MM/yyyy");

    /** The budget slider (MyBudgetSliderScreen): 0 to the cards' limits, starting at the budget or this month's spend. */
    private JsonObject budgetSlider(JsonObject customer, double start) {
        double frame = 0;
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard") && usable(card)) frame += dbl(card, "limit", 0);
        }
        int step = 100;
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", "Monthly budget");
        screen.addProperty("Tt", "How much do you want to spend a month?");
        String spent = money(state.spentInMonth(customer, YearMonth.now()));
        screen.addProperty("Txt", "You spent " + spent + " this month");
        JsonArray bold = new JsonArray();
        bold.add(spent);
        screen.add("TxtBPatt", bold);
        screen.addProperty("STxt", "We will tell you when you get close to it");
        screen.add("STxtBPatt", new JsonArray());
        JsonObject slider = new JsonObject();
        slider.addProperty("Frame", (int) frame);
        slider.addProperty("ATrans", (int) (Math.round(start / step) * step));
        slider.addProperty("Steep", step);
        screen.add("Slider", slider);
        screen.addProperty("BTxt", "Approve");
        return screen;
    }

    /**
     * Interface395Response.DO: SType 1 (not registered) with the slider (NRegContent), or 3 with the
     * budget's months, this one first (RegContent: Tt spent of budget, Perc, CPrm yyyyMM for 456).
     */
    private JsonObject do395(JsonObject customer) {
        JsonObject b = budgetObject(customer);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        YearMonth now = YearMonth.now();
        if (b == null) {
            screen.addProperty("SType", "1");
            screen.add("NRegContent", budgetSlider(customer, state.spentInMonth(customer, now)));
        } else {
            double amount = dbl(b, "amount", 0);
            screen.addProperty("SType", "3");
            JsonObject reg = new JsonObject();
            reg.addProperty("MTt", "Budget " + money(amount));
            JsonArray months = new JsonArray();
            for (int i = 0; i < 3; i++) {
                YearMonth m = now.minusMonths(i);
                double spent = state.spentInMonth(customer, m);
                JsonObject month = new JsonObject();
                month.addProperty("Status", true);
                month.addProperty("Month", m.format(MONTH_NAME));
                month.addProperty("Tt", "Spent " + money(spent) + " of " + money(amount));
                JsonArray bold = new JsonArray();
                bold.add(money(spent));
                month.add("TtBoldPatt", bold);
                month.addProperty("Perc", amount > 0 ? (int) Math.round(100 * spent / amount) : 0);
                month.addProperty("Txt", "Left: " + money(amount - spent));
                month.addProperty("CPrm", m.format(MONTH_CODE));
                months.add(month);
            }
            reg.add("DLBScreen", months);
            reg.addProperty("BTxt", "Spending by category");
            JsonObject content = new JsonObject();
            content.add("RegScreen", reg);
            content.add("ScreenSlider", budgetSlider(customer, amount));
            screen.add("RegContent", content);
        }
        d.add("Screen", screen);
        return d;
    }

    /** 395: the budget state. */
    private JsonObject budgetState395(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        return do395(customer);
    }

    /** 373: may the budget settings be changed now (top-level Header.ReturnCode 0 for a set budget). */
    private JsonObject budgetSettings373(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        boolean set = budgetObject(customer) != null;
        JsonObject d = gen(set ? STATUS_SUCCESS : STATUS_FAIL, set ? 0 : 1, set ? "" : "No budget is set.");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("Process", c.var("process") == null ? "" : c.var("process"));
        g.addProperty("IsSuccess", set);
        JsonObject header = new JsonObject();
        header.addProperty("ReturnCode", set ? 0 : 1);
        d.add(BackendServer.TOP_LEVEL + "Header", header);
        return d;
    }

    /** The app's budget categories (Interface456Response.CategoryType) of the seed's category ids. */
    private static int budgetCategoryId(int categoryId) {
        switch (categoryId) {
            case 1: return 7;   // food
            case 2: return 2;   // fuel
            case 3: return 3;   // clothing
            case 4: return 5;   // travel
            case 5: return 4;   // home
            default: return 14; // others
        }
    }

    /** 456: spending by category in a month (vars month yyyyMM, this month when absent). */
    private JsonObject budgetCategories456(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String code = c.var("month") != null ? c.var("month") : c.var("date");
        YearMonth month = YearMonth.now();
        if (code != null && code.matches("\\d{6}")) month = YearMonth.parse(code, MONTH_CODE);
        Map<Integer, double[]> byCategory = new LinkedHashMap<>();
        for (JsonObject t : objects(customer, "transactions")) {
            if (!YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(month)) continue;
            double[] sum = byCategory.computeIfAbsent(intOf(t, "categoryId", 0), k -> new double[2]);
            sum[0] += dbl(t, "amount", 0);
            sum[1]++;
        }
        JsonArray categories = new JsonArray();
        for (Map.Entry<Integer, double[]> e : byCategory.entrySet()) {
            JsonObject pie = new JsonObject();
            pie.addProperty("ID", String.valueOf(budgetCategoryId(e.getKey())));
            pie.addProperty("Name", state.categoryName(e.getKey()));
            pie.addProperty("Sum", money(e.getValue()[0]));
            pie.addProperty("ILSSum", e.getValue()[0]);
            pie.addProperty("RoundSum", String.valueOf(Math.round(e.getValue()[0])));
            pie.addProperty("IsShown", true);
            pie.addProperty("TCount", String.valueOf((int) e.getValue()[1]));
            categories.add(pie);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", "Spending in " + month.format(MONTH_NAME));
        screen.add("Categories", categories);
        screen.addProperty("Txt", categories.size() == 0 ? "No spending this month" : "");
        d.add("Screen", screen);
        return d;
    }

    /** 398: the budget screen: budget, spending this month and what is left. */
    private JsonObject budgetScreen398(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject b = budgetObject(customer);
        double spent = state.spentInMonth(customer, YearMonth.now());
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", "Monthly budget");
        JsonArray panels = new JsonArray();
        if (b == null) {
            screen.addProperty("Tt", "No budget is set");
            panels.add(panel("1", "Spent this month: " + money(spent)));
        } else {
            double amount = dbl(b, "amount", 0);
            screen.addProperty("Tt", "Budget " + money(amount));
            panels.add(panel("1", "Spent this month: " + money(spent)));
            panels.add(panel("2", "Left: " + money(amount - spent)));
            panels.add(panel("3", (amount > 0 ? Math.round(100 * spent / amount) : 0) + "% used"));
        }
        screen.add("Panels", panels);
        d.add("Screen", screen);
        return d;
    }

    private static JsonObject panel(String type, String text) {
        JsonObject p = new JsonObject();
        p.addProperty("Type", type);
        p.addProperty("Txt", text);
        return p;
    }

    // ---- card activation, billing date, points ------------------------------------------------

    /**
     * 420: activates a card that is not yet active (AcStatus 0) with the code printed for it (the
     * seed's activationCode, sent as cvv) and its expiry (expDate). A wrong code is Status -1 with
     * RC 9 (the app shows Msg); the third wrong code in a row is RC 11 (the app's "call us" popup).
     */
    private synchronized JsonObject activate420(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        if (card == null) return activateFail(11, "The card was not found.");
        if (intOf(card, "acStatus", AC_STATUS_ACTIVE) != AC_STATUS_NOT_ACTIVATED) {
            return activateFail(11, "The card ending " + last4(str(card, "number")) + " is already active.");
        }
        String code = c.var("cvv");
        String exp = c.var("expDate");
        // the app sends the expiry as MM/20YY, the card holds MM/YY
        String sent = digits(exp == null ? "" : exp);
        if (sent.length() == 6) sent = sent.substring(0, 2) + sent.substring(4);
        boolean expOk = sent.isEmpty() || sent.equals(digits(str(card, "expDate")));
        if (code == null || !digits(code).equals(str(card, "activationCode")) || !expOk) {
            int fails = intOf(card, "activationFails", 0) + 1;
            card.addProperty("activationFails", fails);
            return fails >= intOf(state.config(), "maxFailedLogins", 3)
                    ? activateFail(11, "The code was entered wrongly too many times. Please call us.")
                    : activateFail(9, "The code is wrong. Please try again.");
        }
        card.addProperty("acStatus", AC_STATUS_ACTIVE);
        card.remove("activationFails");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO305", do305(customer, null));
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "The card ending " + last4(str(card, "number")) + " is active");
        popup.addProperty("Txt", str(card, "name") + " can be used from now on.");
        d.add("PopUp", popup);
        return d;
    }

    private JsonObject activateFail(int rc, String msg) {
        JsonObject d = gen(-1, rc, msg);
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        return d;
    }

    /** The billing days a card may move to (config.billingDays). */
    private List<Integer> billingDays() {
        List<Integer> days = new ArrayList<>();
        JsonElement e = state.config().get("billingDays");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) days.add(x.getAsInt());
        return days;
    }

    private static JsonObject dlTxt(int ttc, String txt) {
        JsonObject o = new JsonObject();
        o.addProperty("TtC", ttc);
        o.addProperty("Txt", txt);
        return o;
    }

    /** 435: the billing date of a card (vars.cIndex) and the days it may move to. */
    private JsonObject billingDate435(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || bool(card, "giftCard")) return gen(STATUS_FAIL, 1, "Choose a credit card.");
        int day = intOf(card, "billingDay", 10);
        YearMonth next = LocalDate.now().getDayOfMonth() < day ? YearMonth.now() : YearMonth.now().plusMonths(1);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject panel = new JsonObject();
        panel.addProperty("Tt", "Billing date of the card ending " + last4(str(card, "number")));
        JsonArray txts = new JsonArray();
        txts.add(dlTxt(1, "Charged on the " + day + " of each month"));
        txts.add(dlTxt(0, "Next charge: " + next.atDay(Math.min(day, next.lengthOfMonth())).format(DAY)
                + ", " + money(state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1)))));
        StringBuilder options = new StringBuilder();
        for (int option : billingDays()) {
            if (option == day) continue;
            if (options.length() > 0) options.append(", ");
            options.append(option);
        }
        txts.add(dlTxt(0, "You can move it to the " + options));
        panel.add("DLTxt", txts);
        panel.add("Btn", button("Change the billing date", 436));
        JsonArray panels = new JsonArray();
        panels.add(panel);
        // the change screen reads panel 1 as the day options (CPanels, Type = the day) and panel 2 as its note
        JsonObject choice = new JsonObject();
        choice.addProperty("Tt", "Choose a billing day");
        JsonArray days = new JsonArray();
        for (int option : billingDays()) {
            JsonObject o = new JsonObject();
            o.addProperty("Type", option);
            JsonArray label = new JsonArray();
            label.add(dlTxt(0, "The " + option + (option == day ? " (now)" : "")));
            o.add("DLTxt", label);
            days.add(o);
        }
        choice.add("CPanels", days);
        panels.add(choice);
        JsonObject note = new JsonObject();
        JsonObject asTxt = new JsonObject();
        asTxt.addProperty("Tt", "Good to know");
        JsonObject noteTxt = new JsonObject();
        noteTxt.addProperty("Txt", "The new day applies from the next charge.");
        asTxt.add("Txt", noteTxt);
        note.add("AsTxt", asTxt);
        panels.add(note);
        d.add("DLPanels", panels);
        return d;
    }

    /** 436: moves the billing day of a card (vars.cardId = the card index, vars.billingDay). */
    private synchronized JsonObject billingDate436(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardId"));
        if (card == null || bool(card, "giftCard")) return gen(STATUS_FAIL, 1, "Choose a credit card.");
        int day = c.intVar(-1, "billingDay");
        if (!billingDays().contains(day)) return gen(STATUS_FAIL, 2, "The card cannot be billed on that day.");
        if (day == intOf(card, "billingDay", -1)) return gen(STATUS_FAIL, 3, "The card is already billed on that day.");
        card.addProperty("billingDay", day);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject popup = new JsonObject();
        popup.addProperty("Img", 1);
        String when = "the " + day + " of each month";
        popup.addProperty("Txt", "The card ending " + last4(str(card, "number")) + " will be billed on " + when);
        JsonArray bold = new JsonArray();
        bold.add(when);
        popup.add("BPatterns", bold);
        d.add("SPopUp", popup);
        return d;
    }

    /** Points needed for one converted (flight) point: config.pointsPerFlyPoint. */
    private int pointsRate() {
        return Math.max(1, intOf(state.config(), "pointsPerFlyPoint", 1));
    }

    /** 313: the points screen: balance and how many can be converted (vars.index echoes back). */
    private JsonObject points313(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int balance = intOf(customer, "points", 0);
        int rate = pointsRate();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject points = new JsonObject();
        points.addProperty("Balance", balance);
        points.addProperty("Index", c.intVar(0, "index"));
        points.addProperty("MaxConvert", balance / rate * rate);
        points.addProperty("RelConv", rate);
        points.addProperty("AmountToConvert", balance / rate);
        d.add("Points", points);
        JsonObject ppi = new JsonObject();
        ppi.addProperty("Txt", balance + " points");
        ppi.addProperty("Info", rate + " points make one flight point");
        JsonObject ppiName = new JsonObject(); // the flyer's name in English and member number fields
        ppiName.addProperty("Text", "Name in English as on the flyer card");
        ppiName.addProperty("Highlight", "in English");
        ppi.add("UserName", ppiName);
        JsonObject ppiNumber = new JsonObject();
        ppiNumber.addProperty("Label", "Frequent flyer number");
        ppiNumber.addProperty("Text", "The number on the flyer card");
        ppi.add("UserNumber", ppiNumber);
        d.add("PPI", ppi);
        JsonObject atxt = new JsonObject();
        atxt.addProperty("Txt", "Converted so far: " + objects(customer, "conversions").size() + " times");
        d.add("ATxt", atxt);
        return d;
    }

    /** 314: converts points (vars.points) to the flyer number vars.num under the name vars.eName. */
    private synchronized JsonObject convert314(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int points = c.intVar(0, "points");
        int balance = intOf(customer, "points", 0);
        String num = c.var("num");
        String name = c.var("eName");
        if (num == null || num.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            return gen(STATUS_FAIL, 1, "Enter the member number and the name in English.");
        }
        if (points <= 0 || points % pointsRate() != 0) return gen(STATUS_FAIL, 2, "Enter a number of points to convert.");
        if (points > balance) return gen(STATUS_FAIL, 3, "Not enough points.");
        customer.addProperty("points", balance - points);
        JsonObject conv = new JsonObject();
        conv.addProperty("points", points);
        conv.addProperty("num", num.trim());
        conv.addProperty("name", name.trim());
        conv.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        customer.getAsJsonArray("conversions").add(conv);
        JsonObject d = gen(STATUS_SUCCESS, 0, points / pointsRate() + " flight points were sent to " + num.trim());
        d.getAsJsonObject("Gen").addProperty("Points", balance - points);
        d.getAsJsonObject("Gen").addProperty("RC", points / pointsRate()); // the success popup shows RC as the flight points gained
        d.getAsJsonObject("Gen").addProperty("Index", c.intVar(0, "index"));
        return d;
    }

    // ---- customer service -----------------------------------------------------------------------

    private JsonObject storeRequest(JsonObject customer, String list, JsonObject r) {
        r.addProperty("id", state.nextId());
        r.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        JsonObject owner = customer != null ? customer : state.guest();
        objects(owner, list);
        owner.getAsJsonArray(list).add(r);
        return r;
    }

    /** 326: the contact form: a request with a number; the customer sees it on 561. */
    private synchronized JsonObject contact326(Call c) {
        String message = c.var("message");
        String phone = c.var("phone");
        String email = c.var("email");
        if (message == null || message.trim().isEmpty()) return contactFail(1, "Write your request.");
        if ((phone == null || digits(phone).isEmpty()) && (email == null || !email.contains("@"))) {
            return contactFail(2, "Leave a phone number or an e-mail address.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("message", message.trim());
        r.addProperty("phone", phone == null ? "" : phone);
        r.addProperty("email", email == null ? "" : email);
        r.addProperty("eventId", c.intVar(0, "eventId"));
        r.addProperty("card", c.intVar(-1, "cIndex"));
        storeRequest(c.customer(), "contactRequests", r);
        int days = intOf(state.config(), "contactDays", 3);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("ReqNum", str(r, "id"));
        g.addProperty("ContactDays", String.valueOf(days));
        // The form's success popup puts Title and Description into its own sentences (the
        // request number, the days until the answer).
        g.addProperty("Title", str(r, "id"));
        g.addProperty("Description", String.valueOf(days));
        g.addProperty("StatusCode", 0);
        return d;
    }

    /** A refused contact form: the form shows Gen.Msg when Gen.StatusCode is -1. */
    private JsonObject contactFail(int rc, String msg) {
        JsonObject d = gen(STATUS_FAIL, rc, msg);
        d.getAsJsonObject("Gen").addProperty("StatusCode", -1);
        return d;
    }

    /**
     * 325: what the contact form starts with: the topics (config.contactTopics) as two lists joined
     * by ';' that line up item by item (EventsIDs, EventsVals), and the customer's phone and e-mail
     * (empty for a guest).
     */
    private JsonObject contactForm325(Call c) {
        JsonObject customer = c.customer();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (JsonObject topic : objects(state.config(), "contactTopics")) {
            if (ids.length() > 0) {
                ids.append(';');
                names.append(';');
            }
            ids.append(intOf(topic, "id", 0));
            names.append(str(topic, "name"));
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("EventsIDs", ids.toString());
        g.addProperty("EventsVals", names.toString());
        g.addProperty("Phone", customer == null ? "" : str(customer, "phone"));
        g.addProperty("Email", customer == null ? "" : str(customer, "email"));
        return d;
    }

    /** 561: the contact-us screen, with the customer's open requests. */
    private JsonObject contactUs561(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int open = objects(customer, "contactRequests").size() + objects(customer, "leads").size();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Contact us");
        screen.addProperty("BTxt", open == 0 ? "Service center " + str(state.config(), "serviceCenterPhone")
                : open + " requests are being handled");
        d.add("ConUsScreen", screen);
        return d;
    }

    /** 354: a "call me back" request for a product (vars.requestType, phone, email, billingPID). */
    private synchronized JsonObject lead354(Call c) {
        String phone = c.var("phone");
        String email = c.var("email");
        JsonObject customer = c.customer();
        if ((phone == null || digits(phone).isEmpty()) && customer != null) phone = str(customer, "phone");
        if ((phone == null || digits(phone).isEmpty()) && (email == null || !email.contains("@"))) {
            return gen(STATUS_FAIL, 1, "Leave a phone number or an e-mail address.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("requestType", c.intVar(0, "requestType"));
        r.addProperty("requestId", c.var("requestId") == null ? "" : c.var("requestId"));
        r.addProperty("billingPID", c.var("billingPID") == null ? "" : c.var("billingPID"));
        r.addProperty("phone", phone == null ? "" : phone);
        r.addProperty("email", email == null ? "" : email);
        storeRequest(customer, "leads", r);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("PopUpIcon", 1);
        d.addProperty("PopUpText", "Thank you. We will contact you at "
                + (phone != null && !digits(phone).isEmpty() ? phone : email) + " (request " + str(r, "id") + ").");
        return d;
    }

    // ---- loans: 411 offer, 413 choice, 412 repayments, 453 details, 414 request ---------------

    private JsonObject loanOffer(JsonObject customer) {
        JsonElement e = customer.get("loanOffer");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The monthly payment of a loan: sum over months at yearlyRate percent. */
    static double monthlyPayment(double sum, int months, double yearlyRate) {
        double r = yearlyRate / 12 / 100;
        return r == 0 ? sum / months : sum * r / (1 - Math.pow(1 + r, -months));
    }

    private static JsonObject slider(int min, int max, int curr, int step) {
        JsonObject s = new JsonObject();
        s.addProperty("Min", min);
        s.addProperty("Max", max);
        s.addProperty("Curr", curr);
        s.addProperty("Step", step);
        return s;
    }

    /** 411: the loan offer, one entry per card that can receive it, from the customer's loanOffer. */
    private JsonObject loan411(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject offer = loanOffer(customer);
        if (offer == null || dbl(offer, "maxAmount", 0) < 1000) return gen(STATUS_FAIL, 1, "There is no loan offer for you right now.");
        int max = (int) dbl(offer, "maxAmount", 0);
        int minMonths = intOf(offer, "minMonths", 12);
        int maxMonths = intOf(offer, "maxMonths", 60);
        double rate = dbl(offer, "yearlyRate", 0);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("TTt", str(offer, "title"));
        d.addProperty("BTxt", str(offer, "text"));
        d.addProperty("BtnName", "Continue");
        d.addProperty("STt", "Up to " + money(max));
        JsonArray loans = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard")) continue;
            if (!usable(card)) {
                d.addProperty("NActCMsg", "The card ending " + last4(str(card, "number")) + " cannot receive a loan.");
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("Type", 1);
            data.addProperty("Id", 1);
            data.addProperty("NominalInterest", rate);
            data.addProperty("Rate", rate);
            data.add("AmountSlider", slider(1000, max, max / 2 / 1000 * 1000, 1000));
            data.add("PaySlider", slider(minMonths, maxMonths, (minMonths + maxMonths) / 2, 1));
            JsonObject exp = new JsonObject();
            int months = (minMonths + maxMonths) / 2;
            exp.addProperty("Summ", money(monthlyPayment(max / 2 / 1000 * 1000, months, rate)) + " a month");
            exp.addProperty("Interest1", String.format(Locale.ROOT, "%.2f%%", rate));
            exp.addProperty("Interest2", String.format(Locale.ROOT, "%.2f%%", rate));
            data.add("LExp", exp);
            JsonArray types = new JsonArray();
            types.add(data);
            // the wizard's option (Interface411Response.LoanData): Sum and Payments ranges, Rate, LExp
            JsonObject option = new JsonObject();
            option.addProperty("Id", 0);
            option.addProperty("Rate", rate);
            option.add("Sum", range(1000, max, max / 2 / 1000 * 1000, 1000));
            option.add("Payments", range(minMonths, maxMonths, months, 1));
            JsonObject lexp = exp.deepCopy();
            lexp.addProperty("CardName", str(card, "name") + " " + last4(str(card, "number")));
            lexp.addProperty("InterestRate", String.format(Locale.ROOT, "%.2f%%", rate));
            option.add("LExp", lexp);
            JsonArray options = new JsonArray();
            options.add(option);
            JsonObject loan = new JsonObject();
            loan.addProperty("CIndex", intOf(card, "index", 0));
            // the wizard matches LoanId to the card's index
            loan.addProperty("LoanId", intOf(card, "index", 0));
            loan.addProperty("DefMonths", String.valueOf(months));
            loan.addProperty("PaymentOptions", "");
            loan.add("DLTLoan", types);
            loan.add("LoanData", options);
            loans.add(loan);
        }
        if (loans.size() == 0) return gen(STATUS_FAIL, 2, "None of your cards can receive a loan.");
        d.add("DLLoan", loans);
        d.addProperty("TitleText", str(offer, "title"));
        d.addProperty("ContinueText", "Continue");
        d.addProperty("SuggestionText", str(offer, "text"));
        d.addProperty("LoanDetails", "Up to " + money(max) + ", " + minMonths + "-" + maxMonths + " payments");
        d.addProperty("FailMessage", "This card cannot receive a loan.");
        JsonArray purposes = new JsonArray();
        String[] reasons = {"Other", "Vacation", "Car"};
        for (int i = 0; i < reasons.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("Code", i + 1);
            r.addProperty("Id", String.valueOf(i + 1));
            r.addProperty("Text", reasons[i]);
            r.addProperty("Description", reasons[i]);
            purposes.add(r);
        }
        d.add("Purposes", purposes);
        return d;
    }

    private static JsonObject range(int min, int max, int value, int jump) {
        JsonObject r = new JsonObject();
        r.addProperty("Min", min);
        r.addProperty("Max", max);
        r.addProperty("Value", value);
        r.addProperty("Jump", jump);
        return r;
    }

    private static JsonObject loanRow(int type, String text1, String val1) {
        JsonObject r = new JsonObject();
        r.addProperty("Type", type);
        r.addProperty("Text1", text1);
        r.addProperty("Val1", val1);
        return r;
    }

    /** The summary block (LSum) of the loan chosen on 413. */
    private JsonObject loanSummary(JsonObject customer, JsonObject loan) {
        double sum = dbl(loan, "sum", 0);
        int months = intOf(loan, "months", 12);
        double rate = dbl(loan, "rate", 0);
        double monthly = monthlyPayment(sum, months, rate);
        JsonObject card = state.card(customer, intOf(loan, "card", -1));
        JsonObject lsum = new JsonObject();
        lsum.addProperty("Amount", money(sum));
        lsum.addProperty("LoanType", "Loan");
        lsum.addProperty("LoanCredit", money(monthly * months));
        lsum.addProperty("KochMish", money(monthly));
        lsum.addProperty("CreditLimitIncreased", money(0));
        JsonArray rows = new JsonArray();
        rows.add(loanRow(1, "Amount", money(sum)));
        rows.add(loanRow(1, "Payments", String.valueOf(months)));
        rows.add(loanRow(1, "Monthly payment", money(monthly)));
        rows.add(loanRow(1, "Yearly interest", String.format(Locale.ROOT, "%.2f%%", rate)));
        rows.add(loanRow(1, "Card", card == null ? "" : last4(str(card, "number"))));
        lsum.add("DLLRows", rows);
        return lsum;
    }

    /** 413: checks the chosen sum, months and card against the offer and keeps the choice. */
    private synchronized JsonObject loan413(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject offer = loanOffer(customer);
        if (offer == null) return gen(STATUS_FAIL, 1, "There is no loan offer for you right now.");
        int sum = c.intVar(0, "loanSum");
        int months = c.intVar(0, "loanTime");
        JsonObject card = state.card(customer, c.intVar(-1, "selectedCard"));
        if (card == null || bool(card, "giftCard") || !usable(card)) return gen(STATUS_FAIL, 2, "Choose an active credit card.");
        if (sum < 1000 || sum > dbl(offer, "maxAmount", 0)) {
            return gen(STATUS_FAIL, 3, "The amount must be between " + money(1000) + " and " + money(dbl(offer, "maxAmount", 0)) + ".");
        }
        if (months < intOf(offer, "minMonths", 12) || months > intOf(offer, "maxMonths", 60)) {
            return gen(STATUS_FAIL, 4, "Choose between " + intOf(offer, "minMonths", 12) + " and " + intOf(offer, "maxMonths", 60) + " payments.");
        }
        JsonObject loan = new JsonObject();
        loan.addProperty("sum", sum);
        loan.addProperty("months", months);
        loan.addProperty("rate", dbl(offer, "yearlyRate", 0));
        loan.addProperty("card", intOf(card, "index", 0));
        loan.addProperty("packageId", c.intVar(1, "loanPackageId"));
        c.session.pendingLoan = loan;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject lsum = loanSummary(customer, loan);
        d.add("LSum", lsum);
        // the wizard's keys (Interface413Response.DO): Result, Offer, LoanSummary with the monthly payment
        JsonObject result = new JsonObject();
        result.addProperty("Flag", 0);
        result.addProperty("StatusCode", STATUS_SUCCESS);
        result.addProperty("ErrorMessage", "");
        d.add("Result", result);
        d.addProperty("Offer", "Loan of " + money(sum) + " in " + months + " payments");
        JsonObject summary = new JsonObject();
        summary.addProperty("LoanAmount", money(sum));
        summary.addProperty("CreditText", "Monthly payment " + str(lsum, "KochMish"));
        summary.addProperty("CreditText2", "");
        JsonArray descriptions = new JsonArray();
        for (JsonElement e : lsum.getAsJsonArray("DLLRows")) {
            JsonObject row = new JsonObject();
            row.addProperty("Type", 1);
            row.addProperty("Title", str(e.getAsJsonObject(), "Text1"));
            row.addProperty("Value", str(e.getAsJsonObject(), "Val1"));
            descriptions.add(row);
        }
        summary.add("Descriptions", descriptions);
        summary.addProperty("LegalText", "Total to repay " + str(lsum, "LoanCredit"));
        d.add("LoanSummary", summary);
        JsonObject approval = new JsonObject();
        approval.addProperty("IsApprovalRequired", false);
        d.add("ApprovalInfo", approval);
        return d;
    }

    /** 412: the repayment table of the chosen loan. */
    private JsonObject loan412(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject loan = c.session.pendingLoan;
        if (loan == null) return gen(STATUS_FAIL, 1, "Choose the loan first.");
        double sum = dbl(loan, "sum", 0);
        int months = intOf(loan, "months", 12);
        double r = dbl(loan, "rate", 0) / 12 / 100;
        double monthly = monthlyPayment(sum, months, dbl(loan, "rate", 0));
        double balance = sum;
        JsonArray rows = new JsonArray();
        for (int i = 1; i <= months; i++) {
            double interest = balance * r;
            double principal = monthly - interest;
            balance = Math.max(0, balance - principal);
            JsonObject row = new JsonObject();
            row.addProperty("PayNum", String.valueOf(i));
            row.addProperty("MontPay", money(monthly));
            row.addProperty("LoanRepay", money(principal));
            row.addProperty("PercRepay", money(interest));
            row.addProperty("PayBalance", money(balance));
            rows.add(row);
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("Amount", money(sum));
        rep.add("DLRep", rows);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("LoanRep", rep);
        return d;
    }

    private static JsonObject detailRow(String text, String value) {
        JsonObject t = new JsonObject();
        t.addProperty("ITxt", text);
        JsonObject v = new JsonObject();
        v.addProperty("ITxt", value);
        JsonObject row = new JsonObject();
        row.addProperty("PType", 1);
        row.add("Txt", t);
        row.add("Val", v);
        return row;
    }

    /** 453: the detail rows of a product; for the loan (prod) those of the loan chosen on 413. */
    private JsonObject details453(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject loan = c.session.pendingLoan;
        if (loan == null) return gen(STATUS_FAIL, 1, "Choose the loan first.");
        JsonObject lsum = loanSummary(customer, loan);
        JsonArray rows = new JsonArray();
        for (JsonElement e : lsum.getAsJsonArray("DLLRows")) {
            rows.add(detailRow(str(e.getAsJsonObject(), "Text1"), str(e.getAsJsonObject(), "Val1")));
        }
        JsonArray summary = new JsonArray();
        summary.add(detailRow("Total to repay", str(lsum, "LoanCredit")));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Rows", rows);
        d.add("Summary", summary);
        return d;
    }

    /** 414: requests the chosen loan: it joins the customer's loans and the offer shrinks. */
    private synchronized JsonObject loan414(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject loan = c.session.pendingLoan;
        JsonObject offer = loanOffer(customer);
        if (loan == null || offer == null) return gen(STATUS_FAIL, 1, "Choose the loan first.");
        if (dbl(loan, "sum", 0) > dbl(offer, "maxAmount", 0)) return gen(STATUS_FAIL, 2, "The amount is above your offer.");
        JsonObject taken = loan.deepCopy();
        taken.addProperty("id", state.nextId());
        taken.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        objects(customer, "loans");
        customer.getAsJsonArray("loans").add(taken);
        double left = dbl(offer, "maxAmount", 0) - dbl(loan, "sum", 0);
        offer.addProperty("maxAmount", left);
        c.session.pendingLoan = null;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject lsum = loanSummary(customer, taken);
        lsum.addProperty("CaseId", str(taken, "id"));
        lsum.addProperty("LoanAmount", money(dbl(taken, "sum", 0)));
        d.add("LSum", lsum);
        d.addProperty("IsAnotherLoanAllowed", left >= 1000);
        d.addProperty("Info", "Loan " + str(taken, "id") + " was approved");
        JsonObject result = new JsonObject();
        result.addProperty("StatusCode", STATUS_SUCCESS);
        result.addProperty("Flag", 0);
        d.add("Result", result);
        // the wizard's keys (Interface414Response.DO): Status, Data, LSum's LoanAmount (with the
        // shekel sign the last screen sizes), Descriptions, FlagText, LegalText
        JsonObject status = new JsonObject();
        status.addProperty("Code", STATUS_SUCCESS);
        status.addProperty("ReturnCode", 0);
        status.addProperty("Message", "");
        d.add("Status", status);
        d.addProperty("Data", str(taken, "id"));
        lsum.addProperty("LoanAmount", "\u20aa" + money(dbl(taken, "sum", 0)));
        JsonArray descriptions = new JsonArray();
        for (JsonElement e : lsum.getAsJsonArray("DLLRows")) {
            JsonObject row = new JsonObject();
            row.addProperty("Type", 1);
            row.addProperty("Text", str(e.getAsJsonObject(), "Text1"));
            row.addProperty("Value", str(e.getAsJsonObject(), "Val1"));
            descriptions.add(row);
        }
        lsum.add("Descriptions", descriptions);
        lsum.addProperty("FlagText", "The loan request was submitted");
        lsum.addProperty("LegalText", "Total to repay " + str(lsum, "LoanCredit"));
        return d;
    }

    // ---- P2P receiving card (364 off, 365 on) -------------------------------------------------

    private synchronized JsonObject p2pCard(Call c, boolean on) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "transactionId"));
        if (card == null || bool(card, "giftCard")) return gen(STATUS_FAIL, 1, "Choose a credit card.");
        if (on && !usable(card)) return gen(STATUS_FAIL, 2, "The card is blocked.");
        if (on) {
            customer.addProperty("p2pCard", intOf(card, "index", 0));
        } else if (intOf(customer, "p2pCard", -1) == intOf(card, "index", 0)) {
            customer.remove("p2pCard");
        } else {
            return gen(STATUS_FAIL, 3, "Money is not received on this card.");
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, on
                ? "Money sent to you goes to the card ending " + last4(str(card, "number"))
                : "The card ending " + last4(str(card, "number")) + " no longer receives money");
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        d.add("DO318", do318(customer));
        return d;
    }

    // ---- payment link (467 show, 468 pay) ------------------------------------------------------

    private JsonObject paymentLink(String token) {
        for (JsonElement e : state.array("paymentLinks")) {
            JsonObject l = e.getAsJsonObject();
            if (token != null && token.trim().equals(str(l, "token"))) return l;
        }
        return null;
    }

    private static JsonObject payItem(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Tt", title);
        o.addProperty("Val", value);
        return o;
    }

    /** 467: the payment a link (vars.token) asks for, the cards that can pay it and the payment plans. */
    private JsonObject payLink467(Call c) {
        JsonObject link = paymentLink(c.var("token"));
        if (link == null) return payLinkFail(1, "The payment link is not valid.");
        if (bool(link, "paid")) return payLinkFail(2, "This payment was already made.");
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        double amount = dbl(link, "amount", 0);
        int maxPays = Math.max(1, intOf(link, "maxPayments", 1));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO301", do301(customer));
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", "Payment to " + str(link, "merchant"));
        screen.addProperty("STt", str(link, "description"));
        screen.addProperty("ATxt", "Up to " + maxPays + " payments");
        JsonObject tr = new JsonObject();
        tr.addProperty("TtName", "Business");
        tr.addProperty("Name", str(link, "merchant"));
        tr.addProperty("TtAmount", "Amount");
        tr.addProperty("Amount", money(amount));
        screen.add("Transaction", tr);
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard") && usable(card)) {
                JsonObject j = cardJson(customer, card);
                // Whether the card may pay in the app (a card's seed "digitalCardApp": false says no).
                j.addProperty("IsDigCardApp", !card.has("digitalCardApp") || bool(card, "digitalCardApp"));
                cards.add(j);
            }
        }
        screen.add("Cards", cards);
        screen.addProperty("DCIndex", cards.size() == 0 ? -1 : cards.get(0).getAsJsonObject().get("Index").getAsInt());
        JsonArray btns = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("Action", "468");
        pay.addProperty("Name", "Pay " + money(amount));
        pay.addProperty("Type", "1");
        btns.add(pay);
        JsonObject choose = new JsonObject();
        choose.addProperty("Action", "");
        choose.addProperty("Name", "Choose the card to pay with");
        choose.addProperty("Type", "2");
        btns.add(choose);
        screen.add("Btn", btns);
        JsonObject payments = new JsonObject();
        payments.addProperty("PType", maxPays > 1 ? 2 : 1);
        payments.add("NumOfPay", payItem("Payments", "1"));
        payments.add("FPay", payItem("First payment", money(amount)));
        payments.add("OPay", payItem("Other payments", money(0)));
        JsonArray table = new JsonArray();
        for (int n = 1; n <= maxPays; n++) {
            double each = Math.floor(amount / n * 100) / 100;
            JsonObject row = new JsonObject();
            row.addProperty("NumOfPay", n);
            row.addProperty("FPayVal", money(amount - each * (n - 1)));
            row.addProperty("OPayVal", money(each));
            table.add(row);
        }
        payments.add("TPays", table);
        screen.add("Payments", payments);
        JsonObject address = new JsonObject();
        address.addProperty("Title", "Billing address");
        address.addProperty("FullDetails", str(customer, "firstName") + " " + str(customer, "lastName")
                + (str(customer, "address").isEmpty() ? "" : ", " + str(customer, "address")));
        screen.add("BillingAddress", address);
        d.add("Screen", screen);
        return d;
    }

    /** A link that cannot be paid: the splash reads Gen.Code (1 = fail) and Gen.Message. */
    private static JsonObject payLinkFail(int rc, String msg) {
        JsonObject d = gen(STATUS_FAIL, rc, msg);
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_FAIL);
        d.getAsJsonObject("Gen").addProperty("Message", msg);
        return d;
    }

    private static JsonObject payResult(int code, String value, String title, String text) {
        JsonObject d = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("Code", code);
        d.add("Status", status);
        JsonObject result = new JsonObject();
        result.addProperty("Value", value);
        d.add("Result", result);
        JsonObject texts = new JsonObject();
        texts.addProperty("Tt", title);
        texts.addProperty("PTxt", text);
        d.add("STxts", texts);
        return d;
    }

    /** 468: pays a link with a card (vars.cIndex) in vars.pay payments; the card is charged. */
    private synchronized JsonObject payLink468(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject link = paymentLink(c.var("token"));
        if (link == null) return payResult(STATUS_FAIL, "", "Payment failed", "The payment link is not valid.");
        if (bool(link, "paid")) return payResult(STATUS_FAIL, "", "Payment failed", "This payment was already made.");
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || bool(card, "giftCard") || !usable(card)) {
            return payResult(STATUS_FAIL, "", "Payment failed", "Choose an active credit card.");
        }
        int pays = Math.max(1, c.intVar(1, "pay"));
        if (pays > Math.max(1, intOf(link, "maxPayments", 1))) {
            return payResult(STATUS_FAIL, "", "Payment failed", "Too many payments for this purchase.");
        }
        double amount = dbl(link, "amount", 0);
        double available = dbl(card, "limit", 0) - state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1));
        if (amount > available) {
            return payResult(STATUS_FAIL, "", "Payment declined", "The card ending " + last4(str(card, "number"))
                    + " has " + money(available) + " left, less than " + money(amount) + ".");
        }
        JsonObject t = state.addTransaction(customer, intOf(card, "index", 0), str(link, "merchant"),
                intOf(link, "categoryId", 0), amount);
        if (pays > 1) t.addProperty("installments", pays);
        link.addProperty("paid", true);
        if (c.boolVar("saveAddress")) customer.addProperty("addressSaved", true);
        return payResult(STATUS_SUCCESS, str(t, "id"), "Payment approved",
                money(amount) + " to " + str(link, "merchant") + " with the card ending " + last4(str(card, "number"))
                        + (pays > 1 ? " in " + pays + " payments" : ""));
    }

    // ---- travel: 612 add the flight, 613 travel benefits -----------------------------------------

    /** 612: adds the customer's next booked flight (the seed's "flights") as the trip of the lobby. */
    private synchronized JsonObject addFlight612(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<JsonObject> flights = objects(customer, "flights");
        JsonElement current = customer.get("travel");
        JsonObject d;
        if (flights.isEmpty()) {
            d = gen(STATUS_FAIL, 1, "No flight booked with your cards was found.");
            d.addProperty("Title", "No flight found");
            d.addProperty("Subtitle", "Flights paid with your cards show up here");
            return d;
        }
        if (current != null && current.isJsonObject()) {
            d = gen(STATUS_FAIL, 2, "You already have a trip.");
            d.addProperty("Title", "You already have a trip to " + str(current.getAsJsonObject(), "destination"));
            return d;
        }
        JsonObject flight = flights.get(0);
        customer.getAsJsonArray("flights").remove(0);
        JsonObject travel = flight.deepCopy();
        if (!travel.has("insurance")) travel.addProperty("insurance", false);
        travel.addProperty("id", state.nextId());
        customer.add("travel", travel);
        d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Title", "Trip to " + str(travel, "destination"));
        d.addProperty("Subtitle", "Flight " + str(travel, "flight") + " on "
                + LocalDate.now().plusDays(intOf(travel, "fromOffsetDays", 0)).format(DAY));
        d.addProperty("SnackbarText", "The flight was added to your trip");
        d.addProperty("SnackbarColor", "#2E7D32");
        return d;
    }

    /** 618: the add-vacation form; its country list is the seed's "countries". */
    private JsonObject addVacationScreen618(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Add a vacation");
        screen.add("Button", button("Take off", 620));
        JsonObject input = new JsonObject();
        input.addProperty("AddCountryPlaceholder", "Destination country");
        input.addProperty("ErrorText", "Choose a country from the list");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.array("countries")) {
            JsonObject country = new JsonObject();
            country.addProperty("CountryIsoCode", intOf(e.getAsJsonObject(), "iso", 0));
            country.addProperty("CountryName", str(e.getAsJsonObject(), "name"));
            list.add(country);
        }
        input.add("CountriesList", list);
        screen.add("AddCountryInput", input);
        screen.addProperty("AddCountryButtonText", "Add a country");
        screen.addProperty("FromDatePlaceholder", "Departure");
        screen.addProperty("ToDatePlaceholder", "Return");
        screen.addProperty("FromDateErrorText", "Choose a departure date");
        screen.addProperty("ToDateErrorText", "Choose a return date");
        d.add("AddVacationScreen", screen);
        return d;
    }

    /** 620: saves the vacation (dd/MM/yyyy dates, ISO codes "a,b") as the trip; DO614 is the new lobby. */
    private synchronized JsonObject addVacation620(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate from, to;
        try {
            from = LocalDate.parse(c.var("startDate"), f);
            to = LocalDate.parse(c.var("endDate"), f);
        } catch (RuntimeException ex) {
            return gen(STATUS_FAIL, 1, "Choose the dates of the vacation");
        }
        List<String> names = new java.util.ArrayList<>();
        for (String code : String.valueOf(c.var("countriesIsoCodes")).split(",")) {
            for (JsonElement e : state.array("countries")) {
                if (String.valueOf(intOf(e.getAsJsonObject(), "iso", -1)).equals(code.trim())) names.add(str(e.getAsJsonObject(), "name"));
            }
        }
        if (names.isEmpty() || to.isBefore(from)) return gen(STATUS_FAIL, 1, "Choose a destination and valid dates");
        JsonObject travel = new JsonObject();
        travel.addProperty("destination", String.join(", ", names));
        travel.addProperty("fromOffsetDays", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), from));
        travel.addProperty("toOffsetDays", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), to));
        travel.addProperty("flight", "");
        travel.addProperty("insurance", false);
        travel.addProperty("whatsApp", c.boolVar("whatsAppInd"));
        travel.addProperty("id", c.intVar(state.nextId(), "vacationId"));
        customer.add("travel", travel);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO614", travel614(c));
        return d;
    }

    /** 613: the benefits marked for travel (benefit.travelGroup), for the customer's trip. */
    private JsonObject travelBenefits613(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement t = customer.get("travel");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("BenefitsTitle", t != null && t.isJsonObject()
                ? "For your trip to " + str(t.getAsJsonObject(), "destination") : "Travel benefits");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.array("benefits")) {
            JsonObject b = e.getAsJsonObject();
            if (intOf(b, "travelGroup", -1) < 0 || intOf(b, "stock", 0) <= 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", intOf(b, "id", 0));
            o.addProperty("Tt", str(b, "title"));
            o.addProperty("STt", str(b, "subTitle"));
            o.addProperty("ETx", str(b, "text"));
            o.addProperty("Im", str(b, "image"));
            o.addProperty("DTSCatNum", str(b, "catalogNumber"));
            o.addProperty("GroupForTravelLobby", intOf(b, "travelGroup", -1));
            list.add(o);
        }
        d.add("Benefits", list);
        JsonObject none = new JsonObject();
        none.addProperty("Icon", 1);
        none.addProperty("Title", list.size() == 0 ? "No travel benefits right now" : "That is all for now");
        none.add("ReloadButton", button("Reload", 613));
        d.add("NoMoreBenefitsObject", none);
        d.add("BenefitsZoneButton", button("All benefits", 111));
        return d;
    }

    // ---- transaction tags: 515 choices, 516 set, 517 remove ------------------------------------

    /** The tags a customer can put on a transaction: the seed's tags and the customer's own. */
    private List<JsonObject> tags(JsonObject customer) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.array("tags")) all.add(e.getAsJsonObject());
        all.addAll(objects(customer, "customTags"));
        return all;
    }

    private static JsonObject tagJson(JsonObject tag) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", intOf(tag, "id", -1));
        o.addProperty("Name", str(tag, "name"));
        o.addProperty("IsDefault", bool(tag, "isDefault"));
        return o;
    }

    /**
     * 515: the tag screen of a transaction (vars.data = the transaction id). The search screen
     * sends a month instead: then the choices are the businesses charged in that month (search by
     * merchant), each with the number of its charges.
     */
    private JsonObject tags515(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "data"));
        YearMonth month = t == null ? parseMonth(c.var("data")) : null;
        if (month != null) return merchants515(customer, month);
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Tag the charge");
        screen.addProperty("STt", str(t, "merchant") + ", " + money(dbl(t, "amount", 0)));
        screen.addProperty("Txt", str(t, "tagName").isEmpty() ? "No tag yet" : "Tagged " + str(t, "tagName"));
        screen.addProperty("TxtBoxPH", "A new tag");
        JsonArray list = new JsonArray();
        for (JsonObject tag : tags(customer)) list.add(tagJson(tag));
        screen.add("Tags", list);
        JsonObject add = new JsonObject();
        add.addProperty("Type", 1);
        add.addProperty("Name", "Add");
        add.addProperty("Action", 516);
        screen.add("Btn1", add);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("Type", 2);
        cancel.addProperty("Name", "Cancel");
        cancel.addProperty("Action", -1);
        screen.add("Btn2", cancel);
        d.add("Screen", screen);
        return d;
    }

    private JsonObject merchants515(JsonObject customer, YearMonth month) {
        Map<String, Integer> merchants = new LinkedHashMap<>();
        for (JsonObject x : objects(customer, "transactions")) {
            if (YearMonth.from(LocalDateTime.parse(str(x, "date"), DATE_TIME)).equals(month)) {
                merchants.merge(str(x, "merchant"), 1, Integer::sum);
            }
        }
        JsonObject d = gen(merchants.isEmpty() ? STATUS_FAIL : STATUS_SUCCESS, 0,
                merchants.isEmpty() ? "No charges in " + month.format(DateTimeFormatter.ofPattern("MM/yyyy")) : "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Search by business");
        screen.addProperty("STt", month.format(DateTimeFormatter.ofPattern("MM/yyyy")));
        screen.addProperty("TxtBoxPH", "Business name");
        JsonArray list = new JsonArray();
        int id = 0;
        for (Map.Entry<String, Integer> e : merchants.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", id++);
            o.addProperty("Name", e.getKey() + " (" + e.getValue() + ")");
            o.addProperty("IsDefault", false);
            list.add(o);
        }
        screen.add("Tags", list);
        d.add("Screen", screen);
        return d;
    }

    /** The DO656 block (the transaction screen) after a tag change. */
    private JsonObject do656(Call c, JsonObject t) {
        JsonObject inner = transactionDetailsOf(c.customer(), t);
        inner.remove("Transaction");
        return inner;
    }

    /** 516: puts a tag on a transaction: a listed one (tagId) or a new one by name (tagName). */
    private synchronized JsonObject tag516(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "transactionId"));
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        int tagId = c.intVar(-1, "tagId");
        String name = c.var("tagName");
        JsonObject tag = null;
        for (JsonObject x : tags(customer)) {
            if (tagId >= 0 && intOf(x, "id", -2) == tagId
                    || tagId < 0 && name != null && name.trim().equalsIgnoreCase(str(x, "name"))) tag = x;
        }
        if (tag == null) {
            if (name == null || name.trim().isEmpty()) return gen(STATUS_FAIL, 2, "Choose a tag or write a new one.");
            tag = new JsonObject();
            tag.addProperty("id", state.nextId());
            tag.addProperty("name", name.trim());
            tag.addProperty("isDefault", false);
            objects(customer, "customTags");
            customer.getAsJsonArray("customTags").add(tag);
        }
        t.addProperty("tagId", intOf(tag, "id", -1));
        t.addProperty("tagName", str(tag, "name"));
        int same = 0;
        for (JsonObject x : objects(customer, "transactions")) {
            if (str(x, "merchant").equalsIgnoreCase(str(t, "merchant"))) same++;
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO656", do656(c, t));
        d.addProperty("TId", str(t, "id"));
        d.addProperty("TagName", str(tag, "name"));
        d.addProperty("EzCount", same);
        return d;
    }

    /** 517: takes the tag off a transaction (vars.data = the transaction id). */
    private synchronized JsonObject untag517(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "data"));
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        if (!t.has("tagId")) return gen(STATUS_FAIL, 2, "The charge has no tag.");
        t.remove("tagId");
        t.remove("tagName");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO656", do656(c, t));
        d.addProperty("TId", str(t, "id"));
        return d;
    }

    // ---- services (ServiceType: 39 biometric identification, 2 budget, 3 Zooz payments) --------

    private boolean hasService(JsonObject customer, int type) {
        for (JsonObject x : objects(customer, "services")) if (intOf(x, "serviceType", -1) == type) return true;
        return false;
    }

    /** 371: the services of config.services, each Open when the customer has joined it (390). */
    private JsonObject services371(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        JsonArray list = new JsonArray();
        JsonElement services = state.config().get("services");
        if (services != null && services.isJsonArray()) {
            for (JsonElement e : services.getAsJsonArray()) {
                JsonObject sv = e.getAsJsonObject();
                boolean open = hasService(customer, intOf(sv, "type", -1));
                JsonObject o = new JsonObject();
                o.addProperty("ServiceType", intOf(sv, "type", -1));
                o.addProperty("BtnTitle", open ? str(sv, "name") : "Join " + str(sv, "name"));
                o.addProperty("Open", open);
                o.addProperty("Message", open ? "You have joined " + str(sv, "name") : "");
                list.add(o);
            }
        }
        d.add("ServicesDetailsDL", list);
        return d;
    }

    /** 390: joins a service (vars.serviceType) for a card (vars.cardIndex). */
    private synchronized JsonObject service390(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int type = c.intVar(-1, "serviceType");
        String name = null;
        JsonElement services = state.config().get("services");
        if (services != null && services.isJsonArray()) {
            for (JsonElement e : services.getAsJsonArray()) {
                if (intOf(e.getAsJsonObject(), "type", -2) == type) name = str(e.getAsJsonObject(), "name");
            }
        }
        if (name == null) return gen(STATUS_FAIL, 1, "Unknown service.");
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        if (card == null || !usable(card)) return gen(STATUS_FAIL, 2, "Choose an active card.");
        if (hasService(customer, type)) return gen(STATUS_SUCCESS, 0, "You have already joined " + name + ".");
        JsonObject sv = new JsonObject();
        sv.addProperty("serviceType", type);
        sv.addProperty("card", intOf(card, "index", 0));
        sv.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        objects(customer, "services");
        customer.getAsJsonArray("services").add(sv);
        return gen(STATUS_SUCCESS, 0, "You have joined " + name + ".");
    }

    /** 569: joins the marketing mailing with the address vars.Mail, which becomes the customer's. */
    private synchronized JsonObject mailing569(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String mail = c.var("Mail");
        if (mail == null || !mail.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return gen(STATUS_FAIL, 1, "Enter a valid e-mail address.");
        }
        customer.addProperty("email", mail.trim());
        customer.addProperty("marketingMail", true);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "You have joined our mailing");
        screen.addProperty("Txt", "Updates will be sent to " + mail.trim());
        screen.addProperty("Img", 1);
        screen.add("Btn", button("Close", -1));
        d.add("Screen", screen);
        return d;
    }

    /** 630: the card chosen for a web action (vars.cIndex, action, position) goes back in returnUrl. */
    private JsonObject chooseCard630(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String url = c.var("returnUrl");
        if (url == null || url.trim().isEmpty()) return gen(STATUS_FAIL, 1, "No address to return to.");
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || !usable(card)) return gen(STATUS_FAIL, 2, "Choose an active card.");
        String back = url.trim() + (url.contains("?") ? "&" : "?") + "cIndex=" + intOf(card, "index", 0)
                + "&action=" + c.intVar(0, "action") + "&position=" + c.intVar(0, "position");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("ReturnURL", back);
        return d;
    }
}
