/*
 * Answers the launcher's create-shortcut request with a shortcut that opens SettingsActivity,
 * named from a string resource and using the app icon. Any other launch finishes at once without
 * setting a result, so the caller sees the default cancelled result.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldeza.textlwp.DrawableResources;
import com.raldeza.textlwp.StringIds;

public class CreateSettingsShortcutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		String action = (intent != null) ? intent.getAction() : null;
		if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {
			Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
			shortcutIntent.setClassName(this, SettingsActivity.class.getName());
			intent = new Intent();
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, this.getString(StringIds.app_settingsShortcut));
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this,
					DrawableResources.icon));
			this.setResult(RESULT_OK, intent);
		}
		this.finish();
	}
}
