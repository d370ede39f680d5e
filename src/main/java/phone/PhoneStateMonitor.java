/*
 * Follows the call-state broadcast and keeps the latest idle, ringing or off-hook value in
 * phoneState while the task runs.
 */
package phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import worker.ToggleTask;

public class PhoneStateMonitor extends ToggleTask
{
    public final Context context;
    public String phoneState;

    public PhoneStateMonitor(final Context context)
    {
        this.context = context;
    }

    @Override
    public void onStart()
    {
        // Assume the phone is idle initially
        phoneState = TelephonyManager.EXTRA_STATE_IDLE;

        // Register receiver to receive phone state events
        final IntentFilter intentFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Registered only here, so onStop must follow a matching onStart; unregistering a receiver
        // that is not registered throws.
        context.registerReceiver(phoneStateReceiver, intentFilter);
    }

    @Override
    public void onStop()
    {
        // Unregister phone state receiver
        context.unregisterReceiver(phoneStateReceiver);
    }

    public BroadcastReceiver phoneStateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            // Only the three known states are copied, so any other value leaves phoneState
            // unchanged.
            final String newState = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            // A repeated broadcast of the current state changes nothing.
            if (!phoneState.equals(newState))
            {
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(newState))
                    phoneState = TelephonyManager.EXTRA_STATE_IDLE;
                else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(newState))
                    phoneState = TelephonyManager.EXTRA_STATE_OFFHOOK;
                else if (TelephonyManager.EXTRA_STATE_RINGING.equals(newState))
                    phoneState = TelephonyManager.EXTRA_STATE_RINGING;
            }
        }
    };

}
