/*
 * Records the most recently resumed activity and tells registered resume listeners about each
 * resume. The activity and the listeners are held only through weak references, so the tracker
 * never keeps them alive. Cleared references stay in the list and are skipped.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
    public List<WeakReference<ResumeListener>> resumeListeners;
    /**
     * Set on every resume and never cleared by the pause, stop or destroy callbacks, so it points
     * at the last resumed activity until that activity is collected.
     */
    public WeakReference<Activity> resumedActivity;

    public ActivityTracker(final Application application)
    {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addResumeListener(ResumeListener listener)
    {
        if (null == resumeListeners)
            resumeListeners = new ArrayList<>();
        // Duplicates are not filtered, so a listener added twice is notified twice per resume.
        resumeListeners.add(new WeakReference(listener));
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle)
    {

    }

    @Override
    public void onActivityStarted(final Activity activity)
    {

    }

    @Override
    public void onActivityResumed(final Activity activity)
    {
        // Stored before the listeners run, so a listener that reads the tracker already sees this
        // activity.
        resumedActivity = new WeakReference<>(activity);

        // No listeners added yet
        if (null == resumeListeners)
            return;

        // Notify resume listeners
        for (WeakReference<ResumeListener> listenerRef : resumeListeners)
        {
            if (null != listenerRef && null != listenerRef.get())
                listenerRef.get().onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(final Activity activity)
    {

    }

    @Override
    public void onActivityStopped(final Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle)
    {

    }

    @Override
    public void onActivityDestroyed(final Activity activity)
    {

    }

    public interface ResumeListener
    {
        void onResumed(Activity activity);
    }
}
