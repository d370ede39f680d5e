/*
 * Checks that BMIUtil.calculateBMI returns text with a dot decimal even under a German default
 * locale, and restores the caller's locale afterwards.
 */
package com.dorvedor.mynight.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class BMIUtilTest {

    @Test
    fun bmiIsKilogramsOverSquareMetresAndParsesBackInAnyLocale() {
        val saved = Locale.getDefault()
        try {
            // A comma locale must not leak into the text that the profile screen reads with toDouble.
            Locale.setDefault(Locale.GERMANY)
            // Worked number: 65 / 1.7² = 22.49, shown as "22.5". A zero height gives "0".
            assertEquals("22.5", BMIUtil.calculateBMI(170.0, 65.0))
            assertEquals(22.5, BMIUtil.calculateBMI(170.0, 65.0).toDouble(), 0.0)
            assertEquals("30.9", BMIUtil.calculateBMI(180.0, 100.0))
            assertEquals("0", BMIUtil.calculateBMI(0.0, 60.0))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
