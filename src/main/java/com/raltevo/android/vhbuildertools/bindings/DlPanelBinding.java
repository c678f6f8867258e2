/*
 * Holds the title, detail text and container of a DL panel, together with a refreshable item and
 * the panel data that a subclass binds to them. Both setters are abstract. The getters return the
 * protected fields exactly as last stored, and getLoadingErrorView exposes the container.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface300Response.DLPanels;

public abstract class DlPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Returned as is by getItem; nothing here assigns it, so it is null until a subclass stores
     * one.
     */
    protected Refreshable item;
    /**
     * Returned as is by getDlPanels, with the same null default as the item.
     */
    protected DLPanels dlPanels;

    protected DlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView detailText, ConstraintLayout container) {
        // The base constructor runs first; the subclass passes the count of observable fields it
        // will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.container = container;
    }

    public abstract void setItem(Refreshable item);

    public abstract void setDlPanels(DLPanels dlPanels);

    public DLPanels getDlPanels() {
        return dlPanels;
    }

    public Refreshable getItem() {
        return item;
    }

    /**
     * The error panel itself; the debits section shows and hides it as its loading error view.
     */
    public View getLoadingErrorView() {
        return container;
    }
}
