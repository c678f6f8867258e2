/*
 * Sets up an MPAndroidChart BarChart once, in the constructor, as a static bar chart with labels
 * along the bottom, and fills it later with data. The init block turns off zoom, touch, legend,
 * description, grid lines, left-axis labels and the right axis. It also installs an x-axis label
 * formatter and a custom BarChartRenderer. showValues then builds a single gradient-filled data
 * set whose value labels come from barValues, and highlights the bar at x = current. Both labels
 * and barValues are indexed by each entry's x value, so entries are expected at x 0, 1, 2 and so
 * on.
 */
package com.raltevo.android.vhbuildertools.chart

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.renderer.BarChartRenderer
import com.renletix.leumicard.R

class BarChartStyler(private val chart: BarChart, private val labels: List<String>, private val barValues: List<String>) {
    init {
        //Chart config
        chart.apply {
            // disable zooming and scaling
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            // no bar shadow
            setDrawBarShadow(false)
            // hide legend
            legend.isEnabled = false
            // hide description
            description.isEnabled = false
            // disable Touch
            setTouchEnabled(false)
        }

        //Axis config
        chart.apply {
            //left / right
            axisLeft.axisMinimum = 0f
            axisRight.axisMinimum = 0f
            axisLeft.setDrawAxisLine(false)
            axisRight.setDrawAxisLine(false)
            axisLeft.setDrawGridLines(false)
            axisRight.setDrawGridLines(false)
            //Bottom
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
        }
        chart.xAxis.apply {
            // The label count follows barValues.size rather than labels.size, so there is one axis
            // label per bar value.
            labelCount = barValues.size
            valueFormatter = AxisLabelFormatter(labels)
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 14f
            textColor = androidx.core.content.ContextCompat.getColor(chart.context, R.color.black)
            typeface = ResourcesCompat.getFont(chart.context, R.font.maxbeta6_medium)
        }
        //remove values from left
        chart.axisLeft.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
        }
        chart.axisRight.isEnabled = false
        chart.extraBottomOffset = 5f

        //Custom renderer, given 2dp converted to pixels
        val spaceFromTopDp = 2f
        // Converts 2dp to pixels with the system display metrics; for example, a density of 3.0
        // gives 6px, and toInt truncates any fraction.
        val spaceFromTopPx: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, spaceFromTopDp, Resources.getSystem().displayMetrics
        ).toInt()
        // Replaces the chart's default renderer, so the pixel spacing computed above reaches the
        // drawing code through this renderer.
        chart.renderer = BarChartRenderer(chart, spaceFromTopPx)
    }

    fun showValues(valueSet: List<BarEntry>, current: Float) {
        val highlightColor = androidx.core.content.ContextCompat.getColor(chart.context, R.color.primary_teal)
        val gradientFirstColor = Color.parseColor("#33e8fafb")
        val gradientSecondColor = Color.parseColor("#3308cdd9")
        val gradientColors = ArrayList<GradientColor>()
        gradientColors.add(GradientColor(gradientFirstColor, gradientSecondColor))

        val dataSets = ArrayList<IBarDataSet>()

        // The data set label is null, which has no visible effect because the legend is disabled.
        val set = BarDataSet(valueSet, null)
        set.apply {
            setDrawValues(true)
            setGradientColors(gradientColors)
            setHighLightColor(highlightColor)
            valueTextSize = 14f
            valueTypeface = ResourcesCompat.getFont(chart.context, R.font.maxbeta6_light)
            valueTextColor = androidx.core.content.ContextCompat.getColor(chart.context, R.color.black)
            valueFormatter = BarValueFormatter(barValues)
        }

        dataSets.add(set)

        val data = BarData(dataSets)
        // A width of 0.6 x-axis units leaves a 0.4-unit gap between bars placed one unit apart.
        data.barWidth = 0.6f
        chart.data = data
        // Highlights the bar at x = current in data set index 0, the only set added, drawn in the
        // primary_teal highlight color set above.
        chart.highlightValue(Highlight(current, 0f, 0))
    }

    private inner class AxisLabelFormatter(private val labels: List<String>) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Falls back to the numeric text when the index has no label; for example, value 5.0
            // with three labels gives "5.0". toInt truncates, so 1.9 reads label 1.
            return labels.getOrNull(value.toInt()) ?: value.toString()
        }
    }

    private inner class BarValueFormatter(private val barValues: List<String>) : ValueFormatter() {
        override fun getBarLabel(barEntry: BarEntry): String {
            // Indexes barValues directly, so each entry's x must be a valid index into barValues;
            // otherwise the lookup throws.
            return barValues[barEntry.x.toInt()]
        }
    }

}
