/*
 * Exposes the title text, the icon and the linear root of an add-new-item entry in the tagging
 * layout, and inflates it through the data binding library. inflate picks the default component
 * and passes it to inflateWithComponent, which names the layout and casts the result.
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
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class TaggingAddNewItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Fields are stored by position: title, then icon, then rootLayout.
     */
    protected TaggingAddNewItemBinding(Object component, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView iconImage, LinearLayout rootLayout) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TaggingAddNewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaggingAddNewItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean root, Object component) {
        // The cast throws ClassCastException if tagging_add_new_item yields a different binding
        // class.
        return (TaggingAddNewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tagging_add_new_item, parent, root, component);
    }
}
