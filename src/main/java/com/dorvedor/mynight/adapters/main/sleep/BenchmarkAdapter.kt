/*
 * Binds sleep benchmark entries into item_benchmark rows. Each row colours a detection label,
 * picks a header text, background image and vertical anchor for that image from the risk string,
 * and switches between a full result layout and a "not enough data" layout when risk is empty.
 * Three links in the row start activities: a results screen fed with the row's fields as extras,
 * MainActivity in a cleared task, and a next-step screen chosen from the logged-in user's COPD
 * answer. Every bind reloads the user from MyNightDriveApp into the shared mUser field, and the
 * next-step listener reads that field when tapped.
 */
package com.dorvedor.mynight.adapters.main.sleep

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.BenchMarkListData
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.history.MyRecommendationActivity
import com.dorvedor.mynight.views.main.fragments.history.NextActivity
import com.dorvedor.mynight.views.main.fragments.history.results.MyResultsActivity

class BenchmarkAdapter(val context : Context, val dataList: ArrayList<BenchMarkListData>)
    : RecyclerView.Adapter<BenchmarkAdapter.BenchmarkViewHolder>() {

    /**
     * One field for all rows, overwritten on each bind, so a tap reads the user from the latest
     * bind; reading it before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var mUser: LoginUser
    var onItemClicked: ((Int) -> Unit)? = null

    inner class BenchmarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        val analysisCL: ConstraintLayout = itemView.findViewById(R.id.analysisCL)
        val viewTV : TextView = itemView.findViewById(R.id.viewTV)
        val detectedTV : TextView = itemView.findViewById(R.id.detectedTV)
        val dateTV : TextView = itemView.findViewById(R.id.dateTV)
        val analysisViewTV : TextView = itemView.findViewById(R.id.analysisViewTV)
        val nextViewTV : TextView = itemView.findViewById(R.id.nextViewTV)
        val dataCL : ConstraintLayout = itemView.findViewById(R.id.dataCL)
        val bgIV : ImageView = itemView.findViewById(R.id.bgIV)
        val resultsHeaderTV : TextView = itemView.findViewById(R.id.resultsHeaderTV)
        /**
         * Snapshots of the inflated layout's original texts, taken before any bind changes them,
         * so a recycled row can get them back after an empty-risk bind blanked or replaced them.
         */
        val resultsHeaderText : CharSequence = resultsHeaderTV.text
        val resultsHeaderCL : ConstraintLayout = itemView.findViewById(R.id.resultsHeaderCL)
        val itemHeaderTV : TextView = itemView.findViewById(R.id.itemHeaderTV)
        val itemHeaderText : CharSequence = itemHeaderTV.text
        val sleepsummaryTV : TextView = itemView.findViewById(R.id.sleepsummaryTV)
        val sleepsummaryText : CharSequence = sleepsummaryTV.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenchmarkViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_benchmark, parent, false)
        return BenchmarkViewHolder(view)
    }

    override fun onBindViewHolder(holder: BenchmarkViewHolder, position: Int) {

        val detectedString = dataList[position].detectedString
        holder.detectedTV.text = detectedString
        // Only these three exact, case-sensitive values set a colour; any other value keeps the
        // colour left by the row's previous use.
        when(detectedString){
            "Detected" -> holder.detectedTV.setTextColor(ContextCompat.getColor(context, R.color.highColor))
            "Low" -> holder.detectedTV.setTextColor(ContextCompat.getColor(context, R.color.light_green))
            "Seek advice" -> holder.detectedTV.setTextColor(ContextCompat.getColor(context, R.color.orangeColor))
        }
        holder.dateTV.text = dataList[position].date
        val dataListRisk = dataList[position].risk

        // Each branch clones the current constraints of resultsHeaderCL so the rest of the layout
        // is kept, clears the old top anchor of bgIV and sets a new one. A risk value not listed
        // here changes nothing, leaving whatever a recycled row last showed.
        when(dataListRisk){

            "high" -> {
                holder.itemHeaderTV.text = context.getString(R.string.trackModeHistorySleepBenchmarksbreathIssueText)
                holder.bgIV.setImageResource(R.drawable.ic_group1)
                val consResultLP = ConstraintSet()
                consResultLP.clone(holder.resultsHeaderCL)
                consResultLP.clear(R.id.bgIV, ConstraintSet.TOP)
                // The margin of 60 is in pixels, so the actual offset does not scale with screen
                // density.
                consResultLP.connect(R.id.bgIV, ConstraintSet.TOP, R.id.resultsHeaderCL, ConstraintSet.TOP, 60)
                consResultLP.applyTo(holder.resultsHeaderCL)
            }
            "intermediate" -> {
                holder.itemHeaderTV.text = context.getString(R.string.trackModeHistorySleepBenchmarksbreathIssueText)
                holder.bgIV.setImageResource(R.drawable.ic_group2)
                val consResultLP = ConstraintSet()
                consResultLP.clone(holder.resultsHeaderCL)
                consResultLP.clear(R.id.bgIV, ConstraintSet.TOP)
                consResultLP.connect(R.id.bgIV, ConstraintSet.TOP, R.id.resultsHeaderCL, ConstraintSet.TOP, 60)
                consResultLP.applyTo(holder.resultsHeaderCL)
            }
            "low" -> {
                // For "low" the item header goes back to the layout's original text instead of the
                // breath-issue string used by the other non-empty risks.
                holder.itemHeaderTV.text = holder.itemHeaderText
                val consResultLP = ConstraintSet()
                consResultLP.clone(holder.resultsHeaderCL)
                consResultLP.clear(R.id.bgIV, ConstraintSet.TOP)
                // Anchors the image top to the top of orange_offset_margin with no margin, whereas
                // "normal" anchors it to the bottom of green_offset_margin.
                consResultLP.connect(R.id.bgIV, ConstraintSet.TOP, R.id.orange_offset_margin, ConstraintSet.TOP)
                consResultLP.applyTo(holder.resultsHeaderCL)
                holder.bgIV.setImageResource(R.drawable.ic_group3)
            }
            "normal" -> {
                holder.itemHeaderTV.text = context.getString(R.string.trackModeHistorySleepBenchmarksbreathIssueText)
                val consResultLP = ConstraintSet()
                consResultLP.clone(holder.resultsHeaderCL)
                consResultLP.clear(R.id.bgIV, ConstraintSet.TOP)
                consResultLP.connect(R.id.bgIV, ConstraintSet.TOP, R.id.green_offset_margin, ConstraintSet.BOTTOM)
                consResultLP.applyTo(holder.resultsHeaderCL)
                holder.bgIV.setImageResource(R.drawable.ic_group_normal)
            }
            "" -> {
                // Neither the image nor its constraints change here; the else branch below hides
                // the image instead.
                holder.itemHeaderTV.text = ""
                holder.sleepsummaryTV.text = ""
            }
        }
        MyNightDriveLog.d("detectedString",detectedString)

        // The let assigns only a non-null user, but the next line asserts non-null anyway, so a
        // missing user throws NullPointerException during binding.
        MyNightDriveApp.getUser(context)?.let {
            mUser = it
        }

        mUser = MyNightDriveApp.getUser(context)!!

        // Both branches set every view they touch, so a recycled row switching between empty and
        // non-empty risk shows no leftovers. Visibility, text style, header text and background
        // are restored here for a non-empty risk and replaced in the else branch.
        if (dataList[position].risk!=""){
            holder.dataCL.visibility = View.VISIBLE
            holder.bgIV.visibility = View.VISIBLE
            holder.resultsHeaderTV.setTextAppearance(R.style.TextView_Body1_RobotoRegular_White)
            holder.resultsHeaderTV.text = holder.resultsHeaderText
            holder.sleepsummaryTV.text = holder.sleepsummaryText
            holder.resultsHeaderCL.background = ContextCompat.getDrawable(context, R.drawable.ic_sleep_result_bg)
        }else{
            holder.resultsHeaderCL.background = null
            holder.resultsHeaderTV.setTextAppearance(R.style.TextView_Body1_RobotoRegular_Black)
            holder.resultsHeaderTV.text = context.getString(R.string.genericnotEnoughDataText)
            holder.dataCL.visibility = View.GONE
            holder.bgIV.visibility = View.GONE
        }

        // Each bind attaches new listeners that capture this bind's position and index dataList
        // when tapped, so the list must not be changed without notifying the adapter.
        holder.viewTV.setOnClickListener {
            val intent = Intent(context, MyResultsActivity::class.java)
            intent.putExtra("RESULT_DESC",dataList[position].resultDesc)
            intent.putExtra("RISK",dataList[position].risk)
            intent.putExtra("BREATHING_PAUSES",dataList[position].detectedString)
            intent.putExtra("DATE",dataList[position].date)
            intent.putExtra("MY_BENCHMARK_ID",dataList[position].benchmarkID)
            context.startActivity(intent)
        }

        holder.analysisViewTV.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // MainActivity becomes its only entry, opened on the sleep view.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("IS_SHOW_SLEEP",true)
            context.startActivity(intent)
        }

        holder.nextViewTV.setOnClickListener {
            // Only the exact string "Yes" leads to the GP recommendation; a null sleepAssessment
            // makes the left side null, which is not equal to "Yes", so that case goes to
            // NextActivity.
            if (mUser.sleepAssessment?.haveYouBeenDiagnosedWithCOPD == "Yes"){
                val intent = Intent(context, MyRecommendationActivity::class.java)
                intent.putExtra("RECOMMENDATION_TITLE", context.getString(R.string.consult_your_gp))
                intent.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_gp)
                intent.putExtra("RECOMMENDATION_DESC", context.getString(R.string.posssible_treatment_options))
                context.startActivity(intent)
            }else{
                val intent = Intent(context, NextActivity::class.java)
                intent.putExtra("RISK",dataList[position].risk)
                context.startActivity(intent)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
