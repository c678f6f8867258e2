/*
 * Uses two dirty bits. setTitle stores the string, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings clears all bits and writes mTitle into tipText on
 * every pass, whichever bit was set. mapBindings fills three slots: the root, the icon and the
 * text view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renletix.leumicard.R;

/**
 * Binding of R.layout.dispute_tip_title (the title row of the dispute screen's tips box): the
 * title given to setTitle is shown in tipText.
 */
public class DisputeTipTitleBindingImpl extends DisputeTipTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings runs.
     */
    private long dirtyFlags = -1;

    public DisputeTipTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is tip_icon and 2 is tip_text, matching sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DisputeTipTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is written outside the lock, and executeBindings reads it after its own lock
        // is released. A value set between the two is still shown, and it leaves one more rebind
        // pending.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs on every pass regardless of which bit is set. For example, after invalidateAll
        // marks 0x2, it still rewrites the current title.
        TextViewBindingAdapter.setText(this.tipText, mTitle);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_icon, 1);
        sViewsWithIds.put(R.id.tip_text, 2);
    }

    /**
     * Returns false for every id, so the title can only be set through setTitle, not by variable
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
