/*
 * Holds one set of sleep-analysis results, the type returned by the native Rm25GetEonOutputs. All
 * fields are public and are written from outside. The class itself only formats them, converts
 * some arrays on read and offers setters for the norm and bq values. Reads of the array fields
 * differ: some return copies, some the stored array, and some raise an exception when the field is
 * null.
 */
package com.dorvedor.drive.rm25;

import java.util.Locale;

public class Rm25SleepParameters {
    /**
     * Raw per-epoch bytes that getHypnogram turns into unsigned ints when hypnogram has not been
     * set.
     */
    public byte[] cHypnogram;
    /**
     * Stays null until getHypnogram fills it from cHypnogram or a caller assigns it; once set it
     * is reused and not rebuilt.
     */
    public int[] hypnogram = null;
    /**
     * Besides its getter, toString uses this count to bound the hypnogram and respiration loops,
     * so those arrays must hold at least numEpochs entries when they are non-null.
     */
    public int numEpochs;
    public int unknownEpochs;
    public int absentEpochs;
    public int lightEpochs;
    public int deepEpochs;
    public int remEpochs;
    public int wakeEpochs;
    public int breakEpochs;
    public int finalWakeTime;
    public int sleepOnset;
    public int sleepOnsetSec;
    public int timeToSleep;
    public int timeInBed;
    public int sleepDuration;
    public int sleepDurationSec;
    public int numAwakenings;
    public int waso;
    public short sleepEff;
    public short mindScore;
    public short bodyScore;
    public short sleepScore;
    public short sleepSessionStatus;
    public short binSleepOnset;
    public short binLightDuration;
    public short binDeep;
    public short binRem;
    public short binWaso;
    public short binTst;

    /**
     * Printed element by element with six decimals in toString; getAughrim returns this array
     * itself, which may be null.
     */
    public float[] aughrim;

    public short outputRespFlag;
    public float meanRespR;
    public float stdRespR;
    public float prcResp5;
    public float prcResp25;
    public float prcResp50;
    public float prcResp75;
    public float prcResp95;
    public Rm25.Status status;

    public float normTst;
    public float normSleepOnset;
    public float normRemDuration;
    public float normDeepDuration;
    public float normLightDuration;
    public float normWaso;
    public float normTstWeightPdf;
    public float normSleepOnsetWeightPdf;
    public float normRemDurationWeightPdf;
    public float normDeepDurationWeightPdf;
    public float normLightDurationWeightPdf;
    public float normWasoWeightPdf;
    public short bqRecommendFollowUp;
    public short bqCategoryIndex;
    public float bqProbReqFollowUp;
    public float bqRespEvIndex;

    /**
     * getPLDataPacket clones this array, so it must be set before that getter is called or it
     * throws NullPointerException.
     */
    public byte[] PLDataPacket = null;
    public long PLPacketCRC;

    /**
     * Read through getRespiration as a copy; toString reads it directly, up to numEpochs entries.
     */
    public float[] respiration = null;

