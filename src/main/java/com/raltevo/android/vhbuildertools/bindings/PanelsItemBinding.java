/*
 * Base binding for a panels row that exposes two text views and a ConstraintLayout, plus the
 * Interface614Response panels and a Refreshable listener. A concrete class implements setPanels,
 * and getPanels returns the stored value.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface614Response;

/**
 * Base for a panels row with titleView, textView and panelLayout, plus the panels data and Refreshable
 * listener that implementations read.
 */
public abstract class PanelsItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Written by the concrete setPanels. It stays null until then.
     */
    protected Interface614Response.Panels panels;
    /**
     * Read by a concrete binding to react to the row. This class gives it no setter.
     */
    protected Refreshable listener;

    protected PanelsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView
        , AppCompatTextView textView
        , ConstraintLayout panelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.textView = textView;
        this.panelLayout = panelLayout;
    }

    /**
     * Each concrete binding decides how the panels reach the views.
     */
    public abstract void setPanels(Interface614Response.Panels panels);

    public Interface614Response.Panels getPanels() {
        return panels;
    }
}
