/*
 * ImageView whose clip() renders what is currently displayed, scaling and panning included, into
 * an offscreen bitmap and then cuts out the centred square.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for cropping an avatar; the frame is the largest centred square.
 */
public class ClipImageView extends ImageView {

	public ClipImageView(Context context) {
		super(context);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns what the view shows inside the frame.
	 */
	public Bitmap clip() {
		// Needs a laid-out view, because createBitmap rejects a width or height of zero.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		int size = Math.min(getWidth(), getHeight());
		// A 720×1000 view gives size 720, so the crop starts at (0, 140) and is 720×720.
		return Bitmap.createBitmap(bitmap, (getWidth() - size) / 2, (getHeight() - size) / 2, size, size);
	}
}
