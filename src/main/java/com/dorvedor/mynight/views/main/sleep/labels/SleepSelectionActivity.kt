/*
 * Shows a screen where the user picks sleep labels as chips, with a grid of product cards under
 * them. onCreate builds two fixed label sets and two card sets. It reads the intent extras and the
 * track-mode preference. loadData then puts labels stored in a private SharedPreferences file into
 * sleepSelectionList, and initViews appends the fixed set for the current mode and restores check
 * marks. Label changes come back through sleepTagSelected, the AddTagsFrag dialogs and the
 * SleepCartActivity result. saveData writes the whole chip list back. addTagsToLocalData copies
 * the checked labels into SleepLocalData on Next, on skip and on every onPause. In the new-session
 * flow, Next instead returns the checked labels as the activity result.
 */
package com.dorvedor.mynight.views.main.sleep.labels

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.sleep.SleepSelectionAdapter
import com.dorvedor.mynight.adapters.main.sleep.SleepSelectionImageAdapter
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.helpers.randomString
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.SleepTags
import com.dorvedor.mynight.models.gson.main.sleep.SleepTagsImages
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.fragments.sleep.AddTagsFrag
import com.dorvedor.mynight.views.main.fragments.sleep.SleepCautionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SmartAlarmActivity
import com.dorvedor.mynight.views.main.sleep.SleepCartActivity
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import org.json.JSONArray
import java.io.Serializable

/**
 * Holds the same text that onCreate passes as a literal when it reads the night count extra.
 */
const val NIGHT_COUNT = "NIGHT_COUNT"

/**
 * Receives header clicks and, from SleepSelectionAdapter, a callback each time a chip is checked
 * or unchecked.
 */
class SleepSelectionActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener,
    SleepSelectionAdapter.sleepTagsSelectionListener {

    /**
     * Created in initViews, which onCreate runs before any onPause, so addTagsToLocalData always
     * finds it set.
     */
    internal lateinit var sleepTagsAdapter: SleepSelectionAdapter

    /**
     * Backs the chip list: stored labels first, then the mode's fixed labels sorted by title
     * length. initViews replaces it with a deduplicated copy before building the adapter, so later
     * callbacks index the same list object the adapter holds.
     */
    var sleepSelectionList = ArrayList<SleepTags>()

    /**
     * Labels read from preferences plus those added on this screen. It is merged into
     * sleepSelectionList by title, keeping one entry per title.
     */
    var localList = ArrayList<SleepTags>()

    /**
     * When true, Next returns the checked labels to the caller instead of moving on. The skip link
     * and the header add dialog also keep skipTV hidden in this flow.
     */
    var isNewSessionFlow = false

    /**
     * Set only by addTagsToLocalData. Since it is lateinit, reading it first (as sleepSlection's
     * diary branch does) throws.
     */
    lateinit var localSleepData: SleepLocalData
    private var user: LoginUser? = null

    private lateinit var sleepSelectionImageAdapter: SleepSelectionImageAdapter

    /**
     * Fixed chip labels used when the IS_TRACK_MODE preference is true.
     */
    lateinit var sleepTrackModeList: ArrayList<SleepTags>
    /**
     * Product cards shown in track mode; the first entry is the create-new card.
     */
    lateinit var sleepImageTrackList: ArrayList<SleepTagsImages>

    /**
     * Fixed chip labels used when the IS_TRACK_MODE preference is false.
     */
    lateinit var sleepTherapyModelList: ArrayList<SleepTags>
    /**
     * Product cards shown outside track mode; the first entry is the create-new card.
     */
    lateinit var sleepImagesTHerapyList: ArrayList<SleepTagsImages>

    /**
     * Tags handed to the app session and to SleepLocalData. addTagsToLocalData clears and rebuilds
     * it, so entries added from the cart result last only until that next call.
     */
    val tagList = ArrayList<Tags>()

    /**
     * Read from the preference in onCreate; navigateToAlarmScreen sends its negation as
     * IS_CPAP_THERAPY.
     */
    var isTrackMode = false

    /**
     * Defaults to 0; only the value -1, together with isCpap, makes addTagsToLocalData write the
     * "cpap" session type.
     */
    var nightCount = 0
    var isFromSleep = false
    var isCpap = false


    /**
     * Scratch flag recomputed from false on every sleepTagSelected call.
     */
    private var atleast1 = false


    /**
     * The order of calls matters. initData must come before initViews, which reads the lists.
     * loadData must come before initViews, so that stored labels sit ahead of the fixed ones and
     * the check restore covers them too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_selection)

        // setDefaultNightMode sets the app-wide default, so every AppCompat activity in the
        // process switches to dark mode, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        initData()
        // Uses the same key as the NIGHT_COUNT constant. A missing extra gives 0, which never
        // selects the "cpap" session type.
        nightCount = intent.getIntExtra("NIGHT_COUNT", 0)
        isFromSleep = intent.getBooleanExtra("IS_SHOW_SLEEP", false)
        isNewSessionFlow =
            intent.getBooleanExtra(MyNightDriveConstants.ADD_TAGS_TO_COMPLETED_SLEP, false)
        isCpap = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        // initViews reads the same preference again into isTrackModeSingle, so both agree unless
        // the preference changes in between.
        isTrackMode = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)

        loadData()
        initViews()
    }


    /**
     * Builds the fixed lists from string resources, so titles are in the current locale. Matching
     * elsewhere compares these localized titles by exact string equality with stored and passed-in
     * titles. Every fixed chip starts unchecked.
     */
    fun initData() {


        // Both fixed sets include the CPAP therapy title, yoga and meditation, so switching mode
        // keeps those chips.
        sleepTrackModeList = arrayListOf(
            SleepTags(false, getString(R.string.reading)),
            SleepTags(false, getString(R.string.no_caffeine)),
            SleepTags(false, getString(R.string.device_free_night)),
            SleepTags(false, getString(R.string.yoga)),
            SleepTags(false, getString(R.string.meditation)),
            SleepTags(false, getString(R.string.cpapTherapyLandingscreenTitle))
        )

        sleepTherapyModelList = arrayListOf(
            SleepTags(false, getString(R.string.cpapTherapyLandingscreenTitle)),
            SleepTags(false, getString(R.string.full_face_cpap_mask)),
            SleepTags(false, getString(R.string.nasal_cpap_mask)),
            SleepTags(false, getString(R.string.nasal_pillow_cpap_mask)),
            SleepTags(false, getString(R.string.nasal_cradle_cpap_mask)),
            SleepTags(false, getString(R.string.yoga)),
            SleepTags(false, getString(R.string.meditation)),
            SleepTags(false, getString(R.string.paced_breathing))
        )




        // The first card has an empty title, the add icon and a null link. The onClickCreateNew
        // handler below acts only when it receives 0.
        sleepImageTrackList = arrayListOf(
            SleepTagsImages("", R.drawable.ic_add_rounded, "", null),
            SleepTagsImages(getString(R.string.sleepLabelsListdreemTitle), R.drawable.dreem2,getString(R.string.sleepLabelsListdreemSubtitle)
                , "https://shop.example/dreem2?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListsleepyTimeTitle), R.drawable.sleepytimetea,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sleepy-time-tea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListdodowTitle), R.drawable.dodow,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/my-dodow?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListgravityBlanketTitle), R.drawable.gravity_blanket,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/neptune-blanket?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListsoundMachineTitle), R.drawable.soundmachine,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sound-machine-black/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListdreampadTitle), R.drawable.dreampad,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/dreampad-pillow/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListsleepDropsTitle), R.drawable.sleepdrops,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sleep-drops-mgulti-120-caps?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListblueLightTitle), R.drawable.blue_light_glasses,getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sleep-health/glasses/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight")
        )


        // Unlike the track list, the create-new card here carries a title resource, read through
        // applicationContext.
        sleepImagesTHerapyList = arrayListOf(
            SleepTagsImages(applicationContext.getString(R.string.sleepLabelsListcreateNewTitle), R.drawable.ic_add_rounded,"", null),
            SleepTagsImages(getString(R.string.cpapTherapyLandingscreenTitle), R.drawable.cpap_therapy_label,applicationContext.getString(R.string.for_sleep_apnea)
                , "https://shop.example/sleep-apnea/cpap-machines?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.full_face_cpap_mask), R.drawable.fullface_label,applicationContext.getString(R.string.for_sleep_apnea)
                , "https://shop.example/sleep-apnea/cpap-masks/cpap-full-face-masks?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.nasal_cpap_mask), R.drawable.airface_n20,applicationContext.getString(R.string.for_sleep_apnea)
                , "https://shop.example/sleep-apnea/cpap-masks/cpap-nasal-masks?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.nasal_pillow_cpap_mask), R.drawable.nasalpillow_label,applicationContext.getString(R.string.for_sleep_apnea)
                , "https://shop.example/sleep-apnea/cpap-masks/nasal-pillow-cpap-masks/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.nasal_cradle_cpap_mask), R.drawable.nasalcradle_label,applicationContext.getString(R.string.pillows_mask)
                , "https://shop.example/sleep-apnea/cpap-masks/nasal-cradle-cpap-masks/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleep_time_tea), R.drawable.sleepytimetea,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sleepy-time-tea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListdodowTitle), R.drawable.dodow,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/my-dodow?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListgravityBlanketTitle), R.drawable.gravity_blanket,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/neptune-blanket?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListsoundMachineTitle), R.drawable.soundmachine,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sound-machine-black/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListdreampadTitle), R.drawable.dreampad,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/dreampad-pillow/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListsleepDropsTitle), R.drawable.sleepdrops,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sleep-drops-mgulti-120-caps?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"),
            SleepTagsImages(getString(R.string.sleepLabelsListblueLightTitle), R.drawable.blue_light_glasses,applicationContext.getString(R.string.sleepLabelsListothersSubtitle)
                , "https://shop.example/sleep-health/glasses/?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight")




        )
    }

    /**
     * Sets the header texts, builds the chip list for the mode and restores its check marks. It
     * then wires both adapters, the product-card and create-new callbacks, and the skip and Next
     * buttons.
     */
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun initViews() {

        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            finish()
        }

        // The non-CPAP screen opened from sleep sets both titles. Every other case shows only the
        // personalise text. personaliseTV is visible only for CPAP when not opened from sleep.
        if (!isCpap) {
            if (isFromSleep) {
                findViewById<TextView>(R.id.sleeptitleText).text = applicationContext.getString(R.string.nightTimeDiaryQuestionsscreenTitle)
                findViewById<TextView>(R.id.sleepSelectionTitleTV).text =
                    getString(R.string.sleepLabelsListheaderTitle)
                findViewById<TextView>(R.id.personaliseTV).makeGone()
            } else {
                findViewById<TextView>(R.id.sleepSelectionTitleTV).text =
                    getString(R.string.personalise_your_list_by_adding)
                findViewById<TextView>(R.id.personaliseTV).makeGone()
            }
        } else {
            if (isFromSleep) {
                findViewById<TextView>(R.id.sleepSelectionTitleTV).text =
                    getString(R.string.personalise_your_list_by_adding)
                findViewById<TextView>(R.id.personaliseTV).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.sleepSelectionTitleTV).text =
                    getString(R.string.personalise_your_list_by_adding)
                findViewById<TextView>(R.id.personaliseTV).makeVisible()
            }

        }




        val isTrackModeSingle = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)


        if (isTrackModeSingle) {

            // Sorts ascending by title length, with a stable sort, so equal lengths keep their
            // declared order. A null title would sort first. Example: titles of 4 and 7 characters
            // end up in that order.
            val sortedListAsc = sleepTrackModeList.sortedBy { it.tite?.length }
            // Appended after the labels loadData added, so stored labels appear before the fixed
            // ones. Repeats are removed later only where SleepTags.equals treats two entries as
            // equal.
            sleepSelectionList.addAll(sortedListAsc)

        } else {

            val sortedListAsc = sleepTherapyModelList.sortedBy { it.tite?.length }
            sleepSelectionList.addAll(sortedListAsc)

        }


        // The new-session flow overrides whatever title the CPAP and from-sleep branches set.
        if (isNewSessionFlow) {
            findViewById<TextView>(R.id.sleepSelectionTitleTV).text =
                getString(R.string.sleepLabelsListheaderTitle)
        }



        if (isNewSessionFlow) {
            // CHECKED_LIST is read as a JSON array string, and each element is parsed on its own
            // with a lenient Gson. A missing extra gives null, so no chip gets checked. Text that
            // is not a JSON array makes the JSONArray constructor throw.
            val listFromPreviousScreen = intent.getStringExtra(ExtraIntents.CHECKED_LIST)?.let {
                // Parse each element of the JSON array into a SleepTags
                val gson = GsonBuilder().serializeNulls().setLenient().create()
                val array = JSONArray(it)
                val list = ArrayList<SleepTags>()
                for (i in 0 until array.length()) {
                    list.add(gson.fromJson(array.get(i).toString(), SleepTags::class.java))
                }
                list
            }

            if (listFromPreviousScreen != null) {
                val selectedTags = listFromPreviousScreen.map { it.tite }
                for (tagName in selectedTags) {
                    MyNightDriveLog.d(TAG, "listFromPreviousScreen $tagName")
                    // Checks only the first chip with that exact title. Titles that no chip has
                    // are logged and dropped, not added.
                    sleepSelectionList.find { it.tite == tagName }?.isChecked = true
                }
            }
        } else {
            // Outside the new-session flow, every check is cleared first. Checks stored in
            // preferences therefore do not carry over, and only the tags saved at app level are
            // restored.
            for (item in sleepSelectionList)
                item.isChecked = false

            MyNightDriveApp.getSleepTags(this)?.forEach { tag ->
                sleepSelectionList.find { it.tite == tag.sleepTag }?.isChecked = true
            }
        }

        // toSet drops entries equal under SleepTags.equals and keeps first-seen order. The field
        // is reassigned to this copy, which the adapter then receives.
        sleepSelectionList = ArrayList(sleepSelectionList.toSet().toList())

        sleepTagsAdapter = SleepSelectionAdapter(this, sleepSelectionList, this)
        if (isTrackModeSingle){
            sleepSelectionImageAdapter = SleepSelectionImageAdapter(this, sleepImageTrackList)
        }
        else{
            sleepSelectionImageAdapter = SleepSelectionImageAdapter(this, sleepImagesTHerapyList)
        }


        // Opens the cart screen with the tapped card as a Parcelable. The chosen label comes back
        // through onActivityResult under the same request code.
        sleepSelectionImageAdapter.onSleepTagImageClick = { sleepTagImg ->

                val intent = Intent(this, SleepCartActivity::class.java)
                
                val bundle = Bundle()
                
                bundle.putParcelable(MyNightDriveConstants.SLEEP_LABEL, sleepTagImg)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(intent,
                    SleepCartActivity.SLECTED_SLEEP_ITEM_CODE)
            

        }

        // The dialog's save compares the keyword with existing titles, ignoring case. For example,
        // "yoga" is rejected when "Yoga" exists and a snackbar is shown. An accepted label is
        // stored unchecked in both lists and written out at once.
        sleepSelectionImageAdapter.onClickCreateNew = {
            if(it == 0){
                val fm = supportFragmentManager
                val frag = AddTagsFrag.newInstance()
                val bundle = Bundle()
                bundle.putString("checkActivity",getString(R.string.sleepselection))
                frag.arguments = bundle
                frag.show(fm, "Information")
                frag.onSaveClicked = { keyword ->
                    if (sleepSelectionList.filter { it.tite.equals(keyword, true) }.isEmpty()) {
                        // localList gets its own SleepTags instance, separate from the one added
                        // to the chip list.
                        localList.addAll(listOf((SleepTags(false,keyword))))
                        sleepSelectionList.add(SleepTags(false, keyword))

                        // Writes the whole chip list, fixed labels and check states included, not
                        // just the new label.
                        saveData()
                        sleepTagsAdapter.notifyDataSetChanged()

                        // Skip appears once a label is added, and never in the new-session flow.
                        if (!isNewSessionFlow){
                            findViewById<TextView>(R.id.skipTV).visibility = View.VISIBLE
                        }
                        else{
                            findViewById<TextView>(R.id.skipTV).visibility = View.GONE
                        }

                        hideKeyboard()
                    } else {
                        showSnackbar("duplicate tags not added")
                    }
                }

            }
        }


        // Product cards use a two-column grid. Chips use a flexbox that wraps rows and packs items
        // to the start.
        val layoutManagerImage = GridLayoutManager(this, 2)

        val layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        findViewById<RecyclerView>(R.id.sleepSelectionRV).layoutManager = layoutManager

        findViewById<RecyclerView>(R.id.newImageRV).layoutManager = layoutManagerImage

        findViewById<RecyclerView>(R.id.sleepSelectionRV).adapter = sleepTagsAdapter
        findViewById<RecyclerView>(R.id.sleepSelectionRV).setHasFixedSize(true)

        findViewById<RecyclerView>(R.id.newImageRV).adapter = sleepSelectionImageAdapter

        // Skip saves the checked labels and goes straight to the alarm screen without the caution
        // screen.
        findViewById<TextView>(R.id.skipTV).setOnClickListener{
            addTagsToLocalData()
            navigateToAlarmScreen()
        }

        findViewById<com.google.android.material.button.MaterialButton>(R.id.sleepTagsNextBTN).setOnClickListener {


            // Returns the checked adapter items, deduplicated by equals, as a Serializable
            // ArrayList with RESULT_OK. The `!!` throws if any item's isChecked is null.
            if (isNewSessionFlow) {
                val returningIntent = Intent()

                val selectedTagsList = ArrayList<SleepTags>()
                val adapterList: ArrayList<SleepTags> = sleepTagsAdapter.sleepTagsList

                for (sleepTag in adapterList) {
                    if (sleepTag.isChecked!!) {
                        selectedTagsList.add(sleepTag)
                    }
                }

                // toSet keeps first-seen order, so the returned list follows chip order.
                val uniqueList = selectedTagsList.toSet().toList()

                returningIntent.putExtra(ExtraIntents.SLEEP_TAGS_LIST, ArrayList(uniqueList) as Serializable)

                setResult(Activity.RESULT_OK, returningIntent)
                finish()
            } else {
                // Otherwise saves the labels and opens the caution screen, passing CPAP therapy as
                // the opposite of track mode.
                addTagsToLocalData()
                val intent = Intent(
                    this@SleepSelectionActivity,
                    SleepCautionActivity::class.java
                )
                intent.putExtra("IS_CPAP_THERAPY", !isTrackModeSingle)
                startActivity(intent)
                finish()
            }



        }


    }

    /**
     * Uses the isTrackMode field from onCreate rather than re-reading the preference.
     */
    private fun navigateToAlarmScreen() {
        val intent = Intent(this, SmartAlarmActivity::class.java)
        intent.putExtra("IS_CPAP_THERAPY", !isTrackMode)
        intent.putExtra("IS_FORM_SLEEP_SELECTION", true)
        startActivity(intent)
        finish()
    }

    /**
     * Loads the stored SleepLocalData, or starts a new one, and marks it unsynced with the current
     * user id. It replaces its tags with the adapter's checked labels, gives it a fresh
     * 10-character clientId and saves it. Since onPause also calls this, the clientId changes
     * every time the screen leaves the foreground.
     */
    private fun addTagsToLocalData() {

        localSleepData = MyNightDriveApp.getLocalSleepData(this) ?: SleepLocalData()

        localSleepData.sync = false
        localSleepData.userId = MyNightDriveApp.getUser(this)?.id

        // tagList is a field and is rebuilt from the currently checked tags on every call, so
        // unchecking a tag removes it.
        tagList.clear()
        // tagList is a field and is rebuilt from the currently checked tags on every call, so
        // unchecking a tag removes it.
        for (item in sleepTagsAdapter.getSelectedList()) {
            tagList.add(Tags(item))
        }

        // The HashSet drops tags equal under Tags.equals, but the order after refilling follows
        // the set, not chip order.
        val uniqueTags = HashSet(tagList) // Create a HashSet with unique elements
        tagList.clear() // Clear the sleepTagList
        tagList.addAll(uniqueTags)
        MyNightDriveApp.setSessionSleepTags(this, tagList)


        localSleepData.sleepTags = tagList

        localSleepData.clientId = randomString(10)

        // Example: isCpap true with nightCount -1 gives "cpap". isCpap true with nightCount 0, or
        // isCpap false, gives "sleepAnalysis".
        localSleepData.sessionType =
            if (isCpap && nightCount == -1) "cpap" else "sleepAnalysis"
        MyNightDriveApp.setLocalSleepData(this, localSleepData)

    }




    /**
     * Picks which questionnaire intro to open. isCpap is checked first, then isFromSleep, then the
     * generic sleep analysis. Only the from-sleep branch passes localSleepData as JSON, so
     * addTagsToLocalData must have run first.
     */
    private fun sleepSlection() {
        if (isCpap) {
            val intent = Intent(this@SleepSelectionActivity, StartQuestionnaireActivity::class.java)
            intent.putExtra(MyNightDriveConstants.TITLE, getString(R.string.nightTimeDiaryscreenTitle))
            intent.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.nightTimeDiaryscreenSubtitle))
            intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
            intent.putExtra(MyNightDriveConstants.FROM, getString(R.string.three_day))
            intent.putExtra(
                MyNightDriveConstants.DESC,
                getString(R.string.SleepQuestionnaire_02subHeader)
            )
            intent.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.onboardingScreenbuttonText))
            startActivity(intent)
        } else if (isFromSleep) {

            val intent =
                Intent(this@SleepSelectionActivity, StartQuestionnaireActivity::class.java)
            intent.putExtra(
                MyNightDriveConstants.TITLE,
                getString(R.string.nightTimeDiaryscreenTitle)
            )
            intent.putExtra(
                MyNightDriveConstants.SUBTITLE,
                getString(R.string.nightTimeDiaryscreenSubtitle)
            )
            intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
            intent.putExtra("IS_SHOW_SLEEP",isFromSleep)
            intent.putExtra(MyNightDriveConstants.FROM, getString(R.string.three_day))
            intent.putExtra(
                MyNightDriveConstants.DESC,
                getString(R.string.SleepQuestionnaire_02subHeader)
            )
            intent.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.my_diary))
            intent.putExtra(MyNightDriveConstants.LOCAL_SLEEP_DATA,JsonUtils.toJson(localSleepData))
            startActivity(intent)
        } else {
            val intent =
                Intent(this@SleepSelectionActivity, StartQuestionnaireActivity::class.java)
            intent.putExtra(MyNightDriveConstants.TITLE, getString(R.string.genericsleepText))
            intent.putExtra(
                MyNightDriveConstants.SUBTITLE,
                getString(R.string.sleepAnalysisLandingsubTitle)
            )
            intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
            intent.putExtra(
                MyNightDriveConstants.DESC,
                getString(R.string.sleepAnalysisLandingcontent)
            )
            intent.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.sleepAnalysisLandingbuttonTitle))
            intent.putExtra(MyNightDriveConstants.FROM, getString(R.string.SLEEP))
            startActivity(intent)
        }
    }

    /**
     * Null messages are ignored; others appear as a snackbar.
     */
    override fun onErrorCalled(message: String?) {
        message?.let { showSnackbar(it) }
    }

    override fun initObservers() {

    }

    /**
     * Saves before calling super. Next and skip have already saved by this point, so leaving
     * through them writes the data again with a new clientId.
     */
    override fun onPause() {
        addTagsToLocalData()
        super.onPause()
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * The header add appends the entered label to the chip list only. It is not put into localList
     * or written out here, so it survives only if a later saveData call writes the list.
     */
    override fun onAddClicked() {
        val fm = supportFragmentManager
        val frag = AddTagsFrag.newInstance()
        frag.show(fm, "Information")
        frag.onSaveClicked = {
            sleepSelectionList.add(SleepTags(false, it))
            sleepTagsAdapter.notifyDataSetChanged()

            if (!isNewSessionFlow){
                findViewById<TextView>(R.id.skipTV).visibility = View.VISIBLE
            }

            hideKeyboard()


        }

    }
    /**
     * Handles the label chosen on the cart screen. It adds the label to tagList and to localList
     * as checked, shows Next, and checks the matching chip. It then merges localList into the chip
     * list and saves. A result without data changes nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SleepCartActivity.SLECTED_SLEEP_ITEM_CODE){
            if (data != null) {
                val sleepTagsSelected = data.getStringExtra(MyNightDriveConstants.SLEEP_LABEL)

                sleepTagsSelected?.let { tagList.add(Tags(it)) }
                // This runs even when the extra is missing, adding an entry with a null title.
                localList.addAll(listOf((SleepTags(true,sleepTagsSelected))))
                findViewById<MaterialButton>(R.id.sleepTagsNextBTN).visibility = View.VISIBLE

                sleepSelectionList.firstOrNull { it.tite == sleepTagsSelected }?.isChecked = true

                // All items in a group share one title, so maxByOrNull keeps the first of each
                // group. Example: two "Tea" entries leave only the first.
                val groupedItems = localList.groupBy { it.tite }
                val distinctItems = groupedItems.values.map { items ->
                    items.maxByOrNull { it.tite!! }
                }

                for (localObject in distinctItems) {
                    // contains relies on SleepTags.equals. An entry already present under that
                    // equality is not added again.
                    if (!sleepSelectionList.contains(localObject)) {
                        sleepSelectionList.add(localObject!!)
                    }
                }



                saveData()
                sleepTagsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stores the new state at the adapter position, then rescans every chip to set Next's
     * visibility outside the new-session flow. In that flow Next stays visible with its own label.
     */
    override fun sleepTagSelected(adapterPosition: Int, isChecked: Boolean) {

        atleast1 = false
        sleepSelectionList[adapterPosition].isChecked = isChecked

        // Unchecked chips before the first checked one hide Next. The first checked chip shows it,
        // and later unchecked ones leave it shown. The end result is that Next is visible exactly
        // when at least one chip is checked.
        for (tag in sleepSelectionList) {

            if (tag.isChecked!!) {
                atleast1 = true
                if (!isNewSessionFlow) {
                    findViewById<MaterialButton>(R.id.sleepTagsNextBTN).visibility = View.VISIBLE
                }

            } else if (atleast1) {
                if (!isNewSessionFlow) {
                    findViewById<MaterialButton>(R.id.sleepTagsNextBTN).visibility = View.VISIBLE
                }


            } else {
                atleast1 = false
                if (!isNewSessionFlow) {
                    findViewById<MaterialButton>(R.id.sleepTagsNextBTN).visibility = View.GONE
                }
            }
        }

        if (isNewSessionFlow) {
            findViewById<MaterialButton>(R.id.sleepTagsNextBTN).visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.sleepTagsNextBTN).text = getString(R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks1sleepAnalysisStatus)
        }
    }

    /**
     * Compares the size with the distinct count. Example: [a, b, a] has 3 items and 2 distinct, so
     * it returns true.
     */
    fun <T> hasDuplicates(arr: Array<T>): Boolean {
        return arr.size != arr.distinct().size
    }

    /**
     * Reads the "sleepTagsList" JSON that saveData writes. When present, it replaces localList and
     * appends one entry per title if not already in the chip list. On a first run with no saved
     * list, it adds one suggested label.
     */
    private fun loadData() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("shared preferences", MODE_PRIVATE)
        val gson = Gson()
        val type = object : TypeToken<ArrayList<SleepTags>>() {}.type
        val json = sharedPreferences.getString("sleepTagsList", null)

        // The stored list includes the fixed labels and their check states from the last save. In
        // the new-session flow these checks are not cleared before the CHECKED_LIST ones are
        // applied.
        json?.let {
            // Deserialize the JSON string back into an ArrayList<SleepTags>
            val storewdList =
                gson.fromJson<ArrayList<SleepTags>>(json, object : TypeToken<ArrayList<SleepTags>>() {}.type)
            localList = storewdList

            val groupedItems = localList.groupBy { it.tite }
            val distinctItems = groupedItems.values.map { items ->
                items.maxByOrNull { it.tite!! }
            }

            for (localObject in distinctItems) {
                if (!sleepSelectionList.contains(localObject)) {
                    sleepSelectionList.add(localObject!!)
                }
            }

        } ?: run {
            sleepSelectionList.add(SleepTags(false, getString(R.string.sleepLabelsListsuggesstedLabelArray0)))
        }


    }

    /**
     * Serializes the entire chip list with Gson into the same preferences file and key that
     * loadData reads. apply() writes to disk asynchronously.
     */
    fun saveData() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("shared preferences", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        val json: String = Gson().toJson(sleepSelectionList)
        editor.putString("sleepTagsList", json)
        editor.apply()
    }




}
