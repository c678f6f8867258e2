/*
 * Binds the card item layout to its views without any variables. The constructor maps seven view
 * slots from the root, hands six of them to the superclass fields, keeps the root CardView and
 * marks everything dirty. setVariable accepts no id and executeBindings only clears the dirty
 * flags, so this class finds the views once and never writes any value into them.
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

public class CardItemBindingImpl extends FamilyCardPopupBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root CardView,
        // which has no entry here, so mapBindings is asked for seven slots while only six ids are
        // listed.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.renletix.leumicard.R.id.content_container, 1);
        viewsWithIds.put(com.renletix.leumicard.R.id.img_layout, 2);
        viewsWithIds.put(com.renletix.leumicard.R.id.img, 3);
        viewsWithIds.put(com.appsflyer.R.id.title, 4);
        viewsWithIds.put(com.appsflyer.R.id.text, 5);
        viewsWithIds.put(com.renletix.leumicard.R.id.main_btn, 6);
    }
    // views
    @NonNull
    private final CardView cardView;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to a single bit.
     */
    private long dirtyFlags = -1L;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );

        this.cardView = (CardView) bindings[0];
        // Clears the root view's tag once the view has been mapped, so the tag no longer holds the
        // value mapBindings used to find it.
        this.cardView.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single full-rebind bit. executeBindings does not test it and only resets the
            // flags to zero, so a rebind changes nothing on screen.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
