/*
 * Binds one row of R.layout.row_single_selling_carusel: an icon image, three text views and their
 * RelativeLayout container. It declares no data variables and therefore no setters, so callers
 * fill the views directly through the public fields. inflate passes the default binding component
 * to inflateWithComponent, which inflates the layout through the data binding library and casts
 * the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class RowSingleSellingCarouselBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;

    /**
     * titleText, subtitleText and priceText are all TextViews, so a swapped argument compiles and
     * fills the wrong view.
     */
    protected RowSingleSellingCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, RelativeLayout container, TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @NonNull
    public static RowSingleSellingCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowSingleSellingCarouselBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast succeeds only because this layout resource is bound to a subclass of this type.
        return (RowSingleSellingCarouselBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_single_selling_carusel, root, attachToRoot, _bindingComponent);
    }
}
