/*
 * Concrete binding for a NestedScrollView holding a title TextView and a RecyclerView, with one
 * variable, an Interface648Response. Setting that variable, directly or through setVariable with
 * id 10, marks a dirty bit and requests a rebind. executeBindings then walks body, screen and
 * title with null checks and writes the title text. The RecyclerView is resolved but never bound
 * here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface648Response;

public class FamilyCardsBindingImpl extends FragmentFamilyCardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags;
    @NonNull
    private final NestedScrollView scrollView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2. Slots 0 and 1, the scroll view and the
        // title, are found by tag, so the array has 3 entries.
        FamilyCardsBindingImpl.sViewsWithIds.put(R.id.family_cards_recycler, 2);
    }

    public FamilyCardsBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, FamilyCardsBindingImpl.sIncludes, FamilyCardsBindingImpl.sViewsWithIds));
    }

    private FamilyCardsBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (TextView)array[1], (RecyclerView)array[2]);
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        (this.scrollView = (NestedScrollView)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b = true;
            if (this.dirtyFlags == 0L) {
                b = false;
            }
            return b;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit. It falls inside the 0x3 mask in executeBindings, so
            // an invalidation rewrites the title just as setCardsData's bit 0x1 does.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Interface648Response cardsData = this.cardsData;
        // Stays null if cardsData, its body or its screen is null, so null is then passed as the
        // title text instead of throwing.
        String title2 = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            Interface648Response.DO obj = null;
            if (cardsData != null) {
                obj = cardsData.getBody();
            }
            Interface648Response.Screen screen;
            if (obj != null) {
                screen = obj.getScreen();
            }
            else {
                screen = null;
            }
            if (screen != null) {
                title2 = screen.getTitle();
            }
        }
        final long n = dirtyFlags & 0x3L;
        if (n != 0L) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.titleText, title2);
        }
    }

    @Override
    public void setCardsData(Interface648Response cardsData) {
        // The field is stored before the flag is set, so the pass this schedules reads the new
        // value.
        this.cardsData = cardsData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCardsData((Interface648Response) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
