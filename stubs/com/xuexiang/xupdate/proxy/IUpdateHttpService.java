// Stand-in for XUpdate's IUpdateHttpService (not served by Maven Central): the network layer the
// app supplies (OKHttpUpdateHttpService); UpdateManager.download goes through it.
package com.xuexiang.xupdate.proxy;

import java.io.File;

/**
 * XUpdate's interface also declares asyncGet, asyncPost and cancelDownload, but this one has only
 * download.
 */
public interface IUpdateHttpService {

    /** Saves url into path/fileName, reporting to callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
