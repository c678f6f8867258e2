/*
 * Keeps process-wide session values as static fields with static accessors, so there is no
 * instance to create or pass around. Each field starts as an empty string, and its setter
 * overwrites it without checks. ProposalData's event constructor reads the session id, the version
 * and the seventeen dimension values. parseEncodedPayload is the only setter that maps null to
 * empty.
 */
package com.raltevo.android.vhbuildertools.session2;

/**
 * The analytics session kept while the app runs: the tracking session id and the times EventTracker
 * uses to expire it after 30 idle minutes, the IP cookie, and the custom dimension values
 * EventTracker.trackValue stores (dimension numbers in the comments). ProposalData copies them into
 * every event it records.
 */
public class SessionStore {

    /**
     * ProposalData reads neither token field.
     */
    private static String authToken = "";
    private static String refreshToken = "";
    /**
     * Copied into each new ProposalData as its limit field.
     */
    private static String sessionId = "";
    private static String redirectUrl = "";
    /**
     * Copied into each new ProposalData as its label field.
     */
    private static String version = "";
    /** Dimension 1. */
    private static String primaryPhone = "";
    /** Dimension 2. */
    private static String clientName = "";
    /** Dimension 3. */
    private static String planCode = "";
    /** Dimension 4. */
    private static String planName = "";
    /** Dimension 5. */
    private static String planType = "";
    /** Dimension 6. */
    private static String planStatus = "";
    /** Dimension 7. */
    private static String planDate = "";
    /** Dimension 8. */
    private static String planAmount = "";
    /** Dimension 9. */
    private static String planCurrency = "";
    /** Dimension 15. */
    private static String cardNumber = "";
    /** Dimension 16. */
    private static String cardType = "";
    /** Dimension 17. */
    private static String cardExpiry = "";
    /** Dimension 20. */
    private static String cardHolder = "";
    /** Dimension 21. */
    private static String cardIssuer = "";
    /** Dimension 22. */
    private static String cardBank = "";
    /** Dimension 23. */
    private static String cardStatus = "";
    /** Dimension 24. */
    private static String cardLimit = "";

    /**
     * Each getter returns the current value, which is "" until its setter has been called.
     */
    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String value) {
        authToken = value;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    public static void setRefreshToken(String value) {
        refreshToken = value;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String value) {
        sessionId = value;
    }

    public static void setRedirectUrl(String value) {
        redirectUrl = value;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String value) {
        version = value;
    }

    public static String getPrimaryPhone() {
        return primaryPhone;
    }

    /**
     * A null passed here is stored as null and then copied into later events.
     */
    public static void setPrimaryPhone(String value) {
        primaryPhone = value;
    }

    public static String getClientName() {
        return clientName;
    }

    public static void setClientName(String value) {
        clientName = value;
    }

    /**
     * The plan fields, dimensions 3 to 9, feed ProposalData's url through image fields in order.
     */
    public static String getPlanCode() {
        return planCode;
    }

    public static void setPlanCode(String value) {
        planCode = value;
    }

    public static String getPlanName() {
        return planName;
    }

    public static void setPlanName(String value) {
        planName = value;
    }

    public static String getPlanType() {
        return planType;
    }

    public static void setPlanType(String value) {
        planType = value;
    }

    public static String getPlanStatus() {
        return planStatus;
    }

    public static void setPlanStatus(String value) {
        planStatus = value;
    }

    public static String getPlanDate() {
        return planDate;
    }

    public static void setPlanDate(String value) {
        planDate = value;
    }

    public static String getPlanAmount() {
        return planAmount;
    }

    public static void setPlanAmount(String value) {
        planAmount = value;
    }

    public static String getPlanCurrency() {
        return planCurrency;
    }

    public static void setPlanCurrency(String value) {
        planCurrency = value;
    }

    /**
     * Dimension numbers skip 10 to 14, 18 and 19, which are not kept in this class.
     */
    public static String getCardNumber() {
        return cardNumber;
    }

    public static void setCardNumber(String value) {
        cardNumber = value;
    }

    public static String getCardType() {
        return cardType;
    }

    public static void setCardType(String value) {
        cardType = value;
    }

    public static String getCardExpiry() {
        return cardExpiry;
    }

    public static void setCardExpiry(String value) {
        cardExpiry = value;
    }

    public static String getCardHolder() {
        return cardHolder;
    }

    public static void setCardHolder(String value) {
        cardHolder = value;
    }

    public static String getCardIssuer() {
        return cardIssuer;
    }

    public static void setCardIssuer(String value) {
        cardIssuer = value;
    }

    public static String getCardBank() {
        return cardBank;
    }

    public static void setCardBank(String value) {
        cardBank = value;
    }

    public static String getCardStatus() {
        return cardStatus;
    }

    public static void setCardStatus(String value) {
        cardStatus = value;
    }

    /**
     * Dimension 24 is the last one copied into events, as ProposalData's footer.
     */
    public static String getCardLimit() {
        return cardLimit;
    }

    public static void setCardLimit(String value) {
        cardLimit = value;
    }

    /** The custom tracking cookie (the "ct2" cookie's name=value part) the server set last. */
    private static String trackingCookie = "";

    /**
     * Never returns null, because the field starts empty and its only setter replaces null with
     * "".
     */
    public static String getTrackingCookie() {
        return trackingCookie;
    }

    /**
     * Takes the tracking cookie as TrackingCookies saves and restores it (name=value) and keeps it
     * for the session; a null cookie is kept as empty.
     */
    public static void parseEncodedPayload(String cookie) {
        // The value is kept as given, with no parsing or splitting of the name=value pair.
        trackingCookie = cookie == null ? "" : cookie;
    }
}
