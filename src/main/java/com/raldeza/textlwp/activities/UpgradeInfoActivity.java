/*
 * Shows the upgrade information screen and routes its three clickable views: the OK button closes
 * the screen, the upgrade button opens the full version's store listing, and a text line opens an
 * email composer.
 */
package com.raldeza.textlwp.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.raldeza.textlwp.LayoutIds;
import com.raldeza.textlwp.ViewIds;

public class UpgradeInfoActivity extends Activity
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        int i = view.getId();
        if (i == ViewIds.upgradeinfo_btn_ok)
        {
            super.onBackPressed();
            return;
        }
        if (i == ViewIds.upgradeinfo_btn_upgradenow)
        {
            // Handled by whichever app on the device claims the market URI scheme for ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.textlwpfull")));
            return;
        }
        if (i == ViewIds.upgradeinfo_txt_3)
        {
            // A mailto URI with ACTION_VIEW lets the device's mail app open a new message.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mail.example")));
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutIds.upgradeinfo);
        findViewById(ViewIds.upgradeinfo_btn_ok).setOnClickListener(this);
        findViewById(ViewIds.upgradeinfo_btn_upgradenow).setOnClickListener(this);
        findViewById(ViewIds.upgradeinfo_txt_3).setOnClickListener(this);
    }
}
