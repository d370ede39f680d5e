/*
 * Finds every view binding class by listing the folder that holds ActivityMainBinding's class
 * file, inflates each through reflection with the app's theme, and gathers all failures into one
 * assertion message.
 */
package com.dorvedor.mynight.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dorvedor.mynight.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    /**
     * Inflates every layout through its committed binding with the app's theme. A view the binding
     * looks up that is missing, of another type, or a resource that does not resolve fails it.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyNight)
        val inflater = LayoutInflater.from(context)
        // This needs the binding classes to sit as class files in a directory.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile!!
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map {
            Class.forName("com.dorvedor.mynight.databinding." + it.removeSuffix(".class"))
        }
        // More than 100 keeps a listing that finds few or no bindings from passing trivially.
        assertTrue(bindings.size > 100)

        val failures = bindings.mapNotNull { type ->
            try {
                val binding = try {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, FrameLayout(context), false)
                } catch (e: NoSuchMethodException) {
                    // a <merge> layout: its views go straight into the parent
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                (binding as ViewBinding).root
                // Null marks a binding that inflated, so mapNotNull keeps only failures;
                // reflection wraps a thrown error in InvocationTargetException, so its cause is
                // reported when there is one.
                null
            } catch (e: Exception) {
                "${type.simpleName}: ${(e.cause ?: e)}"
            }
        }
        // The joined failures are the message, so one run lists every broken binding.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
