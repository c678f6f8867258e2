/*
 * Declares the data binding for a card list row with an icon, a title, a check box and a
 * container, plus one bound card variable of type Interface382Response.Card. Callers get an
 * instance through inflate, which inflates all_my_max_cards_item and casts the result to this
 * type. A concrete subclass must supply setCard, and getCard returns the protected card field as
 * it stands, which is null until something assigns it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

public abstract class AllMyMaxCardsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Null until a subclass assigns it; getCard hands back this reference without copying it.
     */
    protected Interface382Response.Card card;

    protected AllMyMaxCardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, AppCompatTextView title, RelativeLayout container, CheckBox checkBox) { super(_bindingComponent, _root, _localFieldCount); this.icon = icon; this.title = title; this.container = container; this.checkBox = checkBox; }

    public abstract void setCard(Interface382Response.Card card);

    public Interface382Response.Card getCard() { return this.card; }

    @NonNull
    public static AllMyMaxCardsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static AllMyMaxCardsItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (AllMyMaxCardsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.all_my_max_cards_item, root, attachToRoot, component); }
}
