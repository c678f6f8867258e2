package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface614Response;

/**
 * Base for a panels row with title, subtitle and container, plus the panels data and Refreshable
 * listener that implementations read.
 */
public abstract class PanelsItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final ConstraintLayout container;

    protected Interface614Response.Panels mPanels;
    protected Refreshable mListener;

    protected PanelsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title
        , AppCompatTextView subtitle
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }

    /**
     * Implementations store the panels and schedule a rebind.
     */
    public abstract void setPanels(Interface614Response.Panels panels);

}
