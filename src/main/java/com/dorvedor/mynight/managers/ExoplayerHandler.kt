/*
 * Wraps one ExoPlayer as a process-wide singleton that plays snore audio from a URL or a local
 * file path, with each item keyed by an id. Calling a play method with the current id toggles play
 * and pause; a different id builds a new progressive media source and starts it. A Player.Listener
 * reports ready, buffering, end and error to a weakly held callback, saves the current id to
 * preferences once playback is ready, and clears the id when playback ends or fails. release()
 * tears the player down and clears the singleton, so the next getInstance builds a fresh handler.
 */
package com.dorvedor.mynight.managers

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import java.lang.ref.WeakReference

class ExoplayerHandler(val applicationContext: Context) {
    private var playerUri: Uri? = null
    private var playerNotificationManager: PlayerNotificationManager? = null

    /**
     * Last play or pause state this class requested; onPlayerStateChanged compares the player's
     * state against it to decide whether the callback hears about a change.
     */
    internal var userSetPlayWhenReadyValue = false
    /**
     * Id of the loaded item, which is the file path for local files; it becomes null after an end,
     * an error or pause(resetItem = true).
     */
    var currentPlayingId: String? = null
        internal set
    internal var exoPlayer: SimpleExoPlayer? = null
    private var currentlyPlayingUrl: String? = null
    /**
     * Makes STATE_ENDED report onEnded once per item; STATE_READY sets it back to false.
     */
    internal var isAudioEnded = false
    /**
     * Held weakly so this singleton does not keep the registered callback's owner alive.
     */
    internal var listener: WeakReference<ExoPlayerHandlerInterface>? = null
    /**
     * Set by the seek methods to the position before the seek, shifted by one millisecond and
     * narrowed to Int.
     */
    var oldPlayingPos: Int? = null
    /**
     * Captured at STATE_READY; calculatePlayTimeAndUpdateServer does nothing while it is 0 or
     * less.
     */
    internal var totalDuration: Long = 0
    private var playedDuration: Long = 0
    /**
     * Passing true keeps the history of past sessions, so the stats stay readable after playback
     * moves on; the callback only logs.
     */
    private val playbackStatsListener =
        PlaybackStatsListener(true) { time, _ ->
            MyNightDriveLog.i(
                "ExoplayerMultiHandler",
                "playbackstatslistener initialized - $time"
            )

        }
    private val userAgent: String by lazy {
        Util.getUserAgent(
            applicationContext,
            applicationContext.resources.getString(R.string.genericapp_name)
        )
    }
    internal val TAG = "ExoplayerHandler"

    companion object {
        private var INSTANCE: ExoplayerHandler? = null
        /**
         * The first call creates the handler with its context; later calls return that instance
         * and ignore their argument until release() sets INSTANCE back to null.
         */
        fun getInstance(applicationContext: Context): ExoplayerHandler {
            if (INSTANCE == null) {
                INSTANCE = ExoplayerHandler(applicationContext)
            }
            return INSTANCE!!
        }
    }

