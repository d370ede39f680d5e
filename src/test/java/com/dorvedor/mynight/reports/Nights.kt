/*
 * Seeds the reports tests with a clean database, a signed-in user, nights shaped like those the
 * recording screen stores, and the server calls for a night and a profile. store writes straight
 * to Room through SleepDataRepository, while upload and saveProfile go through UserViewModel and
 * then block in waitFor, pumping the main looper until the result shows. Call signIn first,
 * because it sets the zone that start() converts from. start() writes 23:00 local in UTC with a
 * literal Z, so in Shanghai, eight hours ahead, a night begins at 15:00:00Z on the same date.
 */
package com.dorvedor.mynight.reports

import android.app.Application
import android.os.Looper
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.repositories.SleepDataRepository
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

/**
 * A signed-in user's recorded nights as the app keeps them: in Room as the recording screen stores a
 * finished night (SleepData from the SDK's SleepSynopsis, the hypnogram as SleepStage ordinals), and
 * on the server as the Today tab uploads one. The phone is in China (Asia/Shanghai), as the app's
 * users are; a night starts at 23:00 there.
 */
object Nights {
    /** One stage per 30 s epoch, as SleepStage ordinals: WAKE 1, LIGHT 5, DEEP 6, REM 7. */
    val HYPNOGRAM = arrayListOf(1, 1, 1, 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 1, 1)

    /**
     * Read on each access, so it names the current test's application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A fresh database (Room is a process-wide singleton), then the user signed in. */
    fun signIn(phone: String): LoginUser {
        // Set before anything formats a date, since start() reads the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        AppDatabase.getDatabase(app)
        // The database and the repository singleton are both reset, so the next store starts from
        // no nights.
        AppDatabase.deleteDatabase()
        SleepDataRepository.clearInstance()
        return TestUsers.signIn(phone)
    }

    /** 23:00 on that day in the phone's zone, written as the recording screen writes dateTime. */
    fun start(day: LocalDate): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(java.util.Date.from(day.atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant()))

    /** A 13-minute night: asleep after 4 epochs, 10 light, 6 deep and 4 REM epochs, awake at epoch 26. */
    fun night(user: LoginUser, clientId: String, day: LocalDate, quality: Int, condition: Int, pauses: String, bench: Int = 1) =
        SleepLocalData(
            clientId = clientId, userId = user.id, sessionType = "sleepAnalysis", userBenchId = bench,
            dateTime = start(day), question = arrayListOf(Answers("Feeling", "Rested")), sleepTags = arrayListOf(Tags("Coffee")),
            sleepData = SleepData(
                sleepGraphDetails = HYPNOGRAM, deepSleep = "6", remSleep = "4", lightSleep = "10", sleepQuality = "$quality",
                sleepDuration = "600", totalSleepTime = "600", bedTime = "4", wakeupTime = "26", numberOfAwakenings = "1",
                timeFallAsleep = "4", breathingPauses = pauses, sleepCondition = "$condition", bqCategoryIndex = "$condition",
                totalSnoreTime = "60", totalRecordingTime = "26", bqRecomendedFollowUp = "0"
            )
        )

    /** Lets the app's background calls finish: true once done() holds, within five seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is checked only after done() fails, so a condition met at the last poll
        // still passes.
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            // Fails with an IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs posted main-thread work, such as LiveData updates, before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * runBlocking waits for each addItems call, in the given order, before returning.
     */
    fun store(vararg nights: SleepLocalData) = runBlocking {
        nights.forEach { SleepDataRepository.getInstance(app).addItems(it) }
    }

    /** Sends the night to the server in the body the Today tab builds for saveSleep. */
    fun upload(night: SleepLocalData) {
        val body = JsonObject()
        body.addProperty("dateTime", night.dateTime)
        body.addProperty("sessionType", night.sessionType)
        body.addProperty("clientSleepSessionId", night.clientId)
        body.addProperty("benchmarkIndex", night.userBenchId)
        // Tags are sent as a plain list of names, and the !! fails for a night without tags.
        body.add("sleepTags", Gson().toJsonTree(night.sleepTags!!.map { it.sleepTag }))
        // sleepData is serialized whole by Gson, with field names as in SleepData.
        body.add("sleepData", Gson().toJsonTree(night.sleepData))
        val viewModel = UserViewModel(app)
        viewModel.saveSleep(body)
        // Any non-null value ends the wait, whatever the server answered.
        waitFor("the server to keep ${night.clientId}") { viewModel.sleepLiveData.value != null }
    }

    /** The profile PersonInfoActivity saves: what the benchmark's risk and the results screen read. */
    fun saveProfile(copd: String) {
        val assessment = JsonObject()
        assessment.addProperty("name", "Li")
        assessment.addProperty("gender", "Female")
        assessment.addProperty("bmi", 24.5)
        assessment.addProperty("dateOfBirth", "1985-06-01")
        assessment.addProperty("haveYouBeenDiagnosedWithCOPD", copd)
        assessment.addProperty("haveYouBeenDiagonsedWithSleepApnea", "No")
        val body = JsonObject()
        body.addProperty("firstName", "Li")
        body.add("sleepAssessment", assessment)
        UserViewModel(app).saveUser(body)
        // The wait ends when the locally stored user carries the new COPD answer, so the save has
        // reached the app's copy of the user.
        waitFor("the saved profile") { MyNightDriveApp.getUser(app)?.sleepAssessment?.haveYouBeenDiagnosedWithCOPD == copd }
    }
}
