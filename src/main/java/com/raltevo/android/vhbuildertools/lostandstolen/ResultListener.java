/*
 * Callback interface reporting an int code and a separate finish signal.
 */
package com.raltevo.android.vhbuildertools.lostandstolen;

public interface ResultListener {

    void onCodeReceived(int code);

    void onFinished();
}
