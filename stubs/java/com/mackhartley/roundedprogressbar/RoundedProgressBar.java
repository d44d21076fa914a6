// Stand-in for RoundedProgressBar (com.github.MackHartley:RoundedProgressBar is not served by the registry), built on the tree's ui/percent parts: a rounded bar filled to its percentage, with the percentage written on it.
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ui.percent.PercentFormatter;
import ui.percent.ProgressClampKt;

public class RoundedProgressBar extends View {
    private final PercentFormatter formatter = new PercentFormatter(true, true, 0);
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] radii = new float[8];
    private double progress;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        fill.setColor(0xFF6200EE);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners, in pixels. */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = corners[i];
        invalidate();
    }

    /** Percentage 0..100 (values past either end are held at it); the change shows at once. */
    public void setProgressPercentage(double percentage, boolean animate) {
        progress = Math.min(100.0, ProgressClampKt.clampProgress((float) percentage, 100, false));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        Path shape = new Path();
        shape.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(shape);
        canvas.drawRect(bounds, track);
        canvas.drawRect(0, 0, (float) (getWidth() * progress / 100.0), getHeight(), fill);
        canvas.restore();
        canvas.drawText(formatter.formatPercent((float) (progress / 100.0)), getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2f, text);
    }
}
