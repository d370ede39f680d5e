/*
 * Tests the snore listening screens under Robolectric. storeNight writes fake PCM snippets and
 * saves a night with its snores into Room through UserViewModel.addSleep. open hands that night to
 * MyNightDriveApp and starts SnoreActivity, and each test then drives rows of its list. Room, the
 * snore and sleep repositories and the ExoPlayer holder are process-wide, so signIn wipes the
 * database and drops the repository instances before each test, and releasePlayer frees the shared
 * player after it. Work that finishes off the main thread is awaited with waitFor, which polls a
 * suspend check while draining the main looper.
 */
package com.dorvedor.mynight.snore

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.adapters.main.reports.SnoreRecyclerAdapter
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.managers.ExoplayerHandler
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.repositories.SleepDataRepository
import com.dorvedor.mynight.repositories.SnoreRepository
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.SnoringDetailView
import com.dorvedor.mynight.views.main.fragments.history.snore.SnoreActivity
import com.masoudss.lib.WaveformSeekBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import kotlin.math.sin

/** A night's snore snippets: listed, played, rated and saved to the music collection. */
@RunWith(RobolectricTestRunner::class)
class SnoreTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Start time of the first stored snippet in epoch milliseconds. The second night in the first
     * test begins one day, 86,400,000 ms, later.
     */
    private val night = 1_700_000_000_000L

    @Before
    fun signIn() {
        TestUsers.signIn("13800000813")
        AppDatabase.getDatabase(app)
        // The database is opened before it is deleted. Clearing the repository instances
        // afterwards makes the next getInstance call build new ones.
        AppDatabase.deleteDatabase()
        SnoreRepository.clearInstance()
        SleepDataRepository.clearInstance()
    }

    /** The player is one for the whole class: let it go as the screen does when it closes. */
    @After
    fun releasePlayer() {
        ExoplayerHandler.getInstance(app).release()
        // Draining the main looper lets main-thread work queued by the release run before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A night stored as the recording screen stores it: each snippet the SDK wrote (8 kHz 16-bit
     * PCM) copied into the files folder as aud__<name>, one SnoreItem per snippet in the night's
     * order, the sleep and its snores put in Room by UserViewModel.addSleep.
     */
    private fun storeNight(clientId: String, from: Long, count: Int): SleepLocalData {
        val snores = ArrayList<SnoreItem>()
        for (i in 0 until count) {
            // 16,000 bytes hold 8,000 little-endian 16-bit samples, which is one second at 8 kHz.
            val pcm = ByteBuffer.allocate(16000).order(ByteOrder.LITTLE_ENDIAN)
            // A sine of amplitude 300 that steps up every 800 samples. k / 800 is integer
            // division, so the factor runs from 1 to 10, and k = 7999 gives amplitude 3,000, well
            // inside Short range.
            for (k in 0 until 8000) pcm.putShort((sin(k / 3.0) * 300 * (1 + k / 800)).toInt().toShort())
            val file = File(app.filesDir, "aud__${clientId}_SnoreSample$i.mp3").apply { writeBytes(pcm.array()) }
            // Snippets start ten minutes (600,000 ms) apart and each lasts 30,000 ms. Times are
            // kept as the text of epoch milliseconds.
            val at = from + i * 600_000L
            snores.add(SnoreItem(filePath = file.path, startTime = at.toString(), endTime = (at + 30_000).toString(),
                clientId = clientId, userId = MyNightDriveApp.getUserID(app)))
        }
        // totalSnoreTime is the snippet count times 30, for example "180" for six snippets.
        val sleep = SleepLocalData(clientId = clientId, userId = MyNightDriveApp.getUserID(app), dateTime = "2023-11-14 22:00:00",
            sleepData = SleepData(totalSnoreTime = "${count * 30}"), snoreItem = snores)
        UserViewModel(app).addSleep(sleep)
        // addSleep returns before Room holds everything, so this waits until every snippet of this
        // clientId and the night itself can be read back.
        waitFor { snores().count { it.clientId == clientId } == count && SleepDataRepository.getInstance(app).getFromClientId(clientId) != null }
        return sleep
    }

    /**
     * runBlocking lets the test call the repository's suspend read from plain test code.
     */
    private fun snores() = runBlocking { SnoreRepository.getInstance(app).getSnoreData() }

    private fun waitFor(check: suspend () -> Boolean) {
        // Up to 200 tries, 50 ms apart, which is about ten seconds. The main looper is drained
        // between tries so LiveData and posted callbacks can run, and the method throws if the
        // check never holds.
        for (i in 0 until 200) {
            if (runBlocking { check() }) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The Reports tab's listen button opens a night's snores this way. */
    private fun open(sleep: SleepLocalData): AppDriver {
        // The current sleep tab data is set before the start, as the Reports tab does, alongside
        // the SNORE_ID and DATE extras.
        MyNightDriveApp.setCurrentSleepTabData(CurrentSleepTabItemData(sleepLocalData = sleep, localDate = LocalDate.of(2023, 11, 14)))
        val screen = AppDriver()
        screen.start(Intent(app, SnoreActivity::class.java).putExtra("SNORE_ID", sleep.clientId).putExtra("DATE", sleep.dateTime))
        return screen
    }

    private fun row(screen: AppDriver, position: Int): View =
        (screen.find("snoreRV") as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Advances the main looper's clock by ms and runs whatever falls due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aNightsSnoresAreListedPlayedRatedAndSaved() {
        val sleep = storeNight("night-1", night, 6)
        // A second night, whose snores must not appear on the first night's screen.
        storeNight("night-2", night + 86_400_000L, 2)
        val paths = sleep.snoreItem!!.map { it.filePath }
        val screen = open(sleep)

        // Only this night's snores, in the night's order, whatever order Room numbered them in.
        val list = screen.find("snoreRV") as RecyclerView
        assertEquals(paths, (list.adapter as SnoreRecyclerAdapter).list.map { it.filePath })
        // The first row shows the first snippet's start as HH:mm:ss in the default time zone.
        assertEquals(SimpleDateFormat("HH:mm:ss").format(Date(night)), row(screen, 0).findViewById<TextView>(R.id.time_tv).text)

        // Playing goes through the app's ExoPlayer and runs the row's waveform. The player's own
        // thread holds still meanwhile, as while a snippet loads (it cannot decode the SDK's PCM).
        val player = ExoplayerHandler.getInstance(app)
        val playback = shadowOf(player.exoPlayer!!.playbackLooper)
        // Pausing the player's own looper keeps it from reaching the decode error while the
        // playing state is checked.
        playback.pause()
        row(screen, 0).findViewById<CheckBox>(R.id.play_pause_cb).performClick()
        idle(100)
        assertEquals(paths[0], player.currentPlayingId)
        assertTrue(player.isCurrentlyPlaying())
        assertTrue(row(screen, 0).findViewById<CheckBox>(R.id.play_pause_cb).isChecked)
        val wave = row(screen, 0).findViewById<WaveformSeekBar>(R.id.waveAnimation)
        val progress = wave.progress
        idle(1000)
        // One second of main-looper time moves the waveform's progress forward by exactly 10.
        assertEquals(progress + 10, wave.progress)
        // The player's thread runs again before the rating steps.
        playback.unPause()

        // Rating the first snore stores the label in Room, on the snore and on its night only.
        screen.tap("rateTv")
        screen.tap("chipLoudSnoring")
        screen.tap("rate_btn")
        // The rating is written off the main thread, so the test waits until the stored night's
        // first snore carries a label.
        waitFor { SleepDataRepository.getInstance(app).getFromClientId("night-1")!!.snoreItem!![0].rating.isNotEmpty() }
        assertEquals("Loud snoring", snores().single { it.filePath == paths[0] }.rating)
        val rated = SleepDataRepository.getInstance(app).getFromClientId("night-1")!!
        // Rating keeps the night's snores in their original order.
        assertEquals(paths, rated.snoreItem!!.map { it.filePath })
        assertEquals("Loud snoring", rated.snoreItem!![0].rating)
        // After the rating, the stored night is marked unsynced.
        assertFalse(rated.isSync)

        // The share icon saves the snippet into the phone's music collection.
        val audio = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val resolver = shadowOf(app.contentResolver)
        val saved = ByteArrayOutputStream()
        // Fixes the id the shadow resolver gives the next insert, so that the row the screen
        // inserts lands at the .../1 address where an output stream is registered to capture the
        // written bytes.
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(Uri.parse("$audio/1"), saved)
        screen.tap("share_iv")
        val insert = resolver.insertStatements.single()
        assertEquals(audio, insert.uri)
        assertEquals(File(paths[0]).name, insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The bytes saved to the collection equal the snippet file unchanged.
        assertArrayEquals(File(paths[0]).readBytes(), saved.toByteArray())
        assertEquals(app.getString(R.string.save_snore_to_music_collection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSnippetThatStopsPlayingGivesItsRowBack() {
        // A two-snippet night, whose second row is played.
        val screen = open(storeNight("night-3", night, 2))
        row(screen, 1).findViewById<CheckBox>(R.id.play_pause_cb).performClick()
        val player = ExoplayerHandler.getInstance(app)
        // The SDK's snippet is PCM under an .mp3 name: the player gives up on it, as at the end.
        waitFor { idle(200); player.currentPlayingId == null }
        // A further 100 ms lets the row's checkbox catch up with the stopped player.
        idle(100)
        assertFalse(player.isCurrentlyPlaying())
        assertFalse(row(screen, 1).findViewById<CheckBox>(R.id.play_pause_cb).isChecked)
    }

    @Test
    fun theSnoringDetailViewListsItsSnoresAndRatesOne() {
        // Only a date is set on the tab data, and Room was emptied in signIn, yet the list is
        // expected to show six rows.
        MyNightDriveApp.setCurrentSleepTabData(CurrentSleepTabItemData(localDate = LocalDate.of(2023, 11, 14)))
        val screen = AppDriver()
        screen.start(Intent(app, SnoringDetailView::class.java))
        val list = screen.find("waves_rv") as RecyclerView
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("10:49:00pm", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.time_tv).text)
        screen.tap("rateTv")
        assertNotNull(screen.find("rate_btn"))
    }
}
