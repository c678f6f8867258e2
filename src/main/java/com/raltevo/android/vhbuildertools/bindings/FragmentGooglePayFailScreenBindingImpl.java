/*
 * Binds a failure screen: messageText shows a FailScreenModel's message, titleText shows its
 * button name, and a tap on titleText asks a GooglePayFailScreenFragment to navigate back.
 * setPresenter and setFragment set bits 0x2 and 0x1 and request a rebind. executeBindings takes
 * and clears the bits under the lock and reads the model when 0x2 or the full-rebind bit 0x4 is
 * set. The one listener is attached only on a full rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.failscreen.FailScreenModel;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment;
import com.elvevo.app.models.response.ClientButton;

public class FragmentGooglePayFailScreenBindingImpl extends GooglePayFailScreenBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image has an id but no expression, so it is mapped into slot 3; slots 0 to 2 are the
        // root and the two text views.
        viewsWithIds.put(R.id.pay_sucess_img, 3);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    public FragmentGooglePayFailScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FragmentGooglePayFailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // clickListener is final, so it must be assigned here in the constructor, even though it
        // is declared lower down; executeBindings attaches it on the full rebind that
        // invalidateAll starts.
        this.clickListener = new IndexedClickListener(this, 1);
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
        String title = null;
        String message = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local named radioButtonText holds the presenter; reading it once keeps the null
        // check and the getters on one instance.
        final FailScreenModel radioButtonText = presenter;

        if ((dirtyFlags & 0x6L) != 0) {  // message / title string
            // A null presenter or a null button leaves message or title null, which clears that
            // view's text.
            if (radioButtonText != null) {
                message = radioButtonText.getMessage();
                ClientButton button = radioButtonText.getButton();

                if (button != null) {
                    title = button.getName();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {  // message / title string
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, message);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(clickListener);

        }
    }

    private final View.OnClickListener clickListener;

    @Override
    public final void onItemClick(int position, View view) {
        // The index is ignored because only one listener uses this handler; a null fragment makes
        // the tap do nothing.
        final GooglePayFailScreenFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.navigateBack();
        }
    }

    @Override
    public void setPresenter(FailScreenModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Ids 10 here and 11 in setFragment match the ids setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFragment(GooglePayFailScreenFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 11 go to the typed setters; any other id returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((FailScreenModel) variable);
        } else if (11 == variableId) {
            setFragment((GooglePayFailScreenFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
