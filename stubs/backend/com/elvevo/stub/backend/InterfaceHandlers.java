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

    /** userType of a pre-paid card holder (the app's AccountType.PrePaidUser). */
    static final int USER_TYPE_PRE_PAID = 2;

    /** Screen ids of the server-driven (new) login: the app's ApiMessageType raw values. */
    static final int SCREEN_START = 659;
    static final int SCREEN_USERNAME_PASSWORD = 660;
    static final int SCREEN_REGISTER = 661;
    static final int SCREEN_OTP = 666;
    static final int SCREEN_FINISH = 673;
    static final int SCREEN_QUICK_INFO = 670;
    static final int SCREEN_QUICK_INFO_DONE = 671;
    static final int SCREEN_IDENTIFICATION_SELECT = 662;
    static final int SCREEN_CARD_IDENTIFICATION = 663;
    static final int SCREEN_CREATE_PASSWORD = 665;
    static final int SCREEN_GIFT_CARD = 668;
    static final int SCREEN_APPROVE_NOTIFICATIONS = 669;
    static final int SCREEN_JOIN_BIOMETRIC = 672;
    static final int SCREEN_SCAN = 674;
    static final int PROCESS_LOGIN = 2;
    /** LoginProcess NEW_USER and GIFT_CARD: a card holder's registration in the new login. */
    static final int PROCESS_NEW_USER = 1;
    static final int PROCESS_GIFT_CARD = 5;
    /** The new login's popup buttons: 1020 closes the screen, 1010 goes back to an identification step (ActionParams = its screen). */
    static final int POPUP_CLOSE = 1020;
    static final int POPUP_BACK_TO_STEP = 1010;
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

    /** The call being answered on this thread (DO301's PIds depend on its device). */
    private final ThreadLocal<Call> current = new ThreadLocal<>();

    public JsonObject handle(int number, JsonObject body) {
        String sid = str(body, "SId");
        Call c = new Call(number, body, state.session(sid.isEmpty() ? str(body, "DId") : sid));
        if (!str(body, "DId").isEmpty()) c.session.deviceId = str(body, "DId");
        current.set(c);
        switch (number) {
            case 300: return config(c);
            case 305: return login305(c);
            case 335: return newPassword335(c);
            case 556: return prePaidRecover556(c);
            case 679: return biometricReset679(c);
            case 384: return biometric384(c);
            case 362: return unregister362(c);
            case 659: return login659(c);
            case 660: return login660(c);
            case 661: return login661(c);
            case 666: return login666(c);
            case 671: return login671(c);
            case 673: return login673(c);
            case 664: return cardIdentification664(c);
            case 665: return createPassword665(c);
            case 674: return scanStart674(c);
            case 675: return scanDone675(c);
            case 677: return giftCard677(c);
            case 327: return register327(c);
            case 328: return registerCode328(c);
            case 334: return registerCodeAgain334(c);
            case 329: return registerUser329(c);
            case 330: return registerDone330(c);
            case 338: return completeCode338(c);
            case 345: return completeCodeCheck345(c);
            case 404: return phoneUpdatePage404(c);
            case 507: return preliminary507(c);
            case 553: return prePaidCode553(c);
            case 508: return preliminaryCode508(c);
            case 509: return preliminaryDetails509(c);
            case 423: return phoneUpdate423(c);
            case 424: return phoneCard424(c);
            case 422: return phoneNumber422(c);
            case 391: return home391(c);
            case 544: return counts544(c);
            case 551: return widget551(c);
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
            case 604: return freelance604(c);
            case 603: return freelance603(c);
            case 585: return moneyPlus585(c);
            case 586: return moneyPlusLink586(c);
            case 607: return webDone607(c);
            case 601: return servicePage601(c);
            case 647: return paymentsPage647(c);
            case 602: return webProcess602(c);
            case 503: return loans503(c);
            case 415: return fixedCharge415(c);
            case 695: return fixedChargeCard695(c);
            case 655: return fixedChargeSet655(c);
            case 417: return fixedChargeCancel417(c);
            case 537: return messages537(c);
            case 614: return travel614(c);
            case 596: return benefitLink596(c);
            case 627: return currencyRates627(c);
            case 623: return abroadPockets623(c);
            case 683: return travelOffer683(c);
            case 111: return benefits111(c);
            case 114: return benefit114(c);
            case 115: return myBenefits115(c);
            case 118: return couponCheck118(c);
            case 117: return benefitOrder117(c);
            case 120: return benefitOrder120(c);
            case 119: return withStatus119(couponBuy119(c));
            case 121: return benefitPass121(c);
            case 116: return benefitCancel116(c);
            case 687: return promotion687(c);
            case 369: return cardScreens369(c);
            case 125: return abroadPayments125(c);
            case 403: return transactionBlock403(c);
            case 616: return insuranceLink616(c);
            case 490: return walletOffers490(c);
            case 691: return transactionBlocks691(c);
            case 689: return welcome689(c);
            case 421: return mobileInfo421(c);
            case 445: return personalDetails445(c);
            case 433: return email433(c);
            case 426: return block426(c);
            case 428: return unblock428(c);
            case 425: return replaceDamaged425(c);
            case 440: return creditOffer440(c);
            case 442: return repayable442(c);
            case 124: return pinCheck124(c);
            case 472: return giftLoad472(c);
            case 471: return giftActivate471(c);
            case 367: return questions367(c);
            case 368: return questionsSet368(c);
            case 473: return giftQuote473(c);
            case 474: return giftLoadDone474(c);
            case 446: return giftTopUp446(c);
            case 447: return giftTopUpDone447(c);
            case 511: return giftCardUse511(c);
            case 438: return pin438(c);
            case 443: return repayChoose443(c);
            case 444: return repayConfirm444(c);
            case 441: return creditAccept441(c);
            case 427: return swallowed427(c);
            case 451: return recentDeals451(c);
            case 452: return transaction452(c);
            case 470: return chargeFee470(c);
            case 656: return transaction656(c);
            case 600: return transactionLink600(c);
            case 658: return dispute658(c);
            case 578: return document578(c);
            case 579: return document579(c);
            case 449: return dispute449(c);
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
            case 410: return myLoans410(c);
            case 678: return carLead678(c);
            case 413: return loan413(c);
            case 414: return loan414(c);
            case 453: return c.intVar(0, "prod") == SPREAD_TRANSACTION ? split453(c) : details453(c);
            case 401: return split401(c);
            case 400: return split400(c);
            case 399: return split399(c);
            case 458: return splitPayments458(c);
            case 364: return p2pDecline(c, "p2pRequests");
            case 365: return p2pDecline(c, "p2p");
            case 469: return p2pCancel469(c);
            case 467: return payLink467(c);
            case 468: return payLink468(c);
            case 605: return recognize605(c);
            case 521: return strict521(c);
            case 554: return locations554(c);
            case 559: return billingAddress559(c);
            case 301: return account301(c);
            case 464: return recognize464(c);
            case 637: return threeDs637(c);
            case 638: return threeDs638(c);
            case 641: return threeDs641(c);
            case 575: return comAdmin575(c);
            case 576: return comAdmin576(c);
            case 612: return addFlight612(c);
            case 618: return addVacationScreen618(c);
            case 644: return flightDetails644(c);
            case 620: return addVacation620(c);
            case 613: return travelBenefits613(c);
            case 654: return travelSummary654(c);
            case 628: return tripExpenses628(c);
            case 632: return tripTotal632(c);
            case 640: return adventures640(c);
            case 643: return travelInsurance643(c);
            case 642: return removeTripCharge642(c);
            case 633: return addTripExpense633(c);
            case 635: return removeTripExpense635(c);
            case 621: return checklist621(c);
            case 622: return checkItem622(c);
            case 625: return addPersonalItems625(c);
            case 626: return removeItem626(c);
            case 639: return removePersonalItem639(c);
            case 371: return services371(c);
            case 406: return serviceChat406(c);
            case 690: return whatsAppAgreement690(c);
            case 558: return partnerServices558(c);
            case 610: return ecoBillManage610(c);
            case 390: return service390(c);
            case 569: return mailing569(c);
            case 701: return changePassword701(c);
            case 645: return whatsApp645(c);
            case 646: return whatsApp646(c);
            case 630: return chooseCard630(c);
            case 515: return tags515(c);
            case 516: return tag516(c);
            case 517: return untag517(c);
            case 523: return deleteTag523(c);
            case 382: return transactions382(c);
            case 318: return p2pList318(c);
            case 319: return p2pSend319(c);
            case 366: return p2pAsk366(c);
            case 320: return p2pReceive320(c);
            case 524: return p2pScreen524(c);
            case 525: return digitalCardApp525(c);
            case 397: return budgetSet397(c);
            case 398: return budgetScreen398(c);
            case 395: return budgetState395(c);
            case 373: return budgetSettings373(c);
            case 456: return budgetCategories456(c);
            case 457: return budgetCategoryDetails457(c);
            case 396: return budgetOptOut396(c);
            case 392: return gen(STATUS_SUCCESS, 0, "");
            case 372: return agreements372(c);
            case 336: return approveAgreement336(c);
            case 389: return ssoToken389(c);
            case 577: return bankLink577(c);
            case 693: return travelLink693(c);
            case 694: return travelLink694(c);
            case 103: return pushRegistration103(c);
            case 370: return walletAction370(c);
            case 593: return savings593(c);
            case 527: return savings527(c);
            case 528: return savingsCreate528(c);
            case 533: return savingsActions533(c);
            case 565: return transferHistory565(c);
            case 574: return transferProfile574(c);
            case 541: return transferAbroad541(c);
            case 546: return ezCount546(c);
            case 550: return ezCountLink550(c);
            case 513: return loansMain513(c);
            case 512: return maxWorld512(c);
            case 502: return rewards502(c);
            case 437: return rewardCalculation437(c);
            case 498: return points498(c);
            case 504: return giftCards504(c);
            case 510: return giftOffer510(c);
            case 526: return insurances526(c);
            case 465: return agencyAgreement465(c);
            case 466: return agencyAgreement466(c);
            case 552: return insurerPage552(c);
            case 589: return freelanceCube589(c);
            case 543: return businessRefunds543(c);
            case 545: return refundsPage545(c);
            case 587: return crypto587(c);
            case 588: return cryptoLink588(c);
            case 606: return moneyPockets606(c);
            case 562: return sellings562(c);
            case 688: return cardMenuPanel688(c);
            case 676: return cardToActivate676(c);
            case 563: return walletCard563(c);
            case 583: return walletCards583(c);
            case 580: return walletDefault580(c);
            case 581: return walletInfo581(c);
            case 560: return builderPage560(c);
            case 652: return digitalCard652(c);
            case 686: return digitalCardCode686(c);
            case 653: return digitalCardDetails653(c);
            case 681: return cardSelection681(c);
            case 648: return familyCards648(c);
            case 375: return alerts375(c);
            case 376: return alertsSet376(c);
            case 584: return alertChannels584(c);
            case 609: return ecoBill609(c);
            case 611: return ecoBillDetails611(c);
            case 617: return ecoBillJoin617(c);
            case 631: return retroactiveBilling631(c);
            case 650: return deleteUser650(c);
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
        o.addProperty("HolderName", card.has("holder") ? str(card, "holder") : str(customer, "firstName") + " " + str(customer, "lastName"));
        o.addProperty("Type", intOf(card, "type", 1));
        // the same card as the loan wizard, the block screens and the credit-limit offer name it
        o.addProperty("CardNumber", last4(str(card, "number")));
        o.addProperty("CardIndex", intOf(card, "index", 0));
        o.addProperty("CardLabel", str(card, "name"));
        o.addProperty("CardName", str(card, "name"));
        o.addProperty("Validity", str(card, "expDate"));
        o.addProperty("ExpirationDate", str(card, "expDate"));
        o.addProperty("ExpDate", str(card, "expDate"));
        o.addProperty("AcStatus", intOf(card, "acStatus", AC_STATUS_ACTIVE));
        o.addProperty("BlockCode", str(card, "blockCode").isEmpty() ? " " : str(card, "blockCode"));
        o.addProperty("IsMain", bool(card, "isMain"));
        o.addProperty("IsPrePaidCard", bool(card, "giftCard"));
        o.addProperty("BinNumber", digits(str(card, "number")).length() >= 6 ? digits(str(card, "number")).substring(0, 6) : "");
        o.addProperty("FCardId", "F" + intOf(card, "index", 0) + last4(str(card, "number")));
        // the card's id that screens send back (428 swallowedStatus, 442/443 card)
        o.addProperty("CardId", intOf(card, "index", 0));
        o.addProperty("ImageUrl", "");
        o.addProperty("IssuerID", 1);
        double balance = bool(card, "giftCard") ? dbl(card, "balance", 0)
                : dbl(card, "limit", 0) - state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1));
        o.addProperty("Balance", money(balance));
        o.addProperty("IsAllowedToCancelCard", usable(card));
        // whether the card may take P2P money in the app (the receive form checks it; seed "digitalCardApp": false says no)
        o.addProperty("IsDigCardApp", !card.has("digitalCardApp") || bool(card, "digitalCardApp"));
        // listed on the card page (369) and among the cards to choose from
        o.addProperty("IsShown", true);
        o.addProperty("IsEnabled", true);
        o.addProperty("IsDisplayable", true);
        o.addProperty("IsEligible", true);
        o.addProperty("IsActive", usable(card));
        // the phone wallet takes the active credit cards (Kind 0: a card the bank issued)
        o.addProperty("IsGooglePayEligible", usable(card) && !bool(card, "giftCard"));
        // the card's token in the customer's phone wallet (583), if it is there (the card page's wallet panel 32)
        JsonElement wallet = customer.get("wallet");
        for (JsonObject token : wallet == null || !wallet.isJsonObject() ? new ArrayList<JsonObject>() : objects(wallet.getAsJsonObject(), "cards")) {
            if (!last4(str(card, "number")).equals(str(token, "Last4Digits"))) continue;
            o.addProperty("GooglePayToken", str(token, "TSPTokenID"));
            o.addProperty("IsInGooglePay", true);
        }
        o.addProperty("Kind", 0);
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
        d.add("DLAgr", pendingAgreements(customer));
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
        // PIds: the services on for this customer on the calling device; 39 = fingerprint login (384)
        Call call = current.get();
        if (call != null && state.biometricOn(customer, call.session.deviceId)) g.addProperty("PIds", "39");
        d.add("Gen", g);
        d.addProperty("HasMaxCards", hasCards);
        d.addProperty("UserOnlyGC", onlyGift);
        d.add("CardsAndPropertiesActions", actions(customer));
        // a customer's own home page (seed homePanels), which the app puts in place of the splash's
        if (!panelIds(customer).isEmpty()) d.add("Panels", customerPanels(customer));
        // panel 8 shows the gift registration offer (510) to a customer who has one (seed giftOffer)
        JsonObject cardInfo = new JsonObject();
        cardInfo.addProperty("HasGiftOffer", customer != null && customer.has("giftOffer"));
        d.add("CardInfo", cardInfo);
        d.add("DLAgr", new JsonArray());
        // the agency's agreement that she has not answered yet (seed agencyAgreement): the transactions screen asks
        d.addProperty("HasPendingAgreement", "pending".equals(str(customer, "agencyAgreement")));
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
        // the products section's savings (4), Money Plus (5), gift card to activate (7) and family (10) items
        boolean hasSavings = customer != null && !objects(customer, "savings").isEmpty();
        boolean hasMoneyPlus = customer != null && moneyPlus(customer) != null;
        boolean hasGiftToActivate = false;
        boolean hasAdditional = false;
        if (customer != null) {
            for (JsonObject card : objects(customer, "cards")) {
                hasGiftToActivate |= bool(card, "giftCard") && intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_NOT_ACTIVATED;
                hasAdditional |= !str(card, "holder").isEmpty();
            }
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : state.array("actionSections")) {
            JsonObject a = e.getAsJsonObject();
            String when = str(a, "when");
            boolean show = when.isEmpty()
                    || "loggedIn".equals(when) && customer != null
                    || "cards".equals(when) && hasCards
                    || "giftCard".equals(when) && hasGift
                    || "loanOffer".equals(when) && hasLoanOffer
                    || "business".equals(when) && customer != null && customer.has("business")
                    || "savings".equals(when) && hasSavings
                    || "moneyPlus".equals(when) && hasMoneyPlus
                    || "giftCardToActivate".equals(when) && hasGiftToActivate
                    || "additionalCards".equals(when) && hasAdditional;
            if (!show) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Index", i++);
            o.addProperty("ActionType", intOf(a, "type", 0));
            out.add(o);
        }
        return out;
    }

    /** The countries that the customer's transfers abroad went to, joined. */
    private static String moneyTransferCountries(JsonObject customer) {
        java.util.LinkedHashSet<String> countries = new java.util.LinkedHashSet<>();
        for (JsonObject t : objects(customer, "moneyTransfers")) countries.add(str(t, "country"));
        return String.join(", ", countries);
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

        // ClientVersion only when an update is offered, with the texts of the app's update popup
        // (without one the app resets its popup counters)
        if (!upToDate || !latest) {
            JsonObject cv = new JsonObject();
            cv.addProperty("X", upToDate ? 0 : 1);
            cv.addProperty("Y", latest ? 0 : 1);
            cv.addProperty("PopupInterval", intOf(cfg, "updatePopupInterval", 3));
            cv.addProperty("MaxPopupCount", intOf(cfg, "updatePopupMaxCount", 2));
            JsonObject texts = cfg.getAsJsonObject("updatePopup");
            JsonObject popup = new JsonObject();
            popup.addProperty("Title", "Version " + str(cfg, "latestVersion") + " is available");
            popup.addProperty("Desc", str(texts, "text"));
            popup.addProperty("MainAction", str(texts, "approve"));
            popup.addProperty("SecondAction", str(texts, "cancel"));
            cv.add("Popup", popup);
            d.add("ClientVersion", cv);
        }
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
        // the first button is the screens' primary one (registration, 659), the second their link (login, 660)
        guest.add("FirstButton", b2);
        guest.add("SecondButton", b1);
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
        // the new transaction details screen (656): IsNewDetailsEnabled with its DetailsSettings;
        // NTransDetails is the same switch as the search screen reads it
        d.addProperty("IsNewDetailsEnabled", bool(cfg, "newDetailsEnabled"));
        d.addProperty("NTransDetails", bool(cfg, "newDetailsEnabled"));
        d.addProperty("DetailsSettings", str(cfg, "detailsSettings"));
        d.add("AppConfig", appConfig);
        JsonObject route = new JsonObject();
        // 17: a device that no customer has logged in from (the app then forgets its stored user
        // name); 12: a customer's known device, not logged in now (the app keeps her user name)
        boolean knownDevice = session.customer == null && state.customerByDevice(str(c.body, "DId")) != null;
        route.addProperty("RouteId", session.customer != null ? 1 : knownDevice ? 12 : 17);
        route.addProperty("IsLoggedIn", session.customer != null);
        JsonObject routing = new JsonObject();
        routing.add("Route", route);
        d.add("Routing", routing);
        // a benefit order's payment step: Config.Type 17, as the route, is a device of no known customer (the guest's form)
        JsonObject payConfig = new JsonObject();
        payConfig.addProperty("Type", route.get("RouteId").getAsInt());
        JsonObject payPopup = new JsonObject();
        payPopup.add("Config", payConfig);
        d.add("PayPopup", payPopup);
        d.add("CardsAndPropertiesActions", actions(session.customer));
        // the device's owner: the logged-in customer, or the customer whose known device this is
        JsonObject deviceOwner = session.customer != null ? session.customer : state.customerByDevice(str(c.body, "DId"));
        // the all-cards popup (push 99) of a device owner who has joined the transfers abroad (seed moneyTransfers): her
        // cards' last digits, and the popup's texts (Top/Center: Action = title, ActionParams = text) and its button
        if (deviceOwner != null && deviceOwner.has("moneyTransfers")) {
            StringBuilder cards = new StringBuilder();
            for (JsonObject card : objects(deviceOwner, "cards")) cards.append(cards.length() == 0 ? "" : ",").append(last4(str(card, "number")));
            d.addProperty("Cards", cards.toString());
            JsonObject transfer = new JsonObject();
            JsonObject top = new JsonObject();
            top.addProperty("Action", "All your cards: " + cards);
            top.addProperty("ActionParams", "Each of them can send money abroad");
            transfer.add("Top", top);
            JsonObject center = new JsonObject();
            center.addProperty("Action", "Money transfer abroad");
            center.addProperty("ActionParams", "To a bank account in " + moneyTransferCountries(deviceOwner));
            transfer.add("Center", center);
            transfer.add("Btn", button("Send money abroad", 541));
            d.add("AllCardsShowTransferScreen", transfer);
        }
        d.add("DO301", do301(session.customer));
        d.addProperty("IsCardsActions2024Version", true);
        d.addProperty("FPSDK", false);
        // which home banner wins when both are due (HomePageLayout: "105" Google Pay, "114" travel)
        d.addProperty("PanelPriority", str(cfg, "panelPriority"));
        // the home page's wallet banners (panels 7/105): config.walletBanners
        d.add("GooglePayBanners", walletBanners(cfg));
        // the announcement (ANNOUNCIATION) the home page opens, while config.announcement is set
        if (cfg.has("announcement") && cfg.get("announcement").isJsonObject()) {
            JsonObject rate = new JsonObject();
            rate.addProperty("SpanInDays", intOf(cfg.getAsJsonObject("announcement"), "spanInDays", 0));
            rate.addProperty("RateInSpan", intOf(cfg.getAsJsonObject("announcement"), "timesInSpan", 1));
            d.add("NewStrategyMessageRate", rate);
        }
        // the home page's generic splash (config.genericSplash), while config.genericSplashEnabled is on (off in the seed)
        if (bool(cfg, "genericSplashEnabled") && cfg.has("genericSplash") && cfg.get("genericSplash").isJsonObject()) {
            d.add("GenericSplashScreenData", genericSplash(cfg.getAsJsonObject("genericSplash")));
        }
        // the new money pockets' popup (config.moneyPocketPopUp, off in the seed: Tt, STt, Txt, Btn), which a
        // logged-in customer's home page shows once
        if (cfg.has("moneyPocketPopUp") && cfg.get("moneyPocketPopUp").isJsonObject()) {
            d.add("MoneyPocketPopUp", cfg.get("moneyPocketPopUp"));
        }
        // CCMMScreen (config.mailingCampaign, off in the seed): the marketing-mail consent screen that the
        // home page opens (X = how many times, Y = days between), offered on a customer's known device
        // while she has not joined; approving it sends 569
        JsonObject campaign = cfg.has("mailingCampaign") && cfg.get("mailingCampaign").isJsonObject() ? cfg.getAsJsonObject("mailingCampaign") : null;
        if (campaign != null && deviceOwner != null && !bool(deviceOwner, "marketingMail")) {
            JsonObject ccmm = new JsonObject();
            ccmm.addProperty("Tt", str(campaign, "title"));
            ccmm.addProperty("Txt", str(campaign, "text"));
            ccmm.addProperty("X", intOf(campaign, "maxShows", 1));
            ccmm.addProperty("Y", intOf(campaign, "daysBetween", 0));
            JsonObject mail = new JsonObject();
            mail.addProperty("PH", str(deviceOwner, "email"));
            ccmm.add("Mail", mail);
            JsonObject phone = new JsonObject(); // her phone, and the button that opens her personal details to change it
            phone.addProperty("Phone", str(deviceOwner, "phone"));
            phone.add("Btn", button("Change the phone number", -1));
            ccmm.add("Phone", phone);
            JsonObject approve = new JsonObject();
            approve.addProperty("Name", str(campaign, "approve"));
            approve.addProperty("Action", 569);
            ccmm.add("Btn1", approve);
            JsonObject decline = new JsonObject();
            decline.addProperty("Name", str(campaign, "decline"));
            ccmm.add("Btn2", decline);
            d.add("CCMMScreen", ccmm);
        }
        // Features.PrimaryEnabled (config.loansFlutter): loans open in the Flutter module (513)
        JsonObject features = new JsonObject();
        features.addProperty("PrimaryEnabled", bool(state.config(), "loansFlutter"));
        d.add("Features", features);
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

    /**
     * 300's GenericSplashScreenData: Screen in the names that the app's splash reads (SplashScreenModel):
     * Title, Subtitle, ImageUrl (its body text), Button (Name, ActionValue = the screen that it opens),
     * Button2 (Name: closes the splash), BodyText (the banner that follows it); and the colours that it
     * parses, each filled: SecondLabel/FirstLabel (the background's top and bottom), Footnote (the texts),
     * LinkText/LinkUrl (the button's colour and its text's), HintText/NoteText (the banner's colour and
     * its text's). Rate: how many times in how many days.
     */
    private static JsonObject genericSplash(JsonObject s) {
        JsonObject screen = new JsonObject();
        screen.addProperty("Id", intOf(s, "id", 1));
        screen.addProperty("Title", str(s, "title"));
        screen.addProperty("Subtitle", str(s, "subtitle"));
        screen.addProperty("ImageUrl", str(s, "text"));
        JsonObject button = button(str(s, "button"), 22);
        button.addProperty("ActionValue", String.valueOf(intOf(s, "buttonScreen", 24)));
        screen.add("Button", button);
        screen.add("Button2", button(str(s, "secondButton"), 0));
        screen.addProperty("SecondLabel", str(s, "topColor"));
        screen.addProperty("FirstLabel", str(s, "bottomColor"));
        screen.addProperty("Footnote", str(s, "textColor"));
        screen.addProperty("LinkText", str(s, "buttonColor"));
        screen.addProperty("LinkUrl", str(s, "buttonTextColor"));
        screen.addProperty("BodyText", str(s, "bannerText"));
        screen.addProperty("HintText", str(s, "bannerColor"));
        screen.addProperty("NoteText", str(s, "bannerTextColor"));
        JsonObject rate = new JsonObject();
        rate.addProperty("RateInSpan", String.valueOf(intOf(s, "timesInSpan", 1)));
        rate.addProperty("SpanInDays", String.valueOf(intOf(s, "spanInDays", 7)));
        JsonObject data = new JsonObject();
        data.add("Screen", screen);
        data.add("Rate", rate);
        return data;
    }

    // ---- 305: legacy login --------------------------------------------------------------------

    private JsonObject login305(Call c) {
        JsonObject cfg = state.config();
        String userName = c.var("uName");
        String password = c.var("pass");
        String id = c.var("uId");
        // eP: the password the device stored at 384, RSA-encrypted with the biometric key; it
        // counts only on a device with fingerprint login on for that customer
        if (c.boolVar("eP")) {
            JsonObject owner = userName != null && !userName.isEmpty() ? state.customerByUserName(userName) : null;
            password = state.biometricOn(owner, c.session.deviceId) ? state.bioDecrypt(password) : null;
        }
        JsonObject customer = userName != null && !userName.isEmpty()
                ? state.customerByUserName(userName)
                : state.customerByIdNumber(id);
        String key = customer != null ? str(customer, "userName") : String.valueOf(userName);
        int maxFails = intOf(cfg, "maxFailedLogins", 3);
        if (customer != null && state.failedLogins(key) >= maxFails) {
            return loginFail(RC_TEMPORARILY_LOCKED, "Too many attempts. You cannot log in right now.");
        }
        boolean noId = id == null || id.isEmpty() || "0".equals(id);
        boolean idOk = noId || BackendState.sameId(id, str(customer, "idNumber"));
        if (customer == null || password == null || !password.equals(str(customer, "password")) || !idOk) {
            int fails = state.failedLogin(key);
            if (customer != null && fails >= maxFails) {
                return loginFail(RC_TEMPORARILY_LOCKED, "Too many attempts. You cannot log in right now.");
            }
            JsonObject fail = loginFail(RC_WRONG_CREDENTIALS, idOk ? "The user name or password is wrong."
                    : "The user name, password or ID number is wrong.");
            // the app knows a pre-paid customer (recovery by 556) by the user type of her failed login
            if (customer != null) fail.getAsJsonObject("Gen").addProperty("UserType", intOf(customer, "userType", 1));
            return fail;
        }
        // seed "loginNeedsId": her login takes her ID number too; without it the app asks for it (ShowId)
        if (bool(customer, "loginNeedsId") && noId) {
            JsonObject ask = loginFail(0, "");
            ask.getAsJsonObject("Gen").addProperty("ShowId", true);
            return ask;
        }
        // seed "mustChangePassword": the app asks for a new password (ChangePass), which 335 sets
        if (bool(customer, "mustChangePassword")) {
            c.session.passwordChangeFor = customer;
            JsonObject change = loginFail(0, "");
            change.getAsJsonObject("Gen").addProperty("ChangePass", true);
            return change;
        }
        c.session.passwordless = false;
        String newSid = state.login(c.session, customer);
        return do305(customer, newSid);
    }

    /**
     * 384 (vars.type): turns fingerprint login on for the logged-in customer on the calling device;
     * Gen.Key / Gen.Value = the public exponent / modulus (Base64) that the app encrypts the password with.
     */
    private JsonObject biometric384(Call c) {
        if (c.customer() == null || c.session.deviceId == null) return gen(STATUS_FAIL, 1, "Log in to turn on fingerprint login.");
        state.setBiometricDevice(c.customer(), c.session.deviceId, true);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("Key", state.bioExponent());
        g.addProperty("Value", state.bioModulus());
        g.addProperty("BioPKeyExponent", state.bioExponent());
        g.addProperty("BioPKeyModulus", state.bioModulus());
        return d;
    }

    /** 362 (vars.serviceType 39): turns fingerprint login off on the calling device; DO301 without it. */
    private JsonObject unregister362(Call c) {
        JsonObject customer = c.customer() != null ? c.customer() : state.customerByDevice(c.session.deviceId);
        JsonObject d = customer == null ? gen(STATUS_FAIL, 1, "Log in to turn off fingerprint login.") : gen(STATUS_SUCCESS, 0, "");
        // the removal screen reads Gen.StatusCode, the others Gen.Status
        d.getAsJsonObject("Gen").addProperty("StatusCode", customer == null ? STATUS_FAIL : STATUS_SUCCESS);
        if (customer == null) return d;
        if (c.intVar(39, "serviceType") == 39) state.setBiometricDevice(customer, c.session.deviceId, false);
        d.add("DO301", do301(c.customer()));
        return d;
    }

    private JsonObject loginFail(int rc, String msg) {
        JsonObject d = gen(STATUS_FAIL, rc, msg);
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("FailProcess", -1);
        g.addProperty("UserType", -1);
        g.addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        return d;
    }

    /**
     * 335 (vars password = the new password): the new password of the customer whose login asked
     * for one (305 ChangePass), else of the logged-in customer. Success: Gen Status 0 and
     * Result.GenericPopup 0; a password of fewer than 8 characters or the old one again: Status -1,
     * Result.GenericPopup -1 with Flag 12 (the app asks again) and the message.
     */
    private synchronized JsonObject newPassword335(Call c) {
        JsonObject customer = c.session.passwordChangeFor != null ? c.session.passwordChangeFor : c.customer();
        if (customer == null) return notLoggedIn();
        String password = c.var("password");
        boolean ok = password != null && password.length() >= 8 && !password.equals(str(customer, "password"));
        JsonObject d = gen(ok ? STATUS_SUCCESS : -1, ok ? 0 : 1, ok ? "" : "Choose a new password of 8 to 14 characters.");
        d.getAsJsonObject("Gen").addProperty("Title", ok ? "Your password was changed." : "The password was not changed.");
        JsonObject result = new JsonObject();
        result.addProperty("GenericPopup", ok ? 0 : -1);
        result.addProperty("Flag", ok ? 0 : 12);
        d.add("Result", result);
        if (ok) {
            customer.addProperty("password", password);
            customer.remove("mustChangePassword");
            c.session.passwordChangeFor = null;
        }
        return d;
    }

    /**
     * 556 (vars idType, idNumber, phone): a pre-paid customer's (userType 2) password recovery by
     * her ID and mobile phone: the SMS code (as 331) that 332 checks before 333 sets the password;
     * Phone and Gen.Description = the masked phone. Other details: Status -1 with the message.
     */
    private synchronized JsonObject prePaidRecover556(Call c) {
        JsonObject customer = state.customerByIdNumber(c.var("idNumber"));
        if (customer == null || intOf(customer, "userType", 1) != USER_TYPE_PRE_PAID
                || !digits(str(customer, "phone")).equals(digits(c.var("phone")))) {
            return gen(-1, 1, "The details do not match our records.");
        }
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp().substring(2);
        c.session.recoveringCustomer = null;
        System.out.println("stand-in backend: recovery code for " + str(customer, "userName") + " is " + c.session.pendingOtp);
        String phone = str(customer, "phone");
        String masked = "***" + phone.substring(Math.max(0, phone.length() - 3));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Description", masked);
        d.addProperty("Phone", masked);
        return d;
    }

    /**
     * 679 (vars action, cIndex): the phone's fingerprint key became invalid (a finger was added):
     * fingerprint login goes off on the calling device for whoever had it on there.
     */
    private synchronized JsonObject biometricReset679(Call c) {
        for (JsonObject customer : state.customers()) {
            if (state.biometricOn(customer, c.session.deviceId)) state.setBiometricDevice(customer, c.session.deviceId, false);
        }
        return gen(STATUS_SUCCESS, 0, "");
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

    /** An input field with the texts that the app shows when it is left empty or filled wrongly (ValidationError types 1-4). */
    private static JsonObject inputField(String label, String emptyError) {
        JsonObject f = inputField(label);
        JsonArray errors = new JsonArray();
        String[] texts = {emptyError, "The " + label + " is not the right length", "The " + label + " is not valid",
                "The " + label + " does not match"};
        for (int type = 1; type <= texts.length; type++) {
            JsonObject e = new JsonObject();
            e.addProperty("Type", type);
            e.addProperty("Text", texts[type - 1]);
            errors.add(e);
        }
        f.add("Errors", errors);
        return f;
    }

    /** A RegistrationPopup of the new login (LoginPopupData): the server's explanation of a failure. */
    private static JsonObject registrationPopup(String title, String text, JsonObject button1) {
        JsonObject p = new JsonObject();
        p.addProperty("Title", title);
        p.addProperty("Text", text);
        p.add("Button1", button1);
        return p;
    }

    /**
     * 659 (vars.sourceScreen): the start screen's "register" and the user name screen's "no user
     * yet" both lead to identification by ID (or passport) + phone + e-mail (661, Screen =
     * RegisterScreenData).
     */
    private JsonObject login659(Call c) {
        c.session.process = PROCESS_LOGIN;
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(state.config(), "joinButton"));
        screen.add("IdNumber", inputField("ID number", "Enter your ID number"));
        screen.add("Passport", inputField("Passport", "Enter your passport number"));
        screen.add("Phone", inputField("Mobile phone", "Enter your mobile phone number"));
        screen.add("Email", inputField("E-mail", "Enter your e-mail address"));
        JsonObject terms = new JsonObject();
        terms.addProperty("Txt", "I agree to the terms of use");
        terms.addProperty("Ptrn", "terms of use");
        terms.addProperty("ErrorText", "Please agree to the terms of use");
        screen.add("CheckBox", terms);
        screen.add("Button1", button("Continue", SCREEN_REGISTER));
        return screenAnswer(STATUS_SUCCESS, SCREEN_REGISTER, screen);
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

    /**
     * Identifies by user name + password (or ID + phone) and sends an OTP "by SMS". A user locked
     * after config.maxFailedLogins wrong passwords gets the server's popup (RegistrationPopup)
     * instead of the wrong-details message.
     */
    private JsonObject login661(Call c) {
        JsonObject customer;
        String userName = c.var("username");
        if (userName != null && !userName.isEmpty()) {
            customer = state.customerByUserName(userName);
            int maxFails = intOf(state.config(), "maxFailedLogins", 3);
            boolean locked = customer != null && state.failedLogins(userName) >= maxFails;
            if (customer != null && !locked && !str(customer, "password").equals(c.var("password"))) {
                locked = state.failedLogin(userName) >= maxFails;
                if (!locked) customer = null;
            }
            if (locked) {
                JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_USERNAME_PASSWORD, null);
                d.getAsJsonObject("Gen").addProperty("RC", 12); // ReturnCode LOCKED_12
                d.add("RegistrationPopup", registrationPopup("Your user is locked",
                        "The password was wrong " + maxFails + " times. Try again in " + intOf(state.config(), "lockMinutes", 15)
                                + " minutes, or identify with your ID number.", button("Close", POPUP_CLOSE)));
                return d;
            }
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
        System.out.println("stand-in backend: OTP for " + str(customer, hasUser(customer) ? "userName" : "idNumber") + " is " + c.session.pendingOtp);
        JsonObject screen = new JsonObject();
        String phone = str(customer, "phone");
        screen.addProperty("Title", "Enter the code");
        screen.addProperty("Description", "We sent a 6-digit code to "
                + (phone.length() > 3 ? "***" + phone.substring(phone.length() - 3) : phone));
        screen.addProperty("LinkText", "Send the code again");
        screen.add("Button1", button("Continue", SCREEN_OTP));
        return screenAnswer(STATUS_SUCCESS, SCREEN_OTP, screen);
    }

    /** A card holder with an app user: one who has a user name, or whose gift card registration ended (appUser). */
    static boolean hasUser(JsonObject customer) {
        return !str(customer, "userName").isEmpty() || bool(customer, "appUser");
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
        if (!hasUser(customer)) return identification(c, customer);
        String newSid = state.login(c.session, customer);
        // the code screen has no branch for the finish screen: it goes on to quick info (DO670),
        // whose 671 answer carries the finish screen's data (Screens.DO673)
        JsonObject quickInfo = new JsonObject();
        quickInfo.addProperty("Title", "Quick info");
        quickInfo.addProperty("Description", "See your balance without logging in");
        quickInfo.add("Button1", button("Turn on", SCREEN_QUICK_INFO_DONE));
        quickInfo.add("Button2", button("Not now", SCREEN_QUICK_INFO_DONE));
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_QUICK_INFO, null);
        d.add("DO670", screenAnswer(STATUS_SUCCESS, SCREEN_QUICK_INFO, quickInfo));
        d.add("DO305", do305(customer, newSid));
        d.add("DO301", do301(customer));
        return d;
    }

    /**
     * 671 (vars.sourceScreen, quickInfo/push/mailAndSms/biometry): keeps the customer's choices. After
     * joining (or not) fingerprint identification (672) comes the notifications and marketing approval
     * (669, Screens.DO669) unless she has made that choice already; otherwise the finish screen (Screens.DO673).
     */
    private JsonObject login671(Call c) {
        if (c.customer() == null) return notLoggedIn();
        for (String choice : new String[] {"quickInfo", "push", "mailAndSms", "biometry"}) {
            if (c.var(choice) != null) c.customer().addProperty(choice, c.boolVar(choice));
        }
        JsonObject screens = new JsonObject();
        JsonObject d;
        if (c.intVar(0, "sourceScreen") == SCREEN_JOIN_BIOMETRIC && !c.customer().has("push")) {
            screens.add("DO669", screen669());
            d = screenAnswer(STATUS_SUCCESS, SCREEN_APPROVE_NOTIFICATIONS, null);
        } else {
            screens.add("DO673", login673(c));
            d = screenAnswer(STATUS_SUCCESS, SCREEN_FINISH, null);
        }
        // joining fingerprint identification turns it on for this device, with the key to keep the password under (as 384)
        if (c.boolVar("biometry")) {
            state.setBiometricDevice(c.customer(), c.session.deviceId, true);
            d.addProperty("BioPKeyExponent", state.bioExponent());
            d.addProperty("BioPKeyModulus", state.bioModulus());
        }
        d.add("Screens", screens);
        return d;
    }

    private JsonObject login673(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject screen = new JsonObject();
        screen.addProperty("Title", "Hello " + str(c.customer(), "firstName"));
        screen.addProperty("SubTitle", "You are logged in");
        screen.add("Button1", button("To the home page", SCREEN_FINISH));
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_FINISH, screen);
        d.add("DO301", do301(c.customer())); // the finish screen replaces the session's account details with it
        d.add("DO497", header497(c));
        d.add("CardsAndPropertiesActions", actions(c.customer()));
        d.addProperty("PanelPriority", str(state.config(), "panelPriority")); // the finish data replaces the splash's
        return d;
    }

    // ---- the new login's registration of a card holder without an app user ----------------------

    /**
     * After the SMS code (666) of a card holder without an app user: she proves who she is. A holder
     * of gift cards only gives the name on her gift card (668, then 677); any other chooses card
     * details (663, then 664) or the ID scan (674) on the identification choice (662).
     */
    private JsonObject identification(Call c, JsonObject customer) {
        c.session.registering = customer;
        c.session.identified = false;
        c.session.pendingOtp = null;
        boolean onlyGift = !objects(customer, "cards").isEmpty();
        for (JsonObject card : objects(customer, "cards")) onlyGift &= bool(card, "giftCard");
        JsonObject d;
        if (onlyGift) {
            JsonObject screen = new JsonObject();
            screen.addProperty("ScreenTitle", "Identification");
            screen.addProperty("Title", "Which first name is printed on your gift card?");
            screen.add("Name", inputField("First name", "Enter the name on the card"));
            screen.add("Button1", button("Continue", 677));
            JsonObject gift = screenAnswer(STATUS_SUCCESS, SCREEN_GIFT_CARD, screen);
            gift.addProperty("Process", PROCESS_GIFT_CARD);
            d = screenAnswer(STATUS_SUCCESS, SCREEN_GIFT_CARD, null);
            d.add("DO668", gift);
        } else {
            JsonObject screen = new JsonObject();
            screen.addProperty("ScreenTitle", "Identification");
            screen.addProperty("Title", "How would you like to identify?");
            screen.addProperty("SubTitle", "We need to know that it is you");
            screen.add("CardButton", choice("With card details", "The number, expiry date and CVV of one of your cards", SCREEN_CARD_IDENTIFICATION));
            screen.add("ScanovateButton", choice("With an ID scan", "A photo of your ID card or driving licence", SCREEN_SCAN));
            JsonObject scan = new JsonObject();
            scan.addProperty("Title", "Identification by ID scan");
            scan.addProperty("HighlightsTitle", "Before you start");
            JsonArray highlights = new JsonArray();
            highlights.add("Have the document at hand");
            highlights.add("Find a well-lit place");
            scan.add("Highlights", highlights);
            scan.add("IdButton", choice("ID card", "The card with your photo", SCREEN_SCAN));
            scan.add("LicenseButton", choice("Driving licence", "A valid licence", SCREEN_SCAN));
            scan.addProperty("Error", "Choose a document to scan");
            scan.add("Button", button("Continue", SCREEN_SCAN));
            d = screenAnswer(STATUS_SUCCESS, SCREEN_IDENTIFICATION_SELECT, null);
            JsonObject select = screenAnswer(STATUS_SUCCESS, SCREEN_IDENTIFICATION_SELECT, screen);
            select.add("ScanovateScreen", scan);
            JsonObject cardScreen = new JsonObject();
            cardScreen.addProperty("ScreenTitle", "Card details");
            cardScreen.addProperty("Title", "Enter the details of one of your cards");
            cardScreen.addProperty("SubTitle", "A card in your name that is not a gift card");
            cardScreen.addProperty("Text", "");
            cardScreen.add("Card", inputField("Card number", "Enter the card number"));
            cardScreen.add("Cvv", inputField("CVV", "Enter the 3 digits on the back of the card"));
            cardScreen.add("ExpireDate", inputField("Expiry date", "Enter the expiry date"));
            cardScreen.add("Button1", button("Continue", 664));
            JsonObject card = screenAnswer(STATUS_SUCCESS, SCREEN_CARD_IDENTIFICATION, cardScreen);
            card.addProperty("IdType", 0); // identified by an ID number, not a passport
            select.add("DO663", card);
            d.add("DO662", select);
        }
        d.addProperty("Process", PROCESS_NEW_USER);
        return d;
    }

    /** A choice on the identification screens (login_screens.Button): title, description, the screen it opens. */
    private static JsonObject choice(String title, String description, int screenId) {
        JsonObject b = new JsonObject();
        b.addProperty("Title", title);
        b.addProperty("Description", description);
        b.addProperty("ScreenId", screenId);
        return b;
    }

    /** 664 (vars cNum, cvv, cardExpDate): one of the registering holder's cards, not a gift card; then create a password (665). */
    private JsonObject cardIdentification664(Call c) {
        JsonObject customer = c.session.registering;
        JsonObject match = null;
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard") && digits(str(card, "number")).equals(digits(c.var("cNum")))
                    && str(card, "cvv").equals(c.var("cvv")) && sameExpiry(str(card, "expDate"), c.var("cardExpDate"))) {
                match = card;
            }
        }
        if (match == null) {
            JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_CARD_IDENTIFICATION, null);
            d.getAsJsonObject("Gen").addProperty("RC", RC_DETAILS_NOT_CORRECT);
            d.addProperty("ErrorMessage", "The card details do not match a card of yours.");
            return d;
        }
        c.session.identified = true;
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_CREATE_PASSWORD, createPasswordScreen());
        d.addProperty("Process", PROCESS_NEW_USER);
        return d;
    }

    private static JsonObject createPasswordScreen() {
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Your user");
        screen.addProperty("Title", "Choose a user name and a password: 8 to 14 letters and digits");
        screen.add("Username", inputField("User name", "Choose a user name"));
        screen.add("Password", inputField("Password", "Choose a password"));
        screen.add("ConfirmPassword", inputField("Password again", "Type the password again"));
        screen.addProperty("BiometricTitle", "Fingerprint login");
        screen.addProperty("BiometricFaceText", "");
        screen.addProperty("BiometricFingerPrintText", "Log in with your fingerprint");
        JsonObject terms = new JsonObject();
        terms.addProperty("Txt", "");
        screen.add("BiometricTermOfUse", terms);
        screen.add("Button1", button("Continue", SCREEN_CREATE_PASSWORD));
        return screen;
    }

    /**
     * 665 (vars username, password, confirmPassword): the identified holder's user. A user name that
     * another customer has is refused; the user is kept and logs the holder in (DO305 with NewSId),
     * then she is offered fingerprint identification (Screens.DO672).
     */
    private JsonObject createPassword665(Call c) {
        JsonObject customer = c.session.identifiedCustomer();
        String userName = c.var("username");
        String password = c.var("password");
        String error = customer == null ? "Identify yourself first."
                : userName == null || userName.trim().isEmpty() || password == null || password.isEmpty() ? "Choose a user name and a password."
                : !password.equals(c.var("confirmPassword")) ? "The passwords are not the same."
                : state.customerByUserName(userName) != null ? "This user name is taken. Choose another one." : null;
        if (error != null) {
            JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_CREATE_PASSWORD, null);
            d.addProperty("ErrorMessage", error);
            return d;
        }
        customer.addProperty("userName", userName.trim());
        customer.addProperty("password", password);
        c.session.registering = null;
        c.session.identified = false;
        String newSid = state.login(c.session, customer);
        JsonObject screen = new JsonObject();
        screen.addProperty("Title", "Log in with your fingerprint?");
        screen.addProperty("FingerPrintText", "Your fingerprint instead of the password");
        screen.addProperty("FaceIdText", "");
        JsonObject terms = new JsonObject();
        terms.addProperty("Txt", "I agree to the terms of fingerprint login");
        terms.addProperty("Ptrn", "terms");
        terms.addProperty("ErrorText", "Please agree to the terms");
        screen.add("CheckBox", terms);
        screen.add("Button1", button("Yes, join", SCREEN_QUICK_INFO_DONE));
        screen.add("Button2", button("Not now", SCREEN_QUICK_INFO_DONE));
        JsonObject screens = new JsonObject();
        screens.add("DO672", screenAnswer(STATUS_SUCCESS, SCREEN_JOIN_BIOMETRIC, screen));
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_JOIN_BIOMETRIC, null);
        d.addProperty("Process", PROCESS_NEW_USER);
        d.add("Screens", screens);
        d.add("DO305", do305(customer, newSid));
        d.add("DO301", do301(customer));
        return d;
    }

    /** The notifications and marketing approval screen (669). */
    private JsonObject screen669() {
        JsonObject screen = new JsonObject();
        screen.addProperty("Title", "Stay up to date");
        screen.addProperty("SubTitle", "You can change this in the settings");
        screen.addProperty("PushText", "Notifications about my cards");
        screen.addProperty("MailAndSmsText", "Offers by e-mail and SMS");
        screen.add("Button1", button("Continue", SCREEN_QUICK_INFO_DONE));
        return screenAnswer(STATUS_SUCCESS, SCREEN_APPROVE_NOTIFICATIONS, screen);
    }

    /**
     * 677 (vars fName): the registering holder of gift cards names the first name printed on them;
     * the right name ends her registration (appUser) and logs her in (DO305 with NewSId, as 665): the
     * finish screen (DO673). A wrong name gets the server's popup.
     */
    private JsonObject giftCard677(Call c) {
        JsonObject customer = c.session.registering;
        String name = c.var("fName");
        if (customer == null || name == null || !name.trim().equalsIgnoreCase(str(customer, "firstName"))) {
            JsonObject d = screenAnswer(STATUS_FAIL, SCREEN_GIFT_CARD, null);
            d.add("RegistrationPopup", registrationPopup("The name does not match",
                    "Type the first name exactly as it is printed on your gift card.", button("Try again", POPUP_BACK_TO_STEP)));
            return d;
        }
        customer.addProperty("appUser", true);
        c.session.registering = null;
        String newSid = state.login(c.session, customer);
        JsonObject d = screenAnswer(STATUS_SUCCESS, SCREEN_FINISH, null);
        d.addProperty("Process", PROCESS_GIFT_CARD);
        d.add("DO305", do305(customer, newSid));
        d.add("DO673", login673(c));
        d.add("DO301", do301(customer));
        return d;
    }

    /**
     * 674 (vars data = the document: 1 ID card, 2 driving licence): starts an ID scan of the
     * registering holder; the app's web view opens the scan page that this stand-in serves on its own
     * address (ScanPage), and catches its end address (EndURL, with the scan's token).
     */
    private JsonObject scanStart674(Call c) {
        if (c.session.registering == null) {
            JsonObject d = gen(STATUS_FAIL, 1, "Identify with your ID number and phone first.");
            return d;
        }
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        JsonObject scan = new JsonObject();
        scan.addProperty("idNumber", str(c.session.registering, "idNumber"));
        scan.addProperty("document", c.intVar(1, "data"));
        state.scans.put(token, scan);
        JsonObject web = new JsonObject();
        web.addProperty("OpenInWebView", true);
        web.addProperty("SSOUrl", state.pageBase + "scan/" + token);
        web.addProperty("StartURL", state.pageBase + "scan/" + token);
        web.addProperty("EndURL", ScanPage.endUrl(state));
        web.addProperty("CloseWVUrl", "");
        web.addProperty("NavTitle", "ID scan");
        web.addProperty("TimeOut", intOf(state.config(), "scanTimeoutSeconds", 600));
        web.addProperty("EndUrlAction", 7); // NavigationAction.Back: the app reports the end (675)
        JsonObject timeout = new JsonObject();
        timeout.addProperty("Tt", "The scan took too long");
        timeout.addProperty("Txt", "Start the scan again");
        timeout.add("Btn", button("Back", POPUP_CLOSE));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("WebViewData", web);
        d.add("TimeoutPopup", timeout);
        d.addProperty("Process", PROCESS_NEW_USER);
        return d;
    }

    /**
     * 675 (vars data = the scan's token): the scan of the registering holder's document ended; the ID
     * number read from it must be hers. Gen.Code 0 + DO664 (create a password), or Code 1 + the
     * server's popup, whose button goes back to the scan (1010, ActionParams 674).
     */
    private JsonObject scanDone675(Call c) {
        JsonObject scan = state.scans.get(String.valueOf(c.var("data")));
        JsonObject customer = c.session.registering;
        boolean ok = scan != null && customer != null && BackendState.sameId(str(scan, "idNumber"), str(customer, "idNumber"))
                && BackendState.sameId(str(scan, "scannedId"), str(customer, "idNumber"));
        JsonObject d = gen(ok ? STATUS_SUCCESS : STATUS_FAIL, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", ok ? 0 : 1);
        if (!ok) {
            JsonObject again = button("Scan again", POPUP_BACK_TO_STEP);
            again.addProperty("ActionParams", String.valueOf(SCREEN_SCAN));
            d.add("RegistrationPopup", registrationPopup("The scan did not identify you",
                    "The document does not show your ID number. Scan it again.", again));
            return d;
        }
        state.scans.remove(String.valueOf(c.var("data")));
        c.session.identified = true;
        JsonObject next = screenAnswer(STATUS_SUCCESS, SCREEN_CREATE_PASSWORD, createPasswordScreen());
        next.addProperty("Process", PROCESS_NEW_USER);
        d.add("DO664", next);
        d.addProperty("Process", PROCESS_NEW_USER);
        return d;
    }

    // ---- the legacy registration wizard and the preliminary (2024) registration -----------------

    /** Sends a 4-digit code "by SMS" to the registering card holder (the wizard's and the preliminary registration's code screens take 4 digits). */
    private void sendRegistrationCode(Call c, JsonObject customer) {
        c.session.registering = customer;
        c.session.identified = false;
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp().substring(2);
        System.out.println("stand-in backend: registration code for " + str(customer, "idNumber") + " is " + c.session.pendingOtp);
    }

    /** The registering holder once her code (vars otp/code) is right; null for a wrong code. */
    private JsonObject checkRegistrationCode(Call c, String code) {
        if (c.session.registering == null || c.session.pendingOtp == null || code == null || !c.session.pendingOtp.equals(code.trim())) return null;
        c.session.pendingOtp = null;
        c.session.identified = true;
        return c.session.registering;
    }

    /** Whether an expiry date as a screen sends it (MM/YY or MM/YYYY) is the card's (MM/YY). */
    static boolean sameExpiry(String cardExpiry, String given) {
        String a = digits(cardExpiry);
        String b = digits(given);
        return a.length() == 4 && b.length() >= 4 && a.substring(0, 2).equals(b.substring(0, 2)) && b.endsWith(a.substring(2));
    }

    private static String masked(String phone) {
        return phone.length() > 3 ? "***" + phone.substring(phone.length() - 3) : phone;
    }

    /**
     * 327 (vars uId, uIdType, eMail, cNum, cardExpDate, cvv): the wizard's first step. A card holder
     * without an app user whose card this is gets a code by SMS (Gen CustomerPhone, masked); one who
     * has a user is sent to the recovery (ErrorCode 11, ErrorType 2); wrong details Status -1.
     */
    private JsonObject register327(Call c) {
        JsonObject customer = state.customerByIdNumber(c.var("uId"));
        boolean cardOk = false;
        for (JsonObject card : objects(customer, "cards")) {
            cardOk |= digits(str(card, "number")).equals(digits(c.var("cNum"))) && str(card, "cvv").equals(c.var("cvv"))
                    && sameExpiry(str(card, "expDate"), c.var("cardExpDate"));
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("CustomerServicePhone", str(state.config(), "serviceCenterPhone"));
        g.addProperty("TechnicalSupportPhone", str(state.config(), "serviceCenterPhone"));
        if (customer == null || !cardOk) {
            g.addProperty("Status", -1);
            g.addProperty("ErrorCode", 2);
            g.addProperty("Msg", "The ID number and card details do not match.");
        } else if (hasUser(customer)) {
            g.addProperty("Status", -1);
            g.addProperty("ErrorCode", 11);
            g.addProperty("ErrorType", 2);
            g.addProperty("Msg", "You already have a user. Recover your user name and password.");
        } else {
            sendRegistrationCode(c, customer);
            if (c.var("eMail") != null && !c.var("eMail").trim().isEmpty()) customer.addProperty("email", c.var("eMail").trim());
            g.addProperty("CustomerPhone", masked(str(customer, "phone")));
        }
        return d;
    }

    /** 328 (vars code): the wizard's code; Gen UserEmail prefills the user name. A wrong code is Status -1. */
    private JsonObject registerCode328(Call c) {
        JsonObject customer = checkRegistrationCode(c, c.var("code"));
        JsonObject d = gen(customer == null ? -1 : STATUS_SUCCESS, customer == null ? 1 : 0, customer == null ? "The code is wrong." : "");
        if (customer != null) d.getAsJsonObject("Gen").addProperty("UserEmail", str(customer, "email"));
        return d;
    }

    /** 334 (vars actionType/event): a new code by SMS to the registering card holder. */
    private JsonObject registerCodeAgain334(Call c) {
        if (c.session.registering == null) return gen(-1, 1, "Start the registration again.");
        sendRegistrationCode(c, c.session.registering);
        return gen(STATUS_SUCCESS, 0, "");
    }

    /**
     * 329 (vars uName, pass): the identified holder's user name and password, kept until the terms are
     * approved (330); a taken user name is Status 1. The answer carries the security questions to choose
     * from (config.securityQuestions) and CompletePages (no notifications or info screens: the terms follow).
     */
    private JsonObject registerUser329(Call c) {
        String userName = c.var("uName");
        if (c.session.identifiedCustomer() == null) return gen(STATUS_FAIL, 1, "Identify yourself first.");
        if (userName == null || userName.trim().isEmpty() || state.customerByUserName(userName) != null) {
            return gen(STATUS_FAIL, 1, "This user name is taken. Choose another one.");
        }
        c.session.newUserName = userName.trim();
        c.session.newPassword = c.var("pass");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Fingerprint", "");
        d.getAsJsonObject("Gen").addProperty("IsEmailIndication", !str(c.session.registering, "email").isEmpty());
        JsonArray questions = new JsonArray();
        for (JsonObject q : objects(state.config(), "securityQuestions")) {
            JsonObject item = new JsonObject();
            item.addProperty("QuestionId", intOf(q, "id", 0));
            item.addProperty("Question", str(q, "text"));
            item.addProperty("QuestionDate", bool(q, "date"));
            questions.add(item);
        }
        d.add("Questions", questions);
        JsonObject pages = new JsonObject();
        pages.addProperty("ShowNotif", false);
        pages.addProperty("ShowGInfo", false);
        d.add("CompletePages", pages);
        return d;
    }

    /**
     * 330 (vars question1ID/Answer, question2ID/Answer, push, privacyStatementId...): the terms are
     * approved; the user that 329 chose is kept with the security answers and can log in.
     */
    private JsonObject registerDone330(Call c) {
        if ("AccountCompleteRegister".equals(c.var("accountEvent"))) return completeRegistration330(c);
        JsonObject customer = c.session.identifiedCustomer();
        JsonObject d = new JsonObject();
        JsonObject general = new JsonObject();
        d.add("General", general);
        if (customer == null || c.session.newUserName == null) {
            general.addProperty("Status", STATUS_FAIL);
            general.addProperty("Msg", "Start the registration again.");
            return d;
        }
        customer.addProperty("userName", c.session.newUserName);
        customer.addProperty("password", c.session.newPassword);
        JsonArray answers = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", c.intVar(0, "question" + i + "ID"));
            a.addProperty("answer", c.var("question" + i + "Answer"));
            answers.add(a);
        }
        customer.add("securityQuestions", answers);
        if (c.var("push") != null) customer.addProperty("push", c.boolVar("push"));
        c.session.registering = null;
        c.session.identified = false;
        c.session.newUserName = null;
        c.session.newPassword = null;
        general.addProperty("Status", STATUS_SUCCESS);
        general.addProperty("Msg", "");
        return d;
    }

    /**
     * 330 of a logged-in customer's complete registration (vars.accountEvent AccountCompleteRegister),
     * once her code (345) was right: her notification choices are kept (vars push, alerts = the news by
     * e-mail and SMS: customer.alerts, which 375 shows) and her registration is complete.
     */
    private JsonObject completeRegistration330(Call c) {
        JsonObject customer = c.customer();
        boolean ok = customer != null && bool(customer, "incompleteRegistration") && c.session.identified;
        JsonObject general = new JsonObject();
        general.addProperty("Status", ok ? STATUS_SUCCESS : STATUS_FAIL);
        general.addProperty("Msg", ok ? "" : "Enter the code we sent you first.");
        if (ok) {
            alerts(customer).addProperty("push", c.boolVar("push"));
            alerts(customer).addProperty("newsletter", c.boolVar("alerts"));
            customer.remove("incompleteRegistration");
            c.session.identified = false;
        }
        JsonObject d = new JsonObject();
        d.add("General", general);
        return d;
    }

    /**
     * 338 (vars includeAggregatedMAC): a code by SMS that completes the registration of the logged-in
     * customer (the fingerprint offer's "Not now", a new mobile number); Gen CustomerPhone (masked)
     * and the service phones for the code screen.
     */
    private JsonObject completeCode338(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        sendRegistrationCode(c, customer);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("CustomerPhone", masked(str(customer, "phone")));
        g.addProperty("CustomerServicePhone", str(state.config(), "serviceCenterPhone"));
        g.addProperty("TechnicalSupportPhone", str(state.config(), "serviceCenterPhone"));
        g.addProperty("IsDemographic", false);
        return d;
    }

    /**
     * 345 (vars code): the code that 338 sent; Status 0 with CompletePages (ShowNotif: her notification
     * settings are not chosen yet, customer.alerts.push; ShowGInfo: nor is the quick information,
     * customer.quickInfo), or -1 (ErrorCode 10) for a wrong code.
     */
    private JsonObject completeCodeCheck345(Call c) {
        JsonObject customer = checkRegistrationCode(c, c.var("code"));
        JsonObject d = gen(customer == null ? -1 : STATUS_SUCCESS, 0, customer == null ? "The code is wrong." : "");
        if (customer == null) {
            d.getAsJsonObject("Gen").addProperty("ErrorCode", 10);
            return d;
        }
        c.session.registering = null;
        d.getAsJsonObject("Gen").addProperty("Fingerprint", "");
        JsonObject pages = new JsonObject();
        pages.addProperty("ShowNotif", !alerts(customer).has("push"));
        pages.addProperty("ShowGInfo", !customer.has("quickInfo"));
        d.add("CompletePages", pages);
        return d;
    }

    /**
     * 404 (vars fieldKey, fieldSource): the code did not come, so the customer asks the service centre to
     * update her phone on its site: Gen.Url is that page (config.actionPagesUrl + "updatePhone") for her;
     * the request stays open (customer.phoneUpdateRequested), and a second one is refused.
     */
    private synchronized JsonObject phoneUpdatePage404(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        if (bool(customer, "phoneUpdateRequested")) return gen(STATUS_FAIL, 1, "The service centre already has your request to update the phone number.");
        customer.addProperty("phoneUpdateRequested", true);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Url", actionPage("updatePhone", customer, null, null) + "&source=" + c.intVar(-1, "fieldSource"));
        return d;
    }

    /**
     * 507 (vars id, idType, phone, sv): the preliminary registration by ID and phone. Data.RType is the
     * holder's account (1 card holder: on to the wizard's details, 2 pre-paid: a code for 553, 3 gift
     * cards only: a code for 508) with Data.Screen for the code screen; Gen.Code 0. A holder who has a
     * user, or details that match no one, is Status 1 with Gen.Message.
     */
    private JsonObject preliminary507(Call c) {
        JsonObject customer = state.customerByIdNumber(c.var("id"));
        if (customer != null && !digits(c.var("phone")).equals(digits(str(customer, "phone")))) customer = null;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        if (customer == null || hasUser(customer)) {
            g.addProperty("Status", STATUS_FAIL);
            g.addProperty("Code", customer == null ? 12 : 13);
            g.addProperty("Message", customer == null ? "We did not find a card holder with this ID number and phone."
                    : "You already have a user. Log in with it.");
            return d;
        }
        boolean onlyGift = !objects(customer, "cards").isEmpty();
        for (JsonObject card : objects(customer, "cards")) onlyGift &= bool(card, "giftCard");
        int type = intOf(customer, "userType", 1) == 2 ? 2 : onlyGift ? 3 : 1;
        g.addProperty("Code", 0);
        JsonObject data = new JsonObject();
        data.addProperty("State", true);
        data.addProperty("RType", type);
        if (type != 1) {
            sendRegistrationCode(c, customer);
            JsonObject screen = new JsonObject();
            screen.addProperty("STt", "Registration");
            screen.addProperty("Tt", "Enter the code we sent to " + masked(str(customer, "phone")));
            JsonObject text = new JsonObject();
            text.addProperty("Txt", "Not your number? Go back");
            text.addProperty("Ptrn", "Go back");
            screen.add("Txt", text);
            screen.add("Btn", button("Continue", type == 2 ? 553 : 508));
            data.add("Screen", screen);
        }
        d.add("Data", data);
        return d;
    }

    /** 553 (vars otp): the pre-paid holder's code; Data.Email prefills her user name on the wizard's user step (329). */
    private JsonObject prePaidCode553(Call c) {
        JsonObject customer = checkRegistrationCode(c, c.var("otp"));
        JsonObject d = gen(customer == null ? STATUS_FAIL : STATUS_SUCCESS, customer == null ? 1 : 0, customer == null ? "The code is wrong." : "");
        JsonObject data = new JsonObject();
        data.addProperty("Email", str(customer, "email"));
        data.addProperty("PKey", "");
        d.add("Data", data);
        return d;
    }

    /** 508 (vars otp): the gift card holder's code; Screen = the details step (509) with its consent check box. */
    private JsonObject preliminaryCode508(Call c) {
        JsonObject customer = checkRegistrationCode(c, c.var("otp"));
        JsonObject d = gen(customer == null ? STATUS_FAIL : STATUS_SUCCESS, customer == null ? 1 : 0, customer == null ? "The code is wrong." : "");
        d.getAsJsonObject("Gen").addProperty("PKey", "");
        JsonObject screen = new JsonObject();
        screen.addProperty("STt", "Registration");
        screen.addProperty("Tt", "A few more details");
        JsonObject consent = new JsonObject();
        consent.addProperty("Txt", "Send me reports by e-mail");
        consent.addProperty("State", false);
        screen.add("CheckBox", consent);
        screen.add("Btn", button("Finish", 509));
        d.add("Screen", screen);
        return d;
    }

    /**
     * 509 (vars fName, lName, mail, mReport): the gift card holder's details end her preliminary
     * registration (appUser) and log her in; SPopUp is the success popup, DO301 her account.
     */
    private JsonObject preliminaryDetails509(Call c) {
        JsonObject customer = c.session.identifiedCustomer();
        String error = customer == null ? "Start the registration again."
                : c.var("fName") == null || c.var("lName") == null || c.var("mail") == null ? "Fill in your name and e-mail address." : null;
        if (error != null) {
            JsonObject d = gen(STATUS_FAIL, 1, error);
            d.getAsJsonObject("Gen").addProperty("Message", error); // the screen's popup reads Message
            return d;
        }
        customer.addProperty("firstName", c.var("fName").trim());
        customer.addProperty("lastName", c.var("lName").trim());
        customer.addProperty("email", c.var("mail").trim());
        customer.addProperty("emailReports", c.boolVar("mReport"));
        customer.addProperty("appUser", true);
        c.session.registering = null;
        state.login(c.session, customer);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "Welcome, " + str(customer, "firstName"));
        popup.addProperty("Txt", "Your registration is complete");
        d.add("SPopUp", popup);
        d.add("DO301", do301(customer));
        d.add("DO497", header497(c));
        return d;
    }

    // ---- update the mobile number (personal details) ---------------------------------------------

    /** 423 (vars type): the customer will prove the change with one of her cards (424). */
    private JsonObject phoneUpdate423(Call c) {
        if (c.customer() == null) return notLoggedIn();
        c.customer().remove("phoneCardChecked");
        return gen(STATUS_SUCCESS, 0, "");
    }

    /** 424 (vars cardIndex, cvv, expireDate): the card's details; a wrong one is Status 1 with Details. */
    private JsonObject phoneCard424(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject card = state.card(c.customer(), c.intVar(-1, "cardIndex"));
        boolean ok = card != null && str(card, "cvv").equals(c.var("cvv")) && sameExpiry(str(card, "expDate"), c.var("expireDate"));
        JsonObject d = gen(ok ? STATUS_SUCCESS : STATUS_FAIL, ok ? 0 : 1, ok ? "" : "The card details are wrong.");
        if (!ok) d.getAsJsonObject("Gen").addProperty("Details", "Check the expiry date and the 3 digits on the back of the card.");
        if (ok) c.customer().addProperty("phoneCardChecked", true);
        return d;
    }

    /** 422 (vars phoneNum, markAsSms, isInfoSms): the new mobile number, after a card check (424); later answers carry it. */
    private JsonObject phoneNumber422(Call c) {
        if (c.customer() == null) return notLoggedIn();
        String phone = digits(c.var("phoneNum"));
        if (!bool(c.customer(), "phoneCardChecked")) return gen(STATUS_FAIL, 1, "Confirm the change with one of your cards first.");
        if (phone.length() != 10 || !phone.startsWith("05")) return gen(STATUS_FAIL, 1, "The mobile number is not valid.");
        c.customer().addProperty("phone", phone);
        c.customer().addProperty("smsMarketing", c.boolVar("markAsSms"));
        c.customer().remove("phoneCardChecked");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("PhoneNumber", phone);
        d.addProperty("PhoneDetails", phone.substring(0, 3) + "-" + phone.substring(3));
        d.addProperty("MobNum", phone);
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
        // the ask-for-money screen's limits (Settings.P2pSettings)
        JsonObject p2pSettings = new JsonObject();
        p2pSettings.addProperty("MaxContactsLimit", intOf(state.config(), "p2pMaxContacts", 0));
        p2pSettings.addProperty("LastContactsLimit", intOf(state.config(), "p2pLastContacts", 0));
        JsonObject settings = new JsonObject();
        settings.add("P2pSettings", p2pSettings);
        d.add("Settings", settings);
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
        // her two security questions (config.securityQuestions' texts; Date: answered with a date),
        // which the code screen hands on to the answers screen
        List<JsonObject> questions = customer.has("securityQuestions") ? objects(customer, "securityQuestions") : new ArrayList<>();
        for (int i = 0; i < 2 && i < questions.size(); i++) {
            JsonObject asked = securityQuestion(intOf(questions.get(i), "id", -1));
            d.getAsJsonObject("Gen").addProperty("Quest" + (i + 1), asked == null ? "" : str(asked, "text"));
            d.getAsJsonObject("Gen").addProperty("Quest" + (i + 1) + "Date", asked != null && bool(asked, "date"));
        }
        return d;
    }

    /** The question of config.securityQuestions with the given id, or null. */
    private JsonObject securityQuestion(int id) {
        for (JsonObject q : objects(state.config(), "securityQuestions")) {
            if (intOf(q, "id", -2) == id) return q;
        }
        return null;
    }

    /** Whether value1 and value2 are the customer's answers to her two security questions (ignoring case and spaces around). */
    private static boolean rightAnswers(JsonObject customer, String value1, String value2) {
        List<JsonObject> answers = customer.has("securityQuestions") ? objects(customer, "securityQuestions") : new ArrayList<>();
        String[] given = {value1, value2};
        if (answers.size() < 2) return false;
        for (int i = 0; i < 2; i++) {
            if (given[i] == null || !given[i].trim().equalsIgnoreCase(str(answers.get(i), "answer").trim())) return false;
        }
        return true;
    }

    private synchronized JsonObject recover332(Call c) {
        JsonObject g;
        // sendType Question: value1 and value2 are the answers to the questions of 331, in place of the SMS code
        boolean byQuestions = "Question".equals(c.var("sendType"));
        if (byQuestions && (c.session.pendingCustomer == null || !rightAnswers(c.session.pendingCustomer, c.var("value1"), c.var("value2")))) {
            g = recoverGen(-1, 13, "The answers do not match the ones we have. Please try again.").getAsJsonObject("Gen");
            g.addProperty("Code", -1); // no Title: the answers screen shows Msg as a toast
        } else if (!byQuestions && (c.session.pendingCustomer == null || c.session.pendingOtp == null || !c.session.pendingOtp.equals(c.var("code")))) {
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

    /** 701: the logged-in customer's password change (vars currPass, nPass); a wrong current password is Status -1. */
    private synchronized JsonObject changePassword701(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String current = c.var("currPass");
        String next = c.var("nPass");
        if (current == null || !current.equals(str(customer, "password"))) return gen(-1, 1, "The current password is wrong.");
        if (next == null || next.length() < 8 || next.equals(current)) return gen(-1, 2, "Choose a new password of 8 to 14 characters.");
        customer.addProperty("password", next);
        return gen(STATUS_SUCCESS, 0, "");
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
        state.dropPendingOtps(str(customer, "userName"));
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
        c.session.passwordless = true;
        state.session(newSid).passwordless = true;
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
            details.addProperty("UserName", o.get("HolderName").getAsString()); // the card's own holder, as 648 names it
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
        // the header row of the charges by account (panel 102, DebitsSectionView); the carousel of
        // panel 1 shows every row it gets, so a customer without 102 gets no header row
        boolean byAccount = panelIds(customer).contains(102);
        if (byAccount) regular.add("Title", title);
        regular.addProperty("CardIndexes", indexes.toString());
        regular.add("ChargesCards", charges);
        JsonObject aPnl = new JsonObject();
        aPnl.addProperty("Tt", "Next charge");
        aPnl.addProperty("Txt", money(nextDebit));
        JsonObject pnl = new JsonObject();
        pnl.add("Title", title);
        if (nextDebit > 0) pnl.add("APnl", aPnl); // the carousel's total-charges panel: only with charges this month
        if (byAccount) pnl.add("NAPnl", aPnl); // DebitsSectionView's header: the next charge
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
            // Info.Index is the proposal's action (the app's ProposalAction: 11 activate, 440 a
            // higher credit limit that the card's limitOffer holds), -1 none
            boolean limitOffer = usable(card) && dbl(card, "limitOffer", 0) > dbl(card, "limit", 0);
            boolean activation = intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_NOT_ACTIVATED;
            info.addProperty("Index", activation ? 11 : limitOffer ? 440 : -1);
            // Id is the proposal's line on the card row (shown only when not empty)
            info.addProperty("Id", activation ? "Activate your new card" : limitOffer ? "A higher credit limit is waiting for you" : "");
            info.addProperty("Label", str(card, "name"));
            info.addProperty("Alias", "");
            p.add("Info", info);
            p.add("Tags", new JsonArray());
            if (intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_NOT_ACTIVATED) {
                p.addProperty("Text", "Activate your new card");
                p.add("Btn", button("Activate", 420));
            }
            if (limitOffer) {
                p.addProperty("Text", "A higher credit limit is waiting for you");
                p.add("Btn", button("Raise the limit to " + money(dbl(card, "limitOffer", 0)), 440));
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

    /**
     * 551: the home-screen widgets' content: Widget.Txt = this month's charges of her credit cards
     * (TxtType 1, the large size), Tt = the line under it; a customer with no credit card: no Widget
     * (the widgets stay as they were).
     */
    private JsonObject widget551(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        boolean credit = false;
        for (JsonObject card : objects(customer, "cards")) credit |= !bool(card, "giftCard");
        if (!credit) return d;
        JsonObject widget = new JsonObject();
        widget.addProperty("Txt", "\u20aa " + money(state.spentInMonth(customer, YearMonth.now())));
        widget.addProperty("TxtType", 1);
        widget.addProperty("Tt", "Charged this month, " + str(customer, "firstName"));
        d.add("Widget", widget);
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
            // deleting the app user (650)
            JsonObject delete = new JsonObject();
            delete.addProperty("PanelTitle", "Delete my user");
            delete.addProperty("PopupText", "Your user name and password will no longer log you in. Your cards stay as they are.");
            delete.addProperty("ButtonText", "Keep my user");
            delete.addProperty("LinkText", "Delete");
            d.add("DelRegDataPanel", delete);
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
        if (c.customer() != null) d.add("Tabs", cardMenuTabs(c.customer(), null));
        return d;
    }

    /**
     * 434: an address the app opens for a mode (request id, the action code that the app sends): the
     * seed's links, else the service site's page of that action (config actionPagesUrl) for the
     * customer, the card (cIndex) and the data that the request names. A card that isn't hers is refused.
     */
    private JsonObject link434(Call c) {
        String mode = c.var("action");
        String url = str(state.object("links"), mode == null ? "0" : mode);
        JsonObject customer = c.customer();
        int cIndex = c.intVar(-1, "cIndex");
        JsonObject card = customer == null || cIndex == -1 ? null : state.card(customer, cIndex);
        if (cIndex != -1 && card == null) return gen(STATUS_FAIL, 1, "The card was not found.");
        if (url.isEmpty() && mode != null) url = actionPage(mode, customer, card, c.var("data"))
                + (c.var("extraData") != null && !c.var("extraData").isEmpty() ? "&extra=" + c.var("extraData") : "");
        JsonObject d = gen(url.isEmpty() ? STATUS_FAIL : STATUS_SUCCESS, 0, url.isEmpty() ? "No link" : "");
        d.getAsJsonObject("Gen").addProperty("Url", url);
        return d;
    }

    /** The service site's page of an action (config actionPagesUrl + the code) for the customer, the card and the data. */
    private String actionPage(String mode, JsonObject customer, JsonObject card, String data) {
        StringBuilder u = new StringBuilder(str(state.config(), "actionPagesUrl")).append(mode)
                .append("?user=").append(customer == null ? "guest" : str(customer, "idNumber"));
        if (card != null) u.append("&card=").append(last4(str(card, "number")));
        if (data != null && !data.isEmpty()) u.append("&data=").append(java.net.URLEncoder.encode(data, java.nio.charset.StandardCharsets.UTF_8));
        return u.toString();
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
        int asked = c.intVar(-1, "cIndex");
        cards.addProperty("DCIndex", asked != -1 ? asked : list.size() == 0 ? 0 : list.get(0).getAsJsonObject().get("Index").getAsInt());
        screen.add("Cards", cards);
        // the cards screen's main button adds the chosen card (563); its link opens the wallet's information (581)
        JsonArray buttons = new JsonArray();
        buttons.add(button("Add to Google Pay", 563));
        JsonObject info = button("What is Google Pay?", 581);
        info.addProperty("ActionValue", "581");
        buttons.add(info);
        screen.add("Btns", buttons);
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

    // ---- freelancers: payment requests (604 form, 603 send) -----------------------------------

    static final String FREELANCE_PAY_PAGE = "https://pay.example.com/r/";

    private static JsonObject flSection(int type, String title, String floating, String placeHolder, String error) {
        JsonObject s = new JsonObject();
        s.addProperty("Type", type);
        s.addProperty("Title", title);
        s.addProperty("FloatingText", floating);
        s.addProperty("PlaceHolder", placeHolder);
        s.addProperty("InputErrorText", error);
        s.addProperty("InputMissingText", error);
        return s;
    }

    /** Why a payment request's details are refused (the app's own checks on its form), or null. */
    private static String freelanceInvalid(String name, String phone, double sum, int payments) {
        if (name == null || name.trim().isEmpty()) return "Type the customer's name.";
        if (phone == null || !digits(phone).matches("05\\d{8}")) return "Type a valid mobile number.";
        if (sum < 1 || sum > 50000) return "Type an amount between 1 and 50,000 \u20aa.";
        if (payments < 1 || payments > 3) return "Choose 1 to 3 payments.";
        return null;
    }

    /**
     * 604: a freelancer's payment request form. vars screen 1: the form (FirstScreen: to, phone,
     * amount, payments, reason); screen 2: the typed details (customerName, customerPhone, sum,
     * payments, comment) checked and summed up (SecondScreen, with the contact options and the Sum
     * and Payments that 603 sends back).
     */
    private JsonObject freelance604(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        // screen 2 with no details typed at all (the freelancers' splash, push 314) opens the form too
        boolean typed = !(c.var("customerName") == null ? "" : c.var("customerName")).isEmpty()
                || !(c.var("customerPhone") == null ? "" : c.var("customerPhone")).isEmpty() || c.dblVar(0, "sum") != 0;
        if (c.intVar(1, "screen") != 2 || !typed) {
            JsonObject first = new JsonObject();
            first.addProperty("ScreenTitle", "Request a payment");
            JsonArray sections = new JsonArray();
            JsonObject to = flSection(1, "Who pays you?", "Customer name", "Customer name", "Type the customer's name");
            to.addProperty("ButtonText", "Choose from contacts");
            to.addProperty("SubTitle", "Type the name or choose a contact");
            sections.add(to);
            sections.add(flSection(2, "", "Mobile phone", "05X-XXXXXXX", "Type a valid mobile number"));
            sections.add(flSection(3, "How much?", "Amount", "\u20aa 0", "Type an amount between 1 and 50,000 \u20aa"));
            JsonObject pay = flSection(4, "In how many payments?", "", "", "");
            pay.addProperty("ToolTipText", "The customer can pay in up to 3 payments");
            pay.addProperty("MaxRadioOption", 3);
            sections.add(pay);
            JsonObject reason = flSection(5, "What for?", "Reason", "For example: a lesson", "");
            reason.addProperty("MaxInput", 35);
            sections.add(reason);
            first.add("Sections", sections);
            first.add("Button", button("Continue", 1));
            d.add("FirstScreen", first);
            return d;
        }
        String name = c.var("customerName");
        String phone = c.var("customerPhone");
        double sum = c.dblVar(0, "sum");
        int payments = c.intVar(1, "payments");
        String invalid = freelanceInvalid(name, phone, sum, payments);
        if (invalid != null) return gen(STATUS_FAIL, 1, invalid);
        String comment = c.var("comment") == null ? "" : c.var("comment");
        JsonObject summary = new JsonObject();
        summary.addProperty("Title", "The request");
        summary.addProperty("RecipientLabel", "To");
        summary.addProperty("Name", name.trim());
        summary.addProperty("Phone", digits(phone));
        summary.addProperty("CommentLabel", "For");
        summary.addProperty("Comment", comment);
        summary.addProperty("SumLabel", "Amount");
        summary.addProperty("Sum", "\u20aa " + money(sum));
        summary.addProperty("Payments", payments == 1 ? "One payment" : payments + " payments");
        JsonObject options = new JsonObject();
        options.addProperty("Title", "How should the request reach the customer?");
        options.add("SMSButton", button("SMS", 1));
        options.add("WhatsAppButton", button("WhatsApp", 2));
        options.add("ManualCardButton", button("Type card details", 3));
        options.add("QRCodeButton", button("QR code", 4));
        JsonObject second = new JsonObject();
        second.addProperty("ScreenTitle", "Request a payment");
        second.add("SummerySection", summary);
        second.add("ContactOptionSection", options);
        second.addProperty("Payments", payments);
        second.addProperty("Sum", sum);
        d.add("SecondScreen", second);
        return d;
    }

    /**
     * 603: sends the payment request by the chosen option (type 1 SMS, 2 WhatsApp, 3 card details
     * typed by the freelancer, 4 QR code) and records it in the customer's freelanceRequests. The
     * same request (phone, amount, reason) while the first is still open fails with FailScreen.
     */
    private synchronized JsonObject freelance603(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String name = c.var("customerName");
        String phone = c.var("customerPhone");
        double sum = c.dblVar(0, "sum");
        int payments = c.intVar(1, "payments");
        int type = c.intVar(0, "type");
        String comment = c.var("comment") == null ? "" : c.var("comment");
        String invalid = freelanceInvalid(name, phone, sum, payments);
        if (invalid == null && (type < 1 || type > 4)) invalid = "Choose how to send the request.";
        if (invalid == null) {
            for (JsonObject r : objects(customer, "freelanceRequests")) {
                if (str(r, "phone").equals(digits(phone)) && dbl(r, "sum", 0) == sum
                        && str(r, "comment").equals(comment) && "open".equals(str(r, "status"))) {
                    invalid = "A request for \u20aa " + money(sum) + " was already sent to " + digits(phone) + ".";
                }
            }
        }
        if (invalid != null) {
            JsonObject d = gen(STATUS_FAIL, 1, invalid);
            JsonObject fail = new JsonObject();
            fail.addProperty("Title", "The request was not sent");
            fail.addProperty("Text", invalid);
            fail.add("Button1", button("Back", 1));
            d.add("FailScreen", fail);
            return d;
        }
        JsonObject r = new JsonObject();
        r.addProperty("name", name.trim());
        r.addProperty("phone", digits(phone));
        r.addProperty("sum", sum);
        r.addProperty("payments", payments);
        r.addProperty("comment", comment);
        r.addProperty("type", type);
        r.addProperty("status", "open");
        storeRequest(customer, "freelanceRequests", r);
        String link = FREELANCE_PAY_PAGE + str(r, "id");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        String[] by = {"", "by SMS", "on WhatsApp", "", "as a QR code"};
        JsonObject success = new JsonObject();
        success.addProperty("Title", "The payment request was sent");
        success.addProperty("Text", type == 3 ? "Type the customer's card details on the payment page"
                : "A request for \u20aa " + money(sum) + " went to " + name.trim() + " " + by[type]);
        success.add("Button1", button("Request another payment", 1));
        success.add("Button2", button("Back to the home page", 2));
        d.add("SuccessScreen", success);
        d.addProperty("URL", type == 2 ? "https://wa.me/972" + digits(phone).substring(1) + "?text=" + link : link);
        if (type == 4) {
            JsonObject qr = new JsonObject();
            qr.addProperty("QRCode", link);
            d.add("QRDetails", qr);
            JsonObject popup = new JsonObject();
            popup.addProperty("Tt", "Show the customer this code");
            popup.addProperty("Txt", "\u20aa " + money(sum));
            popup.add("Btn", button("Done", 1));
            d.add("QRPopUp", popup);
        }
        return d;
    }

    // ---- Money Plus (585 section, 586 SSO link) and the web views' refresh (607) ----------------

    /** The customer's Money Plus policy (seed "moneyPlus"), or null. */
    private static JsonObject moneyPlus(JsonObject customer) {
        JsonElement mp = customer == null ? null : customer.get("moneyPlus");
        return mp != null && mp.isJsonObject() ? mp.getAsJsonObject() : null;
    }

    /**
     * 585: the home page's savings section: the customer's Money Plus panel (balance, monthly
     * deposit, what can be withdrawn; its button Type 586 opens the SSO popup) and the SSOPopUp
     * whose first button (Action 586) asks 586 for the signed-in link. No policy: no panels.
     */
    private JsonObject moneyPlus585(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject panels = new JsonObject();
        panels.addProperty("Tt", "My savings");
        JsonArray list = new JsonArray();
        JsonObject mp = moneyPlus(customer);
        if (mp != null) {
            JsonObject p = new JsonObject();
            p.addProperty("SavingTitle", str(mp, "title"));
            p.addProperty("MonthlyDepositText", "Monthly deposit \u20aa " + money(dbl(mp, "monthlyDeposit", 0)));
            p.addProperty("BalanceText", "Balance");
            p.addProperty("Balance", "\u20aa " + money(dbl(mp, "balance", 0)));
            p.addProperty("WithdrawText", "Can be withdrawn");
            p.addProperty("WithdrawSum", "\u20aa " + money(dbl(mp, "withdrawable", 0)));
            p.addProperty("PolicyNumber", str(mp, "policy"));
            JsonObject btn = button("To " + str(mp, "title"), 586);
            btn.addProperty("Type", 586);
            p.add("Btn", btn);
            list.add(p);
            JsonObject popup = new JsonObject();
            popup.addProperty("Txt", "You are moving to the " + str(mp, "title") + " site, signed in as " + str(customer, "firstName"));
            JsonObject go = button("Continue", 586);
            go.addProperty("ActionValue", str(mp, "policy"));
            popup.add("Btn", go);
            popup.add("Btn2", button("Stay here", 4));
            panels.add("SSOPopUp", popup);
        }
        panels.add("MoneyPlusPanels", list);
        // the insurance agency's agreement, offered here too until she agrees to it (465, as 526's)
        if (customer.has("agencyAgreement") && !"agreed".equals(str(customer, "agencyAgreement"))) {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("pnlType", 4);
            agreement.addProperty("AgreementTitile", "Insurance agency");
            agreement.addProperty("AgreementText", "Better prices for your policies");
            JsonObject read = button("Read the agreement", 465);
            read.addProperty("Type", 465);
            agreement.add("Btn", read);
            JsonArray agreements = new JsonArray();
            agreements.add(agreement);
            panels.add("UserAgreementPanels", agreements);
        }
        d.add("Panels", panels);
        // the products section's savings items (action types 4 and 5) read the DO's own panels: the Money Plus
        // policy (its button, 25, shows the SSOPopUp) and the first savings plan (its button opens its actions, 533)
        if (mp != null) {
            JsonObject p = new JsonObject();
            p.addProperty("PanelTitle", str(mp, "title"));
            p.addProperty("Balance", "\u20aa " + money(dbl(mp, "balance", 0)));
            p.addProperty("BalanceText", "Balance");
            p.addProperty("MonthlyDepositText", "Monthly deposit \u20aa " + money(dbl(mp, "monthlyDeposit", 0)));
            p.addProperty("WithdrawText", "Can be withdrawn");
            p.addProperty("WithdrawSum", "\u20aa " + money(dbl(mp, "withdrawable", 0)));
            p.addProperty("PolicyNumber", str(mp, "policy"));
            p.add("Btn", button("To " + str(mp, "title"), 25));
            d.add("MoneyPlusPanelDO", p);
            d.add("SSOPopUp", panels.get("SSOPopUp"));
        }
        for (JsonObject plan : objects(customer, "savings")) {
            JsonObject p = new JsonObject();
            p.addProperty("PanelTitle", str(plan, "name"));
            p.addProperty("Balance", "\u20aa " + money(dbl(plan, "balance", 0)));
            p.addProperty("BalanceText", "Balance");
            p.addProperty("MonthlyDepositText", "Monthly deposit \u20aa " + money(dbl(plan, "monthly", 0)));
            p.add("Btn", button("The plan's actions", 533));
            d.add("SavingPanelDO", p);
            break;
        }
        return d;
    }

    /**
     * 586: the signed-in link to the Money Plus site for the policy named by vars id (its number or
     * its title): config moneyPlusUrl with the policy and a new one-time token, which is kept as
     * the policy's ssoToken (plus Start, End, TimeOut and TimeOutPopUp for a module that opens it
     * inside the app). Another policy: Gen Status 1 with Msg.
     */
    private synchronized JsonObject moneyPlusLink586(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject mp = moneyPlus(customer);
        String id = c.var("id");
        if (mp == null || id == null || !(id.equals(str(mp, "policy")) || id.equals(str(mp, "title")))) {
            return gen(STATUS_FAIL, 1, "There is no such savings policy.");
        }
        String token = "MPT-" + state.nextId();
        mp.addProperty("ssoToken", token);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("SSOLink", str(state.config(), "moneyPlusUrl") + "?policy=" + str(mp, "policy") + "&token=" + token);
        // What a module that shows the site inside the app (openMoneyPlusWeb) passes on: the
        // site's paths that mark its start and its end, and the wait for the start with its popup.
        d.addProperty("Start", "/moneyplus/home");
        d.addProperty("End", "/moneyplus/exit");
        d.addProperty("TimeOut", 60);
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "The site is not answering");
        popup.addProperty("Txt", "Try again in a few minutes");
        popup.add("Btn", button("Close", 1));
        d.add("TimeOutPopUp", popup);
        return d;
    }

    /**
     * 601: a service page named by a link (vars data = the link's ssourl, a key of config
     * webServices): its address with a new sign-in token (kept in the customer's webSessions)
     * and whether the app opens it inside (OpenInWebView). Unknown page: Gen Status/Code 1 with
     * Message.
     */
    private synchronized JsonObject servicePage601(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String key = c.var("data");
        for (JsonElement e : state.config().getAsJsonArray("webServices")) {
            JsonObject page = e.getAsJsonObject();
            if (!str(page, "key").equalsIgnoreCase(key == null ? "" : key.trim())) continue;
            JsonObject r = new JsonObject();
            r.addProperty("service", str(page, "key"));
            r.addProperty("token", "WS-" + state.nextId());
            storeRequest(customer, "webSessions", r);
            JsonObject d = gen(STATUS_SUCCESS, 0, "");
            d.addProperty("Url", str(page, "url") + "?token=" + str(r, "token"));
            d.addProperty("OpenInWebView", bool(page, "inApp"));
            return d;
        }
        JsonObject d = gen(STATUS_FAIL, 1, "This page is not available.");
        d.getAsJsonObject("Gen").addProperty("Code", 1);
        d.getAsJsonObject("Gen").addProperty("Message", "This page is not available.");
        return d;
    }

    /** 647: the payments page: the web process it runs (ProcessId 1, the bill), Status 0. */
    private JsonObject paymentsPage647(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("ProcessId", 1);
        return d;
    }

    /**
     * 602: the web page of a process (vars processId, a processId of config webProcesses):
     * WebViewData with the page's SSOUrl (+ a new token, kept in customer.webSessions), the paths
     * that mark its start (StartURL) and end (EndURL, then back: EndUrlAction 7), and the
     * TimeoutPopup. Unknown process: Status 1 + Msg, Gen.Code 1 + Message, as each refusal. A process of a gift card (seed "giftCard":
     * 13, a gift card's load) needs vars data = the index of one of the customer's gift cards. A
     * process that joins a service (seed "joins") is refused once the customer's webProcesses
     * (607) hold it, and one that needs it (seed "needs": its processId) until they do.
     */
    private synchronized JsonObject webProcess602(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int processId = c.intVar(-1, "processId");
        for (JsonElement e : state.config().getAsJsonArray("webProcesses")) {
            JsonObject page = e.getAsJsonObject();
            if (intOf(page, "processId", -2) != processId) continue;
            JsonObject giftCard = bool(page, "giftCard") ? state.card(customer, c.intVar(-1, "data")) : null;
            if (bool(page, "giftCard") && (giftCard == null || !bool(giftCard, "giftCard"))) return webProcessFail("Only a gift card can be loaded here.");
            if (bool(page, "joins") && webProcessDone(customer, processId)) return webProcessFail("You have joined " + str(page, "name").toLowerCase(Locale.ROOT) + " already.");
            if (page.has("needs") && !webProcessDone(customer, intOf(page, "needs", -1))) return webProcessFail("Join first.");
            JsonObject r = new JsonObject();
            r.addProperty("service", "process-" + processId);
            r.addProperty("token", "WP-" + state.nextId());
            r.addProperty("data", c.var("data")); // the vars data sent, as the session's record
            storeRequest(customer, "webSessions", r);
            JsonObject web = new JsonObject();
            web.addProperty("OpenInWebView", bool(page, "inApp"));
            web.addProperty("SSOUrl", str(page, "url") + "?token=" + str(r, "token") + (giftCard == null ? "" : "&card=" + last4(str(giftCard, "number"))));
            web.addProperty("StartURL", str(page, "start"));
            web.addProperty("EndURL", str(page, "end"));
            web.addProperty("CloseWVUrl", "");
            web.addProperty("NavTitle", str(page, "name"));
            web.addProperty("NavButtonText", "Close");
            web.addProperty("NavButtonAction", 7);
            web.addProperty("EndUrlAction", 7);
            web.addProperty("TimeOut", 60);
            JsonObject popup = new JsonObject();
            popup.addProperty("Tt", "The page is not answering");
            popup.addProperty("Txt", "Try again in a few minutes");
            popup.add("Btn", button("Close", 1));
            JsonObject d = gen(STATUS_SUCCESS, 0, "");
            d.add("WebViewData", web);
            d.add("TimeoutPopup", popup);
            return d;
        }
        return webProcessFail("This service is not available.");
    }

    /** 602 refused: Status 1 + Msg, and the Gen.Code 1 and Message that the app reads of a failure. */
    private static JsonObject webProcessFail(String msg) {
        JsonObject d = gen(STATUS_FAIL, 1, msg);
        d.getAsJsonObject("Gen").addProperty("Code", 1);
        d.getAsJsonObject("Gen").addProperty("Message", msg);
        return d;
    }

    /** Whether the customer's webProcesses (607) hold the process. */
    private static boolean webProcessDone(JsonObject customer, int processId) {
        for (JsonObject p : objects(customer, "webProcesses")) if (intOf(p, "processId", -1) == processId) return true;
        return false;
    }

    /**
     * 607: after a web process (vars processId) the app refreshes the account details: DO301 as
     * the login gives it. The process is kept in the customer's webProcesses.
     */
    private synchronized JsonObject webDone607(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject r = new JsonObject();
        r.addProperty("processId", c.intVar(-1, "processId"));
        storeRequest(customer, "webProcesses", r);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO301", do301(customer));
        d.add("HomePagePanelActionTypesToReload", new JsonArray());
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

    /**
     * 596 (push/link 1105, vars.bUrl = a benefit's page address, ending in its catalog number):
     * CategoryID = that benefit's category; an address of no benefit: Status 1 + Msg (the app opens
     * the benefits list).
     */
    private JsonObject benefitLink596(Call c) {
        String url = c.var("bUrl") == null ? "" : c.var("bUrl").trim();
        String number = url.substring(url.lastIndexOf('/') + 1);
        for (JsonElement e : state.array("benefits")) {
            JsonObject b = e.getAsJsonObject();
            if (!number.isEmpty() && number.equalsIgnoreCase(str(b, "catalogNumber"))) {
                JsonObject d = gen(STATUS_SUCCESS, 0, "");
                d.addProperty("CategoryID", String.valueOf(intOf(b, "categoryId", -1)));
                return d;
            }
        }
        return gen(STATUS_FAIL, 1, "This benefit is no longer offered.");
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
        // bId 0 with action 2 (a link's URL, push 1122) or 4 (a 1106 link's action value): the benefit that bUrl's
        // last part names, by catalog number or id
        String named = c.var("bUrl") == null ? "" : c.var("bUrl").replaceAll(".*/", "");
        JsonObject byName = null;
        for (JsonElement e : state.array("benefits")) {
            JsonObject o = e.getAsJsonObject();
            if (!named.isEmpty() && (named.equalsIgnoreCase(str(o, "catalogNumber")) || named.equals(String.valueOf(intOf(o, "id", 0))))) byName = o;
        }
        boolean named114 = c.intVar(-1, "bId") == 0 && (c.intVar(-1, "action") == 2 || c.intVar(-1, "action") == 4);
        if (named114 && byName == null) return gen(STATUS_FAIL, 0, "The benefit was not found.");
        // bId 0: a history coupon's benefit that is no longer offered (115's BenefitId 0); RC 10 has the
        // app show the coupon's own details in place of the benefit's page
        if (c.intVar(-1, "bId") == 0 && !named114) return gen(STATUS_SUCCESS, 10, "This benefit is no longer offered.");
        JsonObject b = named114 ? byName : state.benefit(c.intVar(-1, "bId"));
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
        // a benefit with variants is ordered (Type 1: 117 under OrderUrl, then 120), a promotion is
        // registered for (Type 5: 687), else a coupon to buy (Type 4: 118)
        ben.addProperty("Type", b.has("variants") ? 1 : bool(b, "promotion") ? 5 : bool(b, "insurance") ? 3 : 4);
        // an insurance benefit (Type 3) has a site button; the agency's agreement is asked first while the customer hasn't agreed
        if (bool(b, "insurance")) {
            ben.addProperty("IsInsurance", true);
            ben.addProperty("ButtonText", str(b, "buttonText"));
            ben.addProperty("SiteUrl", str(b, "siteUrl"));
            d.addProperty("InsuranceAgree", c.customer() != null && c.customer().has("agencyAgreement") && !"agreed".equals(str(c.customer(), "agencyAgreement")));
        }
        // its branches (the page lists two or more, and shows one on the map)
        JsonArray branches = new JsonArray();
        for (JsonObject br : objects(b, "branches")) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", str(br, "name"));
            o.addProperty("Address", str(br, "address"));
            o.addProperty("Lat", dbl(br, "lat", 0));
            o.addProperty("Lon", dbl(br, "lon", 0));
            o.addProperty("Phone", str(br, "phone"));
            branches.add(o);
        }
        ben.add("DLBr", branches);
        ben.addProperty("BenefitCode", str(b, "catalogNumber")); // 120 sends it back as dtsCatNum
        ben.addProperty("OrderUrl", str(b, "catalogNumber"));
        ben.addProperty("CouponId", str(b, "catalogNumber")); // a guest's buy (119) sends it as dtsCatNum
        d.add("Ben", ben);
        return d;
    }

    private JsonObject myBenefits115(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        return benefitsHistory(customer);
    }

    /**
     * DO115: the customer's coupons, open (DLOrd, status 0, cancellable: ACanc), used (DLUs, status
     * 2) and cancelled (DLCan, status 1), as the history screens and a history benefit's page read them.
     */
    private JsonObject benefitsHistory(JsonObject customer) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray ordered = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray canceled = new JsonArray();
        int toUse = 0; // the open coupons still valid: those that the my-benefits list shows
        for (JsonObject mb : objects(customer, "myBenefits")) {
            JsonObject b = state.benefit(intOf(mb, "benefitId", -1));
            // a coupon of a benefit no longer offered (benefitId 0, not in the catalog) keeps its own title
            // and validDays; its BenefitId 0 has the app ask 114 for it, which answers RC 10
            boolean retired = b == null && intOf(mb, "benefitId", -1) == 0;
            String title = b != null ? str(b, "title") : retired ? str(mb, "title") : "";
            int status = bool(mb, "used") ? 2 : bool(mb, "canceled") ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("BName", title);
            o.addProperty("Title", title);
            o.addProperty("Name", (title.isEmpty() ? "" : title + " ") + str(mb, "coupon")); // a history page marks the code in it
            o.addProperty("VenueName", title);
            o.addProperty("VName", b == null ? "" : str(b, "subTitle"));
            o.addProperty("DTSCatNum", b == null ? "" : str(b, "catalogNumber"));
            o.addProperty("BenefitCode", b == null ? "" : str(b, "catalogNumber"));
            o.addProperty("CCode", str(mb, "coupon"));
            o.addProperty("OrderNumber", str(mb, "coupon")); // 116 sends it back (asmacta)
            o.addProperty("TransactionId", str(mb, "coupon"));
            o.addProperty("OrDate", str(mb, "date"));
            o.addProperty("OrderDate", LocalDateTime.parse(str(mb, "date"), DATE_TIME).format(DAY));
            o.addProperty("Quan", intOf(mb, "quantity", 1));
            o.addProperty("Quantity", intOf(mb, "quantity", 1));
            o.addProperty("Amount", intOf(mb, "quantity", 1));
            o.addProperty("Details", "Coupon " + str(mb, "coupon"));
            // the used list's details line (X6 BenefitHistoryAdapter): the count and the coupon
            o.addProperty("DetailsPrimaryValue", String.valueOf(intOf(mb, "quantity", 1)));
            o.addProperty("DetailsSecondaryValue", "Coupon " + str(mb, "coupon"));
            o.addProperty("CusPrice", (int) Math.round(dbl(mb, "paidMoney", 0)));
            o.addProperty("Price", (int) Math.round(dbl(mb, "paidMoney", 0)));
            o.addProperty("Points", intOf(mb, "paidPoints", 0));
            o.addProperty("PayId", str(mb, "coupon"));
            JsonObject card = state.card(customer, intOf(mb, "card", -1));
            o.addProperty("Last4Dig", card == null ? "" : last4(str(card, "number")));
            if (b != null || retired) {
                LocalDate valid = LocalDateTime.parse(str(mb, "date"), DATE_TIME).toLocalDate()
                        .plusDays(intOf(b != null ? b : mb, "validDays", 30));
                o.addProperty("ValDate", valid.format(DAY));
                o.addProperty("Date", valid.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))); // valid until, as the list reads it
                o.addProperty("ValidityDate", valid.atStartOfDay().format(DATE_TIME)); // the cancel popup's
                o.addProperty("BenefitId", String.valueOf(b != null ? intOf(b, "id", 0) : 0));
                if (status == 0 && !valid.isBefore(LocalDate.now())) toUse++;
            }
            if (retired) o.addProperty("Description", title + " is no longer offered. Your coupon's details stay here.");
            o.addProperty("status", status);
            o.addProperty("ACanc", status == 0);
            if (status == 1) o.addProperty("AcDate", str(mb, "canceledDate"));
            (status == 2 ? used : status == 1 ? canceled : ordered).add(o);
        }
        d.add("DLOrd", ordered);
        d.add("DLUs", used);
        JsonObject units = new JsonObject(); // the list's header: coupons left to use and used
        units.addProperty("BRmNum", toUse);
        units.addProperty("BUsNum", used.size());
        units.addProperty("TopTitle", "My benefits");
        units.addProperty("Tt", toUse + " coupons to use");
        units.addProperty("STt", used.size() + " used");
        d.add("BUs", units);
        d.add("DLCan", canceled);
        d.addProperty("XDays", 365);
        return d;
    }

    /**
     * 116: cancels an open coupon (vars.asmacta = its OrderNumber): its points or money come back
     * (a refund on its card), its stock too. Gen Status 0 + History (DO115), or -1 + Msg.
     */
    private synchronized JsonObject benefitCancel116(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject mb = null;
        for (JsonObject o : objects(customer, "myBenefits")) {
            if (str(o, "coupon").equals(c.var("asmacta")) && !bool(o, "used") && !bool(o, "canceled")) mb = o;
        }
        if (mb == null) return gen(-1, 1, "This coupon can no longer be cancelled.");
        mb.addProperty("canceled", true);
        mb.addProperty("canceledDate", LocalDate.now().format(DAY));
        customer.addProperty("points", intOf(customer, "points", 0) + intOf(mb, "paidPoints", 0));
        JsonObject b = state.benefit(intOf(mb, "benefitId", -1));
        if (dbl(mb, "paidMoney", 0) > 0) {
            state.addTransaction(customer, intOf(mb, "card", 0), "Refund: " + (b == null ? "" : str(b, "title")), 0, -dbl(mb, "paidMoney", 0));
        }
        if (b != null) b.addProperty("stock", intOf(b, "stock", 0) + intOf(mb, "quantity", 1));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("History", benefitsHistory(customer));
        return d;
    }

    /**
     * 687: registers the customer for a promotion benefit (vars benefitId), kept in
     * customer.promotions: Screen (ScreenTitle, Title, Text, Button1 Action 12 = the benefits), or
     * Gen.Message when she is registered already.
     */
    private synchronized JsonObject promotion687(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject b = state.benefit(c.intVar(-1, "benefitId"));
        if (b == null || !bool(b, "promotion")) return promotionAnswer(STATUS_FAIL, "The promotion was not found.");
        if (!customer.has("promotions")) customer.add("promotions", new JsonArray());
        JsonArray promotions = customer.getAsJsonArray("promotions");
        for (JsonElement e : promotions) {
            if (e.getAsInt() == intOf(b, "id", 0)) return promotionAnswer(STATUS_FAIL, "You are already registered for " + str(b, "title") + ".");
        }
        promotions.add(intOf(b, "id", 0));
        JsonObject d = promotionAnswer(STATUS_SUCCESS, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(b, "title"));
        screen.addProperty("Title", "You are registered");
        screen.addProperty("Text", str(b, "text"));
        screen.add("Button1", button("Back to the benefits", 12));
        d.add("Screen", screen);
        return d;
    }

    private static JsonObject promotionAnswer(int status, String message) {
        JsonObject d = gen(status, status, message);
        d.getAsJsonObject("Gen").addProperty("Code", status);
        d.getAsJsonObject("Gen").addProperty("Message", message);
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
        if (c.customer() == null) d.addProperty("BUsage", "Members earn points: see the calculation"); // a guest's, with the app's link word
        // Email: the screen asks for an address (none on file); MEMailInd: one is on file
        boolean hasMail = c.customer() != null && !str(c.customer(), "email").isEmpty();
        d.addProperty("Email", c.customer() != null && !hasMail);
        d.addProperty("MEMailInd", hasMail);
        d.addProperty("MEMailIndTxt", hasMail ? "The coupons are also sent to " + str(c.customer(), "email") : "");
        // a guest's buy form: the coupon's name, its payment (CreditCheckType 0: by card, 119's pInd) and the mail consent
        JsonObject coupon = new JsonObject();
        coupon.addProperty("Name", str(b, "title"));
        coupon.addProperty("CreditCheckType", 0);
        d.add("Coupon", coupon);
        d.addProperty("MailText", "Send me the coupon and news of benefits by e-mail");
        d.addProperty("IsMailApproved", bool(c.customer(), "marketingMail"));
        return d;
    }

    /**
     * Buys a coupon: pInd 1 pays with points, otherwise the card of cNum (an index or the last
     * digits) is charged. Stock goes down and the coupons join "my benefits".
     */
    /**
     * 121: passes the customer's benefits to someone by phone (vars rPhone, rName, rId, rIdType). A phone of
     * no customer needs the recipient's ID first (Gen.Code 20: the app asks for it); a pass is recorded in
     * the customer's "benefitPasses" (and the recipient's "benefitsPassedToMe") with its PassNumber.
     */
    private synchronized JsonObject benefitPass121(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String phone = c.var("rPhone") == null ? "" : digits(c.var("rPhone"));
        String id = c.var("rId") == null ? "" : c.var("rId").trim();
        JsonObject recipient = phone.isEmpty() ? null : state.customerByPhone(phone);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        JsonObject result = new JsonObject();
        d.add("Result", result);
        if (phone.length() != 10 || recipient == customer) {
            g.addProperty("ResultCode", -1);
            g.addProperty("Msg", "Enter the phone number of someone else.");
            result.addProperty("Flag", -1);
            result.addProperty("ErrorMessage", g.get("Msg").getAsString());
            return d;
        }
        if (recipient == null && id.isEmpty()) {
            g.addProperty("Code", 20);
            return d;
        }
        JsonObject pass = new JsonObject();
        pass.addProperty("passNumber", "BP-" + state.nextId());
        pass.addProperty("phone", phone);
        pass.addProperty("name", c.var("rName") == null ? "" : c.var("rName"));
        pass.addProperty("id", recipient != null ? str(recipient, "idNumber") : id);
        pass.addProperty("idType", c.var("rIdType") == null ? "" : c.var("rIdType"));
        pass.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        if (!customer.has("benefitPasses")) customer.add("benefitPasses", new JsonArray());
        customer.getAsJsonArray("benefitPasses").add(pass);
        if (recipient != null) {
            if (!recipient.has("benefitsPassedToMe")) recipient.add("benefitsPassedToMe", new JsonArray());
            JsonObject mine = pass.deepCopy();
            mine.addProperty("phone", str(customer, "phone"));
            mine.addProperty("name", str(customer, "firstName") + " " + str(customer, "lastName"));
            recipient.getAsJsonArray("benefitsPassedToMe").add(mine);
        }
        g.addProperty("Code", 0);
        result.addProperty("Flag", 0);
        d.addProperty("PassNumber", pass.get("passNumber").getAsString());
        return d;
    }

    /** How many more units of benefit b the customer may order: its orderLimit less her earlier orders of it. */
    private int orderQuotaLeft(JsonObject customer, JsonObject b) {
        int left = intOf(b, "orderLimit", 0);
        if (customer != null) {
            for (JsonObject o : objects(customer, "benefitOrders")) {
                if (intOf(o, "benefitId", -1) == intOf(b, "id", 0)) left -= intOf(o, "quantity", 0);
            }
        }
        return Math.max(0, left);
    }

    /**
     * 117 (vars dtsCutNum = the benefit's OrderUrl): the order screen's data, DO117: BUsageNum = units
     * the customer may still order, DLVar groups of DLBenVar (each variant's stock left under the keys
     * the order screen reads: UsageNum, Quantity, Stock, InStock; price as Price and Gen; name as Name
     * and Detail), DLCards = the customer's cards with Status = block code. Gen.Status -1 + Msg: no such benefit.
     */
    private synchronized JsonObject benefitOrder117(Call c) {
        JsonObject customer = c.customer();
        JsonObject b = state.benefitByCatalog(c.var("dtsCutNum", "dtsCatNum"));
        if (b == null || !b.has("variants")) return gen(-1, 0, "This benefit cannot be ordered.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        int left = orderQuotaLeft(customer, b);
        d.addProperty("BUsageNum", left);
        d.addProperty("BUsage", "You may order " + left + " more");
        d.addProperty("MEMailInd", false);
        d.addProperty("MEMailIndTxt", "Send me the organiser's offers by e-mail");
        JsonArray groups = new JsonArray();
        for (JsonObject v : objects(b, "variants")) {
            JsonObject g = new JsonObject();
            g.addProperty("Tt", str(v, "title"));
            g.addProperty("ToolTip", str(v, "terms"));
            JsonArray items = new JsonArray();
            for (JsonObject it : objects(v, "items")) {
                JsonObject o = new JsonObject();
                int stock = intOf(it, "stock", 0);
                o.addProperty("Id", intOf(it, "id", 0));
                o.addProperty("Code", str(it, "code"));
                o.addProperty("Name", str(it, "name"));
                o.addProperty("Detail", str(it, "name"));
                o.addProperty("Price", intOf(it, "price", 0));
                o.addProperty("Gen", intOf(it, "price", 0));
                o.addProperty("InStock", stock);
                o.addProperty("Stock", stock);
                o.addProperty("Quantity", stock);
                o.addProperty("UsageNum", stock);
                o.addProperty("Limit", intOf(b, "orderLimit", 0));
                o.addProperty("TrProgram", 0);
                o.addProperty("IsConfirmRequired", false);
                items.add(o);
            }
            g.add("DLBenVar", items);
            groups.add(g);
        }
        d.add("DLVar", groups);
        JsonArray cards = new JsonArray();
        if (customer != null) {
            for (JsonObject card : objects(customer, "cards")) {
                JsonObject o = cardJson(customer, card);
                o.addProperty("Status", str(card, "blockCode").isEmpty() ? " " : str(card, "blockCode"));
                o.addProperty("CardNumber", last4(str(card, "number")));
                cards.add(o);
            }
        }
        d.add("DLCards", cards);
        return d;
    }

    /**
     * 120 (vars dtsCatNum, pVars = JSON list of {varId, quantity, varCode}, cNum/exDate = the paying
     * card, uId, fName, lName, eMail, phone, eMailInd): records customer.benefitOrders {orderNumber,
     * benefitId, items, quantity, total, card, email, phone, idNumber, date} on the card's holder,
     * lowers each variant's stock; Gen.StatusCode 0 + Animation.Txt naming the order, or StatusCode -1 + Msg.
     */
    private synchronized JsonObject benefitOrder120(Call c) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject g = d.getAsJsonObject("Gen");
        JsonObject b = state.benefitByCatalog(c.var("dtsCatNum", "dtsCutNum"));
        String number = c.var("cNum") == null ? "" : digits(c.var("cNum"));
        String[] exp = (c.var("exDate") == null ? "" : c.var("exDate")).split("/");
        JsonObject holder = null, card = null;
        for (JsonObject cu : state.customers()) {
            for (JsonObject k : objects(cu, "cards")) {
                String[] kExp = str(k, "expDate").split("/");
                if (digits(str(k, "number")).equals(number) && exp.length == 2 && kExp.length == 2
                        && exp[0].equals(kExp[0]) && exp[1].endsWith(kExp[1])) { holder = cu; card = k; }
            }
        }
        String error = null;
        JsonArray items = new JsonArray();
        int quantity = 0, total = 0;
        if (b == null || !b.has("variants")) error = "This benefit cannot be ordered.";
        else if (card == null || !usable(card)) error = "The card details are wrong.";
        else if (c.customer() != null && c.customer() != holder) error = "Pay with one of your own cards.";
        else {
            JsonArray wanted = c.var("pVars") == null ? new JsonArray() : com.google.gson.JsonParser.parseString(c.var("pVars")).getAsJsonArray();
            for (JsonElement e : wanted) {
                JsonObject w = e.getAsJsonObject();
                JsonObject item = null;
                for (JsonObject v : objects(b, "variants")) for (JsonObject it : objects(v, "items")) {
                    if (intOf(it, "id", -1) == intOf(w, "varId", -2)) item = it;
                }
                int q = intOf(w, "quantity", 0);
                if (item == null || q < 1 || q > intOf(item, "stock", 0)) { error = "Not enough tickets are left."; break; }
                JsonObject o = new JsonObject();
                o.addProperty("varId", intOf(item, "id", 0));
                o.addProperty("name", str(item, "name"));
                o.addProperty("quantity", q);
                o.addProperty("price", intOf(item, "price", 0));
                items.add(o);
                quantity += q;
                total += q * intOf(item, "price", 0);
            }
            if (error == null && quantity == 0) error = "Choose what to order.";
            if (error == null && quantity > orderQuotaLeft(holder, b)) error = "You may order " + orderQuotaLeft(holder, b) + " more.";
        }
        if (error != null) {
            g.addProperty("Status", -1);
            g.addProperty("StatusCode", -1);
            g.addProperty("Msg", error);
            return d;
        }
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            for (JsonObject v : objects(b, "variants")) for (JsonObject it : objects(v, "items")) {
                if (intOf(it, "id", -1) == intOf(o, "varId", -2)) it.addProperty("stock", intOf(it, "stock", 0) - intOf(o, "quantity", 0));
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", "OR-" + state.nextId());
        order.addProperty("benefitId", intOf(b, "id", 0));
        order.add("items", items);
        order.addProperty("quantity", quantity);
        order.addProperty("total", total);
        order.addProperty("card", intOf(card, "index", 0));
        order.addProperty("email", c.var("eMail") == null ? "" : c.var("eMail"));
        order.addProperty("phone", c.var("phone") == null ? "" : c.var("phone"));
        order.addProperty("idNumber", c.var("uId") == null ? "" : c.var("uId"));
        order.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        if (!holder.has("benefitOrders")) holder.add("benefitOrders", new JsonArray());
        holder.getAsJsonArray("benefitOrders").add(order);
        g.addProperty("StatusCode", 0);
        JsonObject animation = new JsonObject();
        animation.addProperty("Type", 1);
        animation.addProperty("Txt", "Order " + str(order, "orderNumber") + ": " + quantity + " for " + money(total)
                + ", charged to the card ending " + last4(str(card, "number")));
        d.add("Animation", animation);
        return d;
    }

    private synchronized JsonObject couponBuy119(Call c) {
        JsonObject customer = c.customer();
        JsonObject guestCard = null;
        if (customer == null) {
            // a guest pays by card: the ID (uId) and the full number (cNum) of a card of the same customer
            customer = state.customerByIdNumber(c.var("uId"));
            for (JsonObject card : customer == null ? new ArrayList<JsonObject>() : objects(customer, "cards")) {
                if (!digits(c.var("cNum")).isEmpty() && digits(str(card, "number")).equals(digits(c.var("cNum")))) guestCard = card;
            }
            if (guestCard == null) return gen(STATUS_FAIL, 7, "The ID number and the card do not match.");
        }
        JsonObject b = state.benefitByCatalog(c.var("dtsCatNum", "dtsCutNum"));
        if (b == null) return gen(STATUS_FAIL, 0, "The benefit was not found.");
        int quantity = c.intVar(0, "amount");
        if (quantity < 1) return gen(STATUS_FAIL, 2, "Choose how many coupons to buy.");
        if (intOf(b, "stock", 0) < quantity) return gen(STATUS_FAIL, 3, "Not enough coupons left.");
        boolean byPoints = guestCard == null && c.intVar(0, "pInd") == 1 && intOf(b, "pricePoints", 0) > 0;
        int pointsCost = intOf(b, "pricePoints", 0) * quantity;
        double moneyCost = dbl(b, "priceMoney", 0) * quantity;
        int cardIndex = -1;
        if (byPoints) {
            if (intOf(customer, "points", 0) < pointsCost) return gen(STATUS_FAIL, 4, "Not enough points.");
            customer.addProperty("points", intOf(customer, "points", 0) - pointsCost);
        } else {
            JsonObject card = guestCard != null ? guestCard : findCard(customer, c.var("cNum"));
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
        st.addProperty("ResultType", g.get("Status").getAsInt() == STATUS_SUCCESS ? 0 : -1);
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

    /**
     * Records a replacement card ordered for a card (425 damaged: vars type = the card's index,
     * reason 0 peeled/broken, 1 not working, 2 contactless; 427 swallowed by an ATM: vars
     * cardActivityStatus = the card's index, isBlockCard = in Israel, blockReason 1 courier / 2 post).
     * The answer's SMsg is the popup the screens show; a card that is not in use, or one with a
     * replacement already on its way, fails with Gen.Msg (427: Error.Code/Message).
     */
    private JsonObject orderReplacement(Call c, JsonObject card, String why) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        String ending = card == null ? "" : last4(str(card, "number"));
        String fail = card == null ? "The card was not found."
                : !usable(card) || !str(card, "blockCode").trim().isEmpty() ? "The card ending " + ending + " is not in use."
                : card.has("replacement") ? "A new card for the card ending " + ending + " is already on its way." : null;
        if (fail != null) {
            d = gen(STATUS_FAIL, 1, fail);
            JsonObject error = new JsonObject();
            error.addProperty("Code", 1);
            error.addProperty("Message", fail);
            d.add("Error", error);
            return d;
        }
        JsonObject order = new JsonObject();
        order.addProperty("reason", why);
        order.addProperty("orderedAt", LocalDateTime.now().withNano(0).format(DATE_TIME));
        card.add("replacement", order);
        JsonObject msg = new JsonObject();
        msg.addProperty("Tt", "A new card is on its way");
        msg.addProperty("STt", "In place of the card ending " + ending);
        JsonObject text = new JsonObject();
        text.addProperty("Msg", "It will reach " + str(c.customer(), "firstName") + " within " + intOf(state.config(), "replacementDays", 5) + " working days.");
        msg.add("StMsg", text);
        d.add("SMsg", msg);
        return d;
    }

    /** 425: a replacement for a damaged card (see orderReplacement). */
    private synchronized JsonObject replaceDamaged425(Call c) {
        if (c.customer() == null) return notLoggedIn();
        String[] reasons = {"peeled or broken", "not working", "contactless"};
        int reason = c.intVar(-1, "reason");
        return orderReplacement(c, state.card(c.customer(), c.intVar(-1, "type")),
                reason >= 0 && reason < reasons.length ? "damaged: " + reasons[reason] : "damaged");
    }

    /** 427: a replacement for a card swallowed by an ATM (see orderReplacement). */
    private synchronized JsonObject swallowed427(Call c) {
        if (c.customer() == null) return notLoggedIn();
        String where = c.boolVar("isBlockCard") ? "in Israel" : "abroad";
        String delivery = "1".equals(c.var("blockReason")) ? ", by courier" : "2".equals(c.var("blockReason")) ? ", by post" : "";
        return orderReplacement(c, state.card(c.customer(), c.intVar(-1, "cardActivityStatus")), "swallowed by an ATM " + where + delivery);
    }

    /**
     * 440: the credit-limit offer of a card (vars cardIndex; its limitOffer): SData with the limit
     * used now (UsagePercent, BalanceText) and the offered limit. A card without an offer fails
     * (Gen.StatusCode/Code 1, Msg).
     */
    private JsonObject creditOffer440(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        double limit = card == null ? 0 : dbl(card, "limit", 0);
        double offer = card == null ? 0 : dbl(card, "limitOffer", 0);
        boolean ok = card != null && usable(card) && offer > limit;
        JsonObject d = gen(ok ? STATUS_SUCCESS : STATUS_FAIL, ok ? 0 : 1, ok ? "" : "There is no credit-limit offer for this card.");
        d.getAsJsonObject("Gen").addProperty("StatusCode", ok ? 0 : 1);
        d.getAsJsonObject("Gen").addProperty("Code", ok ? 0 : 1);
        if (!ok) return d;
        double used = state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1));
        JsonObject data = new JsonObject();
        data.addProperty("UsagePercent", limit <= 0 ? 0 : (int) Math.min(100, Math.round(used * 100 / limit)));
        data.addProperty("BalanceText", "Used " + money(used) + " of " + money(limit));
        data.addProperty("NewLimitTitle", "Your new credit limit");
        data.addProperty("NewLimit", money(offer));
        data.addProperty("AsTxt", "The new limit applies from today.");
        data.addProperty("ButtonText", "Raise my limit");
        d.add("SData", data);
        return d;
    }

    /** 441: accepts the card's credit-limit offer (vars cardIndex): its limit becomes the offer. */
    private synchronized JsonObject creditAccept441(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        if (card == null || !usable(card) || dbl(card, "limitOffer", 0) <= dbl(card, "limit", 0)) {
            JsonObject d = gen(STATUS_FAIL, 1, "There is no credit-limit offer for this card.");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            d.getAsJsonObject("Gen").addProperty("Message", "There is no credit-limit offer for this card.");
            return d;
        }
        card.addProperty("limit", dbl(card, "limitOffer", 0));
        card.remove("limitOffer");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "Your credit limit was raised");
        popup.addProperty("Txt", "The card ending " + last4(str(card, "number")) + " now has a limit of " + money(dbl(card, "limit", 0)) + ".");
        d.add("SPopUp", popup);
        return d;
    }

    /** This month's charges of a card that are not yet paid early, oldest first. */
    private List<JsonObject> repayable(JsonObject customer, JsonObject card) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : objects(customer, "transactions")) {
            if (intOf(t, "card", -1) == intOf(card, "index", -2) && !bool(t, "repaid")
                    && YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(YearMonth.now())) rows.add(t);
        }
        rows.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
        return rows;
    }

    /**
     * 442: the charges of a card (vars cardIndex = its index or CardId) that can be paid early to
     * free its credit (TDD.RTSPanel.DLTrans: Id, BName, TDT, TAmount, Balance; a transactionId
     * comes preselected, Sel), with the limit used (Limits: Progress, ProgressText, MaxDeals).
     */
    private JsonObject repayable442(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        List<JsonObject> rows = card == null || !usable(card) ? new ArrayList<>() : repayable(customer, card);
        if (rows.isEmpty()) {
            JsonObject d = gen(STATUS_FAIL, 1, "This card has no charges to pay early this month.");
            d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
            return d;
        }
        JsonArray items = new JsonArray();
        for (JsonObject t : rows) {
            JsonObject it = new JsonObject();
            it.addProperty("Id", intOf(t, "id", 0));
            it.addProperty("BName", str(t, "merchant"));
            it.addProperty("TType", "Regular charge");
            it.addProperty("TDT", LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY));
            it.addProperty("TAmount", money(dbl(t, "amount", 0)));
            it.addProperty("Balance", money(dbl(t, "amount", 0)));
            it.addProperty("DBalance", "To pay " + money(dbl(t, "amount", 0)));
            it.addProperty("Sel", str(t, "id").equals(c.var("transactionId")));
            items.add(it);
        }
        double limit = dbl(card, "limit", 0);
        double used = state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1));
        JsonObject data = new JsonObject();
        data.addProperty("Tt", "Charges of the card ending " + last4(str(card, "number")));
        data.add("DLTrans", items);
        data.addProperty("RepaymentOption", 0);
        JsonObject limits = new JsonObject();
        limits.addProperty("MaxDeals", 5);
        limits.addProperty("IsAmountLimited", true);
        limits.addProperty("Progress", limit <= 0 ? 0 : (int) Math.min(100, Math.round(used * 100 / limit)));
        limits.addProperty("ProgressText", "Used " + money(used) + " of " + money(limit));
        JsonObject tdd = new JsonObject();
        // the pay button's word
        JsonObject action = new JsonObject();
        JsonObject pay = new JsonObject();
        pay.addProperty("Name", "Pay");
        action.add("Btn", pay);
        tdd.add("ActionPanel", action);
        tdd.add("RTSPanel", data);
        tdd.add("Limits", limits);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("TDD", tdd);
        return d;
    }

    /** 443: the charges chosen to pay early (vars ids, cardId), kept for 444; Status.Result 0 or 1 with Message. */
    private synchronized JsonObject repayChoose443(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardId"));
        List<JsonObject> open = card == null ? new ArrayList<>() : repayable(customer, card);
        JsonArray ids = c.vars.has("ids") && c.vars.get("ids").isJsonArray() ? c.vars.getAsJsonArray("ids") : new JsonArray();
        JsonArray chosen = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonObject t : open) if (intOf(t, "id", -1) == id.getAsInt()) chosen.add(id.getAsInt());
        }
        boolean ok = chosen.size() > 0 && chosen.size() == ids.size();
        JsonObject d = gen(ok ? STATUS_SUCCESS : STATUS_FAIL, ok ? 0 : 1, "");
        JsonObject status = new JsonObject();
        status.addProperty("Result", ok ? 0 : 1);
        status.addProperty("ErrorCode", ok ? 0 : 10);
        status.addProperty("Message", ok ? "" : "Some of the chosen charges cannot be paid early.");
        status.add("DealIds", chosen);
        d.add("Status", status);
        if (ok) {
            JsonObject pending = new JsonObject();
            pending.addProperty("card", intOf(card, "index", -1));
            pending.add("ids", chosen);
            c.session.pendingRepayment = pending;
        }
        return d;
    }

    /** 444: pays the charges chosen on 443 (their transactions are marked repaid); Gen.Code 0 and the SPopUp. */
    private synchronized JsonObject repayConfirm444(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject pending = c.session.pendingRepayment;
        if (pending == null) {
            JsonObject d = gen(STATUS_FAIL, 1, "No charges were chosen.");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            return d;
        }
        c.session.pendingRepayment = null;
        double sum = 0;
        for (JsonElement id : pending.getAsJsonArray("ids")) {
            JsonObject t = transactionById(customer, id.getAsInt());
            if (t == null || bool(t, "repaid")) continue;
            t.addProperty("repaid", true);
            t.addProperty("repaidAt", LocalDateTime.now().withNano(0).format(DATE_TIME));
            sum += dbl(t, "amount", 0);
        }
        JsonObject card = state.card(customer, intOf(pending, "card", -1));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "Paid early");
        popup.addProperty("Txt", money(sum) + " of the card ending " + (card == null ? "" : last4(str(card, "number"))) + " was paid, and its credit is free again.");
        popup.addProperty("LinkText", "");
        d.add("SPopUp", popup);
        return d;
    }

    /**
     * 124: before the PIN of a card is shown (vars cIndex, birthDate = the holder's birth year):
     * a wrong year fails (Gen.Status 1, Msg); else User.Guid, which 438 sends back, and the
     * SafeInfo tips the screen shows before the code.
     */
    private synchronized JsonObject pinCheck124(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || str(card, "pin").isEmpty()) return gen(STATUS_FAIL, 1, "This card has no PIN code to show.");
        if (c.intVar(-1, "birthDate") != intOf(customer, "birthYear", -2)) {
            return gen(STATUS_FAIL, 2, "The birth year does not match our records.");
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject user = new JsonObject();
        user.addProperty("Guid", "U-" + str(customer, "idNumber") + "-" + intOf(card, "index", 0));
        d.add("User", user);
        JsonObject info = new JsonObject();
        info.addProperty("Title", "Before the code of the card ending " + last4(str(card, "number")));
        JsonArray rules = new JsonArray();
        String[][] tips = {{"Alone", "Look at the code where no one can see the screen."},
                {"Memory", "Keep the code in memory, not next to the card."},
                {"Never share", "No one from the company will ever ask for it."}};
        for (String[] tip : tips) {
            JsonObject rule = new JsonObject();
            rule.addProperty("Title", tip[0]);
            rule.addProperty("Text", tip[1]);
            rules.add(rule);
        }
        info.add("SafetyRules", rules);
        info.addProperty("Description", "The code shows for " + PIN_SECONDS + " seconds.");
        info.add("Button", button("Show the code", 438));
        d.add("SafeInfo", info);
        return d;
    }

    static final int PIN_SECONDS = 30;

    /**
     * 438: the card's PIN (vars userGuid from 124, sessionKey, cardIndex), encrypted with the
     * request's session key (AES-128/CBC/PKCS5, Base64 of IV and cipher text) into Gen.Msg;
     * Gen.Flag 0; SecrectCodeScr the code screen's texts. A guid that 124 did not give fails (Flag 1, MessageText).
     */
    private JsonObject pin438(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        boolean ok = card != null && !str(card, "pin").isEmpty()
                && ("U-" + str(customer, "idNumber") + "-" + intOf(card, "index", 0)).equals(c.var("userGuid"));
        String enc = null;
        try {
            if (ok) {
                byte[] iv = new byte[16];
                new java.security.SecureRandom().nextBytes(iv);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(c.var("sessionKey")), "AES"),
                        new javax.crypto.spec.IvParameterSpec(iv));
                byte[] body = cipher.doFinal(str(card, "pin").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                byte[] all = new byte[iv.length + body.length];
                System.arraycopy(iv, 0, all, 0, iv.length);
                System.arraycopy(body, 0, all, iv.length, body.length);
                enc = java.util.Base64.getEncoder().encodeToString(all);
            }
        } catch (Exception e) {
            ok = false;
        }
        JsonObject d = gen(ok ? STATUS_SUCCESS : STATUS_FAIL, ok ? 0 : 1, ok ? enc : "");
        d.getAsJsonObject("Gen").addProperty("Flag", ok ? 0 : 1);
        d.getAsJsonObject("Gen").addProperty("MessageText", ok ? "" : "The code cannot be shown now.");
        if (!ok) return d;
        d.addProperty("CardIndex", intOf(card, "index", 0));
        JsonObject scr = new JsonObject();
        scr.addProperty("Title", "The PIN code of the card ending " + last4(str(card, "number")));
        scr.addProperty("Subtitle", "It disappears in " + PIN_SECONDS + " seconds");
        scr.addProperty("DurationSeconds", PIN_SECONDS);
        scr.addProperty("IsHidden", true);
        scr.add("Btn", button("Done", 0));
        d.add("SecrectCodeScr", scr);
        JsonObject end = new JsonObject();
        end.addProperty("Title", "The code was hidden");
        d.add("TimerEndScr", end);
        d.add("FinishScr", end);
        return d;
    }

    /** 367: the security questions to choose from (config.securityQuestions as DLQuest: QuestionId, Question, QuestionDate). */
    private JsonObject questions367(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject q : objects(state.config(), "securityQuestions")) {
            JsonObject item = new JsonObject();
            item.addProperty("QuestionId", intOf(q, "id", 0));
            item.addProperty("Question", str(q, "text"));
            item.addProperty("QuestionDate", bool(q, "date"));
            list.add(item);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DLQuest", list);
        return d;
    }

    /**
     * 368: the customer's two security questions and answers (vars questionId1, answer1,
     * questionId2, answer2): two different known questions with answers; Gen.Code 0, else 1 with Msg.
     */
    private synchronized JsonObject questionsSet368(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray chosen = new JsonArray();
        for (int n = 1; n <= 2; n++) {
            int id = c.intVar(-1, "questionId" + n);
            String answer = c.var("answer" + n) == null ? "" : c.var("answer" + n).trim();
            boolean known = false;
            for (JsonObject q : objects(state.config(), "securityQuestions")) known |= intOf(q, "id", -2) == id;
            if (!known || answer.isEmpty()) chosen = null;
            if (chosen == null) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("answer", answer);
            chosen.add(item);
        }
        if (chosen == null || chosen.get(0).getAsJsonObject().get("id").getAsInt() == chosen.get(1).getAsJsonObject().get("id").getAsInt()) {
            JsonObject d = gen(STATUS_FAIL, 1, "Choose two different questions and answer both.");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            return d;
        }
        customer.add("securityQuestions", chosen);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        return d;
    }

    /** 471: activates a gift card that awaits activation (vars gcIndex); DO.Status.Code 0 and the SPopUp shown after, else Code 1 with FScreen. */
    private synchronized JsonObject giftActivate471(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject gift = state.card(customer, c.intVar(-1, "gcIndex"));
        boolean ok = gift != null && bool(gift, "giftCard") && intOf(gift, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_NOT_ACTIVATED;
        JsonObject d = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("Code", ok ? STATUS_SUCCESS : STATUS_FAIL);
        status.addProperty("Message", ok ? "" : "This gift card cannot be activated.");
        d.add("Status", status);
        if (!ok) {
            JsonObject fail = new JsonObject();
            fail.addProperty("Tt", "This gift card cannot be activated");
            d.add("FScreen", fail);
            return d;
        }
        gift.addProperty("acStatus", AC_STATUS_ACTIVE);
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "The gift card ending " + last4(str(gift, "number")) + " is active");
        popup.addProperty("Txt", "It holds " + money(dbl(gift, "balance", 0)) + ".");
        popup.addProperty("Type", 1);
        popup.add("Btn", button("OK", 0));
        d.add("SPopUp", popup);
        return d;
    }

    static final int GIFT_LOAD_MAX = 1000;

    /** The card that pays a gift card's load: the one the request names, else the main card, if it is a credit card in use. */
    private JsonObject payingCard(JsonObject customer, int index) {
        JsonObject card = state.card(customer, index);
        if (card == null || bool(card, "giftCard") || !usable(card)) {
            card = null;
            for (JsonObject k : objects(customer, "cards")) if (bool(k, "isMain") && usable(k) && !bool(k, "giftCard")) card = k;
        }
        return card;
    }

    /**
     * 472: loading a gift card (vars gcIndex, cIndex = the paying card): SData with its balance
     * (Balance), the amounts it takes (Loading: Txt the range, Val the most) and Payments: its Txt
     * is the word of the screen's button (the app's binding shows it there; a Txt also offers a split
     * into payments, so MinAP lies above the most it loads: no split); kept for 473/474.
     */
    private synchronized JsonObject giftLoad472(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject gift = state.card(customer, c.intVar(-1, "gcIndex"));
        JsonObject payer = payingCard(customer, c.intVar(-1, "cIndex"));
        if (gift == null || !bool(gift, "giftCard") || !usable(gift) || payer == null) return gen(STATUS_FAIL, 1, "This gift card cannot be loaded.");
        JsonObject pending = new JsonObject();
        pending.addProperty("gift", intOf(gift, "index", -1));
        pending.addProperty("payer", intOf(payer, "index", -1));
        c.session.pendingGiftLoad = pending;
        JsonObject data = new JsonObject();
        data.addProperty("STt", "Load the gift card ending " + last4(str(gift, "number")));
        JsonObject balance = new JsonObject();
        balance.addProperty("Tt", "Balance");
        balance.addProperty("Txt", money(dbl(gift, "balance", 0)));
        data.add("Balance", balance);
        JsonObject loading = new JsonObject();
        loading.addProperty("Tt", "Amount to load");
        loading.addProperty("Txt", "1 to " + GIFT_LOAD_MAX);
        loading.addProperty("Val", GIFT_LOAD_MAX);
        data.add("Loading", loading);
        JsonObject payments = new JsonObject();
        payments.addProperty("Txt", "Continue");
        payments.addProperty("MaxCP", 1);
        payments.addProperty("MinAP", GIFT_LOAD_MAX + 1);
        data.add("Payments", payments);
        // the screen's second button: using the gift card's balance (511)
        JsonObject use = button("Use the balance", 511);
        use.addProperty("ActionValue", String.valueOf(intOf(gift, "index", -1)));
        data.add("Btn2", use);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("SData", data);
        return d;
    }

    /** 473: what a load of vars amount will do (SPopUp: Btn Action 474 loads, Btn2 Action 0 closes); FScreen when it cannot. */
    private JsonObject giftQuote473(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject pending = c.session.pendingGiftLoad;
        int amount = c.intVar(0, "amount");
        JsonObject gift = pending == null ? null : state.card(customer, intOf(pending, "gift", -1));
        JsonObject payer = pending == null ? null : state.card(customer, intOf(pending, "payer", -1));
        if (gift == null || payer == null || amount < 1 || amount > GIFT_LOAD_MAX) {
            JsonObject d = gen(STATUS_FAIL, 1, "This amount cannot be loaded.");
            JsonObject fail = new JsonObject();
            fail.addProperty("Tt", "This amount cannot be loaded");
            fail.addProperty("Txt", "Load 1 to " + GIFT_LOAD_MAX + ".");
            d.add("FScreen", fail);
            return d;
        }
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "Load " + money(amount) + " to the gift card ending " + last4(str(gift, "number")));
        popup.addProperty("Txt", "The card ending " + last4(str(payer, "number")) + " will be charged " + money(amount) + ".");
        popup.addProperty("Type", 1);
        popup.add("Btn", button("Load", 474));
        popup.add("Btn2", button("Cancel", 0));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("SPopUp", popup);
        return d;
    }

    /** 474: loads the gift card (vars amount, pay): its balance grows and the paying card is charged; SScreen (Gen.Code 0). */
    private synchronized JsonObject giftLoadDone474(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject pending = c.session.pendingGiftLoad;
        int amount = c.intVar(0, "amount");
        JsonObject gift = pending == null ? null : state.card(customer, intOf(pending, "gift", -1));
        JsonObject payer = pending == null ? null : state.card(customer, intOf(pending, "payer", -1));
        if (gift == null || payer == null || amount < 1 || amount > GIFT_LOAD_MAX) {
            JsonObject d = gen(STATUS_FAIL, 1, "The gift card was not loaded.");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            JsonObject fail = new JsonObject();
            fail.addProperty("Tt", "The gift card was not loaded");
            d.add("FScreen", fail);
            return d;
        }
        c.session.pendingGiftLoad = null;
        gift.addProperty("balance", dbl(gift, "balance", 0) + amount);
        JsonObject charge = new JsonObject();
        int id = 1;
        for (JsonObject t : objects(customer, "transactions")) id = Math.max(id, intOf(t, "id", 0) + 1);
        charge.addProperty("id", id);
        charge.addProperty("card", intOf(payer, "index", -1));
        charge.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        charge.addProperty("merchant", "Gift card load " + last4(str(gift, "number")));
        charge.addProperty("city", "Online");
        charge.addProperty("categoryId", 6);
        charge.addProperty("amount", (double) amount);
        customer.getAsJsonArray("transactions").add(charge);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        JsonObject done = new JsonObject();
        done.addProperty("Tt", "The gift card was loaded");
        done.addProperty("STt", money(amount) + " was loaded");
        done.addProperty("Txt", "The gift card ending " + last4(str(gift, "number")) + " now holds " + money(dbl(gift, "balance", 0)) + ".");
        JsonArray buttons = new JsonArray();
        buttons.add(button("Load again", 472));
        buttons.add(button("Back to my cards", 0));
        done.add("Btns", buttons);
        d.add("SScreen", done);
        return d;
    }

    /**
     * 446 (vars cardIndex; the card page's LoadGiftCard panel, the home gift-card section's event "446",
     * the card-actions LoadGiftCard): the top-up screen (SData) of a usable gift card, up to what it may
     * still hold (config.giftCardMaxBalance). A full gift card gets Gen Code 15 + Message; another card,
     * Code 1.
     */
    private JsonObject giftTopUp446(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject gift = state.card(customer, c.intVar(-1, "cardIndex"));
        int room = gift == null ? 0 : (int) (dbl(state.config(), "giftCardMaxBalance", 0) - dbl(gift, "balance", 0));
        if (gift == null || !bool(gift, "giftCard") || !usable(gift) || room < 1) {
            boolean full = gift != null && bool(gift, "giftCard") && usable(gift);
            String message = full ? "The gift card ending " + last4(str(gift, "number")) + " holds the most it can ("
                    + money(dbl(state.config(), "giftCardMaxBalance", 0)) + ")." : "This card is not a gift card in use.";
            // the card page reads Message, the card-actions menu Msg
            JsonObject d = gen(STATUS_FAIL, full ? 15 : 1, message);
            d.getAsJsonObject("Gen").addProperty("Code", full ? 15 : 1);
            d.getAsJsonObject("Gen").addProperty("Message", message);
            return d;
        }
        JsonObject data = new JsonObject();
        data.addProperty("STt", "Top up the gift card");
        data.addProperty("SAsTxt", "The amount is charged to your main card.");
        JsonObject balance = new JsonObject();
        balance.addProperty("Tt", "Balance of the gift card ending " + last4(str(gift, "number")));
        balance.addProperty("Txt", money(dbl(gift, "balance", 0)));
        data.add("Balance", balance);
        JsonObject loading = new JsonObject();
        loading.addProperty("Tt", "Up to " + money(room));
        loading.addProperty("Txt", "Amount to load");
        loading.addProperty("Val", room);
        data.add("Loading", loading);
        JsonObject limits = new JsonObject();
        limits.addProperty("Step", 50);
        limits.addProperty("MaxAmount", room);
        limits.addProperty("MaxQuantity", 3);
        data.add("Limits", limits);
        JsonObject info = new JsonObject();
        info.addProperty("CardNumber", last4(str(gift, "number")));
        data.add("CardInfo", info);
        data.add("Btn2", button("Use the balance", 511));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        d.add("SData", data);
        return d;
    }

    /**
     * 447 (vars cIndex = the gift card, amount, pay = payments): the gift card's balance grows by the
     * amount, which the main card is charged; ResPopUp (Img 1 success, 2 failure: beyond what it may
     * hold) and the refreshed DO369 and DO682.
     */
    private synchronized JsonObject giftTopUpDone447(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject gift = state.card(customer, c.intVar(-1, "cIndex"));
        JsonObject payer = payingCard(customer, -1);
        int amount = c.intVar(0, "amount");
        JsonObject popup = new JsonObject();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if (gift == null || !bool(gift, "giftCard") || payer == null || amount < 1
                || dbl(gift, "balance", 0) + amount > dbl(state.config(), "giftCardMaxBalance", 0)) {
            d = gen(STATUS_FAIL, 1, "");
            popup.addProperty("Tt", "The gift card was not loaded");
            popup.addProperty("Txt", "A gift card holds up to " + money(dbl(state.config(), "giftCardMaxBalance", 0)) + ".");
            popup.addProperty("Img", 2);
            d.add("ResPopUp", popup);
            return d;
        }
        gift.addProperty("balance", dbl(gift, "balance", 0) + amount);
        JsonObject charge = new JsonObject();
        int id = 1;
        for (JsonObject t : objects(customer, "transactions")) id = Math.max(id, intOf(t, "id", 0) + 1);
        charge.addProperty("id", id);
        charge.addProperty("card", intOf(payer, "index", -1));
        charge.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        charge.addProperty("merchant", "Gift card top-up " + last4(str(gift, "number")));
        charge.addProperty("city", "Online");
        charge.addProperty("categoryId", 6);
        charge.addProperty("amount", (double) amount);
        charge.addProperty("installments", Math.max(1, c.intVar(1, "pay")));
        customer.getAsJsonArray("transactions").add(charge);
        popup.addProperty("Tt", "The gift card was loaded");
        popup.addProperty("Txt", "The gift card ending " + last4(str(gift, "number")) + " now holds " + money(dbl(gift, "balance", 0)) + ".");
        popup.addProperty("Img", 1);
        d.add("ResPopUp", popup);
        d.add("DO369", cardScreens369(c));
        d.add("DO682", actions682(c));
        return d;
    }

    /**
     * 511 (vars cIndex; the card page's GiftCardUse panel 2030, the gift card screens' second button and
     * unload button, the home section's event "511"): the service site's page for using the balance of
     * a gift card (Gen.Url); a card that isn't a usable gift card with a balance gets Status 1 + Msg.
     */
    private JsonObject giftCardUse511(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject gift = state.card(customer, c.intVar(-1, "cIndex"));
        if (gift == null || !bool(gift, "giftCard") || !usable(gift) || dbl(gift, "balance", 0) <= 0) {
            return gen(STATUS_FAIL, 1, "This gift card has no balance to use.");
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Url", actionPage("511", customer, gift, null));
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

    /**
     * The answer to a customer whose app registration is not complete yet (customer.incompleteRegistration):
     * a redirect (CR RS 10) whose Fl 34 is the app's action code that has her complete it.
     */
    private static JsonObject completeRegistrationFirst() {
        JsonObject d = new JsonObject();
        d.addProperty(BackendServer.CR_LEVEL + "RS", 10);
        d.addProperty(BackendServer.CR_LEVEL + "Fl", 34);
        d.addProperty(BackendServer.CR_LEVEL + "EM", "Complete your registration first.");
        return d;
    }

    /** 433: a new e-mail (vars.newEmail; empty = only the marketing-mail consent, vars.markEmail); first the complete registration (completeRegistrationFirst). */
    private synchronized JsonObject email433(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        if (bool(customer, "incompleteRegistration")) return completeRegistrationFirst();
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
                // loading it (472): the panel's Data is the gift card's index
                if (usable(card) && code.isEmpty()) {
                    JsonObject load = panel(1, "Load the gift card", 472);
                    load.addProperty("Data", String.valueOf(index));
                    panels.add(load);
                }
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
            if (acStatus == AC_STATUS_NOT_ACTIVATED && bool(card, "giftCard")) {
                // a gift card is activated from the popup that DO369.AGiftCard holds (471); Data = its index
                JsonObject activate = panel(1, "Activate the gift card", 28);
                activate.addProperty("Data", String.valueOf(index));
                panels.add(activate);
            } else if (acStatus == AC_STATUS_NOT_ACTIVATED) panels.add(panel(1, "Activate the card", 11));
            if (usable(card) && code.isEmpty()) panels.add(panel(1, "Block a lost or stolen card", 4));
            // the P2P hub (2058: its history, after the app's end-of-service popup, EndOfServicePopUp)
            if (usable(card) && !bool(card, "giftCard")) panels.add(panel(1, "Money transfers", 2058));
            // crypto (2062: the crypto partner's site, 588) on the credit cards of a customer with crypto
            if (usable(card) && !bool(card, "giftCard") && customer.has("crypto")) panels.add(panel(1, "Crypto", 2062));
            if (!bool(card, "giftCard") && acStatus != AC_STATUS_NOT_ACTIVATED) panels.add(panel(1, "Change the billing date", 5));
            if (usable(card) && code.isEmpty() && !bool(card, "giftCard")) {
                panels.add(panel(1, "Replace a damaged card", 2));
                panels.add(panel(1, "Report a card swallowed by an ATM", 8));
                if (!repayable(customer, card).isEmpty()) panels.add(panel(1, "Pay charges early", 442));
                if (!str(card, "pin").isEmpty()) panels.add(panel(1, "Show the PIN code", 1));
            }
            if (digital(card)) panels.add(panel(1, "Show the card's details", 653));
            cardPanels(customer, card, panels);
            cardPageServices(customer, card, panels);
            JsonObject view = new JsonObject();
            view.addProperty("CIndex", index);
            view.addProperty("CardType", 0);
            view.addProperty("SectionId", 0);
            view.addProperty("BlockText", "Y".equals(code) ? "The card ending " + last4(str(card, "number")) + " is blocked for now." : "");
            view.add("DLCPanels", panels);
            views.add(view);
        }
        d.add("DLCardView", views);
        // the interest-free payments' popup puts this before its text (125's rule)
        d.getAsJsonObject("Gen").addProperty("AbroadMessage", "For a card with a credit limit of " + money(dbl(state.config(), "abroadPaymentsMinLimit", 0)) + " or more. ");
        d.addProperty("selectedCard", c.intVar(selected, "cardIndex"));
        JsonObject giftPopup = new JsonObject();
        giftPopup.addProperty("Tt", "Activate the gift card");
        giftPopup.addProperty("Txt", "Once active, it can be used in the shops that take it.");
        giftPopup.addProperty("Type", 1);
        giftPopup.add("Btn", button("Activate", 471));
        giftPopup.add("Btn2", button("Not now", 0));
        d.add("AGiftCard", giftPopup);
        JsonObject endOfService = new JsonObject();
        endOfService.addProperty("Title", "Money transfers");
        d.add("EndOfServicePopUp", endOfService);
        cardPagePopups(customer, d);
        return d;
    }

    /** The 369 popup field of each insurance offer panel (its code), which the card page shows on a tap. */
    private static final Map<Integer, String> INSURANCE_POPUPS = Map.ofEntries(
            Map.entry(2001, "AyalonCarInsurancePopup"), Map.entry(2003, "AIGApartmentInsurancePopup"),
            Map.entry(2004, "AIGBusinessInsurancePopup"), Map.entry(2005, "AIGMortgageInsurancePopup"),
            Map.entry(2007, "AyalonMortgageInsurancePopup"), Map.entry(2013, "CarInsurancePopUp"),
            Map.entry(2032, "HarelCarInsurancePopup"), Map.entry(2033, "HarelMortgageInsurancePopup"),
            Map.entry(2047, "PhoenixCarInsurancePopup"), Map.entry(2048, "PhoenixMortgageInsurancePopup"),
            Map.entry(2050, "ShlomoCarInsurancePopup"));

    /**
     * A card's own card page panels (seed card "panels": action, title), each with the Data its code
     * needs: a page of the service site (actionPage) for the link panels, the web process (602) of
     * seed "process", the benefit of seed "benefit", the Money Plus policy, the digital bills'
     * splash, the card (gift card history, credit limit, crypto account) or the code whose link 434
     * gives (seed "link").
     */
    private void cardPanels(JsonObject customer, JsonObject card, JsonArray panels) {
        for (JsonObject p : objects(card, "panels")) {
            int action = intOf(p, "action", -1);
            JsonObject panel = panel(1, str(p, "title"), action);
            String data = null;
            switch (action) {
                case 32: case 2014: case 2024: case 2028: case 2031: case 2036: case 2037: case 2049:
                    data = actionPage(String.valueOf(action), customer, card, null);
                    break;
                case 560: case 561: case 631: case 2053: case 2055: data = str(p, "process"); break;
                case 114: data = str(p, "benefit"); break;
                case 586: data = moneyPlus(customer) == null ? null : str(moneyPlus(customer), "policy"); break;
                case 2039: data = String.valueOf(ECO_BILL_SERVICE); break;
                case 2034: data = str(card, "index"); break;
                case 2035: data = String.valueOf((long) dbl(card, "limit", 0)); break;
                case 2065: data = last4(str(card, "number")); break;
                case 434: data = "{\"action\":" + str(p, "link") + "}"; break;
                case 2025: data = str(p, "link"); break;
                default: break;
            }
            if (data != null) panel.addProperty("Data", data);
            panels.add(panel);
        }
    }

    /** Transaction blocks of the card page's switches (403 codes): the panel action of each. */
    private static final int[][] TRANSACTION_BLOCKS = {{102, 2010}, {103, 2009}, {104, 2011}};

    /**
     * The card page's services (369 panels): a card with seed `transactionBlocks` has the
     * switches (Type 2, Value 1 on, 2 off) of interest-free payments abroad (2002, 125) and of the blocks
     * of phone and internet purchases in Israel (2010, code 102), abroad (2009, 103) and in businesses
     * abroad (2011, 104) (403); the main card of a customer with insurances has the insurers' links of
     * an apartment, a business and a mortgage (2006, 2012, 2041: 616); a card with seed `walletOffers`
     * has the phone wallet's offers (2052: 490); the main card of a customer with a trip, updating its
     * flight details (644: SSO screen 326, then 644); a usable gift card, topping it up (446, then 447)
     * and using its balance (2030, Data = its index: 511); a card with seed `welcome`, the welcome (689).
     */
    private void cardPageServices(JsonObject customer, JsonObject card, JsonArray panels) {
        if (usable(card) && card.has("transactionBlocks")) {
            JsonObject abroad = panel(2, "Payments abroad without interest", 2002);
            abroad.addProperty("Value", bool(card, "abroadInterestFree") ? 1 : 2);
            panels.add(abroad);
            String[] titles = {"Block phone and internet purchases in Israel", "Block phone and internet purchases abroad", "Block purchases in businesses abroad"};
            for (int i = 0; i < TRANSACTION_BLOCKS.length; i++) {
                JsonObject block = panel(2, titles[i], TRANSACTION_BLOCKS[i][1]);
                block.addProperty("Value", card.getAsJsonArray("transactionBlocks").contains(new com.google.gson.JsonPrimitive(TRANSACTION_BLOCKS[i][0])) ? 1 : 2);
                panels.add(block);
            }
        }
        if (bool(card, "isMain") && !objects(customer, "insurances").isEmpty()) {
            panels.add(panel(1, "Apartment insurance", 2006));
            panels.add(panel(1, "Business insurance", 2012));
            panels.add(panel(1, "Mortgage insurance", 2041));
        }
        if (usable(card) && bool(card, "walletOffers")) panels.add(panel(1, "Offers for paying with your phone", 2052));
        if (bool(card, "isMain") && customer.get("travel") != null && customer.get("travel").isJsonObject()) panels.add(panel(1, "Update the flight details", 644));
        if (usable(card) && bool(card, "welcome")) panels.add(panel(1, "Welcome to your card", 689));
        if (usable(card) && bool(card, "giftCard")) {
            panels.add(panel(1, "Top up the gift card", 446));
            JsonObject use = panel(1, "Use the gift card", 2030);
            use.addProperty("Data", String.valueOf(intOf(card, "index", 0)));
            panels.add(use);
        }
    }

    /**
     * What the card page's own panels show from 369's fields: each insurance offer's popup (its
     * button opens the insurer's page of the service site for the card) and Money Plus's popup
     * (MoneyPlusData, whose button asks 586 for the panel's policy).
     */
    private void cardPagePopups(JsonObject customer, JsonObject d) {
        for (JsonObject card : objects(customer, "cards")) {
            for (JsonObject p : objects(card, "panels")) {
                int action = intOf(p, "action", -1);
                if (INSURANCE_POPUPS.containsKey(action)) {
                    JsonObject popup = new JsonObject();
                    popup.addProperty("Tt", str(p, "title") + " for the card ending " + last4(str(card, "number")));
                    popup.add("Btn", button("To the offer", 1));
                    popup.add("Btn2", button("Not now", 0));
                    JsonObject go = new JsonObject();
                    go.addProperty("ActionType", 1);
                    go.addProperty("Url", actionPage(String.valueOf(action), customer, card, null));
                    popup.add("Action", go);
                    d.add(INSURANCE_POPUPS.get(action), popup);
                } else if (action == 586 && moneyPlus(customer) != null) {
                    JsonObject popup = new JsonObject();
                    popup.addProperty("Txt", "You are moving to the " + str(moneyPlus(customer), "title") + " site, signed in as " + str(customer, "firstName"));
                    popup.add("Btn", button("Continue", 586));
                    popup.add("Btn2", button("Stay here", 4));
                    d.add("MoneyPlusData", popup);
                }
            }
        }
    }

    /**
     * 125 (vars cIndex, status): interest-free payments abroad on (true) or off for the card. A card
     * whose credit limit is below config.abroadPaymentsMinLimit, or that is not in use, gets Status -1.
     */
    private synchronized JsonObject abroadPayments125(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || !usable(card) || dbl(card, "limit", 0) < dbl(state.config(), "abroadPaymentsMinLimit", 0)) {
            return gen(-1, 1, "Payments abroad without interest need a credit limit of " + money(dbl(state.config(), "abroadPaymentsMinLimit", 0)) + ".");
        }
        card.addProperty("abroadInterestFree", c.boolVar("status"));
        return gen(STATUS_SUCCESS, 0, "");
    }

    /**
     * 403 (vars payIndex = the card, category 1 block / 2 remove the block, serverId = the code 102,
     * 103 or 104): the card's transactionBlocks. Answers RC = the code (the app's LimitCode) and
     * PanelText while the block stands (none once removed). An online-only card (seed `onlineOnly`)
     * can't block phone and internet purchases (102, 103): Status -1 with Msg.
     */
    private synchronized JsonObject transactionBlock403(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "payIndex"));
        int code = c.intVar(0, "serverId");
        boolean block = c.intVar(0, "category") == 1;
        if (card == null || !card.has("transactionBlocks") || code < 102 || code > 104) return gen(-1, 1, "This block is not available for the card.");
        if (block && code != 104 && bool(card, "onlineOnly")) {
            return gen(-1, code, "The " + str(card, "name") + " is for purchases by phone and on the internet: they can't be blocked.");
        }
        JsonArray blocks = card.getAsJsonArray("transactionBlocks");
        com.google.gson.JsonPrimitive codeValue = new com.google.gson.JsonPrimitive(code);
        blocks.remove(codeValue);
        if (block) blocks.add(codeValue);
        JsonObject d = gen(STATUS_SUCCESS, code, "");
        if (block) d.getAsJsonObject("Gen").addProperty("PanelText", "Blocked since " + LocalDate.now().format(DAY));
        return d;
    }

    /** 616 (vars actionType = the card page's insurance action): the insurer's page for the customer. */
    private JsonObject insuranceLink616(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int action = c.intVar(0, "actionType");
        if (action != 2006 && action != 2012 && action != 2041) return gen(STATUS_FAIL, 1, "No such insurance");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Url", actionPage(String.valueOf(action), customer, null, null));
        return d;
    }

    /** 490: the phone wallet's offers, for a customer whose phone wallet (583, seed `wallet`) holds a card; else Status 1 + Message. */
    private JsonObject walletOffers490(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement wallet = customer.get("wallet");
        boolean holds = wallet != null && wallet.isJsonObject() && !objects(wallet.getAsJsonObject(), "cards").isEmpty();
        JsonObject d = gen(holds ? STATUS_SUCCESS : STATUS_FAIL, 0, "");
        d.getAsJsonObject("Gen").addProperty("Message", holds ? "" : "Add a card to your phone's wallet to get its offers.");
        return d;
    }

    /**
     * 689 (Welcome: the card page's 689 panel, the card-actions Welcome item; vars cIndexes = her cards
     * in the phone's wallet, joined by commas): the welcome screen's data for Flutter: her cards in use,
     * each with InWallet. A customer without a card in use gets Status 1 + Message.
     */
    private JsonObject welcome689(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<String> inWallet = java.util.Arrays.asList(String.valueOf(c.var("cIndexes")).split(","));
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (!usable(card) || bool(card, "giftCard")) continue;
            JsonObject o = cardJson(customer, card);
            o.addProperty("InWallet", inWallet.contains(String.valueOf(intOf(card, "index", 0))));
            cards.add(o);
        }
        JsonObject d = gen(cards.size() == 0 ? STATUS_FAIL : STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Message", cards.size() == 0 ? "You have no card in use yet." : "");
        d.addProperty("Title", "Welcome, " + str(customer, "firstName"));
        d.add("Cards", cards);
        return d;
    }

    /**
     * 691 (the Flutter screen of blocking transactions: the card-actions item 691, push 338): the
     * customer's cards that have transaction blocks (seed `transactionBlocks`), each with its blocks
     * (Code, Title, IsBlocked). A customer with none gets Status 1 + Msg.
     */
    private JsonObject transactionBlocks691(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String[] titles = {"Phone and internet purchases in Israel", "Phone and internet purchases abroad", "Purchases in businesses abroad"};
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (!usable(card) || !card.has("transactionBlocks")) continue;
            JsonObject o = cardJson(customer, card);
            JsonArray blocks = new JsonArray();
            for (int i = 0; i < TRANSACTION_BLOCKS.length; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("Code", TRANSACTION_BLOCKS[i][0]);
                b.addProperty("Title", titles[i]);
                b.addProperty("IsBlocked", card.getAsJsonArray("transactionBlocks").contains(new com.google.gson.JsonPrimitive(TRANSACTION_BLOCKS[i][0])));
                blocks.add(b);
            }
            o.add("Blocks", blocks);
            cards.add(o);
        }
        if (cards.size() == 0) return gen(STATUS_FAIL, 1, "None of your cards has purchases that can be blocked.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Title", "Block transactions");
        d.add("Cards", cards);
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
        // the screen sends the card's CardId (DO305) as swallowedStatus, its CVV and expiry MM/YY
        JsonObject card = state.card(customer, c.intVar(-1, "swallowedStatus"));
        if (card == null) card = cardFromVars(c);
        if (card == null) return gen(STATUS_FAIL, 1, "The card was not found.");
        if (intOf(card, "acStatus", 0) != AC_STATUS_BLOCKED) return gen(STATUS_FAIL, 3, "The card is not blocked.");
        if ("G".equals(str(card, "blockCode"))) return gen(STATUS_FAIL, 2, "A lost card cannot be returned to use.");
        if (c.var("deliveryAddress") != null && !(str(card, "cvv").equals(c.var("deliveryAddress")) && str(card, "expDate").equals(c.var("returnReason")))) {
            JsonObject wrong = gen(-1, 9, "The card details are wrong. Please try again.");
            wrong.getAsJsonObject("Gen").addProperty("ErrorCode", 9);
            return wrong;
        }
        card.addProperty("acStatus", AC_STATUS_ACTIVE);
        card.addProperty("blockCode", " ");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO305", do305(customer, null));
        // the card page's data with the card in use again (the app keeps it as its 369 answer)
        d.add("DO369", cardScreens369(c));
        return d;
    }

    private JsonObject transactionRow(JsonObject customer, JsonObject t) {
        JsonObject r = new JsonObject();
        r.addProperty("TId", str(t, "id"));
        r.addProperty("CardIndex", intOf(t, "card", 0));
        r.addProperty("CategoryID", intOf(t, "categoryId", 0));
        // the charge carries a fee: the app asks 470 for it before the details
        r.addProperty("CFeesEx", dbl(t, "fee", 0) > 0);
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
        // the list row shows its tag from Tag (IsTagged: no tagging promo on it)
        if (!str(t, "tagName").isEmpty()) r.addProperty("Tag", str(t, "tagName"));
        r.addProperty("IsTagged", !str(t, "tagName").isEmpty());
        JsonObject card = state.card(customer, intOf(t, "card", -1));
        r.addProperty("CNum", card == null ? "" : last4(str(card, "number")));
        if (t.has("document")) r.add("Doc", documentOf(t));
        return r;
    }

    /** The row's Doc: a photo attached to the charge (Status and DocumentType 2: there is one). */
    private static JsonObject documentOf(JsonObject t) {
        JsonObject doc = new JsonObject();
        doc.addProperty("Type", 2);
        doc.addProperty("DocumentType", 2);
        doc.addProperty("Status", 2);
        doc.addProperty("Name", str(t.getAsJsonObject("document"), "name"));
        doc.addProperty("Tt", "Receipt");
        doc.addProperty("Txt", str(t.getAsJsonObject("document"), "name"));
        return doc;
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
        if (fee) {
            // the screen's texts (Interface470Response.DO.Data): the charge, then the fee and its lines
            int installments = intOf(t, "installments", 1);
            String charge = money(dbl(t, "amount", 0)) + (installments > 1 ? " in " + installments + " payments" : "");
            data.addProperty("SecondarySubtitle", str(t, "merchant") + ", " + str(t, "date").substring(0, 10));
            JsonArray header = new JsonArray();
            header.add(str(t, "merchant"));
            header.add("Charge fee");
            data.add("HeaderLines", header);
            data.addProperty("FirstSectionInfo", "The charge: " + charge);
            data.addProperty("FeeAmount", money(dbl(t, "fee", 0)));
            JsonArray lines = new JsonArray();
            lines.add(installments > 1 ? "Fee for the payments" : "Fee for the charge");
            lines.add(Math.round(dbl(t, "fee", 0) * 100 / dbl(t, "amount", 1)) + "% of " + money(dbl(t, "amount", 0)));
            lines.add(money(dbl(t, "fee", 0)));
            data.add("FeeLines", lines);
            data.addProperty("FeeInfo", "The fee is charged with the first payment.");
            data.addProperty("DaysSum", installments + (installments > 1 ? " payments" : " payment"));
            data.addProperty("AdditionalInfo", "");
            data.addProperty("IsActive", true);
        }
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

    /**
     * 600 (push/link 310: vars cNum = the card's index, month = the charge's month yyyyMM, arn =
     * the transaction id): Gen Code 0 + DO656 (the transaction in its details form) for her
     * transaction on that card; another card, month or transaction: Code 1 + Message.
     */
    private JsonObject transactionLink600(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "arn"));
        String month = c.var("month");
        if (t == null || intOf(t, "card", -1) != c.intVar(-2, "cNum") || month != null && !month.isEmpty()
                && !month.equals(LocalDateTime.parse(str(t, "date"), DATE_TIME).format(MONTH_CODE))) {
            JsonObject d = gen(STATUS_FAIL, 1, "The charge was not found on this card.");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            d.getAsJsonObject("Gen").addProperty("Message", "The charge was not found on this card.");
            return d;
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        d.add("DO656", transactionDetailsOf(customer, t));
        return d;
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
        // the rows shown while the panel is closed, and the toggle's texts (closed / open)
        info.addProperty("OInfoRows", 3);
        info.addProperty("CollapseTextClose", "More details");
        info.addProperty("CollapseTextOpen", "Fewer details");
        screen.add("InfoPanel", info);
        // the actions: more details about the charge (448 opens the dispute screen, 658)
        JsonObject actions = new JsonObject();
        JsonArray panels = new JsonArray();
        JsonObject more = new JsonObject();
        more.addProperty("Title", "Don't recognize this charge?");
        more.addProperty("Icon", 2);
        more.addProperty("Action", 448);
        panels.add(more);
        // a photo of the receipt: 578 adds one, 579 shows the one attached (Data: its name)
        JsonObject doc = new JsonObject();
        doc.addProperty("Title", t.has("document") ? "View the receipt" : "Add a photo of the receipt");
        doc.addProperty("Icon", t.has("document") ? 2 : 3);
        doc.addProperty("Action", t.has("document") ? 579 : 578);
        if (t.has("document")) doc.addProperty("Data", str(t.getAsJsonObject("document"), "name"));
        panels.add(doc);
        actions.add("CardPanels", panels);
        screen.add("ActionPanel", actions);
        d.add("Screen", screen);
        return d;
    }

    /**
     * 578: attaches a photo to a charge (vars transactionId, docName, image = Base64 JPEG, fileType),
     * kept as transaction.document; no image removes it. Gen Code 0 + Doc + DO656 (the details
     * with the receipt's action), or Code 1 + Message.
     */
    private synchronized JsonObject document578(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "transactionId"));
        if (t == null) return documentAnswer(STATUS_FAIL, "The transaction was not found.");
        String image = c.var("image");
        if (image == null) {
            if (t.remove("document") == null) return documentAnswer(STATUS_FAIL, "The charge has no receipt.");
        } else {
            try {
                java.util.Base64.getDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                return documentAnswer(STATUS_FAIL, "The photo could not be read.");
            }
            JsonObject doc = new JsonObject();
            String name = c.var("docName");
            doc.addProperty("name", name == null || name.trim().isEmpty() ? "Receipt" : name.trim());
            doc.addProperty("fileType", c.var("fileType") == null ? "jpg" : c.var("fileType"));
            doc.addProperty("image", image);
            t.add("document", doc);
        }
        JsonObject d = documentAnswer(STATUS_SUCCESS, "");
        if (t.has("document")) d.add("Doc", documentOf(t));
        d.add("DO656", transactionDetailsOf(customer, t));
        return d;
    }

    /** 579: the address of the photo attached to the charge (vars transactionId), served by BackendServer. */
    private JsonObject document579(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "transactionId"));
        if (t == null || !t.has("document")) return documentAnswer(STATUS_FAIL, "The charge has no receipt.");
        JsonObject d = documentAnswer(STATUS_SUCCESS, "");
        d.addProperty("Url", state.pageBase + "documents/" + str(t, "id"));
        return d;
    }

    private static JsonObject documentAnswer(int status, String message) {
        JsonObject d = gen(status, status, message);
        d.getAsJsonObject("Gen").addProperty("Code", status);
        d.getAsJsonObject("Gen").addProperty("Message", message);
        return d;
    }

    /**
     * 658: more details on a charge before it is disputed (vars.tId): the customer's other charges
     * on that day and at that merchant, tips on the merchant, and the buttons "I remember it now"
     * (SecondBtn) and "I don't recognize it" (FirstBtn: Action 449, ActionValue the request's action).
     */
    private JsonObject dispute658(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "tId"));
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        String day = str(t, "date").substring(0, 10);
        JsonArray sameDay = new JsonArray();
        JsonArray sameMerchant = new JsonArray();
        for (JsonObject o : objects(customer, "transactions")) {
            if (o == t) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Text", str(o, "merchant"));
            JsonObject card = state.card(customer, intOf(o, "card", -1));
            row.addProperty("Card", card == null ? "" : last4(str(card, "number")));
            row.addProperty("Sum", money(dbl(o, "amount", 0)));
            if (str(o, "date").startsWith(day)) sameDay.add(row);
            if (str(o, "merchant").equals(str(t, "merchant"))) sameMerchant.add(row);
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(t, "merchant") + " " + money(dbl(t, "amount", 0)));
        screen.add("TransactionsInDate", disputeSection("Other charges on that day", sameDay));
        screen.add("TransactionsInBusiness", disputeSection("Other charges at " + str(t, "merchant"), sameMerchant));
        JsonObject section = new JsonObject();
        section.addProperty("Title", "Still don't recognize it?");
        JsonObject box = new JsonObject();
        box.addProperty("Title", "Tips");
        JsonArray texts = new JsonArray();
        JsonObject tip = new JsonObject();
        tip.addProperty("Type", 2);
        // a charge's own "tip" (its wording) stands in place of the stand-in's, with the merchant still the highlight
        tip.addProperty("Text", t.has("tip") ? str(t, "tip") : "Search the web for " + str(t, "merchant"));
        tip.addProperty("Pattern", str(t, "merchant"));
        tip.addProperty("Data", "https://www.google.com/search?q=" + str(t, "merchant").replace(' ', '+'));
        texts.add(tip);
        box.add("Texts", texts);
        section.add("Box", box);
        JsonObject first = button("I don't recognize this charge", 449);
        first.addProperty("ActionValue", String.valueOf(DISPUTE_FURTHER_INVESTIGATION));
        section.add("FirstBtn", first);
        section.add("SecondBtn", button("I remember it now", 0));
        screen.add("NotRecognizedSection", section);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        return d;
    }

    /** The action code of a request for further investigation (449's vars.action). */
    static final int DISPUTE_FURTHER_INVESTIGATION = 1;

    private static JsonObject disputeSection(String title, JsonArray rows) {
        JsonObject s = new JsonObject();
        s.addProperty("Title", title);
        s.add("Transactions", rows);
        s.addProperty("OpenRows", 3);
        s.addProperty("CollapseTextOpen", "Show all");
        s.addProperty("CollapseTextClose", "Show less");
        s.addProperty("NoTransactionsText", "No other charges");
        return s;
    }

    /**
     * 449: disputes a charge (vars.tId, vars.action): records the request on the customer
     * ("disputes": case, transaction, action, date) and answers with the case's page (DO434.Gen:
     * Status 0 and Url; a charge already disputed gets Status 1 and ErrorMessage).
     */
    private synchronized JsonObject dispute449(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = transactionById(customer, c.intVar(-1, "tId"));
        if (t == null) return gen(STATUS_FAIL, 1, "The transaction was not found.");
        if (!customer.has("disputes")) customer.add("disputes", new JsonArray());
        JsonObject result = new JsonObject();
        for (JsonObject open : objects(customer, "disputes")) {
            if (intOf(open, "transactionId", -1) == intOf(t, "id", -1)) {
                result.addProperty("Status", STATUS_FAIL);
                result.addProperty("ErrorMessage", "A request about this charge is already open (case " + intOf(open, "case", 0) + ").");
            }
        }
        if (!result.has("Status")) {
            JsonObject dispute = new JsonObject();
            dispute.addProperty("case", state.nextId());
            dispute.addProperty("transactionId", intOf(t, "id", -1));
            dispute.addProperty("action", c.intVar(0, "action"));
            dispute.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
            customer.getAsJsonArray("disputes").add(dispute);
            result.addProperty("Status", STATUS_SUCCESS);
            result.addProperty("Url", str(state.config(), "disputeUrl") + intOf(dispute, "case", 0));
        }
        JsonObject inner = new JsonObject();
        inner.add("Gen", result);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO434", inner);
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

    /** 382's sort code (vars amount, SortType's order): 1 sum largest first, 2 category, 3 merchant, 4 plan
     *  (single payments first), 5 currency (local first), 6 tags (tagged first), 7 the card's bank account;
     *  0 and any other code by date, as do the rows that the code leaves equal. */
    private java.util.Comparator<JsonObject> sortOrder382(JsonObject customer, int code) {
        switch (code) {
            case 1: return java.util.Comparator.comparingDouble((JsonObject t) -> -dbl(t, "amount", 0) / Math.max(1, intOf(t, "installments", 1)));
            case 2: return java.util.Comparator.comparing((JsonObject t) -> state.categoryName(intOf(t, "categoryId", 0)));
            case 3: return java.util.Comparator.comparing((JsonObject t) -> str(t, "merchant"), String.CASE_INSENSITIVE_ORDER);
            case 4: return java.util.Comparator.comparingInt((JsonObject t) -> Math.max(1, intOf(t, "installments", 1)));
            case 5: return java.util.Comparator.comparing((JsonObject t) -> str(t, "currency"));
            case 6: return java.util.Comparator.comparing((JsonObject t) -> str(t, "tagName").isEmpty() ? "\uffff" : str(t, "tagName"));
            case 7: return java.util.Comparator.comparing((JsonObject t) -> {
                JsonObject card = state.card(customer, intOf(t, "card", -1));
                return card == null ? "" : str(card, "bankAccount");
            });
            default: return (a, b) -> 0;
        }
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
        rows.sort(sortOrder382(customer, c.intVar(0, "amount")).thenComparing((a, b) -> str(b, "date").compareTo(str(a, "date"))));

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
        // the export row's sheet: a month with charges can be exported (434, action 36: its cards and month)
        if (!rows.isEmpty()) {
            d.add("ExcelSection", exportRow("Export to Excel"));
            d.add("PDFDapapSection", exportRow("Charges statement as PDF"));
        }
        // the tagging block (config.tagging): its promo goes on the first untagged row, its RPanel is the
        // snackbar of a row's Business action (whose time running out sends 517 for the row)
        if (state.config().has("tagging")) d.add("Tagging", tagging382(state.config().getAsJsonObject("tagging")));
        // the screen's own popup (Interface382Response.ClientPopUp: Tt, STt, Btn, Rate), while config.myMaxPopup is set
        if (state.config().has("myMaxPopup")) d.add("MyMaxPopUp", state.config().get("myMaxPopup"));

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

    /**
     * Interface382Response.Tagging: Promo (Title, Subtitle) and RPanel (Text and its Action's Title on the
     * charges screen, Message and its Action's Label on the search screen).
     */
    private static JsonObject tagging382(JsonObject cfg) {
        JsonObject promo = new JsonObject();
        promo.addProperty("Title", str(cfg, "promoTitle"));
        promo.addProperty("Subtitle", str(cfg, "promoSubtitle"));
        JsonObject action = new JsonObject();
        action.addProperty("Title", str(cfg, "actionTitle"));
        action.addProperty("Label", str(cfg, "actionLabel"));
        JsonObject panel = new JsonObject();
        panel.addProperty("Text", str(cfg, "text"));
        panel.addProperty("Message", str(cfg, "message"));
        panel.add("Action", action);
        JsonObject tagging = new JsonObject();
        tagging.add("Promo", promo);
        tagging.add("RPanel", panel);
        return tagging;
    }

    /** A row of the export sheet (Interface382Response ExcelSection / PDFDapapSection). */
    private static JsonObject exportRow(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("Tt", title);
        o.addProperty("Action", 36);
        return o;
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
        // a grey subtitle row (PatternType.GreySubtitleNoneSplit): the card that carries the payments
        JsonObject card = state.card(customer, intOf(t, "card", -1));
        JsonObject note = detailRow("The payments are charged to the card ending " + last4(str(card, "number"))
                + ", on day " + intOf(card, "billingDay", 10) + " of each month.", "");
        note.addProperty("PType", 5);
        rows.add(note);
        // a row whose text runs the screen's controller action (IType 3, Event Type 2): the payments (458)
        JsonObject schedule = detailRow("The payments one by one", "");
        JsonObject event = new JsonObject();
        event.addProperty("Type", 2);
        event.addProperty("Action", "458");
        schedule.getAsJsonObject("Txt").addProperty("IType", 3);
        schedule.getAsJsonObject("Txt").add("Event", event);
        rows.add(schedule);
        JsonArray summary = new JsonArray();
        summary.add(detailRow("Total to repay " + money(amount), money(amount))); // Summary[0]: the page shows its text only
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

    /**
     * 458: the payments of the split chosen on 401/400 (the session's), one panel a payment: its number,
     * the principal, no interest, the payment and the balance after it. None chosen: Status 1.
     */
    private JsonObject splitPayments458(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject t = c.session.pendingSplit;
        int pay = c.session.pendingSplitPayments;
        if (t == null || pay < SPLIT_MIN) return splitStatus(gen(STATUS_FAIL, 1, "No split is being made now."), STATUS_FAIL, "No split is being made now.");
        // in agorot: each payment is the amount / pay rounded, the last takes the rest, so they sum to the amount
        long owed = Math.round(dbl(t, "amount", 0) * 100);
        long each = Math.round((double) owed / pay);
        JsonArray panels = new JsonArray();
        for (int i = 1; i <= pay; i++) {
            long payment = i == pay ? owed : each;
            JsonObject p = new JsonObject();
            p.addProperty("Period", "Payment " + i + " of " + pay);
            // display texts: each figure says what it is
            p.addProperty("Rest", "Owed before it " + money(owed / 100.0));
            p.addProperty("Interest", "Interest " + money(0));
            p.addProperty("Payment", "The payment " + money(payment / 100.0));
            owed -= payment;
            p.addProperty("Balance", "Owed after it " + money(owed / 100.0));
            p.addProperty("PrinTt", "Principal");
            p.addProperty("PrinVal", money(payment / 100.0));
            panels.add(p);
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", str(t, "merchant") + " in " + pay + " payments");
        screen.add("Panels", panels);
        JsonObject d = splitStatus(gen(STATUS_SUCCESS, 0, ""), STATUS_SUCCESS, "");
        d.add("Screen", screen);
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

    /** 320: accepts a waiting incoming payment (vars payId) onto one of the customer's cards (cardIndex). */
    private synchronized JsonObject p2pReceive320(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject pay = null;
        for (JsonObject p : objects(customer, "p2p")) {
            if (intOf(p, "id", -1) == c.intVar(0, "payId") && "in".equals(str(p, "direction"))) pay = p;
        }
        JsonObject card = state.card(customer, c.intVar(-1, "cardIndex"));
        String fail = pay == null || intOf(pay, "status", 2) != 1 ? "This payment is no longer waiting."
                : card == null || bool(card, "giftCard") ? "Choose a card to receive the money."
                : !usable(card) ? "The card is blocked." : null;
        if (fail != null) {
            JsonObject d = gen(STATUS_FAIL, 1, fail);
            d.getAsJsonObject("Gen").addProperty("ResultCode", -1);
            d.getAsJsonObject("Gen").addProperty("Title", "The money was not received");
            return d;
        }
        pay.addProperty("status", 2);
        pay.addProperty("cardIndex", intOf(card, "index", 0));
        if (c.var("comment") != null) pay.addProperty("receiverComment", c.var("comment"));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("ResultCode", 0);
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

    /**
     * 524: the send-money screen: how much the cards allow (STt, Txt); for a customer with a usable
     * card that lacks the digital-card app (seed digitalCardApp false), the screen that offers to
     * move it there (digitalTransfer, TrasferDigitalFragment).
     */
    private JsonObject p2pScreen524(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject transfer = digitalTransfer(customer);
        if (transfer != null) return transfer;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Send money");
        double available = 0;
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard") && usable(card)) {
                available = Math.max(available, dbl(card, "limit", 0)
                        - state.spentInMonth(customer, YearMonth.now(), intOf(card, "index", -1)));
            }
        }
        screen.addProperty("STt", "Up to " + money(available));
        screen.addProperty("Txt", "Up to " + money(available));
        screen.add("Btn", button("Continue", 319));
        d.add("Screen", screen);
        return d;
    }

    /**
     * DO524, the offer to move a card to the digital-card app, for a customer with a usable credit
     * card that lacks it (digitalCardApp false): Screen (Tt, STt, Btn 525) and DO372 (Terms, DLAgr =
     * the digital services' terms); null when every card has it.
     */
    private JsonObject digitalTransfer(JsonObject customer) {
        for (JsonObject card : objects(customer, "cards")) {
            if (!usable(card) || bool(card, "giftCard") || !card.has("digitalCardApp") || bool(card, "digitalCardApp")) continue;
            JsonObject d = gen(STATUS_SUCCESS, 0, "");
            JsonObject screen = new JsonObject();
            screen.addProperty("Tt", "The digital card");
            screen.addProperty("STt", "Add your " + str(card, "name") + " to the digital-card app to take money with it");
            screen.addProperty("Txt", "");
            screen.add("Btn", button("Add the card", 525));
            d.add("Screen", screen);
            JsonObject terms = new JsonObject();
            JsonArray agreements = new JsonArray();
            for (JsonElement e : state.config().getAsJsonArray("agreements")) {
                JsonObject a = e.getAsJsonObject();
                if (intOf(a, "id", -1) != 0) continue;
                JsonObject agr = new JsonObject();
                agr.addProperty("Id", 0);
                agr.addProperty("Description", str(a, "description"));
                agr.addProperty("Url", str(a, "url"));
                agreements.add(agr);
            }
            terms.addProperty("Terms", "By adding the card you agree to the digital services' terms.");
            terms.add("DLAgr", agreements);
            d.add("DO372", terms);
            return d;
        }
        return null;
    }

    /**
     * 525 (vars cardId = the card's index, paymentMethod): adds the customer's usable credit card to
     * the digital-card app (digitalCardApp true); Gen Code 0 + Cards (her cards, DLCards). Another
     * card, a gift or unusable one: Code 1 + Message. In a link payment's guest session the customer
     * is the one an unpaid link was shown to (467) on the same device.
     */
    private JsonObject digitalCardApp525(Call c) {
        JsonObject customer = c.customer();
        // a link payment's guest session: the payer whom 467 found (session or the link's payerId) on this device
        for (JsonElement e : state.array("paymentLinks")) {
            JsonObject l = e.getAsJsonObject();
            if (customer == null && !bool(l, "paid") && str(l, "shownOn").equals(c.session.deviceId)) customer = state.customerByIdNumber(str(l, "shownToId"));
        }
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cardId"));
        if (card == null || bool(card, "giftCard") || !usable(card)) {
            JsonObject d = gen(STATUS_FAIL, 1, "This card cannot be added to the digital-card app.");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            d.getAsJsonObject("Gen").addProperty("Message", "This card cannot be added to the digital-card app.");
            return d;
        }
        card.addProperty("digitalCardApp", true);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        JsonArray cards = new JsonArray();
        for (JsonObject k : objects(customer, "cards")) cards.add(cardJson(customer, k));
        d.add("Cards", cards);
        return d;
    }

    // ---- loans, messages, travel ---------------------------------------------------------------

    /** 503: the loan offer panel of the home page; no offer gives Status 1 (section hidden). */
    // ---- fixed monthly charge (415 screen, 695 card, 655 set, 417 cancel; config.fixedCharge) ----

    private static final String[] FIXED_CHARGE_REASONS = {"Other", "Vacation", "Car"};

    /** 415: per active credit card (DLFDebit.Id = its index) the fixed charge now (Title, "0" for none) and the range. */
    private JsonObject fixedCharge415(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject cfg = state.config().getAsJsonObject("fixedCharge");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("StatusCode", STATUS_SUCCESS);
        d.getAsJsonObject("Gen").addProperty("IsContinue", false);
        JsonArray debits = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard") || !usable(card)) continue;
            int now = intOf(card, "fixedCharge", 0);
            JsonObject debit = new JsonObject();
            debit.addProperty("Id", intOf(card, "index", 0));
            debit.addProperty("CIndex", intOf(card, "index", 0));
            debit.addProperty("Title", now > 0 ? money(now) : "0");
            JsonObject slider = new JsonObject();
            slider.addProperty("Min", intOf(cfg, "min", 0));
            slider.addProperty("Max", (int) Math.min(intOf(cfg, "max", 0), dbl(card, "limit", 0)));
            slider.addProperty("Sum", now > 0 ? now : intOf(cfg, "suggested", 0));
            slider.addProperty("Jump", intOf(cfg, "jump", 10));
            debit.add("Slider", slider);
            debit.addProperty("AnnualRate", str(cfg, "annualRate"));
            debit.addProperty("NominalRate", str(cfg, "nominalRate"));
            debits.add(debit);
        }
        JsonArray reasons = new JsonArray();
        for (int i = 0; i < FIXED_CHARGE_REASONS.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("Code", i + 1);
            r.addProperty("Id", String.valueOf(i + 1));
            r.addProperty("Text", FIXED_CHARGE_REASONS[i]);
            reasons.add(r);
        }
        JsonObject fDebit = new JsonObject();
        fDebit.add("DLFDebit", debits);
        fDebit.add("Reasons", reasons);
        fDebit.addProperty("LegalText", str(cfg, "legalText"));
        d.add("FDebit", fDebit);
        return d;
    }

    /** 695: the card chosen on the fixed-charge screen (vars cIndex); fails for a card without a fixed-charge offer. */
    private JsonObject fixedChargeCard695(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || bool(card, "giftCard") || !usable(card)) return gen(STATUS_FAIL, 1, "This card has no fixed charge.");
        return gen(STATUS_SUCCESS, 0, "");
    }

    private static JsonObject fixedGen(int code, String msg) {
        JsonObject d = gen(code == 0 ? STATUS_SUCCESS : STATUS_FAIL, 0, msg);
        d.getAsJsonObject("Gen").addProperty("Code", code);
        return d;
    }

    /** 655: sets the card's fixed monthly charge (vars cIndex, fDebit = the sum, lReason); approved at once (DO416's LAppr). */
    private synchronized JsonObject fixedChargeSet655(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject cfg = state.config().getAsJsonObject("fixedCharge");
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        int sum = c.intVar(0, "fDebit");
        int reason = c.intVar(0, "lReason");
        String fail = card == null || bool(card, "giftCard") || !usable(card) ? "Choose an active credit card."
                : sum < intOf(cfg, "min", 0) || sum > Math.min(intOf(cfg, "max", 0), dbl(card, "limit", 0)) ? "The sum is out of the card's range."
                : sum == intOf(card, "fixedCharge", 0) ? "The card is already charged this sum."
                : reason < 1 || reason > FIXED_CHARGE_REASONS.length ? "Choose a purpose." : null;
        if (fail != null) return fixedGen(-1, fail);
        card.addProperty("fixedCharge", sum);
        card.addProperty("fixedChargeReason", FIXED_CHARGE_REASONS[reason - 1]);
        JsonObject d = fixedGen(0, "");
        JsonObject approval = fixedGen(0, "");
        JsonObject lAppr = new JsonObject();
        lAppr.addProperty("ApprovalNumber", "FC-" + state.nextId());
        lAppr.addProperty("LegalText", str(cfg, "legalText"));
        approval.add("LAppr", lAppr);
        d.add("DO416", approval);
        return d;
    }

    /** 417: cancels the fixed charge of the card (vars type = its index); LAppr.ApprovalNumber of the cancellation. */
    private synchronized JsonObject fixedChargeCancel417(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "type"));
        if (card == null || intOf(card, "fixedCharge", 0) <= 0) return fixedGen(-1, "The card has no fixed charge.");
        card.remove("fixedCharge");
        card.remove("fixedChargeReason");
        JsonObject d = fixedGen(0, "");
        JsonObject lAppr = new JsonObject();
        lAppr.addProperty("ApprovalNumber", "FCC-" + state.nextId());
        lAppr.addProperty("LegalText", str(state.config().getAsJsonObject("fixedCharge"), "legalText"));
        d.add("LAppr", lAppr);
        return d;
    }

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
        // the home page's credit products (panel 108): the offer as a proposal (its event pushes
        // action 106, the loan) and a section of the fixed monthly charge per credit card (415)
        JsonObject proposal = new JsonObject();
        proposal.addProperty("Type", 1);
        proposal.addProperty("Tt", str(offer, "title"));
        proposal.addProperty("Txt", str(offer, "text"));
        proposal.addProperty("BTxt", "Request a loan");
        proposal.addProperty("Background", 0); // the plain (not animated) proposal
        if (offer.has("textColor")) proposal.addProperty("TextColor", str(offer, "textColor")); // the server may send none
        JsonObject toLoan = new JsonObject();
        toLoan.addProperty("Type", 3);
        toLoan.addProperty("Value", "106");
        proposal.add("Event", toLoan);
        // the analytics tags of the proposal: [0] when it shows (type 1), [1] on a click (type 2), which the button logs
        JsonArray tags = new JsonArray();
        for (String tagAction : new String[] {"show", "click"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Type", tags.size() + 1);
            tag.addProperty("Category", "home credit products");
            tag.addProperty("Action", tagAction);
            tag.addProperty("Label", str(offer, "title"));
            tags.add(tag);
        }
        proposal.add("Tags", tags);
        JsonArray proposals = new JsonArray();
        proposals.add(proposal);
        pnl.add("PrLPnls", proposals);
        JsonArray fixed = new JsonArray();
        int total = 0;
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard") || !usable(card)) continue;
            int now = intOf(card, "fixedCharge", 0);
            total += now;
            JsonObject fp = new JsonObject();
            fp.addProperty("Type", 2);
            fp.addProperty("Index", intOf(card, "index", 0));
            fp.addProperty("Tt", str(card, "name"));
            fp.addProperty("Txt", now > 0 ? "\u20aa " + money(now) + " a month" : "No fixed charge");
            fp.add("Btn", button(now > 0 ? "Change" : "Set a fixed charge", 415));
            fixed.add(fp);
        }
        JsonObject section = new JsonObject();
        section.addProperty("Title", fixed.size() + (fixed.size() == 1 ? " credit card" : " credit cards")); // the card's header row
        section.add("Panels", fixed);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject sum = new JsonObject();
        sum.addProperty("Text", "\u20aa " + money(total));
        sum.addProperty("SubText", "Charged every month");
        JsonArray sums = new JsonArray();
        sums.add(sum);
        JsonObject summary = new JsonObject();
        summary.add("AggregatedDataList", sums);
        JsonArray summaries = new JsonArray();
        summaries.add(summary);
        JsonObject fixedCharges = new JsonObject();
        fixedCharges.addProperty("Title", "Fixed monthly charge");
        fixedCharges.addProperty("LoanType", 2);
        fixedCharges.add("PanelsSections", sections);
        fixedCharges.add("AggregatedPanelSections", summaries);
        JsonArray aggregated = new JsonArray();
        aggregated.add(fixedCharges);
        pnl.add("AggregatedLoanDatas", aggregated);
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
            it.addProperty("Type", bool(m, "read") ? 1 : 0); // the app marks a message read with Type 1 (markMessageRead)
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
        LocalDate from = tripDates(travel)[0];
        LocalDate to = tripDates(travel)[1];
        boolean travelling = !today.isBefore(from) && !today.isAfter(to);
        d.addProperty("State", travelling ? 2 : 1);
        d.addProperty("VacationId", intOf(travel, "id", 1));
        JsonObject counter = new JsonObject();
        long days = java.time.temporal.ChronoUnit.DAYS.between(today, travelling ? to : from);
        counter.addProperty("Text", str(travel, "destination"));
        counter.addProperty("SubText", (travelling ? days + " days left" : days + " days to go")
                + (str(travel, "flight").isEmpty() ? "" : ", flight " + str(travel, "flight")));
        // Counter.vacationPeriod parses these as yyyy-MM-dd'T'HH:mm:ss
        DateTimeFormatter vacation = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        counter.addProperty("VacationStartDate", from.atStartOfDay().format(vacation));
        counter.addProperty("VacationEndDate", to.atStartOfDay().format(vacation));
        JsonObject tab = new JsonObject();
        tab.addProperty("TabName", str(travel, "destination"));
        tab.add("Counter", counter);
        JsonArray panels = new JsonArray();
        // 609: the header row (the counter: destination, days, the flight); 600: the travel benefits (613);
        // 614: an adventure at the destination (640, for the screen's CountryCodes); 615 before the
        // trip: its travel insurance (643);
        // 611 while travelling: what the trip's charges come to (632)
        // 607 before the trip: the countdown (the tab's Counter); 606: the checklist's progress (621's Indicator);
        // 610 while travelling: the currency calculator (627), 603: the card's currency pockets (623), 613: service
        // and support (the tab's ServiceAndSupport); 608: a spacer; 616: an offer for the destination (683)
        for (int id : travelling ? new int[]{609, 611, 610, 603, 613, 608, 600, 614, 616} : new int[]{609, 607, 606, 608, 615, 600, 614, 616}) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", id);
            row.addProperty("Show", true);
            row.addProperty("ErrorText", "Could not load this part, try again");
            panels.add(row);
        }
        JsonObject flight = new JsonObject();
        flight.addProperty("Id", 601); // the form row: name and description
        flight.addProperty("Name", "Flight " + str(travel, "flight"));
        flight.addProperty("Description", from.format(DAY));
        flight.addProperty("Show", !str(travel, "flight").isEmpty());
        panels.add(flight);
        JsonObject insurance = new JsonObject();
        insurance.addProperty("Id", 601);
        insurance.addProperty("Name", bool(travel, "insurance") ? "Travel insurance: yes" : "No travel insurance yet");
        insurance.addProperty("Description", "");
        insurance.addProperty("Show", true);
        panels.add(insurance);
        tab.add("Panels", panels);
        if (travelling) tab.add("ServiceAndSupport", travelSupport());
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        // the second tab: the checklist before the trip, the trip's expenses (628) during it; its panel 605 / 612
        // holds the texts that the checklist / the expenses show when they can't be loaded
        JsonObject check = new JsonObject();
        check.addProperty("TabName", travelling ? "Expenses" : "Checklist");
        JsonObject checkError = new JsonObject();
        checkError.addProperty("Id", travelling ? 612 : 605);
        checkError.addProperty("Show", true);
        checkError.addProperty("ErrorTitle", travelling ? "The expenses are not available" : "The checklist is not available");
        checkError.addProperty("ErrorText", "Try again in a few minutes");
        checkError.addProperty("ErrorButtonText", "Try again");
        JsonArray checkPanels = new JsonArray();
        checkPanels.add(checkError);
        check.add("Panels", checkPanels);
        tabs.add(check);
        JsonObject screen = new JsonObject();
        screen.addProperty("NavBarTitle", str(travel, "destination"));
        screen.addProperty("CountryCodes", str(travel, "countryCodes"));
        screen.add("TravelLobbyTabs", tabs);
        d.add(travelling ? "TravelingScreen" : "WithTravelScreen", screen);
        return d;
    }

    /**
     * The lobby's service and support buttons while travelling (panel 613): config.travelSupport's
     * three buttons (Name, Action: 16 a page, 22 a screen of the app, 391 the home page; ActionValue).
     */
    private JsonObject travelSupport() {
        JsonObject support = new JsonObject();
        int i = 1;
        for (JsonElement e : state.config().getAsJsonArray("travelSupport")) {
            JsonObject b = button(str(e.getAsJsonObject(), "name"), intOf(e.getAsJsonObject(), "action", 0));
            b.addProperty("ActionValue", str(e.getAsJsonObject(), "value"));
            support.add("Button" + i++, b);
        }
        return support;
    }

    /**
     * 627: the lobby's currency calculator: CurrencyRatesPanel with config.currencyRates (Name, Label = the
     * ISO code, YazigRate = shekels for one unit). A customer with no trip gets Status 1.
     */
    private JsonObject currencyRates627(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        if (customer.get("travel") == null || !customer.get("travel").isJsonObject()) return gen(STATUS_FAIL, 1, "Add a vacation to use the calculator");
        JsonArray rates = new JsonArray();
        for (JsonElement e : state.config().getAsJsonArray("currencyRates")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Name", str(r, "name"));
            o.addProperty("Label", str(r, "iso"));
            o.addProperty("ISO", str(r, "iso"));
            o.addProperty("Code", intOf(r, "code", 0));
            o.addProperty("YazigRate", dbl(r, "rate", 0));
            o.addProperty("Icon", "");
            rates.add(o);
        }
        JsonObject panel = new JsonObject();
        panel.addProperty("Title", "Currency calculator");
        panel.addProperty("SumPlaceHolder", "Amount");
        panel.add("Rates", rates);
        panel.addProperty("DisclaimerText", "The rates are for information only");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("CurrencyRatesPanel", panel);
        d.addProperty("IsTagsSupported", false);
        return d;
    }

    /**
     * 623: the lobby's currency pockets: a PocketPanel per card that holds seed currencyPockets (its
     * pockets' balances, CIndex, Button with the pockets' management process, 14); none: no panels.
     * A card marked pocketsWithoutIndex gives its panel no CIndex.
     */
    private JsonObject abroadPockets623(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray panels = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            JsonArray pockets = new JsonArray();
            boolean allEmpty = true;
            for (JsonObject p : objects(customer, "currencyPockets")) {
                if (intOf(p, "card", -1) != intOf(card, "index", -2)) continue;
                allEmpty &= dbl(p, "balance", 0) <= 0;
                JsonObject o = new JsonObject();
                o.addProperty("Title", str(p, "currency") + " " + money(dbl(p, "balance", 0)));
                o.addProperty("Status", dbl(p, "balance", 0) > 0 ? 0 : 1);
                o.addProperty("NotActiveText", "");
                pockets.add(o);
            }
            if (pockets.size() == 0) continue;
            JsonObject panel = new JsonObject();
            panel.add("MoneyPocketForCurrencies", pockets);
            // a pocket with no money is inactive (Status 1); a card whose pockets are all so is all zero and inactive
            panel.addProperty("IsAllZero", allEmpty);
            panel.addProperty("IsAllNotActive", allEmpty);
            panel.addProperty("PanelTitle", str(card, "name"));
            panel.addProperty("CIndex", intOf(card, "index", 0));
            if (bool(card, "pocketsWithoutIndex")) panel.remove("CIndex");
            JsonObject btn = button("Manage the pockets", 602);
            btn.addProperty("ActionValue", "14");
            panel.add("Button", btn);
            String number = str(card, "number");
            panel.addProperty("CardText", "Card ending " + number.substring(Math.max(0, number.length() - 4)));
            panel.addProperty("ToolTip", "Pay abroad from the pocket of the currency");
            panel.addProperty("Asterisk", "");
            panels.add(panel);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Title", "Currency pockets");
        d.add("PocketPanels", panels);
        return d;
    }

    /**
     * 683: the lobby's offer for the trip's destination: the config.travelOffers entry of the trip's
     * countryCodes (Title, SubTitle, Icon, ButtonText, ButtonType 1 + ButtonURL), with Asterisk; none: no Offer.
     */
    private JsonObject travelOffer683(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement t = customer.get("travel");
        String country = t != null && t.isJsonObject() ? str(t.getAsJsonObject(), "countryCodes") : "";
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        for (JsonElement e : state.config().getAsJsonArray("travelOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "countryCodes").equals(country)) continue;
            JsonObject offer = new JsonObject();
            offer.addProperty("Title", str(o, "title"));
            offer.addProperty("SubTitle", str(o, "subtitle"));
            offer.addProperty("Icon", str(state.config(), "partnerIconUrl"));
            offer.addProperty("ButtonText", str(o, "button"));
            offer.addProperty("ButtonType", 1);
            offer.addProperty("ButtonURL", str(o, "url"));
            d.add("Offer", offer);
            d.addProperty("Asterisk", str(o, "asterisk"));
        }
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

    /** 373: may the budget settings be changed now (top-level Header.ReturnCode 0 for a set budget); may the settings / a protected action go on without the password (Gen.IsSuccess, Gen.Session). */
    private JsonObject budgetSettings373(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        boolean set = budgetObject(customer) != null;
        JsonObject d = gen(set ? STATUS_SUCCESS : STATUS_FAIL, set ? 0 : 1, set ? "" : "No budget is set.");
        JsonObject g = d.getAsJsonObject("Gen");
        g.addProperty("Process", c.var("process") == null ? "" : c.var("process"));
        // the settings need a session opened by the password (not by the quick entrance, 361)
        g.addProperty("IsSuccess", !c.session.passwordless);
        g.addProperty("Session", !c.session.passwordless); // a protected action (an insurance benefit's site) goes on without the password again
        JsonObject header = new JsonObject();
        header.addProperty("ReturnCode", set ? 0 : 1);
        d.add(BackendServer.TOP_LEVEL + "Header", header);
        // the home page's card proposals ask first whether a card process may run now (a logged-in session may)
        JsonObject restrict = new JsonObject();
        restrict.addProperty("IsAllowed", true);
        d.add("RestrictStatus", restrict);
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
            panels.add(panel("1", (amount > 0 ? Math.round(100 * spent / amount) : 0) + "% used"));
            // the more-info screen runs a panel's TextEvent.Event: 375 the budget's notifications, 396 opting out
            panels.add(eventPanel("3", "Notifications: when you reach " + intOf(b, "alertPercent", 80) + "% of the budget", "Notifications", "375"));
            panels.add(eventPanel("4", "Stop managing a budget", "Stop", "396"));
        }
        screen.add("Panels", panels);
        d.add("Screen", screen);
        return d;
    }

    private static JsonObject eventPanel(String type, String text, String pattern, String event) {
        JsonObject p = panel(type, text);
        JsonObject e = new JsonObject();
        e.addProperty("Ptr", pattern);
        e.addProperty("Event", event);
        p.add("TextEvent", e);
        return p;
    }

    /**
     * 457: one category's charges in a month (vars month yyyyMM, cat "budget category id,currency"):
     * the screen's title and its rows (ListCycleDate), newest first.
     */
    private JsonObject budgetCategoryDetails457(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String code = c.var("month");
        YearMonth month = code != null && code.matches("\\d{6}") ? YearMonth.parse(code, MONTH_CODE) : YearMonth.now();
        String cat = c.var("cat") == null ? "" : c.var("cat");
        int category = cat.matches("\\d+(,.*)?") ? Integer.parseInt(cat.split(",")[0]) : -1;
        List<JsonObject> charges = new ArrayList<>();
        String name = "";
        for (JsonObject t : objects(customer, "transactions")) {
            if (budgetCategoryId(intOf(t, "categoryId", 0)) != category
                    || !YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(month)) continue;
            charges.add(t);
            name = state.categoryName(intOf(t, "categoryId", 0));
        }
        if (charges.isEmpty()) {
            JsonObject d = gen(STATUS_FAIL, 1, "No charges in this category in " + month.format(MONTH_NAME) + ".");
            d.getAsJsonObject("Gen").addProperty("Code", STATUS_FAIL);
            d.getAsJsonObject("Gen").addProperty("Message", "No charges in this category in " + month.format(MONTH_NAME) + ".");
            return d;
        }
        charges.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray rows = new JsonArray();
        for (JsonObject t : charges) rows.add(transactionRow(customer, t));
        JsonObject trans = new JsonObject();
        trans.add("ListCycleDate", rows);
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", name + " in " + month.format(MONTH_NAME));
        screen.add("Trans", trans);
        screen.addProperty("ATxt", "Charges are shown by the month they are billed in");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_SUCCESS);
        d.add("Screen", screen);
        return d;
    }

    /** 396: opting out of the budget: the budget goes (395 then offers a new one); DO301 for the session. */
    private synchronized JsonObject budgetOptOut396(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        customer.add("budget", com.google.gson.JsonNull.INSTANCE);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_SUCCESS);
        d.add("DO301", do301(customer));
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
        // a card blocked until it is activated ("Z") is in use once active
        if ("Z".equals(str(card, "blockCode"))) card.addProperty("blockCode", " ");
        card.remove("activationFails");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO305", do305(customer, null));
        // the popup in the names that the app's activation popup reads (ActivateCardPopupBindingImpl):
        // ButtonText (its first line), Message, PrimaryButton's name (its button, which closes it) and
        // FallbackButton's name (shown when the primary one has none)
        JsonObject popup = new JsonObject();
        popup.addProperty("ButtonText", "The card ending " + last4(str(card, "number")) + " is active");
        popup.addProperty("Message", str(card, "name") + " can be used from now on.");
        popup.add("PrimaryButton", button("Close", 0));
        popup.add("FallbackButton", button("Close", 0));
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
        if (card == null || bool(card, "giftCard")) {
            JsonObject d = gen(STATUS_FAIL, 1, "Choose a credit card.");
            d.getAsJsonObject("Gen").addProperty("StatusCode", STATUS_FAIL); // the app reads Gen.StatusCode of 435
            return d;
        }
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

    /** The app's rule (ConvertPointsFragment): points convert in whole blocks of 50, each worth RelConv flight points. */
    private static final int POINTS_BLOCK = 50;

    /** Flight points for one block of 50 points: config.flyPointsPer50Points. */
    private int pointsRate() {
        return Math.max(1, intOf(state.config(), "flyPointsPer50Points", 1));
    }

    /**
     * 313: the points screen: MaxConvert = the balance in whole blocks, Balance = the flight points
     * that they give (the screen fills its two fields with these), RelConv = the rate (vars.index
     * echoes back).
     */
    private JsonObject points313(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int balance = intOf(customer, "points", 0);
        int rate = pointsRate();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject points = new JsonObject();
        points.addProperty("Balance", balance / POINTS_BLOCK * rate);
        points.addProperty("Index", c.intVar(0, "index"));
        points.addProperty("MaxConvert", balance / POINTS_BLOCK * POINTS_BLOCK);
        points.addProperty("RelConv", rate);
        points.addProperty("AmountToConvert", rate); // the service centre hands this on as the rate
        d.add("Points", points);
        JsonObject ppi = new JsonObject();
        ppi.addProperty("Txt", balance + " points");
        ppi.addProperty("Info", POINTS_BLOCK + " points make " + rate + " flight points");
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

    /** 314: converts points (vars.points, whole blocks of 50) to the flyer number vars.num under the name vars.eName. */
    private synchronized JsonObject convert314(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int points = c.intVar(0, "points") / POINTS_BLOCK * POINTS_BLOCK; // the rest stays with the customer
        int balance = intOf(customer, "points", 0);
        String num = c.var("num");
        String name = c.var("eName");
        if (num == null || num.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            return gen(STATUS_FAIL, 1, "Enter the member number and the name in English.");
        }
        if (points <= 0) return gen(STATUS_FAIL, 2, "Convert at least " + POINTS_BLOCK + " points.");
        if (points > balance) return gen(STATUS_FAIL, 3, "Not enough points.");
        int flyPoints = points / POINTS_BLOCK * pointsRate();
        customer.addProperty("points", balance - points);
        JsonObject conv = new JsonObject();
        conv.addProperty("points", points);
        conv.addProperty("flyPoints", flyPoints);
        conv.addProperty("num", num.trim());
        conv.addProperty("name", name.trim());
        conv.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        objects(customer, "conversions");
        customer.getAsJsonArray("conversions").add(conv);
        JsonObject d = gen(STATUS_SUCCESS, 0, flyPoints + " flight points were sent to " + num.trim());
        d.getAsJsonObject("Gen").addProperty("Points", balance - points);
        d.getAsJsonObject("Gen").addProperty("RC", flyPoints); // the success popup shows RC as the flight points gained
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

    /**
     * 410: my loans (top-level Data.Result): Status 0 with the customer's loans (LoanData) and the
     * offer (LoanDetails); no offer: Status -1, ErrorCode 10 (the app then offers the contact-me request).
     */
    private JsonObject myLoans410(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject offer = loanOffer(customer);
        JsonObject result = new JsonObject();
        if (offer == null || dbl(offer, "maxAmount", 0) < 1000) {
            result.addProperty("Status", -1);
            result.addProperty("ErrorCode", 10);
            result.addProperty("Message", "There is no loan offer for you right now.");
        } else {
            StringBuilder loans = new StringBuilder();
            for (JsonObject loan : objects(customer, "loans")) {
                loans.append(loans.length() == 0 ? "Your loans: " : "; ").append("loan ").append(str(loan, "id")).append(", ")
                        .append(money(dbl(loan, "sum", 0))).append(" in ").append(intOf(loan, "months", 0)).append(" payments");
            }
            result.addProperty("Status", 0);
            result.addProperty("LoanData", loans.length() == 0 ? "You have no loans yet" : loans.toString());
            result.addProperty("LoanDetails", "A new loan of up to " + money(dbl(offer, "maxAmount", 0)) + " in "
                    + intOf(offer, "minMonths", 12) + "-" + intOf(offer, "maxMonths", 60) + " payments");
        }
        JsonObject data = new JsonObject();
        data.add("Result", result);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add(BackendServer.TOP_LEVEL + "Data", data);
        return d;
    }

    /** One input field of a server-driven form (InputField): its text, label and the empty-field error (type 1). */
    private static JsonObject inputField(String text, String label, String empty) {
        JsonObject f = new JsonObject();
        f.addProperty("Text", text);
        f.addProperty("LabelText", label);
        f.addProperty("PlaceHolderText", label);
        f.addProperty("IsEnabled", true);
        JsonObject error = new JsonObject();
        error.addProperty("Type", 1);
        error.addProperty("Text", empty);
        JsonArray errors = new JsonArray();
        errors.add(error);
        f.add("Errors", errors);
        return f;
    }

    /** 678: the car-loan lead form, filled with the customer's phone and e-mail; it is sent on 354 (requestType 2). */
    private JsonObject carLead678(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "A car loan");
        screen.addProperty("Title", "Leave your details and a car-loan advisor will call you");
        screen.addProperty("SubTitle", "The loan's terms depend on the car and on your offer");
        screen.addProperty("UserNameKey", "Name");
        screen.addProperty("UserNameValue", str(customer, "firstName") + " " + str(customer, "lastName"));
        screen.add("PhoneInput", inputField(str(customer, "phone"), "Mobile phone", "Enter a phone number"));
        screen.add("MailInput", inputField(str(customer, "email"), "E-mail", "Enter an e-mail address"));
        screen.addProperty("AsteriskText", "We will call within two working days");
        JsonObject send = new JsonObject();
        send.addProperty("Name", "Call me");
        screen.add("Button1", send);
        JsonObject call = new JsonObject();
        call.addProperty("Name", "Call the service center");
        call.addProperty("ActionParams", str(state.config(), "serviceCenterPhone"));
        screen.add("Button2", call);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_SUCCESS);
        d.add("Screen", screen);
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
        JsonObject card = state.card(customer, intOf(loan, "card", -1));
        int billingDay = Math.max(1, card == null ? 10 : intOf(card, "billingDay", 10));
        JsonArray rows = new JsonArray();
        for (int i = 1; i <= months; i++) {
            double interest = balance * r;
            double principal = monthly - interest;
            balance = Math.max(0, balance - principal);
            JsonObject row = new JsonObject();
            // the board shows PayNum as the payment's date (DatePayment): the card's billing day, month i from now
            YearMonth month = YearMonth.now().plusMonths(i);
            row.addProperty("PayNum", month.atDay(Math.min(billingDay, month.lengthOfMonth())).format(DAY));
            row.addProperty("MontPay", money(monthly));
            row.addProperty("LoanRepay", money(principal));
            row.addProperty("PercRepay", money(interest));
            row.addProperty("PayBalance", money(balance));
            rows.add(row);
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("Amount", money(sum));
        rep.addProperty("Title", "Repaying " + money(sum) + " in " + months + " payments");
        rep.add("DLRep", rows);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("LoanRep", rep);
        // the wizard opens the board on Status.ReturnCode 0 with Data present
        JsonObject status = new JsonObject();
        status.addProperty("ReturnCode", 0);
        status.addProperty("Message", "");
        d.add("Status", status);
        d.addProperty("Data", months + " payments of " + money(monthly));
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
        summary.add(detailRow("Total to repay " + str(lsum, "LoanCredit"), str(lsum, "LoanCredit"))); // Summary[0]: the page shows its text only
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

    // ---- P2P hub: declining what was asked of / sent to the customer (364, 365), cancelling (469) ----

    /**
     * 364 (a money request asked of the customer, list p2pRequests) and 365 (a payment sent to
     * her, list p2p): vars.transactionId is the waiting item's id; it becomes rejected (3) for both
     * sides. Gen Status 0 + DO318, or -1 + Msg.
     */
    private synchronized JsonObject p2pDecline(Call c, String list) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int id = c.intVar(-1, "transactionId");
        JsonObject item = null;
        for (JsonObject o : objects(customer, list)) {
            if (intOf(o, "id", -2) == id && "in".equals(str(o, "direction")) && intOf(o, "status", 0) == 1) item = o;
        }
        if (item == null) {
            JsonObject d = gen(-1, 1, "This transfer is no longer waiting.");
            d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
            return d;
        }
        setP2pStatus(list, id, 3);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO318", do318(customer));
        return d;
    }

    /** The status of a P2P item on every side that holds it (the same id in each customer's list). */
    private void setP2pStatus(String list, int id, int status) {
        for (JsonObject other : state.customers()) {
            for (JsonObject o : objects(other, list)) if (intOf(o, "id", -2) == id) o.addProperty("status", status);
        }
    }

    /**
     * 469: cancels the customer's own waiting request (vars.action 1: status 4) or payment (2:
     * status 5) of vars.id. Status.Code 0 / 1 + Message, and DO318.
     */
    private synchronized JsonObject p2pCancel469(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        boolean request = c.intVar(0, "action") == 1;
        String list = request ? "p2pRequests" : "p2p";
        int id = c.intVar(-1, "id");
        JsonObject item = null;
        for (JsonObject o : objects(customer, list)) {
            if (intOf(o, "id", -2) == id && "out".equals(str(o, "direction")) && intOf(o, "status", 0) == 1) item = o;
        }
        if (item != null) setP2pStatus(list, id, request ? 4 : 5);
        JsonObject d = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("Code", item == null ? STATUS_FAIL : STATUS_SUCCESS);
        status.addProperty("Message", item == null ? "This transfer can no longer be cancelled." : "");
        d.add("Status", status);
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
        // A guest: the payer the merchant's checkout identified (the link's payerId, an ID number); she logs in
        // or identifies by ID and SMS code (360/361) before 468 pays.
        if (customer == null) customer = state.customerByIdNumber(str(link, "payerId"));
        if (customer == null) return notLoggedIn();
        // Whom the payment was shown to: the address form (559) of the link's still anonymous payment session is hers.
        link.addProperty("shownToId", str(customer, "idNumber"));
        // and on which device: the payment screen's 525 comes from the guest session (300's LFl false) that follows
        link.addProperty("shownOn", c.session.deviceId);
        double amount = dbl(link, "amount", 0);
        int maxPays = Math.max(1, intOf(link, "maxPayments", 1));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO301", do301(customer));
        // a card without the digital-card app: the payment screen offers to move it there (524's screen, 525)
        if (digitalTransfer(customer) != null) d.add("DO524", digitalTransfer(customer));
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
        // 0: one payment's details; 1: a choice of up to NumOfPay payments
        payments.addProperty("PType", maxPays > 1 ? 1 : 0);
        payments.add("NumOfPay", payItem("Payments", String.valueOf(maxPays)));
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
        screen.add("BillingAddress", billingAddress(customer));
        d.add("Screen", screen);
        return d;
    }

    /** A city of config.cities by its code or its name, or null. */
    private JsonObject city(String codeOrName) {
        for (JsonObject city : objects(state.config(), "cities")) {
            if (codeOrName != null && (codeOrName.trim().equals(str(city, "code")) || codeOrName.trim().equalsIgnoreCase(str(city, "name")))) return city;
        }
        return null;
    }

    /** A street of the city by its code or its name, or null. */
    private static JsonObject street(JsonObject city, String codeOrName) {
        for (JsonObject street : objects(city, "streets")) {
            if (codeOrName != null && (codeOrName.trim().equals(str(street, "code")) || codeOrName.trim().equalsIgnoreCase(str(street, "name")))) return street;
        }
        return null;
    }

    private static JsonObject location(JsonObject o) {
        JsonObject l = new JsonObject();
        l.addProperty("Key", o == null ? "" : str(o, "code"));
        l.addProperty("Value", o == null ? "" : str(o, "name"));
        return l;
    }

    /**
     * 467's (and 559's) BillingAddress: the customer's billingAddress (city and street codes of config.cities,
     * numbers) as FullDetails, the link to update it and the form's UpdateSection (numbers -1 when unset).
     */
    private JsonObject billingAddress(JsonObject customer) {
        JsonObject a = customer.has("billingAddress") ? customer.getAsJsonObject("billingAddress") : new JsonObject();
        JsonObject city = city(str(a, "city"));
        JsonObject street = city == null ? null : street(city, str(a, "street"));
        String name = str(customer, "firstName") + " " + str(customer, "lastName");
        String line = street == null ? "" : str(street, "name") + " " + str(a, "houseNum") + (str(a, "flatNum").isEmpty() ? "" : "/" + str(a, "flatNum"));
        String place = city == null ? str(customer, "address") : (line.isEmpty() ? "" : line + ", ") + str(city, "name");
        JsonObject address = new JsonObject();
        address.addProperty("Title", "Billing address");
        address.addProperty("FullDetails", name + (place.isEmpty() ? "" : ", " + place));
        JsonObject link = new JsonObject();
        link.addProperty("Name", "Update the billing address");
        link.addProperty("Action", "559");
        link.addProperty("Type", "1");
        address.add("UpdateLink", link);
        JsonObject save = new JsonObject();
        save.addProperty("Txt", "Save the address for my next payments");
        save.addProperty("State", bool(customer, "addressSaved"));
        address.add("SaveAdressCb", save);
        JsonObject form = new JsonObject();
        form.addProperty("FName", str(customer, "firstName"));
        form.addProperty("LName", str(customer, "lastName"));
        form.add("City", location(city));
        form.add("Street", location(street));
        form.addProperty("HouseNum", intOf(a, "houseNum", -1));
        form.addProperty("FlatNum", intOf(a, "flatNum", -1));
        form.addProperty("POBox", intOf(a, "poBox", -1));
        form.addProperty("Zip", intOf(a, "zip", -1));
        form.addProperty("Comment", "The address your bills for online payments go to");
        JsonArray buttons = new JsonArray();
        buttons.add(button("Save", 559));
        buttons.add(button("Back", -1));
        form.add("Buttons", buttons);
        address.add("UpdateSection", form);
        return address;
    }

    /** 554: config.cities (vars.CCode -1) or the streets of the city with that code. */
    private JsonObject locations554(Call c) {
        int code = c.intVar(-1, "CCode");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray list = new JsonArray();
        if (code == -1) {
            for (JsonObject city : objects(state.config(), "cities")) list.add(codeName(city));
            d.add("Cities", list);
        } else {
            JsonObject city = city(String.valueOf(code));
            if (city == null) return gen(STATUS_FAIL, 1, "Unknown city.");
            for (JsonObject street : objects(city, "streets")) list.add(codeName(street));
            d.add("Streets", list);
        }
        return d;
    }

    private static JsonObject codeName(JsonObject o) {
        JsonObject x = new JsonObject();
        x.addProperty("Code", str(o, "code"));
        x.addProperty("Name", str(o, "name"));
        return x;
    }

    /**
     * 559: the edited billing address (vars City and Street by name, HNum, FNuam, POBox, Zip) becomes the
     * customer's: the session's, or before the payment's login the one the link (vars.token) was shown to (467).
     */
    private synchronized JsonObject billingAddress559(Call c) {
        JsonObject customer = c.customer();
        JsonObject link = paymentLink(c.var("token"));
        if (customer == null && link != null) customer = state.customerByIdNumber(str(link, "shownToId"));
        if (customer == null) return notLoggedIn();
        JsonObject city = city(c.var("City"));
        String streetName = c.var("Street") == null ? "" : c.var("Street").trim();
        JsonObject street = city == null ? null : street(city, streetName);
        JsonObject d;
        if (city == null || (!streetName.isEmpty() && street == null)) {
            d = gen(STATUS_FAIL, 1, city == null ? "Choose a city from the list." : "Choose a street of " + str(city, "name") + ".");
            d.getAsJsonObject("Gen").addProperty("Code", STATUS_FAIL);
            d.getAsJsonObject("Gen").addProperty("Message", d.getAsJsonObject("Gen").get("Msg").getAsString());
            return d;
        }
        JsonObject a = new JsonObject();
        a.addProperty("city", str(city, "code"));
        if (street != null) a.addProperty("street", str(street, "code"));
        for (String[] k : new String[][]{{"HNum", "houseNum"}, {"FNuam", "flatNum"}, {"POBox", "poBox"}, {"Zip", "zip"}}) {
            String v = c.var(k[0]) == null ? "" : digits(c.var(k[0]));
            if (!v.isEmpty()) a.addProperty(k[1], Long.parseLong(v));
        }
        customer.add("billingAddress", a);
        d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_SUCCESS);
        d.add("BillingAddress", billingAddress(customer));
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
        if (!str(link, "payerId").isEmpty() && !BackendState.sameId(str(link, "payerId"), str(customer, "idNumber"))) {
            return payResult(STATUS_FAIL, "", "Payment failed", "This payment is for another customer.");
        }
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

    // ---- payer recognition (605 show, 301, then a login or 360/361, 464 confirm) -----------------

    private JsonObject payerRecognition(String guid) {
        for (JsonElement e : state.array("payerRecognitions")) {
            JsonObject r = e.getAsJsonObject();
            if (guid != null && guid.trim().equalsIgnoreCase(str(r, "guid"))) return r; // the app lower-cases such links
        }
        return null;
    }

    /** A recognition answer's Gen: Status and Code 0 ok / 1 fail, with Message. */
    private static JsonObject recognitionGen(int status, String msg) {
        JsonObject d = gen(status, status, msg);
        d.getAsJsonObject("Gen").addProperty("Code", status);
        d.getAsJsonObject("Gen").addProperty("Message", msg);
        return d;
    }

    /** 605: the merchant's request to recognize the payer (vars.guid), as the recognition screen's ScreenData. */
    private JsonObject recognize605(Call c) {
        JsonObject r = payerRecognition(c.var("guid"));
        if (r == null) return recognitionGen(STATUS_FAIL, "The link is not valid.");
        if (bool(r, "recognized")) return recognitionGen(STATUS_FAIL, "You were already recognized by " + str(r, "merchant") + ".");
        JsonObject d = recognitionGen(STATUS_SUCCESS, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(r, "merchant"));
        screen.addProperty("Title", str(r, "merchant") + " asks to recognize you as our customer");
        screen.addProperty("Image", 6);
        screen.addProperty("AgreementCheckBoxText", "");
        screen.add("Button1", button("Identify me", 301));
        screen.add("Button2", button("Not now", -1));
        screen.add("Tags", new JsonArray());
        d.add("ScreenData", screen);
        return d;
    }

    /** 301: the session's DO301 (a guest's when nobody is logged in), Gen.Code 0: no browser authorization needed. */
    private JsonObject account301(Call c) {
        JsonObject d = do301(c.customer());
        d.getAsJsonObject("Gen").addProperty("Status", STATUS_SUCCESS);
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        return d;
    }

    /** 464: the logged-in or identified customer confirms the recognition (vars.guid); it must be the one the merchant named. */
    private synchronized JsonObject recognize464(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject r = payerRecognition(c.var("guid"));
        if (r == null) return recognitionGen(STATUS_FAIL, "The link is not valid.");
        if (!BackendState.sameId(str(r, "idNumber"), str(customer, "idNumber"))) {
            return recognitionGen(STATUS_FAIL, str(r, "merchant") + " asked to recognize another customer.");
        }
        r.addProperty("recognized", true);
        r.addProperty("whatsAppInds", c.intVar(-1, "whatsAppInds"));
        return recognitionGen(STATUS_SUCCESS, "");
    }

    /** A 521 screen block: Type, Txt and Parametrs (Guid = the session, IsIdentified, Reason 0 identified / 1 not logged in). */
    private static JsonObject strictScreen(int type, String txt, String sid, boolean identified) {
        JsonObject screen = new JsonObject();
        screen.addProperty("Type", type);
        screen.addProperty("Txt", txt);
        JsonObject p = new JsonObject();
        p.addProperty("Guid", sid);
        p.addProperty("IsIdentified", identified);
        p.addProperty("Reason", identified ? 0 : 1);
        screen.add("Parametrs", p);
        return screen;
    }

    /**
     * 521: a maxpay link asking the payer's strict identification. The payer is identified when the link's
     * session is logged in (recorded in her strictIdentifications); the Screen then leads to SignInSScreen,
     * else to SignInFScreen.
     */
    private synchronized JsonObject strict521(Call c) {
        JsonObject customer = c.customer();
        boolean identified = customer != null;
        if (identified) {
            JsonObject id = new JsonObject();
            id.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
            objects(customer, "strictIdentifications");
            customer.getAsJsonArray("strictIdentifications").add(id);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject items = new JsonObject();
        items.addProperty("GBActiv", false);
        items.addProperty("FPSDK", false);
        d.add("Items", items);
        d.add("DO301", do301(customer));
        JsonObject screen = strictScreen(1, "The store asks to make sure that you are the payer", c.session.id, identified);
        screen.addProperty("Btn", "Identify me");
        screen.add("SignInSScreen", strictScreen(1, identified ? "You were identified as " + str(customer, "firstName") + " "
                + str(customer, "lastName") + ". Go back to the store to finish." : "", c.session.id, identified));
        screen.add("SignInFScreen", strictScreen(2, "We could not identify you: log in to the app and open the link again.", c.session.id, identified));
        d.add("Screen", screen);
        return d;
    }

    // ---- 3-D Secure online transactions (637 show, 638 approve/reject, 641 end) -----------------

    /** Interface638Response.DO.Screen.IdType values. */
    static final int TDS_APPROVE_SUCCESS = 0, TDS_REJECT_SUCCESS = 2, TDS_GENERAL_FAILURE = 4,
            TDS_TOKEN_EXPIRED = 5, TDS_TOKEN_NOT_MATCH_USER = 6, TDS_AUTHENTICATION_FAILURE = 7;

    /** The seed's pending 3-D Secure transaction with the link's token (vars.token), or null. */
    private JsonObject threeDs(String token) {
        for (JsonElement e : state.array("threeDsTransactions")) {
            JsonObject t = e.getAsJsonObject();
            if (token != null && token.trim().equals(str(t, "token"))) return t;
        }
        return null;
    }

    private static JsonObject label(String label, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Label", label);
        o.addProperty("Text", text);
        return o;
    }

    /** Interface638Response.DO.Screen (also 637's FailScreen): Id = IdType, Image 0-3. */
    private static JsonObject threeDsScreen(int id, String title, String text) {
        JsonObject screen = new JsonObject();
        screen.addProperty("Id", id);
        screen.addProperty("ScreenTitle", "Online purchase");
        screen.addProperty("Image", id == TDS_APPROVE_SUCCESS ? 0 : id == TDS_TOKEN_EXPIRED ? 3 : 2);
        screen.addProperty("Title", title);
        screen.addProperty("Text", text);
        return screen;
    }

    /** Why a transaction cannot be decided by this session, as a result screen, or null when it can. */
    private JsonObject threeDsRefusal(JsonObject t, JsonObject sessionCustomer) {
        if (t == null) return threeDsScreen(TDS_GENERAL_FAILURE, "The purchase was not found", "Try the link from your message again.");
        if (t.has("status")) return threeDsScreen(TDS_TOKEN_EXPIRED, "This purchase was already " + str(t, "status"),
                "The link can be used once.");
        if (sessionCustomer != null && !str(sessionCustomer, "userName").equals(str(t, "userName"))) {
            return threeDsScreen(TDS_TOKEN_NOT_MATCH_USER, "This purchase belongs to another customer", "Log in as the card holder.");
        }
        return null;
    }

    /**
     * 637 (vars.token): the purchase to approve (ScreenState 0, PurchaseScreen with the merchant,
     * amount, currency and card), or ScreenState 1 with a FailScreen; DO301 for the app's settings.
     */
    private JsonObject threeDs637(Call c) {
        JsonObject t = threeDs(c.var("token"));
        JsonObject customer = t != null ? state.customerByUserName(str(t, "userName")) : c.customer();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO301", do301(customer != null ? customer : state.guest()));
        JsonObject refusal = threeDsRefusal(t, c.customer());
        if (refusal != null) {
            d.addProperty("ScreenState", 1);
            d.add("FailScreen", refusal);
            return d;
        }
        JsonObject card = state.card(customer, intOf(t, "card", -1));
        JsonObject details = new JsonObject();
        details.add("BusinessName", label("Business:", str(t, "merchant")));
        details.add("BusinessMarket", label("Site:", str(t, "site")));
        details.add("Sum", label("Amount:", money(dbl(t, "amount", 0))));
        details.add("Coin", label("Currency:", str(t, "currency")));
        details.add("CreditCard", label("Card:", card == null ? "" : "ending " + last4(str(card, "number"))));
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Online purchase");
        screen.addProperty("Title", "Did you make this purchase, " + str(customer, "firstName") + "?");
        screen.addProperty("SubTitle", "Confirm it to complete the payment");
        screen.addProperty("Asterisk", "If you did not make it, reject it and we will block the charge.");
        screen.addProperty("ShowBackButton", false);
        screen.add("PurchaseDetails", details);
        screen.add("ApproveButton", button("I made this purchase", 638));
        screen.add("RejectButton", button("I did not make it", 638));
        d.addProperty("ScreenState", 0);
        d.add("PurchaseScreen", screen);
        // the screen the app shows when the approval's identification fails (then 641)
        d.add("FailScreen", threeDsScreen(TDS_AUTHENTICATION_FAILURE, "We could not identify you",
                "The purchase was not approved. Log in to the app and try the link again."));
        return d;
    }

    /**
     * 638 (vars.token, vars.state): approves (state true; the approval's login 305 must have bound
     * the card holder to the session) or rejects the transaction, and answers its result Screen.
     */
    private synchronized JsonObject threeDs638(Call c) {
        JsonObject t = threeDs(c.var("token"));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject refusal = threeDsRefusal(t, c.customer());
        boolean approve = c.boolVar("state");
        if (refusal == null && approve && c.customer() == null) {
            refusal = threeDsScreen(TDS_AUTHENTICATION_FAILURE, "We could not identify you", "The purchase was not approved.");
        }
        if (refusal != null) {
            d.add("Screen", refusal);
            return d;
        }
        String what = money(dbl(t, "amount", 0)) + " " + str(t, "currency") + " at " + str(t, "merchant");
        t.addProperty("status", approve ? "approved" : "rejected");
        d.add("Screen", approve
                ? threeDsScreen(TDS_APPROVE_SUCCESS, "Purchase approved", what + " is approved.")
                : threeDsScreen(TDS_REJECT_SUCCESS, "Purchase rejected", what + " was rejected and will not be charged."));
        return d;
    }

    /** 641 (vars.token): the identification for the transaction failed; the session is logged out. */
    private synchronized JsonObject threeDs641(Call c) {
        JsonObject t = threeDs(c.var("token"));
        if (t == null) return gen(STATUS_FAIL, 1, "The purchase was not found.");
        t.addProperty("failedIdentifications", intOf(t, "failedIdentifications", 0) + 1);
        if (c.customer() != null) state.logout(c.session);
        return gen(STATUS_SUCCESS, 0, "");
    }

    // ---- business admin link (575 send the code, 576 check it) ----------------------------------

    /** The seed's admin link with the guid (the link's guid, which the app lower-cases), or null. */
    private JsonObject comAdminLink(String guid) {
        for (JsonElement e : state.array("comAdminLinks")) {
            JsonObject l = e.getAsJsonObject();
            if (guid != null && guid.trim().equalsIgnoreCase(str(l, "guid"))) return l;
        }
        return null;
    }

    /** Gen with Code 0/1 and Message, as Interface575/576Response read it (getStatus()). */
    private static JsonObject codeGen(int code, String msg) {
        JsonObject d = gen(code == 0 ? STATUS_SUCCESS : STATUS_FAIL, code, msg);
        d.getAsJsonObject("Gen").addProperty("Code", code);
        d.getAsJsonObject("Gen").addProperty("Message", msg);
        return d;
    }

    /**
     * 575 (vars.guid): "sends by SMS" a 5-digit code (the screen's length) to the link's admin, in
     * a new session whose id is NewSId (the app sends it as SId from then on).
     */
    private JsonObject comAdmin575(Call c) {
        JsonObject link = comAdminLink(c.var("guid"));
        JsonObject admin = link == null ? null : state.customerByUserName(str(link, "userName"));
        if (admin == null) return codeGen(1, "This link is not valid.");
        state.dropPendingOtps(str(admin, "userName"));
        BackendState.Session session = state.newSession();
        session.pendingCustomer = admin;
        session.pendingOtp = state.newOtp().substring(1);
        System.out.println("stand-in backend: admin code for " + str(admin, "userName") + " is " + session.pendingOtp);
        JsonObject d = codeGen(0, "");
        d.addProperty("NewSId", session.id);
        return d;
    }

    /**
     * 576 (vars.guid, otp, fpr = the link's fingerprint): a right code logs the admin in: DO305 and
     * the home data DO300 (as 300 answers it for her new session). A wrong code: Code 1 + Message.
     */
    private JsonObject comAdmin576(Call c) {
        JsonObject link = comAdminLink(c.var("guid"));
        String otp = c.var("otp");
        if (link == null || !str(link, "fingerprint").equalsIgnoreCase(String.valueOf(c.var("fpr")))) {
            return codeGen(1, "This link is not valid.");
        }
        if (c.session.pendingOtp == null || otp == null || !c.session.pendingOtp.equals(otp.trim())) {
            return codeGen(1, "The code is wrong.");
        }
        JsonObject admin = c.session.pendingCustomer;
        String newSid = state.login(c.session, admin);
        JsonObject d = codeGen(0, "");
        d.add("DO305", do305(admin, newSid));
        JsonObject home = config(new Call(300, new JsonObject(), c.session));
        // WelcomeData: the header's welcome panel (497's Pnl) for the admin, which the header shows first
        home.add("WelcomeData", header497(new Call(497, new JsonObject(), c.session)));
        d.add("DO300", home);
        return d;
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

    /**
     * 644 (updating the flight details: push 326, the card page's 644 panel, the card-actions item): a
     * customer with a trip gets the add-flight screen (DO618, as 618 answers it) and the trip's
     * VacationId; one without a trip gets the travel lobby (DO614), where a trip is added.
     */
    private JsonObject flightDetails644(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if (e != null && e.isJsonObject()) {
            d.add("DO618", addVacationScreen618(c));
            if (e.getAsJsonObject().has("id")) d.addProperty("VacationId", intOf(e.getAsJsonObject(), "id", 0));
        } else {
            d.add("DO614", travel614(c));
        }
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
        travel.addProperty("countryCodes", String.valueOf(c.var("countriesIsoCodes")));
        travel.addProperty("id", c.intVar(state.nextId(), "vacationId"));
        customer.add("travel", travel);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO614", travel614(c));
        return d;
    }

    /** 613: the benefits marked for travel (benefit.travelGroup), for the customer's trip. */
    private JsonObject travelBenefits613(Call c) {
        JsonObject customer = c.customer();
        // a guest gets them too (as 111's benefits), without a trip
        JsonElement t = customer == null ? null : customer.get("travel");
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

    // ---- travel: 654 the post-trip summary, 628 a trip's expenses ------------------------------

    /** The dates of a trip: monthOffset/fromDay/toDay (as the seed's transactions) or from/toOffsetDays. */
    private static LocalDate[] tripDates(JsonObject trip) {
        YearMonth ym = YearMonth.now().plusMonths(intOf(trip, "monthOffset", 0));
        LocalDate today = LocalDate.now();
        return new LocalDate[]{
                trip.has("fromDay") ? ym.atDay(Math.min(intOf(trip, "fromDay", 1), ym.lengthOfMonth())) : today.plusDays(intOf(trip, "fromOffsetDays", 0)),
                trip.has("toDay") ? ym.atDay(Math.min(intOf(trip, "toDay", 1), ym.lengthOfMonth())) : today.plusDays(intOf(trip, "toOffsetDays", 0))};
    }

    /** A trip's expenses: the customer's charges (any card) dated between the trip's first and last day. */
    private static List<JsonObject> tripCharges(JsonObject customer, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objects(customer, "transactions")) {
            LocalDate day = LocalDateTime.parse(str(t, "date"), DATE_TIME).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) out.add(t);
        }
        out.sort(java.util.Comparator.comparing(t -> LocalDateTime.parse(str(t, "date"), DATE_TIME)));
        return out;
    }

    private String categoryName(int id) {
        for (JsonElement e : state.array("categories")) {
            if (intOf(e.getAsJsonObject(), "id", -1) == id) return str(e.getAsJsonObject(), "name");
        }
        return "Other";
    }

    private static String chargeText(JsonObject t) {
        return str(t, "merchant") + " " + money(dbl(t, "amount", 0))
                + (t.has("currency") ? " (" + money(dbl(t, "foreignAmount", 0)) + " " + str(t, "currency") + ")" : "");
    }

    /**
     * 654: the summary of the customer's last finished trip (the seed's "pastTrips" and an ended
     * "travel"): opening page, categories, the expenses, end page. No finished trip: ErrorScreen.
     */
    private JsonObject travelSummary654(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<JsonObject> trips = new ArrayList<>(objects(customer, "pastTrips"));
        JsonElement current = customer.get("travel");
        if (current != null && current.isJsonObject()) trips.add(current.getAsJsonObject());
        JsonObject trip = null;
        LocalDate[] dates = null;
        for (JsonObject t : trips) {
            LocalDate[] d = tripDates(t);
            if (d[1].isBefore(LocalDate.now()) && (dates == null || d[1].isAfter(dates[1]))) {
                trip = t;
                dates = d;
            }
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if (trip == null) {
            JsonObject error = new JsonObject();
            error.addProperty("Title", "No trip to sum up yet");
            error.addProperty("SubTitle", "The summary of a trip shows after you come back");
            error.addProperty("Icon", 181);
            error.add("Button1", button("Back home", 391));
            d.add("ErrorScreen", error);
            return d;
        }
        List<JsonObject> charges = tripCharges(customer, dates[0], dates[1]);
        String destination = str(trip, "destination");
        String span = dates[0].format(DAY) + " - " + dates[1].format(DAY);
        JsonObject header = new JsonObject();
        header.addProperty("Text", "Your trip to " + destination);
        header.addProperty("CountryImageUrl", "");
        d.add("Header", header);
        JsonArray screens = new JsonArray();
        JsonObject open = summaryScreen(2, 0, "Welcome back", span);
        open.addProperty("Countries", destination);
        open.addProperty("DateSpan", span);
        screens.add(open);
        double total = 0;
        java.util.Map<Integer, Double> byCategory = new java.util.LinkedHashMap<>();
        StringBuilder lines = new StringBuilder();
        int abroad = 0;
        for (JsonObject t : charges) {
            total += dbl(t, "amount", 0);
            byCategory.merge(intOf(t, "categoryId", 0), dbl(t, "amount", 0), Double::sum);
            lines.append(lines.length() == 0 ? "" : "\n").append(chargeText(t));
            if (t.has("currency")) abroad++;
        }
        JsonObject cats = summaryScreen(1, 1, "Where the money went", "");
        JsonArray categories = new JsonArray();
        for (java.util.Map.Entry<Integer, Double> e : byCategory.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", e.getKey());
            o.addProperty("Name", categoryName(e.getKey()) + " " + money(e.getValue()));
            categories.add(o);
        }
        cats.add("Categories", categories);
        cats.add("Button1", button("Next", 0));
        screens.add(cats);
        JsonObject expenses = summaryScreen(0, 2, "Your expenses",
                charges.size() + " charges, " + money(total) + " in all");
        expenses.addProperty("Text1", lines.toString());
        expenses.addProperty("Text2", abroad + " of them abroad");
        expenses.addProperty("Icon", 185);
        expenses.add("Button1", button("Next", 0));
        screens.add(expenses);
        JsonObject end = summaryScreen(3, 6, "See you on the next trip", "");
        end.add("Button1", button("Back home", 391));
        screens.add(end);
        d.add("Screens", screens);
        return d;
    }

    /** The app's expense category types (Interface628Response CategoryType) of the seed's categories. */
    private static int expenseCategoryType(int categoryId) {
        switch (categoryId) {
            case 1: return 7;   // food
            case 2: return 2;   // gas and fuel
            case 3: return 3;   // clothing
            case 4: return 5;   // flights
            case 6: return 14;  // credit
            default: return 0;  // other
        }
    }

    /** One row of a 628 expense group: a charge of the trip. */
    private static JsonObject expenseJson(JsonObject t) {
        JsonObject e = new JsonObject();
        e.addProperty("ExpenseId", intOf(t, "id", -1));
        e.addProperty("MerchantName", str(t, "merchant"));
        e.addProperty("FormattedTotal", money(dbl(t, "amount", 0)));
        e.addProperty("Date", LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY));
        e.addProperty("Details", t.has("currency") ? money(dbl(t, "foreignAmount", 0)) + " " + str(t, "currency") : str(t, "city"));
        JsonObject category = new JsonObject();
        category.addProperty("Type", expenseCategoryType(intOf(t, "categoryId", 0)));
        e.add("Category", category);
        e.addProperty("IsManualExpense", bool(t, "manual"));
        if (bool(t, "manual")) {
            e.addProperty("FormattedTotal", money(dbl(t, "foreignAmount", 0)) + " " + str(t, "currency"));
            e.addProperty("PaymentType", intOf(t, "paymentType", -1));
            e.addProperty("PaymentCurrency", intOf(t, "currencyCode", -1));
            e.add("UpdateExpenseButton", button("Edit", 633));
        }
        e.addProperty("TdmarnID", String.valueOf(intOf(t, "id", -1)));
        JsonArray options = new JsonArray();
        JsonObject remove = new JsonObject();
        remove.addProperty("Label", "Not a trip expense");
        remove.addProperty("Type", 1);
        options.add(remove);
        e.add("Options", options);
        return e;
    }

    private static JsonObject expenseGroup(String title, int groupType, List<JsonObject> charges) {
        JsonObject g = new JsonObject();
        double total = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject t : charges) {
            total += dbl(t, "amount", 0);
            rows.add(expenseJson(t));
        }
        g.addProperty("Title", title);
        g.addProperty("Total", money(total));
        g.addProperty("GroupType", groupType);
        g.addProperty("NumberOfCurrencies", (int) charges.stream().map(t -> str(t, "currency")).distinct().count());
        g.add("Expenses", rows);
        return g;
    }

    /**
     * 628: the expenses of the customer's current trip: the charges between its dates that were
     * not taken out of it (travel.excluded, 642), by date and by category. Header.Status carries
     * the result the lobby checks.
     */
    private JsonObject tripExpenses628(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No trip found");
        JsonObject travel = e.getAsJsonObject();
        LocalDate[] dates = tripDates(travel);
        List<String> excluded = new ArrayList<>();
        if (travel.has("excluded")) for (JsonElement x : travel.getAsJsonArray("excluded")) excluded.add(x.getAsString());
        Map<String, List<JsonObject>> byDate = new LinkedHashMap<>();
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        double total = 0;
        List<JsonObject> expenses = tripCharges(customer, dates[0], dates[1]);
        expenses.removeIf(t -> excluded.contains(String.valueOf(intOf(t, "id", -1))));
        expenses.addAll(objects(travel, "manual")); // paid without the cards, in their own currency
        for (JsonObject t : expenses) {
            total += dbl(t, "amount", 0);
            byDate.computeIfAbsent(LocalDateTime.parse(str(t, "date"), DATE_TIME).format(DAY), k -> new ArrayList<>()).add(t);
            byCategory.computeIfAbsent(categoryName(intOf(t, "categoryId", 0)), k -> new ArrayList<>()).add(t);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Title", "Add an expense"); // the add link of the list (SecondAddExpensePopup)
        d.addProperty("Subtitle", str(travel, "destination") + ", " + dates[0].format(DAY) + " - " + dates[1].format(DAY));
        d.addProperty("Description", money(total) + " in all");
        JsonArray displays = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("Title", "By date");
        JsonArray dateGroups = new JsonArray();
        byDate.forEach((k, v) -> dateGroups.add(expenseGroup(k, 2, v)));
        first.add("ExpenseGroups", dateGroups);
        displays.add(first);
        JsonObject second = new JsonObject();
        second.addProperty("Title", "By category");
        JsonArray categoryGroups = new JsonArray();
        byCategory.forEach((k, v) -> categoryGroups.add(expenseGroup(k, 1, v)));
        second.add("ExpenseGroups", categoryGroups);
        displays.add(second);
        d.add("ExpensesDisplays", displays);
        JsonObject none = new JsonObject();
        none.addProperty("Title", "No expenses yet");
        none.addProperty("Description", "Charges on your cards during the trip show up here");
        d.add("NoExpensesScreen", none);
        d.addProperty("ActionLabel", "Something went wrong, try again");
        d.add("AddExpensePopup", addExpensePopup());
        d.add("SecondAddExpensePopup", addExpensePopup());
        JsonObject snack = new JsonObject();
        snack.addProperty("Text", "The expense was taken out of the trip");
        snack.addProperty("CancelText", "Undo");
        d.add("DeleteExpenseSnackBar", snack);
        JsonObject header = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("Code", STATUS_SUCCESS);
        status.addProperty("Message", "");
        header.add("Status", status);
        d.add(BackendServer.TOP_LEVEL + "Header", header);
        return d;
    }

    /** 642: takes a charge (vars tdmarn) out of the current trip's expenses; DO628 is the new list. */
    private synchronized JsonObject removeTripCharge642(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No trip found");
        JsonObject travel = e.getAsJsonObject();
        if (!travel.has("excluded")) travel.add("excluded", new JsonArray());
        travel.getAsJsonArray("excluded").add(String.valueOf(c.var("tdmarn")));
        return withDo628(c);
    }

    /** The ids the customer ticked on the trip's checklist (travel.checked). */
    private static JsonArray checkedItems(JsonObject travel) {
        if (!travel.has("checked")) travel.add("checked", new JsonArray());
        return travel.getAsJsonArray("checked");
    }

    /**
     * 621: the checklist of the customer's trip: the seed's config.checklist items in three groups
     * (0 in advance, 1 just before, 2 my list), less those removed (travel.removed), and her own items
     * (travel.personal) in my list, ticked as travel.checked holds; Indicator = ticked of all. Each item's
     * menu offers Delete (Options Type 1); a listed one asks first (RemovePopup, then 626), her own goes
     * at once (639). My list's add row (Checklist.Text) opens AddPersonalChecklistPopup (625).
     */
    private JsonObject checklist621(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "Add a vacation to get a checklist");
        return do621(e.getAsJsonObject());
    }

    private JsonObject do621(JsonObject travel) {
        JsonArray checked = checkedItems(travel);
        String[] titles = {"To do in advance", "Just before the flight", "My list"};
        JsonArray groups = new JsonArray();
        int size = 0, done = 0;
        for (int g = 0; g < titles.length; g++) {
            JsonObject group = new JsonObject();
            group.addProperty("Title", titles[g]);
            group.addProperty("Heading", "Nothing here yet");
            JsonArray items = new JsonArray();
            List<JsonObject> listed = new ArrayList<>();
            for (JsonElement x : state.config().getAsJsonArray("checklist")) {
                if (!listArray(travel, "removed").contains(x.getAsJsonObject().get("id"))) listed.add(x.getAsJsonObject());
            }
            if (g == 2) listed.addAll(objects(travel, "personal"));
            for (JsonObject item : listed) {
                if (intOf(item, "group", 2) != g) continue;
                boolean isChecked = checked.contains(item.get("id"));
                JsonObject o = new JsonObject();
                o.addProperty("Id", intOf(item, "id", -1));
                o.addProperty("Title", str(item, "title"));
                o.addProperty("CheckedTitle", str(item, "title"));
                o.addProperty("IsChecked", isChecked);
                o.addProperty("IsPersonal", g == 2);
                JsonArray options = new JsonArray();
                JsonObject delete = new JsonObject();
                delete.addProperty("Label", "Delete");
                delete.addProperty("Type", 1);
                options.add(delete);
                o.add("Options", options);
                if (g != 2) {
                    JsonObject popup = new JsonObject();
                    popup.addProperty("Title", "Remove " + str(item, "title") + "?");
                    popup.addProperty("Message", "It leaves the checklist of this trip.");
                    popup.add("FirstButton", button("Remove", 626));
                    popup.add("SecondButton", button("Keep it", -1));
                    o.add("RemovePopup", popup);
                }
                items.add(o);
                size++;
                if (isChecked) done++;
            }
            group.add("Items", items);
            JsonObject add = new JsonObject();
            add.addProperty("Text", "Add items to my list");
            group.add("Checklist", add);
            groups.add(group);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Groups", groups);
        JsonObject popup = new JsonObject();
        popup.addProperty("Title", "Add to my list");
        popup.add("FirstRow", button("Add another item", -1));
        popup.add("SecondRow", button("The items were not added. Try again.", -1));
        popup.add("ThirdRow", button("Finish", 625));
        d.add("AddPersonalChecklistPopup", popup);
        JsonObject indicator = new JsonObject();
        indicator.addProperty("Size", size);
        indicator.addProperty("Position", done);
        indicator.addProperty("Text", done + " of {X} done");
        JsonObject toList = new JsonObject();
        toList.addProperty("Text", "To the checklist"); // the lobby's progress panel (606) links to the checklist tab
        indicator.add("Button", toList);
        d.add("Indicator", indicator);
        d.addProperty("ChecklistId", intOf(travel, "id", 1));
        d.addProperty("SelectedTab", 0);
        return d;
    }

    /** 622: ticks or unticks a checklist item (vars rawId, isChecked) of the trip. */
    private synchronized JsonObject checkItem622(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "Add a vacation to get a checklist");
        JsonObject travel = e.getAsJsonObject();
        int id = c.intVar(-1, "rawId");
        boolean known = false;
        for (JsonElement x : state.config().getAsJsonArray("checklist")) known |= intOf(x.getAsJsonObject(), "id", -2) == id;
        for (JsonObject x : objects(travel, "personal")) known |= intOf(x, "id", -2) == id;
        if (!known) return gen(STATUS_FAIL, 1, "This item is not on your checklist");
        JsonArray checked = checkedItems(travel);
        checked.remove(new com.google.gson.JsonPrimitive(id));
        if (c.boolVar("isChecked")) checked.add(id);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("VacationId", intOf(travel, "id", 1));
        return d;
    }

    private static JsonArray listArray(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The trip whose checklist the request names (vacationId / vactionId: 621's ChecklistId), else null. */
    private static JsonObject tripOf(JsonObject customer, Call c, String idVar) {
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return null;
        return c.intVar(intOf(e.getAsJsonObject(), "id", 1), idVar) == intOf(e.getAsJsonObject(), "id", 1) ? e.getAsJsonObject() : null;
    }

    /** A checklist answer: Gen and the trip's whole checklist in DO621. */
    private JsonObject withDo621(JsonObject travel) {
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO621", do621(travel));
        return d;
    }

    /**
     * 625: adds her own items to my list (vars personalListDictionary "title,checked|title,checked" for the
     * trip vacationId); an item already on the checklist is refused, and so nothing is added.
     */
    private synchronized JsonObject addPersonalItems625(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject travel = tripOf(customer, c, "vacationId");
        if (travel == null) return gen(STATUS_FAIL, 1, "This trip was not found");
        List<String> shown = new ArrayList<>();
        for (JsonElement g : do621(travel).getAsJsonArray("Groups")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("Items")) shown.add(str(i.getAsJsonObject(), "Title").trim().toLowerCase(Locale.ROOT));
        }
        List<JsonObject> added = new ArrayList<>();
        for (String entry : String.valueOf(c.var("personalListDictionary")).split("\\|")) {
            int comma = entry.lastIndexOf(',');
            String title = (comma < 0 ? entry : entry.substring(0, comma)).trim();
            if (title.isEmpty()) continue;
            if (shown.contains(title.toLowerCase(Locale.ROOT))) return gen(STATUS_FAIL, 2, title + " is already on your checklist");
            shown.add(title.toLowerCase(Locale.ROOT));
            JsonObject item = new JsonObject();
            item.addProperty("id", state.nextId());
            item.addProperty("title", title);
            if (comma >= 0 && Boolean.parseBoolean(entry.substring(comma + 1).trim())) checkedItems(travel).add(item.get("id"));
            added.add(item);
        }
        if (added.isEmpty()) return gen(STATUS_FAIL, 3, "Write an item to add");
        for (JsonObject item : added) listArray(travel, "personal").add(item);
        return withDo621(travel);
    }

    /** 626: takes a listed (config.checklist) item (vars checkListRawId) off the trip's checklist. */
    private synchronized JsonObject removeItem626(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject travel = tripOf(customer, c, "vacationId");
        if (travel == null) return gen(STATUS_FAIL, 1, "This trip was not found");
        int id = c.intVar(-1, "checkListRawId");
        for (JsonElement x : state.config().getAsJsonArray("checklist")) {
            if (intOf(x.getAsJsonObject(), "id", -2) != id || listArray(travel, "removed").contains(x.getAsJsonObject().get("id"))) continue;
            listArray(travel, "removed").add(id);
            return withDo621(travel);
        }
        return gen(STATUS_FAIL, 2, "This item is not on your checklist");
    }

    /** 639: takes an item of my list (vars checkListRawId; her own or a listed one of group 2) off the trip (vactionId). */
    private synchronized JsonObject removePersonalItem639(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject travel = tripOf(customer, c, "vactionId");
        if (travel == null) return gen(STATUS_FAIL, 1, "This trip was not found");
        int id = c.intVar(-1, "checkListRawId");
        for (JsonObject item : objects(travel, "personal")) {
            if (intOf(item, "id", -2) != id) continue;
            listArray(travel, "personal").remove(item);
            return withDo621(travel);
        }
        for (JsonElement x : state.config().getAsJsonArray("checklist")) {
            JsonObject item = x.getAsJsonObject();
            if (intOf(item, "id", -2) != id || intOf(item, "group", 0) != 2 || listArray(travel, "removed").contains(item.get("id"))) continue;
            listArray(travel, "removed").add(id);
            return withDo621(travel);
        }
        return gen(STATUS_FAIL, 2, "This item is not on your list");
    }

    /** The currency of a manual expense's code (config.currencies), or the code itself. */
    private String currencyName(int code) {
        for (JsonElement e : state.config().getAsJsonArray("currencies")) {
            if (intOf(e.getAsJsonObject(), "code", -1) == code) return str(e.getAsJsonObject(), "name");
        }
        return String.valueOf(code);
    }

    /** Shekels for one unit of a manual expense's currency code (config.currencies' rate; 1 for an unknown code). */
    private double currencyRate(int code) {
        for (JsonElement e : state.config().getAsJsonArray("currencies")) {
            if (intOf(e.getAsJsonObject(), "code", -1) == code) return dbl(e.getAsJsonObject(), "rate", 1);
        }
        return 1;
    }

    /** The add-expense form of 628: config.currencies and config.expensePaymentTypes to pick from. */
    private JsonObject addExpensePopup() {
        JsonObject p = new JsonObject();
        p.addProperty("HeaderText", "Add an expense");
        p.addProperty("AmountLabel", "Amount");
        p.addProperty("AmountHint", "Enter the amount");
        p.addProperty("CurrencyLabel", "Currency");
        p.addProperty("DateLabel", "Date");
        p.addProperty("DateHint", "Choose the date");
        p.addProperty("DescriptionLabel", "What was it");
        p.addProperty("DescriptionHint", "Describe the expense");
        p.addProperty("ConfirmText", "Save");
        JsonArray rates = new JsonArray();
        for (JsonElement e : state.config().getAsJsonArray("currencies")) {
            JsonObject r = new JsonObject();
            r.addProperty("Name", str(e.getAsJsonObject(), "name"));
            r.addProperty("CurrencyCode", intOf(e.getAsJsonObject(), "code", -1));
            rates.add(r);
        }
        p.add("CurrencyRates", rates);
        JsonArray types = new JsonArray();
        for (JsonElement e : state.config().getAsJsonArray("expensePaymentTypes")) {
            JsonObject t = new JsonObject();
            t.addProperty("Type", intOf(e.getAsJsonObject(), "type", -1));
            t.addProperty("Text", str(e.getAsJsonObject(), "text"));
            types.add(t);
        }
        p.add("PaymentTypes", types);
        p.add("PrimaryButton", button("Save", 633));
        return p;
    }

    /**
     * 633: adds an expense paid without the cards (vars purchaseDate yyyy-MM-dd'T'HH:mm:ss,
     * merchantName, actualPaymentAmount, paymentCurrency, paymentType) to the current trip, or
     * updates the one of transactionId; DO628 is the new list.
     */
    private synchronized JsonObject addTripExpense633(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No trip found");
        JsonObject travel = e.getAsJsonObject();
        LocalDateTime when;
        try {
            when = LocalDateTime.parse(c.var("purchaseDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        } catch (RuntimeException ex) {
            return gen(STATUS_FAIL, 1, "Choose the date of the expense");
        }
        String name = c.var("merchantName");
        double amount = c.dblVar(0, "actualPaymentAmount");
        if (name == null || name.trim().isEmpty() || amount <= 0) return gen(STATUS_FAIL, 1, "Enter what the expense was and its amount");
        if (!travel.has("manual")) travel.add("manual", new JsonArray());
        int id = c.intVar(-1, "transactionId");
        JsonObject m = null;
        for (JsonObject x : objects(travel, "manual")) if (intOf(x, "id", -2) == id) m = x;
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", state.nextId());
            travel.getAsJsonArray("manual").add(m);
        }
        m.addProperty("date", when.format(DATE_TIME));
        m.addProperty("merchant", name.trim());
        m.addProperty("foreignAmount", amount);
        m.addProperty("amount", Math.round(amount * currencyRate(c.intVar(-1, "paymentCurrency")) * 100) / 100.0); // in shekels, as the card charges
        m.addProperty("currencyCode", c.intVar(-1, "paymentCurrency"));
        m.addProperty("currency", currencyName(c.intVar(-1, "paymentCurrency")));
        m.addProperty("paymentType", c.intVar(-1, "paymentType"));
        m.addProperty("manual", true);
        return withDo628(c);
    }

    /** 635: removes a manual expense (vars expenseId) of the current trip; DO628 is the new list. */
    private synchronized JsonObject removeTripExpense635(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has("manual")) return gen(STATUS_FAIL, 1, "No such expense");
        JsonArray manual = e.getAsJsonObject().getAsJsonArray("manual");
        int id = c.intVar(-1, "expenseId");
        for (int i = 0; i < manual.size(); i++) {
            if (intOf(manual.get(i).getAsJsonObject(), "id", -2) == id) {
                manual.remove(i);
                return withDo628(c);
            }
        }
        return gen(STATUS_FAIL, 1, "No such expense");
    }

    private JsonObject withDo628(Call c) {
        JsonObject do628 = tripExpenses628(c);
        do628.remove(BackendServer.TOP_LEVEL + "Header");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO628", do628);
        return d;
    }

    /** 632: the lobby's expenses panel (611): what the trip's card charges (not taken out of it) come to so far. */
    private JsonObject tripTotal632(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No trip found");
        JsonObject travel = e.getAsJsonObject();
        LocalDate[] dates = tripDates(travel);
        JsonArray excluded = travel.has("excluded") ? travel.getAsJsonArray("excluded") : new JsonArray();
        double total = 0;
        int count = 0;
        for (JsonObject t : tripCharges(customer, dates[0], dates[1])) {
            if (excluded.contains(new com.google.gson.JsonPrimitive(String.valueOf(intOf(t, "id", -1))))) continue;
            total += dbl(t, "amount", 0);
            count++;
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("TotalTitle", "Spent on the trip " + money(total));
        d.addProperty("Subtitle", count + " charges on your cards since " + dates[0].format(DAY));
        d.addProperty("SnackBarText", "Charges on your cards between the trip's dates");
        d.add("ShowExpensesButton", button("See the expenses", 628));
        d.addProperty("NumberOfCurrenciesInTitle", 1);
        return d;
    }

    /** 640: an adventure to book at the trip's destination (vars destinations: ISO codes "a,b"; seed countries[].adventure). */
    private JsonObject adventures640(Call c) {
        if (c.customer() == null) return notLoggedIn();
        String codes = c.var("destinations");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        for (String code : String.valueOf(codes).split(",")) {
            for (JsonElement e : state.array("countries")) {
                JsonObject country = e.getAsJsonObject();
                JsonElement a = country.get("adventure");
                if (!String.valueOf(intOf(country, "iso", -1)).equals(code.trim()) || a == null || !a.isJsonObject()) continue;
                JsonObject adventure = a.getAsJsonObject();
                d.addProperty("Title", "Adventures in " + str(country, "name"));
                JsonObject panel = new JsonObject();
                panel.addProperty("Title", str(adventure, "title"));
                panel.addProperty("SubTitle", str(adventure, "subTitle"));
                panel.addProperty("ButtonText", "Book it");
                panel.addProperty("ButtonType", 1);
                panel.addProperty("ButtonURL", str(adventure, "url"));
                d.add("Panel", panel);
                return d;
            }
        }
        return d; // no Panel: the lobby drops the row
    }

    /**
     * 643: the lobby's insurance panel (615): travel insurance for the current trip, priced by its
     * days (config.insurancePerDay); PolicyStatus 1 once the trip is insured (travel.insurance).
     * Without a price per day the insurer can't be asked: the system error (CR RS 30) with its message.
     */
    private JsonObject travelInsurance643(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("travel");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No trip found");
        if (!state.config().has("insurancePerDay")) {
            JsonObject d = new JsonObject();
            d.addProperty(BackendServer.CR_LEVEL + "RS", BackendServer.RS_SYSTEM_ERROR);
            d.addProperty(BackendServer.CR_LEVEL + "EM", "Travel insurance can't be offered right now.");
            return d;
        }
        JsonObject travel = e.getAsJsonObject();
        LocalDate[] dates = tripDates(travel);
        long days = java.time.temporal.ChronoUnit.DAYS.between(dates[0], dates[1]) + 1;
        boolean insured = bool(travel, "insurance");
        JsonObject item = new JsonObject();
        item.addProperty("Title", insured ? "Your trip is insured" : "Travel insurance for " + str(travel, "destination"));
        item.addProperty("Info", dates[0].format(DAY) + " - " + dates[1].format(DAY));
        JsonObject price = new JsonObject();
        price.addProperty("Text", days + " days for ");
        price.addProperty("BoldText", money(days * dbl(state.config(), "insurancePerDay", 0)));
        item.add("Txt1", price);
        JsonObject buy = new JsonObject();
        buy.addProperty("Type", 1);
        buy.addProperty("Name", "Get insured");
        buy.addProperty("Action", 552);
        buy.addProperty("ActionValue", "TRAVEL-" + intOf(travel, "id", 1));
        if (!insured) item.add("Btn", buy);
        item.addProperty("PolicyStatus", insured ? 1 : 0);
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", "Travel insurance");
        JsonArray items = new JsonArray();
        items.add(item);
        pnl.add("IItems", items);
        pnl.addProperty("Type", 1);
        JsonObject npnl = new JsonObject();
        npnl.addProperty("Tt", "Insurance for the trip");
        JsonArray insurances = new JsonArray();
        insurances.add(pnl);
        npnl.add("Insurances", insurances);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("NPnl", npnl);
        return d;
    }

    private static JsonObject summaryScreen(int type, int subType, String title, String subTitle) {
        JsonObject s = new JsonObject();
        s.addProperty("Type", type);
        s.addProperty("SubType", subType);
        s.addProperty("Title", title);
        s.addProperty("SubTitle", subTitle);
        return s;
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

    /** 523: deletes one of the customer's own tags (vars.tagId), which also leaves her charges; a tag not hers is refused. */
    private synchronized JsonObject deleteTag523(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int tagId = c.intVar(-1, "tagId");
        JsonObject tag = null;
        for (JsonObject x : objects(customer, "customTags")) if (intOf(x, "id", -2) == tagId) tag = x;
        if (tag == null) return gen(STATUS_FAIL, 1, "This tag is no longer on your list.");
        customer.getAsJsonArray("customTags").remove(tag);
        for (JsonObject t : objects(customer, "transactions")) {
            if (intOf(t, "tagId", -2) != tagId) continue;
            t.remove("tagId");
            t.remove("tagName");
        }
        return gen(STATUS_SUCCESS, 0, "");
    }

    // ---- services (ServiceType: 39 biometric identification, 2 budget, 3 Zooz payments) --------

    private boolean hasService(JsonObject customer, int type) {
        for (JsonObject x : objects(customer, "services")) if (intOf(x, "serviceType", -1) == type) return true;
        return false;
    }

    /**
     * 371: the service and support centre (config.serviceCentre): its channels as ServicesDetailsDL (ServiceType 1
     * the call centre and its chat, 3 technical support; Open from the seed), SF (the chat by SMS, Mode 0), the
     * Screen's texts and buttons, the WhatsApp agreement while the customer has not joined it (690), and in
     * Services the types of config.services she has joined (390).
     */
    private JsonObject services371(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject centre = state.config().getAsJsonObject("serviceCentre");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        d.getAsJsonObject("Gen").addProperty("TechCallCen", str(centre, "techPhone"));
        JsonArray list = new JsonArray();
        for (JsonObject ch : objects(centre, "channels")) {
            boolean open = bool(ch, "open");
            JsonObject o = new JsonObject();
            o.addProperty("ServiceType", intOf(ch, "type", -1));
            o.addProperty("BtnTitle", str(ch, "button"));
            o.addProperty("Open", open);
            o.addProperty("Message", str(ch, "name") + (open ? " is open: " + str(ch, "hours") : " is closed. Open " + str(ch, "hours")));
            list.add(o);
        }
        d.add("ServicesDetailsDL", list);
        JsonObject sf = new JsonObject();
        boolean chatOpen = false;
        for (JsonObject ch : objects(centre, "channels")) chatOpen |= intOf(ch, "type", -1) == 1 && bool(ch, "open");
        sf.addProperty("Status", chatOpen);
        sf.addProperty("Mode", 0);
        sf.addProperty("Phone", str(centre, "smsPhone"));
        sf.addProperty("Message", chatOpen ? "" : "The chat is closed now.");
        d.add("SF", sf);
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Service and support");
        screen.addProperty("Title", "Hello " + str(customer, "firstName") + ", how can we help?");
        screen.addProperty("SubTitle", list.size() > 0 ? list.get(0).getAsJsonObject().get("Message").getAsString() : "");
        screen.add("ChatButton", button("Chat with us", 406));
        JsonObject contact = new JsonObject();
        contact.addProperty("Title", "More ways to reach us");
        JsonObject tech = button("Technical support " + str(centre, "techPhone"), 3);
        tech.addProperty("ActionValue", str(centre, "techPhone"));
        contact.add("TechCallButton", tech);
        JsonObject abroad = button("Calling from abroad", 1);
        abroad.addProperty("ActionValue", str(centre, "abroadWhatsAppUrl"));
        contact.add("AbroadWhatsAppButton", abroad);
        screen.add("ContactDetails", contact);
        if (!bool(customer, "whatsAppAgreement")) {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("Title", "Updates on WhatsApp");
            agreement.addProperty("CheckBoxText", "Send me updates on WhatsApp");
            screen.add("WhatsAppAgreement", agreement);
        }
        d.add("Screen", screen);
        StringBuilder joined = new StringBuilder();
        for (JsonObject x : objects(customer, "services")) joined.append(joined.length() == 0 ? "" : ",").append(intOf(x, "serviceType", -1));
        d.addProperty("Services", joined.toString());
        return d;
    }

    /** 406: the customer asked for the chat by SMS (the centre's SF); the request is recorded. */
    private synchronized JsonObject serviceChat406(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject chat = new JsonObject();
        chat.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        objects(customer, "chatRequests");
        customer.getAsJsonArray("chatRequests").add(chat);
        return gen(STATUS_SUCCESS, 0, "");
    }

    /** 690: the centre's WhatsApp agreement (vars isAgree). */
    private synchronized JsonObject whatsAppAgreement690(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        customer.addProperty("whatsAppAgreement", c.boolVar("isAgree"));
        return gen(STATUS_SUCCESS, 0, "");
    }

    /**
     * 558: the partner services of config.partnerServices, each with the customer's button: joined (her
     * partnerServices hold the code) its manageAction, else its joinAction. Button Type 2 is the row with the
     * action button.
     */
    private JsonObject partnerServices558(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_SUCCESS);
        JsonArray list = new JsonArray();
        for (JsonObject ps : objects(state.config(), "partnerServices")) {
            boolean joined = false;
            JsonElement mine = customer.get("partnerServices");
            if (mine != null && mine.isJsonArray()) for (JsonElement e : mine.getAsJsonArray()) joined |= e.getAsInt() == intOf(ps, "code", -1);
            JsonObject o = new JsonObject();
            o.addProperty("Code", intOf(ps, "code", -1));
            o.addProperty("Title", str(ps, "title"));
            o.addProperty("Text", joined ? str(ps, "joinedText") : str(ps, "text"));
            JsonObject b = button(joined ? "Manage" : "Join", intOf(ps, joined ? "manageAction" : "joinAction", -1));
            b.addProperty("Type", 2);
            b.addProperty("ActionParams", "");
            o.add("Button", b);
            list.add(o);
        }
        d.add("Services", list);
        return d;
    }

    /** 645: the WhatsApp consent screen (the partner service whose joinAction is 645): two choices, each sending 646. */
    private JsonObject whatsApp645(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Title", "WhatsApp updates");
        screen.addProperty("Text", bool(customer, "whatsAppOperative") ? "You get "
                + (bool(customer, "whatsAppMarketing") ? "service and marketing" : "service") + " messages on WhatsApp" : "Choose the messages you get on WhatsApp");
        JsonObject both = button("Service and marketing messages", 646);
        both.addProperty("ActionValue", "Y");
        both.addProperty("ActionParams", "3"); // the app's WhatsAppInd: 1 marketing, 2 operative (service), 3 both
        JsonObject service = button("Service messages only", 646);
        service.addProperty("ActionValue", "Y");
        service.addProperty("ActionParams", "2");
        screen.add("Button1", both);
        screen.add("Button2", service);
        d.add("Screen", screen);
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "Your WhatsApp choice was saved");
        popup.add("Btn", button("Close", -1));
        d.add("SuccessPopup", popup);
        return d;
    }

    /** 646: the WhatsApp consent (vars whatsAppInd = service messages, whatsAppMarketingInd = marketing); joins partner service 645. */
    private synchronized JsonObject whatsApp646(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        boolean service = c.var("whatsAppInd") != null;
        boolean marketing = c.var("whatsAppMarketingInd") != null;
        if (!service && !marketing) return gen(STATUS_FAIL, 1, "Choose the messages you want to get.");
        customer.addProperty("whatsAppOperative", service);
        customer.addProperty("whatsAppMarketing", marketing);
        for (JsonObject ps : objects(state.config(), "partnerServices")) {
            if (intOf(ps, "joinAction", -1) != 645) continue;
            if (!customer.has("partnerServices")) customer.add("partnerServices", new JsonArray());
            JsonArray mine = customer.getAsJsonArray("partnerServices");
            if (!mine.contains(ps.get("code"))) mine.add(ps.get("code"));
        }
        return gen(STATUS_SUCCESS, 0, "");
    }

    /** 610: the address of the partner's page where the customer manages her digital bills (config.partnerServices, action 610). */
    private JsonObject ecoBillManage610(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        for (JsonObject ps : objects(state.config(), "partnerServices")) {
            if (intOf(ps, "manageAction", -1) == 610) {
                JsonObject d = gen(STATUS_SUCCESS, 0, "");
                d.addProperty("Url", str(ps, "manageUrl") + "?customer=" + str(customer, "idNumber"));
                return d;
            }
        }
        return gen(STATUS_FAIL, 1, "The service is not available.");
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
        // from the consent screen of the start (CCMMScreen): the customer of the known device
        JsonObject customer = c.customer() != null ? c.customer() : state.customerByDevice(str(c.body, "DId"));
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

    // ---- Flutter products (the module gets these answers raw) --------------------------------

    /** The customer's usable cards (not gift cards) as DO305.DLCards items. */
    private JsonArray payingCards(JsonObject customer) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (usable(card) && !bool(card, "giftCard")) cards.add(cardJson(customer, card));
        }
        return cards;
    }

    /** 593: whether the customer already has a savings plan (SavingsExist): actions 533, else create 528. */
    private JsonObject savings593(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("SavingsExist", !objects(customer, "savings").isEmpty());
        return d;
    }

    /** 527: the savings panel (SPnl) of the customer's plans, each with its action button (Btn); none is Status 1 (the section hides). */
    private JsonObject savings527(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<JsonObject> plans = objects(customer, "savings");
        if (plans.isEmpty()) return gen(STATUS_FAIL, 1, "No savings plan yet");
        JsonArray pnls = new JsonArray();
        for (JsonObject plan : plans) {
            JsonObject p = new JsonObject();
            p.addProperty("SavingTitle", str(plan, "name"));
            p.addProperty("MonthlyDepositText", "Monthly deposit " + money(dbl(plan, "monthly", 0)));
            p.addProperty("BalanceText", "Saved so far");
            p.addProperty("Balance", money(dbl(plan, "balance", 0)));
            // the row's action button (the app shows Btn.Name on it): the plan's actions, 533
            JsonObject manage = button("Manage my savings", 533);
            manage.addProperty("ActionValue", str(plan, "id"));
            p.add("Btn", manage);
            pnls.add(p);
        }
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", "My savings");
        pnl.add("Pnls", pnls);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("SPnl", pnl);
        return d;
    }

    /** 528: the create-a-plan screen (CSScreen): deposit range from config.savingsDeposit, the cards to pay with. */
    private JsonObject savingsCreate528(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray cards = payingCards(customer);
        if (cards.size() == 0) return gen(STATUS_FAIL, 1, "No active card to deposit from");
        JsonObject range = state.config().getAsJsonObject("savingsDeposit");
        JsonObject set = new JsonObject();
        set.addProperty("Min", intOf(range, "min", 0));
        set.addProperty("Max", intOf(range, "max", 0));
        set.addProperty("Steep", intOf(range, "step", 1));
        set.addProperty("Def", intOf(range, "min", 0));
        JsonObject pay = new JsonObject();
        pay.addProperty("Tt", "Monthly deposit");
        pay.add("Set", set);
        JsonObject cardsData = new JsonObject();
        cardsData.addProperty("Tt", "Deposit from");
        cardsData.add("Cards", cards);
        JsonObject screen = new JsonObject();
        screen.addProperty("STt", "A savings plan for " + str(customer, "firstName"));
        screen.add("Pay", pay);
        screen.add("Cards", cardsData);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("CSScreen", screen);
        return d;
    }

    /** 533: the savings plan's actions screen (Screen: STt, SInfo.Items of the first plan, Actions with ActionValue = the plan's id). */
    private JsonObject savingsActions533(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<JsonObject> plans = objects(customer, "savings");
        if (plans.isEmpty()) return gen(STATUS_FAIL, 1, "No savings plan yet");
        JsonObject plan = plans.get(0);
        JsonArray items = new JsonArray();
        String[][] rows = {{"Plan", str(plan, "name")}, {"Monthly deposit", money(dbl(plan, "monthly", 0))},
                {"Saved so far", money(dbl(plan, "balance", 0))}};
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("Tt", row[0]);
            item.addProperty("Txt", row[1]);
            items.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("Items", items);
        JsonArray actions = new JsonArray();
        String[] texts = {"Change the monthly deposit", "Withdraw savings"};
        for (int i = 0; i < texts.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("Txt", texts[i]);
            a.addProperty("Type", i + 1);
            a.addProperty("ActionValue", str(plan, "id"));
            actions.add(a);
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("STt", "Your savings plan, " + str(customer, "firstName"));
        screen.add("SInfo", info);
        screen.add("Actions", actions);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        return d;
    }

    /** 565: the customer's money transfers abroad (moneyTransfers), newest first: Transfers with Date = today - daysAgo; no moneyTransfers key = not joined (Status 1). */
    private JsonObject transferHistory565(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        if (!customer.has("moneyTransfers")) return gen(STATUS_FAIL, 1, "You have not joined transfers abroad yet");
        List<JsonObject> sent = new ArrayList<>(objects(customer, "moneyTransfers"));
        sent.sort((x, y) -> Integer.compare(intOf(x, "daysAgo", 0), intOf(y, "daysAgo", 0)));
        JsonArray transfers = new JsonArray();
        for (JsonObject t : sent) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", intOf(t, "id", 0));
            o.addProperty("Date", LocalDate.now().minusDays(intOf(t, "daysAgo", 0)).format(DAY));
            o.addProperty("Receiver", str(t, "receiver"));
            o.addProperty("Country", str(t, "country"));
            o.addProperty("Amount", money(dbl(t, "amount", 0)));
            o.addProperty("Currency", str(t, "currency"));
            o.addProperty("Status", str(t, "status"));
            transfers.add(o);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Tt", "Your transfers abroad, " + str(customer, "firstName"));
        d.add("Transfers", transfers);
        return d;
    }

    /**
     * 574 (push/link 306, after the transfer partner's sign-in: vars amount = its code,
     * sendMailerAlert = the partner's profile id, cardNumber = the e-mail the customer updated for it):
     * links the partner's profile to the customer (seed transferProfile) and keeps the e-mail as her
     * transferEmail; Gen Code 0. Another profile, or a customer who never joined transfers abroad:
     * Code 1 and FailPopUp (Txt, Btn Close).
     */
    private JsonObject transferProfile574(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String profile = c.var("sendMailerAlert");
        if (!customer.has("moneyTransfers") || profile == null || !profile.equalsIgnoreCase(str(customer, "transferProfile"))
                || c.var("amount") == null || c.var("amount").isEmpty()) {
            JsonObject d = gen(STATUS_FAIL, 1, "");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            JsonObject popup = new JsonObject();
            popup.addProperty("Txt", "We could not link this transfer account to you.");
            popup.add("Btn", button("Close", 0));
            d.add("FailPopUp", popup);
            return d;
        }
        if (c.var("cardNumber") != null && !c.var("cardNumber").isEmpty()) customer.addProperty("transferEmail", c.var("cardNumber"));
        customer.addProperty("transferLinked", true);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        return d;
    }

    /** 541: money transfer abroad: the cards to pay with and the service phone (CCPhone). */
    private JsonObject transferAbroad541(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        d.addProperty("Tt", "Send money abroad, " + str(customer, "firstName"));
        d.add("Cards", payingCards(customer));
        return d;
    }

    /** 546: the bookkeeping (EzCount) product of the customer: title and the cards it reads charges of. */
    private JsonObject ezCount546(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Tt", "Bookkeeping for " + str(customer, "firstName") + " " + str(customer, "lastName"));
        d.add("Cards", payingCards(customer));
        return d;
    }

    /** 550: the bookkeeping site's address for vars.destination (and tId, a transaction), signed for the session. */
    private JsonObject ezCountLink550(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int destination = c.intVar(-1, "destination");
        if (destination < 0) return gen(STATUS_FAIL, 1, "No destination");
        String tId = c.var("tId");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Url", str(state.config(), "ezCountUrl") + "?destination=" + destination
                + (tId == null ? "" : "&tId=" + tId) + "&user=" + str(customer, "userName"));
        return d;
    }

    /** 513: the loans module's start: the customer's offer (loanOffer) and the cards a loan can go to. */
    private JsonObject loansMain513(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("loanOffer");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No loan offer for you right now");
        JsonObject offer = e.getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("Tt", str(offer, "title"));
        o.addProperty("MaxAmount", money(dbl(offer, "maxAmount", 0)));
        o.addProperty("MinMonths", intOf(offer, "minMonths", 12));
        o.addProperty("MaxMonths", intOf(offer, "maxMonths", 60));
        o.addProperty("YearlyRate", dbl(offer, "yearlyRate", 0));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Offer", o);
        d.add("Cards", payingCards(customer));
        return d;
    }

    /** 512: the MAX_WORLD module's offers (the benefits, Offers), or only vars.productId's; the customer's points. */
    private JsonObject maxWorld512(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int product = c.intVar(-1, "productId");
        JsonArray offers = new JsonArray();
        for (JsonElement e : state.array("benefits")) {
            JsonObject b = e.getAsJsonObject();
            if (product != -1 && intOf(b, "id", 0) != product) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", intOf(b, "id", 0));
            o.addProperty("Tt", str(b, "title"));
            o.addProperty("STt", str(b, "subTitle"));
            o.addProperty("Im", str(b, "image"));
            o.addProperty("IsFav", isFavorite(customer, intOf(b, "id", 0)));
            offers.add(o);
        }
        if (offers.size() == 0) return gen(STATUS_FAIL, 1, "This offer has ended");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("Tt", "Hello " + str(customer, "firstName"));
        d.add("Offers", offers);
        return d;
    }

    // ---- information pages and agreements ----------------------------------------------------

    /** A DLAgr item: an information page of config.agreements (its Html, or the Url of a web page). */
    private static JsonObject agreementJson(JsonObject page) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", intOf(page, "id", 0));
        o.addProperty("Description", str(page, "description"));
        if (page.has("html")) o.addProperty("Html", str(page, "html"));
        if (page.has("url")) o.addProperty("Url", str(page, "url"));
        return o;
    }

    /**
     * 372 (vars.request = a page id): the information pages of config.agreements as DLAgr. 0, the
     * digital services' terms, gives every page, it first (the About list and registration's terms);
     * another id gives that page (Terms = its text). The callers read success from different blocks
     * (Gen Status/Code, Status Code/StatusCode, StatusInfo, ResultInfo): an unknown id is -1 in each,
     * with the message.
     */
    private JsonObject agreements372(Call c) {
        int id = c.intVar(0, "request");
        JsonArray pages = new JsonArray();
        for (JsonObject page : objects(state.config(), "agreements")) {
            if (id == 0 || intOf(page, "id", -1) == id) pages.add(agreementJson(page));
        }
        int status = pages.size() == 0 ? -1 : STATUS_SUCCESS;
        String msg = pages.size() == 0 ? "This page is not available right now." : "";
        JsonObject d = gen(status, 0, msg);
        d.getAsJsonObject("Gen").addProperty("Code", status);
        JsonObject st = new JsonObject();
        st.addProperty("Code", status);
        st.addProperty("StatusCode", status);
        st.addProperty("Message", msg);
        d.add("Status", st);
        JsonObject info = new JsonObject();
        info.addProperty("Status", status);
        info.addProperty("ErrorMessage", msg);
        d.add("StatusInfo", info);
        JsonObject result = new JsonObject();
        result.addProperty("ResultCode", status);
        result.addProperty("ResultMessage", msg);
        d.add("ResultInfo", result);
        d.add("DLAgr", pages);
        if (pages.size() > 0) d.addProperty("Terms", str(pages.get(0).getAsJsonObject(), "Html"));
        return d;
    }

    /** The pages of config.agreements that changed since the customer approved them (customer.pendingAgreements), as DLAgr. */
    private JsonArray pendingAgreements(JsonObject customer) {
        JsonArray out = new JsonArray();
        JsonArray pending = customer.has("pendingAgreements") ? customer.getAsJsonArray("pendingAgreements") : new JsonArray();
        for (JsonObject page : objects(state.config(), "agreements")) {
            if (pending.contains(page.get("id"))) out.add(agreementJson(page));
        }
        return out;
    }

    /**
     * 336 (vars.sectionNum = the page id, vars.event): the logged-in customer approves the changed page,
     * which leaves customer.pendingAgreements (the next 305 no longer carries it). Gen.status, lowercase.
     */
    private JsonObject approveAgreement336(Call c) {
        JsonObject customer = c.customer();
        JsonObject d = customer == null ? notLoggedIn() : gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("status", customer == null ? -1 : STATUS_SUCCESS);
        if (customer != null && customer.has("pendingAgreements")) {
            customer.getAsJsonArray("pendingAgreements").remove(new com.google.gson.JsonPrimitive(c.intVar(-1, "sectionNum")));
        }
        return d;
    }

    // ---- partner and SSO links ---------------------------------------------------------------

    /** The entry of the seed array whose key field is the given value (ignoring case), or null. */
    private JsonObject linkOf(String array, String key, String value) {
        for (JsonElement e : state.array(array)) {
            JsonObject l = e.getAsJsonObject();
            if (value != null && value.trim().equalsIgnoreCase(str(l, key))) return l;
        }
        return null;
    }

    /**
     * 389 (vars.token, a partner's SSO token of ssoTokens): logs the token's customer in (DO305 with
     * NewSId, Gen.StLogIn); an unknown token: Gen.Status 1 + Msg, and the session stays as it was.
     */
    private JsonObject ssoToken389(Call c) {
        JsonObject link = linkOf("ssoTokens", "token", c.var("token"));
        JsonObject customer = link == null ? null : state.customerByUserName(str(link, "userName"));
        JsonObject d = customer == null ? gen(STATUS_FAIL, 1, "This link is not valid any more.") : gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("StLogIn", customer != null);
        d.getAsJsonObject("Gen").addProperty("CCPhone", str(state.config(), "serviceCenterPhone"));
        if (customer != null) d.add("DO305", do305(customer, state.login(c.session, customer)));
        return d;
    }

    /**
     * 577 (vars.guid of a bank's link, bankLinks): logs the link's customer in (DO305) and names the
     * page to open, LandingPage (the app's page types: 0 points, 1 home, 2/3 transactions, 4 billing
     * date, 5 card code, 6 replace card) with PciCardNumber = BIN + last 4 digits of the link's card.
     * An unknown guid: Gen.Code 1 + Message.
     */
    private JsonObject bankLink577(Call c) {
        JsonObject link = linkOf("bankLinks", "guid", c.var("guid"));
        JsonObject customer = link == null ? null : state.customerByUserName(str(link, "userName"));
        if (customer == null) return codeGen(1, "This link is not valid any more.");
        JsonObject d = codeGen(0, "");
        d.add("DO305", do305(customer, state.login(c.session, customer)));
        d.addProperty("LandingPage", intOf(link, "landingPage", 1));
        JsonObject card = state.card(customer, intOf(link, "card", 0));
        if (card != null) d.addProperty("PciCardNumber", digits(str(card, "number")).substring(0, 6) + last4(str(card, "number")));
        return d;
    }

    /**
     * A travel partner's screen (Interface693Response.DO.Screen): title, text, up to two buttons and the
     * icon of config.partnerIconUrl (the screen loads IconUrl, which it needs).
     */
    private JsonObject partnerScreen(String title, String text, JsonObject button1, JsonObject button2) {
        JsonObject s = new JsonObject();
        s.addProperty("IconUrl", str(state.config(), "partnerIconUrl"));
        s.addProperty("ScreenTitle", title);
        s.addProperty("Title", title);
        s.addProperty("Text", text);
        s.add("Button1", button1);
        if (button2 != null) s.add("Button2", button2);
        return s;
    }

    /**
     * 693 (vars.guid of a travel partner's link, travelLinks): the landing screen (Button1 694 goes on to
     * the partner, Button2 4 the cancel screen) and the cancel screen (Button1 391 home); an unknown
     * guid: Gen.Status 1 and the error screen.
     */
    private JsonObject travelLink693(Call c) {
        JsonObject link = linkOf("travelLinks", "guid", c.var("guid"));
        JsonObject d = gen(link == null ? STATUS_FAIL : STATUS_SUCCESS, 0, "");
        JsonObject home = button("Back to the app", 391);
        if (link == null) {
            d.add("ErrorScreen", partnerScreen("This link has expired", "Open the partner's offer again from its site.", home, null));
            return d;
        }
        d.add("LandingScreen", partnerScreen(str(link, "partner"), str(link, "text"),
                button("Continue to " + str(link, "partner"), 694), button("Not now", 4)));
        d.add("CancelScreen", partnerScreen(str(link, "partner"), "You can come back to this offer from the partner's site.", home, null));
        return d;
    }

    /**
     * 694 (vars.guid): signs the link's customer in at the partner: a new token (kept as the link's
     * ssoToken) on the partner's url, opened after Time seconds; BackToAppScreen for the return.
     * An unknown guid: Gen.Status 1 + Msg.
     */
    private JsonObject travelLink694(Call c) {
        JsonObject link = linkOf("travelLinks", "guid", c.var("guid"));
        if (link == null) return gen(STATUS_FAIL, 1, "This link has expired.");
        String token = "TS" + state.nextId();
        link.addProperty("ssoToken", token);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject screen = new JsonObject();
        screen.addProperty("Time", 1);
        screen.addProperty("Url", str(link, "url") + "?token=" + token);
        d.add("Screen", screen);
        d.add("BackToAppScreen", partnerScreen("Welcome back", "Your " + str(link, "partner") + " booking is kept at the partner.",
                button("Back to the app", 391), null));
        return d;
    }

    // ---- the device's push registration, wallet actions ------------------------------------------

    /**
     * 103 (vars.rId, the device's push registration id): kept for the device's customer, the session's
     * or the one who last logged in on it (customer.pushRegistrations: device id → rId); Gen.RC 0.
     */
    private JsonObject pushRegistration103(Call c) {
        JsonObject customer = c.customer() != null ? c.customer() : state.customerByDevice(c.session.deviceId);
        if (customer != null && c.session.deviceId != null) {
            if (!customer.has("pushRegistrations")) customer.add("pushRegistrations", new JsonObject());
            customer.getAsJsonObject("pushRegistrations").addProperty(c.session.deviceId, String.valueOf(c.var("rId")));
        }
        return gen(STATUS_SUCCESS, 0, "");
    }

    /** 370 (vars.walletActionItemId, dueAmount): the logged-in customer's settings block (DO301, with its actions). */
    private JsonObject walletAction370(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO301", do301(c.customer()));
        return d;
    }

    // ---- the home page's sections (HomePageLayout's panels) and the reward calculation ------------

    /** The panels that show only their entry's texts (BaseCardView.showPanelTexts). */
    private static final java.util.Set<Integer> TEXT_PANELS = new java.util.HashSet<>(java.util.Arrays.asList(4, 5, 8, 11, 12, 14));

    /** The customer's home page panels (seed "homePanels", HomePageLayout ids in order). */
    static List<Integer> panelIds(JsonObject customer) {
        List<Integer> ids = new ArrayList<>();
        JsonElement e = customer == null ? null : customer.get("homePanels");
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsInt());
        return ids;
    }

    /**
     * DO301.Panels of a customer with a home page of her own: Id and Show, 102 known by OverrideId
     * 102 (DebitsSectionView's error header); the panels with no request of their own carry Title,
     * Value and Subtitle, computed from her state.
     */
    private JsonArray customerPanels(JsonObject customer) {
        JsonArray out = new JsonArray();
        for (int id : panelIds(customer)) {
            JsonObject p = new JsonObject();
            p.addProperty("Id", id);
            p.addProperty("Show", true);
            if (id == 102) p.addProperty("OverrideId", 102);
            if (TEXT_PANELS.contains(id)) panelTexts(customer, id, p);
            out.add(p);
        }
        return out;
    }

    private void panelTexts(JsonObject customer, int id, JsonObject p) {
        List<JsonObject> cards = objects(customer, "cards");
        String title, value, subtitle = "";
        switch (id) {
            case 4: {
                int active = 0;
                List<String> others = new ArrayList<>();
                for (JsonObject card : cards) {
                    int ac = intOf(card, "acStatus", AC_STATUS_ACTIVE);
                    if (ac == AC_STATUS_ACTIVE) active++;
                    else others.add(str(card, "name") + (ac == AC_STATUS_NOT_ACTIVATED ? ": awaiting activation" : ": blocked"));
                }
                title = "Cards status";
                value = active + " active cards";
                subtitle = String.join(", ", others);
                break;
            }
            case 5:
                title = "Total points";
                value = String.format(Locale.ROOT, "%,d", intOf(customer, "points", 0));
                break;
            case 8: {
                List<String> coupons = new ArrayList<>();
                for (JsonObject b : objects(customer, "myBenefits")) {
                    if (!bool(b, "used")) coupons.add(str(state.benefit(intOf(b, "benefitId", 0)), "title") + " (" + str(b, "coupon") + ")");
                }
                title = "My gifts";
                value = coupons.size() + " coupons to use";
                subtitle = String.join(", ", coupons);
                break;
            }
            case 11: {
                double sum = 0;
                List<String> currencies = new ArrayList<>();
                int count = 0;
                for (JsonObject t : objects(customer, "transactions")) {
                    if (str(t, "currency").isEmpty()) continue;
                    count++;
                    sum += dbl(t, "amount", 0);
                    if (!currencies.contains(str(t, "currency"))) currencies.add(str(t, "currency"));
                }
                title = "Charges abroad";
                value = money(sum);
                subtitle = count + " charges in " + (currencies.isEmpty() ? "foreign currency" : String.join(", ", currencies));
                break;
            }
            case 12: {
                int count = 0;
                for (JsonObject t : objects(customer, "transactions")) {
                    if (YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(YearMonth.now())) count++;
                }
                title = "This month";
                value = money(state.spentInMonth(customer, YearMonth.now()));
                subtitle = count + " charges so far";
                break;
            }
            default: {
                String account = cards.isEmpty() ? "" : str(cards.get(0), "bankAccount");
                int charged = 0;
                for (JsonObject card : cards) if (!account.isEmpty() && account.equals(str(card, "bankAccount"))) charged++;
                title = "Bank account";
                value = account;
                subtitle = charged + " cards are charged to it";
            }
        }
        p.addProperty("Title", title);
        p.addProperty("Value", value);
        if (!subtitle.isEmpty()) p.addProperty("Subtitle", subtitle);
    }

    /** The benefits that the customer's points buy (a points price, in stock, within her points). */
    private List<JsonObject> benefitsForPoints(JsonObject customer) {
        List<JsonObject> out = new ArrayList<>();
        int points = intOf(customer, "points", 0);
        for (JsonElement e : state.array("benefits")) {
            JsonObject b = e.getAsJsonObject();
            int price = intOf(b, "pricePoints", 0);
            if (price > 0 && price <= points && intOf(b, "stock", 0) > 0) out.add(b);
        }
        return out;
    }

    /** 502: the home page's rewards card (panel 2): how many benefits her points buy now. */
    private JsonObject rewards502(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int count = benefitsForPoints(customer).size();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject status = new JsonObject();
        status.addProperty("Code", STATUS_SUCCESS);
        d.add("Status", status);
        JsonObject label = new JsonObject();
        label.addProperty("Text", count + " benefits are waiting for your points");
        JsonObject extra = new JsonObject();
        extra.addProperty("Text", String.format(Locale.ROOT, "%,d points to use", intOf(customer, "points", 0)));
        JsonObject content = new JsonObject();
        content.add("Label", label);
        content.addProperty("Count", count);
        content.add("Extra", extra);
        d.add("Content", content);
        return d;
    }

    /** Points that charges earn: one for every config.rewardPerAmount charged, per charge. */
    private int rewardPoints(double amount) {
        return (int) Math.floor(amount / intOf(state.config(), "rewardPerAmount", 10));
    }

    /**
     * 437: the reward calculation (BENEFIT_PINUKIM_CALCULATION): per active credit card, this
     * month's charges by category and the points they earn; the rule in Quest 4370.
     */
    private JsonObject rewardCalculation437(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int per = intOf(state.config(), "rewardPerAmount", 10);
        JsonArray cards = new JsonArray();
        double total = 0;
        int totalPoints = 0;
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard") || !usable(card)) continue;
            Map<String, double[]> byCategory = new LinkedHashMap<>();
            for (JsonObject t : objects(customer, "transactions")) {
                if (intOf(t, "card", -1) != intOf(card, "index", -2)
                        || !YearMonth.from(LocalDateTime.parse(str(t, "date"), DATE_TIME)).equals(YearMonth.now())) continue;
                double[] sum = byCategory.computeIfAbsent(state.categoryName(intOf(t, "categoryId", 0)), k -> new double[2]);
                sum[0] += dbl(t, "amount", 0);
                sum[1] += rewardPoints(dbl(t, "amount", 0));
            }
            JsonArray rows = new JsonArray();
            int points = 0;
            double spent = 0;
            for (Map.Entry<String, double[]> e : byCategory.entrySet()) {
                rows.add(tableRow(e.getKey() + " " + money(e.getValue()[0]), (int) e.getValue()[1] + " points"));
                points += (int) e.getValue()[1];
                spent += e.getValue()[0];
            }
            JsonObject o = new JsonObject();
            o.addProperty("TTt", str(card, "name"));
            o.addProperty("TSTt", "Card ending " + last4(str(card, "number")));
            o.addProperty("AmountLabel", "Points this month");
            o.addProperty("Amount", String.valueOf(points));
            o.addProperty("TtDesc", "For charges of " + money(spent));
            o.add("ACards", rows);
            cards.add(o);
            total += spent;
            totalPoints += points;
        }
        JsonObject sdata = new JsonObject();
        sdata.add("Cards", cards);
        JsonObject titleInfo = new JsonObject();
        titleInfo.addProperty("Title", "Points this month");
        JsonObject info = new JsonObject();
        info.addProperty("Message", "Points are counted per charge, on the cards that earn them");
        info.add("TitleInfo", titleInfo);
        sdata.add("CardsInfo", info);
        JsonObject rule = new JsonObject();
        rule.addProperty("Type", 4370);
        rule.addProperty("Tt", "How are the points counted?");
        rule.addProperty("Txt", "One point for every " + per + " charged");
        JsonArray table = new JsonArray();
        table.add(tableRow("Charged this month", money(total)));
        table.add(tableRow("Points earned", String.valueOf(totalPoints)));
        rule.add("TCalTable", table);
        JsonArray quest = new JsonArray();
        quest.add(rule);
        sdata.add("Quest", quest);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("SData", sdata);
        return d;
    }

    private static JsonObject tableRow(String left, String right) {
        JsonObject r = new JsonObject();
        r.addProperty("LRow", left);
        r.addProperty("RRow", right);
        return r;
    }

    /**
     * 498: the points section (panel 109): the customer's points, with the benefits they buy
     * (AllBenefits, 12) and the flight points they convert to (313: whole blocks of 50 at config.flyPointsPer50Points).
     */
    private JsonObject points498(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int points = intOf(customer, "points", 0);
        JsonArray panels = new JsonArray();
        JsonObject club = new JsonObject();
        club.addProperty("Tt", String.format(Locale.ROOT, "%,d points", points));
        club.addProperty("Txt", benefitsForPoints(customer).size() + " benefits for your points");
        club.addProperty("CName", "Points");
        club.add("Btn", button("To the benefits", 12));
        panels.add(club);
        int rate = pointsRate();
        JsonObject fly = new JsonObject();
        fly.addProperty("Tt", String.format(Locale.ROOT, "%,d flight points", points / POINTS_BLOCK * rate));
        fly.addProperty("Txt", POINTS_BLOCK + " points make " + rate + " flight points");
        fly.addProperty("CName", "Flight points");
        JsonObject convert = button("Convert", 313);
        convert.addProperty("ActionParams", "{\"index\":0}");
        fly.add("Btn", convert);
        panels.add(fly);
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", "My points");
        pnl.add("Pnls", panels);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Pnl", pnl);
        return d;
    }

    /** The index of the customer's main card (the last one marked isMain), 0 when none is. */
    private static int mainCardIndex(JsonObject customer) {
        int main = 0;
        for (JsonObject card : objects(customer, "cards")) if (bool(card, "isMain")) main = intOf(card, "index", 0);
        return main;
    }

    /**
     * 504: the gift card section (panels 6 and 112): the customer's gift cards with their balance;
     * an active one offers its top-up (446, Parameters cIndex = the gift card) while it may still take more,
     * loading (472, cIndex = the main card, gcIndex = the gift card) when full, and using its balance (511,
     * Parameters = its index) when it holds more than config.giftCardMaxBalance.
     */
    private JsonObject giftCards504(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int main = mainCardIndex(customer);
        if (c.intVar(-1, "action") == 6 || c.intVar(-1, "action") == 7) return giftCardProduct504(c, customer, main);
        JsonArray panels = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard")) continue;
            if (c.intVar(-1, "gc") != -1 && c.intVar(-1, "gc") != intOf(card, "index", 0)) continue;
            boolean active = usable(card);
            JsonObject p = new JsonObject();
            p.addProperty("Tt", "\u20aa " + money(dbl(card, "balance", 0)));
            p.addProperty("GCNumber", last4(str(card, "number")));
            p.addProperty("CTxt", str(card, "name"));
            p.addProperty("Txt", active ? "Valid until " + str(card, "expDate") : "Awaiting activation");
            p.addProperty("CName", str(card, "name"));
            if (active) {
                // room left: top it up (446, cIndex = the gift card); full: the loading screen (472); beyond
                // what a gift card may hold now: only its balance can be used (511, Parameters = its index)
                double room = dbl(state.config(), "giftCardMaxBalance", 0) - dbl(card, "balance", 0);
                String value = room >= 1 ? "446" : room < 0 ? "511" : "472";
                p.addProperty("BTxt", "511".equals(value) ? "Use the balance" : "Load the card");
                JsonObject event = new JsonObject();
                event.addProperty("Value", value);
                event.addProperty("Parameters", "511".equals(value) ? String.valueOf(intOf(card, "index", 0))
                        : "{\"cIndex\":" + ("446".equals(value) ? intOf(card, "index", 0) : main) + ",\"gcIndex\":" + intOf(card, "index", 0) + "}");
                p.add("Event", event);
            }
            panels.add(p);
        }
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", "My gift cards");
        pnl.add("Pnls", panels);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Pnl", pnl);
        return d;
    }

    /**
     * 504 of the products section's gift card items (vars action = the action type): 6 the first active gift card
     * (Panel: its balance; Event 472 loads it), 7 the first gift card awaiting activation (Event 504: a tap sends
     * 504 with vars gc, answered with Event Type 2 and APopUp, the activation popup, 471). None: no Panel.
     */
    private JsonObject giftCardProduct504(Call c, JsonObject customer, int main) {
        boolean toActivate = c.intVar(-1, "action") == 7;
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        for (JsonObject card : objects(customer, "cards")) {
            if (!bool(card, "giftCard") || (intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_NOT_ACTIVATED) != toActivate) continue;
            if (!toActivate && !usable(card)) continue;
            int index = intOf(card, "index", 0);
            JsonObject p = new JsonObject();
            p.addProperty("Title", str(card, "name"));
            p.addProperty("CName", "Card ending " + last4(str(card, "number")));
            p.addProperty("GCNumber", last4(str(card, "number")));
            p.addProperty("Balance", toActivate ? "" : "\u20aa " + money(dbl(card, "balance", 0)));
            p.addProperty("BTxt", toActivate ? "Activate the card" : "Load the card");
            JsonObject event = new JsonObject();
            event.addProperty("Type", c.intVar(-1, "gc") == index ? 2 : 1);
            event.addProperty("Value", toActivate ? "504" : "472");
            event.addProperty("Parameters", "{\"cIndex\":" + main + ",\"gcIndex\":" + index + ",\"gc\":" + index + "}");
            p.add("Event", event);
            d.add("Panel", p);
            if (toActivate && c.intVar(-1, "gc") == index) {
                JsonObject popup = new JsonObject();
                popup.addProperty("Tt", "Activate the gift card");
                popup.addProperty("Txt", "Once active, it can be used in the shops that take it.");
                popup.addProperty("Type", 1);
                popup.add("Btn", button("Activate", 471));
                popup.add("Btn2", button("Not now", 0));
                d.add("APopUp", popup);
            }
            return d;
        }
        return d;
    }

    /** 510: panel 8's gift registration offer (seed giftOffer): RPanel, its button opens the offer's page (16). */
    private JsonObject giftOffer510(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonElement e = customer.get("giftOffer");
        if (e == null || !e.isJsonObject()) return gen(STATUS_FAIL, 1, "No offer");
        JsonObject offer = e.getAsJsonObject();
        JsonObject panel = new JsonObject();
        panel.addProperty("Tt", str(offer, "title"));
        panel.addProperty("Txt", str(offer, "text"));
        panel.addProperty("ATxt", str(offer, "button"));
        JsonObject btn = button(str(offer, "button"), 16);
        btn.addProperty("ActionValue", str(offer, "url"));
        panel.add("Btn", btn);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("RPanel", panel);
        return d;
    }

    /**
     * 526: the customer's insurance policies (seed insurances), in both shapes the home page reads:
     * Pnl (panel 9, type 3 policies) and NPnl.Insurances (panel 113). A policy's button sends its
     * id to 552 for the insurer's page.
     */
    private JsonObject insurances526(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<JsonObject> policies = objects(customer, "insurances");
        JsonArray old = new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonObject policy : policies) {
            JsonObject details = button("Policy details", 552);
            details.addProperty("ActionParams", str(policy, "id"));
            JsonObject p = new JsonObject();
            p.addProperty("Type", 3);
            p.addProperty("Tt", str(policy, "name"));
            p.addProperty("TTxt", "\u20aa " + money(dbl(policy, "monthly", 0)) + " a month");
            JsonObject iitems = new JsonObject();
            iitems.addProperty("Txt1", str(policy, "company"));
            iitems.addProperty("Txt2", "Policy " + str(policy, "id"));
            iitems.addProperty("Txt3", "Renews on " + str(policy, "renewal"));
            iitems.addProperty("PolicyStatus", intOf(policy, "status", 0));
            p.add("IItems", iitems);
            p.add("Btn", details);
            old.add(p);
            JsonObject item = new JsonObject();
            item.addProperty("Title", str(policy, "name"));
            item.addProperty("Info", str(policy, "company"));
            item.add("Txt1", textAndValue("A month", "\u20aa " + money(dbl(policy, "monthly", 0))));
            item.add("Txt2", textAndValue("Renews on", str(policy, "renewal")));
            item.add("Btn", details);
            item.addProperty("PolicyStatus", intOf(policy, "status", 0));
            items.add(item);
        }
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", policies.size() + " insurance policies");
        pnl.add("Pnls", old);
        JsonObject insurance = new JsonObject();
        insurance.addProperty("Tt", "My insurance");
        insurance.addProperty("Type", 1);
        insurance.add("IItems", items);
        JsonArray insurances = new JsonArray();
        if (items.size() > 0) insurances.add(insurance);
        JsonObject npnl = new JsonObject();
        npnl.addProperty("Tt", policies.size() + " insurance policies");
        npnl.add("Insurances", insurances);
        // the insurance agency's agreement, offered until she agrees to it (seed agencyAgreement; 465/466)
        if (customer.has("agencyAgreement") && !"agreed".equals(str(customer, "agencyAgreement"))) {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("TopText", "Let our insurance agency compare your policies and find you better prices.");
            agreement.add("Btn", button("Read the agreement", 465));
            npnl.add("Agreement", agreement);
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Pnl", pnl);
        d.add("NPnl", npnl);
        return d;
    }

    /**
     * 465: the insurance agency's agreement for a customer who has one to answer (seed agencyAgreement):
     * its texts and two buttons (Btns[0] agrees, Btns[1] declines; ActionParams is the choice 466 sends).
     */
    private JsonObject agencyAgreement465(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(customer.has("agencyAgreement") ? STATUS_SUCCESS : STATUS_FAIL, 0, customer.has("agencyAgreement") ? "" : "No agreement to answer");
        if (!customer.has("agencyAgreement")) return d;
        JsonObject screen = new JsonObject();
        screen.addProperty("MTt", "Insurance agency");
        screen.addProperty("SubTt", "Hello " + str(customer, "firstName"));
        screen.addProperty("Txt", "I agree that the insurance agency may read my policies and offer me insurance by phone and mail.");
        JsonArray btns = new JsonArray();
        for (String[] b : new String[][]{{"I agree", "1"}, {"No, thanks", "2"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("Action", "466");
            o.addProperty("Name", b[0]);
            o.addProperty("Type", "1");
            o.addProperty("ActionParams", Integer.parseInt(b[1]));
            btns.add(o);
        }
        screen.add("Btns", btns);
        d.add("General", d.get("Gen"));
        d.add("Screen", screen);
        return d;
    }

    /** 466 (vars code): her answer to the agency's agreement: 1 agreed, 2 declined; any other code is refused. */
    private synchronized JsonObject agencyAgreement466(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int code = c.intVar(-1, "code");
        if (!customer.has("agencyAgreement") || code != 1 && code != 2) return gen(STATUS_FAIL, 1, "There is no such answer to the agreement.");
        customer.addProperty("agencyAgreement", code == 1 ? "agreed" : "declined");
        return gen(STATUS_SUCCESS, 0, "");
    }

    private static JsonObject textAndValue(String text, String bold) {
        JsonObject t = new JsonObject();
        t.addProperty("Text", text);
        t.addProperty("BoldText", bold);
        return t;
    }

    /** 552 (vars.phone = a policy id of the customer): the insurer's page of that policy (Data.Url). */
    private JsonObject insurerPage552(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        for (JsonObject policy : objects(customer, "insurances")) {
            if (!str(policy, "id").equals(c.var("phone"))) continue;
            JsonObject d = gen(STATUS_SUCCESS, 0, "");
            JsonObject data = new JsonObject();
            data.addProperty("Url", str(policy, "url"));
            d.add("Data", data);
            return d;
        }
        return gen(STATUS_FAIL, 1, "The policy was not found");
    }

    /**
     * 589: the freelancers cube (panel 15): the customer's open payment requests (603's
     * freelanceRequests) and their sum; its button's action and id are the 434 link of the freelancers' site.
     */
    /** The 434 link (seed links) of the freelancers' site. */
    static final String FREELANCE_SITE_LINK = "2";

    private JsonObject freelanceCube589(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int open = 0;
        double sum = 0;
        for (JsonObject r : objects(customer, "freelanceRequests")) {
            if (!"open".equals(str(r, "status"))) continue;
            open++;
            sum += dbl(r, "sum", 0);
        }
        JsonObject panel = new JsonObject();
        panel.addProperty("Title", "Payments to receive");
        panel.addProperty("Balance", "\u20aa " + money(sum));
        panel.addProperty("Note", open + " open payment requests");
        panel.addProperty("OpenTransaction", open == 0 ? "No open requests" : open + " waiting for payment");
        // the products section sends the button's action as the 434 mode, the cube its id (ActionParams)
        JsonObject btn = button("To my business", Integer.parseInt(FREELANCE_SITE_LINK));
        btn.addProperty("ActionParams", FREELANCE_SITE_LINK);
        panel.add("Button", btn);
        JsonArray list = new JsonArray();
        list.add(panel);
        JsonObject panels = new JsonObject();
        panels.addProperty("Tt", "My business");
        panels.add("BalancePanels", list);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Panels", panels);
        // the products section's freelance product (ProductHandler) reads the same balance here
        JsonObject product = new JsonObject();
        product.addProperty("PanelTitle", "Payments to receive");
        product.addProperty("Balance", "\u20aa " + money(sum));
        product.addProperty("Note", open + " open payment requests");
        product.add("Button", btn);
        d.add("BalancePanelDO", product);
        return d;
    }

    /** The customer's seed object of the given name, or null. */
    private static JsonObject child(JsonObject customer, String name) {
        JsonElement e = customer == null ? null : customer.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /**
     * 543 (vars.actionIndex): the products section's refunds (action type 1) of the customer's
     * business (seed business: name, merchantNumber, refunds {sum, dayOffset}): PanelBusinessDataDO
     * with the next refund still to come (its credit date today or later) and their count in Pnl;
     * none to come: no panel, and the app hides the section.
     */
    private JsonObject businessRefunds543(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject business = child(customer, "business");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonArray list = new JsonArray();
        JsonObject next = null;
        LocalDate nextDate = null;
        for (JsonObject r : business == null ? new ArrayList<JsonObject>() : objects(business, "refunds")) {
            LocalDate date = LocalDate.now().plusDays(intOf(r, "dayOffset", 0));
            if (date.isBefore(LocalDate.now())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("MerchantName", str(business, "name"));
            item.addProperty("MerchantNumber", str(business, "merchantNumber"));
            item.addProperty("Sum", "\u20aa " + money(dbl(r, "sum", 0)));
            item.addProperty("CreditDate", date.format(DAY));
            list.add(item);
            if (nextDate == null || date.isBefore(nextDate)) {
                next = item;
                nextDate = date;
            }
        }
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Title", "Refunds to your business");
        pnl.add("BusinessList", list);
        d.add("Pnl", pnl);
        if (next != null) {
            JsonObject panel = next.deepCopy();
            panel.addProperty("PanelTitle", list.size() == 1 ? "A refund to your business" : list.size() + " refunds to your business");
            panel.add("Button", button("Refund details", 545));
            panel.addProperty("Tooltip", "Refunds of charges at your business reach your bank account on their credit date.");
            d.add("PanelBusinessDataDO", panel);
        }
        return d;
    }

    /**
     * 545 (vars.merchantNum): the page of the business's refunds: Gen.Status 0 + Url =
     * config.refundsUrl + the merchant number and the customer; a number that is not her
     * business's: Status 1 + Msg.
     */
    private JsonObject refundsPage545(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject business = child(customer, "business");
        String merchant = c.var("merchantNum");
        if (business == null || merchant == null || !merchant.equals(str(business, "merchantNumber"))) {
            return gen(STATUS_FAIL, 1, "This business is not yours.");
        }
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Url", str(state.config(), "refundsUrl")
                + "?merchant=" + merchant + "&customer=" + str(customer, "idNumber"));
        return d;
    }

    /**
     * 587: the products section's crypto (action type 3), from the customer's seed crypto: status
     * "active": CryptoPanel (Sum = her coins' worth, Percents = each coin's change, Btn 588);
     * "offered": RecommendationPanel (Btn 588, joining); "suspended": ServicesErrorRecommendationPanel.
     * No crypto: no panel, and the app removes the product.
     */
    private JsonObject crypto587(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject crypto = child(customer, "crypto");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject panels = new JsonObject();
        String status = crypto == null ? "" : str(crypto, "status");
        if ("active".equals(status)) {
            double worth = 0;
            JsonArray percents = new JsonArray();
            JsonArray conversions = new JsonArray();
            for (JsonObject coin : objects(crypto, "coins")) {
                worth += dbl(coin, "value", 0);
                JsonObject p = new JsonObject();
                p.addProperty("CoinType", intOf(coin, "type", 0));
                p.addProperty("Percent", String.format(Locale.ROOT, "%.1f%%", Math.abs(dbl(coin, "change", 0))));
                p.addProperty("PercentUp", dbl(coin, "change", 0) >= 0);
                percents.add(p);
                conversions.add(str(coin, "name") + " " + dbl(coin, "amount", 0));
            }
            JsonObject panel = new JsonObject();
            panel.addProperty("Title", "My crypto");
            panel.addProperty("SubTitle", objects(crypto, "coins").size() + " coins");
            panel.addProperty("Sum", "\u20aa " + money(worth));
            panel.add("Percents", percents);
            JsonObject conv = new JsonObject();
            conv.addProperty("Title", "Your coins");
            conv.add("ConversionValues", conversions);
            panel.add("Conversions", conv);
            panel.addProperty("ConversionsToolTip", "The worth in shekels at today's rate.");
            panel.add("Btn", button("To my crypto account", 588));
            panels.addProperty("TotalSum", "\u20aa " + money(worth));
            panels.add("CryptoPanel", panel);
        } else if ("offered".equals(status) || "suspended".equals(status)) {
            boolean offered = "offered".equals(status);
            JsonObject panel = new JsonObject();
            panel.addProperty("Title", offered ? "Crypto with your card" : "Your crypto account is on hold");
            panel.addProperty("Text", offered ? "Buy and sell crypto coins, charged to your card." : "Ask the crypto service to open it again.");
            panel.add("Btn", button(offered ? "Join" : "To the crypto service", 588));
            panels.add(offered ? "RecommendationPanel" : "ServicesErrorRecommendationPanel", panel);
        }
        if (crypto != null) panels.addProperty("Tt", "Crypto");
        d.add("Panels", panels);
        return d;
    }

    /**
     * 588 (the products section's crypto button, the card page's panel 2062): SSOLink = the crypto
     * partner's site (config.cryptoUrl) for the customer, with a new token (kept as crypto.ssoToken):
     * her account when it is "active", else joining when "offered". A suspended account or none:
     * Gen Status 1 with the message in Msg (the card page) and Message (the products section).
     */
    private JsonObject cryptoLink588(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject crypto = child(customer, "crypto");
        String status = crypto == null ? "" : str(crypto, "status");
        if (!"active".equals(status) && !"offered".equals(status)) {
            String msg = crypto == null ? "You have no crypto account." : "Your crypto account is on hold. Please call the crypto service.";
            JsonObject refused = gen(STATUS_FAIL, 1, msg);
            refused.getAsJsonObject("Gen").addProperty("Message", msg);
            return refused;
        }
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        crypto.addProperty("ssoToken", token);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.addProperty("SSOLink", str(state.config(), "cryptoUrl") + ("active".equals(status) ? "/account" : "/join")
                + "?customer=" + str(customer, "idNumber") + "&token=" + token);
        return d;
    }

    /**
     * 606 (vars.actionIndex): the products section's money pockets (action type 8), from the
     * customer's seed moneyPockets {card, pockets {currency, balance, active}}: PocketPanel with a
     * pocket per currency (Status 0, or 1 with NotActiveText when not active), the summary, the card
     * (CIndex, CardText), the tooltip, the show (Value "1") and click (Value "2") tags and the button
     * (ActionValue 9, managing them from the home page). No pockets: no PocketPanel, and the app
     * removes the product.
     */
    private JsonObject moneyPockets606(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject pockets = child(customer, "moneyPockets");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if (pockets == null || objects(pockets, "pockets").isEmpty()) return d;
        JsonObject card = state.card(customer, intOf(pockets, "card", 0));
        JsonArray list = new JsonArray();
        List<String> currencies = new ArrayList<>();
        boolean allZero = true, allNotActive = true;
        for (JsonObject p : objects(pockets, "pockets")) {
            boolean active = !p.has("active") || bool(p, "active");
            JsonObject item = new JsonObject();
            item.addProperty("Title", str(p, "currency") + (active ? " " + money(dbl(p, "balance", 0)) : ""));
            item.addProperty("Status", active ? 0 : 1);
            item.addProperty("NotActiveText", active ? "" : "Not opened");
            list.add(item);
            if (active) currencies.add(str(p, "currency"));
            allNotActive &= !active;
            allZero &= dbl(p, "balance", 0) == 0;
        }
        JsonObject panel = new JsonObject();
        panel.add("MoneyPocketForCurrencies", list);
        JsonObject summary = new JsonObject();
        summary.addProperty("Title", "Money pockets");
        summary.addProperty("CurrenciesText", currencies.size() + " pockets in " + String.join(", ", currencies));
        summary.addProperty("PocketWithZeroText", "");
        panel.add("MoneyPocketsSummary", summary);
        panel.addProperty("PanelTitle", "Money pockets");
        panel.addProperty("CIndex", intOf(pockets, "card", 0));
        panel.addProperty("CardText", card == null ? "" : str(card, "name") + " " + last4(str(card, "number")));
        panel.addProperty("IsAllNotActive", allNotActive);
        panel.addProperty("IsAllZero", allZero);
        panel.addProperty("ToolTip", "Money in foreign currency, kept on your card for your charges abroad.");
        JsonObject btn = button("Manage the pockets", 602);
        btn.addProperty("ActionValue", "9");
        panel.add("Button", btn);
        JsonArray tags = new JsonArray();
        for (String value : new String[] {"1", "2"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Category", "money pockets");
            tag.addProperty("Action", "1".equals(value) ? "show" : "click");
            tag.addProperty("Label", "home page");
            tag.addProperty("Value", value);
            tags.add(tag);
        }
        panel.add("Tags", tags);
        d.add("PocketPanel", panel);
        return d;
    }

    /**
     * 562: the selling carousel (panel 107): the customer's offers: her loan offer (push 106) and
     * the benefits her points buy (push 69, benefits).
     */
    private JsonObject sellings562(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray panels = new JsonArray();
        JsonElement loan = customer.get("loanOffer");
        if (loan != null && loan.isJsonObject()) {
            panels.add(selling(str(loan.getAsJsonObject(), "title"), str(loan.getAsJsonObject(), "text"), "To the loan", 106));
        }
        for (JsonObject b : benefitsForPoints(customer)) {
            panels.add(selling(str(b, "title"), intOf(b, "pricePoints", 0) + " points", "To the benefits", 69));
        }
        JsonObject pnl = new JsonObject();
        pnl.addProperty("Tt", "Offers for you");
        pnl.add("Pnls", panels);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Pnl", pnl);
        return d;
    }

    private static JsonObject selling(String title, String subtitle, String action, int pushAction) {
        JsonObject p = new JsonObject();
        p.addProperty("Tt", title);
        p.addProperty("STt", subtitle);
        p.addProperty("ATxt", action);
        JsonObject event = new JsonObject();
        event.addProperty("Type", 2);
        event.addProperty("InternalActionType", String.valueOf(pushAction));
        p.add("Event", event);
        // the analytics tags the carousel logs: [0] on a click, [1] when the offer shows
        JsonArray tags = new JsonArray();
        for (String tagAction : new String[] {"click", "show"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Category", "home offers");
            tag.addProperty("Action", tagAction);
            tag.addProperty("Label", title);
            tags.add(tag);
        }
        p.add("Tags", tags);
        return p;
    }

    /**
     * The card-actions menu (682 Tabs, PROFILE_CARD_ACTIONS_MAIN): a tab per card with the actions
     * its state allows (the app's CardAction codes), each known by PanelId "card index-action".
     * With a panel id, only the tab of the card that holds that panel.
     */
    private JsonArray cardMenuTabs(JsonObject customer, String panelId) {
        int main = mainCardIndex(customer);
        JsonArray tabs = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            int index = intOf(card, "index", 0);
            int ac = intOf(card, "acStatus", AC_STATUS_ACTIVE);
            JsonArray popular = new JsonArray();
            JsonArray payments = new JsonArray();
            if (ac == AC_STATUS_NOT_ACTIVATED) {
                popular.add(cardAction(index, "Activate the card", 11, -1, null));
            } else if (ac == AC_STATUS_BLOCKED) {
                popular.add(cardAction(index, "Return the card to use", 428, -1, null));
            } else if (bool(card, "giftCard")) {
                popular.add(cardAction(main, "Load the gift card", 472, -1, String.valueOf(index)));
                popular.add(cardAction(index, "Top up the gift card", 446, -1, null));
            } else {
                popular.add(cardAction(index, "Block the card", 4, 8, null));
                popular.add(cardAction(index, "Change the billing date", 5, 10, null));
                popular.add(cardAction(index, "Secret code", 1, 6, null));
                // a digital card's details (653) and, on the main card, the account's additional cards (648)
                if (digital(card)) popular.add(cardAction(index, "The card's details", 653, -1, null));
                if (index == main && objects(customer, "cards").stream().anyMatch(k -> k.has("holder"))) popular.add(cardAction(index, "The account's cards", 648, -1, null));
                // blocking transactions (691, the Flutter screen) and updating a trip's flight details (644)
                if (card.has("transactionBlocks")) popular.add(cardAction(index, "Block transactions", 691, -1, null));
                if (bool(card, "welcome")) popular.add(cardAction(index, "Welcome to your card", 689, -1, null));
                if (index == main && customer.get("travel") != null && customer.get("travel").isJsonObject()) popular.add(cardAction(index, "Update the flight details", 644, -1, null));
                payments.add(cardAction(index, "Early payment", 442, 9, null));
                payments.add(cardAction(index, "Fixed monthly charge", 415, -1, null));
            }
            popular.addAll(cardMenuItems(customer, card));
            boolean holds = panelId == null;
            for (JsonElement a : popular) holds |= str(a.getAsJsonObject(), "PanelId").equals(panelId);
            for (JsonElement a : payments) holds |= str(a.getAsJsonObject(), "PanelId").equals(panelId);
            if (!holds) continue;
            JsonObject header = new JsonObject();
            header.addProperty("Title", str(card, "name") + " " + last4(str(card, "number")));
            header.addProperty("Color", bool(card, "giftCard") ? "#7B1FA2" : "#1E4BD2");
            JsonObject tab = new JsonObject();
            tab.add("Header", header);
            tab.add("PopularActions", popular);
            if (payments.size() > 0) {
                JsonObject category = new JsonObject();
                category.addProperty("Title", "Payments");
                category.addProperty("Icon", 16);
                // a category's item shows by its PanelType (1: the plain row); without it the app hides the row
                for (JsonElement a : payments) a.getAsJsonObject().addProperty("PanelType", 1);
                category.add("CardsActionPanels", payments);
                JsonArray categories = new JsonArray();
                categories.add(category);
                tab.add("Categories", categories);
            }
            tabs.add(tab);
        }
        return tabs;
    }

    /**
     * A card's further card-actions (after its popular ones): a damaged card's replacement (2) and an
     * ATM-swallowed card (8) for a card in use, then the card's seed "menu" items (action, title),
     * each with the Data its code needs: a page of the service site (26, 32), the code whose link
     * 434 gives (seed "link": 434's Data.Action; 681's action for the chosen card, among the cards
     * in use), the benefit (114), the Money Plus policy (586), the web process (560, 561, 602:
     * seed "process"), the digital bills' splash (631). Seed "popup": true gives the item an
     * ActionPopup whose button asks 434 for the item's page (ActionParams = its code).
     */
    private JsonArray cardMenuItems(JsonObject customer, JsonObject card) {
        int index = intOf(card, "index", 0);
        JsonArray items = new JsonArray();
        if (usable(card) && str(card, "blockCode").trim().isEmpty() && !bool(card, "giftCard")) {
            items.add(cardAction(index, "Replace a damaged card", 2, -1, null));
            items.add(cardAction(index, "A card swallowed by an ATM", 8, -1, null));
        }
        for (JsonObject m : objects(card, "menu")) {
            int action = intOf(m, "action", -1);
            String data = null;
            switch (action) {
                case 26: case 32: data = actionPage(String.valueOf(action), customer, card, null); break;
                case 114: data = str(m, "benefit"); break;
                case 586: data = moneyPlus(customer) == null ? null : str(moneyPlus(customer), "policy"); break;
                case 560: case 561: case 602: data = str(m, "process"); break;
                case 631: data = String.valueOf(ECO_BILL_SERVICE); break;
                default: break;
            }
            JsonObject item = cardAction(index, str(m, "title"), action, -1, data);
            if (m.has("link")) item.getAsJsonObject("Data").addProperty("Action", intOf(m, "link", -1));
            if (action == 681) {
                StringBuilder in = new StringBuilder();
                for (JsonObject k : objects(customer, "cards")) if (usable(k)) in.append(in.length() == 0 ? "" : ",").append(intOf(k, "index", 0));
                item.getAsJsonObject("Data").addProperty("CIndexes", in.toString());
            }
            if (bool(m, "popup")) {
                JsonObject popup = new JsonObject();
                popup.addProperty("Tt", str(m, "title"));
                popup.addProperty("Txt", "The service site opens for the card ending " + last4(str(card, "number")) + ".");
                JsonObject go = button("Continue", 434);
                go.addProperty("ActionParams", String.valueOf(action));
                go.addProperty("ActionValue", last4(str(card, "number")));
                popup.add("Btn", go);
                item.add("ActionPopup", popup);
            }
            items.add(item);
        }
        return items;
    }

    /** A card action of the menu; Data.CIndex is the card it acts on, Data.Data the gift card to load (472). */
    private static JsonObject cardAction(int cardIndex, String title, int action, int icon, String data) {
        JsonObject a = new JsonObject();
        a.addProperty("PanelId", cardIndex + "-" + action + (data == null ? "" : "-" + data));
        a.addProperty("Title", title);
        a.addProperty("Action", action);
        if (icon != -1) a.addProperty("Icon", icon);
        JsonObject d = new JsonObject();
        d.addProperty("CIndex", cardIndex);
        if (data != null) d.addProperty("Data", data);
        a.add("Data", d);
        return a;
    }

    /** 688 (push action 336, vars.panelId): the card-actions menu at the card that holds that panel (DO682). */
    private JsonObject cardMenuPanel688(Call c) {
        if (c.customer() == null) return notLoggedIn();
        JsonArray tabs = cardMenuTabs(c.customer(), c.var("panelId"));
        if (tabs.size() == 0) {
            JsonObject d = gen(STATUS_FAIL, 1, "This action is not available");
            d.getAsJsonObject("Gen").addProperty("Code", -1);
            d.getAsJsonObject("Gen").addProperty("Message", "This action is not available");
            return d;
        }
        JsonObject menu = gen(STATUS_SUCCESS, 0, "");
        menu.add("Tabs", tabs);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO682", menu);
        return d;
    }

    /**
     * 676 (push 98 while 300's IsCardsActions2024Version is on): a customer with a card not yet
     * activated gets the card page (DO369) at that card (CardToActivateIndex) and a ClientPopUp naming
     * it; otherwise the card-actions menu (DO682). A customer without cards gets Gen Code 1 + Message.
     */
    private JsonObject cardToActivate676(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if (objects(customer, "cards").isEmpty()) {
            d = gen(STATUS_FAIL, 1, "");
            d.getAsJsonObject("Gen").addProperty("Code", 1);
            d.getAsJsonObject("Gen").addProperty("Message", "You have no cards.");
            return d;
        }
        d.getAsJsonObject("Gen").addProperty("Code", 0);
        for (JsonObject card : objects(customer, "cards")) {
            if (intOf(card, "acStatus", AC_STATUS_ACTIVE) != AC_STATUS_NOT_ACTIVATED) continue;
            d.add("DO369", cardScreens369(c));
            d.addProperty("CardToActivateIndex", intOf(card, "index", 0));
            JsonObject popup = new JsonObject();
            popup.addProperty("Tt", "Activate your card");
            popup.addProperty("Txt", "Your " + str(card, "name") + " ending " + last4(str(card, "number")) + " is waiting to be activated.");
            d.add("ClientPopUp", popup);
            return d;
        }
        d.add("DO682", actions682(c));
        return d;
    }

    /**
     * 300's GooglePayBanners (config.walletBanners): Type (the app's GooglePayBannerType, 1 =
     * add a card), Text with its bold TextParam, X = how many times it shows, Y = days after a close,
     * Url = the page that a banner opens (config url).
     */
    static JsonArray walletBanners(JsonObject cfg) {
        JsonArray out = new JsonArray();
        JsonElement list = cfg.get("walletBanners");
        for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Type", intOf(b, "type", 1));
            o.addProperty("Text", str(b, "text"));
            o.addProperty("TextParam", str(b, "bold"));
            o.addProperty("X", intOf(b, "showCount", 3));
            o.addProperty("Y", intOf(b, "daysAfterClose", 7));
            o.addProperty("Url", str(b, "url"));
            out.add(o);
        }
        return out;
    }

    /**
     * The popups that a CR block carries (config.popups, none in the seed): a popup for the
     * interface just answered goes once to each customer (customer.shownPopups) as CR.GenericPopup
     * (kind "global": GlobalPopupFragment) or CR.PopUp (kind "generic": GenericPopupFragment);
     * its button opens the popup's url.
     */
    synchronized void carryPopups(int number, JsonObject payload) {
        Call c = current.get();
        JsonObject customer = c == null ? null : c.customer();
        if (customer == null) return;
        for (JsonObject popup : objects(state.config(), "popups")) {
            if (intOf(popup, "interface", -1) != number) continue;
            if (!customer.has("shownPopups")) customer.add("shownPopups", new JsonArray());
            JsonArray shown = customer.getAsJsonArray("shownPopups");
            if (shown.contains(popup.get("id"))) continue;
            shown.add(popup.get("id"));
            if ("global".equals(str(popup, "kind"))) {
                JsonObject g = new JsonObject();
                g.addProperty("Id", str(popup, "id"));
                g.add("Title", popupText(str(popup, "title")));
                g.add("SubTitle", popupText(str(popup, "text")));
                JsonObject b = button(str(popup, "button"), 16);
                b.addProperty("ActionValue", str(popup, "url"));
                g.add("Button1", b);
                g.add("Tags", new JsonArray());
                payload.add(BackendServer.CR_LEVEL + "GenericPopup", g);
            } else {
                JsonObject action = new JsonObject();
                action.addProperty("Type", "1");
                action.addProperty("Value", str(popup, "url"));
                JsonObject b = new JsonObject();
                b.addProperty("Type", 2);
                b.addProperty("Name", str(popup, "button"));
                b.add("Action", action);
                JsonArray buttons = new JsonArray();
                buttons.add(b);
                JsonObject p = new JsonObject();
                p.addProperty("Img", str(popup, "image"));
                p.addProperty("Tt", str(popup, "title"));
                p.addProperty("Txt", str(popup, "text"));
                p.add("Btns", buttons);
                payload.add(BackendServer.CR_LEVEL + "PopUp", p);
            }
        }
    }

    private static JsonObject popupText(String text) {
        JsonObject t = new JsonObject();
        t.addProperty("Text", text);
        return t;
    }

    // ---- the phone wallet: adding a card to Google Pay (563), the wallet's cards (583, 580), 581 --

    /** A screen after adding a card; its buttons' actions are the success screen's (8 home, 580 the default card). */
    private static JsonObject walletScreen(String title, String text, JsonObject... buttons) {
        JsonObject screen = new JsonObject();
        screen.addProperty("Img", 1);
        screen.addProperty("Tt", title);
        screen.addProperty("Txt", text);
        for (int i = 0; i < buttons.length; i++) screen.add("Btn" + (char) ('A' + i), buttons[i]);
        return screen;
    }

    /**
     * 563 (vars cIndex): what the wallet needs to add the card: PL.Opc, the opaque payment card
     * (the card's number and expiry, Base64), the holder's Address, and the screens after it.
     */
    private JsonObject walletCard563(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        if (card == null || bool(card, "giftCard") || !usable(card)) return gen(STATUS_FAIL, 1, "This card can't be added to Google Pay");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        JsonObject pl = new JsonObject();
        pl.addProperty("Opc", java.util.Base64.getEncoder().encodeToString(
                (digits(str(card, "number")) + "|" + str(card, "expDate")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        d.add("PL", pl);
        JsonObject address = new JsonObject();
        address.addProperty("CelolarPhone", str(customer, "phone"));
        address.addProperty("CountryCode", "IL");
        JsonElement billing = customer.get("billingAddress");
        if (billing != null && billing.isJsonObject()) {
            JsonObject b = billing.getAsJsonObject();
            for (JsonObject city : objects(state.config(), "cities")) {
                if (!str(city, "code").equals(str(b, "city"))) continue;
                address.addProperty("MailCity", str(city, "name"));
                for (JsonObject street : objects(city, "streets")) {
                    if (str(street, "code").equals(str(b, "street"))) address.addProperty("MailStreet", str(street, "name"));
                }
            }
            address.addProperty("MailHouse", str(b, "houseNum"));
            address.addProperty("MailApartment", str(b, "flatNum"));
            address.addProperty("MailZipCode", str(b, "zip"));
        }
        d.add("Address", address);
        String name = str(card, "name") + " " + last4(str(card, "number"));
        d.add("FailScreen", walletScreen("", "The " + name + " was not added to Google Pay", button("Back", 8)));
        d.add("SuccessScreen", walletScreen("The " + name + " is in Google Pay", "Pay with your phone wherever Google Pay is taken",
                button("To the home page", 8)));
        d.add("SuccessAndDefineDefaultScreen", walletScreen("The " + name + " is in Google Pay",
                "Make it the default card for paying with your phone", button("Make it the default", 580), button("To the home page", 8)));
        return d;
    }

    /** 583 (vars data "TSPTokenID:..., Last4Digits:..., IsDefault:..." joined by "|", token = the wallet): keeps the customer's wallet. */
    private synchronized JsonObject walletCards583(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("id", String.valueOf(c.var("token")));
        JsonArray tokens = new JsonArray();
        for (String entry : String.valueOf(c.var("data")).split("\\|")) {
            JsonObject token = new JsonObject();
            for (String field : entry.split(",")) {
                String[] kv = field.split(":", 2);
                if (kv.length == 2) token.addProperty(kv[0].trim(), kv[1].trim());
            }
            if (token.size() > 0) tokens.add(token);
        }
        wallet.add("cards", tokens);
        customer.add("wallet", wallet);
        return gen(STATUS_SUCCESS, 0, "");
    }

    /** 580: the cards in the customer's wallet (583) to make one the default. */
    private JsonObject walletDefault580(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray cards = new JsonArray();
        JsonElement wallet = customer.get("wallet");
        for (JsonObject token : wallet == null || !wallet.isJsonObject() ? new ArrayList<JsonObject>() : objects(wallet.getAsJsonObject(), "cards")) {
            for (JsonObject card : objects(customer, "cards")) {
                if (last4(str(card, "number")).equals(str(token, "Last4Digits"))) cards.add(cardJson(customer, card));
            }
        }
        JsonObject d = gen(cards.size() == 0 ? STATUS_FAIL : STATUS_SUCCESS, 0, cards.size() == 0 ? "No card of yours is in Google Pay" : "");
        JsonObject panel = new JsonObject();
        panel.addProperty("Tt", "Your cards in Google Pay");
        panel.add("Cards", cards);
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Your default card");
        screen.addProperty("Txt", "The card your phone pays with");
        screen.add("CCPanel", panel);
        JsonArray buttons = new JsonArray();
        buttons.add(button("Make it the default", 580));
        screen.add("Btns", buttons);
        d.add("Screen", screen);
        return d;
    }

    /** 581: the wallet's information screen (config.walletInfo). */
    private JsonObject walletInfo581(Call c) {
        JsonObject info = state.config().getAsJsonObject("walletInfo");
        JsonObject content = new JsonObject();
        content.addProperty("Tt", str(info, "title"));
        content.addProperty("Txt", str(info, "text"));
        JsonObject screen = new JsonObject();
        screen.addProperty("Tt", "Google Pay");
        screen.addProperty("Txt", str(info, "title"));
        screen.add("Content", content);
        JsonArray buttons = new JsonArray();
        buttons.add(button("Back", 391));
        screen.add("Btns", buttons);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        return d;
    }

    // ---- card services and profile --------------------------------------------------------------

    /** A card whose details the app may show (seed "digitalCard"), in use. */
    private static boolean digital(JsonObject card) {
        return card != null && bool(card, "digitalCard") && usable(card);
    }

    /** The card number in groups of four, as a card shows it. */
    static String grouped(String number) {
        return digits(number).replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    /**
     * 560 (push/link 100, vars.openApi = the builder page that the link names, a key of
     * config.builderPages): a "url" page: ActionType 1, ActionValue = its url; the "sso" page of the
     * digital card's details: ActionType 0, ActionValue = the customer's first digital card (the app
     * goes on with 652). No such page, or no digital card for it: Status 1 + Msg.
     */
    private JsonObject builderPage560(Call c) {
        JsonObject pages = state.config().getAsJsonObject("builderPages");
        String name = c.var("openApi");
        JsonObject page = name == null || pages == null || !pages.has(name) ? null : pages.getAsJsonObject(name);
        if (page == null) return gen(STATUS_FAIL, 1, "This page is not available.");
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if ("sso".equals(str(page, "type"))) {
            JsonObject customer = c.customer();
            JsonObject card = null;
            for (JsonObject k : customer == null ? new ArrayList<JsonObject>() : objects(customer, "cards")) if (card == null && digital(k)) card = k;
            if (card == null) return gen(STATUS_FAIL, 1, "You have no digital card.");
            d.addProperty("ActionType", 0);
            d.addProperty("ActionValue", String.valueOf(intOf(card, "index", 0)));
        } else {
            d.addProperty("ActionType", 1);
            d.addProperty("ActionValue", str(page, "url"));
        }
        return d;
    }

    /**
     * 652 (vars cIndex, -1: the first digital card): the details of a digital card are shown after an SMS code: a new code goes
     * to the customer (session.pendingOtp, pendingOtpFor) and DO685 holds the code screen; a card
     * without digital details is Gen.Status 1 with the message.
     */
    private synchronized JsonObject digitalCard652(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject card = state.card(customer, c.intVar(-1, "cIndex"));
        // no card named (the digital card's push action 109 without one): the customer's first digital card
        for (JsonObject k : objects(customer, "cards")) if (card == null && c.intVar(-1, "cIndex") == -1 && digital(k)) card = k;
        // push 318 sends its SSO action here: the monthly billing's (config.monthlyBillingSsoAction) is the digital bills' splash (631)
        if (card == null && c.intVar(-1, "cIndex") == intOf(state.config(), "monthlyBillingSsoAction", -2)) {
            JsonObject d = gen(STATUS_SUCCESS, 0, "");
            d.add("DO631", retroactiveBilling631(c));
            return d;
        }
        if (!digital(card)) {
            JsonObject d = gen(STATUS_FAIL, 1, "The details of this card cannot be shown in the app.");
            d.getAsJsonObject("Gen").addProperty("Message", "The details of this card cannot be shown in the app."); // the app's toast reads Message
            return d;
        }
        c.session.pendingCustomer = customer;
        c.session.pendingOtp = state.newOtp();
        c.session.digitalCard = intOf(card, "index", -1);
        c.session.digitalCardVerified = false;
        System.out.println("stand-in backend: card details code for " + str(customer, "userName") + " is " + c.session.pendingOtp);
        String phone = str(customer, "phone");
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Card details");
        screen.addProperty("Title", "Enter the code we sent you");
        screen.addProperty("SubTitle", "Sent by SMS to ***" + (phone.length() > 3 ? phone.substring(phone.length() - 3) : phone));
        screen.addProperty("Text", "The details of the card ending " + last4(str(card, "number")) + " show after the code");
        screen.addProperty("OTPError", "The code is wrong");
        screen.add("Button1", button("Continue", 686));
        JsonObject otp = gen(STATUS_SUCCESS, 0, "");
        otp.add("Screen", screen);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO685", otp);
        return d;
    }

    /**
     * 686 (vars otp, cIndex, -1: the card of the code): checks the code of 652. A wrong code is Gen.Status 1 (the screen's
     * code error); the right one answers DO631, the screen before the details, whose button (event
     * 22, row 329 with the card as extra data) asks for them (653).
     */
    private synchronized JsonObject digitalCardCode686(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String otp = c.var("otp");
        int asked = c.intVar(-1, "cIndex");
        if (c.session.pendingOtp == null || otp == null || !c.session.pendingOtp.equals(otp.trim())
                || asked != -1 && asked != c.session.digitalCard) {
            return gen(STATUS_FAIL, 1, "The code is wrong");
        }
        c.session.pendingOtp = null;
        c.session.digitalCardVerified = true;
        JsonObject card = state.card(customer, c.session.digitalCard);
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Card details");
        screen.addProperty("Title", "The code is right");
        JsonObject section = new JsonObject();
        section.addProperty("Title", str(card, "name") + " ending " + last4(str(card, "number")));
        section.addProperty("Text", "Its number, expiry and CVV show for a short while. Keep them to yourself.");
        screen.add("Section1", section);
        JsonObject show = button("Show the details", 22);
        show.addProperty("ActionValue", "329");
        show.addProperty("ActionParams", "{\"cindex\":" + c.session.digitalCard + "}");
        screen.add("Button", show);
        JsonObject do631 = gen(STATUS_SUCCESS, 0, "");
        do631.add("Screen", screen);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO631", do631);
        return d;
    }

    private static JsonObject endScreen(String title, String text) {
        JsonObject e = new JsonObject();
        e.addProperty("Title", title);
        e.addProperty("Text", text);
        // 391: the end screen goes back a step, to the card page
        e.add("Button1", button("Back to the card page", 391));
        e.add("Button2", button("Show them again", 652));
        return e;
    }

    /**
     * 653 (vars cIndex, isDigitalTransferApproved): the full number, expiry and CVV of the card
     * whose code 686 verified in this session (cIndex -1: that card), once; else Gen.Status 1.
     */
    private synchronized JsonObject digitalCardDetails653(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        int index = c.intVar(-1, "cIndex");
        if (!c.session.digitalCardVerified || index != -1 && index != c.session.digitalCard) {
            JsonObject d = gen(STATUS_FAIL, 1, "Enter the code we send you first.");
            d.getAsJsonObject("Gen").addProperty("Message", "Enter the code we send you first."); // the app's toast reads Message
            return d;
        }
        c.session.digitalCardVerified = false;
        JsonObject card = state.card(customer, c.session.digitalCard);
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(card, "name"));
        screen.addProperty("TimerLabel", "Shown for");
        screen.addProperty("Timer", 60);
        screen.addProperty("InstructionsText", "Tap a detail to copy it");
        screen.addProperty("CardNumberLabel", "Card number");
        screen.addProperty("CardNumber", grouped(str(card, "number")));
        screen.addProperty("CardExpirationLabel", "Valid until");
        screen.addProperty("CardExpiration", str(card, "expDate"));
        screen.addProperty("CVVLabel", "CVV");
        screen.addProperty("CVV", str(card, "cvv"));
        screen.addProperty("CopySnackBarText", "Copied");
        screen.add("Button1", button("Done", 0));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        String ending = "The details of the card ending " + last4(str(card, "number")) + " are hidden again.";
        d.add("LogOutScreen", endScreen("The details are hidden again", ending + " You can show them again with a new code."));
        d.add("TimerEndedScreen", endScreen("The time is up", ending));
        return d;
    }

    /**
     * 681 (vars panelName, action, data, cIndexes): the cards to choose from for a card action:
     * the listed indexes (comma-separated), else every card in use; Button.Action = the action.
     */
    private JsonObject cardSelection681(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        List<String> wanted = c.var("cIndexes") == null || c.var("cIndexes").trim().isEmpty()
                ? null : java.util.Arrays.asList(c.var("cIndexes").replace(" ", "").split(","));
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (usable(card) && (wanted == null || wanted.contains(str(card, "index")))) cards.add(cardJson(customer, card));
        }
        if (cards.size() == 0) return gen(STATUS_FAIL, 1, "No card can be chosen for this action.");
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "Choose a card");
        screen.addProperty("Title", "Which card?");
        screen.add("Cards", cards);
        screen.addProperty("Error", "Choose a card first");
        JsonObject b = new JsonObject();
        b.addProperty("Name", "Continue");
        b.addProperty("Action", c.intVar(-1, "action"));
        b.addProperty("Type", 1);
        screen.add("Button", b);
        JsonObject data = new JsonObject();
        data.addProperty("Action", c.intVar(-1, "action"));
        data.addProperty("Data", c.var("data") == null ? "" : c.var("data"));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        d.add("Data", data);
        return d;
    }

    /**
     * 648: the cards of the account, the customer's and the additional ones (seed card "holder"):
     * Status 0 in use, 2 blocked (its popup leads to its card page), 1 not activated; Action 648 asks
     * 434 for the card's page on the site.
     */
    private JsonObject familyCards648(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard")) continue;
            int index = intOf(card, "index", 0);
            double left = dbl(card, "limit", 0) - state.spentInMonth(customer, YearMonth.now(), index);
            int status = usable(card) ? 0 : intOf(card, "acStatus", AC_STATUS_ACTIVE) == AC_STATUS_BLOCKED ? 2 : 1;
            JsonObject o = new JsonObject();
            o.addProperty("Title", str(card, "name") + " ending " + last4(str(card, "number")));
            o.addProperty("IconColor", card.has("holder") ? "#2E7D32" : "#1E4BD2");
            o.addProperty("Subtitle", card.has("holder") ? str(card, "holder") : str(customer, "firstName") + " " + str(customer, "lastName"));
            o.addProperty("RemainingMoneyText", status == 0 ? money(left) + " left this month" : status == 2 ? "Blocked" : "Not activated");
            o.addProperty("Status", status);
            o.addProperty("CardIndex", index);
            o.addProperty("Action", 648);
            cards.add(o);
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", "The account's cards");
        screen.addProperty("Title", cards.size() + " cards");
        screen.add("Cards", cards);
        JsonObject popup = new JsonObject();
        popup.addProperty("Tt", "This card is blocked");
        popup.addProperty("Txt", "Its page tells how to return it to use.");
        popup.add("Btn", button("To the card's page", 73));
        screen.add("PopUp", popup);
        // the list's last row
        JsonObject note = new JsonObject();
        note.addProperty("AsteriskText", "* The remaining amounts are of this month");
        note.addProperty("TooltipText", "An additional card uses the account's credit limit.");
        screen.add("AsteriskAndTooltip", note);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("Code", STATUS_SUCCESS);
        d.add("Screen", screen);
        return d;
    }

    /** The customer's notification settings (seed "alerts"), created off on first use. */
    private static JsonObject alerts(JsonObject customer) {
        if (!customer.has("alerts") || !customer.get("alerts").isJsonObject()) customer.add("alerts", new JsonObject());
        return customer.getAsJsonObject("alerts");
    }

    /** DO375: Gen (IsPush, IsNewsletter, IsSms, NotificationCode) and RealTime (IsPersent, IsSum, IsOutOfIsrael). */
    private JsonObject do375(JsonObject customer) {
        JsonObject a = alerts(customer);
        JsonObject g = new JsonObject();
        g.addProperty("Status", STATUS_SUCCESS);
        g.addProperty("IsPush", bool(a, "push"));
        g.addProperty("IsNewsletter", bool(a, "newsletter"));
        g.addProperty("IsSms", bool(a, "sms"));
        g.addProperty("NotificationCode", intOf(a, "notificationCode", 0));
        JsonObject rt = new JsonObject();
        rt.addProperty("IsPersent", bool(a, "percent"));
        rt.addProperty("IsSum", bool(a, "sum"));
        rt.addProperty("IsOutOfIsrael", bool(a, "outOfIsrael"));
        JsonObject d = new JsonObject();
        d.add("Gen", g);
        d.add("RealTime", rt);
        return d;
    }

    /** 375: the notification settings (DO375). */
    private JsonObject alerts375(Call c) {
        return c.customer() == null ? notLoggedIn() : do375(c.customer());
    }

    /**
     * 376 (vars pushEnabled, newsletterEnabled, phoneEnabled, and percent/sum/outOfIsrael: 0 as
     * before, 1 on, 2 off): keeps the settings and answers them (DO375) with DO301.
     */
    private synchronized JsonObject alertsSet376(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject a = alerts(customer);
        a.addProperty("push", c.boolVar("pushEnabled"));
        a.addProperty("newsletter", c.boolVar("newsletterEnabled"));
        a.addProperty("sms", c.boolVar("phoneEnabled"));
        for (String[] k : new String[][]{{"percent", "percent"}, {"sum", "sum"}, {"outOfIsrael", "outOfIsrael"}}) {
            int v = c.intVar(0, k[0]);
            if (v == 1 || v == 2) a.addProperty(k[1], v == 1);
        }
        if (c.intVar(0, "notificationCode") != 0) a.addProperty("notificationCode", c.intVar(0, "notificationCode"));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("DO375", do375(customer));
        d.add("DO301", do301(customer));
        return d;
    }

    /** 584: whether the customer (or the one registering in this session) takes updates by e-mail and SMS (Gen.EmailAndSMSIndication). */
    private JsonObject alertChannels584(Call c) {
        JsonObject customer = c.customer() != null ? c.customer() : c.session.registering;
        if (customer == null) return notLoggedIn();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.getAsJsonObject("Gen").addProperty("EmailAndSMSIndication", !alerts(customer).has("emailAndSms") || bool(alerts(customer), "emailAndSms"));
        return d;
    }

    /** The digital bills partner service (config.partnerServices code 6) and whether the customer has joined it. */
    private JsonObject ecoBillService() {
        for (JsonObject ps : objects(state.config(), "partnerServices")) if (intOf(ps, "code", -1) == ECO_BILL_SERVICE) return ps;
        return new JsonObject();
    }

    static final int ECO_BILL_SERVICE = 6;

    private static boolean joined(JsonObject customer, int code) {
        JsonElement mine = customer.get("partnerServices");
        if (mine != null && mine.isJsonArray()) for (JsonElement e : mine.getAsJsonArray()) if (e.getAsInt() == code) return true;
        return false;
    }

    private static JsonObject titles(String screenTitle, String title, String subtitle) {
        JsonObject t = new JsonObject();
        t.addProperty("ScreenTitle", screenTitle);
        t.addProperty("Title", title);
        t.addProperty("Subtitle", subtitle);
        return t;
    }

    /** 609: joining digital bills, its main screen (one panel per card that gets a bill) and details screen. */
    private JsonObject ecoBill609(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        if (joined(customer, ECO_BILL_SERVICE)) return gen(STATUS_FAIL, 1, "Your bills already come by e-mail.");
        JsonObject ps = ecoBillService();
        JsonArray panels = new JsonArray();
        for (JsonObject card : objects(customer, "cards")) {
            if (bool(card, "giftCard") || card.has("holder")) continue;
            JsonObject p = new JsonObject();
            p.addProperty("PanelTitle", str(card, "name") + " ending " + last4(str(card, "number")));
            p.addProperty("PanelSubTitle", "Its bill by e-mail to " + str(customer, "email"));
            p.addProperty("PanelEcoBillIcon", 3);
            p.add("PanelLink", button("How it works", 0));
            panels.add(p);
        }
        JsonObject main = new JsonObject();
        main.add("EcoBillTitles", titles(str(ps, "title"), str(ps, "title"), str(ps, "text")));
        main.add("EcoBillPanels", panels);
        main.addProperty("EcoBillIcon", 0);
        main.add("Button", button("Join", 611));
        JsonObject bullet = new JsonObject();
        bullet.addProperty("Icon", 1);
        bullet.addProperty("IconSubtitle", "No more paper");
        JsonArray bullets = new JsonArray();
        bullets.add("The bill comes by e-mail on the billing day");
        bullet.add("Bullets", bullets);
        JsonArray iconBullets = new JsonArray();
        iconBullets.add(bullet);
        JsonObject details = new JsonObject();
        details.add("EcoBillTitles", titles(str(ps, "title"), "How it works", ""));
        details.add("EcoBillIconAndBullets", iconBullets);
        details.add("Button", button("Join", 611));
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("EcoBillJoinMainScreen", main);
        d.add("EcoBillJoinDetailsScreen", details);
        return d;
    }

    /** 611: the personal details of the join: the phone and the e-mail address the bills go to, the terms (DO372). */
    private JsonObject ecoBillDetails611(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(ecoBillService(), "title"));
        screen.addProperty("Title", "Your details");
        screen.addProperty("Text", "The bills go to this address");
        screen.addProperty("PhoneNumberLabel", "Mobile phone");
        screen.addProperty("PhoneNumber", str(customer, "phone"));
        screen.addProperty("EmailLabel", "E-mail");
        JsonArray emails = new JsonArray();
        emails.add(str(customer, "email"));
        screen.add("Emails", emails);
        screen.addProperty("PrepTitle", "Before you join");
        JsonObject join = button("Join digital bills", 617);
        join.addProperty("Type", 2);
        screen.add("Button", join);
        JsonObject toggle = new JsonObject();
        toggle.addProperty("Txt", "I agree to the terms of digital bills");
        screen.add("ToggleText", toggle);
        JsonObject agreement = new JsonObject();
        agreement.addProperty("Tt", "The terms of digital bills");
        agreement.addProperty("Txt", str(ecoBillService(), "text"));
        JsonArray agreements = new JsonArray();
        agreements.add(agreement);
        JsonObject do372 = gen(STATUS_SUCCESS, 0, "");
        do372.add("DLAgr", agreements);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        d.add("DO372", do372);
        return d;
    }

    /**
     * 617 (vars email, overrideCard): joins digital bills: the customer's partnerServices gain code
     * 6 and the bills go to vars.email; Type 0 with the service's manage URL.
     */
    private synchronized JsonObject ecoBillJoin617(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        String email = c.var("email") == null ? "" : c.var("email").trim();
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            d.addProperty("Type", 3);
            JsonObject fail = new JsonObject();
            fail.addProperty("Txt", "The e-mail address is not valid.");
            fail.add("Btn", button("OK", 0));
            fail.add("Btn2", button("To the home page", 391));
            d.add("FailPopup", fail);
            return d;
        }
        if (!joined(customer, ECO_BILL_SERVICE)) {
            if (!customer.has("partnerServices") || !customer.get("partnerServices").isJsonArray()) customer.add("partnerServices", new JsonArray());
            customer.getAsJsonArray("partnerServices").add(ECO_BILL_SERVICE);
        }
        customer.addProperty("billEmail", email);
        d.addProperty("Type", 0);
        d.addProperty("URL", str(ecoBillService(), "manageUrl") + "?customer=" + str(customer, "idNumber"));
        return d;
    }

    /**
     * 631 (vars position): the digital bills splash: for a customer who has not joined, the offer
     * whose button (event 22, row 104) opens the partner services to join; else that she has.
     */
    private JsonObject retroactiveBilling631(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        JsonObject ps = ecoBillService();
        boolean in = joined(customer, ECO_BILL_SERVICE);
        JsonObject screen = new JsonObject();
        screen.addProperty("ScreenTitle", str(ps, "title"));
        screen.addProperty("Title", in ? str(ps, "joinedText") : str(ps, "text"));
        JsonObject section = new JsonObject();
        section.addProperty("Title", in ? "Sent to " + (customer.has("billEmail") ? str(customer, "billEmail") : str(customer, "email")) : "Every card's bill in your e-mail");
        section.addProperty("Text", in ? "You can change it on the partner's page." : "Join in a minute from the partner services.");
        screen.add("Section1", section);
        JsonObject go = button(in ? "To the home page" : "Join", 22);
        go.addProperty("ActionValue", in ? "53" : "104");
        go.addProperty("ActionParams", "{}");
        screen.add("Button", go);
        JsonObject d = gen(STATUS_SUCCESS, 0, "");
        d.add("Screen", screen);
        return d;
    }

    /** 650: deletes the logged-in customer's app user: her sessions end and her user name no longer logs in. */
    private synchronized JsonObject deleteUser650(Call c) {
        JsonObject customer = c.customer();
        if (customer == null) return notLoggedIn();
        state.endSessionsOf(str(customer, "userName"));
        customer.addProperty("deletedUserName", str(customer, "userName"));
        customer.addProperty("userName", "");
        customer.addProperty("password", "");
        return gen(STATUS_SUCCESS, 0, "");
    }
}
