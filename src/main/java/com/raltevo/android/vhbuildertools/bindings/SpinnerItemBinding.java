/*
 * Binding for the spinner_item row, with a RoundedImageView and two text views. Its one variable
 * is an Interface627Response.Rates entry. Callers inflate it and call setRates, implemented by the
 * subclass. getRates returns the protected field, which is null until a subclass assigns it.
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
import com.elvevo.app.models.response.Interface627Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public abstract class SpinnerItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Starts null. This class never writes it.
     */
    protected Interface627Response.Rates rates;

    /**
     * The int is the local field count for ViewDataBinding. titleText and subtitleText share a
     * type, so their argument order matters.
     */
    protected SpinnerItemBinding(Object obj, View view, int i, RoundedImageView avatarImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(obj, view, i);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpinnerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // With attachToRoot false, as is usual for adapter rows, viewGroup only supplies layout
        // parameters. The cast depends on the generated binding extending this class.
        return (SpinnerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.spinner_item, viewGroup, attachToRoot, obj);
    }

    public abstract void setRates(Interface627Response.Rates rates);

    public Interface627Response.Rates getRates() {
        return rates;
    }
}
