/*
 * Binding for a layout with a Lottie animation over a gradient, a content area with image, title
 * and subtitle, and two buttons. It maps ten views by id into slots 1 to 10, with the root in slot
 * 0. It declares no variables, so its passes only clear the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class LottieGradientButtonsBinding extends FragmentTravelExternalSsoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lottie_container, 1);
        sViewsWithIds.put(R.id.lottie_gradient, 2);
        sViewsWithIds.put(R.id.lottie, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.gradient, 5);
        // The image and title ids come from the R class of the com.appsflyer package, not from the
        // app's own R.
        sViewsWithIds.put(com.appsflyer.R.id.image, 6);
        sViewsWithIds.put(com.appsflyer.R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.main_button, 9);
        sViewsWithIds.put(R.id.second_button, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true before any pass; the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public LottieGradientButtonsBinding(DataBindingComponent component, @NonNull View view) {
        // 11 slots: the root plus the ten mapped views.
        this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private LottieGradientButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: the content
        // container (4) comes first, and the two buttons (9, 10) come before title and subtitle
        // (7, 8).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4],
            (View) bindings[5], (ImageView) bindings[6], (LottieAnimationView) bindings[3],
            (ConstraintLayout) bindings[1], (View) bindings[2], (PrimaryButton) bindings[9],
            (LinkButton) bindings[10], (TextView) bindings[7],
            (TextView) bindings[8]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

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
            // Clearing to 0 is all a pass does, since nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
