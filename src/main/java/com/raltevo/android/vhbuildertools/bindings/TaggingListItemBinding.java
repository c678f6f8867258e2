/*
 * Binding for a tagging list item: an icon, a LinearLayout container and a label, plus an
 * Interface515Response.Tag variable. A concrete class implements setTagItem, and getTagItem
 * returns the stored tag. The inflate overloads load the tagging list item layout and cast the
 * result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface515Response;

public abstract class TaggingListItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Written by the concrete setTagItem and null until then.
     */
    protected Interface515Response.Tag tagItem;

    /**
     * Views arrive in the order icon, container, label and are stored unchanged.
     */
    protected TaggingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , LinearLayout container
        , AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    /**
     * Each concrete binding decides how the tag reaches the icon and label.
     */
    public abstract void setTagItem(Interface515Response.Tag tag);

    @NonNull
    public static TaggingListItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and delegates to the longer
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaggingListItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object _bindingComponent) {
        // When attachToRoot is true the item is added to root. Otherwise root only gives it layout
        // parameters.
        return (TaggingListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.tagging_list_item, root, attachToRoot, _bindingComponent);
    }

    /**
     * Returns the stored tag, which is null before any setTagItem call.
     */
    public Interface515Response.Tag getTagItem() {
        return tagItem;
    }
}
