package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenreria.zdzq.util.ThisUtils;

/**
 * A gauge of the latest decibel reading (ThisUtils.dbCount): a 270° arc from 0 to 120 dB, the
 * part up to the reading in colour, the value in its middle.
 */
public class DecibelsView extends View {
    private static final float MAX_DB = 120;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecibelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        arcPaint.setStrokeWidth(stroke);
        bounds.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 135, 270, false, arcPaint);
        float db = Math.max(0, Math.min(MAX_DB, ThisUtils.dbCount));
        arcPaint.setColor(Color.rgb(30, 136, 229));
        canvas.drawArc(bounds, 135, 270 * db / MAX_DB, false, arcPaint);
        textPaint.setTextSize(size / 5);
        canvas.drawText((int) db + " dB", getWidth() / 2f, getHeight() / 2f + size / 15, textPaint);
    }
}
