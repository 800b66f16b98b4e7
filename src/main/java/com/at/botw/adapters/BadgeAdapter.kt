package com.at.botw.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.at.botw.R

/**
 * Badge list of a profile: one row per won week, as the server sends it.
 */
class BadgeAdapter(context: Context?, private val layoutResourceId: Int, data: List<String>?) :
    ArrayAdapter<String>(context!!, layoutResourceId, data.orEmpty()) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val convertView = view ?: LayoutInflater.from(context).inflate(layoutResourceId, parent, false)
        convertView.findViewById<TextView>(R.id.txtBadge).text = getItem(position)
        return convertView
    }
}
