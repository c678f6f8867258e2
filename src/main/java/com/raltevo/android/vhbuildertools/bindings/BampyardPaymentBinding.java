/*
 * Exposes the views of the fragment_bampyard_payment layout as final fields and holds one Screen
 * value for data binding. inflate builds the view tree through ViewDataBinding.inflateInternal
 * with the default component and casts the result to this class. A concrete subclass supplies
 * setScreen, while getScreen only reads the protected field. The two included layouts appear as
 * nested IncludedLayoutBinding objects rather than plain views, so their inner views are reached
 * through firstIncludedLayout and secondIncludedLayout.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

public abstract class BampyardPaymentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final CheckBox payoffCheckBox;

    @NonNull
    public final TextView actionCard1Subtitle;

    @NonNull
    public final TextView actionCard1Title;

    @NonNull
    public final CreditCardSelectorDL creditCardSelector;

    @NonNull
    public final TextView actionCard2Subtitle;

    @NonNull
    public final LinearLayout debtCardView;

    @NonNull
    public final TextView actionCard2Title;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView bampyardDueDate;

    @NonNull
    public final ImageView gatewayToggleIcon;

    @NonNull
    public final RelativeLayout actionCard2;

    @NonNull
    public final TextView footerValueLabel;

    @NonNull
    public final LinearLayout footerView;

    @NonNull
    public final TextView gatewayBody;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final IncludedLayoutBinding firstIncludedLayout;

    @NonNull
    public final RelativeLayout debtRightColumn;

    @NonNull
    public final IncludedLayoutBinding secondIncludedLayout;

    @NonNull
    public final TextView gatewayTitle;

    @NonNull
    public final RelativeLayout gatewayToggleRow;

    /**
     * The underscore name is kept as it stands, so callers must use payment_scroll_view rather
     * than a camel-case form.
     */
    @NonNull
    public final ScrollView payment_scroll_view;

    @NonNull
    public final RelativeLayout infoRowView;

    @NonNull
    public final TextView headerBody;

    @NonNull
    public final TextView hptAmount;

    @NonNull
    public final TextView hptDueDate;

    @NonNull
    public final TextView hptDynamicCost;

    @NonNull
    public final TextView hptNoOf;

    /**
     * Null until a subclass assigns it; getScreen returns whatever is here without any check.
     */
    protected Interface467Response.Do.Screen screen;

    /**
     * Arguments are matched by position, not by name, and many share the TextView or
     * RelativeLayout type, so swapping two of them still compiles and binds the wrong view to a
     * field; the parameter order here also differs from the field declaration order.
     */
    protected BampyardPaymentBinding(Object bindingComponent, View view, int localFieldCount, Spinner spinner, CheckBox payoffCheckBox, TextView actionCard1Subtitle, TextView actionCard1Title, CreditCardSelectorDL creditCardSelector, TextView actionCard2Subtitle, LinearLayout debtCardView, TextView actionCard2Title, TextView amountLabel, TextView bampyardDueDate, ImageView gatewayToggleIcon, RelativeLayout actionCard2, TextView footerValueLabel, LinearLayout footerView, TextView gatewayBody, LinearLayout leftContainer, IncludedLayoutBinding firstIncludedLayout, RelativeLayout debtRightColumn, IncludedLayoutBinding secondIncludedLayout, TextView gatewayTitle, RelativeLayout gatewayToggleRow, ScrollView payment_scroll_view, RelativeLayout infoRowView, TextView headerBody, TextView hptAmount, TextView hptDueDate, TextView hptDynamicCost, TextView hptNoOf) {
        // localFieldCount goes to ViewDataBinding unchanged, which uses it as the number of
        // observable fields it tracks.
        super(bindingComponent, view, localFieldCount);
        this.spinner = spinner;
        this.payoffCheckBox = payoffCheckBox;
        this.actionCard1Subtitle = actionCard1Subtitle;
        this.actionCard1Title = actionCard1Title;
        this.creditCardSelector = creditCardSelector;
        this.actionCard2Subtitle = actionCard2Subtitle;
        this.debtCardView = debtCardView;
        this.actionCard2Title = actionCard2Title;
        this.amountLabel = amountLabel;
        this.bampyardDueDate = bampyardDueDate;
        this.gatewayToggleIcon = gatewayToggleIcon;
        this.actionCard2 = actionCard2;
        this.footerValueLabel = footerValueLabel;
        this.footerView = footerView;
        this.gatewayBody = gatewayBody;
        this.leftContainer = leftContainer;
        this.firstIncludedLayout = firstIncludedLayout;
        this.debtRightColumn = debtRightColumn;
        this.secondIncludedLayout = secondIncludedLayout;
        this.gatewayTitle = gatewayTitle;
        this.gatewayToggleRow = gatewayToggleRow;
        this.payment_scroll_view = payment_scroll_view;
        this.infoRowView = infoRowView;
        this.headerBody = headerBody;
        this.hptAmount = hptAmount;
        this.hptDueDate = hptDueDate;
        this.hptDynamicCost = hptDynamicCost;
        this.hptNoOf = hptNoOf;
    }

    /**
     * Uses DataBindingUtil's default component; viewGroup may be null, in which case
     * LayoutInflater ignores attachToParent and does not apply the parent's layout parameters to
     * the inflated root.
     */
    @NonNull
    public static BampyardPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BampyardPaymentBinding inflateInternal(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast succeeds only when the binding created for this layout is this class or a
        // subclass; otherwise a ClassCastException is thrown here at runtime.
        return (BampyardPaymentBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.fragment_bampyard_payment, viewGroup, attachToParent, component);
    }

    /**
     * Abstract, so each concrete binding decides how the value is applied to the views.
     */
    public abstract void setScreen(Interface467Response.Do.Screen screen);

    public Interface467Response.Do.Screen getScreen() {
        return screen;
    }
}
