/*
 * Holds a bottom tab's inactive and active icon ints and nullable name.
 */
package com.dorvedor.mynight.models

class BottomTabItem(val inactiveIcon: Int, val activeIcon: Int, var name: String?)
