/*
 * Exposes the single title view of my_max_header and keeps an Interface382Response.Card for it.
 * inflate passes the layout id to ViewDataBinding.inflateInternal, and the returned concrete
 * binding receives cards through bindCard.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

/**
 * Base for my_max_header. It shows one title, and cardModel is the response item it is bound to.
 */
public abstract class MyMaxHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The constructor leaves this null; only the concrete binding stores a card here.
     */
    protected Interface382Response.Card cardModel;

    protected MyMaxHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText) {
        // The superclass is set up first, then the one view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

        /**
         * Abstract; the concrete binding decides how the cardModel reaches titleText.
         */
        public abstract void bindCard(Interface382Response.Card cardModel);

    @NonNull
    public static MyMaxHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static MyMaxHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false, adding the view to root is left to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_max_header, root, attachToRoot, component);
    }
}
