/*
 * Hosts three tab fragments (today, sleep and reports) in one container and switches between them
 * by hiding and showing, never replacing. initViews either adds the fragments hidden under fixed
 * tags on a fresh start or restores them from the saved bundle. It then attaches the bottom bar
 * listener, which keeps activeFragment pointing at the visible fragment. onSaveInstanceState and
 * initViews share the bundle keys, so they must change together. A collector on
 * bottomNavigationFlow recolors the bar, and showToday, selectReport and the unlock result move
 * between tabs through the same shared state.
 */
package com.dorvedor.mynight.views.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.LocaleHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.viewmodels.BottomNavigationColor
import com.dorvedor.mynight.viewmodels.MainViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.fragments.history.ReportsFragment
import com.dorvedor.mynight.views.main.fragments.sleep.NewSleepFragment
import com.dorvedor.mynight.views.main.fragments.sleep.SleepFragment
import com.dorvedor.mynight.views.main.fragments.today.TodayFragment

import kotlinx.coroutines.flow.collect

class MainActivity : MyAppCompatActivity(), TodayFragment.TodayListener {
    /**
     * Created lazily on first use, which is the setUpLoader call in onCreate; ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    val viewmodel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    private lateinit var navGraph: NavGraph
    private lateinit var navController: NavController

    /**
     * These are default instances. initViews may swap them for fragments the FragmentManager
     * already holds under the tags "today-fragment", "sleep-fragment" and "report-fragment", or
     * for the ones restored from the bundle.
     */
    var todayFragment: Fragment = TodayFragment()
    var sleepFragment: Fragment = NewSleepFragment()
    var reportFragment: Fragment = ReportsFragment()
    /**
     * The initializer takes the same object as todayFragment, so the first hide(activeFragment)
     * hides the today tab.
     */
    var activeFragment: Fragment = todayFragment
    private var isShowSleep = false
    private var isShowSecond = false
    /**
     * Holds the fragment showToday brings back; onSaveInstanceState fills it with activeFragment
     * when it is still null.
     */
    var lastActiveFragment: Fragment? = null
    private var sleepCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setUpLoader(viewmodel)
        // When this extra is true, initViews opens the reports tab instead of today.
        isShowSleep = intent.getBooleanExtra("IS_SHOW_SLEEP", false)

