/*
 * Runs a recording session on top of the native DriveJni and Rm25 engine and an AudioRecordThread.
 * start passes the object itself to startRecordingSession and launches the thread; pause pauses
 * the native side, stops the thread and starts periodicTask, which about once a second writes a
 * data gap and appends a pause record to JsonStore.extraItems; resume cancels that task and
 * restarts the thread if it has ended. stop merges the JsonStore values into one payload, inserts
 * it, then stops the native session, retrying at 500 ms intervals. The public callback methods
 * forward events to a weakly held listener, and after a stop with data, sleepParamsTask polls for
 * sleep parameters once a second before going to standby.
 */
package com.dorvedor.drive.audio.JavaRecorder;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;

import settings.JsonStore;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.R;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.audio.AudioSessionListener;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaAudioSession implements AudioSession {

    public final DriveJni driveJni;
    public final Rm25 rm25;
    public final Context context;
    public final AudioConfiguration configuration;
    public AudioRecordThread recordingThread;
    /**
     * Passed to each AudioRecordThread and cleared at every start; capacity 60.
     */
    public BlockingQueue<short[]> bufferQueue;
    public BlockingQueue<short[]> freeBufferQueue;
    public short sampleBuffer[];
    public ByteBuffer tempCustomerDataBuff;
    public int frameIndex;
    /**
     * True while an audio frame is posted to the handler but not yet delivered; frames arriving in
     * that window are dropped rather than queued.
     */
    public AtomicBoolean callbackPending;
    public WeakReference<AudioSessionListener> listenerRef;
    public final Handler handler;
    public boolean running;
    /**
     * Time of the previous periodicTask tick; zero means no tick since start or resume, which
     * makes the first tick report a one-second gap.
     */
    public long lastCallbackTime;

    public boolean isDemo = false;

    public boolean mIsAudioPathEnabled = false;
    public boolean snoreEnabled = false;
    public Date startDate;

    public AudioRecord audioRecord = null;

    // Break variables
    public long pauseStartTime = 0;// time the current pause started
    public InterruptionReason interruptionReason;
    public Rm25.BreakFlag breakFlag;
    /**
     * Set by the first pause and cleared by resume, start and stop; used to tell a new pause from
     * a repeated one.
     */
    public AtomicBoolean pausing = new AtomicBoolean(false);

    public JavaAudioSession(Context context, AudioConfiguration configuration,
                            DriveJni driveJni, Rm25 rm25, Handler handler) {
        bufferQueue = new ArrayBlockingQueue<short[]>(60);
        freeBufferQueue = new ArrayBlockingQueue<short[]>(2);
        // 15 * 96000 = 1,440,000 samples; the direct buffer below holds 2,880,000 bytes, exactly
        // as many 16-bit samples, so audioPathCallback can copy all of it into this array.
        sampleBuffer = new short[15 * 96000];
        // Note: size in bytes here.
        tempCustomerDataBuff = ByteBuffer.allocateDirect(15 * 96000 * 2);
        frameIndex = 0;
        callbackPending = new AtomicBoolean();

        this.context = context;
        this.configuration = configuration;
        this.driveJni=driveJni;
        this.rm25=rm25;
        this.handler=handler;

        running = false;
        callbackPending.set(false);
        lastCallbackTime = 0;
    }

    public boolean isListenerPresent() {
        return listenerRef != null && listenerRef.get() != null;
    }

    /**
     * Marks the session stopped and notifies the listener first; with data available, sleep
     * parameters are polled one second later and standby follows from that task, otherwise the
     * engine goes to standby at once.
     */
    public void sessionStoppedCallback(final SessionState state) {
        running = false;
        if (isListenerPresent()) {
            listenerRef.get().onSessionStopped(state);
        }
        if (state.isDataAvailable()) {
            handler.postDelayed(sleepParamsTask, 1000);
        } else {
            standBy();
        }
    }


    public void signalCallback(short[] int16PCM, int length, Rm25.AudioMessage fromMsg) {
        if (isListenerPresent()) {
            listenerRef.get().onSignalReady(int16PCM, length, fromMsg);
        }
    }

    public void demoCallback(final float battery) {
        if (isListenerPresent()) {
            listenerRef.get().onDemoDataAvailable(battery);
        }
    }

    /**
     * frameIndex is incremented and one epoch time is polled on every call, even when the frame is
     * dropped, so the times stay in step with the frames.
     */
    public void audioPathCallback() {
        this.frameIndex++;
        final Date date = recordingThread.epochTimes.poll();
        if (isListenerPresent() && callbackPending.compareAndSet(false, true)) {
            // Copies the whole direct buffer as little-endian shorts into the shared sampleBuffer;
            // this happens only after the pending flag is won, so an undelivered frame is never
            // overwritten.
            tempCustomerDataBuff
                    .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(sampleBuffer);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads listenerRef again at run time, since it may have been cleared or
                    // collected after posting; frameIndex is also read now, so it reports the
                    // latest count.
                    WeakReference<AudioSessionListener> ref = listenerRef;
                    AudioSessionListener listener = ref != null ? ref.get() : null;
                    if (listener != null) {
                        listener.onAudioDataAvaiable(frameIndex, date, sampleBuffer);
                    }
                    // Cleared after the listener returns, so the next frame may overwrite
                    // sampleBuffer; a listener that keeps the array will see it change.
                    callbackPending.set(false);
                }
            });
        }
    }

    @Override
    public void setAudioSessionListener(AudioSessionListener listener) {
        // Held weakly, so the session does not keep the listener alive; the caller must hold a
        // strong reference or callbacks silently stop.
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        } else {
            listenerRef = null;
        }
    }

    @Override
    public void setStartDate(Date startDateLocal) {
        this.startDate = startDateLocal;
    }

    @Override
    public void setIsAudioPathEnabled(boolean isAudioPathEnabled) {
        this.mIsAudioPathEnabled = isAudioPathEnabled;
    }

    @Override
    public void setIsSEnabled(boolean isSEnabled) {
        this.snoreEnabled = isSEnabled;
    }

    @Override
    public void standBy() {
        rm25.Rm25Standby();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start(boolean demoMode) {
        // Demo mode forces audio path and snore capture off for both the native session and the
        // thread.
        boolean startDemo = demoMode;
        boolean audioPathEnabled = mIsAudioPathEnabled;
        boolean isSEnabled = snoreEnabled;

        if (startDemo) {
            audioPathEnabled = false;
            isSEnabled = false;
        }

        try {
            // Any exception from folder creation, the native start or the thread start is caught
            // below and leaves running false.
            if (isSEnabled) { //try to create a snore folder before start the recording session
                File folder = new File(configuration.getSnoreFolderPath() + "tmp/");
                if (!(folder.exists())) {
                    folder.mkdirs();
                }
            }

            // Passing this lets the native side reach the callback methods above.
            driveJni.startRecordingSession(this, configuration.getLogFolderPath(), demoMode,audioPathEnabled,isSEnabled,
            		configuration.getSnoreFolderPath(),configuration.getSnoreTmpPath());

            isDemo = startDemo;
            bufferQueue.clear();
            freeBufferQueue.clear();

            frameIndex = 0;

            lastCallbackTime = 0;

            recordingThread = new AudioRecordThread(bufferQueue,driveJni, isDemo,
                    configuration.getRecorderMode(), audioPathEnabled, isSEnabled, context);
            // The snore directories and start date are given to the thread only when snore capture
            // is on; setStartDate must come before start for recordingStart to be set.
            if (isSEnabled) {
                recordingThread.snippetDir = configuration.getSnoreFolderPath() + "tmp/";
                recordingThread.outputDir = configuration.getSnoreFolderPath();
                recordingThread.recordingStart = startDate;
            }
            // A recorder injected through testSetAudioRecorder replaces the thread's own.
            if (audioRecord != null) {
                recordingThread.recorder = audioRecord;
            }
            recordingThread.start();
            running = true;
            pausing.set(false);
        } catch (Exception e) {
            running = false;
            pausing.set(false);
        }
    }

    @Override
    public void stop() {
        boolean stopDone = false;
        boolean payloadInserted = false;


        // The native resume and the thread stop come before the payload and stop attempts.
        driveJni.resume(true);
        recordingThread.stopRecording();
        // Up to 10 attempts: each one either retries insertPayload until it succeeds or calls
        // stopRecordingSession, with a 500 ms sleep after every attempt that does not finish. At
        // best, insert, sleep, stop takes about 500 ms; at worst about 5 s. If the insert never
        // succeeds, the native stop is never called.
        for (int i = 0; i < 10; i++) {

            if (payloadInserted == false) {
                // merge the stored payload values into one object
                JSONObject json = new JSONObject();
                JsonStore.lock.lock();
                Iterator<String> keys = JsonStore.values.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        json.put(key, JsonStore.values.get(key));
                    } catch (JSONException ignored) {
                    }
                }
                // extraValues are put after values, so a key present in both keeps the extraValues
                // entry.
                Iterator<String> extraKeys = JsonStore.extraValues.keys();
                while (extraKeys.hasNext()) {
                    String key = extraKeys.next();
                    try {
                        json.put(key, JsonStore.extraValues.get(key));
                    } catch (JSONException ignored) {
                    }
                }
                JsonStore.lock.unlock();
                JsonStore.lock.lock();
                String payload = json.toString();
                JsonStore.lock.unlock();
                Rm25.Status status=driveJni.insertPayload(payload);
                payloadInserted = status == Rm25.Status.SUCCESS;
            } else {
            	Rm25.Status status= driveJni.stopRecordingSession();
                stopDone = status == Rm25.Status.SUCCESS ||status== Rm25.Status.INSUFFICIENT_DATA;
            }
            if (stopDone) {
                break;
            } else {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        }

        rm25.Rm25GetState();
        // running stays true when no stop succeeded within the attempts.
        this.running = !stopDone;
        pausing.set(false);
    }

    public Runnable sleepParamsTask = new Runnable() {

        @Override
        public void run() {
        	Rm25SleepParameters params = rm25.Rm25GetEonOutputs();
        	// A BUSY status reschedules the poll one second later; any other status ends polling,
        	// removes queued copies of this task, goes to standby and delivers the result.
        	if (params.getStatus()==Rm25.Status.BUSY) {
                handler.postDelayed(sleepParamsTask, 1000);
            } else {
                handler.removeCallbacks(sleepParamsTask);
                standBy();
                if (isListenerPresent()) {
                    listenerRef.get().onSleepParametersAvailable(params);
                }
            }
        }
    };

    @Override
    public void pause(InterruptionReason reason, Rm25.BreakFlag breakFlag) {
        // Only the first pause of a run records pauseStartTime; repeated pauses keep it, so
        // periodicTask keeps the same millisecond alignment.
        boolean wasPausing = !pausing.compareAndSet(false, true);
        // prevent overwrite state
        if (!wasPausing) {
            // insert break on 'new' pause
            pauseStartTime = System.currentTimeMillis();
        }

        // The break flag's ordinal is passed to the native side; a null breakFlag throws here
        // before any state changes.
        driveJni.pause(breakFlag.ordinal());

        recordingThread.stopRecording();

        this.breakFlag = breakFlag;
        this.interruptionReason = reason;

        // Removing before posting keeps a single chain of periodicTask running, however many times
        // pause is called.
        handler.removeCallbacks(periodicTask);
        handler.post(periodicTask);
    }

    @Override
    public void resume() {
        // Cancelled first, so no further gap records are written once recording resumes.
        handler.removeCallbacks(periodicTask);

        pausing.set(false);

        driveJni.resume(false);
        // Audio Path
        boolean audioPathEnabled = (isDemo == false && mIsAudioPathEnabled == true);

        // A thread that is still alive is kept; otherwise a new one is built with the audio path
        // recomputed from isDemo.
        if (!recordingThread.isAlive()) {
            recordingThread = new AudioRecordThread(bufferQueue,driveJni, isDemo,
                    configuration.getRecorderMode(), audioPathEnabled, snoreEnabled, context);
            if (snoreEnabled) {
                recordingThread.snippetDir = configuration.getSnoreFolderPath() + "tmp/";
                recordingThread.outputDir = configuration.getSnoreFolderPath();
                recordingThread.recordingStart = startDate;
            }
            recordingThread.start();
        }

        // Reset so the first tick of the next pause does not count recording time as a gap.
        lastCallbackTime = 0;
    }

    @Override
    public void enabledLoggingOpenSL(boolean enableLog) {
        if (enableLog) {
            driveJni.enableLogToBinFiles();
        } else {
            driveJni.disableLogToBinFiles();
        }
    }

    @Override
    public void updatePauseFlag(InterruptionReason reason, Rm25.BreakFlag breakFlag) {
        this.breakFlag = breakFlag;
        this.interruptionReason = reason;
    }

    public Runnable periodicTask = new Runnable() {
        // Measures the time since the previous tick, for example 4500 ms after the last tick gives
        // a four-second gap.
        public void run() {
            long elapsedMillis = System.currentTimeMillis() - lastCallbackTime;
            Rm25.BreakFlag flag = breakFlag;
            int swp_callbackFreqRealtime = 1;

            // Gaps up to 3000 ms, and the first tick, are written as one second; 61000 ms gives
            // 61, and anything over 60 seconds is written with USER_UNKNOWN instead of the stored
            // flag, for this write only.
            if (elapsedMillis > 3000 && lastCallbackTime > 0) {
                swp_callbackFreqRealtime = (int)elapsedMillis / 1000;

                if (swp_callbackFreqRealtime > 60) {
                    flag = Rm25.BreakFlag.USER_UNKNOWN;
                }
            }

            long currentSeconds = driveJni.Rm25GetSecondCount();
            breakFlag.toString();
            // A pause record is added and the next tick scheduled only when the gap write
            // succeeds; a failure ends the chain until pause posts the task again.
            if (driveJni.writeDataGap(swp_callbackFreqRealtime, flag.toInt()) == Rm25.Status.SUCCESS) {

                // Build JSon
                JSONObject jsonObj = null;
                InterruptionReason pause_reason = interruptionReason;

                // Construct JSON with pause
                JsonStore.lock.lock();
                {
                    jsonObj = new JSONObject();
                    try {
                        jsonObj.put(context.getString(R.string.payload_ppsub_ap_duration), 1);
                        // Reasons map to bit values 0, 1, 2, 4, 8 and 16, with -1 for any other
                        // reason.
                        switch (pause_reason) {
                            case NONE:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), 0);
                                break;
                            case PHONE_MOVEMENT_DETECTED:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), 1);
                                break;
                            case USER_ACTIVITY_DETECTED:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), 2);
                                break;
                            case AUDIO_SESSION_INTERRUPTION_DETECTED:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), 4);
                                break;
                            case AUDIO_ROUTE_CHANGE_DETECTED:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), 8);
                                break;
                            case PHONE_NOT_CHARGING:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), 16);
                                break;
                            default:
                                jsonObj.put(context.getString(R.string.payload_ppsub_ap_reason), -1);

                                break;
                        }
                        jsonObj.put(context.getString(R.string.payload_ppsub_ap_second), currentSeconds);
                        JsonStore.extraItems.put(jsonObj);
                    } catch (JSONException ignored) {
                    }
                }
                JsonStore.lock.unlock();

                // align the next run with the millisecond offset of the pause start
                long tme = (pauseStartTime % 1000);
                long s = System.currentTimeMillis();
                long m = s % 1000;
                long returnTime;

                if (m < tme)
                    returnTime = s - m;
                else {
                    returnTime = s + (1000 - m);
                }

                returnTime = returnTime + tme - System.currentTimeMillis();

                if (returnTime >= 0) {
                    returnTime = returnTime > 1000 ? 1000 : returnTime;
                } else {
                    returnTime = 0;
                }
                handler.postDelayed(periodicTask, returnTime);
                // Stamped after scheduling, so a handler delayed by several seconds shows up as a
                // longer gap on the next tick.
                JavaAudioSession.this.lastCallbackTime = System.currentTimeMillis();
            }
        }
    };

    /**
     * Only threads created by start pick this recorder up; threads rebuilt in resume do not.
     */
    public void testSetAudioRecorder(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (periodicTask != null && handler != null)
            handler.removeCallbacks(periodicTask);
    }

}
