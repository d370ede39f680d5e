/*
 * Checks Calculations' rules directly against the application context. They cover the risk level
 * from the night conditions, the analysis title and text for a risk and a country, the offers
 * shown with their links, and the apnea risk from breathing pauses and assessment answers. Users
 * are stored through MyNightDriveApp.setUser before the calls that read them. The SIM country is
 * set through the TelephonyManager shadow.
 */
package com.dorvedor.mynight.helpers

import android.app.Application
import android.telephony.TelephonyManager
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.launch.login.LoginSleepAssessment
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the Today tab turns the three benchmark nights into a result with. */
@RunWith(RobolectricTestRunner::class)
class CalculationsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    /**
     * A null condition makes a night with no sleep data at all, unlike a condition string that is
     * simply not scored.
     */
    private fun nights(vararg conditions: String?) = ArrayList(conditions.map {
        SleepLocalData(sleepData = if (it == null) null else SleepData(sleepCondition = it))
    })

    @Test
    fun theWorstOfTheNightsSetsTheRiskAndUnscoredNightsDoNotCount() {
        // As asserted here, the worst night wins: 4 gives high, 3 intermediate, 2 low, and 0 or 1
        // normal. 255 and missing data are skipped, and with nothing left, or only 7, the result
        // is empty; so 1, 4, 2 gives high.
        assertEquals("high", Calculations.calculateUpdatedRiskLogic(nights("1", "4", "2")))
        assertEquals("intermediate", Calculations.calculateUpdatedRiskLogic(nights("3", "255", "0")))
        assertEquals("low", Calculations.calculateUpdatedRiskLogic(nights("2", null, "1")))
        assertEquals("normal", Calculations.calculateUpdatedRiskLogic(nights("0", "1")))
        assertEquals("", Calculations.calculateUpdatedRiskLogic(nights("255", null)))
        assertEquals("", Calculations.calculateUpdatedRiskLogic(nights("7")))
    }

    @Test
    fun screenedOutUsersAreSentToADoctorAsTheirCountryNamesOne() {
        // The first name is stored with spaces around it; the descriptions below show it trimmed.
        MyNightDriveApp.setUser(app, LoginUser(firstName = " Ann "))
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))

        // The SIM country is matched in either case: upper-case NZ and lower-case au are both
        // recognised.
        phone.setSimCountryIso("NZ")
        assertEquals(app.getString(R.string.consult_a_doc), Calculations.getSleepAnalysisTitle("screenout", app))
        phone.setSimCountryIso("au")
        assertEquals(app.getString(R.string.consult_a_gp), Calculations.getSleepAnalysisTitle("screenout", app))
        assertEquals(app.getString(R.string.todaySleepAnalysisNight3CompletedcardViewTitle), Calculations.getSleepAnalysisTitle("high", app))
        // A risk the rules do not know gives an empty title.
        assertEquals("", Calculations.getSleepAnalysisTitle("unknown", app))

        // Here the country is passed in; any country other than the two named falls back to the
        // text with the user's first name, and a risk other than screenout gets the night-3
        // subtitle.
        assertEquals(app.getString(R.string.au_your_sleep_assessment_results), Calculations.getSleepAnalysisDescription(app, "screenout", "au"))
        assertEquals(app.getString(R.string.nz_your_sleep_assessment), Calculations.getSleepAnalysisDescription(app, "screenout", "nz"))
        assertEquals(app.getString(R.string.your_sleep_ssessment_results, "Ann"), Calculations.getSleepAnalysisDescription(app, "screenout", "cn"))
        assertEquals(app.getString(R.string.todaySleepAnalysisNight3CompletedcardViewSubtitle, "Ann"), Calculations.getSleepAnalysisDescription(app, "low", "au"))
    }

    @Test
    fun lowRisksAreOfferedSleepHealthAndTheRestATestAndTherapyWithTheirCountrysLinks() {
        // A low risk gets two offers, each linking to that country's partner site.
        val low = Calculations.getInterested("low", app, "nz")
        assertEquals(listOf(app.getString(R.string.trackModeImproveTabsleepHealthTitle), app.getString(R.string.sleep_consult)), low.map { it.titleText })
        assertTrue(low.all { it.url.contains("partner-nz.example") })

        val high = Calculations.getInterested("screenout", app, "cn")
        assertEquals(
            listOf(app.getString(R.string.todaySleepAnalysisNight3CompletedinterestedViewTitle), app.getString(R.string.cpapTherapyLandingscreenTitle)),
            high.map { it.titleText }
        )
        // A screened-out user in another country gets the test and the therapy offers with the
        // default links.
        assertEquals(listOf("https://www.vendor.example/myd/sleep-test", "https://www.vendor.example/myd/cpap-trial"), high.map { it.url })
    }

    @Test
    fun everyRiskFactorOfTheAssessmentCountsTowardsTheApneaRisk() {
        // three nights averaging 12 breathing pauses
        val nights = ArrayList(listOf("10", "12", "14").map {
            SleepLocalData(sessionType = "sleepAnalysis", sleepData = SleepData(breathingPauses = it))
        })
        // Every yes answer below uses the text of the first diary option.
        val yes = app.getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0)
        MyNightDriveApp.setUser(app, LoginUser(sleepAssessment = LoginSleepAssessment(
            doYouFeelTired = yes, haveYouBeenToldYouSnore = yes, haveYouBeenToldThatYouHoldourBreath = yes,
            doYouHaveBoolPressure = yes, bmi = 36.0
        )))
        // All four yes answers and a BMI of 36 make the same nights high; tiredness alone leaves
        // them low.
        assertEquals("high", Calculations.calculateOSARisk(nights, app))
        MyNightDriveApp.setUser(app, LoginUser(sleepAssessment = LoginSleepAssessment(doYouFeelTired = yes)))
        assertEquals("low", Calculations.calculateOSARisk(nights, app))
    }
}
