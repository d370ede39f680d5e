// Stand-in for WaveformSeekBar (com.masoudss.lib), which no registry here serves: the view class that
// layouts inflate, with its (Context, AttributeSet) constructor. It is an image view because the
// snore rows also show a still wave picture in it (setImageResource). Only the members the screens
// call: it keeps the progress and the samples read by setSampleFrom, and draws one plain bar per
// slice of the samples, the part up to the progress in the progress colour.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;
import com.masoudss.lib.utils.WaveGravity;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The library's WaveformSeekBar extends View, so setImageResource and the other image view members
 * exist only on this stub.
 */
public class WaveformSeekBar extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] samples;
    private int progress;
    private float maxProgress = 100f;
    private float waveWidth = 5f;
    private float waveGap = 2f;
    private float waveMinHeight = 5f;
    private float waveCornerRadius = 2f;
    private WaveGravity waveGravity = WaveGravity.CENTER;
    private int waveBackgroundColor = 0xFFAAAAAA;
    private int waveProgressColor = 0xFF555555;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the audio file as 16-bit little-endian PCM (what the SDK writes for a snore) and keeps
     * the loudness of each sample. A file that cannot be read leaves no samples, and the view shows
     * its image again.
     */
    public void setSampleFrom(String path) {
        try {
            ShortBuffer pcm = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path)))
                    .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            int[] read = new int[pcm.remaining()];
            for (int i = 0; i < read.length; i++) {
                read[i] = Math.abs(pcm.get(i));
            }
            samples = read;
        } catch (IOException | RuntimeException e) {
            samples = null;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(value, (int) maxProgress));
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getWaveWidth() {
        return waveWidth;
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
        invalidate();
    }

    public float getWaveGap() {
        return waveGap;
    }

    public void setWaveGap(float waveGap) {
        this.waveGap = waveGap;
        invalidate();
    }

    public float getWaveMinHeight() {
        return waveMinHeight;
    }

    public void setWaveMinHeight(float waveMinHeight) {
        this.waveMinHeight = waveMinHeight;
        invalidate();
    }

    public float getWaveCornerRadius() {
        return waveCornerRadius;
    }

    public void setWaveCornerRadius(float waveCornerRadius) {
        this.waveCornerRadius = waveCornerRadius;
        invalidate();
    }

    public WaveGravity getWaveGravity() {
        return waveGravity;
    }

    public void setWaveGravity(WaveGravity waveGravity) {
        this.waveGravity = waveGravity;
        invalidate();
    }

    public int getWaveBackgroundColor() {
        return waveBackgroundColor;
    }

    public void setWaveBackgroundColor(int waveBackgroundColor) {
        this.waveBackgroundColor = waveBackgroundColor;
        invalidate();
    }

    public int getWaveProgressColor() {
        return waveProgressColor;
    }

    public void setWaveProgressColor(int waveProgressColor) {
        this.waveProgressColor = waveProgressColor;
        invalidate();
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    /** A touch or drag moves the progress to that point and tells the listener it came from the user. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setProgress(Math.round(event.getX() / getWidth() * maxProgress), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] wave = samples;
        float step = waveWidth + waveGap;
        int bars = (int) ((getWidth() - getPaddingLeft() - getPaddingRight() + waveGap) / step);
        if (wave == null || wave.length == 0 || bars <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Each bar stands for one slice of the samples: its height is the slice's peak, scaled so
        // that the loudest peak fills the view.
        int[] peaks = new int[bars];
        int loudest = 1;
        for (int b = 0; b < bars; b++) {
            int from = (int) ((long) wave.length * b / bars);
            int to = Math.max(from + 1, (int) ((long) wave.length * (b + 1) / bars));
            for (int i = from; i < to && i < wave.length; i++) {
                peaks[b] = Math.max(peaks[b], wave[i]);
            }
            loudest = Math.max(loudest, peaks[b]);
        }
        float top = getPaddingTop();
        float room = getHeight() - getPaddingTop() - getPaddingBottom();
        float progressX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight())
                * (maxProgress > 0 ? progress / maxProgress : 0f);
        for (int b = 0; b < bars; b++) {
            float height = Math.max(waveMinHeight, room * peaks[b] / loudest);
            float left = getPaddingLeft() + b * step;
            // CENTER, the only gravity there is: bars are centred on the middle line.
            float y = top + (room - height) / 2f;
            paint.setColor(left < progressX ? waveProgressColor : waveBackgroundColor);
            canvas.drawRoundRect(left, y, left + waveWidth, y + height, waveCornerRadius, waveCornerRadius, paint);
        }
    }
}
