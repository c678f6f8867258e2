/*
 * Holds the views of a loans credit law screen and the response data item they show. The views are
 * a header with an icon, label and divider, a card with a description, and a content layout inside
 * a scroll container. Callers inflate it through the static methods, which hand the
 * loans_credit_law layout to inflateInternal. The subclass that comes back implements setDataItem;
 * getDataItem reads the stored field unchanged.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

public abstract class LoansCreditLawBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Returned as is by getDataItem; nothing in this class assigns it, so it is null until the
     * subclass's setter stores an item.
     */
    protected Interface453Response.DO dataItem;

    protected LoansCreditLawBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label, CardView card, TextView description,
            LinearLayout contentLayout, ScrollView scrollContainer, View divider,
            RelativeLayout headerLayout) {
        // The base constructor must run first; the local field count tells it how many observable
        // fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.card = card;
        this.description = description;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.divider = divider;
        this.headerLayout = headerLayout;
    }

    @NonNull
    public static LoansCreditLawBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil, so callers without a custom
        // component can use this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoansCreditLawBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The layout fixed here decides which views the returned subclass maps; with attachToRoot
        // true the inflated screen is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loans_credit_law, root, attachToRoot, component);
    }

    public abstract void setDataItem(Interface453Response.DO dataItem);

    public Interface453Response.DO getDataItem() {
        return dataItem;
    }
}
