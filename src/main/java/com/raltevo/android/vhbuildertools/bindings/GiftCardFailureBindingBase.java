/*
 * Holds the title, balance, image and message views of the fragment_gift_card_failure layout,
 * together with a nullable GiftCardFailPopup model. The views arrive once, through the protected
 * constructor. setModel is left to the subclass, which owns storing into model and refreshing the
 * views. The static inflate overloads and bind all resolve to the data-binding library with that
 * one layout id, using DataBindingUtil's default component when none is given.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardFailPopup;
import com.renletix.leumicard.R;

/**
 * Abstract binding that GiftCardFailureBinding2 fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class GiftCardFailureBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView giftCardFailureBalance;
    @NonNull
    public final ImageView giftCardFailureImg;
    @NonNull
    public final TextView giftCardFailureTxt;

    /**
     * Read back unchanged by getModel, so it stays null until a subclass implementation of
     * setModel assigns it.
     */
    @Nullable
    protected GiftCardFailPopup model;

    /**
     * Three of the four views are TextViews, so the caller's argument order alone decides which
     * one becomes the title, the balance or the message text.
     */
    protected GiftCardFailureBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView giftCardFailureBalance, ImageView giftCardFailureImg, TextView giftCardFailureTxt) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.giftCardFailureBalance = giftCardFailureBalance;
        this.giftCardFailureImg = giftCardFailureImg;
        this.giftCardFailureTxt = giftCardFailureTxt;
    }

    public abstract void setModel(@Nullable GiftCardFailPopup model);

    @Nullable
    public GiftCardFailPopup getModel() {
        return model;
    }

    @NonNull
    public static GiftCardFailureBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the new root view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardFailureBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GiftCardFailureBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_gift_card_failure, root, attachToRoot, component);
    }

    @NonNull
    public static GiftCardFailureBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardFailureBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the binding's root
        // view itself.
        return ViewDataBinding.<GiftCardFailureBindingBase>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_gift_card_failure, null, false, component);
    }

    public static GiftCardFailureBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftCardFailureBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that already exists. The cast only holds when the view
        // came from fragment_gift_card_failure.
        return (GiftCardFailureBindingBase) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_gift_card_failure);
    }
}
