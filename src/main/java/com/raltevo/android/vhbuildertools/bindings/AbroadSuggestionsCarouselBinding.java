/*
 * Holds typed references to the views of the abroad_suggestions_carousel layout: text views, a
 * card layout, a RecyclerView for the carousel items, a footer, and a nested binding for an
 * empty-state animation. Callers get an instance through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal. The returned instance is a concrete subclass, since this class
 * is abstract, and it fills the final fields through the protected constructor. No bound variable
 * or binding logic is declared here, so callers set content directly on the exposed views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class AbroadSuggestionsCarouselBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatTextView seeAllText;

    /**
     * A nested binding rather than a View, so the animation's own views are reached through this
     * field.
     */
    @NonNull
    public final LottieAnimationBinding emptyState;

    @NonNull
    public final RecyclerView carouselList;

    @NonNull
    public final LinearLayout footerLayout;

    protected AbroadSuggestionsCarouselBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               RelativeLayout root,
                                               AppCompatTextView titleText,
                                               AppCompatTextView subtitleText,
                                               TextView priceText,
                                               ConstraintLayout cardLayout,
                                               AppCompatTextView seeAllText,
                                               LottieAnimationBinding emptyState,
                                               RecyclerView carouselList,
                                               LinearLayout footerLayout) {
        // The superclass must be set up first; _localFieldCount tells it how many observable local
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.cardLayout = cardLayout;
        this.seeAllText = seeAllText;
        this.emptyState = emptyState;
        this.carouselList = carouselList;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static AbroadSuggestionsCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static AbroadSuggestionsCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params and the caller adds the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.abroad_suggestions_carousel, root, attachToRoot, component);
    }
}
