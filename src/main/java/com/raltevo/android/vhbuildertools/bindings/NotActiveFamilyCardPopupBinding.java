/*
 * Holds the eight views of the not_active_family_card_popup layout: a root RelativeLayout, an
 * icon, a content LinearLayout, title and message texts, a CardView, and confirm and cancel texts.
 * No variable is bound, so a caller inflates it and then sets texts, images and click listeners on
 * the fields directly.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class NotActiveFamilyCardPopupBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;

    /**
     * Arguments are stored in declaration order once the base class has recorded the root view and
     * observed-field count.
     */
    protected NotActiveFamilyCardPopupBinding(Object obj, View view, int localFieldCount, RelativeLayout rootLayout, ImageView iconImage, LinearLayout contentLayout, TextView titleText, TextView messageText, CardView cardView, TextView confirmText, TextView cancelText) {
        super(obj, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cardView = cardView;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static NotActiveFamilyCardPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses the default component; z decides whether the popup root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotActiveFamilyCardPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // With z false the root is returned unattached and the caller adds it to a parent; the
        // cast throws ClassCastException for a mismatched binding.
        return (NotActiveFamilyCardPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.not_active_family_card_popup, container, z, obj);
    }
}
