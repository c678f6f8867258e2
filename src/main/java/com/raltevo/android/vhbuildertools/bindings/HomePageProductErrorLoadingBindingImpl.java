/*
 * Binds a product error card: a MaterialCardView root with a container, a content layout, an icon
 * and three text views, all found by binding tags. An Action variable supplies the icon, title,
 * subtitle and detail, and a Refreshable view model is refreshed by either of two click listeners.
 * Setters and invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears the bits, then updates only the views those bits cover.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.google.android.material.card.MaterialCardView;
import com.elvevo.app.models.response.Interface300Response;

public class HomePageProductErrorLoadingBindingImpl extends HomePageProductErrorLoadingBinding implements IndexedClickListener.ItemClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mContainer;
    /**
     * Both listeners send clicks back to onItemClick with their own index, so one handler serves
     * two views.
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    @NonNull
    private final LinearLayout mContentLayout;
    /**
     * Bits: 1 view model set, 2 action set, 4 full rebind; the value is -1 until the constructor's
     * invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;

    public HomePageProductErrorLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots and a null id map, so every view in slots 0 to 6 is located by its binding
        // tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sBindingComponent, sViewsWithIds));
    }

    private HomePageProductErrorLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.card.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[5];
        this.mContentLayout.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Index 2 goes to the content layout's listener and index 1 to the container's, as bound
        // in executeBindings.
        this.mClickListener1 = new IndexedClickListener(this, 2);
        this.mClickListener2 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(Refreshable viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies with the same id that setVariable uses for the view model, then schedules a
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAction(Interface300Response.Action action) {
        this.action = action;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int featureIcon;
        String detail;
        String subtitle;
        String title;
        synchronized (this) {
            // Copying and then zeroing under the lock lets a setter that runs during the pass set
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface300Response.Action action = this.action;
        // Mask 6 means the action changed or a full rebind is due. The view model bit alone
        // updates no view, because the model is read only on click. Example: after setAction the
        // flags are 2, and 2 & 6 = 2, so the texts and icon refresh but the listeners are not set
        // again.
        if ((6 & dirtyFlags) != 0) {
            Integer featureIconValue = null;
            if (action != null) {
                featureIconValue = action.getIcon();
                title = action.getTitle();
                subtitle = action.getSubtitle();
                detail = action.getDetail();
            } else {
                title = null;
                subtitle = null;
                detail = null;
            }
            // A null action or a null icon yields 0 here.
            featureIcon = androidx.databinding.ViewDataBinding.safeUnbox(featureIconValue);
        } else {
            featureIcon = 0;
            title = null;
            subtitle = null;
            detail = null;
        }
        // Listeners are set only on a full rebind (bit 4), because they never change after
        // construction.
        if ((dirtyFlags & 4) != 0) {
            this.mContainer.setOnClickListener(this.mClickListener2);
            this.mContentLayout.setOnClickListener(this.mClickListener1);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.icon.setImageResource(featureIcon);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Positions 1 and 2 both refresh the current view model if one is set; any other position
        // does nothing.
        if (position != 1) {
            if (position == 2) {
                Refreshable refreshable = this.viewModel;
                if (refreshable != null) {
                    refreshable.refresh();
                }
            }
        } else {
            Refreshable refreshable2 = this.viewModel;
            if (refreshable2 != null) {
                refreshable2.refresh();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16 and 10 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller it was not handled.
        if (16 == variableId) {
            setViewModel((Refreshable) variable);
        } else if (10 == variableId) {
            setAction((Interface300Response.Action) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
