/*
 * Collects a person's name, gender, birth date, height and weight, and shows a BMI computed from
 * height and weight. Each edit is written into the in-memory user and its sleepAssessment, and
 * then updateNextButtonState re-checks the fields and enables the button only when every one is
 * filled. The button sends the whole user as JSON through userViewModel.saveUser. The observer set
 * in initObservers reacts to the result. The fromAccount flag from the launch bundle decides three
 * things: whether the fields start pre-filled, how the session count is sent, and whether a saved
 * result only closes the screen or moves on to SleepIntroActivity.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginSleepAssessment
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.utils.BMIUtil
import com.dorvedor.mynight.utils.ext.clickEnable
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.afterTextChange
import com.dorvedor.mynight.utils.ext.dismissDatePickerExt
import com.dorvedor.mynight.utils.ext.dismissHeightPickerExt
import com.dorvedor.mynight.utils.ext.dismissWeightPickerExt
import com.dorvedor.mynight.utils.ext.myNightGetBundle
import com.dorvedor.mynight.utils.ext.showDatePickerExt
import com.dorvedor.mynight.utils.ext.showHeightPickerExt
import com.dorvedor.mynight.utils.ext.showWeightPickerExt
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PersonInfoActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {
    /**
     * Scoped to this activity, so the loader hooked up in onCreate and the observer in
     * initObservers use the same instance.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Read from the launch bundle in initViews and then consulted again in saveMyUser and in the
     * save observer.
     */
    private var fromAccount = false
    /**
     * Taken from MyNightDriveApp in onCreate; every input handler writes straight into this
     * object, and saveMyUser reads it back.
     */
    var user: LoginUser? = null
    /**
     * These text fields use an empty string to mean "not entered yet"; updateNextButtonState
     * treats any empty one as a reason to keep the button disabled.
     */
    private var name: String = ""
    private var gender: String = ""
    var birth: String = ""
    var height: String = ""
    var weight: String = ""
    /**
     * Starts as "0" and is replaced once height and weight are both known; it is kept only for
     * logging here, since the saved value goes into sleepAssessment.bmi.
     */
    private var BMI: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_info)
        setUpLoader(userViewModel)
        user = MyNightDriveApp.getUser(this@PersonInfoActivity)
        // Creating an empty assessment here lets the later safe-call writes such as
        // user?.sleepAssessment?.height actually store values; a null user still leaves everything
        // null.
        if(user?.sleepAssessment == null){
            user?.sleepAssessment = LoginSleepAssessment()
        }
        initViews()
    }

    private fun initViews() {
        val bundle = myNightGetBundle()
        // A missing bundle or a missing key both count as false, which is the first-time flow.
        fromAccount = bundle?.getBoolean("fromAccount") ?: false
        updateHeader(headerLayout = findViewById(R.id.personInfoHeader), false, "", isTransparent = true, false, this, false)
        updateBackIVIcon(R.mipmap.close_icon)
        if(fromAccount){
            // Only the account flow pre-fills; in the first-time flow the fields stay empty, so
            // the button starts disabled.
            user?.sleepAssessment?.let {
                findViewById<EditText>(R.id.personInfo_name_input)?.let {input->
                    input.setText(it.name ?: "")
                    user?.firstName = it.name
                    name = it.name ?: ""
                }

                // Any stored value other than exactly "Male", including null, is shown and kept as
                // "Female".
                if(it.gender == "Male"){
                    gender = "Male"
                    findViewById<ImageView>(R.id.personInfo_gender_img_male)?.setImageResource(R.mipmap.agree)
                    findViewById<ImageView>(R.id.personInfo_gender_img_female)?.setImageResource(R.mipmap.disagree)
                }else{
                    gender = "Female"
                    findViewById<ImageView>(R.id.personInfo_gender_img_male)?.setImageResource(R.mipmap.disagree)
                    findViewById<ImageView>(R.id.personInfo_gender_img_female)?.setImageResource(R.mipmap.agree)
                }
                birth = it.dateOfBirth ?: ""
                findViewById<TextView>(R.id.personInfo_birth_text)?.setText(birth)
                // A null stored height leaves height empty, which keeps the button disabled until
                // the picker is used.
                it.height?.let {
                    height = it.toString()
                    findViewById<TextView>(R.id.personInfo_height_text)?.setText(it.toString())
                }
                it.weight?.let {
                    weight = it.toString()
                    findViewById<TextView>(R.id.personInfo_weight_text)?.setText(it.toString())
                }
                it.bmi?.let {
                    BMI = it.toString()
                    findViewById<TextView>(R.id.personInfo_bmi_text)?.setText(it.toString())
                }

                // The button label is replaced because in this mode the button saves and closes
                // rather than moving forward.
                findViewById<MaterialButton>(R.id.personInfo_next_btn)?.setText("保存")

                // Recomputes BMI from the pre-filled height and weight, overwriting the stored
                // bmi, and sets the initial enabled state.
                updateNextButtonState()
            }
        }

        // 检查日期、性别、身高、体重，如果有变化，更新下一步按钮状态
        findViewById<EditText>(R.id.personInfo_name_input)?.afterTextChange { input ->
            name = input
            // The name is kept in both firstName and sleepAssessment.name because saveMyUser sends
            // each one separately.
            user?.firstName = name
            user?.sleepAssessment?.name = name
            updateNextButtonState()
        }

        findViewById<ImageView>(R.id.personInfo_gender_img_male)?.clickNoRepeat {
            gender = "Male"
            // user.gender matters here because saveMyUser takes the assessment's gender from
            // user.gender, not from sleepAssessment.gender.
            user?.gender = gender
            user?.sleepAssessment?.gender = gender
            findViewById<ImageView>(R.id.personInfo_gender_img_male)?.setImageResource(R.mipmap.agree)
            findViewById<ImageView>(R.id.personInfo_gender_img_female)?.setImageResource(R.mipmap.disagree)
            updateNextButtonState()
        }

        findViewById<ImageView>(R.id.personInfo_gender_img_female)?.clickNoRepeat {
            gender = "Female"
            user?.gender = gender
            user?.sleepAssessment?.gender = gender
            findViewById<ImageView>(R.id.personInfo_gender_img_male)?.setImageResource(R.mipmap.disagree)
            findViewById<ImageView>(R.id.personInfo_gender_img_female)?.setImageResource(R.mipmap.agree)
            updateNextButtonState()
        }

        val dateOfBirth: String? = user?.sleepAssessment?.dateOfBirth
        // 默认出生日期为1980-01-01
        var time: Date = getStringToDate("1980-01-01") ?: Date()
        if (!dateOfBirth.isNullOrEmpty()) {
            time = getStringToDate(dateOfBirth) ?: Date()
        }
        findViewById<TextView>(R.id.personInfo_birth_text)?.clickNoRepeat {
            // time is captured once when initViews runs, so every opening of the picker starts
            // from that initial date.
            this.showDatePickerExt(time) { year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val month = if (monthOfYear > 9) {
                    monthOfYear.toString()
                } else {
                    "0$monthOfYear"
                }
                val day = if (dayOfMonth > 9) {
                    dayOfMonth.toString()
                } else {
                    "0$dayOfMonth"
                }
                birth = "$year-$month-$day"
                // saveMyUser writes user.dateOfBirth into both the top-level and the assessment
                // JSON, so this assignment is the one that gets saved.
                user?.dateOfBirth = birth
                user?.sleepAssessment?.dateOfBirth = birth
                findViewById<TextView>(R.id.personInfo_birth_text)?.setText(birth)

                updateNextButtonState()
            }
        }

        // The starting value for the picker, 0 when no height is stored; like time, it is read
        // only once.
        val longHeight: Long = user?.sleepAssessment?.height ?: 0
        findViewById<TextView>(R.id.personInfo_height_text)?.clickNoRepeat {
            this.showHeightPickerExt(longHeight) { _, height1: Int ->
                height = height1.toString()
                // The string comes from an Int, so toLong cannot fail here.
                user?.sleepAssessment?.height = height.toLong()
                findViewById<TextView>(R.id.personInfo_height_text)?.setText(height)
                updateNextButtonState()
            }
        }
        val weightValue: Long = user?.sleepAssessment?.weight ?: 0
        findViewById<TextView>(R.id.personInfo_weight_text)?.clickNoRepeat {
            this.showWeightPickerExt(weightValue) { _, weight1: Int ->
                weight = weight1.toString()
                user?.sleepAssessment?.weight = weight.toLong()
                findViewById<TextView>(R.id.personInfo_weight_text)?.setText(weight)

                updateNextButtonState()
            }
        }

        // No null check here: the button is enabled only by updateNextButtonState, and the handler
        // calls saveMyUser directly.
        findViewById<MaterialButton>(R.id.personInfo_next_btn).clickNoRepeat {
            MyNightDriveLog.e(msg = "当前参数 name:$name gender:$gender birth:$birth height:$height weight:$weight BMI:$BMI")
            saveMyUser(user!!)
        }
    }

    fun updateNextButtonState() {
        // All four text fields must be non-empty; for example, a name, birth, height and weight
        // with no gender chosen still leaves the button disabled.
        var isEnabled =
            name.isNotEmpty() && birth.isNotEmpty() && height.isNotEmpty() && weight.isNotEmpty()
        if (gender.isEmpty()) {
            isEnabled = false
        }
        // BMI is recomputed as soon as height and weight are both present, even while other fields
        // are still empty.
        if (height.isNotEmpty() && weight.isNotEmpty()) {
            BMI = BMIUtil.calculateBMI(height.toDouble(), weight.toDouble())
            MyNightDriveLog.e(msg = "BMI: $BMI  height: $height  weight: $weight")
            findViewById<TextView>(R.id.personInfo_bmi_text)?.setText(BMI)
            // This conversion requires the string from BMIUtil.calculateBMI to parse as a Double.
            user?.sleepAssessment?.bmi = BMI.toDouble()
        }
        findViewById<MaterialButton>(R.id.personInfo_next_btn)?.clickEnable(isEnabled)
    }

    /**
     * An empty input returns today's date: it formats now as yyyy-MM-dd and parses it back, which
     * drops the time of day. Otherwise it parses the string with the same pattern, and callers
     * fall back to Date() when the result is null.
     */
    private fun getStringToDate(date: String): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        if (date.isEmpty()) {
            return TimeUtils.string2Date(TimeUtils.getNowString(format), format)
        }
        return TimeUtils.string2Date(date, format)
    }

    override fun initObservers() {
        // In the account flow any emitted value closes the screen. In the first-time flow only a
        // non-null result moves on to the sleep intro with IS_CPAP_THERAPY set to false.
        userViewModel.saveUserLiveData.observe(this) {
            if (fromAccount) {
                finish()
            } else {
                it?.let {
                    val intent = Intent(this@PersonInfoActivity, SleepIntroActivity::class.java)
                    intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * The screen stays open, so the user can press the button again to retry the save.
     */
    override fun onErrorCalled(message: String) {
        showSnackbar(message)
    }

    /**
     * Closes without saving; changes already written into user are not sent to the server.
     */
    override fun onBackClicked() {
        MyNightDriveLog.e(msg = "onBackClicked")
        finish()
    }

    /**
     * Required by OnHeaderClickListener; this screen has no add action.
     */
    override fun onAddClicked() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the app-level loginUser field when the screen is destroyed.
        MyNightDriveApp.loginUser = null
        // 关闭picker
        dismissHeightPickerExt()
        // Dismisses all three pickers so none stays attached after the activity is gone.
        dismissWeightPickerExt()
        dismissDatePickerExt()
    }

    /**
     * Builds the request with org.json and then converts it into the Gson JsonObject that saveUser
     * takes. Because org.json's put with a null value removes the key, any null field is left out
     * of the request instead of being sent as null.
     */
    private fun saveMyUser(mUser: LoginUser) {
        val gsonObject: JsonObject
        val jsonObject = JSONObject()

        val assessmentObject = JSONObject()
        val sessionObject = JSONObject()
        val statusObject = JSONObject()

        jsonObject.put("id", mUser.id)
        jsonObject.put("firstName", mUser.firstName)
        jsonObject.put("lastName", mUser.lastName)
        jsonObject.put("email", mUser.email)
        jsonObject.put("stage", mUser.stage)
        jsonObject.put("gender", mUser.gender)
        jsonObject.put("dateOfBirth", mUser.dateOfBirth)
        jsonObject.put("country", mUser.country)
        jsonObject.put("termsPrivacy", mUser.termsPrivacy)
        // The same crmInstanceId value is sent twice, under "crmId" here and under "crmInstanceId"
        // further down.
        jsonObject.put("crmId", mUser.crmInstanceId)

        // 设置 assessmentObject 属性
        assessmentObject.put(
            "haveYouBeenDiagonsedWithSleepApnea",
            mUser.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea
        )
        // Gender and dateOfBirth in the assessment come from the top-level user fields, which the
        // input handlers keep in step.
        assessmentObject.put("gender", mUser.gender)
        assessmentObject.put(
            "haveYouBeenDiagnosedWithCOPD",
            mUser.sleepAssessment?.haveYouBeenDiagnosedWithCOPD
        )
        assessmentObject.put("haveYouBeenToldYouSnore", mUser.sleepAssessment?.haveYouBeenToldYouSnore)
        assessmentObject.put("name", mUser.sleepAssessment?.name)
        assessmentObject.put("weight", mUser.sleepAssessment?.weight)
        assessmentObject.put("dateOfBirth", mUser.dateOfBirth)
        assessmentObject.put("doYouFeelTired", mUser.sleepAssessment?.doYouFeelTired)
        assessmentObject.put("neckSize", mUser.sleepAssessment?.neckSize)
        assessmentObject.put(
            "howManyHoursOfSleepEachNight",
            mUser.sleepAssessment?.howManyHoursOfSleepEachNight
        )
        assessmentObject.put("haveYouBeenToldThatYouHoldourBreath", mUser.sleepAssessment?.haveYouBeenToldThatYouHoldourBreath)
        assessmentObject.put("howSleepyDoYouFeel", mUser.sleepAssessment?.howSleepyDoYouFeel)
        assessmentObject.put("doYouHaveBoolPressure", mUser.sleepAssessment?.doYouHaveBoolPressure)
        assessmentObject.put("age", mUser.sleepAssessment?.age)
        assessmentObject.put(
            "motivationToImproveSleep",
            mUser.sleepAssessment?.motivationToImproveSleep
        )
        assessmentObject.put("bmi", mUser.sleepAssessment?.bmi)
        assessmentObject.put("height", mUser.sleepAssessment?.height)
        assessmentObject.put("sleepPosition", mUser.sleepAssessment?.sleepPosition)

        jsonObject.put("sleepAssessment", assessmentObject)

        // 设置 sessionObject 属性
        val sleepSession = if (mUser.sessionCounts?.sleepSession == null) {
            0
        } else if (fromAccount) {
            // Editing the details from the account screen is no new session: the count is kept.
            mUser.sessionCounts?.sleepSession
        } else {
            // The count sent is one more than the stored sleepSession, so the first-time save
            // advances it; a missing count is sent as 0, not 1.
            mUser.sessionCounts?.sleepSession?.plus(1)
        }
        sessionObject.put("sleepSession", sleepSession)
        sessionObject.put("cpapSession", mUser.sessionCounts?.cpapSession)
        jsonObject.put("sessionCounts", sessionObject)

        jsonObject.put("crmInstanceId", mUser.crmInstanceId)

        // 设置 statusObject 属性
        statusObject.put("activeDeal", mUser.statusFlags?.activeDeal)
        statusObject.put("completeCpapNapSession", mUser.statusFlags?.completeCpapNapSession)

        jsonObject.put("statusFlags", statusObject)

        // Sent with the value the shared preferences hold under CURRENT_BENCHMARK_ID.
        jsonObject.put(
            "benchmarkIndex",
            getSharedPrefManager().getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
        )

        // The conversion goes through a string because the two JSON libraries share no object
        // types.
        gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject

        // This flag is set before the request is made, so it stays set even if the save later
        // fails.
        getSharedPrefManager().setPreference(MyNightDriveConstants.SLEEP_SESSION,SleepSession.questionaireDone.value)

        MyNightDriveLog.e(msg = "gsonObject : $gsonObject")

        //call to save user's data.
        userViewModel.saveUser(gsonObject)
    }
}
