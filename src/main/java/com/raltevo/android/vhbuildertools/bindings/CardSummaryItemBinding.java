/*
 * Holds the four views of a card summary row: a container and three text views. It also holds a
 * loan panel model and a panel action listener, which reach subclasses through the two abstract
 * setters. Only field access and the setters are declared here; there is no inflate helper.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.loans.LoanPanelAdapter.PanelActionListener;

public abstract class CardSummaryItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardSummaryContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;

    /**
     * Both fields are protected and have no getters, so only subclasses read them. Nothing here
     * assigns them; the abstract setters are the only entry points.
     */
    protected com.raltevo.android.vhbuildertools.loans.LoanPanel mModel;
    protected PanelActionListener mListener;

    protected CardSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cardSummaryContainer
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSummaryContainer = cardSummaryContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    public abstract void setCardSummaryModel(com.raltevo.android.vhbuildertools.loans.LoanPanel CardSummaryModel);

    public abstract void setCardSummaryDetailModel(PanelActionListener CardSummaryDetailModel);

}
