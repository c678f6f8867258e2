/*
 * Binds one LoanPanel to a card row: its action code goes to titleText, its footer to subtitleText
 * and its action text to amountText, and a tap on the container is passed to a PanelActionListener
 * together with that panel. The typed setters store the model or the listener, set a dirty bit and
 * ask for a rebind. executeBindings later takes and clears the bits under the lock and writes only
 * the views those bits cover. Bit 0x1 marks the listener, 0x2 the model and 0x4 a full
 * invalidation; the listener bit updates no view, because onItemClick reads the listener and model
 * only when the tap happens.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.raltevo.android.vhbuildertools.loans.LoanPanel;
import com.raltevo.android.vhbuildertools.loans.LoanPanelAdapter;

/**
 * Implements ItemClickHandler so that the IndexedClickListener built in the constructor can call
 * back into onItemClick.
 */
public class ContactActionBinding extends CardSummaryItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;

    public ContactActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four slots (0 to 3); the private constructor casts slot 0 to the
        // container and slots 1 to 3 to the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the view tags once mapping is done; setRootTag then ties the root view to this
        // binding.
        this.cardSummaryContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Must come after the fields are set: it sets bit 0x4 and schedules the first
        // executeBindings, which installs the click listener and writes the texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen here.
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
            // Assigns rather than ORs, because 0x4 alone covers both the click listener and the
            // text views in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // localize variables for thread safety
        LoanPanelAdapter.PanelActionListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        LoanPanel cardSummaryModel = mModel;

        // A null listener drops the tap, but a null model is still passed on, so onActionClick can
        // receive null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onActionClick(cardSummaryModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flags in one locked step; a setter that runs after
            // this sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountTextGetActionText = null;
        java.lang.String subtitleTextGetFooter = null;
        java.lang.String titleTextGetActionCode = null;
        // localize variables for thread safety
        LoanPanel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // Mask 0x6 covers a model change (0x2) and a full invalidation (0x4). For example, after
        // setCardSummaryModel the flags are 0x2, and 0x2 & 0x6 is 2, so the texts are rewritten;
        // after setCardSummaryDetailModel alone they are 0x1, and 0x1 & 0x6 is 0, so nothing is
        // written. With a null model the three strings stay null and the texts are cleared.
        if ((dirtyFlags & 0x6L) != 0 && modelJavaLangObjectNull) {
                amountTextGetActionText = model.getActionText();
                subtitleTextGetFooter = model.getFooter();
                titleTextGetActionCode = model.getActionCode();
        }
        // Only a full invalidation installs the click listener; since it reads mListener at tap
        // time, it need not be replaced when the model or the listener changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardSummaryContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGetActionCode);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetFooter);
            TextViewBindingAdapter.setText(this.amountText, amountTextGetActionText);
        }
    }

    @Override
    public  void setCardSummaryModel(LoanPanel ModelParam) {
        this.mModel = ModelParam;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rewrite all three texts from this model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public  void setCardSummaryDetailModel(LoanPanelAdapter.PanelActionListener ListenerParam) {
        this.mListener = ListenerParam;
        synchronized(this) {
            // Bit 0x1 only marks the binding pending; executeBindings writes nothing for it, and
            // the next tap picks up the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Callers must use the typed setters, because no variable id gets through this method.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
