/*
 * Gives typed access to the views of the generic popup layout and carries one bound data variable,
 * a GeneralPopupObj. inflate supplies the default binding component to inflateWithComponent, which
 * has the data binding library inflate R.layout.fragment_hce_generic_popup and casts the result.
 * The popup object is written through the abstract setPopupObj, whose body comes from the subclass
 * behind the inflated instance. getPopupObj returns whatever the protected popupObj field holds,
 * and that is null if nothing has assigned it.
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

public abstract class HceGenericPopupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * Backing field for getPopupObj. It is protected so that a subclass's setPopupObj can write
     * it, and it stays null until one does.
     */
    protected GeneralPopupObj popupObj;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout bottomSection;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView hintText;

    /**
     * Stores each view in the field of the same name. Nine of the parameters are TextViews, so
     * swapping two of them compiles without complaint and shows text in the wrong place. The
     * argument order must match this signature.
     */
    protected HceGenericPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LottieAnimationView animation, TextView titleText, TextView subtitleText, TextView bodyText, RelativeLayout buttonContainer, TextView primaryText, TextView secondaryText, TextView detailText, TextView footerText, ImageView iconImage, LinearLayout bottomSection, ImageView closeIcon, TextView linkText, TextView actionText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.buttonContainer = buttonContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.bottomSection = bottomSection;
        this.closeIcon = closeIcon;
        this.linkText = linkText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    @NonNull
    public static HceGenericPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HceGenericPopupBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (HceGenericPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hce_generic_popup, root, attachToRoot, _bindingComponent);
    }

    /**
     * Abstract, so the subclass behind an instance returned by inflate decides how the object
     * reaches the views.
     */
    public abstract void setPopupObj(GeneralPopupObj popupObj);

    public GeneralPopupObj getPopupObj() {
        // Hands back the field as it is, with no copy. The caller therefore sees later assignments
        // made by the setter.
        return popupObj;
    }
}
