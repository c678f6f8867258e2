/*
 * Gives typed access to the single TextView of the eco_bill_payment_method_bullet layout.
 * Instances come from inflate, which uses the default binding component, and the view is reachable
 * both as a field and through getBulletText.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EcoBillPaymentMethodBulletBinding extends ViewDataBinding
{

    @NonNull
    public final TextView textView;

    /**
     * Hands obj, view and i unchanged to ViewDataBinding and keeps the text view that the concrete
     * subclass supplies during inflation.
     */
    protected EcoBillPaymentMethodBulletBinding(Object obj, View view, int i, TextView textView)
    {
        super(obj, view, i);
        this.textView = textView;
    }

    @NonNull
    public static EcoBillPaymentMethodBulletBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EcoBillPaymentMethodBulletBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // attach decides whether the new bullet is added to root immediately or root only lends
        // its layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.eco_bill_payment_method_bullet, root, attach, component);
    }

    /** The bullet's text view, under the name the bullet list adapter reads. */
    public TextView getBulletText() {
        // Returns the same object held in textView, so changes made through either path affect one
        // view.
        return textView;
    }
}
