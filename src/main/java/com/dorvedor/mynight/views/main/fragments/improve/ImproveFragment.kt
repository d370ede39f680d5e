/*
 * Fragment for the "improve" screen, offering WeChat customer-service chat and an
 * authorised-dealer search. A tap on dialog_show_btn asks UserViewModel for dealer area data. The
 * dealerAddressLiveData observer builds a province/city picker once and shows it. Picking a place
 * calls getDealerByProvinceCity, and the dealerListLiveData observer hands the result to
 * refreshDealerList, which fills dealer_list_view. Tapping a dealer opens DialConfirmDialog with
 * that dealer's phone number. A second routine fills improvementsRV with mode-dependent rows,
 * where each row position opens a country-specific web page in StaticWebActivity.
 */
package com.dorvedor.mynight.views.main.fragments.improve

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.improvements.DealerRecyclerAdapter
import com.dorvedor.mynight.adapters.main.improvements.ImprovementsRecyclerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DividerItemDecorator
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.DealerListData
import com.dorvedor.mynight.utils.WeiXinConstants
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import com.dorvedor.mynight.views.main.fragments.improve.dialog.DealerAddressLikePicker
import com.dorvedor.mynight.views.main.fragments.improve.dialog.DialConfirmDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.fragment_improve.*

class ImproveFragment : MyBaseFragment() {
    // Stays null until the first dealer-area emission builds it. dialog_show_btn checks it to
    // decide between requesting the data and simply showing the picker again.
    private var addressPicker: DealerAddressLikePicker? = null
    // Set from getUserCountry in initViews and matched against "nz" and "au". Any other value,
    // including null, takes the else branch of each URL choice.
    var countryCode: String? = null
    // Read from shared preferences in initViews. It picks both the row list builder and the
    // click-position mapping.
    var isTrackMode = false
    // Created on first access and scoped to this fragment, so every observer and click handler
    // uses the same UserViewModel.
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    // A null id is dropped silently, and only non-null ids reach the snackbar.
    override fun onErrorCalled(resId: String?) {
        if (resId != null) {
            showSnackbar(resId)
        }
    }

    override fun initObservers() {
        viewModel.dealerAddressLiveData.observe(this) {
            MyNightDriveLog.e(msg = "ImproveFragment 获取到的经销商省市区信息为: $it")
            // The picker and its listener are created only once
            if (addressPicker == null) {
                // If the fragment has no activity, the picker stays null and the next emission
                // tries to build it again. Later emissions reuse the existing picker and keep the
                // data it was built with.
                addressPicker = activity?.let { it1 ->
                    DealerAddressLikePicker(it1, it)
                }
                // Only the first two picked levels are sent with the request. The third is
                // ignored.
                addressPicker?.setOnLinkagePickedListener { province, city, _ ->
                    MyNightDriveLog.e(msg = "province: $province; city: $city")
                    viewModel.getDealerByProvinceCity("$province", "$city")
                }
            }
            // Runs on every emission, so the data requested by the first dialog_show_btn tap
            // appears as an open picker.
            addressPicker?.show()
        }
        // The result is copied into a fresh list. An empty result still shows list_info_layout and
        // an empty list, and the picker button row is hidden either way.
        viewModel.dealerListLiveData.observe(this) {
            val dealerList = arrayListOf<DealerListData.Dealer>()
            if (it.isNotEmpty()) dealerList.addAll(it)
            list_info_layout.visibility = View.VISIBLE
            dialog_button_layout.visibility = View.GONE
            refreshDealerList(dealerList)
        }
    }


