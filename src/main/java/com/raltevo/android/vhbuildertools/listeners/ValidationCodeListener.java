package com.raltevo.android.vhbuildertools.listeners;

/**
 * Choices of RegisterValidationCodeDialog (the registration code did not arrive or was wrong):
 * send the code again, call customer service, call a given number, or close.
 */
public interface ValidationCodeListener {

    void onResendCode();

    void onCallCustomerService();

    void onCallNumber(String phone);

    void onClose();
}
