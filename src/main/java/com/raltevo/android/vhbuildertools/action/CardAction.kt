package com.raltevo.android.vhbuildertools.action

/**
 * CardAction
 *
 * Enumeration of actions. Each enum constant maps to a numeric action code via [action].
 */
enum class CardAction(val action: Int) {

    /** No action; fallback for unknown codes. */
    NoAction(-1),

    /**
     * Codes are sparse server values, not ordinals. Do not rely on enum ordinal or order to derive
     * them.
     */
    RecoverSecretCode(1),

    ReplaceDamagedCard(2),

    BlockCard(4),

    ChangeBillingDate(5),

    ChangeSwallowedATMCard(8),

    NavigateToLogIn(10),

    ActivateCard(11),

    ConvertFlyPoints(12),

    OpenUrl(26),

    ActivateGiftCardPopup(28),

    GooglePayMyCards(32),

    RenewDamagedCard(47),

    BenefitDetails(114),

    FixedCharge(415),

    UnblockCard(428),

    GetSSOLink(434),

    EarlyPaymentAndCreditClearance(442),

    LoadGiftCard(446),

    LoadingGiftCard(472),

    Loans(513),

    SavingsCreation(528),

    SavingsActions(533),

    TransferMoneyAbroad(541),

    ManageBusinessExpenses(546),

    MoneyPocketInfo(560),

    MoneyPocketReactivate(561),

    TransferMoneyAbroadHistory(565),

    GooglePayRegistration(582),

    MoneyPlus(586),

    GenericWebView(602),

    TravelLobby(614),

    OpenMoneyPocket(631),

    TravelLobbyUpdateFlightDetails(644),

    MyMaxAllCards(648),

    WatchCardDetails(653),

    TravelLobbyBackHome(654),

    CarLoanLead(678),

    CardSelection(681),

    Welcome(689),

    BlockTransactions(691),

    MaxCancelFlightInsurance(1428);

    companion object {

        /**
         * Finds a CardAction by its numeric [action] code.
         *
         * @param action numeric action code to look up.
         * @return matching CardAction or [NoAction] if not found.
         */
        fun findByAction(action: Int): CardAction {
            // Search is linear and the first match wins, so action codes must stay unique. Unknown
            // codes return NoAction instead of null, and so does -1, since NoAction carries that
            // code.
            return entries.find { it.action == action } ?: NoAction
        }
    }
}
