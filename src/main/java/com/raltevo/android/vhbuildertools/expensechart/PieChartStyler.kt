/*
 * Styles a PieChart once at construction and later fills it with slices and their colors. It draws
 * a fixed, styled center label in place of slice labels or values.
 */
package com.raltevo.android.vhbuildertools.expensechart

import android.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renletix.leumicard.R

class PieChartStyler(private val chart: PieChart) {

    init {
        chart.setUsePercentValues(true)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setDrawEntryLabels(false)
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        // The hole spans 76 percent of the radius, which leaves only a thin ring of slices.
        chart.holeRadius = 76f
        // At 270 degrees the first slice starts at the top of the circle. Rotation and tap
        // highlighting are turned off so that layout stays fixed.
        chart.rotationAngle = 270f
        chart.isRotationEnabled = false
        chart.setHighlightPerTapEnabled(false)
    }

    fun showPieChart(valueSet: List<PieEntry>, colors: List<Int>) {
        chart.run {
            // The data set label is empty because the legend that would show it is disabled.
            data = PieDataSet(valueSet, "").apply {
                setColors(colors)
            }.let {
                PieData(it).apply {
                    setDrawValues(false)
                }
            }
            setDrawCenterText(true)
            setCenterTextSize(16.0f)
            setCenterTextColor(ContextCompat.getColor(context, R.color.black))
            setCenterTextTypeface(ResourcesCompat.getFont(context, R.font.maxbeta6_light))
            centerText = resources.getString(R.string.perut_hiyuvim_pie_center_text)
            invalidate()
        }
    }
}
