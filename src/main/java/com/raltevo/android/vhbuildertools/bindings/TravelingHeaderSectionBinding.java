/*
 * Abstract data-binding holder for R.layout.traveling_header_section. Its concrete subclass
 * receives an Interface614Response.Counter through setCounter, and getCounter hands back the
 * mCounter field, which is null until that subclass stores a value. Inflation goes through
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag.
 */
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
 * Abstract holder for R.layout.traveling_header_section: a titleView, a rounded avatarImage and a value
 * text, plus a Counter set through setCounter.
 */
public abstract class TravelingHeaderSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final AppCompatTextView subtitleView;
    protected Interface614Response.Counter mCounter;

    /**
     * The first and third arguments are both AppCompatTextView. Swapped arguments would compile
     * but put title and subtitle the wrong way round.
     */
    protected TravelingHeaderSectionBinding(Object obj, View view, int i, AppCompatTextView titleView, RoundedImageView avatarImage, AppCompatTextView subtitleView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static TravelingHeaderSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Falls back to DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelingHeaderSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TravelingHeaderSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.traveling_header_section, viewGroup, z, obj);
    }

    public abstract void setCounter(Interface614Response.Counter mCounter);

    public Interface614Response.Counter getCounter() {
        return mCounter;
    }
}
