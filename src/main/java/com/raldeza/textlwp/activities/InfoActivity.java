/*
 * Shows the about screen. OK closes it, and the mail, web and social buttons each pass a fixed URI
 * to ACTION_VIEW, so whichever app handles that URI opens the message or page.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.ViewIds;

public class InfoActivity extends Activity implements OnClickListener {

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.info_btn_ok) {
			// super.onBackPressed serves as a plain close, with the same effect as pressing back.
			super.onBackPressed();
		} else if (id == ViewIds.info_btn_email) {
			// A mailto URI under ACTION_VIEW opens a mail composer for the user rather than
			// sending anything itself.
			Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:developer@mail.example"));
			this.startActivity(emailIntent);
		} else if (id == ViewIds.info_btn_web) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example"));
			this.startActivity(webIntent);
		} else if (id == ViewIds.info_btn_twitter) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/ExampleDeveloper"));
			this.startActivity(webIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.info);
		this.findViewById(ViewIds.info_btn_ok).setOnClickListener(this);
		this.findViewById(ViewIds.info_btn_web).setOnClickListener(this);
		this.findViewById(ViewIds.info_btn_email).setOnClickListener(this);
		this.findViewById(ViewIds.info_btn_twitter).setOnClickListener(this);
	}
}
