/*
 * Runs a 60-second resend countdown on a TextView. runTimer dims and disables the view, each
 * one-second tick rewrites its label with the seconds left, and the finish step restores it. The
 * view is held through a weak reference, so every callback re-reads it and skips the update if it
 * is gone.
 */
package com.dorvedor.mynight.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimeUtil {
    private WeakReference<TextView> tvCodeWr;
    private CountDownTimer timer;
    private int times = 60000;

    public CountDownTimeUtil(TextView textView) {
        tvCodeWr = new WeakReference<>(textView);
    }

    public void runTimer() {
        TextView buttonSendCode = tvCodeWr.get();
        if (buttonSendCode != null) {
            buttonSendCode.setAlpha(0.3f);
            buttonSendCode.setClickable(false);
        }
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView buttonSendCode = tvCodeWr.get();
                if (buttonSendCode != null) {
                    // Integer division truncates, so 59,400 ms left shows as 59s.
                    buttonSendCode.setText("重新发送 (" + millisUntilFinished / 1000 + "s)"); //设置倒计时时间
                }
            }

            @Override
            public void onFinish() {
                TextView buttonSendCode = tvCodeWr.get();
                if (buttonSendCode != null) {
                    buttonSendCode.setClickable(true);
                    buttonSendCode.setText("重新发送");
                    buttonSendCode.setAlpha(1f);
                }
                cancel();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            // onFinish runs first to re-enable and relabel the view, because cancelling alone
            // would leave it dimmed and unclickable.
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }
}
