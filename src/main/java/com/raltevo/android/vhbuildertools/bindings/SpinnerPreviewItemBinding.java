/*
 * Binds a rounded image and a name text in the spinner preview layout to an
 * Interface627Response.Rates entry. Subclasses implement setRates. getRates returns the protected
 * field, which stays null until a subclass writes it. Instances come from inflate with
 * R.layout.spinner_preview_item.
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

public abstract class SpinnerPreviewItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * The image and the text differ in type, so the compiler enforces their order here.
     */
    protected SpinnerPreviewItemBinding(Object obj, View root, int i,
                                        RoundedImageView roundedImageView,
                                        AppCompatTextView appCompatTextView) {
        super(obj, root, i);
        this.image = roundedImageView;
        this.nameText = appCompatTextView;
    }

    protected Interface627Response.Rates rates;

    public abstract void setRates(Interface627Response.Rates rates);

    @NonNull
    public static SpinnerPreviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpinnerPreviewItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast succeeds only if the runtime maps this layout to a subclass of this type.
        return (SpinnerPreviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spinner_preview_item, parent, attachToParent, component);
    }

    public Interface627Response.Rates getRates() {
        return rates;
    }
}
