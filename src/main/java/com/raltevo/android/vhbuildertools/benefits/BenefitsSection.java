package com.raltevo.android.vhbuildertools.benefits;

/**
 * The travel benefits section as its rows see it.
 */
public interface BenefitsSection {

    /**
     * A tap on the section's closing row (its reload button).
     */
    interface Callback {
        void onClick();
    }
}
