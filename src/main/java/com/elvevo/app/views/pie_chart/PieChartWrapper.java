/*
 * Inflates a layout that holds a pie chart, a center label, a spacing view and five LinearLayouts.
 * It starts with the chart, the label and all five containers hidden. The spacing view is looked
 * up, but its visibility is left as the layout sets it.
 */
package com.elvevo.app.views.pie_chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renletix.leumicard.R;

public class PieChartWrapper extends RelativeLayout
{
    private LinearLayout fifthContainer;
    private LinearLayout firstContainer;
    private LinearLayout fourthContainer;
    private PieChart pieChart;
    private View centerTextView;
    private LinearLayout secondContainer;
    private View spacingView;
    private LinearLayout thirdContainer;

    public PieChartWrapper(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initViews()
    {
        // Inflating with this as the root attaches the views, so the findViewById calls below can
        // find them.
        inflate(getContext(), R.layout.pie_chart_wrapper_layout, this);

        pieChart = (PieChart) findViewById(R.id.chart_wrapper_pie);
        spacingView = findViewById(R.id.chart_wrapper_spacing);
        centerTextView = findViewById(R.id.chart_wrapper_center_text);

        firstContainer = (LinearLayout) findViewById(R.id.chart_wrapper_container_1);
        secondContainer = (LinearLayout) findViewById(R.id.chart_wrapper_container_2);
        thirdContainer = (LinearLayout) findViewById(R.id.chart_wrapper_container_3);
        fourthContainer = (LinearLayout) findViewById(R.id.chart_wrapper_container_4);
        fifthContainer = (LinearLayout) findViewById(R.id.chart_wrapper_container_5);

        // All five start hidden, so each one appears only when something sets it to VISIBLE.
        firstContainer.setVisibility(GONE);
        secondContainer.setVisibility(GONE);
        thirdContainer.setVisibility(GONE);
        fourthContainer.setVisibility(GONE);
        fifthContainer.setVisibility(GONE);

        centerTextView.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    public PieChartWrapper(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
