/*
 * An image view that switches between normal and double scale on each double tap by setting its
 * own scaleX and scaleY around the view's pivot. Touches go to a gesture detector first, and any
 * event the detector does not consume falls through to the normal image view handling.
 */
package com.lantetix.milap.utils.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that a double tap zooms in to twice its size and the next double tap back out.
 */
public class DoubleTapView extends AppCompatImageView {

    private static final float ZOOM = 2f;
    private GestureDetector gestureDetector;

    public DoubleTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The down event has to be claimed, otherwise the rest of the gesture never
                // reaches the detector and no double tap is seen.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1, such as 2, returns to 1; a scale of 1 or less goes to ZOOM.
                // Both axes always get the same value.
                float scale = getScaleX() > 1f ? 1f : ZOOM;
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
