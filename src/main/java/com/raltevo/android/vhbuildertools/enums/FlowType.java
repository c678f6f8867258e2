package com.raltevo.android.vhbuildertools.enums;

/** Kind of flow a shared screen (the credit-law and split-payment screens, registration) was opened from. */
public enum FlowType {
    NON, REGISTER, Register, FIXED_CHARGE_EDIT, LOANS_WIZARD_2, PERUT_HIYUV_SPLIT_PAYMENT_LIST
}
