package com.raltevo.android.vhbuildertools.Qf;

/**
 * A screen whose action waits for a session check or a login (registered with c.registerSessionFlow): saveFormState keeps the
 * form as it stands when the check starts, continueWithSavedForm goes on with what saveFormState kept once the user is in.
 * (Stands for the nested c.b of the first commit: a member type named b inside c would hide the
 * imported b types of c and of every screen that extends it.)
 */
public interface SessionFlowListener {
    void continueWithSavedForm();

    void saveFormState();
}
