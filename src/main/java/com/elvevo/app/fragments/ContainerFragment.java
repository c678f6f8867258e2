package com.elvevo.app.fragments;

/**
 * A parent fragment that hosts screens as its children. A child screen that consumes back (e.g.
 * LoansWizard01Fragment opened as a new loan) hands the back press to its container instead of leaving
 * for the home page.
 */
public interface ContainerFragment {

    /** The child screen asked to go back: the container steps back within its own children. */
    void handleChildBack();
}
