/*
 * Account settings screen that shows and toggles the user's mode, therapy or track, and links to
 * web pages, PDFs, detail screens, profile, phone and password changes, account removal and alarm
 * settings. The mode is derived from the stored user's activeDeal flag and kept in three places:
 * the user object saved through setUser, the IS_TRACK_MODE preference, and the isCPAP field.
 * isModeUpdated records any toggle and is reported to the caller only when the screen closes
 * through closeIV. Version checking goes from the versionCL click to viewModel.getAppVersion, then
 * the observer in initObservers, a confirmation dialog and downLoadApk, which downloads the APK
 * with XUpdate and starts its install. Sign-out wipes preferences and restarts at SplashActivity
 * in a fresh task.
 */
package com.dorvedor.mynight.views.main.fragments.settings

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.managers.RetrofitManager
import com.dorvedor.mynight.managers.utils.HProgressDialogUtils
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.hidePhoneNo
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.launch.ChangePhoneActivity
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.launch.SplashActivity
import com.dorvedor.mynight.views.main.PdfViewActivity
import com.dorvedor.mynight.views.main.StaticPDFActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.app.PathUtils
import java.io.File
import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val USER_GUIDE = "https://www.vendor.example/myd/mynight-userguide-android"
const val VANITY_DORVEDOR = "https://www.vendor-cn.example/nav/45"
const val CONTACT_US = "https://www.vendor.example/myd/contact-us"

