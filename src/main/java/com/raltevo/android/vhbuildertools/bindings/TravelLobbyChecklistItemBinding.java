/*
 * Holds typed references to the travel_lobby_checklist_item views: a CheckBox, name, status and
 * amount texts, an AppCompatSpinner and an item row. No bound variable or bind method is declared,
 * so callers fill the views directly after inflate. inflate passes the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class TravelLobbyChecklistItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    /**
     * A Spinner, so its choices come from an adapter the caller sets on it.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout itemRow;

    @NonNull
    public final TextView amountText;

    protected TravelLobbyChecklistItemBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              CheckBox checkBox,
                                              TextView nameText,
                                              AppCompatSpinner spinner,
                                              TextView statusText,
                                              LinearLayout itemRow,
                                              TextView amountText) {
        // The superclass is set up first, then the six views are copied in parameter order. Three
        // share the TextView type, so argument order alone picks which text each field gets.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.spinner = spinner;
        this.statusText = statusText;
        this.itemRow = itemRow;
        this.amountText = amountText;
    }

    @NonNull
    public static TravelLobbyChecklistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static TravelLobbyChecklistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot true the view joins root at once; with false, root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_lobby_checklist_item, root, attachToRoot, component);
    }
}
