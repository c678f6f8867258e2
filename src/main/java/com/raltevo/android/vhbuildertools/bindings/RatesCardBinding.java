/*
 * Concrete binding that shows a Rates entry as an image with a title and subtitle. setRates and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then pushes all three values together.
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

public class RatesCardBinding extends SpinnerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    // bit 0: rates changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public RatesCardBinding(DataBindingComponent component, @NonNull View root) {
        // Maps four binding slots: slot 0 is the root layout and slots 1 to 3 are the image and
        // the two text views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first pass, because the initial -1 has every bit set.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String str;
        String str2;
        String str3;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Interface627Response.Rates rates = this.rates;
        // Either bit passes the mask of 3. After setRates the flags are 1, after invalidateAll
        // they are 2, and both cases redraw all three views.
        long j2 = j & 3L;

        // With null rates all three strings stay null and are still written, which clears the
        // previous image URL and texts.
        if (j2 != 0 && rates != null) {
            str3 = rates.getImageUrl();
            str2 = rates.getTitle();
            str = rates.getSubtitle();
        } else {
            str3 = null;
            str2 = null;
            str = null;
        }

        if (j2 != 0) {
            // Resolves the drawable from the avatar's own context on each pass and hands it to
            // ImageLoader with the URL.
            ImageLoader.loadImage(avatarImage, str3, AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.usd), null);
            TextViewBindingAdapter.setText(titleText, str2);
            TextViewBindingAdapter.setText(subtitleText, str);
        }
    }


    @Override
    public void setRates(Interface627Response.Rates rates) {
        this.rates = rates;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private RatesCardBinding(DataBindingComponent component, View view, Object[] root) {
        // Passes slots in the order 1, 3, 2, so the superclass's parameter order, not the slot
        // number, decides which text view is which.
        super(component, view, 0,
                (RoundedImageView) root[1],
                (AppCompatTextView) root[3],
                (AppCompatTextView) root[2]);
        avatarImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        rootLayout = (LinearLayoutCompat) root[0];
        rootLayout.setTag(null);
        // Marks the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 10; any other id returns false, and a value of another type
        // fails the cast.
        if (10 == variableId) {
            setRates((Interface627Response.Rates) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
