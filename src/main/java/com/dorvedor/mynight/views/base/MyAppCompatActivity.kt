/*
 * Supplies a portrait-only base activity that subclasses share for snackbars, alert and
 * confirmation dialogs, a full-screen loader overlay, keyboard control, connectivity and country
 * lookups, height unit conversion and copying audio files. The loader overlay is a single inflated
 * view prepared in onCreate and attached to or removed from the content frame, with progressShown
 * keeping attach and detach paired. setUpLoader joins a MyBaseViewModel to that overlay and to the
 * error path (snackbar plus onErrorCalled), then calls the subclass's initObservers. So subclasses
 * should call setUpLoader after super.onCreate has run.
 */
package com.dorvedor.mynight.views.base

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.snackbar.Snackbar
import com.dorvedor.mynight.R
import com.dorvedor.mynight.enums.ErrorMessageType
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.SafeClickListener
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.viewmodels.MyBaseViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.floor

abstract class MyAppCompatActivity : ErrorCallbackActivity() {


    protected val WAIT_TIME = 500L
    protected var animateFinish = true
    /**
     * javaClass is read from the instance, so the tag is the concrete subclass's simple name
     * rather than this base class's.
     */
    val TAG: String = this.javaClass.simpleName


    /**
     * Guards the shared loader view so it is never added to the content frame twice or removed
     * when it is not attached.
     */
    private var progressShown = false
    private var mBaseView: ViewGroup? = null
    private var mLoaderView: View? = null

    private var initialPath: String? = null


    /**
     * No backing field: each access calls SharedPrefManager.getInstance with this activity.
     */
    public val sharedPrefManager: SharedPrefManager
        get() = SharedPrefManager.getInstance(this)
    /**
     * JvmName gives this function a different JVM name so it does not clash with the property's
     * generated getSharedPrefManager getter.
     */
    @JvmName("sharedPrefManagerOf") fun getSharedPrefManager() = sharedPrefManager


