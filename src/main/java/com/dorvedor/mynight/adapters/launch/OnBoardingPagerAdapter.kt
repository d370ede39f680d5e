/*
 * Feeds a ViewPager2 with onboarding pages. The page count follows list.size, and each page is
 * built from the entry at its position together with the shared isNap flag.
 */
package com.dorvedor.mynight.adapters.launch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvedor.mynight.models.gson.launch.login.OnBoardingData
import com.dorvedor.mynight.views.launch.OnBoardingFragment

/**
 * One OnBoardingFragment per OnBoardingData entry; isNap tells each page it belongs to the nap
 * flow.
 */
class OnBoardingPagerAdapter(
    var fm: FragmentActivity, behavior: Int, var list: ArrayList<OnBoardingData>, var isNap: Boolean
) : FragmentStateAdapter(fm) {
    /**
     * Reads list.size on each call, so a change to list needs a notify call before the pager shows
     * it.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a new fragment on every call because the pager may destroy and recreate pages.
     */
    override fun createFragment(position: Int): Fragment {
        return OnBoardingFragment.newInstance(list[position], isNap)
    }
}
