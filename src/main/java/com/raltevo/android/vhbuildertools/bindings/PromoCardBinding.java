/*
 * Holds references to the views of a promotional card layout without binding any data. The layout
 * has no variables, so executeBindings only clears the pending flag. invalidateAll sets bit 1,
 * which keeps hasPendingBindings true until the next pass clears it. The seven id'd views mapped
 * in the static block are handed to the base class, and the CardView root is kept here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class PromoCardBinding extends PromoCardBindingBase {

    /**
     * No included layouts exist, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending states - each long variable corresponds to a possible binding
     */
    private long pendingFlags = -1L;

    /**
     * views
     */
    @NonNull
    private final CardView cardRoot;

    static {
        // The id'd views fill slots 1 to 7, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.img_layout, 2);
        sViewsWithIds.put(R.id.img, 3);
        // These two ids come from another package's R class rather than the app's own.
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
        sViewsWithIds.put(com.appsflyer.R.id.text, 5);
        sViewsWithIds.put(R.id.main_btn, 6);
        sViewsWithIds.put(R.id.secondary_btn, 7);
    }

    /**
     * @param component binding component contains all dependencies
     */
    public PromoCardBinding(DataBindingComponent component, @NonNull View root) {
        // The slot count 8 is the root plus the seven id'd views.
        this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root,8, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks all bindings as dirty and requests a rebind
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and its sole effect is to mark the binding as pending
            // until executeBindings runs.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed fields in this layout
     */
    @Override
    protected boolean onFieldChange(int viewId, Object value, int fieldId) {
        return false;
    }

    /**
     * Executes data bindings
     */
    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write, so a pass only records that no bindings are
        // pending.
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    /**
     * The localFieldCount of 0 passed below means no field of this binding is observed.
     */
    private PromoCardBinding(DataBindingComponent component, View root, Object[] childViews) {
        super(component, root,0, (RelativeLayout)childViews[1], (ImageView)childViews[3], (LinearLayout)childViews[2], (TextView)childViews[6], (TextView)childViews[7], (TextView)childViews[5], (TextView)childViews[4]);
        cardRoot = (CardView) childViews[0];
        cardRoot.setTag(null);
        setRootTag(root);
        // The first pass does nothing more than clear bit 1.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
