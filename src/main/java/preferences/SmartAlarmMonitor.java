package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Handler;

import event.PauseEvent;
import event.PlaybackEvent;

import settings.DriveSharedPrefs;

import worker.EventDispatcher;
import worker.LooperThread;
import worker.ToggleTask;

import java.util.concurrent.TimeUnit;

/**
 * Turns the smart alarm flag in shared preferences into a playback event when it is set, and a
 * pause event when it clears.
 */
public class SmartAlarmMonitor extends ToggleTask
{
    public DriveSharedPrefs settings;
    public Handler handler;
    public long timeoutMillis;
    public EventDispatcher callback;
    public OnSharedPreferenceChangeListener preferenceListener;

    public SmartAlarmMonitor(final Context context, final LooperThread looper, final DriveSharedPrefs settings)
    {
        // The delayed pause runs on the looper thread's handler.
        this.handler = looper.getHandler();
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(3);
        this.settings = settings;

        // Listen for changes of the sdk alarm flag
        preferenceListener = new OnSharedPreferenceChangeListener()
        {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
            {
                if ("com.dorvedor.drive.isSmartAlarmFiringFromSdk".equals(key))
                {
                    // Insert a playback event right away, or a pause event after a delay
                    if (SmartAlarmMonitor.this.settings.prefs.getBoolean("com.dorvedor.drive.isSmartAlarmFiringFromSdk", false))
                    {
                        handler.removeCallbacks(timeoutRunnable);
                        callback.enqueue(new PlaybackEvent());
                    }
                    else
                    {
                        // Removing first restarts the 3 s delay, so several clears in a row give
                        // one pause event. The set branch cancels a pending pause.
                        handler.removeCallbacks(timeoutRunnable);
                        handler.postDelayed(timeoutRunnable, timeoutMillis);
                    }
                }
            }
        };
    }

    public Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Add a pause event
            if (null != callback)
                callback.enqueue(new PauseEvent());
        }
    };

    @Override
    public void onStart()
    {
        // Listen for sdk alarm flag changes
        settings.prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onStop()
    {
        settings.prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }
}
