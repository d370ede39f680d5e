/*
 * Shared steps for the night tests: preparing a signed-in phone, feeding Robolectric's AudioRecord
 * a synthetic night, walking the pre-recording screens, faking the charger, and tapping views by
 * id or visible text. The fields night and heard carry state between three calls: hearsANight
 * resets them and installs the source, sleepsThrough polls heard, and wakeUp clears the source
 * after stopping any recording. Tests call signIn first, then hearsANight before the recording
 * starts, and wakeUp after each test. Every tap helper ends with AppDriver.settle, so the screen
 * it leads to is in place.
 */
package com.dorvedor.mynight.night

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.BatteryManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.drive.Phone
import com.dorvedor.drive.common.SessionState
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.launch.login.LoginSleepAssessment
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.views.launch.OverlayPermissionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.RecordingDialogActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SmartAlarmActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A signed-in user on a phone by the bed: on its charger, the microphone allowed, the Drive SDK
 * started (as agreeing to the terms starts it), the alarm tones readable. A [profiled] user has also
 * given the personal information and taken the sleep assessment (the SDK's user profile).
 */
object Sleeper {

    /**
     * Kept so the source provider hands the same reader to the recorder until hearsANight installs
     * a new one.
     */
    private var night: ShadowAudioRecord.AudioRecordSource? = null
    /**
     * Samples delivered so far, at 48000 a second, so heard / 48000 is the current second of the
     * night.
     */
    private var heard = 0L

    fun signIn(phone: String, profiled: Boolean = false): MyNightDriveApp {
        TestUsers.signIn(phone)
        val app = Phone.prepare() as MyNightDriveApp
        app.initDriveSdk()
        // Each alarm tone gets a registered one-second duration under its android.resource URI, so
        // a MediaMetadataRetriever opened on a tone reads a length.
        for (raw in listOf(R.raw.morningbliss, R.raw.ancient, R.raw.daylight, R.raw.gentlerise, R.raw.summerday)) {
            val tone = Uri.parse("android.resource://${app.packageName}/$raw")
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, tone), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        if (profiled) {
            val user = MyNightDriveApp.getUser(app)!!
            user.sleepAssessment = LoginSleepAssessment(
                haveYouBeenDiagonsedWithSleepApnea = "No", gender = "Female", dateOfBirth = "1980-01-01", height = 170, weight = 70
            )
            MyNightDriveApp.setUser(app, user)
            SharedPrefManager.getInstance(app).setPreference(MyNightDriveConstants.SLEEP_SESSION, SleepSession.questionaireDone.value)
        }
        return app
    }

    /**
     * The microphone hears a made-up night, sped up (5 ms a second): a loud minute awake, two quiet
     * minutes, a minute of snoring (a one-second burst every five seconds), a quiet minute, half a
     * minute of snoring; 330 seconds, or only the first [seconds] of them.
     */
    fun hearsANight(seconds: Int = 330) {
        heard = 0
        night = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // Paces reads at 5 ms per second of audio plus 1 ms. A 4800-sample read sleeps
                // 4800 * 5 / 48000 + 1 = 1 ms, and a 96000-sample read sleeps 11 ms. Once the
                // night is over, each read waits 5 ms and returns nothing.
                Thread.sleep(if (heard >= seconds * 48000L) 5 else size * 5L / 48000 + 1)
                // The remainder caps the read, and coerceAtLeast keeps it at 0 rather than
                // negative once heard has reached the end.
                val n = minOf(size.toLong(), seconds * 48000L - heard).toInt().coerceAtLeast(0)
                for (i in 0 until n) {
                    val second = (heard / 48000).toInt()
                    val snoring = second in 180 until 240 || second in 300 until 330
                    // Loud seconds are the whole first minute and, inside the snoring spans, only
                    // seconds divisible by 5, such as 180, 185 and 300; second 181 stays silent.
                    val loud = second < 60 || snoring && second % 5 == 0
                    // A 200 Hz sine at amplitude 16000 for loud samples, using heard as the sample
                    // clock so the wave stays continuous across reads; quiet samples are 0.
                    data[offset + i] = if (loud) (16000 * Math.sin(2 * Math.PI * 200 * heard / 48000.0)).toInt().toShort() else 0
                    heard++
                }
                return n
            }
        }
        ShadowAudioRecord.setSourceProvider { night }
    }

    /** What the screens before the recording leave: the night's record, and the smart alarm's intent (06:30). */
    fun goToBed(app: AppDriver, context: MyNightDriveApp, clientId: String, hoursAgo: Int): RecordingDialogActivity {
        MyNightDriveApp.setLocalSleepData(context, SleepLocalData(
            sessionType = "sleepAnalysis", clientId = clientId, userId = MyNightDriveApp.getUser(context)!!.id,
            sleepTags = arrayListOf(Tags("Night 1"))
        ))
        // EPOCH places the start hoursAgo hours back, so 2 gives now minus 7,200,000 ms; the cast
        // fails if another activity comes up first.
        return app.start(Intent(context, RecordingDialogActivity::class.java).putExtra("HOUR", 6).putExtra("MINUTE", 30)
            .putExtra("EPOCH", System.currentTimeMillis() - hoursAgo * 3_600_000L)
            .putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false).putExtra(MyNightDriveConstants.IS_ALARM_ENABLED, true)
        ) as RecordingDialogActivity
    }

    /** From the sleep intro through the smart alarm (and the overlay permission, when asked) to the screen that follows. */
    fun throughTheIntro(app: AppDriver): Activity {
        (app.find("sleepAnimationVP") as ViewPager2).currentItem = 4
        app.settle()
        assertTrue(app.tap("sleepSessionFinishBTN") is SmartAlarmActivity)
        val screen = app.tap("setAlarmBTN")
        // The result of allowTV is returned in place of the permission screen, so callers always
        // get the screen after it.
        return if (screen is OverlayPermissionActivity) app.tap("allowTV") else screen
    }

    /** The title of the one notification the app shows. */
    fun notified(context: Context): String {
        val notes = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() throws when there is no notification or more than one; android.title is the
        // notification's title extra.
        return notes.single().extras.getCharSequence("android.title").toString()
    }

    /** Waits until the whole night has been heard (and handed to the SDK). */
    fun sleepsThrough() {
        // Polls every 50 ms for at most 30 s (600 polls) until all 330 seconds of samples are
        // read, then waits half a second more.
        for (i in 0 until 600) if (heard < 330 * 48000L) Thread.sleep(50)
        Thread.sleep(500)
    }

    /** Ends a recording the test left running, so that the next test's night is its own. */
    fun wakeUp() {
        val drive = MyNightDriveApp.getDrive()
        val running = listOf(SessionState.Status.STARTED, SessionState.Status.AUTO_PAUSED)
        // Only a started or auto-paused session is stopped; the loop then waits up to 5 s (100
        // polls of 50 ms) for it to leave those states.
        if (drive.sessionStatus in running) drive.stopRecording()
        for (i in 0 until 100) if (drive.sessionStatus in running) Thread.sleep(50)
        // Cleared last, so the next test does not read this night's samples.
        ShadowAudioRecord.clearSource()
    }

    /**
     * Plugs the phone in or out: the battery's sticky state, and the broadcast handed to each
     * receiver with the context that registered it, as the system does (Robolectric hands an
     * activity's receiver its base context, from which no activity can be started).
     */
    fun charger(app: AppDriver, plugged: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PLUGGED, if (plugged) BatteryManager.BATTERY_PLUGGED_AC else 0))
        val power = Intent(if (plugged) Intent.ACTION_POWER_CONNECTED else Intent.ACTION_POWER_DISCONNECTED)
        // Power events are delivered by hand to every receiver whose filter lists the action,
        // rather than through sendBroadcast.
        for (receiver in shadowOf(context).registeredReceivers) {
            if (receiver.intentFilter.hasAction(power.action)) receiver.broadcastReceiver.onReceive(owner(app, receiver.context), power)
        }
        app.settle()
    }

    /**
     * Walks the top activity's wrapper chain, and if the receiver was registered with one of its
     * base contexts, returns the activity itself. A null top or no match returns the registered
     * context unchanged.
     */
    private fun owner(app: AppDriver, registered: Context): Context {
        var base: Context? = app.top()
        while (base is ContextWrapper) {
            base = base.baseContext
            if (base === registered) return app.top()!!
        }
        return registered
    }

    /** The page of the questionnaire on screen (a ViewPager2 keeps its neighbours attached too). */
    fun page(app: AppDriver, pager: String = "viewPager2"): View {
        val viewPager = app.find(pager) as ViewPager2
        // Child 0 of a ViewPager2 is its RecyclerView, and the holder at the current position is
        // the page shown; the !! fails if that page is not bound yet.
        return (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(viewPager.currentItem)!!.itemView
    }

    fun question(app: AppDriver, pager: String = "viewPager2") =
        page(app, pager).findViewById<TextView>(R.id.questionNumberTV).text.toString()

    /** Taps the n-th view with this id on the page on screen. */
    fun tapOnPage(app: AppDriver, id: Int, n: Int = 0, pager: String = "viewPager2") {
        val found = ArrayList<View>()
        collect(page(app, pager), id, found)
        // Matches are counted in depth-first order from the page, so n = 1 is the second match; an
        // n past the matches throws.
        found[n].performClick()
        app.settle()
    }

    /** Taps the visible text, as a finger on that word does: the view under it that takes taps. */
    fun tapText(app: AppDriver, text: String) {
        val found = ArrayList<View>()
        // Keeps only shown TextViews whose whole text matches, across every window root; the last
        // match in traversal order is the one tapped.
        for (root in app.roots()) collect(root, 0, found) { it is TextView && it.text.toString() == text && it.isShown }
        var touched = found.last()
        // Climbs to the nearest clickable ancestor, since a label inside a tile may not be
        // clickable itself.
        while (!touched.isClickable) touched = touched.parent as View
        touched.performClick()
        app.settle()
    }

    /**
     * Pre-order: a parent is added before its children, which fixes the indices tapOnPage uses and
     * which match tapText takes as last.
     */
    private fun collect(view: View, id: Int, found: MutableList<View>, match: (View) -> Boolean = { it.id == id }) {
        if (match(view)) found.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), id, found, match)
    }
}
