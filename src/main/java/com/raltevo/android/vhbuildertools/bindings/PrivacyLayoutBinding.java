/*
 * Declares the binding for a privacy screen section with a heading, a label-value row and a footer
 * row, bound to one PrivacyContent variable. inflate builds it from privacy_layout and casts the
 * result to this type. setContent is implemented by a subclass, and getContent returns the
 * protected field as stored.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.privacy.PrivacyContent;
import com.renletix.leumicard.R;

public abstract class PrivacyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView heading;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView value;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView footer;

    /**
     * Null until setContent's implementation assigns it; getContent returns this same reference.
     */
    protected PrivacyContent content;

    protected PrivacyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView heading, LinearLayout row, TextView labelView, TextView value,
            LinearLayout footerRow, TextView footer) { super(_bindingComponent, _root, _localFieldCount); this.heading = heading; this.row = row; this.labelView = labelView; this.value = value; this.footerRow = footerRow; this.footer = footer; }

    public abstract void setContent(PrivacyContent content);

    @NonNull
    public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static PrivacyLayoutBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (PrivacyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.privacy_layout, root, attachToRoot, component); }

    public PrivacyContent getContent() {
        return content;
    }
}
