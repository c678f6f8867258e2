/*
 * Binds a pop-up layout to a PopUp response object and a view-model. Each setter stores its
 * variable, sets its dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock, reads the message, the button text and the button names from the PopUp, and
 * writes them into three text views. The title shows the primary button's name, or the fallback
 * button's name when the primary has none. The view-model is bound to no view: it is read only in
 * onItemClick, the handler given to the click listener that is attached to the title.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.activatecard.ActivateCardPopUp;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface420Response;

public class ActivateCardPopupBindingImpl extends ActivateCardPopupBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created once in the constructor with this class as handler and index 1. It is attached to
     * titleText on a full rebind.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Bit 1 marks the view-model, bit 2 the pop-up and bit 4 a full rebind. Bits 8 and 16 are set
     * only inside executeBindings, to record which button name the title uses.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activateCardPopupIcon, 4);
    }


    public ActivateCardPopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bindings are mapped: the root at 0, the three text views at 1 to 3, and the icon
        // registered at index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Bit 4 alone is enough, because every check in executeBindings masks with 4 or 6.
            // With only this bit set, both the texts and the listener are rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public final void onItemClick(int position, View view) {
        // The field is copied to a local before the null check, so the call uses the same
        // reference that was tested.
        ActivateCardPopUp activateCardPopUp = this.viewModel;

        if (activateCardPopUp != null) {
            activateCardPopUp.onActionClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean buttonValueIsNull = false;
        String buttonValueIsNull2 = null;
        String messageText = null;
        String primaryBtnName = null;

        synchronized (this) {
            // The flags are read and cleared in one synchronized block. A setter that runs during
            // this pass therefore sets fresh bits and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Interface420Response.PopUp popUp = this.popUp;

        // Mask 6 matches a new pop-up (2) or a full rebind (4). A change of view-model alone (1)
        // leaves the texts untouched.
        if ((dirtyFlags & 6L) != 0) {
            Interface420Response.Btn primaryButton = null;
            if (popUp != null) {
                buttonValueIsNull2 = popUp.getButtonText();
                messageText = popUp.getMessage();
                primaryButton = popUp.getPrimaryButton();
            }

            if (primaryButton != null) {
                primaryBtnName = primaryButton.getName();
            }
            // Example: a primary button named "OK" gives false and sets bit 8. A missing primary
            // button, or one with a null name, gives true and sets bit 16, which triggers the
            // fallback lookup below.
            buttonValueIsNull = (primaryBtnName == null);
            if ((dirtyFlags & 6L) != 0) {
                if (buttonValueIsNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        String buttonFallbackName = null;
        // The fallback button is read only when bit 16 was set above, so a pop-up whose primary
        // button has a name never calls getFallbackButton.
        if ((dirtyFlags & 16L) != 0) {
            Interface420Response.Btn fallbackButton = null;
            if (popUp != null) {
                fallbackButton = popUp.getFallbackButton();
            }
            if (fallbackButton != null) {
                buttonFallbackName = fallbackButton.getName();
            }
        }

        String titleText2 = null;
        if ((dirtyFlags & 6L) != 0) {
            // without a primary button name the fallback button's name is shown
            titleText2 = buttonValueIsNull ? buttonFallbackName : primaryBtnName;
        }

        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText2);
            TextViewBindingAdapter.setText(this.messageText, messageText);
            // The button text view shows getButtonText, which is separate from the button names
            // used for the title.
            TextViewBindingAdapter.setText(this.buttonText, buttonValueIsNull2);
        }

        if ((dirtyFlags & 4L) != 0) {
            // The listener never changes, so it is attached only when bit 4 is set, that is, after
            // invalidateAll.
            this.titleText.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public void setPopUp(Interface420Response.PopUp popUp) {
        this.popUp = popUp;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // The ids 10 and 16 in the setters must match the ids dispatched in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ActivateCardPopUp viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private ActivateCardPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.buttonText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // The listener must exist before invalidateAll requests the first pass, since that pass
        // attaches it to the title.
        this.mCallback4 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller that this layout has no such variable.
        if (10 == variableId) {
            setPopUp((Interface420Response.PopUp) variable);
        } else if (16 == variableId) {
            setViewModel((ActivateCardPopUp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
