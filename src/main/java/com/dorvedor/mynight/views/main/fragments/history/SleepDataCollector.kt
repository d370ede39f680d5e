/*
 * Takes each list of stored sleep sessions from a flow and keeps, in the fragment's
 * mLocalDataList, only the sessions of the logged-in user. It makes the latest of them the
 * fragment's sleepData and appends their dateTime strings to fragment.list. It then calls
 * initViews, so the fragment redraws from the state set here.
 */
package com.dorvedor.mynight.views.main.fragments.history

import com.blankj.utilcode.util.GsonUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import kotlinx.coroutines.flow.FlowCollector

class SleepDataCollector(private val fragment:SleepTabFragment) : FlowCollector<List<SleepLocalData>?> {
    override suspend fun emit(value: List<SleepLocalData>?) {
        value?.let { it ->

            if (fragment.mLocalDataList!!.size > 0) {
                fragment.mLocalDataList!!.clear()
            }

            val user = MyNightDriveApp.getUser(fragment.requireContext())
            MyNightDriveLog.e("mUser: ${GsonUtils.toJson(user)}")



            // Sessions are matched on user id. When getUser gives null, only sessions whose userId
            // is also null are kept.
            it.forEachIndexed { index, sleepLocalData ->
                if (sleepLocalData.userId == user?.id) {
                    fragment.mLocalDataList!!.add(sleepLocalData)
                }
            }


            // Pick the most recent entry of the current user
            if (fragment.mLocalDataList!!.size > 0) {
                // maxByOrNull compares the dateTime values, so every kept session needs a non-null
                // dateTime or the !! throws; with no kept session sleepData keeps its earlier
                // value.
                fragment.sleepData = fragment.mLocalDataList!!.maxByOrNull { i -> i.dateTime!! }
                val data = GsonUtils.toJson(fragment.sleepData)
                MyNightDriveLog.e("data----> $data")
            }



            MyNightDriveLog.e("当前库中的个数为: ${fragment.mLocalDataList?.size}")

            fragment.mLocalDataList?.forEach {
                MyNightDriveLog.e("条目userId ${it.userId} dateTime: ${it.dateTime}; clientId: ${it.clientId}; userBenchId: ${it.userBenchId}")
                it.dateTime?.let { it1 -> fragment.list!!.add(it1) }
            }
        }

        // Runs for a null value too, so the views are rebuilt from whatever the fragment already
        // holds.
        fragment.initViews()
    }
}
