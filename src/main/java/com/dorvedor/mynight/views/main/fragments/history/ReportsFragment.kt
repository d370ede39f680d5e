/*
 * Hosts a two-page report screen: a TabLayout and a ViewPager2 whose pages come from
 * ReportsAdapter, built over the child fragment manager. Setup runs from onViewStateRestored
 * rather than onViewCreated, so the view exists when initViews looks up the tabs and pager by id.
 * Tab clicks drive the pager and page changes drive the tab selection, and swiping is turned off,
 * so the two stay in step. A one-shot benchmark preference picks the starting page, and hiding or
 * re-showing the fragment moves the pager back to the first page.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.reports.ReportsAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionItem
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.main.MainActivity

class ReportsFragment : MyBaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the host
     * activity; it is created on first use in onViewCreated.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }
    var sleepData: SleepSessionItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is wired to this fragment's view model before any tabs or pages exist.
        setUpLoader(viewModel)
        MyNightDriveLog.d(TAG, "onViewCreated`")
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        MyNightDriveLog.d(TAG, "saving state called here`")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        MyNightDriveLog.d(TAG, "onViewStateRestored called here...`")
        // Builds the tabs and pager after the view state has been restored.
        initViews(savedInstanceState)
    }

    override fun onErrorCalled(message: String?) {
        // The message must be non-null; a null message throws NullPointerException here.
        showSnackbar(message!!)
    }

    override fun initObservers() {
    }

    private fun initViews(savedInstanceState: Bundle?) {

        // Tabs are added before the adapter is built because their count sets how many pages the
        // adapter serves.
        requireView().findViewById<TabLayout>(R.id.reportsTab).addTab(
            requireView().findViewById<TabLayout>(R.id.reportsTab).newTab()
                .setText("分析")
        )
        requireView().findViewById<TabLayout>(R.id.reportsTab).addTab(
            requireView().findViewById<TabLayout>(R.id.reportsTab).newTab()
                .setText("统计")
        )

        // On a freshly inflated layout, the two addTab calls above make this 2, so the adapter has
        // pages 0 and 1.
        val tabCount = requireView().findViewById<TabLayout>(R.id.reportsTab).tabCount
        val reportsAdapter = ReportsAdapter(this, childFragmentManager, tabCount, lifecycle)
        requireView().findViewById<ViewPager2>(R.id.reportsViewPager).adapter = reportsAdapter
        // With swiping off, the page changes only through tab selection or setCurrentItem calls in
        // code.
        requireView().findViewById<ViewPager2>(R.id.reportsViewPager).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.reportsViewPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the tab strip matched to the shown page. Selecting the tab that is already
                // selected calls onTabReselected, which does nothing, so this does not loop back
                // into the pager.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    requireView().findViewById<TabLayout>(R.id.reportsTab)
                        .selectTab(
                            requireView().findViewById<TabLayout>(R.id.reportsTab)
                                .getTabAt(position)
                        )

                }
            })


        // The benchmark flag is consumed once and opens the first page instead of the second
        if (sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_BENCHMARK)) {
            // Cleared before switching pages so that later view setups open the second page.
            sharedPrefManager.setPreference(MyNightDriveConstants.IS_BENCHMARK, false)
            (requireView().findViewById<ViewPager2>(R.id.reportsViewPager))?.let { vp ->
                Handler(Looper.getMainLooper()).post {
                    vp.setCurrentItem(0)
                }
            }
        }
        else {
            (requireView().findViewById<ViewPager2>(R.id.reportsViewPager))?.let { vp ->
                Handler(Looper.getMainLooper()).post {
                    vp.setCurrentItem(1)
                }
            }
        }

        requireView().findViewById<TabLayout>(R.id.reportsTab)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A tab click moves the pager, which then calls onPageSelected and re-selects the
                // same tab with no further effect.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().findViewById<ViewPager2>(R.id.reportsViewPager)
                        .setCurrentItem(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        // Runs before the posted page change above, so page 0 is only the page shown until that
        // change runs.
        requireView().findViewById<ViewPager2>(R.id.reportsViewPager).setCurrentItem(0)
        requireView().findViewById<TabLayout>(R.id.reportsTab)
            .selectTab(requireView().findViewById<TabLayout>(R.id.reportsTab).getTabAt(0))
        // The spinner is hidden only once tabs, adapter and listeners are all in place.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MyNightDriveLog.d(TAG, "fragment hidden $hidden")
        if (hidden) {
            // Both branches jump to page 0 with no scroll animation.
            requireView().findViewById<ViewPager2>(R.id.reportsViewPager).setCurrentItem(0, false)
        } else {
            // The cast needs the host to be MainActivity; any other host throws
            // ClassCastException.
            requireView().findViewById<ViewPager2>(R.id.reportsViewPager).setCurrentItem(0, false)
            (activity as MainActivity).selectReport()
        }
    }

}
