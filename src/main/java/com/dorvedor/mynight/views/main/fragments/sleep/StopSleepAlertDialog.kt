/*
 * A confirmation dialog about stopping a sleep session, built through newInstance, which packs a
 * title, two texts, a stop flag and the session's SleepLocalData (as JSON) into the arguments.
 * onCreate unpacks them into fields, and initView fills the inflated layout from those fields, so
 * the arguments must be set before the fragment is created. In stop mode one button confirms and
 * calls onStopClicked; otherwise the user chooses between onContinueClicked and onStopClicked. The
 * host assigns both callbacks after creating the dialog, and onDetach drops them.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.views.base.MyBaseDialogFragment

class StopSleepAlertDialog : MyBaseDialogFragment() {

    private var mFragment: Fragment? = null
    private var title: String = ""
    private var desc1: String = ""
    private var desc2: String = ""
    private var isStop: Boolean = false
    /**
     * Set in onCreate only when arguments exist; because it is lateinit, reading it before then,
     * or on a dialog made without newInstance, throws.
     */
    lateinit var localData : SleepLocalData

    /**
     * Callbacks the host sets, and every call here passes 0. Both are nulled in onDetach, so a
     * detached dialog holds no reference to the host's lambdas.
     */
    var onStopClicked: ((Int) -> Unit)? = null
    var onContinueClicked: ((Int) -> Unit)? = null


    override fun onDetach() {
        onStopClicked = null
        onContinueClicked = null
        super.onDetach()
    }

    companion object {
        fun newInstance(
            title: String, desc1: String, desc2: String, isStop: Boolean,
            localData : SleepLocalData
        ): StopSleepAlertDialog {
            return StopSleepAlertDialog().apply {
                val bundle = Bundle().apply {
                    putString(HEADER, title)
                    putString(DESC1, desc1)
                    putString(DESC2, desc2)
                    putBoolean(IS_STOP, isStop)
                    // localData travels as a JSON string, and onCreate parses it back with Gson.
                    putString(MyNightDriveConstants.LOCAL_SLEEP_DATA, JsonUtils.toJson(localData))
                }
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(HEADER, "")
            desc1 = it.getString(DESC1, "")
            desc2 = it.getString(DESC2, "")
            isStop = it.getBoolean(IS_STOP, false)
            // serializeNulls only matters when writing JSON, so here this builder just parses the
            // string that newInstance stored.
            localData = GsonBuilder().serializeNulls().create()
                .fromJson(it.getString(MyNightDriveConstants.LOCAL_SLEEP_DATA, ""), SleepLocalData::class.java)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stop_sleep_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.titleTV).text = title
        requireView().findViewById<TextView>(R.id.desc1TV).text = desc1
        // An empty second text hides its view instead of leaving a blank line.
        if (desc2 == "") {
            requireView().findViewById<TextView>(R.id.desc2TV).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.desc2TV).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.desc2TV).text = desc2
        }
        // Stop mode shows only the continue button, relabelled with a fixed text, and sends its
        // click to onStopClicked; otherwise both buttons show.
        if (isStop) {
            requireView().findViewById<MaterialButton>(R.id.continueBtn).text ="好的, 我明白"
            requireView().findViewById<MaterialButton>(R.id.stopBtn).visibility = View.GONE
        }else{
            requireView().findViewById<MaterialButton>(R.id.continueBtn).text =getString(R.string.overEighteenConfirmationbuttonTitle)
            requireView().findViewById<MaterialButton>(R.id.stopBtn).visibility = View.VISIBLE
        }
        requireView().findViewById<MaterialButton>(R.id.continueBtn).setOnClickListener {
            // In stop mode the dialog is dismissed before onStopClicked runs; continuing calls
            // onContinueClicked first and dismisses afterwards.
            if(isStop){
                dialog?.dismiss()
                onStopClicked?.invoke(0)
            }else{
                onContinueClicked?.invoke(0)
                dialog?.dismiss()
            }
        }
        requireView().findViewById<MaterialButton>(R.id.stopBtn).setOnClickListener {
            dialog?.dismiss()
            onStopClicked?.invoke(0)
        }
        // The close icon only dismisses, and neither callback fires, so the host is not told.
        requireView().findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            dismiss()
        }
    }

    private fun showClose() {
        activity?.let {
            val fm = it.supportFragmentManager
            mFragment = newInstance(
                getString(R.string.alertContentsstopSessionTitle),
                getString(R.string.sleepModeInterruptionsubtitle), "", true,
                localData
            )
            (mFragment as StopSleepAlertDialog).show(fm, "purchase")
            (mFragment as StopSleepAlertDialog).onStopClicked = {
                dismiss()
                onStopClicked?.invoke(0)
            }
        }

    }

    override fun initObservers() {

    }

    override fun onErrorCalled(it: String?) {

    }
}
