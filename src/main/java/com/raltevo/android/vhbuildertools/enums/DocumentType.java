package com.raltevo.android.vhbuildertools.enums;

/**
 * The kind of identity document a user identifies with. The numeric value is what the server
 * receives as the id type.
 */
public enum DocumentType {
    IdNumber(0),
    Passport(7);

    private final int value;

    DocumentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
