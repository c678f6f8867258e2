/*
 * Binds a panel layout with a title, a panel container and an items layout, and exposes the same
 * two containers again under error-view names. The DLPanels variable is set through setPanels, or
 * through bindError, which forwards to it. The subclass stores the value in panels, which
 * getPanels reads back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface300Response;

public abstract class LoanPanelBinding extends androidx.databinding.ViewDataBinding {

    protected LoanPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout panelLayout
            , android.widget.LinearLayout itemsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.panelLayout = panelLayout;
        this.itemsLayout = itemsLayout;
        // These are assigned from the same arguments as panelLayout and itemsLayout. So
        // errorLayout and panelLayout are one object, retryButton and itemsLayout are one object,
        // and hiding or changing one affects the other.
        this.errorLayout = panelLayout;
        this.retryButton = itemsLayout;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelLayout;

    @NonNull
    public final android.widget.LinearLayout itemsLayout;

    /** panelLayout and itemsLayout under the names the points section reads (the error layout and its retry button). */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;

    @NonNull
    public final android.widget.LinearLayout retryButton;

    public abstract void setPanels(Interface300Response.DLPanels panels);

    protected Interface300Response.DLPanels panels;

    /** Shows the error texts of the given splash panel; the same as setPanels. */
    public void bindError(Interface300Response.DLPanels panel) {
        setPanels(panel);
    }

    public Interface300Response.DLPanels getPanels() {
        return panels;
    }
}
