/*
 * Fades a message in by raising its alpha one step per frame from 1 to 255, then fades it back
 * down, and marks it finished when alpha returns to 1.
 */
package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldeza.textlwp.text.TextSource;

/**
 * Makes a message fade in and then fade out.
 *
 */
public final class FadeTextEffect extends TextEffect {

	/** Applied alpha. */
	private int alpha;
	
	/** Defines alpha direction; true = appearing; false = disappearing. */
	private boolean fadingIn;
	
	/**
	 * Creates a new FadeTextEffect.
	 *
	 */
	public FadeTextEffect(final int effectId, final TextSource model,
			final int textSize, final int xPos, final int yPos, final int color,
			final boolean useXor, final Paint paint) {
		super(effectId, model, color, useXor, textSize, paint);
		this.x = xPos;
		this.y = yPos;
		applyPaint();
		this.fadingIn = true;
		// The first frame draws at alpha 2; rising takes 254 frames and falling another 254.
		this.alpha = 1;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void draw(final Canvas canvas, final int dx) {	
		if (this.fadingIn) {
			this.alpha++;
				
			if (this.alpha == 255) {
				this.fadingIn = false;
			}
		} else {
			this.alpha--;
			
			if (this.alpha == 1) {
				this.finished = true;
			}
		}	

		// The frame that brings alpha back to 1 is not drawn.
		if (!this.finished) {
			this.paint.setAlpha(this.alpha);
			this.text = this.model.getText();
			// dx shifts the text with the wallpaper scroll offset.
			canvas.drawText(this.text, 0, this.text.length, this.x + dx, this.y, this.paint);
		}
	}
}
