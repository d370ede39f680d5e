/*
 * Shows sleep tags as checkable chips and reports each toggle to mListener with the row position
 * and the chip's new state. The adapter only reads each tag's isChecked, when binding and in
 * getSelectedList, and never writes it back. So the titles getSelectedList returns reflect only
 * what the listener's owner has stored in sleepTagsList.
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

class SleepLightSelectionAdapter(
    var context: Context,
    var sleepTagsList: ArrayList<SleepTags>,
    var mListener: sleepTagsSelectionListener
) :
    RecyclerView.Adapter<SleepLightSelectionAdapter.ViewHolder>() {

    companion object {
        val SLEEP_SELECTION_TYPE = 100
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectionTV = itemView.findViewById(R.id.selctionTV) as Chip

        init {
            selectionTV.setOnCheckedChangeListener { buttonView, isChecked ->
                mListener.sleepTagSelected(adapterPosition, selectionTV.isChecked)

            }
            // Changing isChecked here also fires the checked-change listener above, so one row tap
            // reports the same position and state to mListener twice.
            itemView.setOnClickListener {
                selectionTV.isChecked = ((!selectionTV.isChecked))
                mListener.sleepTagSelected(adapterPosition, selectionTV.isChecked)

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sleep_light_tags, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.selectionTV.text = sleepTagsList[position].tite
        // isChecked, and tite in getSelectedList, must be non-null or !! throws; setting isChecked
        // on a reused chip can also fire the checked-change listener when the value differs from
        // the chip's current state.
        holder.selectionTV.isChecked = sleepTagsList[position].isChecked!!
    }


    override fun getItemCount(): Int {
        return sleepTagsList.size
    }


    interface sleepTagsSelectionListener {
        fun sleepTagSelected(pos: Int, isChecked: Boolean)
    }

    fun getSelectedList(): ArrayList<String> {
        val data = arrayListOf<String>()
        for (item in sleepTagsList) {
            if (item.isChecked!!) {
                data.add(item.tite!!)
            }
        }
        return data
    }

    /**
     * Every row gets the single view type 100, which onCreateViewHolder does not read.
     */
    override fun getItemViewType(position: Int): Int {
        return SLEEP_SELECTION_TYPE
    }

}
