package com.dorvedor.mynight.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectionCheckUtils {

    /**
     * True when there is an active network and it is connected. No active network, as in flight
     * mode, gives false.
     */
    @Suppress("DEPRECATION")
    fun checkOnline(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
