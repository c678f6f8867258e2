/*
 * Holds the close icon, title, message and action text of a timeout dialog, with two models
 * attached. The dialog fragment itself is the footer model and timeout data is the header model.
 * Both setters are abstract, and the getters return the protected fields unchanged. inflate hands
 * the money_plus_timeout_dialog layout to inflateInternal, using the default binding component
 * unless the caller gives one.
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

import com.raltevo.android.vhbuildertools.buttonlistener.TimeOutDialogFragment;
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData;
import com.renletix.leumicard.R;

public abstract class MoneyPlusTimeoutDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * Storing the fragment here keeps a reference to it for as long as this binding is alive; it
     * is null until the subclass's setter runs.
     */
    protected TimeOutDialogFragment footerModel;
    /**
     * Returned as is by getHeaderModel and independent of the footer model, so either can be set
     * first.
     */
    protected TimeOutData headerModel;

    protected MoneyPlusTimeoutDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView closeIcon, AppCompatTextView titleText,
            AppCompatTextView messageText, AppCompatTextView actionText) {
        // The base constructor runs before the views are stored, with the subclass's count of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @NonNull
    public static MoneyPlusTimeoutDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyPlusTimeoutDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout fixed here decides which generated subclass, and so which views, the caller
        // receives.
        return ViewDataBinding.inflateInternal(inflater, R.layout.money_plus_timeout_dialog,
                root, attachToRoot, component);
    }

    public abstract void setFooterModel(TimeOutDialogFragment footerModel);

    public abstract void setHeaderModel(
            TimeOutData headerModel);

    public TimeOutDialogFragment getFooterModel() {
        return footerModel;
    }

    public TimeOutData getHeaderModel() {
        return headerModel;
    }
}
