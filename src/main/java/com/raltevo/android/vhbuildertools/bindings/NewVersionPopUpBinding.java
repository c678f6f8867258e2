/*
 * Binds the new-version pop-up layout by mapping seven view slots onto the superclass's button,
 * pager, indicator and text fields, then filling two TextViews from an NVerPopUp. Calling
 * setPopUp, or setVariable with id 10, stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and pushes the strings into the
 * views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.NVerPopUp;

public class NewVersionPopUpBinding extends NewVersionPopupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 6 are found by these ids. Slots 0 to 2 are the root and the two bound text
        // views, which makes seven slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.new_version_close_btn, 3);
        viewsWithIds.put(R.id.new_version_pager_container, 4);
        viewsWithIds.put(R.id.new_version_pager_indicator, 5);
        viewsWithIds.put(R.id.new_version_next_btn, 6);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    public NewVersionPopUpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 must match the highest index cast in the private constructor plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private NewVersionPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (ViewPager2) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.pagingText.setTag(null);

        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the texts even before any pop-up is supplied,
        // leaving them null.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String popUpTitle = null;
        String popUpPaging = null;
        synchronized (this) {
            // Swapping the flags under the lock keeps a concurrent setPopUp from losing its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NVerPopUp popUp = this.popUp;

        // Either bit of 0x3 triggers the same work: bit 0x1 comes from setPopUp and bit 0x2 from
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no pop-up, both strings stay null and the TextViews are cleared.
            if (popUp != null) {
                popUpTitle = popUp.title;
                popUpPaging = popUp.button;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {  // popUp.title / popUp.button string
            TextViewBindingAdapter.setText(this.titleText, popUpPaging);
            TextViewBindingAdapter.setText(this.pagingText, popUpTitle);
        }
    }

    @Override
    public void setPopUp(NVerPopUp popUp) {
        this.popUp = popUp;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 10 matches the only id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is reported as not set by returning false.
        if (10 == variableId) {
            setPopUp((NVerPopUp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
