/*
 * Declares no members, and being final it cannot be subclassed.
 */
package com.raltevo.android.vhbuildertools.scroll;

public final class LayoutConstants {
}
