/*
 * Binds the product_header_item layout, a single title text, to a ProductDataObject.
 * setProductHeader is implemented by a subclass, and setItem and getItem are second names for the
 * same variable, so getItem and getProductHeader read one field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject;
import com.renletix.leumicard.R;

public abstract class ProductHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    protected ProductDataObject productHeader;

    protected ProductHeaderItemBinding(Object obj, View view, int localFieldCount, AppCompatTextView titleText) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is bound to another class; z decides
        // attachment to container.
        return (ProductHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_header_item, container, z, obj);
    }

    public abstract void setProductHeader(ProductDataObject productDataObject);

    public ProductDataObject getProductHeader() {
        return productHeader;
    }

    /** The header item under the name the adapter binds: the same variable as productHeader. */
    public void setItem(ProductDataObject item) {
        // Delegating to setProductHeader rather than writing the field makes whatever the
        // subclass's setter does run for setItem as well.
        setProductHeader(item);
    }

    public ProductDataObject getItem() {
        // Reads the field directly, so it returns null until setProductHeader has stored a value.
        return productHeader;
    }
}
