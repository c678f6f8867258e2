/*
 * Binds a DO369.ClientPopUp to three text views in a relative layout that also holds an image.
 * setPopUp stores the popup, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings takes and clears the bits under the lock and, if either bit is set, copies
 * the popup's title, body and button text into the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.DO369;

public class EndOfServiceBinding extends EndOfServicePopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    public EndOfServiceBinding(DataBindingComponent component, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the tagged text views and 4 is the image, found by
        // its id.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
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
            // Setting 2 replaces any pending bit 1, but mask 3 covers both bits, so the texts are
            // still rebound.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title;
        String buttonText;
        ClientButton button;
        String body;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DO369.ClientPopUp clientPopUp = this.popUp;
        // Mask 3: flags 1 after setPopUp or 2 after invalidateAll both give a non-zero result and
        // rebind all three texts, while flags 0 skips the update.
        long popupDirtyFlags = dirtyFlags & 3;
        title = null;
        buttonText = null;
        body = null;
        if (popupDirtyFlags != 0) {
            // With no popup, or a popup without a button, the missing texts stay null and are
            // still written as null to the views.
            if (clientPopUp != null) {
                title = clientPopUp.getTitle();
                button = clientPopUp.getButton();
                body = clientPopUp.getBody();
            } else {
                button = null;
                body = null;
            }
            if (button != null) {
                buttonText = button.getText();
            }
        }
        if (popupDirtyFlags != 0) {
            // titleText (slot 3, the view that closes the popup) is its button; actionText (slot 1) its title.
            TextViewBindingAdapter.setText(this.titleText, buttonText);
            TextViewBindingAdapter.setText(this.bodyText, body);
            TextViewBindingAdapter.setText(this.actionText, title);
        }
    }

    @Override
    public void setPopUp(DO369.ClientPopUp clientPopUp) {
        this.popUp = clientPopUp;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 is the same id setVariable maps to setPopUp.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private EndOfServiceBinding(DataBindingComponent component, View root, Object[] objArr) {
        // Superclass arguments take slots 3, 4, 2 and 1; only the three text views and the root
        // have their tags cleared, not the image in slot 4.
        super(component, root, 0, (TextView) objArr[3], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.end_of_service_img, 4);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A non-popup object under id 10 throws ClassCastException; other ids leave the
            // binding unchanged and return false.
            setPopUp((DO369.ClientPopUp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
