/*
 * Callback that hands over one Interface111Response once benefits arrive.
 */
package com.raltevo.android.vhbuildertools.benefits;

import com.elvevo.app.models.response.Interface111Response;

public interface BenefitsCallback {

    void onBenefitsReceived(Interface111Response interfaceResponse);
}
