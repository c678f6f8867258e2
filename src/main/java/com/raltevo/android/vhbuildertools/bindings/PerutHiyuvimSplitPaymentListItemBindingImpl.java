/*
 * Shows seven strings from a split-payment panel in seven text views of a list row. The base class
 * is given no views, so this class holds the row's views itself, all found by binding tag.
 * setPanels or setVariable stores the panel and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings snapshots and clears the flags under the lock, then rewrites every text when
 * either bit was set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface458Response;

public class PerutHiyuvimSplitPaymentListItemBindingImpl extends SplitPaymentListItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * No view is looked up by id, so all eight slots, root included, are filled from binding tags.
     */
    private static final SparseIntArray VIEW_ID_MAP = null;
    private long dirtyFlags;

    @NonNull
    private final TextView actionView;

    @NonNull
    private final TextView amountView;

    @NonNull
    private final TextView dateView;

    @NonNull
    private final TextView nameView;

    @NonNull
    private final TextView numberView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView statusView;

    @NonNull
    private final TextView titleView;

    public PerutHiyuvimSplitPaymentListItemBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String str;
        long j;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interface458Response.DO.Screen.Panels panels = this.splitPanels;
        // Nothing is read when neither bit is set or the panel is null. If a bit is set but the
        // panel is null, all seven views receive null below instead of keeping their old text.
        if ((j & 3) == 0 || panels == null) {
            str6 = null;
            str4 = null;
            str5 = null;
            str3 = null;
            str = null;
            str2 = null;
            str7 = null;
        } else {
            String payment = panels.getPayment();
            String principalTitle = panels.getPrincipalTitle();
            String period = panels.getPeriod();
            String principalValue = panels.getPrincipalValue();
            String balance = panels.getBalance();
            String rest = panels.getRest();
            String interest = panels.getInterest();
            str = payment;
            str2 = principalTitle;
            str3 = period;
            str4 = principalValue;
            str5 = balance;
            str6 = rest;
            str7 = interest;
        }
        if ((j & 3) != 0) {
            // The getters pair with views as follows: period to dateView, principalTitle to
            // titleView, rest to amountView, principalValue to numberView, interest to statusView,
            // payment to nameView and balance to actionView. Layout changes must follow this
            // pairing, not the view names.
            TextViewBindingAdapter.setText(this.dateView, str3);
            TextViewBindingAdapter.setText(this.titleView, str2);
            TextViewBindingAdapter.setText(this.amountView, str6);
            TextViewBindingAdapter.setText(this.numberView, str4);
            TextViewBindingAdapter.setText(this.statusView, str7);
            TextViewBindingAdapter.setText(this.nameView, str);
            TextViewBindingAdapter.setText(this.actionView, str5);
        }
    }

    @Override
    public void setPanels(Interface458Response.DO.Screen.Panels panels) {
        this.splitPanels = panels;
        synchronized (this) {
            // Bit 1 and invalidateAll's bit 2 together form mask 3 in executeBindings, so a new
            // panel always rewrites all seven texts.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    private PerutHiyuvimSplitPaymentListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Only the root and a count of 0 observed fields go to the base class; the eight views are
        // kept here as private fields.
        super(dataBindingComponent, view, 0);
        // invalidateAll replaces this with 2 at the end of the constructor. Slot 0 must be a
        // LinearLayout and slots 1 to 7 TextViews, or the casts below throw ClassCastException.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.dateView = (TextView) objArr[1];
        this.dateView.setTag(null);
        this.titleView = (TextView) objArr[2];
        this.titleView.setTag(null);
        this.amountView = (TextView) objArr[3];
        this.amountView.setTag(null);
        this.numberView = (TextView) objArr[4];
        this.numberView.setTag(null);
        this.statusView = (TextView) objArr[5];
        this.statusView.setTag(null);
        this.nameView = (TextView) objArr[6];
        this.nameView.setTag(null);
        this.actionView = (TextView) objArr[7];
        this.actionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, the id setPanels passes to notifyPropertyChanged. Any other id
        // returns false.
        if (8 == variableId) {
            setPanels((Interface458Response.DO.Screen.Panels) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
