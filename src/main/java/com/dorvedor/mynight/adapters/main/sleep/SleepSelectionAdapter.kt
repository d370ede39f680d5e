/*
 * Shows sleep tags as checkable chips, reports each toggle to mListener with the row position and
 * new state, and collects the checked titles in getSelectedList. Checked states come from the
 * isChecked flags in sleepTagsList. This adapter reads those flags when binding and listing but
 * never updates them, so the listener's owner has to keep them current.
 */
package com.dorvedor.mynight.adapters.main.sleep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.SleepTags

class SleepSelectionAdapter(
    var context: Context,
    var sleepTagsList: ArrayList<SleepTags>,
    var mListener: sleepTagsSelectionListener
) :
    RecyclerView.Adapter<SleepSelectionAdapter.ViewHolder>() {

    companion object {
        val SLEEP_SELECTION_TYPE = 100
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectionTV = itemView.findViewById(R.id.selctionTV) as Chip

        init {
            selectionTV.setOnCheckedChangeListener { buttonView, isChecked ->
                mListener.sleepTagSelected(adapterPosition, selectionTV.isChecked)

            }
            // Setting isChecked triggers the checked-change listener as well, so a row tap calls
            // sleepTagSelected twice with identical arguments.
            itemView.setOnClickListener {
                selectionTV.isChecked = ((!selectionTV.isChecked))
                mListener.sleepTagSelected(adapterPosition, selectionTV.isChecked)

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sleep_tags, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps it out of the reuse pool, so its chip is not
        // rebound to a different tag while the list scrolls.
        holder.setIsRecyclable(false)
        holder.selectionTV.text = sleepTagsList[position].tite
        holder.selectionTV.isChecked = sleepTagsList[position].isChecked!!
    }


    override fun getItemCount(): Int {
        return sleepTagsList.size
    }


    interface sleepTagsSelectionListener {
        fun sleepTagSelected(pos: Int, isChecked: Boolean)
    }

    /**
     * Returns the titles of tags whose isChecked is true, in list order; a null isChecked or a
     * null title on a checked tag throws.
     */
    fun getSelectedList(): ArrayList<String> {
        val data = arrayListOf<String>()
        for (item in sleepTagsList) {
            if (item.isChecked!!) {
                data.add(item.tite!!)
            }
        }
        return data
    }

    override fun getItemViewType(position: Int): Int {
        return SLEEP_SELECTION_TYPE
    }


}
