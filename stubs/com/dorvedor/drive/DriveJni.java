/*
 * Stand-in for the SDK's native sleep library (RM25BspLib, RM26Lib, drive-lib), which cannot be
 * loaded on a JVM. It takes the place of DriveJni's native methods and, as a subclass of Rm25, of
 * Rm25's native methods. Everything it reports is worked out from the audio that writeData was
 * given: 30 s epochs from the seconds counted, sleep stages from each second's loudness, snore
 * snippets from short loud bursts in quiet epochs (written as chunk files of 8 kHz 16-bit PCM; the
 * library's MP3 encoding is not rebuilt), and the PL data packet with its CRC32. The thresholds come
 * from the two model files the session copies from the assets (RDDSSM.txt, RDDSPM.txt). Like a
 * native library its state is one per process.
 */
package com.dorvedor.drive;

import com.dorvedor.drive.audio.JavaRecorder.JavaAudioSession;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25Config;
import com.dorvedor.drive.rm25.Rm25RSN;
import com.dorvedor.drive.rm25.Rm25SleepParameters;
import com.dorvedor.drive.rm25.Rm25Sligo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.CRC32;

public class DriveJni extends Rm25 {

    static final int RATE = 48000, EPOCH = 30, CHUNK_RATE = 8000, CACHE_SECONDS = 1800;
    static final int WAKE = 1, UNKNOWN = 3, BREAK = 4, LIGHT = 5, DEEP = 6, REM = 7;

    static final Object LOCK = new Object();
    static State state = State.POWER_UP;
    // the models read by Rm25SetConfig
    static double loudDbfs, wakeLoudSeconds, snoreLoudSeconds, remSpreadDb, deepBelowMedianDb;
    static double breathMinCorrelation, toneLowHz, toneHighHz, toneMinShare;
    static double minSeconds, fullNightSeconds, referenceTstMin, referenceOnsetMin, referenceWasoMin;
    static double referenceDeepShare, referenceRemShare, referenceLightShare;
    static Rm25.SweepType sweep = Rm25.SweepType.SWEEP_LOWER;
    static boolean configured;

    static JavaAudioSession session;
    static boolean running, demo, audioPath, snore;
    static String snoreTmp;
    static String payload = "";
    static Rm25SleepParameters outputs;

    // one entry per second of the session: loudness in dBFS, NaN for a second of pause
    static float[] levels = new float[0];
    static int seconds;
    static double sumSquares;
    static int samplesInSecond;
    static short[] epochPcm = new short[EPOCH * CHUNK_RATE];
    static int toneSeconds;
    // the median loudness of the quiet seconds so far, renewed at each epoch's end
    static double quietMedian;

    static SmartAlarmManager alarmManager;
    static int alarmStart = -1, alarmEnd = -1;

    // MARK: - Rm25

    @Override
    public String Rm25GetLibVersion() {
        return "jvm-stand-in";
    }

    @Override
    public State Rm25GetState() {
        return state;
    }

    @Override
    public Status Rm25ProcessInit() {
        state = State.STANDBY;
        return Status.SUCCESS;
    }

    /**
     * Reads the stage and parameter models from the two copied files; FAIL when either is missing.
     */
    @Override
    public Status Rm25SetConfig(Rm25Config config) {
        try {
            Properties stages = load(config.readPath), params = load(config.readPath2);
            loudDbfs = num(stages, "loud_dbfs");
            wakeLoudSeconds = num(stages, "wake_loud_seconds");
            snoreLoudSeconds = num(stages, "snore_loud_seconds");
            remSpreadDb = num(stages, "rem_spread_db");
            deepBelowMedianDb = num(stages, "deep_below_median_db");
            breathMinCorrelation = num(stages, "breath_min_correlation");
            toneLowHz = num(stages, "tone_low_hz");
            toneHighHz = num(stages, "tone_high_hz");
            toneMinShare = num(stages, "tone_min_share");
            minSeconds = num(params, "min_seconds");
            fullNightSeconds = num(params, "full_night_seconds");
            referenceTstMin = num(params, "reference_tst_min");
            referenceOnsetMin = num(params, "reference_onset_min");
            referenceWasoMin = num(params, "reference_waso_min");
            referenceDeepShare = num(params, "reference_deep_share");
            referenceRemShare = num(params, "reference_rem_share");
            referenceLightShare = num(params, "reference_light_share");
        } catch (IOException | RuntimeException e) {
            return Status.FAIL;
        }
        sweep = config.sweepType;
        configured = true;
        return Status.SUCCESS;
    }

