/*
 * Concrete binding for the home page benefits section. It maps the inflated views into the
 * superclass's fields, watches two included layouts, copies the zone button's name from the
 * benefits data into subtitleText, and sends clicks on that text to the view model. Its state is a
 * set of dirty bits guarded by this binding's lock. Setters and child-change callbacks set bits,
 * and executeBindings reads and clears them in one step, then updates only what those bits cover.
 * Bit 1 tracks the loading include, 2 the error include, 4 the view model, 8 the data and 16 a
 * full rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.chahinem.pageindicator.PageIndicator;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.benefits.BenefitsViewModel;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface613Response;

public class HomePageBenefitsBinding extends TravelBenefitsSectionBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;


    static {
        // The root, at view index 0, holds two included layouts placed in slots of a 13-slot view
        // array.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES = includedLayouts;
        String[] layouts = {"home_page_init_loading_item", "abroad_error_loading"};
        int[] indexes = {2, 3};
        int[] layoutIds = {R.layout.home_page_init_loading_item, R.layout.abroad_error_loading};
        // Names, slot indexes and layout ids are matched by position: the loading item goes to
        // slot 2 and the error layout to slot 3. These slots must match the casts in the private
        // constructor.
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Views found by id fill slots 4 to 12; slots 0 and 1 appear in neither this table nor the
        // includes.
        sparseIntArray.put(R.id.benefitTitle, 4);
        sparseIntArray.put(R.id.benefitWrapper, 5);
        sparseIntArray.put(R.id.container, 6);
        sparseIntArray.put(R.id.animContainer, 7);
        sparseIntArray.put(R.id.benefitsPager, 8);
        sparseIntArray.put(R.id.pagingIndicator, 9);
        sparseIntArray.put(R.id.pageIndicator, 10);
        sparseIntArray.put(R.id.hintBanner, 11);
        sparseIntArray.put(R.id.hintAnimation, 12);
    }

    public HomePageBenefitsBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns 13 slots, one per view or included
        // binding, which the private constructor casts into the superclass's fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomePageBenefitsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed local fields: the two included bindings that
        // onFieldChange numbers 0 and 1. Each cast depends on the slot numbers above; for example,
        // slot 3 is cast to the error include and slot 12 to the animation view.
        super(dataBindingComponent, view, 2, (RelativeLayout) objArr[7], (AbroadErrorLoadingBinding) objArr[3], (AppCompatTextView) objArr[4], (RelativeLayout) objArr[5], (ViewPager2) objArr[8], (RelativeLayout) objArr[6], (LottieAnimationView) objArr[12], (RelativeLayout) objArr[11], (PageIndicator) objArr[10], (AppCompatTextView) objArr[9], (ProgressAnimationBinding4) objArr[2], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[1]);
        // Starts fully dirty; invalidateAll at the end replaces this with the single full-rebind
        // bit 16.
        this.mDirtyFlags = -1;

        // Links both child bindings to this one as their container.
        setContainedBinding(this.cardSection);
        setContainedBinding(this.tabSection);

        // Clears tags that were read during mapping so they do not stay on the views.
        this.contentContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The first binding pass, driven by bit 16, attaches this listener to subtitleText. The 1
        // is passed through to onItemClick, which ignores it.
        this.mClickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeHomePageInitLoading(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        // Only property id 0 marks the loading include dirty, through bit 1. Any other id returns
        // false, so no rebind is requested.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAbroadErrorLoading(AbroadErrorLoadingBinding panelCardBinding2, int i) {
        // Same rule for the error include, using bit 2.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each child; pending work
        // in either child also counts as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.tabSection.hasPendingBindings()) {
            return true;
        }
        if (this.cardSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Earlier bits are dropped because bit 16 alone drives every
            // update executeBindings makes in this class.
            this.mDirtyFlags = 16L;
        }
        // Children are invalidated as well, so a full rebind also reaches their views.
        this.tabSection.invalidateAll();
        this.cardSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the loading include and field 1 the error include; any other id returns
        // false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeAbroadErrorLoading((AbroadErrorLoadingBinding) obj, i2);
        }
        return onChangeHomePageInitLoading((ProgressAnimationBinding4) obj, i2);
    }

    @Override
    protected void executeBindings() {
        String str;
        ClientButton clientButton;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means bits set by another thread while
            // binding runs are kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface613Response.DO benefitsSection = this.data;
        // 8: data changed, 16: full rebind
        long changedFlags = dirtyFlags & 24;
        str = null;
        // Example: after setData alone the flags are 8, and 8 & 24 = 8, so the text is refreshed.
        // After setViewModel alone they are 4, and 4 & 24 = 0, so nothing here runs and only the
        // children are bound.
        if (changedFlags != 0) {
            // A null data object or a null zone button both leave str null, and that null is what
            // setText receives.
            if (benefitsSection != null) {
                clientButton = benefitsSection.getZoneButton();
            } else {
                clientButton = null;
            }
            if (clientButton != null) {
                str = clientButton.getName();
            }
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
        // The listener is attached only on a full rebind, because the same callback object is
        // reused for the binding's whole life.
        if ((dirtyFlags & 16) != 0) {
            this.subtitleText.setOnClickListener(this.mClickCallback);
        }
        // Children are bound last, on every pass, even when this binding had no bits of its own
        // set.
        ViewDataBinding.executeBindingsOn(this.tabSection);
        ViewDataBinding.executeBindingsOn(this.cardSection);
    }

    @Override
    public void setViewModel(@Nullable BenefitsViewModel benefitsViewModel) {
        // Sets bit 4, but executeBindings reads no view-model bit, so this rebind only refreshes
        // the children. Clicks still use the new view model because onItemClick reads the field at
        // click time.
        this.viewModel = benefitsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable Interface613Response.DO benefitsSection) {
        // Sets bit 8, which the subtitle text update in executeBindings checks.
        this.data = benefitsSection;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both fields are read at click time; if either is still null, the click does nothing.
        BenefitsViewModel benefitsViewModel = this.viewModel;
        Interface613Response.DO benefitsSection = this.data;
        if (benefitsViewModel != null && benefitsSection != null) {
            benefitsViewModel.onZoneButtonClick(benefitsSection.getZoneButton());
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for ids this binding does not handle. For example, id 16 sets the view
        // model, id 10 sets the data, and any other id leaves both unchanged.
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((BenefitsViewModel) variable);
        } else if (10 == variableId) {
            setData((Interface613Response.DO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
