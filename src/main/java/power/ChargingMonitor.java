/*
 * Tracks whether the device is on external power and reports each change as an event: power lost
 * enqueues a ScreenOnEvent and power gained enqueues a ScreenOffEvent. The starting state is read
 * once, in onStart.
 */
package power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import event.ScreenOffEvent;
import event.ScreenOnEvent;

import worker.EventDispatcher;
import worker.ToggleTask;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChargingMonitor extends ToggleTask
{
    public final Context context;
    public EventDispatcher callback;
    /**
     * Null until onStart runs, which creates it from the current plug state.
     */
    public AtomicBoolean charging;

    public ChargingMonitor(final Context context)
    {
        this.context = context;
    }

    @Override
    public void onStart()
    {
        // Register receiver for charging changes
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        context.registerReceiver(powerReceiver, intentFilter);

        // Check charging initially
        final IntentFilter powerFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver registers nothing; the call returns the last sticky battery broadcast,
        // so the plug state is known without waiting for a change.
        final Intent powerStatus = context.registerReceiver(null, powerFilter);
        // EXTRA_PLUGGED is 0 on battery and defaults to -1 here if it is missing; neither matches
        // AC, USB or wireless, so both mean not charging.
        final int status = powerStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        charging = new AtomicBoolean(status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_USB
                || status == BatteryManager.BATTERY_PLUGGED_WIRELESS);
    }

    @Override
    public void onStop()
    {
        // Unregister charging receiver
        context.unregisterReceiver(powerReceiver);
    }

    public BroadcastReceiver powerReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            // Only POWER_CONNECTED counts as power gained; any other delivered action, which with
            // this filter is POWER_DISCONNECTED, counts as power lost.
            if (!intent.getAction().equals(Intent.ACTION_POWER_CONNECTED))
            {
                charging.set(false);

                // Power lost
                if (null != callback)
                    callback.enqueue(new ScreenOnEvent());
            }
            else
            {
                charging.set(true);

                // Power gained
                if (null != callback)
                    callback.enqueue(new ScreenOffEvent());
            }
        }
    };
}
