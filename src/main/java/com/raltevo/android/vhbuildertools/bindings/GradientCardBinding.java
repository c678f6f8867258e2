/*
 * Binds a scrollable card layout made of a gradient view, an image, title and subtitle texts, and
 * a button wrapper holding a primary button and a link button. mapBindings fills an 8-slot array,
 * with the root in slot 0 and the ids in slots 1 to 7. The private constructor passes the typed
 * views to the parent in the parent's own parameter order. There are no variables or observed
 * fields, so the only state is a flag recording whether the initial pass is still pending.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class GradientCardBinding extends BenefitRegisterPromotionBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. The highest slot is 7, which is why 8 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.gradient, 1);
        sViewsWithIds.put(com.appsflyer.R.id.image, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.buttonWrapper, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.linkButton, 7);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Only clears the flag, because no view value depends on data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public GradientCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GradientCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: button 6, wrapper 5, gradient 1, image
        // 2, link button 7, subtitle 4, title 3. A wrong index would wire the wrong view or fail
        // its cast, since each cast must match the view's type in the layout.
        super(bindingComponent, root, 0, (PrimaryButton) bindings[6], (LinearLayout) bindings[5], (View) bindings[1], (ImageView) bindings[2], (LinkButton) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The ScrollView root stays in slot 0 and is held here, not in the parent.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the flag at 1, so hasPendingBindings stays true until the
        // scheduled pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
