/*
 * Does no work: binding returns null, and each start returns START_NOT_STICKY, so the system never
 * recreates it after a kill.
 */
package com.dorvedor.mynight.service.connectivity

import android.app.Service
import android.content.Intent
import android.os.IBinder

class ChargerService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }


}
