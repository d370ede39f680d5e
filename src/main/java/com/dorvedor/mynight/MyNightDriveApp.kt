/*
 * Acts as the process-wide Application and as a static cache over SharedPrefManager. Most
 * companion getters return an in-memory field when it is set and otherwise parse the matching
 * preference JSON with Gson, while the setters write the field and persist it. onCreate stores the
 * instance that getContext depends on, registers lifecycle tracking and sets up WeChat, XUpdate
 * and Umeng. It starts the Drive SDK only when the splash agreement preference is non-empty, so
 * getDrive throws until initDriveSdk has run. openLoginPage ends the session by clearing the
 * cached fields, logging out, wiping preferences and restarting at SignInUpActivity.
 */
package com.dorvedor.mynight

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.google.gson.GsonBuilder
import com.dorvedor.drive.Drive
import com.dorvedor.drive.DriveSdk
import com.dorvedor.mynight.constants.MyNightDriveConstants.ALARM_DATA
import com.dorvedor.mynight.constants.MyNightDriveConstants.ALARM_SAVED
import com.dorvedor.mynight.constants.MyNightDriveConstants.ALCOHOLLIST
import com.dorvedor.mynight.constants.MyNightDriveConstants.AUTH_TOKEN
import com.dorvedor.mynight.constants.MyNightDriveConstants.CAFFEINELIST
import com.dorvedor.mynight.constants.MyNightDriveConstants.EXERCISELIST
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_AGE_VERIFIED
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_CHARGING
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_USER_LOGIN
import com.dorvedor.mynight.constants.MyNightDriveConstants.LOCAL_SLEEP_DATA_OF_SDK
import com.dorvedor.mynight.constants.MyNightDriveConstants.LOCAL_SLEEP_TAGS
import com.dorvedor.mynight.constants.MyNightDriveConstants.LOGGEDIN_USER_DETAIL
import com.dorvedor.mynight.constants.MyNightDriveConstants.MORELIST
import com.dorvedor.mynight.constants.MyNightDriveConstants.NAPS
import com.dorvedor.mynight.constants.MyNightDriveConstants.REFRESH_TOKEN
import com.dorvedor.mynight.constants.MyNightDriveConstants.SLEEP_DATA
import com.dorvedor.mynight.constants.MyNightDriveConstants.SPLASH_PAGE_AGREE
import com.dorvedor.mynight.constants.MyNightDriveConstants.SYMPTOMSLIST
import com.dorvedor.mynight.constants.MyNightDriveConstants.USER_ID
import com.dorvedor.mynight.helpers.LocaleHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog.d
import com.dorvedor.mynight.helpers.MyNightDriveLog.e
import com.dorvedor.mynight.helpers.MyNightDriveLog.w
import com.dorvedor.mynight.managers.RetrofitManager
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.managers.utils.OKHttpUpdateHttpService
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.utils.WeiXinConstants
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.utils.UpdateUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

/**
 * Everything shared lives in the companion, so state outlives individual screens but is lost on
 * process death unless a setter also persisted it.
 */
class MyNightDriveApp : Application() {

