/*
 * A closed set of exactly two bottom navigation color choices: light or dark.
 */
package com.dorvedor.mynight.viewmodels

sealed class BottomNavigationColor {
    object LightBottomNavigation : BottomNavigationColor()
    object DarkBottomNavigation : BottomNavigationColor()
}
