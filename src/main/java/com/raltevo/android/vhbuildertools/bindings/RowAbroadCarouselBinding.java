/*
 * Holds typed references to the images, text views and container of the row_abroad_carousel
 * layout. It has no bound variables, so callers fill the views through the public fields. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id. The cast holds
 * only if the layout's registered binding extends this class.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class RowAbroadCarouselBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Positional mapping: the AppCompatImageView is leadingIcon, the first ImageView cardImage and
     * the second arrowIcon. The first TextView is titleText, the second priceText, and the
     * AppCompatTextView is subtitleText.
     */
    protected RowAbroadCarouselBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ImageView imageView, TextView textView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, TextView textView2, ImageView imageView2) {
        super(obj, view, i);
        this.leadingIcon = appCompatImageView;
        this.cardImage = imageView;
        this.titleText = textView;
        this.subtitleText = appCompatTextView;
        this.cardContainer = constraintLayout;
        this.priceText = textView2;
        this.arrowIcon = imageView2;
    }

    @NonNull
    public static RowAbroadCarouselBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent; z decides whether the root joins viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowAbroadCarouselBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RowAbroadCarouselBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_abroad_carousel, viewGroup, z, obj);
    }
}
