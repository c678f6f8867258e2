/*
 * Abstract view holder for the fragment_home_page_my_gift_card_offer_mvp layout. It holds text
 * views, two TextSwitchers, a ViewPager2 for offers and two nested bindings (itemLayout and
 * toolbar). It carries two independent variables, offer and offerDetails, each with an abstract
 * setter for subclasses and a getter that returns the stored field. Inflation goes through
 * ViewDataBinding.inflateInternal.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltevo.android.vhbuildertools.offers.OfferDetails;
import com.raltevo.android.vhbuildertools.offers.OfferItem;
import com.renletix.leumicard.R;

public abstract class HomePageMyGiftCardOfferBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView cardDescription;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * A TextSwitcher holds two child views and animates between them when its text changes.
     */
    @NonNull
    public final TextSwitcher titleSwitcher;
    @NonNull
    public final AppCompatTextView cardName;
    @NonNull
    public final TextSwitcher detailSwitcher;
    /**
     * A nested binding for an included layout; its views are reached through this object.
     */
    @NonNull
    public final TextConstraintItemBinding itemLayout;
    @NonNull
    public final ViewPager2 offerPager;
    @NonNull
    public final AppCompatTextView openOrderButton;
    @NonNull
    public final ProgressAnimationBinding4 toolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both variables are null until their setters run, and they are set independently of each
     * other.
     */
    protected OfferItem offer;
    protected OfferDetails offerDetails;


    /**
     * Ten views are stored by position; the order must match the subclass's arguments.
     */
    protected HomePageMyGiftCardOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView cardDescription
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , android.widget.TextSwitcher titleSwitcher
            , androidx.appcompat.widget.AppCompatTextView cardName
            , android.widget.TextSwitcher detailSwitcher
            , TextConstraintItemBinding itemLayout
            , androidx.viewpager2.widget.ViewPager2 offerPager
            , androidx.appcompat.widget.AppCompatTextView openOrderButton
            , ProgressAnimationBinding4 toolbar
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDescription = cardDescription;
        this.subtitleText = subtitleText;
        this.titleSwitcher = titleSwitcher;
        this.cardName = cardName;
        this.detailSwitcher = detailSwitcher;
        this.itemLayout = itemLayout;
        this.offerPager = offerPager;
        this.openOrderButton = openOrderButton;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    //noinspection deprecation
    @NonNull
    public static HomePageMyGiftCardOfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageMyGiftCardOfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_home_page_my_gift_card_offer_mvp and returns its binding,
        // typed by inference as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_my_gift_card_offer_mvp, root, attachToRoot, component);
    }


    /**
     * Subclasses implement this and setOfferDetails separately; setting one does not touch the
     * other.
     */
    public abstract void setOffer(OfferItem Offer);

    public abstract void setOfferDetails(OfferDetails OfferDetails);

    /**
     * Returns the last stored offer, or null if none was set.
     */
    public OfferItem getOffer() {
        return offer;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }
}
