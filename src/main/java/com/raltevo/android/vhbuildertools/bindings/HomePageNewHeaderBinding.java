/*
 * Binds the new home page header layout: a title, a label, two image views, an animation view, and
 * container, card and footer layouts. After inflate, a handler and a header model are supplied
 * through abstract setters that the layout's subclass implements. The getters return what was last
 * stored, or null before that.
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
import com.raltevo.android.vhbuildertools.header.NewHeaderSectionView;
import com.raltevo.android.vhbuildertools.header.MessageSummary;
import com.renletix.leumicard.R;

public abstract class HomePageNewHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final RelativeLayout card;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView titleText;
    /**
     * Holds what setHeaderHandler receives; getHeaderHandler returns it unchanged.
     */
    protected MessageSummary headerHandler;
    protected NewHeaderSectionView headerModel;

    /**
     * Argument order differs from field declaration order: titleText comes first and image last. A
     * new view must be placed to match in both this signature and the subclass's call.
     */
    protected HomePageNewHeaderBinding(Object obj, View view, int i, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView2, LinearLayout linearLayout, ImageView imageView2) {
        super(obj, view, i);
        this.titleText = textView;
        this.container = relativeLayout;
        this.card = relativeLayout2;
        this.icon = imageView;
        this.animation = lottieAnimationView;
        this.label = textView2;
        this.footer = linearLayout;
        this.image = imageView2;
    }

    @NonNull
    public static HomePageNewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the root joins
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageNewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the new header fragment layout and casts the binding built for it.
        return (HomePageNewHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_page_new_header, viewGroup, attachToParent, obj);
    }

    public abstract void setHeaderHandler(MessageSummary messageSummary);

    public abstract void setHeaderModel(NewHeaderSectionView headerSectionView2);

    public MessageSummary getHeaderHandler() {
        return headerHandler;
    }

    public NewHeaderSectionView getHeaderModel() {
        return headerModel;
    }
}
