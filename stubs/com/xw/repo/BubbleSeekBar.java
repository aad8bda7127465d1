// Stand-in for the BubbleSeekBar library (com.xw.repo), which no registry serves: a plain seek
// bar over min..max, drawn as a track with a thumb.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps progress clamped to min..max and rounded to one decimal, reports each drag to the listener
 * and draws a grey track, an orange filled part and a thumb labelled with the value; unlike the
 * BubbleSeekBar library, it shows no floating bubble over the thumb while dragging.
 */
public class BubbleSeekBar extends View {

    /** Progress callbacks: a while it moves, b and c when the user lets go. */
    public interface k {
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    public float min = 0f;
    public float max = 100f;
    public float progress = 0f;
    public k listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public g.k.a.a getConfigBuilder() {
        return new g.k.a.a(this);
    }

    public void setOnProgressChangedListener(k listener) {
        this.listener = listener;
    }

    /** Moves the thumb without telling the listener. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    /** Values are kept to one decimal. */
    public float clamp(float value) {
        return Math.round(Math.max(min, Math.min(max, value)) * 10f) / 10f;
    }

    public float valueAt(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float share = width <= 0 ? 0 : (x - left) / width;
        return clamp(min + share * (max - min));
    }

    public float thumbRadius() {
        return getHeight() / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        progress = valueAt(event.getX());
        invalidate();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.a(this, getProgress(), progress, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.b(this, getProgress(), progress, true);
                    listener.c(this, getProgress(), progress);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float y = getHeight() / 2f;
        float x = max > min ? left + (progress - min) / (max - min) * (right - left) : left;
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.parseColor("#FB8C00"));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(progress), x, y + r / 3, paint);
    }
}
