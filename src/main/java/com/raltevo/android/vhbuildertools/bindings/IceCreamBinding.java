/*
 * Binds a freelancers failure screen layout to a FreelancersFailScreenInfo in viewModel, copying
 * its title, message, primary and secondary texts into four text views. setViewModel, or
 * setVariable with id 10, stores the value, marks bit 1 and requests a rebind, and invalidateAll
 * marks bit 2. executeBindings snapshots and clears the bits and, when either is set, writes all
 * four texts, using nulls when viewModel is null. The class has no includes or observed fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.freelancers.FreelancersFailScreenInfo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class IceCreamBinding extends FreelancersFailScreenBinding {
    /**
     * Only the image is found by id, in slot 5; slots 1 to 4 and the root in slot 0 come from
     * binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Root view from slot 0, held here because the super call does not receive that slot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means viewModel changed and bit 2 means full invalidation; the starting -1 becomes 2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ice_cream_imageView, 5);
    }

    public IceCreamBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private IceCreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[4], (ImageView) bindings[5], (CustomTextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // No observed fields, so every notification returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        String adapterTitle;
        String adapterMessage;
        String adapterPrimary;
        String adapterSecondary;
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FreelancersFailScreenInfo viewModel = this.viewModel;
        // Mask 3 covers both bits. Example: construction leaves the flags at 2, and 2 & 3 = 2, so
        // the texts are written before any viewModel is set, which clears them to null.
        long dirtyFlagsSnapshot2 = dirtyFlagsSnapshot & 3;
        if (dirtyFlagsSnapshot2 == 0 || viewModel == null) {
            adapterPrimary = null;
            adapterSecondary = null;
            adapterMessage = null;
            adapterTitle = null;
        } else {
            adapterPrimary = viewModel.getPrimaryText();
            adapterSecondary = viewModel.getSecondaryText();
            adapterMessage = viewModel.getMessage();
            adapterTitle = viewModel.getTitle();
        }
        if (dirtyFlagsSnapshot2 != 0) {
            // titleText gets getTitle, messageText getMessage, primaryButton getPrimaryText and
            // secondaryButton getSecondaryText; setText skips any view whose text already matches.
            TextViewBindingAdapter.setText(this.titleText, adapterTitle);
            TextViewBindingAdapter.setText(this.messageText, adapterMessage);
            TextViewBindingAdapter.setText(this.primaryButton, adapterPrimary);
            TextViewBindingAdapter.setText(this.secondaryButton, adapterSecondary);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.FreelancersFailScreenBinding
    public void setViewModel(FreelancersFailScreenInfo viewModel) {
        // Assigned before the bit is set, so the requested pass reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // A value of another type for id 10 fails the cast; any other id returns false and changes
        // nothing.
        if (10 == variableId) {
            setViewModel((FreelancersFailScreenInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
