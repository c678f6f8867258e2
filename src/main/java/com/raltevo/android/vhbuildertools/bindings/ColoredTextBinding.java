/*
 * Binds one money pocket row. A PocketItemData supplies the title text, the value text and a type,
 * and a PocketPanelData decides the value text's color and size. Setters OR a bit into mDirtyFlags
 * (1 for the item, 2 for the panel) and request a rebind, and invalidateAll sets 4 for a full
 * rebind. executeBindings takes and clears the mask and works out each result only when a bit it
 * depends on is set. Along the way it ORs branch bits into the local mask, for example 32 for not
 * compact, 16 for condensed and 4096 for type 1, so later steps read panel flags only when an
 * earlier branch needs them.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.G9.PocketItemData;
import com.raltevo.android.vhbuildertools.G9.PocketPanelData;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

/**
 * Here listener is a PocketPanelData that holds display flags, not a click callback.
 */
public class ColoredTextBinding extends MoneyPocketItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the item data changed, 2 means the panel data changed, and 4 means a full
     * rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ColoredTextBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root layout at 0, titleText at 1 and subtitleText at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies every mask tested in executeBindings (5, 6 and 7), so all texts, the
            // color and the size are recomputed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PocketItemData pocketItemData = this.viewModel;
        PocketPanelData pocketPanelData = this.listener;
        String title = null;
        // smallText starts true so that a compact panel keeps the small size without any further
        // checks.
        boolean smallText = true;
        int textSize = 0;
        int titleVisibility;
        boolean typeOne;
        String value;
        // Mask 7 covers the item, the panel or a full rebind, because the text color depends on
        // both objects.
        if ((j & 7) != 0) {
            long j3 = j & 5;
            if (j3 != 0) {
                if (pocketItemData != null) {
                    value = pocketItemData.getValue();
                    title = pocketItemData.getTitle();
                } else {
                    value = null;
                }
                boolean empty;
                // A null title counts as not empty, so titleText stays visible with no text. Only
                // "" hides it.
                if (title != null) {
                    empty = title.isEmpty();
                } else {
                    empty = false;
                }
                if (j3 != 0) {
                    j |= empty ? 256L : 128L;
                }
                if (empty) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                value = null;
                titleVisibility = 0;
            }
            // A null item reads as type 0, so only an item whose type is exactly 1 can be dimmed.
            typeOne = (pocketItemData != null ? pocketItemData.getType() : 0) == 1;
            if ((j & 7) != 0) {
                if (typeOne) {
                    j |= 4096;
                } else {
                    j |= 2048;
                }
            }
        } else {
            value = null;
            typeOne = false;
            titleVisibility = 0;
        }
        long j4 = j & 6;
        boolean compact;
        if (j4 != 0) {
            if (pocketPanelData != null) {
                compact = pocketPanelData.isCompact();
            } else {
                compact = false;
            }
            if (j4 != 0) {
                if (compact) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
        } else {
            compact = false;
        }
        boolean condensed;
        boolean dimmed;
        // 4128 is 4096 plus 32. The condensed flag is read only when the panel is not compact (bit
        // 32), and the active flag only for a type 1 item (bit 4096).
        if ((j & 4128) != 0) {
            long j5 = j & 32;
            if (j5 != 0) {
                if (pocketPanelData != null) {
                    condensed = pocketPanelData.isCondensed();
                } else {
                    condensed = false;
                }
                if (j5 != 0) {
                    if (condensed) {
                        j |= 16;
                    } else {
                        j |= 8;
                    }
                }
            } else {
                condensed = false;
            }
            if ((j & 4096) != 0) {
                // A null panel counts as inactive, so a type 1 item with no panel is dimmed.
                dimmed = !(pocketPanelData != null ? pocketPanelData.isActive() : false);
            } else {
                dimmed = false;
            }
        } else {
            dimmed = false;
            condensed = false;
        }
        long j6 = j & 7;
        int textColor;
        if (j6 != 0) {
            // Dimming applies only to type 1 items. For example, type 1 on an inactive panel gives
            // battle_ship_Grey, and every other case gives black.
            if (!typeOne) {
                dimmed = false;
            }
            if (j6 != 0) {
                j |= dimmed ? 1024L : 512L;
            }
            textColor = ViewDataBinding.getColorFromResource(this.subtitleText, dimmed ? R.color.battle_ship_Grey : R.color.black);
        } else {
            textColor = 0;
        }
        // inactive holds only for a panel that is not compact, is condensed and is not active.
        boolean inactive = (j & 16) != 0 ? !(pocketPanelData != null ? pocketPanelData.isActive() : false) : false;
        if ((j & 32) == 0 || !condensed) {
            inactive = false;
        }
        long j7 = j & 6;
        if (j7 != 0) {
            // Worked cases: a compact panel gives 16; a panel that is not compact, is condensed
            // and is inactive gives 16; any other panel, including null, gives 24.
            if (!compact) {
                smallText = inactive;
            }
            if (j7 != 0) {
                j |= smallText ? 16384L : 8192L;
            }
            textSize = smallText ? 16 : 24;
        }
        // Texts follow the item alone (mask 5), the color needs both objects (mask 7) and the size
        // needs the panel alone (mask 6).
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, value);
        }
        if ((j & 7) != 0) {
            this.subtitleText.setTextColor(textColor);
        }
        if ((j & 6) != 0) {
            ImageLoader.setTextSize(this.subtitleText, textSize);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.MoneyPocketItemBinding
    public void setViewModel(PocketItemData pocketItemData) {
        this.viewModel = pocketItemData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.MoneyPocketItemBinding
    public void setListener(PocketPanelData pocketPanelData) {
        this.listener = pocketPanelData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    private ColoredTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent receives the text views from slots 1 and 2, and the root in slot 0 is kept
        // here as rootLayout.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only ids 10 and 19, the same ids the setters notify, are handled. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((PocketItemData) variable);
        } else if (19 == variableId) {
            setListener((PocketPanelData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
