/*
 * Binds the homepage header layout by mapping the inflated view tree into the superclass's view
 * fields and copying two strings from a MessageSummary into two TextViews. Setting the handler
 * marks a dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits
 * under the object's lock and pushes the messages into the views. The headerModel setter stores
 * its value without scheduling any rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.header.NewHeaderSectionView;
import com.raltevo.android.vhbuildertools.header.MessageSummary;
import com.renletix.leumicard.R;

public class HomepageHeaderBinding extends HomePageNewHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 3 through 8 are found by id, while
     * slots 0 to 2 hold the root and the two bound text views.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.homepage_header_layout, 3);
        viewsWithIds.put(R.id.homepage_header_img_lay, 4);
        viewsWithIds.put(R.id.homepage_header_user_icon, 5);
        viewsWithIds.put(R.id.homepage_header_notifications_icon, 6);
        viewsWithIds.put(R.id.homepage_header_max_logo, 7);
        viewsWithIds.put(R.id.homepage_header_txt_layout, 8);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    public HomepageHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8. The private constructor casts each slot to its
        // expected view type, so the count and the id table must agree with the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private HomepageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[7]
                , (LottieAnimationView) bindings[6]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[5]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.titleText.setTag(null);
        this.label.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial flags with bit 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests the mask 0x6, so bit 0x4 alone is enough to refresh both
            // texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String headerModelSecondMessage = null;
        String headerModelFirstMessage = null;
        synchronized (this) {
            // Flags are read and cleared together under the lock. A setter that runs during this
            // pass therefore sets its bit for the next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MessageSummary headerModel = this.headerHandler;

        if ((dirtyFlags & 0x6L) != 0) {  // header / header.firstMessage / header.secondMessage string
            // A null handler leaves both strings null, so both TextViews receive null text.
            if (headerModel != null) {
                headerModelSecondMessage = headerModel.getSecondMessage();
                headerModelFirstMessage = headerModel.getFirstMessage();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {  // header / header.firstMessage / header.secondMessage string
            TextViewBindingAdapter.setText(this.titleText, headerModelFirstMessage);
            TextViewBindingAdapter.setText(this.label, headerModelSecondMessage);
        }
    }

    @Override
    public void setHeaderHandler(MessageSummary headerHandler) {
        this.headerHandler = headerHandler;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask checked by executeBindings, so the next pass
            // rereads both messages.
            dirtyFlags |= 0x2L;
        }
        // Property id 10 is the same id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(NewHeaderSectionView headerModel) {
        this.headerModel = headerModel;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is recognised. Any other id returns false, which tells the caller the
        // variable was not applied.
        if (10 == variableId) {
            setHeaderHandler((MessageSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
