/*
 * Gives typed access to the nine views of a card selector row: the card container, its texts, its
 * image views and a divider. The row declares no variables, so callers set view content directly
 * through the public fields after calling inflate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardSelectorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView checkmark;
    @NonNull
    public final ImageView arrow;

    /**
     * Each argument is stored unchanged in its matching final field. The order is icon, title,
     * badge, card, subtitle, thumbnail, divider, checkmark, arrow, and a subclass call must keep
     * it: five arguments share the ImageView type, so a swap would still compile.
     */
    protected CardSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon2, TextView title2, ImageView badge2, CardView card2, TextView subtitle2, ImageView thumbnail2, View divider2, ImageView checkmark2, ImageView arrow2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon2;
        this.title = title2;
        this.badge = badge2;
        this.card = card2;
        this.subtitle = subtitle2;
        this.thumbnail = thumbnail2;
        this.divider = divider2;
        this.checkmark = checkmark2;
        this.arrow = arrow2;
    }

    @NonNull
    public static CardSelectorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers that never set a custom one
        // can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardSelectorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CardSelectorItemBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.card_selector_item, root, attachToRoot, component);
    }
}
