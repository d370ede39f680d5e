/*
 * A screen opened when the charger is unplugged during a recording. Its OK button finishes it and
 * back presses are ignored. Between onStart and onStop it listens for power connect and disconnect
 * broadcasts and keeps the latest event in canCLose.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvedor.mynight.R

class ChargeErrorActivity : AppCompatActivity() {

    /**
     * True after a power-connected broadcast and false after a disconnect; it starts false.
     */
    var canCLose = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_error)

        initViews()
    }

    override fun onStart() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        // Registered on every onStart and matched by unregisterReceiver in onStop, so power events
        // are tracked only while the screen is started.
        registerReceiver(ChargeBroadcastReceiver2, intentFilter);

        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(ChargeBroadcastReceiver2)
    }

    val ChargeBroadcastReceiver2: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action;
            // Only the two actions added in onStart reach this receiver; any other action leaves
            // the flag as it is.
            if (action == Intent.ACTION_POWER_CONNECTED) {
                canCLose = true
            } else if (action == Intent.ACTION_POWER_DISCONNECTED) {
                canCLose = false
            }
        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.okTV).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(ChargeBroadcastReceiver2)
        super.onDestroy()
    }

    /**
     * An empty override keeps a back press from finishing the activity.
     */
    override fun onBackPressed() {

    }
}
