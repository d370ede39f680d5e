/*
 * Shows a fixed list of six daily-log categories, each row holding a title and a horizontal
 * RecyclerView that a DailyLogItemAdapter fills from one of the lists in dailyLogs. When a row is
 * bound, its matching selection list is first filled with the items already flagged isSelected.
 * The row then wires the child adapter's callbacks so that the list follows the user's taps.
 * Exercise, naps, alcohol and more keep only the last tapped item. Caffeine and symptoms add and
 * remove items through separate select and unselect callbacks. Callers read the results through
 * the getters, and onSelectAny reports each tap or select.
 */
package com.dorvedor.mynight.adapters.main.dailylog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogMainItem

/**
 * Every category list in dailyLogs must be non-null, because each bind branch dereferences its
 * list with !! and would throw otherwise; isShow is handed unchanged to every child adapter.
 */
class DailyLogAdapter(
        var context: Context,
        val dailyLogs: DailyLogMainItem,
        var isShow: Boolean
) : RecyclerView.Adapter<DailyLogAdapter.ViewHolder>() {
    /**
     * Receives the index within the tapped category's own list, not the row, so index 2 from
     * exercise and index 2 from alcohol arrive as the same value.
     */
    var onSelectAny: ((select: Int) -> Unit)? = null
    /**
     * These lists hold the same item objects as dailyLogs. On bind, each gets that category's
     * items whose isSelected is true and that it does not hold yet.
     */
    val exerciseList = arrayListOf<DailyLogItem>()
    val napList = arrayListOf<DailyLogItem>()
    val caffeineList = arrayListOf<DailyLogItem>()
    val alcoholList = arrayListOf<DailyLogItem>()
    val symptomsList = arrayListOf<DailyLogItem>()
    val moreList = arrayListOf<DailyLogItem>()

    /**
     * Returns the live list itself, so a caller holding it sees later binds and taps change its
     * contents.
     */
    val selectedExercise: ArrayList<DailyLogItem>
        get() = exerciseList

    val selectedNapList: ArrayList<DailyLogItem>
        get() = napList

    val selectedCaffeineList: ArrayList<DailyLogItem>
        get() = caffeineList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemHolder = LayoutInflater.from(context).inflate(R.layout.item_daily_log, parent, false)
        return ViewHolder(itemHolder)
    }

    override fun getItemCount(): Int {
        // Must match the six when branches in onBindViewHolder; a seventh row would get no title
        // or adapter of its own and would keep whatever a recycled holder last showed.
        return 6
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set on every bind, so a recycled holder always gets a fresh horizontal manager before
        // its adapter is replaced.
        holder.itemRV.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        when (position) {
            0 -> {
                holder.titleTV.text = context.getString(R.string.dailyLogexerciseText)
                val adapter = DailyLogItemAdapter(context, dailyLogs.exerciseList!!, "EXERCISE", false, isShow)
                // The !in check compares with equals, so scrolling a row off and back does not add
                // duplicates; for example, with items 1 and 3 selected, the first bind adds both
                // and a rebind adds none.
                for (item in 0 until dailyLogs.exerciseList!!.size) {
                    if (dailyLogs.exerciseList!![item].isSelected && dailyLogs.exerciseList!![item] !in exerciseList) {
                        exerciseList.add(dailyLogs.exerciseList!![item])
                    }
                }

                // Single choice: a tap at position 2 empties exerciseList and leaves only item 2
                // in it, whatever was seeded before.
                adapter.onDailyLogItemClicked = { mPosition ->
                    onSelectAny?.invoke(mPosition)
                    exerciseList.clear()
                    exerciseList.add(dailyLogs.exerciseList?.get(mPosition)!!)
                }
                holder.itemRV.adapter = adapter
            }
            1 -> {
                holder.titleTV.text = context.getString(R.string.dailyLognapsText)
                val adapter = DailyLogItemAdapter(context, dailyLogs.napsList!!, "NAPS", false, isShow)
                holder.itemRV.adapter = adapter
                for (item in 0 until dailyLogs.napsList!!.size) {
                    if (dailyLogs.napsList!![item].isSelected && dailyLogs.napsList!![item] !in napList) {
                        napList.add(dailyLogs.napsList!![item])
                    }
                }

                // Same single-choice rule as exercise, except that onSelectAny is called after the
                // list is updated rather than before.
                adapter.onDailyLogItemClicked = { mPosition ->
                    napList.clear()
                    napList.add(dailyLogs.napsList?.get(mPosition)!!)
                    onSelectAny?.invoke(mPosition)
                }
            }
            2 -> {
                holder.titleTV.text = context.getString(R.string.dailyLogcaffeineText)
                // Caffeine passes true as the fourth argument and uses the select and unselect
                // callbacks instead of onDailyLogItemClicked, so several items can be held at
                // once.
                val adapter = DailyLogItemAdapter(context, dailyLogs.caffeineList!!, "CAFFEINE", true, isShow)
                holder.itemRV.adapter = adapter

                for (item in 0 until dailyLogs.caffeineList!!.size) {
                    if (dailyLogs.caffeineList!![item].isSelected && dailyLogs.caffeineList!![item] !in caffeineList) {
                        caffeineList.add(dailyLogs.caffeineList!![item])
                    }
                }
                adapter.onDailyItemSelected = { mPosition ->
                    onSelectAny?.invoke(mPosition)
                    caffeineList.add(dailyLogs.caffeineList?.get(mPosition)!!)
                }
                // remove drops the first element equal to the item at mUnPosition; if that item is
                // not in the list, the list stays unchanged.
                adapter.onDailyItemUnSelected = { mUnPosition ->
                    caffeineList.remove(dailyLogs.caffeineList?.get(mUnPosition)!!)
                }

            }
            3 -> {
                holder.titleTV.text = context.getString(R.string.dailyLogalcoholText)
                val adapter = DailyLogItemAdapter(context, dailyLogs.alcoholList!!, "ALCOHOL", false, isShow)
                holder.itemRV.adapter = adapter

                for (item in 0 until dailyLogs.alcoholList!!.size) {
                    if (dailyLogs.alcoholList!![item].isSelected && dailyLogs.alcoholList!![item] !in alcoholList) {
                        alcoholList.add(dailyLogs.alcoholList!![item])
                    }
                }
                // Single choice as for exercise: each tap replaces the whole alcohol selection
                // with one item.
                adapter.onDailyLogItemClicked = { mPosition ->
                    onSelectAny?.invoke(mPosition)
                    alcoholList.clear()
                    alcoholList.add(dailyLogs.alcoholList?.get(mPosition)!!)
                }


            }
            4 -> {
                holder.titleTV.text = context.getString(R.string.dailyLogsymptomsText)
                val adapter = DailyLogItemAdapter(context, dailyLogs.symptomsList!!, "SYMPTOMS", true, isShow)
                holder.itemRV.adapter = adapter

                for (item in 0 until dailyLogs.symptomsList!!.size) {
                    if (dailyLogs.symptomsList!![item].isSelected && dailyLogs.symptomsList!![item] !in symptomsList) {
                        symptomsList.add(dailyLogs.symptomsList!![item])
                    }
                }
                // Multi-select as for caffeine, with the list growing on each select callback.
                adapter.onDailyItemSelected = { mPosition ->
                    onSelectAny?.invoke(mPosition)
                    symptomsList.add(dailyLogs.symptomsList?.get(mPosition)!!)
                }
                // Removes the first element that matches by equals, as in the caffeine branch.
                adapter.onDailyItemUnSelected = { mUnPosition ->
                    symptomsList.remove(dailyLogs.symptomsList?.get(mUnPosition)!!)
                }
            }
            5 -> {
                holder.titleTV.text = context.getString(R.string.dailyLogmoreText)
                val adapter = DailyLogItemAdapter(context, dailyLogs.moreList!!, "MORE", false, isShow)
                holder.itemRV.adapter = adapter
                for (item in 0 until dailyLogs.moreList!!.size) {
                    if (dailyLogs.moreList!![item].isSelected && dailyLogs.moreList!![item] !in moreList) {
                        moreList.add(dailyLogs.moreList!![item])
                    }
                }

                // Single choice as for exercise.
                adapter.onDailyLogItemClicked = { mPosition ->
                    onSelectAny?.invoke(mPosition)
                    moreList.clear()
                    moreList.add(dailyLogs.moreList?.get(mPosition)!!)

                }

            }
        }
    }
    /**
     * Like the property getters above, these return the live lists rather than copies.
     */
    fun getSelectedAlcoholList(): ArrayList<DailyLogItem> {
        return alcoholList
    }

    fun getSelectedSymptomsList(): ArrayList<DailyLogItem> {
        return symptomsList
    }

    fun getSelectedMoreList(): ArrayList<DailyLogItem> {
        return moreList
    }

    /**
     * Looks up the title and the inner RecyclerView once per holder, so onBindViewHolder only sets
     * their contents.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTV: TextView = itemView.findViewById(R.id.itemDailyLogTitleTV)
        val itemRV: RecyclerView = itemView.findViewById(R.id.itemDailyLogRV)
    }

}
