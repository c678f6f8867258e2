/*
 * Holds the icon, row container and two text views of a recommendation row. It inflates the row's
 * layout through the binding runtime with the default component. No data variable is declared, so
 * content is reached only through the public view fields.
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

public abstract class MoneyPlusRecommendRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments run icon, row layout, title, subtitle. Title and subtitle are both TextViews, so
     * only their order keeps them apart.
     */
    protected MoneyPlusRecommendRowBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconImage = appCompatImageView;
        this.rowLayout = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @NonNull
    public static MoneyPlusRecommendRowBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; inflate is the path that supplies the default component.
     */
    @Deprecated
    @NonNull
    public static MoneyPlusRecommendRowBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MoneyPlusRecommendRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.money_plus_recommend_row, viewGroup, z, obj);
    }
}
