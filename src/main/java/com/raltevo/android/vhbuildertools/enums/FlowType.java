package com.raltevo.android.vhbuildertools.enums;

/** Kind of flow a shared screen was opened from. */
public enum FlowType {
    NON, REGISTER, Register
}
