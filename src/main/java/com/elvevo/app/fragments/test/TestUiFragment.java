package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.renletix.leumicard.R;

/**
 * Debug fragment for UI mockups.
 */

public class TestUiFragment extends PermissionFragment {

    /**
     * No constructor is declared, so the implicit public no-argument one is used. The Bundle
     * handed over is empty.
     */
    public static TestUiFragment newInstance() {
        TestUiFragment fragment = new TestUiFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpViews(View view) {




    }

    /**
     * Unlike the other test lists, super.onViewCreated runs first here, and no nc/mc call comes before
     * setUpViews.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        setUpViews(view);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.register_term_of_use, container, false);
    }

}
