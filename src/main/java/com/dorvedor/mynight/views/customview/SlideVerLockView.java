package com.dorvedor.mynight.views.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dorvedor.mynight.databinding.VerSlideViewBinding;

/**
 * Slide-to-unlock bar (R.layout.ver_slide_view): the block is dragged to the right end to unlock.
 * Released before the end, it slides back and the listener hears false; at the end it stays there
 * and the listener hears true.
 */
public class SlideVerLockView extends RelativeLayout {
    private final VerSlideViewBinding binding;
    private OnLockListener onLockListener;
    private float downX;
    private boolean dragging;
    private boolean unlocked;

    public SlideVerLockView(Context context) {
        this(context, null);
    }

    public SlideVerLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VerSlideViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnLockListener(OnLockListener onLockListener) {
        this.onLockListener = onLockListener;
    }

    /** How far the block can travel: from the left edge until its right side meets ours. */
    private float maxSlide() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - binding.ivBlock.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (unlocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that starts on the block drags it.
                dragging = event.getX() >= binding.ivBlock.getLeft() + binding.ivBlock.getTranslationX()
                        && event.getX() <= binding.ivBlock.getRight() + binding.ivBlock.getTranslationX();
                downX = event.getX() - binding.ivBlock.getTranslationX();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    binding.ivBlock.setTranslationX(Math.min(maxSlide(), Math.max(0, event.getX() - downX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                unlocked = event.getActionMasked() == MotionEvent.ACTION_UP
                        && binding.ivBlock.getTranslationX() >= maxSlide();
                if (!unlocked) {
                    binding.ivBlock.animate().translationX(0).start();
                }
                if (onLockListener != null) {
                    onLockListener.locked(unlocked);
                }
                return true;
            default:
                return dragging;
        }
    }
}
