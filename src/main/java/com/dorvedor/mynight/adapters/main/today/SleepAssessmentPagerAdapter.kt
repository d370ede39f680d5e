/*
 * Supplies the pages of a ViewPager2, one per SleepAssessment in list. Each page is a
 * SleepAssessmentFragment built through newInstance from the whole list serialised to JSON, the
 * page position, the isCpap, isMorningQues and isFirstHalf flags, and the optional localData.
 */
package com.dorvedor.mynight.adapters.main.today

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.today.SleepAssessment
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.views.main.fragments.today.SleepAssessmentFragment

class SleepAssessmentPagerAdapter(
    var activity: FragmentActivity,
    var list: ArrayList<SleepAssessment>,
    var isCpap: Boolean,
    var isMorningQues: Boolean,
    var localData: SleepLocalData?,
    var isFirstHalf: Boolean,
) :
    FragmentStateAdapter(activity) {

    /**
     * The page count is read from list on each call, so it reflects the list's current size.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {

        val fragment = SleepAssessmentFragment()
        // Both branches pass the same arguments; a null localData is passed as null, otherwise its
        // non-null value is passed.
        when (localData) {
            null -> return SleepAssessmentFragment.newInstance(
                JsonUtils.toJson(list),
                position,
                isCpap,
                isMorningQues,
                null,
                isFirstHalf
            )
            else -> return SleepAssessmentFragment.newInstance(
                JsonUtils.toJson(list),
                position,
                isCpap,
                isMorningQues,
                localData!!,
               isFirstHalf
            )

        }

    }
}
