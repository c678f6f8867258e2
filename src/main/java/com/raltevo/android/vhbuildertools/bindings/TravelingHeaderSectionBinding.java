package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

/**
 * Abstract holder for R.layout.traveling_header_section: a label, a rounded avatar and a value
 * text, plus a Counter set through setCounter.
 */
public abstract class TravelingHeaderSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Declared without an initializer, so it is null until a subclass assigns it.
     */
    protected Interface614Response.Counter counter;

    protected TravelingHeaderSectionBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.label = appCompatTextView;
        this.avatar = roundedImageView;
        this.valueText = appCompatTextView2;
    }

    @NonNull
    public static TravelingHeaderSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Forwards the parent and the attach flag unchanged, adding e.d() as the last argument.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelingHeaderSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TravelingHeaderSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.traveling_header_section, viewGroup, z, obj);
    }

    public abstract void setCounter(Interface614Response.Counter counter);
}