    companion object {
        /**
         * Assigned in onCreate; getContext dereferences it with !!, so any companion call that
         * needs a context throws a NullPointerException before onCreate runs.
         */
        var instance: MyNightDriveApp? = null
        /**
         * These four session fields are filled lazily from preferences by their getters and reset
         * to null by clearAll.
         */
        var authToken: String? = null
        var userID: String? = null
        var refreshToken: String? = null
        var loginUser: LoginUser? = null
        var alarmData: AlarmData? = null
        var alarmSaved: Boolean? = null
        var sleepData: SleepSessionData? = null
        /**
         * This is the only value getChargingStatus reads. setCharging also writes IS_CHARGING, but
         * that preference is not read back here, so the flag starts false in every new process.
         */
        var isCahrgerConnected = false
        /**
         * Not persisted; getCurrentSleepTabData and currentSleepTabData throw if they are read
         * before setCurrentSleepTabData has stored an item.
         */
        var slectedTabSleepItem : CurrentSleepTabItemData? = null
        /**
         * Assigned only by initDriveSdk; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mDrive: Drive
        var localSleepTags : ArrayList<Tags>? = null
        var localSleepData : SleepLocalData? = null

        /**
         * Always stores true under ALARM_SAVED, whatever state the caller is in.
         */
        fun setAlarmSaved(context: Context) {
            alarmSaved = alarmSaved
            SharedPrefManager.getInstance(context).setPreference(ALARM_SAVED, true)
        }

        /**
         * Replaces the cached alarm and stores its JSON, so getAlarmData can restore it in a new
         * process.
         */
        fun setAlarmData(context: Context, alarm: AlarmData) {
            alarm.let {
                alarmData = alarm
                SharedPrefManager.getInstance(context).setPreference(ALARM_DATA, JsonUtils.toJson(alarmData))
            }
        }

        /**
         * Returns the cached alarm if there is one. Otherwise it parses ALARM_DATA when that
         * preference exists, and the result stays null if no alarm was ever saved.
         */
        fun getAlarmData(context: Context): AlarmData? {
            if (alarmData == null) {
                if (SharedPrefManager.getInstance(context).getPreferenceDefNull(ALARM_DATA) != null) {
                    // The preference is read a second time here; the !! depends on the non-null
                    // check just above.
                    alarmData = GsonBuilder().serializeNulls().create().fromJson(SharedPrefManager.getInstance(context).getPreferenceDefNull(
                        ALARM_DATA)!!, AlarmData::class.java)
                }
            }
            return alarmData
        }

        /**
         * Throws if initDriveSdk has not run, for example before the user has agreed on the splash
         * page.
         */
        fun getDrive(): Drive {
            return mDrive
        }

        // The Java-style and property names the screens call.
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * Property form of getCurrentSleepTabData. The JvmName avoids a JVM signature clash with
         * that method, just as instanceOf avoids a clash with the getter of instance.
         */
        val currentSleepTabData: CurrentSleepTabItemData
            @JvmName("currentSleepTabDataOf") get() = getCurrentSleepTabData()

        fun getContext(): Context {
            return instance!!.applicationContext
        }

        /**
         * Each daily-log category has its own shared list. An empty list counts as not loaded, so
         * the getters below reload from preferences whenever their list is empty.
         */
        var napsList: ArrayList<DailyLogItem> = ArrayList()
        var moreList: ArrayList<DailyLogItem> = ArrayList()
        var exerciseList: ArrayList<DailyLogItem> = ArrayList()
        var caffineList: ArrayList<DailyLogItem> = ArrayList()
        var alcholList: ArrayList<DailyLogItem> = ArrayList()
        var symptomsList: ArrayList<DailyLogItem> = ArrayList()

        /**
         * Each element of the stored JSON array is parsed with a lenient Gson into a DailyLogItem
         * and appended to the shared list. For example, a stored two-object array yields two
         * items. A stored "[]" leaves the list empty, so every call reads the preference again.
         * Malformed text makes JSONArray throw JSONException. The shared list itself is returned,
         * so changes a caller makes to it change the cache.
         */
        fun getNapsList(context: Context): ArrayList<DailyLogItem> {
            if (napsList.isNullOrEmpty()) {
                val napsJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(NAPS)
                if (napsJson != null) {
                    val gson = GsonBuilder().serializeNulls().setLenient().create()
                    val json = JSONArray(napsJson)
                    val items = ArrayList<DailyLogItem>()
                    for (i in 0 until json.length()) {
                        items.add(gson.fromJson(json.get(i).toString(), DailyLogItem::class.java))
                    }
                    napsList.addAll(items)
                }
            }
            return napsList
        }

        /**
         * Same lazy load as getNapsList, keyed by MORELIST.
         */
        fun getMoreList(context: Context): ArrayList<DailyLogItem> {
            if (moreList.isNullOrEmpty()) {
                //MORELIST
                val moreJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(MORELIST)
                if (moreJson != null) {
                    val gson = GsonBuilder().serializeNulls().setLenient().create()
                    val json = JSONArray(moreJson)
                    val items = ArrayList<DailyLogItem>()
                    for (i in 0 until json.length()) {
                        items.add(gson.fromJson(json.get(i).toString(), DailyLogItem::class.java))
                    }
                    moreList.addAll(items)
                }
            }
            return moreList
        }

        /**
         * Same lazy load as getNapsList, keyed by EXERCISELIST.
         */
        fun getExerciseList(context: Context): ArrayList<DailyLogItem> {
            if (exerciseList.isNullOrEmpty()) {
                //EXERCISELIST
                val exerciseJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(EXERCISELIST)
                if (exerciseJson != null) {
                    val gson = GsonBuilder().serializeNulls().setLenient().create()
                    val json = JSONArray(exerciseJson)
                    val items = ArrayList<DailyLogItem>()
                    for (i in 0 until json.length()) {
                        items.add(gson.fromJson(json.get(i).toString(), DailyLogItem::class.java))
                    }
                    exerciseList.addAll(items)
                }
            }
            return exerciseList
        }

        /**
         * Same lazy load as getNapsList, keyed by CAFFEINELIST.
         */
        fun getCaffeineList(context: Context): ArrayList<DailyLogItem> {
            if (caffineList.isNullOrEmpty()) {
                //CAFFEINELIST
                val caffeineJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(CAFFEINELIST)
                if (caffeineJson != null) {
                    val gson = GsonBuilder().serializeNulls().setLenient().create()
                    val json = JSONArray(caffeineJson)
                    val items = ArrayList<DailyLogItem>()
                    for (i in 0 until json.length()) {
                        items.add(gson.fromJson(json.get(i).toString(), DailyLogItem::class.java))
                    }
                    caffineList.addAll(items)
                }
            }
            return caffineList
        }

        /**
         * Same lazy load as getNapsList, keyed by ALCOHOLLIST.
         */
        fun getAlcoholList(context: Context): ArrayList<DailyLogItem> {
            if (alcholList.isNullOrEmpty()) {
                //ALCOHOLLIST
                val alcoholJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(ALCOHOLLIST)
                if (alcoholJson != null) {
                    val gson = GsonBuilder().serializeNulls().setLenient().create()
                    val json = JSONArray(alcoholJson)
                    val items = ArrayList<DailyLogItem>()
                    for (i in 0 until json.length()) {
                        items.add(gson.fromJson(json.get(i).toString(), DailyLogItem::class.java))
                    }
                    alcholList.addAll(items)
                }
            }
            return alcholList
        }

        /**
         * Same lazy load as getNapsList, keyed by SYMPTOMSLIST.
         */
        fun getSymptomsList(context: Context): ArrayList<DailyLogItem> {
            if (symptomsList.isNullOrEmpty()) {
                //SYMPTOMSLIST
                val symptomsJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(SYMPTOMSLIST)
                if (symptomsJson != null) {
                    val gson = GsonBuilder().serializeNulls().setLenient().create()
                    val json = JSONArray(symptomsJson)
                    val items = ArrayList<DailyLogItem>()
                    for (i in 0 until json.length()) {
                        items.add(gson.fromJson(json.get(i).toString(), DailyLogItem::class.java))
                    }
                    symptomsList.addAll(items)
                }
            }
            return symptomsList
        }

        /**
         * The caches now reference the caller's list objects, so later changes to those lists show
         * up through the getters without another save. Each list is also written as JSON under its
         * own key. The keys are independent, so the order of the writes does not matter.
         */
        fun saveDailyLogs(context: Context, napsList: ArrayList<DailyLogItem>,
                          moreList: ArrayList<DailyLogItem>,
                          exerciseList: ArrayList<DailyLogItem>,
                          caffineList: ArrayList<DailyLogItem>,
                          alcholList: ArrayList<DailyLogItem>,
                          symptomsList: ArrayList<DailyLogItem>) {
            Companion.napsList = napsList
            Companion.moreList = moreList
            Companion.exerciseList = exerciseList
            Companion.caffineList = caffineList
            Companion.alcholList = alcholList
            Companion.symptomsList = symptomsList
            with(SharedPrefManager.getInstance(context)) {
                setPreference(NAPS, JsonUtils.toJson(napsList))
                setPreference(MORELIST, JsonUtils.toJson(moreList))
                setPreference(CAFFEINELIST, JsonUtils.toJson(caffineList))
                setPreference(EXERCISELIST, JsonUtils.toJson(exerciseList))
                setPreference(ALCOHOLLIST, JsonUtils.toJson(alcholList))
                setPreference(SYMPTOMSLIST, JsonUtils.toJson(symptomsList))
            }
        }

        /**
         * Persists the token first and then caches it, so getAccessToken does not read the
         * preference again.
         */
        fun setAccessToken(token: String, context: Context) {
            SharedPrefManager.getInstance(context).setPreference(AUTH_TOKEN, token)
            authToken = token
        }

        /**
         * Falls back to the AUTH_TOKEN preference. The !! throws if neither the cache nor the
         * preference holds a token, so callers must have a stored login.
         */
        fun getAccessToken(context: Context): String {
            if (authToken == null)
                authToken = SharedPrefManager.getInstance(context).getPreferenceDefNull(AUTH_TOKEN)
            return authToken!!
        }

        /**
         * Same fallback as getAccessToken, using USER_ID; it throws when no user ID is stored.
         */
        fun getUserID(context: Context): String {
            if (userID == null)
                userID = SharedPrefManager.getInstance(context).getPreferenceDefNull(USER_ID)
            return userID!!
        }

        /**
         * Both the preference and the in-memory field are written, so getRefreshToken returns
         * the new token.
         */
        fun setRefreshToken(token: String, context: Context) {
            SharedPrefManager.getInstance(context).setPreference(REFRESH_TOKEN, token)
            refreshToken = token
        }

        /**
         * Unlike getAccessToken, it returns null instead of throwing when no refresh token is
         * stored.
         */
        fun getRefreshToken(context: Context): String? {
            if (refreshToken == null)
                refreshToken = SharedPrefManager.getInstance(context).getPreferenceDefNull(REFRESH_TOKEN)
            return refreshToken
        }

        /**
         * Reads the default locale on every access, so after setLocaleEn it returns "en".
         */
        val currentLang: String
            get() {
                val currentLang: String = Locale.getDefault().language
                d("Current language is",currentLang)
                return currentLang
            }

        fun setCharging(context: Context, isConnected: Boolean) {
            isCahrgerConnected = isConnected
            SharedPrefManager.getInstance(context).setPreference(IS_CHARGING, isConnected)
        }

        /**
         * Returns only the in-memory flag; the context parameter is not used.
         */
        fun getChargingStatus(context: Context): Boolean {
            return isCahrgerConnected
        }

        /**
         * Caches the user first, then persists its JSON under LOGGEDIN_USER_DETAIL for getUser to
         * restore later.
         */
        fun setUser(context: Context, loginUser: LoginUser) {
            Companion.loginUser = loginUser
            val json: String = JsonUtils.toJson(loginUser)
            e(msg = "setUser :json " + json)
            SharedPrefManager.getInstance(context).setPreference(LOGGEDIN_USER_DETAIL, json)
        }

        /**
         * Uses the cache, then the stored JSON; it returns null if no user has been saved.
         */
        fun getUser(context: Context): LoginUser? {
            if (loginUser == null) {
                val userJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(LOGGEDIN_USER_DETAIL)
                if (userJson != null) loginUser = GsonBuilder().serializeNulls().create().fromJson(userJson, LoginUser::class.java)
            }
            return loginUser
        }

        /**
         * Persists the session before caching it. Both writes replace any earlier session.
         */
        fun setSleep(context: Context, sleepSessionData: SleepSessionData) {
            SharedPrefManager.getInstance(context).setPreference(SLEEP_DATA, JsonUtils.toJson(sleepSessionData))
            d("TAG_SET", JsonUtils.toJson(sleepSessionData))
            Companion.sleepData = sleepSessionData
        }

        /**
         * Restores the session from SLEEP_DATA only when nothing is cached; the result can be
         * null.
         */
        fun getSleep(context: Context): SleepSessionData? {
            if (sleepData == null) {
                val sleepJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(SLEEP_DATA)
                if (sleepJson != null) sleepData = GsonBuilder().serializeNulls().create().fromJson(sleepJson, SleepSessionData::class.java)
            }
            d("TAG_GET", JsonUtils.toJson(sleepData))
            return sleepData
        }
        fun setCurrentSleepTabData(sleepTabItem : CurrentSleepTabItemData) {
            this.slectedTabSleepItem = sleepTabItem
        }
        fun getCurrentSleepTabData() : CurrentSleepTabItemData {
            return slectedTabSleepItem!!
        }

        /**
         * Clears only the four session fields. Alarm, sleep, daily-log and tag caches are kept,
         * and preferences are not touched; openLoginPage clears preferences separately.
         */
        fun clearAll() {
            authToken = null
            userID = null
            refreshToken = null
            loginUser = null
        }


        /**
         * Caches the tags list by reference and persists it as JSON under LOCAL_SLEEP_TAGS.
         */
        fun setSessionSleepTags(context:Context,sleepLocalData : ArrayList<Tags>){
            localSleepTags = sleepLocalData
            SharedPrefManager.getInstance(context).setPreference(LOCAL_SLEEP_TAGS, JsonUtils.toJson(localSleepTags))
        }
        /**
         * Unlike the other getters, it re-reads LOCAL_SLEEP_TAGS on every call and replaces the
         * cache with a freshly parsed list. With no stored value it returns the current cache,
         * which may be null. Malformed JSON raises JSONException, which is declared for Java
         * callers.
         */
        @Throws(JSONException::class)
        fun getSleepTags(context: Context):ArrayList<Tags>?{
            val sleepTagsJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(LOCAL_SLEEP_TAGS)
            var sessionTagsList:ArrayList<Tags> = ArrayList()
            if(sleepTagsJson!=null){
                val gson = GsonBuilder().serializeNulls().setLenient().create()
                val json = JSONArray(sleepTagsJson)
                val length = json.length()
                if (length > 0) {
                    for (i in 0 until length) {
                        val obj = gson.fromJson(json.get(i).toString(), Tags::class.java)
                        sessionTagsList.add(obj)
                    }
                }
                localSleepTags = sessionTagsList
            }
            return localSleepTags
        }
        /**
         * Caches and persists the SDK sleep data under LOCAL_SLEEP_DATA_OF_SDK.
         */
        fun setLocalSleepData(context:Context,sleepLocalData : SleepLocalData){
            localSleepData = sleepLocalData
            SharedPrefManager.getInstance(context).setPreference(LOCAL_SLEEP_DATA_OF_SDK, JsonUtils.toJson(localSleepData))
        }
        /**
         * Parses the stored JSON only when nothing is cached; it returns null if nothing was
         * saved.
         */
        fun getLocalSleepData(context: Context):SleepLocalData?{
            if (localSleepData == null) {
                val sleepTagsJson = SharedPrefManager.getInstance(context).getPreferenceDefNull(LOCAL_SLEEP_DATA_OF_SDK)
                if(sleepTagsJson!=null){
                    localSleepData = GsonBuilder().serializeNulls().create().fromJson(sleepTagsJson, SleepLocalData::class.java)
                }
            }
            return localSleepData
        }

        /**
         * Can be called from any thread, since it uses the application context. The in-memory
         * session is cleared before logout so that later getters cannot hand out stale tokens.
         */
        fun openLoginPage() {
            e(msg = "当前线程：${Thread.currentThread().name} 请重新登录")
            clearAll() // 清除全部管理的信息
            RetrofitManager.getInstance(getContext()).logout()
            val prefManager = SharedPrefManager.getInstance(getContext())
            // Wiping all preferences removes the daily logs, alarm and sleep JSON as well, but the
            // in-memory caches of those values survive until the process ends.
            prefManager.clearPreference()
            prefManager.setPreference(IS_USER_LOGIN, false) // 清空了信息之后，重置登录状态
            // Written after the wipe so that this flag is still set when the next login begins.
            prefManager.setPreference(IS_AGE_VERIFIED, true)
            val i = Intent(getContext(), SignInUpActivity::class.java) // 跳转到SignInUpActivity页面
            // NEW_TASK is required because an application context, not an activity, starts the
            // activity. CLEAR_TASK removes the previous back stack so the user cannot navigate
            // back into the session.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            getContext().startActivity(i)
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Must come first: getContext and every companion call that uses it depend on this field.
        instance = this
        w(msg = "Initiated drive")
        // Obtains SharedPrefManager with the Application before any other code asks for it.
        SharedPrefManager.getInstance(this)
        if(LocaleHelper.languageConditions.show){
            d("TAG","Yes we gotta show this in this language...")
        }
        // The tracker is registered once here and receives callbacks for every activity from now
        // on.
        registerActivityLifecycleCallbacks(MyNightDriveAppLifeCycleTracker())
        // The WeChat API object is created and then registered under the same app ID string; both
        // calls must use the same value.
        WeiXinConstants.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        WeiXinConstants.api.registerApp("YOUR_WECHAT_APP_ID")
        // Configures XUpdate: checks happen only on Wi-Fi, use GET requests, run in manual mode
        // and may install silently. The version code and package name are sent as common
        // parameters.
        XUpdate.get()
            .debug(false)
            .isWifiOnly(true) //只在wifi下检查版本更新
            .isGet(true) //使用get请求检查版本
            .isAutoMode(false) //非自动模式
            .param("versionCode", UpdateUtils.getVersionCode(this)) //设置公共请求参数
            .param("appKey", packageName)
            .setOnUpdateFailureListener { error: UpdateError -> error.code } //设置版本更新出错的监听
            .supportSilentInstall(true) //开启静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService()) //实现网络请求功能
            .init(this)

        // A missing preference becomes an empty string, so only a stored non-empty agreement value
        // counts as consent.
        val isAgree = SharedPrefManager.getInstance(this).getPreference(SPLASH_PAGE_AGREE) ?: ""
        UMConfigure.setLogEnabled(false)
        // The pre-initialisation always runs. Full Umeng initialisation and the Drive SDK start
        // only after consent; otherwise mDrive stays uninitialised for this process.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng");
        if(isAgree != "") {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
            initDriveSdk()
        }
         e(msg = "MyNightDriveApp onCreate() DEBUG: " + false)
    }

    /**
     * Sets the process default locale to English and applies it to the application resources,
     * which changes what currentLang returns afterwards.
     */
    fun setLocaleEn(context: Context) {
        val locale = Locale.ENGLISH
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.applicationContext.resources.updateConfiguration(config, null)
    }
    /**
     * Each call replaces mDrive with a new DriveSdk.with result. It can be called later than
     * onCreate, once consent exists.
     */
    fun initDriveSdk(){
        // Init Drive and save static instance
        mDrive = DriveSdk.with(this)
        e(msg = "Initiated drive")
    }
}
