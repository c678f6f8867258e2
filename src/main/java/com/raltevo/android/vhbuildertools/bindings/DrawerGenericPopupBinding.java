/*
 * Holds typed references to the drawer_generic_popup views: an icon, a title and a message, and a
 * button row with a design-system primary button and link button. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, and the returned concrete instance fills the final fields
 * through the protected constructor. The model field holds DrawerGenericPopupData. The abstract
 * bindModel is how a caller hands that data to the concrete binding.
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

import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class DrawerGenericPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * The constructor leaves this null; it holds only what the concrete binding stores.
     */
    protected DrawerGenericPopupData model;

    protected DrawerGenericPopupBinding(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        FrameLayout rootLayout,
                                        ImageView icon,
                                        PrimaryButton primaryButton,
                                        LinearLayout buttonRow,
                                        LinkButton linkButton,
                                        TextView titleText,
                                        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.buttonRow = buttonRow;
        this.linkButton = linkButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

        public abstract void bindModel(DrawerGenericPopupData model);

    /** The popup's outer frame; a tap on it closes the popup. */
    public FrameLayout getContainer() {
        // Returns the same view as the public rootLayout field, so callers may use either.
        return rootLayout;
    }

    @NonNull
    public static DrawerGenericPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default-component overload; it only forwards to the deprecated variant below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static DrawerGenericPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_generic_popup, root, attachToRoot, component);
    }
}