    @Override
    public Status Rm25Standby() {
        state = State.STANDBY;
        return Status.SUCCESS;
    }

    @Override
    public Rm25SleepParameters Rm25GetEonOutputs() {
        synchronized (LOCK) {
            if (outputs == null) {
                Rm25SleepParameters none = new Rm25SleepParameters();
                none.status = Status.INSUFFICIENT_DATA;
                return none;
            }
            return outputs;
        }
    }

    @Override
    public long Rm25GetSecondCount() {
        synchronized (LOCK) {
            return seconds;
        }
    }

    // MARK: - drive-lib

    public Status startRecordingSession(JavaAudioSession callback, String logFolderPath, boolean demoMode,
                                        boolean audioPathEnabled, boolean snoreEnabled, String snoreFolderPath,
                                        String snoreTmpPath) {
        synchronized (LOCK) {
            if (!configured) {
                return Status.BAD_STATE;
            }
            session = callback;
            demo = demoMode;
            audioPath = audioPathEnabled;
            snore = snoreEnabled;
            snoreTmp = snoreTmpPath;
            levels = new float[3600];
            seconds = 0;
            sumSquares = 0;
            samplesInSecond = 0;
            toneSeconds = 0;
            payload = "";
            outputs = null;
            Arrays.fill(epochPcm, (short) 0);
            running = true;
            state = demoMode ? State.DEMO : State.GO;
            return Status.SUCCESS;
        }
    }

    /**
     * Takes the next block of 48 kHz mono samples. Every full second is measured; every full epoch
     * is staged, and may be written as a snore chunk, handed to the audio path and checked against
     * the smart alarm window.
     */
    public Status writeData(short[] data, int length) {
        List<Runnable> callbacks = new ArrayList<>();
        synchronized (LOCK) {
            if (!running) {
                return Status.BAD_STATE;
            }
            double blockSquares = 0;
            for (int i = 0; i < length; i++) {
                int s = data[i];
                sumSquares += (double) s * s;
                blockSquares += (double) s * s;
                int inEpoch = (seconds % EPOCH) * RATE + samplesInSecond;
                if (inEpoch % (RATE / CHUNK_RATE) == 0) {
                    epochPcm[inEpoch / (RATE / CHUNK_RATE)] = data[i];
                }
                if (audioPath) {
                    ByteBuffer buffer = session.tempCustomerDataBuff.order(ByteOrder.LITTLE_ENDIAN);
                    buffer.putShort(inEpoch * 2, data[i]);
                }
                if (++samplesInSecond == RATE) {
                    if (!demo && seconds < 15) {
                        checkSignal(data, i + 1 - RATE, callbacks);
                    }
                    endSecond(dbfs(sumSquares / RATE), callbacks);
                    sumSquares = 0;
                    samplesInSecond = 0;
                }
            }
            if (demo && length > 0) {
                final float percent = Math.max(0f, 100f + dbfs(blockSquares / length));
                callbacks.add(() -> session.demoCallback(percent));
            }
        }
        for (Runnable r : callbacks) {
            r.run();
        }
        return Status.SUCCESS;
    }

    /**
     * Counts paused seconds; they become break epochs.
     */
    public Status writeDataGap(int gapSeconds, int breakFlag) {
        List<Runnable> callbacks = new ArrayList<>();
        synchronized (LOCK) {
            if (!running) {
                return Status.BAD_STATE;
            }
            for (int i = 0; i < gapSeconds; i++) {
                endSecond(Float.NaN, callbacks);
            }
        }
        for (Runnable r : callbacks) {
            r.run();
        }
        return Status.SUCCESS;
    }

    public void pause(int breakFlag) {
        synchronized (LOCK) {
            // the part-second recorded before the pause is dropped
            sumSquares = 0;
            samplesInSecond = 0;
        }
    }

    public void resume(boolean stopping) {
    }

    public Status insertPayload(String json) {
        synchronized (LOCK) {
            payload = json;
        }
        return Status.SUCCESS;
    }

