/*
 * Binds a travel countdown section to an Interface614Response.Counter: its vacation period goes to
 * the title, its country image URL to the rounded image and its text to the footer. setCounter
 * marks bit 0 and invalidateAll bit 1; executeBindings reads the counter once and rewrites those
 * three views when either bit is set. The day, hour, minute and second views only pass to the base
 * class and get no data here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public class CounterTravelSectionBindingImpl extends CounterTravelSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 11 hold the eight countdown views that have only an id; slots 1 to 3 are the
        // tagged views and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.counterDays, 4);
        sViewsWithIds.put(R.id.counterDaysTitle, 5);
        sViewsWithIds.put(R.id.counterHour, 6);
        sViewsWithIds.put(R.id.counterHourTitle, 7);
        sViewsWithIds.put(R.id.counterMinutes, 8);
        sViewsWithIds.put(R.id.counterMinuteTitle, 9);
        sViewsWithIds.put(R.id.counterSeconds, 10);
        sViewsWithIds.put(R.id.counterSecondsTitle, 11);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    // bit 0: counter changed, bit 1: full rebind requested
    private long mDirtyFlags;

    public CounterTravelSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)); }

    /**
     * The flags start at -1, all bits set, and invalidateAll then narrows them to bit 1 and
     * schedules the first pass once every view is stored.
     */
    private CounterTravelSectionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) { super(bindingComponent, root, 0, (AppCompatTextView)bindings[2], (RoundedImageView)bindings[3], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[1]); this.mDirtyFlags = -1L; this.counterTitle.setTag(null); this.counterImage.setTag(null); this.counterFooter.setTag(null); this.mRoot = (ConstraintLayout)bindings[0]; this.mRoot.setTag(null); setRootTag(root); invalidateAll(); }

    @Override
    public void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return (this.mDirtyFlags != 0L); }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under one lock means a setCounter during binding marks a new bit
        // and gets its own pass.
        synchronized (this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        Interface614Response.Counter counter = this.counter;
        String countryImageUrl = null;
        String vacationPeriod = null;
        String text = null;
        // A null counter leaves all three values null, so title and footer are set to null and the
        // image gets a null URL with the placeholder.
        if ((dirtyFlags & 0x3L) != 0L && counter != null) {
            countryImageUrl = counter.getCountryImageUrl();
            vacationPeriod = counter.getVacationPeriod();
            text = counter.getText();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.counterTitle, vacationPeriod);
            // The placeholder drawable is fetched from the image view's context on each pass that
            // rewrites the views.
            ImageLoader.loadImage(this.counterImage, countryImageUrl, AppCompatResources.getDrawable(this.counterImage.getContext(), R.drawable.counter_place_holder_img), null);
            TextViewBindingAdapter.setText(this.counterFooter, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public void setCounter(Interface614Response.Counter counter) {
        this.counter = counter;
        synchronized (this) { this.mDirtyFlags |= 0x1L; }
        // 10 is this binding's id for the counter, matched by setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value that is not a Counter fails the cast.
        if (10 == variableId) {
            setCounter((Interface614Response.Counter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
