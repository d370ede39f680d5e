/*
 * Shows the snore recordings for one client under a header built from the app's current sleep-tab
 * data, and lets the user rate and play each recording. onCreate builds the header first and then
 * the list. The list comes from the view model's local snore LiveData, filtered by the client id
 * from the launching intent, and each rating is written back through updateSnore. Playback goes
 * through a shared ExoplayerHandler: rows request play through an adapter callback, and the
 * handler reports play state and track end through a listener registered in onResume.
 */
package com.dorvedor.mynight.views.main.fragments.history.snore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.reports.SnoreRecyclerAdapter
import com.dorvedor.mynight.adapters.main.sleep.SleepLightSelectionAdapter
import com.dorvedor.mynight.databinding.ActivitySnoreBinding
import com.dorvedor.mynight.helpers.getMonthAndDay
import com.dorvedor.mynight.helpers.getWeek
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.ExoplayerHandler
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepTags
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import kotlin.LazyThreadSafetyMode

class SnoreActivity : MyAppCompatActivity(),
    SleepLightSelectionAdapter.sleepTagsSelectionListener {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization; onCreate touches the binding first, on the
     * main thread, when it sets the root as the content view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySnoreBinding.inflate(layoutInflater) }
    lateinit var sleepAnalaysisDetail: CurrentSleepTabItemData
    lateinit var sleepSelectionAdapter: SleepLightSelectionAdapter

    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }

    private val exoplayerHandler: ExoplayerHandler by lazy {
        ExoplayerHandler.getInstance(applicationContext)
    }
    /**
     * Read from the "SNORE_ID" extra in initViews; the observer keeps only snore items whose
     * clientId equals this value.
     */
    var clientId: String? = null
    var date: String? = null
    private lateinit var mAdapter: SnoreRecyclerAdapter
    /**
     * This one list is given to SnoreRecyclerAdapter and indexed by the play and end callbacks, so
     * the observer clears and refills it in place rather than assigning a new list.
     */
    private var list = ArrayList<SnoreItem>()

    override fun onErrorCalled(message: String) {
    }

    fun setUPHeader() {
        sleepAnalaysisDetail = MyNightDriveApp.getCurrentSleepTabData()
        val date = sleepAnalaysisDetail.localDate
        binding.sleepTabHeader.txtMonth.text =
            sleepAnalaysisDetail.localDate?.let { it.getMonthAndDay() }
                ?.let { it.transChineseMonthToNumber() } + "日"
        binding.sleepTabHeader.txtDay.text = sleepAnalaysisDetail.localDate?.let { it.getWeek() }

        binding.sleepTabHeader.headingText.text = getString(R.string.snore_analysis)
        binding.sleepTabHeader.doneBtn.visibility = View.GONE
        binding.sleepTabHeader.imgAdd.visibility = View.GONE

        // With no tags, the adapter gets an empty list. Otherwise each stored tag is copied into a
        // new SleepTags with false as its first argument, so two stored tags give two entries,
        // both built with false.
        if (sleepAnalaysisDetail.sleepLocalData?.sleepTags == null) {
            sleepSelectionAdapter =
                SleepLightSelectionAdapter(this, ArrayList(), this)
        } else {
            val list = ArrayList<SleepTags>()
            sleepAnalaysisDetail.sleepLocalData?.sleepTags?.let {
                it.forEach {
                    list.add(SleepTags(false, it.sleepTag))
                }
                sleepSelectionAdapter =
                    SleepLightSelectionAdapter(this, list, this)

            }
        }

        binding.sleepTabHeader.sleepTagsRv.apply {
            layoutManager = LinearLayoutManager(this@SnoreActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = sleepSelectionAdapter
        }
        // The close text finishes the activity; the player is then released by onPause and
        // onDestroy.
        binding.sleepTabHeader.txtClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Left empty: selecting a tag in the header changes nothing on this screen.
     */
    override fun sleepTagSelected(pos: Int, isChecked: Boolean) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpLoader(viewModel)
        // The header is built before initViews, which reads the intent extras and creates
        // mAdapter.
        setUPHeader()
        initViews()
    }

    override fun initObservers() {
        viewModel.localSnoreLiveData.observe(this) { snoreList ->
            val filteredList=snoreList.filter { it.clientId==this.clientId }
            list.clear()
            list.addAll(filteredList)
            // The observer may deliver before initViews has created mAdapter; this check avoids
            // reading an uninitialized lateinit, and the list filled here is the one the adapter
            // is later given.
            if (::mAdapter.isInitialized) {
                mAdapter.notifyDataSetChanged()
            }
            val listString = GsonUtils.toJson(list)
            MyNightDriveLog.e(msg = listString)
        }
    }

    private fun initViews() {
        clientId = intent.getStringExtra("SNORE_ID")
        date = intent.getStringExtra("DATE")


        // The rating callback sets userId and maps the label. A label that matches none of the
        // five branches leaves rating unchanged, yet updateSnore is still called with the item.
        mAdapter =
            SnoreRecyclerAdapter(this@SnoreActivity, list, exoplayerHandler)

        // Map the displayed rating label to the English value stored on the item
        mAdapter.selectedRatingCallback = { s: String, snoreItem: SnoreItem ->
            snoreItem.userId = MyNightDriveApp.getUserID(this)
            when (s) {
                "打鼾" -> {
                    snoreItem.rating = "Snoring"
                }

                "呼吸" -> {
                    snoreItem.rating = "Breathing"
                }

                "打鼾声音大" -> {
                    snoreItem.rating = "Loud snoring"
                }

                "呼吸声音大" -> {
                    snoreItem.rating = "Loud breathing"
                }

                "其他" -> {
                    snoreItem.rating = "Other"
                }
            }

            MyNightDriveLog.e(msg = "rate: $s; snore: ${GsonUtils.toJson(snoreItem)}")

            viewModel.updateSnore(snoreItem)
        }

        // Plays the tapped row's item and rebinds that row with the "playPauseChanged" payload. If
        // another row was playing, its position is rebound too: tapping row 3 while row 1 played
        // refreshes row 3, then row 1. An index outside the list makes get throw.
        mAdapter.playButtonClicked = { currentPlayingIndex: Int, previousPlayId: Int? ->

            val item = list.get(currentPlayingIndex)
            item.let {
                exoplayerHandler.playLocalAudio(item)
                mAdapter.notifyItemChanged(currentPlayingIndex, "playPauseChanged")
                previousPlayId?.let {
                    mAdapter.notifyItemChanged(previousPlayId, "playPauseChanged")
                }
            }
        }

        val myManager = LinearLayoutManager(this)
        val snoreRV = findViewById<RecyclerView>(R.id.snoreRV)
        snoreRV.layoutManager = myManager
        snoreRV.adapter = mAdapter
    }

    /**
     * Registered with the handler in onResume. Only play-state changes and track end are acted on;
     * the other callbacks do nothing.
     */
    private val exoPlayerHandlerInterface =
        object : ExoplayerHandler.ExoPlayerHandlerInterface {
            override fun onReady() {
            }

            override fun onStateBuffering() {
            }

            override fun onTrackChanged(index: Int) {
            }

            override fun onplayWhenReadyChanged(
                playWhenReady: Boolean,
                currentPlayingId: String
            ) {
                mAdapter.notifyPlayPauseChanged(currentPlayingId)
            }

            // The handler reports a local file by its path. Every row whose file path matches the
            // finished item's is reset, not only the first match.
            override fun onEnded(clientId: String?) {
                clientId?.let {
                    val playId = list.find { it.filePath == clientId }
                    // If no item matches, playId is null, and a row then matches only when its own
                    // filePath is null.
                    for (i in 0 until list.size) {
                        if (list[i].filePath == playId?.filePath) {
                            mAdapter.onPlayEnded(i)
                        }
                    }
                }
            }
        }

    /**
     * Playback is released before the default back handling; onDestroy calls release again.
     */
    override fun onBackPressed() {
        exoplayerHandler.release()
        super.onBackPressed()
    }

    override fun onDestroy() {
        exoplayerHandler.release()
        super.onDestroy()
    }

    /**
     * Releasing here, and registering the listener again in onResume, ties playback to the time
     * the screen is in the foreground.
     */
    override fun onPause() {
        exoplayerHandler.release()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        exoplayerHandler.setmInterface(exoPlayerHandlerInterface)
    }

}
