/*
 * Shows a panel's title and text in two text views and sends clicks on an inner linear layout to
 * the listener's refresh(). setPanels sets dirty bit 2 and asks for a rebind; invalidateAll sets
 * bit 4. executeBindings copies title and text when either bit is set, and attaches the click
 * listener only for bit 4. The dirty flags are read and cleared under the instance lock, so a bit
 * set by a setter on another thread is not lost.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.elvevo.app.models.response.Interface614Response;

public class TravelLobbyCollapsibleErrorLoadingBindingImpl extends PanelsItemBinding implements IndexedClickListener.ItemClickHandler
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout clickLayout;
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags;

    public TravelLobbyCollapsibleErrorLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings collects four views; the next constructor casts them by index: 0
        // panelLayout, 1 titleView, 2 clickLayout, 3 textView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TravelLobbyCollapsibleErrorLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object aobj[])
    {
        super(bindingComponent, root, 0, (AppCompatTextView)aobj[1], (AppCompatTextView)aobj[3], (ConstraintLayout)aobj[0]);
        // invalidateAll at the end of the constructor replaces this value with 4 before any
        // binding runs.
        mDirtyFlags = -1L;
        titleView.setTag(null);
        textView.setTag(null);
        panelLayout.setTag(null);
        clickLayout = (LinearLayout)aobj[2];
        clickLayout.setTag(null);
        setRootTag(root);
        // The source id 1 reaches onItemClick as i, which it ignores.
        mCallback5 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 4 also matches the mask 6 in executeBindings, so a full invalidation rebinds the
            // texts too.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view)
    {
        // The listener is read once into a local; when none is set, a click does nothing.
        Refreshable refreshable = listener;
        if (refreshable != null)
        {
            refreshable.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // The binding observes no fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Interface614Response.Panels objPanels = panels;
        String text = null;
        String title = null;
        // After setPanels alone, l is 2: 2 & 6 is nonzero, so the texts bind, but 2 & 4 is zero,
        // so the listener is not set again. Null panels bind null to both views.
        if (((l & 6L) != 0L) && (objPanels != null))
        {
            title = objPanels.getTitle();
            text = objPanels.getText();
        }
        if ((l & 6L) != 0L)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, text);
        }
        // The click listener is bound only on a full invalidation.
        if ((l & 4L) != 0L)
        {
            clickLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public void setPanels(Interface614Response.Panels objPanels)
    {
        panels = objPanels;
        synchronized (this)
        {
            // The OR keeps bit 4 when a full invalidation is still pending.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setPanels((Interface614Response.Panels) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
