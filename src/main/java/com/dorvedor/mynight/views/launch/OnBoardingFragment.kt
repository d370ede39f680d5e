/*
 * Renders one onboarding page and sends the user onward when its button is pressed. newInstance
 * stores the page's OnBoardingData as JSON, plus the nap flag, in the arguments, and onCreate
 * decodes them. initViews fills the animation and texts and picks the button by comparing the page
 * title with localized strings. The button leads to sign-up, microphone permission or the nap
 * timer, and finishes the host activity.
 */
package com.dorvedor.mynight.views.launch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.OnBoardingData
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.main.fragments.history.snore.SnoreActivity
import com.dorvedor.mynight.views.main.fragments.today.nap.NapTimerActivity
import kotlinx.android.synthetic.main.fragment_on_boarding.*

const val TITLE = "TITLE"
/**
 * Argument key for the nap flag; TITLE, despite its name, holds the whole page serialized to JSON.
 */
private const val IS_NAP = "IS_NAP"

class OnBoardingFragment : MyBaseFragment() {
    private var onBoard: OnBoardingData? = null
    private var isNap = false
    override fun onErrorCalled(message: String?) {
        // message must be non-null; the !! throws otherwise.
        showSnackbar(message!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no TITLE entry, onBoard stays null and isNap false, so the page
        // stays blank and every title check below fails, leaving the button hidden.
        arguments?.let {
            val title = if (it.getString(TITLE) == null) null else JsonUtils.fromJson<OnBoardingData?>(
                it.getString(TITLE)!!
            )
            onBoard = title
            isNap = it.getBoolean(IS_NAP, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_on_boarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        onBoard?.let { data ->
            data.anim?.let {
                onBoardAV.setAnimation(it)
            }

            titleTV.text = data.title
            contentTV.text = data.content
            MyNightDriveLog.e(msg = "onBoard: $onBoard")
        }
        // Pages are identified by their title text, which matches because this fragment and the
        // activity resolve the same string resources in the same locale. Example: the regular
        // flow's sixth page, LightSleep, gets the disclaimer button title.
        if (onBoard?.title == getString(R.string.onboardingScreenscreenTitleForLightSleep)) {
            gotItBtn.text = getString(R.string.disclaimerScreenbuttonTitle)
            gotItBtn.visibility = View.VISIBLE
        }
        // This chain decides the final button state; INVISIBLE rather than GONE keeps the button's
        // space in the layout.
        if (onBoard?.title == getString(R.string.onboardingScreenscreenTitleForRateYourSnore)) {
            gotItBtn.text = getString(R.string.onboardingScreenbuttonText)
            gotItBtn.visibility = View.VISIBLE
        } else if (onBoard?.title == getString(R.string.cpapTrialSetupOptiontitleForMachineOn)) {
            // The nap flow's last page gets the start-nap label with onSecondary text on an
            // onPrimary background.
            gotItBtn.text =
                getString(R.string.sleepAnalysisSetupreadyToNapButtonTitle)
            gotItBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onSecondary
                )
            )
            gotItBtn.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onPrimary
                )
            )
            gotItBtn.visibility = View.VISIBLE
        } else if (onBoard?.title == getString(R.string.onboardingScreenscreenTitleForLightSleep)) {
            gotItBtn.text = getString(R.string.disclaimerScreenbuttonTitle)
            gotItBtn.visibility = View.VISIBLE
        } else {
            gotItBtn.visibility = View.INVISIBLE
        }
        if (isNap) {
            // White text for the nap flow, whose host activity sets the splash_bg background.
            titleTV.setTextAppearance(R.style.TextView_Body1_RobotoRegular_White)
            contentTV.setTextAppearance(R.style.TextView_Body1_RobotoRegular_White)
        }
        gotItBtn.setOnClickListener {
            if (onBoard?.title == getString(R.string.onboardingScreenscreenTitleForRateYourSnore)
                || onBoard?.title == getString(R.string.onboardingScreenscreenTitleForLightSleep)
            ) {
                // Sign-up asks for the microphone on its own screen first, unless it is granted.
                startActivity(if (checkPermission()) Intent(context, SignUpCompleteActivity::class.java)
                    else Intent(context, MicrophonePermissionActivity::class.java).putExtra(ExtraIntents.ACCESS_FROM_SIGNUP, true))
                // Finishing the host drops the walkthrough from the back stack; the transition
                // call right after applies the slide to this switch.
                requireActivity().finish()
                activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
            } else if (onBoard?.title == getString(R.string.cpapTrialSetupOptiontitleForMachineOn)) {
                startActivity(
                    Intent(
                        requireContext(),
                        NapTimerActivity::class.java
                    )
                )
                requireActivity().finish()
                activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
            }
        }

    }

    /**
     * True only when RECORD_AUDIO is granted, checked at click time.
     */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // The fragment's context is its host activity, so the result goes to the host's
        // onRequestPermissionsResult, which forwards it here only if the permission was granted.
        ActivityCompat.requestPermissions(
            requireContext() as Activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_MICROPHONE
        )
    }

    private val REQUEST_MICROPHONE = 100
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is not read because the host forwards only a granted microphone. Code 100
        // on the RateYourSnore page opens SnoreActivity and keeps the host; any other page opens
        // CautionActivity and finishes the host. Any other code triggers a fresh request under
        // code 100.
        when (requestCode) {
            REQUEST_MICROPHONE -> {
                if (onBoard?.title == getString(R.string.onboardingScreenscreenTitleForRateYourSnore)) {
                    startActivity(Intent(requireContext(), SnoreActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), CautionActivity::class.java))
                    activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
                    activity?.finish()
                }
            }
            else -> {
                requestPermission()
            }
        }
    }

    override fun initObservers() {

    }

    companion object {
        fun newInstance(onboardData: OnBoardingData, isNap: Boolean): OnBoardingFragment {
            return OnBoardingFragment().apply {
                // Arguments go into a Bundle, so they survive the fragment being recreated and
                // reach onCreate again.
                arguments = Bundle().apply {
                    putString(TITLE, JsonUtils.toJson(onboardData))
                    putBoolean(IS_NAP, isNap)
                }
            }
        }
    }


}
