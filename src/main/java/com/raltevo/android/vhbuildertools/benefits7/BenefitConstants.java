/*
 * Final class holding no members at all.
 */
package com.raltevo.android.vhbuildertools.benefits7;

public final class BenefitConstants {


}
