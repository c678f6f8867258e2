/*
 * Presenter for the topics screen that keeps no state and sends no requests of its own; it only
 * names its screen and supplies a request module.
 */
package com.elvevo.app.fragments.customer_service.contact_service_form_topics;

import com.raltevo.android.vhbuildertools.Sf.b;

public class ContactServiceFormTopicsPresenter extends b {


    public ContactServiceFormTopicsPresenter(String containerId) {
        super(containerId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.CONTACT_SERVICE_FORM_TOPICS;
    }

    /**
     * NoOpListener is built with this presenter, and nothing in this class calls it.
     */
    @Override
    protected com.raltevo.android.vhbuildertools.m7.NoOpListener createRequestModule() {
        return new com.raltevo.android.vhbuildertools.m7.NoOpListener(this);
    }

    /**
     * Declares nothing beyond b.b_2. The fragment implements it and returns itself from getPresenterView().
     */
    public interface ContactServiceFormTopicsView extends b.b_2 {
    }
}
