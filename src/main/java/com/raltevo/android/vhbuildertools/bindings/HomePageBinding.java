/*
 * Concrete binding for a card layout that maps eight views, two of them included layouts, fills
 * three text views from an Interface632Response.DO and routes taps on two views into an
 * ExpenseItem. Setters OR bits into dirtyFlags and request a rebind: bit 4 from setExpenseItem,
 * bit 8 from setExpenseDetails and bit 16 from invalidateAll, while onFieldChange sets bits 1 and
 * 2 for changes reported by the two included bindings. executeBindings later snapshots the bits
 * and runs only the work they select. The ids baked into the two IndexedClickListener instances
 * pick the branch in onItemClick.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.expenses.ExpenseItem;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface632Response;

public class HomePageBinding extends ExpensesDetailsSectionBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    @NonNull
    private final CardView card;
    private final View.OnClickListener retryListener;

    static {
        // Both included layouts sit inside the view at slot 1, and their bindings are stored at
        // slots 6 and 7 of the mapped array, the slots the private constructor casts to
        // ProgressAnimationBinding4 and PanelsBinding.
        sIncludes.setIncludes(1,
                new String[]{"home_page_init_loading_item", "travel_error_loading"},
                new int[]{6, 7},
                new int[]{
                        R.layout.home_page_init_loading_item,
                        R.layout.travel_error_loading
                });
        sViewsWithIds = null;
    }

    public HomePageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 8-slot array, which the private
        // constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[2],
                (PanelsBinding) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (ProgressAnimationBinding4) bindings[6],
                (ConstraintLayout) bindings[1]);
        // Each setTag(null) clears the binding tag mapBindings matched on; setContainedBinding
        // makes each included binding follow this one's lifecycle owner.
        this.icon.setTag(null);
        setContainedBinding(this.headerInclude);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        setContainedBinding(this.sectionInclude);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values onItemClick switches on; both listeners exist before
        // invalidateAll requests the first rebind, which attaches them.
        this.clickListener = new IndexedClickListener(this, 1);
        this.retryListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the id reported when the whole observable changes, marks bit 2; any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeErrorState(PanelsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeAccountState(ProgressAnimationBinding4 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone satisfies both the listener block (mask 16)
            // and the text block (mask 24), so dropping earlier bits loses no work.
            this.dirtyFlags = 16L;
        }
        this.sectionInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 (icon) shows the details' snack-bar text and needs both variables set; id 2
        // (titleText) needs only the item. Any other id, or a missing variable, does nothing.
        if (i != 1) {
            if (i == 2) {
                ExpenseItem expenseItem = this.expenseItem;
                if (expenseItem != null) {
                    expenseItem.onDetailsClick();
                }
            }
        } else {
            ExpenseItem expenseItem2 = this.expenseItem;
            Interface632Response.DO expenseDetails = this.expenseDetails;
            if (!(expenseItem2 == null || expenseDetails == null)) {
                expenseItem2.showInfo(expenseDetails.getSnackBarText());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeErrorState((PanelsBinding) obj, fieldId);
        }
        return onChangeAccountState((ProgressAnimationBinding4) obj, fieldId);
    }

    @Override
    protected void executeBindings() {
        long j;
        String title;
        String subtitle;
        // Snapshot and clear under the lock, so bits set by a setter while binding runs survive
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interface632Response.DO expenseDetails = this.expenseDetails;
        String str2 = null;
        // Mask 24 is bit 8 or bit 16. Example: after setExpenseDetails alone j is 8, so texts are
        // refreshed but the listener block (mask 16) is skipped. A null expenseDetails or a null
        // details button leaves the matching texts null.
        if ((j & 24) != 0) {
            ClientButton detailsButton;
            if (expenseDetails != null) {
                title = expenseDetails.getTotalTitle();
                subtitle = expenseDetails.getSubtitle();
                detailsButton = expenseDetails.getDetailsButton();
            } else {
                detailsButton = null;
                title = null;
                subtitle = null;
            }
            if (detailsButton != null) {
                str2 = detailsButton.getName();
            }
        } else {
            title = null;
            subtitle = null;
        }
        // Only a full invalidate reattaches listeners; bit 4 from setExpenseItem runs neither
        // block, because the item is read at click time.
        if ((j & 16) != 0) {
            this.icon.setOnClickListener(this.clickListener);
            this.titleText.setOnClickListener(this.retryListener);
        }
        if ((j & 24) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str2);
            TextViewBindingAdapter.setText(this.valueText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        executeBindingsOn(this.sectionInclude);
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public void setExpenseDetails(Interface632Response.DO expenseDetails) {
        this.expenseDetails = expenseDetails;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setExpenseItem(ExpenseItem expenseItem) {
        this.expenseItem = expenseItem;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setExpenseDetails((Interface632Response.DO) variable);
        } else if (16 == variableId) {
            setExpenseItem((ExpenseItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
