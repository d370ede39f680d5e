/*
 * Shows one onboarding item, made of an optional animation, a title and a content text, from an
 * OnBoardingData value. newInstance turns that value into JSON and puts it in the arguments under
 * TITLE. onCreate parses it back with Gson into onBoard. initViews runs from onViewCreated and
 * copies the value into the views, so onBoard has to be set in onCreate before the view exists.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.GsonBuilder
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.launch.login.OnBoardingData
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.views.base.MyBaseFragment
import kotlinx.android.synthetic.main.fragment_sleep_slider.*

const val TITLE = "TITLE"

class SleepSliderFragment : MyBaseFragment() {
    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {
        showSnackbar(message!!)
    }
    private var onBoard: OnBoardingData? = null

    companion object {
        /**
         * Passing the data as a JSON string means OnBoardingData needs no Parcelable support, and
         * it is rebuilt whenever the fragment is recreated from its arguments.
         */
        fun newInstance(onboardData: OnBoardingData): SleepSliderFragment {
            val myFragment = SleepSliderFragment()
            val args = Bundle()
            args.putString(TITLE , JsonUtils.toJson(onboardData))
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            onBoard = GsonBuilder().serializeNulls().create().fromJson(it.getString(TITLE), OnBoardingData::class.java)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sleep_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }


    private fun initViews() {
        // Nothing is filled in when the arguments held no data; when anim is null, the animation
        // view keeps whatever its layout gives it.
        onBoard?.let {
            it.anim?.let { rawId ->
                sleepSliderAV.setAnimation(rawId)
            }
            titleTV.text = it.title
            contentTV.text = it.content

        }
    }


}
