/*
 * Holds the views of one debit card row on the home page, plus two models attached to them. The
 * views cover an icon and badge, the title, phone, user name and description texts, an indication
 * area with action and message texts, a limit area with text and a progress bar, a proposal area
 * and an arrow. The two models are card details as the item model and an action handler as the
 * status model. Both setters are abstract, so the subclass decides how each model reaches the
 * views. inflate uses the home_page_debit_item_nov layout with the default binding component
 * unless one is passed.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.raltevo.android.vhbuildertools.cardactions.CardActions.ActionHandler;
import com.renletix.leumicard.R;

public abstract class HomePageDebitItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final AppCompatTextView userNameText;
    @NonNull
    public final AppCompatTextView iconUrlText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final LinearLayout indicationLayout;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView limitText;
    @NonNull
    public final RelativeLayout proposalLayout;
    @NonNull
    public final AppCompatTextView indicationMessageText;
    @NonNull
    public final ProgressBar limitProgress;
    @NonNull
    public final LinearLayout limitLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    /**
     * Card details for this row, returned as is by getItemModel; nothing here assigns it, so it is
     * null until the subclass's setter runs.
     */
    protected CardDetails itemModel;
    /**
     * Action handler kept apart from the item model so either can be set on its own; returned as
     * is by getStatusModel.
     */
    protected ActionHandler statusModel;

    protected HomePageDebitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AppCompatImageView badge, AppCompatTextView titleText,
            AppCompatTextView phoneText, LinearLayout phoneLayout, AppCompatTextView userNameText,
            AppCompatTextView iconUrlText, AppCompatTextView descriptionText, LinearLayout indicationLayout,
            AppCompatTextView actionText, AppCompatTextView limitText, RelativeLayout proposalLayout,
            AppCompatTextView indicationMessageText, ProgressBar limitProgress, LinearLayout limitLayout,
            AppCompatImageView arrowIcon) {
        // The base constructor must run before the view fields are stored; the local field count
        // tells it how many observables the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.phoneText = phoneText;
        this.phoneLayout = phoneLayout;
        this.userNameText = userNameText;
        this.iconUrlText = iconUrlText;
        this.descriptionText = descriptionText;
        this.indicationLayout = indicationLayout;
        this.actionText = actionText;
        this.limitText = limitText;
        this.proposalLayout = proposalLayout;
        this.indicationMessageText = indicationMessageText;
        this.limitProgress = limitProgress;
        this.limitLayout = limitLayout;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static HomePageDebitItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil when the caller has
        // none of its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageDebitItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the subclass generated for this layout, typed as this abstract
        // class; with attachToRoot true the row is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_debit_item_nov, root,
                attachToRoot, component);
    }

    public abstract void setItemModel(CardDetails itemModel);

    public abstract void setStatusModel(ActionHandler statusModel);

    public CardDetails getItemModel() {
        return itemModel;
    }

    public ActionHandler getStatusModel() {
        return statusModel;
    }
}
