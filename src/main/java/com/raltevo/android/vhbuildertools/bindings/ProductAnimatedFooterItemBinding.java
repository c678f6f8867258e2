/*
 * Base binding for the product_animated_footer_item layout, which holds a single
 * LottieAnimationView and one ScreenActionListener variable. Subclasses implement
 * setAnimatedFooter, and getAnimatedFooter reads back the protected field. The static inflate and
 * bind methods use the default DataBindingUtil component when none is given and pass the layout id
 * to the ViewDataBinding library.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;

/**
 * Abstract binding that FooterAnimationBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class ProductAnimatedFooterItemBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView footerAnimation;

    /**
     * Returned by getAnimatedFooter as stored, so it is null until a subclass assigns it.
     */
    @Nullable
    protected ScreenActionListener animatedFooter;

    /**
     * footerAnimation is the only view field and is set once here.
     */
    protected ProductAnimatedFooterItemBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView footerAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.footerAnimation = footerAnimation;
    }

    public abstract void setAnimatedFooter(@Nullable ScreenActionListener animatedFooter);

    @Nullable
    public ScreenActionListener getAnimatedFooter() {
        return animatedFooter;
    }

    @NonNull
    public static ProductAnimatedFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload behaves like the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductAnimatedFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated root is attached to root only when attachToRoot is true. With a null root
        // nothing is attached.
        return ViewDataBinding.<ProductAnimatedFooterItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.product_animated_footer_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProductAnimatedFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductAnimatedFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container.
        return ViewDataBinding.<ProductAnimatedFooterItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.product_animated_footer_item, null, false, component);
    }

    public static ProductAnimatedFooterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductAnimatedFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated product_animated_footer_item layout, and the
        // binding the library returns is cast to this class.
        return (ProductAnimatedFooterItemBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.product_animated_footer_item);
    }
}
