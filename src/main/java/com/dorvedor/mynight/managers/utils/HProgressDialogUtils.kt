/*
 * Keeps the one dialog in a shared field. Showing replaces it, setProgress writes to it, and
 * cancel dismisses and clears it, after which setProgress does nothing.
 */
package com.dorvedor.mynight.managers.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * One horizontal progress dialog at a time, for the apk download: show, set the percentage,
 * cancel. Calls must come from the main thread.
 */
@Suppress("DEPRECATION")
object HProgressDialogUtils {

    private var progressDialog: ProgressDialog? = null

    /**
     * Replaces a dialog that is still showing. isShowSize false shows the percentage only.
     */
    fun showHorizontalProgressDialog(context: Context, title: String, isShowSize: Boolean) {
        cancel()
        progressDialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setTitle(title)
            // The user cannot close it; only cancel() does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Progress is a percentage: setProgress(45) fills 45 of the 100.
            max = 100
            // A null format hides the "45/100" count beside the bar.
            if (!isShowSize) setProgressNumberFormat(null)
            show()
        }
    }

    fun setProgress(progress: Int) {
        progressDialog?.progress = progress
    }

    fun cancel() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }
}
