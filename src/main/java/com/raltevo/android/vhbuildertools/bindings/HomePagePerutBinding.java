/*
 * Binds the fragment_home_page_perut_mvp layout to an APnl panel nested in Interface495Response.
 * Two of its fields are themselves bindings, TextConstraintItemBinding and
 * ProgressAnimationBinding4, alongside a RecyclerView, two title texts, a content LinearLayout and
 * the root. Callers inflate it and call setPanel, which a subclass implements. They call
 * refreshLayout when the views must show the panel at once instead of at the binding's next
 * scheduled update.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface495Response;

public abstract class HomePagePerutBinding extends ViewDataBinding {
    /**
     * perutSummary and perutFooter are binding objects, not views; their views are reached through
     * those bindings' own fields.
     */
    @NonNull
    public final TextConstraintItemBinding perutSummary;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressAnimationBinding4 perutFooter;
    @NonNull
    public final RelativeLayout rootLayout;
    protected Interface495Response.DO.Pnl.APnl panel;

    protected HomePagePerutBinding(Object obj, View view, int localFieldCount, TextConstraintItemBinding perutSummary, RecyclerView itemsList, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout contentLayout, ProgressAnimationBinding4 perutFooter, RelativeLayout rootLayout) {
        super(obj, view, localFieldCount);
        this.perutSummary = perutSummary;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.perutFooter = perutFooter;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomePagePerutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses the default component; z decides whether the root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePagePerutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is bound to another class.
        return (HomePagePerutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_perut_mvp, container, z, obj);
    }

    public abstract void setPanel(Interface495Response.DO.Pnl.APnl aPanel);

    public Interface495Response.DO.Pnl.APnl getPanel() {
        return panel;
    }

    /** Applies the newly set panel to the views at once (executePendingBindings). */
    public void refreshLayout() {
        // executePendingBindings runs scheduled binding updates synchronously, so calling this
        // right after setPanel lets code that reads the views see the new panel; it touches views
        // and belongs on the main thread.
        executePendingBindings();
    }
}
