/*
 * Shows each string of settingsList as one item_settings row in a RecyclerView and reports a
 * tapped row to whoever has set onSettingsItemClicked, passing the row's adapter position.
 */
package com.dorvedor.mynight.adapters.main.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R

class SettingsRecyclerAdapter(context: Context, settingsList: ArrayList<String>) : RecyclerView.Adapter<SettingsRecyclerAdapter.ViewHolder>() {

    var context: Context = context
    var settingsList: ArrayList<String> = settingsList
    /**
     * When this is null, taps on rows are ignored.
     */
    var onSettingsItemClicked: ((position: Int) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.settingsContentTV)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time rather than captured at bind time, so it
                // follows insertions and removals; it can be RecyclerView.NO_POSITION (-1) while a
                // layout is pending.
                onSettingsItemClicked?.invoke(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text= settingsList[position]
    }

    override fun getItemCount(): Int {
        return settingsList.size
    }
}
