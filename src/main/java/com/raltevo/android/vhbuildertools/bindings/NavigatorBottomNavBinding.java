/*
 * Concrete binding for a bottom-navigation layout that declares no data variables. It locates the
 * layout's views, hands them to NavigationLayoutBinding, and otherwise keeps only a dirty flag.
 * The public constructor has the data binding library walk the view tree into a five-slot array.
 * The private constructor then casts slots 1 to 4 into the parent's fields and keeps slot 0 as the
 * root layout. Because nothing is bound, executeBindings only clears the flag, and invalidateAll
 * sets it and asks for a rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renletix.leumicard.R;

public class NavigatorBottomNavBinding extends NavigationLayoutBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps the layout's view ids to their index in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is left out of this map because the private constructor reads the root
        // ConstraintLayout from bindings[0].
        sparseIntArray.put(R.id.navigator_saperator, 1);
        sViewsWithIds.put(R.id.navigationView, 2);
        sViewsWithIds.put(R.id.navigationViewGlat, 3);
        sViewsWithIds.put(R.id.navigationViewLigt, 4);
    }

    public NavigatorBottomNavBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the array size: the root plus the four ids mapped above. Adding a view with index 5
        // would require raising this number.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts out true, because dirtyFlags begins at -1 and the constructor calls
            // invalidateAll. It turns false once executeBindings has run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding as dirty, and 1 is enough because there are no
            // variables to track separately.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to handle.
        return false;
    }

    private NavigatorBottomNavBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The indexes follow the id map above: 2, 3 and 4 are the three BottomNavigationViews and
        // 1 is the separator view. Changing an index in the static block without changing it here
        // would cast the wrong view or throw.
        super(bindingComponent, view, 0, (BottomNavigationView) bindings[2], (BottomNavigationView) bindings[3], (BottomNavigationView) bindings[4], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root for view lookup. setRootTag then links this
        // binding to the view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only resets the flag, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
