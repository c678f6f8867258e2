/*
 * A test screen that inflates the pie_test layout. Once the view exists, it titles the toolbar,
 * maps each series title from R.array.pie_chart_series_titles to 1000 times its index, and loads a
 * font from the app's assets into the typeface field.
 */
package com.elvevo.app.fragments.test;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.renletix.leumicard.R;
import com.elvevo.App;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PieTestFragment extends PermissionFragment implements View.OnTouchListener {

    private Typeface typeface;
    private String[] seriesTitles;
    private Map<String, Integer> seriesValues;
    private Random random = new Random();

    public static PieTestFragment newInstance() {
        Bundle args = new Bundle();
        PieTestFragment fragment = new PieTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupPieChart(View view) {
        setToolbarTitleRes(4);
        setTitleText("Pie Chart test");

        // With titles A, B and C the map holds A=0, B=1000 and C=2000. A repeated title keeps the
        // value of its last position, because HashMap.put replaces the earlier entry.
        seriesTitles = getResources().getStringArray(R.array.pie_chart_series_titles);
        seriesValues = new HashMap<>();
        for (int i = 0; i < seriesTitles.length; i++) {
            seriesValues.put(seriesTitles[i], i * 1000);
        }

        // Typeface.createFromAsset throws a RuntimeException if the font file is not found in the
        // assets.
        typeface = Typeface.createFromAsset(App.getAppContext().getAssets(), "Max-Font/maxbeta6_medium.ttf");

        initLayout();
    }

    private void initLayout() {

    }

    @Override
    public void saveEntries() {
        super.saveEntries();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, then setupPieChart, which calls getResources() and so needs the
        // fragment attached.
        super.onViewCreated(view, savedInstanceState);
        setupPieChart(view);
    }

    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getId();
        // Returning false leaves the touch event unconsumed, so the view's other touch handling
        // still runs.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup fragContainer, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pie_test, fragContainer, false);
        return view;
    }
}
