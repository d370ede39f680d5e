/*
 * Shows InterestItem entries as RecyclerView rows inflated from item_interest, each with the
 * item's image, title text and description text. A row tap reports its position through an
 * optional callback set by the owner. The list is held as a nullable reference, but the row count
 * needs it to be present.
 */
package com.dorvedor.mynight.adapters.main.today

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.today.InterestItem

class InterestRecyclerAdapter(
    var context: Context,
    var interestList: ArrayList<InterestItem>?
) : RecyclerView.Adapter<InterestRecyclerAdapter.ViewHolder>() {

    var interestItemClicked: ((position: Int) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val interestIV: ImageView = itemView.findViewById(R.id.interestIV)
        val interestTitleTV: TextView = itemView.findViewById(R.id.interestTitleTV)
        val interestDescTV: TextView = itemView.findViewById(R.id.interestDescTV)

        init {
            itemView.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder's item is
                // removed and the layout is pending. In that case the callback can receive -1.
                interestItemClicked?.invoke(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_interest, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.interestIV.load(interestList?.get(position)?.image)
        holder.interestTitleTV.text = interestList?.get(position)?.titleText
        holder.interestDescTV.text = interestList?.get(position)?.descText
    }

    override fun getItemCount(): Int {
        // The row count is the list's size, and the !! requires interestList to be non-null
        // whenever the RecyclerView asks for the count.
        return interestList!!.size
    }
}
