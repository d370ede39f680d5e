/*
 * Builds a bottom sheet whose chip group offers five rating labels, then waits for the rate
 * button. The click handler reads the checked chip from the group, passes its displayed text to
 * the listener and dismisses the sheet. The listener is optional and is only read at that click,
 * so it must be set before the button is tapped.
 */
package com.dorvedor.mynight.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.dorvedor.mynight.R
import com.dorvedor.mynight.databinding.BottomdialogRatesnoreBinding

/**
 * Bottom sheet for rating one snore: the user picks one of the chips and taps the rate button. The
 * listener gets the picked chip's label, which the snore screen maps to the stored rating.
 */
class BottomSnoreRateSheetFragment : BottomSheetDialogFragment() {

    private var selectedRateListener: ((String) -> Unit)? = null

    fun setSelectedRateListener(listener: (String) -> Unit) {
        selectedRateListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomdialogRatesnoreBinding.inflate(inflater, container, false)
        // One label per chip, and at most one chip picked at a time.
        binding.chipGroup.isSingleSelection = true
        // Labels come from string resources, so the text the listener gets follows the device
        // language.
        listOf(
            binding.chipSnoring to R.string.rateSnoreSnoring,
            binding.chipBreathing to R.string.rateSnoreBreathing,
            binding.chipLoudSnoring to R.string.rateSnoreLoudSnoring,
            binding.chipLoudBreadhing to R.string.rateSnoreLoudBreathing,
            binding.chipOther to R.string.rateSnoreOther
        ).forEach { (chip, label) ->
            chip.setText(label)
            // Each chip has to be checkable for the group's single selection to track it.
            chip.isCheckable = true
        }
        binding.rateBtn.setOnClickListener {
            // Without a picked chip the button does nothing and the sheet stays open.
            val chip = binding.chipGroup.findViewById<Chip>(binding.chipGroup.checkedChipId)
                ?: return@setOnClickListener
            // chip.text is the label set above, e.g. the rateSnoreOther string for chipOther.
            selectedRateListener?.invoke(chip.text.toString())
            dismiss()
        }
        return binding.root
    }
}
