/*
 * Gives typed access to a profile card selection screen: a title, a subtitle, a card selector view
 * and a primary submit button. It declares no variables, so anything shown is set on the public
 * fields after inflate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.views.card_selector_new.CardSelectorView;

public abstract class ProfileCardSelectionBinding extends ViewDataBinding {
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final CardSelectorView cardSelector;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * title and subtitle are adjacent TextView parameters. Swapping them in a subclass call
     * compiles but binds each field to the other view.
     */
    protected ProfileCardSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, PrimaryButton submitButton2, CardSelectorView cardSelector2, TextView title2, TextView subtitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton2;
        this.cardSelector = cardSelector2;
        this.title = title2;
        this.subtitle = subtitle2;
    }

    @NonNull
    public static ProfileCardSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileCardSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // returned root view itself.
        return (ProfileCardSelectionBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.profile_card_selection_fragment, root, attachToRoot, component);
    }
}
