/*
 * Binds recorded snore clips to rows that show the start time, a waveform seek bar, a play/pause
 * checkbox, a rate link and a share icon. Play taps are only reported: the row passes its
 * position, and the position of the item now playing in ExoplayerHandler, to playButtonClicked.
 * The owner then calls notifyPlayPauseChanged or onPlayEnded. Those calls reach the partial bind
 * as a "playPauseChanged" payload, which toggles the checkbox and restarts the waveform's progress
 * coroutine. Each seek bar keeps at most one progress job, held in progressJobs and cancelled
 * before a new one starts.
 */
package com.dorvedor.mynight.adapters.main.reports

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.utils.showToast
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.Utils
import com.masoudss.lib.utils.WaveGravity
import com.dorvedor.mynight.R
import com.dorvedor.mynight.bottomsheet.BottomSnoreRateSheetFragment
import com.dorvedor.mynight.helpers.CustomTimer
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.ExoplayerHandler
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.utils.ext.to24TimeHourExt3

import java.io.File
import java.util.Random
import java.util.WeakHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Rows read list by position on every bind and click, so the list must change only together with a
 * matching notify call.
 */
class SnoreRecyclerAdapter(var mContext: Context, var list: ArrayList<SnoreItem>,private val exoplayerHandler: ExoplayerHandler):
    RecyclerView.Adapter<SnoreRecyclerAdapter.ViewHolder>() {

    private lateinit var bottomSnoreRateSheetFragment:BottomSnoreRateSheetFragment
    /**
     * First argument is the tapped row's position. The second is the position of the item whose
     * filePath equals currentPlayingId, or null when no id is set.
     */
    var playButtonClicked :((Int,Int?) -> Unit)? = null
    /**
     * Receives the rating string chosen in the bottom sheet and the item that rating belongs to.
     */
    var selectedRatingCallback: ((String,SnoreItem) -> Unit)? = null

    private var timer:CustomTimer?=null

    /**
     * Maps each seek bar to its running progress coroutine; weak keys let entries for collected
     * views drop out.
     */
    private val progressJobs = WeakHashMap<WaveformSeekBar, Job>()

    /**
     * Updated to the tapped row's position on each play tap.
     */
    var mLastSelected=-1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view  = LayoutInflater.from(mContext).inflate(R.layout.item_ratesnore, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Checked only when this row's file is the player's current id and the player is actually
        // playing.
        holder.playCB.isChecked = exoplayerHandler.currentPlayingId == list[position].filePath && exoplayerHandler.isCurrentlyPlaying()
        holder.timeTV.text = DateHelper.getHourMinuteSeconds(list[position].startTime.toLong()).to24TimeHourExt3()
        initProgress(holder.progressBar, list[position].filePath, holder.playCB.isChecked)
        //for rate button
        holder.rateText.visibility = if (list[position].rating.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.rateText.setOnClickListener {
            val data = list[position].rating
            // The rating is read again at click time, so an item rated after binding shows the
            // toast instead of a second sheet.
            if (data.isNullOrEmpty()) {
                bottomSnoreRateSheetFragment = BottomSnoreRateSheetFragment()
                // Open the rating bottom sheet
                bottomSnoreRateSheetFragment.show((holder.rateText.context as FragmentActivity).supportFragmentManager, bottomSnoreRateSheetFragment.tag)
                // The chosen rating is forwarded together with the item at the position this row
                // was bound to.
                bottomSnoreRateSheetFragment.setSelectedRateListener { selectedRating ->
                    // Process the data received from the bottom sheet fragment
                    selectedRatingCallback?.invoke(selectedRating,list[position])
                }
            }else{
                mContext.showToast("you have already rated the snore")
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the default path ends in the full bind above.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else {
            if (payloads.size > 0) {
                if (payloads[0] is String) {
                    // Only this payload string is handled; any other payload leaves the row
                    // unchanged.
                    if ((payloads[0] as String) == "playPauseChanged") {
                        val isChecked =
                            exoplayerHandler.currentPlayingId == list[position].filePath && exoplayerHandler.isCurrentlyPlaying()
                        MyNightDriveLog.d(
                            "PayloadPosition",
                            "position $position   isCHecked $isChecked"
                        )
                        // A row that starts playing jumps to 20 of 100. A row that stops has its
                        // job cancelled and drops back to 0.
                        if (isChecked) {
                            holder.progressBar.progress = 20
                            holder.playCB.isChecked = true
                        } else {
                            progressJobs.remove(holder.progressBar)?.cancel()
                            holder.progressBar.progress = 0
                            holder.playCB.isChecked = false
                        }
                        // Rebuilds the waveform and starts a fresh job, which advances only if
                        // this row's checkbox is now checked.
                        if (exoplayerHandler.isCurrentlyPlaying())
                            initProgress(holder.progressBar, list[position].filePath, holder.playCB.isChecked)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int
    {
        return list.size
    }

    inner class ViewHolder(item:View): RecyclerView.ViewHolder(item)
    {
        var playCB: CheckBox = item.findViewById(R.id.play_pause_cb)
        var timeTV: TextView = item.findViewById(R.id.time_tv)
        var progressBar: WaveformSeekBar = item.findViewById(R.id.waveAnimation)
        val rateText: TextView = itemView.findViewById(R.id.rateTv)
        val shareIV: ImageView = itemView.findViewById(R.id.share_iv)

        init {
            playCB.setOnClickListener {
                // While something plays, the owner gets both positions so it can stop the old
                // item; pos is -1 if no item has the playing id.
                if (exoplayerHandler.currentPlayingId!=null)  //Stop previous
                {
                    val list=list
                    val pos=list.indexOfFirst{it.filePath==exoplayerHandler.currentPlayingId}
                    MyNightDriveLog.d("SelectedItem","pos $pos absoluteAdapterPos $absoluteAdapterPosition")
                    playButtonClicked?.invoke(absoluteAdapterPosition,pos)
                }
                else
                    playButtonClicked?.invoke(absoluteAdapterPosition,null)  //Play new
                mLastSelected=absoluteAdapterPosition
            }

            shareIV.setOnClickListener {
                // Copies the clip's bytes into a new MediaStore audio entry named after the file.
                // If insert returns null, nothing is written, but the toast still shows.
                val file = File(list[absoluteAdapterPosition].filePath)
                val contentResolver = mContext.contentResolver
                val contentVaue = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                }

                // From Android Q on, the audio collection of the primary external volume is used.
                val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val ringtoneUri = contentResolver.insert(collection, contentVaue)
                ringtoneUri?.let { uri ->
                    contentResolver.openOutputStream(uri)!!.use { outputStream ->
                        outputStream.write(file.readBytes())
                    }
                }
                mContext.showToast(mContext.getString(R.string.save_snore_to_music_collection))
            }
        }
    }

    /**
     * Cancels the shared timer and this view's previous job before anything else, so two loops
     * never drive the same bar. Then it styles the bar, loads its sample from the file path and
     * launches a new job on the main thread.
     */
    private fun initProgress(
        view: WaveformSeekBar,
        sound: String,
        shouldPlayProgress: Boolean,
    ) {
        timer?.cancel()
        progressJobs.remove(view)?.cancel()

            val uri = Uri.parse(sound)
            val mm = MediaMetadataRetriever()
            mm.setDataSource(mContext, uri)
        val file = File(sound)
        mm.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val fileSize = file.length()
        val bs =
            ByteArray(fileSize.toInt())

        // When not playing, progress resets to 0. When playing, the current value is kept so the
        // loop continues from it, e.g. from the 20 set in the partial bind.
        if (!shouldPlayProgress)
        {

            view.progress = 0
        }
        // Progress runs from 0 to 100, which matches the cap in updateWaveForm.
        view.maxProgress = 100f
        view.waveWidth = Utils.dp(mContext, 5)
        view.waveGap = Utils.dp(mContext, 2)
        view.waveMinHeight = Utils.dp(mContext, 5)
        view.waveCornerRadius = Utils.dp(mContext, 2)
        view.waveGravity = WaveGravity.CENTER;
        view.waveBackgroundColor = ContextCompat.getColor(mContext, R.color.textSemiGrey)
        view.waveProgressColor = ContextCompat.getColor(mContext, R.color.star_dust);
        uri.path?.let { view.setSampleFrom(it) }
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        view.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                MyNightDriveLog.d("ProgresChanaged", "progress changed $progress")
                // Only drags by the user are written back; changes made in code are only logged.
                if (fromUser) {
                    view.progress = progress
                    MyNightDriveLog.d("FromUser", "progress changed $progress")
                }
            }

        }
        // Storing the job under its view lets the next initProgress or a stop payload cancel it.
        progressJobs[view] = CoroutineScope(Dispatchers.Main).launch {
            uri.path?.let { view.setSampleFrom(it) }
            if (shouldPlayProgress)
                updateWaveForm(view)

        }
    }

    /**
     * Adds 10 every second, capped at 100, and recurses until full: starting from 20 it takes 8
     * steps. Cancelling the job stops it at the next delay.
     */
    suspend fun updateWaveForm(waveForm: WaveformSeekBar){
        delay(1000)
        waveForm.progress = minOf(waveForm.progress + 10, 100)
        if (waveForm.progress >= 100) return
        updateWaveForm(waveForm)
    }

    /**
     * Returns an array the same length as bs, each entry random in 0 until bs.size. An empty bs
     * gives an empty array without calling nextInt.
     */
    private fun getDummyWaveSample(bs:ByteArray):IntArray
    {
        return IntArray(bs.size){ Random().nextInt(bs.size) }
    }

    /**
     * Refreshes the row through the partial bind, which unchecks it once the player reports it is
     * not playing.
     */
    fun onPlayEnded(position: Int)
    {
        notifyItemChanged(position, "playPauseChanged")
    }

    /**
     * Matches on filePath, the id a local file plays under. When several items match, the last one
     * wins.
     */
    fun notifyPlayPauseChanged(id: String){
        // Stays -1 when no item matches, and then no row is refreshed.
        var pos = -1
        list.forEachIndexed {index, snoreItem ->
            if (id == snoreItem.filePath){
                pos = index
            }
        }

        if (pos > -1 && pos < list.size){
            notifyItemChanged(pos, "playPauseChanged")
        }
    }
}
