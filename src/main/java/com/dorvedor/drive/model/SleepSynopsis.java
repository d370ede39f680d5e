package com.dorvedor.drive.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The type Sleep synopsis.
 *
 */
public class SleepSynopsis implements Serializable {
    /**
     * Every field is public, so direct assignment skips the copying done by the array setters. No
     * count or length field is ever derived from the array it describes; each must be set on its
     * own.
     */
    public int numEpochs;
    public int[] isSnore;
    public int isSnoreLength;
    public int wakeEpochs;
    public int lightEpochs;
    public int deepEpochs;
    public int remEpochs;
    public long plPacketCRC;
    public int unknownEpochs;
    public int absentEpochs;
    public int breakEpochs;
    public int sleepDuration;
    public int sleepDurationSec;
    public short sleepEff;
    public int sleepOnset;
    public int sleepOnsetSec;
    public SnoreSnippet[] snoreSnippets;
    public int numSnoreSnippets;
    public int waso;
    public int timeToSleep;
    public short binTst;
    public short binSleepOnset;
    public short binWaso;
    public short binLightDuration;
    public short binDeep;
    public short binRem;
    public short sleepSessionStatus;
    public float prcResp5;
    public float prcResp25;
    public float prcResp50;
    public float prcResp75;
    public float prcResp95;
    public float[] respiration;
    public int totalSnoreDuration;
    public int snorePercentage;
    public int timeInBed;
    public int finalWakeTime;
    public float meanRespR;
    public float stdRespR;
    public int numAwakenings;
    public float normTst;
    public float normSleepOnset;
    public float normRemDuration;
    public float normWaso;
    public float normDeepDuration;
    public float normLightDuration;
    public float normTstWeightPdf;
    public float normSleepOnsetWeightPdf;
    public float normRemDurationWeightPdf;
    public float normWasoWeightPdf;
    public float normDeepDurationWeightPdf;
    public float normLightDurationWeightPdf;
    public Date date;
    public byte[] plDataPacket;
    public int snoreDisplaySignalLength;
    public float[] snoreDisplaySignal;
    public short sleepScore;
    public short bodyScore;
    public short mindScore;
    public float bqRespEvIndex;
    public float bqProbReqFollowUp;
    public short bqRecommendFollowUp;
    public short bqCategoryIndex;
    public short outputRespFlag;
    public SleepHypnogram hypnogram;

    /**
     * Gets num epochs.
     *
     *
     * @return the num epochs
     */
    public int getNumEpochs() {
        return numEpochs;
    }

    /**
     * Sets num epochs.
     *
     * @param numEpochs the num epochs
     */
    public void setNumEpochs(int numEpochs) {
        this.numEpochs = numEpochs;
    }

    /**
     * Gets is snore.
     *
     *
     * @return the is snore
     */
    public int[] getIsSnore() {
        // Returns the stored array itself, not a copy, so writes through the result change this
        // synopsis.
        return isSnore;
    }

    /**
     * Sets is snore.
     *
     * @param isSnore the is snore
     */
    public void setIsSnore(int[] isSnore) {
        // Stores a copy, so later writes to the caller's array do not reach this synopsis. A null
        // argument throws NullPointerException and leaves the old array in place. isSnoreLength is
        // not updated here.
        this.isSnore = isSnore.clone();
    }

    /**
     * Gets is snore length.
     *
     *
     * @return the is snore length
     */
    public int getIsSnoreLength() {
        return isSnoreLength;
    }

    /**
     * Sets is snore length.
     *
     * @param isSnoreLength the is snore length
     */
    public void setIsSnoreLength(int isSnoreLength) {
        this.isSnoreLength = isSnoreLength;
    }

    /**
     * Gets wake epochs.
     *
     *
     * @return the wake epochs
     */
    public int getWakeEpochs() {
        return wakeEpochs;
    }

    /**
     * Sets wake epochs.
     *
     * @param wakeEpochs the wake epochs
     */
    public void setWakeEpochs(int wakeEpochs) {
        this.wakeEpochs = wakeEpochs;
    }

    /**
     * Gets light epochs.
     *
     *
     * @return the light epochs
     */
    public int getLightEpochs() {
        return lightEpochs;
    }

