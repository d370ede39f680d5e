/*
 * Wraps CountDownTimer, which cannot be paused. pause cancels the running timer, and resume starts
 * a fresh one from the remaining time recorded on its last tick. Callbacks are passed on to the
 * onTick and onFinish properties.
 */
package com.dorvedor.mynight.helpers

import android.os.CountDownTimer

class CustomTimer(millisInFuture: Long, private val countDownInterval: Long) {

    private var millisUntilFinished: Long = millisInFuture
    var isRunning: Boolean = false
    var onTick: ((millisUntilFinished: Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    private var timer: InternalTimer = InternalTimer(this, millisInFuture, countDownInterval)

    private class InternalTimer(
        var parent: CustomTimer,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        // Starts at the full duration and is replaced by each onTick value, so it tracks the time
        // left only as of the last tick.
        var millisUntilFinished: Long = parent.millisUntilFinished

        override fun onFinish() {
            parent.onFinish?.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            this.millisUntilFinished = millisUntilFinished
            parent.onTick?.invoke(millisUntilFinished)
        }
    }

    fun cancel() {
        this.timer.cancel()
        // Calls onFinish by hand, so a cancel also fires the onFinish listener; pause does not.
        this.timer.onFinish()
        this.isRunning = false
    }

    fun pause() {
        this.timer.cancel()
        this.isRunning = false
    }

    fun resume() {
        this.timer = InternalTimer(this, this.timer.millisUntilFinished,
            this.countDownInterval)
        this.start()
    }

    fun start() {
        this.timer.start()
        this.isRunning = true
    }

}
