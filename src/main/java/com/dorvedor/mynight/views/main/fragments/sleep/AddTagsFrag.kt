/*
 * A full-screen dialog, pinned to the top, where the user types a tag and saves it through one of
 * two callbacks. initViews checks the arguments for a "SleepLabelDetail" string. When it is there,
 * the text becomes the heading, isformSleepLabel is set and a save goes to settagValue; otherwise
 * a save goes to onSaveClicked. A save with text hides the keyboard, shows a snackbar, waits one
 * second inside lifecycleScope, invokes the callback and dismisses. Callers set the callbacks
 * after newInstance, and a callback left null is skipped without error.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyBaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddTagsFrag : MyBaseDialogFragment() {
    companion object {
        /**
         * The arguments bundle starts empty, so label mode is on only when a caller adds
         * "SleepLabelDetail" to it before the view is created.
         */
        fun newInstance(): AddTagsFrag {
            val frag = AddTagsFrag()
            val bundle = Bundle()
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Receives the raw EditText text, not trimmed, and only in the mode without a label detail.
     */
    var onSaveClicked: ((label: String) -> Unit)? = null
    /**
     * Receives the raw EditText text, and only when the dialog was opened with a label detail.
     */
    var settagValue: ((value: String) -> Unit)? = null

    /**
     * Set by initViews when the label detail is present and cleared after settagValue fires, so
     * the add button picks its branch from this flag together with the arguments.
     */
    var isformSleepLabel = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.add_tagsfrag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

    }

    private fun initViews() {

        val bundle = arguments
        if (bundle != null) {
            // A missing key gives null here, which leaves the heading hidden and the flag false.
            val detail = arguments?.getString("SleepLabelDetail")
            if (detail != null) {
                isformSleepLabel = true
                val dataText = arguments?.getString("SleepLabelDetail")

                requireView().findViewById<TextView>(R.id.txtHeading)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.txtHeading)
                    .setText(dataText)
            }
        }



        requireView().findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            dialog?.dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.addTagsBTN).setOnClickListener {
            // The delay and the callback run in the fragment's lifecycleScope, so they stop if the
            // fragment is destroyed before they finish.
            lifecycleScope.launch {
                if (bundle != null && isformSleepLabel) {
                    val tagValue = requireView().findViewById<EditText>(R.id.addFragsET).text.toString()

                    // An empty field does nothing in either branch: no snackbar, no callback, and
                    // the dismiss check below fails too, so the dialog stays open. Text made only
                    // of spaces counts as non-empty.
                    if (tagValue != "") {
                        closeSoftKeyboard(requireContext(),requireView().findViewById<EditText>(R.id.addFragsET))
                        val qty =
                            getString(R.string.addded_successfully)
                        showSnackbar(qty)
                        // The one-second pause lets the snackbar be seen before the callback runs
                        // and the dialog closes.
                        delay(1000)
                        // The field is read again after the delay, so the callback gets whatever
                        // the field holds at that moment.
                        settagValue?.invoke(requireView().findViewById<EditText>(R.id.addFragsET).text.toString())
                        isformSleepLabel = false
                    }
                } else {
                    val tagValue = requireView().findViewById<EditText>(R.id.addFragsET).text.toString()

                    if (tagValue != "") {
                        closeSoftKeyboard(requireContext(),requireView().findViewById<EditText>(R.id.addFragsET))
                        val qty =
                            getString(R.string.addded_successfully)
                        showSnackbar(qty)
                        delay(1000)
                        // Invoked with the text as read after the one-second delay, as in the
                        // label branch.
                        onSaveClicked?.invoke(requireView().findViewById<EditText>(R.id.addFragsET).text.toString())
                    }
                }

                // Re-reads the field, so the dialog is dismissed only after one of the non-empty
                // saves above.
                if (requireView().findViewById<EditText>(R.id.addFragsET).text.toString() != ""){
                    dialog?.dismiss()
                }
            }

        }
    }

    override fun initObservers() {
    }

    override fun onStart() {
        super.onStart()
        // Touches outside are ignored, which leaves the close icon and a save as the on-screen
        // ways to close this full-size window.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onErrorCalled(message: String?) {

    }
    /**
     * Hiding the input method needs a window token from a view in this window; clearing focus then
     * takes the cursor off the field.
     */
    internal fun closeSoftKeyboard(context: Context, v: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        v.clearFocus()
    }


}
