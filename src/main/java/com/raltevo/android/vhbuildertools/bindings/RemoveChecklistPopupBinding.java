/*
 * Holds typed references to the remove_checklist_popup views: an icon, a title, a message, and
 * primary and secondary texts. inflate creates the tree with no parent through
 * ViewDataBinding.inflateInternal. bindClientPopUp is how a caller hands a checklist item's
 * ClientPopUp to the concrete binding, which keeps it in clientPopUp.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface621Response;

public abstract class RemoveChecklistPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Null until the concrete binding stores one; the constructor does not set it.
     */
    protected Interface621Response.TravelLobbyCheckListItems.ClientPopUp clientPopUp;

    protected RemoveChecklistPopupBinding(Object _bindingComponent,
                                          View _root,
                                          int _localFieldCount,
                                          ImageView icon,
                                          TextView titleText,
                                          TextView messageText,
                                          TextView primaryText,
                                          TextView secondaryText) {
        // The superclass is set up first, then the five views are copied in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

        public abstract void bindClientPopUp(Interface621Response.TravelLobbyCheckListItems.ClientPopUp clientPopUp);

    @NonNull
    public static RemoveChecklistPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static RemoveChecklistPopupBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Detached inflation: the caller attaches the returned root, and layout params come from
        // the container it is added to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.remove_checklist_popup, null, false, component);
    }
}
