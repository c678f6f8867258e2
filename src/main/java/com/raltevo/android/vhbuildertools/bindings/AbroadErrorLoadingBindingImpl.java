/*
 * Binds a panel's error-loading card. The panel's title and button text fill the title and button
 * views, and a tap on the button layout calls refresh on the bound panel model. Each setter adds
 * its bit to dirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock, refreshes the texts when the panel or full-rebind bit is set, and attaches the click
 * listener only on a full rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;

public class AbroadErrorLoadingBindingImpl extends AbroadErrorLoadingBinding implements ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only the error card is looked up by id, into slot 4 of the mapped views.
        sparseIntArray.put(R.id.loadingErrorView, 4);
    }
    private final View.OnClickListener clickListener;
    @NonNull
    private final AppCompatTextView buttonText;
    @NonNull
    private final LinearLayout buttonLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    // Bit 1: panel model, bit 2: panel, bit 4: full rebind
    private long dirtyFlags;

    public AbroadErrorLoadingBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a 5-slot array that the private constructor splits into root, title,
        // button layout, button text and error card.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes the next executeBindings set both texts and attach the click
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setPanelModel(Refreshable refreshable) {
        this.panelModel = refreshable;
        synchronized (this) {
            // For example, with flags at 1, 6 & 1 and 4 & 1 are both 0, so executeBindings changes
            // no view; the model matters only when tapped.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPanel(Interface614Response.Panels panels) {
        this.panel = panels;
        synchronized (this) {
            // For example, with flags at 2, j2 is 2, so both texts are refreshed while the
            // listener stays as attached.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The model is read at tap time, so a tap before setPanelModel does nothing.
        Refreshable refreshable = this.panelModel;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps any bit set during this pass for
            // the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface614Response.Panels panels = this.panel;
        long j2 = 6 & j;
        // When j2 is 0 the texts are left untouched; a null panel with its bit set clears them to
        // null.
        if (j2 == 0 || panels == null) {
            str = null;
            str2 = null;
        } else {
            str = panels.getTitle();
            str2 = panels.getButtonText();
        }
        // Only a full rebind attaches the listener, so later panel updates don't reassign it.
        if ((j & 4) != 0) {
            this.buttonLayout.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.buttonText, str2);
        }
    }

    private AbroadErrorLoadingBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1], (CardView) objArr[4]);
        // All bits count as dirty until invalidateAll narrows them to the full-rebind bit.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[2];
        this.buttonLayout = linearLayout;
        linearLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        this.buttonText = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        // The listener exists before invalidateAll requests the first rebind, which attaches it to
        // the button layout.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPanelModel((Refreshable) variable);
        } else if (10 == variableId) {
            setPanel((Interface614Response.Panels) variable);
        } else {
            // Any other variable id returns false, since this layout binds only the panel model
            // and the panel.
            variableSet = false;
        }
        return variableSet;
    }
}