    private val exoEventListener by lazy {
        object : Player.Listener {
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                MyNightDriveLog.d(TAG, "onPlaybackParametersChanged")
            }

            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)
                MyNightDriveLog.d(TAG, "onTracksChanged")
            }

            /**
             * Treats an error like an end: playback is stopped, the failed id goes to onEnded, and
             * the id is cleared so the next play of that id loads a fresh source.
             */
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                MyNightDriveLog.d(TAG, "onPlayerError")
                userSetPlayWhenReadyValue = false
                exoPlayer?.playWhenReady = false
                listener?.get()?.onEnded(currentPlayingId)
                currentPlayingId = null

            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
                MyNightDriveLog.d(TAG, "onLoadingChanged")
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                MyNightDriveLog.d(TAG, "onPositionDiscontinuity")
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
                MyNightDriveLog.d(TAG, "onRepeatModeChanged")
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
                MyNightDriveLog.d(TAG, "onShuffleModeEnabledChanged")
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                MyNightDriveLog.d(
                    TAG,
                    "onPlayerStateChanged - playWhenReady - $playWhenReady and playbackState is $playbackState"
                )

                when (playbackState) {
                    // Resets the end guard, persists the id as the previously played track and
                    // records the duration for the play-time calculation.
                    Player.STATE_READY -> {
                        isAudioEnded = false
                        listener?.get()?.onReady()
                        currentPlayingId?.let {
                            SharedPrefManager.getInstance(applicationContext)
                                .setPreference(MyNightDriveConstants.PREVIOUSLY_PLAYED_TRACK_ID, it)
                        }
                        MyNightDriveLog.d(TAG, "onPlayerStateChanged - Play Started")
                        totalDuration = exoPlayer?.duration ?: 0
                    }
                    Player.STATE_ENDED -> {
                        // STATE_ENDED can be reported again while the player stays ended, so the
                        // flag keeps listeners from getting onEnded twice.
                        if (!isAudioEnded) {
                            isAudioEnded = true
                            MyNightDriveLog.d(TAG, "onPlayerStateChanged - Play FINISHED")
                            listener?.get()?.onEnded(currentPlayingId)
                            currentPlayingId = null
                        }
                    }
                    Player.STATE_BUFFERING -> {
                        listener?.get()?.onStateBuffering()
                    }
                }
                // Changes this class made itself are not echoed, because it updates
                // userSetPlayWhenReadyValue before setting playWhenReady; changes from elsewhere,
                // such as stop(), are forwarded, but only while an id is set.
                if (userSetPlayWhenReadyValue != playWhenReady) {
                    userSetPlayWhenReadyValue = playWhenReady
                    currentPlayingId?.let {
                        listener?.get()?.onplayWhenReadyChanged(playWhenReady, it)
                    }
                }
            }
        }
    }

    init {
        exoPlayer = SimpleExoPlayer.Builder(applicationContext).build().apply {
            addAnalyticsListener(playbackStatsListener)
        }

        // Removing before adding keeps the listener from being registered twice on the player.
        exoPlayer?.removeListener(exoEventListener)
        exoPlayer?.addListener(exoEventListener)

    }

    fun playAudio(
        id: String,
        url: String
    ) {
        // A repeat tap on the current id flips the requested state, so a playing item pauses and a
        // paused one resumes at its position.
        if (currentPlayingId == id) {
            // clicked on same button again
            userSetPlayWhenReadyValue = !isCurrentlyPlaying()
            exoPlayer?.playWhenReady = userSetPlayWhenReadyValue
        } else {
            // A custom cache key ties cached data to the id instead of the URL; for example, id
            // "42" gives "MyNightSnore_42".
            val cacheKey = "MyNightSnore_$id"
            val dataSourceFactory =
                DefaultDataSourceFactory(applicationContext, userAgent)
            val extractorsFactory = DefaultExtractorsFactory()
            val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(
                MediaItem.Builder().setUri(Uri.parse(url)).setCustomCacheKey(cacheKey).build())
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build()
            // Passing true lets the player handle audio focus on its own for media-usage music
            // content.
            exoPlayer?.setAudioAttributes(audioAttributes, true)
            // Preparing a new source replaces whatever item the player held before.
            exoPlayer?.prepare(audioSource)
            userSetPlayWhenReadyValue = true
            exoPlayer?.playWhenReady = userSetPlayWhenReadyValue
        }
        currentPlayingId = id
        currentlyPlayingUrl = url
    }

    /**
     * Same flow as playAudio, except that the file path serves as id, cache-key suffix and URI at
     * once.
     */
    fun playLocalAudio(
            file: SnoreItem
    ) {
        if (currentPlayingId == file.filePath) {
            // clicked on same button again
            userSetPlayWhenReadyValue = !isCurrentlyPlaying()
            exoPlayer?.playWhenReady = userSetPlayWhenReadyValue
        } else {
            val cacheKey = "MyNightSnore_${file.filePath}"
            val dataSourceFactory =
                DefaultDataSourceFactory(applicationContext, userAgent)
            val extractorsFactory = DefaultExtractorsFactory()
            val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(
                MediaItem.Builder().setUri(Uri.parse(file.filePath)).setCustomCacheKey(cacheKey).build())
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build()
            exoPlayer?.setAudioAttributes(audioAttributes, true)
            exoPlayer?.prepare(audioSource)
            userSetPlayWhenReadyValue = true
            exoPlayer?.playWhenReady = userSetPlayWhenReadyValue
        }
        currentPlayingId = file.filePath
        currentlyPlayingUrl = file.filePath
    }

    /**
     * Reports the requested state, not actual sound output, so it is true while buffering with
     * playWhenReady set.
     */
    fun isCurrentlyPlaying(): Boolean {
        if (exoPlayer == null) return false
        return exoPlayer!!.playWhenReady
    }

    /**
     * With resetItem the listener gets onEnded and the id is cleared, so playing the same id again
     * builds a new source instead of toggling.
     */
    fun pause(resetItem: Boolean = false) {
        userSetPlayWhenReadyValue = false
        exoPlayer?.playWhenReady = false
        if (resetItem) {
            exoPlayer?.playWhenReady = false
            listener?.get()?.onEnded(currentPlayingId)
            currentPlayingId = null
        }
    }

    fun getCurrentItem(): SnoreItem? = null

    /**
     * Jumps 15 s ahead, clamped to the duration; at 50000 ms with a 60000 ms duration, 65000 is
     * too far, so it seeks to 60000.
     */
    fun seekToForward() {
        setPreviousItem((getCurrentPosition() - 1).toInt())
        val seekToPos = getCurrentPosition() + 15000
        if (seekToPos < getDuration()) exoPlayer?.seekTo(seekToPos)
        else exoPlayer?.seekTo(getDuration())
    }

    /**
     * Jumps 15 s back, clamped at zero; at 10000 ms the target of -5000 becomes 0.
     */
    fun seekToPrevious() {
        setPreviousItem((getCurrentPosition() + 1).toInt())
        val seekToPos = getCurrentPosition() - 15000
        if (seekToPos > 0) exoPlayer?.seekTo(seekToPos)
        else exoPlayer?.seekTo(0)
    }
    interface ExoPlayerBottomHandlerInterface {
        fun onEnded(id: String?)
        fun show()
        fun onStatusChanged(isPlaying: Boolean)
        fun onplayWhenReadyChanged(playWhenReady: Boolean, currentPlayingId: String)

    }

    /**
     * Callbacks this handler invokes on the listener registered through setmInterface.
     */
    interface ExoPlayerHandlerInterface {
        fun onEnded(id: String?)
        fun onReady()
        fun onTrackChanged(currentPlayingPosition: Int)
        fun onStateBuffering()
        fun onplayWhenReadyChanged(playWhenReady: Boolean, currentPlayingId: String)
    }

    fun setBottomInterface(mInterface: ExoPlayerBottomHandlerInterface?) {
    }

    fun setmInterface(mInterface: ExoPlayerHandlerInterface) {
        // Replaces any earlier listener; only the newest registration gets callbacks.
        this.listener = WeakReference(mInterface)
    }

    /**
     * Returns the position only while it is below the duration; at or past the duration, or with
     * no player, the result is 0.
     */
    fun getCurrentPosition(): Long {
        exoPlayer?.let {
            if (it.currentPosition < it.duration) return it.currentPosition
            it.duration
        }
        return 0L
    }

    fun getProgress(): Int? {
        // Percent played by integer division; for example, 30000 ms of 120000 ms gives 3000000 /
        // 120000 = 25.
        return (exoPlayer?.currentPosition!!.times(100) / exoPlayer?.duration!!).toInt()
    }

    /**
     * Duration in milliseconds as reported by the player, or 0 when there is no player.
     */
    fun getDuration() = exoPlayer?.duration ?: 0L

    fun release() {
        // Pausing first resets the requested state before the player is stopped and released;
        // after INSTANCE is cleared this handler must not be reused.
        pause()
        listener = null
        playerNotificationManager?.setPlayer(null)
        exoPlayer?.stop()
        exoPlayer?.release()
        INSTANCE = null
    }

    fun stop() {
        // Leaves userSetPlayWhenReadyValue unchanged, so the state callback sees a difference and
        // sends onplayWhenReadyChanged(false) to the listener.
        exoPlayer?.playWhenReady = false
    }

    fun setPreviousItem(oldItemId: Int) {
        oldPlayingPos = oldItemId
    }

    fun seekToTime(time: Long) {
        // Position in milliseconds, passed through with no clamping against the duration.
        exoPlayer?.seekTo(time)
    }

    // Takes the played time from the playback stats, falling back to the combined stats and then the elapsed time
    fun calculatePlayTimeAndUpdateServer(id: Int?) {
        // Proceeds only once a duration was captured and an id is given; the chosen time is stored
        // in playedDuration.
        if (totalDuration > 0 && id != null) {
            val statsCodes = playbackStatsListener.playbackStats
            if (statsCodes != null) {
                if (statsCodes.totalPlayTimeMs > 0) {
                    playedDuration =
                        playbackStatsListener.playbackStats!!.totalPlayTimeMs

                } else if (playbackStatsListener.combinedPlaybackStats.totalPlayTimeMs > 0) {
                    playedDuration =
                        playbackStatsListener.combinedPlaybackStats.totalPlayTimeMs

                } else {
                    playedDuration =
                        playbackStatsListener.playbackStats!!.totalElapsedTimeMs

                }
            }
        }
    }

}
