/*
 * Exposes the Button and TextView of the profile_actions_add_to_wallet_item layout and holds no
 * bound variables. Click handling and text are set directly on these fields after inflate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileActionsAddToWalletItemBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView labelText;

    protected ProfileActionsAddToWalletItemBinding(
            Object obj,
            View view,
            int i,
            Button actionButton,
            TextView labelText) {
        // The root view and local field count go to ViewDataBinding before the two views are
        // stored.
        super(obj, view, i);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @NonNull
    public static ProfileActionsAddToWalletItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileActionsAddToWalletItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        // Always inflates profile_actions_add_to_wallet_item. This component overload is
        // deprecated, so new callers should use the three-argument inflate.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.profile_actions_add_to_wallet_item,
                viewGroup,
                z,
                obj);
    }
}
