/*
 * Binds one PrivacyContent to a layout of text views: the heading, bank label, header, name and
 * footer texts come from the content, and its bankVisible flag shows or hides the bank label.
 * setContent, or setVariable with id 10, stores the content, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits and pushes the values into the
 * views. mDirtyFlags is the state these methods share, and they read and write it inside blocks
 * synchronized on the binding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.privacy.PrivacyContent;

public class AccountDetailsBinding extends PrivacyLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots here, so mapBindings
        // puts text_container in slot 6 and btn_container in slot 7 of the array the constructor
        // reads.
        sViewsWithIds.put(com.renletix.leumicard.R.id.text_container, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.btn_container, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView headerText;
    // bitmask of properties whose views still need to be rebound
    private long mDirtyFlags = -1L;

    public AccountDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 view slots; slots 6 and 7 come from sViewsWithIds and
        // the rest from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
        );
        this.heading.setTag(null);
        this.labelView.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.value.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and requests a first pass, so every view
        // is filled even if setContent is never called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, with all bits set, so a new binding reports pending work
            // until executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; executeBindings tests it together with the content bit
            // 0x1 through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observed field is tracked and this
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setContent that runs after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // content.bank
        java.lang.String contentBank = null;
        // content
        PrivacyContent content = this.content;
        // content.bankVisible ? View.VISIBLE : View.GONE
        int contentBankVisibleViewVISIBLEViewGONE = 0;
        // content.header
        java.lang.String contentHeader = null;
        // content.bankVisible
        boolean contentBankVisible = false;
        // content.name
        java.lang.String contentName = null;
        // content.heading
        java.lang.String contentHeading = null;
        // content.footer
        java.lang.String contentFooter = null;

        if((dirtyFlags & 0x3L) != 0) {
            // With null content every string stays null and bankVisible stays false, so all five
            // texts are cleared and the bank label is hidden.
            if(content != null) {
                contentFooter = content.getFooter();
                contentName = content.getName();
                contentBank = content.getBank();
                contentHeader = content.getHeader();
                contentHeading = content.getHeading();
                contentBankVisible = content.isBankVisible();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentBankVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: isBankVisible() true gives View.VISIBLE and the label shows getBank();
            // false gives View.GONE, which also removes the label from the layout.
            contentBankVisibleViewVISIBLEViewGONE = contentBankVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.heading, contentHeading);
            TextViewBindingAdapter.setText(this.labelView, contentBank);
            this.labelView.setVisibility(contentBankVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.headerText, contentHeader);
            TextViewBindingAdapter.setText(this.value, contentName);
            TextViewBindingAdapter.setText(this.footer, contentFooter);
        }
    }
        @Override
        public void setContent(@Nullable PrivacyContent Content) {
            this.content = Content;
            synchronized(this) {
                // Bit 0x1 marks only the content as changed; the property id 10 is the same id
                // setVariable accepts.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable was not handled.
        if (10 == variableId) {
            setContent((PrivacyContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
