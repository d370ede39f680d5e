/*
 * Shows daily-log options as checkbox rows, in single-choice or multiple-choice mode as chosen by
 * isMultiple. Row colors follow the night-mode bits of the context's configuration unless
 * forceLightMode has been called. In single-choice mode a click records the previous and new
 * selected positions, asks RecyclerView to rebind the previous row, and reports position, text and
 * checked state through onOptionClicked. In multiple-choice mode a click writes the checked state
 * into the matching DailyLogItem and reports the text through onItemSelected or onItemDisSelected,
 * and getAllCheckedFromPreviousScreen reads the selected names back from optionList.
 */
package com.dorvedor.mynight.adapters.main.today

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem

class SleepAssessmentOptionRecyclerAdapter(
    var context: Context,
    var optionList: ArrayList<DailyLogItem>,
    var isMultiple: Boolean
) :
    RecyclerView.Adapter<SleepAssessmentOptionRecyclerAdapter.ViewHolder>() {

    /**
     * Position of the last clicked row in single-choice mode; -1 means no row has been clicked
     * yet.
     */
    private var selectedPos = -1
    /**
     * Set by forceLightMode; makes rows use the light text colors and option drawable whatever the
     * system night mode is.
     */
    private var forceLightMdde = false
    var isSelectedFromCheckBox: ((Boolean) -> Unit)? = null
        private set
    var onItemSelected:((String) -> Unit)? =null
    var onItemDisSelected:((String) -> Unit)? =null
    var onOptionClicked:((Int,String,Boolean) -> Unit)?=null
    /**
     * Position selected before the latest single-choice click; onBindViewHolder restores checked
     * state and colors only for the row at this position.
     */
    var oldPos = -1
    var selected = false
    /**
     * Masked night-mode bits of the configuration, refreshed each time a ViewHolder is created and
     * read again in onBindViewHolder.
     */
    var themeMode = 0
    /**
     * Marks the adapter as light-only and asks RecyclerView to rebind every row.
     */
    fun forceLightMode() {
        forceLightMdde = true
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var optionTV: TextView
        lateinit var optionCB: CheckBox

        init {
            // The id option_tv is looked up as the CheckBox and item_answer_TV as the answer text.
            optionCB = itemView.findViewById(R.id.option_tv)
            optionTV = itemView.findViewById(R.id.item_answer_TV)
            themeMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (forceLightMdde) {
                optionTV.setTextColor(context.getColor(R.color.selector_textcolor_secondary))
                optionCB.background = context.getDrawable(R.drawable.selector_options)
            } else {
                // The masked value can also be UI_MODE_NIGHT_UNDEFINED, in which case neither
                // branch runs and the layout's own background and text color stay.
                when (themeMode) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        optionCB.background = context.getDrawable(R.drawable.selector_options_darkmode)
                        optionTV.setTextColor(context.getColor(R.color.selector_textcolor_darkmode))
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        optionCB.background = context.getDrawable(R.drawable.selector_options)
                        optionTV.setTextColor(context.getColor(R.color.selector_textcolor_secondary))
                    }
                }
            }
            // Only logs the new state; all selection handling happens in the click listener below.
            optionCB.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    MyNightDriveLog.d("CheckedBox", isChecked.toString())
                else
                    MyNightDriveLog.d("CheckedBox", isChecked.toString())

            }
            // The CheckBox toggles itself before this listener runs, so isChecked already holds
            // the state after the click.
            optionCB.setOnClickListener {
                if (optionCB.isChecked) {
                    val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    if (forceLightMdde) optionTV.setTextColor(ContextCompat.getColor(context, R.color.alcoholColor))
                    else when (nightMode) {
                        Configuration.UI_MODE_NIGHT_YES -> optionTV.setTextColor(ContextCompat.getColor(context, R.color.white))
                        Configuration.UI_MODE_NIGHT_NO -> optionTV.setTextColor(ContextCompat.getColor(context, R.color.alcoholColor))
                    }
                } else {
                    optionTV.setTextColor(ContextCompat.getColor(context, R.color.text_grey))
                }
                // Single choice: clicking row 3 after row 1 sets oldPos to 1 and selectedPos to 3,
                // then rebinds row 1; on the first click oldPos is -1, so no rebind is requested.
                if (!isMultiple) {
                    selected = true
                    oldPos = selectedPos
                    selectedPos = adapterPosition
                    if (oldPos > -1)
                        notifyItemChanged(oldPos)
                    if (optionCB.isChecked)
                        onOptionClicked?.invoke(absoluteAdapterPosition,optionTV.text.toString(),optionCB.isChecked)
                    else onOptionClicked?.invoke(absoluteAdapterPosition,optionTV.text.toString(),optionCB.isChecked)

                } else {
                    // Multiple choice stores the state in the model, so it is what
                    // getAllCheckedFromPreviousScreen returns.
                    optionList[absoluteAdapterPosition].isSelected = optionCB.isChecked
                    if (optionCB.isChecked) {
                        if (forceLightMdde) {
                            optionTV.setTextColor(context.getColor(R.color.alcoholColor))
                        }
                        onItemSelected?.invoke(optionTV.text.toString())

                    }
                    else{
                        if (forceLightMdde) {
                            optionTV.setTextColor(context.getColor(R.color.textGrey))
                        }
                        onItemDisSelected?.invoke(optionTV.text.toString())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent for layout parameters but not attached; RecyclerView attaches
        // the row itself.
        val inflater = LayoutInflater.from(context).inflate(R.layout.item_sleep_option, parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.optionTV.text = optionList[position].catName

        // Only the single-choice row at oldPos has its checked state and colors reset here; other
        // rows keep whatever their recycled views last showed.
        if (!isMultiple && position == oldPos) {
            // Single-choice clicks never write isSelected, so this state comes from the items in
            // optionList.
            holder.optionCB.isChecked = optionList[position].isSelected
            if (holder.optionCB.isChecked) {
                when (themeMode) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        holder.optionCB.elevation = 2f
                        if (forceLightMdde) {
                            holder.optionTV.setTextColor(ContextCompat.getColor(context, R.color.textGrey))
                        } else {
                            holder.optionTV.setTextColor(ContextCompat.getColor(context, R.color.white))

                        }
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        holder.optionCB.elevation = 2f
                        holder.optionTV.setTextColor(ContextCompat.getColor(context, R.color.onSecondary))
                    }
                }
            } else {
                if (forceLightMdde) {
                    holder.optionTV.setTextColor(ContextCompat.getColor(context, R.color.text_grey))
                    holder.optionCB.background = context.getDrawable(R.drawable.selector_options)
                } else {
                    when (themeMode) {
                        Configuration.UI_MODE_NIGHT_YES -> holder.optionTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        Configuration.UI_MODE_NIGHT_NO -> holder.optionTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_grey
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Names of every item whose isSelected is true, in list order; empty when none is selected.
     */
    fun getAllCheckedFromPreviousScreen(): List<String> {
        return optionList.filter { it.isSelected }.map { it.catName }
    }
}
