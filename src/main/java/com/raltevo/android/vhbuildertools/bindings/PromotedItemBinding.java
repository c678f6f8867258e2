/*
 * Exposes the primary action button and the title of the promoted profile-action item layout, and
 * inflates that layout into a typed binding. No data is bound.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class PromotedItemBinding extends ViewDataBinding {
    @NonNull
    public final PrimaryButton actionButton;
    @NonNull
    public final TextView promotedTitle;

    protected PromotedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull PrimaryButton actionButton, @NonNull TextView promotedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.promotedTitle = promotedTitle;
    }

    @NonNull
    public static PromotedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromotedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds its binding; attachToRoot controls
        // whether the view is added to root. The cast holds because that binding extends this
        // class.
        return (PromotedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_actions_promoted_item, root, attachToRoot, component);
    }
}
