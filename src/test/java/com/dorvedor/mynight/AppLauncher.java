/*
 * Runs the launch test both as a program and under JUnit. main brings the local server up and
 * hands the class to JUnitCore, which reads @RunWith and builds the Robolectric runner. It prints
 * each failure's trace, because JUnitCore.run prints nothing itself, and then exits with status 0
 * or 1. The test launches the app through AppDriver and then walks the tap list.
 */
package com.dorvedor.mynight;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: taps the app's icon under Robolectric. MyNightDriveApp starts, then the manifest's
 * launcher activity, and the app runs its own navigation; the screen is printed and written to
 * target/launch.png. With -Dlaunch.taps=idA,idB,... it then taps those views one after the other,
 * printing the screen and writing target/launch-N.png after each. The local server from stubs/ is
 * started first unless one is running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        AppDriver.serverUp(true);
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        show(app, "target/launch.png");
        String taps = System.getProperty("launch.taps", "");
        int n = 0;
        // An unset property gives an empty string, and splitting it yields one blank element,
        // which the isBlank check skips; stray commas such as "a,,b" are skipped the same way.
        for (String id : taps.split(",")) {
            if (id.isBlank()) continue;
            System.out.println("== tap " + id);
            app.tap(id.trim());
            // n counts only real taps, so blanks leave no gaps in the file names: "a,,b" writes
            // launch-1.png and launch-2.png.
            show(app, "target/launch-" + (++n) + ".png");
        }
    }

    private static void show(AppDriver app, String png) throws Exception {
        System.out.print(app.screen());
        System.out.println("== screenshot: " + app.screenshot(new File(png)).getAbsolutePath());
    }
}
