/*
 * Holds one process-wide session object that screens and presenters fill with server answers, the
 * signed-in account's data and many UI flags, and read back later. Most members are plain getters
 * and setters over fields, but a few setters link data together. setSplashResponse, setAccountInfo
 * and setAccountDetails each derive the account type, so the last of them to run decides it.
 * setAccountDetails also copies profile data, panels and actions into the held splash answer, so
 * that answer has to be stored first for the copy to happen. Derived queries such as isBiometric,
 * isBudgetEnabled, isNotifyEnabled and the feature switches read through the splash answer or the
 * account details, and fall back to false or a default when any link in that chain is null.
 * switchAccountInfo keeps the current account info aside while another one is shown, and
 * clearInstance drops the whole object so the next getInstance starts from default values.
 */
package com.raltevo.android.vhbuildertools.session;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.enums.AccountTypeCode;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.enums.AuthMethod;
import com.raltevo.android.vhbuildertools.enums.FlowStage;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.enums.LoanStatus;
import com.elvevo.app.models.response.login_screens.LoginProcess;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.enums.RegisterType;
import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData;
import com.raltevo.android.vhbuildertools.location.LocationHelper;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner;
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager;
import com.raltevo.android.vhbuildertools.state.AppState;
import com.google.gson.Gson;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.models.response.CompletePages;
import com.elvevo.app.models.response.DLQues;
import com.elvevo.app.models.response.DO301;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.DO363;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.CardMenuResponse;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface320Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface370Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface495Response;
import com.elvevo.app.models.response.Interface503Response;
import com.elvevo.app.models.response.Interface521Response;
import com.elvevo.app.models.response.Interface544Response;
import com.elvevo.app.models.response.Interface561Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface637Response;
import com.elvevo.app.models.response.Interface656Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.utils.DataSecure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Global in-memory session store holding API responses and transient state.
 */
public class AppSession {

    /**
     * Static like the singleton reference rather than an instance field, so clearInstance does not
     * reset it: a fresh session still returns the previous question list until setQuestions
     * replaces it.
     */
    private static List<DLQues> questions;

    /** Singleton instance */
    private static AppSession instance = new AppSession();

    /**
     * Primary card debit; getCardDebitValue(false) and getUserSession read its account id, giving
     * "" and a null account number respectively while it is null.
     */
    private Interface495Response.DO.CardsDebit cardDebit;
    /**
     * Secondary card debit read only by getCardDebitValue(true); it is never used as a fallback
     * for the primary one, nor the other way round.
     */
    private Interface495Response.DO.CardsDebit secondaryCardDebit;
    /**
     * Replaced only by setCards with a non-empty list, so a null or empty list from a later answer
     * leaves the previous cards in place; getCards hands out a new empty list while this is null.
     */
    private List<DO305.DLCards> cards;
    /**
     * setAccountInfo ignores null, so clearing this needs applyAccountInfo(null);
     * switchAccountInfo can replace it for a while and restore it later from accountInfoBackup.
     */
    private DO305 accountInfo;
    /**
     * Public and written by setSplashResponse, setAccountInfo and setAccountDetails, each through
     * getInstance(); whichever of these runs last decides the value.
     */
    public AccountType accountType;
    private DO305.DLCards selectedCard;
    private MainActivity mainActivity;
    private HomePageFragment homeFragment;
    /**
     * The splash answer is shared mutable state: setAccountDetails and setNotifyEnabled write into
     * its response data, and the feature and notification queries read from it.
     */
    private Interface300Response splashResponse;
    private Interface111Response interface111Response;
    private Interface115Response interface115Response;
    /**
     * Kept across null answers, because setDl318Response ignores null.
     */
    private DO318 paymentList;
    /**
     * setDl363Response filters the list held inside this answer in place, so what is stored here
     * lacks the contacts without a phone.
     */
    private DO363 contactList;
    /**
     * Its Gen page ids string drives isBiometric and isBudgetEnabled, and setBiometric rewrites
     * that string.
     */
    private DO301 accountDetails;
    private Interface372Response interface372Response;
    /**
     * Only the DO part of the 382 answer is kept; getCardSettings and getUserSession build their
     * views over it and over the card debit.
     */
    private Interface382Response.DO interface382Do;
    /**
     * Either set whole or created on demand by setDo369 and setDo369WithIndex when only a DO369
     * arrives.
     */
    private Interface369Response interface369Response;
    private Interface388Response interface388Response;
    /**
     * Either set whole or created on demand by setDo682 when only the card menu data arrives.
     */
    private Interface682Response interface682Response;
    private Interface320Response interface320Response;
    private Interface503Response interface503Response;
    private Interface364Response interface364Response;
    private Interface561Response interface561Response;
    private Interface365Response interface365Response;
    private Interface367Response interface367Response;
    private Interface335Response interface335Response;
    private Interface360Response interface360Response;
    private boolean registered;
    private Interface361Response interface361Response;
    private boolean connected;
    private Interface362Response interface362Response;
    private boolean digital;
    private Interface370Response interface370Response;
    private boolean offline;
    private Interface371Response interface371Response;
    private boolean refreshing;
    private Interface391Response interface391Response;
    private boolean loaded;
    private Interface544Response interface544Response;
    private boolean visible;
    private Interface614Response.DO interface614Response;
    private boolean active;
    private CompletePages completePages;
    private Interface656Response.DO interface656Do;
    /**
     * Null until setPhoneValidation stores rules; getPhoneValidation then falls back to a resource
     * array.
     */
    private String[] phoneValidation;
    private boolean saved;
    private String sessionId;
    private boolean processing;
    /** Account info kept aside while another one is shown */
    private DO305 accountInfoBackup;
    private Interface467Response interface467Response;
    private Interface605Response interface605Response;
    private Interface521Response interface521Response;
    private Interface637Response interface637Response;
    private GlobalPopupData callback;
    private Interface300Response.GenericSplashScreenData genericSplash;
    /**
     * Starts true, unlike most flags here, which start false.
     */
    private boolean enabled = true;
    private String phoneNumber = "";
    private String userToken = "";
    /**
     * Log tag taken from the runtime class name; setSplashResponse logs under it.
     */
    private String tag = getClass().getSimpleName();
    private String userName = "";
    private boolean firstLaunch = false;
    public String lastUrl = "";
    public String lastTitle = "";
    /**
     * -1 until setLastCode stores a code.
     */
    public int lastCode = -1;
    /**
     * Public flag set through setSwitchedAccount; it is separate from accountSwitched, which
     * switchAccountInfo maintains and which isAccountSwitched reads.
     */
    public boolean switchedAccount = false;
    /**
     * Set when a drawer button's 11689 action opens the card activation; the activation request
     * (420) sends it as its Google Pay flag, and ActivateCardPresenter clears it after that request.
     */
    public boolean googlePayActivation = false;
    /**
     * Starts at NONE and is reset to NONE by every setSplashResponse that carries response data.
     */
    private LoginProcess loginState = LoginProcess.NONE;
    private AccountEvent screenMode = null;
    /**
     * Null until a method is chosen; getAuthMethod then reports PASSWORD.
     */
    private AuthMethod authMethod = null;
    private AccountTypeCode accountTypeCode = null;
    private FlowStep flowStep = null;
    /**
     * The enum-typed fields start at their Non value rather than null, so readers can compare
     * without a null check.
     */
    private AnalyticsEvent cardStatus = AnalyticsEvent.Non;
    private ProfileEventType userLevel = ProfileEventType.Non;
    /**
     * -1 until setPageIndex stores an index; currentPage below follows the same convention.
     */
    private int pageIndex = -1;
    private boolean termsAccepted = false;
    private boolean messageState = false;
    private LoanStatus loanStatus = LoanStatus.Non;
    private boolean biometric = false;
    private boolean cardDebitFlag = false;
    private boolean cardHidden = false;
    private boolean dataLoaded = false;
    private boolean linkedCard = false;
    private boolean deviceLinked = false;
    private boolean debitEnabled = false;
    private boolean pinSet = false;
    private boolean pinVerified = false;
    private boolean locked = false;
    private boolean callbackSet = false;
    private boolean filterActive = false;
    /**
     * Starts true, so auto refresh is on until setAutoRefresh(false) is called.
     */
    private boolean autoRefresh = true;
    private boolean requestDone = false;
    private boolean operationDone = false;
    private String labelInfo = "";
    private boolean foreground = false;
    /** Set while a replacement account info is shown */
    private boolean accountSwitched = false;
    private boolean trackingMode = false;
    private boolean walletSetupActive = false;
    private boolean primaryChoice = false;
    private String firstValue = "";
    private String secondValue = "";
    private String textValue = "";
    /**
     * Starts true; hasData reports true until setHasData(false) is called.
     */
    private boolean hasData = true;
    private boolean limitReached = false;
    private boolean powerUser = false;
    private boolean designMode = false;
    private boolean selectionConfirmed = false;
    public boolean dataStored = true;
    public boolean checkboxState = false;
    public boolean setupCompleted = false;
    /**
     * These amount and wallet fields are package-private, so classes in the same package can read
     * and write them without the setters.
     */
    double creditAmount = 0.0;
    double debitAmount = 0.0;
    String walletName = "";
    String textContent = "";
    private String messageText = "";
    private int messageCode = -1;
    private String messageDetail = "";
    private String messageExtra = "";
    boolean defaultsConfigured = false;
    boolean displayMode = false;
    private boolean restrictedMode = false;
    private String primaryText = "";
    private String secondaryText = "";
    private String notifyText = "";
    /**
     * The three bundles stay null until their setters are called, and only the first two have
     * getters here.
     */
    private Bundle bundleOne = null;
    private Bundle bundleTwo = null;
    private Bundle bundleThree = null;
    private String notificationText = "";
    private String pageTitle = "";
    private boolean stepSet = false;
    private boolean deferredTasks = false;
    private boolean authValid = false;
    private String carrierName = "";
    private int currentPage = -1;
    /**
     * Both timestamps are -1 until set; they are public, so callers may also write them directly.
     */
    public long firstTimestamp = -1L;
    public long secondTimestamp = -1L;
    private boolean loadingState = false;

