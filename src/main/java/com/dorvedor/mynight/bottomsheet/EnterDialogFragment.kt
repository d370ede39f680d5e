/*
 * Shows a bottom sheet with one text field and a submit button. A tap passes the field's text to
 * the optional listener and then dismisses the sheet; with no listener set, the text is dropped
 * but the sheet still closes.
 */
package com.dorvedor.mynight.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvedor.mynight.databinding.FragmentEnterDialogBinding

/**
 * Bottom sheet for writing a note: submit hands the typed text to the listener and closes the
 * sheet.
 */
class EnterDialogFragment : BottomSheetDialogFragment() {

    private var onSubmitClick: ((String?) -> Unit)? = null

    fun setOnSubmitClick(listener: (String?) -> Unit) {
        onSubmitClick = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEnterDialogBinding.inflate(inflater, container, false)
        binding.submitBtn.setOnClickListener {
            onSubmitClick?.invoke(binding.notesEt.text.toString())
            dismiss()
        }
        return binding.root
    }
}
