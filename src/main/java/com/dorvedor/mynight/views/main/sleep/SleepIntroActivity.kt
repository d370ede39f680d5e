/*
 * Shows a swipeable series of setup pages before a sleep session, then moves on to
 * SmartAlarmActivity. onCreate loads stored sleep data and the IS_CPAP_THERAPY flag before calling
 * initViews, because getOnBoardList uses both to choose which pages appear. The chosen pages fill
 * mOnboardList, which feeds the pager adapter and also tells the scroll callback which page is
 * last. On the last page the dots give way to a finish button, which forwards the CPAP flag and
 * closes this screen.
 */
package com.dorvedor.mynight.views.main.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.sleep.SleepSessionsPagerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.launch.login.OnBoardingData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SmartAlarmActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class SleepIntroActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {
    /**
     * Filled once in initViews; the scroll callback reads its size again to find the last page.
     */
    private val mOnboardList = ArrayList<OnBoardingData>()
    /**
     * Defaults to false when the extra is absent, which selects the generic sleep analysis pages.
     */
    private var isCPAPTherapy = false
    lateinit var localData: SleepLocalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_intro)
        // localData is lateinit and is assigned only when stored data exists. getOnBoardList reads
        // it only when isCPAPTherapy is true and it was assigned.
        MyNightDriveApp.getLocalSleepData(this)?.let { localData = it }
        isCPAPTherapy = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        initViews()
    }

    /**
     * function that initiate all views and simply thats all
     */
    private fun initViews() {
        updateHeader(
            findViewById(R.id.sleepSessionsHeader),
            true,
            "",
            true,
            false,
            this
        )


        // Every branch of getOnBoardList that matches adds five pages, so the pager normally holds
        // positions 0 to 4.
        mOnboardList.addAll(getOnBoardList(isCPAPTherapy))
        findViewById<ViewPager2>(R.id.sleepAnimationVP).adapter =
            SleepSessionsPagerAdapter(
                this,
                1, mOnboardList
            )
        // Binds the dots to the same pager instance so they follow its current page.
        findViewById<DotsIndicator>(R.id.sleepGetStartedDotsIndicator).setViewPager2(
            findViewById<ViewPager2>(R.id.sleepAnimationVP)
        )

        findViewById<ViewPager2>(R.id.sleepAnimationVP).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // onPageScrolled fires while dragging as well as when settled, with position
                    // being the leftmost visible page. With five pages, position 4 hides the dots
                    // and shows the button, and any of 0 to 3 reverses that, so dragging back from
                    // page 4 hides the button as soon as page 3 starts to appear. With an empty
                    // list the target is -1, so the button never shows.
                    if (position == mOnboardList.size - 1) {
                        // INVISIBLE keeps the dots' space in the layout, while the button below
                        // uses GONE and gives its space up.
                        findViewById<DotsIndicator>(R.id.sleepGetStartedDotsIndicator).visibility =
                            View.INVISIBLE
                        findViewById<MaterialButton>(R.id.sleepSessionFinishBTN).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<MaterialButton>(R.id.sleepSessionFinishBTN).visibility =
                            View.GONE
                        findViewById<DotsIndicator>(R.id.sleepGetStartedDotsIndicator).visibility =
                            View.VISIBLE
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }
        )
        findViewById<MaterialButton>(R.id.sleepSessionFinishBTN).setOnClickListener(View.OnClickListener { v: View? ->
            initCaution()
        })
    }

    private fun initCaution() {
        // Forwards the CPAP flag read in onCreate, here under the literal key "IS_CPAP_THERAPY"
        // rather than the constant.
        val intent = Intent(this,SmartAlarmActivity::class.java).putExtra("IS_CPAP_THERAPY", isCPAPTherapy)
        overridePendingTransition(R.anim.slide_in_top, R.anim.stay)
        startActivity(intent)
            // Finishing removes the intro from the back stack, so backing out of the alarm screen
            // does not return here.
            finish()
    }

    override fun initObservers() {

    }

    /**
     * Null messages are ignored; any other message is shown in a snackbar.
     */
    override fun onErrorCalled(message: String?) {
        message?.let {
            showSnackbar(it)
        }
    }

    override fun onAddClicked() {

    }

    override fun onBackClicked() {
        // Hands the header's back action to the system back handling, which by default finishes
        // this activity.
        onBackPressed()
    }

    /**
     * Builds the pages from the CPAP flag and the stored session type. A CPAP flag with session
     * type "cpap" gives five CPAP pages: machine, phone, mask, sleep and breathing. A
     * "sleepAnalysis" session, a false flag, or no stored data gives the five analysis pages:
     * charge, microphone, tracking, obstructions and sleep mode. A CPAP flag with stored data of
     * any other session type matches no branch and returns an empty list.
     */
    private fun getOnBoardList(isCpap: Boolean): ArrayList<OnBoardingData> {
        val onBoardList: java.util.ArrayList<OnBoardingData> = java.util.ArrayList()

        // Raw animation resource ids shared by both analysis-page branches.
        val soundUpForLargeDisturbance = R.raw.slider_during_the_night
        val placeBesideNoAnyObstruction = R.raw.slider_no_obstruction
        val placeBeside3feetdistance = R.raw.slider_tracking_range
        val sleepModeAnimation2 = R.raw.slider_locate_the_microphone2
        val chargeYouPhoneSimply = R.raw.slider_phonecharge

        // The isInitialized check prevents reading localData when no stored data was found, which
        // would throw UninitializedPropertyAccessException.
        if (isCpap && ::localData.isInitialized) {

            // Session types are matched by exact, case-sensitive string equality.
            if (localData.sessionType == "sleepAnalysis") {
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.sleepAnalysisSetuptitleForCharge),
                        getString(R.string.sleepAnalysisSetupsubtitleForCharge),
                        chargeYouPhoneSimply
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.sleepAnalysisSetuptitleForMicrophone),
                        getString(R.string.sleepAnalysisSetupsubtitleForMicrophone),
                        sleepModeAnimation2
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.sleepAnalysisSetuptitleForTracking),
                        getString(R.string.sleepAnalysisSetupsubtitleForTracking),
                        placeBeside3feetdistance
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.sleepAnalysisSetuptitleForObstructions),
                        getString(R.string.sleepAnalysisSetupsubtitleForObstructions),
                        placeBesideNoAnyObstruction
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.genericsleepModeText),
                        getString(R.string.cpapTrialSetupOptionsubtitleForSleepMode),
                        soundUpForLargeDisturbance
                    )
                )
            } else if (localData.sessionType == "cpap") {
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.cpapTrialSetupOptiontitleForMachineSetup),
                        getString(R.string.place_you_machine_on_a_beside),
                        R.raw.cpap_nap1
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.cpapTrialSetupOptiontitleForPhoneSetup),
                        getString(R.string.cpapTrialSetupOptionsubtitleForPhoneSetup),
                        R.raw.cpap_charge_phone
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.cpapTrialSetupOptiontitleForMask),
                        getString(R.string.put_you_mask_on_and_connect),
                        R.raw.cpap_fit_mask
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.genericsleepModeText),
                        getString(R.string.sleep_in_any_position_you_like_and_start),
                        R.raw.cpap_nap_4
                    )
                )
                onBoardList.add(
                    OnBoardingData(
                        getString(R.string.rateSnoreAudioViewbreathingText),
                        getString(R.string.remember_to_relax_and_focusing_on_your_breathing),
                        R.raw.cpap_nap_5
                    )
                )
            }
        } else {
            // Adds the same five pages, in the same order, as the sleepAnalysis branch.
            onBoardList.add(
                OnBoardingData(
                    getString(R.string.sleepAnalysisSetuptitleForCharge),
                    getString(R.string.sleepAnalysisSetupsubtitleForCharge),
                    chargeYouPhoneSimply
                )
            )
            onBoardList.add(
                OnBoardingData(
                    getString(R.string.sleepAnalysisSetuptitleForMicrophone),
                    getString(R.string.sleepAnalysisSetupsubtitleForMicrophone),
                    sleepModeAnimation2
                )
            )
            onBoardList.add(
                OnBoardingData(
                    getString(R.string.sleepAnalysisSetuptitleForTracking),
                    getString(R.string.sleepAnalysisSetupsubtitleForTracking),
                    placeBeside3feetdistance
                )
            )
            onBoardList.add(
                OnBoardingData(
                    getString(R.string.sleepAnalysisSetuptitleForObstructions),
                    getString(R.string.sleepAnalysisSetupsubtitleForObstructions),
                    placeBesideNoAnyObstruction
                )
            )
            onBoardList.add(
                OnBoardingData(
                    getString(R.string.genericsleepModeText),
                    getString(R.string.cpapTrialSetupOptionsubtitleForSleepMode),
                    soundUpForLargeDisturbance
                )
            )
        }
        return onBoardList
    }
}
