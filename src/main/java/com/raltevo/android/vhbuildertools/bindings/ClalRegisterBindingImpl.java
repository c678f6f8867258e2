/*
 * Binds a MessageTexts state to three text views of a registration layout, extending
 * PreliminaryRegistrationBinding. setState stores the state, marks a dirty bit and requests a
 * rebind. executeBindings then reads the prompt, confirm and hint messages and writes them into
 * titleText, errorText and valueText. The private constructor maps the inflated hierarchy into an
 * eight-slot array, passes most views to the superclass by index and forces a first full bind
 * through invalidateAll. mDirtyFlags is guarded by synchronizing on this instance.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.account.MessageTexts;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputField;

public class ClalRegisterBindingImpl extends PreliminaryRegistrationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slot in the array that
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a changed state and bit 2 a full invalidation; zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView valueText;

    static {
        sViewsWithIds.put(R.id.clal_register_upper_lay, 4);
        sViewsWithIds.put(R.id.clal_register_user_details_id, 5);
        sViewsWithIds.put(R.id.clal_register_user_details_phone, 6);
        sViewsWithIds.put(R.id.clal_register_lower_lay, 7);
    }

    public ClalRegisterBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so a pending state bit is dropped. That
            // loses nothing, because executeBindings treats both bits alike through the mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the superclass receives a count of 0), so no field
        // change ever needs a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setState arriving mid-bind sets the
            // flag again and gets another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        MessageTexts messageTexts = this.state;
        // A null state yields null for all three texts, which clears the views. Example: after
        // setState(null), j is 1, 1 & 3 is nonzero, and all three TextViews are set to null.
        if ((j & 3) == 0 || messageTexts == null) {
            str = null;
            str2 = null;
            str3 = null;
        } else {
            str = messageTexts.getPromptMessage();
            str2 = messageTexts.getConfirmMessage();
            str3 = messageTexts.getHintMessage();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.errorText, str2);
            TextViewBindingAdapter.setText(this.valueText, str3);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.PreliminaryRegistrationBinding
    public void setState(MessageTexts messageTexts) {
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.state = messageTexts;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners that variable id 10 changed, the same id that setVariable
        // routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ClalRegisterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots follow sViewsWithIds: 4 to 7 are the id-only layouts and input fields, while 0 to
        // 3 are the root and the three text views that carry bindings.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (LinearLayout) objArr[7], (LinearLayout) objArr[4], (InputField) objArr[5], (InputField) objArr[6], (TextView) objArr[1]);
        // Setting all bits keeps the binding pending until invalidateAll narrows the flags.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) objArr[3];
        this.valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted. Any other id returns false without touching state, and a value
        // of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setState((MessageTexts) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