    /**
     * Ends the session and works out the night. Fewer seconds than the model's minimum give
     * INSUFFICIENT_DATA and a state without data.
     */
    public Status stopRecordingSession() {
        JavaAudioSession callback;
        Status status;
        synchronized (LOCK) {
            if (!running) {
                return Status.BAD_STATE;
            }
            running = false;
            callback = session;
            if (demo || seconds < minSeconds) {
                status = Status.INSUFFICIENT_DATA;
                state = State.STANDBY;
            } else {
                state = State.CALC_PARAMS;
                outputs = analyse();
                status = Status.SUCCESS;
            }
        }
        callback.sessionStoppedCallback(new SessionState(SessionState.Status.STOPPED_BY_USER,
                String.format(Locale.ENGLISH, "%d s recorded", seconds), status == Status.SUCCESS));
        return status;
    }

    public Status setSmartAlarm(SmartAlarmManager callback, int startEpoch, int endEpoch) {
        synchronized (LOCK) {
            if (!running) {
                return Status.BAD_STATE;
            }
            if (endEpoch <= 0 || startEpoch > endEpoch) {
                return Status.BAD_EPOCH_INDEX;
            }
            alarmManager = callback;
            alarmStart = startEpoch;
            alarmEnd = endEpoch;
            return Status.SUCCESS;
        }
    }

    public void removeSmartAlarm() {
        synchronized (LOCK) {
            alarmStart = -1;
            alarmEnd = -1;
        }
    }

    /**
     * The snore snippets found so far, as epochs counted from 1; chunks ending before the last
     * half hour (the cache) may be deleted.
     */
    public Rm25RSN GetRm25RSNDriveThread() {
        synchronized (LOCK) {
            Rm25RSN rsn = new Rm25RSN();
            List<int[]> found = snippets(seconds / EPOCH);
            rsn.currentSec = seconds;
            rsn.cacheStartSec = Math.max(0, seconds - CACHE_SECONDS);
            rsn.numRtSnippets = found.size();
            rsn.startEpoch = new int[found.size()];
            rsn.endEpoch = new int[found.size()];
            for (int i = 0; i < found.size(); i++) {
                rsn.startEpoch[i] = found.get(i)[0] + 1;
                rsn.endEpoch[i] = found.get(i)[1] + 2;
            }
            return rsn;
        }
    }

    public void enableLogToBinFiles() {
    }

    public void disableLogToBinFiles() {
    }

    // MARK: - analysis

