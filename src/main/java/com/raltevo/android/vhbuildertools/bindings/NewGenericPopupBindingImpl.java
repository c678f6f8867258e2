/*
 * Fills the three text views of a card-shaped popup from a GenericPopupObject through data
 * binding. setPopup or setVariable stores the object and sets one dirty bit, and invalidateAll
 * sets another. executeBindings later snapshots the bits, clears them and, when either bit was
 * set, copies the inner popup's texts into titleText, secondaryText and footerText. The dirty
 * flags are shared by these methods and are read or written only under the object's lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GenericPopupObject;

public class NewGenericPopupBindingImpl extends GenericPopupBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps views that carry an id rather than a binding tag to their slots 4 to 8 in the nine-slot
     * array that mapBindings fills. Slots 0 to 3 hold the tagged root and text views.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView rootLayout;
    /**
     * Bit 1 is set by setPopup and bit 2 by invalidateAll. The value starts at -1, so every bit
     * counts as pending until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_container, 4);
        viewsWithIds.put(R.id.popup_img_layout, 5);
        viewsWithIds.put(R.id.popup_img, 6);
        viewsWithIds.put(R.id.main_btn, 7);
        viewsWithIds.put(R.id.secondary_btn, 8);
    }

    public NewGenericPopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private NewGenericPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, so slot 3 is passed first and
        // slot 1 last. Changing the layout's tags or ids means changing these indices too.
        super(bindingComponent, root, 0, (TextView) bindings[3], (android.widget.TextView) bindings[4], (TextView) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1]);
        // These tags are cleared after mapBindings has read them, so the views keep no binding
        // markers.
        this.titleText.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.rootLayout = cardView;
        cardView.setTag(null);
        this.secondaryText.setTag(null);
        this.footerText.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        String adapterTitle;
        String adapterSecondary;
        String adapterFooter;
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenericPopupObject popupData = this.popup;
        // Mask 3 covers both bits, so either a new popup or a full invalidation rewrites the three
        // texts. For example, flags 2 from invalidateAll give 2 & 3 = 2, which is nonzero.
        long dirtyFlagsSnapshot2 = dirtyFlagsSnapshot & 3;
        if (dirtyFlagsSnapshot2 != 0) {
            // If the GenericPopupObject or its inner popup is null, all three strings stay null
            // and null is passed to setText for each view instead of keeping the previous values.
            GenericPopupObject.Popup popup = popupData != null ? popupData.getPopup() : null;
            if (popup != null) {
                // mtitleText goes to titleText and mBottemText to footerText.
                adapterFooter = popup.mBottemText;
                adapterSecondary = popup.msgText;
                adapterTitle = popup.mtitleText;
            } else {
                adapterFooter = null;
                adapterSecondary = null;
                adapterTitle = null;
            }
        } else {
            adapterFooter = null;
            adapterSecondary = null;
            adapterTitle = null;
        }
        // Views are touched only when one of the two bits was set; otherwise the pass just
        // consumes the already-cleared flags.
        if (dirtyFlagsSnapshot2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, adapterTitle);
            TextViewBindingAdapter.setText(this.secondaryText, adapterSecondary);
            TextViewBindingAdapter.setText(this.footerText, adapterFooter);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.GenericPopupBinding
    public void setPopup(GenericPopupObject popup) {
        // The field is written outside the lock; the dirty bit and requestRebind then schedule
        // executeBindings, which reads it.
        this.popup = popup;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id setPopup passes to notifyPropertyChanged.
        // Any other id returns false so the caller knows it was not handled.
        if (10 == variableId) {
            setPopup((GenericPopupObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
