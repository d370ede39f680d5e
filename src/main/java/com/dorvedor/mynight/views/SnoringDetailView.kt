/*
 * Shows a detail screen for the sleep entry held by the application object. onCreate inflates the
 * lazy binding and fills the header with that entry's month, day of month and weekday. It wires
 * the close button to finish, then initView loads a list of time strings into the RecyclerView
 * through SnoreDetailAdapter. initView relies on timeList and recyclerView, so it must run after
 * onCreate assigns both.
 */
package com.dorvedor.mynight.views

import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.snoredetail.SnoreDetailAdapter
import com.dorvedor.mynight.databinding.ActivitySnoringDetailViewBinding
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData

class SnoringDetailView : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var timeList: ArrayList<String>
    private lateinit var snoreDetailAdapter: SnoreDetailAdapter
    lateinit var sleepAnalaysisDetail: CurrentSleepTabItemData

    private var month: String? = null
    /**
     * Created on first access and used only from the main thread, so no synchronization is needed;
     * setContentView is its first use.
     */
    private val binding: ActivitySnoringDetailViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySnoringDetailViewBinding.inflate(
            layoutInflater
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Read once per creation. If localDate is null, the safe calls and toString make the
        // header read "null null" and "null".
        sleepAnalaysisDetail = MyNightDriveApp.getCurrentSleepTabData()
        sleepAnalaysisDetail.localDate

        // Shows the month as its enum text, a space, then the day number.
        binding.sleepTabHeader.txtMonth.text =
            sleepAnalaysisDetail.localDate?.month.toString() + " " + sleepAnalaysisDetail.localDate?.dayOfMonth
        binding.sleepTabHeader.txtDay.text = sleepAnalaysisDetail.localDate?.dayOfWeek.toString()
        timeList = ArrayList()
        recyclerView = findViewById(R.id.waves_rv)
        binding.sleepTabHeader.txtClose.setOnClickListener {
            finish()
        }
        initView()
    }

    private fun initView() {

        timeList.addAll(listOf("10:49:00pm","12:50:04pm","08:45:05am","09:45am","11:50pm","12:30pm"))
        // The adapter receives the fixed list that was just filled.
        snoreDetailAdapter = SnoreDetailAdapter(timeList)
        recyclerView.adapter = snoreDetailAdapter
        snoreDetailAdapter.notifyDataSetChanged()
    }



}
