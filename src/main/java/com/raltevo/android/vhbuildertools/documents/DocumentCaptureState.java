package com.raltevo.android.vhbuildertools.documents;

/**
 * What the document-capture screen shows under the image: the capture label and its hint
 * (read by the document_capture layout binding).
 */
public class DocumentCaptureState {

    private final String label;
    private final String hint;

    public DocumentCaptureState(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }
}