    /**
     * Sets light epochs.
     *
     * @param lightEpochs the light epochs
     */
    public void setLightEpochs(int lightEpochs) {
        this.lightEpochs = lightEpochs;
    }

    /**
     * Gets deep epochs.
     *
     *
     * @return the deep epochs
     */
    public int getDeepEpochs() {
        return deepEpochs;
    }

    /**
     * Sets deep epochs.
     *
     * @param deepEpochs the deep epochs
     */
    public void setDeepEpochs(int deepEpochs) {
        this.deepEpochs = deepEpochs;
    }

    /**
     * Gets rem epochs.
     *
     *
     * @return the rem epochs
     */
    public int getRemEpochs() {
        return remEpochs;
    }

    /**
     * Sets rem epochs.
     *
     * @param remEpochs the rem epochs
     */
    public void setRemEpochs(int remEpochs) {
        this.remEpochs = remEpochs;
    }

    /**
     * Gets pl packet crc.
     *
     *
     * @return the pl packet crc
     */
    public long getPLPacketCRC() {
        return plPacketCRC;
    }

    /**
     * Sets pl packet crc.
     *
     * @param plPacketCRC the pl packet crc
     */
    public void setPLPacketCRC(long plPacketCRC) {
        this.plPacketCRC = plPacketCRC;
    }

    /**
     * Gets unknown epochs.
     *
     *
     * @return the unknown epochs
     */
    public int getUnknownEpochs() {
        return unknownEpochs;
    }

    /**
     * Sets unknown epochs.
     *
     * @param unknownEpochs the unknown epochs
     */
    public void setUnknownEpochs(int unknownEpochs) {
        this.unknownEpochs = unknownEpochs;
    }

    /**
     * Gets absent epochs.
     *
     *
     * @return the absent epochs
     */
    public int getAbsentEpochs() {
        return absentEpochs;
    }

    /**
     * Sets absent epochs.
     *
     * @param absentEpochs the absent epochs
     */
    public void setAbsentEpochs(int absentEpochs) {
        this.absentEpochs = absentEpochs;
    }

    /**
     * Gets break epochs.
     *
     *
     * @return the break epochs
     */
    public int getBreakEpochs() {
        return breakEpochs;
    }

    /**
     * Sets break epochs.
     *
     * @param breakEpochs the break epochs
     */
    public void setBreakEpochs(int breakEpochs) {
        this.breakEpochs = breakEpochs;
    }

    /**
     * Gets sleep duration.
     *
     *
     * @return the sleep duration
     */
    public int getSleepDuration() {
        return sleepDuration;
    }

    /**
     * Sets sleep duration.
     *
     * @param sleepDuration the sleep duration
     */
    public void setSleepDuration(int sleepDuration) {
        // sleepDuration and sleepDurationSec are stored independently; neither setter updates the
        // other.
        this.sleepDuration = sleepDuration;
    }

    /**
     * Gets sleep duration sec.
     *
     *
     * @return the sleep duration sec
     */
    public int getSleepDurationSec() {
        return sleepDurationSec;
    }

    /**
     * Sets sleep duration sec.
     *
     * @param sleepDurationSec the sleep duration sec
     */
    public void setSleepDurationSec(int sleepDurationSec) {
        this.sleepDurationSec = sleepDurationSec;
    }

    /**
     * Gets sleep eff.
     *
     *
     * @return the sleep eff
     */
    public short getSleepEff() {
        return sleepEff;
    }

    /**
     * Sets sleep eff.
     *
     * @param sleepEff the sleep eff
     */
    public void setSleepEff(short sleepEff) {
        this.sleepEff = sleepEff;
    }

    /**
     * Gets sleep onset.
     *
     *
     * @return the sleep onset
     */
    public int getSleepOnset() {
        return sleepOnset;
    }

    /**
     * Sets sleep onset.
     *
     * @param sleepOnset the sleep onset
     */
    public void setSleepOnset(int sleepOnset) {
        // sleepOnset and sleepOnsetSec are stored independently; neither setter updates the other.
        this.sleepOnset = sleepOnset;
    }

    /**
     * Gets sleep onset sec.
     *
     *
     * @return the sleep onset sec
     */
    public int getSleepOnsetSec() {
        return sleepOnsetSec;
    }

