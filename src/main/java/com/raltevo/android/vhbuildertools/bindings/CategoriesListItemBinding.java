/*
 * Holds the views of a categories list item: a title, a Lottie animation and a divider, with a
 * card action and its listener as bound variables. Subclasses implement the two setters, and the
 * getters return whatever the protected fields hold. The static inflate methods inflate the
 * categories_list_item layout, with either the default binding component or one passed in, and
 * cast the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

public abstract class CategoriesListItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View divider;

    /**
     * Null until a setter implementation stores it; getCardAction returns this same reference.
     */
    protected CardMenuResponse.CardAction cardAction;
    protected ProfileCardActionsMainFragment.OnCardActionListener actionHandler;

    protected CategoriesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , LottieAnimationView animationView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.animationView = animationView;
        this.divider = divider;
    }

    public abstract void setCardAction(CardMenuResponse.CardAction CardAction);

    public abstract void setActionHandler(ProfileCardActionsMainFragment.OnCardActionListener ActionHandler);

    @NonNull
    public static CategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below, but with the default binding component. root may
        // be null, and attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CategoriesListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.categories_list_item, root, attachToRoot, component);
    }

    public ProfileCardActionsMainFragment.OnCardActionListener getActionHandler() {
        return actionHandler;
    }

    public CardMenuResponse.CardAction getCardAction() {
        return cardAction;
    }
}
