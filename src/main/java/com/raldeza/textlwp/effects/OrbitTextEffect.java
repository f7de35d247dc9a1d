package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.raldeza.textlwp.text.TextSource;

import java.util.Random;

/**
 * Orbit text around the screen's center.
 *
 */
public final class OrbitTextEffect extends TextEffect {
	
	/**
	 * One generator shared by all orbit effects.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	
	/** Speed in the animation */
	private static final float SPEED = 0.8f;
	
	/** Circle path */
	private final Path circlePath;

	/** Center point x coordinate */
	private final float centerX;

	/** Center point y coordinate */
	private final float centerY;
	
	/** Animation "progress" in degrees */
	private float angle;

	/**
	 * Creates a new OrbitTextEffect.
	 * 
	 * @param effectId
	 * @param model
	 * @param color
	 * @param useXor
	 * @param textSize
	 * @param paint
	 * @param height
	 * @param width
	 */
	public OrbitTextEffect(final int effectId, final TextSource model,
			final int color, final boolean useXor, final int textSize,
			final Paint paint, final int height, final int width) {
		super(effectId, model, color, useXor, textSize, paint);
		applyPaint();
		// The circle radius is based on the smaller screen dimension.
		final int screenSize = height < width ? height : width;
		this.angle = 0.0f;
		this.centerX = (float) (width / 2);
		this.centerY = (float) (height / 2);
		this.circlePath = new Path();
		// Example: screenSize 720 gives a radius of 50 to 369; screenSize must be over 80.
		this.circlePath.addCircle(this.centerX, this.centerY, (random.nextInt(screenSize - 80) + 100) / 2, Path.Direction.CW);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {
		if (this.angle >= 360.0f) {
			this.finished = true;
		} else {
			this.text = this.model.getText();
			// Rotating the canvas rather than the path lets one fixed circle carry text around;
			// save and restore keep the rotation from affecting later drawing.
			canvas.save();
			canvas.rotate(this.angle, this.centerX, this.centerY);
			canvas.drawTextOnPath(this.text, 0, this.text.length, this.circlePath, 0, 0, this.paint);
			canvas.restore();
			// At 0.8 degrees per frame a full orbit takes 450 frames.
			this.angle += SPEED;
		}
	}
}
