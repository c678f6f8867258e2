/*
 * Binds a generic popup card to a GeneralPopupObj. setPopup sets bit 1 and invalidateAll sets bit
 * 2. When either bit is set, executeBindings reads the popup's text and the names of its two
 * ClientButton objects into three text views. A missing popup or a missing button gives null text
 * rather than an exception. The flag word is the only mutable state and is always accessed under
 * the instance lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;

public class MaxPayPopupBinding extends MaxPayPopupBindingBase {

    /**
     * No included layouts exist, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long pendingFlags = -1L;

    /**
     * views
     */
    @NonNull
    private final CardView cardRoot;

    static {
        // The single id'd view takes slot 4, slots 1 to 3 are the three text views, and slot 0 is
        // the CardView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.max_pay_card_generic_popup_content_container, 4);
    }

    /**
     * @param component binding component contains all dependencies
     */
    public MaxPayPopupBinding(DataBindingComponent component, @NonNull View root) {
        // The slot count 5 is the root, the three text views and the content container.
        this(
                component,
                root,
                ViewDataBinding.mapBindings(component, root,5, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks all bindings as dirty and requests a rebind
     */
    @Override
    public void invalidateAll() {
        // Bit 2 and setPopup's bit 1 both pass mask 3, so either one triggers a full rewrite.
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observed fields in this layout
     */
    @Override
    protected boolean onFieldChange(int viewId, Object value, int fieldId) {
        return false;
    }

    /**
     * Executes data bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset all pending flags
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // The popup is copied once so all three texts come from the same object.
        GeneralPopupObj localData = popup;
        String value = null;
        String value5 = null;
        ClientButton button2Data = null;
        ClientButton button1Data = null;
        String value7 = null;

        // For example, setPopup alone leaves 1, and 1 & 3 = 1, so all three texts are rewritten
        // together.
        long flags = dirtyFlags & 3L;
        if(flags != 0L) {
            if(localData != null) {
                button2Data = localData.getBtn2();
                value = localData.getTxt();
                button1Data = localData.getBtn();
            }
            // Each button is null-checked separately, so a popup with only btn set still shows its
            // name and writes null for btn2.
            if(button2Data != null) {
                value5 = button2Data.getName();
            }
            if(button1Data != null) {
                value7 = button1Data.getName();
            }
        }
        if(flags != 0L) {
            // titleText receives the first button's name, messageText the second button's name,
            // and buttonText the popup's txt.
            TextViewBindingAdapter.setText(this.titleText, value7);
            TextViewBindingAdapter.setText(messageText, value5);
            TextViewBindingAdapter.setText(buttonText, value);
        }
    }

    /**
     * @param localData local data object
     */
    @Override
    public void setPopup(GeneralPopupObj localData) {
        this.popup = localData;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // 10 is the id that setVariable accepts for the popup.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    private MaxPayPopupBinding(DataBindingComponent component, View root, Object[] childViews) {
        // The localFieldCount is 0, so nothing is observed and onFieldChange always returns false.
        super(component, root,0, (android.widget.TextView)childViews[4], (TextView)childViews[2], (TextView)childViews[3], (TextView)childViews[1]);
        titleText.setTag(null);
        messageText.setTag(null);
        buttonText.setTag(null);
        cardRoot = (CardView) childViews[0];
        cardRoot.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass write all three texts, which stay null until a popup is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setPopup((GeneralPopupObj) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