    public int santry;
    public int avoca;
    public int schull;
    public int sandyford;
    /**
     * getSandymount widens these bytes with their sign, unlike getHypnogram, which masks its bytes
     * to 0..255.
     */
    public byte[] sandymount;
    public int salthill;
    /**
     * toString reads swords, ennis and filePath from each element, so every element it meets must
     * be non-null.
     */
    public Rm25Sligo[] spiddal;

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("bodyScore: ");
        str.append(bodyScore);
        str.append("\nmindScore: ");
        str.append(mindScore);
        str.append("\nsleepScore: ");
        str.append(sleepScore);
        str.append("\nsleepEff: ");
        str.append(sleepEff);
        str.append("\nsleepSessionStatus: ");
        str.append(sleepSessionStatus);
        str.append("\nbinSleepOnset: ");
        str.append(binSleepOnset);
        str.append("\nbinLightDuration: ");
        str.append(binLightDuration);
        str.append("\nbinWaso: ");
        str.append(binWaso);
        str.append("\nbinTst: ");
        str.append(binTst);
        str.append("\nbinDeep: ");
        str.append(binDeep);
        str.append("\nbinRem: ");
        str.append(binRem);
        str.append("\nnumEpochs: ");
        str.append(numEpochs);
        str.append("\nunknownEpochs: ");
        str.append(unknownEpochs);
        str.append("\nabsentEpochs: ");
        str.append(absentEpochs);
        str.append("\nlightEpochs: ");
        str.append(lightEpochs);
        str.append("\nremEpochs: ");
        str.append(remEpochs);
        str.append("\ndeepEpochs: ");
        str.append(deepEpochs);
        str.append("\nwakeEpochs: ");
        str.append(wakeEpochs);
        str.append("\nbreakEpochs: ");
        str.append(breakEpochs);
        str.append("\nfinalWakeTime: ");
        str.append(finalWakeTime);
        str.append("\nsleepOnset: ");
        str.append(sleepOnset);
        str.append("\nsleepOnsetSec: ");
        str.append(sleepOnsetSec);
        str.append("\ntimeToSleep: ");
        str.append(timeToSleep);
        str.append("\ntimeInBed: ");
        str.append(timeInBed);
        str.append("\nsleepDuration: ");
        str.append(sleepDuration);
        str.append("\nsleepDurationSec: ");
        str.append(sleepDurationSec);
        str.append("\nnumAwakenings: ");
        str.append(numAwakenings);
        str.append("\nwaso: ");
        str.append(waso);
        str.append("\noutputRespFlag: ");
        str.append(outputRespFlag);

        // Every String.format call here takes Locale.getDefault(), so the decimal separator in
        // this part of the output changes with the device locale.
        str.append(String.format(Locale.getDefault(), "\nmeanRespR: %.6f", meanRespR));
        str.append(String.format(Locale.getDefault(), "\nstdRespR: %.6f", stdRespR));
        str.append(String.format(Locale.getDefault(), "\nprcResp5: %.6f", prcResp5));
        str.append(String.format(Locale.getDefault(), "\nprcResp25: %.6f", prcResp25));
        str.append(String.format(Locale.getDefault(), "\nprcResp50: %.6f", prcResp50));
        str.append(String.format(Locale.getDefault(), "\nprcResp75: %.6f", prcResp75));
        str.append(String.format(Locale.getDefault(), "\nprcResp95: %.6f", prcResp95));
        str.append(String.format(Locale.getDefault(), "\nnormTst: %.6f", normTst));
        str.append(String.format(Locale.getDefault(), "\nnormSleepOnset: %.6f", normSleepOnset));
        str.append(String.format(Locale.getDefault(), "\nnormRemDuration: %.6f", normRemDuration));
        str.append(String.format(Locale.getDefault(), "\nnormDeepDuration: %.6f", normDeepDuration));
        str.append(String.format(Locale.getDefault(), "\nnormLightDuration: %.6f", normLightDuration));
        str.append(String.format(Locale.getDefault(), "\nnormWaso: %.6f", normWaso));
        str.append(String.format(Locale.getDefault(), "\nnormTstWeightPdf: %.6f", normTstWeightPdf));
        str.append(String.format(Locale.getDefault(), "\nnormSleepOnsetWeightPdf: %.6f",
                normSleepOnsetWeightPdf));
        str.append(String.format(Locale.getDefault(), "\nnormRemDurationWeightPdf: %.6f",
                normRemDurationWeightPdf));
        str.append(String.format(Locale.getDefault(), "\nnormDeepDurationWeightPdf: %.6f",
                normDeepDurationWeightPdf));
        str.append(String.format(Locale.getDefault(), "\nnormLightDurationWeightPdf: %.6f",
                normLightDurationWeightPdf));
        str.append(String.format(Locale.getDefault(), "\nnormWasoWeightPdf: %.6f",
                normWasoWeightPdf));
        str.append("\nbqRecommendFollowUp: ");
        str.append(bqRecommendFollowUp);
        str.append("\nbqCategoryIndex: ");
        str.append(bqCategoryIndex);
        str.append(String.format(Locale.getDefault(), "\nbqProbReqFollowUp: %.6f", bqProbReqFollowUp));
        str.append(String.format(Locale.getDefault(), "\nbqRespEvIndex: %.6f", bqRespEvIndex));

