package com.dorvedor.mynight.views.main.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvedor.mynight.R
import com.dorvedor.mynight.databinding.FragmentUnregisterConfirmDialogBinding
import com.dorvedor.mynight.views.base.MyBaseDialogFragment

/**
 * Asks UnRegisterAccountActivity's user to confirm deleting the account. Continue reports the
 * confirmation through onConfirmClicked; stop and the close icon only dismiss.
 */
class UnregisterConfirmDialog : MyBaseDialogFragment() {

    var onConfirmClicked: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUnregisterConfirmDialogBinding.inflate(inflater, container, false)
        binding.titleTV.text = getString(R.string.unregister_dialog_title)
        binding.desc1TV.text = getString(R.string.unregister_dialog_content)
        binding.continueBtn.setOnClickListener {
            dismiss()
            onConfirmClicked?.invoke()
        }
        binding.stopBtn.setOnClickListener { dismiss() }
        binding.closeIV.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * The callback is not kept in the arguments, so a re-created dialog only dismisses.
     */
    override fun onDetach() {
        onConfirmClicked = null
        super.onDetach()
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(message: String?) {
    }
}
