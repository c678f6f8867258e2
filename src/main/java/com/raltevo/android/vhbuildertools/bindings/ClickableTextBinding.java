/*
 * Binds an AggregatedHeader's text to one label and makes that label clickable, sending each click
 * to the bound SimpleAdapter's invokeListener. setHeader and setFooter store their values and set
 * separate dirty bits. executeBindings rewrites the text only after a footer change or a full
 * refresh. The click handler reads the header when the click happens. One IndexedClickListener,
 * built in the constructor, is attached on full refreshes.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.creditlist.AggregatedHeader;
import com.raltevo.android.vhbuildertools.adapters.SimpleAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;

public class ClickableTextBinding extends CreditProductsAggregatedTitleBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, mapBindings fills its two slots from the root and the bound label
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    // bitmask of properties whose views still need to be rebound
    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // header
        SimpleAdapter header = this.header;

        if (header != null) {
            header.invokeListener();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // footer
        AggregatedHeader footer = this.footer;
        java.lang.String footerText = null;

        // Mask 0x6 covers the footer bit 0x2 and the full-refresh bit 0x4; a null footer leaves
        // footerText null and clears the label.
        if ((dirtyFlags & 0x6L) != 0) {
            if (footer != null) {
                footerText = footer.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, footerText);
        }
        // Attaching only on a full refresh is enough because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.label.setOnClickListener(clickListener);
        }
    }
        @Override
        public void setHeader(@Nullable SimpleAdapter Header) {
            this.header = Header;
            synchronized(this) {
                // Bit 0x1 lies outside both masks in executeBindings, so a header change alone
                // updates no view and the new header takes effect on the next click.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        @Override
        public void setFooter(@Nullable AggregatedHeader Footer) {
            this.footer = Footer;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setHeader((SimpleAdapter) variable);
        } else if (10 == variableId) {
            setFooter((AggregatedHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
