/*
 * Fills a list row with a rounded image and a name text from an Interface627Response.Rates object.
 * setRates or setVariable stores the object and sets a dirty bit. executeBindings later reads the
 * image and label and pushes them to the views. In mDirtyFlags, bit 0 marks a new rates object and
 * bit 1 marks a full invalidation, and either one triggers the same update.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface627Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public class RatesItemBinding extends SpinnerPreviewItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Starts with all bits set. The constructor then replaces it with 2 through invalidateAll, so
     * the first executeBindings updates the views even if setRates was never called.
     */
    private long mDirtyFlags = -1L;

    public  RatesItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root layout, 1 is the image and 2 is
        // the name text. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RatesItemBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The field is written before the lock is taken. The bit is OR-ed in, so a pending full
     * invalidation survives: the flags become 3 if no pass has run yet, or 1 after an earlier
     * executeBindings has cleared them.
     */
    @Override
    public void setRates(Interface627Response.Rates Rates) {
        this.rates = Rates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setRates that arrives
            // while the views update starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratesImage = null;
        java.lang.String ratesLabel = null;

        Interface627Response.Rates rates = this.rates;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null rates object leaves both values null, and the views are still updated
                // with those nulls. For example, right after construction the flags are 2, 2 & 3
                // is nonzero, and this path runs.
                if (rates != null) {
                    // read rates.image
                    ratesImage = rates.getImage();
                    // read rates.label
                    ratesLabel = rates.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.image, ratesImage, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.usd),null);
            TextViewBindingAdapter.setText(this.nameText, ratesLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rates
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, the same id that setRates notifies. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setRates((Interface627Response.Rates) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
