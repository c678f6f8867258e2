/*
 * Binds a panel object's error strings onto a retry error layout. Setting the panel through
 * setVariable and calling invalidateAll each mark dirtyFlags and ask for a rebind. executeBindings
 * then takes and clears the flags under the lock and writes the panel's two strings into titleText
 * and messageText, using nulls when no panel is set. No observable fields are tracked, so a change
 * inside the panel shows only after the panel is set again or the binding is invalidated.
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
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface300Response;

public class ErrorRetryBinding extends ErrorLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * Only the retry button gets a fixed slot (3); the other slots of the array that mapBindings
     * fills come from binding tags in the inflated layout.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the panel changed and bit 2 means a full rebind. It is read and written only
     * inside synchronized blocks on this binding.
     */
    private long dirtyFlags;
    /**
     * Slot 2 of the view array; it is not passed to the parent, so this class keeps its own
     * reference.
     */
    @NonNull
    private final AppCompatTextView messageText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.retry_btn, 3);
    }

    public ErrorRetryBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 4 is the size of the view array; indexes 0 to 3 are cast to concrete view types in the
        // private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, bindingInfo, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String errorText;
        String errorButtonText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Interface300Response.DLPanels dLPanels = this.panels;
        // Masking with 3 keeps both bits, so either a new panel or invalidateAll refreshes the
        // texts; e.g. flags 2 give 2 & 3 = 2, which is not zero.
        long j2 = j & 3;
        if (j2 == 0 || dLPanels == null) {
            errorText = null;
            errorButtonText = null;
        } else {
            errorText = dLPanels.getErrorText();
            errorButtonText = dLPanels.getErrorButtonText();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, errorText);
            TextViewBindingAdapter.setText(this.messageText, errorButtonText);
        }
    }

    private ErrorRetryBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (AppCompatTextView) objects[1], (ConstraintLayout) objects[0], (LinearLayout) objects[3]);
        // Starts with every bit set; invalidateAll below replaces it with 2 and queues the first
        // bind.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.container.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objects[2];
        this.messageText = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout's one variable is panels (id 10); bit 1 marks it for the next pass.
        boolean variableSet = true;
        if (10 == variableId) {
            this.panels = (Interface300Response.DLPanels) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
