/*
 * Binds the fast registration layout: it maps seven slots from the root view and copies a title
 * and a footer text from a PreliminaryRegistrationViewModel into two text views. setVariable with
 * id 10, or a direct setViewModel call, stores the model, sets dirty bit 1, notifies property 10
 * and requests a rebind. invalidateAll sets bit 2. executeBindings consumes both bits under the
 * lock and rewrites the two texts when either is set. The upper layout, the two input fields and
 * the button are only looked up by id and stored by the superclass; they are not bound.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.registration.PreliminaryRegistrationViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputField;

public class FastRegisterBinding extends FragmentPreliminaryRegistrationBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; executeBindings tests both with mask
     * 3.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fast_register_upper_lay, 3);
        sViewsWithIds.put(R.id.fast_register_user_details_id, 4);
        sViewsWithIds.put(R.id.fast_register_user_details_phone, 5);
        sViewsWithIds.put(R.id.fast_register_btn, 6);
    }

    public FastRegisterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String title = null;
        String footerText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PreliminaryRegistrationViewModel viewModel = this.viewModel;

        // With a null view model both strings stay null, so the views are written with null rather
        // than skipped. For example, setViewModel(null) still passes null to both setText calls.
        if (((dirtyFlags & 3L) != 0) && (viewModel != null)) {


            title = viewModel.getTitle();
            footerText = viewModel.getFooterText();
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.footerText, footerText);
        }
    }

    @Override
    public void setViewModel(PreliminaryRegistrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 10 is the same id that setVariable accepts, so observers of this binding are told of
        // the change under that id.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private FastRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two TextViews; slots 3 to 6 come from the id table above.
        // localFieldCount 0 means no child binding is observed.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (InputField) bindings[4], (InputField) bindings[5], (TextView) bindings[1]);

        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout. A value of the wrong type makes the cast throw ClassCastException.
        if (10 == variableId) {
            setViewModel((PreliminaryRegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
