/*
 * Abstract binding for the loans_credit_law_item_main layout that declares no view fields and
 * keeps only the nullable dlPan variable. The subclass implements setDlPan to store the panel and
 * schedule a rebind, and getDlPan returns whatever was last stored. Both inflate overloads go
 * through inflateInternal, and the three-argument one uses the default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface453Response;
import com.raltevo.android.vhbuildertools.util.ViewBindingAdapters;

/**
 * Abstract binding that LoansCreditLawItemMainBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class LoansCreditLawItemBinding3 extends ViewDataBinding {

    /**
     * The field is protected so the subclass setter can write it and its binding pass can read it.
     * Until a setter runs it stays null.
     */
    @Nullable
    protected Interface453Response.DO.DLPan dlPan;

    protected LoansCreditLawItemBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each implementation decides how the stored panel reaches the views.
     */
    public abstract void setDlPan(@Nullable Interface453Response.DO.DLPan dlPan);

    @Nullable
    public Interface453Response.DO.DLPan getDlPan() {
        return dlPan;
    }

    @NonNull
    public static LoansCreditLawItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoansCreditLawItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true. The result is cast by
        // inference to this type.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.loans_credit_law_item_main, root, attachToRoot, component);
    }
}