        MyNightDriveApp.getUser(this)
        if (LocaleHelper.languageConditions.show) {
            MyNightDriveLog.d(
                TAG,
                "Yes we gotta show this in this language..."
            )
        }
        initViews(savedInstanceState)
        // Collects only while the activity is started. Each emission sets the item background to
        // white for the light value or layoutBG for the dark value, with the same text color list
        // in both cases.
        lifecycleScope.launchWhenStarted{
            viewmodel.bottomNavigationFlow.collect {colorStatus->
                if( colorStatus == BottomNavigationColor.LightBottomNavigation){
                    MyNightDriveLog.d(TAG, "Light Bottom Navigation")
                    findViewById<BottomNavigationView>(R.id.bottomNav).setItemBackground(
                        ContextCompat.getDrawable(this@MainActivity, R.color.white)
                    )
                    findViewById<BottomNavigationView>(R.id.bottomNav).setItemTextColor(ContextCompat.getColorStateList(this@MainActivity, R.color.bottom_nav_color))

                }else if (colorStatus == BottomNavigationColor.DarkBottomNavigation){
                    MyNightDriveLog.d(TAG, "Dark Bottom Navigation")
                    findViewById<BottomNavigationView>(R.id.bottomNav).setItemBackground(
                        ContextCompat.getDrawable(this@MainActivity, R.color.layoutBG)
                    )
                    findViewById<BottomNavigationView>(R.id.bottomNav).setItemTextColor(ContextCompat.getColorStateList(this@MainActivity, R.color.bottom_nav_color))

                }


            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys written here must match the ones read back in initViews on restore.
        supportFragmentManager.putFragment(outState, "todayFragment", todayFragment)
        supportFragmentManager.putFragment(outState, "sleepFragment", sleepFragment)
        supportFragmentManager.putFragment(outState, "reportFragment", reportFragment)
        supportFragmentManager.putFragment(outState, "activeFragment", activeFragment)
        if (lastActiveFragment == null) {
            lastActiveFragment = activeFragment
        }
        // putFragment only accepts a fragment attached to this FragmentManager, so an unattached
        // one is left out of the bundle.
        if (lastActiveFragment != null && lastActiveFragment!!.isAdded) {
            supportFragmentManager.putFragment(outState, "lastActiveFragment", lastActiveFragment!!)
        }

    }

    override fun initObservers() {
        // Tied to the activity lifecycle, so updates arrive only while it is at least started and
        // stop on destroy.
        viewmodel.sleepDataCount.observe(this) {
            MyNightDriveLog.d(TAG, "Sleep Count is $it")
            sleepCount = it
        }
    }

    override fun onErrorCalled(message: String?) {
        message?.let {
            showSnackbar(message)
        }
    }

    /**
     * Setting the selected item runs the listener from initViews, which already shows
     * sleepFragment and sets activeFragment to it. The transaction below then hides and shows that
     * same fragment, so it stays visible.
     */
    fun showIntroSLeepHealthTools() {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId =
            R.id.bn_sleep

        supportFragmentManager.beginTransaction().hide(activeFragment).show(sleepFragment).commit()
        activeFragment = sleepFragment
    }


    private fun initViews(savedInstanceState: Bundle?) {
        // On a fresh start, each fragment is looked up by tag first so one still held by the
        // FragmentManager is reused. Only a fragment not yet added is put into the container, in
        // its own committed transaction and hidden.
        if (savedInstanceState == null) {
            supportFragmentManager.findFragmentByTag("today-fragment")?.let{
                MyNightDriveLog.d(TAG, "today fragment found")
                todayFragment = it
                activeFragment = it
            } ?: run {
                MyNightDriveLog.d(TAG, "today fragment NOT found")
            }
            if (!todayFragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, todayFragment, "today-fragment")
                    .hide(todayFragment).commit()
            }

            supportFragmentManager.findFragmentByTag("sleep-fragment")?.let{
                sleepFragment = it
            }

            if (!sleepFragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, sleepFragment, "sleep-fragment").hide(sleepFragment).commit()
            }


            supportFragmentManager.findFragmentByTag("report-fragment")?.let{
                reportFragment = it
            }

            if (!reportFragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, reportFragment,"report-fragment").hide(reportFragment).commit()
            }

