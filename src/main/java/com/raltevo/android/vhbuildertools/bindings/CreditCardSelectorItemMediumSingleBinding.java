/*
 * Exposes the six id-bearing views of layout credit_card_selector_item_medium_single as typed
 * final fields, and offers static entry points that create the binding. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * view that is already inflated. Either way, the concrete subclass fills the fields through the
 * protected constructor. The shorter public forms pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take a component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * Binding of layout credit_card_selector_item_medium_single. Its views are the ones with ids; the layout binds no expressions.
 */
public abstract class CreditCardSelectorItemMediumSingleBinding extends ViewDataBinding {
    /**
     * All six view fields are typed as plain View, so callers must cast them to reach
     * widget-specific methods. Each is set once in the constructor and cannot change after that.
     */
    @NonNull
    public final android.view.View creditCardSelectorAssetItemCardIcon;
    @NonNull
    public final android.view.View creditCardSelectorAssetItemDate;
    @NonNull
    public final android.view.View creditCardSelectorAssetItemExtra;
    @NonNull
    public final android.view.View creditCardSelectorAssetItemNumber;
    @NonNull
    public final android.view.View creditCardSelectorItemTitleSelected;
    @NonNull
    public final android.view.View creditCardSelectorSmallItemSelectedIcon;

    /**
     * localFieldCount is the number of observable slots the subclass tracks; the Impl passes 0
     * because nothing is observed. The view arguments arrive in field order, and the Impl supplies
     * them from mapBindings slots 1 to 6.
     */
    protected CreditCardSelectorItemMediumSingleBinding(Object bindingComponent, View root, int localFieldCount, android.view.View creditCardSelectorAssetItemCardIcon, android.view.View creditCardSelectorAssetItemDate, android.view.View creditCardSelectorAssetItemExtra, android.view.View creditCardSelectorAssetItemNumber, android.view.View creditCardSelectorItemTitleSelected, android.view.View creditCardSelectorSmallItemSelectedIcon) {
        super(bindingComponent, root, localFieldCount);
        this.creditCardSelectorAssetItemCardIcon = creditCardSelectorAssetItemCardIcon;
        this.creditCardSelectorAssetItemDate = creditCardSelectorAssetItemDate;
        this.creditCardSelectorAssetItemExtra = creditCardSelectorAssetItemExtra;
        this.creditCardSelectorAssetItemNumber = creditCardSelectorAssetItemNumber;
        this.creditCardSelectorItemTitleSelected = creditCardSelectorItemTitleSelected;
        this.creditCardSelectorSmallItemSelectedIcon = creditCardSelectorSmallItemSelectedIcon;
    }

    @NonNull
    public static CreditCardSelectorItemMediumSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditCardSelectorItemMediumSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_selector_item_medium_single, root, attachToRoot, component);
    }

    /**
     * The view should be the root inflated from this layout, since the lookup is keyed by
     * R.layout.credit_card_selector_item_medium_single.
     */
    @NonNull
    public static CreditCardSelectorItemMediumSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditCardSelectorItemMediumSingleBinding bind(@NonNull View view, @Nullable Object component) {
        return (CreditCardSelectorItemMediumSingleBinding) bind(component, view, R.layout.credit_card_selector_item_medium_single);
    }
}
