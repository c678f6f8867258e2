/*
 * Binds a layout whose root RelativeLayout contains two included layouts, a crypto init item and
 * an error layout, plus a title, a RecyclerView and a LinearLayout found by id. The public
 * constructor has mapBindings fill a 6-slot array, and the private constructor casts each entry
 * into a superclass field. Change reports from the included bindings and calls to invalidateAll
 * only set dirtyFlags bits. executeBindings clears those bits and reruns both included bindings,
 * because this layout binds no values itself.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CryptoInitBinding extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit 1 means the HomePageCryptoInitItemBinding changed, bit 2 means the ErrorLayoutBinding
     * changed, and bit 4 means a full rebind; executeBindings tests none of these bits.
     */
    private long dirtyFlags;

    static {
        // Root slot 0 holds both includes: the crypto init item binds into slot 1 and the error
        // layout into slot 2.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"home_page_crypto_init_item", "error_layout"}, new int[]{1, 2}, new int[]{R.layout.home_page_crypto_init_item, R.layout.error_layout});
        // Views without bindings, mapped to their slots in the bindings array
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.homepage_insights_title, 3);
        VIEW_ID_MAP.put(R.id.homepage_insights_recycler_view, 4);
        VIEW_ID_MAP.put(R.id.linlay_pager, 5);
    }

    public CryptoInitBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The six slots are the root at 0, the includes at 1 and 2, and the id-mapped views at 3
        // to 5; these indexes must match the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.cryptoInit.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks a full rebind; the included bindings are invalidated next so that
            // their own state is rebuilt too.
            this.dirtyFlags = 4L;
        }
        this.cryptoInit.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the crypto init item binding and field 1 is the error layout binding; any
        // other id is not observed here.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeErrorViewModel((ErrorLayoutBinding) obj, i2);
        }
        return onChangeCryptoInitViewModel((HomePageCryptoInitItemBinding) obj, i2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no step below depends on which bit
            // was set.
            this.dirtyFlags = 0L;
        }
        // The included bindings run in the same order in which hasPendingBindings checks them.
        ViewDataBinding.executeBindingsOn(this.cryptoInit);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    private boolean onChangeCryptoInitViewModel(HomePageCryptoInitItemBinding lottieAnimationBinding3, int i) {
        // Only change id 0 sets a bit; other ids return false and trigger no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeErrorViewModel(ErrorLayoutBinding dlPanelsBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private CryptoInitBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed fields, and each cast follows the superclass's parameter
        // order, with the includes coming from slots 2 and 1.
        super(dataBindingComponent, view, 2, (RelativeLayout) objArr[0], (RecyclerView) objArr[4], (TextView) objArr[3], (ErrorLayoutBinding) objArr[2], (LinearLayout) objArr[5], (HomePageCryptoInitItemBinding) objArr[1]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.cryptoInit);
        setRootTag(view);
        // Queues the first binding pass with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
