package com.raltevo.android.vhbuildertools.Ne;

/**
 * Listener of the document rename popup (DocumentsEditNamePopUp): told the name the user saved.
 */
public interface e {

    void c2(String name);
}
