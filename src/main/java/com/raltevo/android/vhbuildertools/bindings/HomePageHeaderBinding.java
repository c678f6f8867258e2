/*
 * Gives typed access to the eight views of the home page header, including a Lottie animation view
 * used as a loader, plus two model slots: a MessageSummary and a HeaderSectionView. Callers
 * inflate it and then supply each model through its abstract setter. The getters read back the
 * protected fields, which this class never writes itself.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.header.HeaderSectionView;
import com.raltevo.android.vhbuildertools.header.MessageSummary;

public abstract class HomePageHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout headerBox;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final ImageView background;
    /**
     * Both model fields start null and stay null until a subclass setter stores a value, so
     * getHeaderModel and getSliderModel can return null.
     */
    protected MessageSummary headerModel;
    protected HeaderSectionView sliderModel;

    /**
     * Views are assigned one to one. The list has two RelativeLayout and two TextView parameters,
     * so swapping container and headerBox, or title and subtitle, would compile yet bind the wrong
     * views.
     */
    protected HomePageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title2, RelativeLayout container2, RelativeLayout headerBox2, ImageView avatar2, LottieAnimationView loader2, TextView subtitle2, LinearLayout actions2, ImageView background2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title2;
        this.container = container2;
        this.headerBox = headerBox2;
        this.avatar = avatar2;
        this.loader = loader2;
        this.subtitle = subtitle2;
        this.actions = actions2;
        this.background = background2;
    }

    @NonNull
    public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Both overloads end here; the default-component overload only fills in the component
        // argument.
        return (HomePageHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_home_page_header, root, attachToRoot, component);
    }

    public abstract void setHeaderModel(MessageSummary messageSummary);

    public abstract void setSliderModel(HeaderSectionView headerSectionView);

    public MessageSummary getHeaderModel() {
        return headerModel;
    }

    public HeaderSectionView getSliderModel() {
        return sliderModel;
    }
}
