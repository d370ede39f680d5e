/*
 * Runs one sleep-recording session. startRecording clears leftover chunk files, takes a wake lock
 * and hands the start to a SessionStarter on a single-thread executor. While the session is
 * active, onSignalReady plays each supplied signal through playAudio and moves the
 * InterruptionDetector between hardware-check and sleep modes, logging the results in JsonStore.
 * stopSession tears down the track, alarm and monitors, then queues the audio session stop and
 * volume restore on that executor. onSessionStopped and onSleepParametersAvailable report to a
 * soft-referenced listener, the latter building a SleepSynopsis with snore snippets cut from chunk
 * files.
 */
package com.dorvedor.drive.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.format.DateFormat;

import settings.JsonStore;
import settings.DriveSharedPrefs;
import audio.AudioRouteState;
import session.AudioFocusRequester;
import session.SessionStarter;
import session.UserProfileLoader;
import session.NotificationState;
import sorting.SligoSwordsComparator;
import interruption.InterruptionDetector;
import interruption.Mode;
import interruption.SessionCallback;
import worker.EventDispatcher;

import com.google.gson.GsonBuilder;
import com.dorvedor.drive.R;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.audio.AudioSessionListener;
import com.dorvedor.drive.common.DriveErrorFactory;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.AudioSnippet;
import com.dorvedor.drive.model.SleepHypnogram;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;
import com.dorvedor.drive.rm25.Rm25Sligo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Registers itself as the AudioSession listener in the constructor and implements SessionCallback.
 * The listener it reports to is held only through a SoftReference, so every report first checks
 * that the listener is still referenced.
 */
public class RecordingSessionManager implements AudioSessionListener, SessionCallback {

    public final Context context;
    /**
     * Not final. It supplies the SDB flag and forced volume at construction, and the snore folder
     * and temporary folder paths each time they are used.
     */
    public AudioConfiguration config;
    public final AudioSession audioSession;
    public final AudioFocusRequester audioFocus;
    public final SmartAlarmManager smartAlarm;
    public final UserProfileLoader sleepTracker;
    /**
     * The looping playback track. Each load replaces it, and releaseTrack tears it down only while
     * trackPlaying is true.
     */
    public AudioTrack audioTrack;
    public SoftReference<RecordingSessionListener> listenerRef;
    public final DriveSharedPrefs settings;
    public final Rm25 rm25Device;

    /**
     * Set by the first stopSession call on an active session and cleared in onSessionStopped.
     * While true, onSignalReady ignores messages and further stopSession calls do nothing beyond
     * releasing the wake lock.
     */
    public AtomicBoolean stopping;
    /**
     * Starts true and is set back to true in onSessionStopped. While true, onSignalReady ignores
     * messages and stopSession only releases the wake lock.
     */
    public AtomicBoolean idle;
    /**
     * Guards startRecording: a second start while this is true throws, and onSessionStopped clears
     * it.
     */
    public AtomicBoolean recording;
    /**
     * When true, onSessionStopped reports null data after onFinished, and
     * onSleepParametersAvailable builds no synopsis.
     */
    public AtomicBoolean cancelled;
    /**
     * Set on each start. In demo mode, stopSession leaves the smart alarm in place.
     */
    public AtomicBoolean demoMode;

    public PowerManager.WakeLock wakeLock;
    /**
     * Copied into the state handed to onFinished, replacing the status the audio session reported.
     * It stays INACTIVE until stopSession or a failed focus request sets it.
     */
    public SessionState.Status lastStatus;
    public SessionState.Status sessionStatus = SessionState.Status.STOPPED_BY_SYSTEM;
    public Rm25.SweepType sweepType = Rm25.SweepType.SWEEP_LOWER;
    public Rm25.SDBEnable sdbEnable = Rm25.SDBEnable.SDB_ENABLE;
    public Rm25.SEnable sEnable = Rm25.SEnable.S_DISABLE;
    public long sessionStartTime;

    /**
     * True only after a track was built, written and given loop points; releaseTrack checks it
     * before touching the track.
     */
    public boolean trackPlaying;
    /**
     * Read once from the stereo-speaker setting; playAudio uses it to pick loadStereoTrack over
     * loadMonoTrack.
     */
    public boolean interleaved;
    /**
     * A single thread runs queued tasks one at a time in order, so the stop task from stopSession
     * runs after any SessionStarter already queued.
     */
    public ExecutorService executor;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that runs the
     * constructor. muteForPlayback uses it for the delayed monitor restart.
     */
    public Handler handler;
    public final InterruptionDetector sessionController;
    public final NotificationState volumeState;
    /**
     * Chooses the stereo channel for the signal: 0 puts each sample at the odd (right) index and 1
     * at the even (left) index. It is reset to 0 on start and toggled on SWAP_SPEAKER.
     */
    public short speakerSwapState;
    /**
     * The last buffer and length passed to playAudio from onSignalReady.
     */
    public short[] samples;
    public int sampleCount;
    /**
     * Float.MAX_VALUE means no forced volume. startRecording passes the value to AudioRouteState
     * and the detector either way.
     */
    public float forcedVolume;
    public String ssmModelPath = "";
    public String spmModelPath = "";
    /**
     * Base time for snippet start and end times, which are offsets in seconds from it.
     */
    public Date recordingDate = new Date();

