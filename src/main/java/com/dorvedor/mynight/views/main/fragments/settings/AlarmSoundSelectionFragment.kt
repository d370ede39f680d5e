/*
 * Shows a full-screen dialog where the user picks one of five alarm sounds, each drawn as a
 * checkbox beside a text label. The checkbox listeners make the boxes act as a single-choice
 * group, and each new choice plays a preview through one shared MediaPlayer. Setup order matters:
 * initViews ticks the preselected box before any listener is attached. When the fragment detaches,
 * it stops and releases the player and then reports either the newly chosen label or the original
 * one to the host, if the host implements OnSoundSelectionListener.
 */
package com.dorvedor.mynight.views.main.fragments.settings

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyBaseDialogFragment
import kotlinx.android.synthetic.main.alarm_sound_selection_frag.*

class AlarmSoundSelectionFragment : MyBaseDialogFragment() {
    // Assigned only in onAttach, and only when the host context implements the interface;
    // otherwise it stays null and no result is delivered.
    private var listener: OnSoundSelectionListener? = null
    // One player is shared by all previews, so starting a new preview first stops and releases the
    // previous player.
    private var mediaPlayer: MediaPlayer? = null
    // Display label of the box the user last checked in this dialog; it stays null until a
    // listener fires with true.
    private var playSound: String? = null
    // Label read from the "SELECTED" argument; onDetach reports it when the user checked nothing.
    var selected: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selected = it.getString("SELECTED")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.alarm_sound_selection_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // No listener is attached yet, so the preselected box neither plays a preview nor sets
        // playSound; a null or unmatched label leaves every box unchecked.
        when (selected) {
            "Awaken" -> awakenCheckBox.isChecked = true
            "Daylight" -> dayLightCheckBox.isChecked = true
            "Morning bliss" -> morningBlissCheckBox.isChecked = true
            "Summer day" -> summerDayCheckBox.isChecked = true
            "Gentle Rise" -> gentleRiseCheckBox.isChecked = true
        }
        // Tapping the text can only check its box, never uncheck it, so one choice stays selected.
        awakenTV.setOnClickListener {
            if (!awakenCheckBox.isChecked) {
                awakenCheckBox.isChecked = true
            }
        }
        // Only a change to checked does anything; the other boxes this unchecks call their own
        // listeners with false, which are ignored, so the calls do not loop. The stored label
        // ("Awaken") differs from the playMusic key ("awaken").
        awakenCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                playSound = "Awaken"
                playMusic("awaken")
                dayLightCheckBox.isChecked = false
                morningBlissCheckBox.isChecked = false
                summerDayCheckBox.isChecked = false
                gentleRiseCheckBox.isChecked = false
            }
        }
        dayLightTV.setOnClickListener {
            if (!dayLightCheckBox.isChecked) {
                dayLightCheckBox.isChecked = true
            }
        }
        dayLightCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                playSound = "Daylight"
                playMusic("dayLight")
                awakenCheckBox.isChecked = false
                morningBlissCheckBox.isChecked = false
                summerDayCheckBox.isChecked = false
                gentleRiseCheckBox.isChecked = false
            }
        }
        morningBlissTV.setOnClickListener {
            if (!morningBlissCheckBox.isChecked) {
                morningBlissCheckBox.isChecked = true
            }
        }
        morningBlissCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                playSound = "Morning bliss"
                playMusic("morningBliss")
                awakenCheckBox.isChecked = false
                dayLightCheckBox.isChecked = false
                summerDayCheckBox.isChecked = false
                gentleRiseCheckBox.isChecked = false
            }
        }
        summerDayTV.setOnClickListener {
            if (!summerDayCheckBox.isChecked) {
                summerDayCheckBox.isChecked = true
            }
        }
        summerDayCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                playSound = "Summer day"
                playMusic("summerDay")
                awakenCheckBox.isChecked = false
                dayLightCheckBox.isChecked = false
                morningBlissCheckBox.isChecked = false
                gentleRiseCheckBox.isChecked = false
            }
        }
        gentleRiseTV.setOnClickListener() {
            if (!gentleRiseCheckBox.isChecked) {
                gentleRiseCheckBox.isChecked = true
            }
        }
        // Its playMusic key, "gentleRise", matches none of the explicit branches, so it reaches
        // the final else branch.
        gentleRiseCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                playSound = "Gentle Rise"
                playMusic("gentleRise")
                awakenCheckBox.isChecked = false
                dayLightCheckBox.isChecked = false
                morningBlissCheckBox.isChecked = false
                summerDayCheckBox.isChecked = false
            }
        }

        // Only dismisses the dialog; the result is reported later, from onDetach.
        alarmSoundBackIV.setOnClickListener { dialog?.dismiss() }

    }



    // Maps each key to a raw resource, and any key other than the first four plays gentlerise.
    // MediaPlayer.create returns null when it cannot prepare the sound, so later calls go through
    // safe calls.
    private fun playMusic(music: String) {
        if (music == "awaken") {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.ancient
                )
                mediaPlayer!!.start()
            } else {
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.ancient
                )
                mediaPlayer?.start()
            }
        } else if (music == "dayLight") {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.daylight
                )
                mediaPlayer?.start()
            } else {
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.daylight
                )
                mediaPlayer?.start()
            }
        } else if (music == "morningBliss") {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.morningbliss
                )
                mediaPlayer?.start()
            } else {
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.morningbliss
                )
                mediaPlayer?.start()
            }
        }
        else if (music == "summerDay") {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.summerday
                )
                mediaPlayer?.start()
            } else {
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.summerday
                )
                mediaPlayer?.start()
            }
        }
        else {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.gentlerise
                )
                mediaPlayer?.start()
            } else {
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.gentlerise
                )
                mediaPlayer?.start()
            }
        }

    }


    override fun onStart() {
        super.onStart()
        // Centred and stretched to fill the screen; setting the layout here, after the dialog
        // window exists, lets it take effect.
        dialog?.window?.setGravity(Gravity.CENTER)
        // A tap outside the dialog does not close it, so the back icon is the on-screen way out.
        dialog?.setCanceledOnTouchOutside(false);
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Reads the fragment's context, the same host activity passed in, and keeps it only if it
        // implements the callback.
        if (context is OnSoundSelectionListener) {
            listener = context as OnSoundSelectionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releasing the player here stops a preview from playing on after the dialog is gone.
        dialog?.dismiss()
        mediaPlayer?.let {
            it.stop()
            mediaPlayer!!.release()
        }
        // Example: the dialog opens with "Daylight" and the user checks Summer day, so the host
        // gets "Summer day". If the user closes without checking anything, playSound is null and
        // the host gets "Daylight" again.
        if (listener != null && playSound != null) {
            listener!!.onSoundSelected(playSound)
        }
        else{
            listener?.onSoundSelected(selected)
        }
    }


    // Left empty; this fragment observes nothing.
    override fun initObservers() {

    }

    // Left empty, so errors passed here are not shown.
    override fun onErrorCalled(message: String) {

    }

    // The host receives a display label such as "Morning bliss", or null when there was no
    // argument and no choice.
    interface OnSoundSelectionListener {
        fun onSoundSelected(playSound: String?)
    }
}