    /**
     * Private, so instances come only from the static field initializer and from getInstance.
     */
    private AppSession() {}

    /**
     * Returns the live session and builds a new one with default field values when clearInstance
     * has dropped the previous one.
     */
    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * References already obtained keep pointing at the old object, so state written through them
     * after this call is not seen by later getInstance callers, which get a fresh session.
     */
    public static void clearInstance() {
        instance = null;
    }

    public HomePageFragment getHomeFragment() { return homeFragment; }

    public Interface521Response getInterface521Response() { return interface521Response; }

    public void setInterface467Response(Interface467Response interface467Response) {
        this.interface467Response = interface467Response;
    }

    public void setInterface388Response(Interface388Response resp) { this.interface388Response = resp; }

    public void setDesignMode(boolean value) { this.designMode = value; }

    public boolean isVisible() { return visible; }

    public String getCarrierName() { return carrierName; }

    public void setCardDebit(Interface495Response.DO.CardsDebit cardsDebit) {
        this.cardDebit = cardsDebit;
    }

    public void setInterface391Response(Interface391Response resp) { this.interface391Response = resp; }

    public void setInterface521Response(Interface521Response interface521Response) {
        this.interface521Response = interface521Response;
    }

    public DO305 getAccountInfoBackup() { return accountInfoBackup; }

    public void setTextContent(String v) { this.textContent = v; }

    public void setInterface503Response(Interface503Response resp) { this.interface503Response = resp; }

    public void setCarrierName(String carrierName) { this.carrierName = carrierName; }

    public boolean isLoaded() { return loaded; }

    /**
     * Returns the held account info's key, or "" while no account info is held, so callers can
     * skip the null check on the info itself.
     */
    public String getAccountInfoKey() {
        DO305 info = accountInfo;
        return info != null ? info.getKey() : "";
    }

    public void setFirstLaunch(boolean firstLaunch) {
        // The initialized preference is written as true on every call, whatever value is passed,
        // so even setFirstLaunch(false) marks the app initialized.
        SharedPreferencesManager.setInitialized(true);
        this.firstLaunch = firstLaunch;
    }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public void setCardDebitFlag(boolean value) { this.cardDebitFlag = value; }

    public Interface111Response getInterface111Response() {
        // Each read is logged at debug level with the object's string form; the setter below logs
        // the same way.
        App.logDebug("getInterface111Response : " + interface111Response);
        return interface111Response;
    }

    public Interface300Response.GenericSplashScreenData getSplashData() { return genericSplash; }

    public void setWalletName(String walletName) { this.walletName = walletName; }

    public void setInterface544Response(Interface544Response resp) {
        this.interface544Response = resp;
    }

    public void setAccountInfoBackup(DO305 backup) { this.accountInfoBackup = backup; }

    public Interface115Response getInterface115Response() { return interface115Response; }

    public String getPrimaryText() { return primaryText; }

    public void setCompletePages(CompletePages completePages) { this.completePages = completePages; }

    public void setInterface561Response(Interface561Response interface561Response) {
        this.interface561Response = interface561Response;
    }

    /** Adds or removes the biometric service in the account's service list */
    public void setBiometric(boolean value) {
        // The field is updated first, so isBiometric can fall back to it when there are no page
        // ids to rewrite.
        biometric = value;
        // The page ids are rewritten only when account details, their Gen part and the ids all
        // exist; otherwise only the field changes, and isBiometric still reports true while the
        // ids hold the service.
        if (getAccountDetails() != null && getAccountDetails().getGen() != null
                && getAccountDetails().getGen().getPageIds() != null) {
            // Enabling appends a comma and the service value, for example ids "A,B" become "A,B,"
            // followed by the value. Disabling deletes every occurrence of the value's text from
            // the string through String.replace.
            String services = biometric
                    ? getAccountDetails().getGen().getPageIds() + "," + ServiceType.BIOMETRIC_IDENTIFICATION.getValue()
                    : getAccountDetails().getGen().getPageIds().replace(ServiceType.BIOMETRIC_IDENTIFICATION.getValue(), "");
            getAccountDetails().getGen().setPageIds(services);
        }
    }

    public Interface300Response getSplashResponse() { return splashResponse; }

    /** Digital-card address from the splash answer; null when there is none yet. */
    public String getDigitalCardUrl() {
        // Null-safe walk through the splash answer: null when either the answer or its response
        // data is absent.
        return splashResponse != null && splashResponse.getResponseData() != null ? splashResponse.getResponseData().getDigitalCardUrl() : null;
    }

    public String getSecondaryText() { return secondaryText; }

    public void setLabelInfo(String labelInfo) { this.labelInfo = labelInfo; }

    public void setInterface637Response(Interface637Response resp) {
        this.interface637Response = resp;
    }

    public void setLastTitle(String value) { this.lastTitle = value; }

    public Interface320Response getInterface320Response() { return interface320Response; }

    public Interface656Response.DO getInterface656Do() { return interface656Do; }

    public void setOffline(boolean offline) { this.offline = offline; }

