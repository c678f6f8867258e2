/*
 * Binds travel_lobby_offers_section, whose fields include two nested bindings alongside plain
 * views. It holds two variables, an Interface683Response.DO payload and an OfferWidget. After
 * inflate, both go in through abstract setters that a subclass implements, and getters read back
 * the stored fields. Two extra accessors reach views by other routes: getOfferGroup returns an
 * existing field, while getOfferAsterisk searches the root by id on every call.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.travellobby2.OfferWidget;
import com.elvevo.app.models.response.Interface683Response;

/**
 * Binds travel_lobby_offers_section. offerHeader and footer are held as PanelsBinding and
 * HomePageCryptoInitItemBinding instances, while every other field is a view.
 */
public abstract class TravelLobbyOffersSectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout leftSection;

    @NonNull
    public final ConstraintLayout rightSection;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * offerHeader and footer are bindings, so the views inside them are reached through their own
     * fields rather than through this class.
     */
    @NonNull
    public final PanelsBinding offerHeader;

    @NonNull
    public final HomePageCryptoInitItemBinding footer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final CardView offerCard;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Returned by getData. It is null under Java defaults until a subclass stores the payload.
     */
    protected Interface683Response.DO data;

    protected OfferWidget viewModel;

    protected TravelLobbyOffersSectionBinding(
            Object obj,
            View view,
            int i,
            RelativeLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            CardView offerCard,
            ConstraintLayout leftSection,
            ConstraintLayout rightSection,
            AppCompatImageView iconImage,
            TextView priceText,
            TextView descriptionText,
            PanelsBinding offerHeader,
            HomePageCryptoInitItemBinding footer) {
        // The root view and local field count reach ViewDataBinding before the eleven fields,
        // including the two nested bindings, are assigned.
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.offerCard = offerCard;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.offerHeader = offerHeader;
        this.footer = footer;
    }

    @NonNull
    public static TravelLobbyOffersSectionBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        // Delegates with the default component, which is null unless one was registered.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbyOffersSectionBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.travel_lobby_offers_section,
                viewGroup,
                z,
                obj);
    }

    public abstract void setData(Interface683Response.DO payload);

    public abstract void setViewModel(OfferWidget offerWidget);

    public Interface683Response.DO getData() {
        return data;
    }

    public OfferWidget getViewModel() {
        return viewModel;
    }

    /**
     * The layout's offerGroup view (held as rightSection).
     */
    public androidx.constraintlayout.widget.ConstraintLayout getOfferGroup() {
        // Returns the same object as the rightSection field, so a change made through either name
        // applies to one view.
        return rightSection;
    }

    /**
     * The layout's offerAsterisk view (found by id).
     */
    public android.widget.TextView getOfferAsterisk() {
        // Searches the root's view hierarchy on every call rather than caching the result.
        // findViewById returns null when no view with that id exists, so callers should check the
        // result.
        return getRoot().findViewById(com.renletix.leumicard.R.id.offer_asterisk);
    }
}
