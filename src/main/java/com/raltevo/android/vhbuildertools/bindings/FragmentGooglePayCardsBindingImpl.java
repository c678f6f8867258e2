/*
 * Binds a card-list screen: five text views take strings from the GooglePayCardsData held in
 * cardsAdapter, and two of them forward taps to a GooglePayCardsFragment. The RecyclerView is only
 * mapped by id, and nothing in this binding fills it. Setters mark a dirty bit (0x1 fragment, 0x2
 * cardsAdapter) and request a rebind. executeBindings takes and clears the bits under the lock,
 * reads the data once, then sets the texts, and on a full rebind (0x4) it also attaches the
 * listeners.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.googlepay2.GooglePayCardsData;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment;
import com.elvevo.app.models.response.ClientButton;

public class FragmentGooglePayCardsBindingImpl extends GooglePayCardsBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The list has an id but no expressions, so it lands in slot 6 through this map; slots 0
        // to 5 are the root and the five text views.
        viewsWithIds.put(R.id.pay_cards_list, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public FragmentGooglePayCardsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FragmentGooglePayCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        titleText.setTag(null);
        addCardText.setTag(null);
        emptyText.setTag(null);
        footerText.setTag(null);
        actionText.setTag(null);

        setRootTag(root);
        clickListener1 = new IndexedClickListener(this, 1);
        clickListener2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleTextTitle = null;
        String addCardTextName = null;
        String actionTextTitle = null;
        String emptyTextTitle = null;
        String footerTextTitle = null;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a setter that runs during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final GooglePayCardsData cardsAdapter = this.cardsAdapter;

        // Runs when cardsAdapter changed (0x2) or on a full rebind (0x4). A null adapter, or a
        // null main or link button, leaves the matching strings null, which clears those texts.
        if ((dirtyFlags & 0x6L) != 0) {
            if (cardsAdapter != null) {
                titleTextTitle = cardsAdapter.getTitle();

                final ClientButton mainBtn = cardsAdapter.getMainButton();

                emptyTextTitle = cardsAdapter.getCardsTitle();

                final ClientButton linkBtn = cardsAdapter.getLinkButton();
                footerTextTitle = cardsAdapter.getSubTitle();

                if (mainBtn != null) {
                    actionTextTitle = mainBtn.getName();
                }

                if (linkBtn != null) {
                    addCardTextName = linkBtn.getName();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, addCardTextName);
            TextViewBindingAdapter.setText(this.addCardText, actionTextTitle);
            TextViewBindingAdapter.setText(this.emptyText, emptyTextTitle);
            TextViewBindingAdapter.setText(this.footerText, footerTextTitle);
            TextViewBindingAdapter.setText(this.actionText, titleTextTitle);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // titleText triggers index 2, the link action, and addCardText triggers index 1, the
            // main button. They are wired only on a full rebind because the listener objects never
            // change.
            this.titleText.setOnClickListener(clickListener2);
            this.addCardText.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                // Fields are read at tap time, so the fragment that is set when the tap happens
                // gets the call; a null fragment makes the tap do nothing.
                final GooglePayCardsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onMainButtonClick();
                }
            }
            // The break sits after the block, so case 1 does not fall through into case 2.
            break;
            case 2: {
                final GooglePayCardsFragment fragment = this.fragment;
                final GooglePayCardsData adapter = this.cardsAdapter;

                // The link action needs both the fragment and the adapter. Its value is fetched
                // again from the current adapter, so it reflects the latest data even before a
                // rebind has run.
                if (fragment != null && adapter != null) {
                    final ClientButton btn = adapter.getLinkButton();
                    if (btn != null) {
                        fragment.onLinkButtonClick(btn.getActionValue());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void setAdapter(GooglePayCardsData cardsAdapter) {
        this.cardsAdapter = cardsAdapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 10 here, and 16 in setFragment, are the ids setVariable routes to these setters.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFragment(GooglePayCardsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 16 select the typed setters; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (10 == variableId) {
            setAdapter((GooglePayCardsData) variable);
        } else if (16 == variableId) {
            setFragment((GooglePayCardsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
