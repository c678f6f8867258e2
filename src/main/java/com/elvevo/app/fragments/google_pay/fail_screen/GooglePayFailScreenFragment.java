/*
 * Shows a Google Pay failure screen from an Interface563Response.DO.FailScreen passed under
 * DATA563_FAIL_SCREEN. The screen is wrapped in a FailScreenModel and bound to the layout together
 * with the fragment itself. Every back press goes to navigateBack and is consumed.
 */
package com.elvevo.app.fragments.google_pay.fail_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.GooglePayFailScreenBinding;
import com.raltevo.android.vhbuildertools.failscreen.FailScreenModel;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.elvevo.app.models.response.Interface563Response;

public class GooglePayFailScreenFragment extends com.raltevo.android.vhbuildertools.Qf.c {

    // Kept static so the last shown screen is reused when the arguments carry none
    private static Interface563Response.DO.FailScreen failScreen;
    private GooglePayFailScreenBinding binding;

    public static GooglePayFailScreenFragment newInstance(Bundle bundle) {
        GooglePayFailScreenFragment fragment = new GooglePayFailScreenFragment();
        // A null bundle is replaced with an empty one, so getArguments() is non-null when
        // setupScreen calls containsKey.
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GooglePayFailScreenBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupScreen(view);

    }


    /**
     * Navigates back relative to the parent fragment; shouldInterceptBack also uses it.
     */
    public void navigateBack() {
        NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
    }

    private void setupScreen(View view) {
        // If the key is absent, the static keeps its earlier value. If the key is present but maps
        // to null, the static becomes null and nothing is bound.
        if (getArguments().containsKey("DATA563_FAIL_SCREEN"))
            failScreen = (Interface563Response.DO.FailScreen) getArguments().getSerializable("DATA563_FAIL_SCREEN");
        if (failScreen != null) {
            FailScreenModel model = new FailScreenModel(failScreen);
            binding.setPresenter(model);
            binding.setFragment(this);
            // Applies the bound values at once rather than at the next frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        navigateBack();
        // Always returns true, so the base class's back handling is skipped.
        return true;
    }
}
