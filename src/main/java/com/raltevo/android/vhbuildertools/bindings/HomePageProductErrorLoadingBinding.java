/*
 * Holds the views of a card that shows a loading error, with title, icon, subtitle and detail
 * texts, plus two data fields: an action from a response and a Refreshable. Both fields are set
 * only through abstract setters that a subclass implements, and the getters read the protected
 * fields back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface300Response;

public abstract class HomePageProductErrorLoadingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatImageView icon;
    protected Interface300Response.Action action;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    protected Refreshable viewModel;
    @NonNull
    public final MaterialCardView card;

    /**
     * Parameter order is card, title, icon, subtitle, detail, which differs from the field order.
     */
    protected HomePageProductErrorLoadingBinding(Object obj, View view, int i, MaterialCardView materialCardView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.card = materialCardView;
        this.titleText = appCompatTextView;
        this.icon = appCompatImageView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
    }

    public abstract void setAction(Interface300Response.Action action);

    public abstract void setViewModel(Refreshable refreshable);

    public Interface300Response.Action getAction() {
        return action;
    }

    public Refreshable getViewModel() {
        return viewModel;
    }

    /**
     * The layout's loadingErrorView view (held as card).
     */
    public com.google.android.material.card.MaterialCardView getLoadingErrorView() {
        return card;
    }

    /** The view the error card reloads, under the name the gift card home view sets it by. */
    public Refreshable getHomeView() {
        return viewModel;
    }

    /**
     * Routes through the abstract setViewModel instead of writing the field, so whatever the
     * subclass does with a new model also happens here.
     */
    public void setHomeView(Refreshable homeView) {
        setViewModel(homeView);
    }
}
