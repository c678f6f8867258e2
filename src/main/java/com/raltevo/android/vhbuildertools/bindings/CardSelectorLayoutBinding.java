/*
 * Exposes the card selector layout's recycler and pager indicator and inflates that layout without
 * a parent. Both static methods pass a null root and false for attaching, so the caller must add
 * binding.getRoot() to a container itself.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.views.PagerIndicator;

public abstract class CardSelectorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final PagerIndicator pagerIndicator;

    protected CardSelectorLayoutBinding(Object obj, View view, int i, RecyclerView recyclerView, PagerIndicator pagerIndicator) {
        super(obj, view, i);
        this.cardsRecycler = recyclerView;
        this.pagerIndicator = pagerIndicator;
    }

    @NonNull
    public static CardSelectorLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardSelectorLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Because no parent is given, the layout params declared on the XML root are not applied
        // during inflation.
        return (CardSelectorLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.card_selector_layout, null, false, obj);
    }
}
