/*
 * Binds a card layout that declares no variables: five child views are located through the id
 * table built in the static block and handed to the superclass, and the card itself is kept as the
 * root. With nothing to bind, invalidateAll only sets bit 1 and executeBindings just clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class CardTextContainerBinding extends EcoBillJoinPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    @NonNull
    private final CardView cardView;

    public CardTextContainerBinding(DataBindingComponent component, @NonNull View root) {
        // 6 is the slot count: slot 0 holds the tagged card root and slots 1 to 5 the ids
        // registered in the static block.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private CardTextContainerBinding(DataBindingComponent component, View root, Object[] objArr) {
        // Superclass order differs from slot order: icon 1, more_details 5, subtitle 4,
        // text_container 2, title 3.
        super(component, root, 0, (ImageView) objArr[1], (TextView) objArr[5], (TextView) objArr[4], (LinearLayout) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        this.cardView = (CardView) objArr[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The icon and title ids come from another library's R class, the others from the app's
        // own.
        int iconId = com.appsflyer.R.id.icon;
        sparseIntArray.put(iconId, 1);
        sparseIntArray.put(R.id.text_container, 2);
        sparseIntArray.put(com.appsflyer.R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
        sparseIntArray.put(R.id.more_details, 5);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
