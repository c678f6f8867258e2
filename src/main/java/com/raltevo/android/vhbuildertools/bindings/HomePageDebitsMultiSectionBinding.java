/*
 * Abstract view holder for the home_page_debits_multi_section layout. It holds views for the
 * debits section, including a RecyclerView and two nested bindings (sectionHeader and toolbar) for
 * included layouts. It also keeps two APnl fields. Only panel has accessors here: getPanel and
 * getPnl both read it, and setPnl forwards to the abstract setPanel that subclasses implement.
 * Inflation goes through ViewDataBinding.inflateInternal with this layout's id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface495Response;

public abstract class HomePageDebitsMultiSectionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconImage;
    /**
     * A nested binding: views inside the included header are reached through this object and not
     * as fields of this class.
     */
    @NonNull
    public final DlPanelBinding sectionHeader;
    @NonNull
    public final RecyclerView panelList;
    @NonNull
    public final RelativeLayout expandView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final RelativeLayout homePageDebitsTopSection;
    /**
     * Another nested binding, for the included toolbar layout.
     */
    @NonNull
    public final ProgressAnimationBinding4 toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * Protected, so only a subclass can read or write it; this class exposes no accessor for it.
     */
    protected Interface495Response.DO.Pnl.APnl firstPanel;
    /**
     * Null until setPanel stores a value; getPanel and getPnl both return this field.
     */
    protected Interface495Response.DO.Pnl.APnl panel;


    /**
     * The views, including the two nested bindings, are stored in parameter order.
     */
    protected HomePageDebitsMultiSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImage
            , DlPanelBinding sectionHeader
            , androidx.recyclerview.widget.RecyclerView panelList
            , android.widget.RelativeLayout expandView
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView amountText
            , androidx.appcompat.widget.AppCompatTextView dateText
            , android.widget.RelativeLayout homePageDebitsTopSection
            , ProgressAnimationBinding4 toolbar
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.Space spacer
            , android.widget.FrameLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.sectionHeader = sectionHeader;
        this.panelList = panelList;
        this.expandView = expandView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.homePageDebitsTopSection = homePageDebitsTopSection;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.containerLayout = containerLayout;
    }

    //noinspection deprecation
    @NonNull
    public static HomePageDebitsMultiSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageDebitsMultiSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.home_page_debits_multi_section, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_debits_multi_section, root, attachToRoot, component);
    }


    /**
     * A subclass implements this to store the panel and schedule a rebind.
     */
    public abstract void setPanel(Interface495Response.DO.Pnl.APnl Panel);

    public Interface495Response.DO.Pnl.APnl getPanel() {
        return panel;
    }

    /**
     * The summary panel variable under the name the debits section uses.
     */
    public Interface495Response.DO.Pnl.APnl getPnl() {
        // Returns the same field as getPanel, so the two getters never disagree.
        return panel;
    }

    public void setPnl(Interface495Response.DO.Pnl.APnl pnl) {
        // Goes through the abstract setPanel so that whatever the subclass does on assignment also
        // happens under this name; writing the field directly would skip that.
        setPanel(pnl);
    }
}
