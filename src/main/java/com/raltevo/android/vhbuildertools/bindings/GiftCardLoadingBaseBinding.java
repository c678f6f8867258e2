/*
 * Exposes ten views of the fragment_gift_card layout, among them an InputFieldGiftCard for the
 * amount and a payments LinearLayout, plus a nullable GiftCardDetails variable. The protected
 * constructor takes each view once. setGiftCard is the subclass's job, while getGiftCard just
 * reads the stored field. Callers get an instance through the static inflate methods or by binding
 * an existing view. Each path reaches the data-binding library with the same layout id, and with
 * DataBindingUtil's default component when none is given.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.views.input_fields.InputFieldGiftCard;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardDetails;
import com.renletix.leumicard.R;

/**
 * Abstract binding that GiftCardLoadingBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class GiftCardLoadingBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final InputFieldGiftCard amountText;
    @NonNull
    public final LinearLayout giftCardLoadingPaymentsLay;
    @NonNull
    public final TextView view4;
    @NonNull
    public final TextView giftCardSplitPaymentAmount;
    @NonNull
    public final RelativeLayout topLay;

    /**
     * getGiftCard returns this field directly, so it is null until the subclass's setGiftCard
     * stores a value.
     */
    @Nullable
    protected GiftCardDetails giftCard;

    /**
     * Seven arguments are TextViews, so their order alone decides which text ends up in titleText,
     * dateText, codeText and the rest. The fields are final and set only here.
     */
    protected GiftCardLoadingBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView dateText, TextView codeText, TextView noteText, InputFieldGiftCard amountText, LinearLayout giftCardLoadingPaymentsLay, TextView view4, TextView giftCardSplitPaymentAmount, RelativeLayout topLay) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.giftCardLoadingPaymentsLay = giftCardLoadingPaymentsLay;
        this.view4 = view4;
        this.giftCardSplitPaymentAmount = giftCardSplitPaymentAmount;
        this.topLay = topLay;
    }

    /**
     * Abstract, so this class never updates any view from giftCard itself.
     */
    public abstract void setGiftCard(@Nullable GiftCardDetails giftCard);

    @Nullable
    public GiftCardDetails getGiftCard() {
        return giftCard;
    }

    @NonNull
    public static GiftCardLoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form. With attachToRoot true, the root view is added to root as well
        // as being returned in the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardLoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GiftCardLoadingBaseBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_gift_card, root, attachToRoot, component);
    }

    @NonNull
    public static GiftCardLoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardLoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root is detached and must be added by
        // the caller.
        return ViewDataBinding.<GiftCardLoadingBaseBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_gift_card, null, false, component);
    }

    public static GiftCardLoadingBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftCardLoadingBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast assumes the view came from fragment_gift_card.
        return (GiftCardLoadingBaseBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_gift_card);
    }
}
