/*
 * Shows a swipeable onboarding walkthrough whose pages depend on the IS_NAP intent extra: six
 * sleep-feature pages without it, four CPAP nap setup pages with it. initViews builds the page
 * list and hands it, with the flag, to OnBoardingPagerAdapter. It then links the dots indicator
 * and adjusts the screen's controls on every scroll callback. The flag also picks the background
 * and the back arrow. Microphone permission results are passed on to the hosted OnBoardingFragment
 * pages, but only once RECORD_AUDIO is actually granted.
 */
package com.dorvedor.mynight.views.launch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.launch.OnBoardingPagerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.launch.login.OnBoardingData
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import kotlinx.android.synthetic.main.activity_on_boarding.*

class OnBoardingActivity : MyAppCompatActivity() {
    // Read once from the launching intent in initViews; it stays false unless the caller passes
    // IS_NAP = true.
    private var isNap = false
    // Page data in display order, filled only by initViews, which onCreate runs once per instance,
    // so the list starts empty and is never filled twice.
    private val mOnboardList = arrayListOf<OnBoardingData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        initViews()

    }

    private fun initViews() {
        isNap = intent.getBooleanExtra(MyNightDriveConstants.IS_NAP, false)

        // Regular flow, six pages. The last one, LightSleep, has the title OnBoardingFragment
        // matches to show its finish button.
        if (!isNap) {
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.onboardingScreenscreenTitleForWelcome),
                    getString(R.string.onboardingScreenmessageForWelcome),
                    R.raw.onboarding_screen_1_mic_whitebg2
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.onboardingScreenscreenTitleForAdvancedSleep),
                    getString(R.string.onboardingScreenmessageForAdvancedSleep),
                    R.raw.onboard1
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.onboardingScreenscreenTitleForSleepLabels),
                    getString(R.string.onboardingScreenmessageForSleepLabels),
                    R.raw.onboard2
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.onboardingScreenscreenTitleForSnore),
                    getString(R.string.onboardingScreenmessageForSnore),
                    R.raw.onboard4
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.onboardingScreenscreenTitleForSleepCoach),
                    getString(R.string.onboardingScreenmessageForSleepCoach),
                    R.raw.onboard5
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.onboardingScreenscreenTitleForLightSleep),
                    getString(R.string.onboardingScreenmessageForLightSleep),
                    R.raw.onboard6
                )
            )
        } else {
            // Nap flow, four pages. The first and fourth share the cpap_nap1 animation and
            // subtitle; the fourth, MachineOn, has the title the fragment turns into the start-nap
            // button.
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.cpapTrialSetupOptiontitleForMachineSetup),
                    getString(R.string.cpapTrialSetupOptionsubtitleForMachineSetup),
                    R.raw.cpap_nap1
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.cpapTrialSetupOptiontitleForMask),
                    getString(R.string.cpapTrialSetupOptionsubtitleForMask),
                    R.raw.cpap_nap2
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.rateSnoreAudioViewbreathingText),
                    getString(R.string.cpapTrialSetupOptionsubtitleForBreathing),
                    R.raw.cpap_nap3
                )
            )
            mOnboardList.add(
                OnBoardingData(
                    getString(R.string.cpapTrialSetupOptiontitleForMachineOn),
                    getString(R.string.cpapTrialSetupOptionsubtitleForMachineSetup),
                    R.raw.cpap_nap1
                )
            )
        }
        animationVP.adapter = OnBoardingPagerAdapter(this, 1, mOnboardList,isNap)
        getStartedDotsIndicator.setViewPager2(animationVP)
        animationVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This runs on every scroll frame, not only on page changes, so the visibility swap
            // follows the drag.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // position is the index of the left-most visible page, so this holds only while
                // the last page is settled or being dragged back from: index 5 of 6 in the regular
                // flow, 3 of 4 in the nap flow. There the dots hide, and moreHelpTV shows only in
                // the nap flow.
                if (position == mOnboardList.size - 1) {
                    getStartedDotsIndicator.visibility = View.INVISIBLE
                    if (isNap) {
                        moreHelpTV.visibility = View.VISIBLE
                    } else {
                        moreHelpTV.visibility = View.INVISIBLE
                    }
                } else {
                    // Any earlier page brings the dots back and hides the help text, undoing the
                    // last-page state on a swipe back.
                    moreHelpTV.visibility = View.INVISIBLE
                    getStartedDotsIndicator.visibility = View.VISIBLE
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        // The nap flow shows a back arrow and the splash_bg drawable, which OnBoardingFragment
        // pairs with white text for the same flag. The regular flow hides the arrow with GONE,
        // freeing its space, and clears the background.
        if (isNap) {
            backIV.visibility = View.VISIBLE
            mainBG.background = ContextCompat.getDrawable(this, R.drawable.splash_bg)
        } else {
            backIV.visibility = View.GONE
            mainBG.background = null
        }

        backIV.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onErrorCalled(message: String?) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The fragment requests permissions through its host, so results land here first. Each
        // OnBoardingFragment gets them only if RECORD_AUDIO is now granted, read from the live
        // permission state rather than grantResults, so a denial never reaches the fragment's
        // routing.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is OnBoardingFragment
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun initObservers() {

    }

}
