/*
 * Chart marker that shows the touched heart-rate point's y value as a whole number and draws
 * itself centred above that point.
 */
package com.tallaza.breathholdbe.customclasses

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.tallaza.breathholdbe.R

class HrCustomMarker(context: Context, resId: Int) : MarkerView(context, resId) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // toInt truncates toward zero, so 72.9 is shown as 72; a null entry is shown as the text
        // null.
        val value = e?.y?.toInt()
        val tvContent: TextView = findViewById(R.id.tv_value)
        tvContent.text = value.toString()
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(xpos: Float, ypos: Float): MPPointF {
        // Moving left by half the width centres the marker on the point, and moving up by its
        // height plus 10 pixels places it just above the point.
        return MPPointF(-(width / 2f), -height - 10f)
    }
}
