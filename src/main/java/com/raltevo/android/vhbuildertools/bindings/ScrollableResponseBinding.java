/*
 * Shows an agency response as five lines of text in a scroll view. setAgency stores the response
 * and sets dirty bit 0x1. executeBindings then walks body, screen and the button list, with a null
 * check at every step, and writes the main title, subtitle, text and the names of the first two
 * buttons into the text views. mDirtyFlags is shared under the object's lock: invalidateAll sets
 * 0x2, setAgency ORs in 0x1, and a pass writes only while either bit is set. A missing link
 * anywhere in the chain leaves the affected views with null text.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class ScrollableResponseBinding extends InsuranceAgencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is used; all six slots are filled without one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final android.widget.ScrollView rootScroll;
    private long mDirtyFlags = -1L;
    
    public ScrollableResponseBinding(DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Six slots cover the root at index 0 and five text views at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private ScrollableResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order (3, 4, 5, 2, 1), so each field name
        // below refers to the view at that slot, not to the position of its argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.hoursText.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes all five views, with null text if no agency is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which passes the 0x3 mask by itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setAgency(@Nullable com.elvevo.app.models.response.Interface465Response agency) {
        // Stored before the bit is set, so the requested rebind reads the new response.
        this.mAgency = agency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable matches.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setAgency during the pass re-marks the flags
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agencyBodyScreenListBtn1Name = null;
        java.lang.String agencyBodyScreenListBtn0Name = null;
        java.util.List<com.elvevo.app.models.response.Interface465Response.Do.Screen.Btns> agencyBodyScreenListBtn = null;
        com.elvevo.app.models.response.Interface465Response.Do.Screen.Btns agencyBodyScreenListBtn0 = null;
        java.lang.String agencyBodyScreenSubTitle = null;
        java.lang.String agencyBodyScreenMainTitle = null;
        com.elvevo.app.models.response.Interface465Response.Do agencyBody = null;
        com.elvevo.app.models.response.Interface465Response.Do.Screen.Btns agencyBodyScreenListBtn1 = null;
        java.lang.String agencyBodyScreenTxt = null;
        com.elvevo.app.models.response.Interface465Response.Do.Screen agencyBodyScreen = null;
        com.elvevo.app.models.response.Interface465Response agency = this.mAgency;
    
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the chain is
        // read; after setAgency they are at least 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
        
                // Each step runs only if the step before it produced a non-null value, so a null
                // agency, body or screen leaves every later value null.
                if (agency != null) {
                    // read agency.body
                    agencyBody = agency.getBody();
                }
            
                if (agencyBody != null) {
                    // read agency.body.screen
                    agencyBodyScreen = agencyBody.getScreen();
                }
            
                if (agencyBodyScreen != null) {
                    // read agency.body.screen.listBtn
                    agencyBodyScreenListBtn = agencyBodyScreen.getListBtn();
                    // read agency.body.screen.mainTitle
                    agencyBodyScreenMainTitle = agencyBodyScreen.getMainTitle();
                    // read agency.body.screen.txt
                    agencyBodyScreenTxt = agencyBodyScreen.getTxt();
                    // read agency.body.screen.subTitle
                    agencyBodyScreenSubTitle = agencyBodyScreen.getSubTitle();
                }
            
                // The size guards keep get from going out of range. With one button, the size is
                // 1, so index 1 is skipped and its name stays null; with an empty list, both names
                // stay null.
                if (agencyBodyScreenListBtn != null && agencyBodyScreenListBtn.size() > 1) {
                    // read agency.body.screen.listBtn.get(1)
                    agencyBodyScreenListBtn1 = agencyBodyScreenListBtn.get(1);
                }
            
                if (agencyBodyScreenListBtn1 != null) {
                    // read agency.body.screen.listBtn.get(1).name
                    agencyBodyScreenListBtn1Name = agencyBodyScreenListBtn1.getName();
                }
            
                // Index 0 needs a size of at least 1; a null element at either index also leaves
                // its name null.
                if (agencyBodyScreenListBtn != null && agencyBodyScreenListBtn.size() > 0) {
                    // read agency.body.screen.listBtn.get(0)
                    agencyBodyScreenListBtn0 = agencyBodyScreenListBtn.get(0);
                }
            
                if (agencyBodyScreenListBtn0 != null) {
                    // read agency.body.screen.listBtn.get(0).name
                    agencyBodyScreenListBtn0Name = agencyBodyScreenListBtn0.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
    
            // setText is called on all five views on every pass that passes the mask, so values
            // from an earlier agency are overwritten, with null where the chain broke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, agencyBodyScreenListBtn0Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, agencyBodyScreenSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, agencyBodyScreenMainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, agencyBodyScreenTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, agencyBodyScreenListBtn1Name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; another id returns false, and an object that is not an
        // Interface465Response fails the cast.
        if (10 == variableId) {
            setAgency((com.elvevo.app.models.response.Interface465Response) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
