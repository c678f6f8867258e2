/*
 * Holds the views of a carousel section layout together with a Refreshable model variable, and
 * inflates that layout through the binding runtime. The concrete subclass supplies
 * setCarouselModel, which fills the protected carouselModel field that getCarouselModel returns.
 * getProgressBar is a second accessor for the footer layout, so both names reach the same
 * RelativeLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.renletix.leumicard.R;

public abstract class CarouselSectionBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * This field has no initial value, so it reads null until the subclass's setter stores a
     * model.
     */
    protected Refreshable carouselModel;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView sectionRecycler;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order: root, header, animation, footer, recycler, title,
     * buttons, subtitle, description. Title and subtitle are both AppCompatTextView, and header
     * and footer are both RelativeLayout, so a swapped pair still compiles and puts content in the
     * wrong view.
     */
    protected CarouselSectionBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, LottieAnimationView lottieAnimationView, RelativeLayout relativeLayout2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.headerLayout = relativeLayout;
        this.animationView = lottieAnimationView;
        this.footerLayout = relativeLayout2;
        this.sectionRecycler = recyclerView;
        this.titleText = appCompatTextView;
        this.buttonsLayout = linearLayout;
        this.subtitleText = appCompatTextView2;
        this.descriptionText = textView;
    }

    @NonNull
    public static CarouselSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarouselSectionBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CarouselSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_selling_carusel_new_section_view, viewGroup, z, obj);
    }

    /**
     * Abstract, so how the value is stored and which views refresh is up to the concrete binding.
     * getCarouselModel only reads the protected field.
     */
    public abstract void setCarouselModel(Refreshable refreshable);

    public Refreshable getCarouselModel() {
        return carouselModel;
    }

    /**
     * The layout's progressBar view (held as footerLayout).
     */
    public android.widget.RelativeLayout getProgressBar() {
        return footerLayout;
    }
}
