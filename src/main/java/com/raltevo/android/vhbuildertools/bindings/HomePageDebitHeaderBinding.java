/*
 * Declares the binding for a home page header row that holds a label, an image and a container,
 * with three bound variables: a title object, a plain text string and an action handler named
 * item. inflate builds it from home_page_debit_header_nov_my_max and casts the result. A subclass
 * implements the three setters. The getters return the protected fields unchanged, and each is
 * null until assigned.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.HomeHeader;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface495Response;

public abstract class HomePageDebitHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView image;

    protected Interface495Response.DO.Pnl.Title title;

    protected String text;

    /**
     * Holds a HomeHeader.ActionHandler, so getItem returns the handler rather than header data.
     */
    protected HomeHeader.ActionHandler item;

    protected HomePageDebitHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView label, LinearLayoutCompat container, AppCompatImageView image) { super(_bindingComponent, _root, _localFieldCount); this.label = label; this.container = container; this.image = image; }

    public abstract void setText(String text);

    public abstract void setItem(HomeHeader.ActionHandler item);

    public abstract void setTitle(Interface495Response.DO.Pnl.Title title);

    @NonNull
    public static HomePageDebitHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static HomePageDebitHeaderBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (HomePageDebitHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_page_debit_header_nov_my_max, root, attachToRoot, component); }

    public Interface495Response.DO.Pnl.Title getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public HomeHeader.ActionHandler getItem() {
        return item;
    }
}
