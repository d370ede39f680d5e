package com.dorvedor.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import interruption.Mode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {Phone.Audio.class, Phone.Track.class})
public class AutoPauseTest {

    static class Listener extends RecordingSessionTest.Listener {
        final CountDownLatch paused = new CountDownLatch(1), resumed = new CountDownLatch(1);
        InterruptionReason reason;

        @Override
        public void onAutoPauseSession(InterruptionReason r) { reason = r; paused.countDown(); }

        @Override
        public void onAutoResumeSession() { resumed.countDown(); }
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** An hour's night recorded on the phone, started and told to the listener. */
    static DriveImpl startedNight(Application app, Listener listener) throws Exception {
        RecordingSessionTest.Night night = new RecordingSessionTest.Night(3600);
        ShadowAudioRecord.setSourceProvider(record -> night);
        DriveImpl drive = (DriveImpl) DriveSdk.with(app);
        drive.setRecordingSessionListener(listener);
        drive.setUserProfile(RecordingSessionTest.profile());
        drive.startRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        return drive;
    }

    @Test
    public void losingAudioFocusPausesTheSessionAndRegainingItResumes() throws Exception {
        Application app = Phone.prepare();
        Listener listener = new Listener();
        DriveImpl drive = startedNight(app, listener);
        try {
            drive.startRecording();
            fail();
        } catch (DriveException e) {
            assertEquals(1011, e.getCode());
        }
        // past the speaker and microphone check the session is in sleep mode
        RecordingSessionManager manager = drive.recordingSessionManager;
        await(() -> drive.rm25.Rm25GetSecondCount() >= 20);
        assertEquals(Mode.SLEEP, manager.sessionController.tracker.mode);

        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        await(() -> manager.lastStatus == SessionState.Status.AUTO_PAUSED);
        assertEquals(SessionState.Status.AUTO_PAUSED, drive.getSessionStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, listener.paused.getCount());
        assertEquals(InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED, listener.reason);
        assertEquals(InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED, drive.getAllAutoPauseReasons()[0]);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(listener.resumed.await(10, TimeUnit.SECONDS));
        long afterResume = drive.rm25.Rm25GetSecondCount();
        await(() -> drive.rm25.Rm25GetSecondCount() > afterResume + 5);
        assertEquals(SessionState.Status.STARTED, drive.getSessionStatus());

        drive.stopRecording();
        assertTrue(listener.finished.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void aRefusedRetryAfterLosingAudioFocusStillLetsTheSessionResumeLater() throws Exception {
        Application app = Phone.prepare();
        Listener listener = new Listener();
        DriveImpl drive = startedNight(app, listener);
        await(() -> drive.rm25.Rm25GetSecondCount() >= 20);

        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        await(() -> drive.recordingSessionManager.lastStatus == SessionState.Status.AUTO_PAUSED);
        // the retry a few seconds later is refused
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // focus is free again when the user comes back to one of the app's screens
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(listener.resumed.await(10, TimeUnit.SECONDS));
        drive.stopRecording();
        assertTrue(listener.finished.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void aStartWithoutMicrophonePermissionIsRefusedThroughTheListener() throws Exception {
        Application app = Phone.prepare();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        DriveImpl drive = (DriveImpl) DriveSdk.with(app);
        Listener listener = new Listener();
        drive.setRecordingSessionListener(listener);
        drive.setUserProfile(RecordingSessionTest.profile());

        drive.startRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        assertEquals(SessionError.Code.MISSING_RECORD_AUDIO_PERMISSION, listener.error.getCode());
        await(() -> !drive.recordingSessionManager.recording.get());
        assertEquals(SessionState.Status.INACTIVE, drive.getSessionStatus());
    }
}