    /**
     * Sets sleep onset sec.
     *
     * @param sleepOnsetSec the sleep onset sec
     */
    public void setSleepOnsetSec(int sleepOnsetSec) {
        this.sleepOnsetSec = sleepOnsetSec;
    }

    /**
     * Get snore snippets snore snippet [ ].
     *
     *
     * @return the snore snippet [ ]
     */
    public SnoreSnippet[] getSnoreSnippets() {
        // Returns the stored array, not a copy. Its elements are SnoreSnippet objects built by the
        // setter, not the AudioSnippet objects passed in.
        return snoreSnippets;
    }

    /**
     * Sets snore snippets, copying each audio snippet into a new snore snippet.
     *
     * @param audioSnippets the audio snippets
     */
    public void setSnoreSnippets(AudioSnippet[] audioSnippets) {
        // A null argument throws NullPointerException here, before the field is replaced. An empty
        // argument yields an empty array. numSnoreSnippets is not updated.
        snoreSnippets = new SnoreSnippet[audioSnippets.length];
        // One instance is allocated ahead of the loop and replaced after each store. With empty
        // input it is allocated and then dropped.
        SnoreSnippet snoreSnippet = new SnoreSnippet();
        for (int i = 0; i < audioSnippets.length; i++) {
            // A null element throws NullPointerException partway through. snoreSnippets has
            // already been replaced by then, so the later slots stay null.
            snoreSnippet.snippetStartTime = audioSnippets[i].snippetStartTime;
            snoreSnippet.snippetEndTime = audioSnippets[i].snippetEndTime;
            snoreSnippet.snippetFilePath = audioSnippets[i].snippetFilePath;
            snoreSnippets[i] = snoreSnippet;
            // A fresh object is needed for the next slot. Reusing one object would make every slot
            // refer to the same snippet, holding the last element's values.
            snoreSnippet = new SnoreSnippet();
        }

    }

    /**
     * Gets num snore snippets.
     *
     *
     * @return the num snore snippets
     */
    public int getNumSnoreSnippets() {
        return numSnoreSnippets;
    }

    /**
     * Sets num snore snippets.
     *
     * @param numSnoreSnippets the num snore snippets
     */
    public void setNumSnoreSnippets(int numSnoreSnippets) {
        // This count is independent of snoreSnippets.length; setSnoreSnippets does not change it.
        this.numSnoreSnippets = numSnoreSnippets;
    }

    /**
     * Gets waso.
     *
     *
     * @return the waso
     */
    public int getWaso() {
        return waso;
    }

    /**
     * Sets waso.
     *
     * @param waso the waso
     */
    public void setWaso(int waso) {
        this.waso = waso;
    }

    /**
     * Gets time to sleep.
     *
     *
     * @return the time to sleep
     */
    public int getTimeToSleep() {
        return timeToSleep;
    }

    /**
     * Sets time to sleep.
     *
     * @param timeToSleep the time to sleep
     */
    public void setTimeToSleep(int timeToSleep) {
        this.timeToSleep = timeToSleep;
    }

    /**
     * Gets bin tst.
     *
     *
     * @return the bin tst
     */
    public short getBinTst() {
        return binTst;
    }

    /**
     * Sets bin tst.
     *
     * @param binTst the bin tst
     */
    public void setBinTst(short binTst) {
        this.binTst = binTst;
    }

    /**
     * Gets bin sleep onset.
     *
     *
     * @return the bin sleep onset
     */
    public short getBinSleepOnset() {
        return binSleepOnset;
    }

    /**
     * Sets bin sleep onset.
     *
     * @param binSleepOnset the bin sleep onset
     */
    public void setBinSleepOnset(short binSleepOnset) {
        this.binSleepOnset = binSleepOnset;
    }

    /**
     * Gets bin waso.
     *
     *
     * @return the bin waso
     */
    public short getBinWaso() {
        return binWaso;
    }

    /**
     * Sets bin waso.
     *
     * @param binWaso the bin waso
     */
    public void setBinWaso(short binWaso) {
        this.binWaso = binWaso;
    }

    /**
     * Gets bin light duration.
     *
     *
     * @return the bin light duration
     */
    public short getBinLightDuration() {
        return binLightDuration;
    }

    /**
     * Sets bin light duration.
     *
     * @param binLightDuration the bin light duration
     */
    public void setBinLightDuration(short binLightDuration) {
        this.binLightDuration = binLightDuration;
    }

