/*
 * Abstract data-binding holder for a panels card: a title text and a CardView, plus protected
 * panels and listener fields that the getters read back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface614Response;

public abstract class PanelsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CardView cardView;
    protected Interface614Response.Panels panels;
    protected Refreshable listener;

    protected PanelsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, CardView cardView) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.cardView = cardView;
    }

    public abstract void setCounterItem(Refreshable refreshable);

    public abstract void setPanels(Interface614Response.Panels panels);

    public Interface614Response.Panels getPanels() {
        return panels;
    }

    /**
     * Returns the listener field, which is null until a subclass assigns it.
     */
    public Refreshable getCounterItem() {
        return listener;
    }

    /**
     * Returns the same CardView as the public cardView field.
     */
    public CardView getLoadingErrorView() {
        return cardView;
    }
}
