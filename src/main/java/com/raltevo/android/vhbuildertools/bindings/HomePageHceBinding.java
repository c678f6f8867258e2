/*
 * Holds typed references to the views of the fragment_home_page_hce_mvp layout: an icon, two
 * texts, a card, a badge, an animation view and a count text under a ConstraintLayout root. The
 * static inflate methods build it from that layout through the data binding library, and the class
 * declares no data variables, so it only gives access to the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;

public abstract class HomePageHceBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView countText;

    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Subclasses pass the root first, then icon, title, subtitle, card, badge, animation and count
     * text; swapping two views of the same type would compile but bind the wrong views.
     */
    protected HomePageHceBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, CardView cardView, ImageView imageView2, LottieAnimationView lottieAnimationView, TextView textView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.icon = imageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.card = cardView;
        this.badge = imageView2;
        this.animation = lottieAnimationView;
        this.countText = textView;
    }

    @NonNull
    public static HomePageHceBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Delegates with the library's default binding component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageHceBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (HomePageHceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_page_hce_mvp, viewGroup, z, obj);
    }
}
