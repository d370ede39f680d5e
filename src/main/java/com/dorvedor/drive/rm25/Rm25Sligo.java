/*
 * Field-only record filled by its constructor; the fields stay public and mutable, so a holder may
 * change them later.
 */
package com.dorvedor.drive.rm25;

/**
 * One snore snippet of the night: swords is its first epoch and ennis its last, both counted from
 * 1, and filePath the file it was written to.
 */
public class Rm25Sligo {
    public int swords;
    public int ennis;
    public String filePath;

    public Rm25Sligo(int swords, int ennis, String filePath) {
        this.swords = swords;
        this.ennis = ennis;
        this.filePath = filePath;
    }
}
