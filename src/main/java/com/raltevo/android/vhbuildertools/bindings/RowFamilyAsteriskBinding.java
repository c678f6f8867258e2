/*
 * Holds one asterisk row: its root layout, the asterisk text and a tooltip icon, plus the
 * asterisk-and-tooltip response item bound to them. Callers inflate it through the static methods,
 * which hand the row_family_asterisk layout to inflateInternal. The returned subclass implements
 * setAsteriskItem; getAsteriskItem reads the stored field unchanged.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface648Response.AsteriskAndTooltip;

public abstract class RowFamilyAsteriskBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView asteriskTextView;
    @NonNull
    public final ImageView tooltipIcon;
    /**
     * Returned as is by getAsteriskItem; nothing here assigns it, so it is null until the
     * subclass's setter stores an item.
     */
    protected AsteriskAndTooltip asteriskItem;

    protected RowFamilyAsteriskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView asteriskTextView, ImageView tooltipIcon) {
        // The base constructor must run first; the local field count tells it how many observable
        // fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.asteriskTextView = asteriskTextView;
        this.tooltipIcon = tooltipIcon;
    }

    @NonNull
    public static RowFamilyAsteriskBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil for callers that have none of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowFamilyAsteriskBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated row is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_family_asterisk, root, attachToRoot, component);
    }

    public abstract void setAsteriskItem(AsteriskAndTooltip asteriskItem);

    public AsteriskAndTooltip getAsteriskItem() {
        return asteriskItem;
    }
}
