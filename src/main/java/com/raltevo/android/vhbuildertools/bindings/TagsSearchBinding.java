/*
 * Binds a custom tag search screen: a ScrollView root, five text views, a search bar area, a tag
 * list and an action area. Two variables drive it. A SearchTagsModel supplies five strings for the
 * text views, and a PerutHiyuvimCustomTagFragment handles two clicks. Each setter sets its own
 * dirty bit and schedules a rebind. executeBindings rewrites the texts when the model bit or the
 * full-rebind bit is set, and attaches the click listeners only on a full rebind. onItemClick
 * reads the fragment at click time.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.tags.SearchTagsModel;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_custom_tag.PerutHiyuvimCustomTagFragment;

public class TagsSearchBinding extends PerutHiyuvimCustomTagBinding
        implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long mDirtyFlags;

    public TagsSearchBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Thirteen slots are filled. The root at 0 and the five text views at 1 to 5 come from
        // binding tags, and slots 6 to 12 come through sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private TagsSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the base constructor's parameter order, not slot order, so each
        // cast's slot must match the view that parameter expects.
        super(bindingComponent, view, 0
                , (RelativeLayout) objects[12]
                , (AppCompatTextView) objects[5]
                , (AppCompatTextView) objects[4]
                , (ScrollView) objects[0]
                , (AppCompatEditText) objects[8]
                , (RelativeLayout) objects[6]
                , (ImageButton) objects[7]
                , (View) objects[9]
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[1]
                , (RecyclerView) objects[11]
                , (RelativeLayout) objects[10]
        );
        this.mDirtyFlags = -1;
        // The six views found by binding tag have their tags reset to null after mapping.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root.setTag(null);
        this.labelText.setTag(null);
        this.helperText.setTag(null);
        this.counterText.setTag(null);
        setRootTag(view);
        // Indexes 1 and 2 are the positions onItemClick switches on.
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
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
            // Bit 4 is the full rebind. Bits 1 and 2 come from setFragment and setModel.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void setFragment(PerutHiyuvimCustomTagFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Example: setFragment alone gives flags 1. Since 1 & 6 and 1 & 4 are both 0,
            // executeBindings writes nothing, and the fragment is only read in onItemClick.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setModel(SearchTagsModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String labelText = null;
        String counterText = null;
        String helperText = null;
        String subtitleText = null;
        String titleText = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once, after the flags are cleared, so one pass writes all five texts
        // from the same object.
        SearchTagsModel model = this.model;
        // bit 2: model changed, bit 4: full rebind
        if ((j & 6L) != 0) {
            if (model != null) {
                String counterText2 = model.getCounterText();
                String titleText2 = model.getTitleText();
                String subtitleText2 = model.getSubtitleText();
                String labelText2 = model.getLabelText();
                helperText = model.getHelperText();
                titleText = titleText2;
                counterText = counterText2;
                subtitleText = subtitleText2;
                labelText = labelText2;
            } else {
                titleText = null;
                counterText = null;
                subtitleText = null;
                labelText = null;
            }
        }
        if ((j & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            TextViewBindingAdapter.setText(this.labelText, labelText);
            TextViewBindingAdapter.setText(this.helperText, helperText);
            TextViewBindingAdapter.setText(this.counterText, counterText);
        }
        // Listeners stay attached between full rebinds, so a model change does not need to set
        // them again.
        if ((j & 4) != 0) {
            // The title reports index 2, which calls finishWithResult. The subtitle reports index
            // 1, which calls submitTypedTag.
            this.titleText.setOnClickListener(this.secondClickListener);
            this.subtitleText.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Any position other than 1 or 2 does nothing.
        switch (position) {
            case 1:
                PerutHiyuvimCustomTagFragment perutHiyuvimCustomTagFragment = this.fragment;
                // With no fragment set, either click is ignored.
                if (perutHiyuvimCustomTagFragment != null) {
                    perutHiyuvimCustomTagFragment.submitTypedTag();
                    return;
                }
                return;

            case 2:
                PerutHiyuvimCustomTagFragment perutHiyuvimCustomTagFragment2 = this.fragment;
                if (perutHiyuvimCustomTagFragment2 != null) {
                    perutHiyuvimCustomTagFragment2.finishWithResult();
                    return;
                }
                return;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 6 to 12. One of them is taken from a library's R class rather than
        // the app's.
        sViewsWithIds.put(R.id.search_bar_wrapper, 6);
        sViewsWithIds.put(R.id.search_btn, 7);
        sViewsWithIds.put(com.appsflyer.R.id.search_bar, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.tags_wrapper, 10);
        sViewsWithIds.put(R.id.tags_list, 11);
        sViewsWithIds.put(R.id.action_wrapper, 12);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 16 and 10 are the property ids that setFragment and setModel report through
        // notifyPropertyChanged.
        if (16 == variableId) {
            setFragment((PerutHiyuvimCustomTagFragment) variable);
        } else if (10 == variableId) {
            setModel((SearchTagsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
