/*
 * Binds one benefit card. The image, title and description come from the benefit item, and a tap
 * on the card passes the current position and item to the offer callback. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views those bits cover. Views are found once in the
 * constructor through tags and the id map, and the click listener built there is attached on the
 * first full pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.benefits.ItemDetails;
import com.raltevo.android.vhbuildertools.benefits.BenefitsAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class BottomCardBinding extends TravelBenefitItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final IncludedLayouts dataBindingHolder;
    /**
     * Maps the layout ids of views found by id to their slots in the array that mapBindings fills.
     * Here that is slots 5 and 6.
     */
    private static final SparseIntArray viewIds;

    private final View.OnClickListener clickListener;
    /**
     * Dirty bits are 0x1 for position, 0x2 for the offer model, 0x4 for the benefit and 0x8 for a
     * full rebind. Starting at -1 sets every bit, so the binding counts as pending until the first
     * pass.
     */
    private long dirtyFlags = -1;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bottomView, 5);
        viewIds.put(R.id.marginSpace, 6);
    }

    public BottomCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // A slot count of 7 covers slots 0 to 6, which is every index the private constructor
        // reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, dataBindingHolder, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. It also satisfies the 0xc mask in executeBindings,
            // so every view is refreshed and the listener is attached.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The fields are read at tap time, so a tap uses the latest position and benefit even if
        // no rebind has run since they were set. A null benefit is passed on unchanged.
        int localPosition = this.position;
        BenefitsAdapter.CallbackHandler localOfferModel = this.offerModel;
        ItemDetails localBenefitModel = this.benefitModel;
        if (localOfferModel != null) {

            localOfferModel.onBenefitClicked(localPosition, localBenefitModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // The local field count is 0, so no observable child can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemDetails benefitModel = this.benefitModel;
        String benefitModelIProgramDescription = null;
        String benefitModelITitle = null;
        String benefitModelIImgSrc = null;

        // 0x4: benefit changed, 0x8: full rebind
        if ((dirtyFlags & 0xc) != 0) {


            // With a null benefit the three strings stay null and are still pushed to the views,
            // which clears them. For example, setBenefit(x) sets 0x4, and 0x4 & 0xc is non-zero,
            // so the texts and image update. Bit 0x8 is clear, so the listener is left as it was.
            if (benefitModel != null) {
                benefitModelIProgramDescription = benefitModel.getDescription();
                benefitModelIImgSrc = benefitModel.getImageUrl();
                benefitModelITitle = benefitModel.getTitle();
            }
        }
        if ((dirtyFlags & 0xc) != 0) {

            com.raltevo.android.vhbuildertools.util.ImageLoader.loadImage(this.iconImage, benefitModelIImgSrc, null, null);
            TextViewBindingAdapter.setText(this.titleText, benefitModelITitle);
            TextViewBindingAdapter.setText(this.descriptionText, benefitModelIProgramDescription);
        }
        if ((dirtyFlags & 0x8) != 0) {

            // Position and offer changes (0x1, 0x2) need no view work, because onItemClick reads
            // those fields directly.
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    private BottomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. A wrong index of the
        // same view type would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[1]
            , (Space) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        // These views were located through their binding tags, and the tags are cleared once they
        // have been found.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.cardView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Index 1 is handed back to onItemClick, which does not use it.
        this.clickListener = new IndexedClickListener(this, 1);
        // This runs last, after the views and listener exist, so the first pass has everything it
        // touches.
        invalidateAll();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // The notification uses the same id that setVariable maps to this setter. A rebind is
        // still scheduled, although bit 0x1 causes no view work.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setOfferModel(BenefitsAdapter.CallbackHandler offerModel) {
        this.offerModel = offerModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBenefit(ItemDetails benefitModel) {
        this.benefitModel = benefitModel;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // safeUnbox turns a null Integer into 0 instead of throwing.
            setPosition(safeUnbox((Integer) variable));
        } else if (16 == variableId) {
            setOfferModel((BenefitsAdapter.CallbackHandler) variable);
        } else if (10 == variableId) {
            setBenefit((ItemDetails) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }
}
