/*
 * Binds an error card that shows a panel's title, subtitle and value and lets the user retry.
 * setPanel sets dirty bit 2, setViewModel sets bit 1 and invalidateAll sets bit 4. executeBindings
 * copies the three texts when bit 2 or 4 is set and attaches the retry click listener to the inner
 * LinearLayout only on a full rebind. A tap reaches onItemClick, which calls refresh on whatever
 * Refreshable is current at that moment.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.google.android.material.card.MaterialCardView;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface300Response;

public class DebitsErrorCardBinding extends PanelCardBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView3;
    private final View.OnClickListener refreshClickListener;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image view has an id but no binding expression, so it is mapped by id into slot 5,
        // which the constructor passes to the parent.
        sparseIntArray.put(R.id.debits_error_card_image, 5);
    }

    public DebitsErrorCardBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: indices 0 to 4 come from bound views and index 5 from the id table above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Bit 4 satisfies both masks tested in executeBindings, 4 and 6.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private DebitsErrorCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[4], (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1], (MaterialCardView) objArr[0]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.cardView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[3];
        this.mboundView3 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // This is the only click source, so onItemClick ignores the index it receives.
        this.refreshClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int i, View view) {
        // The view model is read at tap time; with none set, the tap does nothing.
        Refreshable refreshable = this.viewModel;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String c;
        String b;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface300Response.DLPanels dLPanels = this.panel;
        String str = null;
        // All three texts stay null when the panel is null. When bits 2 and 4 are both clear they
        // are not applied at all.
        if ((6 & j) == 0 || dLPanels == null) {
            b = null;
            c = null;
        } else {
            String b2 = dLPanels.getSubtitle();
            c = dLPanels.getValue();
            b = b2;
            str = dLPanels.getTitle();
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.subtitleText, b);
            TextViewBindingAdapter.setText(this.valueText, c);
        }
        // The listener is attached once per full rebind. Replacing the Refreshable later needs no
        // rebind, since the tap reads viewModel directly.
        if ((j & 4) != 0) {
            this.mboundView3.setOnClickListener(this.refreshClickListener);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.PanelCardBinding
    public void setPanel(Interface300Response.DLPanels dLPanels) {
        this.panel = dLPanels;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.PanelCardBinding
    public void setViewModel(Refreshable refreshable) {
        // Bit 1 alone changes no view; only later taps see the new Refreshable.
        this.viewModel = refreshable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 10 maps to the panel and 16 to the Refreshable; any other id returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setPanel((Interface300Response.DLPanels) variable);
        } else if (16 == variableId) {
            setViewModel((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
