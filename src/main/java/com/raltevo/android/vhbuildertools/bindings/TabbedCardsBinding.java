/*
 * Binds a card-menu tab's header onto a tabbed cards screen, showing its title and an icon. setTab
 * stores the tab, sets bit 2 in dirtyFlags and requests a rebind; invalidateAll sets bit 4.
 * executeBindings takes and clears the flags under the lock. When either bit is present, it reads
 * the header from the tab and writes the header's icon resource into endIcon and its title into
 * titleText. The other views, including the action list and the scroll container, are only handed
 * to the parent and are not touched here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.CardMenuResponse;

public class TabbedCardsBinding extends CreditCardsActionsBinding {
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 3 to 8 are fixed by view id; slots 0 to 2 come from layout tags, and slot 0 is the
        // root kept in this class.
        sparseIntArray.put(R.id.rootContainer, 3);
        sparseIntArray.put(R.id.toolBar, 4);
        sparseIntArray.put(R.id.tabLine, 5);
        sparseIntArray.put(R.id.tabArrow, 6);
        sparseIntArray.put(R.id.nestedScrollView, 7);
        sparseIntArray.put(R.id.cardsActionList, 8);
    }

    public TabbedCardsBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, bindingInfo, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String title;
        int iconResId;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardMenuResponse.Tab tab = this.tab;
        // Mask 6 keeps bits 2 and 4; e.g. after the constructor the flags are 4, and 4 & 6 = 4, so
        // the first pass writes both views.
        long j2 = j & 6;
        if (j2 != 0) {
            // A null tab, or a tab without a header, falls back to a null title and icon id 0.
            CardMenuResponse.Header header = tab != null ? tab.getHeader() : null;
            if (header != null) {
                title = header.getTitle();
                iconResId = header.getIconResId();
            } else {
                title = null;
                iconResId = 0;
            }
        } else {
            title = null;
            iconResId = 0;
        }
        if (j2 != 0) {
            // setImageResource(0) leaves endIcon without a drawable, so a missing header clears
            // the icon instead of keeping the old one.
            this.endIcon.setImageResource(iconResId);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.CreditCardsActionsBinding
    public void setTab(CardMenuResponse.Tab tab) {
        this.tab = tab;
        synchronized (this) {
            // OR keeps a pending bit 4 from invalidateAll, so a queued full rebind is not lost.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private TabbedCardsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (RecyclerView) objects[8], (NestedScrollView) objects[7], (ConstraintLayout) objects[3], (AppCompatImageView) objects[6], (AppCompatImageView) objects[2], (View) objects[5], (AppCompatTextView) objects[1], (RelativeLayout) objects[4]);
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        this.rootLayout2 = relativeLayout;
        relativeLayout.setTag(null);
        this.endIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A non-Tab value throws ClassCastException; null is accepted and clears the header
            // views on the next pass.
            setTab((CardMenuResponse.Tab) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
