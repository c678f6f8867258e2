/*
 * Holds final references to the parts of the fragment_home_page_my_gift_registration_offer_mvp
 * layout and two nullable model variables, a GiftOfferModel and a GiftOfferItemModel. Setting a
 * variable goes through the abstract setters, so a subclass decides how the value is stored and
 * when the views refresh. The getters only read the protected fields, so they return what a setter
 * last stored there, or null before any call. Static factories inflate the layout or bind an
 * existing view, and the short overloads pass DataBindingUtil.getDefaultComponent() to the longer
 * ones.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.giftoffer.GiftOfferItemModel;
import com.raltevo.android.vhbuildertools.giftoffer.GiftOfferModel;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;

/**
 * Abstract binding that FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class MyGiftRegistrationOfferBinding extends ViewDataBinding {
    @NonNull
    public final TextConstraintItemBinding summaryInclude;
    @NonNull
    public final ProgressAnimationBinding4 offerHeader;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Both variables start null and stay null until a subclass setter assigns them; nothing here
     * checks or copies them.
     */
    @Nullable
    protected GiftOfferModel giftOffer;

    @Nullable
    protected GiftOfferItemModel offerItem;

    /**
     * Seven parts arrive in the order of the parameter list and are stored without checks;
     * localFieldCount goes to the superclass unchanged.
     */
    protected MyGiftRegistrationOfferBinding(Object bindingComponent, View root, int localFieldCount, TextConstraintItemBinding summaryInclude, ProgressAnimationBinding4 offerHeader, AppCompatTextView titleText, AppCompatImageView iconView, AppCompatTextView subtitleText, AppCompatTextView actionText, ConstraintLayout rootContainer) {
        super(bindingComponent, root, localFieldCount);
        this.summaryInclude = summaryInclude;
        this.offerHeader = offerHeader;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.rootContainer = rootContainer;
    }

    /**
     * Implementations must assign the giftOffer field, or getGiftOffer keeps returning the old
     * value.
     */
    public abstract void setGiftOffer(@Nullable GiftOfferModel giftOffer);

    @Nullable
    public GiftOfferModel getGiftOffer() {
        return giftOffer;
    }

    /**
     * Same contract as setGiftOffer: getOfferItem reads only the offerItem field.
     */
    public abstract void setOfferItem(@Nullable GiftOfferItemModel offerItem);

    @Nullable
    public GiftOfferItemModel getOfferItem() {
        return offerItem;
    }

    @NonNull
    public static MyGiftRegistrationOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload takes no component. With attachToRoot false, the view is left unattached
        // and root is used only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyGiftRegistrationOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyGiftRegistrationOfferBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_my_gift_registration_offer_mvp, root, attachToRoot, component);
    }

    @NonNull
    public static MyGiftRegistrationOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyGiftRegistrationOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root has no layout params taken from a container.
        return ViewDataBinding.<MyGiftRegistrationOfferBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_my_gift_registration_offer_mvp, null, false, component);
    }

    public static MyGiftRegistrationOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyGiftRegistrationOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind returns for this layout id.
        return (MyGiftRegistrationOfferBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_home_page_my_gift_registration_offer_mvp);
    }
}
