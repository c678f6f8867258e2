/*
 * Binds a loans credit-law screen layout to one Interface453Response.DO value: a label and a
 * description are filled from the data, and the other views are only looked up by id. Setting the
 * data through setDataItem or setVariable with id 8 sets bit 0x1 in mDirtyFlags and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it writes the general button name into the label and the first summary
 * entry's item text into the description.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface453Response;

public class LoansCreditLawBindingImpl extends LoansCreditLawBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills; slots 0 to 2 (the
     * root, the label and the description) are not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.top_layout, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.icon_back, 4);
        sViewsWithIds.put(com.appsflyer.R.id.spacer, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.scroll_view, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.loans_credit_law_list, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.loans_credit_law_button_continue_layout, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set before the first bind; the constructor's invalidateAll then
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoansCreditLawBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 through 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoansCreditLawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (CardView) bindings[8]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
                , (ScrollView) bindings[6]
                , (View) bindings[5]
                , (RelativeLayout) bindings[3]
        );
        // Clears the binding tags on the views once they are held in fields.
        this.label.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Schedules the first bind so the label and description are written even if no data is
        // ever set; with null data both get null text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone passes the 0x3 mask tested in executeBindings, so
            // every binding is redone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String descriptionItemText = null;
        boolean itemCount = false;
        int sizeData = 0;
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setDataItem that runs during a bind sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Interface453Response.DO data = this.dataItem;
        java.lang.String dataGeneralButtonName = null;
        Interface453Response.DO.Gen dataGeneral = null;
        java.util.List<com.elvevo.app.models.response.Interface453Response.DO.DLPan> dataSummary = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.getSummary()
                dataSummary = data.getSummary();
                // read data.getGeneral()
                dataGeneral = data.getGeneral();
            }
            if (dataSummary != null) {
                // read data.getSummary().size()
                sizeData = dataSummary.size();
            }

            if (dataGeneral != null) {
                // read data.getGeneral().getButtonName()
                dataGeneralButtonName = dataGeneral.getButtonName();
            }

            // read data.getSummary().size() > 0
            itemCount = sizeData > 0;
            // This repeats the outer test, so it always holds here; it records 0x8 when the
            // summary has items and 0x4 when it is null or empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCount) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // get(0) is reached only when the size was above zero, so an empty list is never indexed.
        // Example: a summary of 3 entries gives sizeData 3, itemCount true and bit 0x8, and the
        // description shows entry 0's item text.
        if ((dirtyFlags & 0x8L) != 0) {
            // read data.getSummary().get(0)
            Interface453Response.DO.DLPan dataSummary0 = null;
            // read data.getSummary().get(0).getText()
            Interface453Response.DO.DLPan.Txt dataSummary0Text = null;

            if (dataSummary != null) {
                dataSummary0 = dataSummary.get(0);
            }
            if (dataSummary0 != null) {
                dataSummary0Text = dataSummary0.getText();
            }
            if (dataSummary0Text != null) {
                descriptionItemText = dataSummary0Text.getItemText();
            }
        }
        // An empty or missing summary sets the description to null instead of leaving earlier text
        // in place.
        java.lang.String descriptionItemTextRead = (dirtyFlags & 0x3L) != 0 ? itemCount ? descriptionItemText : null : null;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, dataGeneralButtonName);
            TextViewBindingAdapter.setText(this.description, descriptionItemTextRead);
        }
    }

    @Override
    public void setDataItem(@Nullable Interface453Response.DO dataItem) {
        this.dataItem = dataItem;
        synchronized (this) {
            // ORs in 0x1 so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 8, the same id setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id changes nothing and returns false. A value of the
        // wrong type makes the cast throw.
        if (8 == variableId) {
            setDataItem((Interface453Response.DO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
