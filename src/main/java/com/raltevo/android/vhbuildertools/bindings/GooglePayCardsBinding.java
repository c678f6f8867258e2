/*
 * Binds the cards screen layout: a title, a RecyclerView of cards, and text views for adding a
 * card, an empty state, a footer and an action. Callers inflate it, then pass the card data
 * through setAdapter and the owning fragment through setFragment. Both setters are abstract and
 * implemented by the layout's subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.googlepay2.GooglePayCardsData;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment;

public abstract class GooglePayCardsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final AppCompatTextView addCardText;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * Stored by setAdapter; unlike fragment, it has no public getter here.
     */
    protected GooglePayCardsData cardsAdapter;
    protected GooglePayCardsFragment fragment;

    /**
     * The five text views are passed in field order: title, add-card, empty, footer, action.
     */
    protected GooglePayCardsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.cardsList = recyclerView;
        this.addCardText = appCompatTextView2;
        this.emptyText = appCompatTextView3;
        this.footerText = appCompatTextView4;
        this.actionText = appCompatTextView5;
    }

    @NonNull
    public static GooglePayCardsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the root joins
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GooglePayCardsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the cards fragment layout resource and casts the binding built for it.
        return (GooglePayCardsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_google_pay_cards, viewGroup, attachToParent, obj);
    }

    public abstract void setAdapter(GooglePayCardsData googlePayCardsData);

    /** The view that shows the cards title (bound to cardsTitle). */
    @NonNull
    public AppCompatTextView getPayCardsTitle() {
        // Returns the emptyText field, the third text view passed to the constructor, so this
        // getter and emptyText give the same view.
        return emptyText;
    }

    public abstract void setFragment(GooglePayCardsFragment googlePayCardsFragment);

    /**
     * Null until setFragment has been called.
     */
    public GooglePayCardsFragment getFragment() {
        return fragment;
    }
}
