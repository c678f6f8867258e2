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

    /** Card status values: AcStatus 2 and a block code other than " ", G, Y, P mean blocked. */
    static final int AC_STATUS_ACTIVE = 0;
    static final int AC_STATUS_BLOCKED = 2;

    /** Screen ids of the server-driven (new) login, 659-673. */
    static final int SCREEN_USERNAME_PASSWORD = 1;
    static final int SCREEN_OTP = 2;
    static final int SCREEN_FINISH = 3;
    static final int PROCESS_LOGIN = 2;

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
            case 429: return profile429(c);
            case 497: return header497(c);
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
            case 119: return couponBuy119(c);
            case 426: return block426(c);
            case 428: return unblock428(c);
            case 451: return recentDeals451(c);
            case 452: case 470: case 656: return transactionDetails(c);
            case 382: return transactions382(c);
            case 318: return p2pList318(c);
            case 319: return p2pSend319(c);
            case 366: return p2pAsk366(c);
            case 524: return p2pScreen524(c);
            case 397: return budgetSet397(c);
            case 398: return budgetScreen398(c);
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
        o.addProperty("IsAllowedToCancelCard", intOf(card, "acStatus", 0) == AC_STATUS_ACTIVE);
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
        d.add("HomePageUnregisteredScreen2024", guest);

        JsonObject appConfig = new JsonObject();
        appConfig.addProperty("IsNewLoginEnabled", bool(cfg, "newLoginEnabled"));
        d.add("AppConfig", appConfig);
        JsonObject route = new JsonObject();
        route.addProperty("RouteId", session.customer != null ? 1 : 17);
        route.addProperty("IsLoggedIn", session.customer != null);
        JsonObject routing = new JsonObject();
        routing.add("Route", route);
        d.add("Routing", routing);
        d.add("CardsAndPropertiesActions", actions(session.customer));
        d.addProperty("IsCardsActions2024Version", true);
        d.addProperty("FPSDK", false);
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

    private JsonObject login659(Call c) {
        c.session.process = PROCESS_LOGIN;
        return screenAnswer(STATUS_SUCCESS, SCREEN_USERNAME_PASSWORD, null);
    }

    private JsonObject login660(Call c) {
        JsonObject screen = new JsonObject();
        screen.addProperty("Title", str(state.config(), "guestTitle"));
        screen.addProperty("ButtonText", str(state.config(), "loginButton"));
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
            d.getAsJsonObject("Gen").addProperty("RC", RC_WRONG_CREDENTIALS);
            d.addProperty("ErrorMessage", "The details do not match our records.");
            return d;
        }
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp();
        System.out.println("stand-in backend: OTP for " + str(customer, "userName") + " is " + c.session.pendingOtp);
        JsonObject screen = new JsonObject();
        String phone = str(customer, "phone");
        screen.addProperty("Phone", phone.length() > 3 ? "***" + phone.substring(phone.length() - 3) : phone);
        screen.addProperty("OtpLength", 6);
        return screenAnswer(STATUS_SUCCESS, SCREEN_OTP, screen);
    }

    private JsonObject login666(Call c) {
        String otp = c.var("otp");
        if (c.session.pendingOtp == null || otp == null || !c.session.pendingOtp.equals(otp.trim())) {
            JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_OTP, null);
            d.getAsJsonObject("Gen").addProperty("RC", RC_WRONG_CREDENTIALS);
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
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO305", do305(customer, null));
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
        String mode = c.var("mode", "reqId", "requestId", "type");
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
            if (bool(card, "giftCard") || intOf(card, "acStatus", 0) == AC_STATUS_BLOCKED) continue;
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
            cats.add(o);
        }
        cat.add("DLCat", cats);
        d.add("Cat", cat);
        d.addProperty("hash", state.array("benefits").toString().hashCode());
        return d;
    }

    private JsonObject benefit114(Call c) {
        JsonObject b = state.benefit(c.intVar(-1, "bId"));
        if (b == null) return gen(STATUS_FAIL, 0, "The benefit was not found.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject ben = new JsonObject();
        ben.addProperty("BId", intOf(b, "id", 0));
        ben.addProperty("Title", str(b, "title"));
        ben.addProperty("STitle", str(b, "subTitle"));
        ben.addProperty("ExText", str(b, "text"));
        ben.addProperty("Img", str(b, "image"));
        ben.addProperty("DtsCatNum", str(b, "catalogNumber"));
        ben.addProperty("IsFav", isFavorite(c.customer(), intOf(b, "id", 0)));
        ben.addProperty("PricePoints", intOf(b, "pricePoints", 0));
        ben.addProperty("Price", dbl(b, "priceMoney", 0));
        ben.addProperty("Stock", intOf(b, "stock", 0));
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
            }
            o.addProperty("status", bool(mb, "used") ? 2 : 1);
            (bool(mb, "used") ? used : ordered).add(o);
        }
        d.add("DLOrd", ordered);
        d.add("DLUs", used);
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
        d.addProperty("Email", c.customer() != null && !str(c.customer(), "email").isEmpty());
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
        int quantity = Math.max(1, c.intVar(1, "amount"));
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
            if (intOf(card, "acStatus", 0) == AC_STATUS_BLOCKED) return gen(STATUS_FAIL, 6, "The card is blocked.");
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
        return findCard(c.customer(), c.var("cIndex", "cardIndex", "cardIdx", "cIdx", "index",
                "cNum", "cardNumber", "card"));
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
        boolean permanent = c.boolVar("isPermanent", "permanent", "isPerm");
        card.addProperty("acStatus", AC_STATUS_BLOCKED);
        card.addProperty("blockCode", permanent ? "L" : "B");
        card.addProperty("blockedAt", LocalDateTime.now().withNano(0).format(DATE_TIME));
        int hours = c.intVar(0, "hoursType", "selectedHours", "hours", "timeSelection");
        if (!permanent && hours > 0) card.addProperty("blockHours", hours);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("StatusMsg",
                "The card ending " + last4(str(card, "number")) + " is blocked.");
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        d.add("DO305", do305(customer, null));
        return d;
    }

    private synchronized JsonObject unblock428(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = cardFromVars(c);
        if (card == null) return gen(STATUS_FAIL, 1, "The card was not found.");
        if (intOf(card, "acStatus", 0) != AC_STATUS_BLOCKED) return gen(STATUS_FAIL, 3, "The card is not blocked.");
        if ("L".equals(str(card, "blockCode"))) return gen(STATUS_FAIL, 2, "A lost card cannot be returned to use.");
        card.addProperty("acStatus", AC_STATUS_ACTIVE);
        card.addProperty("blockCode", " ");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO305", do305(customer, null));
        return d;
    }

    private JsonObject transactionRow(JsonObject customer, JsonObject t) {
        JsonObject r = new JsonObject();
        r.addProperty("Id", intOf(t, "id", 0));
        r.addProperty("CardIndex", intOf(t, "card", 0));
        r.addProperty("CategoryID", intOf(t, "categoryId", 0));
        r.addProperty("CategoryName", state.categoryName(intOf(t, "categoryId", 0)));
        r.addProperty("MerchantDescription", str(t, "merchant"));
        r.addProperty("CName", str(t, "merchant"));
        r.addProperty("MerchantCity", str(t, "city"));
        r.addProperty("PaymentDate", str(t, "date"));
        r.addProperty("PurchaseDate", LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY));
        int installments = Math.max(1, intOf(t, "installments", 1));
        double amount = dbl(t, "amount", 0);
        r.addProperty("OriginalAmount", money(amount));
        r.addProperty("ActualPayment", money(amount / installments));
        r.addProperty("PlanTypeInd", installments > 1 ? 2 : 0);
        r.addProperty("PlanDesc", installments > 1 ? installments + " payments" : "");
        r.addProperty("PaymentCurrency", 376);
        r.addProperty("Comments", str(t, "comment"));
        JsonObject card = state.card(customer, intOf(t, "card", -1));
        r.addProperty("Last4Dig", card == null ? "" : last4(str(card, "number")));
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
        if (card == null) return gen(STATUS_FAIL, 1, "The card was not found.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : objects(customer, "transactions")) {
            if (intOf(t, "card", -1) == intOf(card, "index", -2)) rows.add(t);
        }
        rows.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(5, rows.size()); i++) list.add(transactionRow(customer, rows.get(i)));
        d.add("Transactions", list);
        return d;
    }

    /** 452/470/656: one transaction; 656 in its screen form (header, info rows). */
    private JsonObject transactionDetails(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "tId", "transactionId", "trId", "id"));
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject row = transactionRow(customer, t);
        d.add("Transaction", row);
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
        JsonObject info = new JsonObject();
        info.addProperty("Title", "Details");
        JsonArray rows = new JsonArray();
        rows.add(infoRow("Date", row.get("PurchaseDate").getAsString()));
        rows.add(infoRow("Card", row.get("Last4Dig").getAsString()));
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
        YearMonth month = parseMonth(c.var("month", "bDate", "date", "fDate", "fromDate", "billingDate"));
        if (month == null) month = YearMonth.now();
        List<Integer> cards = indexes(c.var("cIndexes", "cardIndexes", "cIndex", "cardIndex", "cards", "cardId"));
        int category = c.intVar(-1, "catId", "categoryId", "cId");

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
            JsonObject o = cardJson(customer, card);
            o.addProperty("DisplayName", str(card, "name") + " " + last4(str(card, "number")));
            o.addProperty("BankAccount", str(card, "bankAccount"));
            cardList.add(o);
            if (cards.isEmpty() || cards.contains(intOf(card, "index", -1))) {
                if (idx.length() > 0) idx.append(',');
                idx.append(intOf(card, "index", 0));
            }
        }
        d.add("Cards", cardList);
        d.addProperty("CardIndexes", idx.toString());
        d.addProperty("Month", month.format(DateTimeFormatter.ofPattern("MM/yyyy")));

        JsonArray list = new JsonArray();
        Map<Integer, Double> byCategory = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject t : rows) {
            list.add(transactionRow(customer, t));
            byCategory.merge(intOf(t, "categoryId", 0), dbl(t, "amount", 0), Double::sum);
            total += dbl(t, "amount", 0);
        }
        JsonObject trans = new JsonObject();
        trans.add("ListCycleDate", list);
        trans.add("ListImmediate", new JsonArray());
        trans.add("ListForeign", new JsonArray());
        d.add("Trans", trans);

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
        d.add("MonthTotals", totals);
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
            reqs.add(o);
        }
        d.add("DLReq", reqs);
        d.add("DO305", do305(customer, null));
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
        if (intOf(card, "acStatus", 0) == AC_STATUS_BLOCKED) return gen(STATUS_FAIL, 3, "The card is blocked.");
        String name = c.var("recName");
        JsonObject recipient = state.customerByPhone(phone);
        if ((name == null || name.isEmpty()) && recipient != null) {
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
            if (!bool(card, "giftCard") && intOf(card, "acStatus", 0) != AC_STATUS_BLOCKED) {
                available = Math.max(available, dbl(card, "limit", 0)
                        - state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1)));
            }
        }
        screen.addProperty("Txt", "Up to " + money(available));
        JsonObject btn = new JsonObject();
        btn.addProperty("Name", "Continue");
        btn.addProperty("Action", 319);
        screen.add("Btn", btn);
        d.add("Screen", screen);
        JsonArray contacts = new JsonArray();
        for (JsonObject ct : objects(customer, "contacts")) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", str(ct, "name"));
            o.addProperty("Phone", str(ct, "phone"));
            o.addProperty("IsCustomer", state.customerByPhone(str(ct, "phone")) != null);
            contacts.add(o);
        }
        d.add("Contacts", contacts);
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
            screen.add("TravelLobbyTabs", new JsonArray());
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
        counter.addProperty("VacationStartDate", from.format(DAY));
        counter.addProperty("VacationEndDate", to.format(DAY));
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
}