    // Rows are appended and never cleared, so each call of a list builder adds to whatever is
    // already there.
    var mImproveList: ArrayList<String>? = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_improve, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is set up with the view model before initViews2 wires the clicks that can
        // start requests.
        setUpLoader(viewModel)
        initViews2()
    }

    private fun initViews2() {
        // This screen uses the buttons and dealer list instead, so the improvements list is
        // hidden.
        improvementsRV.visibility = View.GONE
        // The cast assumes the host activity is MainActivity. Any other host throws
        // ClassCastException on tap.
        closeTV.setOnClickListener { (activity as MainActivity).showToday() }

        // Both chat buttons share openChat, so they behave the same way.
        open_wx_chat_btn.clickNoRepeat {
            openChat()
        }

        open_chat_btn.clickNoRepeat {
            openChat()
        }

        // Switches to dealer-search mode: back arrow shown, action buttons hidden, title replaced
        // and the list container revealed.
        open_dealer_btn.clickNoRepeat {
            MyNightDriveLog.e(msg = "联系授权经销商")
            backIV.visibility = View.VISIBLE
            button_layout_container.visibility = View.GONE
            logo_title.text = "查找您身边的授权经销商"
            list_layout_container.visibility = View.VISIBLE
        }
        // Undoes dealer-search mode. It also hides any shown results and restores the picker
        // button row and grey background, so the next visit starts again from the picker.
        backIV.clickNoRepeat {
            backIV.visibility = View.INVISIBLE
            button_layout_container.visibility = View.VISIBLE
            logo_title.text = "您可能需要"
            list_layout_container.visibility = View.GONE
            list_info_layout.visibility = View.GONE
            dealer_list_view.visibility = View.GONE
            dialog_button_layout.visibility = View.VISIBLE
            list_layout_container.setBackgroundColor(resources.getColor(R.color.grey_button))
        }
        // The first tap only requests data, and the picker appears once the observer receives it.
        // Later taps reopen the same picker without a new request.
        dialog_show_btn.clickNoRepeat {
            if (addressPicker == null) {
                viewModel.getDealerAreaPCData()
            } else {
                addressPicker?.show()
            }
        }
        // Layout manager and divider are added once here. refreshDealerList only swaps the
        // adapter, so dividers don't stack up.
        dealer_list_view.layoutManager = LinearLayoutManager(requireContext())
        dealer_list_view.addItemDecoration(
            DividerItemDecorator(
                requireContext(),
                true,
                true
            )
        )
    }

    private fun refreshDealerList(dealerList: ArrayList<DealerListData.Dealer>) {
        // A new adapter is built for each result instead of updating the old one, so the previous
        // list is fully replaced.
        val adapter = DealerRecyclerAdapter(requireContext(), dealerList)
        // The phone number reaches DialConfirmDialog only through its arguments bundle under
        // "callPhone". Nothing is shown if the fragment is detached.
        adapter.setOnItemClicked { dealer ->
            val phone = dealer.phone
            MyNightDriveLog.e(msg = "当前电话 phone: $phone; dealer: $dealer")
            activity?.let {
                DialConfirmDialog().apply {
                    arguments = Bundle().apply { putString("callPhone", phone) }
                }.show(it.supportFragmentManager, "phoneConfirmDialog")
            }
        }
        val dealerListView = dealer_list_view
        dealerListView.visibility = View.VISIBLE
        dealerListView.adapter = adapter
        // The background colours switch to list mode here, and the back handler restores the grey
        // container colour.
        list_layout_container.setBackgroundColor(resources.getColor(R.color.onPrimary))
        list_info_layout.setBackgroundColor(resources.getColor(R.color.grey_button))
    }

    // The WeChat API object lives in the shared WeiXinConstants.api, so it is created and
    // registered only when that field is null. It is built with the application context, so it
    // doesn't hold on to this fragment.
    private fun openChat() {
        if (WeiXinConstants.api == null) {
            WeiXinConstants.api = WXAPIFactory.createWXAPI(
                requireContext().applicationContext,
                "YOUR_WECHAT_APP_ID",
                false
            )
            WeiXinConstants.api.registerApp("YOUR_WECHAT_APP_ID")
        }
        // Without WeChat installed, the user gets a short toast and no chat is attempted.
        if (!WeiXinConstants.api.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        WeiXinConstants.wxOpenCustomerServiceChat()
    }

    // Reads mode and country, fills mImproveList and wires improvementsRV. A row tap opens
    // StaticWebActivity with a WEB_TITLE and WEB_URL chosen from the row position and countryCode.
    private fun initViews() {
        isTrackMode = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        countryCode = getUserCountry(requireContext())
        countryCode?.let { MyNightDriveLog.d("countryCode", it) }
        MyNightDriveApp.getUser(requireContext())

        // The list order fixes the click positions. Track mode gives 0 health, 1 coach and 2
        // solution. Therapy mode gives 0 health, 1 coach, 2 therapy support and 3 solution.
        if (isTrackMode) getListForTrackMode() else getListForTherapyMode()
        val adapter = ImprovementsRecyclerAdapter(requireContext(), mImproveList!!)
        improvementsRV.layoutManager = LinearLayoutManager(requireContext())
        improvementsRV.adapter = adapter
        improvementsRV.addItemDecoration(
            DividerItemDecorator(
                requireContext(),
                false,
                true
            )
        )
        adapter.setOnItemClicked {
            // Every matched branch overwrites this default before use. Position 0 has no branch in
            // either mode, so tapping it opens nothing.
            var url =
                "https://shop.sleep-store.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            if (isTrackMode) {
                when (it) {
                    // Example: in track mode, tapping row 1 with countryCode "au" loads the
                    // talk_to_coach_for_aus string under the coach title.
                    1 -> {
                        url = (when (countryCode) {
                            "nz" -> {
                                getString(R.string.talk_to_coach_for_nz)
                            }
                            "au" -> {
                                getString(R.string.talk_to_coach_for_aus)
                            }
                            else -> {
                                getString(R.string.talk_to_coach_for_any_country)
                            }
                        })
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra(
                            "WEB_TITLE",
                            getString(R.string.trackModeImproveTabsleepCoachTitle)
                        )
                        intent.putExtra(
                            "WEB_URL", url
                        )
                        startActivity(intent)
                    }
                    // Row 2 in track mode is the solution row, so it takes the sleep-solution URLs
                    // and title.
                    2 -> {
                        url = when (countryCode) {
                            "nz" -> "https://shop.nz-sleep.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            "au" -> "https://shop.sleep-store.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            else -> "https://www.sleep-company.example/myd/sleep-solutions"
                        }
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra(
                            "WEB_TITLE",
                            getString(R.string.find_a_sleep_solution)
                        )

                        intent.putExtra(
                            "WEB_URL", url
                        )
                        startActivity(intent)
                    }
                }

            } else {
                // Therapy mode inserts therapy support at position 2, which moves the solution
                // pages to position 3.
                when (it) {
                    1 -> {
                        url = (when (countryCode) {
                            "nz" -> {
                                getString(R.string.talk_to_coach_for_nz)
                            }
                            "au" -> {
                                getString(R.string.talk_to_coach_for_aus)
                            }
                            else -> {
                                getString(R.string.talk_to_coach_for_any_country)
                            }
                        })
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra(
                            "WEB_TITLE",
                            getString(R.string.trackModeImproveTabsleepCoachTitle)
                        )
                        intent.putExtra(
                            "WEB_URL", url
                        )
                        startActivity(intent)
                    }
                    2 -> {
                        url = when (countryCode) {
                            "nz" -> "https://www.nz-sleep.example/appointments?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            "au" -> "https://www.sleep-company-au.example/help?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            else -> "https://www.sleep-company.example/myd/therapy-support"
                        }
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra(
                            "WEB_TITLE",
                            getString(R.string.trackModeImproveTabtherapySupportText)
                        )
                        intent.putExtra(
                            "WEB_URL", url
                        )
                        startActivity(intent)
                    }
                    3 -> {

                        url = when (countryCode) {
                            "nz" -> "https://shop.nz-sleep.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            "au" -> "https://shop.sleep-store.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            else -> "https://www.sleep-company.example/myd/sleep-solutions"

                        }
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra(
                            "WEB_TITLE",
                            getString(R.string.find_a_sleep_solution)
                        )
                        intent.putExtra(
                            "WEB_URL", url
                        )
                        startActivity(intent)
                    }
                }

            }

        }
        // Sets the same close handler as initViews2, returning to MainActivity's today view.
        closeTV.setOnClickListener { (activity as MainActivity).showToday() }
    }

    // Appends three rows whose order matches the track-mode click positions 0 to 2.
    private fun getListForTrackMode() {
        mImproveList?.add(getString(R.string.trackModeImproveTabsleepHealthTitle))
        mImproveList?.add(getString(R.string.trackModeImproveTabsleepCoachTitle))
        mImproveList?.add(getString(R.string.trackModeImproveTabsolutionTitle))
    }

    // Appends four rows. Therapy support sits at index 2, matching the therapy-mode click
    // positions 0 to 3.
    private fun getListForTherapyMode() {
        mImproveList?.add(getString(R.string.trackModeImproveTabsleepHealthTitle))
        mImproveList?.add(getString(R.string.trackModeImproveTabsleepCoachTitle))
        mImproveList?.add(getString(R.string.trackModeImproveTabtherapySupportText))
        mImproveList?.add(getString(R.string.trackModeImproveTabsolutionTitle))
    }

}
