// Stand-in for XUpdate's OnFileDownloadListener (not served by Maven Central): progress is a
// fraction from 0 to 1 of total bytes.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** Returns whether XUpdate should go on to install the file itself. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
