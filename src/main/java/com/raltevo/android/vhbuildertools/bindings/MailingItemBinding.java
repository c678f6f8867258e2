/*
 * Binds the marketing_mailing_item layout, a container with one text label, and carries one String
 * for data binding. inflate inflates the layout through ViewDataBinding with DataBindingUtil's
 * default component and casts the result to this class; a subclass implements setText, and getText
 * returns the stored field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class MailingItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Null until a subclass assigns it; getText returns it unchanged.
     */
    protected String mText;

    protected MailingItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, AppCompatTextView label) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.label = label;
    }

    @NonNull
    public static MailingItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MailingItemBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Throws ClassCastException if the layout's binding is not this class or a subclass.
        return (MailingItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.marketing_mailing_item, viewGroup, attachToParent, component);
    }

    public abstract void setText(String mText);

    public String getText() {
        return mText;
    }
}
