package com.dorvedor.drive;

import android.content.Context;

import app.di.AppModule;
import app.di.FixedAudioModule;

public final class DriveSdk extends DriveImpl {

    public DriveSdk(Context context) {
        super(context);
        initDependencies(new FixedAudioModule(context), new AppModule(context));
    }

    /**
     * This static method can be used to get an instance of {@link Drive}.
     *
     * <pre>
     *     Drive drive = DriveSdk.with(context);
     * </pre>
     * @param context the context to the app
     * @return Drive an instance of the Drive SDK
     */
    public static Drive with(Context context) {
        // Each call builds a new instance and reruns initDependencies. That registers one more
        // alarm receiver and replaces the shared component.
        return new DriveSdk(context);
    }
}