    protected fun showSnackbar(
        message: String?,
        errorMessageType: ErrorMessageType = ErrorMessageType.snackbar,
    ) {
        val builder = SpannableStringBuilder(message)
        val snackbar: Snackbar =
            Snackbar.make(
                findViewById<View>(android.R.id.content),
                builder,
                Snackbar.LENGTH_LONG
            )
        // Overrides LENGTH_LONG from make, so the bar shows for 2000 ms.
        snackbar.setDuration(2000)

        val snackbarView = snackbar.view
        val backgroundBasedOnType = R.color.snackbar_color
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                backgroundBasedOnType
            )
        )
        val textView =
            snackbarView.findViewById<TextView>(R.id.snackbar_text)
        // Longer messages wrap to at most four lines before being cut off.
        textView.maxLines = 4
        val textColor = R.color.onError
        textView.setTextColor(ContextCompat.getColor(this, textColor))

        snackbar.show()
    }

    /**
     * Shared by showAlertDialogOk calls that pass no listener; it only dismisses the dialog.
     */
    private val defaultDialogClickListener =
        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }

    protected fun showAlertDialogOk(
        title: String, message: String,
        listener: DialogInterface.OnClickListener = defaultDialogClickListener
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.sleepAnalysisSetupCautionScreenbuttonTitle), listener)
        val dialog = builder.create()
        // With both cancel paths turned off, the dialog closes only through its button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Button colors are set in the show listener because an AlertDialog's buttons are only
        // available once the dialog has been shown.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.primary))
        }

        dialog.show()
    }

    protected fun showConfirmation(
        negativeText: String,
        positiveText: String,
        title: String, message: String,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)

        builder.setPositiveButton(
            positiveText,
            listener
        )

        builder.setNegativeButton(negativeText) { dialog, which -> dialog.dismiss() }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.primary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.primary))
        }

        dialog.show()
        val window = dialog.window
        val wlp = window?.attributes
        // Integer division runs first, so a 1080 px wide screen gives 108 * 9 = 972 px. The
        // attributes are applied after show().
        wlp?.width = (ScreenUtils.getScreenWidth() / 10) * 9
        wlp?.gravity = Gravity.CENTER
        if (window != null && wlp != null) {
            window.attributes = wlp
        }

    }


    protected fun showConfirmation(
        negativeText: String,
        positiveText: String,
        title: String?, message: String,
        listener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(this)
        // Unlike the other overload, the title may be null and is then left out, and the caller
        // supplies the negative button's listener.
        if (title!=null)
            builder.setTitle(title)
        builder.setMessage(message)

        builder.setPositiveButton(
            positiveText,
            listener
        )

        builder.setNegativeButton(negativeText, negativeListener)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // This overload colors the two buttons differently and keeps the default dialog width.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.secondary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.green))
        }

        dialog.show()
    }


    /** Methods **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //Force Portrait orientation ONLY
        // Keeps the soft keyboard hidden when the activity's window first appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Runs after super.onCreate. Every show and hide progress method dereferences mBaseView
        // with !!, so they depend on this call.
        initProgress()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        when (item.itemId) {
            android.R.id.home -> {
                // Home is sent to back navigation, then still passed to super, whose result is
                // returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** Progress  */

    private fun initProgress() {
        mBaseView = findViewById(android.R.id.content)
        // Inflated without a parent, so this one view can be attached to and detached from the
        // content frame again and again.
        mLoaderView = View.inflate(this, R.layout.loader, null)
    }

    fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = currentFocus
        if (view != null) {
            // Does nothing when no view has focus, because there is no window token to hide from.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Keyboard
     */
    fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View = currentFocus ?: return
        // This toggles the keyboard, so if it is already showing the call can hide it.
        imm.toggleSoftInputFromWindow(view.windowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    open fun showProgress() {
        hideKeyboard()
        // A repeated call while the loader is shown does nothing, including closing the keyboard
        // being the only effect.
        if (!progressShown) {
            mBaseView!!.addView(mLoaderView)
            progressShown = true
        }
    }


    open fun showWhiteProgress() {
        hideKeyboard()
        if (!progressShown) {
            mBaseView!!.addView(mLoaderView)
            progressShown = true
            // The background color stays on the shared loader view, and showProgress does not
            // reset it, so a later plain showProgress shows whichever color was set last.
            mLoaderView?.rootView?.findViewById<ProgressBar>(R.id.loader)
                ?.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    open fun showTransparentLoaderProgress() {
        hideKeyboard()
        if (!progressShown) {
            mBaseView!!.addView(mLoaderView)
            progressShown = true
            mLoaderView?.rootView?.findViewById<ProgressBar>(R.id.loader)
                ?.setBackgroundColor(resources.getColor(R.color.transparent))
        }
    }

    /**
     * Removes the same view instance the show methods added; it does nothing if none is attached.
     */
    open fun hideProgress() {
        if (progressShown) {
            mBaseView!!.removeView(mLoaderView)
            progressShown = false
        }
    }

    /** Event Observers  */

    protected fun setUpLoader(viewModel: MyBaseViewModel) {
        MyNightDriveLog.e(msg = "++++++当前的viewModel对象: $viewModel")
        // Every status other than LoaderStatus.loading hides the overlay.
        viewModel.isLoading.observe(this) { loaderStatus ->
            if (loaderStatus == LoaderStatus.loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.errorMediatorLiveData.observe(this) { message ->
            if (message != null) {
                var mMessage = message
                // Only messages that contain an underscore get a snackbar. For example
                // "NETWORK_ERROR" shows "network error" and passes "network error" on, while
                // "Timeout" shows nothing and passes "timeout" on.
                if (message.contains("_")) {
                    mMessage = message.replace("_", " ").lowercase(Locale.getDefault())
                    showSnackbar(mMessage)
                }
                // onErrorCalled always receives a lowercased message, whether or not a snackbar
                // was shown. Null messages are ignored.
                onErrorCalled(mMessage.lowercase(Locale.getDefault()))

            }
        }

        // Called last, so the subclass's observers are registered after the base loader and error
        // observers.
        initObservers()
    }

    abstract fun initObservers()

    companion object {
        var mLanguageCode: String? = null
    }

    fun stopAlarm(context:Context) {
    }

    protected fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, which gives false.
        return activeNetwork != null && activeNetwork.isConnected
    }

    /** Set Safe OnClick Listener */

    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener { v ->
            onSafeClick(v)
        }
        setOnClickListener(safeClickListener)
    }



    open fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry: String? = tm.getSimCountryIso()
            // The SIM ISO code is preferred. Only a two-letter value is accepted, and it is
            // lowercased with Locale.US so the result does not depend on the device locale.
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.US)
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                val networkCountry = tm.getNetworkCountryIso()
                if (networkCountry != null && networkCountry.length == 2) { // network country
                    // code is available
                    return networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: java.lang.Exception) {
        }
        // Reached when neither source gives a two-letter code or when any exception was thrown and
        // swallowed above.
        return null
    }

    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at the start of the list.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // Rotates the array so it starts at the locale's first day. With Sunday first (ordinal
            // 6), rhs is [SUNDAY] and lhs is MONDAY..SATURDAY, giving SUNDAY, MONDAY ... SATURDAY.
            // Monday-first locales get values() unchanged.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            return rhs + lhs
        }
        return daysOfWeek
    }

    open fun centimeterToFeet(centemeter: String?): String {
        var inch = 0
        var feet = 0
        if(!TextUtils.isEmpty(centemeter)){
            feet = floor(centemeter!!.toDouble() / 2.54 / 12).toInt()
            inch = Math.ceil(centemeter.toDouble() / 2.54 - 12 * feet).toInt()
            // Carries rounding up into the next foot. 182 cm is 71.65 in, which gives 5 ft and
            // ceil(11.65) = 12 in, so the result becomes 6 ft 0 in.
            if (inch == 12) { feet += 1; inch = 0 }

            //convert CM to INCH
            println(centemeter.toDouble() / 2.54 - 12 * feet)
        }

        // Null or empty input skips the conversion and yields "0' 0''".
        return String.format("%d' %d''", feet, inch)
    }
    fun getFeet(centemeter: String):Int{
        var feet = 0
        if(!TextUtils.isEmpty(centemeter)){
            feet = floor((centemeter.toDouble() / 2.54)/12).toInt()
            // Applies the same carry as centimeterToFeet, so 182 gives 6 here, matching getInch's
            // 0.
            if (Math.ceil(centemeter.toDouble() / 2.54 - 12 * feet).toInt() == 12) feet += 1
            println(centemeter.toDouble() / 2.54 - 12 * feet)
        }
        return feet
    }
    fun getInch(centemeter: String):Int{
        var inch = 0
        if(!TextUtils.isEmpty(centemeter)){
            //convert CM to INCH
            val inchWithDecimal = (centemeter.toDouble() / 2.54) - 12.0 * floor(centemeter.toDouble() / 2.54 / 12)
            println(inchWithDecimal)
            // The modulo applies the carry to the inches: 182 cm gives ceil(11.65) = 12, and 12 %
            // 12 = 0.
            inch = Math.ceil(inchWithDecimal).toInt() % 12
        }
        return inch
    }

    fun renameAudioFile(localName: String): String {
        // Copy the audio file into the app's files directory under an "aud__" prefixed name

        val file1 = File(localName)
        // Only the last path segment is kept, so "/a/b/clip.m4a" becomes filesDir/aud__clip.m4a.
        // The source file is only copied and is not removed.
        val file  = Uri.fromFile(file1).lastPathSegment!!
        val newFile  = "aud__$file"
        // FileOutputStream truncates any existing file with this name, so a repeated call
        // overwrites the earlier copy.
        val newFile1 = File(application.filesDir, newFile)
        val str = newFile1.absolutePath
        // The output stream is opened outside the try, so failing to create it throws to the
        // caller. Read or write errors inside the try are logged and give "", the path the lists
        // treat as no clip, instead of the path of a partial copy.
        val file2 = FileOutputStream(str)

        try {
            FileInputStream(File(file1.absolutePath)).use { inStream ->
                val buf = ByteArray(1024)
                var len: Int
                while (inStream.read(buf).also { len = it } != -1) {
                    file2.write(buf, 0, len)
                }
            }
        } catch (e: Exception) {
            Log.d("mylog", e.toString())
            return ""
        } finally {
            // Closes the output stream on both the success path and the error path.
            file2.close()
        }
        val path1 = newFile1.absolutePath
        return path1
    }
}
