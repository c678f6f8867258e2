/*
 * Callback that AgreementFragment calls once its agreement request ends, on a result or an error.
 */
package com.raltevo.android.vhbuildertools.agreement;

public interface AgreementListener {

    void onAgreementComplete();
}
