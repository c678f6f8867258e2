/*
 * Binds a screen description from Interface401Response.DO and an ObservableInt to a split payment
 * layout. The screen's header, footer, title, subtitle, value, label and close texts fill seven
 * text views, and the integer is shown as text in messageText. The ObservableInt is registered as
 * observed field 0, so a change to its value reaches onFieldChange, sets bit 1 and triggers a
 * rebind without any setter call. executeBindings takes and clears the dirty bits under the lock,
 * then updates the screen texts and the count separately, each only when its own bits are set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class SplitPaymentBindingImpl extends PerutHiyuvimSplitPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views take slots 9 to 12 of the 13 slots that mapBindings fills; slots 0 to 8 are
     * the views with bound expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mContainer;
    /**
     * Bits guarded by synchronized(this): 1 means the observable was set or changed, 2 means
     * details were set, and 4 is a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final TextView mLabelView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mValueView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 9);
        sparseIntArray.put(R.id.main_layout, 10);
        sparseIntArray.put(R.id.loans_credit_law_Desc, 11);
        sparseIntArray.put(R.id.dDown_layout_split_payment, 12);
    }

    public SplitPaymentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SplitPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (CustomTextView) bindings[5], (LinearLayout) bindings[12], (TextView) bindings[6], (LinearLayout) bindings[11], (android.widget.TextView) bindings[10], (TextView) bindings[8], (android.widget.TextView) bindings[9]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.footerText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mContainer = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mTitleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.mSubtitleView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[4];
        this.mValueView = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[7];
        this.mLabelView = textView4;
        textView4.setTag(null);
        this.closeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeScreenState(ObservableInt observable, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 1. Other ids return false, and no
        // rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks used in executeBindings (6 and 5), so a full
            // invalidation refreshes both the screen texts and the count.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeScreenState((ObservableInt) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Interface401Response.DO details = this.details;
        ObservableInt dataObservable = this.dataObservable;
        // 6 is bits 2 and 4, meaning new details or a full invalidation; 5 below is bits 1 and 4.
        long detailsDirty = 6L & dirtyFlags;
        String count = null;
        String label = null;
        String value = null;
        String subtitle = null;
        String footer = null;
        String header = null;
        String title = null;
        String close = null;
        if (detailsDirty != 0L) {
            Interface401Response.DO.Screen screen;
            if (details != null) {
                screen = details.getScreen();
            } else {
                screen = null;
            }
            // A null details, or a details without a screen, leaves all seven texts null, which
            // empties those views.
            if (screen != null) {
                label = screen.getLabel();
                value = screen.getValue();
                subtitle = screen.getSubtitle();
                footer = screen.getFooter();
                header = screen.getHeader();
                title = screen.getTitle();
                close = screen.getCloseText();
            }
        }
        long observableDirty = dirtyFlags & 5L;
        if (observableDirty != 0L) {
            // Example: an observable holding 3 gives "3", and a null observable gives "0" rather
            // than an empty view.
            count = String.valueOf(dataObservable != null ? dataObservable.get() : 0);
        }
        if (detailsDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, header);
            TextViewBindingAdapter.setText(this.footerText, footer);
            TextViewBindingAdapter.setText(this.mTitleView, title);
            TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
            TextViewBindingAdapter.setText(this.mValueView, value);
            TextViewBindingAdapter.setText(this.mLabelView, label);
            TextViewBindingAdapter.setText(this.closeText, close);
        }
        if (observableDirty != 0L) {
            TextViewBindingAdapter.setText(this.messageText, count);
        }
    }

    @Override
    public void setData(Interface401Response.DO details) {
        this.details = details;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setObservable(ObservableInt dataObservable) {
        // updateRegistration moves the listener for field 0 from the previous observable to this
        // one, so only changes to the current object mark bit 1.
        updateRegistration(0, dataObservable);
        this.dataObservable = dataObservable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 25 match the ids the setters notify; other ids return false.
        if (8 == variableId) {
            setData((Interface401Response.DO) variable);
        } else if (25 == variableId) {
            setObservable((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
