/*
 * Abstract data binding base for the perut_hiyuvim_category_items layout, with one image view, one
 * text view and a bound Interface382Response.PieDL. inflate uses the default component unless one
 * is passed and casts what inflateInternal returns. setPieItem is left to the subclass, and
 * getPieItem returns the stored field.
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

public abstract class PieCategoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    /**
     * Null until a subclass assigns it.
     */
    protected Interface382Response.PieDL pieItem;

    protected PieCategoryBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.appCompatImageView = appCompatImageView;
        this.appCompatTextView = appCompatTextView;
    }

    @NonNull
    public static PieCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PieCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The parent and attach flag pass straight through; the cast requires the generated
        // binding to extend this class.
        return (PieCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.perut_hiyuvim_category_items, viewGroup, z, obj);
    }

    public abstract void setPieItem(Interface382Response.PieDL pieItem);

    public Interface382Response.PieDL getPieItem() {
        return pieItem;
    }
}
