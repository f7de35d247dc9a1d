/*
 * Slides a message clockwise along a rectangle inset from the screen edges, ending at its top-left
 * corner. Each frame moves the head 2 pixels in the current phase, rebuilds the path from that
 * point through the remaining corners to one pixel below the origin, and draws the text along it,
 * so the text runs along a shrinking path. Reaching a phase's bound switches to the next phase and
 * sets the coordinate that phase starts from.
 */
package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.raldeza.textlwp.text.TextSource;

import java.util.Random;

/**
 * Moves text along a rectangular path following the screen's borders.
 *
 */
public final class PathTextEffect extends TextEffect {
	
	/**
	 * One generator, seeded at class load and shared by all instances.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	
	private static final int PHASE_RIGHT = 0;
	private static final int PHASE_DOWN = 1;
	private static final int PHASE_LEFT = 2;
	private static final int PHASE_UP = 3;
	
	/** Animation phases - right, down, left, up. */
	private int phase;
	
	/** Right side bound. */
	private final int rightBound;
	
	/** Bottom bound. */
	private final int bottomBound;
	
	/** Top and left bounds. */
	private final int origin;	
	
	/**
	 * Current path to animate.
	 */
	private final Path path;

	/**
	 * Creates a new PathTextEffect.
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
	public PathTextEffect(final int effectId, final TextSource model,
			final int color, final boolean useXor, final int textSize,
			final Paint paint, final int height, final int width) {
		super(effectId, model, color, useXor, textSize, paint);
		// The right and bottom edges sit 100 pixels inside the screen; origin serves as both the
		// top and the left edge.
		this.bottomBound = height - 100;
		this.rightBound = width - 100;
		applyPaint();
		this.path = new Path();
		final int smallerBound = height >= this.rightBound ? this.rightBound : height;
		// Example: smallerBound 600 gives an origin between 100 and 169.
		this.origin = smallerBound / 6 + random.nextInt(70);
		// nextInt(3) gives 0..2, so an effect starts moving right, down or left, never up.
		this.phase = random.nextInt(3);
		this.x = this.origin;
		this.y = this.origin;
		// A left-moving start begins at the right edge; a down-moving start uses only y, which
		// already equals origin.
		if (this.phase == PHASE_LEFT) {
			this.x = this.rightBound;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {
		switch (this.phase) {
			case PHASE_RIGHT:
				this.x += 2;
				// On the switching frame the path is not rebuilt, so the previous path is drawn
				// once more.
				if (this.x >= this.rightBound) {
					this.phase = PHASE_DOWN;
				} else {
					this.path.reset();
					this.path.moveTo(this.x, this.origin);
					this.path.lineTo(this.rightBound, this.origin);			
					this.path.lineTo(this.rightBound, this.bottomBound);
					this.path.lineTo(this.origin, this.bottomBound);
					this.path.lineTo(this.origin, this.origin + 1);
				}
				break;
			case PHASE_DOWN:
				this.y += 2;
				if (this.y >= this.bottomBound) {
					this.phase = PHASE_LEFT;
					this.x = this.rightBound;
				} else {
					this.path.reset();
					this.path.moveTo(this.rightBound, this.y);
					this.path.lineTo(this.rightBound, this.bottomBound);
					this.path.lineTo(this.origin, this.bottomBound);
					this.path.lineTo(this.origin, this.origin + 1);
				}
				break;
			case PHASE_LEFT:
				this.x -= 2;
				if (this.x <= this.origin) {
					this.phase = PHASE_UP;
					this.y = this.bottomBound;
				} else {
					this.path.reset();
					this.path.moveTo(this.x, this.bottomBound);
					this.path.lineTo(this.origin, this.bottomBound);
					this.path.lineTo(this.origin, this.origin + 1);
				}
				break;
			case PHASE_UP:
				this.y -= 2;
				// The frame that sets finished still draws the last path that was built.
				if (this.y <= this.origin + 1) {
					this.finished = true;
				} else {
					this.path.reset();
					this.path.moveTo(this.origin, this.y);
					this.path.lineTo(this.origin, this.origin + 1);
				}
				break;
		}
		this.text = this.model.getText();
		// The text is drawn at zero offsets along the path, and dx is not used.
		canvas.drawTextOnPath(this.text, 0, this.text.length, this.path, 0f, 0f, this.paint);
	}
}
