/*
 * Declares a final class with no members, so it has no state or behavior.
 */
package com.raltevo.android.vhbuildertools.renderer;

public final class EmptyStub {
}
