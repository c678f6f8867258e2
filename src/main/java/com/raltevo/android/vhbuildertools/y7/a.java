package com.raltevo.android.vhbuildertools.y7;

import com.elvevo.App;
import com.raltevo.android.vhbuildertools.documents.DocumentCaptureState;
import com.renletix.leumicard.R;

/**
 * State of the document-capture screen for a newly captured photo: the label of the recapture
 * button and the hint (label) of the save button. For an existing document the fragment
 * overwrites both texts itself.
 */
public class a extends DocumentCaptureState {

    public a() {
        super(App.getAppContext().getString(R.string.document_capture_recapture),
                App.getAppContext().getString(R.string.document_capture_save));
    }
}
