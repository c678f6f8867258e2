package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalData;

/**
 * Base binding for the unavailable-digital screen. It holds fourteen views and the
 * UnavailableDigitalData variable.
 */
public abstract class UnavailableDigitalBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final ImageButton imageButton3;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final ImageView imageView;
    protected UnavailableDigitalData viewModel;

    /**
     * The parameter order must match the subclass call exactly, because several views share a type
     * and a swap would not fail to compile.
     */
    protected UnavailableDigitalBinding(Object obj, View view, int i, ImageButton imageButton, LinearLayout linearLayout, TextView textView, TextView textView2, ImageButton imageButton2, LinearLayout linearLayout2, TextView textView3, TextView textView4, TextView textView5, ImageButton imageButton3, LinearLayout linearLayout3, TextView textView6, TextView textView7, ImageView imageView) {
        super(obj, view, i);
        this.imageButton = imageButton;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.imageButton2 = imageButton2;
        this.linearLayout2 = linearLayout2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageButton3 = imageButton3;
        this.linearLayout3 = linearLayout3;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.imageView = imageView;
    }

    @NonNull
    public static UnavailableDigitalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UnavailableDigitalBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // The view is inflated with no parent and not attached. The caller adds the root view, and
        // the root's layout params are not applied from a parent.
        return (UnavailableDigitalBinding) ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.fragment_unavailable_digital, null, false, obj);
    }

    public abstract void setViewModel(UnavailableDigitalData unavailableDigitalData);
}
