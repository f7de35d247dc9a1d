/*
 * Drives the background settings screen and the colour picker under Robolectric, reading the
 * results back from the "config" shared preferences after each UI action. Each test starts from
 * Reset.config(), so the settings singleton and the preference file are empty before the screen is
 * built. The pick and cancelPick helpers stand in for the picker round trip: a click must start
 * ColorPickerActivity for a result, and the answer is fed back through the shadow so that the
 * screen's result handling runs. DateTimeSettingsTest and TextSettingsTest reuse both helpers.
 */
package com.raldeza.textlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeza.textlwp.activities.BackgroundSettingsActivity;
import com.raldeza.textlwp.activities.ColorPickerActivity;
import com.raldeza.textlwp.ui.TiledBackgroundDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSettingsTest {

    /**
     * Reads the solid colour of a view's background; the cast throws if the background is not a
     * ColorDrawable, and that alone fails the test.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * Runs the main looper's queued tasks; Spinner and Gallery selection callbacks are posted
     * there, so preferences are read only after idle().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, checks that the picker was asked with the colour, and answers with another. */
    static void pick(Activity activity, int viewId, int requestCode, int asked, int answer) {
        activity.findViewById(viewId).performClick();
        // The click must have started the picker for a result; getNextStartedActivityForResult
        // also takes that request off the shadow's list, so a later call sees only newer requests.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ColorPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        // The colour travels in the "c" extra in both directions; with the default of 0 here, a
        // missing extra fails the check unless the asked colour is 0.
        assertEquals(asked, request.intent.getIntExtra("c", 0));
        // Delivering the answer through the shadow runs the activity's result handling with the
        // original request code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("c", answer));
    }

    /** Clicks the view and answers the picker as cancelled, with no data. */
    static void cancelPick(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result with null data must leave the stored colour alone; callers check the
        // preference afterwards.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void eachTypeShowsAndSavesItsOptions() throws Exception {
        Context app = Reset.config();
        SharedPreferences prefs = app.getSharedPreferences("config", 0);
        // Type 0 is stored with a plain colour, so the screen must open on that type and show that
        // colour.
        prefs.edit().putInt("bg.Type", 0).putInt("bg.Plain.color", 0xFF010203).commit();
        BackgroundSettingsActivity activity = Robolectric.buildActivity(BackgroundSettingsActivity.class).setup().get();
        Spinner type = activity.findViewById(ViewIds.settingsBG_spn_type);
        assertEquals(6, type.getAdapter().getCount());
        assertEquals(0, type.getSelectedItemPosition());

        ImageButton colour = activity.findViewById(ViewIds.settingsBG_btn_color);
        assertEquals(0xFF010203, ((ColorDrawable) colour.getDrawable()).getColor());
        // The plain colour uses request code 0: the picker is asked with the stored 0xFF010203 and
        // answers 0xFF405060, which must reach both the preference and the button.
        pick(activity, ViewIds.settingsBG_btn_color, 0, 0xFF010203, 0xFF405060);
        assertEquals(0xFF405060, prefs.getInt("bg.Plain.color", 0));
        assertEquals(0xFF405060, ((ColorDrawable) colour.getDrawable()).getColor());
        cancelPick(activity, ViewIds.settingsBG_btn_color);
        assertEquals(0xFF405060, prefs.getInt("bg.Plain.color", 0));

        type.setSelection(2);
        idle();
        assertEquals(2, prefs.getInt("bg.Type", -1));
        // After switching to type 2, the same button asks for the waves colour with request code
        // 1. Nothing is stored for it yet, so the picker is asked with 0xFF000000, and the plain
        // colour stays separate under its own key.
        pick(activity, ViewIds.settingsBG_btn_color, 1, 0xFF000000, 0xFF708090);
        assertEquals(0xFF708090, prefs.getInt("bg.Waves.color", 0));
        assertEquals(0xFF405060, prefs.getInt("bg.Plain.color", 0));

        type.setSelection(1);
        idle();
        SeekBar bright = activity.findViewById(ViewIds.settingsBG_sb_bright);
        // The brightness bar shows the stored value less 30, so the default of 80 gives progress
        // 50.
        assertEquals(80 - 30, bright.getProgress());
        // Progress 100 means brightness 130, which is 0x82, and the red, green and blue swatches
        // all show it at once.
        bright.setProgress(100);
        assertEquals(0xFF820000, color(activity.findViewById(ViewIds.settingsBG_brighttest_red)));
        assertEquals(0xFF008200, color(activity.findViewById(ViewIds.settingsBG_brighttest_green)));
        assertEquals(0xFF000082, color(activity.findViewById(ViewIds.settingsBG_brighttest_blue)));
        // Dragging updates only the swatches; the value is saved when tracking stops, as 100 + 30
        // = 130.
        assertFalse(prefs.contains("bg.Dyn.bright"));
        activity.onStopTrackingTouch(bright);
        assertEquals(130, prefs.getInt("bg.Dyn.bright", 0));

        type.setSelection(3);
        idle();
        TextView info = activity.findViewById(ViewIds.settingsBG_txt_wallpaperImageInfo);
        // Type 3 with no wallpaper image set shows a notice and hides the preview.
        assertEquals(app.getString(StringIds.settingsBG_noWallpaperImage), info.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.settingsBG_img_imagePreview).getVisibility());

        // The example index is set in the settings singleton before switching, so the gallery must
        // open on it: image 2 of the 7.
        WallpaperSettings.getInstance(app, null).setBgExampleIndex(2);
        type.setSelection(4);
        idle();
        Gallery gallery = activity.findViewById(ViewIds.settingsBG_gallery_exampleImage);
        assertEquals(7, gallery.getAdapter().getCount());
        assertEquals(2, gallery.getSelectedItemPosition());
        // Moving the gallery saves the new index once the posted selection runs.
        gallery.setSelection(5);
        idle();
        assertEquals(5, prefs.getInt("bg.Examples.imgIndex", 0));

        type.setSelection(5);
        idle();
        ImageView preview = activity.findViewById(ViewIds.settingsBGDenim_img_preview);
        // Type 5 previews a tiled drawable. Its tint colour button stays disabled until the tint
        // checkbox is ticked, and the tick is saved at once.
        assertTrue(preview.getDrawable() instanceof TiledBackgroundDrawable);
        View tintColour = activity.findViewById(ViewIds.settingsBGDenim_imgbtn_color);
        assertFalse(tintColour.isEnabled());
        activity.findViewById(ViewIds.settingsBGDenim_chk_tint).performClick();
        assertTrue(prefs.getBoolean("bg.Denim.tint", false));
        assertTrue(tintColour.isEnabled());
        // The tint colour uses request code 3 and, with none stored, the picker is asked with
        // 0xFF000000.
        pick(activity, ViewIds.settingsBGDenim_imgbtn_color, 3, 0xFF000000, 0xFFAA0000);
        assertEquals(0xFFAA0000, prefs.getInt("bg.Denim.color", 0));
        assertEquals(0xFFAA0000, ((ColorDrawable) ((ImageButton) tintColour).getDrawable()).getColor());
        cancelPick(activity, ViewIds.settingsBGDenim_imgbtn_color);
        assertEquals(0xFFAA0000, prefs.getInt("bg.Denim.color", 0));
        // Type 5 is still the saved type after all the picker round trips.
        assertEquals(5, prefs.getInt("bg.Type", -1));

        activity.findViewById(ViewIds.settingsBG_btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void colourPickerEditsAndReturnsTheColour() throws Exception {
        Reset.config();
        ColorPickerActivity activity = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
        SeekBar red = activity.findViewById(ViewIds.colorpicker_sb_red);
        // With no "c" extra the picker starts from 0xFF606060, so the red bar shows 0x60.
        assertEquals(0x60, red.getProgress());
        assertEquals(0xFF606060, color(activity.findViewById(ViewIds.colorpicker_preview_color)));

        // The asked colour has alpha 0x80, and its red of 0x10 sets the red bar, whose range is 0
        // to 255.
        Intent ask = new Intent().putExtra("c", 0x80102030);
        activity = Robolectric.buildActivity(ColorPickerActivity.class, ask).setup().get();
        red = activity.findViewById(ViewIds.colorpicker_sb_red);
        assertEquals(255, red.getMax());
        assertEquals(0x10, red.getProgress());
        // Moving red to 0xF0 updates both the text-colour preview and the swatch, which carry
        // alpha 0xFF even though the asked colour had 0x80.
        activity.onProgressChanged(red, 0xF0, true);
        TextView black = activity.findViewById(ViewIds.colorpicker_preview_black);
        assertEquals(0xFFF02030, black.getCurrentTextColor());
        assertEquals(0xFFF02030, color(activity.findViewById(ViewIds.colorpicker_preview_color)));

        // A preset replaces the whole colour, and OK returns it as RESULT_OK in the "c" extra.
        activity.findViewById(ViewIds.colorpicker_preset3).performClick();
        assertEquals(0xFF14A4E0, color(activity.findViewById(ViewIds.colorpicker_preview_color)));

        activity.findViewById(ViewIds.colorpicker_btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0xFF14A4E0, shadowOf(activity).getResultIntent().getIntExtra("c", 0));

        // back answers with the colour too, at alpha 255
        activity = Robolectric.buildActivity(ColorPickerActivity.class, ask).setup().get();
        // Worked case: 0x80102030 comes back as 0xFF102030 with RESULT_OK, so pressing back is not
        // a cancel for the caller.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0xFF102030, shadowOf(activity).getResultIntent().getIntExtra("c", 0));
    }

    @Test
    public void colourCarriesOverBetweenRgbAndHsb() throws Exception {
        Reset.config();
        ColorPickerActivity activity = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
        // Preset 1 is chosen in RGB mode, then the mode button switches to HSB. There the bars
        // must show the same colour as hue 357 of 360, saturation 100 of 100 and brightness 64.
        activity.findViewById(ViewIds.colorpicker_preset1).performClick();
        activity.findViewById(ViewIds.colorpicker_btn_colormode).performClick();
        SeekBar hue = activity.findViewById(ViewIds.colorpicker_sb_hue);
        SeekBar sat = activity.findViewById(ViewIds.colorpicker_sb_sat);
        SeekBar bri = activity.findViewById(ViewIds.colorpicker_sb_bri);
        assertEquals(360, hue.getMax());
        assertEquals(100, sat.getMax());
        assertEquals(357, hue.getProgress());
        assertEquals(100, sat.getProgress());
        assertEquals(64, bri.getProgress());

        // an HSB edit reaches the previews and, back in RGB, the red/green/blue bars
        activity.onProgressChanged(hue, 120, true);
        // Hue 120 gives a colour with no red and a green above 150; switching back to RGB must
        // move the red and green bars to those channel values.
        int green = color(activity.findViewById(ViewIds.colorpicker_preview_color));
        assertEquals(0, (green >> 16) & 0xFF);
        assertTrue(((green >> 8) & 0xFF) > 150);
        activity.findViewById(ViewIds.colorpicker_btn_colormode).performClick();
        assertEquals(0, ((SeekBar) activity.findViewById(ViewIds.colorpicker_sb_red)).getProgress());
        assertEquals((green >> 8) & 0xFF, ((SeekBar) activity.findViewById(ViewIds.colorpicker_sb_green)).getProgress());

        // a preset chosen in HSB mode is returned through the HSB fields
        activity.findViewById(ViewIds.colorpicker_btn_colormode).performClick();
        // Preset 8, chosen in HSB mode, shows hue 240, and OK returns opaque pure blue,
        // 0xFF0000FF.
        activity.findViewById(ViewIds.colorpicker_preset8).performClick();
        assertEquals(240, ((SeekBar) activity.findViewById(ViewIds.colorpicker_sb_hue)).getProgress());
        activity.findViewById(ViewIds.colorpicker_btn_ok).performClick();
        assertEquals(0xFF0000FF, shadowOf(activity).getResultIntent().getIntExtra("c", 0));
    }
}
