/*
 * Shows a list of daily-log categories as checkbox tiles, all tinted by one category string, and
 * tracks which tiles are selected. At bind time each row's look comes from its item's isSelected
 * flag, so the click handler in ViewHolder updates the model and then asks for rebinds. When
 * isMultiSelect is false, a tap leaves only the tapped item selected and reports it through
 * onDailyLogItemClicked. If isShow is also true, a tap instead turns off clicking on that tile.
 * When isMultiSelect is true, each tap toggles one item and reports it through onDailyItemSelected
 * or onDailyItemUnSelected.
 */
package com.dorvedor.mynight.adapters.main.dailylog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem

/**
 * When color matches one of the six names in onBindViewHolder, context is dereferenced with !!, so
 * it must be non-null before rows bind. Changing isMultiSelect or isShow affects only later taps,
 * since both are read inside the click handler.
 */
class DailyLogItemAdapter (
    var context: Context?,
    var dailyLogItem: ArrayList<DailyLogItem>,
    var color: String,
    var isMultiSelect: Boolean,
    var isShow: Boolean
) : RecyclerView.Adapter<DailyLogItemAdapter.ViewHolder>() {


    /**
     * Each callback receives the adapter position of the tapped row. Because they are invoked with
     * ?.invoke, a null callback is skipped.
     */
    var onDailyItemSelected: ((Int) -> Unit)? = null
    var onDailyItemUnSelected: ((Int) -> Unit)? = null
    var onDailyLogItemClicked: ((Int) -> Unit)? = null

    interface DailyLogItemClickListener {
        fun dailyLogItemClicked(adapterPostion: Int)
    }

    /**
     * Holds the last tapped position in single-select mode. It is -1 until the first tap.
     */
    private var selectedPos = -1
    /**
     * Receives selectedPos just before each single-select tap. For taps on rows 2 and then 5,
     * oldPos becomes -1 and then 2, while selectedPos becomes 2 and then 5.
     */
    var oldPos: Int = 0
    var TAG = "DailyLogItemAdapter"

    var selected: Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyLogItemAdapter.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.item_indiv_daily_log, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: DailyLogItemAdapter.ViewHolder, position: Int) {


        // Any other color value leaves the tile tint and title color as the layout set them.
        when (color) {
            "SYMPTOMS" -> {
                holder.backgroundIV.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.symptomsColor))
                holder.titleTV.setTextColor(ContextCompat.getColor(context!!, R.color.symptomsColor))
            }
            "EXERCISE" -> {
                holder.backgroundIV.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.exerciseColor))
                holder.titleTV.setTextColor(ContextCompat.getColor(context!!, R.color.exerciseColor))
            }
            "ALCOHOL" -> {
                holder.backgroundIV.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.alcoholColor))
                holder.titleTV.setTextColor(ContextCompat.getColor(context!!, R.color.alcoholColor))
            }

            "MORE" -> {
                holder.backgroundIV.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.moreColor))
                holder.titleTV.setTextColor(ContextCompat.getColor(context!!, R.color.moreColor))
            }

            "NAPS" -> {
                holder.backgroundIV.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.napsColor))
                holder.titleTV.setTextColor(ContextCompat.getColor(context!!, R.color.napsColor))
            }

            "CAFFEINE" -> {
                holder.backgroundIV.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.caffeineColor))
                holder.titleTV.setTextColor(ContextCompat.getColor(context!!, R.color.caffeineColor))
            }
        }
        holder.titleTV.text = dailyLogItem[position].catName

        if (!isMultiSelect) {
            if (position == oldPos) {
                holder.backgroundIV.isChecked = false
                holder.selectedIV.visibility = View.INVISIBLE
            }
        }

        // This block sets the row's final state on every bind. Rebinds triggered by
        // notifyItemChanged therefore redraw the icon, checkbox and tick from the model alone.
        if (dailyLogItem[position].isSelected) {
            holder.addIcon.visibility = View.GONE
            holder.backgroundIV.isChecked = true
            holder.selectedIV.visibility = View.VISIBLE
        } else {
            holder.addIcon.visibility = View.VISIBLE
            holder.backgroundIV.isChecked = false
            holder.selectedIV.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount() = dailyLogItem.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTV: TextView = itemView.findViewById(R.id.item_dailyLogTV)
        var addIcon: ImageView = itemView.findViewById(R.id.item_dailyLogAddIV)
        var backgroundIV: CheckBox = itemView.findViewById(R.id.item_dailyLogIV)
        var selectedIV: ImageView = itemView.findViewById(R.id.item_dailyLogSelectedIV)

        init {

            // The listener is attached once per holder, and adapterPosition is read at click time.
            // This keeps it correct when the holder is recycled for another row.
            backgroundIV.setOnClickListener {
                if (!isMultiSelect) {
                    if (!isShow) {


                        selected = true
                        // These two assignments must run before the equality test below, which
                        // compares the previous selection with this tap.
                        oldPos = selectedPos
                        selectedPos = adapterPosition

                        // A second tap on the already selected tile keeps it selected rather than
                        // toggling it off. The CheckBox has just unchecked itself, so the model
                        // and the checkbox are both forced back to selected.
                        if (oldPos == adapterPosition) {
                            addIcon.visibility = View.VISIBLE
                            selectedIV.visibility = View.INVISIBLE
                            dailyLogItem[adapterPosition].isSelected = true
                            backgroundIV.isChecked = true
                            notifyItemChanged(adapterPosition)
                        } else {
                            // This gives immediate feedback on the tapped view. The rebind
                            // requested below overwrites it from the model.
                            if (backgroundIV.isChecked) {
                                selectedIV.visibility = View.VISIBLE
                                addIcon.visibility = View.GONE
                            } else {
                                addIcon.visibility = View.VISIBLE
                                selectedIV.visibility = View.INVISIBLE
                            }

                            // Clears the flag on every selected item and rebinds only those rows.
                            // The tapped row is then marked selected in its model and rebound.
                            val size = dailyLogItem.size
                            if (size >0){
                                for (i in 0 until size){
                                    if (dailyLogItem[i].isSelected){
                                        dailyLogItem[i].isSelected = false
                                        notifyItemChanged(i)
                                    }

                                }

                            }
                            // The tapped item is marked after the clearing loop, so it ends up as
                            // the only selected item.
                            dailyLogItem[adapterPosition].isSelected = true
                            notifyItemChanged(adapterPosition)
                            // oldPos is -1 only on the first tap, and this guard keeps
                            // notifyItemChanged from receiving that invalid position.
                            if(oldPos>-1){
                                notifyItemChanged(oldPos)
                            }
                            // The callback fires only when a different tile becomes selected, not
                            // on a repeated tap of the same tile.
                            onDailyLogItemClicked?.invoke(adapterPosition)
                        }


                    } else {
                        // The tap that reaches this branch changes no item and fires no callback.
                        // Later taps on this tile are ignored because it is no longer clickable.
                        backgroundIV.isClickable = false
                        backgroundIV.isSelected = false
                    }
                } else {
                    // The checked state is written back to the item, so a rebind of this row or of
                    // its category keeps what the user picked or removed.
                    dailyLogItem[adapterPosition].isSelected = backgroundIV.isChecked
                    // The model flag is written before this call, so a listener reading the list
                    // sees the new state.
                    if (backgroundIV.isChecked) {
                        onDailyItemSelected?.invoke(adapterPosition)
                    } else {
                        onDailyItemUnSelected?.invoke(adapterPosition)
                    }

                    // This row is redrawn directly without notifyItemChanged, so no rebind occurs.
                    if (backgroundIV.isChecked) {
                        selectedIV.visibility = View.VISIBLE
                        addIcon.visibility = View.INVISIBLE
                    } else {
                        addIcon.visibility = View.VISIBLE
                        selectedIV.visibility = View.INVISIBLE
                    }
                }
            }


        }
    }

}
