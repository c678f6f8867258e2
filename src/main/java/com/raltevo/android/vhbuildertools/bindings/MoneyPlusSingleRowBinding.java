/*
 * Gives typed access to the money_plus_single_row layout in two ways. Thirteen fields are filled
 * from constructor arguments, and eleven more by looking up ids under the root view. The lookups
 * run once in the constructor, after the argument fields are stored. Because the fields are final,
 * they keep whatever each lookup found at that moment. Neither set carries binding variables, and
 * a row is obtained through inflate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import com.renletix.leumicard.R;
import androidx.databinding.ViewDataBinding;

public abstract class MoneyPlusSingleRowBinding extends ViewDataBinding
{

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat3;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;

    // The row's views under the names the savings panel adapter reads, found by their ids.
    /** The saving title (R.id.money_plus_row_title). */
    public final TextView footnoteText;
    /** The monthly deposit text (R.id.money_plus_row_description). */
    public final TextView accentText;
    /** The withdraw column (R.id.money_plus_left_details). */
    public final LinearLayoutCompat centerColumn;
    /** The withdraw label (R.id.money_plus_row_balance_txt_left). */
    public final TextView detailText;
    /** The withdraw sum (R.id.money_plus_row_balance_sum_left). */
    public final TextView valueText;
    /** The balance column (R.id.money_plus_right_details). */
    public final LinearLayoutCompat rightColumn;
    /** The balance label (R.id.money_plus_row_balance_txt_right). */
    public final TextView captionText;
    /** The balance (R.id.money_plus_row_balance_sum_right). */
    public final TextView subtitleText;
    /** The action button (R.id.money_plus_row_action). */
    public final TextView titleText;
    /** The left tooltip anchor (R.id.tooltip_anchor_left). */
    public final View topDivider;
    /** The right tooltip anchor (R.id.right_tooltip_anchor). */
    public final View bottomDivider;

    /**
     * Stores the thirteen argument views first, then resolves the eleven named ids under view,
     * which is the binding's root.
     */
    protected MoneyPlusSingleRowBinding(Object obj, View view, int i, RelativeLayout rootLayout, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2, View view3)
    {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.view2 = view2;
        this.view3 = view3;
        // findViewById searches view and its descendants and returns null when no view has the id,
        // so unlike the argument fields these eleven carry no @NonNull. A view found here may be
        // the same object as one of the argument fields. The generic result is cast to each
        // field's type, so an id pointing at a view of another type fails with a
        // ClassCastException during construction.
        this.footnoteText = view.findViewById(R.id.money_plus_row_title);
        this.accentText = view.findViewById(R.id.money_plus_row_description);
        this.centerColumn = view.findViewById(R.id.money_plus_left_details);
        this.detailText = view.findViewById(R.id.money_plus_row_balance_txt_left);
        this.valueText = view.findViewById(R.id.money_plus_row_balance_sum_left);
        this.rightColumn = view.findViewById(R.id.money_plus_right_details);
        this.captionText = view.findViewById(R.id.money_plus_row_balance_txt_right);
        this.subtitleText = view.findViewById(R.id.money_plus_row_balance_sum_right);
        this.titleText = view.findViewById(R.id.money_plus_row_action);
        this.topDivider = view.findViewById(R.id.tooltip_anchor_left);
        // These anchors are looked up like the rest; a missing id leaves the field null instead of
        // failing.
        this.bottomDivider = view.findViewById(R.id.right_tooltip_anchor);
    }

    @NonNull
    public static MoneyPlusSingleRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoneyPlusSingleRowBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // attach true adds the row to root immediately. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.money_plus_single_row, root, attach, component);
    }
}
