package com.raltevo.android.vhbuildertools.Qf;

/**
 * A screen whose action waits for a session check or a login (registered with c.Fc): n8 keeps the
 * form as it stands when the check starts, H6 goes on with what n8 kept once the user is in.
 * (Stands for the nested c.b of the first commit: a member type named b inside c would hide the
 * imported b types of c and of every screen that extends it.)
 */
public interface SessionFlowListener {
    void H6();

    void n8();
}
