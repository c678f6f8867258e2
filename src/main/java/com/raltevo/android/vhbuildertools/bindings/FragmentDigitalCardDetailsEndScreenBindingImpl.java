/*
 * Binds an Interface653Response.EndScreen to the fragment_digital_card_details_end_screen layout.
 * mapBindings fills an 8-slot array, and the private constructor casts slots 1 to 7 into the
 * superclass views. setEndScreen stores the screen, sets bit 0x1 and requests a rebind.
 * executeBindings then writes the title, the text and the two button names into four text views,
 * or nulls in all four when no screen is set. The close button, content layout and icon are only
 * mapped here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface653Response;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_digital_card_details_end_screen. Each view of DigitalCardDetailsEndScreenBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The end screen's title and text go to primaryText and
 * secondaryText, its buttons' names to titleText (Button1) and subtitleText (Button2), the views that
 * the fragment wires to them.
 */
public class FragmentDigitalCardDetailsEndScreenBindingImpl extends DigitalCardDetailsEndScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty, so every view is found by its tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set at first, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentDigitalCardDetailsEndScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 and the seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDigitalCardDetailsEndScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The tags were only needed for mapping; clearing them leaves each view's tag null.
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled pass can read every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before endScreen is read, so a setEndScreen that runs during this pass sets the
        // bit again and gets a later pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Read once into a local, so the null check and every getter use the same object even if
        // the field is replaced meanwhile.
        Interface653Response.EndScreen endScreen = this.endScreen;
        if (endScreen != null) {
            // The dirty bits are not checked; each pass rewrites all four texts.
            TextViewBindingAdapter.setText(this.primaryText, endScreen.getTitle());
            TextViewBindingAdapter.setText(this.secondaryText, endScreen.getText());
            // a screen without a button leaves its name empty, as FinishScreenBinding does
            TextViewBindingAdapter.setText(this.titleText, endScreen.getButton1() == null ? null : endScreen.getButton1().getName());
            // For example, with a Button1 named X and a null Button2, titleText shows X and
            // subtitleText gets null.
            TextViewBindingAdapter.setText(this.subtitleText, endScreen.getButton2() == null ? null : endScreen.getButton2().getName());
        } else {
            // A null screen clears all four texts instead of leaving the previous screen's values.
            TextViewBindingAdapter.setText(this.primaryText, null);
            TextViewBindingAdapter.setText(this.secondaryText, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }

    @Override
    public void setEndScreen(@Nullable Interface653Response.EndScreen endScreen) {
        // Assigned before the bit is set, so a pass that sees the bit also reads this screen.
        this.endScreen = endScreen;
        synchronized (this) {
            // ORs in bit 0x1, keeping any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Returns false for every id, so the screen can only be set through setEndScreen.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
