/*
 * Binds one instance of google_pay_multi_card_item. It exposes thirteen text, image and layout
 * views and three variables: a CardListAdapter.CardItem state, the CardListAdapter itself and an
 * int position. Callers inflate it and pass the three values through the abstract setters, which a
 * subclass implements. The getters read back the protected fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.googlepay2.CardListAdapter;

public abstract class GooglePayMultiCardItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The card state returned by getItemState. It is null until a subclass assigns it.
     */
    protected CardListAdapter.CardItem itemState;

    /**
     * Named item, but its type is the whole CardListAdapter, not a single card. getItem returns
     * it.
     */
    protected CardListAdapter item;

    /**
     * An int field, so getPosition returns 0 until a value is stored. That 0 cannot be told apart
     * from a real first position.
     */
    protected int position;

    protected GooglePayMultiCardItemBinding(
            Object obj,
            View view,
            int i,
            RelativeLayout rootLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            LinearLayout detailsLayout,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            ImageView iconImage,
            AppCompatTextView badgeText,
            AppCompatTextView statusText,
            RelativeLayout actionLayout,
            ImageView arrowImage,
            ImageView checkImage,
            LinearLayout footerLayout) {
        // Hands the root view and local field count to ViewDataBinding before the thirteen view
        // fields are set in constructor-argument order.
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.arrowImage = arrowImage;
        this.checkImage = checkImage;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static GooglePayMultiCardItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Uses DataBindingUtil's default component, which may be null. z controls attaching the
        // root to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GooglePayMultiCardItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        // When z is true the inflated root is added to viewGroup at once. When false it is
        // inflated detached, and viewGroup is used only for layout parameters.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.google_pay_multi_card_item,
                viewGroup,
                z,
                obj);
    }

    public abstract void setItemState(CardListAdapter.CardItem cardItem);

    public abstract void setItem(CardListAdapter cardListAdapter);

    public abstract void setPosition(int i);

    public CardListAdapter.CardItem getItemState() {
        return itemState;
    }

    public CardListAdapter getItem() {
        return item;
    }

    /**
     * Returns the stored field as last written. It does not reflect any later move of the row
     * unless a new value is stored.
     */
    public int getPosition() {
        return position;
    }
}
