/*
 * Binds a phone and email form layout that declares no variables, so the class only collects its
 * fifteen id'd views for the base class and keeps the dirty-flag protocol. The constructor maps
 * the view tree into a sixteen-slot array, passes slots 1 to 15 to the base constructor in that
 * constructor's own parameter order, and schedules one bind through invalidateAll. executeBindings
 * then only clears the flag, since there is nothing to write to the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class PhoneEmailFormBinding extends PhoneEmailFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each child view is reached through these ids, in slots 1 to 15; slot 0 is the ScrollView
     * root, which is found without an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.phone_hint_title, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.emails_container, 5);
        sViewsWithIds.put(R.id.spinner_hint_title, 6);
        sViewsWithIds.put(R.id.mail_spinner, 7);
        sViewsWithIds.put(R.id.spinner_more_button, 8);
        sViewsWithIds.put(R.id.spinner_border, 9);
        sViewsWithIds.put(R.id.prep_icon, 10);
        sViewsWithIds.put(R.id.prep_title, 11);
        sViewsWithIds.put(R.id.prep_subtitle, 12);
        sViewsWithIds.put(R.id.terms_toggle, 13);
        sViewsWithIds.put(R.id.toggle_text, 14);
        sViewsWithIds.put(R.id.join_button, 15);
    }

    @NonNull
    private final ScrollView mRoot;

    private long mDirtyFlags;

    public PhoneEmailFormBinding(DataBindingComponent bindingComponent,
            @NonNull View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)); }

    private PhoneEmailFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) { super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (TextView)bindings[15], (AppCompatSpinner)bindings[7], (TextView)bindings[4], (TextView)bindings[3], (ImageView)bindings[10], (TextView)bindings[12], (TextView)bindings[11], (View)bindings[9], (TextView)bindings[6], (ImageView)bindings[8], (TextView)bindings[2], (SwitchCompat)bindings[13], (TextView)bindings[1], (TextView)bindings[14]); this.mDirtyFlags = -1L; this.mRoot = (ScrollView)bindings[0]; this.mRoot.setTag(null); setRootTag(root); invalidateAll(); }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized (this) { return (this.mDirtyFlags != 0L); }
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough because no variable exists that could set another.
        synchronized (this) { this.mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() { synchronized (this) { this.mDirtyFlags = 0L; }  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
