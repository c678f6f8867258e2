/*
 * Binds a section layout that shows a title from a TitleHolder and holds two included layouts as
 * nested bindings: a LottieAnimationBinding in slot 2 and a TextConstraintLinearBinding in slot 3.
 * A RecyclerView is found by id at slot 4. Setting the component sets dirty bit 0x4 and
 * invalidateAll sets 0x8, and either one makes executeBindings read the title again. Changes
 * reported by the nested bindings set 0x1 or 0x2, which only mark this binding pending.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to both nested bindings,
 * so the parent and its includes are refreshed together.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.titles.TitleHolder;

public class HomePageMoneyPlusBinding extends MoneyPlusSectionBinding  {

    /**
     * Five slots in all; setIncludes places the two included layouts inside the view at slot 0 and
     * binds them into slots 2 and 3, with the layout names and resources in matching order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"home_page_points_init_item", "home_page_money_plus_error_item"},
                new int[]{2, 3},
                new int[]{com.renletix.leumicard.R.layout.home_page_points_init_item,
                        com.renletix.leumicard.R.layout.home_page_money_plus_error_item});
    }

    /**
     * Only the RecyclerView at slot 4 is found through this map; slots 0 to 3 have no entry here.
     */
    private static final SparseIntArray sViewsWithIds  = getViewsIdMap();
    private static SparseIntArray getViewsIdMap(){
            SparseIntArray map = new SparseIntArray();
            map.put(com.renletix.leumicard.R.id.homepage_money_plus_recycler_view, 4);

                return map;
    }

    /**
     * All ones until invalidateAll in the constructor sets 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    // The views and included bindings under the names executeBindings uses (slots 0 to 3).
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView moneyPlusLayoutTitle;
    @NonNull
    private final LottieAnimationBinding mboundView2;
    @NonNull
    private final TextConstraintLinearBinding mboundView3;


    public HomePageMoneyPlusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomePageMoneyPlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids, 0 and 1, that onFieldChange sends to the included
        // bindings.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (TextConstraintLinearBinding) bindings[3]
                , (LottieAnimationBinding) bindings[2]
        );
        // The same slot objects are kept in these fields, which executeBindings, invalidateAll and
        // hasPendingBindings use directly.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.moneyPlusLayoutTitle = (TextView) bindings[1];
        this.mboundView2 = (LottieAnimationBinding) bindings[2];
        this.mboundView3 = (TextConstraintLinearBinding) bindings[3];
        this.mboundView0.setTag(null);
        this.moneyPlusLayoutTitle.setTag(null);
        // Registers each included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local field 1, the slot 3 include. Only fieldId 0 sets bit 0x2 and returns true; any
     * other id returns false and marks nothing.
     */
    private boolean onChangeMboundViewFooter(TextConstraintLinearBinding MboundViewFooter, int fieldId) {
        switch (fieldId) {
            // change of the whole included binding
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, the slot 2 include, in the same way but sets bit 0x1.
     */
    private boolean onChangeLayoutWithoutDataImage(LottieAnimationBinding LayoutWithoutDataImage, int fieldId) {
        switch (fieldId) {
            // change of the whole included binding
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked after this binding's own flags, so the parent reports
        // pending while either include still has work.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 and drops bits 0x1 to 0x4; 0x8 alone makes executeBindings read the
            // title again, and the includes are invalidated separately below.
            mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot 2 include and field 1 is the slot 3 include; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutWithoutDataImage((LottieAnimationBinding) object, fieldId);
            case 1:
                return onChangeMboundViewFooter((TextConstraintLinearBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGetTitle = null;
        // localize variables for thread safety
        TitleHolder component = mComponent;
        // component != null
        boolean componentJavaLangObjectNull = false;



        componentJavaLangObjectNull = (component) != (null);
        // Mask 0xc is a component change (0x4) or a full invalidation (0x8). For example, after
        // setComponent the flags are 0x4, and 0x4 & 0xc is 4, so the title is read again; after a
        // nested change alone they are 0x1, and 0x1 & 0xc is 0, so the text is left as it is. A
        // null component sets the text to null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (componentJavaLangObjectNull) {
                    titleGetTitle = component.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.moneyPlusLayoutTitle, titleGetTitle);
        }
        // The includes run their own pending bindings on every pass, even when this pass wrote no
        // title.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    public  void setComponent(TitleHolder ComponentParam) {
        this.mComponent = ComponentParam;
        synchronized(this) {
            // Bit 0x4 lets the next executeBindings read the title from this component.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The title can only be set through setComponent, because no variable id gets through this
     * method.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
