/*
 * Lists what the home screen must support: showing panels, showing and hiding loading, showing an
 * error, and reporting whether it has content and is visible.
 */
package com.raltevo.android.vhbuildertools.homepage2;

import com.elvevo.app.models.response.Interface300Response;

import java.util.List;

public interface HomeView {

    void showPanels(List<Interface300Response.DLPanels> panels);

    void hideLoading();

    void showError();

    boolean hasContent();

    void showLoading();

    boolean isVisible();
}