    /**
     * Gets bin deep.
     *
     *
     * @return the bin deep
     */
    public short getBinDeep() {
        return binDeep;
    }

    /**
     * Sets bin deep.
     *
     * @param binDeep the bin deep
     */
    public void setBinDeep(short binDeep) {
        this.binDeep = binDeep;
    }

    /**
     * Gets bin rem.
     *
     *
     * @return the bin rem
     */
    public short getBinRem() {
        return binRem;
    }

    /**
     * Sets bin rem.
     *
     * @param binRem the bin rem
     */
    public void setBinRem(short binRem) {
        this.binRem = binRem;
    }

    /**
     * Gets sleep session status.
     *
     *
     * @return the sleep session status
     */
    public short getSleepSessionStatus() {
        return sleepSessionStatus;
    }

    /**
     * Sets sleep session status.
     *
     * @param sleepSessionStatus the sleep session status
     */
    public void setSleepSessionStatus(short sleepSessionStatus) {
        this.sleepSessionStatus = sleepSessionStatus;
    }

    /**
     * Gets prc resp 5.
     *
     *
     * @return the prc resp 5
     */
    public float getPrcResp5() {
        return prcResp5;
    }

    /**
     * Sets prc resp 5.
     *
     * @param prcResp5 the prc resp 5
     */
    public void setPrcResp5(float prcResp5) {
        this.prcResp5 = prcResp5;
    }

    /**
     * Gets prc resp 25.
     *
     *
     * @return the prc resp 25
     */
    public float getPrcResp25() {
        return prcResp25;
    }

    /**
     * Sets prc resp 25.
     *
     * @param prcResp25 the prc resp 25
     */
    public void setPrcResp25(float prcResp25) {
        this.prcResp25 = prcResp25;
    }

    /**
     * Gets prc resp 50.
     *
     *
     * @return the prc resp 50
     */
    public float getPrcResp50() {
        return prcResp50;
    }

    /**
     * Sets prc resp 50.
     *
     * @param prcResp50 the prc resp 50
     */
    public void setPrcResp50(float prcResp50) {
        this.prcResp50 = prcResp50;
    }

    /**
     * Gets prc resp 75.
     *
     *
     * @return the prc resp 75
     */
    public float getPrcResp75() {
        return prcResp75;
    }

    /**
     * Sets prc resp 75.
     *
     * @param prcResp75 the prc resp 75
     */
    public void setPrcResp75(float prcResp75) {
        this.prcResp75 = prcResp75;
    }

    /**
     * Gets prc resp 95.
     *
     *
     * @return the prc resp 95
     */
    public float getPrcResp95() {
        return prcResp95;
    }

    /**
     * Sets prc resp 95.
     *
     * @param prcResp95 the prc resp 95
     */
    public void setPrcResp95(float prcResp95) {
        this.prcResp95 = prcResp95;
    }

    /**
     * Get respiration float [ ].
     *
     *
     * @return the float [ ]
     */
    public float[] getRespiration() {
        // Returns a copy, so callers cannot change the stored samples. Each call allocates a new
        // array of full length. Throws NullPointerException while respiration is unset.
        return respiration.clone();
    }

    /**
     * Sets respiration.
     *
     * @param respiration the respiration
     */
    public void setRespiration(float[] respiration) {
        // Stores a copy. A null argument throws NullPointerException and keeps the previous array.
        this.respiration = respiration.clone();
    }

    /**
     * Gets total snore duration.
     *
     *
     * @return the total snore duration
     */
    public int getTotalSnoreDuration() {
        return totalSnoreDuration;
    }

    /**
     * Sets total snore duration.
     *
     * @param totalSnoreDuration the total snore duration
     */
    public void setTotalSnoreDuration(int totalSnoreDuration) {
        this.totalSnoreDuration = totalSnoreDuration;
    }

    /**
     * Gets snore percentage.
     *
     *
     * @return the snore percentage
     */
    public int getSnorePercentage() {
        return snorePercentage;
    }

    /**
     * Sets snore percentage.
     *
     * @param snorePercentage the snore percentage
     */
    public void setSnorePercentage(int snorePercentage) {
        this.snorePercentage = snorePercentage;
    }