        // PLPacketCRC is printed under the label PayloadCRC, as a whole number.
        str.append(String.format(Locale.getDefault(), "\nPayloadCRC: %d", PLPacketCRC));

        // Uses the field, not getHypnogram, so a result that only has cHypnogram prints no
        // hypnogram lines until getHypnogram has been called once. The loop runs to numEpochs, not
        // to the array length, so a shorter array throws ArrayIndexOutOfBoundsException.
        if (hypnogram != null) {
            for (int i = 0; i < numEpochs; i++) {
                str.append(String.format(Locale.getDefault(), "\nHypnogram %d: %d", i, hypnogram[i]));
            }
        }
        // Same bound as the hypnogram loop: with numEpochs 3 and a two-element array, the third
        // pass throws.
        if (respiration != null) {
            for (int i = 0; i < numEpochs; i++) {
                str.append(String.format(Locale.getDefault(), "\nRespiration %d: %f", i,
                        respiration[i]));
            }
        }
        str.append(String.format(Locale.getDefault(), "\nsantry: %d", santry));
        str.append(String.format(Locale.getDefault(), "\navoca: %d", avoca));
        str.append(String.format(Locale.getDefault(), "\nschull: %d", schull));
        // Unlike the two loops above, this one and the ones below run to the array's own length,
        // so numEpochs does not limit them.
        if (aughrim != null) {
            for (int i = 0; i < aughrim.length; i++) {
                str.append(String.format(Locale.getDefault(), "\naughrim %d: %.6f", i, aughrim[i]));
            }
        }
        str.append(String.format(Locale.getDefault(), "\nsandyford: %d", sandyford));
        if (sandymount != null) {
            for (int i = 0; i < sandymount.length; i++) {
                str.append(String.format(Locale.getDefault(), "\nsandymount %d: %d", i,
                        sandymount[i]));
            }
        }
        str.append(String.format(Locale.getDefault(), "\nsalthill: %d", salthill));
        if (spiddal != null) {
            for (int i = 0; i < spiddal.length; i++) {
                // Each line shows the element index, its swords and ennis values and its path,
                // e.g. "spiddal_0:Start: 10, End: 20, Path: x".
                str.append(String.format(Locale.getDefault(),
                        "\nspiddal_%d:Start: %d, End: %d, Path: %s", i, spiddal[i].swords, spiddal[i].ennis, spiddal[i].filePath));
            }
        }
        return str.toString();
    }

    /**
     * Returns a fresh copy so callers cannot change the stored packet; a null packet throws
     * NullPointerException here instead of returning empty.
     */
    public byte[] getPLDataPacket() {
        return PLDataPacket.clone();
    }

    public long getPLPacketCRC() {
        return PLPacketCRC;
    }

    /**
     * Builds the int hypnogram from cHypnogram once and caches it in hypnogram. Masking with 0xFF
     * reads each byte as unsigned: byte -1 (0xFF) becomes 255 and byte 3 stays 3. If both arrays
     * are null, a new empty array is returned and nothing is cached, so a later cHypnogram is
     * still converted. The cached array itself is returned, so changes a caller makes to it show
     * in later calls and in toString.
     */
    public int[] getHypnogram() {
        if (hypnogram == null) {
            if (cHypnogram == null) {
                return new int[0];
            }
            hypnogram = new int[cHypnogram.length];
            for (int i = 0; i < cHypnogram.length; i++) {
                hypnogram[i] = ((int) cHypnogram[i]) & 0x000000FF;
            }
        }
        return hypnogram;
    }

    /**
     * Returns a copy, or a new empty array when respiration is null, so callers never get null
     * here.
     */
    public float[] getRespiration() {
        if (respiration == null) {
            return new float[0];
        }
        return respiration.clone();
    }

    public short getOutputRespFlag() {
        return outputRespFlag;
    }

    public float getMeanRespR() {
        return meanRespR;
    }

    public float getStdRespR() {
        return stdRespR;
    }

    public float getPrcResp5() {
        return prcResp5;
    }

    public float getPrcResp25() {
        return prcResp25;
    }

    public float getPrcResp50() {
        return prcResp50;
    }

    public float getPrcResp75() {
        return prcResp75;
    }

    public float getPrcResp95() {
        return prcResp95;
    }

    /**
     * The status is whatever the producer stored; the class never sets it, so it stays null unless
     * assigned.
     */
    public Rm25.Status getStatus() {
        return status;
    }

    public int getNumEpochs() {
        return numEpochs;
    }

    public int getUnknownEpochs() {
        return unknownEpochs;
    }

    public int getAbsentEpochs() {
        return absentEpochs;
    }

    public int getLightEpochs() {
        return lightEpochs;
    }

    public int getDeepEpochs() {
        return deepEpochs;
    }

    public int getRemEpochs() {
        return remEpochs;
    }

    public int getWakeEpochs() {
        return wakeEpochs;
    }

    public int getBreakEpochs() {
        return breakEpochs;
    }

    /**
     * finalWakeTime, sleepOnset and the values below are returned exactly as stored, with no unit
     * conversion.
     */
    public int getFinalWakeTime() {
        return finalWakeTime;
    }

    public int getSleepOnset() {
        return sleepOnset;
    }

    public int getSleepOnsetSec() {
        return sleepOnsetSec;
    }

    public int getTimeToSleep() {
        return timeToSleep;
    }

    public int getTimeInBed() {
        return timeInBed;
    }

    public int getSleepDuration() {
        return sleepDuration;
    }

    public int getSleepDurationSec() {
        return sleepDurationSec;
    }

    public int getNumAwakenings() {
        return numAwakenings;
    }

    public int getWaso() {
        return waso;
    }

    public short getSleepEff() {
        return sleepEff;
    }

    public short getMindScore() {
        return mindScore;
    }

    public short getBodyScore() {
        return bodyScore;
    }

    public short getSleepScore() {
        return sleepScore;
    }

    public short getSleepSessionStatus() {
        return sleepSessionStatus;
    }

    public short getBinSleepOnset() {
        return binSleepOnset;
    }

    public short getBinLightDuration() {
        return binLightDuration;
    }

    public short getBinDeep() {
        return binDeep;
    }

    public short getBinRem() {
        return binRem;
    }

    public short getBinWaso() {
        return binWaso;
    }

    public short getBinTst() {
        return binTst;
    }

    public float getNormTst() {
        return normTst;
    }

    public float getNormTstWeightPdf() {
        return normTstWeightPdf;
    }

    public float getNormSleepOnset() {
        return normSleepOnset;
    }

    public float getNormSleepOnsetWeightPdf() {
        return normSleepOnsetWeightPdf;
    }

    public float getNormRemDuration() {
        return normRemDuration;
    }

    public float getNormRemDurationWeightPdf() {
        return normRemDurationWeightPdf;
    }

    public float getNormDeepDuration() {
        return normDeepDuration;
    }

    public float getNormDeepDurationWeightPdf() {
        return normDeepDurationWeightPdf;
    }

    public float getNormLightDuration() {
        return normLightDuration;
    }

    public float getNormLightDurationWeightPdf() {
        return normLightDurationWeightPdf;
    }

    public float getNormWaso() {
        return normWaso;
    }

    public float getNormWasoWeightPdf() {
        return normWasoWeightPdf;
    }

    public short getBqRecommendFollowUp() {
        return bqRecommendFollowUp;
    }

    public short getBqCategoryIndex() {
        return bqCategoryIndex;
    }

    public float getBqProbReqFollowUp() {
        return bqProbReqFollowUp;
    }

    public float getBqRespEvIndex() {
        return bqRespEvIndex;
    }

    /**
     * santry, avoca and schull are plain ints returned as stored; toString prints them just before
     * the aughrim values.
     */
    public int getSantry() {
        return santry;
    }

    public int getAvoca() {
        return avoca;
    }

    public int getSchull() {
        return schull;
    }

    /**
     * Unlike getRespiration, this gives the stored array, not a copy, and may return null.
     */
    public float[] getAughrim() {
        return aughrim;
    }

    public int getSandyford() {
        return sandyford;
    }

    /**
     * Copies into a new int array with sign extension, so byte 0xFF becomes -1 and byte 5 stays 5.
     * A null sandymount throws NullPointerException instead of giving an empty array.
     */
    public int[] getSandymount() {
        int[] sandymountInt = new int[sandymount.length];
        for (int i = 0; i < sandymount.length; i++) {
            sandymountInt[i] = sandymount[i];
        }
        return sandymountInt;
    }

    public int getSalthill() {
        return salthill;
    }

    /**
     * Returns the stored array, not a copy, so changes to its elements are visible to this object
     * and to toString.
     */
    public Rm25Sligo[] getSpiddal() {
        return spiddal;
    }

    /**
     * Only the norm and bq fields have setters; every other field is written directly as a public
     * field.
     */
    public void setNormTst(float normTst) {
        this.normTst = normTst;
    }

    public void setNormTstWeightPdf(float normTstWeightPdf) {
        this.normTstWeightPdf = normTstWeightPdf;
    }

    public void setNormSleepOnset(float normSleepOnset) {
        this.normSleepOnset = normSleepOnset;
    }

    public void setNormSleepOnsetWeightPdf(float normSleepOnsetWeightPdf) {
        this.normSleepOnsetWeightPdf = normSleepOnsetWeightPdf;
    }

    public void setNormRemDuration(float normRemDuration) {
        this.normRemDuration = normRemDuration;
    }

    public void setNormRemDurationWeightPdf(float normRemDurationWeightPdf) {
        this.normRemDurationWeightPdf = normRemDurationWeightPdf;
    }

    public void setNormDeepDuration(float normDeepDuration) {
        this.normDeepDuration = normDeepDuration;
    }

    public void setNormDeepDurationWeightPdf(float normDeepDurationWeightPdf) {
        this.normDeepDurationWeightPdf = normDeepDurationWeightPdf;
    }

    public void setNormLightDuration(float normLightDuration) {
        this.normLightDuration = normLightDuration;
    }

    public void setNormLightDurationWeightPdf(float normLightDurationWeightPdf) {
        this.normLightDurationWeightPdf = normLightDurationWeightPdf;
    }

    public void setNormWaso(float normWaso) {
        this.normWaso = normWaso;
    }

    public void setNormWasoWeightPdf(float normWasoWeightPdf) {
        this.normWasoWeightPdf = normWasoWeightPdf;
    }

    /**
     * bqRecommendFollowUp and bqCategoryIndex are shorts, so callers passing an int must cast it
     * themselves.
     */
    public void setBqRecommendFollowUp(short bqRecommendFollowUp) {
        this.bqRecommendFollowUp = bqRecommendFollowUp;
    }

    public void setBqCategoryIndex(short bqCategoryIndex) {
        this.bqCategoryIndex = bqCategoryIndex;
    }

    public void setBqProbReqFollowUp(float bqProbReqFollowUp) {
        this.bqProbReqFollowUp = bqProbReqFollowUp;
    }

    /**
     * Like the other setters, it stores the value as given, with no range check.
     */
    public void setBqRespEvIndex(float bqRespEvIndex) {
        this.bqRespEvIndex = bqRespEvIndex;
    }
}
