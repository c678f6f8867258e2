/*
 * Binds an Interface526ResponseNew.Agreement to a container with two text views and a clickable
 * button row, and sends row clicks to the presenter. Each setter stores its value, sets a dirty
 * bit under the instance lock and requests a rebind: bit 1 is the presenter, bit 2 the agreement
 * and bit 4 a full invalidation. executeBindings later takes and clears the bits, then updates
 * only the views those bits cover. The presenter is never pushed into a view; onItemClick reads it
 * at click time, so replacing it needs no redraw.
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
import com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface526ResponseNew;

public class AgreementButtonBinding extends AgreementBinding implements IndexedClickListener.ItemClickHandler {

    /**
     * Both tables are null, so mapBindings finds all four views by their binding tags, not by
     * plain ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags;

    private final View.OnClickListener clickListener;

    @NonNull
    private final LinearLayout buttonLayout;

    public AgreementButtonBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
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
            // Assigning rather than OR-ing drops pending setter bits, which does no harm: bit 4
            // rebinds the texts and reattaches the listener, and the presenter is never bound to a
            // view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        InsuranceSectionView presenter;
        presenter = this.presenter;
        // A click before setPresenter, or after setPresenter(null), does nothing.
        if (presenter != null) {
            presenter.callAgreement();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String agreementText;
        String buttonText;
        Interface526ResponseNew.Btn button;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface526ResponseNew.Agreement agreement = this.agreement;
        // Mask 6 covers bits 2 and 4; for example flags 2 (only setAgreement) gives 2 and rebinds
        // the texts, while flags 1 (only setPresenter) gives 0 and leaves the views alone.
        long agreementDirtyFlags = dirtyFlags & 6;
        agreementText = null;
        buttonText = null;
        if (agreementDirtyFlags != 0) {
            // A null agreement, or one without a button, leaves the matching text null, and that
            // null is still written to the view rather than keeping the old text.
            if (agreement != null) {
                agreementText = agreement.getText();
                button = agreement.getBtn();
            } else {
                button = null;
            }
            if (button != null) {
                buttonText = button.getText();
            }
        }
        if (agreementDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.acceptButton, buttonText);
            TextViewBindingAdapter.setText(this.declineButton, agreementText);
        }
        // The listener is attached only while bit 4 is set, that is after construction or another
        // invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.buttonLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setAgreement(Interface526ResponseNew.Agreement agreement) {
        this.agreement = agreement;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPresenter(InsuranceSectionView sectionView) {
        this.presenter = sectionView;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private AgreementButtonBinding(DataBindingComponent component, View root, Object[] objArr) {
        // objArr follows the mapBindings slots: 0 the container, 1 declineButton, 2 buttonLayout,
        // 3 acceptButton.
        super(component, root, 0, (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1], (ConstraintLayout) objArr[0]);
        // -1 marks every bit dirty until invalidateAll, a few lines down, replaces it with 4.
        this.dirtyFlags = -1;
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.agreementContainer.setTag(null);
        this.buttonLayout = (LinearLayout) objArr[2];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its handler and index 1; onItemClick ignores
        // the position it receives.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 and 16 are the same ids the setters pass to notifyPropertyChanged; an object of the
        // wrong type under either id throws ClassCastException, and any other id returns false
        // without changing anything.
        if (10 == variableId) {
            setAgreement((Interface526ResponseNew.Agreement) variable);
        } else if (16 == variableId) {
            setPresenter((InsuranceSectionView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
