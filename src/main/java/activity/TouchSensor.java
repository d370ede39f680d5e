/*
 * Lays a full-screen overlay that watches for touches on the resumed activity's content view while
 * the task runs, and turns touches into activity events. Each touch enqueues a ResumeEvent and
 * restarts a 3 s timer. When the timer runs out it enqueues a StopEvent, so the event stream reads
 * as active until touches stop for 3 s. The overlay follows the user across activities through the
 * tracker's resume callback.
 */
package activity;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import event.ResumeEvent;
import event.StopEvent;

import worker.EventDispatcher;
import worker.ToggleTask;

import java.util.concurrent.TimeUnit;

public class TouchSensor extends ToggleTask implements View.OnTouchListener, ActivityTracker.ResumeListener
{
    public final ActivityTracker tracker;
    public Handler handler;
    public long timeoutMillis;
    public LinearLayout touchLayout;
    public EventDispatcher callback;

    public TouchSensor(final ActivityTracker tracker)
    {
        this.tracker = tracker;

        // Add listeners for activity resume events
        tracker.addResumeListener(this);

        // Bound to the constructing thread's looper, which must exist; the touch timeout runs
        // there.
        this.handler = new Handler();
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(3);
    }

    public final Activity currentActivity()
    {
        // Null when there is no tracker, when no activity has resumed yet, or when the last
        // resumed activity has been collected.
        return (null != tracker && null != tracker.resumedActivity && null != tracker.resumedActivity.get()
                ? tracker.resumedActivity.get() : null);
    }

    @Override
    public void onStart()
    {
        addTouchLayout();
    }

    @Override
    public void onStop()
    {
        removeTouchLayout();
    }

    public final void addTouchLayout()
    {
        final Activity currentActivity = currentActivity();
        if (null == currentActivity)
            return;

        // Create touch layout
        touchLayout = new LinearLayout(currentActivity);
        // removeTouchLayout finds the overlay by this exact tag, so the two strings must match.
        touchLayout.setTag("TouchSensorLayout");
        final LinearLayout.LayoutParams paramsTouchLayer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsTouchLayer.gravity = Gravity.TOP | Gravity.LEFT;
        touchLayout.setLayoutParams(paramsTouchLayer);
        touchLayout.setOnTouchListener(this);

        // Add touch layout
        final Window window = currentActivity.getWindow();
        if (null == window)
            return;

        final ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        if (null == content)
            return;

        // View changes must run on the main thread, so attaching is posted to the activity's main
        // looper instead of being done on the calling thread.
        final Handler mainHandler = new Handler(currentActivity.getMainLooper());
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // addView throws if the layout already has a parent, for example after a
                    // second add with no removal in between; that exception is swallowed.
                    content.addView(touchLayout);
                }
                catch (Exception ex)
                {

                }
            }
        });
    }

    public final void removeTouchLayout()
    {
        // Remove touch layout
        final Activity currentActivity = currentActivity();
        if (null == currentActivity)
            return;

        // Get window
        final Window window = currentActivity.getWindow();
        if (null == window)
            return;

        // Get parent layout
        final ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        if (null == content)
            return;

        // Only the first view with the tag is found, and the removal is posted to the main looper
        // just like the add.
        final ViewGroup touchView = content.findViewWithTag("TouchSensorLayout");
        if (null != touchView)
        {
            final Handler mainHandler = new Handler(currentActivity.getMainLooper());
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        content.removeView(touchView);
                    }
                    catch (Exception ex)
                    {

                    }
                }
            });
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Send resume event and check if session should be ended in a few seconds
        if (null != callback)
            callback.enqueue(new ResumeEvent());

        // Example: touches at 0 s and 2 s give two ResumeEvents and one StopEvent at 5 s, because
        // each touch cancels the pending timeout.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, timeoutMillis);

        // Allow event to propagate
        return false;
    }

    public Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Check if resume events have stopped
            if (null != callback)
                callback.enqueue(new StopEvent());
        }
    };

    /**
     * The tracker stores the new activity before notifying, so both calls act on the activity that
     * just resumed. The removal clears any overlay it still carries from an earlier resume, and a
     * fresh overlay is added only while the task runs.
     */
    @Override
    public void onResumed(final Activity activity)
    {
        // Remove layer from old activity
        removeTouchLayout();

        // Add layer to new activity
        if (running.get())
            addTouchLayout();
    }
}
