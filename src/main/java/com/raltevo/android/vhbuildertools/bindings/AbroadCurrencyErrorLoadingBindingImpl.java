/*
 * Binds a panel's abroad-currency error card. The panel's error text and error button text fill
 * the title and subtitle views, and a tap on the panel layout asks the bound Refreshable to
 * reload. Each setter adds its bit to mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits under the lock and updates only the views they cover, and attaches
 * the click listener only on the full rebind the constructor starts.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;

public class AbroadCurrencyErrorLoadingBindingImpl extends AbroadCurrencyErrorLoadingBinding implements com.raltevo.android.vhbuildertools.listeners.IndexedClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the error card gets an id mapping, to slot 4, so mapBindings can find it by id; the
        // other slots come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingErrorView, 4);
    }
    
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout panelLayout;
    private final View.OnClickListener clickListener;
    /**
     * Every bit starts set, so nothing counts as clean before the constructor's invalidateAll
     * narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public  AbroadCurrencyErrorLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 5 views into an array: slot 0 is the root, 1 and 3 are
        // the title and subtitle texts, 2 is the clickable panel layout and 4 is the error card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AbroadCurrencyErrorLoadingBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (CardView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelLayout = (LinearLayout) bindings[2];
        this.panelLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.raltevo.android.vhbuildertools.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: the next executeBindings sets both texts and
                // attaches the click listener, whatever panels or presenter hold.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPanels(Interface614Response.Panels Panels) {
        this.panels = Panels;
        synchronized(this) {
            // For example, a later setPanels leaves the flags at 0x2, which passes the 0x6 test
            // and refreshes both texts but does not reattach the listener.
            mDirtyFlags |= 0x2L;
        }
        // 10 and 16 are this binding's ids for panels and presenter, the same ids setVariable
        // checks.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.raltevo.android.vhbuildertools.homepage.Refreshable Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The presenter bit alone updates no view in executeBindings, because the presenter is
            // read only when the panel is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass adds its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String panelsErrorButtonText = null;

        java.lang.String panelsErrorText = null;

        Interface614Response.Panels panels = this.panels;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null panels leaves both strings null, so the texts are cleared rather than
                // kept from an earlier panel.
                if (panels != null) {
                    // read panels.errorText
                    panelsErrorText = panels.getErrorText();
                    // read panels.errorButtonText
                    panelsErrorButtonText = panels.getErrorButtonText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, panelsErrorText);
            TextViewBindingAdapter.setText(this.subtitleText, panelsErrorButtonText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.panelLayout.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int positionIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.raltevo.android.vhbuildertools.homepage.Refreshable presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read at tap time, so a tap before setPresenter, or after it was set to
        // null, does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.refresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): panels
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPanels((Interface614Response.Panels) variable);
        } else if (16 == variableId) {
            setPresenter((com.raltevo.android.vhbuildertools.homepage.Refreshable) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
