/*
 * Binds one row of the loans credit-law list from a DLPan, showing a label, a primary value, and
 * an optional secondary title and value. Each of the four items may be null and every text read is
 * guarded, so a missing piece gives null text rather than an exception. A secondary view hides
 * only when its text is the empty string. For each text view, the ImageLoader helpers receive the
 * raw item alongside the string set through TextViewBindingAdapter.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

public class PanBinding extends LoansCreditLawItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the texts layout is found by id, in slot 5. Slots 1 to 4 are the four bound text
        // views and slot 0 is the root.
        viewsWithIds.put(R.id.texts_layout, 5);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    public PanBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private PanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
        );

        this.labelText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // These three views are not passed to the superclass constructor, so this class keeps them
        // in its own final fields declared below.
        this.primaryValue = (TextView) bindings[1];
        this.primaryValue.setTag(null);
        this.secondaryTitle = (TextView) bindings[2];
        this.secondaryTitle.setTag(null);
        this.secondaryValue = (TextView) bindings[3];
        this.secondaryValue.setTag(null);

        this.setRootTag(root);

        // Sets bit 0x2, so the first pass runs even before setDlPan is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private final TextView primaryValue;
    @NonNull
    private final TextView secondaryTitle;
    @NonNull
    private final TextView secondaryValue;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Interface453Response.DO.DLPan.Txt labelItem = null;
        Interface453Response.DO.DLPan.Txt sTitle = null;
        Interface453Response.DO.DLPan.Val mItem = null;
        String title = null;
        Interface453Response.DO.DLPan.Txt sValue = null;
        String label = null;
        String primary = null;
        boolean sTitleEmpty = false;
        String secondary = null;
        boolean sValueEmpty = false;
        synchronized (this) {
            // Reading and clearing under the lock lets a concurrent setDlPan leave its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Interface453Response.DO.DLPan dlPan = this.dlPan;

        if ((dirtyFlags & 0x3L) != 0) {
            if (dlPan != null) {
                sTitle = dlPan.getAdditionalText1();
                sValue = dlPan.getAdditionalText2();
                mItem = dlPan.getValue();
                labelItem = dlPan.getText();
            }
            // Each item is checked separately because any of the four may be absent even when
            // dlPan exists.
            if (sTitle != null) {
                title = sTitle.getItemText();
            }
            if (sValue != null) {
                secondary = sValue.getItemText();
            }
            if (mItem != null) {
                primary = mItem.getItemText();
            }
            if (labelItem != null) {
                label = labelItem.getItemText();
            }

            // A null title leaves sTitleEmpty false, so the view stays visible with null text. For
            // example, a title of "" gives GONE, while a title of "Fee" or null gives VISIBLE.
            if (title != null) {
                sTitleEmpty = title.isEmpty();
            }
            if (sTitleEmpty) {
                // These higher bits only record which visibility branch was taken. Later tests
                // look only at the 0x3 mask.
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }

            // The same rule applies to the secondary value: null keeps the view visible and only
            // "" hides it.
            if (secondary != null) {
                sValueEmpty = secondary.isEmpty();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (sValueEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

        }

        // These defaults apply only when neither 0x1 nor 0x2 is set, and in that case the views
        // are not touched at all.
        int sTitleVisibility = View.VISIBLE;
        int sValueVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x3L) != 0) {
            sTitleVisibility = sTitleEmpty ? View.GONE : View.VISIBLE;
            sValueVisibility = sValueEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.bindTextItem(this.labelText, labelItem);
            TextViewBindingAdapter.setText(this.labelText, label);
            ImageLoader.bindValueItem(this.primaryValue, mItem);
            TextViewBindingAdapter.setText(this.primaryValue, primary);
            // Visibility is set before the text for each secondary view, so a hidden view still
            // receives its empty string.
            this.secondaryTitle.setVisibility(sTitleVisibility);
            TextViewBindingAdapter.setText(this.secondaryTitle, title);
            ImageLoader.bindTextItem(this.secondaryTitle, sTitle);
            this.secondaryValue.setVisibility(sValueVisibility);
            TextViewBindingAdapter.setText(this.secondaryValue, secondary);
            ImageLoader.bindTextItem(this.secondaryValue, sValue);
        }
    }

    @Override
    public void setDlPan(Interface453Response.DO.DLPan dlPan) {
        this.dlPan = dlPan;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 8 matches the only id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false without changing the bound row.
        if (8 == variableId) {
            setDlPan((Interface453Response.DO.DLPan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
