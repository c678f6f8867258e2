/*
 * Declares the abstract data binding for the home_page_debit_rechargeable_nov layout. It holds
 * eight final view references, fixed once by the constructor, and two nullable variables kept in
 * protected fields. The setters are abstract, and the getters only read those fields back. The
 * static inflate and bind methods give callers a binding of this type; each short form fills in
 * DataBindingUtil's default component and delegates to the form that calls ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.cardlist.CardListAdapter.ActionHandler;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;

/**
 * Abstract binding that ShopCardBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class HomePageDebitRechargeableBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatImageView rootLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEnd;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final android.widget.TextView dateText;

    @Nullable
    protected CardDetails debitsProduct;

    @Nullable
    protected ActionHandler rechargeableItem;

    /**
     * localFieldCount goes straight to ViewDataBinding. Each view argument is assigned by position
     * to a final field, so the arguments must come in the same order as those fields.
     */
    protected HomePageDebitRechargeableBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconStart, AppCompatImageView rootLayout, AppCompatTextView statusText, androidx.appcompat.widget.AppCompatImageView iconEnd, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, android.widget.TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    /**
     * getDebitsProduct only reads the protected field, so it stays null until code in a subclass
     * or this package assigns it.
     */
    public abstract void setDebitsProduct(@Nullable CardDetails debitsProduct);

    @Nullable
    public CardDetails getDebitsProduct() {
        return debitsProduct;
    }

    /**
     * Same pattern as setDebitsProduct: getRechargeableItem returns the protected field as last
     * written, or null.
     */
    public abstract void setRechargeableItem(@Nullable ActionHandler rechargeableItem);

    @Nullable
    public ActionHandler getRechargeableItem() {
        return rechargeableItem;
    }

    @NonNull
    public static HomePageDebitRechargeableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageDebitRechargeableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root;
        // otherwise root, if given, only supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<HomePageDebitRechargeableBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_debit_rechargeable_nov, root, attachToRoot, component);
    }

    @NonNull
    public static HomePageDebitRechargeableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageDebitRechargeableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is inflated detached, with no parent layout
        // parameters.
        return ViewDataBinding.<HomePageDebitRechargeableBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_debit_rechargeable_nov, null, false, component);
    }

    public static HomePageDebitRechargeableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePageDebitRechargeableBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id on an already inflated
        // view; if the object it returns is not of this type, the cast throws ClassCastException.
        return (HomePageDebitRechargeableBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.home_page_debit_rechargeable_nov);
    }
}
