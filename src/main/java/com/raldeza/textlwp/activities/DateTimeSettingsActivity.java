/*
 * Edits one date/time slot of the wallpaper settings. The "m" extra picks the title slot (0) or
 * the footer slot (1, shown as time); any other value, or a missing slot, shows an error screen
 * instead. Every control writes its change into that DateTimeSettings object at once, so the OK
 * button only has to close the screen. The enable checkbox and the colour-type spinner both end in
 * updateEnabledState, which disables and dims the controls and labels while the slot is off.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeza.textlwp.ArrayResources;
import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.StringIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.WallpaperSettings;
import com.raldeza.textlwp.effects.EffectFactory;
import com.raldeza.textlwp.options.DateTimeSettings;
import com.raldeza.textlwp.ui.ColorStripeDrawable;
import com.raldeza.textlwp.ui.MultiSelectionDialog;
import com.raldeza.textlwp.ui.StripeDrawable;
import com.raldeza.textlwp.ui.VerticalPositionDialog;

import java.util.ArrayList;

public class DateTimeSettingsActivity extends Activity implements OnClickListener, OnItemSelectedListener,
		OnSeekBarChangeListener {

	private DateTimeSettings dateTimeSettings;
	private WallpaperSettings settingsStore;
	/**
	 * Set only for mode 1; it switches the screen title, the enable checkbox text and the position
	 * dialog title to their time versions.
	 */
	private boolean isTimeMode = false;
	/**
	 * Raw lists: labelViews holds the captions recoloured by updateEnabledState, and enabledViews
	 * holds the controls whose enabled state follows the slot's.
	 */
	private ArrayList labelViews;
	private ArrayList enabledViews;
	private CheckBox enableCheckBox;

	private Spinner colorSpinner;
	private ImageButton colorButton;
	/**
	 * Captured from the first label in onCreate before any label is dimmed, so re-enabling
	 * restores the layout's own colour.
	 */
	private int defaultTextColor;
	private StripeDrawable alphaDrawable;
	private ImageView alphaImage;

	private void updateEnabledState() {
		boolean enabled = dateTimeSettings.isEnabled();
		for (View v : (ArrayList<View>) enabledViews) {
			v.setEnabled(enabled);
		}
		// Only the solid and stripe colour types have a colour to pick.
		int type = dateTimeSettings.getType();
		// Example: an enabled slot with type 3 still leaves the colour button disabled.
		colorButton.setEnabled(enabled && (type == 1 || type == 2));
		for (Object label : labelViews) {
			if (enabled) {
				((TextView) label).setTextColor(defaultTextColor);
			} else {
				((TextView) label).setTextColor(0x80ffffff);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A cancelled picker comes back with no data and changes nothing; ColorPickerActivity
		// answers OK with data for both its OK button and back.
		if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
			// The request code says which colour the picker edited: 1 is the solid colour and 2
			// the stripe colour, matching spinner positions 1 and 2. The button swatch is rebuilt
			// to show the new value.
			int color = intent.getIntExtra("c", 0xA0FFFFFF);
			if (requestCode == 1) {
				dateTimeSettings.setColor(color, true);
				colorButton.setImageDrawable(new ColorDrawable(color));
			} else if (requestCode == 2) {
				dateTimeSettings.setColor2(color, true);
				colorButton.setImageDrawable(new ColorStripeDrawable(color));
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		int selectedColor;
		int id = v.getId();
		// The error screen's OK button shares this handler, because with bad parameters it is the
		// only view wired up.
		if (id == ViewIds.datetimeDetails_btn_ok || id == ViewIds.errorscreen_btn_ok) {
			super.onBackPressed();
		} else if (id == ViewIds.datetimeDetails_btn_color) {
			// The picker is seeded with the colour for the current spinner position, and that
			// position is used as the request code; positions 0 and 3 launch nothing.
			selectedColor = colorSpinner.getSelectedItemPosition();
			intent = new Intent(this, ColorPickerActivity.class);
			if (selectedColor == 1) {
				intent.putExtra("c", dateTimeSettings.getColor());
				this.startActivityForResult(intent, 1);
			} else if (selectedColor == 2) {
				intent.putExtra("c", dateTimeSettings.getColor2());
				this.startActivityForResult(intent, 2);
			}
		} else if (id == ViewIds.datetimeDetails_btn_font) {
			// The font dialog lists effect previews built from this slot; the choice is handled by
			// ListCancelListener.
			ArrayList options = EffectFactory.buildPreviews(dateTimeSettings);
			new MultiSelectionDialog(this, this.getString(StringIds.datetimeDetails_font),
					new ListCancelListener(dateTimeSettings, options), options).show();
		} else if (id == ViewIds.datetimeDetails_btn_position) {
			// The position dialog starts at the slot's current vertical position and reports
			// through ValueCancelListener.
			new VerticalPositionDialog(this, this
					.getString(isTimeMode ? StringIds.datetimeDetails_timePosition
							: StringIds.datetimeDetails_datePosition), new ValueCancelListener(dateTimeSettings),
					dateTimeSettings.getVPos()).show();
		} else if (id == ViewIds.datetimeDetails_chk_enable) {
			// The click has already toggled the checkbox, so reading isChecked stores the state
			// the user now sees.
			dateTimeSettings.setEnabled(enableCheckBox.isChecked(), true);
			updateEnabledState();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 stands for a missing "m" extra and leads to the error screen.
		int mode = -1;
		ArrayAdapter<CharSequence> adapter;
		Intent intent = this.getIntent();
		if (intent != null) {
			mode = intent.getIntExtra("m", -1);
		}
		settingsStore = WallpaperSettings.getInstance(DateTimeSettingsActivity.this, null);
		boolean goodParams = false;
		if (mode == 0) {
			this.dateTimeSettings = settingsStore.getTitleSlot();
			goodParams = (this.dateTimeSettings != null);
		} else if (mode == 1) {
			this.dateTimeSettings = settingsStore.getFooterSlot();
			goodParams = (this.dateTimeSettings != null);
			isTimeMode = true;
		}
		if (goodParams) {
			this.setContentView(LayoutIds.datetimedetails_options);

			if (isTimeMode) {
				((TextView) findViewById(ViewIds.datetimeDetails_txt_title))
						.setText(StringIds.datetimeDetails_titleTime);
			}

			enabledViews = new ArrayList(8);
			findViewById(ViewIds.datetimeDetails_btn_ok).setOnClickListener(this);

			View button = findViewById(ViewIds.datetimeDetails_btn_font);
			button.setOnClickListener(this);
			enabledViews.add(button);

			button = findViewById(ViewIds.datetimeDetails_btn_position);
			button.setOnClickListener(this);
			enabledViews.add(button);

			enableCheckBox = (CheckBox) findViewById(ViewIds.datetimeDetails_chk_enable);
			enableCheckBox.setChecked(this.dateTimeSettings.isEnabled());
			enableCheckBox.setOnClickListener(this);

			if (isTimeMode) {
				enableCheckBox.setText(StringIds.datetimeDetails_enableTime);
			}

			labelViews = new ArrayList(6);
			labelViews.add(findViewById(ViewIds.datetimeDetails_txt_vpos));
			labelViews.add(findViewById(ViewIds.datetimeDetails_txt_color));
			labelViews.add(findViewById(ViewIds.datetimeDetails_txt_font));
			labelViews.add(findViewById(ViewIds.datetimeDetails_txt_alpha));
			defaultTextColor = ((TextView) labelViews.get(0)).getTextColors().getDefaultColor();

			this.colorButton = (ImageButton) findViewById(ViewIds.datetimeDetails_btn_color);
			this.colorButton.setOnClickListener(this);
			enabledViews.add(colorButton);

			colorSpinner = (Spinner) findViewById(ViewIds.datetimeDetails_spn_color);
			adapter = ArrayAdapter.createFromResource(this, ArrayResources.common_colorTypes,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			colorSpinner.setAdapter(adapter);
			colorSpinner.setOnItemSelectedListener(this);
			colorSpinner.setSelection(this.dateTimeSettings.getType());
			enabledViews.add(colorSpinner);

			// The alpha seek bar covers the range 100..255
			SeekBar alphaSeek = (SeekBar) findViewById(ViewIds.datetimeDetails_sb_alpha);
			alphaSeek.setMax(255 - 100);
			// Example: a stored alpha of 180 puts the slider at 80 of its 155 steps.
			alphaSeek.setProgress(this.dateTimeSettings.getAlpha() - 100);
			alphaSeek.setOnSeekBarChangeListener(this);
			enabledViews.add(alphaSeek);

			this.alphaImage = (ImageView) findViewById(ViewIds.datetimeDetails_img_alpha);
			this.alphaDrawable = new StripeDrawable();
			// The stripe drawable previews the alpha beside the slider and is redrawn from
			// onProgressChanged.
			this.alphaDrawable.setSliderAlpha(this.dateTimeSettings.getAlpha());
			this.alphaImage.setImageDrawable(alphaDrawable);

			updateEnabledState();

		} else {
			this.setContentView(LayoutIds.bad_parameters_errorscreen);
			this.findViewById(ViewIds.errorscreen_btn_ok).setOnClickListener(this);
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Stores the new colour type and gives the colour button a matching swatch: none for 0,
		// the solid colour for 1, a stripe of the second colour for 2 and a fixed image for 3.
		// onCreate only sets the spinner's selection, so this is the only place the swatch is set.
		if (parent != null && parent.getId() == ViewIds.datetimeDetails_spn_color) {
			this.dateTimeSettings.setType(parent.getSelectedItemPosition(), true);
			switch (parent.getSelectedItemPosition()) {
			case 0:
				this.colorButton.setImageDrawable(null);
				break;
			case 1:
				this.colorButton.setImageDrawable(new ColorDrawable(this.dateTimeSettings.getColor()));
				break;
			case 2:
				this.colorButton.setImageDrawable(new ColorStripeDrawable(this.dateTimeSettings.getColor2()));
				break;
			case 3:
				this.colorButton.setImageResource(DrawableResources.color_inverse);
				break;
			}
			updateEnabledState();
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Shifts the slider value back into the 100..255 alpha range: progress 55 is stored as
			// alpha 155. The drawable gets the same value, and its image view is invalidated so it
			// redraws.
			progress += 100;
			this.dateTimeSettings.setAlpha(progress, true);
			this.alphaDrawable.setSliderAlpha(progress);
			this.alphaImage.invalidate();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
