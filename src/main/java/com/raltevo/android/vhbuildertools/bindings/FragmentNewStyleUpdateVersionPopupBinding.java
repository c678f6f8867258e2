/*
 * Exposes the views of an update-version popup: an icon inside a frame, a title, a message, and
 * two button texts in a button row. inflate supplies the default binding component, and
 * inflateWithComponent inflates the fixed layout, attaching it to the parent when asked.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class FragmentNewStyleUpdateVersionPopupBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView positiveButtonText;

    @NonNull
    public final TextView negativeButtonText;

    @NonNull
    public final TextView messageText;

    /**
     * Views are stored by position, the frame after the icon and the message last, so a subclass
     * must pass them in exactly that order.
     */
    protected FragmentNewStyleUpdateVersionPopupBinding(Object component, View root, int localFieldCount, ImageView iconImage, FrameLayout iconFrame, TextView titleText, LinearLayout buttonLayout, TextView positiveButtonText, TextView negativeButtonText, TextView messageText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.iconFrame = iconFrame;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.messageText = messageText;
    }

    @NonNull
    public static FragmentNewStyleUpdateVersionPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewStyleUpdateVersionPopupBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean root, Object component) {
        // No cast is written because the result type is inferred from this method's return type; a
        // different binding type still fails with ClassCastException at this return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_style_update_version_popup, parent, root, component);
    }
}
