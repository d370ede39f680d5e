/*
 * Turns one list emitted by the sleep flow into the Today screen's state. It refills the
 * fragment's public lists, uploads each unsynced record through TodayFragment.saveSleep, and then
 * calls initView so the card and risk are rebuilt from the new lists. Work happens only while
 * fragment.isLocalCalled is true, and the first non-null list sets it false, so later emissions
 * are skipped until something sets it back.
 */
package com.dorvedor.mynight.views.main.fragments.today

import com.blankj.utilcode.util.GsonUtils
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import com.dorvedor.mynight.utils.JsonUtils
import kotlinx.coroutines.flow.FlowCollector

class SleepListCollector(private val fragment: TodayFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<SleepLocalData>?
        if (fragment.isLocalCalled && list != null) {

            fragment.isLocalCalled = false

            // 清理历史
            if (fragment.localSleepList.size > 0) fragment.localSleepList.clear()
            if (fragment.sleepAnalysisList.size > 0) fragment.sleepAnalysisList.clear()
            if (fragment.threeSleepList.size > 0) fragment.threeSleepList.clear()

            // userId 过滤
            fragment.localSleepList.addAll(list.filter { it.userId == fragment.mUser?.id })
            // 当前benchmark id
            val currentBenchId =
                fragment.getSharedPrefManager().getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)

            // 根据clientId去重
            val distinctList = ArrayList<SleepLocalData>()
            // The first record for each clientId wins; records with a null clientId share one key,
            // so only the first of them is kept.
            val set = HashSet<Any?>()
            for (sleepLocalData in fragment.localSleepList) {
                if (set.add(sleepLocalData.clientId)) {
                    distinctList.add(sleepLocalData)
                }
            }

            for (sleepLocalData in distinctList) {
                // Analysis nights count only when they were recorded against the benchmark id now
                // stored in preferences; records of any other type still go through the sync check
                // below.
                if (sleepLocalData.sessionType == "sleepAnalysis"
                    && currentBenchId == sleepLocalData.userBenchId
                ) {
                    fragment.sleepAnalysisList.add(sleepLocalData)
                } else if (sleepLocalData.sessionType == "cpap") {
                    fragment.cpapList.add(sleepLocalData)
                }
                // 同步未同步的数据
                if (!sleepLocalData.isSync && fragment.isAdded && ConnectionCheckUtils.checkOnline(
                        fragment.requireActivity()
                    )
                ) {
                    fragment.saveSleep(JsonUtils.toJson(sleepLocalData))
                }
            }

            // 根据dateTime排序
            val sortedList = ArrayList<SleepLocalData>()
            sortedList.addAll(fragment.sleepAnalysisList.sortedWith(SleepDateTimeComparator()))
            MyNightDriveLog.e(
                msg = "当前库中的数据个数为: ${sortedList.size} ==== ${GsonUtils.toJson(sortedList)}"
            )

            for (sleepList in sortedList) {
                // Duration is whole seconds, integer-divided by 3600: 14400 gives 4 and sets the
                // flag, while 14399 gives 3. The loop stops at the first such night.
                val sleepHours = sleepList.sleepData?.sleepDuration?.toInt()?.div(3600)
                MyNightDriveLog.e(msg = "睡眠时长hours: $sleepHours")
                if (sleepHours != null && sleepHours >= 4) {
                    // 测试完成四个小时
                    fragment.hasFinishFourHourTest = true
                    break
                }
            }

            // 取出前三个睡眠数据
            if (sortedList.size >= 3) {
                // After the ascending sort these are the three earliest nights; initView computes
                // a risk only once there are three.
                for (i in 0..2) {
                    fragment.threeSleepList.add(sortedList[i])
                }
            } else {
                fragment.threeSleepList.addAll(sortedList)
            }

            fragment.mAdapter.notifyDataSetChanged()
            MyNightDriveLog.d(fragment.TAG, "inside observers called")

            fragment.initView()
        }
    }
}
