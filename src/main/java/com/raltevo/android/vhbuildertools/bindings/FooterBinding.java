/*
 * Binds a footer layout (a ConstraintLayout root plus a text view) to a click handler through
 * Android data binding. The constructor maps the views, creates one IndexedClickListener and marks
 * everything dirty. A later executeBindings pass attaches that listener to the root. Each click
 * then goes through onItemClick to the current handler's onFooterClick. setClickHandler or
 * setVariable replace that handler.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.footer.DebitFooter.ActionHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class FooterBinding extends HomePageDebitFooterNovBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // footerText takes slot 1 of the array that mapBindings fills, and the root takes slot 0,
        // which is why the size passed below is 2.
        sViewsWithIds.put(R.id.footerText, 1);
    }

    @NonNull
    private final ConstraintLayout mFooterRoot;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public FooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }

    private FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1]);
        this.mFooterRoot = (ConstraintLayout) bindings[0];
        this.mFooterRoot.setTag(null);
        setRootTag(root);
        // The id 1 comes back as onItemClick's first argument, which is ignored because only the
        // root is clickable.
        mCallback = new IndexedClickListener(this, 1);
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
            // This assignment replaces any pending bit 0x1, and 0x2 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View v) {
        // The field is read at click time, so a handler set later needs no new listener, and a
        // click with no handler does nothing.
        ActionHandler vm = clickHandler;
        if (vm != null) {
            vm.onFooterClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mFooterRoot.setOnClickListener(mCallback);
        }
    }

    @Override
    public void setClickHandler(ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 16 matches the id passed to notifyPropertyChanged, and any other id returns false
        // without changing state.
        if (16 == variableId) {
            setClickHandler((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
