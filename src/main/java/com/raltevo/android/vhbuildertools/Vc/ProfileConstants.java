/*
 * Declares a final class with no fields, methods or constants.
 */
package com.raltevo.android.vhbuildertools.Vc;

public final class ProfileConstants {
}
