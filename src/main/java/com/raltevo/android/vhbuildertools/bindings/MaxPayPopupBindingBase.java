/*
 * Abstract data binding for the fragment_max_pay_card_popup layout that holds four TextView
 * references and a nullable GeneralPopupObj variable. The subclass implements setPopup, and
 * getPopup returns the stored value, which is null until a setter runs. Each inflate overload goes
 * through inflateInternal with this layout id, and each bind overload goes through
 * ViewDataBinding.bind. The overloads without a component argument use the default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.renletix.leumicard.R;

/**
 * Abstract binding that MaxPayPopupBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class MaxPayPopupBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView view1;

    /**
     * Protected so the subclass setter can write the popup and its binding pass can read it.
     */
    @Nullable
    protected GeneralPopupObj popup;

    /**
     * All four view parameters are TextViews, so the argument order alone decides which field gets
     * which view. A subclass passing them in a different order still compiles but puts each view
     * in the wrong field.
     */
    protected MaxPayPopupBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, TextView messageText, TextView buttonText, TextView view1) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.view1 = view1;
    }

    /**
     * Each implementation decides how the stored popup reaches the four views.
     */
    public abstract void setPopup(@Nullable GeneralPopupObj popup);

    @Nullable
    public GeneralPopupObj getPopup() {
        return popup;
    }

    @NonNull
    public static MaxPayPopupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MaxPayPopupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true, and the result is cast to this
        // type.
        return ViewDataBinding.<MaxPayPopupBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_max_pay_card_popup, root, attachToRoot, component);
    }

    @NonNull
    public static MaxPayPopupBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MaxPayPopupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the layout detached, without a parent's layout
        // parameters.
        return ViewDataBinding.<MaxPayPopupBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_max_pay_card_popup, null, false, component);
    }

    public static MaxPayPopupBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaxPayPopupBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_max_pay_card_popup. The cast holds only when
        // the layout id maps to a subclass of this type.
        return (MaxPayPopupBindingBase) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_max_pay_card_popup);
    }
}
