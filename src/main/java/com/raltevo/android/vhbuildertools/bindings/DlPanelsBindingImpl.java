/*
 * Binds a panel layout to a DLPanels response and a Refreshable view model. Each setter stores its
 * variable, sets its own dirty bit and requests a rebind. executeBindings then copies the panel's
 * error text and error button text into two text views. On a full invalidate it also attaches a
 * click listener to the inner LinearLayout. A click calls refresh on whichever view model is set
 * at that moment.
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
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.models.response.Interface300Response;

public class DlPanelsBindingImpl extends PanelBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickListener;
    // views
    @NonNull
    private final LinearLayout panelLayout;
    /**
     * Bit layout: 0x1 is viewModel, 0x2 is panels and 0x4 is a full invalidate. executeBindings
     * tests only the masks 0x6 and 0x4.
     */
    private long dirtyFlags = -1L;

    public DlPanelsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DlPanelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        this.panelLayout = (LinearLayout) bindings[2];
        this.panelLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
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
            // Sets the full-rebind bit, so the next pass both refreshes the texts (mask 0x6) and
            // attaches the click listener (mask 0x4).
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field when the click happens, so a view model set after the last rebind is
        // still the one refreshed. With a null view model the click does nothing.
        final Refreshable viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs while binding is
            // in progress then sets its bit for the next pass, and the bit is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String panelsErrorText = null;
        String panelsErrorButtonText = null;
        Interface300Response.DLPanels panels = this.panels;

        // Mask 0x6 means panels changed or a full invalidate happened. For example, setPanels
        // alone leaves flags at 0x2: 0x2 & 0x6 is nonzero, so the texts update, but 0x2 & 0x4 is
        // zero, so the listener is not attached again. A null panels writes null text into both
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
            // read panels.errorText
            panelsErrorText = (panels) != null ? panels.getErrorText() : null;
            // read panels.errorButtonText
            panelsErrorButtonText = (panels) != null ? panels.getErrorButtonText() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleView receives the error button text and textView receives the error text.
            TextViewBindingAdapter.setText(this.titleView, panelsErrorButtonText);
            TextViewBindingAdapter.setText(this.textView, panelsErrorText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.panelLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setPanels(Interface300Response.DLPanels panels) {
        this.panels = panels;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The id 10 matches the one setVariable routes to setPanels.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Refreshable ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is not part of any mask tested in executeBindings, so changing the view
            // model redraws nothing. The click handler reads the field directly instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Routes id 10 to setPanels and id 16 to setViewModel and returns false for any other id.
        // A value of the wrong type fails at the cast with ClassCastException.
        if (10 == variableId) {
            setPanels((Interface300Response.DLPanels) variable);
        } else if (16 == variableId) {
            setViewModel((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
