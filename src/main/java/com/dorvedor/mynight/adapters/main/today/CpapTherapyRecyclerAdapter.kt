/*
 * Binds a checklist into a RecyclerView in which one row at a time is selected and can be expanded
 * or collapsed. Rows 0 to 3 each have their own detail layout. A tap in ViewHolder records the
 * previous and new selection, sets pendingToggle when the same row is tapped twice, and asks for
 * both rows to be rebound. onBindViewHolder then reads selectedPosition, oldPos and the per-row
 * reset flags to choose which detail views to show. Row 1 fills its details from sleepData and row
 * 3 from cpapList, while rows 0 and 2 only show their description. The click listener and every
 * bind share these fields, so they should change only through that tap-then-bind order.
 */
package com.dorvedor.mynight.adapters.main.today

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.today.CpapItems

/**
 * The constructor argument selectedpos picks the row that starts out selected. Because oldPos
 * starts at -1, that row is drawn expanded on its first bind. sleepData and cpapList may be null,
 * which the bind code treats as having no recorded nights.
 */
class CpapTherapyRecyclerAdapter(
    var context: Context, var list: ArrayList<CpapItems>
    , var sleepData: ArrayList<SleepLocalData>?
    , var cpapList: ArrayList<SleepLocalData>?
    , var selectedpos: Int) :
    RecyclerView.Adapter<CpapTherapyRecyclerAdapter.ViewHolder>(){

    /**
     * Row selected before the latest tap, where -1 means there was none, so the click listener
     * skips refreshing it. Bind compares it with selectedPosition to tell a repeat tap on the same
     * row from a move to a new row.
     */
    var oldPos: Int = -1
    /**
     * Row currently drawn with the blue circle and white number; only the click listener changes
     * it after construction.
     */
    var selectedPosition = selectedpos
    /**
     * Each flag is true while its row (0 to 3) is drawn expanded. The toggle branch of
     * onBindViewHolder flips it, and the first-selection branch sets it to true.
     */
    private var isOldPos0ToReset = false
    private var isOldPos1ToReset = false
    private var isOldPos2ToReset = false
    private var isOldPos3ToReset = false
    /**
     * True only between a tap on the already selected row and that row's next bind.
     */
    private var pendingToggle = false

    /**
     * Every row uses the same item_cpap layout; the differences between positions come only from
     * the visibility and text set in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val postsView: View =
            LayoutInflater.from(context).inflate(R.layout.item_cpap, parent, false)
        return ViewHolder(postsView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The look of a row is rebuilt on each bind because holders are recycled, so a branch that
     * leaves a detail view's visibility unset keeps whatever the holder showed for its last row.
     * Selection styling comes first, and the done, number, title and description lines run last
     * for every row whatever branch ran.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectedPosition == position) {
            holder.countTV.setTextAppearance(R.style.TextView_Body1_RobotoRegular_White)
            holder.countIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.shape_rounded_blue_filled
                )
            )
            // Tapping the already selected item toggles its expanded state
            if (selectedPosition == oldPos) {
                    // A rebind without a tap redraws the current state instead of toggling it.
                    if (!pendingToggle) invertResetFlag(position)
                    // Cleared here so a later rebind of this row, before another tap, takes the
                    // redraw path instead of toggling again. Trace with isOldPos0ToReset true and
                    // no tap: invertResetFlag makes it false, the else branch below expands the
                    // row and sets it back to true, so nothing changes. After a tap the inversion
                    // is skipped, so the true flag collapses the row.
                    pendingToggle = false
                    // The down arrow is a default here; the expand branches below replace it with
                    // the up arrow.
                    holder.arrowImageIV.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_down_blue
                        )
                    )
                    // The flag each case reads is the row's state before this bind: true collapses
                    // the row and clears the flag, false expands the row and sets it.
                    when (position) {
                        0 -> {
                            if (isOldPos0ToReset) {
                                holder.descTV.visibility = View.GONE
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_down_blue
                                    )
                                )
                                isOldPos0ToReset = false
                            } else {
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_blue_up
                                    )
                                )
                                holder.descTV.visibility = View.VISIBLE
                                isOldPos0ToReset = true
                            }
                            // Rows 0 and 2 have only a description, so the night and sleep views
                            // are hidden whether the row opens or closes.
                            makeGone(holder.desNightTV)
                            makeGone(holder.sleepDataTV)
                            makeGone(holder.sleepCountTV)

                        }
                        1 -> {
                            if (isOldPos1ToReset) {
                                // Collapsing row 1 hides all four detail views, because its
                                // expanded form shows the night views rather than descTV.
                                makeGone(holder.descTV)
                                makeGone(holder.desNightTV)
                                makeGone(holder.sleepDataTV)
                                makeGone(holder.sleepCountTV)
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_down_blue
                                    )
                                )
                                isOldPos1ToReset = false
                            } else {
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_blue_up
                                    )
                                )
                                holder.sleepDataTV.visibility = View.VISIBLE
                                holder.sleepCountTV.visibility = View.VISIBLE
                                holder.desNightTV.visibility = View.VISIBLE
                                holder.descTV.visibility = View.GONE
                                // Row 1 shows its description in desNightTV next to the night
                                // data, while descTV stays hidden.
                                holder.desNightTV.text = list[position].desc

                                // sleepData[position - 1] is the first entry, since position is 1
                                // here, and is read only to check that a duration exists. The
                                // hours and minutes shown come from the totals over all entries.
                                if (sleepData != null) {
                                    val getSleepDuration: String? = sleepData!![position - 1].sleepData?.sleepDuration
                                    if (getSleepDuration != null) {
                                        holder.sleepDataTV.text =
                                            context.getString(R.string.benchmarkScreenGenericsvalidationDataofSleepDataText,
                                                DateHelper.getHourfromSeconds(getSleepDataHours().toString()),
                                                DateHelper.getMinutefromSeconds(getSleepDataMinutes().toString()))

                                    }
                                    else{
                                        holder.sleepDataTV.text = context.getString(R.string.NightSleepTestNight_02sleepData)
                                    }
                                } else {
                                    holder.sleepDataTV.text =
                                        context.getString(R.string.NightSleepTestNight_02sleepData)

                                }

                                if (sleepData != null) {
                                    // The night counter is capped at three. With 0, 1 or 2
                                    // recorded nights it shows 1, 2 or 3 (size + 1), and with 3 or
                                    // more it shows 3.
                                    if (sleepData!!.size >= 3) {
                                        holder.sleepCountTV.text =
                                            context.getString(R.string.one_of_thre, "3")
                                    } else {
                                        holder.sleepCountTV.text = context.getString(
                                            R.string.one_of_thre,
                                            (sleepData!!.size + 1).toString()
                                        )
                                    }
                                    // Sets sleepDataTV again by the same rules as the block above,
                                    // so the final text matches it.
                                    if (sleepData != null) {
                                        val getSleepDuration: String? = sleepData!![position - 1].sleepData?.sleepDuration
                                        if (getSleepDuration != null) {
                                            holder.sleepDataTV.text =
                                                context.getString(R.string.benchmarkScreenGenericsvalidationDataofSleepDataText,
                                                    DateHelper.getHourfromSeconds(getSleepDataHours().toString()),
                                                    DateHelper.getMinutefromSeconds(getSleepDataMinutes().toString()))

                                        } else {
                                            holder.sleepDataTV.text =
                                                context.getString(R.string.NightSleepTestNight_02sleepData)

                                        }
                                    } else {
                                        holder.sleepDataTV.text =
                                            context.getString(R.string.NightSleepTestNight_02sleepData)

                                    }

                                } else {
                                    // Without any sleep list the counter shows night 1.
                                    holder.sleepCountTV.text =
                                        context.getString(R.string.NightSleepTestNight_03nigthText, 1)
                                }
                                isOldPos1ToReset = true
                            }

                        }
                        2 -> {
                            if (isOldPos2ToReset) {
                                holder.descTV.visibility = View.GONE
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_down_blue
                                    )
                                )
                                isOldPos2ToReset = false
                            } else {
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_blue_up
                                    )
                                )
                                holder.descTV.visibility = View.VISIBLE
                                isOldPos2ToReset = true
                            }
                            makeGone(holder.desNightTV)
                            makeGone(holder.sleepDataTV)
                            makeGone(holder.sleepCountTV)

                        }
                        3 -> {
                            // Collapsing row 3 hides cpapCountTV as well as the description, night
                            // and sleep views.
                            if (isOldPos3ToReset) {
                                holder.descTV.visibility = View.GONE
                                holder.sleepDataTV.visibility = View.GONE
                                holder.sleepCountTV.visibility = View.GONE
                                holder.desNightTV.visibility = View.GONE
                                holder.cpapCountTV.visibility = View.GONE
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_down_blue
                                    )
                                )
                                isOldPos3ToReset = false
                            } else {
                                holder.arrowImageIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.ic_blue_up
                                    )
                                )
                                // Night and sleep views start hidden and are shown again only when
                                // cpapList has entries.
                                holder.sleepDataTV.visibility = View.GONE
                                holder.sleepCountTV.visibility = View.GONE
                                holder.desNightTV.visibility = View.GONE
                                if (cpapList != null) {
                                    // At least one CPAP night: show the night count and the
                                    // using-therapy text in place of the description.
                                    if (cpapList!!.size > 0) {
                                        holder.sleepCountTV.visibility = View.VISIBLE
                                        holder.descTV.visibility = View.GONE
                                        // The count is formatted from cpapList.size as text, so
                                        // three CPAP nights pass the string "3".
                                        holder.sleepCountTV.setText(context.getString(R.string.trackModeSleepTabTwonightCount, "${cpapList?.size}"))
                                        holder.sleepDataTV.visibility = View.VISIBLE
                                        holder.sleepDataTV.text =
                                            context.getString(R.string.benchmarkScreenGenericsvalidationDatausingTherapy)
                                    } else {
                                        // With an empty or null cpapList the row falls back to its
                                        // plain description.
                                        holder.cpapCountTV.visibility = View.GONE
                                        holder.descTV.visibility = View.VISIBLE
                                    }
                                } else {
                                    holder.cpapCountTV.visibility = View.GONE
                                    holder.descTV.visibility = View.VISIBLE
                                }
                                isOldPos3ToReset = true


                            }
                        }
                        else -> {
                            // Positions past 3 have no flag, so here they only hide the detail
                            // views and leave descTV as it was.
                            holder.sleepDataTV.visibility = View.GONE
                            holder.sleepCountTV.visibility = View.GONE
                            holder.cpapCountTV.visibility = View.GONE
                            holder.desNightTV.visibility = View.GONE
                        }
                    }


            } else {
                // A newly selected row, or the initial selection with oldPos at -1, always opens
                // expanded, whatever its flag held.
                holder.arrowImageIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_blue_up
                    )
                )
                holder.descTV.visibility = View.VISIBLE
                // Each case below marks its row as expanded, so the next tap on the same row
                // collapses it.
                when (position) {
                    0 -> {
                        holder.sleepDataTV.visibility = View.GONE
                        holder.sleepCountTV.visibility = View.GONE
                        holder.cpapCountTV.visibility = View.GONE
                        holder.desNightTV.visibility = View.GONE
                        isOldPos0ToReset = true
                    }
                    1 -> {
                        holder.sleepDataTV.visibility = View.VISIBLE
                        holder.sleepCountTV.visibility = View.VISIBLE
                        holder.desNightTV.visibility = View.VISIBLE
                        holder.descTV.visibility = View.GONE
                        holder.desNightTV.text = list[position].desc
                        // Same sleep-text rules as in the toggle path above.
                        if (sleepData != null) {
                            val getSleepDuration: String? =
                                sleepData!![position - 1].sleepData?.sleepDuration
                            if (getSleepDuration != null) {
                                holder.sleepDataTV.text =
                                    context.getString(R.string.benchmarkScreenGenericsvalidationDataofSleepDataText,
                                        DateHelper.getHourfromSeconds(getSleepDataHours().toString()),
                                        DateHelper.getMinutefromSeconds(
                                            getSleepDataMinutes().toString()
                                        )
                                    )

                            } else {
                                holder.sleepDataTV.text =
                                    context.getString(R.string.NightSleepTestNight_02sleepData)
                            }
                        } else {
                            holder.sleepDataTV.text =
                                context.getString(R.string.NightSleepTestNight_02sleepData)
                        }

                        // Same cap as in the toggle path: size 2 gives 3 and size 5 gives 3. Here
                        // the text is built from NightSleepTestNight_03nigthText with an integer,
                        // and a null list uses NightSleepTestNight_02nigthText.
                        if (sleepData != null) {
                            if (sleepData!!.size >= 3) {
                                holder.sleepCountTV.text =
                                    context.getString(R.string.NightSleepTestNight_03nigthText, 3)
                            } else {
                                holder.sleepCountTV.text = context.getString(
                                    R.string.NightSleepTestNight_03nigthText,
                                    sleepData!!.size + 1
                                )
                            }
                            if (sleepData != null) {
                                val getSleepDuration: String? = sleepData!![position - 1].sleepData?.sleepDuration
                                if (getSleepDuration != null) {
                                    holder.sleepDataTV.text =
                                        context.getString(R.string.benchmarkScreenGenericsvalidationDataofSleepDataText,
                                            DateHelper.getHourfromSeconds(getSleepDataHours().toString()),
                                            DateHelper.getMinutefromSeconds(getSleepDataMinutes().toString()))

                                } else {
                                    holder.sleepDataTV.text =
                                        context.getString(R.string.NightSleepTestNight_02sleepData)

                                }
                            } else {
                                holder.sleepDataTV.text =
                                    context.getString(R.string.NightSleepTestNight_02sleepData)

                            }

                        } else {
                            holder.sleepCountTV.text =
                                context.getString(R.string.NightSleepTestNight_02nigthText)
                        }
                        isOldPos1ToReset = true
                    }

                    // Row 3 chooses between the CPAP count and the description exactly as in the
                    // toggle path.
                    3 -> {
                        holder.sleepDataTV.visibility = View.GONE
                        holder.sleepCountTV.visibility = View.GONE
                        holder.desNightTV.visibility = View.GONE
                        if (cpapList != null) {
                            if (cpapList!!.size > 0) {
                                holder.sleepCountTV.visibility = View.VISIBLE
                                holder.descTV.visibility = View.GONE
                                holder.sleepCountTV.setText(context.getString(R.string.trackModeSleepTabTwonightCount, "${cpapList?.size}"))
                                holder.sleepDataTV.visibility = View.VISIBLE
                                holder.sleepDataTV.text =
                                    context.getString(R.string.benchmarkScreenGenericsvalidationDatausingTherapy)
                            } else {
                                holder.cpapCountTV.visibility = View.GONE
                                holder.descTV.visibility = View.VISIBLE
                            }
                        } else {
                            holder.cpapCountTV.visibility = View.GONE
                            holder.descTV.visibility = View.VISIBLE

                        }

                        isOldPos3ToReset = true
                    }
                    else -> {
                        // Position 2 lands here, as do any positions past 3. Only position 2's
                        // flag is set, since the visible descTV is its expanded view.
                        holder.sleepDataTV.visibility = View.GONE
                        holder.sleepCountTV.visibility = View.GONE
                        holder.cpapCountTV.visibility = View.GONE
                        holder.desNightTV.visibility = View.GONE
                        isOldPos2ToReset = true
                    }
                }
            }
        } else {
            // Rows that are not selected are always drawn collapsed, with a grey circle, black
            // number and down arrow. Their flags are left as they were, so selecting such a row
            // again goes through the first-selection branch and opens it.
            holder.countIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.shape_rounded_grey
                )
            )
            holder.countTV.setTextAppearance(R.style.TextView_Body1_RobotoRegular_Black)
            holder.arrowImageIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_down_blue))
            makeGone(holder.descTV)
            makeGone(holder.desNightTV)
            makeGone(holder.sleepDataTV)
            makeGone(holder.sleepCountTV)
        }

        // A done row swaps its number circle for doneIV. Otherwise the number shown is position +
        // 1, so row 0 shows 1. isDone has to be set on every item.
        if (list[position].isDone!!) {
            holder.countTV.visibility = View.GONE
            holder.countIV.visibility = View.GONE
            holder.doneIV.visibility = View.VISIBLE
        } else {
            holder.countTV.text = (position + 1).toString()
            holder.countIV.visibility = View.VISIBLE
            holder.countTV.visibility = View.VISIBLE
            holder.doneIV.visibility = View.GONE
        }
        // Title and descTV text are set for every row on each bind, even while descTV is hidden,
        // so the text is ready when the row expands.
        holder.titleTV.text = list[position].title
        holder.descTV.text = list[position].desc
    }

    /**
     * Declared inner so the click listener can update the adapter's selection fields and call
     * notifyItemChanged directly.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleTV: TextView = view.findViewById(R.id.title_tv)
        var countTV: TextView = view.findViewById(R.id.countTV)
        var cpapCountTV: TextView = view.findViewById(R.id.cpap_count_tv)
        var countIV: ImageView = view.findViewById(R.id.countIV)
        var doneIV: ImageView = view.findViewById(R.id.doneIV)
        var descTV: TextView = view.findViewById(R.id.desc_tv)

        var desNightTV: TextView = view.findViewById(R.id.desc_night_tv)
        var sleepCountTV: TextView = view.findViewById(R.id.count_tv)
        var sleepDataTV: TextView = view.findViewById(R.id.sleep_data_tv)
        var arrowImageIV: ImageView = view.findViewById(R.id.arrow_cb)

        init {
            // A tap moves the selection: the old row is rebound to its collapsed look, and the
            // tapped row is rebound with pendingToggle telling its bind whether this was a repeat
            // tap. Example: with row 1 selected, tapping row 3 gives oldPos 1, selectedPosition 3
            // and pendingToggle false. Tapping row 3 again gives oldPos 3 and pendingToggle true,
            // so row 3 toggles.
            itemView.setOnClickListener {

                oldPos = selectedPosition
                selectedPosition = adapterPosition
                pendingToggle = oldPos == selectedPosition
                if (oldPos > -1) {
                    notifyItemChanged(oldPos)
                }
                notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Undoes in advance the flip that the toggle branch makes, so a bind with no pending tap
     * leaves the row as it was. Positions past 3 have no flag and are ignored.
     */
    private fun invertResetFlag(position: Int) {
        when (position) {
            0 -> isOldPos0ToReset = !isOldPos0ToReset
            1 -> isOldPos1ToReset = !isOldPos1ToReset
            2 -> isOldPos2ToReset = !isOldPos2ToReset
            3 -> isOldPos3ToReset = !isOldPos3ToReset
        }
    }

    /**
     * Adds up sleepDuration, parsed as an integer, across all sleepData entries, and returns 0 for
     * a null list. Example: durations "3600" and "1800" give 5400, which the caller passes as text
     * to DateHelper.getHourfromSeconds.
     */
    private fun getSleepDataHours(): Int {
        var totalDuration = 0
        if (sleepData != null) {
            for (sleepData in sleepData!!) {
                totalDuration += sleepData.sleepData?.sleepDuration?.toInt()!!
            }
        }

        return  totalDuration
    }

    /**
     * Returns the same total as getSleepDataHours. The minutes are taken from that total by
     * DateHelper.getMinutefromSeconds, not here.
     */
    private fun getSleepDataMinutes(): Int {
        var totalDuration = 0
        if (sleepData != null) {
            for (sleepData in sleepData!!) {
                totalDuration += sleepData.sleepData?.sleepDuration?.toInt()!!
            }
        }

        return  totalDuration
    }
}

// The holders' views are hidden with makeGone(view), the helper's function form.
private fun makeGone(view: View) = view.makeGone()
