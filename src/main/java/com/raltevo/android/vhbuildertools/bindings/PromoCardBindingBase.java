/*
 * Base binding for a promo card that keeps seven views, passed in by a subclass, as final public
 * fields for direct access. It declares no data variables and no inflate or bind methods.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renletix.leumicard.R;

/**
 * Abstract binding that PromoCardBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class PromoCardBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout imgLayout;
    @NonNull
    public final TextView mainBtn;
    @NonNull
    public final TextView secondaryBtn;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    /**
     * Views are stored in parameter order, and localFieldCount goes only to ViewDataBinding.
     * Because callers pass views positionally, swapping two TextView arguments still compiles but
     * puts each view in the other's field.
     */
    protected PromoCardBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentContainer, ImageView img, LinearLayout imgLayout, TextView mainBtn, TextView secondaryBtn, TextView text, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.img = img;
        this.imgLayout = imgLayout;
        this.mainBtn = mainBtn;
        this.secondaryBtn = secondaryBtn;
        this.text = text;
        this.title = title;
    }
}
