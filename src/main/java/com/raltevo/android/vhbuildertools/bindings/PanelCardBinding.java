/*
 * Binds a material card to a DLPanels panel from Interface300Response and a Refreshable view
 * model. The card has a title, subtitle, value text and icon. Subclasses implement setPanel and
 * setViewModel, and the getters return the protected fields. Unlike most bindings here it declares
 * no inflate helpers.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.google.android.material.card.MaterialCardView;
import com.elvevo.app.models.response.Interface300Response;

public abstract class PanelCardBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Parameters map by position: the first text view goes to titleText, the image to icon, the
     * second and third text views to subtitleText and valueText, then the card.
     */
    protected PanelCardBinding(Object obj, View root, int i, AppCompatTextView appCompatTextView,
                               AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2,
                               AppCompatTextView appCompatTextView3, MaterialCardView materialCardView) {
        super(obj, root, i);
        this.titleText = appCompatTextView;
        this.icon = appCompatImageView;
        this.subtitleText = appCompatTextView2;
        this.valueText = appCompatTextView3;
        this.cardView = materialCardView;
    }

    /**
     * Both start null; only subclasses can set them, and the getters below just return them.
     */
    protected Refreshable viewModel;
    protected Interface300Response.DLPanels panel;

    public abstract void setPanel(Interface300Response.DLPanels dLPanels);

    public abstract void setViewModel(Refreshable refreshable);

    public Refreshable getViewModel() {
        return viewModel;
    }

    public Interface300Response.DLPanels getPanel() {
        return panel;
    }

    /**
     * The error card itself; the debits section shows and hides it as its loading error view.
     */
    public View getLoadingErrorView() {
        return cardView;
    }
}
