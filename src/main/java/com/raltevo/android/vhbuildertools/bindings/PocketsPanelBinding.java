/*
 * Binds one CurrencyPockets model to a panel of texts, a balance area, a divider, a footer and
 * several sections whose visibility follows the model. setPocket or setVariable stores the model
 * and raises a dirty bit; executeBindings then reads every field once, hides views whose text is
 * an empty string, turns the expanded, divider and footer flags into section visibility, and picks
 * a text size for the balance. Inside executeBindings the local copy of the flags also gains extra
 * bits that record which branch each condition took, and later steps test those bits.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.pocket.CurrencyPockets;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

public class PocketsPanelBinding extends TravelCurrencyPocketsSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 marks a new pocket and bit 4 a full invalidation, so mask 6 means there is something
     * to rebind; higher bits appear only in the local copy inside executeBindings and are never
     * stored here.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final View minusPocketDivider;
    @NonNull
    private final LinearLayout pocketsLayout;

    static {
        sIncludes = null;
        // These views are found by id alone; mapBindings puts them in slots 16 to 21, after the
        // tagged slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 16);
        sViewsWithIds.put(R.id.pockets_header, 17);
        sViewsWithIds.put(R.id.pockets_image, 18);
        sViewsWithIds.put(R.id.pockets_panel, 19);
        sViewsWithIds.put(R.id.tooltip_anchor, 20);
        sViewsWithIds.put(R.id.minus_pocket_image, 21);
    }

    public PocketsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count must cover the highest slot index used, 21.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }
    private PocketsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,(LinearLayoutCompat) objArr[14],(AppCompatImageView) objArr[21],(AppCompatTextView) objArr[9],(AppCompatTextView) objArr[6],(LinearLayoutCompat) objArr[1],(RelativeLayout) objArr[17],(AppCompatImageView) objArr[18],(LinearLayout) objArr[3],(AppCompatTextView) objArr[11],(AppCompatTextView) objArr[10],(AppCompatImageView) objArr[15],(ConstraintLayout) objArr[19],(AppCompatTextView) objArr[13],(AppCompatTextView) objArr[2],(ConstraintLayout) objArr[16],(RelativeLayout) objArr[0],(AppCompatImageView) objArr[20],(RelativeLayout) objArr[4],(AppCompatTextView) objArr[5],(AppCompatTextView) objArr[12]);
        this.balanceContainer.setTag(null);
        // The pockets LinearLayout and the divider view have no field in the base class, so this
        // class keeps them itself from slots 7 and 8.
        this.pocketsLayout = (LinearLayout) objArr[7];
        this.pocketsLayout.setTag(null);
        this.minusPocketDivider = (View) objArr[8];
        this.minusPocketDivider.setTag(null);
        this.balanceLabelText.setTag(null);
        this.balanceText.setTag(null);
        this.middleSection.setTag(null);
        this.footer.setTag(null);
        this.currencyText.setTag(null);
        this.subtitleText.setTag(null);
        this.thirdIcon.setTag(null);
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        this.mainLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.detailsText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(view);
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
            // Sets only bit 4, replacing any pending bit 2; bit 4 alone still passes the mask 6
            // test, so a full rebind from the current pocket follows.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setPocket(CurrencyPockets currencyPockets) {
        this.pocket = currencyPockets;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Field id 10 matches the id setVariable handles.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CurrencyPockets currencyPockets = this.pocket;
        // Nonzero when the pocket changed or everything was invalidated; every model read below
        // depends on it.
        long dirtyPocket = j & 6L;
        String titleValue = null;
        String currencyValue = null;
        String balanceLabelValue = null;
        String balanceValue = null;
        String detailsValue = null;
        String subtitleValue = null;
        String noteValue = null;
        String footerValue = null;
        boolean dividerHidden = false;
        boolean expanded = false;
        // Defaults for a pass with neither bit set; the views are then left untouched anyway,
        // since every write sits behind the same mask.
        int expandedVisibility = View.VISIBLE;
        int dividerVisibility = View.VISIBLE;
        int collapsedVisibility = View.VISIBLE;
        int footerVisibility = View.VISIBLE;
        int currencyVisibility = View.VISIBLE;
        int balanceLabelVisibility = View.VISIBLE;
        int balanceVisibility = View.VISIBLE;
        int detailsVisibility = View.VISIBLE;
        int subtitleVisibility = View.VISIBLE;
        int noteVisibility = View.VISIBLE;
        if (dirtyPocket != 0L) {
            boolean showBalance = false;
            boolean footerHidden = false;
            // A null pocket leaves every text null and every flag false, which shows the divider,
            // footer and middle section and hides the balance container and third icon.
            if (currencyPockets != null) {
                titleValue = currencyPockets.getTitle();
                currencyValue = currencyPockets.getCurrency();
                balanceLabelValue = currencyPockets.getBalanceLabel();
                // showBalance and expanded both come from isExpanded; the first drives the views
                // shown only when expanded, the second the middle section shown only when
                // collapsed.
                showBalance = currencyPockets.isExpanded();
                balanceValue = currencyPockets.getBalance();
                dividerHidden = currencyPockets.isDividerHidden();
                expanded = currencyPockets.isExpanded();
                detailsValue = currencyPockets.getDetails();
                subtitleValue = currencyPockets.getSubtitle();
                noteValue = currencyPockets.getNote();
                footerHidden = currencyPockets.isFooterHidden();
                footerValue = currencyPockets.getFooterText();
            }
            if (dirtyPocket != 0L) {
                j |= showBalance ? 4194304L : 2097152L;
            }
            if ((j & 6L) != 0L) {
                // When the divider is not hidden this value includes bit 0x800000, which is what
                // the compact check below looks for; the value for a hidden divider does not
                // include it.
                j |= dividerHidden ? 285212672L : 142606336L;
            }
            if ((j & 6L) != 0L) {
                if (expanded) {
                    j |= 64L;
                } else {
                    j |= 32L;
                }
            }
            if ((j & 6L) != 0L) {
                j |= footerHidden ? 1048576L : 524288L;
            }
            // Only an empty string hides a view; a null value counts as not empty and keeps the
            // view visible with no text.
            boolean currencyEmpty = currencyValue != null && currencyValue.isEmpty();
            if ((j & 6L) != 0L) {
                j |= currencyEmpty ? 262144L : 131072L;
            }
            boolean balanceLabelEmpty = balanceLabelValue != null && balanceLabelValue.isEmpty();
            if ((j & 6L) != 0L) {
                j |= balanceLabelEmpty ? 1024L : 512L;
            }
            expandedVisibility = showBalance ? View.VISIBLE : View.GONE;
            dividerVisibility = dividerHidden ? View.GONE : View.VISIBLE;
            collapsedVisibility = expanded ? View.GONE : View.VISIBLE;
            footerVisibility = footerHidden ? View.GONE : View.VISIBLE;
            boolean balanceEmpty = balanceValue != null && balanceValue.isEmpty();
            if ((j & 6L) != 0L) {
                j |= balanceEmpty ? 256L : 128L;
            }
            boolean detailsEmpty = detailsValue != null && detailsValue.isEmpty();
            if ((j & 6L) != 0L) {
                j |= detailsEmpty ? 65536L : 32768L;
            }
            boolean subtitleEmpty = subtitleValue != null && subtitleValue.isEmpty();
            if ((j & 6L) != 0L) {
                j |= subtitleEmpty ? 16L : 8L;
            }
            boolean noteEmpty = noteValue != null && noteValue.isEmpty();
            if ((j & 6L) != 0L) {
                j |= noteEmpty ? 16384L : 8192L;
            }
            currencyVisibility = currencyEmpty ? View.GONE : View.VISIBLE;
            balanceLabelVisibility = balanceLabelEmpty ? View.GONE : View.VISIBLE;
            balanceVisibility = balanceEmpty ? View.GONE : View.VISIBLE;
            detailsVisibility = detailsEmpty ? View.GONE : View.VISIBLE;
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
            noteVisibility = noteEmpty ? View.GONE : View.VISIBLE;
        }
        // Nonzero only in a rebind pass where the divider is shown, and only then is the compact
        // flag read from the model.
        long dividerShown = j & 0x800000L;
        boolean compact;
        if (dividerShown != 0L) {
            if (currencyPockets != null) {
                compact = currencyPockets.isCompact();
            } else {
                compact = false;
            }
            if (dividerShown != 0L) {
                if (compact) {
                    // Bit 0x4000000 records a compact pocket and gates the second expanded read
                    // below.
                    j |= 0x4000000L;
                } else {
                    j |= 0x2000000L;
                }
            }
        } else {
            compact = false;
        }
        boolean smallText = true;
        boolean compactCollapsed;
        if ((j & 0x4000000L) != 0L) {
            if (currencyPockets != null) {
                expanded = currencyPockets.isExpanded();
            }
            if ((j & 6L) != 0L) {
                if (expanded) {
                    j |= 64L;
                } else {
                    j |= 32L;
                }
            }
            compactCollapsed = !expanded;
        } else {
            compactCollapsed = false;
        }
        // Forces compactCollapsed to false unless the divider is shown and the pocket is compact,
        // so it is true only for a shown divider, a compact pocket and a collapsed state.
        if ((j & 0x800000L) == 0L || !compact) {
            compactCollapsed = false;
        }
        // Smaller balance text when the divider is hidden or a compact pocket is collapsed
        long dirtyTextSize = j & 6L;
        int textSize;
        if (dirtyTextSize != 0L) {
            if (!dividerHidden) {
                // smallText stays true when the divider is hidden and otherwise equals
                // compactCollapsed. Examples: divider hidden gives 14; divider shown, compact and
                // collapsed gives 14; divider shown with an expanded or non-compact pocket gives
                // 16; a null pocket gives 16.
                smallText = compactCollapsed;
            }
            if (dirtyTextSize != 0L) {
                j |= smallText ? 4096L : 2048L;
            }
            textSize = smallText ? 14 : 16;
        } else {
            // Zero only when nothing is dirty, and then it is never applied.
            textSize = 0;
        }
        if ((j & 6L) != 0L) {
            this.balanceContainer.setVisibility(expandedVisibility);
            // The pockets layout follows the balance label's visibility, so it hides whenever that
            // label's text is empty.
            this.pocketsLayout.setVisibility(balanceLabelVisibility);
            this.minusPocketDivider.setVisibility(dividerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceLabelText, balanceLabelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceValue);
            this.balanceText.setVisibility(balanceVisibility);
            // Passes 14 or 16 to ImageLoader.setTextSize, which decides how the number is applied.
            ImageLoader.setTextSize(this.balanceText, textSize);
            // The middle section and the balance container are opposites: the first shows only
            // when collapsed, the second, like the third icon, only when expanded.
            this.middleSection.setVisibility(collapsedVisibility);
            this.footer.setVisibility(footerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, currencyValue);
            this.currencyText.setVisibility(currencyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.thirdIcon.setVisibility(expandedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.detailsLayout.setVisibility(detailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, detailsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteValue);
            this.noteText.setVisibility(noteVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10, the pocket, is accepted; any other id returns false without
        // touching state.
        if (10 == variableId) {
            setPocket((CurrencyPockets) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
