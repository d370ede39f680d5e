/*
 * Shows each SleepTags entry as a single chip labelled with its tite field, one chip per list
 * element. It adds no click handling or selection state.
 */
package com.dorvedor.mynight.adapters.sleepLabelDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.SleepTags

class SleepLabelDetailAdapter(val context: Context, val sleepTags: ArrayList<SleepTags>) :
    RecyclerView.Adapter<SleepLabelDetailAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with the context passed to the constructor rather than the parent's own
        // context.
        val view = LayoutInflater.from(context).inflate(R.layout.item_sleeplabel, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.chip.text = sleepTags.get(position).tite
    }

    override fun getItemCount(): Int {
        return sleepTags.size
    }

    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val chip: Chip

        init {
              // The chip is looked up once when the holder is created, and reused on every bind.
              chip = itemView.findViewById(R.id.selctionTV)
        }
    }

}
