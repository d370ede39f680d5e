/*
 * Loads resources the way the app's code uses them, so that a resource which would break at run
 * time fails here instead. It checks the theme's primary colour, every Lottie animation and wave
 * tone in res/raw, the bitmaps the code decodes, and strings whose characters the code cuts at
 * fixed positions. Each check uses only the shared application context.
 */
package com.dorvedor.mynight

import android.graphics.BitmapFactory
import android.text.Html
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun themeTakesTheAppColours() {
        context.setTheme(R.style.Theme_MyNight)
        // The attributes are resolved against the theme set just above; getColor returns the
        // default 0 when the theme has no colorPrimary, which fails the comparison unless the app
        // colour is itself 0.
        val a = context.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
        assertEquals(ContextCompat.getColor(context, R.color.primary), a.getColor(0, 0))
        // TypedArray instances are pooled, so each one is handed back with recycle once it has
        // been read.
        a.recycle()
    }

    @Test
    fun lottieFilesParseAndTonesAreWaves() {
        val animations = intArrayOf(
            R.raw.cpap_charge_phone, R.raw.cpap_fit_mask, R.raw.cpap_nap1, R.raw.cpap_nap2, R.raw.cpap_nap3,
            R.raw.cpap_nap_4, R.raw.cpap_nap_5, R.raw.cpap_setup_01, R.raw.nightimediary, R.raw.onboard1,
            R.raw.onboard2, R.raw.onboard3, R.raw.onboard4, R.raw.onboard5, R.raw.onboard6,
            R.raw.onboarding_screen_1_mic_whitebg2, R.raw.slider_during_the_night,
            R.raw.slider_locate_the_microphone2, R.raw.slider_no_obstruction, R.raw.slider_phonecharge,
            R.raw.slider_tracking_range, R.raw.welcome
        )
        for (id in animations) {
            val result = LottieCompositionFactory.fromRawResSync(context, id)
            // The entry name is the assertion message, so a failure names the file, such as
            // welcome, instead of a numeric id.
            assertNull(context.resources.getResourceEntryName(id), result.exception)
            // The !! fails when parsing gave no composition, and single() fails when an animation
            // has zero or several top-level layers, so each file must hold exactly one.
            assertNotNull(result.value!!.layers.single())
        }
        for (id in intArrayOf(R.raw.ancient, R.raw.daylight, R.raw.gentlerise, R.raw.morningbliss, R.raw.summerday)) {
            // Only the 12-byte RIFF header is read, and use closes the stream: bytes 0..3 hold
            // "RIFF", 4..7 the chunk size and 8..11 "WAVE".
            val head = context.resources.openRawResource(id).use { it.readNBytes(12) }
            assertEquals("RIFF", String(head, 0, 4))
            assertEquals("WAVE", String(head, 8, 4))
        }
    }

    @Test
    fun imagesThatTheCodeDecodesAreBitmaps() {
        for (id in intArrayOf(R.drawable.checkmark_white, R.drawable.ic_launcher_2x, R.mipmap.ic_launcher)) {
            assertNotNull(BitmapFactory.decodeResource(context.resources, id))
        }
    }

    @Test
    fun textsThatTheCodeSlicesByPositionFit() {
        // SignUpActivity bolds and links characters 15..27 and 32..end of the assembled terms text.
        val terms = Html.fromHtml(
            context.getString(R.string.createAccountagreeToTerms) + " <b> " +
                context.getString(R.string.createAccounttermsButtonTitle) + " </b> " +
                context.getString(R.string.createAccountconnectingWord) + " <b> " +
                context.getString(R.string.createAccountprivacyButtonTitle) + "</b>",
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
        // toString drops the b tags and keeps the text and the spaces around them, so
        // substring(15, 27) must be exactly the 12-character terms title and substring(32) must
        // run to the end as the privacy title.
        assertEquals(context.getString(R.string.createAccounttermsButtonTitle), terms.substring(15, 27))
        assertEquals(context.getString(R.string.createAccountprivacyButtonTitle), terms.substring(32))
        // MyResultsActivity links the last 17 (severe) and 12 (mild) characters to the sleep apnea page.
        val severe = context.getString(
            R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSeveresleepAnalaysisMessage, "Sam"
        )
        val mild = context.getString(
            R.string.modelSleepBreathingIssuemodelSleepBreathingIssueMildsleepAnalaysisMessage, "Sam"
        )
        // takeLast counts from the end, so the name filled in only moves where the sentence
        // starts; each message must end in exactly these 17 and 12 characters for the links to
        // land on them.
        assertEquals("about sleep apnea", severe.takeLast(17))
        assertEquals("sleep apnea.", mild.takeLast(12))
    }
}