    public RecordingSessionManager(final Context context, UserProfileLoader sleepTracker, AudioConfiguration config, Rm25 rm25Device, AudioSession audioSession, AudioFocusRequester audioFocusRequester, SmartAlarmManager smartAlarm, DriveSharedPrefs settings, InterruptionDetector sessionController, NotificationState volumeState) {
        this.config = config;
        this.context = context;
        this.sleepTracker = sleepTracker;
        this.smartAlarm = smartAlarm;
        this.settings = settings;
        this.interleaved = settings.isStereoSpeakers();
        this.volumeState = volumeState;
        this.rm25Device = rm25Device;
        this.audioSession = audioSession;
        this.audioSession.setAudioSessionListener(this);
        this.sessionController = sessionController;
        this.audioFocus = audioFocusRequester;
        this.listenerRef = null;
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler();

        lastStatus = SessionState.Status.INACTIVE;
        stopping = new AtomicBoolean(false);
        idle = new AtomicBoolean(true);
        recording = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        demoMode = new AtomicBoolean(false);

        // The field default above is replaced by the configured SDB value.
        sdbEnable = config.getSdbEnable();
        forcedVolume = config.getForcedVolume();
    }

    /**
     * Compares the free bytes on the data partition with fileSize as available blocks times block
     * size. For example, 1000 free blocks of 4096 bytes give 4,096,000 bytes, enough for any
     * fileSize up to that.
     */
    public static boolean hasFreeSpace(RecordingSessionManager recordingSessionManager, long fileSize) {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSizeLong();
        return stats.getAvailableBlocksLong() * blockSize >= fileSize;
    }

