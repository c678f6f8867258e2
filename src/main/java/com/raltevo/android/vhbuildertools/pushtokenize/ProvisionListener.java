/*
 * Empty marker interface with no methods, used as a listener type.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

public interface ProvisionListener {
}
