/*
 * Shows a title and body taken from string resources, with two buttons that each send a fixed
 * string to the optional listener. The dialog does nothing with the choice beyond that call.
 */
package com.dorvedor.mynight.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvedor.mynight.R
import com.dorvedor.mynight.databinding.FragmentSplashDialogBinding
import com.dorvedor.mynight.views.base.MyBaseDialogFragment

/**
 * First-run consent dialog of SplashActivity. The user agrees to the terms of use and the privacy
 * policy or declines them; the choice goes to the submit listener as "agree" or "disAgree". Back
 * and outside taps do not close it, so one of the two is always chosen.
 */
class SplashDialogFragment : MyBaseDialogFragment() {

    private var onSubmitClick: ((String) -> Unit)? = null

    fun setOnSubmitClick(listener: (String) -> Unit) {
        onSubmitClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is already in place before the dialog exists.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSplashDialogBinding.inflate(inflater, container, false)
        binding.title.text = getString(R.string.splash_dialog_title)
        binding.content.text = getString(R.string.splash_dialog_content)
        // Neither button dismisses the dialog, so it stays open until the listener's side closes
        // it; a tap with no listener set does nothing.
        binding.agreeBtn.setOnClickListener { onSubmitClick?.invoke("agree") }
        binding.disAgreeBtn.setOnClickListener { onSubmitClick?.invoke("disAgree") }
        return binding.root
    }

    /**
     * Both overrides are empty: this dialog observes no data and shows no errors.
     */
    override fun initObservers() {
    }

    override fun onErrorCalled(message: String?) {
    }
}
