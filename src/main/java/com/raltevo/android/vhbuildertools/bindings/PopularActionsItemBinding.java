/*
 * Exposes the icon of a popular-actions item and two variables, a CardMenuResponse.CardAction and
 * a ProfileCardActionsMainFragment.OnCardActionListener, for the item layout. The setters are
 * abstract and the getters only return what the protected fields hold, so both read null until
 * something assigns those fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

public abstract class PopularActionsItemBinding extends ViewDataBinding {

    protected ProfileCardActionsMainFragment.OnCardActionListener cardPresenter;

    protected CardMenuResponse.CardAction cardAction;

    @NonNull
    public final AppCompatImageView iconImage;

    protected PopularActionsItemBinding(Object component, View root, int localFieldCount, AppCompatImageView iconImage) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
    }

    @NonNull
    public static PopularActionsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopularActionsItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean root, Object component) {
        // The cast throws ClassCastException if this layout yields a different binding type.
        return (PopularActionsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popular_actions_item, parent, root, component);
    }

    /**
     * The parameter name differs from the field, cardPresenter, that getCardPresenter returns.
     */
    public abstract void setCardPresenter(ProfileCardActionsMainFragment.OnCardActionListener onCardActionListener);

    public abstract void setCardAction(CardMenuResponse.CardAction cardAction);

    public CardMenuResponse.CardAction getCardAction() {
        return cardAction;
    }

    public ProfileCardActionsMainFragment.OnCardActionListener getCardPresenter() {
        return cardPresenter;
    }
}
