/*
 * Concrete binding that shows a DocumentCaptureState's label and hint in two text views and routes
 * four click listeners to a DocumentCaptureFragment. The two setters record which input changed as
 * a bit in dirtyFlags and request a rebind. executeBindings later reads and clears that mask under
 * the lock and updates only the views those bits affect. Clicks pass through IndexedClickListener
 * objects that carry an index, and onItemClick maps each index to one fragment method, reading the
 * fragment when the click happens.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.documents.DocumentCaptureState;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.documents.DocumentCaptureFragment;

public class DocumentCaptureBindingImpl extends DocumentCaptureBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 5 to 7 of the 8-slot array that
     * mapBindings fills; slot 0 is the root and slots 1 to 4 are the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks the fragment as changed, bit 2 the document state, and bit 4 a full rebind from
     * invalidateAll; every read and write is inside synchronized(this).
     */
    private long dirtyFlags;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_lay, 5);
        sparseIntArray.put(R.id.document_img, 6);
        sparseIntArray.put(R.id.btns_lay, 7);
    }

    public DocumentCaptureBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the length of the bindings array and must exceed the highest slot used, 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.DocumentCaptureBinding
    public void setFragment(DocumentCaptureFragment documentCaptureFragment) {
        this.documentCaptureFragment = documentCaptureFragment;
        synchronized (this) {
            // executeBindings never reads the fragment, so bit 1 on its own updates no view;
            // clicks pick up the new fragment directly from the field.
            this.dirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to setFragment.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.DocumentCaptureBinding
    public void setDocumentState(DocumentCaptureState documentCaptureState) {
        this.documentModel = documentCaptureState;
        synchronized (this) {
            // Bit 2 makes the next executeBindings rewrite both texts.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit has not yet been consumed by executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone is enough, since 4 & 6 is nonzero (texts
            // refresh) and bit 4 also re-attaches the listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int i, View view) {
        // Indices are fixed in the constructor: 1 goBack, 2 onChangeNameClicked, 3
        // onRecaptureClicked, 4 onSaveClicked. Any other index is ignored, and a null fragment
        // turns the click into a no-op.
        if (i == 1) {
            DocumentCaptureFragment fragment = this.documentCaptureFragment;
            if (fragment != null) {
                fragment.goBack();
            }
        } else if (i == 2) {
            DocumentCaptureFragment fragment = this.documentCaptureFragment;
            if (fragment != null) {
                fragment.onChangeNameClicked();
            }
        } else if (i == 3) {
            DocumentCaptureFragment fragment = this.documentCaptureFragment;
            if (fragment != null) {
                fragment.onRecaptureClicked();
            }
        } else if (i == 4) {
            DocumentCaptureFragment fragment = this.documentCaptureFragment;
            if (fragment != null) {
                fragment.onSaveClicked();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String hint;
        String label;
        long flags;
        // Copying and clearing together under the lock means a setter that runs meanwhile sets its
        // bit for the next pass instead of having it wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentCaptureState documentCaptureState = this.documentModel;
        // Example: after only setDocumentState, flags is 2 and 2 & 6 = 2, so the texts update but
        // the listeners are not set again; after invalidateAll, flags is 4 and both blocks run.
        long documentFlags = flags & 6;
        // A null state with its bit set clears both texts to null rather than leaving the previous
        // text.
        if (documentFlags == 0 || documentCaptureState == null) {
            label = null;
            hint = null;
        } else {
            label = documentCaptureState.getLabel();
            hint = documentCaptureState.getHint();
        }
        // Listeners are attached only on a full rebind because the callback fields are final and
        // never change.
        if ((flags & 4) != 0) {
            // Resulting mapping: cameraIcon gets index 1, cameraTitle index 2, captureLabel index
            // 3 and captureHint index 4.
            this.cameraIcon.setOnClickListener(this.mCallback3);
            this.cameraTitle.setOnClickListener(this.mCallback2);
            this.captureLabel.setOnClickListener(this.mCallback4);
            this.captureHint.setOnClickListener(this.mCallback1);
        }
        if (documentFlags != 0) {
            TextViewBindingAdapter.setText(this.captureLabel, label);
            TextViewBindingAdapter.setText(this.captureHint, hint);
        }
    }

    private DocumentCaptureBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[7], (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5]);
        // -1 sets every bit until invalidateAll below replaces it with 4, so the first
        // executeBindings fills both the texts and the listeners.
        this.dirtyFlags = -1;
        // Resets the tags that mapBindings used to locate these views.
        this.cameraIcon.setTag(null);
        this.cameraTitle.setTag(null);
        this.captureLabel.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.captureHint.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // The numbering of the callback fields does not follow the indices; which view each
        // listener ends up on is decided in executeBindings.
        this.mCallback1 = new IndexedClickListener(this, 4);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 1);
        this.mCallback4 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11 and 10 match those passed to notifyPropertyChanged; false tells the caller that
        // the variable does not belong to this layout, and a value of the wrong type throws
        // ClassCastException in the cast.
        if (11 == variableId) {
            setFragment((DocumentCaptureFragment) variable);
        } else if (10 == variableId) {
            setDocumentState((DocumentCaptureState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
