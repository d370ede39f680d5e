/*
 * Drives the before-bed labels screen in Robolectric. Each test signs a user in, opens
 * SleepSelectionActivity as a first night without CPAP, taps labels by their visible text through
 * Sleeper, and presses next to reach the caution screen. The checks then read the labels back from
 * two stores, the session's sleep tags and the night's local record, which must agree. One test
 * covers a custom label plus a product label added from its cart page. The other shows that a
 * product label unchecked after returning from its page is dropped.
 */
package com.dorvedor.mynight.night

import android.content.Intent
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.main.fragments.sleep.SleepCautionActivity
import com.dorvedor.mynight.views.main.sleep.SleepCartActivity
import com.dorvedor.mynight.views.main.sleep.labels.SleepSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SleepLabelsTest {

    @Test
    fun theLabelsChosenBeforeBedAreKeptForTheNight() {
        val context = Sleeper.signIn("13800010201")
        val app = AppDriver()
        // as the night-time diary opens it once three nights are recorded
        app.start(Intent(context, SleepSelectionActivity::class.java).putExtra("NIGHT_COUNT", 1)
            .putExtra("IS_SHOW_SLEEP", true).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false))
        Sleeper.tapText(app, "Reading")

        // a label of one's own, through the "create new" tile
        Sleeper.tapText(app, "Create new")
        // Typed into the add field and saved with the button; the later tap on its tile is what
        // the final lists count.
        app.type("addFragsET", "Warm bath")
        app.tap("addTagsBTN")
        Sleeper.tapText(app, "Warm bath")

        // a product tile: its page adds it as a label
        Sleeper.tapText(app, "Sleepy time tea")
        assertTrue(app.top() is SleepCartActivity)
        assertTrue(app.tap("add_btn") is SleepSelectionActivity)

        assertTrue(app.tap("sleepTagsNextBTN") is SleepCautionActivity)
        // each once, in any order
        val chosen = listOf("Reading", "Sleepy time tea", "Warm bath")
        // The chosen list is already alphabetical, so sorting the stored names removes order from
        // the check, while a duplicate or missing label still changes the list.
        assertEquals(chosen, MyNightDriveApp.getSleepTags(context)!!.map { it.sleepTag }.sorted())
        assertEquals(chosen, MyNightDriveApp.getLocalSleepData(context)!!.sleepTags!!.map { it.sleepTag }.sorted())
        assertEquals("sleepAnalysis", MyNightDriveApp.getLocalSleepData(context)!!.sessionType)
    }

    @Test
    fun aLabelUncheckedAfterVisitingAProductIsNotKeptForTheNight() {
        val context = Sleeper.signIn("13800010202")
        // no labels kept from an earlier night
        MyNightDriveApp.setSessionSleepTags(context, arrayListOf())
        val app = AppDriver()
        app.start(Intent(context, SleepSelectionActivity::class.java).putExtra("NIGHT_COUNT", 1)
            .putExtra("IS_SHOW_SLEEP", true).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false))
        Sleeper.tapText(app, "Yoga")
        Sleeper.tapText(app, "Weighted blanket")
        assertTrue(app.tap("add_btn") is SleepSelectionActivity)
        // changed one's mind about yoga
        Sleeper.tapText(app, "Yoga")

        assertTrue(app.tap("sleepTagsNextBTN") is SleepCautionActivity)
        // No sorting here: with a single expected label, the exact list proves yoga was removed
        // and not merely moved.
        assertEquals(listOf("Weighted blanket"), MyNightDriveApp.getSleepTags(context)!!.map { it.sleepTag })
        assertEquals(listOf("Weighted blanket"), MyNightDriveApp.getLocalSleepData(context)!!.sleepTags!!.map { it.sleepTag })
    }
}
