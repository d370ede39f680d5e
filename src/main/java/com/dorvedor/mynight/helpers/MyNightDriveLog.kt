/*
 * Provides logging entry points named d, i, w, e and v that take a tag and a message. The
 * single-argument overloads of d, w and e pass their message on with MYNIGHTDRIVELOG_TAG as the
 * tag.
 */
package com.dorvedor.mynight.helpers

private const val MYNIGHTDRIVELOG_TAG: String = "MyNightDriveLog"

object MyNightDriveLog {
    fun d(TAG: String? = MYNIGHTDRIVELOG_TAG, msg: String) {
    }

    fun d(message: String) = d(MYNIGHTDRIVELOG_TAG, message)

    fun i(TAG: String = MYNIGHTDRIVELOG_TAG, msg: String) {
    }

    fun w(TAG: String = MYNIGHTDRIVELOG_TAG, msg: String) {
    }

    fun w(message: String) = w(MYNIGHTDRIVELOG_TAG, message)

    fun e(TAG: String? = MYNIGHTDRIVELOG_TAG, msg: String) {
    }

    fun e(message: String) = e(MYNIGHTDRIVELOG_TAG, message)

    fun v(TAG: String = MYNIGHTDRIVELOG_TAG, msg: String) {
    }
}
