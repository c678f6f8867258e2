// Stand-in for the device wallet's own screens (Google Pay's create-wallet, add-card and
// select-card pages), which can't run here; opened by the resolution of TapAndPayStandInService's
// answers. It accepts at once: the flow's result is RESULT_OK, and a card pushed to the wallet
// comes back with its new token id under "extra_issuer_token_id", as the wallet reports it.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class TapAndPayStandInActivity extends Activity {
    public static final String EXTRA_REQUEST = "tapandpay_stand_in_request";
    public static final String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        int request = getIntent().getIntExtra(EXTRA_REQUEST, -1);
        if (request == 28 || request == 23) {
            result.putExtra(EXTRA_ISSUER_TOKEN_ID, UUID.randomUUID().toString());
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
