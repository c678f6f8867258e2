/*
 * Binds eight text views to an OfferButtonInfo item and routes taps on two of them back to a
 * GooglePayInfoFragment. Each setter stores its variable, sets a dirty bit (1 for the fragment, 2
 * for the item) and requests a rebind; invalidateAll sets bit 4. executeBindings copies and clears
 * the bits under the lock. It rewrites all texts when bit 2 or 4 is set, and attaches the two
 * click listeners only when bit 4 is set. The fragment bit never triggers a view update, because
 * onItemClick reads the fragment and the item at tap time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.offers2.OfferButtonInfo;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.google_pay_info.GooglePayInfoFragment;
import com.elvevo.app.models.response.ClientButton;

public class GooglePayInfoBinding extends FragmentGooglePayInfoBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the two container layouts are placed by id, at slots 9 and 10; the root and the text
     * views are located through their binding tags.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Created with index 1 and attached to headerText; case 1 of onItemClick handles it.
     */
    private final View.OnClickListener firstClickListener;
    private long dirtyFlags;

    /**
     * Created with index 2 and attached to titleText; case 2 of onItemClick handles it.
     */
    private final View.OnClickListener secondClickListener;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.upperLogoLay, 9);
        viewIdMap.put(R.id.lowerLogoLay, 10);
    }

    public GooglePayInfoBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eleven slots: the root at 0, the eight bound text views at 1 to 8, and the two id-mapped
        // layouts at 9 and 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private GooglePayInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[10],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (LinearLayout) bindings[9]);
        dirtyFlags = -1L;
        // Clears the tags that mapping used to find each bound view, the root included.
        headerText.setTag(null);
        titleText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        detailLabel.setTag(null);
        detailValue.setTag(null);
        amountLabel.setTag(null);
        amountValue.setTag(null);
        noteText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so the first pass, which checks bit 4, has
        // non-null listeners to attach.
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks everything stale: it forces text rebinding (mask 6) and listener
            // attachment.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        final GooglePayInfoFragment fragment;

        // Positions other than 1 and 2 do nothing.
        switch (position) {
            case 1: {
                final OfferButtonInfo item = itemViewModel;
                fragment = this.fragment;

                // Case 1 needs both the fragment and the item; if either is still unset, the tap
                // is dropped.
                if (fragment != null && item != null) {
                    fragment.onCategoryClicked(item.getPrimaryButtonText());
                }
            }
            break;
            case 2: {
                fragment = this.fragment;

                if (fragment != null) {
                    fragment.goBack();
                }
            }
            break;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final OfferButtonInfo item = itemViewModel;
        // 6 is bit 2 (item) plus bit 4 (invalidate). After setFragment alone the flags are 1, 1 &
        // 6 is 0, and no view is touched.
        final long dirtyFlagsTree = dirtyFlags & 6;
        String primaryButtonName = null;
        String secondaryButtonName = null;
        String detailLabelText = null;
        String detailValueText = null;
        String amountLabelText = null;
        String amountValueText = null;
        String amountDescriptionText = null;
        String headerTitleText = null;

        if (dirtyFlagsTree != 0L) {
            ClientButton primaryButton = null;
            ClientButton secondaryButton = null;
            // With no item, all strings stay null, so each text view is cleared rather than left
            // showing old content.
            if (item != null) {
                amountLabelText = item.getPrimarySubtitle();
                detailLabelText = item.getHeaderSubtitle();
                headerTitleText = item.getPrimaryTitle();
                primaryButton = item.getPrimaryButton();
                detailValueText = item.getHeaderCode();
                secondaryButton = item.getSecondaryButton();
                amountValueText = item.getHeaderText();
                amountDescriptionText = item.getHeaderTitle();
            }
            // A missing button leaves its text null even when the item is present.
            if (primaryButton != null) {
                primaryButtonName = primaryButton.getName();
            }
            if (secondaryButton != null) {
                secondaryButtonName = secondaryButton.getName();
            }
        }

        if (dirtyFlagsTree != 0L) {
            TextViewBindingAdapter.setText(headerText, primaryButtonName);
            TextViewBindingAdapter.setText(titleText, secondaryButtonName);
            TextViewBindingAdapter.setText(detailLabel, amountValueText);
            TextViewBindingAdapter.setText(detailValue, detailValueText);
            TextViewBindingAdapter.setText(amountLabel, detailLabelText);
            TextViewBindingAdapter.setText(amountValue, amountDescriptionText);
            TextViewBindingAdapter.setText(noteText, amountLabelText);
            TextViewBindingAdapter.setText(actionText, headerTitleText);
        }

        // Only a full invalidation reattaches the listeners; setItemViewModel (bit 2) leaves them
        // in place.
        if ((dirtyFlags & 4) != 0) {
            headerText.setOnClickListener(firstClickListener);
            titleText.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public void setItemViewModel(final OfferButtonInfo item) {
        // The field is written before the bit is set, so the pass that picks up bit 2 reads the
        // new item.
        itemViewModel = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 10 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFragment(final GooglePayInfoFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 11 matches the id that setVariable routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable was not taken; each cast
        // assumes the value's type matches its id.
        boolean variableSet = true;
        if (10 == variableId) {
            setItemViewModel((OfferButtonInfo) variable);
        } else if (11 == variableId) {
            setFragment((GooglePayInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