    /**
     * Gets time in bed.
     *
     *
     * @return the time in bed
     */
    public int getTimeInBed() {
        return timeInBed;
    }

    /**
     * Sets time in bed.
     *
     * @param timeInBed the time in bed
     */
    public void setTimeInBed(int timeInBed) {
        this.timeInBed = timeInBed;
    }

    /**
     * Gets final wake time.
     *
     *
     * @return the final wake time
     */
    public int getFinalWakeTime() {
        return finalWakeTime;
    }

    /**
     * Sets final wake time.
     *
     * @param finalWakeTime the final wake time
     */
    public void setFinalWakeTime(int finalWakeTime) {
        this.finalWakeTime = finalWakeTime;
    }

    /**
     * Gets mean resp r.
     *
     *
     * @return the mean resp r
     */
    public float getMeanRespR() {
        return meanRespR;
    }

    /**
     * Sets mean resp r.
     *
     * @param meanRespR the mean resp r
     */
    public void setMeanRespR(float meanRespR) {
        this.meanRespR = meanRespR;
    }

    /**
     * Gets std resp r.
     *
     *
     * @return the std resp r
     */
    public float getStdRespR() {
        return stdRespR;
    }

    /**
     * Sets std resp r.
     *
     * @param stdRespR the std resp r
     */
    public void setStdRespR(float stdRespR) {
        this.stdRespR = stdRespR;
    }

    /**
     * Gets num awakenings.
     *
     *
     * @return the num awakenings
     */
    public int getNumAwakenings() {
        return numAwakenings;
    }

    /**
     * Sets num awakenings.
     *
     * @param numAwakenings the num awakenings
     */
    public void setNumAwakenings(int numAwakenings) {
        this.numAwakenings = numAwakenings;
    }

    /**
     * Gets norm tst.
     *
     *
     * @return the norm tst
     */
    public float getNormTst() {
        return normTst;
    }

    /**
     * Sets norm tst.
     *
     * @param normTst the norm tst
     */
    public void setNormTst(float normTst) {
        this.normTst = normTst;
    }

    /**
     * Gets norm sleep onset.
     *
     *
     * @return the norm sleep onset
     */
    public float getNormSleepOnset() {
        return normSleepOnset;
    }

    /**
     * Sets norm sleep onset.
     *
     * @param normSleepOnset the norm sleep onset
     */
    public void setNormSleepOnset(float normSleepOnset) {
        this.normSleepOnset = normSleepOnset;
    }

    /**
     * Gets norm rem duration.
     *
     *
     * @return the norm rem duration
     */
    public float getNormRemDuration() {
        return normRemDuration;
    }

    /**
     * Sets norm rem duration.
     *
     * @param normRemDuration the norm rem duration
     */
    public void setNormRemDuration(float normRemDuration) {
        this.normRemDuration = normRemDuration;
    }

    /**
     * Gets norm waso.
     *
     *
     * @return the norm waso
     */
    public float getNormWaso() {
        return normWaso;
    }

    /**
     * Sets norm waso.
     *
     * @param normWaso the norm waso
     */
    public void setNormWaso(float normWaso) {
        this.normWaso = normWaso;
    }

    /**
     * Gets norm deep duration.
     *
     *
     * @return the norm deep duration
     */
    public float getNormDeepDuration() {
        return normDeepDuration;
    }

    /**
     * Sets norm deep duration.
     *
     * @param normDeepDuration the norm deep duration
     */
    public void setNormDeepDuration(float normDeepDuration) {
        this.normDeepDuration = normDeepDuration;
    }

    /**
     * Gets norm light duration.
     *
     *
     * @return the norm light duration
     */
    public float getNormLightDuration() {
        return normLightDuration;
    }

    /**
     * Sets norm light duration.
     *
     * @param normLightDuration the norm light duration
     */
    public void setNormLightDuration(float normLightDuration) {
        this.normLightDuration = normLightDuration;
    }

    /**
     * Gets norm tst weight pdf.
     *
     *
     * @return the norm tst weight pdf
     */
    public float getNormTstWeightPdf() {
        return normTstWeightPdf;
    }

    /**
     * Sets norm tst weight pdf.
     *
     * @param normTstWeightPdf the norm tst weight pdf
     */
    public void setNormTstWeightPdf(float normTstWeightPdf) {
        this.normTstWeightPdf = normTstWeightPdf;
    }

