/*
 * Holds the views of the sellings carousel layout: a root container, two relative panels, a
 * loading animation, a RecyclerView, a title, a linear item container and a text view. The one
 * bound variable is a Refreshable carousel model, set through the abstract setCarouselModel and
 * read back through getCarouselModel. The static inflate methods inflate the
 * fragment_sellings_carusel layout and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SellingsCaruselBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout primaryPanel;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RelativeLayout secondaryPanel;
    @NonNull
    public final RecyclerView carouselList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout itemsContainer;
    @NonNull
    public final TextView emptyText;

    /**
     * Null until the subclass setter stores it; the getter returns it without checks.
     */
    protected com.raltevo.android.vhbuildertools.homepage.Refreshable carouselModel;

    /**
     * Subclasses must pass the views in this parameter order. Swapping two views of the same type,
     * such as the two RelativeLayouts, still compiles but binds the wrong view to each field.
     */
    protected SellingsCaruselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RelativeLayout primaryPanel
        , LottieAnimationView loadingAnimation
        , RelativeLayout secondaryPanel
        , RecyclerView carouselList
        , AppCompatTextView titleText
        , LinearLayout itemsContainer
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryPanel = primaryPanel;
        this.loadingAnimation = loadingAnimation;
        this.secondaryPanel = secondaryPanel;
        this.carouselList = carouselList;
        this.titleText = titleText;
        this.itemsContainer = itemsContainer;
        this.emptyText = emptyText;
    }

    public abstract void setCarouselModel(com.raltevo.android.vhbuildertools.homepage.Refreshable CarouselModel);

    @NonNull
    public static SellingsCaruselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; root and attachToRoot follow the usual
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellingsCaruselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SellingsCaruselBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_sellings_carusel, root, attachToRoot, component);
    }

    public com.raltevo.android.vhbuildertools.homepage.Refreshable getCarouselModel() {
        return carouselModel;
    }
}
