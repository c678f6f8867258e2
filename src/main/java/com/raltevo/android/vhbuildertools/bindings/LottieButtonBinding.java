/*
 * Fills a layout with a title, a subtitle and an action button from a login-finish view model. The
 * constructor finds the views, setViewModel stores the model and sets dirty bit 0x1, and
 * executeBindings reads the title, the subtitle and the button's name and writes them to the
 * views. mDirtyFlags is shared under the object's lock: invalidateAll sets 0x2, setViewModel ORs
 * in 0x1, and a pass writes only while either bit is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class LottieButtonBinding extends LoginFinishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the animation view is found by id, into slot 4; slot 0 is the root, and slots 1 to
        // 3 hold the text views and the button.
        sViewsWithIds.put(com.renletix.leumicard.R.id.lottie, 4);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public LottieButtonBinding(DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Five slots are requested, covering indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private LottieButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are given in the superclass parameter order (slots 4, 3, 2, 1), not in slot
        // order, so each cast must stay paired with its slot.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.elvevo.app.design_system.button.PrimaryButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Makes the first pass write the views even if no view model is ever set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that bit alone passes the 0x3 mask, so dropping an earlier
                // 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable com.raltevo.android.vhbuildertools.login.LoginFinishViewModel viewModel) {
        // Stored before the flag is set, so the rebind requested below reads this model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setViewModel call during the pass mark
            // the flags again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonName = null;
        com.elvevo.app.models.response.ClientButton viewModelButton = null;
        com.raltevo.android.vhbuildertools.login.LoginFinishViewModel viewModel = this.mViewModel;
    
        if ((dirtyFlags & 0x3L) != 0) {
        
                // Example: with a view model whose button is null, the title and subtitle are
                // read, and the name stays null, so actionButton's text is set to null.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.button
                    viewModelButton = viewModel.getButton();
                }
            
                // The name is read only when the view model and its button are both non-null.
                if (viewModelButton != null) {
                    // read viewModel.button.name
                    viewModelButtonName = viewModelButton.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
    
            // The button is set through its own setText, while the two TextViews go through the
            // data binding text adapter.
            this.actionButton.setText(viewModelButtonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 10 and returns false for any other id; a value of the wrong type fails
        // the cast with ClassCastException.
        if (10 == variableId) {
            setViewModel((com.raltevo.android.vhbuildertools.login.LoginFinishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
