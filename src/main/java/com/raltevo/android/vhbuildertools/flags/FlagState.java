/*
 * ViewModel holding a one-way flag: true until deactivate is called, then false for good.
 */
package com.raltevo.android.vhbuildertools.flags;

import androidx.lifecycle.ViewModel;

public class FlagState extends ViewModel {
    private boolean active = true;

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
