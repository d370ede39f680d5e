/*
 * Shows a list of time strings as rows, each with a rate label, a play checkbox and a wave image,
 * and lets at most one row be the playing one. That row is tracked by position in mCheckedPostion.
 * Choosing a new row updates the index and redraws the whole list, so binding unchecks the old
 * row. Choosing the same row again clears the index in place. The rate label opens a fresh bottom
 * sheet.
 */
package com.dorvedor.mynight.adapters.snoredetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.R
import com.dorvedor.mynight.bottomsheet.BottomSnoreRateSheetFragment

class SnoreDetailAdapter(val timeList: ArrayList<String>) :
    RecyclerView.Adapter<SnoreDetailAdapter.SnoreDetailViewHolder>() {
    private lateinit var bottomSnoreRateSheetFragment: BottomSnoreRateSheetFragment
    /**
     * Holds the playing row's position, or -1 when none is playing.
     */
    private var mCheckedPostion = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnoreDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ratesnore, parent, false)
        return SnoreDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: SnoreDetailViewHolder, position: Int) {
        holder.timeText.text = timeList[position]
        holder.playCB.isChecked = position == mCheckedPostion
        // A non-playing row is always reset to the inactive wave image, so a recycled view does
        // not show a stale image.
        if (position != mCheckedPostion) {
            holder.waveImage.setImageResource(R.drawable.wave_notactivated)
        }

        holder.rateText.setOnClickListener {
            // Needs the row's context to be a FragmentActivity, or the cast fails.
            bottomSnoreRateSheetFragment = BottomSnoreRateSheetFragment()
            bottomSnoreRateSheetFragment.show(
                (holder.rateText.context as FragmentActivity).supportFragmentManager,
                bottomSnoreRateSheetFragment.tag
            )
        }
        holder.playCB.setOnClickListener {
            // With rows 0–3 and row 0 playing, tapping row 3 sets the index to 3 and redraws the
            // list. Tapping row 3 again sets -1 and resets only its image.
            if (position == mCheckedPostion) {
                holder.waveImage.setImageResource(R.drawable.wave_notactivated)
                mCheckedPostion = -1
            } else {
                mCheckedPostion = position
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return timeList.size;
    }

    class SnoreDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: TextView
        val rateText: TextView
        var playCB: CheckBox
        var waveImage: ImageView

        init {
            timeText = itemView.findViewById<TextView>(R.id.time_tv)
            rateText = itemView.findViewById<TextView>(R.id.rateTv)
            playCB = itemView.findViewById<CheckBox>(R.id.play_pause_cb)
            waveImage = itemView.findViewById<ImageView>(R.id.waveAnimation)

        }
    }
}
