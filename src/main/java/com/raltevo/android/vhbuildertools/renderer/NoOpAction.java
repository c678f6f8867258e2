/*
 * Offers a static run method whose body does nothing when called.
 */
package com.raltevo.android.vhbuildertools.renderer;

public final class NoOpAction {

    public static void run() {
    }

}
