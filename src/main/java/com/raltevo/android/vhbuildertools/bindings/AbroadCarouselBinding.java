/*
 * Binds the abroad carousel row layout, which declares no variables. Construction maps eight
 * views, hands seven to the superclass, keeps the root CardView, and then schedules one binding
 * pass. The dirty flags are the only state. They start at all ones, invalidateAll sets them to 1,
 * and executeBindings just resets them to zero because there is nothing to write into the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class AbroadCarouselBinding extends RowAbroadCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * Maps view ids to slots of the array that mapBindings fills; the static block below fills it.
     */
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;

    public AbroadCarouselBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root CardView and slots 1 to 7 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, bindingInfo, viewIdIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the flags start at
            // -1, with every bit set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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

    private AbroadCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 go to the superclass in its parameter order; a localFieldCount of 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root view.
        this.cardView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings reports work until that pass runs.
        invalidateAll();
    }

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.abroad_carousel_background, 1);
        viewIdIndex.put(R.id.abroad_carousel_row, 2);
        viewIdIndex.put(R.id.abroad_carousel_icon, 3);
        viewIdIndex.put(R.id.abroad_carousel_title, 4);
        viewIdIndex.put(R.id.abroad_carousel_msg, 5);
        viewIdIndex.put(R.id.abroad_carousel_retry_btn, 6);
        viewIdIndex.put(R.id.label, 7);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
