package com.raldeza.textlwp.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelXorXfermode;

import com.raldeza.textlwp.text.TextSource;

/**
 * Present text on screen following a particular behavior.
 *
 */
public abstract class TextEffect {
	
	/** Enables or disables the pixel XOR effect. */
	private boolean useXor;
	
	/** Paint object used to draw the text. */
	protected Paint paint;
	
	/** Current text to draw. */
	protected char[] text;
	
	/** Source of the text to draw. */
	protected final TextSource model;
	
	/** Indicates whether the effect is finished drawing. */
	protected boolean finished;
	
	/** Color used to paint the text. */
	private int color;
	
	/** Text size used when drawing text. */
	protected float textSize;

	/** X coordinate of the text. */
	protected int x;

	/** Y coordinate of the text. */
	protected int y;
	
	/** Unique effect identifier. */
	private final int effectId;
	
	// The following data field is shared by all effects.	
	/** PixelXorXfermode to provide an easy-to-see textual effect. */
	private static final PixelXorXfermode xorMode = new PixelXorXfermode(Color.BLACK);	
	
	/**
	 * Creates a new TextEffect.
	 * 
	 * @param effectId
	 * @param model
	 * @param color
	 * @param useXor
	 * @param textSize
	 * @param paint 
	 */
	public TextEffect(final int effectId, final TextSource model,
			final int color, final boolean useXor, final int textSize, final Paint paint) {
		this.effectId = effectId;
		this.model = model;	
		this.finished = false;
		this.color = color;
		this.textSize = textSize;
		this.useXor = useXor;
		// The paint is copied so per-effect color, alpha, size and xfermode changes do not leak
		// into the shared preview paint passed in.
		this.paint = new Paint(paint);
	}
	
	/**
	 * Animates and draws the effect on the provided canvas.
	 * 
	 * @param canvas
	 * @param dx
	 */
	public abstract void draw(final Canvas canvas, final int dx);
	
	/**
	 * @return whether this effect is finished drawing.
	 */
	public final boolean isFinished() {
		return finished;
	}
	
	/**
	 * Sets up the text paint object used to draw the text.
	 */
	public final void applyPaint() {		
		// XOR mode draws white against a black-based xfermode so text inverts whatever is under
		// it; the configured color is ignored in this branch.
		if (this.useXor) {
			this.paint.setColor(Color.WHITE);
			this.paint.setXfermode(xorMode);
		} else {
			// The xfermode is cleared explicitly because the copied paint may still carry one.
			this.paint.setXfermode(null);
			this.paint.setColor(this.color);
		}
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setTextSize(this.textSize);
	}

	/**
	 * Refreshes the text from the model as a side effect, so callers get both the current text and
	 * its width.
	 */
	protected final float measureText() {
		this.text = this.model.getText();
		return this.paint.measureText(this.text, 0, this.text.length);
	}
	
	public final int getEffectId() {
		return this.effectId;
	}
}
