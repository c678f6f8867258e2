/*
 * Concrete binding for a tag row that fills a label with the tag's name and shows or hides an icon
 * depending on the tag's default flag. Setting the tag through setTagItem or setVariable marks a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under a
 * lock and pushes the values to the views. The mDirtyFlags field is the state these calls share,
 * and every read or write of it synchronizes on this.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.models.response.Interface515Response;

public class ItemTagBinding extends TaggingListItemBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set when the tag item changes and bit 2 by invalidateAll; either bit makes
     * executeBindings update the views.
     */
    private long mDirtyFlags;

    public ItemTagBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings walks root and collects three views into an array. It uses no included
        // layouts and no id map, since both statics are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object aobj[])
    {
        // The array slots follow view order: slot 0 is the container, 1 the label and 2 the icon.
        // The 0 passed to super means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (AppCompatImageView)aobj[2], (LinearLayout)aobj[0], (AppCompatTextView)aobj[1]);
        mDirtyFlags = -1L;
        // Clears the views' tags, then setRootTag stores this binding on root so DataBindingUtil
        // can find it from the view.
        icon.setTag(null);
        container.setTag(null);
        label.setTag(null);
        setRootTag(root);
        // Replaces the -1 with bit 2 and requests the first rebind, so the views are filled even
        // if no tag is ever set. With a null tag, the label text becomes null and the icon stays
        // visible.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero value, including the -1 set during construction, counts as pending.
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
            // Assigns rather than ORs, so a pending tag-change bit is dropped. The update still
            // runs because executeBindings tests both bits together.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Snapshots and clears the flags in one locked step. A setTagItem arriving while the
            // views are being updated then sets a fresh bit and triggers another pass instead of
            // being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Interface515Response.Tag objTag = tagItem;
        long singleBit = l & 3L;
        int visibility = View.VISIBLE;
        String name = null;
        Boolean boolIsDefault = null;
        if (singleBit != 0L)
        {
            if (objTag != null)
            {
                boolIsDefault = objTag.getIsDefault();
                name = objTag.getName();
            }
            // safeUnbox turns a null flag into false. For example, a flag of true gives GONE,
            // while false, null, or a null tag gives VISIBLE.
            boolean notBoolean = ViewDataBinding.safeUnbox(boolIsDefault);
            if (singleBit != 0L)
            {
                if (notBoolean) l |= 4L;
                else l |= 8L;
            }
            // The icon is hidden for default tags.
            if (notBoolean) visibility = View.GONE;
        }
        // The views are touched only when bit 1 or bit 2 was set; with flags of 0 the pass does
        // nothing.
        if ((l & 3L) != 0L)
        {
            icon.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, name);
        }
    }

    @Override
    public void setTagItem(Interface515Response.Tag tag)
    {
        // Writes the field before setting the flag, so the rebind reads the new tag.
        // notifyPropertyChanged then uses the same id 10 that setVariable matches.
        tagItem = tag;
        synchronized (this)
        {
            mDirtyFlags |= 1L;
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
        // Any other id leaves the binding unchanged and returns false, telling the caller that
        // this binding has no such variable.
        if (10 == variableId) {
            setTagItem((Interface515Response.Tag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
