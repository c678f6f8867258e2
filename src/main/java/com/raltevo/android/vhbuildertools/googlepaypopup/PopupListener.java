package com.raltevo.android.vhbuildertools.googlepaypopup;

import com.elvevo.app.models.response.ClientButton;

/**
 * Answers of the Google Pay success popup: the back-home button, or one of the popup's server
 * buttons.
 */
public interface PopupListener {

    void onBackHome();

    void onButtonClicked(ClientButton button);
}
