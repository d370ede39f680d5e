/*
 * Lists plain strings in a RecyclerView, one row per entry, and reports row taps by position. Each
 * holder attaches its click listener once, at creation, and reads its current position when
 * tapped, so rebinding a recycled holder needs no rewiring.
 */
package com.dorvedor.mynight.adapters.main.improvements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.databinding.ItemImprovementsBinding

/**
 * The improve tab's titles, one row each with an arrow. Tapping a row hands its position to
 * onItemClicked.
 */
class ImprovementsRecyclerAdapter(var context: Context, var improveList: ArrayList<String>) :
    RecyclerView.Adapter<ImprovementsRecyclerAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClicked runs; a tap before that is ignored.
     */
    private var onItemClicked: ((position: Int) -> Unit)? = null

    fun setOnItemClicked(listener: (position: Int) -> Unit) {
        onItemClicked = listener
    }

    inner class ViewHolder(val binding: ItemImprovementsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.mainCL.setOnClickListener {
                // NO_POSITION (-1) once the holder is no longer bound.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Passes the position, not the string, so the receiver maps it back to
                    // improveList itself; a tap on the third row gives 2.
                    onItemClicked?.invoke(adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemImprovementsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.improvementsTv.text = improveList[position]
    }

    override fun getItemCount(): Int {
        return improveList.size
    }
}
