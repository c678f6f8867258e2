/*
 * Binds a BenefitSummary presenter to a title and subtitle, and drives two included layouts, a
 * progress item and an error item, whose bindings live in PinukimFragmentBinding. dirtyFlags uses
 * bit 1 for a change in the init binding, bit 2 for the error binding, bit 4 for a new presenter
 * and bit 8 for invalidateAll. executeBindings takes and clears the bits under the lock and
 * updates the texts and title visibility only when bit 4 or 8 is set. It then always runs the
 * included bindings. hasPendingBindings and invalidateAll reach into both included bindings, so
 * their state counts as this binding's.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.pinukim.BenefitSummary;
import com.renletix.leumicard.R;

public class HomePagePinukimBinding extends PinukimFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Seven slots: slot 1, the container, holds two included layouts, the init item at slot 4
        // and the error item at slot 5; the background image id maps to slot 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"home_page_pinukim_init_item", "home_page_pinukim_error_item"}, new int[]{4, 5}, new int[]{R.layout.home_page_pinukim_init_item, R.layout.home_page_pinukim_error_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.homepage_pinukim_background, 6);
    }

    public HomePagePinukimBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    /**
     * Only a change reported with fieldId 0 sets bit 2, and returning true lets ViewDataBinding
     * schedule a rebind; executeBindings does not test bit 2 for its own views, so that rebind
     * only runs the included bindings.
     */
    private boolean onErrorItemChanged(TextConstraintListBinding textConstraintListBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Like the error handler but sets bit 1; other field ids are ignored and return false.
     */
    private boolean onInitItemChanged(AnimationOnlyBinding animationOnlyBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, a pending change inside either included binding
        // makes it report pending.
        return this.errorBinding.hasPendingBindings() || this.progressBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included bindings are invalidated too, so the next pass refreshes them as well as
        // this one.
        this.errorBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the casts: 0 is the AnimationOnlyBinding, 1 the
        // TextConstraintListBinding, and any other id returns false.
        if (localFieldId == 0) {
            return onInitItemChanged((AnimationOnlyBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onErrorItemChanged((TextConstraintListBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String subtitle;
        String title;
        boolean titleVisible;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BenefitSummary benefitSummary = this.presenter;
        // 4: presenter changed, 8: everything invalidated
        if ((12 & flags) != 0) {
            // With a null presenter, title, subtitle and visibility fall to null, null and false,
            // so the title is hidden and both texts cleared.
            String presenterTitle = ((flags & 12) == 0 || benefitSummary == null) ? null : benefitSummary.getTitle();
            if ((flags & 12) == 0 || benefitSummary == null) {
                titleVisible = false;
                subtitle = null;
            } else {
                boolean presenterTitleVisible = benefitSummary.isTitleVisible();
                subtitle = benefitSummary.getSubtitle();
                titleVisible = presenterTitleVisible;
            }
            if ((flags & 12) != 0) {
                // Records the chosen visibility branch in the local copy: 32 when visible, 16 when
                // gone.
                flags |= titleVisible ? 32 : 16;
            }
            title = presenterTitle;
        } else {
            title = null;
            subtitle = null;
            titleVisible = false;
        }
        // Example: setPresenter with a summary whose isTitleVisible is false gives flags 4, and 4
        // & 12 is 4, so titleText goes GONE and both texts are written. Flags of only 1 or 2 skip
        // this block.
        if ((flags & 12) != 0) {
            this.titleText.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // The included bindings execute on every pass, after this binding's own views, whatever
        // bits were set.
        ViewDataBinding.executeBindingsOn(this.errorBinding);
        ViewDataBinding.executeBindingsOn(this.progressBinding);
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.PinukimFragmentBinding
    public void setPresenter(BenefitSummary benefitSummary) {
        this.presenter = benefitSummary;
        synchronized (this) {
            // Bit 4 falls inside the mask 12 tested in executeBindings, so the texts are rewritten
            // on the next pass.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private HomePagePinukimBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 2 covers the two included bindings; slots are passed in the superclass's
        // parameter order, not index order.
        super(dataBindingComponent, view, 2, (ImageView) bindings[6], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextConstraintListBinding) bindings[5], (AnimationOnlyBinding) bindings[4]);
        this.dirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Registers both included bindings as contained by this one.
        setContainedBinding(this.progressBinding);
        setContainedBinding(this.errorBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; others return false.
        if (10 == variableId) {
            setPresenter((BenefitSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
