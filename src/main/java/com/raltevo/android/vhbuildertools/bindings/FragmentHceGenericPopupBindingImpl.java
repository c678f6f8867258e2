/*
 * Binds a GeneralPopupObj to a popup card layout: the object's getTt value goes to both the title
 * and hint text views, and its getTxt value goes to the action text view. The other mapped views,
 * such as the animation, images and buttons, are only handed to the base class and get no data
 * here. setPopupObj, or setVariable with id 10, stores the object and sets dirty bit 1.
 * invalidateAll sets bit 2, and both request a rebind. executeBindings then clears the bits and
 * writes the three texts whenever either bit was set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public class FragmentHceGenericPopupBindingImpl extends HceGenericPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 0..3 are absent from this map. They are the root card and the three text views
     * located by their binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CardView popupCard;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hce_generic_popup_content_container, 4);
        sparseIntArray.put(R.id.hce_generic_popup_popup_img_layout, 5);
        sparseIntArray.put(R.id.hce_card_sucess_animation, 6);
        sparseIntArray.put(R.id.hce_generic_popup_popup_img_no_card, 7);
        sparseIntArray.put(R.id.hce_generic_popup_popup_img, 8);
        sparseIntArray.put(R.id.hce_card_row_details_lay, 9);
        sparseIntArray.put(R.id.hce_generic_popup_card_name, 10);
        sparseIntArray.put(R.id.hce_generic_popup_card_number, 11);
        sparseIntArray.put(R.id.hce_generic_popup_exp_date, 12);
        sparseIntArray.put(R.id.hce_generic_popup_exp_separator, 13);
        sparseIntArray.put(R.id.hce_generic_popup_owner_name, 14);
        sparseIntArray.put(R.id.hce_generic_popup_main_btn, 15);
        sparseIntArray.put(R.id.hce_generic_popup_secondary_btn, 16);
    }

    public FragmentHceGenericPopupBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are 17 slots, indices 0..16.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private FragmentHceGenericPopupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not index order.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[9], (LottieAnimationView) objArr[6], (TextView) objArr[1], (TextView) objArr[10], (TextView) objArr[11], (RelativeLayout) objArr[4], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[15], (TextView) objArr[14], (ImageView) objArr[8], (LinearLayout) objArr[5], (ImageView) objArr[7], (TextView) objArr[16], (TextView) objArr[3], (TextView) objArr[2]);
        // Tags are cleared once mapBindings has used them to locate the root at slot 0 and the
        // text views at slots 1 to 3.
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.hintText.setTag(null);
        this.popupCard = (CardView) objArr[0];
        this.popupCard.setTag(null);
        setRootTag(view);
        // Runs last, after every bound view field is assigned, because the pass it schedules
        // writes to titleText, actionText and hintText.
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
            // Bit 2 marks a full invalidate and setPopupObj sets bit 1. executeBindings reacts to
            // either through mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a change inside a GeneralPopupObj does not rebind
        // by itself; only setPopupObj or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title;
        String text;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setPopupObj call during
            // binding schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralPopupObj generalPopupObj = this.popupObj;
        // Mask 3 covers both bits: after invalidateAll the flags are 2 and 2 & 3 = 2, and after
        // setPopupObj alone they are 1 and 1 & 3 = 1. Either result is nonzero, so the texts are
        // written.
        long popupChanged = flags & 3;
        if (popupChanged != 0) {
            // A null popup clears all three texts rather than leaving the previous values.
            if (generalPopupObj != null) {
                title = generalPopupObj.getTt();
                text = generalPopupObj.getTxt();
            } else {
                text = null;
                title = null;
            }
            if (popupChanged != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
                TextViewBindingAdapter.setText(this.actionText, text);
                // hintText receives the same getTt value as titleText, so a title of "Done" shows
                // as "Done" in both views.
                TextViewBindingAdapter.setText(this.hintText, title);
            }
        }
    }

    @Override
    public void setPopupObj(GeneralPopupObj generalPopupObj) {
        // The field is written outside the lock; the dirty bit set under the lock is what makes
        // the next executeBindings read it.
        this.popupObj = generalPopupObj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners are notified before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 matches the id passed to notifyPropertyChanged in setPopupObj.
        if (10 == variableId) {
            setPopupObj((GeneralPopupObj) variable);
        } else {
            // Any other id leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }
}
