package com.raltevo.android.vhbuildertools.enums;

/** The money-transfer flow being started, reported with the P2P analytics events. */
public enum AnalyticsEvent {
    Non, AskStart, SendStart, SpecificAskSendStart, SpecificAskStart, SpecificSendStart, SpecificReceiveStart, SpecificSendMoneyEnabled;

    /** The flow's number: its position in this list. */
    public int getValue() {
        return ordinal();
    }
}
