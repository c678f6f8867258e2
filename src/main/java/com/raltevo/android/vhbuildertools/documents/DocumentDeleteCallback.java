package com.raltevo.android.vhbuildertools.documents;

/**
 * Listener of the document delete popup (DocumentDeletePopup): told when the user confirmed the
 * deletion.
 */
public interface DocumentDeleteCallback {

    void onDeleteConfirmed();
}
