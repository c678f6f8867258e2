/*
 * Binds a user summary to a guest profile row on the home page, filling its two text views from
 * the summary. setItem stores the summary, sets bit 2 and requests a rebind, while invalidateAll
 * sets bit 4. executeBindings acts only when either bit is set; it writes the email into titleText
 * and the display name into descriptionText.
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
import com.raltevo.android.vhbuildertools.guestsection.UserSummary;
import com.renletix.leumicard.R;

public class HomepageGuestProfileBinding extends HomePageGuestBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        // The profile button has an id but no binding, so it is mapped at slot 3 of four, after
        // the root and the two text views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.homepage_guest_profile_btn, 3);
    }

    public HomepageGuestProfileBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private HomepageGuestProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The button slot is passed as an ImageView, and the root RelativeLayout is slot 0.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (RelativeLayout) objArr[0], (ImageView) objArr[3], (TextView) objArr[1]);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String displayName;
        String email;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserSummary userSummary = this.item;
        // Mask 6 covers bit 2 from setItem and bit 4 from invalidateAll.
        long itemChanged = flags & 6;
        if (itemChanged != 0) {
            // A null summary clears both text views instead of leaving the old values in place.
            if (userSummary != null) {
                displayName = userSummary.getDisplayName();
                email = userSummary.getEmail();
            } else {
                email = null;
                displayName = null;
            }
            if (itemChanged != 0) {
                // The title view shows the email, not the display name, which goes to the
                // description view.
                TextViewBindingAdapter.setText(this.titleText, email);
                TextViewBindingAdapter.setText(this.descriptionText, displayName);
            }
        }
    }

    @Override
    public void setItem(UserSummary userSummary) {
        this.item = userSummary;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 10 matches the id that setVariable routes to setItem.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (10 == variableId) {
            setItem((UserSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
