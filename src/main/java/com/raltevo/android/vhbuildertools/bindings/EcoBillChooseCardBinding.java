/*
 * Abstract binding for the eco bill card choice layout. It keeps fourteen view references passed
 * in by a concrete subclass, plus six second names that point at some of the same views. It has no
 * model variables. inflate delegates to inflateWithComponent with the default data binding
 * component, which inflates the layout and casts the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class EcoBillChooseCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView dueDateText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * This field and the five after it hold no views of their own. The constructor points each one
     * at a view already held by another field, so a change made through either name affects the
     * same view.
     */
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView cardsLabel;
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final TextView cardsError;
    @NonNull
    public final FrameLayout noteLayout;
    @NonNull
    public final LinearLayout noCardsLayout;

    /**
     * The fourteen views arrive in this order, which subclasses must follow. The six second names
     * take no extra parameters.
     */
    protected EcoBillChooseCardBinding(Object obj, View view, int i, TextView titleText, TextView subtitleText, RecyclerView cardsRecycler, FrameLayout cardFrame, TextView headerText, LinearLayout optionsContainer, TextView footerText, TextView actionText, ImageView cardIcon, CardView cardView, TextView balanceText, TextView dueDateText, TextView amountText, TextView detailText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardsRecycler = cardsRecycler;
        this.cardFrame = cardFrame;
        this.headerText = headerText;
        this.optionsContainer = optionsContainer;
        this.footerText = footerText;
        this.actionText = actionText;
        this.cardIcon = cardIcon;
        this.cardView = cardView;
        this.balanceText = balanceText;
        this.dueDateText = dueDateText;
        this.amountText = amountText;
        this.detailText = detailText;
        // The names the eco bill card choice screen reads, for the same views.
        this.subtitle = subtitleText;
        this.cardsLabel = titleText;
        this.cardsList = cardsRecycler;
        this.cardsError = amountText;
        this.noteLayout = cardFrame;
        this.noCardsLayout = optionsContainer;
    }

    @NonNull
    public static EcoBillChooseCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing true for z attaches the inflated root to viewGroup.
        return inflateWithComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EcoBillChooseCardBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Casts the inflated binding to this type and throws ClassCastException if the layout's
        // registered binding is of another type.
        return (EcoBillChooseCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_eco_bill_choose_card, viewGroup, z, obj);
    }
}
