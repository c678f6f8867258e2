package com.raltevo.android.vhbuildertools.Oe;

/**
 * The action chosen on the dispute screen, run once the user confirms: None until the user asks for
 * a further investigation of the transaction or to send the support SMS. It is kept in the
 * fragment's saved state, so it is Serializable (as every enum).
 */
public enum DisputeAction {
    None,
    SendSupportSms,
    FurtherInvestigation
}
