package com.raltevo.android.vhbuildertools.popups;

import android.os.Bundle;

/**
 * Registration popup contract: the screen that shows the popup implements {@link a} and is told to
 * go on to the validation-code step with the bundle the popup was opened with.
 */
public class b {

    public interface a {
        void H7(Bundle bundle);
    }
}
