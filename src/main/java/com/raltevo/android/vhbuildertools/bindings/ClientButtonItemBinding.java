/*
 * Binds a TimeOutData header and a TimeOutDialogFragment footer to a FrameLayout-rooted item.
 * Header data fills three text views: the button's name goes to titleText, the title to
 * messageText and the text to actionText. One click listener with source id 1 is attached to
 * titleText on a full rebind and routes clicks to onClick, which calls confirm on the footer that
 * is current at that moment. The setters OR dirty bits and request a rebind, and executeBindings
 * consumes those bits under the lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.buttonlistener.TimeOutDialogFragment;
import com.raltevo.android.vhbuildertools.callback.OnClickListener;
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.ClientButton;

public class ClientButtonItemBinding extends MoneyPlusTimeoutDialogBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view has no binding expression, so it is found by id into slot 4.
        sViewsWithIds.put(com.appsflyer.R.id.image, 4);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // bit 0: footerModel, bit 1: headerModel, bit 2: full rebind
    private long mDirtyFlags;

    public ClientButtonItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 to 3 are the text views, and 4 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClientButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1;
        // The root layout is kept in this class because the superclass constructor takes no slot
        // for it.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // This runs after the listener is built, because the full-rebind pass it schedules
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; bits 0 and 1 belong to footerModel and headerModel.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never dirty this binding.
        return false;
    }

    /**
     * sourceId and the clicked view are ignored. The footer is read into a local so that one value
     * is both checked and used; with no footer set, a click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TimeOutDialogFragment footerModel = this.footerModel;

        if (footerModel != null) {
            footerModel.confirm();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TimeOutData headerModel = this.headerModel;
        // headerModel.text
        String headerModelText = null;
        // headerModel.button
        ClientButton headerModelButton = null;
        // headerModel.button.name
        String headerModelButtonName = null;
        // headerModel.title
        String headerModelTitle = null;

        // 0x6 is the header bit plus the full-rebind bit. A footer change alone (0x1) writes no
        // text, because the footer is only read when a click happens.
        if ((dirtyFlags & 0x6L) != 0) {


            if (headerModel != null) {
                // read headerModel.text
                headerModelText = headerModel.getText();
                // read headerModel.title
                headerModelTitle = headerModel.getTitle();
                // read headerModel.button
                headerModelButton = headerModel.getButton();
            }


            // If the header or its button is null, the name stays null and titleText is given null
            // text.
            if (headerModelButton != null) {
                // read headerModel.button.name
                headerModelButtonName = headerModelButton.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The views and fields are crossed: titleText shows the button name, messageText shows
            // the title and actionText shows the text.
            TextViewBindingAdapter.setText(this.titleText, headerModelButtonName);
            TextViewBindingAdapter.setText(this.messageText, headerModelTitle);
            TextViewBindingAdapter.setText(this.actionText, headerModelText);
        }
        // The listener is one object for the life of the binding, so it is only attached on a full
        // rebind. A new footer needs no re-attach because onClick reads the field on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setHeaderModel(TimeOutData HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the headerModel property id; 16 is used for footerModel.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFooterModel(TimeOutDialogFragment FooterModel) {
        this.footerModel = FooterModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 go to their setters after a cast, so a value of the wrong type throws
        // ClassCastException. Any other id returns false.
        if (10 == variableId) {
            setHeaderModel((TimeOutData) variable);
        } else if (16 == variableId) {
            setFooterModel((TimeOutDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
