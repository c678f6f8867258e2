/*
 * Binding for the expense-limit management layout. It exposes a VerticalSeekBar, a divider, and
 * title, min, max, value, current, unit and hint labels. It carries two variables, an
 * ExpenseLimitViewModel and an ObservableFloat named listener, which concrete classes set through
 * abstract setters. The getters return what those setters stored. The inflate overloads load the
 * layout and cast the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel;
import com.renletix.leumicard.R;
import com.onoapps.hanan.verticalseekbar.VerticalSeekBar;

public abstract class ManageExpenseLimitBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final VerticalSeekBar seekBar;

    @NonNull
    public final TextView minLabel;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final TextView currentLabel;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final TextView hintLabel;

    /**
     * Null until setViewModel is called on the concrete binding.
     */
    protected ExpenseLimitViewModel mViewModel;
    /**
     * An observable float value, not a callback, despite its name. Null until setListener is
     * called.
     */
    protected androidx.databinding.ObservableFloat mListener;

    /**
     * Seven of the nine views are TextViews, so the argument order must match the field order.
     */
    protected ManageExpenseLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , View divider
        , VerticalSeekBar seekBar
        , TextView minLabel
        , TextView maxLabel
        , TextView valueLabel
        , TextView currentLabel
        , TextView unitLabel
        , TextView hintLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.seekBar = seekBar;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.valueLabel = valueLabel;
        this.currentLabel = currentLabel;
        this.unitLabel = unitLabel;
        this.hintLabel = hintLabel;
    }

    /**
     * Each concrete binding decides which views depend on the view model.
     */
    public abstract void setViewModel(ExpenseLimitViewModel viewModel);

    /**
     * Each concrete binding decides how changes to this value reach the views.
     */
    public abstract void setListener(androidx.databinding.ObservableFloat listener);

    public ExpenseLimitViewModel getViewModel() {
        return mViewModel;
    }

    public androidx.databinding.ObservableFloat getListener() {
        return mListener;
    }

    @NonNull
    public static ManageExpenseLimitBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates to the longer overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ManageExpenseLimitBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object _bindingComponent) {
        // root supplies layout parameters, and attachToRoot decides whether the view is added to
        // it.
        return (ManageExpenseLimitBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_manage_expense_limit, root, attachToRoot, _bindingComponent);
    }

}
