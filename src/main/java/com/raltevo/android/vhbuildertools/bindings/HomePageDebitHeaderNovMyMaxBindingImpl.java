/*
 * Binds a header layout to three variables (a title model, a text string and an action handler)
 * and sends clicks on two of its views back to that handler. Each setter ORs its own dirty bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * recomputes the title text, link label and label visibility when the title bit or the full-rebind
 * bit is set, and attaches the click listeners only on a full rebind. Both listeners route through
 * onItemClick by source id, so the handler, title and text are read when the click happens, not
 * when the views are bound.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.HomeHeader.ActionHandler;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.models.response.Interface495Response;

public class HomePageDebitHeaderNovMyMaxBindingImpl extends HomePageDebitHeaderBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tooltip anchor is placed in slot 4 of the bindings array, which the constructor
        // casts to AppCompatImageView and hands to the superclass.
        sViewsWithIds.put(com.renletix.leumicard.R.id.tooltip_anchor, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;
    private final View.OnClickListener stringClickListener;
    private final View.OnClickListener titleClickListener;
    // bitmask of properties whose views still need to be rebound
    private long mDirtyFlags = -1L;

    public HomePageDebitHeaderNovMyMaxBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped (0–4). The private constructor relies on this exact slot order for
        // its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePageDebitHeaderNovMyMaxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 4 go to the superclass in that order. Slot 0 is the root layout and slot
        // 2 is the title text, both kept here.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatImageView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.stringClickListener = new IndexedClickListener(this, 2);
        this.titleClickListener = new IndexedClickListener(this, 1);
        // Marks the full-rebind bit so the first executeBindings fills every view and attaches
        // both listeners.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The single bit 0x8 matches both the 0xc and 0x8 checks in
            // executeBindings, so every view is rebound anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered with the superclass, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // item
                ActionHandler item = this.item;
                // title
                Interface495Response.DO.Pnl.Title title = this.title;

                // If either the handler or the title is null, the click is ignored. The tooltip
                // comes from the title held at click time.
                if ((item != null) && (title != null)) {
                    item.onTooltipClick(view, title.getTooltip());
                }
                break;
            }
            case 2: {
                // text
                String text = this.text;
                // item
                ActionHandler item = this.item;

                // text is passed on as-is, including null.
                if (item != null) {
                    item.onTextClick(text);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setter that runs during binding adds its bit for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // title.link
        Interface495Response.DO.Pnl.Title.Link titleLink = null;
        // title.txt
        java.lang.String titleTxt = null;
        // title.link.name
        java.lang.String titleLinkName = null;
        // title
        Interface495Response.DO.Pnl.Title title = this.title;
        // title.link.name.empty
        boolean titleLinkNameEmpty = false;
        // title.link.name.empty ? View.GONE : View.VISIBLE
        int titleLinkNameEmptyViewGONEViewVISIBLE = 0;

        if((dirtyFlags & 0xcL) != 0) {
            if(title != null) {
                titleTxt = title.getTxt();
                titleLink = title.getLink();
            }
            if(titleLink != null) {
                titleLinkName = titleLink.getName();
            }

            // Example: a null title leaves titleLink and titleLinkName null, isEmpty returns true
            // and the label is GONE. A link name such as "More" gives VISIBLE.
            titleLinkNameEmpty = TextUtils.isEmpty(titleLinkName);
            if((dirtyFlags & 0xcL) != 0) {
                if(titleLinkNameEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            titleLinkNameEmptyViewGONEViewVISIBLE = titleLinkNameEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTxt);
            TextViewBindingAdapter.setText(this.label, titleLinkName);
            this.label.setVisibility(titleLinkNameEmptyViewGONEViewVISIBLE);
        }
        // Setters never set 0x8, so listeners are attached only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.label.setOnClickListener(stringClickListener);
            this.container.setOnClickListener(titleClickListener);
        }
    }
        @Override
        public void setTitle(@Nullable Interface495Response.DO.Pnl.Title Title) {
            this.title = Title;
            synchronized(this) {
                // 0x4 falls inside the 0xc mask, so a new title refreshes the title text and
                // label. The text (0x1) and item (0x2) bits match no check in executeBindings,
                // since onItemClick reads those fields directly.
                mDirtyFlags |= 0x4L;
            }
            // Uses the same id that setVariable maps to setTitle.
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        @Override
        public void setText(@Nullable String Text) {
            this.text = Text;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        @Override
        public void setItem(@Nullable ActionHandler Item) {
            this.item = Item;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves every field unchanged and returns false. A value of the wrong type
        // for a known id fails the cast with ClassCastException.
        if (10 == variableId) {
            setTitle((Interface495Response.DO.Pnl.Title) variable);
        } else if (13 == variableId) {
            setText((String) variable);
        } else if (16 == variableId) {
            setItem((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
