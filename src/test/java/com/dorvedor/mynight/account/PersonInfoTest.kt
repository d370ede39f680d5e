/*
 * Checks the person-info screen with the values Account.givePersonInfo picks: they are shown,
 * saved to the user, and saved again when edited from the account screen. Each test signs a user
 * in through TestUsers and drives the screen with AppDriver. A second sign-in reads the stored
 * record back, which is how the session count is compared.
 */
package com.dorvedor.mynight.account

import android.content.Intent
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.account.Account.text
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonInfoTest {

    @Test
    fun theProfileIsPickedSavedOnTheServerAndTheFirstNightIsIntroduced() {
        TestUsers.signIn("13800138010")
        val app = AppDriver()
        app.start(Intent(app.context(), PersonInfoActivity::class.java))
        Account.givePersonInfo(app)
        assertEquals("1980-01-01", text(app, "personInfo_birth_text"))
        // the pickers start at 170 cm and 60 kg
        assertEquals("20.8", text(app, "personInfo_bmi_text"))
        // With every field given, the next button is enabled.
        assertTrue(app.find("personInfo_next_btn").isEnabled)

        // The first save goes on to the sleep intro; a later save from the account screen returns
        // to that screen instead.
        assertTrue(app.tap("personInfo_next_btn") is SleepIntroActivity)
        val saved = MyNightDriveApp.getUser(app.context())!!
        assertEquals("Female", saved.gender)
        // 60 / 1.70² = 60 / 2.89 ≈ 20.76, shown and saved rounded to one decimal as 20.8; the
        // height is kept in whole centimetres.
        assertEquals(20.8, saved.sleepAssessment!!.bmi!!, 0.0)
        assertEquals(170L, saved.sleepAssessment!!.height)
    }

    @Test
    fun savingTheDetailsAgainFromTheAccountKeepsTheSessionCount() {
        TestUsers.signIn("13800138011")
        val app = AppDriver()
        app.start(Intent(app.context(), PersonInfoActivity::class.java))
        Account.givePersonInfo(app)
        app.tap("personInfo_next_btn")
        // The count is read after the first save, so the comparison at the end covers only the
        // second save.
        val sessions = TestUsers.signIn("13800138011").sessionCounts!!.sleepSession

        app.start(Intent(app.context(), MyAccountActivity::class.java))
        assertTrue(app.tap("personInforCL") is PersonInfoActivity)
        app.type("personInfo_name_input", "Lina")
        assertTrue(app.tap("personInfo_next_btn") is MyAccountActivity)
        val saved = TestUsers.signIn("13800138011")
        assertEquals("Lina", saved.sleepAssessment!!.name)
        // Changing the name must not change the stored sleep-session count.
        assertEquals(sessions, saved.sessionCounts!!.sleepSession)
    }
}
