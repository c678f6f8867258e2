/*
 * Callback that gives a yes-or-no eligibility answer through isEligible.
 */
package com.raltevo.android.vhbuildertools.pushtokenize;

public interface EligibilityCheck {
	boolean isEligible();
}
