/*
 * Draws a grey full ring and, on top of it, a coloured arc whose sweep setDrawProgressValue sets
 * as a share of 360 degrees.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a value as a share of a total, starting at the top.
 */
public class ProgressRoundView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float sweep;

	public ProgressRoundView(Context context) {
		super(context);
	}

	public ProgressRoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawProgressValue(double value, double total) {
		// Value 30 of total 120 gives a 90° arc. A total of zero or less gives no arc, and a value
		// above the total sweeps past a full turn.
		sweep = total > 0 ? (float) (360 * value / total) : 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 10;
		// The centred square is inset by half the stroke so the stroke stays inside the view: a
		// 200×200 view gets stroke 20 and the oval (10,10)–(190,190).
		RectF oval = new RectF((getWidth() - size + stroke) / 2, (getHeight() - size + stroke) / 2,
				(getWidth() + size - stroke) / 2, (getHeight() + size - stroke) / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(0xff3cb371);
		// An angle of -90 starts the arc at the top, and a positive sweep runs clockwise.
		canvas.drawArc(oval, -90, sweep, false, paint);
	}
}
