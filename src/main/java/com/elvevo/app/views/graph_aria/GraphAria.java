package com.elvevo.app.views.graph_aria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The accessibility frame of a month's bar graph (layouts perut_hiyuvim_header_item and
 * month totals): the bars inside it are read out as one item, by the content description the
 * screen sets on it (the month name).
 */
public class GraphAria extends FrameLayout {

    public GraphAria(Context context) {
        this(context, null);
    }

    public GraphAria(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphAria(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setFocusable(true);
    }
}
