/*
 * Shows one month's totals header by copying texts, visibilities, a font size and a background
 * gradient from a MonthTotalsItem into the views. It also opens a tooltip when the bars container
 * is clicked. setMonthTotals and invalidateAll set dirty bits, and executeBindings snapshots and
 * clears them under the lock, then rewrites the views when either bit is present. The click
 * listener is attached only on a full invalidation, and onItemClick reads the handler and
 * monthTotals fields at click time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimAdapter;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.views.graph_aria.GraphAria;

public class PerutHiyuvimHeaderItemBindingImpl extends PerutHiyuvimHeaderItemBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    /**
     * Only the tooltip anchor and the graph view are found by id; they are added in the static
     * block at the end. Slots 1 to 6 come from binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mClickListener;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bit 1 is set by setHandler, bit 2 by setMonthTotals and bit 4 by invalidateAll. The value
     * starts at -1 so everything is pending until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;

    public PerutHiyuvimHeaderItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sBindingComponent, sViewsWithIds));
    }

    private PerutHiyuvimHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (GraphAria) bindings[8]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[7]
        );
        this.summaryContainer.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.barsContainer.setTag(null);
        this.totalText.setTag(null);
        this.amountText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        // An IndexedClickListener is built once around this binding as its ItemClickHandler and
        // reused whenever executeBindings attaches it.
        this.mClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(PerutHiyuvimAdapter.TransactionActionListener handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Bit 1 lies outside both masks tested in executeBindings (6 and 4), so a new handler
        // rewrites no views. The handler is only needed when onItemClick runs.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setMonthTotals(Interface382Response.MonthTotalsItem monthTotals) {
        this.monthTotals = monthTotals;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        int titleVisibility;
        int[] gradient;
        String amount;
        String percent;
        int barsVisibility;
        int amountTextFontSize;
        int amountTextVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface382Response.MonthTotalsItem monthTotals = this.monthTotals;
        // Mask 6 picks up bit 2 (new monthTotals) and bit 4 (full invalidation). For example,
        // after setMonthTotals alone the flags are 2, and 2 & 6 = 2, so the views are refreshed.
        if ((6 & dirtyFlags) != 0) {
            boolean hasTotal = false;
            boolean hasBars = false;
            Interface382Response.ChargesAmountsGradient gradientObj = null;
            int amountTextFontSize2 = 0;
            String total = null;
            String amount2 = null;
            String percent2 = null;
            // A null monthTotals leaves both booleans false, the font size 0, and all strings and
            // the gradient null. As a result, totalText, the bars container and amountText are all
            // hidden.
            if (monthTotals != null) {
                hasTotal = monthTotals.hasTotal();
                hasBars = monthTotals.hasBars();
                gradientObj = monthTotals.getGradient();
                amountTextFontSize2 = monthTotals.getAmountFontSize();
                total = monthTotals.getTotal();
                amount2 = monthTotals.getAmount();
                percent2 = monthTotals.getPercent();
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasTotal ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasBars ? 16 : 8;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, hasBars false gives 8, which
            // removes the bars container from the layout.
            titleVisibility = hasTotal ? 0 : 8;
            barsVisibility = hasBars ? 0 : 8;
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides amountText.
            boolean amountEmpty = TextUtils.isEmpty(amount2);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= amountEmpty ? 256 : 128;
            }
            if (gradientObj != null) {
                gradient = gradientObj.getColors();
            } else {
                gradient = null;
            }
            amountTextVisibility = amountEmpty ? 8 : 0;
            amountTextFontSize = amountTextFontSize2;
            amount = amount2;
            percent = percent2;
            title = total;
        } else {
            // This branch runs only when neither bit 2 nor bit 4 was set. Its values are never
            // applied, because the block below tests the same mask.
            title = null;
            titleVisibility = 0;
            gradient = null;
            amount = null;
            percent = null;
            barsVisibility = 0;
            amountTextVisibility = 0;
            amountTextFontSize = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            ImageLoader.setGradient(this.summaryContainer, gradient);
            // The total string goes to both titleText and totalText, but only totalText's
            // visibility follows hasTotal.
            TextViewBindingAdapter.setText(this.titleText, title);
            this.barsContainer.setVisibility(barsVisibility);
            TextViewBindingAdapter.setText(this.totalText, title);
            this.totalText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.amountText, amount);
            ImageLoader.setFontSize(this.amountText, amountTextFontSize);
            this.amountText.setVisibility(amountTextVisibility);
            TextViewBindingAdapter.setText(this.percentText, percent);
        }
        // Only invalidateAll sets bit 4, so the listener is attached after construction and after
        // any later full invalidation, not on each data change.
        if ((dirtyFlags & 4) != 0) {
            this.barsContainer.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both fields are read at click time. If either is null the click does nothing; otherwise
        // the handler receives the clicked view and the item's tooltip.
        PerutHiyuvimAdapter.TransactionActionListener transactionActionListener = this.handler;
        Interface382Response.MonthTotalsItem monthTotalsItem = this.monthTotals;
        if (transactionActionListener != null && monthTotalsItem != null) {
            transactionActionListener.showTooltip(v, monthTotalsItem.getTooltip());
        }
    }

    static {
        // These ids fill slots 7 and 8, the last two of the nine passed to mapBindings. The block
        // runs at class load, before any constructor reads the map.
        sViewsWithIds.put(com.renletix.leumicard.R.id.tooltip_anchor, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.graphAria, 8);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 routes to setHandler and id 10 to setMonthTotals, matching the ids those setters
        // pass to notifyPropertyChanged. Any other id returns false.
        if (16 == variableId) {
            setHandler((PerutHiyuvimAdapter.TransactionActionListener) variable);
        } else if (10 == variableId) {
            setMonthTotals((Interface382Response.MonthTotalsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
