/*
 * Shows a template model's text and the name of its client button in two text views.
 * setTemplateModel stores the model in presenter, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then writes both texts when bit 1 or
 * 2 is set. The private constructor receives the three views found by mapBindings and calls
 * invalidateAll for the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.template.TemplateModel;
import com.elvevo.app.models.response.ClientButton;

public class ClientButtonDetailBinding extends TemplateFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With no id map, all three slots of the mapBindings array come from views that carry binding
     * tags.
     */
    private static final SparseIntArray viewIdToIndex = null;
    // Pending change bits; all set until the first binding pass.
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ClientButtonDetailBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String text;
        String buttonName;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TemplateModel templateModel = this.presenter;
        long presenterChanged = flags & 3;
        String subtitleValue = null;
        ClientButton clientButton = null;
        // A null model leaves both strings null, which clears both views on the next write.
        if (presenterChanged == 0 || templateModel == null) {
            text = null;
        } else {
            String modelText = templateModel.getText();
            clientButton = templateModel.getClientButton();
            text = modelText;
        }
        // The button name goes to titleText and the model text goes to subtitleText. Example: text
        // "Due today" with a button named "Pay" gives the title "Pay" and the subtitle "Due
        // today". A model whose button is null gives a null title but keeps the subtitle.
        if (presenterChanged != 0) {
            if (clientButton != null) {
                subtitleValue = clientButton.getName();
            }
            String name = subtitleValue;
            subtitleValue = text;
            buttonName = name;
        } else {
            buttonName = null;
        }
        if (presenterChanged != 0) {
            TextViewBindingAdapter.setText(this.titleText, buttonName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
    }

    @Override
    public void setTemplateModel(TemplateModel templateModel) {
        this.presenter = templateModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ClientButtonDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set so hasPendingBindings reports true from construction on, until
        // invalidateAll narrows the flags to bit 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setTemplateModel((TemplateModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
