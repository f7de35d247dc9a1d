/*
 * Checks the entry screens of the free wallpaper under Robolectric: the launcher, the settings
 * home named in the wallpaper's metadata, the info and upgrade screens, and the settings shortcut.
 * Manifest wiring is checked by resolving intents through the package manager. Each navigation
 * button is checked by the intent it starts, read back with the started helper, and each test
 * starts from Reset.config().
 */
package com.raldeza.textlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.raldeza.textlwp.activities.BackgroundSettingsActivity;
import com.raldeza.textlwp.activities.CreateSettingsShortcutActivity;
import com.raldeza.textlwp.activities.DateTimeSettingsActivity;
import com.raldeza.textlwp.activities.InfoActivity;
import com.raldeza.textlwp.activities.LauncherActivity;
import com.raldeza.textlwp.activities.SettingsActivity;
import com.raldeza.textlwp.activities.TextsSettingsActivity;
import com.raldeza.textlwp.activities.UpgradeInfoActivity;
import com.raldeza.textlwpfree.TextFreeLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Clicks a view and returns the intent it started; getNextStartedActivity also removes that
     * intent from the shadow's list, so each click is checked on its own.
     */
    private static Intent started(Activity activity, int clickedViewId) {
        activity.findViewById(clickedViewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheWallpaperChooserAndFinishesOnItsResult() throws Exception {
        Context app = Reset.config();
        // The launcher intent is resolved through the manifest, which must map it to
        // LauncherActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(LauncherActivity.class.getName(), entry.activityInfo.name);

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        // OK shows a toast and opens the system's live wallpaper chooser for a result. The
        // launcher stays open until that result comes back, and even a cancel finishes it.
        activity.findViewById(ViewIds.launcher_btn_ok).performClick();
        assertEquals(app.getString(StringIds.launcher_toasttxt), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.intent.getAction());
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsHomeStepsAnimationsAndOpensEachScreen() throws Exception {
        Context app = Reset.config();
        // The animation number starts from a stored value of 1.
        app.getSharedPreferences("config", 0).edit().putInt("simAnim", 1).commit();
        // the wallpaper names this screen as its settings
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("android.service.wallpaper.WallpaperService").setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        // WallpaperInfo parses the service's metadata, which must name this service and name
        // SettingsActivity as its settings screen.
        WallpaperInfo info = new WallpaperInfo(app, service);
        assertEquals(TextFreeLiveWallpaper.class.getName(), info.getServiceName());
        assertEquals(SettingsActivity.class.getName(), info.getSettingsActivity());

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView number = activity.findViewById(ViewIds.settingsHome_txt_animNumber);
        assertEquals("1", number.getText().toString());
        // The animation number stays within 0 to 10: two left steps from 1 stop at 0, and twelve
        // right steps stop at 10. Each step is saved to "simAnim".
        activity.findViewById(ViewIds.settingsHome_img_animLeft).performClick();
        activity.findViewById(ViewIds.settingsHome_img_animLeft).performClick();
        assertEquals("0", number.getText().toString());
        assertEquals(0, app.getSharedPreferences("config", 0).getInt("simAnim", -1));
        for (int i = 0; i < 12; i++) {
            activity.findViewById(ViewIds.settingsHome_img_animRight).performClick();
        }
        assertEquals("10", number.getText().toString());
        assertEquals(10, app.getSharedPreferences("config", 0).getInt("simAnim", -1));

        // The background screen is opened with "p" set to false; the date and time buttons open
        // the same activity with "m" set to 0 and to 1.
        Intent intent = started(activity, ViewIds.settingsHome_img_buttonBg);
        assertEquals(BackgroundSettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("p", true));
        intent = started(activity, ViewIds.settingsHome_img_buttonDate);
        assertEquals(DateTimeSettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("m", -1));
        intent = started(activity, ViewIds.settingsHome_img_buttonTime);
        assertEquals(1, intent.getIntExtra("m", -1));
        intent = started(activity, ViewIds.settingsHome_img_buttonTxt);
        assertEquals(TextsSettingsActivity.class.getName(), intent.getComponent().getClassName());
        intent = started(activity, ViewIds.settingsHome_img_info);
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        // The upgrade button is visible on this screen and opens the upgrade info screen.
        assertTrue(activity.findViewById(ViewIds.settingsHome_btn_upgrade).isShown());
        intent = started(activity, ViewIds.settingsHome_btn_upgrade);
        assertEquals(UpgradeInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The more-apps button opens a view intent whose data uses the "market" scheme.
        intent = started(activity, ViewIds.settingsHome_img_moreApps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
    }

    @Test
    public void infoOpensItsLinksAndGoesBack() throws Exception {
        Reset.config();
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Each link button starts a view or mail intent with a fixed address, checked here by its
        // data string or host.
        assertEquals("http://blog.example", started(activity, ViewIds.info_btn_web).getDataString());
        assertEquals("mailto:developer@mail.example", started(activity, ViewIds.info_btn_email).getDataString());
        Intent twitter = started(activity, ViewIds.info_btn_twitter);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("twitter.com", twitter.getData().getHost());
        activity.findViewById(ViewIds.info_btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeInfoOpensTheMarketAndMailAndGoesBack() throws Exception {
        Reset.config();
        UpgradeInfoActivity activity = Robolectric.buildActivity(UpgradeInfoActivity.class).setup().get();
        // Upgrade now opens the store page of the full package, and the third text opens a mail
        // intent.
        assertEquals("market://details?id=com.example.textlwpfull",
                started(activity, ViewIds.upgradeinfo_btn_upgradenow).getDataString());
        assertEquals("mailto:contact@mail.example", started(activity, ViewIds.upgradeinfo_txt_3).getDataString());
        activity.findViewById(ViewIds.upgradeinfo_btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutActivityAnswersCreateShortcutOnly() throws Exception {
        Context app = Reset.config();
        Intent ask = new Intent(Intent.ACTION_CREATE_SHORTCUT).setPackage(app.getPackageName());
        assertEquals(CreateSettingsShortcutActivity.class.getName(),
                app.getPackageManager().resolveActivity(ask, 0).activityInfo.name);
        // create() alone is enough, because the activity answers and finishes within it. It
        // returns the settings shortcut name, an intent for SettingsActivity and the app icon as a
        // resource.
        CreateSettingsShortcutActivity activity = Robolectric.buildActivity(CreateSettingsShortcutActivity.class, ask).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(app.getString(StringIds.app_settingsShortcut), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SettingsActivity.class.getName(), shortcut.getComponent().getClassName());
        Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals(app.getResources().getResourceName(DrawableResources.icon), icon.resourceName);

        // Any other action finishes without setting a result.
        activity = Robolectric.buildActivity(CreateSettingsShortcutActivity.class, new Intent(Intent.ACTION_MAIN)).create().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
