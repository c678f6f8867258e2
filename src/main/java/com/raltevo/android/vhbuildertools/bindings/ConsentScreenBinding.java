/*
 * Binds an Interface631Response.Screen onto a consent layout of 27 mapped views. setScreen stores
 * the screen, sets dirty bit 2, notifies variable id 10 and requests a rebind. executeBindings
 * then copies and clears the dirty flags under the lock and reads the screen title, the button
 * text and the title and text of three sections, turning any missing object into null. It writes
 * those eight strings into the text views only when bit 2 or bit 4 is set. The constructor casts
 * the mapped views into the base class fields, clears their binding tags and schedules a first
 * full bind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface631Response;

public class ConsentScreenBinding extends SplashRetroactiveBillingBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps layout ids to slots 9 to 26 of the array that mapBindings fills; slots 0 to 8 are found
     * by binding tag instead.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    // Bit 2: screen, bit 4: full rebind
    private long dirtyFlags;
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped array; the constructor clears its
     * tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The 18 entries put here must stay within the slot count of 27 passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.section1, 9);
        sparseIntArray.put(R.id.icon1, 10);
        sparseIntArray.put(R.id.text_container1, 11);
        sparseIntArray.put(R.id.section2, 12);
        sparseIntArray.put(R.id.icon2, 13);
        sparseIntArray.put(R.id.text_container2, 14);
        sparseIntArray.put(R.id.section3, 15);
        sparseIntArray.put(R.id.icon3, 16);
        sparseIntArray.put(R.id.text_container3, 17);
        sparseIntArray.put(R.id.checkbox1_container, 18);
        sparseIntArray.put(R.id.checkbox1, 19);
        sparseIntArray.put(R.id.check_box_1_text, 20);
        sparseIntArray.put(R.id.checkbox2_container, 21);
        sparseIntArray.put(R.id.checkbox2, 22);
        sparseIntArray.put(R.id.check_box_2_text, 23);
        sparseIntArray.put(R.id.asterisk, 24);
        sparseIntArray.put(R.id.error_text, 25);
        sparseIntArray.put(R.id.continue_container, 26);
    }

    public ConsentScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 27 covers slots 0 to 26, so the highest slot in VIEWS_WITH_IDS (26) just fits.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a setScreen or the first full rebind has not yet been applied by
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4 alone; mask 6 in executeBindings includes bit
            // 4, so a full rebind still rewrites all eight text views.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setScreen(Interface631Response.Screen screen) {
        // The field is written before the flag, and executeBindings reads this.screen only after
        // it takes the flags, so a pass that sees bit 2 also sees this value.
        this.screen = screen;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Id 10 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the constructor passes 0), so a field-change report
        // never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and zeroing under the lock means a setScreen during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Interface631Response.Screen screen = this.screen;
        String buttonText = null;
        String section1Text;
        String section1Title;
        String section2Text;
        String section2Title;
        String section3Title;
        String section3Text;
        String screenTitle;
        // Mask 6 is bits 2 and 4: after invalidateAll j is 4, and 4 & 6 = 4, so the screen is
        // read; a pass with neither bit skips both blocks.
        if ((j & 6) != 0) {
            ClientButton clientButton;
            Interface631Response.Section section1;
            Interface631Response.Section section2;
            Interface631Response.Section section3;
            // A null screen gives null for every string, so the bound views are cleared rather
            // than left with the previous screen's text.
            if (screen != null) {
                screenTitle = screen.getTitle();
                clientButton = screen.getButton();
                section1 = screen.getSection1();
                section2 = screen.getSection2();
                section3 = screen.getSection3();
            } else {
                screenTitle = null;
                clientButton = null;
                section3 = null;
                section1 = null;
                section2 = null;
            }
            // buttonText stays null when the screen has no button, which clears the continue text.
            if (clientButton != null) {
                buttonText = clientButton.getText();
            }
            if (section1 != null) {
                section1Text = section1.getText();
                section1Title = section1.getTitle();
            } else {
                section1Title = null;
                section1Text = null;
            }
            if (section2 != null) {
                section2Text = section2.getText();
                section2Title = section2.getTitle();
            } else {
                section2Title = null;
                section2Text = null;
            }
            if (section3 != null) {
                section3Text = section3.getText();
                section3Title = section3.getTitle();
            } else {
                section3Title = null;
                section3Text = null;
            }
        } else {
            // These nulls only satisfy definite assignment; the same mask below keeps them from
            // ever reaching the views.
            section3Text = null;
            screenTitle = null;
            section3Title = null;
            section1Title = null;
            section2Title = null;
            section1Text = null;
            section2Text = null;
        }
        // Same test as above, so views are written only in passes where the values were just read.
        if ((j & 6) != 0) {
            // The eight tagged views (slots 1 to 8, the base's view1 to view8): slot 8 is the continue button.
            TextViewBindingAdapter.setText(this.view8, buttonText);
            TextViewBindingAdapter.setText(this.view3, section1Text);
            TextViewBindingAdapter.setText(this.view5, section2Text);
            TextViewBindingAdapter.setText(this.view7, section3Text);
            TextViewBindingAdapter.setText(this.view1, screenTitle);
            TextViewBindingAdapter.setText(this.view2, section1Title);
            TextViewBindingAdapter.setText(this.view4, section2Title);
            TextViewBindingAdapter.setText(this.view6, section3Title);
        }
    }

    private ConsentScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The views go to the base constructor in its parameter order, not slot order, so slot 24
        // comes first and slot 8 is passed for the continue button; the 0 is the number of
        // observed local fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[24], (TextView) objArr[20], (TextView) objArr[23], (CheckBox) objArr[19], (RelativeLayout) objArr[18], (CheckBox) objArr[22], (RelativeLayout) objArr[21], (TextView) objArr[8], (android.widget.TextView) objArr[26], (TextView) objArr[25], (ImageView) objArr[10], (ImageView) objArr[13], (ImageView) objArr[16], (CardView) objArr[9], (CardView) objArr[12], (CardView) objArr[15], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[7], (LinearLayout) objArr[11], (LinearLayout) objArr[14], (android.widget.TextView) objArr[17], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[6]);
        // Marks every bit dirty until invalidateAll below narrows the flags to 4.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views by tag.
        this.continueButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.title.setTag(null);
        this.title1.setTag(null);
        this.title2.setTag(null);
        this.title3.setTag(null);
        // Links this binding to the root view so the data binding library can find it again from
        // that view.
        setRootTag(view);
        // Schedules the first full bind; this runs only after all fields above are assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false, and a value that is not a Screen
        // makes the cast throw ClassCastException.
        if (10 == variableId) {
            setScreen((Interface631Response.Screen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
