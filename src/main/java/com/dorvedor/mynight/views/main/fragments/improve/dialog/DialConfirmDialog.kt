package com.dorvedor.mynight.views.main.fragments.improve.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvedor.mynight.R
import com.dorvedor.mynight.databinding.DealerDialConfirmDialogBinding
import com.dorvedor.mynight.views.base.MyBaseDialogFragment

/**
 * Asks before calling a dealer. The number comes in the "callPhone" argument; confirm opens the
 * phone's dialer with it (the user still places the call), cancel only dismisses.
 */
class DialConfirmDialog : MyBaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val phone = arguments?.getString("callPhone") ?: ""
        val binding = DealerDialConfirmDialogBinding.inflate(inflater, container, false)
        binding.dialConfirm.text = getString(R.string.dial_call_number, phone)
        binding.dialConfirm.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            dismiss()
        }
        binding.dialCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(message: String?) {
    }
}