    public void setInterface682Response(Interface682Response resp) { this.interface682Response = resp; }

    public void setPageIndex(int value) { this.pageIndex = value; }

    public Interface335Response getInterface335Response() { return interface335Response; }

    public boolean isPrimaryChoice() { return primaryChoice; }

    public void setAccountDetails(DO301 details) {
        this.accountDetails = details;
        // The profile copy needs the splash settings object to exist, whereas the panels and
        // actions copies below only need the response data; with no splash answer held, the
        // details are stored but nothing is mirrored into it.
        if (getSplashResponse() != null && getSplashResponse().getResponseData() != null
                && getSplashResponse().getResponseData().getSettings() != null) {
            getSplashResponse().getResponseData().setProfileData(details);
        }
        // Panels and actions are copied only when the details carry them, so a details answer
        // without them keeps the splash answer's earlier values.
        if (details != null && details.getPanels() != null && AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null) {
            AppSession.getInstance().getSplashResponse().getResponseData().setPanels(details.getPanels());
        }
        if (details != null && details.getActions() != null && AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null) {
            AppSession.getInstance().getSplashResponse().getResponseData().setActions(details.getActions());
        }
        if (details != null && details.getGen() != null) {
            // Overrides any account type derived earlier from the splash answer or the account
            // info; it reads the Gen field directly once getGen() has been checked for null.
            AppSession.getInstance().setAccountType(AccountType.fromInt(details.Gen.getUserType()));
        }
    }

    public void setRequestDone(boolean requestDone) { this.requestDone = requestDone; }

    public void setUserInfoOption(boolean value) {
        // No-op while no account info or user info is held, so the option set here is lost if the
        // info arrives later.
        if (getAccountInfo() != null && getAccountInfo().getUserInfo() != null) {
            getAccountInfo().getUserInfo().setOption(value);
        }
    }

    public Interface360Response getInterface360Response() { return interface360Response; }

    public boolean isLocked() { return locked; }

    public void setDl318Response(DO318 resp) {
        // Null is ignored, so the last payment list stays available after a failed or empty
        // answer.
        if (resp != null) {
            this.paymentList = resp;
        }
    }

    public void setRegistered(boolean registered) { this.registered = registered; }

    public void setGenericSplash(Interface300Response.GenericSplashScreenData genericSplash) {
        this.genericSplash = genericSplash;
    }

    public Interface361Response getInterface361Response() { return interface361Response; }

    public boolean isRequestDone() { return requestDone; }

