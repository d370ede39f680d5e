/*
 * Shows a fixed text screen about sleep apnea risk, with a header title, a long description, and a
 * link that opens the treatment page in StaticWebActivity. All content is set in onCreate. The
 * back icon in the header closes the activity.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databinding.ActivitySleepApneaRiskBinding
import com.dorvedor.mynight.views.main.StaticWebActivity
import kotlin.LazyThreadSafetyMode

class SleepApneaRiskActivity : AppCompatActivity() {

    /**
     * Runs without synchronization because it is only read on the main thread; setContentView in
     * onCreate is the first access.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySleepApneaRiskBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the text and listeners are set, because it inflates the binding they
        // use.
        setContentView(binding.root)

        binding.activityHeader.titleTV.text = "睡眠呼吸暂停风险"
        binding.longDesc.text = "睡眠呼吸暂停是一种导致您在睡眠呼吸停止的疾病。当您出现呼吸暂停时，空气停止流入肺部10秒或更长时间。当上气道发生完全阻塞时，气流停止，则发生呼吸暂停。而您大脑中的控制中心会触发您醒来，恢复呼吸后再度入睡，开始下一睡眠周期。有些患者每小时会苏醒30次以上。\n\n您的睡眠呼吸暂停是轻度、中度还是重度？\n\n睡眠呼吸暂停具有不同严重度。根据每小时呼吸暂停事件的发生次数，睡眠呼吸暂停可诊断为轻度、中度或重度。一次事件是指完全或部分停止呼吸至少10秒。完全呼吸停止称为呼吸暂停。部分呼吸停止称为低通气。睡眠呼吸暂停可通过家庭睡眠测试来诊断。\n\n正常睡眠：每小时发生事件少于5次\n轻度睡眠呼吸暂停：每小时发生事件5-14次\n中度睡眠呼吸暂停：每小时发生事件15-29次\n重度睡眠呼吸暂停：每小时发生事件30次及以上\n您的睡眠监测结果会提供一个叫做呼吸暂停/低通气指数(称为AHI)的数值。您的AHI数值可作为您（和您的医生）制定最佳治疗方案的指导。"

        binding.longDesc.setOnClickListener {
        }

        // StaticWebActivity gets the page title and address through the "WEB_TITLE" and "WEB_URL"
        // extras, so these keys must match the ones it reads.
        binding.dorvedorLink.setOnClickListener {
            val i = Intent(this, StaticWebActivity::class.java)
            i.putExtra(
                "WEB_TITLE",
                getString(R.string.TodayScreenExploreOptionsGenerictitleForsleepApneaTheraies)
            )
            i.putExtra("WEB_URL", MyNightDriveConstants.SLEEP_APNEA_TREATMENT_URL)
            startActivity(i)
        }

        binding.activityHeader.backIV.setOnClickListener {
            // Ends this activity, which returns to the previous screen on the back stack.
            finish()
        }

    }
}
