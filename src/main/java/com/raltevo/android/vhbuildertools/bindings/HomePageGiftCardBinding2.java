/*
 * Binds a home-page gift-card section to a GiftCardSummary and coordinates two included child
 * bindings. The model's getValue result goes into emptyText. The two includes are observed as
 * local fields 0 and 1, and their changes set bits 1 and 2, while setModel sets bit 4 and
 * invalidateAll sets bit 8. hasPendingBindings, invalidateAll and executeBindings each also call
 * into both included bindings, so the section and its includes are checked, invalidated and
 * rebound as one tree.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftcard3.GiftCardSummary;
import com.renletix.leumicard.R;

public class HomePageGiftCardBinding2 extends HomePageGiftCardBindingBase {

    /**
     * Sized for the 7 slots that mapBindings fills for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1 and 2 come from changes in the includes, bit 4 from setModel and bit 8 from
     * invalidateAll.
     */
    private long pendingFlags = -1L;

    /**
     * views
     */
    @NonNull
    private final RelativeLayout rootLayout6;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside slot 1, and their bindings land in slots 3 and 4, which the
        // private constructor casts to LottieBinding and TextConstraintBinding.
        sIncludes.setIncludes(
            1,
            new String[]{"home_page_gift_card_init_item", "home_page_gift_card_error_item"},
            new int[]{3, 4},
            new int[]{R.layout.home_page_gift_card_init_item, R.layout.home_page_gift_card_error_item}
        );
        // The two id'd views take slots 5 and 6, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_rel, 5);
        sViewsWithIds.put(R.id.homepage_gift_card_recycler_view, 6);
    }

    /**
     * @param component binding component contains all dependencies
     */
    public HomePageGiftCardBinding2(DataBindingComponent component, @NonNull View root) {
        // The slot count 7 covers the root, the tagged views, the two includes and the two id'd
        // views.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root,7, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, then each include, so pending work
            // anywhere in the tree is reported.
            if (pendingFlags != 0L) {
                return true;
            }
        }
        if(footerInclude.hasPendingBindings()){
            return true;
        }

        if(headerInclude.hasPendingBindings()){
            return true;
        }

        return false;
    }

    /**
     * Marks all bindings as dirty and requests a rebind
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the includes as well makes them refill on the next pass, since
            // executeBindings runs them too.
            pendingFlags = 8L;
        }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * @param viewId index of the observed included binding
     * @param value observed included binding
     */
    @Override
    protected boolean onFieldChange(int viewId, Object value, int fieldId) {
        // viewId is the local field index: field 0 is the LottieBinding include and field 1 the
        // TextConstraintBinding include, matching the localFieldCount of 2 given to the
        // superclass.
        switch (viewId) {
            case 0 :
                return onChangeErrorItem((LottieBinding) value, fieldId);
            case 1 :
                return onChangeInitItem((TextConstraintBinding) value, fieldId);
        }
        return false;
    }

    /* views changed binding */

    /**
     * @param viewValue observed view
     * @param fieldId field id in the layout
     */
    private boolean onChangeErrorItem(LottieBinding viewValue, int fieldId) {
        // Only fieldId 0 counts as a change; returning true reports it to the base class, and any
        // other field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * @param viewValue observed view
     * @param fieldId field id in the layout
     */
    private boolean onChangeInitItem(TextConstraintBinding viewValue, int fieldId) {
        // Mirrors the error-item handler but records the change as bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Executes data bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset all pending flags
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        GiftCardSummary localData = model;
        String value = null;

        // Mask 12 takes bits 4 and 8. setModel gives 4 & 12 = 4, so emptyText is rewritten, while
        // a change in an include alone (bit 1 or 2) gives 0 and leaves the text as it is.
        long flags = dirtyFlags & 12L;
        if(flags != 0L) {
            // A null model leaves the value null, and that null is written to emptyText.
            if(localData != null) {
                value = localData.getValue();
            }
        }
        if(flags != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, value);
        }
        // The included bindings are run on every pass whatever the local flags are, so their own
        // pending work is flushed here.
        ViewDataBinding.executeBindingsOn(footerInclude);
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    /**
     * @param localData local data object
     */
    @Override
    public void setModel(GiftCardSummary localData) {
        this.model = localData;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        // 10 matches the id that setVariable routes to setModel.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    private HomePageGiftCardBinding2(DataBindingComponent component, View root, Object[] childViews) {
        // The localFieldCount of 2 is the two observed includes.
        super(component, root,2, (android.widget.TextView)childViews[5], (TextConstraintBinding)childViews[4], (RelativeLayout)childViews[0], (RecyclerView)childViews[6], (TextView)childViews[2], (LottieBinding)childViews[3]);
        // Attaches the include to this binding as a contained child; the footer include is
        // attached the same way below.
        setContainedBinding(headerInclude);
        contentLayout.setTag(null);
        emptyText.setTag(null);
        rootLayout6 = (RelativeLayout) childViews[1];
        rootLayout6.setTag(null);
        setContainedBinding(footerInclude);
        setRootTag(root);
        // The initial pass, driven by bit 8, writes emptyText and also invalidates both includes.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setModel((GiftCardSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