    /** Stores the contacts and drops the ones without a phone */
    public void setDl363Response(DO363 resp) {
        // Stored before filtering, and the filter removes entries from the same list object, so
        // the held answer ends up without the dropped contacts. resp must not be null, or
        // getContacts throws.
        this.contactList = resp;
        List<DO363.DLCont> contacts = resp.getContacts();
        // An answer with no contact list is stored as it is, with nothing to filter.
        if (contacts == null) {
            return;
        }
        Iterator<DO363.DLCont> iter = contacts.iterator();
        while (iter.hasNext()) {
            DO363.DLCont contact = iter.next();
            // Keeps contacts whose phone is non-null and non-empty. For example, phones "0501", ""
            // and null leave one contact; a phone made of spaces is kept.
            if (contact.getPhone() != null && !contact.getPhone().equals("")) {
                continue;
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove inside a for-each loop would raise; the list must support removal.
            iter.remove();
        }
    }

    public void setCheckboxState(boolean value) { this.checkboxState = value; }

    public void setDisplayMode(boolean value) { this.displayMode = value; }

    public Interface362Response getInterface362Response() { return interface362Response; }

    public boolean isLinkedCard() { return linkedCard; }

    public void setDo369(DO369 data) {
        // Builds an empty wrapper the first time, so a bare DO can be stored; later calls replace
        // only its DO and keep the wrapper.
        if (interface369Response == null) {
            interface369Response = new Interface369Response();
        }
        interface369Response.setDO(data);
    }

    public void setNotifyEnabled(boolean value) {
        // Writes through to the held splash answer and does nothing when any part of the chain is
        // missing, so isNotifyEnabled then still reads false.
        Interface300Response resp = getSplashResponse();
        if (resp != null && resp.getResponseData() != null && resp.getResponseData().getSettings() != null
                && resp.getResponseData().getSettings().getNotifications() != null) {
            resp.getResponseData().getSettings().getNotifications().setEnabled(value);
        }
    }

    public void setInterface656Do(Interface656Response.DO interface656Do) { this.interface656Do = interface656Do; }

    public Interface364Response getInterface364Response() { return interface364Response; }

    public boolean isBudgetEnabled() {
        // A substring test on the comma-joined page ids string; it is false while details, Gen or
        // the ids are absent.
        return getAccountDetails() != null && getAccountDetails().getGen() != null
                && getAccountDetails().getGen().getPageIds() != null
                && getAccountDetails().getGen().getPageIds().contains(ServiceType.Budget.getValue());
    }

    public void setDo369WithIndex(DO369 data, int index) {
        if (interface369Response == null) {
            interface369Response = new Interface369Response();
        }
        // The selected card index is written into the data before it is stored, so data must not
        // be null; the wrapper is created lazily as in setDo369.
        data.setSelectedCard(index);
        interface369Response.setDO(data);
    }

    public void setAuthValid(boolean authValid) { this.authValid = authValid; }

    public Interface365Response getInterface365Response() { return interface365Response; }

    public boolean isDefaultsConfigured() { return defaultsConfigured; }

    public void setInterface614Response(Interface614Response.DO interface614Response) {
        this.interface614Response = interface614Response;
    }

    public void setCreditAmount(double v) { this.creditAmount = v; }

    public Interface367Response getInterface367Response() { return interface367Response; }

    public boolean isEnabled() { return enabled; }

    public void setDo682(CardMenuResponse data) {
        // Same lazy wrapper as setDo369: the first call creates the 682 answer object, and later
        // calls replace only its DO.
        if (interface682Response == null) {
            interface682Response = new Interface682Response();
        }
        interface682Response.setDO(data);
    }

    public void setBundleOne(Bundle bundleOne) { this.bundleOne = bundleOne; }

    public Interface369Response getInterface369Response() { return interface369Response; }

    public boolean isActive() { return active; }

    public void setDefaultsConfigured(boolean value) { this.defaultsConfigured = value; }

    public void setAuthMethod(AuthMethod method) { this.authMethod = method; }

    public Interface370Response getInterface370Response() { return interface370Response; }

    public boolean hasSplashResponse() { return splashResponse != null; }

    public void setCurrentPage(int value) { this.currentPage = value; }

    public void setDebitAmount(double v) { this.debitAmount = v; }

    public Interface371Response getInterface371Response() { return interface371Response; }

    public boolean isForeground() { return foreground; }

    public void setCards(List<DO305.DLCards> list, boolean sync) {
        // A null or empty list is ignored entirely, with no replacement and no sync.
        if (list != null && list.size() > 0) {
            cards = list;
            // With sync true the list is also handed to
            // GooglePayProvisioner.INSTANCE.syncCardList; setAccountInfo and switchAccountInfo
            // always pass true.
            if (sync) {
                GooglePayProvisioner.INSTANCE.syncCardList(list, null);
            }
        }
    }

    public void setLoginState(LoginProcess loginState) { this.loginState = loginState; }

    public Interface372Response getInterface372Response() { return interface372Response; }

    public boolean isSwitchedAccount() { return switchedAccount; }

    public void setQuestions(List<DLQues> list) { questions = list; }

    public void setSwitchedAccount(boolean switchedAccount) { this.switchedAccount = switchedAccount; }

    public Interface382Response.DO getInterface382Do() { return interface382Do; }

    public boolean isDeferredTasks() { return deferredTasks; }

    /** Stores the account info, its cards and the account type derived from the user type */
    public void setAccountInfo(DO305 info) {
        // Null is ignored here; applyAccountInfo is the path that clears the held info.
        if (info != null) {
            accountInfo = info;
            // Cards are passed on only when the info carries a list, and setCards then keeps the
            // old cards if that list is empty.
            if (info.getCards() != null) {
                setCards(info.getCards(), true);
            }
            // User type -1 is skipped, and values other than 0, 1 and 2 leave the account type
            // unchanged; for example, 1 maps to MaxUser and 2 to PrePaidUser.
            if (info.getUserInfo() != null && info.getUserInfo().getUserType() != -1) {
                int userType = info.getUserInfo().getUserType();
                if (userType == 0) {
                    AppSession.getInstance().setAccountType(AccountType.Non);
                } else if (userType == 1) {
                    AppSession.getInstance().setAccountType(AccountType.MaxUser);
                } else if (userType == 2) {
                    AppSession.getInstance().setAccountType(AccountType.PrePaidUser);
                }
            }
        }
    }

    public void setLastCode(int value) { this.lastCode = value; }

    public Interface388Response getCardsDebitResponse() { return interface388Response; }

    public boolean isLoadingState() { return loadingState; }

    public void setTexts(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public void setConnected(boolean connected) { this.connected = connected; }

    public Interface391Response getInterface391Response() { return interface391Response; }

    public boolean isFeatureEnabled() {
        // False whenever the splash answer, its data or its features block is absent;
        // isSecondaryFeatureEnabled follows the same rule.
        if (getSplashResponse() != null && getSplashResponse().getResponseData() != null
                && getSplashResponse().getResponseData().getFeatures() != null) {
            return getSplashResponse().getResponseData().getFeatures().isPrimaryEnabled();
        }
        return false;
    }

    public void setFirstValue(String firstValue) { this.firstValue = firstValue; }

    public void setSecondaryCardDebit(Interface495Response.DO.CardsDebit cardsDebit) {
        this.secondaryCardDebit = cardsDebit;
    }

    public Interface503Response getInterface503Response() { return interface503Response; }

    public Boolean getSettingFlag() {
        // Always returns a non-null Boolean: the answer's own value when present, and FALSE when
        // the splash answer, its data or the flag itself is missing.
        if (getSplashResponse() != null && getSplashResponse().getResponseData() != null
                && getSplashResponse().getResponseData().isCardsActions2024Version() != null) {
            return getSplashResponse().getResponseData().isCardsActions2024Version();
        }
        return Boolean.FALSE;
    }

    public void setTextValue(String textValue) { this.textValue = textValue; }

    public void setDeferredTasks(boolean deferredTasks) { this.deferredTasks = deferredTasks; }

    public String getSessionId() { return sessionId; }

    public boolean isDeviceLinked() { return deviceLinked; }

    public void setSecondValue(String secondValue) { this.secondValue = secondValue; }

    public void setLoadingState(boolean value) { this.loadingState = value; }

    public Interface544Response getInterface544Response() { return interface544Response; }

    public boolean isAccountSwitched() { return accountSwitched; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public void setSecondTimestamp(long value) { this.secondTimestamp = value; }

    public Interface561Response getInterface561Response() { return interface561Response; }

    public boolean isRestrictedMode() { return restrictedMode; }

    public void setSelectionConfirmed(boolean value) { this.selectionConfirmed = value; }

    public void setFirstTimestamp(long value) { this.firstTimestamp = value; }

    public Interface605Response getInterface605Response() { return interface605Response; }

    public Interface637Response getInterface637Response() { return interface637Response; }

    public boolean isDataLoaded() { return dataLoaded; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setDeviceLinked(boolean deviceLinked) { this.deviceLinked = deviceLinked; }

    public String getLastUrl() { return lastUrl; }

    public Interface682Response getInterface682Do() { return interface682Response; }

    public boolean isTrackingMode() { return trackingMode; }

    public void setBundleTwo(Bundle bundleTwo) { this.bundleTwo = bundleTwo; }

    public void setCardStatus(AnalyticsEvent status) { this.cardStatus = status; }

    public Interface467Response getInterface467Response() { return interface467Response; }

    public boolean isTermsAccepted() { return termsAccepted; }

    public boolean isCardHidden() { return cardHidden; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setPhoneValidation(String[] phoneValidation) { this.phoneValidation = phoneValidation; }

    public Interface495Response.DO.CardsDebit getCardDebit() { return cardDebit; }

    public boolean isRegistered() { return registered; }

    public boolean isNotifyEnabled() {
        Interface300Response resp = getSplashResponse();
        return resp != null && resp.getResponseData() != null
                && resp.getResponseData().getSettings() != null
                && resp.getResponseData().getSettings().getNotifications() != null
                && resp.getResponseData().getSettings().getNotifications().isEnabled();
    }

    public void setActive(boolean active) { this.active = active; }

    public void setAccountSwitched(boolean accountSwitched) { this.accountSwitched = accountSwitched; }

    public String getTextContent() { return textContent; }

    public double getCreditAmount() { return creditAmount; }

    public boolean isProcessing() { return processing; }

    public void setStepSet(boolean stepSet) { this.stepSet = stepSet; }

    public void setRestrictedMode(boolean value) { this.restrictedMode = value; }

    public String getWalletName() { return walletName; }

    public Bundle getBundleOne() { return bundleOne; }

    public boolean isFilterActive() { return filterActive; }

    public void setRefreshing(boolean value) { this.refreshing = value; }

    public void setDataLoaded(boolean dataLoaded) { this.dataLoaded = dataLoaded; }

    public CompletePages getCompletePages() { return completePages; }

    public AuthMethod getAuthMethod() {
        // Null means no method has been set, and PASSWORD is reported then.
        AuthMethod method = authMethod;
        return method == null ? AuthMethod.PASSWORD : method;
    }

    public boolean isAutoRefresh() { return autoRefresh; }

    public void setPendingCallback(GlobalPopupData pendingCallback) {
        this.callback = pendingCallback;
    }

    public void setScreenMode(AccountEvent mode) { this.screenMode = mode; }

    public String getLabelInfo() { return labelInfo; }

    public double getDebitAmount() { return debitAmount; }

    public boolean isPinVerified() { return pinVerified; }

    public void setSaved(boolean saved) { this.saved = saved; }

    public void setTrackingMode(boolean trackingMode) { this.trackingMode = trackingMode; }

    public boolean isOffline() { return offline; }

    public MainActivity getMainActivity() { return mainActivity; }

    public boolean isPinSet() { return pinSet; }

    public void setPrimaryChoice(boolean primaryChoice) { this.primaryChoice = primaryChoice; }

    public void setFlowStep(FlowStep step) { this.flowStep = step; }

    public DO301 getAccountDetails() { return accountDetails; }

    public LoginProcess getLoginState() { return loginState; }

    public boolean isDebitEnabled() { return debitEnabled; }

    public void setHomeFragment(HomePageFragment fragment) { this.homeFragment = fragment; }

    public void setNotifyText(String notifyMessage) {
        // Null and empty messages are ignored, so the previous notify text stays.
        if (notifyMessage != null && !"".equals(notifyMessage)) {
            this.notifyText = notifyMessage;
        }
    }

    public String getAccountDetailsJson() {
        // A new Gson is built on each call. With no details held, the empty string is serialized,
        // which gives a quoted empty JSON string rather than JSON null.
        Gson gson = new Gson();
        Object details = accountDetails;
        return gson.toJson(details == null ? "" : details);
    }

    public int getLastCode() { return lastCode; }

    public boolean hasData() { return hasData; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setCardHidden(boolean cardHidden) { this.cardHidden = cardHidden; }

    public String getAccountInfoJson() {
        // Same as getAccountDetailsJson: a quoted empty JSON string while no account info is held.
        Gson gson = new Gson();
        Object info = accountInfo;
        return gson.toJson(info == null ? "" : info);
    }

    public boolean isConnected() { return connected; }

    public boolean isLimitReached() { return limitReached; }

    public void setLoaded(boolean loaded) { this.loaded = loaded; }

    public void setAccountType(AccountType type) { this.accountType = type; }

    public DO318 getDl318Response() { return paymentList; }

    public long getSecondTimestamp() { return secondTimestamp; }

    public boolean isSecondaryFeatureEnabled() {
        if (getSplashResponse() != null && getSplashResponse().getResponseData() != null
                && getSplashResponse().getResponseData().getFeatures() != null) {
            return getSplashResponse().getResponseData().getFeatures().isSecondaryEnabled();
        }
        return false;
    }

    public void setInterface111Response(Interface111Response resp) {
        App.logDebug("setInterface111Response : " + resp);
        this.interface111Response = resp;
    }

    public void setUserToken(String userToken) { this.userToken = userToken; }

    public DO363 getDl363Response() { return contactList; }

    public long getFirstTimestamp() { return firstTimestamp; }

    public boolean isCardDebitFlag() { return cardDebitFlag; }

    public void setInterface115Response(Interface115Response resp) {
        this.interface115Response = resp;
    }

    public void setDigital(boolean digital) { this.digital = digital; }

    public Interface614Response.DO getInterface614Response() { return interface614Response; }

    public String getCardDebitValue(boolean secondary) {
        // Reads only the debit that was asked for, giving "" when it is absent even if the other
        // debit exists.
        if (secondary) {
            Interface495Response.DO.CardsDebit debit = secondaryCardDebit;
            if (debit != null) {
                return debit.getAccountId();
            }
        } else {
            Interface495Response.DO.CardsDebit debit = cardDebit;
            if (debit != null) {
                return debit.getAccountId();
            }
        }
        return "";
    }

    public boolean isBiometric() {
        // The page ids take priority: true when they contain the biometric service value, and
        // otherwise the last value passed to setBiometric.
        if (getAccountDetails() != null && getAccountDetails().getGen() != null
                && getAccountDetails().getGen().getPageIds() != null
                && getAccountDetails().getGen().getPageIds().contains(ServiceType.BIOMETRIC_IDENTIFICATION.getValue())) {
            return true;
        }
        return biometric;
    }

    public void setSplashResponse(Interface300Response resp) {
        if (resp != null) {
            // Logs the whole answer's string form at debug level, but only for a non-null answer.
            Log.d(tag, "setInterface300Response: " + resp.toString());
        }
        // Stored even when null, which clears the held answer without touching the login state or
        // the account type.
        this.splashResponse = resp;
        if (resp != null && resp.getResponseData() != null) {
            setLoginState(LoginProcess.NONE);
            AppSession.getInstance().setAccountType(AccountType.fromInt(resp.getResponseData().getUserType()));
            // The unavailable-digital object goes to the DataSecure prefs as JSON together with
            // its show flag, but only while AppState.isActive() is false; otherwise the stored
            // prefs are left as they were.
            if (resp.getResponseData().getUnavailableDigitalDataObject() != null && !AppState.isActive()) {
                DataSecure.getInstance().putStringPref("UNAVAILABLE_DIGITAL_SCREEN",
                        new Gson().toJson(resp.getResponseData().getUnavailableDigitalDataObject()));
                DataSecure.getInstance().putBooleanPref("UNAVAILABLE_DIGITAL_SCREEN_FLAG",
                        resp.getResponseData().getUnavailableDigitalDataObject().isShouldShow());
            }
        }
    }

    public void setOperationDone(boolean operationDone) { this.operationDone = operationDone; }

    public int getCurrentPage() { return currentPage; }

    public AnalyticsEvent getCardStatus() { return cardStatus; }

    public boolean hasUserInfoOption() {
        // Each link is null-checked, so this is false while no account info or user info is held.
        return getAccountInfo() != null && getAccountInfo().getUserInfo() != null
                && getAccountInfo().getUserInfo().hasOption();
    }

    public void setInterface320Response(Interface320Response resp) {
        this.interface320Response = resp;
    }

    public void setSelectedCard(DO305.DLCards card) { this.selectedCard = card; }

    public List<DO305.DLCards> getCards() {
        // Never returns null. The empty list returned while no cards are held is new and not
        // stored, so adding to it does not change the session.
        List<DO305.DLCards> list = cards;
        return list == null ? new ArrayList<>() : list;
    }

    public String[] getPhoneValidation() {
        // Stored rules take priority; without them, the p2p_phone_validation string array is
        // loaded from resources on each call.
        String[] validation = this.phoneValidation;
        if (validation != null) {
            return validation;
        }
        return App.getAppContext().getResources().getStringArray(com.renletix.leumicard.R.array.p2p_phone_validation);
    }

    public boolean isSpecialCode() {
        // Compares the user info code to the literal "389" with equals, so a missing code or any
        // other value gives false.
        return getAccountInfo() != null && getAccountInfo().getUserInfo() != null
                && getAccountInfo().getUserInfo().getCode() != null
                && "389".equals(getAccountInfo().getUserInfo().getCode());
    }

    public void setForeground(boolean foreground) { this.foreground = foreground; }

    public void setProcessing(boolean processing) { this.processing = processing; }

    public List<DLQues> getQuestions() { return questions; }

    public AccountEvent getScreenMode() { return screenMode; }

    public boolean isPreferenceUsable() {
        // Requires account details with a Gen part whose data size is not 17, plus a stored
        // preference under AppConfig.PREFERENCE_KEY that is not the empty string.
        String stored = DataSecure.getInstance().getStringPref(AppConfig.PREFERENCE_KEY);
        return getAccountDetails() != null && getAccountDetails().getGen() != null
                && getAccountDetails().getGen().getDataSize() != 17 && !"".equals(stored);
    }

    public void setInterface364Response(Interface364Response resp) { this.interface364Response = resp; }

    public void setUserLevel(ProfileEventType level) { this.userLevel = level; }

    public DO305 getAccountInfo() { return accountInfo; }

    public FlowStep getFlowStep() { return flowStep; }

    public boolean isDisplayMode() { return displayMode; }

    public void setInterface365Response(Interface365Response resp) { this.interface365Response = resp; }

    public void setFilterActive(boolean filterActive) { this.filterActive = filterActive; }

    public String getFirstValue() { return firstValue; }

    public String getNotifyText() { return notifyText; }

    /** Shows another account info, keeping the current one aside; null restores the kept one */
    public void switchAccountInfo(DO305 info) {
        if (info != null) {
            // The backup is taken only on the first switch. For example, while holding A,
            // switching to B and then to C keeps A as the backup, and switchAccountInfo(null)
            // restores A.
            if (!isAccountSwitched()) {
                setAccountInfoBackup(getAccountInfo());
            }
            setAccountInfo(info);
            // A null or empty card list on the new info leaves the previous account's cards held,
            // because setCards ignores such lists.
            setCards(info.getCards(), true);
            setAccountSwitched(true);
        } else {
            // Without a backup, the shown info stays in place, while the backup and the switched
            // flag are still cleared below.
            if (getAccountInfoBackup() != null) {
                setAccountInfo(getAccountInfoBackup());
                setCards(getAccountInfoBackup().getCards(), true);
            }
            setAccountInfoBackup(null);
            setAccountSwitched(false);
        }
    }

    public void setInterface367Response(Interface367Response resp) { this.interface367Response = resp; }

    public void setAutoRefresh(boolean value) { this.autoRefresh = value; }

    public String getTextValue() { return textValue; }

    public AccountType getAccountType() { return accountType; }

    public void setInterface369Response(Interface369Response resp, int index) {
        // resp and its DO must be non-null; the selected card index is set on the DO before the
        // whole answer replaces the held one.
        resp.getDO().setSelectedCard(index);
        this.interface369Response = resp;
    }

    public void setPinVerified(boolean pinVerified) { this.pinVerified = pinVerified; }

    public Bundle getBundleTwo() { return bundleTwo; }

    public String getUserToken() { return userToken; }

    public void setAccountTypeCode(AccountTypeCode type) {
        this.accountTypeCode = type;
    }

    public void setInterface372Response(Interface372Response resp) { this.interface372Response = resp; }

    public void setPinSet(boolean value) { this.pinSet = value; }

    public String getUserName() { return userName; }

    public boolean isDigital() { return digital; }

    public void setLinkedCard(boolean linkedCard) { this.linkedCard = linkedCard; }

    public void setMessage(String text, int code, String detail) {
        // Leaves messageExtra as it was; setMessageWithExtra sets all four parts together.
        this.messageText = text;
        this.messageCode = code;
        this.messageDetail = detail;
    }

    public void setDebitEnabled(boolean debitEnabled) { this.debitEnabled = debitEnabled; }

    public String getPhoneNumber() { return phoneNumber; }

    public DO305.DLCards getSelectedCard() { return selectedCard; }

    public void setTermsAccepted(boolean value) { this.termsAccepted = value; }

    public void setMessageWithExtra(String text, int code, String detail, String extra) {
        this.messageText = text;
        this.messageCode = code;
        this.messageDetail = detail;
        this.messageExtra = extra;
    }

    public void setHasData(boolean hasData) { this.hasData = hasData; }

    public boolean isRefreshing() { return refreshing; }

    public ProfileEventType getUserLevel() { return userLevel; }

    public void setInterface605Response(Interface605Response resp) {
        this.interface605Response = resp;
    }

    public void setInterface382Do(Interface382Response.DO data) { this.interface382Do = data; }

    public void setLimitReached(boolean value) { this.limitReached = value; }

    public boolean isSaved() { return saved; }

    public LoanStatus getLoanStatus() { return loanStatus; }

    public void setLastUrl(String lastUrl) { this.lastUrl = lastUrl; }

    public void setInterface382Response(Interface382Response resp) {
        // Keeps only the DO part and replaces whatever setInterface382Do stored; resp must not be
        // null.
        this.interface382Do = resp.DO;
    }

    public void setLoanStatus(LoanStatus status) { this.loanStatus = status; }

    // ---- State that screens set and read through the session (core2: joined from the
    // obfuscated session twin and the readable callers) ----

    /** Interface 537 (personal messages) answer, kept as JSON for the Flutter screen. */
    private String messagesJson;
    /** True once the wallet banner has reported its state for this session. */
    private boolean notified;
    /** Set by a deep link so the next transactions screen goes straight back home. */
    private boolean returnHome;
    private boolean leavingRegistration;
    /** The GUID of an SSO link to screen 1104 (pay with card). */
    private String linkGuid;
    /** The GUID of an SSO link to screen 339. */
    private String requestGuid;
    private boolean touchIdRevoked;
    private boolean exitFlow;
    private RegisterType registerType;
    private FlowStage flowStage;
    private FlowType flowType;
    private boolean action76Pending;
    private boolean agreementHandled;
    private boolean askLocationPermission;
    private boolean checkLocationPending;
    private boolean biometricResetFlag;
    private boolean cardLinked;
    private boolean cardValidated;
    private boolean cubeAppearTracked;
    private boolean dialogShowing;
    private boolean flagEnabled;
    private boolean flowCompleted;
    private boolean genericFlag;
    private boolean googlePayBannerClosed;
    private String identificationToken;
    private boolean impressionsTracked;
    private boolean moneyPlusImpressionTracked;
    private boolean savingImpressionTracked;
    private boolean refreshNeeded;
    private boolean registrationCancelled;
    private boolean registrationExited;
    private boolean returnedFromRegistration;
    private boolean showUpdatePopup;
    private boolean splitPaymentAgainFlag;
    private boolean splitPaymentChanged;
    private boolean splitPaymentDone;
    private boolean splitPaymentPending;
    private boolean splitPaymentPerformed;
    /**
     * Error messages of the 467, 521 and 605 requests, kept next to their answers; they stay null
     * until set.
     */
    private String interface467Error;
    private String interface521Error;
    private String interface605Error;

    public String getMessagesJson() { return messagesJson; }

    public void setMessagesJson(String messagesJson) { this.messagesJson = messagesJson; }

    public boolean isNotified() { return notified; }

    public void setNotified(boolean notified) { this.notified = notified; }

    public boolean shouldReturnHome() { return returnHome; }

    public void setReturnHome(boolean returnHome) { this.returnHome = returnHome; }

    /** True once the user chose to leave registration, so back no longer asks to confirm. */
    public boolean isLeavingRegistration() { return leavingRegistration; }

    public void setLeavingRegistration(boolean leavingRegistration) { this.leavingRegistration = leavingRegistration; }

    /**
     * Returns linkGuid, the value setLinkGuid stores; requestGuid has its own getter.
     */
    public String getGuid() { return linkGuid; }

    public void setLinkGuid(String guid) { this.linkGuid = guid; }

    public String getRequestGuid() { return requestGuid; }

    public void setRequestGuid(String guid) { this.requestGuid = guid; }

    /**
     * The latitude of the last known location, sent with the home (111, 391) and benefit requests;
     * 0 while no location is known.
     */
    public double getTotalAmount() {
        // LocationHelper is asked on each call, so the value follows the latest known fix and is
        // never cached in the session.
        Location location = LocationHelper.getInstance().getLastLocation();
        return location != null ? location.getLatitude() : 0;
    }

    /** The longitude of the last known location; 0 while no location is known. */
    public double getTotalLimit() {
        // Same lookup as getTotalAmount, returning the longitude of the same last known location.
        Location location = LocationHelper.getInstance().getLastLocation();
        return location != null ? location.getLongitude() : 0;
    }

    public boolean isTouchIdRevoked() { return touchIdRevoked; }

    public void setTouchIdRevoked(boolean touchIdRevoked) { this.touchIdRevoked = touchIdRevoked; }

    public boolean isInExitFlow() { return exitFlow; }

    public void setExitFlow(boolean exitFlow) { this.exitFlow = exitFlow; }

    public boolean isFirstLaunch() { return firstLaunch; }

    /**
     * Stores a RegisterType in registerType.
     */
    public void setA1Flag(RegisterType type) { this.registerType = type; }

    public void setFlowStage(FlowStage flowStage) { this.flowStage = flowStage; }

    public void setFlowType(FlowType flowType) { this.flowType = flowType; }

    /**
     * Stores the account info as given, so a null clears it (logout); a non-null one also goes
     * through setAccountInfo for its cards and account type.
     */
    public void applyAccountInfo(DO305 info) {
        // Assigned before the null check, so null clears the held info while the held cards and
        // the account type keep their last values.
        accountInfo = info;
        if (info != null) {
            // setAccountInfo assigns the same object again, then syncs its cards and derives the
            // account type.
            setAccountInfo(info);
        }
    }

    public void setAction76Pending(boolean value) { this.action76Pending = value; }

    public void setAgreementHandled(boolean value) { this.agreementHandled = value; }

    public boolean isAskLocationPermission() { return askLocationPermission; }

    public void setAskLocationPermission(boolean value) { this.askLocationPermission = value; }

    public boolean isCheckLocationPending() { return checkLocationPending; }

    public void setCheckLocationPending(boolean value) { this.checkLocationPending = value; }

    public void setBiometricResetFlag(boolean value) { this.biometricResetFlag = value; }

    public void setCardLinked(boolean value) { this.cardLinked = value; }

    public void setCardValidated(boolean value) { this.cardValidated = value; }

    public void setCubeAppearTracked(boolean value) { this.cubeAppearTracked = value; }

    public void setDialogShowing(boolean value) { this.dialogShowing = value; }

    public void setFlagEnabled(boolean value) { this.flagEnabled = value; }

    public void setFlowCompleted(boolean value) { this.flowCompleted = value; }

    public void setGenericFlag(boolean value) { this.genericFlag = value; }

    public void setGooglePayBannerClosed(boolean value) { this.googlePayBannerClosed = value; }

    public void setIdentificationToken(String token) { this.identificationToken = token; }

    public void setImpressionsTracked(boolean value) { this.impressionsTracked = value; }

    public void setMoneyPlusImpressionTracked(boolean value) { this.moneyPlusImpressionTracked = value; }

    public boolean isSavingImpressionTracked() { return savingImpressionTracked; }

    public void setSavingImpressionTracked(boolean value) { this.savingImpressionTracked = value; }

    public void setRefreshNeeded(boolean value) { this.refreshNeeded = value; }

    public void setRegistrationCancelled(boolean value) { this.registrationCancelled = value; }

    public void setRegistrationExited(boolean value) { this.registrationExited = value; }

    public void setReturnedFromRegistration(boolean value) { this.returnedFromRegistration = value; }

    public void setShowUpdatePopup(boolean value) { this.showUpdatePopup = value; }

    public void setSplitPaymentAgainFlag(boolean value) { this.splitPaymentAgainFlag = value; }

    public void setSplitPaymentChanged(boolean value) { this.splitPaymentChanged = value; }

    public void setSplitPaymentDone(boolean value) { this.splitPaymentDone = value; }

    public void setSplitPaymentPending(boolean value) { this.splitPaymentPending = value; }

    public void setSplitPaymentPerformed(boolean value) { this.splitPaymentPerformed = value; }

    public void setInterface467Error(String message) { this.interface467Error = message; }

    public String getInterface467Error() { return interface467Error; }

    public void setInterface521Error(String message) { this.interface521Error = message; }

    public String getInterface521Error() { return interface521Error; }

    public void setInterface605Error(String message) { this.interface605Error = message; }

    public String getInterface605Error() { return interface605Error; }

    /** Account info is held: the user is identified (also during the second login step). */
    public boolean hasAccountInfo() { return accountInfo != null; }

    /** A known user: the session holds the user's cards; guests have none. */
    public boolean hasCardKey() { return cards != null && !cards.isEmpty(); }

    /** Logged in: the held account info reports an authenticated user (the session timer runs). */
    public boolean isLoggedIn() {
        // Each link is null-checked, so this is false while no account info or user info is held.
        return accountInfo != null && accountInfo.getUserInfo() != null && accountInfo.getUserInfo().isUAuth();
    }

    /**
     * Strict authentication: while set, most card-page actions ask for a login first and the
     * card secret code is recovered through the global login (ProfileCardInfoController) and
     * the SMS code screen (ProfileCardRecoverPassword). Cleared when the user's data is removed
     * from the device (deregistration, user deletion).
     */
    private boolean strictAuthMode;

    public boolean isStrictAuthMode() { return strictAuthMode; }

    public void setStrictAuthMode(boolean value) { this.strictAuthMode = value; }

    /** Shown once per launch: set when the all-cards popup opens (home page or the link path). */
    private boolean allCardsPopupShown;
    /** The app was started cold by the link interceptor (no activity was registered yet). */
    private boolean launchedByInterceptor;
    /** The current screen was opened through the link interceptor. */
    private boolean openedByInterceptor;
    /** The fraud-check SDK's fingerprint and request id sent with every request (FprSdk, FprSdkReqId). */
    private String fingerprintSdk = "";
    /**
     * Starts as "", like fingerprintSdk.
     */
    private String fingerprintSdkRequestId = "";

    public boolean isAllCardsPopupShown() { return allCardsPopupShown; }

    public void setAllCardsPopupShown(boolean value) { this.allCardsPopupShown = value; }

    public boolean isLaunchedByInterceptor() { return launchedByInterceptor; }

    public void setLaunchedByInterceptor(boolean value) { this.launchedByInterceptor = value; }

    public boolean isOpenedByInterceptor() { return openedByInterceptor; }

    public void setOpenedByInterceptor(boolean value) { this.openedByInterceptor = value; }

    /** True while the new-version popup is due (NavigationManager's client version check). */
    public boolean isShowUpdatePopup() { return showUpdatePopup; }

    public String getFingerprintSdk() { return fingerprintSdk; }

    public String getFingerprintSdkRequestId() { return fingerprintSdkRequestId; }

    /** The network-speed toast is due: set when the measured speed falls between the splash limits. */
    public boolean isCardLinked() { return cardLinked; }

    /** The home page rebuilds its sections on its next update. */
    public boolean isRefreshNeeded() { return refreshNeeded; }

    public boolean isSplitPaymentAgainFlag() { return splitPaymentAgainFlag; }

    /** The insurance agency agreement was answered. */
    public boolean isAgreementHandled() { return agreementHandled; }

    /** The card details were validated in the phone update flow. */
    public boolean isCardValidated() { return cardValidated; }

    public boolean isCubeAppearTracked() { return cubeAppearTracked; }

    /** The "encouraging registration" home banner was reported once. */
    private boolean registrationPromptTracked;

    public boolean isRegistrationPromptTracked() { return registrationPromptTracked; }

    public void setRegistrationPromptTracked(boolean value) { this.registrationPromptTracked = value; }

    /** The splash (300) answer's session extras, stored by SplashActivity1 for the session. */
    private String sessionExtras;

    public void setSessionExtras(String sessionExtras) { this.sessionExtras = sessionExtras; }

    /**
     * The customer's user id from the held account info (analytics dimension 20); "" while no
     * user is known, e.g. on the splash screen before a login.
     */
    public String getCustomerId() {
        // Each link is null-checked; user info with a null user id also yields "".
        return accountInfo != null && accountInfo.getUserInfo() != null && accountInfo.getUserInfo().getUserId() != null
                ? accountInfo.getUserInfo().getUserId() : "";
    }

    /**
     * A session was opened in this process: set once the splash's config (300) is complete,
     * cleared on a session timeout and when the login navigation starts again. MainActivity
     * restarts from the splash screen while it is false.
     */
    private boolean sessionActive;
    /** The session ended by timing out (SessionManager); a new session clears it. */
    private boolean loggedOut;

    public boolean isSessionActive() { return sessionActive; }

    /** Whether MainActivity runs its plea verification helper on start; nothing in the tree sets it. */
    private boolean pleaVerificationNeeded;

    public boolean P0() { return pleaVerificationNeeded; }

    public void setSessionActive(boolean value) {
        this.sessionActive = value;
        // Starting a session clears the logged-out flag, while ending one (false) leaves loggedOut
        // as it is, so a timeout can set both flags independently.
        if (value) {
            this.loggedOut = false;
        }
    }

    public void setLoggedOut(boolean value) { this.loggedOut = value; }

    /** True after a session timeout until a new session starts; popups are not shown meanwhile. */
    public boolean isLoggedOut() { return loggedOut; }

    /** Set when login returns to the held fragment, which is then refreshed. */
    private boolean returnedToHeldFragment;

    public boolean isReturnedToHeldFragment() { return returnedToHeldFragment; }

    public void setReturnedToHeldFragment(boolean value) { this.returnedToHeldFragment = value; }

    /** The user's phone was verified, as the held account info reports it. */
    public boolean isPhoneVerified() {
        // False while no account info or user info is held.
        return accountInfo != null && accountInfo.getUserInfo() != null && accountInfo.getUserInfo().isPhoneVerified();
    }

    /** The splash (300) answer's payload, which carries the feature switches. */
    public Interface300Response.DO getConfiguration() {
        // Null while no splash answer is held; getGeneralConfig returns the whole answer instead
        // of its payload.
        return splashResponse != null ? splashResponse.getResponseData() : null;
    }

    /** The keys of the com-admin OTP flow, sent with the 575 and 576 requests. */
    private String userKey;
    /**
     * Both keys stay null until set through their setters.
     */
    private String authKey;

    public String getUserKey() { return userKey; }

    public void setUserKey(String userKey) { this.userKey = userKey; }

    public String getAuthKey() { return authKey; }

    public void setAuthKey(String authKey) { this.authKey = authKey; }

    /** The customer data of the com-admin home answer. */
    private String customerData;

    public void setCustomerData(String customerData) { this.customerData = customerData; }

    /** The index of the card picked in the debits section before an SSO screen opens. */
    private int selectedCardIndex = -1;

    public void setSelectedCardIndex(int index) { this.selectedCardIndex = index; }

    /** The dates the user chose for the transactions list; null while none are chosen. */
    private DateRange dateRange;

    public DateRange getDateRange() { return dateRange; }

    public void setDateRange(DateRange dateRange) { this.dateRange = dateRange; }

    /**
     * Immutable pair of the chosen from and to dates, kept as the strings the caller passes; a new
     * range replaces the old one through setDateRange.
     */
    public static class DateRange {
        private final String fromDate;
        private final String toDate;

        public DateRange(String fromDate, String toDate) {
            this.fromDate = fromDate;
            this.toDate = toDate;
        }

        public String getFromDate() { return fromDate; }

        public String getToDate() { return toDate; }
    }

    /**
     * The general configuration of the transactions screens: the splash (300) answer, whose
     * getData() holds the details-screen settings and the switch of the new details screen.
     */
    public Interface300Response getGeneralConfig() { return splashResponse; }

    /** The card choice of the held transactions (382) answer: its dropdown texts and card indexes. */
    public CardSettings getCardSettings() { return new CardSettings(interface382Do); }

    /**
     * Read-only view over a 382 DO. getCardSettings builds a new one on each call, so it reflects
     * the DO held at that moment, and both getters return null while none is held.
     */
    public static class CardSettings {
        private final Interface382Response.DO transactions;

        CardSettings(Interface382Response.DO transactions) { this.transactions = transactions; }

        public Interface382Response.DropdownSettings getData() {
            return transactions != null ? transactions.getDropdownSettings() : null;
        }

        public String getCardIndexes() {
            return transactions != null ? transactions.getCardIndexes() : null;
        }
    }

    /** The user's token and the account of the held card debit, as the 382 request sends them. */
    public UserSession getUserSession() {
        // Built anew on each call as a snapshot: later changes to userToken or cardDebit do not
        // reach an object already returned. The account number is null while no card debit is
        // held.
        return new UserSession(userToken, new UserSession.Account(cardDebit != null ? cardDebit.getAccountId() : null));
    }

    /**
     * Immutable holder pairing the user token with the account; its constructors are
     * package-private, so getUserSession is the way to obtain one from outside the package.
     */
    public static class UserSession {
        private final String token;
        private final Account account;

        UserSession(String token, Account account) {
            this.token = token;
            this.account = account;
        }

        public String getToken() { return token; }

        public Account getAccount() { return account; }

        public static class Account {
            private final String number;

            Account(String number) { this.number = number; }

            public String getNumber() { return number; }
        }
    }

    /** The freelancer details of the latest 589 answer, kept for the session. */
    private java.util.Map<String, Object> freelanceInfo;

    /**
     * Stored as given; hasFreelanceInfo checks only for non-null, so an empty map still counts as
     * known details.
     */
    public void setFreelanceInfo(java.util.Map<String, Object> freelanceInfo) {
        this.freelanceInfo = freelanceInfo;
    }

    /** A gift-card dialog is up (set by GiftCardPopupDialog); the home page holds its own popups meanwhile. */
    public boolean isDialogShowing() { return dialogShowing; }

    /** The user closed the Google Pay default-card banner. */
    public boolean isGooglePayBannerClosed() { return googlePayBannerClosed; }

    /** Freelancer details are known for this session (the 589 answer). */
    public boolean hasFreelanceInfo() { return freelanceInfo != null; }

    /** An active 373 action target (other than card activation) goes on as the interceptor's SSO object. */
    private boolean actionTargetPending;

    public void setActionTargetPending(boolean value) { this.actionTargetPending = value; }

    public boolean isActionTargetPending() { return actionTargetPending; }

    /** A push or interceptor action (or the login popup it asked for) is being handled. */
    private boolean handlingPushAction;

    public void setHandlingPushAction(boolean value) { this.handlingPushAction = value; }

    public boolean isHandlingPushAction() { return handlingPushAction; }

    /** The unregistered user was sent to the info-without-login screen from an interceptor action. */
    private boolean infoWithoutLoginShown;

    public void setInfoWithoutLoginShown(boolean value) { this.infoWithoutLoginShown = value; }

    public boolean isInfoWithoutLoginShown() { return infoWithoutLoginShown; }

    /** The home page shows the freelancers button. */
    private boolean freelancersFabShown;

    public void setFreelancersFabShown(boolean value) { this.freelancersFabShown = value; }

    public boolean isFreelancersFabShown() { return freelancersFabShown; }

    /**
     * A login is on its way: set by a successful registration (RegisterTermsOfUse) and by the
     * profile screen before its login popup; cleared when the home page is built and when the
     * profile login is over.
     */
    private boolean loginPending;

    /**
     * Only a plain flag here: this class clears it nowhere itself, and the clearing described
     * above happens in the callers.
     */
    public void setLoginPending(boolean value) { this.loginPending = value; }

    public boolean isLoginPending() { return loginPending; }

    /** The login popup was opened from the profile screen; cleared with loginPending. */
    private boolean profileLoginPending;

    public void setProfileLoginPending(boolean value) { this.profileLoginPending = value; }

    public boolean isProfileLoginPending() { return profileLoginPending; }

    /**
     * The password recovery went through the validation code screen (RecoverNewPasswordFragment
     * stores its SHOW_VALIDATION_CODE_SCREEN argument); the touch-id step of that recovery then
     * sends 338 instead of finishing the recovery with 345.
     */
    private boolean recoverValidationCodeShown;

    /**
     * Stored as the caller passes it; isRecoverValidationCodeShown reads it back for the touch-id
     * step of the recovery.
     */
    public void setRecoverValidationCodeShown(boolean value) { this.recoverValidationCodeShown = value; }

    public boolean isRecoverValidationCodeShown() { return recoverValidationCodeShown; }
}
