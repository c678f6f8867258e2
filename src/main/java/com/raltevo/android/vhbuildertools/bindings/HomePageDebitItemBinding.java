package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.raltevo.android.vhbuildertools.debitstatus.actions.ActionHandler;
import com.renletix.leumicard.R;

/**
 * Abstract binding for home_page_debit_item_nov, with sixteen views and two variables. Subclasses
 * implement the setters and the binding logic.
 */
public abstract class HomePageDebitItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayout leadingLayout;
    @NonNull
    public final AppCompatTextView leadingText;
    @NonNull
    public final AppCompatTextView trailingText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    /**
     * Both variables start null; only subclass code assigns them.
     */
    protected CardDetails itemModel;
    protected ActionHandler statusModel;

    /**
     * Views are assigned by position. Many parameters share the AppCompatTextView type, so
     * swapping two of them in a call still compiles but wires the wrong view to the field.
     */
    protected HomePageDebitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AppCompatImageView badge, AppCompatTextView titleText,
            AppCompatTextView subtitleText, LinearLayout leadingLayout, AppCompatTextView leadingText,
            AppCompatTextView trailingText, AppCompatTextView amountText, LinearLayout actionLayout,
            AppCompatTextView actionText, AppCompatTextView statusText, RelativeLayout statusLayout,
            AppCompatTextView countText, ProgressBar progressBar, LinearLayout contentLayout,
            AppCompatImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leadingLayout = leadingLayout;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.amountText = amountText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.countText = countText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Binds with the default component. When root is given it supplies layout parameters, and
     * attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static HomePageDebitItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component; always inflates home_page_debit_item_nov.
     */
    @Deprecated
    @NonNull
    public static HomePageDebitItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_debit_item_nov, root,
                attachToRoot, component);
    }

    public abstract void setItemModel(CardDetails itemModel);

    public abstract void setStatusModel(ActionHandler statusModel);
}
