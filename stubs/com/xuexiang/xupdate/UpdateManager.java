// Stand-in for XUpdate's UpdateManager (not served by Maven Central): built by
// XUpdate.newBuild(context).apkCacheDir(dir).build(); download(url, listener) saves the file named
// by the URL's last segment into that folder through the registered IUpdateHttpService.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public final class UpdateManager {
    private final Context context;
    private final String apkCacheDir;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir != null
                ? builder.apkCacheDir : builder.context.getCacheDir().getAbsolutePath();
    }

    /**
     * Without a registered http service the listener gets an UpdateError and nothing is fetched.
     */
    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().updateHttpService;
        if (service == null) {
            listener.onError(new UpdateError(UpdateError.DOWNLOAD_FAILED, "no IUpdateHttpService registered"));
            return;
        }
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (fileName == null || fileName.isEmpty()) {
            fileName = context.getPackageName() + ".apk";
        }
        service.download(downloadUrl, apkCacheDir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                listener.onCompleted(file);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
