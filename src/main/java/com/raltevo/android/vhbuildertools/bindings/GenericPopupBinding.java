/*
 * Gives typed access to the eight views of the new_generic_popup layout and to one nullable popup
 * object. A concrete subclass receives the views through the protected constructor, stores the
 * popup in setPopup and does the binding work, while this class only holds the references. The
 * static inflate and bind methods all reach the data-binding library with that one layout id. The
 * shorter overloads first fill in DataBindingUtil's default component.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.GenericPopupObject;
import com.renletix.leumicard.R;

/**
 * Abstract binding that NewGenericPopupBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class GenericPopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final TextView mainBtn;
    @NonNull
    public final ImageView popupImg;
    @NonNull
    public final LinearLayout popupImgLayout;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView view2;
    @NonNull
    public final TextView view1;

    /**
     * Null until a subclass stores a value. getPopup returns this field as it is, so it reflects
     * only what setPopup last put here.
     */
    @Nullable
    protected GenericPopupObject popup;

    /**
     * Each view argument is stored in the field of the same name and never reassigned. Six of them
     * are TextViews, so only argument order keeps them apart.
     */
    protected GenericPopupBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, android.widget.TextView footerText, TextView mainBtn, ImageView popupImg, LinearLayout popupImgLayout, TextView secondaryText, TextView view2, TextView view1) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.footerText = footerText;
        this.mainBtn = mainBtn;
        this.popupImg = popupImg;
        this.popupImgLayout = popupImgLayout;
        this.secondaryText = secondaryText;
        this.view2 = view2;
        this.view1 = view1;
    }

    /**
     * Abstract, so this class never moves anything from popup into the views itself. getPopup sees
     * a new value only if the implementation assigns the popup field.
     */
    public abstract void setPopup(@Nullable GenericPopupObject popup);

    @Nullable
    public GenericPopupObject getPopup() {
        return popup;
    }

    @NonNull
    public static GenericPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GenericPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GenericPopupBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.new_generic_popup, root, attachToRoot, component);
    }

    @NonNull
    public static GenericPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GenericPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned binding's root view is not
        // placed in any hierarchy.
        return ViewDataBinding.<GenericPopupBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.new_generic_popup, null, false, component);
    }

    public static GenericPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from new_generic_popup. The layout id tells the library
        // which binding to build for it.
        return (GenericPopupBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.new_generic_popup);
    }
}
