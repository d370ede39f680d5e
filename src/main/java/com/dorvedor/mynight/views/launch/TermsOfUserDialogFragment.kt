package com.dorvedor.mynight.views.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvedor.mynight.R
import com.dorvedor.mynight.databinding.FragmentTermsOfUserDialogBinding
import com.dorvedor.mynight.views.base.MyBaseDialogFragment

/**
 * Opened from the help icon of SignUpActivity: tells what agreeing to the terms of use and the
 * privacy policy means. Close dismisses it.
 */
class TermsOfUserDialogFragment : MyBaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTermsOfUserDialogBinding.inflate(inflater, container, false)
        binding.titleTV.text = getString(R.string.createAccounttermsButtonTitle)
        binding.descTV.text = getString(R.string.terms_dialog_content)
        binding.closeTV.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(message: String?) {
    }
}
