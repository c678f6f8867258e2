/*
 * Binds the card benefits and info screen, whose layout declares no data variables, so the binding
 * only locates the screen's views and passes them to the parent binding. Construction maps 18 view
 * slots, with the root ScrollView at index 0 and each id-bearing view at the index given by the
 * static table, then marks the binding dirty. Every later rebind just clears the dirty flag, since
 * there is nothing to bind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class CardBenefitsInfoBinding extends ActivateCardSuccessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll overwrites
     * it in the constructor.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ScrollView scrollRoot;

    static {
        // Maps each layout id to its slot in the array that mapBindings fills. The title id is
        // read from a library's R class rather than the app's.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card_image, 1);
        sparseIntArray.put(com.appsflyer.R.id.title, 2);
        sparseIntArray.put(R.id.subtitle, 3);
        sparseIntArray.put(R.id.benefits_layout, 4);
        sparseIntArray.put(R.id.benefits_header_icon_background, 5);
        sparseIntArray.put(R.id.benefits_header_icon, 6);
        sparseIntArray.put(R.id.benefits_header_text, 7);
        sparseIntArray.put(R.id.benefits_header_collapse_button, 8);
        sparseIntArray.put(R.id.benefits_layout_divider, 9);
        sparseIntArray.put(R.id.benefits_layout_rows, 10);
        sparseIntArray.put(R.id.info_layout, 11);
        sparseIntArray.put(R.id.info_layout_header_icon, 12);
        sparseIntArray.put(R.id.info_layout_header_text, 13);
        sparseIntArray.put(R.id.info_layout_rows, 14);
        sparseIntArray.put(R.id.save_to_google_pay_button, 15);
        sparseIntArray.put(R.id.primary_button, 16);
        sparseIntArray.put(R.id.link_button, 17);
    }

    public CardBenefitsInfoBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast reads the slot that the static table gave that view, so the table and these
     * indices must change together or the casts fail.
     */
    private CardBenefitsInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[8], (ImageView) objArr[6], (CardView) objArr[5], (TextView) objArr[7], (LinearLayout) objArr[4], (View) objArr[9], (LinearLayout) objArr[10], (ImageView) objArr[1], (LinearLayout) objArr[11], (ImageView) objArr[12], (TextView) objArr[13], (LinearLayout) objArr[14], (LinkButton) objArr[17], (PrimaryButton) objArr[16], (Button) objArr[15], (TextView) objArr[3], (TextView) objArr[2]);
        this.scrollRoot = (ScrollView) objArr[0];
        // Clears the tag that the layout put on the root to mark it for mapping.
        this.scrollRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; setting it makes hasPendingBindings return
            // true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
