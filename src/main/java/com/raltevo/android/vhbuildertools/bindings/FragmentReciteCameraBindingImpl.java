/*
 * Binds fragment_recite_camera to DocumentCameraBinding by handing seven tagged views to its
 * constructor and running a one-bit dirty cycle. The constructor maps the views, clears their
 * tags, registers itself on the root and requests a rebind, whose executeBindings only resets the
 * flag. setFragment and setTire30State store their values in the inherited fields without marking
 * anything dirty. setVariable accepts no id, so neither value can be set through it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.fragments.documents.DocumentCaptureFragment;
import com.raltevo.android.vhbuildertools.documents.DocumentCaptureState;
import com.renletix.leumicard.R;

/**
 * Binding of layout fragment_recite_camera. Each view of DocumentCameraBinding is found by its binding_N tag (N = its place in the
 * constructor, counting from 1; 0 is the root). The layout binds no expressions, so a variable is
 * only stored for the code that reads it back.
 */
public class FragmentReciteCameraBindingImpl extends DocumentCameraBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so every view is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set, so bindings count as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentReciteCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentReciteCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.linearLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.imageView2.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.relativeLayout.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setFragment(@Nullable DocumentCaptureFragment documentCaptureFragment) {
        // Only assigns the field. No dirty bit is set and no rebind is requested.
        this.fragment = documentCaptureFragment;
    }

    @Override
    public void setTire30State(@Nullable DocumentCaptureState documentCaptureState) {
        // Like setFragment, this only assigns the field, and no binding reads it when
        // executeBindings runs.
        this.tire30State = documentCaptureState;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable ids of its own.
        return false;
    }
}
