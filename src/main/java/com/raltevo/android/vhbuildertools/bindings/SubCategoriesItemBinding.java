/*
 * Abstract binding for the sub_categories_item layout: a title text and a Lottie animation view,
 * bound to a CardAction and an OnCardActionListener. Both setters are abstract, so storing the
 * values in the protected fields and wiring them to the views fall to a concrete subclass. The
 * getters return those fields, which are null until the subclass sets them.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.OnCardActionListener;
import com.elvevo.app.models.response.CardMenuResponse.CardAction;

public abstract class SubCategoriesItemBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Written by the subclass's setCardAction; read back by getCardAction.
     */
    protected CardAction cardAction;
    /**
     * Written by the subclass's setFragmentHandler; read back by getFragmentHandler.
     */
    protected OnCardActionListener fragmentHandler;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The title comes before the animation view, unlike the field declaration order.
     */
    protected SubCategoriesItemBinding(Object bindingComponent, View view, int i, AppCompatTextView titleText, LottieAnimationView animationView) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.animationView = animationView;
    }

    public abstract void setCardAction(CardAction cardAction);

    public abstract void setFragmentHandler(OnCardActionListener onCardActionListener);

    @NonNull
    public static SubCategoriesItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component registered on DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubCategoriesItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only while sub_categories_item generates this binding type.
        return (SubCategoriesItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sub_categories_item, viewGroup, attachToParent, bindingComponent);
    }

    public CardAction getCardAction() {
        return cardAction;
    }

    public OnCardActionListener getFragmentHandler() {
        return fragmentHandler;
    }
}
