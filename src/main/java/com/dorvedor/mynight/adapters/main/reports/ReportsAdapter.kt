/*
 * Supplies the pages of a ViewPager2, with the page count fixed by the tabCount given at
 * construction. The fragment manager and lifecycle passed in host the pages.
 */
package com.dorvedor.mynight.adapters.main.reports

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvedor.mynight.views.main.fragments.history.SleepTabFragment
import com.dorvedor.mynight.views.main.fragments.history.TrendsFrag

/**
 * The pages of ReportsFragment's tabs, one per tab: the night's analysis (SleepTabFragment) first,
 * then the week and month trends (TrendsFrag).
 */
class ReportsAdapter(var fragment: Fragment, fm: FragmentManager, private val tabCount: Int, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return tabCount
    }

    /**
     * Returns a new fragment on every call because the pager may destroy and recreate pages.
     */
    override fun createFragment(position: Int): Fragment {
        // Only position 0 differs: every other position, for example 1 or 2, gets a fresh
        // TrendsFrag.
        return if (position == 0) SleepTabFragment.newInstance() else TrendsFrag.newInstance()
    }
}