    /**
     * Builds a static 48 kHz 16-bit mono track whose buffer holds exactly the samples at two bytes
     * each, writes them and loops the whole buffer. It returns false if the track constructor
     * rejects the arguments or the write reports an error. For example, length 48000 gives a
     * 96000-byte buffer that replays one second of signal.
     */
    public final boolean loadMonoTrack(short[] mono, int length) {
        // The previous track is released first because the field is overwritten below.
        releaseTrack();
        boolean ready = false;
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, 2 * length, AudioTrack.MODE_STATIC);
            ready = true;
        } catch (IllegalArgumentException e) {
        }
        if (ready) {
            // A negative write result is an error code. Returning here leaves trackPlaying false,
            // so releaseTrack will not touch this track.
            if (audioTrack.write(mono, 0, length) < 0) {
                return false;
            }
            // Loop points are in frames, and for mono one frame is one sample. A loop count of -1
            // repeats until the track is stopped.
            audioTrack.setLoopPoints(0, length, -1);
            trackPlaying = true;
        }
        return ready;
    }

    /**
     * Works like loadMonoTrack but for stereo. The mono signal is spread into an interleaved
     * buffer of twice the length with the other channel zero, so only one speaker plays it.
     */
    public final boolean loadStereoTrack(short[] mono, int length) {
        releaseTrack();
        short[] stereo = new short[length * 2];

        // Put the signal on one channel only; the other stays silent
        int i2 = 0;
        for (int i = 0; i < length; i++) {
            // In interleaved 16-bit stereo the even index is the left channel and the odd index
            // the right. State 0 therefore plays on the right and state 1 on the left.
            if (0 == speakerSwapState) {
                stereo[i2] = (short) 0;
                stereo[i2 + 1] = mono[i];
            } else {
                stereo[i2] = mono[i];
                stereo[i2 + 1] = (short) 0;
            }
            i2 += 2;
        }

        // The buffer is the larger of the platform minimum and the full signal size at two bytes
        // per short. For example, length 48000 gives 96000 shorts and a 192000-byte buffer, unless
        // the minimum is bigger.
        int minimumBufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        int suggestedBufferSize = 2 * stereo.length;
        if (minimumBufferSize < suggestedBufferSize) {
            minimumBufferSize = suggestedBufferSize;
        }
        boolean ready = false;
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, minimumBufferSize, AudioTrack.MODE_STATIC);
            ready = true;
        } catch (IllegalArgumentException e) {
        }
        if (ready) {
            if (audioTrack.write(stereo, 0, stereo.length) < 0) {
                return false;
            }
            // A stereo frame holds two shorts, so the loop end in frames is half the array length,
            // which is the original length.
            audioTrack.setLoopPoints(0, stereo.length / 2, -1);
            trackPlaying = true;
        }
        return ready;
    }

    /**
     * Reads the snore flag straight from shared preferences; an absent key counts as enabled.
     */
    public boolean isSnoreEnabled() {
        return this.settings.prefs.getBoolean("com.dorvedor.drive.isSEnabled", true);
    }

    /**
     * Forces the volumes for playback: notifications are muted and music is set to a fraction of
     * its maximum, each once until restoreVolumes undoes it. With auto-pause on, the volume
     * monitor is stopped around these changes and restarted 500 ms later on the handler.
     */
    public final void muteForPlayback() {
        if (this.settings.isAutoPauseEnabled()) {
            this.sessionController.environment.volumeMonitor.stop();
        }
        // Silence notifications (only when no do-not-disturb filter is active)
        NotificationState notificationState = this.volumeState;
        // The flag is set even when a do-not-disturb filter is active. In that case nothing is
        // muted, but restoreVolumes later sees the flag and clears it.
        if (notificationState.notificationMuted.compareAndSet(false, true)
                && notificationState.notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL) {
            // -1 marks no saved value, so the volume from before the first mute is kept across
            // repeated mutes.
            if (notificationState.savedNotificationVolume == -1) {
                notificationState.savedNotificationVolume = notificationState.audioFocus.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            }
            // A SecurityException from the volume change is dropped, leaving notifications at
            // their current level.
            try {
                notificationState.audioFocus.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
            } catch (SecurityException e) {
            }
        }
        // Set the music stream to the configured fraction of its maximum
        NotificationState musicState = this.volumeState;
        if (musicState.musicVolumeForced.compareAndSet(false, true)) {
            musicState.savedMusicVolume = musicState.audioFocus.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            AudioFocusRequester focus = musicState.audioFocus;
            // The target is truncated: a maximum of 15 and a fraction of 0.6 give 9.
            int volume = (int) (focus.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * AudioRouteState.getVolumeFraction());
            focus.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
        if (this.settings.isAutoPauseEnabled()) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    RecordingSessionManager.this.sessionController.environment.volumeMonitor.start();
                }
            }, 500);
        }
    }

    /**
     * Forwards captured audio to the listener's onAudioDataAvailable, found by reflection with
     * (int, Date, short[]) parameters. A missing method, an access failure or an exception thrown
     * by the listener is dropped silently.
     */
    public void onAudioDataAvaiable(int duration, Date session, short[] samples) {
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            RecordingSessionListener listener = this.listenerRef.get();
            try {
                RecordingSessionListener.class.getMethod("onAudioDataAvailable", new Class[]{Integer.TYPE, Date.class, short[].class}).invoke(listener, new Object[]{Integer.valueOf(duration), session, samples});
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
        }
    }

    /**
     * Passes the demo angle straight to the listener when one is still referenced.
     */
    public void onDemoDataAvailable(float angle) {
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            this.listenerRef.get().onDemoDataAvailable(angle);
        }
    }

    /**
     * Ends the session from the audio side. It resets the flags so a new start is allowed,
     * releases the track, gives up audio focus and then reports to the listener. The status sent
     * is lastStatus, not the one received, and the temporary snore folder is deleted when the
     * state reports no data.
     */
    public void onSessionStopped(SessionState state) {
        this.idle.set(true);
        this.stopping.set(false);
        this.recording.set(false);

        try {
            // releaseTrack performs the same check. Any exception during release is swallowed so
            // that reporting still happens.
            if (!(this.audioTrack == null || !this.trackPlaying)) {
                releaseTrack();
            }
        } catch (Exception e) {
        }

        AudioFocusRequester audioFocusRequester = this.audioFocus;
        audioFocusRequester.audioManager.abandonAudioFocus(audioFocusRequester.focusHandler);
        if (this.cancelled.get()) {
            // A cancelled session gets a new state built from the received status and message,
            // with true as the third constructor argument.
            state = new SessionState(state.getStatus(), state.getMessage(), true);
        }
        state.setStatus(this.lastStatus);
        if (hasListener()) {
            this.listenerRef.get().onFinished(state);
        }
        // This runs after onFinished, so the listener learns of the end before it receives the
        // null data.
        if (this.cancelled.get() && hasListener()) {
            this.listenerRef.get().onDataAvailable(null);
        }
        if (!state.isDataAvailable()) {
            clearSnoreTmp();
        }
    }

    public void onSignalPlaybackStarted() {
        if (!this.stopping.get() && !this.idle.get()) {
        }
    }

    /**
     * Handles a message from the audio layer, but only while the session is neither idle nor
     * stopping. It is synchronized so the samples, length and swap state change for one message at
     * a time. A playback failure reports AUDIO_PLAYBACK_ERROR to the listener and stops the
     * session with STOPPED_BY_HARDWARE_ISSUE.
     */
    public synchronized void onSignalReady(short[] audio, int length, Rm25.AudioMessage message) {
        if (!this.stopping.get() && !this.idle.get()) {
            switch (message) {
                case SWAP_SPEAKER:
                    // Only stereo playback can swap, and not while the detector's last status is
                    // paused.
                    if (this.interleaved && !this.sessionController.lastStatus.isPaused()) {
                        this.sampleCount = length;
                        this.samples = audio;
                        // Toggling before playAudio makes the new track carry the signal on the
                        // other channel; for example, 0 to 1 moves it from the right speaker to
                        // the left.
                        if (((short) 0) == this.speakerSwapState) {
                            this.speakerSwapState = (short) 1;
                        } else if (((short) 1) == this.speakerSwapState) {
                            this.speakerSwapState = (short) 0;
                        }
                        if (!playAudio(audio, length)) {
                            if (hasListener()) {
                                this.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_PLAYBACK_ERROR, "Failed to play AudioTrack"));
                            }
                            stopSession(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
                        }
                    }
                    break;
                // Replays the signal, then sends the detector to HARDWARE_CHECK with the
                // interference check stored as failed.
                case INTERFERENCE:
                    this.sampleCount = length;
                    this.samples = audio;

                    if (!playAudio(audio, length)) {
                        if (hasListener()) {
                            this.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_PLAYBACK_ERROR, "Failed to play AudioTrack"));
                        }
                        stopSession(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
                        return;
                    }
                    this.sessionController.setMode(Mode.HARDWARE_CHECK);
                    JsonStore.put(this.context.getString(R.string.payload_pp_interference_check_passed), this.context.getString(R.string.payload_ppval_failed));
                    return;
                // Nothing is played: the hardware check is stored as failed and the detector moves
                // on to SLEEP.
                case HARDWARE_ISSUE:
                    JsonStore.put(this.context.getString(R.string.payload_pp_hardware_check_passed), this.context.getString(R.string.payload_ppval_failed));
                    this.sessionController.setMode(Mode.SLEEP);
                    return;
                case START_WAVEFORM:
                    this.sampleCount = length;
                    this.samples = audio;
                    boolean playbackStarted = playAudio(audio, length);
                    // The mode changes before the playback result is checked, so a failed start
                    // still leaves the detector in HARDWARE_CHECK as the session stops.
                    this.sessionController.setMode(Mode.HARDWARE_CHECK);

                    if (!playbackStarted) {
                        if (hasListener()) {
                            this.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_PLAYBACK_ERROR, "Failed to play AudioTrack"));
                        }
                        stopSession(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
                        return;
                    }
                    return;
                // Both checks are stored as passed and the detector enters SLEEP.
                case HARDWARE_CHECK_PASSED:
                    JsonStore.put(this.context.getString(R.string.payload_pp_hardware_check_passed), this.context.getString(R.string.payload_ppval_passed));
                    JsonStore.put(this.context.getString(R.string.payload_pp_interference_check_passed), this.context.getString(R.string.payload_ppval_passed));
                    this.sessionController.setMode(Mode.SLEEP);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Turns the device's end-of-night parameters into a SleepSynopsis unless the session was
     * cancelled. It stores the synopsis as JSON in preferences and passes it to the listener. The
     * temporary snore folder is deleted on every call, cancelled or not.
     */
    public void onSleepParametersAvailable(Rm25SleepParameters resp) {
        Rm25SleepParameters rm25SleepParameters = resp;
        if (!this.cancelled.get()) {
            SleepSynopsis sleepSynopsis = new SleepSynopsis();
            String sleepSynopsisSetterName = "setTotalSnoreDuration";
            SleepSynopsis sleepSynopsis2 = sleepSynopsis;
            sleepSynopsis2.setDate(new Date());
            String str = sleepSynopsisSetterName;
            sleepSynopsis2.setBodyScore(resp.getBodyScore());
            sleepSynopsis2.setMindScore(resp.getMindScore());
            sleepSynopsis2.setSleepScore(resp.getSleepScore());
            sleepSynopsis2.setBinSleepOnset(resp.getBinSleepOnset());
            sleepSynopsis2.setBinLightDuration(resp.getBinLightDuration());
            sleepSynopsis2.setBinWaso(resp.getBinWaso());
            sleepSynopsis2.setBinTst(resp.getBinTst());
            sleepSynopsis2.setBinDeep(resp.getBinDeep());
            sleepSynopsis2.setBinRem(resp.getBinRem());
            sleepSynopsis2.setSleepEff(rm25SleepParameters.getSleepEff());
            sleepSynopsis2.setSleepSessionStatus(rm25SleepParameters.getSleepSessionStatus());
            sleepSynopsis2.setOutputRespFlag(rm25SleepParameters.getOutputRespFlag());
            sleepSynopsis2.setNumEpochs(rm25SleepParameters.getNumEpochs());
            sleepSynopsis2.setUnknownEpochs(rm25SleepParameters.getUnknownEpochs());
            sleepSynopsis2.setAbsentEpochs(rm25SleepParameters.getAbsentEpochs());
            sleepSynopsis2.setFinalWakeTime(rm25SleepParameters.getFinalWakeTime());
            sleepSynopsis2.setSleepOnset(rm25SleepParameters.getSleepOnset());
            sleepSynopsis2.setSleepOnsetSec(rm25SleepParameters.getSleepOnsetSec());
            sleepSynopsis2.setTimeToSleep(rm25SleepParameters.getTimeToSleep());
            sleepSynopsis2.setTimeInBed(rm25SleepParameters.getTimeInBed());
            sleepSynopsis2.setSleepDuration(rm25SleepParameters.getSleepDuration());
            sleepSynopsis2.setSleepDurationSec(rm25SleepParameters.getSleepDurationSec());
            sleepSynopsis2.setNumAwakenings(rm25SleepParameters.getNumAwakenings());
            sleepSynopsis2.setLightEpochs(rm25SleepParameters.getLightEpochs());
            sleepSynopsis2.setRemEpochs(rm25SleepParameters.getRemEpochs());
            sleepSynopsis2.setDeepEpochs(rm25SleepParameters.getDeepEpochs());
            sleepSynopsis2.setWakeEpochs(rm25SleepParameters.getWakeEpochs());
            sleepSynopsis2.setBreakEpochs(rm25SleepParameters.getBreakEpochs());
            sleepSynopsis2.setWaso(rm25SleepParameters.getWaso());
            sleepSynopsis2.setMeanRespR(rm25SleepParameters.getMeanRespR());
            Rm25SleepParameters rm25SleepParameters2 = rm25SleepParameters;
            // These fields go through the reflection helpers, so a setter that SleepSynopsis does
            // not declare with the exact parameter type is skipped without error.
            setFloatByReflection(sleepSynopsis, "setStdRespR", rm25SleepParameters2.getStdRespR());
            setFloatByReflection(sleepSynopsis, "setPrcResp5", rm25SleepParameters2.getPrcResp5());
            setFloatByReflection(sleepSynopsis, "setPrcResp25", rm25SleepParameters2.getPrcResp25());
            setFloatByReflection(sleepSynopsis, "setPrcResp50", rm25SleepParameters2.getPrcResp50());
            setFloatByReflection(sleepSynopsis, "setPrcResp75", rm25SleepParameters2.getPrcResp75());
            setFloatByReflection(sleepSynopsis, "setPrcResp95", rm25SleepParameters2.getPrcResp95());
            setFloatByReflection(sleepSynopsis, "setNormTst", rm25SleepParameters2.getNormTst());
            setFloatByReflection(sleepSynopsis, "setNormSleepOnset", rm25SleepParameters2.getNormSleepOnset());
            setFloatByReflection(sleepSynopsis, "setNormRemDuration", rm25SleepParameters2.getNormRemDuration());
            setFloatByReflection(sleepSynopsis, "setNormDeepDuration", rm25SleepParameters2.getNormDeepDuration());
            setFloatByReflection(sleepSynopsis, "setNormLightDuration", rm25SleepParameters2.getNormLightDuration());
            setFloatByReflection(sleepSynopsis, "setNormWaso", rm25SleepParameters2.getNormWaso());
            setFloatByReflection(sleepSynopsis, "setNormTstWeightPdf", rm25SleepParameters2.getNormTstWeightPdf());
            setFloatByReflection(sleepSynopsis, "setNormSleepOnsetWeightPdf", rm25SleepParameters2.getNormSleepOnsetWeightPdf());
            setFloatByReflection(sleepSynopsis, "setNormRemDurationWeightPdf", rm25SleepParameters2.getNormRemDurationWeightPdf());
            setFloatByReflection(sleepSynopsis, "setNormDeepDurationWeightPdf", rm25SleepParameters2.getNormDeepDurationWeightPdf());
            setFloatByReflection(sleepSynopsis, "setNormLightDurationWeightPdf", rm25SleepParameters2.getNormLightDurationWeightPdf());
            setFloatByReflection(sleepSynopsis, "setNormWasoWeightPdf", rm25SleepParameters2.getNormWasoWeightPdf());
            setShortByReflection(sleepSynopsis, "setBqRecommendFollowUp", rm25SleepParameters2.getBqRecommendFollowUp());
            setFloatByReflection(sleepSynopsis, "setBqProbReqFollowUp", rm25SleepParameters2.getBqProbReqFollowUp());
            setFloatByReflection(sleepSynopsis, "setBqRespEvIndex", rm25SleepParameters2.getBqRespEvIndex());
            setShortByReflection(sleepSynopsis, "setBqCategoryIndex", rm25SleepParameters2.getBqCategoryIndex());
            setFloatArrayByReflection(sleepSynopsis, "setRespiration", rm25SleepParameters2.getRespiration());

            SleepHypnogram hypnogramToSynopsis = new SleepHypnogram(rm25SleepParameters2.getHypnogram());
            sleepSynopsis2.setHypnogram(hypnogramToSynopsis);
            sleepSynopsis2.setPLPacketCRC(rm25SleepParameters2.getPLPacketCRC());
            sleepSynopsis2.setPLDataPacket(rm25SleepParameters2.getPLDataPacket());
            // A snore duration above the sleep duration is capped to it, except 65535, the value
            // also written when snoring is disabled. For example, 30000 with 25000 seconds of
            // sleep becomes 25000. The cap is written back into the parameters object.
            if (!(rm25SleepParameters2.getSantry() <= rm25SleepParameters2.getSleepDurationSec() || rm25SleepParameters2.getSantry() == 65535)) {
                rm25SleepParameters2.santry = rm25SleepParameters2.sleepDurationSec;
            }

            if (isSnoreEnabled()) {
                setIntByReflection(sleepSynopsis, str, rm25SleepParameters2.getSantry());
                setIntByReflection(sleepSynopsis, "setSnoreDisplaySignalLength", rm25SleepParameters2.getAvoca());
                setFloatArrayByReflection(sleepSynopsis, "setSnoreDisplaySignal", rm25SleepParameters2.getAughrim());
                setIntByReflection(sleepSynopsis, "setIsSnoreLength", rm25SleepParameters2.getSandyford());
                setIntArrayByReflection(sleepSynopsis, "setIsSnore", rm25SleepParameters2.getSandymount());
                setIntByReflection(sleepSynopsis, "setNumSnoreSnippets", rm25SleepParameters2.getSalthill());
                setIntByReflection(sleepSynopsis, "setSnorePercentage", rm25SleepParameters2.getSchull());

                // Snippet extraction runs only when the device returned an array of snore entries;
                // without one, no snippets are set.
                Rm25Sligo[] snorings = rm25SleepParameters2.spiddal;
                if (snorings != null) {
                    String tmpSnorePath = config.getSnoreTmpPath();
                    String snorePath = config.getSnoreFolderPath();
                    Date nightDate = recordingDate;
                    AudioSnippet[] objsnippet = new AudioSnippet[snorings.length];

                    // Sorting happens before indexing, so snippet index i2 and the
                    // SnoreSample<i2>.mp3 name follow the comparator's order.
                    Arrays.sort(snorings, new SligoSwordsComparator());

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(nightDate);

                    // The start field is a fixed six digits, so sorting chunk names by text also
                    // sorts them by start.
                    Pattern patt = Pattern.compile("\\d{6}_\\d{2}.mp3");

                    // Move the recorded chunks into the temporary folder
                    File pendingSnores = new File(snorePath);
                    // Chunks are moved with renameTo, whose result is not checked. A chunk that
                    // fails to move stays in the snore folder and is not read below.
                    File[] navigator = pendingSnores.listFiles();
                    if (navigator != null) {
                        Arrays.sort(navigator);
                        for (File i : navigator) {
                            String filename = i.getName();
                            Matcher m = patt.matcher(filename);
                            if (m.matches()) {
                                File tmpFile = new File(tmpSnorePath + File.separator + filename);
                                i.renameTo(tmpFile);
                            }
                        }
                    }

                    // From here on, chunks are read from the temporary folder in name order. If
                    // that folder cannot be listed, the snippet array is empty.
                    File tmpDir2 = new File(tmpSnorePath);
                    navigator = tmpDir2.listFiles();
                    if (navigator != null) {
                        Arrays.sort(navigator);
                        for (int i2 = 0; i2 < snorings.length; i2++) {
                            if (snorings[i2] != null) {
                                // Each entry's bounds are decremented once, when positive, before
                                // use, which changes the entries in place.
                                if (snorings[i2].swords > 0) {
                                    snorings[i2].swords--;
                                }
                                if (snorings[i2].ennis > 0) {
                                    snorings[i2].ennis--;
                                }
                                // Bounds count 30-second units and become seconds from the
                                // recording start. For example, bounds 3 and 5 become 2 and 4,
                                // giving min 60 and max 120.
                                int min = snorings[i2].swords * 30;
                                int max = snorings[i2].ennis * 30;
                                // A destination that cannot be opened skips this entry and leaves
                                // its snippet slot null.
                                String filenameDestination = snorePath + File.separator + "SnoreSample" + i2 + ".mp3";
                                FileChannel ch;
                                try {
                                    ch = new FileOutputStream(filenameDestination).getChannel();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    continue;
                                }

                                // Chunk names are "<start>_<length>.mp3"; copy the parts that overlap [min, max]
                                for (int j = 0; j < navigator.length; j++) {
                                    // Parses start and length from the name. A name without '.' or
                                    // '_' is skipped, while digits that fail to parse throw a
                                    // NumberFormatException that propagates out of this method.
                                    String filename2 = navigator[j].getName();
                                    int start;
                                    int length;
                                    try {
                                        String baseName = filename2.substring(0, filename2.lastIndexOf('.'));
                                        start = Integer.parseInt(baseName.substring(0, filename2.lastIndexOf('_')));
                                        length = Integer.parseInt(baseName.split("_", 2)[1]);
                                        // A chunk starting after the snippet end holds none of it.
                                        if (max < start) {
                                            continue;
                                        }
                                    } catch (StringIndexOutOfBoundsException e6) {
                                        continue;
                                    }
                                    // A chunk whose successor starts at or before min ends before
                                    // the snippet, so it is skipped. The last chunk has no
                                    // successor and is never skipped this way.
                                    if (j < navigator.length - 1) {
                                        try {
                                            String nextName = navigator[j + 1].getName();
                                            String nextBaseName = nextName.substring(0, nextName.lastIndexOf('.'));
                                            if (min >= Integer.parseInt(nextBaseName.substring(0, nextBaseName.lastIndexOf('_')))) {
                                                continue;
                                            }
                                        } catch (StringIndexOutOfBoundsException e6) {
                                            continue;
                                        }
                                    }
                                    if (start > max) {
                                        try {
                                            ch.close();
                                        } catch (IOException e7) {
                                            e7.printStackTrace();
                                        }
                                        break;
                                    }
                                    // The whole chunk is read into memory, then the window is
                                    // trimmed in bytes using bytes per second, which is the file
                                    // size divided by the length.
                                    RandomAccessFile aFile = null;
                                    try {
                                        aFile = new RandomAccessFile(navigator[j].getAbsolutePath(), "rw");
                                    } catch (FileNotFoundException e2) {
                                        e2.printStackTrace();
                                    }
                                    FileChannel inChannel = aFile.getChannel();
                                    ByteBuffer buf = null;
                                    try {
                                        buf = ByteBuffer.allocate((int) inChannel.size());
                                    } catch (IOException e3) {
                                        e3.printStackTrace();
                                    }
                                    buf.order(ByteOrder.LITTLE_ENDIAN);
                                    try {
                                        inChannel.read(buf);
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                    }
                                    Buffer buffer = buf;
                                    buffer.flip();
                                    int fileSize = buf.capacity();
                                    // For example, start 60, length 30 and 240000 bytes give 8000
                                    // bytes per second. With min 70 and max 80, the limit is 20 ×
                                    // 8000 = 160000 and the position is 10 × 8000 = 80000, so the
                                    // 80000 bytes covering seconds 70 to 80 are appended.
                                    if (max < start + length) {
                                        buffer.limit((max - start) * (fileSize / length));
                                    }
                                    // A chunk starting after min is copied from its beginning.
                                    int trunclen = min - start;
                                    if (trunclen < 0) {
                                        trunclen = 0;
                                    }
                                    buffer.position(trunclen * (fileSize / length));
                                    try {
                                        ch.write(buf);
                                    } catch (IOException e5) {
                                        e5.printStackTrace();
                                    }
                                }

                                // The snippet spans recordingDate plus min seconds to
                                // recordingDate plus max seconds, and its path is the destination
                                // file.
                                objsnippet[i2] = new AudioSnippet();
                                calendar.setTime(nightDate);
                                calendar.add(Calendar.SECOND, min);
                                objsnippet[i2].snippetStartTime = calendar.getTime();

                                calendar.setTime(nightDate);
                                calendar.add(Calendar.SECOND, max);

                                objsnippet[i2].snippetEndTime = calendar.getTime();
                                objsnippet[i2].snippetFilePath = filenameDestination;
                            }
                        }
                    } else {
                        objsnippet = new AudioSnippet[0];
                    }

                    // Slots left null, for null entries or destinations that could not be opened,
                    // are passed on as null.
                    setSnippetsByReflection(sleepSynopsis, "setSnoreSnippets", objsnippet);
                }
            } else {
                // With snoring disabled, counts get 65535 and arrays and snippets get null.
                setIntByReflection(sleepSynopsis, str, 65535);
                setIntByReflection(sleepSynopsis, "setSnoreDisplaySignalLength", 65535);
                setIntByReflection(sleepSynopsis, "setNumSnoreSnippets", 65535);
                setIntByReflection(sleepSynopsis, "setIsSnoreLength", 65535);
                int[] iArr = null;
                setIntArrayByReflection(sleepSynopsis, "setIsSnore", null);
                setIntArrayByReflection(sleepSynopsis, "setSnoreDisplaySignal", iArr);
                setSnippetsByReflection(sleepSynopsis, "setSnoreSnippets", null);
            }

            SleepSynopsis synopsis = sleepSynopsis;
            SharedPreferences.Editor editor = this.settings.prefs.edit();
            // serializeSpecialFloatingPointValues lets Gson write NaN and infinite floats instead
            // of throwing. apply writes the preferences asynchronously.
            editor.putString("com.dorvedor.drive.sleepSynopsis", new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson((Object) synopsis));
            editor.apply();
            if (hasListener()) {
                this.listenerRef.get().onDataAvailable(synopsis);
            }
        }
        clearSnoreTmp();
    }

    /**
     * Starts a session only once: a call while already recording throws CODE_5005. It resets
     * per-session state, clears stale chunks and takes a partial wake lock, then queues a
     * SessionStarter and returns without waiting for it.
     */
    public final void startRecording(boolean demo) throws DriveException {
        if (this.recording.compareAndSet(false, true)) {
            this.demoMode.set(demo);
            this.sessionStartTime = System.currentTimeMillis();

            // Deleting the previous session's chunk files from the snore folder means
            // onSleepParametersAvailable moves only chunks recorded in this session.
            Pattern patt = Pattern.compile("\\d{6}_\\d{2}.mp3");
            File pendingSnores = new File(config.getSnoreFolderPath());
            File[] navigator = pendingSnores.listFiles();
            if (navigator != null) {
                Arrays.sort(navigator);
                for (File i : navigator) {
                    String filename = i.getName();
                    Matcher m = patt.matcher(filename);
                    if (m.matches()) {
                        i.delete();
                    }
                }
            }

            // A fresh session starts with no playing track and the signal on the right channel.
            this.trackPlaying = false;
            this.speakerSwapState = (short) 0;
            try {
                // A partial wake lock keeps the CPU running with the screen
                // off. A failure to acquire it is ignored, and wakeLock may stay null.
                this.wakeLock = ((PowerManager) this.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.dorvedor.drive.RecordingSessionManager.WakeLock");
                this.wakeLock.acquire();
            } catch (Exception e) {
            }

            // Both branches store the value in AudioRouteState and pass it to the detector; only
            // the forced flag differs.
            if (Float.MAX_VALUE != forcedVolume) {
                AudioRouteState.forced = true;
                AudioRouteState.volume = forcedVolume;
                sessionController.setVolumeFraction(forcedVolume);
            } else {
                AudioRouteState.forced = false;
                AudioRouteState.volume = forcedVolume;
                sessionController.setVolumeFraction(forcedVolume);
            }

            // The start work runs on the executor thread, after this method has returned.
            this.executor.execute(new SessionStarter(this));
            return;
        }
        throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5005);
    }

    /**
     * Deletes each entry of the temporary snore folder and then the folder itself. Deletion goes
     * one level deep, so a non-empty subfolder, and with it the folder, would remain.
     */
    public final void clearSnoreTmp() {
        File tmp = new File(config.getSnoreTmpPath());
        if (tmp.isDirectory()) {
            for (String i : tmp.list()) {
                new File(tmp, i).delete();
            }
            tmp.delete();
        }
    }

    /**
     * Plays a signal: it requests audio focus, loads a mono or stereo looping track, starts it and
     * forces the volumes. It returns true only when the track was built, written and started.
     */
    public final boolean playAudio(short[] samples, int length) {
        boolean ready = false;

        // A failed focus request sets both status fields to focus lost and plays nothing. The volumes
        // are then left untouched.
        if (this.audioFocus.requestFocus() == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            this.lastStatus = SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST;
            this.sessionStatus = SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST;
            return ready;
        }
        if (this.interleaved) {
            ready = loadStereoTrack(samples, length);
        } else {
            ready = loadMonoTrack(samples, length);
        }
        // play is attempted only on a loaded track, and an IllegalArgumentException from it counts
        // as failure.
        if (!(this.audioTrack == null || !ready)) {
            try {
                this.audioTrack.play();
            } catch (IllegalArgumentException e) {
                ready = false;
            }
            if (!ready || stopping.get() || idle.get()) {
            }
        }
        // Volumes are forced whenever focus was granted, even when loading or starting the track
        // failed.
        muteForPlayback();

        return ready;
    }

    public boolean hasListener() {
        return this.listenerRef != null && this.listenerRef.get() != null;
    }

    /**
     * Tears down a playing track in order: an empty write, pause, flush to drop queued data, stop
     * and release. Any exception aborts the sequence and leaves trackPlaying true.
     */
    public final void releaseTrack() {
        try {
            if (audioTrack != null && trackPlaying) {
                audioTrack.write(new short[0], 0, 0);
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
                trackPlaying = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Undoes muteForPlayback. Each flag is cleared by compare-and-set, so each volume is restored
     * at most once per forcing.
     */
    public static void restoreVolumes(RecordingSessionManager recordingSessionManager) {
        NotificationState notificationState = recordingSessionManager.volumeState;
        // With a do-not-disturb filter active, the flag is still cleared, but the saved
        // notification volume is neither restored nor reset to -1. A later mute then keeps that
        // older saved value.
        if (notificationState.notificationMuted.compareAndSet(true, false)
                && notificationState.notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL) {
            try {
                AudioFocusRequester focus = notificationState.audioFocus;
                int savedVolume = notificationState.savedNotificationVolume;
                focus.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, savedVolume, 0);
            } catch (SecurityException e) {
            }
            notificationState.savedNotificationVolume = -1;
        }

        NotificationState musicState = recordingSessionManager.volumeState;
        // Music returns to the level saved when it was forced.
        if (musicState.musicVolumeForced.compareAndSet(true, false)) {
            AudioFocusRequester focus = musicState.audioFocus;
            int savedVolume = musicState.savedMusicVolume;
            focus.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    // Setters looked up by name; missing setters are ignored
    public void setShortByReflection(SleepSynopsis triggers, String setter, short value) {
        // getMethod finds only public methods taking exactly a short. Exceptions thrown by the
        // setter itself are dropped as well.
        try {
            SleepSynopsis.class.getMethod(setter, new Class[]{Short.TYPE}).invoke(triggers, new Object[]{Short.valueOf(value)});
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e2) {
        } catch (InvocationTargetException e3) {
        }
    }

    /**
     * The same lookup for an int parameter; it is used for the snore counts and the 65535 values.
     */
    public void setIntByReflection(SleepSynopsis triggers, String setter, int value) {
        try {
            SleepSynopsis.class.getMethod(setter, new Class[]{Integer.TYPE}).invoke(triggers, new Object[]{Integer.valueOf(value)});
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e2) {
        } catch (InvocationTargetException e3) {
        }
    }

    /**
     * The same lookup for a float parameter.
     */
    public void setFloatByReflection(SleepSynopsis triggers, String setter, float value) {
        try {
            SleepSynopsis.class.getMethod(setter, new Class[]{Float.TYPE}).invoke(triggers, new Object[]{Float.valueOf(value)});
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e2) {
        } catch (InvocationTargetException e3) {
        }
    }

    /**
     * The same lookup for a float[] parameter; a null array is passed through as null.
     */
    public void setFloatArrayByReflection(SleepSynopsis triggers, String setter, float[] value) {
        try {
            SleepSynopsis.class.getMethod(setter, new Class[]{float[].class}).invoke(triggers, new Object[]{value});
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e2) {
        } catch (InvocationTargetException e3) {
        }
    }

    /**
     * The same lookup for an int[] parameter.
     */
    public void setIntArrayByReflection(SleepSynopsis synopsis, String setter, int[] value) {
        try {
            SleepSynopsis.class.getMethod(setter, new Class[]{int[].class}).invoke(synopsis, new Object[]{value});
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e2) {
        } catch (InvocationTargetException e3) {
        }
    }

    /**
     * The same lookup for an AudioSnippet[] parameter; null, or an array with null slots, is
     * passed as given.
     */
    public void setSnippetsByReflection(SleepSynopsis synopsis, String setter, AudioSnippet[] snippets) {
        try {
            SleepSynopsis.class.getMethod(setter, AudioSnippet[].class).invoke(synopsis, new Object[]{snippets});
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e2) {
        } catch (InvocationTargetException e3) {
        }
    }

    /**
     * Stops a session with the given end status. The wake lock is released on any call while it is
     * held; the rest runs only for the first call on an active session, guarded by the stopping
     * flag. That part releases the track, records the status, removes the smart alarm outside demo
     * mode, detaches the detector, logs end-of-session values and queues the audio session stop.
     */
    public void stopSession(final SessionState.Status endstatus) {
        if (!(this.wakeLock == null || !this.wakeLock.isHeld() || this.wakeLock == null)) {
            this.wakeLock.release();
        }
        if (!this.idle.get()) {
            if (this.stopping.compareAndSet(false, true)) {
                releaseTrack();
                this.lastStatus = endstatus;
                this.sessionStatus = endstatus;
                // The alarm is removed only for non-demo sessions that have an alarm set.
                if (!this.demoMode.get() && this.smartAlarm.settings.isAlarmSet()) {
                    this.smartAlarm.driveJni.removeSmartAlarm();
                }

                // Clearing the listener and interrupting the monitor thread detach the detector
                // before its monitors are stopped.
                InterruptionDetector detector = this.sessionController;
                detector.listener = null;
                Thread monitorThread = detector.thread;
                if (monitorThread != null) {
                    monitorThread.interrupt();
                }
                EventDispatcher environment = detector.environment;
                // Monitors are stopped only while started, and the flag is then cleared so a later
                // stop skips them.
                if (environment != null && environment.started) {
                    environment.touchSensor.stop();
                    environment.audioFocus.stop();
                    environment.volumeMonitor.stop();
                    environment.bluetooth.stop();
                    environment.chargingMonitor.stop();
                    environment.sensor.stop();
                    environment.smartAlarmMonitor.stop();
                    environment.started = false;
                }
                // Removes the pending session-timeout check so it cannot run after the stop.
                detector.handler.removeCallbacks(detector.sessionTimeoutChecker);

                // The three values are written while the store's lock is held. A JSONException
                // skips the remaining puts.
                JsonStore.lock.lock();
                try {
                    BatteryManager battery = (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
                    // The battery capacity is the remaining charge in percent. It is recorded with
                    // the alarm fire times and auto-pause events under the store's lock.
                    JsonStore.values.put(this.context.getResources().getString(R.string.payload_pp_session_end_battery), battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
                    JsonStore.values.put(this.context.getString(R.string.payload_pp_smart_alarm_fire_times), JsonStore.items);
                    JsonStore.values.put(this.context.getString(R.string.payload_pp_autopause_event), JsonStore.extraItems);
                } catch (JSONException e) {
                }
                JsonStore.lock.unlock();
                // The stop time is local time as year-month-day-hour:minute:second on a 24-hour
                // clock.
                String sessionStopTime = DateFormat.format("yyyy-MM-dd-HH:mm:ss", new Date()).toString();
                JsonStore.put(this.context.getString(R.string.payload_pp_session_end_time), sessionStopTime);
                // The stop is queued behind any pending start work on the single executor thread.
                // Volumes are restored only if the audio session was still running.
                this.executor.execute(new Runnable() {
                    public void run() {
                        if (RecordingSessionManager.this.audioSession.isRunning()) {
                            RecordingSessionManager.this.audioSession.stop();
                            RecordingSessionManager.restoreVolumes(RecordingSessionManager.this);
                        }
                    }
                });
            }
        }
    }
}
