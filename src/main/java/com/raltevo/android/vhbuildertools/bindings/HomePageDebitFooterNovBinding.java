/*
 * Binds the home_page_debit_footer_nov layout, a single AppCompatTextView, to an ActionHandler
 * click-handler variable. The handler goes in through the abstract setClickHandler, which a
 * concrete subclass implements, and is read back from the protected clickHandler field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.footer.DebitFooter.ActionHandler;

public abstract class HomePageDebitFooterNovBinding extends ViewDataBinding
{

    @NonNull
    public final AppCompatTextView appCompatTextView;
    /**
     * Holds the handler that getClickHandler returns; it stays null until a value is stored.
     */
    protected ActionHandler clickHandler;

    protected HomePageDebitFooterNovBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView)
    {
        super(obj, view, i);
        this.appCompatTextView = appCompatTextView;
    }

    @NonNull
    public static HomePageDebitFooterNovBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageDebitFooterNovBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // attach true adds the footer to root immediately. With false, root only lends layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_debit_footer_nov, root, attach, component);
    }

    /**
     * Abstract: the concrete subclass decides how the handler is stored and when bound expressions
     * pick it up.
     */
    public abstract void setClickHandler(ActionHandler actionHandler);

    public ActionHandler getClickHandler() {
        return clickHandler;
    }
}
