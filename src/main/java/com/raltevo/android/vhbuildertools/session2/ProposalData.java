/*
 * Holds one event as 34 string fields and an int code, and every string starts empty rather than
 * null. The no-argument constructor leaves everything at these defaults so that a record can be
 * filled through the setters. The twelve-argument constructor stores the event's own values and
 * takes a snapshot of SessionStore's session values and a key from DataSecure at the moment it
 * runs. Several parameter names differ from the fields that receive them, so the getters often
 * return a value under another name.
 */
package com.raltevo.android.vhbuildertools.session2;

import com.elvevo.app.utils.DataSecure;

/**
 * One recorded analytics event, as TrackingDefinitionDatabase stores it and EventUploader sends it.
 * Column of each field: title eventName, customerName user_uniqe_id, branch screenName, status
 * category, description action, reference label, category value, amount/currency/dueDate/period
 * the workflow fields wd/ws/wt/si, note..footer the custom dimensions 1-9, 15-17 and 20-24,
 * message date, limit trackingSessionId, balance/minimum the ct2 cookie id number and type, label
 * ipCookie, hint fingerPrint.
 */
public class ProposalData {

    /**
     * Neither constructor sets this field; it stays 0 until setCode is called.
     */
    private int code;
    /**
     * The empty default means a field that is never set reads as "" rather than null, unless a
     * setter passes null.
     */
    private String title = "";
    private String customerName = "";
    private String branch = "";
    private String status = "";
    private String description = "";
    private String reference = "";
    private String category = "";
    private String amount = "";
    private String currency = "";
    private String dueDate = "";
    private String period = "";
    private String note = "";
    private String extra = "";
    private String url = "";
    private String token = "";
    private String icon = "";
    private String color = "";
    private String sound = "";
    private String tag = "";
    private String image = "";
    private String primaryAction = "";
    private String secondaryAction = "";
    private String tertiaryAction = "";
    private String cancelAction = "";
    private String retryAction = "";
    private String closeAction = "";
    private String helpAction = "";
    private String footer = "";
    private String message = "";
    private String limit = "";
    /**
     * Balance and minimum are not filled by the event constructor and stay "" until their setters
     * run.
     */
    private String balance = "";
    private String minimum = "";
    private String label = "";
    private String hint = "";

    /**
     * Leaves every string empty and code at 0.
     */
    public ProposalData() {
    }

    /**
     * A new event: the given values plus the session's current dimensions, tracking session id,
     * IP cookie and device fingerprint.
     */
    public ProposalData(String eventType, String session, String screenName, String category, String action,
                        String label, String value, String date, String workflowName, String workflowStep,
                        String totalSteps, String workflow) {
        // Eventually, session and screenName go to title, customerName and branch.
        this.title = eventType;
        this.customerName = session;
        this.branch = screenName;
        // The argument named category goes to status, label goes to reference, and value goes to
        // category, so getCategory returns the value argument.
        this.status = category;
        this.description = action;
        this.reference = label;
        this.category = value;
        // The date argument is stored in message.
        this.message = date;
        // The four workflow arguments go, in order, to amount, currency, dueDate and period.
        this.amount = workflowName;
        this.currency = workflowStep;
        this.dueDate = totalSteps;
        this.period = workflow;
        // The current SessionStore values are read once here; later SessionStore changes do not
        // alter an event that already exists.
        this.note = SessionStore.getPrimaryPhone();
        this.extra = SessionStore.getClientName();
        this.url = SessionStore.getPlanCode();
        this.token = SessionStore.getPlanName();
        this.icon = SessionStore.getPlanType();
        this.color = SessionStore.getPlanStatus();
        this.sound = SessionStore.getPlanDate();
        this.tag = SessionStore.getPlanAmount();
        this.image = SessionStore.getPlanCurrency();
        // The nine card-related dimensions fill primaryAction through footer in the order of the
        // SessionStore getters.
        this.primaryAction = SessionStore.getCardNumber();
        this.secondaryAction = SessionStore.getCardType();
        this.tertiaryAction = SessionStore.getCardExpiry();
        this.cancelAction = SessionStore.getCardHolder();
        this.retryAction = SessionStore.getCardIssuer();
        this.closeAction = SessionStore.getCardBank();
        this.helpAction = SessionStore.getCardStatus();
        this.footer = SessionStore.getCardLimit();
        // Limit holds the session id and label holds the version, so the label field never holds
        // the constructor's label argument.
        this.limit = SessionStore.getSessionId();
        this.label = SessionStore.getVersion();
        // A new key is built on every construction, so two events made in a row each call
        // buildSecureKey.
        this.hint = DataSecure.getInstance().buildSecureKey();
    }

    /**
     * These are plain accessors: setters store whatever they are given, including null, with no
     * checks.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Returns the constructor's value argument, not its category argument.
     */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrimaryAction() {
        return primaryAction;
    }

    public void setPrimaryAction(String primaryAction) {
        this.primaryAction = primaryAction;
    }

    public String getSecondaryAction() {
        return secondaryAction;
    }

    public void setSecondaryAction(String secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    public String getTertiaryAction() {
        return tertiaryAction;
    }

    public void setTertiaryAction(String tertiaryAction) {
        this.tertiaryAction = tertiaryAction;
    }

    public String getCancelAction() {
        return cancelAction;
    }

    public void setCancelAction(String cancelAction) {
        this.cancelAction = cancelAction;
    }

    public String getRetryAction() {
        return retryAction;
    }

    public void setRetryAction(String retryAction) {
        this.retryAction = retryAction;
    }

    public String getCloseAction() {
        return closeAction;
    }

    public void setCloseAction(String closeAction) {
        this.closeAction = closeAction;
    }

    public String getHelpAction() {
        return helpAction;
    }

    public void setHelpAction(String helpAction) {
        this.helpAction = helpAction;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Returns the event's date as the constructor stored it.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the session id that was captured when the event was built.
     */
    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    /**
     * Returns the version captured at construction, or whatever setLabel stored later.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the DataSecure key built for this event, or whatever setHint stored later.
     */
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
