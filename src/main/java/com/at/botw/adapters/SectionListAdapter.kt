/*
 * Backs a settings ListView with two row kinds. addSectionHeaderItem records the header's index in
 * headers before appending it, so a header is known by its position; addItem appends a plain row.
 * getItemViewType, isEnabled and getView all test the position against headers. getView inflates
 * the matching layout only when convertView is null; the list hands back only views of the same
 * type.
 */
package com.at.botw.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.at.botw.R

/**
 * Settings list of section headers and value rows; a null value is a blank spacer row.
 */
class SectionListAdapter(private val context: Context) : BaseAdapter() {
    private val items = ArrayList<String?>()
    private val headers = HashSet<Int>()

    fun addSectionHeaderItem(item: String) {
        headers.add(items.size)
        items.add(item)
        notifyDataSetChanged()
    }

    fun addItem(item: String?) {
        items.add(item)
        notifyDataSetChanged()
    }

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (position in headers) 0 else 1

    /**
     * Header rows and null spacer rows can't be tapped; only value rows with text are enabled.
     */
    override fun isEnabled(position: Int): Boolean = position !in headers && items[position] != null

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val isHeader = position in headers
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(if (isHeader) R.layout.list_item_header else R.layout.list_item_value, parent, false)
        view.findViewById<TextView>(if (isHeader) R.id.textHeader else R.id.textValue).text = items[position].orEmpty()
        return view
    }
}
