/*
 * Holds the views of the guest home-page layout and one bound UserSummary item. The views are a
 * title, a description, an icon and their RelativeLayout container. inflate passes the default
 * binding component on to inflateWithComponent, which inflates
 * R.layout.fragment_home_page_guest_mvp through the data binding library and casts the result. The
 * item enters through the abstract setItem and is read back by getItem from the protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.guestsection.UserSummary;
import com.renletix.leumicard.R;

public abstract class HomePageGuestBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView descriptionText;
    /**
     * Null until a setItem implementation stores a value. getItem returns it as it is.
     */
    protected UserSummary item;

    /**
     * titleText and descriptionText are both TextViews, so swapping their arguments compiles but
     * puts each text into the other view.
     */
    protected HomePageGuestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RelativeLayout container, ImageView icon, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static HomePageGuestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageGuestBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (HomePageGuestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_guest_mvp, root, attachToRoot, _bindingComponent);
    }

    public abstract void setItem(UserSummary item);

    public UserSummary getItem() {
        return item;
    }
}
