/*
 * Maps integer panel codes to named constants and back. Each constant stores one code, getValue
 * returns it, and fromInt walks values() in declaration order and returns the first match. Codes
 * must stay distinct, because with a duplicate fromInt would always return the earlier constant
 * and never the later one. Declaration order only affects that scan, not the codes themselves.
 */
package com.raltevo.android.vhbuildertools.Oe;

/**
 * Actions of the panels on the card page (369 DLCPanel.getAction()): what a tap on a panel does.
 * Codes shared with the card-actions menu (action.CardAction) carry the same numbers; the card
 * page's own panel actions are numbered from 2001 in this list's order, and the stand-in backend
 * sends the same numbers. fromInt gives null for a code not listed.
 */
public enum CardPanelAction {
    /**
     * Because -1 is a listed code, fromInt(-1) returns NoAction rather than null.
     */
    NoAction(-1),
    /**
     * The codes 2001 to 2065 are spread through this list among the shared codes. A new constant
     * needs a code that is not used anywhere in the list.
     */
    AayalonCarInsuranceDetails(2001),
    AbroadPaymentsWithOutInterest(2002),
    ActivateCard(11),
    AigApartmentInsuranceDetails(2003),
    AigBusinessInsuranceDetails(2004),
    AigMortgageInsuranceDetails(2005),
    ApartmentInsuranceLink(2006),
    AyalonMortgageInsuranceDetails(2007),
    BenefitDetails(114),
    BillingLayoutRetroSSO(2008),
    BlockAbroadInternetAndPhoneTransactions(2009),
    BlockIsraelInternetAndPhoneTransactions(2010),
    BlockTransactionsInForeignBusinesses(2011),
    BusinessInsuranceLink(2012),
    CarInsuranceDetails(2013),
    CarInsuranceLink(2014),
    CarLeadScreen(678),
    CardActivationBlocked(2015),
    CardBalanceApproval(2016),
    CardTemporaryBlocked(428),
    CashBack(2017),
    ChangeAbroadBillingDate(2018),
    ChangeBankAccount(2019),
    ChangeBillingCycles(5),
    ChangeCardSwallowedATM(8),
    ChangeDamagedCard(2),
    ChangeDirectInstructionEventData(2020),
    ChangeStolenOrLostCard(4),
    ConvertFlyPoints(12),
    CreditRatingSSO(2021),
    DigitalCard(653),
    EcoBillRegistration(2022),
    EcoBillWeb(26),
    EditFixedCharge(2023),
    EventData(2024),
    FixedDebit(415),
    FriendBringsFriend(2025),
    GalGadotVication(2026),
    GenericSSOByLinkFromBillingLayoutInMyCards(2027),
    GetSSOLink(434),
    GiftCardApplicableStores(2028),
    GiftCardHistory(2029),
    GiftCardUse(2030),
    GiftCardsNetworksEventDataUrl(2031),
    GooglePay(32),
    GooglePayRegistration(582),
    HarelCarInsuranceDetails(2032),
    HarelMortgageInsuranceDetails(2033),
    HistoryLoadinfGiftCard(2034),
    IncreasingCreditLimit(2035),
    IsInDebitEventData(2036),
    LoadGiftCard(446),
    LoadingGiftCard(472),
    LoansFlutter(513),
    MaxCancelFlightInsurance(1428),
    MerchantJoin(2037),
    MerchantMyBalanceFrom369(2038),
    MoneyPocketGenericPreScreen(2039),
    MoneyPocketInfo(560),
    MoneyPocketJoin(631),
    MoneyPocketReactivate(561),
    MoneyTransferAbroad(541),
    MonthlyBilling(2040),
    MortageInsuranceLink(2041),
    MyAccountAndFrameClear(2042),
    MyBudgetCheck(2043),
    MyMaxCardActions(2044),
    MyMaxCardJoin(2045),
    MyMaxCharge(2046),
    NavigateToLogIn(10),
    PheonixCarInsuranceDetails(2047),
    PheonixMortgageInsuranceDetails(2048),
    PopupActivateGiftCard(28),
    RecoverSecretCode(1),
    RenewDamagedLeumiCardAction(47),
    RoundForBetter(2049),
    SavingsAction(533),
    SavingsCreate(528),
    ShlomoCarInsuranceDetails(2050),
    TapRegister(2051),
    TapWalletExists(2052),
    TeachersGiftCardLoad(2053),
    TotalMaxBabk(2054),
    TransactionsLayout(2055),
    TransactionsRepayFrameworkClear(2056),
    TransactionsRepayFrameworkClearNative(442),
    TravelLobbyBackHome(654),
    TravelLobbyData(614),
    UpdateFlightDetails(644),
    UpdateUserData(2057),
    Welcome(689),
    ZoozP2PGetHistory(2058),
    ZoozP2PRequest(2059),
    ZoozP2PSend(2060),
    changeCardOrbit(2061),
    cryptoSso(2062),
    currency_registered(2063),
    ezCountProduct(546),
    ezCountSsoLink(2064),
    moneyPlusSso(586),
    openCryptoAccount(2065);

    /**
     * This is fixed per constant when the class loads and never changes.
     */
    private final int value;

    CardPanelAction(int value) {
        this.value = value;
    }

    /**
     * This returns the code the panel carries. Compare it with DLCPanel.getAction() and not with
     * ordinal(), which only follows declaration order.
     */
    public int getValue() {
        return value;
    }

    /**
     * This is a linear scan, and values() returns a fresh copy of the array on each call. For
     * example, fromInt(114) returns BenefitDetails, while fromInt(3) returns null because no
     * constant holds 3.
     */
    public static CardPanelAction fromInt(int value) {
        for (CardPanelAction action : values()) {
            if (action.value == value) {
                return action;
            }
        }
        // This is reached for any code not listed, including 0.
        return null;
    }
}
