// Stand-in for XUpdate's UpdateError (not served by Maven Central): an error with a code, as handed
// to OnUpdateFailureListener and to a download listener's onError.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
