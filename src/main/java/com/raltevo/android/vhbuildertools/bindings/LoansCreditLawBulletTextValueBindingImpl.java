/*
 * Binds one bullet row of the credit-law list to an Interface453Response.DO.DLPan. The title text
 * view shows the panel's item text, gets the panel's patterns list as its tag, and is passed with
 * the panel's Txt to ImageLoader.loadImage. setDlPan or setVariable with id 8 sets bit 1, and
 * invalidateAll sets bit 2. executeBindings clears the flags and does the writes when either bit
 * is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

import java.util.List;

public class LoansCreditLawBulletTextValueBindingImpl extends LoansCreditLawBulletTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    public LoansCreditLawBulletTextValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.bullet, 2);
    }
    private LoansCreditLawBulletTextValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.title.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Queues a first bind, which runs with a null panel and so writes null text, tag and Txt
        // to the title.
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
            // Assigns 2 instead of ORing, so a pending bit 1 is replaced, but 2 still passes the
            // mask of 3 in executeBindings.
            mDirtyFlags = 2L;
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
        // Copies and zeroes the flags under the lock so a setDlPan made during this bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.elvevo.app.models.response.Interface453Response.DO.DLPan DlPan = this.dlPan;
        String DlPanTxtText = null;
        Interface453Response.DO.DLPan.Txt DlPanTxt = null;
        List<String> DlPanPatterns = null;

        // With a null panel or a null Txt, the matching locals stay null and are written through
        // as nulls below.
        if((dirtyFlags & 3L) != 0L) {
            if(DlPan != null) {
                DlPanPatterns = DlPan.getPatterns();
                DlPanTxt = DlPan.getText();
            }
            if(DlPanTxt != null) {
                DlPanTxtText = DlPanTxt.getItemText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, DlPanTxtText);

            // The title's tag is set to the patterns list on every bind, replacing the tag the
            // constructor cleared.
            this.title.setTag(DlPanPatterns);
            // The Txt passed here is null when the panel or its text is null.
            ImageLoader.loadImage(this.title, DlPanTxt);
        }
    }

    @Override
    public void setDlPan(@Nullable Interface453Response.DO.DLPan dlPan) {
        this.dlPan = dlPan;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidateAll bit survives.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; other ids return false and change nothing.
        if (8 == variableId) {
            setDlPan((Interface453Response.DO.DLPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
