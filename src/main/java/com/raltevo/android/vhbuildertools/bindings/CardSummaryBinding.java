/*
 * Binds one loan panel row by copying a LoanPanel's fields into seventeen mapped views and
 * forwarding taps to a PanelActionListener. Each setter stores its variable, ORs a bit into
 * mDirtyFlags (1 for the listener, 2 for the view model) and requests a rebind. invalidateAll
 * resets the mask to 4, which means a full rebind. executeBindings takes and clears the mask under
 * the lock and refreshes views only for the bits it finds, so a listener-only change touches no
 * view. Taps pass through two IndexedClickListener instances back to onItemClick, which reads the
 * listener and view model at tap time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.loans.LoanPanel;
import com.raltevo.android.vhbuildertools.loans.LoanPanelAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

/**
 * viewModel, listener and the named views such as titleText are fields declared in the parent
 * binding. This class holds only the extra views, the click listeners and the dirty mask.
 */
public class CardSummaryBinding extends LoansRegularItemBinding implements IndexedClickListener.ItemClickHandler {
    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id
     * alone, so mapBindings gets no extra id-to-slot table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work: 1 means the listener changed, 2 means the view model changed, and
     * 4 means a full rebind that also attaches the click listeners. Every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * These are views with no field in the parent. The numeric suffix is not the objArr slot: for
     * example, mboundView13 comes from objArr[7] and mboundView10 from objArr[10].
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final AppCompatTextView mboundView11;
    @NonNull
    private final AppCompatTextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final AppCompatTextView mboundView14;
    @NonNull
    private final AppCompatTextView mboundView15;
    /**
     * Both listeners are created once in the constructor and attached only when the full-rebind
     * bit 4 is set.
     */
    private final View.OnClickListener valueClickListener;
    private final View.OnClickListener rootClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardSummaryBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seventeen slots, indices 0 to 16, are filled from the view tree and passed to the
        // private constructor below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a listener-only change that updates no
            // view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed. Bit 4 alone satisfies both masks tested in
            // executeBindings, 4 and 6, so every view is refreshed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    private CardSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Parent views come from fixed objArr slots, for example progressBar from 14 and container
        // from 13. Reordering the bound views in the layout changes these indices.
        super(dataBindingComponent, view, 0, (ProgressBar) objArr[14], (LinearLayout) objArr[13], (AppCompatTextView) objArr[5], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[16]);
        // The -1 is overwritten by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Each mapped view's tag is cleared once the view has been picked out of objArr.
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[10];
        this.mboundView10 = linearLayout;
        linearLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[11];
        this.mboundView11 = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[12];
        this.mboundView12 = appCompatTextView2;
        appCompatTextView2.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[7];
        this.mboundView13 = linearLayout2;
        linearLayout2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[8];
        this.mboundView14 = appCompatTextView3;
        appCompatTextView3.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) objArr[9];
        this.mboundView15 = appCompatTextView4;
        appCompatTextView4.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(view);
        // Index 2 is used for taps on valueText and index 1 for taps on the root layout. Both are
        // attached in executeBindings.
        this.valueClickListener = new IndexedClickListener(this, 2);
        this.rootClickListener = new IndexedClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override // com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler
    public final void onItemClick(int i, View view) {
        // Index 1 calls onPrimaryClick and index 2 calls onSecondaryClick, each with the view
        // model current at tap time, which may be null. Without a listener the tap does nothing,
        // and any other index is ignored.
        if (i != 1) {
            if (i == 2) {
                LoanPanelAdapter.PanelActionListener panelActionListener = this.listener;
                LoanPanel loanPanel = this.viewModel;
                if (panelActionListener != null) {
                    panelActionListener.onSecondaryClick(loanPanel);
                    return;
                }
                return;
            }
            return;
        }
        LoanPanelAdapter.PanelActionListener panelActionListener2 = this.listener;
        LoanPanel loanPanel2 = this.viewModel;
        if (panelActionListener2 != null) {
            panelActionListener2.onPrimaryClick(loanPanel2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The mask is taken and cleared in one locked step, so a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every view in this pass comes from the same
        // panel.
        LoanPanel loanPanel = this.viewModel;
        // j2 is nonzero when the view model changed (bit 2) or on a full rebind (bit 4). A
        // listener-only change gives 0.
        long j2 = j & 6L;
        // Starts as VISIBLE because the else branch does not assign it. It reaches a view only
        // under mask 6, where it is always recomputed.
        int extraInfoVisibility = View.VISIBLE;
        int progress;
        String extraInfoValue;
        String secondaryInfoValue;
        String extraInfoLabel;
        String imageUrl;
        String amount;
        int detailVisibility;
        String date;
        int titleVisibility;
        String status;
        int secondaryInfoVisibility;
        String label;
        String value;
        String secondaryInfoLabel;
        int containerVisibility;
        int valueVisibility;
        String title;
        if (j2 != 0L) {
            boolean detailVisible;
            boolean titleVisible;
            boolean secondaryInfoVisible;
            boolean extraInfoVisible;
            // A null view model blanks every text, sets progress to 0 and hides the panels whose
            // visibility flags default to false.
            if (loanPanel != null) {
                secondaryInfoValue = loanPanel.getSecondaryInfoValue();
                extraInfoLabel = loanPanel.getExtraInfoLabel();
                imageUrl = loanPanel.getImageUrl();
                amount = loanPanel.getAmount();
                progress = loanPanel.getProgress();
                detailVisible = loanPanel.isDetailVisible();
                date = loanPanel.getDate();
                titleVisible = loanPanel.isTitleVisible();
                status = loanPanel.getStatus();
                secondaryInfoVisible = loanPanel.isSecondaryInfoVisible();
                extraInfoVisible = loanPanel.isExtraInfoVisible();
                label = loanPanel.getLabel();
                title = loanPanel.getTitle();
                value = loanPanel.getValue();
                secondaryInfoLabel = loanPanel.getSecondaryInfoLabel();
                extraInfoValue = loanPanel.getExtraInfoValue();
            } else {
                progress = 0;
                detailVisible = false;
                titleVisible = false;
                secondaryInfoVisible = false;
                extraInfoVisible = false;
                extraInfoValue = null;
                secondaryInfoValue = null;
                extraInfoLabel = null;
                imageUrl = null;
                amount = null;
                date = null;
                status = null;
                label = null;
                title = null;
                value = null;
                secondaryInfoLabel = null;
            }
            if (j2 != 0L) {
                j |= detailVisible ? 1024L : 512L;
            }
            if ((j & 6L) != 0L) {
                j |= titleVisible ? 256L : 128L;
            }
            if ((j & 6L) != 0L) {
                j |= secondaryInfoVisible ? 16L : 8L;
            }
            if ((j & 6L) != 0L) {
                j |= extraInfoVisible ? 64L : 32L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, isDetailVisible returning false
            // gives 8 and hides detailText.
            detailVisibility = detailVisible ? 0 : 8;
            titleVisibility = titleVisible ? 0 : 8;
            secondaryInfoVisibility = secondaryInfoVisible ? 0 : 8;
            extraInfoVisibility = extraInfoVisible ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty treats null and "" alike, so a missing label hides container and a
            // missing value hides valueText.
            boolean emptyLabel = TextUtils.isEmpty(label);
            boolean emptyValue = TextUtils.isEmpty(value);
            if ((j & 6L) != 0L) {
                j |= emptyLabel ? 16384L : 8192L;
            }
            if ((j & 6L) != 0L) {
                j |= emptyValue ? 4096L : 2048L;
            }
            containerVisibility = emptyLabel ? 8 : 0;
            valueVisibility = emptyValue ? 8 : 0;
        } else {
            // These defaults never reach a view, because every view update below needs bit 2 or 4.
            secondaryInfoVisibility = 0;
            containerVisibility = 0;
            titleVisibility = 0;
            detailVisibility = 0;
            valueVisibility = 0;
            progress = 0;
            extraInfoValue = null;
            secondaryInfoValue = null;
            extraInfoLabel = null;
            imageUrl = null;
            amount = null;
            date = null;
            status = null;
            label = null;
            title = null;
            value = null;
            secondaryInfoLabel = null;
        }
        // Listeners are attached only on a full rebind. They need no refresh after setListener or
        // setViewModel because onItemClick reads both fields at tap time.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.rootClickListener);
            this.valueText.setOnClickListener(this.valueClickListener);
        }
        if ((6 & j) != 0) {
            this.mboundView10.setVisibility(extraInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, extraInfoLabel);
            TextViewBindingAdapter.setText(this.mboundView12, extraInfoValue);
            this.mboundView13.setVisibility(secondaryInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, secondaryInfoLabel);
            TextViewBindingAdapter.setText(this.mboundView15, secondaryInfoValue);
            // progress goes straight to the bar, so a null view model resets it to 0.
            this.progressBar.setProgress(progress);
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            AppCompatImageView icon = this.icon;
            // The icon is reloaded on every view model change, with a placeholder drawable
            // resolved from the icon's own context.
            ImageLoader.loadImage(icon, imageUrl, AppCompatResources.getDrawable(icon.getContext(), R.drawable.blue_mc_placeholder), null);
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.detailText, title);
            this.detailText.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.labelText, label);
            TextViewBindingAdapter.setText(this.valueText, value);
            this.valueText.setVisibility(valueVisibility);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.LoansRegularItemBinding
    public void setViewModel(LoanPanel loanPanel) {
        // The field is written before the lock. Bit 2 then makes the next executeBindings refresh
        // every text and visibility from the new panel.
        this.viewModel = loanPanel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // This is the same id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.LoansRegularItemBinding
    public void setListener(LoanPanelAdapter.PanelActionListener panelActionListener) {
        // Bit 1 alone triggers no view update in executeBindings; the new listener takes effect on
        // the next tap.
        this.listener = panelActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 16 are handled; any other id returns false and leaves both fields untouched.
        // A value of the wrong type for a handled id fails the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((LoanPanel) variable);
        } else if (16 == variableId) {
            setListener((LoanPanelAdapter.PanelActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
