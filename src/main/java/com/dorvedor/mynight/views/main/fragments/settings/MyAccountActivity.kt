package com.dorvedor.mynight.views.main.fragments.settings

/**
 * These are top-level constants, so other screens can use the links without this activity.
 */
const val USER_GUIDE = "https://www.vendor.example/myd/mynight-userguide-android"
const val VANITY_DORVEDOR = "https://www.vendor-cn.example/nav/45"
const val CONTACT_US = "https://www.vendor.example/myd/contact-us"
