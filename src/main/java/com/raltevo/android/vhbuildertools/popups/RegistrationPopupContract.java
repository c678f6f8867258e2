package com.raltevo.android.vhbuildertools.popups;

import android.os.Bundle;

/**
 * Registration popup contract: the screen that shows the popup implements {@link Listener} and is told to
 * go on to the validation-code step with the bundle the popup was opened with.
 */
public class RegistrationPopupContract {

    public interface Listener {
        void goToValidationCode(Bundle bundle);
    }
}
