/*
 * Binds a layout whose root ConstraintLayout holds one LottieAnimationView, and turns a tap on
 * that root into onDismiss on the bound ScreenActionListener. The private constructor stores the
 * root, creates one IndexedClickListener and calls invalidateAll, so the first executeBindings
 * attaches that listener. Setters and executeBindings share dirtyFlags under the instance lock:
 * bit 1 means a new listener variable and bit 2 means a full rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;

public class FooterAnimationBinding extends ProductAnimatedFooterItemBinding implements ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the footerAnimation id to slot 1; the root is slot 0, which gives the two slots passed
     * to mapBindings.
     */
    private static final SparseIntArray viewIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.footerAnimation, 1);
    }

    public FooterAnimationBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, the bit executeBindings tests. It also replaces the -1 written in
            // the constructor.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The listener is read at click time, so a footer set after binding works without
        // reattaching anything; a null footer makes the tap do nothing.
        ScreenActionListener screenActionListener = this.animatedFooter;
        if (screenActionListener != null) {
            screenActionListener.onDismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 from setAnimatedFooter alone fails this test, since the root's listener never
        // changes and is attached only once.
        if ((j & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setAnimatedFooter(ScreenActionListener animatedFooter) {
        this.animatedFooter = animatedFooter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private FooterAnimationBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LottieAnimationView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Index 1 is handed back as the first argument of onItemClick, which ignores it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setAnimatedFooter((ScreenActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
