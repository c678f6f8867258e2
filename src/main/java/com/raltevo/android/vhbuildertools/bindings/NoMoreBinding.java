/*
 * Binds a benefit card's no-more state: setBenefitInfo() supplies the title and the button text
 * shown in two text views, and setBenefitItem() supplies the callback that a click on the content
 * section invokes. Dirty bit 2 marks new info, bit 1 a new callback and bit 4 a full rebind from
 * invalidateAll(). executeBindings() writes the texts on bit 2 or 4 and attaches the click
 * listener only on bit 4. The callback is read when the click happens, so setting it alone changes
 * no view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.benefits.BenefitsSection;
import com.raltevo.android.vhbuildertools.benefits.ItemDetails;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;

public class NoMoreBinding extends TravelBenefitNoMoreItemBinding implements ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener created in the constructor; clicks reach onItemClick() through it.
     */
    private final View.OnClickListener mCallback;
    @NonNull
    private final LinearLayout mContentSection;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 6.
        sViewsWithIds.put(R.id.contentSection, 4);
        sViewsWithIds.put(R.id.noMoreImage, 5);
        sViewsWithIds.put(R.id.marginSpace, 6);
    }

    public NoMoreBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: 0 for the root, 1 to 3 from the layout, and 4 to 6 for the ids registered
        // above.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private NoMoreBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are passed in the superclass's parameter order, for example the root in slot 0
        // goes last as the content layout.
        super(dataBindingComponent, view, 0, (CardView) objArr[4], (Space) objArr[6],
                (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[3],
                (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1;
        this.mContentSection = (LinearLayout) objArr[2];
        this.mContentSection.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        this.mCallback = new IndexedClickListener(this, 1);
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
            // Bit 4 is the full-rebind bit, kept apart from the setter bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The callback is read at click time; with none set, the click is ignored.
        BenefitsSection.Callback callbackHandler = this.benefitItem;
        if (callbackHandler != null) {
            callbackHandler.onClick();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        String title;
        ClientButton button;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the pass causes another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemDetails itemDetails = this.benefitInfo;
        String str = null;
        // Example: after setBenefitInfo() alone j is 2 and j & 6 is 2, so the texts are written;
        // after setBenefitItem() alone j is 1 and j & 6 is 0, so nothing is written and the
        // listener reads the new callback on the next click.
        long j2 = j & 6;
        if (j2 != 0) {
            if (itemDetails != null) {
                title = itemDetails.getTitle();
                button = itemDetails.getButton();
            } else {
                title = null;
                button = null;
            }
            // The message view shows the button's text; null info or a null button clears it.
            if (button != null) {
                str = button.getText();
            }
        } else {
            title = null;
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((j & 4) != 0) {
            this.mContentSection.setOnClickListener(this.mCallback);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, str);
        }
    }

    @Override
    public void setBenefitInfo(ItemDetails itemDetails) {
        this.benefitInfo = itemDetails;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Property id 10 matches the id that setVariable() routes to setBenefitInfo().
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setBenefitItem(BenefitsSection.Callback callbackHandler2) {
        this.benefitItem = callbackHandler2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 16 matches setVariable(); no view depends on the callback, so the pass that
        // follows writes nothing for it.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setBenefitInfo((ItemDetails) variable);
        } else if (16 == variableId) {
            setBenefitItem((BenefitsSection.Callback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