    /**
     * Gets norm sleep onset weight pdf.
     *
     *
     * @return the norm sleep onset weight pdf
     */
    public float getNormSleepOnsetWeightPdf() {
        return normSleepOnsetWeightPdf;
    }

    /**
     * Sets norm sleep onset weight pdf.
     *
     * @param normSleepOnsetWeightPdf the norm sleep onset weight pdf
     */
    public void setNormSleepOnsetWeightPdf(float normSleepOnsetWeightPdf) {
        this.normSleepOnsetWeightPdf = normSleepOnsetWeightPdf;
    }

    /**
     * Gets norm rem duration weight pdf.
     *
     *
     * @return the norm rem duration weight pdf
     */
    public float getNormRemDurationWeightPdf() {
        return normRemDurationWeightPdf;
    }

    /**
     * Sets norm rem duration weight pdf.
     *
     * @param normRemDurationWeightPdf the norm rem duration weight pdf
     */
    public void setNormRemDurationWeightPdf(float normRemDurationWeightPdf) {
        this.normRemDurationWeightPdf = normRemDurationWeightPdf;
    }

    /**
     * Gets norm waso weight pdf.
     *
     *
     * @return the norm waso weight pdf
     */
    public float getNormWasoWeightPdf() {
        return normWasoWeightPdf;
    }

    /**
     * Sets norm waso weight pdf.
     *
     * @param normWasoWeightPdf the norm waso weight pdf
     */
    public void setNormWasoWeightPdf(float normWasoWeightPdf) {
        this.normWasoWeightPdf = normWasoWeightPdf;
    }

    /**
     * Gets norm deep duration weight pdf.
     *
     *
     * @return the norm deep duration weight pdf
     */
    public float getNormDeepDurationWeightPdf() {
        return normDeepDurationWeightPdf;
    }

    /**
     * Sets norm deep duration weight pdf.
     *
     * @param normDeepDurationWeightPdf the norm deep duration weight pdf
     */
    public void setNormDeepDurationWeightPdf(float normDeepDurationWeightPdf) {
        this.normDeepDurationWeightPdf = normDeepDurationWeightPdf;
    }

    /**
     * Gets norm light duration weight pdf.
     *
     *
     * @return the norm light duration weight pdf
     */
    public float getNormLightDurationWeightPdf() {
        return normLightDurationWeightPdf;
    }

    /**
     * Sets norm light duration weight pdf.
     *
     * @param normLightDurationWeightPdf the norm light duration weight pdf
     */
    public void setNormLightDurationWeightPdf(float normLightDurationWeightPdf) {
        this.normLightDurationWeightPdf = normLightDurationWeightPdf;
    }

    /**
     * Gets date.
     *
     *
     * @return the date
     */
    public Date getDate() {
        // Returns the stored Date, not a copy. Date is mutable, so a caller calling setTime on it
        // changes this synopsis.
        return date;
    }

    /**
     * Sets date.
     *
     * @param date the date
     */
    public void setDate(Date date) {
        // Keeps the caller's Date by reference; later changes to that object show through here.
        this.date = date;
    }

    /**
     * Get pl data packet byte [ ].
     *
     *
     * @return the byte [ ]
     */
    public byte[] getPLDataPacket() {
        // Returns a copy, so callers cannot change the stored packet. Throws NullPointerException
        // while the packet is unset.
        return plDataPacket.clone();
    }

    /**
     * Sets pl data packet.
     *
     * @param data the data
     */
    public void setPLDataPacket(byte[] data) {
        // Stores a copy. A null argument throws NullPointerException and keeps the previous
        // packet.
        this.plDataPacket = data.clone();
    }

    /**
     * Gets snore display signal length.
     *
     *
     * @return the snore display signal length
     */
    public int getSnoreDisplaySignalLength() {
        return snoreDisplaySignalLength;
    }

    /**
     * Sets snore display signal length.
     *
     * @param snoreDisplaySignalLength the snore display signal length
     */
    public void setSnoreDisplaySignalLength(int snoreDisplaySignalLength) {
        // This length is independent of snoreDisplaySignal.length; setSnoreDisplaySignal does not
        // change it.
        this.snoreDisplaySignalLength = snoreDisplaySignalLength;
    }

