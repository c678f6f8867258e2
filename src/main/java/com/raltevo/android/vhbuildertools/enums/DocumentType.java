package com.raltevo.android.vhbuildertools.enums;

import com.renletix.leumicard.R;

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

    /** The string resource of the document's name, which the input fields show as their hint. */
    public int getStrId() {
        return this == Passport ? R.string.document_type_passport : R.string.document_type_id_number;
    }
}
