/*
 * Shows a list of SleepTagsImages as cards inflated from item_sleep_tags_icons, where position 0
 * becomes a "create new" tile and every other position becomes an image tag card. Taps go out
 * through two optional callbacks that the owner assigns: a card tap passes the tapped list
 * element, and a create-new tap passes the holder's position. Holders are recycled, so each branch
 * of onBindViewHolder resets the visibility, size, background and click state that the other
 * branch changes.
 */
package com.dorvedor.mynight.adapters.main.sleep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.SleepTagsImages

class SleepSelectionImageAdapter(
    var context: Context,
    var sleepTagsList: ArrayList<SleepTagsImages>
) :
    RecyclerView.Adapter<SleepSelectionImageAdapter.ViewHolder>() {


    /**
     * Both callbacks are null until the owner sets them, and while null a tap does nothing.
     */
    var onSleepTagImageClick: ((SleepTagsImages) -> Unit)? = null
    var onClickCreateNew: ((Int) -> Unit)? = null


    /**
     * The card listener is registered once per holder here, not on each bind, so it stays valid
     * when the holder is reused.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectionTV: CardView = itemView.findViewById(R.id.sleep_card_view)
        var tagImage: AppCompatImageView = itemView.findViewById(R.id.tag_image)
        var headingText: TextView = itemView.findViewById(R.id.title_tv)
        var bottomText: TextView = itemView.findViewById(R.id.title_desc)
        var consLayout: ConstraintLayout = itemView.findViewById(R.id.consLayout)
        var viewLayout: View = itemView.findViewById(R.id.tagsView)
        var cardView: CardView = itemView.findViewById(R.id.sleep_card_view)
        var createNewImageVIew: AppCompatImageView = itemView.findViewById(R.id.create_new_iv)
        var createNewTV: TextView = itemView.findViewById(R.id.create_new_tv)


        init {
            selectionTV.setOnClickListener {
                // The position is read when the tap happens, so the element passed out matches the
                // slot the holder occupies at that moment.
                onSleepTagImageClick?.invoke(sleepTagsList[this.adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.item_sleep_tags_icons, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sleepTagsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first item is shown as the "create new" entry
        if (position == 0) {

            //change layout param
            val layoutParams = holder.tagImage.layoutParams as ViewGroup.MarginLayoutParams
            // These margin and size values are raw pixels, so their on-screen size depends on the
            // device's screen density.
            layoutParams.topMargin = 150

            holder.tagImage.layoutParams.width = 100
            holder.tagImage.layoutParams.height = 100

            holder.tagImage.requestLayout()
            holder.tagImage.setLayoutParams(layoutParams)

            //change width
            holder.consLayout.layoutParams.width =
                500
            holder.consLayout.background = context.getDrawable(R.color.cardBg)
            holder.viewLayout.visibility = View.GONE
            holder.createNewImageVIew.visibility = View.VISIBLE
            holder.tagImage.visibility = View.GONE


            holder.cardView.setCardBackgroundColor(context.getColorStateList(R.color.cardBg))

            holder.consLayout.setOnClickListener {
                // This passes the holder's position rather than a list element, which for this
                // tile is 0.
                onClickCreateNew?.invoke(holder.absoluteAdapterPosition)
            }
            holder.createNewTV.visibility = View.VISIBLE

        } else {

            holder.tagImage.visibility = View.VISIBLE
            holder.createNewImageVIew.visibility = View.GONE
            holder.createNewTV.visibility = View.GONE
            holder.viewLayout.visibility = View.VISIBLE
            // Undoes the fixed 500 px width and background set for position 0, because this holder
            // may previously have shown the create-new tile.
            holder.consLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.consLayout.background = null
            val layoutParams = holder.tagImage.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.tagImage.setLayoutParams(layoutParams)
            // setOnClickListener marks the view clickable even when given null, so clickability is
            // cleared on the next line.
            holder.consLayout.setOnClickListener(null)
            holder.consLayout.isClickable = false

        }
        // This runs for every position, including 0, whose image drawable is still set even though
        // the image view is hidden.
        holder.headingText.text = sleepTagsList[position].tite
        holder.bottomText.text = sleepTagsList[position].description
        holder.tagImage.setImageDrawable(context.getDrawable(sleepTagsList[position].imageDrawable))


    }
}
