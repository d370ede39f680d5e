/*
 * Captures 48 kHz mono 16-bit PCM on its own thread, cuts it into fixed-length snippets and passes
 * each snippet to the native library through DriveJni.writeData. run() fills a snippet from
 * AudioRecord reads and hands it to writeAudio. When the writer is idle, writeAudio copies the
 * snippet into snippetBuffer and writes it on a new thread; otherwise it queues a clone for a
 * drain thread, and the writing flag lets only one writer thread run at a time. With caching on
 * outside smart-alarm mode, writes call maybeSortFiles, which moves snippet files lying inside
 * native-reported ranges from snippetDir to outputDir and deletes aged ones. maybeSortFiles reads
 * snippetDir, outputDir and recordingStart, which the constructor does not set. stopRecording
 * clears recording and waits for run() and any writer.
 */
package com.dorvedor.drive.audio.JavaRecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import audio3.AudioSource;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.model.AudioSnippet;
import com.dorvedor.drive.rm25.Rm25RSN;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioRecordThread extends Thread {
    public AudioRecord    recorder;
    /**
     * readBuffer gets minBufferSize shorts per read; snippetBuffer holds the one snippet written
     * by the idle-path writer thread.
     */
    public short[]        readBuffer, snippetBuffer;
    /**
     * stopRecording clears recording to end run() and the drain loops; finished starts true and is
     * false only while run() executes, so stopRecording returns at once if the thread never
     * started.
     */
    public volatile boolean             recording = false, finished = true;
    /**
     * Holds clones of snippets that arrive while a write is in progress; if add fails on a full
     * queue, writeAudio returns false.
     */
    public BlockingQueue<short[]>       writeQueue;
    /**
     * Start time of each 30-snippet epoch when saving snippets; run() creates it with capacity 4,
     * and an add on a full queue throws IllegalStateException, which run() swallows, so that
     * epoch's time is lost.
     */
    public BlockingQueue<java.util.Date> epochTimes;
    public DriveJni                      driveJni;
    public int                           minBufferSize, snippetSamples;

    public int audioSource;
    public java.util.Date snippetStartTime = null;
    /**
     * Counts successful writes while saving snippets and resets at 30, so with 1 s snippets one
     * epoch time is recorded every 30 s.
     */
    public int  epochCount = 0;
    public Boolean smartAlarmMode;
    public Boolean saveSnippets;
    public boolean cacheEnabled;

    /**
     * True while a writer thread is running; cleared by that thread after writeData returns.
     */
    public AtomicBoolean writing = new AtomicBoolean();
    /**
     * True while a sort thread runs, so maybeSortFiles starts no second one.
     */
    public AtomicBoolean sorting = new AtomicBoolean();
    public Rm25RSN rsn;
    public java.util.Date recordingStart = null;
    public String snippetDir, outputDir;
    /**
     * cacheStartSec of the last completed sort; a sort pass does work only once cacheStartSec has
     * grown past it.
     */
    public long   lastSortedSec = 0;
    public int    sortCounter   = 0;
    private static final int SORT_INTERVAL_CALLS = 901; // number of calls between snippet file sorts

    // -----------------------------------------------------------------------------------------------
    public AudioRecordThread(BlockingQueue<short[]> writeQueueParam, DriveJni driveJniParam,
            Boolean smartAlarmMode, int audioSourceCfg, Boolean saveSnippetsParam, Boolean cacheEnabledParam, Context ctxt) {

        // Codes 1 and 0 are fixed here, and the others are matched against AudioSource codes; an
        // unmatched code leaves audioSource at 0, which is MediaRecorder.AudioSource.DEFAULT.
        if( audioSourceCfg == 1 ) {
            audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        } else if( audioSourceCfg == 0 ) {
            // UNPROCESSED exists from API 24 (N); older devices fall back to VOICE_RECOGNITION.
            if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.N ) {
                audioSource = MediaRecorder.AudioSource.UNPROCESSED;
            } else {
                audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
            }
        } else if( audioSourceCfg == AudioSource.DEFAULT.getCode() ) {
            audioSource = MediaRecorder.AudioSource.DEFAULT;
        } else if (audioSourceCfg == AudioSource.MIC.getCode()) {
            audioSource = MediaRecorder.AudioSource.MIC;
        } else if (audioSourceCfg == AudioSource.CAMCORDER.getCode()) {
            audioSource = MediaRecorder.AudioSource.CAMCORDER;
        } else if (audioSourceCfg == AudioSource.VOICE_COMMUNICATION.getCode()) {
            audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        } else if (audioSourceCfg == AudioSource.VOICE_PERFORMANCE.getCode()) {
            // VOICE_PERFORMANCE exists from API 29 (Q); older devices fall back to
            // VOICE_RECOGNITION.
            if( Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q ) {
                audioSource = MediaRecorder.AudioSource.VOICE_PERFORMANCE;
            } else {
                audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
            }
        }

        // Unboxes smartAlarmMode, so a null value throws. Snippets are 3000 samples (62.5 ms at 48
        // kHz) in smart-alarm mode and 48000 samples (1 s) otherwise.
        if( smartAlarmMode )
            snippetSamples = 3000;
        else
            snippetSamples  = 48000 * 1; // 48000 Hz * 1 s

        this.smartAlarmMode  = smartAlarmMode;

        this.saveSnippets = saveSnippetsParam;
        minBufferSize = AudioRecord.getMinBufferSize(48000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // The last argument is the internal buffer size in bytes, taken straight from
        // getMinBufferSize.
        recorder = new AudioRecord(audioSource,
                48000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize);
        readBuffer = new short[minBufferSize];
        writeQueue = writeQueueParam;
        driveJni   = driveJniParam;

        // Has exactly snippetSamples entries, so arraycopy of a full snippet in writeAudio fits.
        snippetBuffer = new short[snippetSamples];

        sorting.set(false);
        cacheEnabled = cacheEnabledParam;
        lastSortedSec = 0;
        rsn = new Rm25RSN(); // empty placeholder until GetRm25RSNDriveThread() provides data
        rsn.cacheStartSec = 0;
        rsn.currentSec = 0;
        rsn.numRtSnippets = 0;
        rsn.startEpoch = new int[0];
        rsn.endEpoch = new int[0];
        sortCounter = 0;
        // A forced sort at construction runs before any audio is written.
        if( cacheEnabled && !smartAlarmMode ) {
            maybeSortFiles(true);
        }
    }

    // -----------------------------------------------------------------------------------------------
    public final boolean writeAudio(final short[] samples, boolean bWait) {

        // Polls every 100 ms while another write runs, and gives up with false as soon as
        // recording is cleared.
        if( bWait ) {
            while( writing.get())  {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if( !recording ) {
                    return false;
                }
            }
        }

        // Only the caller that flips writing from false to true starts a writer thread; any other
        // caller falls through to queueing.
        if( writing.compareAndSet(false, true) ) {
            // thread is ready to write to library
            if( writeQueue.isEmpty() ) {
                // A zero-length flush replaces snippetBuffer with the empty array, so writeData
                // receives length 0.
                if( samples.length == 0 ) {
                    snippetBuffer = samples;
                } else {
                    System.arraycopy( samples, 0, snippetBuffer, 0, samples.length );
                }

                // This writer does not drain writeQueue; anything queued meanwhile waits until a
                // later writeAudio call finds the queue non-empty.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        driveJni.writeData(snippetBuffer, snippetBuffer.length);
                        writing.set(false);
                        if( cacheEnabled && !smartAlarmMode) {
                            maybeSortFiles(false);
                        }
                    }
                }, "WriteAudioDataJNI").start();
            } else {
                // The current snippet is queued behind the older ones before the drain thread
                // starts, so snippets reach writeData in arrival order.
                if( !writeQueue.add(samples.clone()) ) {
                    return false;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Drains until the queue is empty or recording clears; snippets still
                        // queued when recording stops stay unwritten.
                        while( true ) {
                            short[] samples = writeQueue.poll();
                            if( samples == null ) {
                                break;
                            }
                            driveJni.writeData(samples, samples.length);
                            if( cacheEnabled && !smartAlarmMode) {
                                maybeSortFiles(false);
                            }

                            if( !recording ) {
                                break;
                            }
                        }
                        writing.set(false);
                    }
                }, "WriteAudioDataJNI").start();
            }
        } else {
            // A write is already running, so the clone is left for the active drain thread or for
            // a later call.
            if( !writeQueue.add(samples.clone()) ) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void run() {
        setPriority(Thread.MAX_PRIORITY);
        int idx;
        finished = false;
        recording = true;
        recorder.startRecording();
        int nRead, lenWrite = 0;
        epochTimes = new ArrayBlockingQueue<Date>(4);
        short[] samples = new short[snippetSamples];
        while (recording) {
            // Negative results other than ERROR_DEAD_OBJECT are ignored and the loop reads again.
            if ((nRead = recorder.read(readBuffer, 0, readBuffer.length)) >= 0) {
                // Marks the first read after the previous epoch closed as the start of the next
                // epoch.
                if( snippetStartTime == null && saveSnippets ) {
                    snippetStartTime = Calendar.getInstance().getTime();
                }
                idx = 0;
                // lenWrite survives across reads, so one snippet can span several reads and one
                // read can complete a snippet and start the next.
                while (idx < nRead) {
                    samples[lenWrite++] = readBuffer[idx++];
                    // samples can be reused right after the hand-off because writeAudio copies or
                    // clones it.
                    if (lenWrite == snippetSamples) {
                        try {
                            if (writeAudio(samples, false) && saveSnippets ) {
                                // if snippet saving, check to see if it is time to save an epoch time
                                if ((++epochCount) == 30) {
                                    // Hands the epoch's start time to epochTimes and clears
                                    // snippetStartTime so the next read stamps a new epoch.
                                    Date epochStart = snippetStartTime;
                                    snippetStartTime = null;
                                    epochCount = 0;
                                    epochTimes.add(epochStart);
                                }
                            }
                        } catch (java.lang.IllegalStateException ex) {
                        }
                        lenWrite = 0;
                    }
                }
            } else if (nRead == AudioRecord.ERROR_DEAD_OBJECT) {
                writeAudio(new short[0], true); // Special flush, should block until finished
                break;
            }
        }
        recorder.stop();
        // Resets the sort counter so the next run starts a fresh interval of SORT_INTERVAL_CALLS.
        sortCounter = 0;
        finished = true;
    }

    // -----------------------------------------------------------------------------------------------
    public void maybeSortFiles(boolean force) {
        // Every SORT_INTERVAL_CALLS calls, or when forced, moves the snippet files that fall inside
        // the detected snippets to the output directory and deletes aged files on a background thread.

        sortCounter++;
        // Below 901 calls without force it only counts; in non-smart mode with 1 s snippets that
        // is about one sort per 15 minutes.
        if( sortCounter < SORT_INTERVAL_CALLS && !force ) {
            return;
        }
        // Fetched on the calling thread each time the threshold is reached, even when a sort is
        // already running and this pass is skipped.
        rsn = driveJni.GetRm25RSNDriveThread();

        if( !sorting.get() ) {
            new Thread(new Runnable() {
                @Override
                @SuppressWarnings({"ResultOfMethodCallIgnored","BooleanMethodIsAlwaysInverted"})
                public void run() {
                    sorting.compareAndSet(false, true);
                    // Takes a local reference so a later refresh of rsn does not change the arrays
                    // mid-pass.
                    Rm25RSN currentRsn = rsn;
                    if( currentRsn.cacheStartSec > lastSortedSec ) {
                        // Move snippet files to analysis directory
                        String snippetPath = null;
                        AudioSnippet[] snippet = new AudioSnippet[currentRsn.numRtSnippets];
                        Calendar cp = Calendar.getInstance();
                        cp.setTime(recordingStart);
                        File dir = new File(snippetDir);
                        File[] listFiles = dir.listFiles();

                        if (listFiles != null) {
                            // Sorts by file name in lexicographic order.
                            Arrays.sort(listFiles);

                            for (int idx = 0; idx < currentRsn.numRtSnippets; idx++) {
                                snippetPath = null;
                                // Shifts both epoch indices down by one in place, stopping at 0;
                                // for example, epochs 5..6 become 4..5.
                                if( currentRsn.startEpoch[idx] > 0 )
                                    currentRsn.startEpoch[idx]--;
                                if( currentRsn.endEpoch[idx] > 0 )
                                    currentRsn.endEpoch[idx]--;
                                for (File f : listFiles) {
                                    String stem;
                                    String startStr;
                                    String secsStr;
                                    int    start;
                                    int    secs;
                                    String name = f.getName();

                                    try {
                                        // For a name like "120_30.x" the stem is "120_30", start
                                        // is 120 and secs is 30; names without '.' or '_', or with
                                        // non-numeric parts, are skipped.
                                        stem = name.substring(0, name.lastIndexOf('.'));
                                        startStr = stem.substring(0, name.lastIndexOf('_'));
                                        secsStr  = stem.split("_", 2)[1];
                                        start = Integer.parseInt(startStr);
                                        secs  = Integer.parseInt(secsStr);
                                    } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                                        continue;
                                    }

                                    // Moves a file whose whole span lies inside the range: with
                                    // epochs 4..5 the range is 120..150 s, so "120_30" matches
                                    // because 150 >= 150 and 120 >= 120.
                                    if( (currentRsn.endEpoch[idx]*30 >= start+secs) && (start >= currentRsn.startEpoch[idx]*30)) {
                                        snippetPath = outputDir + File.separator + f.getName();
                                        // snippet belongs in outputDir
                                        f.renameTo(new File(snippetPath));
                                    }
                                }

                                snippet[idx] = new AudioSnippet();

                                // calculate the start date
                                cp.setTime(recordingStart);
                                // Each epoch is 30 s after recordingStart, so epoch 4 gives a
                                // start time 120 s into the recording.
                                cp.add(Calendar.SECOND, currentRsn.startEpoch[idx]*30);
                                snippet[idx].snippetStartTime = cp.getTime();

                                // calculate the end date
                                cp.setTime(recordingStart);
                                cp.add(Calendar.SECOND, currentRsn.endEpoch[idx]*30);
                                snippet[idx].snippetEndTime = cp.getTime();

                                // set the file path
                                snippet[idx].snippetFilePath = snippetPath;
                            }

                            // Delete files that end before the cache start.
                            for (File f : listFiles) {
                                String stem;
                                String startStr;
                                String secsStr;
                                int    start;
                                int    secs;
                                String name = f.getName();

                                try {
                                    stem = name.substring(0, name.lastIndexOf('.'));
                                    startStr = stem.substring(0, name.lastIndexOf('_'));
                                    secsStr  = stem.split("_", 2)[1];
                                    start = Integer.parseInt(startStr);
                                    secs  = Integer.parseInt(secsStr);
                                } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                                    continue;
                                }

                                // A file ends at start+secs, so "120_30" is deleted once
                                // cacheStartSec exceeds 150.
                                if( start+secs < currentRsn.cacheStartSec ) {
                                    f.delete();
                                }
                            }
                        }
                        lastSortedSec = rsn.cacheStartSec;
                    }

                    sorting.set(false);

                }
            }, "SortSnoreFiles").start();
        }

        // The counter resets even when no sort thread was started.
        sortCounter = 0;
    }

    /**
     * Blocks the caller, polling every 30 ms, until run() has finished and then until any writer
     * thread clears writing.
     */
    public void stopRecording() {
        recording = false;
        while (!finished) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {}
        }
        // wait for writing to finish as well
        while (writing.get()) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {}
        }
    }

}
