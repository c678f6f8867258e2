package com.elvevo.app.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * The DEMO screen of the drill-down (MainActivity's demo entries open it with -1 under
 * "args_key_dummy_number"). It shows the number it was opened with. Its presenter is
 * DemoDetailPresenter, which sends no requests; showLoading shows the loader as the other screens do.
 */
public class DummyFragment extends c implements b.b_2 {

    private static final String NUMBER_KEY = "args_key_dummy_number";

    public static DummyFragment newInstance(Bundle args) {
        DummyFragment fragment = new DummyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.DEMO_DETAIL;
    }

    @Override
    public b.b_2 getPresenterView() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView numberView = new TextView(inflater.getContext());
        numberView.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        numberView.setText(String.valueOf(args != null ? args.getInt(NUMBER_KEY, -1) : -1));
        return numberView;
    }
}
