/*
 * Binds a card layout with nine tracked views: the root card, plus eight children whose resource
 * ids the static table maps to slots 1 to 8. The constructor casts those children and hands them
 * to the parent binding in a fixed order. The layout declares no variables or observable fields,
 * so the dirty flag only records whether the rebind requested at construction has run yet.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class BannerCardBinding extends HomePageHceBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    /**
     * The static block fills this with view id to slot index, and mapBindings uses it to place
     * each view it finds at that index of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CardView mRootCard;
    /**
     * Starts with every bit set, so a binding is pending from creation; invalidateAll narrows it
     * to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public BannerCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array: slot 0 for the root card and slots 1 to 8 from the
        // id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sBindingComponent, sViewsWithIds));
    }

    private BannerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example, slot 4
        // (close_button) goes second, ahead of slot 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (CardView) bindings[5]
                , (ImageView) bindings[2]
                , (LottieAnimationView) bindings[8]
                , (TextView) bindings[3]
        );
        this.mRootCard = (CardView) bindings[0];
        // Clears the layout tag on the card before setRootTag links this binding to the root view.
        this.mRootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.banner, 1);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 2);
        sViewsWithIds.put(com.appsflyer.R.id.text, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.close_button, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.hceErrorView, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.debits_error_title, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.hceErrorBtn, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.loader, 8);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
