/*
 * Walks the sleep-assessment and night-diary questionnaires through the real screens with
 * AppDriver and the Sleeper helpers, and each test signs in its own user first. The main test
 * answers all eleven assessment questions and checks that the overview button moves on to night 1.
 * It then answers the two diary questions, jumps the intro pager to its last page and reaches the
 * smart alarm. Finally it checks the local night record and the assessment that a fresh sign-in
 * returns. The other tests check that Next with nothing chosen shows a snackbar and keeps the
 * page, and that recreating the activity keeps the current question.
 */
package com.dorvedor.mynight.night

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.main.fragments.sleep.MorningQuestionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SmartAlarmActivity
import com.dorvedor.mynight.views.main.fragments.today.QuestionnaireCompleteActivity
import com.dorvedor.mynight.views.main.fragments.today.SleepOverviewActivity
import com.dorvedor.mynight.views.main.fragments.today.survey.SleepAssessmentActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeforeSleepQuestionnairesTest {

    /**
     * Finds a view by its id name through AppDriver and returns its text. The cast throws if the
     * view is not a TextView.
     */
    private fun text(app: AppDriver, id: String) = (app.find(id) as TextView).text.toString()

    @Test
    fun theAssessmentAndTheNightDiaryAreKeptOnTheWayToTheSmartAlarm() {
        Sleeper.signIn("13800010101")
        val app = AppDriver()
        app.launch()
        app.tap("bn_sleep")
        // tap returns the activity on top after the tap, and each step uses it to check where the
        // flow landed.
        assertTrue(app.tap("startBenchmarkTV") is SleepOverviewActivity)
        assertEquals("Take the sleep assessment", text(app, "startBtn"))
        assertTrue(app.tap("startBtn") is StartQuestionnaireActivity)
        assertTrue(app.tap("startBtn") is SleepAssessmentActivity)
        // the first option of each question; questions 6 to 10 take several, sent with Next
        for (i in 1..11) {
            assertEquals("$i/11", Sleeper.question(app))
            Sleeper.tapOnPage(app, R.id.option_tv)
            // On questions 6 to 10, tapping an option does not move on, and Next sends the page.
            // Without Next the loop would stall at 6/11, as the refusal test shows.
            if (i in 6..10) Sleeper.tapOnPage(app, R.id.nextBtn)
        }
        assertTrue(app.top() is QuestionnaireCompleteActivity)
        assertTrue(app.tap("homeBtn") is SleepOverviewActivity)
        // Once the assessment is done, the same button now starts the first night.
        assertEquals("Start night 1", text(app, "startBtn"))

        // the night diary: not dozing yesterday, feeling okay
        assertTrue(app.tap("startBtn") is StartQuestionnaireActivity)
        assertTrue(app.tap("startBtn") is MorningQuestionActivity)
        // Index 1 picks the second option on the morning pager, which the stored answers below
        // read as No and Okay.
        Sleeper.tapOnPage(app, R.id.option_tv, 1, "morningQuesPager")
        Sleeper.tapOnPage(app, R.id.option_tv, 1, "morningQuesPager")
        assertTrue(app.top() is StartQuestionnaireActivity)
        assertTrue(app.tap("startBtn") is SleepIntroActivity)
        val pages = app.find("sleepAnimationVP") as ViewPager2
        // Setting the page directly stands in for swiping, and settle lets the last page show its
        // finish button.
        pages.currentItem = 4
        app.settle()
        assertTrue(app.tap("sleepSessionFinishBTN") is SmartAlarmActivity)

        val night = MyNightDriveApp.getLocalSleepData(app.context())!!
        assertEquals(listOf("Night 1"), night.sleepTags!!.map { it.sleepTag })
        // The diary answers are kept on the local night in the order they were asked.
        assertEquals(listOf("Dozing or naps yesterday: No", "Feeling: Okay"), night.question!!.map { "${it.question}: ${it.answer}" })
        // the assessment is on the server: signing in again brings it back
        val assessment = TestUsers.signIn("13800010101").sleepAssessment!!
        assertEquals("Yes", assessment.haveYouBeenDiagonsedWithSleepApnea)
        assertEquals("Female", assessment.gender)
        assertEquals("Falling asleep", assessment.sleepIssuesWouldYouLikeToFocus)
        assertEquals("Yes", assessment.doYouHaveBoolPressure)
    }

    @Test
    fun aQuestionLeftUnansweredIsRefused() {
        val context = Sleeper.signIn("13800010102")
        val app = AppDriver()
        app.start(Intent(context, SleepAssessmentActivity::class.java))
        for (i in 1..5) Sleeper.tapOnPage(app, R.id.option_tv)
        assertEquals("6/11", Sleeper.question(app))

        Sleeper.page(app).findViewById<View>(R.id.nextBtn).performClick()
        // Idling once runs the click, so the snackbar is on screen when its text is read. The
        // settle that follows lets it go away.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please select an option.", text(app, "snackbar_text"))
        app.settle()
        assertEquals("6/11", Sleeper.question(app))
        // The stored user's assessment still has no gender, so nothing from the unfinished run was
        // saved.
        assertNull(MyNightDriveApp.getUser(context)!!.sleepAssessment!!.gender)
        // Finishing the top activity and settling leaves no screen open when the test ends.
        app.top()!!.finish()
        app.settle()
    }

    @Test
    fun theAssessmentStaysOpenWhenThePhoneIsTurned() {
        val context = Sleeper.signIn("13800010103")
        val app = AppDriver()
        app.start(Intent(context, SleepAssessmentActivity::class.java))
        Sleeper.tapOnPage(app, R.id.option_tv)

        // recreate puts the activity through a configuration change, as turning the phone does.
        app.top()!!.recreate()
        assertTrue(app.settle() is SleepAssessmentActivity)
        assertEquals("2/11", Sleeper.question(app))
        app.top()!!.finish()
        app.settle()
    }
}
