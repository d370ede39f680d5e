/*
 * Checks that CountDownTimeUtil turns a resend button into a countdown. runTimer makes the button
 * unclickable and shows the seconds left, and after a minute it is clickable again, fully opaque
 * and back to its resend text.
 */
package com.dorvedor.mynight.utils

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountDownTimeUtilTest {

    @Test
    fun resendButtonCountsDownAndComesBackAfterAMinute() {
        val button = TextView(RuntimeEnvironment.getApplication())
        val timer = CountDownTimeUtil(button)

        timer.runTimer()
        assertFalse(button.isClickable)
        // Ten seconds in, the text shows the remaining time with an "s)" suffix. The text itself
        // is the failure message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(button.text.toString(), button.text.contains("s)"))

        // Another 51 seconds, 61 in all, goes past the minute, so the final tick has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertTrue(button.isClickable)
        assertEquals("重新发送", button.text.toString())
        assertEquals(1f, button.alpha)
    }
}
