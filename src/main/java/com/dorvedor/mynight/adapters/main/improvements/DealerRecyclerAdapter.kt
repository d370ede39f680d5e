/*
 * Shows dealers in a RecyclerView, binding each row's name and address. Each ViewHolder wires its
 * row and its phone icon once, when it is created, and both route to clicked, which looks the
 * dealer up by the holder's current position.
 */
package com.dorvedor.mynight.adapters.main.improvements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.databinding.ItemDealerBinding
import com.dorvedor.mynight.models.gson.launch.login.DealerListData

/**
 * The dealers found for a province and city: name and address of each. Tapping a row or its phone
 * icon hands that dealer to onItemClicked.
 */
class DealerRecyclerAdapter(var context: Context, var dealerList: ArrayList<DealerListData.Dealer>) :
    RecyclerView.Adapter<DealerRecyclerAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClicked runs; taps before that do nothing.
     */
    private var onItemClicked: ((dealer: DealerListData.Dealer) -> Unit)? = null

    fun setOnItemClicked(listener: (dealer: DealerListData.Dealer) -> Unit) {
        onItemClicked = listener
    }

    inner class ViewHolder(val binding: ItemDealerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are set in init rather than in onBindViewHolder, so recycled holders are
            // not rewired on every bind; the position is read at tap time instead.
            binding.root.setOnClickListener { clicked() }
            binding.phoneCall.setOnClickListener { clicked() }
        }

        private fun clicked() {
            // NO_POSITION (-1) once the holder is no longer bound.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClicked?.invoke(dealerList[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDealerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dealer = dealerList[position]
        holder.binding.dealerName.text = dealer.name
        holder.binding.dealerAddress.text = dealer.address
    }

    override fun getItemCount(): Int {
        return dealerList.size
    }
}
