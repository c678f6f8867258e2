/*
 * Declares the abstract data binding for the fragment_home_page_gift_card_mvp layout, with final
 * references to its views and two include bindings, plus one nullable GiftCardSummary variable.
 * setModel is left to a subclass, and getModel reads the protected field back. The inflate and
 * bind factories mirror each other, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.giftcard3.GiftCardSummary;
import com.renletix.leumicard.R;

/**
 * Abstract binding that HomePageGiftCardBinding2 fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class HomePageGiftCardBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final TextConstraintBinding footerInclude;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView homepageGiftCardRecyclerView;
    @NonNull
    public final TextView view2;
    @NonNull
    public final LottieBinding headerInclude;

    @Nullable
    protected GiftCardSummary model;

    /**
     * Assigns each argument to the field of the same name. The order must match the subclass's
     * super call, since the final fields cannot be set later.
     */
    protected HomePageGiftCardBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView emptyText, TextConstraintBinding footerInclude, RelativeLayout contentLayout, RecyclerView homepageGiftCardRecyclerView, TextView view2, LottieBinding headerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.footerInclude = footerInclude;
        this.contentLayout = contentLayout;
        this.homepageGiftCardRecyclerView = homepageGiftCardRecyclerView;
        this.view2 = view2;
        this.headerInclude = headerInclude;
    }

    /**
     * Abstract; getModel returns the protected model field, which is null until something assigns
     * it.
     */
    public abstract void setModel(@Nullable GiftCardSummary model);

    @Nullable
    public GiftCardSummary getModel() {
        return model;
    }

    @NonNull
    public static HomePageGiftCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageGiftCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the new view is added to root; the
        // result is the binding for the inflated layout.
        return ViewDataBinding.<HomePageGiftCardBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_gift_card_mvp, root, attachToRoot, component);
    }

    @NonNull
    public static HomePageGiftCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageGiftCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false attach, the view comes back detached, and the caller must add
        // it to a parent.
        return ViewDataBinding.<HomePageGiftCardBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_gift_card_mvp, null, false, component);
    }

    public static HomePageGiftCardBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageGiftCardBindingBase bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout; the cast throws ClassCastException if
        // ViewDataBinding.bind returns a binding of another type.
        return (HomePageGiftCardBindingBase) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_home_page_gift_card_mvp);
    }
}
