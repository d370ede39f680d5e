/*
 * Plain serializable record of one saved audio stretch: its start time, end time and file path.
 * The fields are public and mutable, and the getters only read them.
 */
package com.dorvedor.drive.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A stretch of the night kept as an audio file.
 */
public class AudioSnippet implements Serializable {

    public Date snippetStartTime;
    public Date snippetEndTime;
    public String snippetFilePath;

    public Date getSnippetStartTime() {
        return snippetStartTime;
    }

    public Date getSnippetEndTime() {
        return snippetEndTime;
    }

    public String getSnippetFilePath() {
        return snippetFilePath;
    }
}