            // Exactly one fragment is then shown. For example, with IS_SHOW_SLEEP true,
            // activeFragment is still the today fragment, so the transaction hides today and shows
            // reports.
            if (isShowSleep) {
                supportFragmentManager.beginTransaction().hide(
                    activeFragment
                ).show(
                    reportFragment
                ).commit()
                activeFragment = reportFragment
                // The item listener is attached further down, so this only moves the highlight;
                // activeFragment is updated above.
                findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId =
                    R.id.bn_reports
            } else if (isShowSecond) {
                supportFragmentManager.beginTransaction().hide(
                    activeFragment
                ).show(
                    sleepFragment
                ).commit()
                findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId =
                    R.id.bn_sleep
            } else {
                // On this path activeFragment and todayFragment are the same object, so hiding and
                // then showing it leaves the today tab visible.
                supportFragmentManager.beginTransaction().hide(
                    activeFragment
                ).show(
                    todayFragment
                ).commit()
            }
        } else {
            // On restore, the fragments come back by the keys written in onSaveInstanceState; each
            // key must be present, since !! throws on a missing one.
            todayFragment = supportFragmentManager.getFragment(savedInstanceState, "todayFragment")!!
            sleepFragment = supportFragmentManager.getFragment(savedInstanceState, "sleepFragment")!!
            reportFragment =  supportFragmentManager.getFragment(savedInstanceState, "reportFragment")!!
            activeFragment =  supportFragmentManager.getFragment(savedInstanceState, "activeFragment")!!
            lastActiveFragment = supportFragmentManager.getFragment(savedInstanceState, "lastActiveFragment")!!


            // Hiding and then showing the same fragment in one transaction leaves the restored
            // active fragment visible.
            supportFragmentManager.beginTransaction().hide(activeFragment).show(activeFragment)
                .commit()


        }

        // A null tint list lets the menu icons draw in their own colors instead of a single tint.
        findViewById<BottomNavigationView>(R.id.bottomNav).itemIconTintList = null
        // Each branch hides the current fragment, shows the chosen one and records it in
        // activeFragment, then returns true so the bar marks the item selected. An unknown item
        // returns false and nothing changes. The sleep tab asks the view model for the dark bar;
        // the other two ask for the light one.
        findViewById<BottomNavigationView>(R.id.bottomNav)
            .setOnNavigationItemSelectedListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.bn_today -> {
                        viewmodel.showDarkBottomNavigation(false)
                        supportFragmentManager.beginTransaction().hide(
                            activeFragment
                        ).show(
                            todayFragment
                        ).commit()
                        activeFragment = todayFragment
                        true
                    }
                    R.id.bn_reports -> {
                        viewmodel.showDarkBottomNavigation(false)
                        supportFragmentManager.beginTransaction().hide(
                            activeFragment
                        ).show(
                            reportFragment
                        ).commit()
                        activeFragment = reportFragment
                        true
                    }
                    R.id.bn_sleep -> {
                        sharedPrefManager.getBooleanPreferenceByDefaultFalse(
                            MyNightDriveConstants.IS_UNLOCK_SLEEP_TOOLS_SHOWN)

                        viewmodel.showDarkBottomNavigation(true)
                        supportFragmentManager.beginTransaction().hide(
                            activeFragment
                        ).show(
                            sleepFragment
                        ).commit()
                        activeFragment = sleepFragment
                        true
                    }
                    else -> false
                }
            }

    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only result code 103 acts: it switches to the sleep tab
     * and tells the fragment tagged "sleep-fragment", if present, to show its tools UI. The
     * nullable cast yields null when that tag is absent.
     */
    val unlockToolsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 103) {
                showIntroSLeepHealthTools()
                val sleepFragment =
                    supportFragmentManager.findFragmentByTag("sleep-fragment") as NewSleepFragment?
               sleepFragment?.showSleepToolsUI(true)
            }
        }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Goes through the item listener, which switches the fragment and sets the bar color.
     */
    fun selectReport() {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bn_reports
    }

    /**
     * Requires lastActiveFragment to be set, because of the !!. It swaps the current fragment for
     * lastActiveFragment using the slide animations, then makes the bar visible again.
     */
    fun showToday() {

        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .hide(
                activeFragment
            ).show(
                lastActiveFragment!!
            ).commit()
        activeFragment = lastActiveFragment!!

        // Selecting the matching item also runs the listener, which repeats the switch and sets
        // the bar color for that tab. If the fragment matches none of these types, the selection
        // is left unchanged.
        if (lastActiveFragment is TodayFragment) {
            findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bn_today
        } else if (lastActiveFragment is ReportsFragment) {
            findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bn_reports
        } else if (lastActiveFragment is SleepFragment) {
            findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bn_sleep
        }
        findViewById<BottomNavigationView>(R.id.bottomNav).visibility = View.VISIBLE

    }

    /**
     * Switches to reports by transaction only, so the bar's selected item and color stay as they
     * were.
     */
    override fun onSleepDataClicked(pos: Int) {
        supportFragmentManager.beginTransaction().hide(
            activeFragment
        ).show(
            reportFragment
        ).commit()
        activeFragment = reportFragment
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MyNightDriveLog.d(TAG, "ConfigurationChanged")
    }
}
