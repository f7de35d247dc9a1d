/*
 * Draws a centered message twice per frame: first as a 3-pixel outline, then as a fill on top of
 * it. Each pass uses an opaque color that moves 5 per frame around the red, magenta, blue, cyan,
 * green, yellow loop. The stroke starts at cyan, three phases ahead of the fill at red, and both
 * advance in lockstep, so the outline stays the RGB complement of the fill. The effect reports
 * finished after one full fill loop back to red.
 */
package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.raldeza.textlwp.text.TextSource;

/**
 * Makes a message fill with alternating colors.
 *
 */
public final class ColorCycleTextEffect extends TextEffect {
	
	/** Current red fill color */
	private int fillRed = 255;
	/** Current green fill color */
	private int fillGreen = 0;
	/** Current blue fill color */
	private int fillBlue = 0;
	/** Current fill change phase (2 for each color) */
	private int fillPhase = 0;

	/** Current red stroke color */
	private int strokeRed = 0;
	/** Current green stroke color */
	private int strokeGreen = 255;
	/** Current blue stroke color */
	private int strokeBlue = 255;
	/** Current stroke change phase */
	private int strokePhase = 3;
	
	public ColorCycleTextEffect(final int effectId, final TextSource model,
			final int width, final int yPos, final int textSize,
			final Paint paint) {
		// Color.WHITE and no XOR only shape applyPaint's initial setup, because draw sets the
		// color again every frame.
		super(effectId, model, Color.WHITE, false, textSize, paint);
		applyPaint();
		// Set after applyPaint so the stroke pass draws a 3-pixel outline around the fill pass.
		this.paint.setStrokeWidth(3);
		this.y = yPos;
		// Centers on the width measured once here: for width 720 and text 300 wide, x is 360 - 150
		// = 210.
		this.x = (width / 2) - (Math.round(measureText()) / 2);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {
		// The text is re-read each frame, and dx is not used, so the message stays fixed when the
		// wallpaper scrolls.
		this.text = this.model.getText();
		
		// Each phase moves one channel 51 steps of 5 (0 to 255 or back) and spends one more frame
		// switching, so a phase lasts 52 frames.
		switch (this.strokePhase) {
			case 0:
				if (this.strokeBlue >= 255) {
					this.strokeBlue = 255;
					this.strokePhase = 1;
				} else { 
					this.strokeBlue += 5;
				}
				break;
			case 1:
				if (this.strokeRed <= 0) {
					this.strokeRed = 0;
					this.strokePhase = 2;
				} else { 
					this.strokeRed -= 5;
				}
				break;
			case 2:
				if (this.strokeGreen >= 255) {
					this.strokeGreen = 255;
					this.strokePhase = 3;
				} else { 
					this.strokeGreen += 5;
				}
				break;
			case 3:
				if (this.strokeBlue <= 0) {
					this.strokeBlue = 0;
					this.strokePhase = 4;
				} else { 
					this.strokeBlue -= 5;
				}
				break;
			case 4:
				if (this.strokeRed >= 255) {
					this.strokeRed = 255;
					this.strokePhase = 5;
				} else { 
					this.strokeRed += 5;
				}
				break;
			case 5:
				if (this.strokeGreen <= 0) {
					this.strokeGreen = 0;
					this.strokePhase = 0;
				} else { 
					this.strokeGreen -= 5;
				}
				break;
		}
		// Packs full alpha and the three channels into an ARGB int; the channels land exactly on 0
		// and 255 because the steps are 5.
		this.paint.setColor(0xFF << 24 | (this.strokeRed << 16) | (this.strokeGreen << 8) | this.strokeBlue);
		this.paint.setStyle(Paint.Style.STROKE);
		canvas.drawText(this.text, 0, this.text.length, this.x, this.y, this.paint);
		
		switch (this.fillPhase) {
			case 0:
				if (this.fillBlue >= 255) {
					this.fillBlue = 255;
					this.fillPhase = 1;
				} else { 
					this.fillBlue += 5;
				}
				break;
			case 1:
				if (this.fillRed <= 0) {
					this.fillRed = 0;
					this.fillPhase = 2;
				} else { 
					this.fillRed -= 5;
				}
				break;
			case 2:
				if (this.fillGreen >= 255) {
					this.fillGreen = 255;
					this.fillPhase = 3;
				} else { 
					this.fillGreen += 5;
				}
				break;
			case 3:
				if (this.fillBlue <= 0) {
					this.fillBlue = 0;
					this.fillPhase = 4;
				} else { 
					this.fillBlue -= 5;
				}
				break;
			case 4:
				if (this.fillRed >= 255) {
					this.fillRed = 255;
					this.fillPhase = 5;
				} else { 
					this.fillRed += 5;
				}
				break;
			case 5:
				if (this.fillGreen <= 0) {
					this.fillGreen = 0;
					this.fillPhase = 0;
					// Only the fill loop ends the effect: 6 phases of 52 frames, 312 frames in
					// all.
					this.finished = true;
				} else { 
					this.fillGreen -= 5;
				}
				break;
		}
		this.paint.setColor(0xFF << 24 | (this.fillRed << 16) | (this.fillGreen << 8) | this.fillBlue);
		this.paint.setStyle(Paint.Style.FILL);
		canvas.drawText(this.text, 0, this.text.length, this.x, this.y, this.paint);
	}
}
