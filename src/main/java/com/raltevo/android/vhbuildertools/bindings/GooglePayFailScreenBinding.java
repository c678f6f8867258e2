/*
 * Binds the fail screen layout: a title, an icon and a message. After inflate, the caller supplies
 * the screen's fragment and a fail-screen model through two abstract setters that the layout's
 * subclass implements. The matching getters return what those setters stored.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.failscreen.FailScreenModel;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment;

public abstract class GooglePayFailScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView messageText;
    protected GooglePayFailScreenFragment fragment;
    /**
     * Holds the model given to setPresenter; getPresenter returns it, and it is null before that
     * call.
     */
    protected FailScreenModel presenter;

    /**
     * Only three views are bound here; other views in the layout get no field.
     */
    protected GooglePayFailScreenBinding(Object obj, View view, int i, TextView textView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconView = appCompatImageView;
        this.messageText = appCompatTextView;
    }

    @NonNull
    public static GooglePayFailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; attachToParent decides whether the root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GooglePayFailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the fail screen fragment layout and casts the binding built for it.
        return (GooglePayFailScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_google_pay_fail_screen, viewGroup, attachToParent, obj);
    }

    public abstract void setFragment(GooglePayFailScreenFragment googlePayFailScreenFragment);

    public abstract void setPresenter(FailScreenModel failScreenModel);

    public GooglePayFailScreenFragment getFragment() {
        return fragment;
    }

    public FailScreenModel getPresenter() {
        return presenter;
    }
}
