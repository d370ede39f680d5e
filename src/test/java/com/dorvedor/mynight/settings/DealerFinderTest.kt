/*
 * Opens ImproveFragment's dealer finder in a plain activity and picks a province and a city on the
 * picker's wheels. It then checks the dealers listed, the dial confirmation, and the dial intent
 * that confirmation starts. host puts any fragment into an AppCompatActivity started through
 * AppDriver. turn moves a NumberPicker in a way that makes its change listener fire.
 */
package com.dorvedor.mynight.settings

import android.content.Intent
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.main.fragments.improve.ImproveFragment
import com.dorvedor.mynight.views.main.fragments.improve.dialog.DealerAddressLikePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** A fragment that no screen of the app shows, in a plain activity as a tab would hold it. */
fun AppDriver.host(fragment: Fragment) {
    val activity = start(Intent(context(), AppCompatActivity::class.java)) as AppCompatActivity
    // commitNow adds the fragment at once, so its views exist when settle runs.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    settle()
}

/** The dealer finder of ImproveFragment against the server's dealers. */
@RunWith(RobolectricTestRunner::class)
class DealerFinderTest {

    @Test
    fun provinceAndCityPickedListTheirDealers() {
        TestUsers.signIn("13900001403")
        val app = AppDriver()
        app.host(ImproveFragment())
        app.tap("open_dealer_btn")
        app.tap("dialog_show_btn")

        // The picker is the latest dialog shown after dialog_show_btn is tapped.
        val picker = ShadowDialog.getLatestDialog() as DealerAddressLikePicker
        val provinces = picker.wheelLayout.firstWheelView
        assertEquals(listOf("Beijing", "Shanghai", "Guangdong", "Zhejiang"), provinces.displayedValues.toList())
        turn(provinces, "Guangdong")
        // The city wheel is read after the province is turned, because it then lists only that
        // province's cities.
        val cities = picker.wheelLayout.secondWheelView
        assertEquals(listOf("Guangzhou", "Shenzhen"), cities.displayedValues.toList())
        turn(cities, "Shenzhen")
        picker.okView.performClick()
        app.settle()

        val dealers = app.find("dealer_list_view") as RecyclerView
        // The names are read from the list's laid-out rows, in order.
        val names = (0 until dealers.childCount).map { dealers.getChildAt(it).findViewById<TextView>(R.id.dealer_name).text.toString() }
        assertEquals(listOf("MyNight Sleep Care Nanshan", "MyNight Sleep Care Futian"), names)

        dealers.getChildAt(1).performClick()
        app.settle()
        assertEquals("Call 0755-0000-0002", (app.find("dial_confirm") as TextView).text.toString())
        app.find("dial_confirm")!!.performClick()
        // The dial confirmation starts an ACTION_DIAL intent with the dealer's number as a tel:
        // URI.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0755-0000-0002", dial.dataString)
    }

    /** Turns the wheel to the item as a finger would: the wheel tells its listener. */
    private fun turn(wheel: NumberPicker, item: String) {
        // NumberPicker's setValue does not call its value change listener, but the private
        // setValueInternal called with true does. The item's index is passed as the value, so the
        // wheel's values must start at 0.
        ReflectionHelpers.callInstanceMethod<Any>(NumberPicker::class.java, wheel, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, wheel.displayedValues.indexOf(item)),
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }
}
