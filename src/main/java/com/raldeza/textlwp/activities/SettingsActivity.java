/*
 * Home settings screen. It shows the current animation number with arrows to step it, and opens
 * the background, date, time, texts and info screens. Date and time share DateTimeSettingsActivity
 * and are told apart by the "m" extra, 0 for date and 1 for time; most launches also carry
 * isProVersion as "p". The upgrade button is hidden when the settings store reports the full
 * version, and the main button captions are hidden on small screens.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.ViewIds;
import com.raldeza.textlwp.WallpaperSettings;

public class SettingsActivity extends Activity implements OnClickListener {

	/**
	 * Settings store obtained in onCreate; the arrow handlers and updateAnimationNumber read and
	 * change the animation number through it.
	 */
	private WallpaperSettings settingsStore;
	private TextView animationNumberText;
	private boolean isProVersion = false;

	private void updateAnimationNumber() {
		animationNumberText.setText(String.valueOf(settingsStore.getSimAnim()));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.settingsHome_img_animLeft) {
			// The text is refreshed only when the store returns true; on false the display is left
			// as it is.
			if (settingsStore.decrementSimAnim()) {
				updateAnimationNumber();
			}
		} else if (id == ViewIds.settingsHome_img_animRight) {
			if (settingsStore.incrementSimAnim()) {
				updateAnimationNumber();
			}
		} else if (id == ViewIds.settingsHome_img_buttonBg) {
			Intent intent = new Intent(this, BackgroundSettingsActivity.class);
			intent.putExtra("p", isProVersion);
			this.startActivity(intent);
		} else if (id == ViewIds.settingsHome_img_buttonDate) {
			Intent intent = new Intent(this, DateTimeSettingsActivity.class);
			intent.putExtra("p", isProVersion);
			intent.putExtra("m", 0);
			this.startActivity(intent);
		} else if (id == ViewIds.settingsHome_img_buttonTime) {
			Intent intent = new Intent(this, DateTimeSettingsActivity.class);
			intent.putExtra("p", isProVersion);
			intent.putExtra("m", 1);
			this.startActivity(intent);
		} else if (id == ViewIds.settingsHome_img_buttonTxt) {
			Intent intent = new Intent(this, TextsSettingsActivity.class);
			intent.putExtra("p", isProVersion);
			this.startActivity(intent);
		} else if (id == ViewIds.settingsHome_img_info) {
			Intent intent = new Intent(this, InfoActivity.class);
			intent.putExtra("p", isProVersion);
			this.startActivity(intent);
		} else if (id == ViewIds.settingsHome_btn_upgrade) {
			Intent intent = new Intent(this, UpgradeInfoActivity.class);
			this.startActivity(intent);
		} else if (id == ViewIds.settingsHome_img_moreApps) {
			// Opens a market search URI with ACTION_VIEW, leaving the search to whichever app
			// handles that scheme.
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
			this.startActivity(webIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.settings);

		settingsStore = WallpaperSettings.getInstance(this.getApplicationContext(), null);

		this.findViewById(ViewIds.settingsHome_img_animLeft).setOnClickListener(this);
		this.findViewById(ViewIds.settingsHome_img_animRight).setOnClickListener(this);

		this.findViewById(ViewIds.settingsHome_img_buttonBg).setOnClickListener(this);
		this.findViewById(ViewIds.settingsHome_img_buttonDate).setOnClickListener(this);
		this.findViewById(ViewIds.settingsHome_img_buttonTime).setOnClickListener(this);
		this.findViewById(ViewIds.settingsHome_img_buttonTxt).setOnClickListener(this);
		this.findViewById(ViewIds.settingsHome_img_info).setOnClickListener(this);

		final View upgradeButton = this.findViewById(ViewIds.settingsHome_btn_upgrade);
		upgradeButton.setOnClickListener(this);

		if (settingsStore.isFullVersion()) {
			// INVISIBLE keeps the button's space in the layout, so the other views do not shift
			// when it is hidden.
			upgradeButton.setVisibility(View.INVISIBLE);
		}

		this.findViewById(ViewIds.settingsHome_img_moreApps).setOnClickListener(this);

		animationNumberText = (TextView) findViewById(ViewIds.settingsHome_txt_animNumber);

		// Hide the button captions on small screens
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// Sizes are in pixels. Example: 320x480 gives minSize 320, so the captions are hidden;
		// 480x800 gives 480, so they stay. Taking the smaller side gives the same result in
		// portrait and landscape.
		int height = wm.getDefaultDisplay().getHeight();
		int width = wm.getDefaultDisplay().getWidth();
		int minSize = width;
		if (minSize > height) {
			minSize = height;
		}
		boolean smallScreen = (minSize <= 320);
		if (smallScreen) {
			this.findViewById(ViewIds.settingsHome_txt_buttonBg).setVisibility(View.INVISIBLE);
			this.findViewById(ViewIds.settingsHome_txt_buttonDate).setVisibility(View.INVISIBLE);
			this.findViewById(ViewIds.settingsHome_txt_buttonTime).setVisibility(View.INVISIBLE);
			this.findViewById(ViewIds.settingsHome_txt_buttonTxt).setVisibility(View.INVISIBLE);
		}

		// Shows the animation number once at start; after that only the arrow clicks update it.
		this.updateAnimationNumber();
	}
}
