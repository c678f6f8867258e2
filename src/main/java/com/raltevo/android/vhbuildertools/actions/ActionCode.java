package com.raltevo.android.vhbuildertools.actions;

/**
 * Process codes of the flows started through a process id (SsoObject.launch, the 602 request, the
 * card-page panels whose data holds a code, the money-pocket and gift-card web flows). The callers
 * only compare codes with each other and send them on, so the numbers are this list's own: they
 * run from 1 in this order, and the stand-in backend must send the same numbers. fromInt gives
 * null for a code not listed.
 */
public enum ActionCode {
    Billing(1),
    TransactionLayout(2),
    Scanovate(3),
    SavingSideMoney(4),
    SavingPlusMoney(5),
    MoneyPocketAddMoney(6),
    MoneyPocketJoinFromHomePage(7),
    MoneyPocketJoinFromMyCards(8),
    MoneyPocketManagementFromHomePage(9),
    MoneyPocketManagementFromMyCards(10),
    MoneyPocketManagementFromScheme(11),
    TeachersGiftCardLoadingFromHomePage(12),
    TeachersGiftCardLoadingFromMyCards(13),
    AbroadCurrencyPocketsManagement(14),
    AbroadCurrencyPocketsAddMoney(15);

    private final int value;

    ActionCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ActionCode fromInt(int i) {
        for (ActionCode code : ActionCode.values()) {
            if (code.getValue() == i) {
                return code;
            }
        }
        return null;
    }
}
