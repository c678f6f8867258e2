/*
 * Holds the two views of the new_strategy_fragment layout, a Lottie animation view and a close
 * ImageView, and provides static factories that inflate that layout or bind an already inflated
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent() on, so every path
 * reaches inflateInternal or ViewDataBinding.bind with the same layout id. getIconView exposes the
 * close view under a second name.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract binding that NewStrategyBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class NewStrategyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView newStrategyAnimation;
    @NonNull
    public final ImageView newStrategyCloseBtn;

    protected NewStrategyFragmentBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView newStrategyAnimation, ImageView newStrategyCloseBtn) {
        super(bindingComponent, root, localFieldCount);
        this.newStrategyAnimation = newStrategyAnimation;
        this.newStrategyCloseBtn = newStrategyCloseBtn;
    }

    @NonNull
    public static NewStrategyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewStrategyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewStrategyFragmentBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.new_strategy_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NewStrategyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewStrategyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view is returned without a parent.
        return ViewDataBinding.<NewStrategyFragmentBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.new_strategy_fragment, null, false, component);
    }

    public static NewStrategyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewStrategyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for the given layout id is cast to this type.
        return (NewStrategyFragmentBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.new_strategy_fragment);
    }

    /** The close icon, under the name the announcement screen reads. */
    public ImageView getIconView() {
        // Returns the same ImageView instance as newStrategyCloseBtn, so listeners set through
        // either name reach one view.
        return newStrategyCloseBtn;
    }
}
