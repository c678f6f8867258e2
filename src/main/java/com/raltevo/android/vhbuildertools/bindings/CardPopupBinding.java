/*
 * Binds a GenericDialogData presenter onto a CardView popup with title, button, body, footer and
 * subtitle views, plus a content container and an image reached only by view id. The presenter
 * supplies four strings and two ButtonData objects, each giving a text and a visible flag. Each
 * flag is negated before ImageLoader.setVisible receives it. Dirty bit 0x1 comes from setPresenter
 * and 0x2 from invalidateAll; executeBindings rebinds everything when either is set. setVariable
 * accepts only variable id 10.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.popup2.GenericDialogData;
import com.raltevo.android.vhbuildertools.util.ImageLoader;

public class CardPopupBinding extends GenericPopupBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are located by view id. They are handed to the superclass, but
        // executeBindings never writes to them.
        sViewsWithIds.put(com.renletix.leumicard.R.id.content_container, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.popup_img, 7);
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView mboundView0;

    public CardPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0, the five bound views at 1 to 5 and the two id-located
        // views at 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (Button) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.title.setTag(null);
        this.button.setTag(null);
        // Slot 0 is the CardView root. It is kept in a private field but receives no bound value.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.body.setTag(null);
        this.footer.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone passes the 0x3 mask, so replacing the flags instead of OR-ing still
            // rebinds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a presenter set during binding raises
        // a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMainButtonText = null;
        com.raltevo.android.vhbuildertools.popup2.ButtonData presenterMainButton = null;
        java.lang.String presenterBoldTxt = null;
        java.lang.String presenterSecondaryButtonText = null;
        java.lang.String presenterMsgText = null;
        boolean presenterMainButtonVisible = false;
        java.lang.String presenterTitleText = null;
        com.raltevo.android.vhbuildertools.popup2.ButtonData presenterSecondaryButton = null;
        boolean presenterSecondaryButtonVisible2 = false;
        boolean presenterSecondaryButtonVisible1 = false;
        boolean presenterSecondaryButtonVisible = false;

        GenericDialogData presenter = mPresenter;

        // Any bit in 0x3 recomputes every value; nothing is rebound piecemeal.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter all strings and both ButtonData objects stay null, so both
            // visible flags stay false.
            if (presenter != null) {
                // read presenter.titleText
                presenterMainButtonText = presenter.getTitleText();
                // read presenter.boldTxt
                presenterBoldTxt = presenter.getBoldTxt();
                // read presenter.mainButton
                presenterMainButton = presenter.getMainBtn();
                // read presenter.secondaryButton
                presenterSecondaryButton = presenter.getSecondaryBtn();
                // read presenter.msgText
                presenterMsgText = presenter.getMsgText();
            }


            // The local names differ from their contents. presenterSecondaryButtonText holds the
            // main button's text and presenterTitleText holds the secondary button's text, while
            // presenterMainButtonText holds the presenter's titleText.
            if (presenterMainButton != null) {
                // read presenter.mainButton.visible
                presenterMainButtonVisible = presenterMainButton.isVisible();
                // read presenter.mainButton.text
                presenterSecondaryButtonText = presenterMainButton.getText();
            }
            if (presenterSecondaryButton != null) {
                // read presenter.secondaryButton.visible
                presenterSecondaryButtonVisible2 = presenterSecondaryButton.isVisible();
                // read presenter.secondaryButton.text
                presenterTitleText = presenterSecondaryButton.getText();
            }


            // read !presenter.secondaryButton.visible
            presenterSecondaryButtonVisible1 = !presenterSecondaryButtonVisible2;
            // read !presenter.mainButton.visible
            presenterSecondaryButtonVisible = !presenterMainButtonVisible;
        }

        // Worked case: a main ButtonData whose isVisible() is true yields
        // presenterSecondaryButtonVisible false, so setVisible gets false for the button. A null
        // main ButtonData yields true. The body follows the same rule from the secondary
        // ButtonData.
        if ((dirtyFlags & 0x3L) != 0) {
            // The title gets boldTxt, the footer gets msgText and the subtitle gets titleText.
            TextViewBindingAdapter.setText(this.title, presenterBoldTxt);
            TextViewBindingAdapter.setText(this.button, presenterSecondaryButtonText);
            ImageLoader.setVisible(this.button, presenterSecondaryButtonVisible);
            TextViewBindingAdapter.setText(this.body, presenterTitleText);
            ImageLoader.setVisible(this.body, presenterSecondaryButtonVisible1);
            TextViewBindingAdapter.setText(this.footer, presenterMsgText);
            TextViewBindingAdapter.setText(this.subtitle, presenterMainButtonText);
        }
    }

    @Override
    public void setPresenter(@Nullable GenericDialogData presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 10 matches setVariable, and requestRebind schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching the presenter.
        if (10 == variableId) {
            setPresenter((GenericDialogData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
