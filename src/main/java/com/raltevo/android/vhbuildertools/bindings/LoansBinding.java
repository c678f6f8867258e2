/*
 * Binds the loans home page section: a title whose text and visibility follow pageText, a
 * RecyclerView, and three included layouts for loading, error and a banner. The public constructor
 * has mapBindings fill an 8-slot array, and the private constructor casts the entries into
 * superclass fields plus a RelativeLayout kept here. setPageText, invalidateAll and change reports
 * from the three included bindings set dirtyFlags bits. executeBindings updates the title only
 * when bit 8 or bit 16 is set, and then it runs the three included bindings.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class LoansBinding extends FragmentHomePageLoansBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bits 1, 2 and 4 record changes in the three observed included bindings, bit 8 records a new
     * pageText, and bit 16 records a full rebind.
     */
    private long dirtyFlags;

    /**
     * The layout at slot 1, which hosts the loading and error includes.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slot 1 contains the loading include, bound into slot 5, and the error include, bound
        // into slot 6.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"home_page_init_loading_item", "home_page_error_loading_item"}, new int[]{5, 6}, new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_error_loading_item});
        // Slot 2, the container layout, contains the banner include, which is bound into slot 4.
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"home_page_loans_banner"}, new int[]{4}, new int[]{R.layout.home_page_loans_banner});
        // Views without bindings, mapped to their slots in the bindings array
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.loansRecycler, 7);
    }

    public LoansBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The eight slots are tagged views at 0 to 3, includes at 4 to 6, and the RecyclerView
        // from VIEW_ID_MAP at 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings makes this binding pending too.
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        if (this.mvpSection.hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside the mask 24 that executeBindings tests, so the title is rebound
            // from the current pageText.
            this.dirtyFlags = 16L;
        }
        this.footerSection.invalidateAll();
        this.mvpSection.invalidateAll();
        this.headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the ProgressAnimationBinding4, field 1 is the TextConstraintItemBinding and
        // field 2 is the CardSummaryItemBinding; other ids are not observed.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeBannerViewModel((CardSummaryItemBinding) obj, i2);
            }
            return onChangeErrorViewModel((TextConstraintItemBinding) obj, i2);
        }
        return onChangeViewModel((ProgressAnimationBinding4) obj, i2);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The text is read once, so the title's text and visibility below come from the same
        // value.
        String str = this.pageText;
        int i = 0;
        // Mask 24 covers bit 8 (pageText set) and bit 16 (full rebind).
        if ((24 & j) != 0) {
            boolean isEmpty = TextUtils.isEmpty(str);
            if ((j & 24) != 0) {
                if (isEmpty) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            // The title is hidden when there is no text
            if (isEmpty) {
                // The value 8 is View.GONE and the default 0 is View.VISIBLE, so null or "" hides
                // the title while "Loans" leaves it shown.
                i = 8;
            }
        }
        // A change only in an included binding (j of 1, 2 or 4) skips the title and just reruns
        // the includes below.
        if ((24 & j) != 0) {
            TextViewBindingAdapter.setText(titleText, str);
            this.titleText.setVisibility(i);
        }
        // The included bindings run in every pass, after the title is handled.
        ViewDataBinding.executeBindingsOn(this.footerSection);
        ViewDataBinding.executeBindingsOn(this.mvpSection);
        ViewDataBinding.executeBindingsOn(this.headerSection);
    }

    @Override
    public void setPageText(String str) {
        // The field is written before bit 8 is set, so the queued pass reads the new text.
        this.pageText = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // Notifies listeners of property id 27, which setVariable also maps to setPageText.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    private boolean onChangeViewModel(ProgressAnimationBinding4 progressAnimationBinding4, int i) {
        // Only change id 0 marks the binding dirty, and these bits never touch the title.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeErrorViewModel(TextConstraintItemBinding textConstraintItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeBannerViewModel(CardSummaryItemBinding cardSummaryItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private LoansBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observed fields, and the casts follow the superclass's parameter
        // order, with slot 1 left out because it is kept in this class.
        super(dataBindingComponent, view, 3, (RelativeLayout) objArr[0], (AppCompatTextView) objArr[3], (TextConstraintItemBinding) objArr[6], (CardSummaryItemBinding) objArr[4], (RecyclerView) objArr[7], (ProgressAnimationBinding4) objArr[5], (RelativeLayout) objArr[2]);
        this.dirtyFlags = -1;
        this.loansRoot.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.headerSection);
        setContainedBinding(this.footerSection);
        // Slot 1 is held here rather than in the superclass, and its tag is cleared like the
        // others.
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setContainedBinding(this.mvpSection);
        this.containerLayout.setTag(null);
        setRootTag(view);
        // The first pass carries bit 16, so the title's text and visibility are set from pageText
        // straight away.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 27 is the only variable accepted, and the cast throws for a value that is not null
        // and not a String.
        if (27 == variableId) {
            setPageText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
