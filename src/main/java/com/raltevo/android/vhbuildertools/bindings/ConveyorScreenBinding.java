/*
 * Holds references to a screen's title, subtitle, text, image, animation view and two buttons, all
 * found by layout id. The layout has no variables, so a binding pass does nothing but clear the
 * dirty flag. The constructor maps the views, hands them to the superclass and requests the single
 * initial pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ConveyorScreenBinding extends FragmentTravelSummaryEndPageBinding {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 is the only flag and means a full pass is pending. The starting value of -1 keeps
     * the binding pending until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ScrollView scrollRoot;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.appsflyer.R.id.title, 1);
        viewIds.put(R.id.subtitle, 2);
        viewIds.put(R.id.first_text, 3);
        viewIds.put(R.id.conveyor, 4);
        viewIds.put(com.appsflyer.R.id.icon, 5);
        viewIds.put(R.id.button1, 6);
        viewIds.put(R.id.button2, 7);
    }

    public ConveyorScreenBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots hold the root in slot 0 and the seven id-mapped views in slots 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, dataBindingHolder, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ConveyorScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slots are passed out of numeric
        // order. Swapping two TextView slots would compile but attach the wrong views.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        // The root came from slot 0 through its tag, which is cleared here before setRootTag links
        // the root to this binding.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