    /**
     * Get snore display signal float [ ].
     *
     *
     * @return the float [ ]
     */
    public float[] getSnoreDisplaySignal() {
        // Returns the stored array itself, unlike getRespiration, so writes through the result
        // change this synopsis.
        return snoreDisplaySignal;
    }

    /**
     * Sets snore display signal.
     *
     * @param snoreDisplaySignal the snore display signal
     */
    public void setSnoreDisplaySignal(float[] snoreDisplaySignal) {
        // Stores a copy. A null argument throws NullPointerException and keeps the previous
        // signal.
        this.snoreDisplaySignal = snoreDisplaySignal.clone();
    }

    /**
     * Gets sleep score.
     *
     *
     * @return the sleep score
     */
    public short getSleepScore() {
        return sleepScore;
    }

    /**
     * Sets sleep score.
     *
     * @param sleepScore the sleep score
     */
    public void setSleepScore(short sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * Gets body score.
     *
     *
     * @return the body score
     */
    public short getBodyScore() {
        return bodyScore;
    }

    /**
     * Sets body score.
     *
     * @param bodyScore the body score
     */
    public void setBodyScore(short bodyScore) {
        this.bodyScore = bodyScore;
    }

    /**
     * Gets mind score.
     *
     *
     * @return the mind score
     */
    public short getMindScore() {
        return mindScore;
    }

    /**
     * Sets mind score.
     *
     * @param mindScore the mind score
     */
    public void setMindScore(short mindScore) {
        this.mindScore = mindScore;
    }

    /**
     * Gets bq resp ev index.
     *
     *
     * @return the bq resp ev index
     */
    public float getBqRespEvIndex() {
        return bqRespEvIndex;
    }

    /**
     * Sets bq resp ev index.
     *
     * @param bqRespEvIndex the bq resp ev index
     */
    public void setBqRespEvIndex(float bqRespEvIndex) {
        this.bqRespEvIndex = bqRespEvIndex;
    }

    /**
     * Gets bq prob req follow up.
     *
     *
     * @return the bq prob req follow up
     */
    public float getBqProbReqFollowUp() {
        return bqProbReqFollowUp;
    }

    /**
     * Sets bq prob req follow up.
     *
     * @param bqProbReqFollowUp the bq prob req follow up
     */
    public void setBqProbReqFollowUp(float bqProbReqFollowUp) {
        this.bqProbReqFollowUp = bqProbReqFollowUp;
    }

    /**
     * Gets bq recommend follow up.
     *
     *
     * @return the bq recommend follow up
     */
    public short getBqRecommendFollowUp() {
        return bqRecommendFollowUp;
    }

    /**
     * Sets bq recommend follow up.
     *
     * @param bqRecommendFollowUp the bq recommend follow up
     */
    public void setBqRecommendFollowUp(short bqRecommendFollowUp) {
        this.bqRecommendFollowUp = bqRecommendFollowUp;
    }

    /**
     * Gets bq category index.
     *
     *
     * @return the bq category index
     */
    public short getBqCategoryIndex() {
        return bqCategoryIndex;
    }

    /**
     * Sets bq category index.
     *
     * @param bqCategoryIndex the bq category index
     */
    public void setBqCategoryIndex(short bqCategoryIndex) {
        this.bqCategoryIndex = bqCategoryIndex;
    }

    /**
     * Gets output resp flag.
     *
     *
     * @return the output resp flag
     */
    public short getOutputRespFlag() {
        return outputRespFlag;
    }

    /**
     * Sets output resp flag.
     *
     * @param outputRespFlag the output resp flag
     */
    public void setOutputRespFlag(short outputRespFlag) {
        this.outputRespFlag = outputRespFlag;
    }

    /**
     * Gets hypnogram.
     *
     *
     * @return the hypnogram
     */
    public SleepHypnogram getHypnogram() {
        return hypnogram;
    }

    /**
     * Sets hypnogram.
     *
     * @param hypnogram the hypnogram
     */
    public void setHypnogram(SleepHypnogram hypnogram) {
        // Stored by reference, and may be null. SleepHypnogram also keeps its stage array by
        // reference, so the stage codes stay shared with whoever built them.
        this.hypnogram = hypnogram;
    }
}
