package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldeza.textlwp.text.TextSource;

/**
 * Makes a message grow or shrink.
 *
 */
public final class PulseTextEffect extends TextEffect {

	/** Defines the size destination. */
	private final int maxSize;
	
	/** Defines the size increment direction. */
	private final boolean growing;

	/**
	 * Creates a new PulseTextEffect.
	 * 
	 * @param effectId
	 * @param model
	 * @param growing
	 * @param maxSize
	 * @param xPos
	 * @param yPos
	 * @param color
	 * @param useXor
	 * @param paint
	 */
	public PulseTextEffect(final int effectId, final TextSource model,
			final boolean growing, final int maxSize, final int xPos, final int yPos,
			final int color, final boolean useXor, final Paint paint) {
		// A growing pulse starts at size 1; a shrinking one starts at maxSize.
		super(effectId, model, color, useXor, growing ? 1 : maxSize, paint);
		this.growing = growing;
		this.maxSize = maxSize;
		this.x = xPos;
		this.y = yPos;
		applyPaint();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {	
		if (this.growing) {
			// Size changes 0.4 per frame, so growing to 220 takes about 548 frames.
			this.textSize += 0.4f;
			if (this.textSize >= this.maxSize) {
				this.finished = true;
			}
		} else {
			this.textSize -= 0.4f;
			// Shrinking stops at 3 before the text becomes too small to see.
			if (this.textSize <= 3) {
				this.finished = true;
			}
		}
		
		if (!this.finished) {
			// The size is applied every frame because textSize in the paint does not follow the
			// field.
			this.paint.setTextSize(this.textSize);
			this.text = this.model.getText();
			canvas.drawText(this.text, 0, this.text.length, this.x + dx, this.y, this.paint);
		}
	}
}
