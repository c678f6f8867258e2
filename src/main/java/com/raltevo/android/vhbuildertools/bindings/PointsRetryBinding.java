/*
 * Binds an error-and-retry panel made of a title, a message text and a retry button container
 * found by id. setPanels stores the panels model, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. On either bit, executeBindings writes the panels' error text into the
 * title and the error button text into the message view. When no panels object is set, it writes
 * null into both.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface300Response;

public class PointsRetryBinding extends LoanPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final AppCompatTextView messageText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The retry button container is the only view found by id, at slot 3. Slots 0 to 2 come
        // from layout tags.
        sViewsWithIds.put(com.renletix.leumicard.R.id.points_retry_btn, 3);
    }

    public PointsRetryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PointsRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is title, layout, then button container, which are slots 1,
        // 0 and 3.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.messageText = (AppCompatTextView) bindings[2];
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.panelLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with bit 2, so the first executeBindings writes both texts
        // even before setPanels is called.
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPanels(Interface300Response.DLPanels panels) {
        this.panels = panels;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 10 is the property id that setVariable maps to setPanels.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface300Response.DLPanels panels = this.panels;
        // Masking with 3 accepts either the panels bit or the invalidation bit.
        long j2 = j & 3;
        String str_panels_getError_text;
        String str_panels_getError_button_text;
        // A null panels with a rebind due falls to the else branch. Both views then get null text
        // rather than keeping their old text.
        if (j2 != 0 && panels != null) {
            str_panels_getError_text = panels.getErrorText();
            str_panels_getError_button_text = panels.getErrorButtonText();
        } else {
            str_panels_getError_text = null;
            str_panels_getError_button_text = null;
        }
        if (j2 != 0) {
            // The button text goes to messageText and the error text to titleText.
            TextViewBindingAdapter.setText(this.messageText, str_panels_getError_button_text);
            TextViewBindingAdapter.setText(this.titleText, str_panels_getError_text);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPanels((Interface300Response.DLPanels) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
