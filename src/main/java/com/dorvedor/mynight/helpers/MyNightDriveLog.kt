package com.dorvedor.mynight.helpers

private const val MYNIGHTDRIVELOG_TAG: String = "MyNightDriveLog"

/**
 * Every method body is empty, so nothing is logged whatever TAG is passed.
 */
object MyNightDriveLog {
    fun d(TAG: String = MYNIGHTDRIVELOG_TAG, MESSAGE: String) {
    }

    fun i(TAG: String = MYNIGHTDRIVELOG_TAG, MESSAGE: String) {
    }

    fun w(TAG: String = MYNIGHTDRIVELOG_TAG, MESSAGE: String) {
    }

    fun e(TAG: String = MYNIGHTDRIVELOG_TAG, MESSAGE: String) {
    }

    fun v(TAG: String = MYNIGHTDRIVELOG_TAG, MESSAGE: String) {
    }
}
