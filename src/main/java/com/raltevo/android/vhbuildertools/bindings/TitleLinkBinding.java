/*
 * Binds a title model to two text views and forwards clicks on the link view to an action handler,
 * passing the header text. The constructor maps 3 tagged slots, creates an IndexedClickListener
 * that calls back into onItemClick, and invalidates with bit 8. setTitleModel sets bit 4, and the
 * texts are rewritten when bit 4 or 8 is set. setHeaderText (bit 1) and setDebitState (bit 2) are
 * read only when a click happens.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.header.HeaderLink;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.models.response.Interface495Response;

public class TitleLinkBinding extends HomePageDebitHeaderNovBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, mapBindings finds all three views by their binding tags alone.
     */
    private static final SparseIntArray VIEW_ID_MAP = null;

    private long dirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // listeners
    private final android.view.View.OnClickListener clickListener;

public TitleLinkBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, so the newest setter values apply without a rebind.
        // A null handler makes the click do nothing, and a null header text is passed on
        // unchanged.
        java.lang.String debitStateString = this.headerText;
        HeaderLink.ActionHandler debitStateF = this.debitState;

        if (debitStateF != null) {
            debitStateF.onLinkClicked(debitStateString);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleModelLinkText = null;
        java.lang.String titleModelText = null;
        int linkVisibility = View.VISIBLE;


        Interface495Response.DO.Pnl.Title titleModel = this.titleModel;
        // Runs on a new title model (bit 4) or a full invalidation (bit 8). A null model or link
        // leaves both strings null.
        if ((dirtyFlags & 12L) != 0) {
            Interface495Response.DO.Pnl.Title.Link titleModelLinkAction = null;
            if (titleModel != null) {
                titleModelText = titleModel.getText();
                titleModelLinkAction = titleModel.getLink();
            }

            if (titleModelLinkAction != null) {
                titleModelLinkText = titleModelLinkAction.getText();
            }

            // TextUtils.isEmpty treats null and "" alike. For example, a title with no link object
            // hides titleText, the same as a link whose text is "".
            boolean linkTextEmpty = TextUtils.isEmpty(titleModelLinkText);
            if ((dirtyFlags & 12L) != 0) {
                dirtyFlags |= linkTextEmpty ? 32L : 16L;
            }
            if (linkTextEmpty) {
                linkVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 12L) != 0) {
            // titleText gets the link text and its visibility, while subtitleText gets the title's
            // own text.
            TextViewBindingAdapter.setText(this.titleText, titleModelLinkText);
            this.titleText.setVisibility(linkVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, titleModelText);
        }
        // The listener never changes, so it is attached only on a full invalidation, which the
        // constructor performs.
        if ((dirtyFlags & 8L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setTitleModel(Interface495Response.DO.Pnl.Title titleModel) {
        this.titleModel = titleModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Property id 10 matches the id that setVariable maps to setTitleModel. Header text uses
        // 13 and the handler uses 16.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setDebitState(HeaderLink.ActionHandler debitState) {
        this.debitState = debitState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private TitleLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );

        this.titleText.setTag( null );
        this.subtitleText.setTag( null );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0 ];

        this.rootLayout.setTag( null );
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10, 13 and 16 each go to one setter. Any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (10 == variableId) {
            setTitleModel((Interface495Response.DO.Pnl.Title) variable);
        } else if (13 == variableId) {
            setHeaderText((String) variable);
        } else if (16 == variableId) {
            setDebitState((HeaderLink.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
