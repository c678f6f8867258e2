/*
 * Connects an address-entry layout to its view references and runs an empty binding cycle, because
 * the layout has no variables or expressions. The public constructor has the data binding library
 * walk the inflated tree into a 25-slot array, using viewIdMap to place each view by id. The
 * private constructor then casts each slot and hands it to the parent class. invalidateAll and
 * executeBindings only set and clear dirtyFlags, so hasPendingBindings stays true from
 * construction until the first pass has run.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddressFormBinding extends FragmentPayWithMaxDetailsBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed here and holds the
     * root ScrollView.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Nonzero while a binding pass is pending; every read and write of it happens under this
     * object's lock.
     */
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.firstNameContainer, 2);
        viewIdMap.put(R.id.etFirstName, 3);
        viewIdMap.put(R.id.lastNameContainer, 4);
        viewIdMap.put(R.id.etLastName, 5);
        viewIdMap.put(R.id.cityContainer, 6);
        viewIdMap.put(R.id.etCity, 7);
        viewIdMap.put(R.id.citiesWrapper, 8);
        viewIdMap.put(R.id.recyclerCities, 9);
        viewIdMap.put(R.id.streetContainer, 10);
        viewIdMap.put(R.id.etStreet, 11);
        viewIdMap.put(R.id.streetsWrapper, 12);
        viewIdMap.put(R.id.recyclerStreets, 13);
        viewIdMap.put(R.id.HouseNumContainer, 14);
        viewIdMap.put(R.id.etHouseNum, 15);
        viewIdMap.put(R.id.apartmentNumContainer, 16);
        viewIdMap.put(R.id.etApartmentNum, 17);
        viewIdMap.put(R.id.addressCodeContainer, 18);
        viewIdMap.put(R.id.etAddressCode, 19);
        viewIdMap.put(R.id.zipContainer, 20);
        viewIdMap.put(R.id.etZip, 21);
        viewIdMap.put(R.id.tvInfo, 22);
        viewIdMap.put(R.id.btnApprove, 23);
        viewIdMap.put(R.id.tvAction, 24);
    }

    public AddressFormBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 25 is one more than the highest slot in viewIdMap (24), so every mapped view plus the
        // root at slot 0 fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIdMap));
    }

    private AddressFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, so each cast must
        // match the view type at its slot; e.g. slot 14 (HouseNumContainer) goes first as a
        // TextInputLayout. The 0 is the local field count, since nothing observable is tracked.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[14], (TextInputLayout) bindings[18], (TextInputLayout) bindings[16],
                (TextView) bindings[23], (ConstraintLayout) bindings[8], (TextInputLayout) bindings[6], (TextInputEditText) bindings[19],
                (TextInputEditText) bindings[17], (TextInputEditText) bindings[7], (TextInputEditText) bindings[3], (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[5], (TextInputEditText) bindings[11], (TextInputEditText) bindings[21], (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4], (RecyclerView) bindings[9], (RecyclerView) bindings[13], (TextInputLayout) bindings[10],
                (ConstraintLayout) bindings[12], (ScrollView) bindings[0], (TextView) bindings[24], (TextView) bindings[22], (TextView) bindings[1],
                (TextInputLayout) bindings[20]);
        // invalidateAll at the end of the constructor replaces this with 1.
        dirtyFlags = -1L;
        // Clears the tag the mapping step used to locate the root view.
        scrollView.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, since there are no variables to track separately.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flag is what makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
