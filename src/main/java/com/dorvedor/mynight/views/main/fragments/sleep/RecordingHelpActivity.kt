/*
 * Shows the recording help layout under the shared header, and the header's back action goes
 * through onBackPressed. initViews passes the header view, the flags, a fixed title and this
 * activity as click listener to updateHeader. The add callback does nothing and errors are shown
 * in a snackbar.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.os.Bundle
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.HeaderActivity

class RecordingHelpActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording_help)

        initViews()
    }

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {
        // A null message is skipped instead of showing an empty snackbar.
        message?.let { showSnackbar(it) }
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onAddClicked() {

    }

    private fun initViews() {
        updateHeader(
                findViewById(R.id.headerLL),
                true,
                "帮助",
                false,
                false,
                this
        )
    }
}
