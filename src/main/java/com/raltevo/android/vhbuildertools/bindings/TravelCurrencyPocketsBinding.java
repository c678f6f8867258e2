/*
 * Exposes the views of the travel currency pockets carousel section and inflates that layout into
 * a typed binding. The exposed parts are a list, a title, a container and two nested bindings for
 * included layouts. No data is bound here; callers drive the list and the nested bindings through
 * the public fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class TravelCurrencyPocketsBinding extends ViewDataBinding {
    /**
     * This field and pocketsHeader are bindings of included layouts, not views. Their own views
     * are reached through them.
     */
    @NonNull
    public final AbroadCurrencyErrorLoadingBinding sectionView;
    @NonNull
    public final RecyclerView pocketsList;
    @NonNull
    public final AppCompatTextView sectionTitle;
    @NonNull
    public final ProgressAnimationBinding4 pocketsHeader;
    @NonNull
    public final ConstraintLayout pocketsContainer;

    /**
     * Stores each reference once, after the base constructor has received the root view and the
     * count of observed fields.
     */
    protected TravelCurrencyPocketsBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AbroadCurrencyErrorLoadingBinding sectionView, @NonNull RecyclerView pocketsList, @NonNull AppCompatTextView sectionTitle, @NonNull ProgressAnimationBinding4 pocketsHeader, @NonNull ConstraintLayout pocketsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionView = sectionView;
        this.pocketsList = pocketsList;
        this.sectionTitle = sectionTitle;
        this.pocketsHeader = pocketsHeader;
        this.pocketsContainer = pocketsContainer;
    }

    @NonNull
    public static TravelCurrencyPocketsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelCurrencyPocketsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the binding built for this layout extends this class.
        return (TravelCurrencyPocketsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.travel_currency_pockets_carousel_section, root, attachToRoot, component);
    }
}
