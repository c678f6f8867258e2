/*
 * Abstract base for a panel layout binding. It exposes a title view, a text view and the root
 * layout, and holds two variables: a panel data item and a refreshable view model. Subclasses
 * store both through the abstract setters, and the getters read them back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface300Response;

public abstract class PanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * These are written by the subclass setters and read by the getters, and they are null until
     * set.
     */
    protected Interface300Response.DLPanels panels;
    protected Refreshable viewModel;

    /**
     * The local field count tells the base class how many observable children the subclass tracks.
     */
    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView
        , AppCompatTextView textView
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.textView = textView;
        this.rootLayout = rootLayout;
    }

    public abstract void setPanels(Interface300Response.DLPanels panels);

    public abstract void setViewModel(Refreshable viewModel);

    public Interface300Response.DLPanels getPanels() {
        return panels;
    }

    public Refreshable getViewModel() {
        return viewModel;
    }
}
