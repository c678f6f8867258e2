/*
 * Binds one list item: itemAction, an AggregatedHeader, supplies the styled text for linkText, and
 * itemModel, a SimpleAdapter, handles clicks on the root layout. Each setter stores its value, ORs
 * in its dirty bit, notifies its variable id and requests a rebind. executeBindings copies and
 * clears the flags, sets the text when bit 2 or 4 is set, and attaches the click listener only on
 * a full rebind. A click runs through an IndexedClickListener to onItemClick, which reads
 * itemModel at click time, so a new model takes effect without a rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.creditlist.AggregatedHeader;
import com.raltevo.android.vhbuildertools.adapters.SimpleAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;

public class LinkTextItemBinding extends CreditProductsRegularItemBinding implements ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Built once in the constructor around this binding with index 1, and attached to the root on
     * each full rebind.
     */
    private final View.OnClickListener clickListener;
    // Bit 1: item model, bit 2: item action, bit 4: full rebind
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public LinkTextItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: 0 is the root LinearLayout and 1 is the link text view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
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
            // Bit 4 alone triggers both the listener attachment and the text update in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setItemAction(AggregatedHeader aggregatedHeader) {
        this.itemAction = aggregatedHeader;
        synchronized (this) {
            // Bit 2 feeds mask 6, so changing the action refreshes the text.
            this.dirtyFlags |= 2;
        }
        // Id 10 matches the first branch in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItemModel(SimpleAdapter simpleAdapter) {
        this.itemModel = simpleAdapter;
        synchronized (this) {
            // Bit 1 is outside masks 6 and 4, so a model change alone rewrites no view; clicks
            // read the model directly.
            this.dirtyFlags |= 1;
        }
        // Id 4 matches the second branch in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        SimpleAdapter simpleAdapter = this.itemModel;
        if (simpleAdapter != null) {
            simpleAdapter.invokeListener();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        SpannableString spannableString;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AggregatedHeader aggregatedHeader = this.itemAction;
        // Example: after only setItemModel, j is 1 and j & 6 is 0, so the text is left untouched.
        long j2 = j & 6;
        // When a relevant bit is set but the header is null, the text is set to null, which clears
        // it.
        if (j2 == 0 || aggregatedHeader == null) {
            spannableString = null;
        } else {
            spannableString = aggregatedHeader.buildStyledText();
        }
        // The listener is set only on a full rebind, because it reads itemModel itself on each
        // click.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.linkText, spannableString);
        }
    }

    private LinkTextItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observed fields, which matches onFieldChange always returning false.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.linkText.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll, so the first full rebind installs a non-null listener.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 4 are the ones the two setters notify; any other id returns false.
        if (10 == variableId) {
            setItemAction((AggregatedHeader) variable);
        } else if (4 == variableId) {
            setItemModel((SimpleAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
