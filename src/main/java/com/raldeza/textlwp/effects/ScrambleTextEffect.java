package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldeza.textlwp.text.TextSource;

/**
 * Presents a message horizontally centered on screen.
 *
 */
public final class ScrambleTextEffect extends TextEffect {       

	/** Time to wait, frames, before finishing. */
	private int lifetime;
	
	/** Current last char. */
	private char lastChar;
	private char secondLastChar;
	private char thirdLastChar;
	private char fourthLastChar;
	
	/** Whether the text changes and must be re-centered when it does. */
	private final boolean animated;
	/** Whether only the last character of the text changes. */
	private final boolean lastOnly;
	
	/** Width used to center the text. */
	private final int screenWidth;
	
	/** Text length. */
	private int textLength;
	
	/**
	 * Creates a new ScrambleTextEffect with the specified parameters.
	 * 
	 * @param effectId
	 * @param model
	 * @param width
	 * @param yPos
	 * @param color
	 * @param useXor
	 * @param textSize
	 * @param paint
	 * @param animated
	 * @param lastOnly
	 */
	public ScrambleTextEffect(final int effectId, final TextSource model, 
			final int width, final int yPos, final int color, final boolean useXor, final int textSize,
			final Paint paint, final boolean animated, final boolean lastOnly) {
		super(effectId, model, color, useXor, textSize, paint);
		// The effect lasts 600 frames.
		this.lifetime = 600;
		// The cached tail characters start as '*' so the first text change triggers re-centering.
		this.lastChar = '*';
		this.secondLastChar = '*';
		this.thirdLastChar = '*';
		this.fourthLastChar = '*';
		this.screenWidth = width;
		this.animated = animated;
		this.lastOnly = lastOnly;
		applyPaint();
		this.y = yPos;
		// Centers the text horizontally: e.g. width 1080 and text width 400 gives x = 340.
		this.x = (this.screenWidth / 2) - (Math.round(measureText()) / 2);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {
		this.lifetime--;
		if (this.lifetime <= 0) {
			this.finished = true;
		}
		// The text is read again each frame because the source may change, such as a clock.
		this.text = this.model.getText();
		this.textLength = this.text.length;
		// Re-measuring only when the tail changes avoids measuring text every frame.
		if (this.animated) {
			// Only calculate size to draw when the text changes
			if (this.lastOnly && this.text[this.textLength - 1] != this.lastChar) {
				this.lastChar = this.text[this.textLength - 1];
				this.x = (this.screenWidth / 2) - (Math.round(measureText()) / 2);
			}
			else if (!this.lastOnly && (this.text[this.textLength - 1] != this.lastChar ||
				this.text[this.textLength - 2] != this.secondLastChar ||
				this.text[this.textLength - 3] != this.thirdLastChar ||
				this.text[this.textLength - 4] != this.fourthLastChar)) {
				this.lastChar = this.text[this.textLength - 1];
				this.secondLastChar = this.text[this.textLength - 2];
				this.thirdLastChar = this.text[this.textLength - 3];
				this.fourthLastChar = this.text[this.textLength - 4];
				this.x = (this.screenWidth / 2) - (Math.round(measureText()) / 2);
			}
		}
		canvas.drawText(this.text, 0, this.text.length, this.x, this.y, this.paint);
	}
}
