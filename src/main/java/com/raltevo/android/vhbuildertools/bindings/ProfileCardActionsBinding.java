/*
 * Binds a profile card actions layout: a ConstraintLayout root, a RelativeLayout header, a
 * ViewPager2 with a CircleIndicator, and two arrow ImageViews. Its one variable is a
 * ProfileCardActionsMainFragment. On a full rebind each arrow gets a click listener that reports a
 * fixed index to onItemClick. onItemClick reads the fragment at click time and calls it. Because
 * of this, replacing the fragment needs no rebinding to take effect.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.views.circle_indicator.indicator.CircleIndicator;

public class ProfileCardActionsBinding extends ProfileCardActionsMainBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags;

    public ProfileCardActionsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots are filled. The root and the two arrows (0, 2, 1) come from binding tags, and
        // the header, indicator and pager (3, 4, 5) come from sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ProfileCardActionsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (RelativeLayout) objects[3]
                , (ViewPager2) objects[5]
                , (CircleIndicator) objects[4]
                , (ImageView) objects[2]
                , (ImageView) objects[1]
        );
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.nextArrow.setTag(null);
        this.previousArrow.setTag(null);
        setRootTag(view);
        // Indexes 1 and 2 are the positions onItemClick switches on. The listeners are built once
        // and reused on every full rebind.
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind, and bit 1 is set by setFragment.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void setFragment(ProfileCardActionsMainFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Example: setFragment alone leaves the flags at 1, and 1 & 2 is 0, so executeBindings
            // changes nothing. The new fragment is picked up when onItemClick next runs.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // listeners are attached only on the full rebind
        if ((j & 2) != 0) {
            // The next arrow reports index 2, which calls goBack. The previous arrow reports index
            // 1, which calls navigateAway.
            this.nextArrow.setOnClickListener(this.secondClickListener);
            this.previousArrow.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Any position other than 1 or 2 does nothing.
        switch (position) {
            case 1:
                ProfileCardActionsMainFragment profileCardActionsMainFragment = this.fragment;
                // With no fragment set, the click is ignored.
                if (profileCardActionsMainFragment != null) {
                    profileCardActionsMainFragment.navigateAway();
                    return;
                }
                return;

            case 2:
                ProfileCardActionsMainFragment profileCardActionsMainFragment2 = this.fragment;
                if (profileCardActionsMainFragment2 != null) {
                    profileCardActionsMainFragment2.goBack();
                    return;
                }
                return;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionsHeader, 3);
        sViewsWithIds.put(R.id.circleIndicator, 4);
        sViewsWithIds.put(R.id.actionsPager, 5);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the same property id that setFragment reports through notifyPropertyChanged.
        if (16 == variableId) {
            setFragment((ProfileCardActionsMainFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
