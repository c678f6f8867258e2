/*
 * Gives typed access to the views of a filter-choosing popup made of eight cards, plus a footer.
 * Each card has a ConstraintLayout, an ImageView and two TextViews, and the eighth card also has a
 * subtitle. There are no bindable variables, so the caller fills and wires every view directly
 * after inflating. The fields are final and marked NonNull, so each reference is fixed for the
 * life of the binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class FilterChoosingPopupBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameter order must match the order in which the concrete subclass passes its looked-up
     * views. Swapping two arguments of the same type, such as title1 and value1, would still
     * compile but bind the wrong view.
     */
    protected FilterChoosingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout1
            , android.widget.ImageView icon1
            , android.widget.TextView title1
            , android.widget.TextView value1
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout2
            , android.widget.ImageView icon2
            , android.widget.TextView title2
            , android.widget.TextView value2
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout3
            , android.widget.ImageView icon3
            , android.widget.TextView title3
            , android.widget.TextView value3
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout4
            , android.widget.ImageView icon4
            , android.widget.TextView title4
            , android.widget.TextView value4
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout5
            , android.widget.ImageView icon5
            , android.widget.TextView title5
            , android.widget.TextView value5
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout6
            , android.widget.ImageView icon6
            , android.widget.TextView title6
            , android.widget.TextView value6
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout7
            , android.widget.ImageView icon7
            , android.widget.TextView title7
            , android.widget.TextView value7
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout8
            , android.widget.ImageView icon8
            , android.widget.TextView title8
            , android.widget.TextView value8
            , android.widget.TextView subtitle8
            , android.widget.LinearLayout footerLayout
    ) {
        // _localFieldCount sizes the base class's table of observed local fields; the value comes
        // from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout1 = cardLayout1;
        this.icon1 = icon1;
        this.title1 = title1;
        this.value1 = value1;
        this.cardLayout2 = cardLayout2;
        this.icon2 = icon2;
        this.title2 = title2;
        this.value2 = value2;
        this.cardLayout3 = cardLayout3;
        this.icon3 = icon3;
        this.title3 = title3;
        this.value3 = value3;
        this.cardLayout4 = cardLayout4;
        this.icon4 = icon4;
        this.title4 = title4;
        this.value4 = value4;
        this.cardLayout5 = cardLayout5;
        this.icon5 = icon5;
        this.title5 = title5;
        this.value5 = value5;
        this.cardLayout6 = cardLayout6;
        this.icon6 = icon6;
        this.title6 = title6;
        this.value6 = value6;
        this.cardLayout7 = cardLayout7;
        this.icon7 = icon7;
        this.title7 = title7;
        this.value7 = value7;
        this.cardLayout8 = cardLayout8;
        this.icon8 = icon8;
        this.title8 = title8;
        this.value8 = value8;
        this.subtitle8 = subtitle8;
        this.footerLayout = footerLayout;
    }

    /**
     * Each numbered suffix marks one card: the ConstraintLayout, ImageView and two TextViews
     * sharing the digit belong together. No array of cards is kept, so code that works over all
     * cards must address the eight groups by name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout1;

    @NonNull
    public final android.widget.ImageView icon1;

    @NonNull
    public final android.widget.TextView title1;

    @NonNull
    public final android.widget.TextView value1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout2;

    @NonNull
    public final android.widget.ImageView icon2;

    @NonNull
    public final android.widget.TextView title2;

    @NonNull
    public final android.widget.TextView value2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout3;

    @NonNull
    public final android.widget.ImageView icon3;

    @NonNull
    public final android.widget.TextView title3;

    @NonNull
    public final android.widget.TextView value3;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout4;

    @NonNull
    public final android.widget.ImageView icon4;

    @NonNull
    public final android.widget.TextView title4;

    @NonNull
    public final android.widget.TextView value4;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout5;

    @NonNull
    public final android.widget.ImageView icon5;

    @NonNull
    public final android.widget.TextView title5;

    @NonNull
    public final android.widget.TextView value5;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout6;

    @NonNull
    public final android.widget.ImageView icon6;

    @NonNull
    public final android.widget.TextView title6;

    @NonNull
    public final android.widget.TextView value6;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout7;

    @NonNull
    public final android.widget.ImageView icon7;

    @NonNull
    public final android.widget.TextView title7;

    @NonNull
    public final android.widget.TextView value7;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout8;

    @NonNull
    public final android.widget.ImageView icon8;

    @NonNull
    public final android.widget.TextView title8;

    @NonNull
    public final android.widget.TextView value8;

    /**
     * Only the eighth card has a subtitle view, so code that treats the cards uniformly has to
     * handle it separately.
     */
    @NonNull
    public final android.widget.TextView subtitle8;

    /**
     * The footer is the only LinearLayout here; children added to it at runtime follow its
     * orientation.
     */
    @NonNull
    public final android.widget.LinearLayout footerLayout;

    /**
     * With no bindable variables, the returned binding serves only as a holder of typed view
     * references. Texts, icons and listeners are set by the caller.
     */
    @NonNull
    public static FilterChoosingPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this overload when a custom DataBindingComponent is needed; the component is handed
     * unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static FilterChoosingPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id selects the concrete binding the runtime creates. The cast throws
        // ClassCastException if that binding is not a subclass of this class.
        return (FilterChoosingPopupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.filter_choosing_popup_new_style, root, attachToRoot, bindingComponent);
    }

}