class MyAccountActivity : MyAppCompatActivity() {
    /**
     * Loaded in initViews; the mode toggle saves it back with `!!`, so it must be non-null by the
     * time testModeTV is pressed.
     */
    var mUser: LoginUser? = null
    /**
     * Null until initViews runs; afterwards true means therapy mode. It is true for any activeDeal
     * other than 0, including a missing user or flags, since null == 0 is false.
     */
    var isCPAP: Boolean? = null
    /**
     * Set on every toggle press, even if the user toggles back to the original mode.
     */
    var isModeUpdated = false
    /**
     * Comes from the base class getUserCountry and is compared with lowercase "nz" and "au"; null
     * or any other value takes the default branches.
     */
    var countryCode: String? = null

    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setUpLoader(viewModel)
        initViews()
    }

    private fun initViews() {
        countryCode = this.getUserCountry(this)
        countryCode?.let { MyNightDriveLog.d("countryCode", it) }
        mUser = MyNightDriveApp.getUser(this)
        // Example: activeDeal 0 gives track mode, with the CPAP row hidden; activeDeal 1, any
        // other value, or no user gives therapy mode. The IS_TRACK_MODE preference is rewritten on
        // every open to match.
        if (mUser?.getStatusFlags()?.activeDeal == 0) {
            getSharedPrefManager().setPreference(MyNightDriveConstants.IS_TRACK_MODE, true)
            isCPAP = false
            testModeTV.text = getString(R.string.myAccountmodeTypeButtonTitle)
            testModeTV.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_curved_track_mode_bg)
            testModeTV.setTextColor(ContextCompat.getColor(this, R.color.onSecondary))
            settingCpapCL.visibility = View.GONE
            helpCL.makeGone()
        } else {
            getSharedPrefManager().setPreference(MyNightDriveConstants.IS_TRACK_MODE, false)
            isCPAP = true
            testModeTV.text = getString(R.string.myAccounttherapyModeButtonTitle)
            settingCpapCL.visibility = View.VISIBLE
            helpCL.makeGone()
            testModeTV.setTextColor(ContextCompat.getColor(this, R.color.caffeineColor))
            testModeTV.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_curved_therapy_mode_bg)
        }

        //mode change
        testModeTV.setOnClickListener {
            isModeUpdated = true
            // isCPAP is always assigned in initViews before this listener is attached, so the `!!`
            // sees a value.
            if (isCPAP!!) {
                mUser?.getStatusFlags()?.setActiveDeal(0)
                MyNightDriveApp.setUser(this, mUser!!)
                isCPAP = false
                getSharedPrefManager().setPreference(MyNightDriveConstants.IS_TRACK_MODE, true)
                testModeTV.text = getString(R.string.myAccountmodeTypeButtonTitle)
                testModeTV.setTextColor(ContextCompat.getColor(this, R.color.onSecondary))
                testModeTV.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_corner_curved_track_mode_bg
                    )
                settingCpapCL.visibility = View.GONE
                helpCL.makeGone()
                sleepSupportTV.text = getString(R.string.myAccountsleepSupportText)
            } else {
                mUser?.getStatusFlags()?.setActiveDeal(1)
                MyNightDriveApp.setUser(this, mUser!!)
                isCPAP = true
                settingCpapCL.visibility = View.VISIBLE
                helpCL.makeGone()
                sleepSupportTV.text = getString(R.string.myAccountProgramSupportText)
                getSharedPrefManager().setPreference(MyNightDriveConstants.IS_TRACK_MODE, false)
                testModeTV.text = getString(R.string.myAccounttherapyModeButtonTitle)
                testModeTV.setTextColor(ContextCompat.getColor(this, R.color.caffeineColor))
                testModeTV.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_curved_therapy_mode_bg)
            }
        }
        settingCpapCL.setOnClickListener {
            // Chooses the page by country (nz, au, otherwise a default); the title is whatever
            // settingCpapTV currently shows.
            val url = if(countryCode == "nz") {
                "https://www.sleep-partner.example/starting-cpap?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else if(countryCode == "au") {
                "https://www.vendor-au.example/starting-cpap?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
            } else {
                "https://www.vendor.example/myd/your-first-night-on-cpap"
            }
            Intent(this, StaticWebActivity::class.java).run {
                putExtra("WEB_TITLE", settingCpapTV.text.toString())
                putExtra("WEB_URL", url)
                startActivity(this)
            }
        }

        dorvedorCL.setOnClickListener {
            // every region opens the same page
            when (countryCode) {
                "nz" -> {
                }
                "au" -> {
                }
            }
            Intent(this, StaticWebActivity::class.java).run {
                putExtra("WEB_TITLE", getString(R.string.myAccountresmedText))
                putExtra("WEB_URL", "https://www.vendor-cn.example/nav/45")
                startActivity(this)
            }
        }
        contactUsCL.setOnClickListener {
            // every region opens the same page
            when (countryCode) {
                "nz" -> {
                }
                "au" -> {
                }
            }
            Intent(this, StaticWebActivity::class.java).run {
                putExtra("WEB_TITLE", getString(R.string.myAccountcontactUsText))
                putExtra("WEB_URL", "https://www.vendor.example/myd/contact-us")
                startActivity(this)
            }
        }
        // The user is serialised only for the log line; the bundle carries just fromAccount=true,
        // and PersonInfoActivity gets no user data from here.
        personInforCL.clickNoRepeat {
            MyNightDriveLog.e("个人信息按钮点击")
            val userJson = GsonUtils.toJson(mUser)
            MyNightDriveLog.e("userJson: $userJson")
            val mBundle = Bundle()
            mBundle.putBoolean("fromAccount", true)
            myNightStartActivity(PersonInfoActivity::class.java, mBundle)
        }

        // Shows the phone masked by hidePhoneNo; with no user or phone the text is set to null and
        // displays empty.
        mailIdTVNumber.text = MyNightDriveApp.getUser(this)?.phone?.hidePhoneNo()

        mailIdCL.clickNoRepeat {
            MyNightDriveLog.e("修改手机号")
            myNightStartActivity(ChangePhoneActivity::class.java)
        }

        changePasswordCL.setOnClickListener {
            myNightStartActivity(ChangePasswordActivity::class.java)
        }
        unregisterCL.clickNoRepeat {
            MyNightDriveLog.e("注销账号")
            myNightStartActivity(UnRegisterAccountActivity::class.java)
        }

        alaramSettingCL.setOnClickListener {
            Intent(this, AlarmSettingsActivity::class.java).run {
                startActivity(this)
            }
        }

        // This close path is the only one that sets RESULT_OK with IS_MODE_CHANGED; leaving
        // through back sets no result here.
        closeIV.setOnClickListener {
            Intent().apply {
                putExtra("IS_MODE_CHANGED", isModeUpdated)
                setResult(Activity.RESULT_OK, this)
                finish()
                overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
            }
        }
        signOutTV.setOnClickListener {
            logout()
        }
        sleepCoachCL.setOnClickListener {
            // Coach page resolved from country-specific string resources, with a shared fallback
            // for every other country, null included.
            val url = when (countryCode) {
                        "nz" -> {
                    getString(R.string.talk_to_coach_for_nz)
                }
                        "au" -> {
                    getString(R.string.talk_to_coach_for_aus)
                }
                        else -> {
                    getString(R.string.talk_to_coach_for_any_country)
                }
                    }
            Intent(this, StaticWebActivity::class.java).run {
                putExtra("WEB_TITLE", getString(R.string.trackModeImproveTabsleepCoachTitle))
                putExtra("WEB_URL", url)
                startActivity(this)
            }
        }
        // Version name prefixed with a fixed label; the build text and udi argument are fixed
        // literals, not read from the package.
        versionTV.text= "当前版本"+ packageManager.getPackageInfo(packageName, 0).versionName
        buildTV.text = "6"
        udiTV.text = getString(R.string.udi_text, "1.0.3")

        guideCL.setOnClickListener {
            StaticPDFActivity.actionUserGuide(this)
        }
        licenseCL.setOnClickListener {
            Intent(this, StaticWebActivity::class.java).run {
                putExtra("WEB_TITLE", getString(R.string.myAccountlicenseInfoText))
                putExtra("WEB_URL", "https://www.google.com")
                startActivity(this)
            }
        }
        //第三方库
        thirdPartyCL.setOnClickListener {
            // false selects the third-party-libraries title in openPdf.
            openPdf(false)
        }
        //使用此APP的一般法律资讯
        generalInfoCL.setOnClickListener {
            // The true flag makes DetailsActivity show its general-info panel; manageDataCL below
            // passes false for the data panel.
            Intent(this, DetailsActivity::class.java).run {
                putExtra(ExtraIntents.IS_GENERAL_INFO, true)
                putExtra("WEB_TITLE", getString(R.string.myAccountgeneralLegalInfoText))
                startActivity(this)
            }
        }
        manageDataCL.setOnClickListener {
            Intent(this, DetailsActivity::class.java).run {
                putExtra("WEB_TITLE", getString(R.string.myAccountmanageYourDataText))
                putExtra(ExtraIntents.IS_GENERAL_INFO, false)
                startActivity(this)
            }
        }
        termsCL.setOnClickListener {
            StaticPDFActivity.actionStartTerms(this)
        }
        privacyCL.setOnClickListener {
            StaticPDFActivity.actionStartPrivacy(this)
        }
        // Both mode branches in setup and in the toggle set helpCL gone, so after initViews this
        // row stays hidden on this screen.
        helpCL.setOnClickListener {
            val url = when (countryCode) {
                "nz" -> {
                    getString(R.string.help_for_nz)
                }
                "au" -> {
                    getString(R.string.help_for_aus)
                }
                else -> {
                    getString(R.string.help_url)
                }
            }
            Intent(this, StaticWebActivity::class.java).run {
                putExtra("WEB_TITLE", getString(R.string.cautionMoreInfoscreenTitle))
                putExtra("WEB_URL", url)
                startActivity(this)
            }
        }

        //版本号
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        versionNameTV.text = getString(R.string.version_args, versionName)

        //版本更新
        versionCL.clickNoRepeat {
            MyNightDriveLog.e("检查版本")
            viewModel.getAppVersion()
        }
        // The switch is seeded from the preference before its listener is attached, so the initial
        // check does not write the preference back.
        notificationSC.isChecked = getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.SHOW_RECOMMENDED_ARTICLE)
        notificationSC.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                MyNightDriveLog.e("notificationSC 选中")
                getSharedPrefManager().setPreference(MyNightDriveConstants.SHOW_RECOMMENDED_ARTICLE, true)
            } else {
                MyNightDriveLog.e("notificationSC 取消选中")
                getSharedPrefManager().setPreference(MyNightDriveConstants.SHOW_RECOMMENDED_ARTICLE, false)
            }
        }
    }

    override fun onErrorCalled(it: String) {

    }

    override fun initObservers() {
       // Null results are ignored. Example: a server code of 7 against an installed version code
       // of 6 asks for confirmation and downloads; 6 against 6 shows the already-latest toast.
       viewModel.getAppVersionLiveData().observe(this){version->
           version?.let {
               if(it.code > AppUtils.getAppVersionCode()) {
                   // Captured so the dialog's confirm callback downloads the URL from this
                   // response.
                   var mDownloadUrl = it.downloadUrl
                   showConfirmation("取消","确定","提示", "发现新版本 ${it.version},需要更新到最新版本吗?", DialogInterface.OnClickListener { dialog, which ->
                       MyNightDriveLog.e("点击了确定按钮")
                       downLoadApk(mDownloadUrl)
                   })
               }else {
                   ToastUtils.showShort("当前已是最新版本!")
               }
           }
       }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-to-bottom exit animation after the default back handling finishes the
        // activity.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Clears app-level user state and the network session, then wipes every preference.
     */
    private fun logout() {
        MyNightDriveApp.clearAll()
        RetrofitManager.getInstance(this).logout()
        getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.THERAPY_INTRO)
        getSharedPrefManager().clearPreference()


        GlobalScope.launch(Dispatchers.IO) {
        }

        // These writes must come after clearPreference, or the wipe would erase them. Next launch
        // starts logged out, with age verification and splash agreement already recorded.
        getSharedPrefManager().setPreference(MyNightDriveConstants.IS_USER_LOGIN, false)
        getSharedPrefManager().setPreference(MyNightDriveConstants.IS_AGE_VERIFIED, true)
        getSharedPrefManager().setPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE, "agree")

        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the whole back stack, so back from the splash screen
        // cannot return to a signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("IS_FROM_SIGN_OUT", true)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
    }

    /**
     * Copies the named asset into cacheDir, overwriting any earlier copy, and returns the file;
     * `use` closes both streams even when the copy throws.
     */
    private fun getFileFromAssets(context: Context, fileName: String): File {
        val file = File(context.cacheDir, fileName)
        file.outputStream().use { output ->
            context.assets.open(fileName).use { input ->
                input.copyTo(output)
            }
        }
        return file
    }
    /**
     * The title depends on isTerms, and WEB_URL carries the isTerms Boolean itself rather than an
     * address string.
     */
    fun openPdf(isTerms:Boolean){
        Intent(this, PdfViewActivity::class.java).run {
            if (isTerms){
                //Terms&Conditions
                putExtra("WEB_TITLE", getString(R.string.createAccounttermsButtonTitle))
            }else{
                putExtra("WEB_TITLE", getString(R.string.myAccountthirdPartyLibText))
            }
            putExtra("WEB_URL", isTerms)
            startActivity(this)
        }
    }

    /**
     * Downloads into the app's external cache path, showing a non-cancelable horizontal progress
     * dialog while it runs.
     */
    fun downLoadApk(mDownloadUrl:String) {
        XUpdate.newBuild(this)
            .apkCacheDir(PathUtils.getAppExtCachePath())
            .build()
            .download(mDownloadUrl, object : OnFileDownloadListener {
                override fun onStart() {
                    HProgressDialogUtils.showHorizontalProgressDialog(this@MyAccountActivity, "下载进度", false)
                }

                override fun onProgress(progress: Float, total: Long) {
                    // Scales the fractional progress to a percentage; for example, 0.456 becomes
                    // 46.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100))
                }

                // Closes the dialog, shows and logs the file path, then hands the APK to XUpdate's
                // installer.
                override fun onCompleted(file: File): Boolean {
                    HProgressDialogUtils.cancel()
                    ToastUtils.showShort("apk下载完毕，文件路径：" + file.path)
                    MyNightDriveLog.e("下载的路径为: "+ file.path)
                    _XUpdate.startInstallApk(this@MyAccountActivity, file)
                    return false
                }

                override fun onError(throwable: Throwable) {
                    // Failures only close the dialog; the user sees no message.
                    HProgressDialogUtils.cancel()
                }
            })
    }

    fun getMacAddr(): String {
        return "(01)840193400078(8012)[1.0.0]"
    }
}
