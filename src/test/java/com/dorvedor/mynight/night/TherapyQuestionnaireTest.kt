/*
 * Walks a signed-in user, outside track mode, from the sleep tab through the benchmark start into
 * the nine-question therapy questionnaire, picking an option on each page. It then checks the
 * completion screen, the CPAP questionnaire flag in shared preferences, and two answers as a fresh
 * sign-in returns them.
 */
package com.dorvedor.mynight.night

import android.widget.TextView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.views.main.fragments.today.QuestionnaireCompleteActivity
import com.dorvedor.mynight.views.main.fragments.today.TherapyQuestionaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TherapyQuestionnaireTest {

    @Test
    fun theTherapyQuestionnaireKeepsItsAnswersForCpap() {
        val context = Sleeper.signIn("13800010103")
        SharedPrefManager.getInstance(context).setPreference(MyNightDriveConstants.IS_TRACK_MODE, false)
        val app = AppDriver()
        app.launch()
        app.tap("bn_sleep")
        app.tap("startBenchmarkTV")
        assertEquals("Answer a few questions", (app.find("startBtn") as TextView).text.toString())
        app.tap("startBtn")
        // The start button is tapped twice, and only the second tap opens the questionnaire.
        assertTrue(app.tap("startBtn") is TherapyQuestionaryActivity)
        for (i in 1..9) {
            assertEquals("$i/9", Sleeper.question(app))
            // Option index 1 on the first two questions and 2 after that. Only pages 4, 5, 6, 8
            // and 9 need the next button; the number check on each loop shows the other pages move
            // on when an option is tapped.
            Sleeper.tapOnPage(app, R.id.option_tv, if (i <= 2) 1 else 2)
            if (i in listOf(4, 5, 6, 8, 9)) Sleeper.tapOnPage(app, R.id.nextBtn)
        }
        assertTrue(app.top() is QuestionnaireCompleteActivity)
        assertTrue(SharedPrefManager.getInstance(context).getBooleanPreference(MyNightDriveConstants.IS_SLEEP_QUESTIONERIES_DONE_FOR_CPAP))
        val answers = TestUsers.signIn("13800010103").onboardQuestions!!
        assertEquals(context.getString(R.string.therapy_mode_questionnaire_1options1), answers.areYouSatisfiedWithSleep)
        assertEquals(context.getString(R.string.createAccountemail), answers.duringYourProgramWhatIsYouPrefferedContactMenthod)
    }
}
