/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.raltevo.android.vhbuildertools.benefits10;

public interface BenefitsMarker {

}
