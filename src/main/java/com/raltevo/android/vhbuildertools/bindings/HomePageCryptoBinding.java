/*
 * Concrete binding for the home-page crypto section: it sets the section title and total sum from
 * a CryptoViewModel and hosts an init item and an error item as included child bindings.
 * setSection, or setVariable with id 10, stores the model and marks bit 4, while invalidateAll
 * marks bit 8 and invalidates both children. executeBindings writes the two texts when either bit
 * is set and then runs each child's pending bindings. Changes reported by the children set only
 * bits 1 and 2, which keep hasPendingBindings true but write no texts here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.crypto2.CryptoViewModel;
import com.renletix.leumicard.R;

public class HomePageCryptoBinding extends CryptoSectionViewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;

    // Bit set of pending changes: 1 init item, 2 error item, 4 view model, 8 full rebind.
    private long dirtyFlags;

    public HomePageCryptoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    static {
        // The two included layouts fill slots 3 and 4 of the six-slot bindings array under the
        // root at slot 0, and the recycler view is found by id at slot 5.
        includedLayouts.setIncludes(
                0,
                new String[]{"home_page_crypto_init_item", "home_page_crypto_error_item"},
                new int[]{3, 4},
                new int[]{R.layout.home_page_crypto_init_item, R.layout.home_page_crypto_error_item}
        );
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.homepage_crypto_recycler_view, 5);
    }

    private HomePageCryptoBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                2,
                (TextLinearConstraintBinding) bindings[4],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (HomePageCryptoInitItemBinding) bindings[3]
        );

        // All bits are set while constructing; invalidateAll below narrows them to the full-rebind
        // bit 8.
        dirtyFlags = -1L;

        // setContainedBinding on each child makes that child route its rebind requests through
        // this binding.
        setContainedBinding(header);

        container.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);

        setContainedBinding(footer);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits: once the first child reports pending work, the second is not asked.
        return footer.hasPendingBindings()
                || header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }

        footer.invalidateAll();
        header.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int fieldId) {
        switch (index) {
            case 0:
                return onChangeCryptoInitItem((HomePageCryptoInitItemBinding) o, fieldId);
            case 1:
                return onChangeCryptoErrorItem((TextLinearConstraintBinding) o, fieldId);
        }
        return false;
    }

    private boolean onChangeCryptoInitItem(HomePageCryptoInitItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCryptoErrorItem(TextLinearConstraintBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        CryptoViewModel vm = viewModel;

        String title = null;
        String subtitle = null;

        // 0xC is bits 4 and 8. With a null view model both texts stay null, and the TextViews are
        // given null text.
        if ((dirty & 0xCL) != 0L && vm != null) {
            title = vm.getSectionTitle();
            subtitle = vm.getTotalSum();
        }

        if ((dirty & 0xCL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }

        // Runs each included binding's pending work in this same pass, after this binding's own
        // writes.
        executeBindingsOn(footer);
        executeBindingsOn(header);
    }

    @Override
    public void setSection(CryptoViewModel object) {
        this.viewModel = object;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Field id 10 here matches the id that setVariable dispatches to setSection.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Any other id returns false. A non-null object of another type throws
            // ClassCastException at this cast.
            setSection((CryptoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
