/*
 * Shows a list of demo sessions with one checkbox each and keeps at most one of them checked. The
 * checked row is tracked by selectedPos, which starts at row 0. A tap on a row or on its checkbox
 * moves selectedPos to that row and passes the position to onItemClicked. It then asks
 * RecyclerView to rebind the previously selected row, so onBindViewHolder clears that row's box.
 */
package com.dorvedor.mynight.adapters.main.sleep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.models.gson.main.sleep.SleepData

class DemoRecyclerAdapter(
    var context: Context,
    var list: ArrayList<SleepData>,
) : RecyclerView.Adapter<DemoRecyclerAdapter.ViewHolder>() {

    private var selectedPos: Int = 0

    var onItemClicked: ((position: Int) -> Unit)? = null

    var oldPos = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val demoCB: CheckBox = itemView.findViewById(R.id.demo_cb)
        val demoTitleTV: TextView = itemView.findViewById(R.id.demo_title_tv)
        val breathingPausesTV: TextView = itemView.findViewById(R.id.breathing_pauses_tv)

        init {

            // Sending row taps through performClick means the checkbox's own listener does the
            // selection work for both kinds of tap.
            itemView.setOnClickListener {
                demoCB.performClick()
            }
            // By now the click has already flipped the box; if the tapped row was already
            // selected, oldPos equals selectedPos and the rebind below sets it checked again.
            demoCB.setOnClickListener {

                oldPos = selectedPos
                selectedPos = adapterPosition
                onItemClicked?.invoke(adapterPosition)
                if (oldPos > -1) {
                    notifyItemChanged(oldPos)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_demo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]

        // Titles are numbered from 1, so row 0 shows session 1; sleepCondition must be non-null or
        // toInt()!! throws, and the result is shown in the same TextView that is also handed to
        // getSleepConditionFor.
        holder.demoTitleTV.text = context.getString(R.string.demo_session, (position + 1).toString())
        holder.breathingPausesTV.text = Calculations.getSleepConditionFor(
            data.sleepCondition?.toInt()!!,
            sleepIssueIndiactorDescTV = holder.breathingPausesTV,
            context = context
        )

        if (position == oldPos) {
            holder.demoCB.isChecked = false
        }

        holder.demoCB.isChecked = position == selectedPos
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
