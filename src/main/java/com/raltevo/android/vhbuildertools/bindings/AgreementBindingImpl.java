/*
 * Fills an agreement row: the title text shows the agreement button's name, and the description
 * shows its top text. A tap on the inner LinearLayout calls loadOrLogin on the InsuranceFragment
 * handler. Each setter stores the value, sets a dirty bit under the object lock, notifies its
 * property id and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the views those bits mark. Bit 1 marks the handler, bit 2 the agreement, and bit 4 a full
 * invalidation.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.insurance4.InsuranceFragment;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.models.response.Interface643Response;

public class AgreementBindingImpl extends AgreementItemBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all four views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Has this binding as its handler and index 1. executeBindings attaches it to the container
     * only on a full invalidation.
     */
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout container;

    public AgreementBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);
        // The LinearLayout in slot 2 that receives taps. It is separate from the ConstraintLayout
        // rootLayout in slot 0.
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the pass that call requests attaches this
        // listener.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 stands for everything, so the next pass sets both texts and also attaches the
            // click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The handler is read into a local once, so the null check and the call use the same
        // value. With no handler set, a tap does nothing.
        InsuranceFragment actionHandler = mActionHandler;
        if (actionHandler != null) {
            actionHandler.loadOrLogin();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAgreement(Interface643Response.Agreement agreement) {
        this.mAgreement = agreement;
        synchronized(this) {
            // Bit 2 refreshes only the two texts and leaves the click listener as it is.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(InsuranceFragment actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized(this) {
            // Bit 1 drives no view update. The handler is read only when a tap arrives, so a new
            // handler takes effect on the next tap.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface643Response.Agreement agreement = mAgreement;
        String buttonName = null;
        String topText = null;
        // Nonzero when the agreement changed (bit 2) or everything was invalidated (bit 4). For
        // example, setAgreement alone leaves dirty 2, so mask is 2 and the texts update.
        // setActionHandler alone leaves dirty 1, so mask is 0 and no view is touched.
        long mask = dirtyFlags & 6;
        if (mask != 0) {
            Interface643Response.Btn btn = null;
            // A null agreement, or an agreement with no button, leaves the matching text null, and
            // that null is what setText writes.
            if (agreement != null) {
                topText = agreement.getTopText();
                btn = agreement.getBtn();
            }
            if (btn != null) {
                buttonName = btn.getName();
            }
        }

        if (mask != 0) {
            TextViewBindingAdapter.setText(titleText, buttonName);
            TextViewBindingAdapter.setText(descriptionText, topText);
        }
        // True only after invalidateAll, so the listener is attached once per full invalidation,
        // not on every data change.
        if ((dirtyFlags & 4) != 0) {
            container.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 are the ones the two setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (10 == variableId) {
            setAgreement((Interface643Response.Agreement) variable);
        } else if (16 == variableId) {
            setActionHandler((InsuranceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
