package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldeza.textlwp.text.TextSource;

/**
 * Scrolls text left-to-right or right-to-left.
 *
 */
public final class ScrollTextEffect extends TextEffect {
	
	/** Indicates if the text moves left-to-right */
	private final boolean rightward;
	
	/** Calculated x start coordinate */
	private final int startX;
	
	/** Stop X coordinate. */
	private final int endX;
	
	/** Text scroll velocity */
	private final int speed;
	
	/**
	 * Creates a new ScrollTextEffect.
	 * 
	 * @param effectId
	 * @param model
	 * @param rightward
	 * @param endX
	 * @param yPos
	 * @param color
	 * @param useXor
	 * @param textSize
	 * @param paint
	 * @param speed
	 */
	public ScrollTextEffect(final int effectId, final TextSource model,
			final boolean rightward, final int endX, final int yPos, final int color, final boolean useXor,
			final int textSize, final Paint paint, final int speed) {
		// The start position depends on the measured text width, so the paint must be applied
		// before measuring.
		super(effectId, model, color, useXor, textSize, paint);
		this.rightward = rightward;
		this.endX = endX;
		this.y = yPos;
		this.speed = speed;
		applyPaint();
		// startX is minus the text width, fully off the left edge, so leftward scrolling ends once
		// the text has left.
		this.startX = -Math.round(measureText());
		if (rightward) {
			this.x = this.startX;
		} else {
			this.x = endX;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {
		if (this.rightward) {
			this.x += this.speed;
			if (this.x >= this.endX) {
				this.finished = true;
			}
		} else {
			this.x -= this.speed;
			if (this.x <= this.startX) {
				this.finished = true;
			}
		}

		// Nothing is drawn on the finishing frame.
		if (!this.finished) {
			this.text = this.model.getText();
			// dx shifts the text horizontally by the supplied offset.
			canvas.drawText(this.text, 0, this.text.length, this.x + dx, this.y, this.paint);
		}
	}
}
