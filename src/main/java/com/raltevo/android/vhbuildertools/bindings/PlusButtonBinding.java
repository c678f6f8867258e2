/*
 * Shows a client button's name in a label and hides the whole row when there is no button.
 * setClientButton stores the button, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock and, when bit 1 or 2 is set, applies
 * the row visibility and the label text together. The private constructor gets the three views
 * from mapBindings and calls invalidateAll for the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;

public class PlusButtonBinding extends FamilyAddCardButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the plus image is looked up by id, at slot 2. Slots 0 and 1, the root and the label,
     * come from binding tags, which the constructor then clears.
     */
    private static final SparseIntArray viewIdToIndex;
    // Pending change bits; all set until the first binding pass.
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.plus, 2);
    }

    public PlusButtonBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdToIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so field changes are
        // never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        int visibility;
        long flags;
        long dirty;
        String name;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClientButton clientButton = this.clientButton;
        // Example: setClientButton(null) gives flags 1, so this branch runs with hasButton false,
        // giving GONE and a null name. A button named "Add card" gives VISIBLE and that text.
        long buttonChanged = flags & 3;
        if (buttonChanged != 0) {
            boolean hasButton = clientButton != null;
            if (buttonChanged != 0) {
                flags = hasButton ? flags | 8 : flags | 4;
            }
            String buttonName = clientButton != null ? clientButton.getName() : null;
            // The whole row is hidden when there is no button to show.
            visibility = hasButton ? View.VISIBLE : View.GONE;
            name = buttonName;
            dirty = flags;
        } else {
            // These values only initialise the locals. With no dirty bits the apply block below is
            // skipped, so the row keeps its current visibility and text.
            visibility = View.VISIBLE;
            dirty = flags;
            name = null;
        }
        if ((dirty & 3) != 0) {
            // visibility is View.VISIBLE or View.GONE. With a null button the label also
            // gets null text.
            this.rootLayout.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.labelText, name);
        }
    }

    @Override
    public void setClientButton(ClientButton clientButton) {
        this.clientButton = clientButton;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private PlusButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        // Starts with all bits set so hasPendingBindings is true until the first pass;
        // invalidateAll then leaves only bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Any other id returns false without touching the button. A value that is not a
            // ClientButton fails the cast.
            setClientButton((ClientButton) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
