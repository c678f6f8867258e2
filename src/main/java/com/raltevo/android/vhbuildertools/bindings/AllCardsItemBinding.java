/*
 * Holds the view references of one card row in a list of all cards (an icon, a name, the row
 * layout and a selection check box) together with the card response object bound to them. Callers
 * create it through the static inflate methods, which hand the all_cards_item layout to the data
 * binding library's inflateInternal. The library returns a concrete subclass typed as this
 * abstract class. That subclass supplies setCard; getCard only reads back the stored field.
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

public abstract class AllCardsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final AppCompatTextView cardName;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final CheckBox selectCheckBox;
    /**
     * The card returned as is by getCard; nothing in this class assigns it, so it stays null until
     * the subclass's setter stores a card.
     */
    protected Interface382Response.Card card;

    protected AllCardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cardIcon, AppCompatTextView cardName, RelativeLayout cardLayout,
            CheckBox selectCheckBox) {
        // The base constructor must run first; the local field count tells it how many observable
        // fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardIcon = cardIcon;
        this.cardName = cardName;
        this.cardLayout = cardLayout;
        this.selectCheckBox = selectCheckBox;
    }

    @NonNull
    public static AllCardsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil, so callers without a
        // custom binding component can use this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCardsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The layout resource fixed here decides which views the returned subclass maps; with
        // attachToRoot true the row is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.all_cards_item, root, attachToRoot,
                component);
    }

    public abstract void setCard(
            Interface382Response.Card card);

    public Interface382Response.Card getCard() {
        return this.card;
    }
}
