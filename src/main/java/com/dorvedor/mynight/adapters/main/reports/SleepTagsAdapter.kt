/*
 * Shows a list of sleep tags, inflating one item_tags row per Tags entry and setting its text to
 * that entry's sleepTag; a null list gives no rows.
 */
package com.dorvedor.mynight.adapters.main.reports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.Tags

class SleepTagsAdapter(
    var sleepTags: ArrayList<Tags>? ,
    var context: Context
) : RecyclerView.Adapter<SleepTagsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tagTV: TextView = itemView.findViewById(R.id.tagTV)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's own context rather than the parent view's context.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_tags, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tagTV.text = sleepTags?.get(position)?.sleepTag
    }

    override fun getItemCount(): Int {
        // A null list counts as 0 rows, so RecyclerView binds nothing and the safe calls in
        // onBindViewHolder only guard against null entries.
        return sleepTags?.size ?: 0
    }
}
