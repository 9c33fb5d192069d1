/*
 * An image view that swings back and forth while rotation is on. startRotating and stopRotating
 * share one looping RotateAnimation, and the rotating flag makes repeated start or stop calls do
 * nothing.
 */
package com.lj250.zhaozhi.sylive.view.redpack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RedpackImageView extends AppCompatImageView {

    private boolean rotating;
    /**
     * Swings between -30 and 30 degrees around a pivot at half the width and a fifth of the
     * height. The constructor sets it to 300 ms per swing, reversing and repeating forever.
     */
    private RotateAnimation rotateAnimation = new RotateAnimation(-30f, 30f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.2f);

    public RedpackImageView(Context context) {
        this(context, null);
    }

    public RedpackImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedpackImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.REVERSE);
    }

    public void startRotating() {
        if (!rotating) {
            rotating = true;
            startAnimation(rotateAnimation);
        }
    }

    public void stopRotating() {
        if (rotating) {
            rotating = false;
            this.clearAnimation();
        }
    }
}
