/*
 * Abstract data binding base for the fragment_currency_popup layout, holding ten views and the
 * bound GeneralPopupObj. The short inflate fills in the default DataBindingComponent and delegates
 * to the deprecated overload. That overload inflates the layout with inflateInternal and casts the
 * result, so the layout's generated binding must extend this class. setPopup is left to the
 * concrete subclass, and getPopup returns whatever mPopup holds.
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
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

/**
 * Base binding for the mPopup layout driven by a GeneralPopupObj. It exposes the animation and the
 * text, image and layout views.
 */
public abstract class CurrencyPopupBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView currencyGenericPopupSubtitle;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView currencyGenericPopupText;
    @NonNull
    public final TextView currencyGenericPopupTitle;
    /**
     * Starts null; only subclasses and classes in this package can assign it, and getPopup returns
     * it as it is.
     */
    protected GeneralPopupObj mPopup;

    protected CurrencyPopupBinding(Object obj, View view, int i, LottieAnimationView animationView, TextView currencyGenericPopupSubtitle, RelativeLayout relativeLayout, TextView textView2, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, TextView textView3, TextView currencyGenericPopupText, TextView currencyGenericPopupTitle) {
        // The int is the local field count that ViewDataBinding uses to size its observed-field
        // table.
        super(obj, view, i);
        this.animationView = animationView;
        this.currencyGenericPopupSubtitle = currencyGenericPopupSubtitle;
        this.relativeLayout = relativeLayout;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.currencyGenericPopupText = currencyGenericPopupText;
        this.currencyGenericPopupTitle = currencyGenericPopupTitle;
    }

    @NonNull
    public static CurrencyPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is passed through as attachToParent, so the inflated root is added to viewGroup only
        // when z is true.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CurrencyPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast fails with ClassCastException if the inflated binding is not a
        // CurrencyPopupBinding.
        return (CurrencyPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_currency_popup, viewGroup, z, obj);
    }

    public abstract void setPopup(GeneralPopupObj generalPopupObj);

    public GeneralPopupObj getPopup() {
        return mPopup;
    }
}
