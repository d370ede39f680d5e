/*
 * Base fragment that turns a view model's loading status and error messages into on-screen
 * feedback, and shares helpers for the keyboard, snackbars, toasts, dialogs, and time and unit
 * conversion. onViewCreated calls initProgress, which records the root ViewGroup and inflates a
 * loader overlay. A subclass then calls setUpLoader, which observes status and errors and then
 * calls the subclass's initObservers. The flags progressShown and futureShowProgress are shared by
 * showProgress, hideProgress and initProgress. A request to show the loader made before a root
 * exists, or lost when the view is recreated, is carried out once a root is available.
 */
package com.dorvedor.mynight.views.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.google.android.material.snackbar.Snackbar
import com.dorvedor.mynight.R
import com.dorvedor.mynight.enums.LoaderStatus
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.viewmodels.MyBaseViewModel
import java.util.Locale

/**
 * Subclasses implement initObservers; setUpLoader calls it after registering its own loader and
 * error observers.
 */
abstract class MyBaseFragment : ErrorCallbackFragment() {

    /**
     * Uses the runtime class, so each subclass gets its own simple name as tag.
     */
    val TAG: String = javaClass.simpleName
    private var mBaseView: ViewGroup? = null
    private var mLoaderView: View? = null
    /**
     * True only while mLoaderView is attached to mBaseView.
     */
    private var progressShown: Boolean = false
    /**
     * Records a show request that could not yet be carried out, so initProgress can carry it out
     * later.
     */
    private var futureShowProgress = false
    private var button: CircularProgressButton? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    protected abstract fun initObservers()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgress(view)
    }

    /**
     * Must run once the view exists, since both observers use viewLifecycleOwner. The indicator is
     * chosen by argument: a SwipeRefreshLayout wins, then with no button the overlay is used,
     * otherwise the button animates.
     */
    protected fun setUpLoader(
        viewModel: MyBaseViewModel,
        button: CircularProgressButton? = null,
        swipeRefreshLayout: SwipeRefreshLayout? = null
    ) {
        this.button = button
        this.swipeRefreshLayout = swipeRefreshLayout
        // Resolved once here and reused on every success status.
        val backgroundColor = ContextCompat.getColor(requireActivity(), R.color.secondary)
        val doneBitmap = BitmapFactory.decodeResource(resources, R.drawable.checkmark_white)
        viewModel.isLoading().observe(viewLifecycleOwner, { status ->
            if (swipeRefreshLayout != null) {
                // While the user's pull-to-refresh spinner already shows, loading adds no overlay;
                // any other status stops the spinner and clears any overlay.
                if (swipeRefreshLayout.isRefreshing) {
                    when (status) {
                        LoaderStatus.loading -> {

                        }
                        else -> {
                            swipeRefreshLayout.isRefreshing = false
                            hideProgress()
                        }
                    }
                } else {
                    when (status) {
                        LoaderStatus.loading -> {
                            showProgress()
                        }
                        else -> hideProgress()
                    }
                }
            } else if (button == null) {
                when (status) {
                    LoaderStatus.loading -> {

                        showProgress()
                    }
                    else -> hideProgress()
                }
            } else {
                when (status) {
                    LoaderStatus.loading -> {
                        button.startAnimation()
                    }
                    // Success plays the button's done animation with the secondary color and the
                    // white checkmark; failed reverts it, and any other status leaves it as it is.
                    LoaderStatus.success -> {
                        button.doneLoadingAnimation(
                            backgroundColor,
                            doneBitmap
                        )
                    }
                    LoaderStatus.failed -> {
                        button.revertAnimation()
                    }
                    else -> {
                    }
                }
            }
        })

        // The owner is viewLifecycleOwner, like the loader observer above.
        viewModel.getErrorMediatorLiveData().observe(viewLifecycleOwner, {
            // For example "NETWORK_ERROR" becomes "network error" here, and showSnackbar
            // capitalizes it to "Network error".
            it?.let {
                var message = it
                if (message.contains("_")) {
                    message = message.replace("_", " ")
                    showSnackbar(message.toLowerCase())
                } else {
                    showSnackbar(message.toLowerCase())
                }
                // The callback receives the same lowercased text, with underscores already
                // replaced.
                onErrorCalled(message.toLowerCase())
            }
        })
        initObservers()
    }

    protected fun initProgress(view: View) {
        // Assumes the fragment's root view is a ViewGroup; any other root makes this cast throw.
        mBaseView = view as ViewGroup
        // Inflated without a parent; it is attached only by showProgress.
        mLoaderView = View.inflate(activity, R.layout.loader, null)
        // A flag still set from an earlier view refers to the old root, so it is turned into a
        // pending request and the loader is re-added to the new root.
        if (progressShown) {
            futureShowProgress = true
            progressShown = false
        }
        if (mBaseView != null && futureShowProgress) {
            showProgress()
        }
    }

    /**
     * Uses requireActivity, so calling this while the fragment is detached throws.
     */
    fun getSharedPrefManager(): SharedPrefManager {
        return SharedPrefManager.getInstance(requireActivity())
    }
    /**
     * The JvmName avoids a JVM signature clash between this property's getter and
     * getSharedPrefManager().
     */
    val sharedPrefManager: SharedPrefManager @JvmName("sharedPrefManagerOf") get() = getSharedPrefManager()


    fun hideKeyboard() {
        activity?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(this)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }

    /**
     * Uses the given view's window token instead of the activity's focused view.
     */
    fun hideKeyboardFromViewPager(ctx: Context, view: View) {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard() {
        activity?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Only forces the keyboard open when some view in the activity has focus.
            if (currentFocus != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    fun showSnackbar(text: String) {
        // Html.fromHtml strips markup, so "<b>saved</b>" is shown as "Saved" after capitalize.
        val textMessage = Html.fromHtml(text).toString()
        // Nothing is shown until initProgress has set mBaseView.
        mBaseView?.run {
            val snackbar =
                Snackbar.make(activity!!.findViewById(android.R.id.content), textMessage.capitalize(), Snackbar.LENGTH_LONG)
            // 2200 ms overrides the LENGTH_LONG passed to make.
            snackbar.duration = 2200
            val view: View = snackbar.view
            activity?.run {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.primary))
                // The Material snackbar's message view, recolored and centered before showing.
                val textView = view.findViewById<TextView>(R.id.snackbar_text) as TextView
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.onError))
                textView.gravity = Gravity.CENTER
                snackbar.show()
            }
        }
    }

    /**
     * Same as showSnackbar, but the caller gives the duration in milliseconds.
     */
    fun showSnackbarWithDuration(text: String, duration: Int) {
        val textMessage = Html.fromHtml(text).toString()
        mBaseView?.run {
            val snackbar =
                Snackbar.make(activity!!.findViewById(android.R.id.content), textMessage.capitalize(), Snackbar.LENGTH_LONG)
            snackbar.duration = duration
            val view: View = snackbar.view
            activity?.run {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.primary))
                val textView = view.findViewById<TextView>(R.id.snackbar_text) as TextView
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.onError))
                textView.gravity = Gravity.CENTER
                snackbar.show()
            }
        }
    }

    fun showProgress() {
        // The keyboard is hidden first so it does not cover the loader.
        hideKeyboard()
        // With no root yet, the request is only remembered for initProgress.
        if (mBaseView == null) {
            futureShowProgress = true
        } else {
            // The guard keeps the loader from being added twice, which would fail because it
            // already has a parent.
            if (!progressShown) {
                mBaseView!!.addView(mLoaderView)
                progressShown = true
                futureShowProgress = false
            } else {
                futureShowProgress = false
            }
        }
    }

    fun hideProgress() {
        // Cleared even when nothing is shown, so a pending request is dropped and initProgress
        // will not show it later.
        futureShowProgress = false
        if (progressShown) {
            mBaseView?.removeView(mLoaderView)
            progressShown = false
        }
    }

    protected fun showToast(s: String) {
        // Skipped silently when the fragment has no activity.
        activity?.run {
            Toast.makeText(this, s, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A tap outside does not cancel it; the listener handles only the OK button.
     */
    protected fun showAlertDialogOk(title: String, message: String, listener: DialogInterface.OnClickListener) {
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton("OK", listener)
            builder.create().apply {
                this.setCanceledOnTouchOutside(false)
                this.setCanceledOnTouchOutside(false)
                // Buttons can be fetched only once the dialog is shown, so coloring happens in the
                // show listener.
                this.setOnShowListener {
                    this@MyBaseFragment.context?.let {
                        this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(it, R.color.primary))
                    }
                }
                show()
            }
        }
    }

    /**
     * Neither back nor an outside tap closes this dialog, so the user must pick a button.
     */
    protected fun showConfirmation(
        negativeText: String, positiveText: String,
        title: String, message: String, listener: DialogInterface.OnClickListener
    ) {
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(positiveText, listener)
            // The negative button only dismisses; the listener is called only for the positive
            // choice.
            builder.setNegativeButton(negativeText, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                }
            })
            builder.create().apply {
                this.setCanceledOnTouchOutside(false)
                this.setCancelable(false)
                this.setOnShowListener {
                    this@MyBaseFragment.context?.let {
                        this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(it, R.color.primary))
                        this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(it, R.color.onPrimary))
                    }
                }
                show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the button registered in setUpLoader.
        button?.dispose()
    }

    /**
     * Input is a count of seconds; "3725" gives 3725 / 3600 = 1, so "1". Non-numeric input throws
     * NumberFormatException.
     */
    fun getHour(hour: String): String {
        var hour = hour
        hour = (Integer.parseInt(hour) / 3600).toString() + ""
        if (hour.length == 1) {
            hour = hour
        } else {
            hour = hour
        }
        return hour
    }

    /**
     * Minutes within the hour: "3725" gives 3725 % 3600 = 125, then 125 / 60 = 2, so "2".
     */
    fun getMinutes(minutes: String): String {
        var minutes = minutes
        minutes = (Integer.parseInt(minutes) % 3600 / 60).toString() + ""
        if (minutes.length == 1) {
            minutes = minutes
        } else {
            minutes = minutes
        }
        return minutes
    }

    /**
     * Seconds within the minute: "3725" gives 3725 % 60 = 5, so "5".
     */
    fun getSecond(second: String): String {
        var second = second
        second = (Integer.parseInt(second) % 60).toString() + ""
        return second
    }

    /**
     * Tries the SIM country first, then the network country unless the device is CDMA. Any
     * exception, including a missing telephony service, falls to the catch.
     */
    open fun getUserCountry(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE)
                ?: throw NullPointerException("null cannot be cast to non-null type android.telephony.TelephonyManager")
            val tm1 = tm as TelephonyManager
            val simCountry = tm1.simCountryIso
            // Only a two-letter ISO code is accepted; Locale.US keeps lowercasing independent of
            // the device locale.
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                simCountry.toLowerCase(Locale.US)
            } else if (tm1.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA device
                val networkCountry = tm1.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    networkCountry.toLowerCase(Locale.US)
                } else null
            } else null
        } catch (e: Exception) {
            null
        }.toString()
    }

    /**
     * Convert Dp to Pixel
     */
    protected fun getPxFromDp(sizeInDp: Int): Float {
        // With density 2.0, 10 dp gives 10 * 2.0 + 0.5 = 20.5; the 0.5 makes a later truncation to
        // Int round to nearest.
        val scale: Float = resources.displayMetrics.density
        return (sizeInDp * scale + 0.5f)
    }
}
