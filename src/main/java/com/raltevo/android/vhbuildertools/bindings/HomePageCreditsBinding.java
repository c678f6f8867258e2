/*
 * Binds a credits product section to a CreditsDataObject in presenter and a BannerSectionView in
 * viewModel, plus two included loading-state layouts. Setting the presenter (id 10), or
 * invalidating, rewrites five text views and the button layout's visibility from the presenter.
 * Setting the viewModel (id 16) writes no view, because the viewModel is read only when a click
 * arrives. invalidateAll also attaches three IndexedClickListener callbacks that route clicks to
 * onItemClick, which reads both variables at click time; changes reported by either include mark a
 * dirty bit and re-run that include.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.credits.CreditsDataObject;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.banner.BannerSectionView;
import com.renletix.leumicard.R;

public class HomePageCreditsBinding extends CreditsProductSectionBinding implements IndexedClickListener.ItemClickHandler {
    /**
     * The ConstraintLayout in slot 1 hosts the two includes, placed in slots 10 and 11; slots 12
     * to 14 are found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Click callbacks built with indexes 1, 2 and 3 and this binding as their handler; the index
     * selects the branch taken in onItemClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 1 is the ProgressAnimationBinding4 include, 2 the HomePageProductErrorLoadingBinding
     * include, 4 viewModel, 8 presenter and 16 full invalidation. The starting -1 becomes 16 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts = iVar;
        iVar.setIncludes(1, new String[]{"home_page_init_loading_item", "home_page_product_error_loading"}, new int[]{10, 11}, new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.credits_header, 12);
        viewsWithIds.put(R.id.credits_image, 13);
        viewsWithIds.put(R.id.creditsPanel, 14);
    }

    public HomePageCreditsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private HomePageCreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, the two includes, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[4], (ConstraintLayout) bindings[2], (HomePageProductErrorLoadingBinding) bindings[11], (RelativeLayout) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (ProgressAnimationBinding4) bindings[10], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingItem);
        this.buttonLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setContainedBinding(this.initLoadingItem);
        this.cardLayout.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which carries bit 16, has non-null
        // listeners to attach.
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object notification, marks the include dirty; other property ids
     * return false. The handler below for the loading include follows the same rule with bit 1.
     */
    private boolean onChangeProductErrorLoading(HomePageProductErrorLoadingBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHomePageInitLoading(ProgressAnimationBinding4 object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock, then each include's pending
        // state.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.initLoadingItem.hasPendingBindings() || this.loadingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, discarding any include or variable bits; 16 falls inside both masks in
            // executeBindings, so the full pass covers the presenter texts and the listeners.
            this.dirtyFlags = 16L;
        }
        this.initLoadingItem.invalidateAll();
        this.loadingItem.invalidateAll();
        requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int id, View view) {
        BannerSectionView bannerSectionView;
        CreditsDataObject productData;
        // Ids 1 and 3 both pass the presenter's button to onButtonClick, id 2 shows the
        // presenter's tooltip anchored at the clicked view, and any other id is ignored. Each
        // branch does nothing unless both viewModel and presenter are set. Example: firstLabel's
        // listener is built with index 3, so it takes the button branch.
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    return;
                }
                bannerSectionView = this.viewModel;
                productData = this.presenter;
                if (bannerSectionView != null && productData != null) {
                    bannerSectionView.onButtonClick(productData.getButton());
                    return;
                }
                return;
            }
            bannerSectionView = this.viewModel;
            productData = this.presenter;
            if (bannerSectionView != null && productData != null) {
                bannerSectionView.showTooltip(view, productData.getTooltip());
                return;
            }
            return;
        }
        bannerSectionView = this.viewModel;
        productData = this.presenter;
        if (bannerSectionView != null && productData != null) {
            bannerSectionView.onButtonClick(productData.getButton());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the ProgressAnimationBinding4 include and 1 is the HomePageProductErrorLoadingBinding
        // include.
        if (localFieldId == 0) {
            return onChangeHomePageInitLoading((ProgressAnimationBinding4) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeProductErrorLoading((HomePageProductErrorLoadingBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        String str;
        String adapterSum;
        String adapterTitle;
        String adapterButtonText;
        String adapterMerchant;
        int adapterButtonVisible;
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditsDataObject dataObject = this.presenter;
        // Mask 24 is presenter (8) or full invalidation (16); a viewModel-only change (4) or an
        // include change (1 or 2) skips every view write here.
        long dirtyFlagsSnapshot2 = dirtyFlagsSnapshot & 24;
        if (dirtyFlagsSnapshot2 != 0) {
            boolean hasButtonText = false;
            // A null presenter leaves hasButtonText false and every string null, so the texts are
            // cleared and the button layout is hidden.
            if (dataObject != null) {
                adapterTitle = dataObject.getTitle();
                adapterMerchant = dataObject.getMerchantInfo();
                hasButtonText = dataObject.hasButtonText();
                adapterButtonText = dataObject.getButtonText();
                adapterSum = dataObject.getSum();
                str = dataObject.getCreditDate();
            } else {
                str = null;
                adapterSum = null;
                adapterTitle = null;
                adapterMerchant = null;
                adapterButtonText = null;
            }
            if (dirtyFlagsSnapshot2 != 0) {
                if (hasButtonText) {
                    dirtyFlagsSnapshot |= 64;
                } else {
                    dirtyFlagsSnapshot |= 32;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE: with button text the layout shows, otherwise
            // it takes no space.
            adapterButtonVisible = hasButtonText ? 0 : 8;
        } else {
            str = null;
            adapterSum = null;
            adapterTitle = null;
            adapterMerchant = null;
            adapterButtonText = null;
            adapterButtonVisible = 0;
        }
        if ((dirtyFlagsSnapshot & 24) != 0) {
            // Mapping as written: titleText gets the sum, firstLabel the button text, secondLabel
            // the title, thirdLabel the credit date and fourthLabel the merchant info.
            TextViewBindingAdapter.setText(this.titleText, adapterSum);
            this.buttonLayout.setVisibility(adapterButtonVisible);
            TextViewBindingAdapter.setText(this.firstLabel, adapterButtonText);
            TextViewBindingAdapter.setText(this.secondLabel, adapterTitle);
            TextViewBindingAdapter.setText(this.thirdLabel, str);
            TextViewBindingAdapter.setText(this.fourthLabel, adapterMerchant);
        }
        // Listeners are attached only on a full invalidation; they read presenter and viewModel
        // when clicked, so later variable changes need no reattachment.
        if ((dirtyFlagsSnapshot & 16) != 0) {
            this.contentLayout.setOnClickListener(this.mCallback2);
            this.rootLayout.setOnClickListener(this.mCallback1);
            this.firstLabel.setOnClickListener(this.mCallback3);
        }
        // Each include then executes its own pending bindings, whichever bits triggered this pass.
        ViewDataBinding.executeBindingsOn(this.initLoadingItem);
        ViewDataBinding.executeBindingsOn(this.loadingItem);
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.CreditsProductSectionBinding
    public void setPresenter(CreditsDataObject presenter) {
        // Assigned before the dirty bit is set, so the requested pass reads the new presenter.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.CreditsProductSectionBinding
    public void setViewModel(BannerSectionView viewModel) {
        // Bit 4 is in neither mask of executeBindings; the new viewModel takes effect on the next
        // click through onItemClick.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 16 match the notifyPropertyChanged ids of the two setters; a value of the
        // wrong type fails the cast, and any other id returns false.
        if (10 == variableId) {
            setPresenter((CreditsDataObject) variable);
        } else if (16 == variableId) {
            setViewModel((BannerSectionView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
