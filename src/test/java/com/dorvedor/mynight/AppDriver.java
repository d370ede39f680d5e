package com.dorvedor.mynight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.MyNightServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Uses the app under Robolectric as a person would: starts it from its launcher, lets it run its
 * own navigation (each activity it starts is started, each one it finishes goes away), taps and
 * types into views found by their id names, and reads or photographs what is on the screen.
 */
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens sent to the back, by controller: one recreated meanwhile (a night-mode switch) is still its screen. */
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    private static final List<String> serverLog = Collections.synchronizedList(new ArrayList<>());

    /** Creates the manifest's content providers, as Android does when the app's process starts (Robolectric does not). */
    @SuppressWarnings("unchecked")
    public AppDriver() {
        try {
            ProviderInfo[] providers = context().getPackageManager()
                    .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean serverStarted;

    /**
     * Starts the local server in stubs/ in this JVM, on the port the app's settings name. What it
     * prints is kept, so that a test reads an SMS code as a user reads the server's log. While
     * another process's server holds the port (a test JVM running beside this one), it waits.
     */
    public static void serverUp() throws IOException {
        serverUp(false);
    }

    /** As serverUp(), but a server that another process runs already is used as it is (the start). */
    public static synchronized void serverUp(boolean useRunning) throws IOException {
        if (serverStarted) return;
        long giveUp = System.currentTimeMillis() + 600_000;
        while (true) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("localhost", 8787), 300);
                if (useRunning) return;
            } catch (IOException notRunning) {
                try {
                    keepServerLog();
                    MyNightServer.start(8787);
                    serverStarted = true;
                    return;
                } catch (BindException takenMeanwhile) {
                    // another process started one first
                }
            }
            if (System.currentTimeMillis() > giveUp) throw new IOException("port 8787 stays taken by another process");
            sleep(500);
        }
    }

    private static void keepServerLog() {
        if (System.out instanceof ServerLogStream) return;
        System.setOut(new ServerLogStream(System.out));
    }

    private static final class ServerLogStream extends PrintStream {
        ServerLogStream(PrintStream out) {
            super(new OutputStream() {
                private final StringBuilder line = new StringBuilder();

                @Override
                public synchronized void write(int b) {
                    out.write(b);
                    if (b == '\n') {
                        serverLog.add(line.toString());
                        line.setLength(0);
                    } else {
                        line.append((char) b);
                    }
                }
            }, true);
        }
    }

    /** The latest SMS code the server printed for this phone. */
    public static String smsCode(String phone) {
        return lastInLog("SMS code for " + phone + ": ");
    }

    /** The latest password reset token the server printed (mailed) for this e-mail address. */
    public static String resetToken(String email) {
        return lastInLog("Password reset token for " + email + ": ");
    }

    private static String lastInLog(String prefix) {
        synchronized (serverLog) {
            for (int i = serverLog.size() - 1; i >= 0; i--) {
                String l = serverLog.get(i);
                if (l.startsWith(prefix)) return l.substring(prefix.length()).trim();
            }
        }
        throw new AssertionError("the server printed no '" + prefix + "'");
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, as tapping the app's icon starts it. */
    public Activity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /**
     * Lets the app work for a while (its timers, its server calls, its background threads), then
     * starts what it asked to start and drops what finished. Returns the activity on top.
     */
    public Activity settle() {
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            sleep(25);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(context().getPackageName())) {
                ActivityController<? extends Activity> running = runningSingleTask(next);
                if (running != null) {
                    // a singleTask activity that runs already: the ones above it close, it gets the intent
                    for (int i = stack.indexOf(running) + 1; i < stack.size(); i++) stack.get(i).get().finish();
                    running.newIntent(next);
                    round = 0;
                    continue;
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> c : stack) c.get().finish();
                } else {
                    pause(top());
                }
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                round = 0;
                continue;
            }
            boolean dropped = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    if (i > 0) deliverResult(stack.get(i).get(), stack.get(i - 1).get());
                    stack.remove(i).pause().stop().destroy();
                    dropped = true;
                }
            }
            if (dropped && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).restart().resume();
            }
        }
        return top();
    }

    private ActivityController<? extends Activity> runningSingleTask(Intent intent) {
        try {
            if (context().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isFinishing()) return c;
        }
        return null;
    }

    /** Hands a finished screen's result to the one below, if that one started it for a result. */
    private static void deliverResult(Activity done, Activity below) {
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notStartedForResult) {
            // Robolectric knows no request for this intent: nothing waits for its result
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Taps the visible view with this id name, in a dialog if one is open, else in the activity. */
    public Activity tap(String idName) {
        View v = find(idName);
        if (v == null) throw new AssertionError("no visible view '" + idName + "' on " + screen());
        v.performClick();
        return settle();
    }

    public Activity type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) throw new AssertionError("no text field '" + idName + "' on " + screen());
        ((TextView) v).setText(text);
        return settle();
    }

    public View find(String idName) {
        int id = context().getResources().getIdentifier(idName, "id", context().getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Every window on the screen, bottom first: the activities' and the dialogs'. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View v = windows.getRootView(name);
            if (v != null && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) roots.add(v);
        }
        return roots;
    }

    /** The visible screen as text: the activity on top, then each window's views with ids and texts. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getName()) + "\n");
        for (View root : roots()) {
            if (top() != null && root == top().getWindow().getDecorView() || isOwnWindow(root)) print(root, "", sb);
        }
        return sb.toString();
    }

    private boolean isOwnWindow(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().getDecorView() == root) return false;
        }
        return true; // a dialog, a bottom sheet or a popup
    }

    /** Draws the activity on top and the windows over it into one PNG. */
    public File screenshot(File png) throws IOException {
        View base = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View root : roots()) {
            if (root == base || !isOwnWindow(root)) continue;
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private static void print(View view, String indent, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent, sb);
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }

    private void pause(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity && !activity.isFinishing()) {
                c.pause().stop();
                stopped.add(c);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