    static Properties load(String path) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(in);
        }
        return p;
    }

    static double num(Properties p, String key) {
        return Double.parseDouble(p.getProperty(key).trim());
    }

    static float dbfs(double meanSquare) {
        double rms = Math.sqrt(meanSquare) / 32768.0;
        return (float) Math.max(-100.0, 20 * Math.log10(Math.max(rms, 1e-5)));
    }

    /**
     * The first 15 s decide the session's test signal: an inaudible tone already present in the
     * first 5 s means interference (the other tone is played); the tone heard back in the next
     * 10 s means the speaker and microphone work.
     */
    static void checkSignal(short[] data, int from, List<Runnable> callbacks) {
        double tone = sweep == SweepType.SWEEP_HIGHER ? toneHighHz : toneLowHz;
        if (from >= 0 && power(data, from, tone) > toneMinShare) {
            toneSeconds++;
        }
        if (seconds == 4) {
            boolean interference = toneSeconds >= 3;
            double other = sweep == SweepType.SWEEP_HIGHER ? toneLowHz : toneHighHz;
            final short[] wave = sine(interference ? other : tone);
            final AudioMessage message = interference ? AudioMessage.INTERFERENCE : AudioMessage.START_WAVEFORM;
            toneSeconds = 0;
            callbacks.add(() -> session.signalCallback(wave, wave.length, message));
        } else if (seconds == 14) {
            final AudioMessage message = toneSeconds >= 5 ? AudioMessage.HARDWARE_CHECK_PASSED : AudioMessage.HARDWARE_ISSUE;
            callbacks.add(() -> session.signalCallback(new short[0], 0, message));
        }
    }

    /**
     * Goertzel: the share of the second's energy at the given frequency.
     */
    static double power(short[] data, int from, double hz) {
        double coeff = 2 * Math.cos(2 * Math.PI * hz / RATE), s1 = 0, s2 = 0, total = 0;
        for (int i = from; i < from + RATE; i++) {
            double s = data[i] + coeff * s1 - s2;
            s2 = s1;
            s1 = s;
            total += (double) data[i] * data[i];
        }
        double p = s1 * s1 + s2 * s2 - coeff * s1 * s2;
        return total == 0 ? 0 : 2 * p / (RATE * total);
    }

    static short[] sine(double hz) {
        short[] wave = new short[RATE];
        for (int i = 0; i < RATE; i++) {
            wave[i] = (short) (8000 * Math.sin(2 * Math.PI * hz * i / RATE));
        }
        return wave;
    }

    static void endSecond(float level, List<Runnable> callbacks) {
        if (seconds == levels.length) {
            levels = Arrays.copyOf(levels, levels.length * 2);
        }
        levels[seconds++] = level;
        if (seconds % EPOCH != 0) {
            return;
        }
        final int epoch = seconds / EPOCH - 1;
        quietMedian = quietMedian();
        int stage = stage(epoch);
        if (snore && isSnore(epoch)) {
            writeChunk(epoch);
        }
        Arrays.fill(epochPcm, (short) 0);
        if (audioPath) {
            callbacks.add(() -> session.audioPathCallback());
        }
        if (!demo && alarmEnd > 0 && epoch + 1 >= alarmStart && (stage == WAKE || stage == LIGHT || epoch + 1 >= alarmEnd)) {
            final SmartAlarmManager manager = alarmManager;
            final int cause = epoch + 1 >= alarmEnd ? 1 : 0;
            alarmStart = -1;
            alarmEnd = -1;
            callbacks.add(() -> manager.smartAlarmCallback(cause));
        }
    }

    static int loudSeconds(int epoch) {
        int loud = 0;
        for (int i = epoch * EPOCH; i < (epoch + 1) * EPOCH && i < seconds; i++) {
            if (levels[i] > loudDbfs) {
                loud++;
            }
        }
        return loud;
    }

    static boolean isSnore(int epoch) {
        int loud = loudSeconds(epoch);
        return stage(epoch) != BREAK && loud >= snoreLoudSeconds && loud < wakeLoudSeconds;
    }

    /**
     * Pause seconds make a break epoch; many loud seconds mean awake; a quiet epoch is deep sleep
     * when it is quieter than the quiet epochs' median, REM when its loudness varies, else light.
     */
    static int stage(int epoch) {
        int from = epoch * EPOCH, to = Math.min(seconds, from + EPOCH), paused = 0;
        double sum = 0, sq = 0;
        for (int i = from; i < to; i++) {
            if (Float.isNaN(levels[i])) {
                paused++;
            } else {
                sum += levels[i];
                sq += levels[i] * levels[i];
            }
        }
        int heard = to - from - paused;
        if (paused * 2 >= EPOCH) {
            return BREAK;
        }
        if (to - from < EPOCH / 2) {
            return UNKNOWN;
        }
        int loud = loudSeconds(epoch);
        if (loud >= wakeLoudSeconds) {
            return WAKE;
        }
        if (loud >= snoreLoudSeconds) {
            return LIGHT;
        }
        double mean = sum / heard, spread = Math.sqrt(Math.max(0, sq / heard - mean * mean));
        if (spread > remSpreadDb) {
            return REM;
        }
        return mean < quietMedian - deepBelowMedianDb ? DEEP : LIGHT;
    }

    static double quietMedian() {
        List<Float> quiet = new ArrayList<>();
        for (int i = 0; i < seconds; i++) {
            if (!Float.isNaN(levels[i]) && levels[i] <= loudDbfs) {
                quiet.add(levels[i]);
            }
        }
        if (quiet.isEmpty()) {
            return 0;
        }
        quiet.sort(null);
        return quiet.get(quiet.size() / 2);
    }

    /**
     * Runs of snore epochs below the given epoch, as [first, last] epoch indexes from 0.
     */
    static List<int[]> snippets(int epochs) {
        List<int[]> found = new ArrayList<>();
        for (int e = 0; e < epochs; e++) {
            if (!isSnore(e)) {
                continue;
            }
            if (!found.isEmpty() && found.get(found.size() - 1)[1] == e - 1) {
                found.get(found.size() - 1)[1] = e;
            } else {
                found.add(new int[]{e, e});
            }
        }
        return found;
    }

    static String chunkName(int epoch) {
        return String.format(Locale.ENGLISH, "%06d_%02d.mp3", epoch * EPOCH, EPOCH);
    }

    static void writeChunk(int epoch) {
        File dir = new File(snoreTmp);
        dir.mkdirs();
        ByteBuffer bytes = ByteBuffer.allocate(epochPcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(epochPcm);
        try (FileOutputStream out = new FileOutputStream(new File(dir, chunkName(epoch)))) {
            out.write(bytes.array());
        } catch (IOException e) {
            // the snippet is lost, the night goes on
        }
    }

    /**
     * Breaths per minute in an epoch: the lag of 2 to 10 s with the strongest autocorrelation of
     * the per-second loudness, 0 when none stands out.
     */
    static float breathing(int epoch) {
        int from = epoch * EPOCH, to = Math.min(seconds, from + EPOCH);
        double mean = 0;
        for (int i = from; i < to; i++) {
            if (Float.isNaN(levels[i])) {
                return 0;
            }
            mean += levels[i];
        }
        mean /= Math.max(1, to - from);
        double var = 0;
        for (int i = from; i < to; i++) {
            var += (levels[i] - mean) * (levels[i] - mean);
        }
        if (var < 1e-6) {
            return 0;
        }
        int bestLag = 0;
        double best = breathMinCorrelation;
        for (int lag = 2; lag <= 10; lag++) {
            double c = 0;
            for (int i = from; i + lag < to; i++) {
                c += (levels[i] - mean) * (levels[i + lag] - mean);
            }
            if (c / var > best) {
                best = c / var;
                bestLag = lag;
            }
        }
        return bestLag == 0 ? 0 : 60f / bestLag;
    }

    static float gauss(float norm) {
        return (float) Math.exp(-0.5 * Math.pow((norm - 1) / 0.25, 2));
    }

    static short bin(double value, double... limits) {
        short b = 0;
        while (b < limits.length && value > limits[b]) {
            b++;
        }
        return b;
    }

    static Rm25SleepParameters analyse() {
        Rm25SleepParameters p = new Rm25SleepParameters();
        int epochs = (seconds + EPOCH / 2) / EPOCH;
        quietMedian = quietMedian();
        int[] stages = new int[epochs];
        int onset = -1, last = -1;
        for (int e = 0; e < epochs; e++) {
            stages[e] = stage(e);
            boolean asleep = stages[e] >= LIGHT;
            if (asleep && onset < 0) {
                onset = e;
            }
            if (asleep) {
                last = e;
            }
        }
        p.numEpochs = epochs;
        p.cHypnogram = new byte[epochs];
        int awakeRun = 0;
        for (int e = 0; e < epochs; e++) {
            p.cHypnogram[e] = (byte) stages[e];
            switch (stages[e]) {
                case WAKE: p.wakeEpochs++; break;
                case BREAK: p.breakEpochs++; break;
                case LIGHT: p.lightEpochs++; break;
                case DEEP: p.deepEpochs++; break;
                case REM: p.remEpochs++; break;
                default: p.unknownEpochs++; break;
            }
            if (onset >= 0 && e > onset && e <= last && stages[e] == WAKE) {
                p.waso++;
                if (awakeRun++ == 0) {
                    p.numAwakenings++;
                }
            } else {
                awakeRun = 0;
            }
        }
        int asleep = p.lightEpochs + p.deepEpochs + p.remEpochs;
        p.sleepOnset = Math.max(onset, 0);
        p.sleepOnsetSec = p.sleepOnset * EPOCH;
        p.timeToSleep = p.sleepOnsetSec / 60;
        p.finalWakeTime = last + 1;
        p.timeInBed = epochs * EPOCH / 60;
        p.sleepDurationSec = asleep * EPOCH;
        p.sleepDuration = p.sleepDurationSec / 60;
        p.waso = p.waso * EPOCH / 60;
        p.sleepEff = (short) (epochs == 0 ? 0 : 100 * asleep / epochs);
        p.sleepSessionStatus = (short) (seconds < fullNightSeconds ? 1 : 0);

        float tst = p.sleepDuration / (float) referenceTstMin;
        float deep = asleep == 0 ? 0 : p.deepEpochs / (float) asleep, rem = asleep == 0 ? 0 : p.remEpochs / (float) asleep;
        float light = asleep == 0 ? 0 : p.lightEpochs / (float) asleep;
        p.normTst = tst;
        p.normSleepOnset = p.timeToSleep / (float) referenceOnsetMin;
        p.normWaso = p.waso / (float) referenceWasoMin;
        p.normDeepDuration = deep / (float) referenceDeepShare;
        p.normRemDuration = rem / (float) referenceRemShare;
        p.normLightDuration = light / (float) referenceLightShare;
        p.normTstWeightPdf = gauss(p.normTst);
        p.normSleepOnsetWeightPdf = gauss(p.normSleepOnset);
        p.normWasoWeightPdf = gauss(p.normWaso);
        p.normDeepDurationWeightPdf = gauss(p.normDeepDuration);
        p.normRemDurationWeightPdf = gauss(p.normRemDuration);
        p.normLightDurationWeightPdf = gauss(p.normLightDuration);
        p.bodyScore = (short) Math.round(100 * Math.min(1f, p.normDeepDuration));
        p.mindScore = (short) Math.round(100 * Math.min(1f, p.normRemDuration));
        p.sleepScore = (short) Math.round((p.sleepEff + 100 * Math.min(1f, tst)) / 2f);
        p.binTst = bin(p.sleepDuration / 60.0, 4, 5, 6, 7);
        p.binSleepOnset = bin(p.timeToSleep, 15, 30, 60);
        p.binWaso = bin(p.waso, 15, 30, 60);
        p.binDeep = bin(p.normDeepDuration, 0.5, 0.75, 1);
        p.binRem = bin(p.normRemDuration, 0.5, 0.75, 1);
        p.binLightDuration = bin(p.normLightDuration, 0.5, 0.75, 1);

        p.respiration = new float[epochs];
        List<Float> rates = new ArrayList<>();
        for (int e = 0; e < epochs; e++) {
            p.respiration[e] = breathing(e);
            if (p.respiration[e] > 0) {
                rates.add(p.respiration[e]);
            }
        }
        p.outputRespFlag = (short) (rates.isEmpty() ? 0 : 1);
        if (!rates.isEmpty()) {
            rates.sort(null);
            double sum = 0, sq = 0;
            for (float r : rates) {
                sum += r;
                sq += r * r;
            }
            p.meanRespR = (float) (sum / rates.size());
            p.stdRespR = (float) Math.sqrt(Math.max(0, sq / rates.size() - p.meanRespR * p.meanRespR));
            p.prcResp5 = rates.get((int) (0.05 * (rates.size() - 1)));
            p.prcResp25 = rates.get((int) (0.25 * (rates.size() - 1)));
            p.prcResp50 = rates.get((int) (0.50 * (rates.size() - 1)));
            p.prcResp75 = rates.get((int) (0.75 * (rates.size() - 1)));
            p.prcResp95 = rates.get((int) (0.95 * (rates.size() - 1)));
        }

        List<int[]> found = snippets(epochs);
        p.sandymount = new byte[epochs];
        p.aughrim = new float[epochs];
        int snoreSeconds = 0;
        for (int e = 0; e < epochs; e++) {
            if (isSnore(e)) {
                p.sandymount[e] = 1;
                snoreSeconds += loudSeconds(e);
                p.aughrim[e] = loudSeconds(e) / (float) EPOCH;
            }
        }
        p.santry = snoreSeconds;
        p.avoca = epochs;
        p.sandyford = epochs;
        p.salthill = found.size();
        p.schull = p.sleepDurationSec == 0 ? 0 : 100 * snoreSeconds / p.sleepDurationSec;
        p.spiddal = new Rm25Sligo[found.size()];
        for (int i = 0; i < found.size(); i++) {
            int[] f = found.get(i);
            p.spiddal[i] = new Rm25Sligo(f[0] + 1, f[1] + 2, new File(snoreTmp, chunkName(f[0])).getPath());
        }
        float hours = p.sleepDurationSec / 3600f;
        p.bqRespEvIndex = hours == 0 ? 0 : found.size() / hours;
        p.bqCategoryIndex = bin(p.bqRespEvIndex, 5, 15, 30);
        p.bqProbReqFollowUp = Math.min(1f, p.bqRespEvIndex / 30f);
        p.bqRecommendFollowUp = (short) (p.bqRespEvIndex >= 15 ? 1 : 0);

        // PL data packet: "PL", version, epoch count, hypnogram, per-epoch loudness, payload JSON
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write('P');
        packet.write('L');
        packet.write(1);
        packet.write(epochs >> 8);
        packet.write(epochs);
        packet.write(p.cHypnogram, 0, epochs);
        for (int e = 0; e < epochs; e++) {
            double sum = 0;
            int n = 0;
            for (int i = e * EPOCH; i < Math.min(seconds, (e + 1) * EPOCH); i++) {
                if (!Float.isNaN(levels[i])) {
                    sum += levels[i];
                    n++;
                }
            }
            packet.write((int) Math.round(n == 0 ? 0 : -sum / n));
        }
        byte[] json = payload.getBytes(StandardCharsets.UTF_8);
        packet.write(json, 0, json.length);
        p.PLDataPacket = packet.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(p.PLDataPacket);
        p.PLPacketCRC = crc.getValue();
        p.status = Status.SUCCESS;
        return p;
    }
}
