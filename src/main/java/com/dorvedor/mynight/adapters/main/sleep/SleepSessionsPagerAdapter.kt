/*
 * Pages through OnBoardingData entries in a ViewPager2, with one SleepSliderFragment per list
 * entry, so the page count always equals the list size.
 */
package com.dorvedor.mynight.adapters.main.sleep

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvedor.mynight.models.gson.launch.login.OnBoardingData
import com.dorvedor.mynight.views.main.fragments.sleep.SleepSliderFragment

class SleepSessionsPagerAdapter(var fm: FragmentActivity, behavior: Int, var list: ArrayList<OnBoardingData>) :
    FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return SleepSliderFragment.newInstance(list[position])
    }
}
