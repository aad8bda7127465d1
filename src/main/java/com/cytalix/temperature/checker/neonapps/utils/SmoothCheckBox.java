package com.cytalix.temperature.checker.neonapps.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ads.CheckBoxClickListener;
import app.ads.CheckBoxRedrawRunnable;

/**
 * A check box drawn as a rounded square: white with a grey border when unticked, blue with a white
 * tick when ticked. A tap toggles it, and the tick is drawn stroke by stroke from its start.
 */
public class SmoothCheckBox extends View {
    public static final int TICK_STEPS = 8;

    public boolean checked;
    public boolean tickDrawing;
    public float drawnDistance;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new CheckBoxClickListener(this));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 6f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? Color.parseColor("#1565C0") : Color.WHITE);
        canvas.drawRoundRect(2, 2, w - 2, h - 2, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(checked ? Color.parseColor("#1565C0") : Color.GRAY);
        canvas.drawRoundRect(2, 2, w - 2, h - 2, r, r, paint);
        if (!checked) {
            return;
        }
        // The tick runs from (0.25, 0.5) down to (0.42, 0.68) and up to (0.75, 0.32), drawn up to
        // drawnDistance of its TICK_STEPS parts.
        float[] tick = {0.25f * w, 0.5f * h, 0.42f * w, 0.68f * h, 0.75f * w, 0.32f * h};
        float shown = Math.min(drawnDistance, TICK_STEPS) / TICK_STEPS;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(Math.max(3, w / 10f));
        float first = Math.min(shown * 2, 1f);
        canvas.drawLine(tick[0], tick[1], tick[0] + (tick[2] - tick[0]) * first, tick[1] + (tick[3] - tick[1]) * first, paint);
        if (shown > 0.5f) {
            float second = (shown - 0.5f) * 2;
            canvas.drawLine(tick[2], tick[3], tick[2] + (tick[4] - tick[2]) * second, tick[3] + (tick[5] - tick[3]) * second, paint);
        }
        tickDrawing = drawnDistance < TICK_STEPS;
        if (tickDrawing) {
            drawnDistance++;
            postDelayed(new CheckBoxRedrawRunnable(this), 16);
        }
    }
}
