/*
 * Binds a popup layout with two titled options, and has no variables or expressions to evaluate.
 * The public constructor maps the view tree into six slots by id. The private constructor passes
 * slots 1 to 5 to the parent and keeps the root RelativeLayout from slot 0 in its own field. The
 * dirty-flag methods only track whether the first pass, which has nothing to bind, has run.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ExportOptionsBinding extends ExportPdfExcelPopupBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_view, 1);
        viewIdMap.put(R.id.perut_hiyuvim_export_pdf, 2);
        viewIdMap.put(R.id.pdf_title, 3);
        viewIdMap.put(R.id.perut_hiyuvim_export_excel, 4);
        viewIdMap.put(R.id.excel_title, 5);
    }

    public ExportOptionsBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ExportOptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[4],
                (LinearLayout) bindings[2], (LinearLayout) bindings[1]);
        // invalidateAll below replaces this with 1.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
            // Single flag; executeBindings clears it and has nothing else to do.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
