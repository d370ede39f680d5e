/*
 * Runs one whole recording session through DriveImpl with a made-up microphone and checks the
 * sleep synopsis against the audio that was fed in. ShadowAudioRecord reads from Night, and
 * Listener turns the session callbacks into latches and fields. The test starts recording, waits
 * until rm25 has counted all 360 seconds, and stops. It then advances the main looper until the
 * synopsis arrives and checks each figure. setUp prepares the phone before each test, and tearDown
 * drops the audio source so that no later test reads from it.
 */
package com.dorvedor.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {Phone.Audio.class, Phone.Track.class})
public class RecordingSessionTest {

    /**
     * A made-up night for the microphone: one minute of loud sound, three minutes of silence, then
     * two minutes with a one-second burst every five seconds. Sped up: 5 ms per second of audio.
     */
    static class Night implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Length of the made-up audio in seconds at 48000 samples a second; reads past it return
         * no samples.
         */
        final int seconds;
        /**
         * Index of the next sample to hand out; it keeps growing across reads, so the audio goes
         * on where the last read stopped.
         */
        long position;

        Night(int seconds) {
            this.seconds = seconds;
        }

        static short sample(long n) {
            // Example: n = 12 000 000 is second 250, and (250 − 240) % 5 = 0, so it is loud;
            // second 241 is silent.
            long second = n / 48000;
            boolean loud = second < 60 || (second >= 240 && (second - 240) % 5 == 0);
            // A 200 Hz sine at amplitude 16000, computed from the sample index so that each read
            // continues the wave.
            return loud ? (short) (16000 * Math.sin(2 * Math.PI * 200 * n / 48000.0)) : 0;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
            try {
                // Sleeps about 5 ms per second of audio asked for (48000 samples give 5 + 1 = 6
                // ms). After the end it sleeps a flat 5 ms, so the reader does not spin.
                Thread.sleep(position >= (long) seconds * 48000 ? 5 : size * 5L / 48000 + 1);
            } catch (InterruptedException e) {
                return 0;
            }
            // Once position reaches the end this is zero or less, and the Math.max below turns it
            // into a read of 0 samples.
            int n = (int) Math.min(size, (long) seconds * 48000 - position);
            for (int i = 0; i < n; i++) {
                data[offset + i] = sample(position++);
            }
            return Math.max(n, 0);
        }
    }

    static class Listener implements RecordingSessionListener {
        /**
         * onFailure also releases started, so a failed start shows up in the error check instead
         * of a ten-second timeout.
         */
        final CountDownLatch started = new CountDownLatch(1), finished = new CountDownLatch(1);
        /**
         * Written on the session's thread; the finished latch's countDown and await make it
         * visible to the test thread.
         */
        SessionState state;
        SessionError error;
        /**
         * Volatile because the polling loop reads it while another thread sets it, with no latch
         * in between.
         */
        volatile SleepSynopsis synopsis;

        public void onStarted() { started.countDown(); }
        public void onFinished(SessionState s) { state = s; finished.countDown(); }
        public void onDataAvailable(SleepSynopsis s) { synopsis = s; }
        public void onFailure(SessionError e) { error = e; started.countDown(); }
        public void onAutoPauseSession(InterruptionReason reason) { }
        public void onAutoResumeSession() { }
        public void onDemoDataAvailable(float data) { }
        public void onAudioDataAvailable(int counter, Date frameStartDate, short[] data) { }
    }

    Application app;

    @Before
    public void setUp() {
        app = Phone.prepare();
    }

    @After
    public void tearDown() {
        // The source provider is static, so it is cleared after each test to keep this Night out
        // of the next one.
        ShadowAudioRecord.clearSource();
    }

    static UserProfile profile() {
        UserProfile profile = new UserProfile();
        profile.setAge(40);
        profile.setGender(UserProfile.Gender.FEMALE);
        profile.setHeight(5, 6);
        profile.setWeight(150f);
        return profile;
    }

    static void awaitSeconds(DriveImpl drive, long seconds) throws InterruptedException {
        // Polls for up to 600 × 50 ms = 30 s. The check is exact equality, so a count that runs
        // past the target fails too.
        for (int i = 0; i < 600 && drive.rm25.Rm25GetSecondCount() < seconds; i++) {
            Thread.sleep(50);
        }
        assertEquals(seconds, drive.rm25.Rm25GetSecondCount());
    }

    @Test
    public void aRecordedNightGivesASynopsisThatFollowsFromTheAudio() throws Exception {
        Night night = new Night(360);
        // Every AudioRecord built gets this same Night, so a second record would go on from the
        // first one's position.
        ShadowAudioRecord.setSourceProvider(record -> night);
        // The cast to DriveImpl gives access to rm25, which awaitSeconds polls.
        DriveImpl drive = (DriveImpl) DriveSdk.with(app);
        Listener listener = new Listener();
        drive.setRecordingSessionListener(listener);
        drive.setUserProfile(profile());

        drive.startRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        assertEquals(null, listener.error);
        assertEquals(SessionState.Status.STARTED, drive.getSessionStatus());
        // Night stops at 360 s, so the second count should settle there exactly.
        awaitSeconds(drive, 360);

        drive.stopRecording();
        assertTrue(listener.finished.await(20, TimeUnit.SECONDS));
        assertEquals(SessionState.Status.STOPPED_BY_USER, listener.state.getStatus());
        assertTrue(listener.state.isDataAvailable());
        // the results are read a second after the stop, on the main looper
        for (int i = 0; i < 100 && listener.synopsis == null; i++) {
            Thread.sleep(20);
            // Each round moves the main looper's clock one second, so the delayed read of the
            // results can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        SleepSynopsis synopsis = listener.synopsis;
        assertNotNull(synopsis);
        // 360 s are 12 epochs: 2 awake (the loud minute), 6 silent, 4 with bursts (snoring)
        assertEquals(12, synopsis.getNumEpochs());
        // Light epochs 10 plus wake 2 make up all 12. Sleep time is 10 × 30 s = 300 s, and 300 /
        // 360 gives the efficiency of 83.
        assertEquals(2, synopsis.getWakeEpochs());
        assertEquals(10, synopsis.getLightEpochs());
        assertEquals(2, synopsis.getSleepOnset());
        assertEquals(300, synopsis.getSleepDurationSec());
        assertEquals(83, synopsis.getSleepEff());
        assertEquals(12, synopsis.getHypnogram().size());
        assertEquals(com.dorvedor.drive.model.SleepHypnogram.SleepStage.WAKE, synopsis.getHypnogram().get(0));
        // 6 bursts in each of the last 4 epochs: 24 s of snoring in one snippet; 12 bursts a minute
        assertEquals(24, synopsis.getTotalSnoreDuration());
        // 24 s of snoring out of 300 s asleep is 8 percent.
        assertEquals(8, synopsis.getSnorePercentage());
        assertEquals(1, synopsis.getNumSnoreSnippets());
        assertArrayEquals(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1}, synopsis.getIsSnore());
        assertEquals(12f, synopsis.getMeanRespR(), 0.01f);
        assertEquals(1, synopsis.getSnoreSnippets().length);
        // The snippet covers the last four 30 s epochs: 4 × 30 000 ms.
        assertEquals(120_000L, synopsis.getSnoreSnippets()[0].snippetEndTime.getTime()
                - synopsis.getSnoreSnippets()[0].snippetStartTime.getTime());
        assertTrue(new java.io.File(synopsis.getSnoreSnippets()[0].snippetFilePath).length() > 0);
        CRC32 crc = new CRC32();
        crc.update(synopsis.getPLDataPacket());
        // The packet's reported checksum must equal a CRC32 computed here over the same bytes.
        assertEquals(crc.getValue(), synopsis.getPLPacketCRC());
    }
}
