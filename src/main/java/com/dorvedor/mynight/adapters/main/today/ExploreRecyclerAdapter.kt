/*
 * Shows ExploreItem entries as RecyclerView rows. Each row is inflated from item_explore and
 * filled with the item's picture (loaded by Coil), title and description. A row tap reports its
 * list position through an optional callback that the caller sets.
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
import com.dorvedor.mynight.models.gson.main.ExploreItem

class ExploreRecyclerAdapter(
    var context: Context,
    var exploreList: ArrayList<ExploreItem>
) : RecyclerView.Adapter<ExploreRecyclerAdapter.ViewHolder>() {

    /**
     * This callback is assigned by the owner after construction, and taps do nothing while it is
     * null. It receives the adapter position, which the caller uses as an index into exploreList.
     */
    var exploreItemClicked: ((position: Int) -> Unit)? = null
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val exploreIV: ImageView = itemView.findViewById(R.id.explore_iv)
        val titleTV: TextView = itemView.findViewById(R.id.title_tv)
        val descTV: TextView = itemView.findViewById(R.id.desc_tv)

        init {
            itemView.setOnClickListener {
                exploreItemClicked?.invoke(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_explore, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return exploreList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Coil loads the picture asynchronously. A new load on a recycled ImageView replaces the
        // earlier request for that view.
        holder.exploreIV.load(exploreList[position].pic)
        holder.titleTV.text = exploreList[position].title
        holder.descTV.text = exploreList[position].desc
    }
}
