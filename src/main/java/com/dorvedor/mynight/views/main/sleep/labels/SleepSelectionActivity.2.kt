package com.dorvedor.mynight.views.main.sleep.labels

/**
 * Lookup key; changing its value breaks entries stored under the old string.
 */
const val NIGHT_COUNT = "NIGHT_COUNT"
