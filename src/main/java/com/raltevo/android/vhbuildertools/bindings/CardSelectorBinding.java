package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.component.BindingComponent;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.views.card_selector_new.CardSelectorView;

public class CardSelectorBinding extends ProfileCardSelectionBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cards_selector, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.button, 4);
    }

    public CardSelectorBinding(BindingComponent component, @NonNull View view) {
        // The 5 covers the root at slot 0 plus the four mapped ids at slots 1 to 4.
        this(component, view, androidx.databinding.p.b0(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.p
    public boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p
    public void R() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        g0();
    }

    @Override // androidx.databinding.p
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.p
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private CardSelectorBinding(BindingComponent component, View view, Object[] objArr) {
        // Views follow the superclass's parameter order, not slot order: button (4) first, title
        // (1) last. A wrong slot either throws ClassCastException or silently swaps the two
        // TextViews.
        super(component, view, 0, (PrimaryButton) objArr[4], (CardSelectorView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // -1L sets every bit; R() below replaces it with 1L, so K() reports pending work until o()
        // clears it.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        k0(view);
        R();
    }
}
