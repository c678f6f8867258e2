/*
 * Binds a footer layout, made of a text and an icon, to a category object of type
 * Interface382Response.PieDL. Callers build it through the static inflate methods and pass the
 * object to the abstract setCategory, which a concrete subclass must implement. getCategory reads
 * back the protected mCategory field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

public abstract class CategoryFooterBinding extends ViewDataBinding {

    /**
     * Null until a category is stored; getCategory returns it as is.
     */
    protected Interface382Response.PieDL mCategory;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatImageView footerIcon;



    protected CategoryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView footerText
        , AppCompatImageView footerIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.footerIcon = footerIcon;
    }
    public abstract void setCategory(Interface382Response.PieDL category);
    @NonNull
    public static CategoryFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoryFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast,
        // unlike the cast form used by some other bindings.
        return ViewDataBinding.<CategoryFooterBinding>inflateInternal(inflater, R.layout.perut_hiyuvim_category_footer, root, attachToRoot, component);
    }

    public Interface382Response.PieDL getCategory() {
        return mCategory;
    }
}
