package com.raltevo.android.vhbuildertools.Ne;

/**
 * Listener of the document rename popup (DocumentsEditNamePopUp): told the name the user saved.
 */
public interface DocumentNameListener {

    void onNameSaved(String name);
}
