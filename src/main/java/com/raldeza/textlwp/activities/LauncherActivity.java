/*
 * Start screen opened from the app launcher. Its one button shows a hint toast and opens the
 * system live wallpaper chooser, and this screen closes when the chooser returns.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.StringIds;
import com.raldeza.textlwp.ViewIds;

public class LauncherActivity extends Activity implements OnClickListener {

	/**
	 * Shared by startActivityForResult and onActivityResult to recognise the chooser's return.
	 */
	private int requestCode = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes whatever resultCode says, so cancelling the chooser also closes this screen.
		if (requestCode == this.requestCode) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this, StringIds.launcher_toasttxt, Toast.LENGTH_LONG).show();
		Intent intent = new Intent();
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.launcher);

		findViewById(ViewIds.launcher_btn_ok).setOnClickListener(this);
	}
}
