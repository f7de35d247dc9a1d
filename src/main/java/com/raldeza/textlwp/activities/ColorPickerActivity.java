/*
 * Lets the user pick one colour, either with red, green and blue seek bars or with hue, saturation
 * and brightness seek bars, and returns it to the caller as an int extra under "c". Only the
 * component set that matches rgbMode is current. Switching mode swaps the inflated slider panel
 * and converts the colour into the other set. A user slider move writes one component and calls
 * updatePreview, which pushes every component back onto the sliders and recolours the three
 * previews.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.StringIds;
import com.raldeza.textlwp.ViewIds;

public class ColorPickerActivity extends Activity implements OnClickListener, OnSeekBarChangeListener {

	private SeekBar redSeekBar;
	private SeekBar greenSeekBar;
	private SeekBar blueSeekBar;
	private SeekBar hueSeekBar;
	private SeekBar saturationSeekBar;
	private SeekBar brightnessSeekBar;
	private TextView previewBlack;
	private TextView previewWhite;
	private TextView previewColor;
	private ViewGroup colorModePanel;
	private Button colorModeButton;
	private View rootView;

	private boolean rgbMode;
	private int red, green, blue;
	/**
	 * Hue is in degrees, as Color.colorToHSV gives it. Saturation and brightness are whole
	 * percents taken from the 0..1 HSV range, so every HSVToColor call divides them by 100.
	 */
	private int hue, saturation, brightness;

	/**
	 * Inflates the RGB panel into colorModePanel and rebinds the three RGB seek bars, which
	 * findViewById can only find after the panel is added. It then relabels the toggle button to
	 * offer HSB and converts the current HSB components to red, green and blue.
	 */
	private void showRgbMode() {
		rgbMode = true;
		colorModePanel.removeAllViews();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		View rgbContent = getLayoutInflater().inflate(LayoutIds.colorpicker_rgb, null);
		colorModePanel.addView(rgbContent, params);

		redSeekBar = (SeekBar) findViewById(ViewIds.colorpicker_sb_red);
		redSeekBar.setOnSeekBarChangeListener(this);

		greenSeekBar = (SeekBar) findViewById(ViewIds.colorpicker_sb_green);
		greenSeekBar.setOnSeekBarChangeListener(this);

		blueSeekBar = (SeekBar) findViewById(ViewIds.colorpicker_sb_blue);
		blueSeekBar.setOnSeekBarChangeListener(this);

		colorModeButton.setText(StringIds.colorpicker_hsb);
		colorModeButton.setBackgroundResource(DrawableResources.settings_hsbbg);

		// Example: hue 0, saturation 100, brightness 100 becomes 1.0 and 1.0, giving red 255,
		// green 0, blue 0. On the first call from onCreate all HSB fields are still 0, which gives
		// black until setColor replaces it.
		int rgb = Color.HSVToColor(new float[] { hue, saturation / 100.0f, brightness / 100.0f });
		red = Color.red(rgb);
		green = Color.green(rgb);
		blue = Color.blue(rgb);

		updatePreview();
		rootView.invalidate();
	}

	/**
	 * Loads a packed colour into whichever component set is current. In RGB mode the alpha byte of
	 * rgb is dropped; in HSB mode each value is rounded to a whole degree or percent.
	 */
	private void setColor(int rgb) {
		if (rgbMode) {
			this.red = Color.red(rgb);
			this.green = Color.green(rgb);
			this.blue = Color.blue(rgb);
			updatePreview();
		} else {
			float[] hsv = new float[3];
			Color.colorToHSV(rgb, hsv);
			this.hue = Math.round(hsv[0]);
			this.saturation = Math.round(hsv[1] * 100.0f);
			this.brightness = Math.round(hsv[2] * 100.0f);
			updatePreview();

		}
	}

	/**
	 * Mirrors showRgbMode: it swaps in the HSB panel, rebinds its seek bars and converts the
	 * current red, green and blue into hue, saturation and brightness.
	 */
	private void showHsbMode() {
		rgbMode = false;
		colorModePanel.removeAllViews();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		View hsbContent = getLayoutInflater().inflate(LayoutIds.colorpicker_hsb, null);
		colorModePanel.addView(hsbContent, params);

		hueSeekBar = (SeekBar) findViewById(ViewIds.colorpicker_sb_hue);
		hueSeekBar.setOnSeekBarChangeListener(this);

		saturationSeekBar = (SeekBar) findViewById(ViewIds.colorpicker_sb_sat);
		saturationSeekBar.setOnSeekBarChangeListener(this);

		brightnessSeekBar = (SeekBar) findViewById(ViewIds.colorpicker_sb_bri);
		brightnessSeekBar.setOnSeekBarChangeListener(this);

		colorModeButton.setText(StringIds.colorpicker_rgb);
		colorModeButton.setBackgroundResource(DrawableResources.settings_rgbbg);

		// Rounding to whole percents means a round trip may not come back exact. For example, 128
		// in every channel gives value 0.502, stored as brightness 50, which maps back to about
		// 127.5 per channel.
		float[] hsv = new float[3];
		Color.RGBToHSV(red, green, blue, hsv);
		hue = Math.round(hsv[0]);
		saturation = Math.round(hsv[1] * 100.0f);
		brightness = Math.round(hsv[2] * 100.0f);

		updatePreview();
		rootView.invalidate();
	}

	/**
	 * Packs the current components into an opaque colour, stores it under "c" with RESULT_OK and
	 * closes; callers read the same key.
	 */
	private void returnResult() {
		Intent response = new Intent();
		if (rgbMode) {
			response.putExtra("c", Color.argb(255, red, green, blue));
		} else {
			response.putExtra("c", Color.HSVToColor(new float[] { hue, saturation / 100.0f,
					brightness / 100.0f }));
		}
		this.setResult(RESULT_OK, response);
		this.finish();
	}

	/**
	 * The seek bars are set first; those programmatic changes reach onProgressChanged with
	 * fromUser false and are ignored, so nothing loops.
	 */
	private void updatePreview() {
		int color;
		if (rgbMode) {
			redSeekBar.setProgress(red);
			greenSeekBar.setProgress(green);
			blueSeekBar.setProgress(blue);
			color = Color.rgb(red, green, blue);
		} else {
			hueSeekBar.setProgress(hue);
			saturationSeekBar.setProgress(saturation);
			brightnessSeekBar.setProgress(brightness);
			color = Color.HSVToColor(new float[] { hue, saturation / 100.0f, brightness / 100.0f });
		}
		previewBlack.setTextColor(color);
		previewWhite.setTextColor(color);
		previewColor.setBackgroundColor(color);
	}

	/**
	 * Back does not cancel: it returns the current colour exactly as the OK button does.
	 */
	@Override
	public void onBackPressed() {
		this.returnResult();
	}

	/**
	 * Each preset id here must map to the same colour that onCreate paints on that preset's
	 * background, or the swatch will not match what it selects.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.colorpicker_btn_ok) {
			returnResult();
		} else if (id == ViewIds.colorpicker_btn_colormode) {
			if (rgbMode) {
				showHsbMode();
			} else {
				showRgbMode();
			}
		} else if (id == ViewIds.colorpicker_preset1) {
			setColor(0xFFA30008);
		} else if (id == ViewIds.colorpicker_preset2) {
			setColor(0xFFD6C800);
		} else if (id == ViewIds.colorpicker_preset3) {
			setColor(0xFF14A4E0);
		} else if (id == ViewIds.colorpicker_preset4) {
			setColor(0xFF7BB82A);
		} else if (id == ViewIds.colorpicker_preset5) {
			setColor(0xFF000000);
		} else if (id == ViewIds.colorpicker_preset6) {
			setColor(0xFFFF99FF);
		} else if (id == ViewIds.colorpicker_preset7) {
			setColor(0xFFF7931E);
		} else if (id == ViewIds.colorpicker_preset8) {
			setColor(0xFF0000FF);
		} else if (id == ViewIds.colorpicker_preset9) {
			setColor(0xFF808080);
		} else if (id == ViewIds.colorpicker_preset10) {
			setColor(0xFFFFFFFF);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The picker always opens in RGB mode, so the else branch below is never taken on
		// creation.
		rgbMode = true;
		this.setContentView(LayoutIds.colorpicker);

		previewBlack = (TextView) findViewById(ViewIds.colorpicker_preview_black);
		previewColor = (TextView) findViewById(ViewIds.colorpicker_preview_color);
		previewWhite = (TextView) findViewById(ViewIds.colorpicker_preview_white);

		findViewById(ViewIds.colorpicker_btn_ok).setOnClickListener(this);

		View btn = findViewById(ViewIds.colorpicker_preset1);
		btn.setBackgroundColor(0xFFA30008);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset2);
		btn.setBackgroundColor(0xFFD6C800);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset3);
		btn.setBackgroundColor(0xFF14A4E0);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset4);
		btn.setBackgroundColor(0xFF7BB82A);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset5);
		btn.setBackgroundColor(0xFF000000);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset6);
		btn.setBackgroundColor(0xFFFF99FF);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset7);
		btn.setBackgroundColor(0xFFF7931E);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset8);
		btn.setBackgroundColor(0xFF0000FF);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset9);
		btn.setBackgroundColor(0xFF808080);
		btn.setOnClickListener(this);

		btn = findViewById(ViewIds.colorpicker_preset10);
		btn.setBackgroundColor(0xFFFFFFFF);
		btn.setOnClickListener(this);

		colorModePanel = (ViewGroup) findViewById(ViewIds.colorpicker_panel_colormode);
		colorModeButton = (Button) findViewById(ViewIds.colorpicker_btn_colormode);
		colorModeButton.setOnClickListener(this);

		rootView = findViewById(ViewIds.colorpicker_root);

		if (rgbMode) {
			showRgbMode();
		} else {
			showHsbMode();
		}

		// The incoming colour is applied only after the mode panel exists, because updatePreview
		// needs the seek bars. Without a "c" extra, a fixed default colour is used.
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("c")) {
			int rgb = intent.getIntExtra("c", 0xFF808080);
			setColor(rgb);
		} else {
			setColor(0xFF606060);
		}
	}

	/**
	 * The progress value becomes the component directly, so each seek bar's maximum sets the range
	 * of its component.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			int id = seekBar.getId();
			if (id == ViewIds.colorpicker_sb_red) {
				this.red = progress;
			} else if (id == ViewIds.colorpicker_sb_green) {
				this.green = progress;
			} else if (id == ViewIds.colorpicker_sb_blue) {
				this.blue = progress;
			} else if (id == ViewIds.colorpicker_sb_hue) {
				this.hue = progress;
			} else if (id == ViewIds.colorpicker_sb_sat) {
				this.saturation = progress;
			} else if (id == ViewIds.colorpicker_sb_bri) {
				this.brightness = progress;
			}
			updatePreview();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
