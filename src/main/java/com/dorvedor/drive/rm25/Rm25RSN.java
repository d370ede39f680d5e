/*
 * Field-only record; startEpoch and endEpoch hold the ends of each range, paired by index.
 */
package com.dorvedor.drive.rm25;

/**
 * Snore snippets found so far in a running session: epoch ranges counted from the session start,
 * and the cached seconds of audio they refer to.
 */
public class Rm25RSN {
    public long cacheStartSec;
    public long currentSec;
    public int numRtSnippets;
    public int[] startEpoch;
    public int[] endEpoch;
}
