/*
 * Holds the title, icon, message and two button texts of the fragment_profile_benefit_dialog
 * layout, with a GeneralPopupObj as its data. A caller inflates it with one of the static methods
 * and passes the popup to setPopup, which a subclass implements; getPopup reads the protected
 * field back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public abstract class ProfileBenefitDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView primaryButtonText;

    @NonNull
    public final TextView secondaryButtonText;
    protected GeneralPopupObj popup;
    /**
     * The two button TextViews come last, primary before secondary, and subclasses must keep this
     * order.
     */
    protected ProfileBenefitDialogBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.title = textView;
        this.icon = imageView;
        this.message = textView2;
        this.primaryButtonText = textView3;
        this.secondaryButtonText = textView4;
    }

    @NonNull
    public static ProfileBenefitDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileBenefitDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes the binding the library maps to this layout extends this class.
        return (ProfileBenefitDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_profile_benefit_dialog, viewGroup, z, obj);
    }

    public abstract void setPopup(GeneralPopupObj GeneralPopupObj);

    public GeneralPopupObj getPopup() {
        return popup;
    }
}
