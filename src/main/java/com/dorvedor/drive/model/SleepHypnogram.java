package com.dorvedor.drive.model;

import java.io.Serializable;

/**
 * The type Sleep hypnogram.
 *
 */
public class SleepHypnogram implements Serializable {

    /**
     * The enum Sleep stage.
     */
    public enum SleepStage {
        /**
         * Sleep sleep stage.
         */
        SLEEP(0),
        /**
         * Wake sleep stage.
         */
        WAKE(1),
        /**
         * Absent sleep stage.
         */
        ABSENT(2),
        /**
         * Unknown sleep stage.
         */
        UNKNOWN(3),
        /**
         * Break sleep stage.
         */
        BREAK(4),
        /**
         * Light sleep stage.
         */
        LIGHT(5),
        /**
         * Deep sleep stage.
         */
        DEEP(6),
        /**
         * Rem sleep stage.
         */
        REM(7);

        SleepStage(int code){

        }
    }

    /**
     * Holds raw stage codes. get() maps codes 0 to 7 onto SleepStage in declaration order and maps
     * any other code onto UNKNOWN.
     */
    public int stages[];

    /**
     * Instantiates a new Sleep hypnogram.
     *
     * @param stages the stages
     */
    public SleepHypnogram(int[] stages) {
        // A null input becomes an empty array, so size() returns 0 and get() always throws. A
        // non-null array is kept by reference, not copied.
        if (stages == null)
            this.stages = new int[0];
        else
            this.stages = stages;
    }

    /**
     * Get sleep stage.
     *
     * @param index the index
     * @return the sleep stage
     */
    public SleepStage get(int index) {
        // Only the upper bound is checked here. A negative index still throws
        // ArrayIndexOutOfBoundsException, from the array access below.
        if (index >= stages.length)
            throw new ArrayIndexOutOfBoundsException();
        switch (stages[index]) {
            case 0:
                return SleepStage.SLEEP;
            case 1:
                return SleepStage.WAKE;
            case 2:
                return SleepStage.ABSENT;
            case 3:
                return SleepStage.UNKNOWN;
            case 4:
                return SleepStage.BREAK;
            case 5:
                return SleepStage.LIGHT;
            case 6:
                return SleepStage.DEEP;
            case 7:
                return SleepStage.REM;
            default:
                return SleepStage.UNKNOWN;
        }
    }

    /**
     * Size int.
     *
     * @return the int
     */
    public int size() {
        return stages.length;
    }

    /**
     * Gets test hypnogram.
     *
     * @return the test hypnogram
     */
    public static int[] getTestHypnogram(){
        // Fixed pattern of 500 entries: 0-99 WAKE, 100-249 BREAK, 250-299 LIGHT, 300-399 REM,
        // 400-449 DEEP, 450-499 WAKE.
        int[] hypnogram = new int[500];
        for (int i = 0; i < hypnogram.length; i++)
        {
            if (i < 100) hypnogram[i] = 1;
            if (i >= 100 && i < 200) hypnogram[i] = 4;
            if (i >= 200 && i < 250) hypnogram[i] = 4;
            if (i >= 250 && i < 300) hypnogram[i] = 5;
            if (i >= 300 && i < 400) hypnogram[i] = 7;
            if (i >= 400 && i < 450) hypnogram[i] = 6;
            if (i >= 450 && i < 500) hypnogram[i] = 1;
        }
        return hypnogram;
    }

}
