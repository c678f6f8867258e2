/*
 * Declares the views and bindable state for an error card: a card view with a title and a subtitle
 * text, plus a Refreshable presenter and a panels value. The getters only return what is in the
 * protected fields, so they stay null until a subclass setter stores a value there.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface614Response;

public abstract class AbroadCurrencyErrorLoadingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    protected Refreshable presenter;

    protected Interface614Response.Panels panels;

    /**
     * Views arrive as title, card, then subtitle, which differs from the field order, so callers
     * must pass them in this sequence.
     */
    protected AbroadCurrencyErrorLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                             AppCompatTextView titleText, CardView cardView, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

    public abstract void setPresenter(Refreshable presenter);

    public abstract void setPanels(Interface614Response.Panels panels);

    public Refreshable getPresenter() {
        return presenter;
    }

    public Interface614Response.Panels getPanels() {
        return panels;
    }
}
