/*
 * Pushes a DO369.ClientPopUp into three text views: the button name into titleText, the message
 * into messageText and the action text into actionText. setPopUp, also reached through setVariable
 * with id 10, stores the object and sets bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then writes the texts when either bit
 * is set. The constructor maps the views and forces a first full pass.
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

/**
 * Binds a DO369.ClientPopUp into the pop-up. Only sender_img is found by id, and it
 * receives no value here.
 */
public class FragmentSenderPopUpBindingImpl extends FragmentSenderPopUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 4 matches the ImageView cast from bindings[4]; indexes 0 to 3 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.sender_img, 4);
    }

    private final @NonNull
    RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentSenderPopUpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array for indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Replaces any bits with 0x2 alone; 2 & 3 is non-zero, so the next pass still rewrites
            // every text.
            mDirtyFlags = 2;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a setPopUp during the pass sets its bit
            // afresh and gets another pass.
            mDirtyFlags = 0;
        }
        DO369.ClientPopUp popUp1 = popUp;
        String popUpActionText = null;
        ClientButton button = null;
        String popUpButtonName = null;
        String popUpMessage = null;

        // Example: right after invalidateAll dirtyFlags is 2, and 2 & 3 = 2, so the getters run; a
        // null popUp leaves all values null.
        if (((dirtyFlags & 0x3L) != 0) && popUp1 != null) {
            popUpActionText = popUp1.getActionText();
            button = popUp1.getButton();
            popUpMessage = popUp1.getMessage();
        }
        // A missing button leaves only the title null; message and action text are still read.
        if (button != null) {
            // read popUp.button.name
            popUpButtonName = button.getName();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, popUpButtonName);
            TextViewBindingAdapter.setText(this.messageText, popUpMessage);
            TextViewBindingAdapter.setText(this.actionText, popUpActionText);
        }
    }

    @Override
    public void setPopUp(DO369.ClientPopUp PopUp) {
        this.popUp = PopUp;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 10 is the id setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private FragmentSenderPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPopUp((DO369.ClientPopUp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
