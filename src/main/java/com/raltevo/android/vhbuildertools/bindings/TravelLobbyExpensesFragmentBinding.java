package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.expenses.ExpensesDataObject;
import com.renletix.leumicard.R;

/**
 * Base for the travel lobby expenses screen. It holds 22 views, including a nested toolbar
 * binding, and an ExpensesDataObject that subclasses store through setModel.
 */
public abstract class TravelLobbyExpensesFragmentBinding extends ViewDataBinding {

    protected ExpensesDataObject mModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView expensesList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView addButtonText;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView ctaText;
    /**
     * toolbar is the binding of an included layout rather than a view. Its own views are reached
     * through this object.
     */
    @NonNull
    public final ProgressAnimationBinding4 toolbar;
    @NonNull
    public final RelativeLayout dialogLayout;
    @NonNull
    public final TextView hintText;



    /**
     * The parameter order is the contract with the subclass. Runs of TextViews, ImageViews and
     * ConstraintLayouts sit in a row, so a swap compiles and runs but binds the wrong view.
     */
    protected TravelLobbyExpensesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView backImage
        , ImageView closeImage
        , ConstraintLayout contentLayout
        , TextView headerText
        , NestedScrollView scrollView
        , RecyclerView expensesList
        , TextView emptyText
        , TextView totalText
        , TextView dateText
        , TextView addButtonText
        , TextView currencyText
        , SwitchCompat enabledSwitch
        , TextView switchLabel
        , LinearLayout footerLayout
        , ImageView infoImage
        , ConstraintLayout bottomLayout
        , TextView noticeText
        , TextView ctaText
        , ProgressAnimationBinding4 toolbar
        , RelativeLayout dialogLayout
        , TextView hintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.expensesList = expensesList;
        this.emptyText = emptyText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.addButtonText = addButtonText;
        this.currencyText = currencyText;
        this.enabledSwitch = enabledSwitch;
        this.switchLabel = switchLabel;
        this.footerLayout = footerLayout;
        this.infoImage = infoImage;
        this.bottomLayout = bottomLayout;
        this.noticeText = noticeText;
        this.ctaText = ctaText;
        this.toolbar = toolbar;
        this.dialogLayout = dialogLayout;
        this.hintText = hintText;
    }
    public abstract void setModel(ExpensesDataObject model);
    @NonNull
    public static TravelLobbyExpensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are
        // ignored until the caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TravelLobbyExpensesFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TravelLobbyExpensesFragmentBinding>inflateInternal(inflater, R.layout.fragment_travel_lobby_expenses, null, false, component);
    }

}
