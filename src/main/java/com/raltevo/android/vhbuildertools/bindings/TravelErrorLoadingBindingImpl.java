/*
 * Shows a panel's title and error title over a loading/error card, and turns a tap on the content
 * layout into a refresh call. setPanels marks bit 2, and setCounterItem stores the Refreshable and
 * marks bit 1. executeBindings writes both texts when bit 2 or the full-rebind bit 4 is set, and
 * attaches the click listener only on a full rebind. onItemClick reads the listener at tap time,
 * so a later setCounterItem takes effect without attaching anything again.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.models.response.Interface614Response;

public class TravelErrorLoadingBindingImpl extends PanelsBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    /**
     * Filled in by the static block at the end of the class with the loading/error card at slot 4.
     * Class initialisation runs that block before any instance maps its views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mContentLayout;
    private final View.OnClickListener mClickListener;
    @NonNull
    private final AppCompatTextView mTitleView;
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with bit 4.
     */
    private long mDirtyFlags = -1;

    public TravelErrorLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: root layout 0, title 1, content layout 2, error title 3 and card
        // 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sBindingComponent, sViewsWithIds));
    }

    private TravelErrorLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (CardView) bindings[4]
        );
        this.titleText.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.mTitleView = (AppCompatTextView) bindings[3];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the field is already set when a full
        // rebind attaches it.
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
    public void setPanels(Interface614Response.Panels panels) {
        this.panels = panels;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setCounterItem(Refreshable listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        String errorTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface614Response.Panels item = this.panels;
        // Mask 6 takes bit 2 (new panels) and bit 4 (full rebind). A Refreshable-only change (bit
        // 1) skips the texts, because the listener is read only on tap.
        if ((dirtyFlags & 6) == 0 || item == null) {
            title = null;
            errorTitle = null;
        } else {
            title = item.getTitle();
            errorTitle = item.getErrorTitle();
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.mTitleView, errorTitle);
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached on the first pass and
        // on later full rebinds, never after setPanels alone.
        if ((dirtyFlags & 4) != 0) {
            this.mContentLayout.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The position argument is not used, and a null listener makes the tap do nothing.
        Refreshable refreshable = this.listener;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    static {
        // Only the card needs an id entry; the other four slots are views whose tags the
        // constructor clears.
        sViewsWithIds.put(com.renletix.leumicard.R.id.loadingErrorView, 4);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPanels((Interface614Response.Panels) variable);
        } else if (16 == variableId) {
            // Ids 10 and 16 match the ids the two setters pass to notifyPropertyChanged; any other
            // id returns false.
            setCounterItem((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
