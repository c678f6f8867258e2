package com.raltevo.android.vhbuildertools.enums;

/** Action codes sent in Interface434 requests (the address the app asks for): 1 is the gift card load history. */
public enum RequestType {

    HistoryLoadinfGiftCard(1);

    private final int _value;

    RequestType(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }
}
