/*
 * Shows a microphone permission screen that runs in one of two modes chosen from launch extras.
 * With the custom-description extra set, it shows a title and button texts supplied by the caller
 * and only reports back: allow finishes with NEW_SESSION_REQUEST_CODE as the result code, and
 * don't-allow finishes without setting a result. Otherwise allow requests RECORD_AUDIO and the
 * system callback decides where to go next, while don't-allow opens MainActivity.
 */
package com.dorvedor.mynight.views.launch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity
import kotlinx.android.synthetic.main.activity_microphone_permission.*

class MicrophonePermissionActivity : MyAppCompatActivity() {
    // Request code that onRequestPermissionsResult matches to recognise this screen's own
    // RECORD_AUDIO request.
    private val REQUEST_MICROPHONE = 100
    var isFromSignUp = false
    var isFromSleepBenchmark = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_microphone_permission)
        initViews()
    }

    private fun initViews() {
        // Read here and used later by onRequestPermissionsResult to choose between opening
        // SignUpCompleteActivity and simply finishing.
        isFromSignUp = intent.getBooleanExtra("ACCESS_FROM_SIGNUP", false)
        isFromSleepBenchmark = intent.getBooleanExtra(ExtraIntents.CUSTOM_DESCRIPTION, false)
        if (isFromSleepBenchmark) {
            val title = intent.getStringExtra(MyNightDriveConstants.DESC)
            titleTV.text = title
            dontAllowTV.text = intent.getStringExtra(ExtraIntents.NEG_BUTTON)
            allowTV.text = intent.getStringExtra(ExtraIntents.POS_BUTTON)
            dontAllowTV.setOnClickListener {
                finish()
            }
            allowTV.setOnClickListener {
                // The companion constant is passed as the result code, so the launching screen
                // receives 101 as its resultCode.
                setResult(NEW_SESSION_REQUEST_CODE)
                finish()
            }
        } else {
            allowTV.setOnClickListener {
                requestPermission()
            }

            dontAllowTV.setOnClickListener {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                // Called after finish so these animations replace the default exit transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            }
        }

    }

    // True only when RECORD_AUDIO is currently granted.
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_MICROPHONE
        )
        // The in-layout dialog is hidden as soon as the system request is sent.
        microDialog.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not inspected: for this request code the screen moves on whether
        // access was granted or denied. Any other request code triggers the request again.
        if (requestCode == REQUEST_MICROPHONE) {
            if (isFromSignUp) {
                startActivity(Intent(this, SignUpCompleteActivity::class.java))
                finish()
            } else {
                finish()
            }
        } else {
            requestPermission()
        }
    }

    override fun initObservers() {
        //empty implementation
    }

    override fun onErrorCalled(it: String) {
        //empty implementation
    }

    companion object {
        const val NEW_SESSION_REQUEST_CODE = 101
    }
}
