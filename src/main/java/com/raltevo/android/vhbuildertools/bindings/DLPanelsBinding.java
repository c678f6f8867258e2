/*
 * Base binding for a panel row with an icon, a title, a subtitle and a container. It also holds
 * the panels data and a Refreshable listener, which a concrete class fills in. detailsLayout and
 * actionButton refer to the same objects as container and subtitle, so a write through either name
 * reaches the same view. bindSummary forwards to setPanels.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface300Response;

public abstract class DLPanelsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final ConstraintLayout container;

    /** Names the insurance section reads for the same views (bound in the constructor). */
    @NonNull
    public final ConstraintLayout detailsLayout;
    /**
     * Same object as subtitle, assigned in the constructor.
     */
    @NonNull
    public final AppCompatTextView actionButton;

    /**
     * Set by the concrete setPanels and returned by getPanels.
     */
    protected Interface300Response.DLPanels mPanels;
    /**
     * Read by a concrete binding when its row is tapped. This class gives it no setter.
     */
    protected Refreshable mListener;

    protected DLPanelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView title
        , AppCompatTextView subtitle
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        // These two assignments give the container and subtitle their second names; they are not
        // separate views.
        this.detailsLayout = container;
        this.actionButton = subtitle;
    }

    public abstract void setPanels(Interface300Response.DLPanels panels);

    /**
     * Has the same effect as setPanels, including any rebind the concrete class requests there.
     */
    public void bindSummary(Interface300Response.DLPanels panels) {
        setPanels(panels);
    }

    public Interface300Response.DLPanels getPanels() {
        return mPanels;
    }
}
