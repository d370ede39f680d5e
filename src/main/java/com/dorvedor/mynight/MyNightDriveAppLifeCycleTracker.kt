/*
 * Writes one debug log line for each activity lifecycle event, naming the activity by its
 * localClassName. It keeps no state and does nothing until it is registered as an Application's
 * activity lifecycle callbacks. Saving instance state is the one event that is left silent.
 */
package com.dorvedor.mynight

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorvedor.mynight.helpers.MyNightDriveLog

/**
 * Follows the app's activities through their lifecycle and logs each change.
 */
class MyNightDriveAppLifeCycleTracker : Application.ActivityLifecycleCallbacks {

    private val TAG = "MyNightDriveAppLifeCycleTracker"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // localClassName drops the app's package prefix from the class name, which keeps the log
        // lines short.
        MyNightDriveLog.d(TAG, "created ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        MyNightDriveLog.d(TAG, "started ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        MyNightDriveLog.d(TAG, "resumed ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        MyNightDriveLog.d(TAG, "paused ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        MyNightDriveLog.d(TAG, "stopped ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        MyNightDriveLog.d(TAG, "destroyed ${activity.localClassName}")
    }
}
