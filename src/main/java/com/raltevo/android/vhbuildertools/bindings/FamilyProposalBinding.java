/*
 * Binds a family product card that contains two included layouts, a loading view and an
 * error-loading view, and fills the member card's texts from a FamilyProductData. Setting the data
 * sets dirty bit 8, invalidateAll() sets bit 16, and changes in the included bindings set bits 1
 * and 2. executeBindings() copies the texts when bit 8 or 16 is set, installs the click listener
 * only on bit 16, and then runs the included bindings' passes. The family member is read only when
 * the card is clicked, so setting it updates no view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.family.FamilyMemberModel;
import com.raltevo.android.vhbuildertools.familydata.FamilyProductData;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;

public class FamilyProposalBinding extends HomePageFamilyProductSectionBinding implements ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots; the view in slot 1 contains the two included layouts, whose bindings are
        // placed in slots 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] { "home_page_init_loading_item", "home_page_product_error_loading" },
                new int[] { 8, 9 },
                new int[] { R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading });
        // These ids fill slots 10 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.family_background, 10);
        sViewsWithIds.put(R.id.family_header, 11);
        sViewsWithIds.put(R.id.family_image, 12);
        sViewsWithIds.put(R.id.family_panel, 13);
        sViewsWithIds.put(R.id.family_propose, 14);
        sViewsWithIds.put(R.id.minus_pocket_image, 15);
    }

    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public FamilyProposalBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slots 0 to 7 come from the layout, 8 and 9 hold the included bindings, and 10 to 15 hold
        // the ids registered above.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private FamilyProposalBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed local fields: the two included bindings, which appear as
        // field ids 0 and 1 in onFieldChange().
        super(dataBindingComponent, view, 2, (LinearLayoutCompat) objArr[10], (HomePageProductErrorLoadingBinding) objArr[9],
                (RelativeLayout) objArr[11], (ImageView) objArr[12], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[14], (TextView) objArr[7],
                (TextView) objArr[2], (LinearLayout) objArr[5], (TextView) objArr[6], (ImageView) objArr[15], (ProgressAnimationBinding4) objArr[8],
                (ConstraintLayout) objArr[1], (RelativeLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.headerView);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionLayout.setTag(null);
        this.actionText.setTag(null);
        setContainedBinding(this.initLoading);
        this.memberLayout.setTag(null);
        this.memberCard.setTag(null);
        this.memberName.setTag(null);
        this.memberRole.setTag(null);
        setRootTag(view);
        // One listener is created for the lifetime of the binding with this object as handler;
        // onItemClick() ignores both the index and the view it receives.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeProductErrorLoading(HomePageProductErrorLoadingBinding actionCardBinding2, int i) {
        // Only property id 0 marks the included binding dirty; any other id returns false, so no
        // rebind is scheduled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeInitLoading(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, a pending included binding still counts as
        // pending.
        if (this.initLoading.hasPendingBindings()) {
            return true;
        } else if (this.headerView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-rebind bit; the included bindings are invalidated as well, so
            // their next passes also run in full.
            this.mDirtyFlags = 16;
        }
        this.initLoading.invalidateAll();
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The member is read at click time; with no member set, the click does nothing.
        FamilyMemberModel familyMemberModel = this.familyMember;
        if (familyMemberModel != null) {
            familyMemberModel.onCardClick();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the loading binding and field id 1 is the error-loading binding, which
        // match the two local fields declared in the constructor.
        if (i == 0) {
            return onChangeInitLoading((ProgressAnimationBinding4) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeProductErrorLoading((HomePageProductErrorLoadingBinding) obj, i2);
    }

    @Override
    protected void executeBindings() {
        long j;
        long j2;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String action;
        String subtitle;
        ClientButton button;
        String name;
        String role;
        FamilyProductData familyProductData = this.familyProductData;
        String str = null;
        // Example: after setFamilyProductData() alone j is 8 and 24 & j is 8, so the texts are
        // written; after setFamilyMember() alone j is 4 and 24 & j is 0, so nothing is written.
        long j3 = 24 & j;
        if (j3 != 0) {
            // Null data gives null for every text, which clears the text views and leaves the
            // action row visible.
            if (familyProductData != null) {
                role = familyProductData.getMemberRole();
                subtitle = familyProductData.getSubtitle();
                button = familyProductData.getButton();
                name = familyProductData.getMemberName();
                action = familyProductData.getActionText();
            } else {
                action = null;
                subtitle = null;
                button = null;
                name = null;
                role = null;
            }
            // The title view shows the button's text; a null button clears it.
            if (button != null) {
                str = button.getText();
            }
            // The action row is hidden when its text is empty
            if (action != null) {
                boolean isEmpty = action.isEmpty();
                if (j3 != 0) {
                    j2 = isEmpty ? 64 : 32;
                    j |= j2;
                }
                i = isEmpty ? 8 : 0;
            } else {
                // A null action keeps the row visible (0); only an empty string gives 8,
                // View.GONE.
                i = 0;
            }
        } else {
            action = null;
            subtitle = null;
            button = null;
            name = null;
            role = null;
            i = 0;
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.actionLayout.setVisibility(i);
            TextViewBindingAdapter.setText(this.actionText, action);
            TextViewBindingAdapter.setText(this.memberName, name);
            TextViewBindingAdapter.setText(this.memberRole, role);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((j & 16) != 0) {
            this.memberCard.setOnClickListener(this.mCallback);
        }
        // The included bindings' passes run after this binding's own view updates on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.initLoading);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerView);
    }

    @Override
    public void setFamilyProductData(FamilyProductData familyProductData) {
        this.familyProductData = familyProductData;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property id 10 matches the id that setVariable() routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFamilyMember(FamilyMemberModel familyMemberModel) {
        this.familyMember = familyMemberModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Property id 16 matches setVariable(); the view is not rebound because the member is only
        // read on click.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setFamilyProductData((FamilyProductData) variable);
        } else if (16 == variableId) {
            setFamilyMember((FamilyMemberModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
