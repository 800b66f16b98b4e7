/*
 * Supplies the rows of a list of report reasons. It inflates the given layout once per row view
 * and caches the text view in a FilterHolder kept in the view's tag, so recycled views skip the
 * lookup.
 */
package com.at.botw.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.at.botw.R
import com.at.botw.remote.entities.ReportListItem

class ReportCategoryAdapter(context1: Context?, private var layoutResourceId: Int, data: List<ReportListItem>) :
    ArrayAdapter<ReportListItem>(context1!!, layoutResourceId, data) {
    /**
     * getView reads items from this copy, while the row count comes from the list given to
     * ArrayAdapter, so both must hold the same items.
     */
    var data: List<ReportListItem> = emptyList()
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        var holder: FilterHolder
        try {

            if (convertView == null) {
                // The context must be an Activity for this cast to succeed.
                val inflater = (context as Activity).layoutInflater
                convertView = inflater.inflate(layoutResourceId, parent, false)
                holder = FilterHolder()
                holder.txtReportReason = convertView!!.findViewById<View>(R.id.txtReportReason) as TextView
                convertView.tag = holder
            } else {
                holder = convertView.tag as FilterHolder
            }
            val item = data[position]

            holder.txtReportReason!!.text = item.component4()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return convertView!!
    }

    inner class FilterHolder {
        var txtReportReason: TextView? = null
    }

    init {
        this.data = data
    }
}
