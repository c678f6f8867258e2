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
import com.raltevo.android.vhbuildertools.util.ImageLoader;

/**
 * Abstract binding that DlPanTextBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class LoansCreditLawItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView valueText;

    @Nullable
    protected Interface453Response.DO.DLPan dlPan;

    protected LoansCreditLawItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setDlPan(@Nullable Interface453Response.DO.DLPan dlPan);

    @Nullable
    public Interface453Response.DO.DLPan getDlPan() {
        return dlPan;
    }

    /**
     * Inflates the one-text row layout (loans_credit_law_item_main, the same row shape the other
     * credit-law text rows use) and binds it with DlPanTextBinding, this class's implementation.
     */
    @NonNull
    public static LoansCreditLawItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(com.renletix.leumicard.R.layout.loans_credit_law_item_main, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DlPanTextBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
